/*
 * Lets the user edit a product's dealer prices in a bottom dialog, either per user level (a
 * discount and price for each level) or per quantity tier (a minimum count and a price). bindData
 * starts everything: it stores the headers and product, builds the save-request bean with three
 * empty lists, and requests the product's styles. The style callback fills the per-style price
 * list and then opens the tab named by the product's price type. Opening a tab requests level or
 * tier rows, and their callback rebuilds the table for the selected style mStyleBean.
 * EditTextWatcher instances write every edit back into the bean's lists, matched by mStyleBean.
 * Save serializes the bean to one of two endpoints and tells SetPushDealer on success.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.request.product.SaveUserPriceBean;
import net.miriria.wholesalermanager.bean.result.product.CountLevelListBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.bean.result.product.SetUserLevelPriceBean;
import net.miriria.wholesalermanager.bean.result.product.StylePriceListBean;
import net.miriria.wholesalermanager.bean.result.product.UserLevelListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.CheckUtils;
import net.miriria.wholesalermanager.util.DecimalFormatUtil;
import net.miriria.wholesalermanager.util.RegExUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.FluidLayout;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

public class DealerPriceDialog extends HtBaseDialog {

    /**
     * Product row passed to bindData; supplies the title, the product ids and the starting price
     * type, and gets the saved price type written back after a successful save.
     */
    private ProductListBean.DataBean.RowsBean mBean;
    /**
     * Request headers from bindData, passed unchanged to every API call in this dialog.
     */
    private Map<String, String> mHeader;

    /**
     * Styles from the style-price response. userLevel and countLevel return early while this is
     * null or empty, so the tabs do nothing until that response arrives.
     */
    private List<StylePriceListBean.DataBean.RowsBean> styleRowsList;

    /**
     * Created in initUI from the activity; inflates style chips and table rows.
     */
    private LayoutInflater layoutInflater;
    //顶部标题
    private TextView titleView;
    //用户级别 数量级别
    private TextView userLevelView, countLevelView;
    //存放产品规格的容器
    private FluidLayout fluidLayout;
    /**
     * Price input block; userLevel hides it and countLevel shows it.
     */
    private LinearLayout pricelin;
    //销售价 市场价 成本价
    private EditText saleEdit, marketEdit, costEdit;
    /**
     * One watcher per top edit, kept in fields so addStyleItem can remove and re-add the same
     * instance instead of stacking a new listener on each style switch.
     */
    private EditTextWatcher saleWatcher, marketWatcher, costWatcher;
    //表格
    private TableLayout tableLayout;

    /**
     * Body of both save requests. Its three lists are the same list objects as the three fields
     * below (set in bindData), so changes made through those fields are what gets serialized,
     * until saveCountLevelPrice swaps in its own tier list.
     */
    private SaveUserPriceBean saveUserPriceBean;
    /**
     * One entry per style with default (sale), market and cost price. The style callback appends
     * to it, and the watchers of the three top edits update the entry of the current style.
     */
    private List<SaveUserPriceBean.FDateListBean> fDateListBeanList;
    /**
     * Level rows for all styles, cleared and refilled on each level response. When the table for
     * the current style is built, each of its rows also keeps its price edit and default-price
     * label.
     */
    private List<SaveUserPriceBean.SDateListBean> sDateListBeanList;
    /**
     * Tier rows for all styles. Each tier response replaces it, addTableRow appends to it and
     * DeleteClick removes from it.
     */
    private List<SaveUserPriceBean.PriceVMListBean> mPriceVMListBeanList;
    /**
     * One per style, in styleRowsList order; saveCountLevelPrice reuses their builders to join
     * each style's tiers into comma lists.
     */
    private List<StringBuilderBean> stringBuildBeanList;

    /**
     * Add-tier button; only visible on the quantity tab.
     */
    private TextView addPriceView;

    //折扣输入框 价格输入框
    private EditText discountView, priceView;

    /**
     * Text colours of the two tab labels: higColor for the active tab, defColor for the other.
     */
    private int higColor = Color.parseColor("#315ae1");
    private int defColor = Color.parseColor("#111111");

    /**
     * Text colours of the selected and unselected style chips built in addStyleItem.
     */
    private int styleHigColor = Color.parseColor("#315ae1");
    private int styleDefColor = Color.parseColor("#333333");

    /**
     * 0 selects user-level pricing and 1 selects quantity pricing. It decides which table is
     * built, which save endpoint runs and which formula the discount watcher uses. bindData
     * overwrites it from the product.
     */
    private int mPriceType = 0;
    /**
     * Tier rows shown for the current style. bindDataToCountTable resets it to 0 and counts up,
     * addTableRow raises it, and addTableRow refuses to go past 4.
     */
    private int rowCount;
    /**
     * Id of the row added last.
     */
    private int newRowId;

    /**
     * Only sets up the layout and views. No data is shown until bindData is called.
     */
    public DealerPriceDialog(Activity activity) {
        super(activity, R.layout.dialog_dealer_price);

        setOffset(1, 0.8f, 0, 0);
        setGravity(Gravity.BOTTOM);

        initUI();
    }

    /**
     * Finds the views and routes the close, tab, add and save clicks to onClick. The three top
     * watchers are created here but not attached; addStyleItem attaches them only after it first
     * fills the edits.
     */
    @Override
    public void initUI() {
        ImageView closeView = dialog.findViewById(R.id.close_iv_id);
        closeView.setOnClickListener(this);

        titleView = dialog.findViewById(R.id.title_tv_id);
        userLevelView = dialog.findViewById(R.id.user_level_tv_id);
        userLevelView.setOnClickListener(this);

        countLevelView = dialog.findViewById(R.id.count_level_tv_id);
        countLevelView.setOnClickListener(this);

        pricelin = dialog.findViewById(R.id.pricelin);

        fluidLayout = dialog.findViewById(R.id.style_container_id);

        saleEdit = dialog.findViewById(R.id.sale_price_et_id);
        marketEdit = dialog.findViewById(R.id.market_price_et_id);
        costEdit = dialog.findViewById(R.id.cost_price_et_id);
        saleWatcher = new EditTextWatcher(saleEdit);
        marketWatcher = new EditTextWatcher(marketEdit);
        costWatcher = new EditTextWatcher(costEdit);

        tableLayout = dialog.findViewById(R.id.user_level_tl_id);

        layoutInflater = LayoutInflater.from(activity);

        addPriceView = dialog.findViewById(R.id.add_price_tv_id);
        addPriceView.setOnClickListener(this);
        TextView saveView = dialog.findViewById(R.id.save_tv_id);
        saveView.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_level_tv_id: {
                userLevel();
                break;
            }

            case R.id.count_level_tv_id: {
                countLevel();
                break;
            }

            case R.id.add_price_tv_id: {
                addTableRow();
                break;
            }

            case R.id.save_tv_id: {
                // Saving goes ahead only when CheckUtils.isFastClick returns true.
                if (CheckUtils.isFastClick()) {
                    // The parsed value is discarded. The call only stops a non-numeric cost text
                    // with a message before either save request is sent.
                    try {
                        Float.parseFloat(costEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShort("请输入正确的成本价！");
                        // Leaves the switch, so no request is sent.
                        break;
                    }
                    // The active tab chooses the endpoint: level prices for 0, tier prices for
                    // anything else.
                    if (mPriceType == 0) {
                        saveUserLevelPrice();
                    } else {
                        saveCountLevelPrice();
                    }
                }
                break;
            }

            case R.id.close_iv_id: {
                close();
                break;
            }

        }
    }

    /**
     * 用户级别
     */
    private void userLevel() {
        // Switches to the user-level tab. Both tab methods do nothing until styles have loaded.
        if (styleRowsList == null || styleRowsList.isEmpty()) {
            return;
        }
        // The type goes into both the field and the request bean, so the saved JSON matches the
        // tab on screen.
        mPriceType = 0;
        saveUserPriceBean.setPriceType(mPriceType);
        userLevelView.setTextColor(higColor);
        countLevelView.setTextColor(defColor);
        // Every tab switch resets the selection to the first style.
        clearStyleSelect();
        mStyleBean = styleRowsList.get(0);
        mStyleBean.setCheck(true);
        // Rebuilds the chips and loads the first style's prices into the top edits.
        addStyleItem();
        // The request is asynchronous; the table is rebuilt later in userLevelListBeanCallback.
        getUserLevel();
        pricelin.setVisibility(View.GONE);
        addPriceView.setVisibility(View.GONE);
    }

    /**
     * 数量级别
     */
    private void countLevel() {
        // Quantity tab, with the same guard and steps as userLevel, but it loads tiers and shows
        // the price block and the add button.
        if (styleRowsList == null || styleRowsList.isEmpty()) {
            return;
        }
        mPriceType = 1;
        saveUserPriceBean.setPriceType(mPriceType);
        userLevelView.setTextColor(defColor);
        countLevelView.setTextColor(higColor);
        clearStyleSelect();
        mStyleBean = styleRowsList.get(0);
        mStyleBean.setCheck(true);
        addStyleItem();
        // The tier table is rebuilt later in countLevelListBeanCallback.
        getBuyCount();
        pricelin.setVisibility(View.VISIBLE);
        addPriceView.setVisibility(View.VISIBLE);
    }

    /**
     * 当前选中的规格
     */
    private StylePriceListBean.DataBean.RowsBean mStyleBean;

    /**
     * 绑定请求头和产品数据，并加载规格价格
     *
     * @param header 请求头
     * @param bean   产品
     */
    public void bindData(@HeaderMap Map<String, String> header, ProductListBean.DataBean.RowsBean bean) {
        // Each call makes a new bean and new lists, so edits from an earlier bind are not carried
        // over. It then starts the style request.
        mHeader = header;
        mBean = bean;
        // The style callback reads this value to decide which tab to open first.
        mPriceType = mBean.getPriceType();
        saveUserPriceBean = new SaveUserPriceBean();
        saveUserPriceBean.setPriceType(mBean.getPriceType());
        saveUserPriceBean.setCloudProductId(mBean.getId());

        // Each list is attached to the bean before it is filled, so entries added later through
        // the field are part of the bean.
        fDateListBeanList = new ArrayList<>();
        saveUserPriceBean.setFDateList(fDateListBeanList);

        sDateListBeanList = new ArrayList<>();
        saveUserPriceBean.setSDateList(sDateListBeanList);

        mPriceVMListBeanList = new ArrayList<>();
        saveUserPriceBean.setPriceVMList(mPriceVMListBeanList);

        // Sets the title and enqueues the style request; nothing else happens until the response.
        getStylePrice();
    }

    /**
     * 产品的规格列表
     */
    private Callback<StylePriceListBean> stylePriceListBeanCallback = new Callback<StylePriceListBean>() {
        // A null body or an error flag shows a tips dialog and stops there. Otherwise the styles
        // are stored, per-style price and builder entries are created, and a tab is opened.
        @Override
        public void onResponse(Call<StylePriceListBean> call, Response<StylePriceListBean> response) {
            StylePriceListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                StylePriceListBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    // With no data, styleRowsList is left unchanged and no tab is opened.
                    return;
                }

                styleRowsList = dataBean.getRows();
                if (styleRowsList == null || styleRowsList.size() == 0) {
                    // An empty style list also opens no tab, so both tabs stay inert.
                    return;
                } else {
                    stringBuildBeanList = new ArrayList<>();
                    for (StylePriceListBean.DataBean.RowsBean rowsBean :
                            styleRowsList) {
                        // Copies each style's default, market and cost prices into a save entry.
                        // The default price is what saleEdit shows for that style.
                        SaveUserPriceBean.FDateListBean fDateListBean = new SaveUserPriceBean.FDateListBean();
                        fDateListBean.setCStyleId(rowsBean.getStyleId());
                        fDateListBean.setMarketPrice(rowsBean.getMarketPrice());
                        fDateListBean.setCostPrice(rowsBean.getCostPrice());
                        fDateListBean.setDePrice(rowsBean.getDePrice());
                        fDateListBeanList.add(fDateListBean);

                        // Keeps one builder pair per style, in the same order as the styles.
                        StringBuilderBean stringBuildBean = new StringBuilderBean();
                        stringBuildBean.setStyleId(rowsBean.getStyleId());
                        stringBuildBeanList.add(stringBuildBean);
                    }
                }
                // Opens the tab that matches the product's stored price type.
                if (mPriceType == 0) {
                    userLevel();
                } else {
                    countLevel();
                }
            }
        }

        // Shows the generic server-error tips dialog.
        @Override
        public void onFailure(Call<StylePriceListBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));

        }
    };

    /**
     * Puts the product name in the title and asks the server for style prices by product id.
     */
    private void getStylePrice() {
        titleView.setText(String.format("%s", mBean.getName()));
        Map<String, Object> param = new HashMap<>();
        param.put("productid", mBean.getProduct_Id());

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<StylePriceListBean> stylePriceListBeanCall = serverApi.getStylePriceList(mHeader, param);
        stylePriceListBeanCall.enqueue(stylePriceListBeanCallback);
    }

    /**
     * 根据选择状态重建顶部的规格
     */
    private void addStyleItem() {
        // Rebuilds every chip on each call. The checked style gets the highlight colour and frame
        // and also loads its prices into the top edits.
        fluidLayout.removeAllViews();
        for (StylePriceListBean.DataBean.RowsBean bean :
                styleRowsList) {
            TextView valueView = (TextView) layoutInflater.inflate(R.layout.style_item, fluidLayout, false);
            valueView.setText(bean.getStyleName());
            valueView.setOnClickListener(new StyleClick(bean));
            if (bean.isCheck()) {
                valueView.setTextColor(styleHigColor);
                valueView.setBackgroundResource(R.drawable.style_sel_frame_sha);
                // The three edits are filled from the style's entry in fDateListBeanList. Watchers
                // already attached to them run on this setText for the newly selected style.
                for (SaveUserPriceBean.FDateListBean fDateListBean : fDateListBeanList) {
                    // Styles are matched by id. For style 7, the entry whose CStyleId is 7 fills
                    // all three edits.
                    if (fDateListBean.getCStyleId() == bean.getStyleId()) {
                        saleEdit.setText(String.valueOf(fDateListBean.getDePrice()));
                        marketEdit.setText(String.valueOf(fDateListBean.getMarketPrice()));
                        costEdit.setText(String.valueOf(fDateListBean.getCostPrice()));
                    }
                }
                // Removing before adding keeps exactly one copy of each watcher on its edit,
                // however many times styles are switched.
                saleEdit.removeTextChangedListener(saleWatcher);
                saleEdit.addTextChangedListener(saleWatcher);
                marketEdit.removeTextChangedListener(marketWatcher);
                marketEdit.addTextChangedListener(marketWatcher);
                costEdit.removeTextChangedListener(costWatcher);
                costEdit.addTextChangedListener(costWatcher);
            } else {
                valueView.setTextColor(styleDefColor);
                valueView.setBackgroundResource(R.drawable.style_nor_frame_sha);
            }
            fluidLayout.addView(valueView);
        }
    }

    /**
     * 清除所有已选择的规格
     */
    private void clearStyleSelect() {
        // Unchecks every style. Callers check one style right after, so at most one is checked.
        for (StylePriceListBean.DataBean.RowsBean bean :
                styleRowsList) {
            bean.setCheck(false);
        }
    }

    /**
     * 用户级别对应的价格数据
     */
    private Callback<UserLevelListBean> userLevelListBeanCallback = new Callback<UserLevelListBean>() {
        // Replaces the level rows for all styles with the response and rebuilds the table. A null
        // body or error flag only shows a tips dialog.
        @Override
        public void onResponse(Call<UserLevelListBean> call, Response<UserLevelListBean> response) {
            UserLevelListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                UserLevelListBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                List<UserLevelListBean.DataBean.RowsBean> userRowsList = dataBean.getRows();
                if (userRowsList == null || userRowsList.size() == 0) {
                    // An empty response leaves the previous rows and table in place.
                    return;
                } else {
                    // Rows are cleared for all styles at once, because one response covers every
                    // style listed in styleids.
                    sDateListBeanList.clear();
                    for (UserLevelListBean.DataBean.RowsBean rowsBean :
                            userRowsList) {
                        SaveUserPriceBean.SDateListBean sDateListBean = new SaveUserPriceBean.SDateListBean();
                        // Each new row starts with spriceId 0. Its price comes from endPrice and
                        // its discount from saleNum.
                        sDateListBean.setSpriceId(0);
                        sDateListBean.setPrice(rowsBean.getEndPrice());
                        sDateListBean.setSaleNum(rowsBean.getSaleNum());
                        sDateListBean.setCStyleId(rowsBean.getCloudProductStyle_Id());
                        sDateListBean.setLevelId(rowsBean.getLevelId());
                        sDateListBean.setLevelName(rowsBean.getLevelname());
                        sDateListBean.setDefaltPrice(rowsBean.getDefaltPrice());
                        sDateListBean.setPriceType(rowsBean.getPriceType());
                        sDateListBeanList.add(sDateListBean);
                    }
                    // Only rows for the current style mStyleBean are placed in the table.
                    bindDataToUserTable();
                }
            }
        }

        // A failed request shows nothing and leaves the table unchanged.
        @Override
        public void onFailure(Call<UserLevelListBean> call, Throwable t) {

        }
    };

    /**
     * Sends every style id in one comma list; for styles 5, 7 and 9 styleids is "5,7,9".
     * defaultprice comes from the checked style.
     */
    private void getUserLevel() {
        Map<String, Object> param = new HashMap<>();
        StringBuilder styleIdBuilder = new StringBuilder();
        for (StylePriceListBean.DataBean.RowsBean rowsBean :
                styleRowsList) {
            if (rowsBean.isCheck()) {
                param.put("defaultprice", rowsBean.getDePrice());
            }
            styleIdBuilder.append(rowsBean.getStyleId());
            styleIdBuilder.append(",");
        }
        // Drops the trailing comma. The callers' non-empty check on styleRowsList means at least
        // one id and one comma are present.
        String styleId = styleIdBuilder.substring(0, styleIdBuilder.length() - 1);
        param.put("styleids", styleId);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<UserLevelListBean> userLevelListBeanCall = serverApi.getUserLevelList(mHeader, param);
        userLevelListBeanCall.enqueue(userLevelListBeanCallback);
    }

    private void bindDataToUserTable() {
        // Clears the table and adds a header row, then adds one row per level of the current
        // style.
        tableLayout.removeAllViews();
        TableRow tableHead = (TableRow) layoutInflater.inflate(R.layout.dealer_table_row_head, tableLayout, false);
        tableLayout.addView(tableHead);
        for (SaveUserPriceBean.SDateListBean sDateListBean :
                sDateListBeanList) {
            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.dealer_table_row_item, tableLayout, false);

                TextView userLevelView = tableRow.findViewById(R.id.user_level_tv_id);
                userLevelView.setText(sDateListBean.getLevelName());

                TextView userLevelPriceView = tableRow.findViewById(R.id.user_level_tv_id1);
                userLevelPriceView.setText(DecimalFormatUtil.decimalFormat(sDateListBean.getDefaltPrice()));

                // These fields are overwritten for each row, so after the loop they point at the
                // last row's edits.
                discountView = tableRow.findViewById(R.id.discount_et_id);
                priceView = tableRow.findViewById(R.id.sale_et_id);

                // Text is set before any watcher is attached, so filling the row does not start a
                // recalculation.
                discountView.setText(DecimalFormatUtil.decimalFormat(sDateListBean.getSaleNum()));
                // Each edit carries three tags: R.id.id holds the level id, R.id.text_watcher
                // holds its own watcher, and R.id.view holds the partner edit. The watchers use
                // these tags to find the row's data and to update the partner while its watcher is
                // detached, so the two edits do not keep updating each other.
                discountView.setTag(R.id.id, sDateListBean.getLevelId());
                discountView.setTag(R.id.text_watcher, new EditTextWatcher(discountView));
                discountView.setTag(R.id.view, priceView);
                discountView.addTextChangedListener((TextWatcher) discountView.getTag(R.id.text_watcher));

                priceView.setText(DecimalFormatUtil.decimalFormat(sDateListBean.getPrice()));
                priceView.setTag(R.id.id, sDateListBean.getLevelId());
                priceView.setTag(R.id.text_watcher, new EditTextWatcher(priceView));
                priceView.setTag(R.id.view, discountView);
                priceView.addTextChangedListener((TextWatcher) priceView.getTag(R.id.text_watcher));

                tableLayout.addView(tableRow);

                // Stores the row's price edit and default-price label on its data, so the
                // sale-price watcher can refresh every visible row.
                sDateListBean.setEditText(priceView);
                sDateListBean.setTextView(userLevelPriceView);
            }
        }
    }

    private Callback<CountLevelListBean> countLevelListBeanCallback = new Callback<CountLevelListBean>() {
        // Replaces the tier rows for all styles with the response and rebuilds the tier table. A
        // null body or error flag only shows a tips dialog.
        @Override
        public void onResponse(Call<CountLevelListBean> call, Response<CountLevelListBean> response) {
            CountLevelListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                CountLevelListBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                List<CountLevelListBean.DataBean.RowsBean> countRowsList = dataBean.getRows();
                if (countRowsList == null || countRowsList.size() == 0) {
                    return;
                } else {
                    mPriceVMListBeanList.clear();
                    for (CountLevelListBean.DataBean.RowsBean rowsBean :
                            countRowsList) {
                        SaveUserPriceBean.PriceVMListBean priceVMListBean = new SaveUserPriceBean.PriceVMListBean();
                        priceVMListBean.setId(rowsBean.getId());
                        priceVMListBean.setCloudProduct_Id(rowsBean.getCloudProductStyle_Id());
                        priceVMListBean.setType(rowsBean.getType());
                        // Counts and prices are kept as strings because saveCountLevelPrice joins
                        // them into comma lists.
                        priceVMListBean.setMinNums(String.valueOf(rowsBean.getMinNum()));
                        priceVMListBean.setPrices(String.valueOf(rowsBean.getPrice()));
                        mPriceVMListBeanList.add(priceVMListBean);
                    }
                    bindDataToCountTable();
                }
            }
        }

        // A failed request shows nothing and leaves the table unchanged.
        @Override
        public void onFailure(Call<CountLevelListBean> call, Throwable t) {

        }
    };

    /**
     * Requests tiers for all styles at once, with type fixed to 0; styles 5 and 7 give styleids
     * "5,7".
     */
    private void getBuyCount() {
        Map<String, Object> param = new HashMap<>();
        StringBuilder styleIdBuilder = new StringBuilder();
        for (StylePriceListBean.DataBean.RowsBean rowsBean :
                styleRowsList) {
            styleIdBuilder.append(rowsBean.getStyleId());
            styleIdBuilder.append(",");
        }
        String styleId = styleIdBuilder.substring(0, styleIdBuilder.length() - 1);
        param.put("styleids", styleId);
        param.put("type", 0);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CountLevelListBean> countLevelListBeanCall = serverApi.getCountLevelList(mHeader, param);
        countLevelListBeanCall.enqueue(countLevelListBeanCallback);
    }

    private void bindDataToCountTable() {
        // Reset here so the count matches the rows rebuilt below for the current style.
        rowCount = 0;
        tableLayout.removeAllViews();
        TableRow tableHead = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_head, tableLayout, false);
        tableLayout.addView(tableHead);
        for (SaveUserPriceBean.PriceVMListBean priceVMListBean :
                mPriceVMListBeanList) {
            // Only tiers of the current style are drawn and counted.
            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId()) {
                TableRow tableRow;

                // The first tier uses the item1 layout, whose count and price views are only
                // looked up as TextViews and get no watcher, and its mrsj shows the tier's own
                // price. Later tiers use the editable layout, and their mrsj shows the sale edit's
                // text.
                if (rowCount == 0) {
                    tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item1, tableLayout, false);

                    TextView mrsj = tableRow.findViewById(R.id.mrsj);
                    mrsj.setText(priceVMListBean.getPrices());

                    TextView countView = tableRow.findViewById(R.id.count_et_id);
                    countView.setText(String.valueOf(priceVMListBean.getMinNums()));
                    // Tags are the tier id as an Integer. The watchers cast the tag to int, and
                    // DeleteClick parses its text.
                    countView.setTag(priceVMListBean.getId());

                    TextView priceView = tableRow.findViewById(R.id.sale_price_by_count_et_id);
                    priceView.setText(String.valueOf(priceVMListBean.getPrices()));
                    priceView.setTag(priceVMListBean.getId());

                    TextView opView = tableRow.findViewById(R.id.op_tv_id);
                    opView.setOnClickListener(new DeleteClick(priceVMListBean));
                    opView.setTag(priceVMListBean.getId());

                    // Only the first tier gets TextView1. The sale-price watcher writes the new
                    // price into it when the tier's minimum is "1".
                    priceVMListBean.setTextView(mrsj);
                    priceVMListBean.setTextView1(priceView);

                } else {
                    tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item, tableLayout, false);

                    TextView mrsj = tableRow.findViewById(R.id.mrsj);
                    mrsj.setText(saleEdit.getText().toString());

                    EditText countView = tableRow.findViewById(R.id.count_et_id);
                    countView.setText(String.valueOf(priceVMListBean.getMinNums()));
                    countView.setTag(priceVMListBean.getId());
                    // Watchers are attached after setText, so filling the row does not write back
                    // into the bean.
                    countView.addTextChangedListener(new EditTextWatcher(countView));
                    EditText priceView = tableRow.findViewById(R.id.sale_price_by_count_et_id);
                    priceView.setText(String.valueOf(priceVMListBean.getPrices()));
                    priceView.setTag(priceVMListBean.getId());
                    priceView.addTextChangedListener(new EditTextWatcher(priceView));

                    TextView opView = tableRow.findViewById(R.id.op_tv_id);
                    opView.setOnClickListener(new DeleteClick(priceVMListBean));
                    opView.setTag(priceVMListBean.getId());

                    priceVMListBean.setTextView(mrsj);
                }
                tableLayout.addView(tableRow);
                rowCount++;
            }
        }
    }

    private void addTableRow() {
        // The limit counts every tier row of the current style, including the first one.
        if (rowCount >= 4) {
            ToastUtil.showShort("最多只能设置4个销售价格!");
            return;
        }
        SaveUserPriceBean.PriceVMListBean priceVMListBean = new SaveUserPriceBean.PriceVMListBean();
        // New rows get negative ids, one lower each time, so no two rows share one. Watchers and
        // DeleteClick match rows by this id.
        priceVMListBean.setId(--newRowId);
        priceVMListBean.setCloudProduct_Id(mStyleBean.getStyleId());
        priceVMListBean.setType(0);
        // Starts at 0. The watchers ignore zero, so the bean keeps 0 until a non-zero number is
        // typed.
        priceVMListBean.setMinNums(String.valueOf(0));
        priceVMListBean.setPrices(String.valueOf(0));

        TableRow tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item, tableLayout, false);
        EditText countView = tableRow.findViewById(R.id.count_et_id);
        countView.setText(String.valueOf(priceVMListBean.getMinNums()));
        countView.setTag(priceVMListBean.getId());
        countView.addTextChangedListener(new EditTextWatcher(countView));
        EditText priceView = tableRow.findViewById(R.id.sale_price_by_count_et_id);
        priceView.setText(String.valueOf(priceVMListBean.getPrices()));
        priceView.setTag(priceVMListBean.getId());
        priceView.addTextChangedListener(new EditTextWatcher(priceView));

        TextView mrsj = tableRow.findViewById(R.id.mrsj);
        // The label shows the sale edit's current text, like the other non-first tier rows.
        mrsj.setText(saleEdit.getText().toString());
        priceVMListBean.setTextView(mrsj);

        TextView opView = tableRow.findViewById(R.id.op_tv_id);
        opView.setOnClickListener(new DeleteClick(priceVMListBean));
        opView.setTag(priceVMListBean.getId());

        // The row is appended to the list and the table directly, without rebuilding the table.
        mPriceVMListBeanList.add(priceVMListBean);
        tableLayout.addView(tableRow);
        rowCount++;
    }

    private Callback<SetUserLevelPriceBean> setUserLevelPriceBeanCallback = new Callback<SetUserLevelPriceBean>() {
        // On success, shows a saved toast, closes the dialog, writes the active type back to the
        // product row and notifies the listener if one is set.
        @Override
        public void onResponse(Call<SetUserLevelPriceBean> call, Response<SetUserLevelPriceBean> response) {
            SetUserLevelPriceBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("保存成功！");
                close();
                mBean.setPriceType(mPriceType);
                // The listener is optional and may never have been set.
                if (productListCallback != null) {
                    productListCallback.setDealerPush();
                }
            }
        }

        // Shows the generic server-error tips dialog; the dialog stays open.
        @Override
        public void onFailure(Call<SetUserLevelPriceBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        }
    };

    /**
     * Serializes the whole bean as it is, including the per-style prices, the level rows and the
     * current tier list.
     */
    private void saveUserLevelPrice() {
        Gson gson = new Gson();
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(saveUserPriceBean));
        Call<SetUserLevelPriceBean> setUserLevelPriceBeanCall = serverApi.setUserLevelPrice(mHeader, requestBody);
        setUserLevelPriceBeanCall.enqueue(setUserLevelPriceBeanCallback);
    }

    private Callback<SetUserLevelPriceBean> setCountLevelPriceBeanCallback = new Callback<SetUserLevelPriceBean>() {
        // Handles the tier save response with the same steps as setUserLevelPriceBeanCallback.
        @Override
        public void onResponse(Call<SetUserLevelPriceBean> call, Response<SetUserLevelPriceBean> response) {
            SetUserLevelPriceBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("保存成功！");
                close();
                mBean.setPriceType(mPriceType);
                if (productListCallback != null) {
                    productListCallback.setDealerPush();
                }
            }
        }

        // Shows the generic server-error tips dialog; the dialog stays open.
        @Override
        public void onFailure(Call<SetUserLevelPriceBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        }
    };

    /**
     * Builds one tier entry per style by joining that style's counts and prices. For style 5 with
     * tiers (1, 10.0) and (10, 9.0) it sends minNums "1,10" and prices "10.0,9.0"; a style with no
     * tiers sends empty strings.
     */
    private void saveCountLevelPrice() {
        List<SaveUserPriceBean.PriceVMListBean> priceVMListBeanList = new ArrayList<>();
        for (StringBuilderBean buildBean :
                stringBuildBeanList) {
            SaveUserPriceBean.PriceVMListBean priceVMListBean = new SaveUserPriceBean.PriceVMListBean();
            boolean isHasOne = false;

            StringBuilder numBuilder = buildBean.getNumBuilder();
            StringBuilder priceBuilder = buildBean.getPriceBuilder();
            // The builders belong to the dialog, so they are emptied first; otherwise a second
            // save would append to the first save's text.
            numBuilder.setLength(0);
            priceBuilder.setLength(0);
            for (SaveUserPriceBean.PriceVMListBean bean :
                    mPriceVMListBeanList) {
                if (bean.getCloudProduct_Id() == buildBean.getStyleId()) {
                    numBuilder.append(bean.getMinNums());
                    numBuilder.append(",");
                    priceBuilder.append(bean.getPrices());
                    priceBuilder.append(",");
                }
                // isHasOne becomes true when any entry in mPriceVMListBeanList has minNums exactly
                // "1", so text such as "1.0" does not count.
                if (bean.getMinNums().equals("1")) {
                    isHasOne = true;
                }
            }

            if (!isHasOne) {
                ToastUtil.showShort("请设置数量1时的价格！");
                // Returning here stops the whole save, and no request is sent.
                return;
            } else {
                // A length above 1 means at least one value and its comma, so the substring below
                // can safely drop the last comma.
                if (numBuilder.length() > 1 && priceBuilder.length() > 1) {
                    priceVMListBean.setCloudProduct_Id(buildBean.getStyleId());

                    priceVMListBean.setMinNums(numBuilder.substring(0, numBuilder.length() - 1));
                    priceVMListBean.setPrices(priceBuilder.substring(0, priceBuilder.length() - 1));
                    priceVMListBean.setType(0);
                    priceVMListBeanList.add(priceVMListBean);
                } else {
                    priceVMListBean.setCloudProduct_Id(buildBean.getStyleId());
                    priceVMListBean.setMinNums("");
                    priceVMListBean.setPrices("");
                    priceVMListBean.setType(0);
                    priceVMListBeanList.add(priceVMListBean);
                }
            }
        }
        // From here the bean holds the joined list instead of mPriceVMListBeanList.
        saveUserPriceBean.setPriceVMList(priceVMListBeanList);
        Gson gson = new Gson();
        String data = gson.toJson(saveUserPriceBean);
        // Wraps the bean JSON in an outer object under the key DefaultPrice, giving
        // {"DefaultPrice":{...}}.
        data = String.format("{\"DefaultPrice\":%s}", data);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SetUserLevelPriceBean> setCountLevelPriceBeanCall = serverApi.setCountLevelPrice(mHeader, requestBody);
        setCountLevelPriceBeanCall.enqueue(setCountLevelPriceBeanCallback);
    }

    /**
     * One watcher type for every price edit. It chooses its update by the id of the edit it was
     * created with; only afterTextChanged does any work.
     */
    class EditTextWatcher implements TextWatcher {
        /**
         * The edit this watcher reads its id and tags from.
         */
        EditText editText;

        EditTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every case ignores text that isPrice rejects, so empty, non-numeric or zero input
            // leaves the bean unchanged.
            switch (editText.getId()) {

                // Stores the new cost price on the current style's entry.
                case R.id.cost_price_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.FDateListBean fDateListBean :
                                fDateListBeanList) {
                            if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                fDateListBean.setCostPrice(Float.parseFloat(value));
                            }
                        }
                    }
                    break;
                }

                // Stores the discount on the level row matched by style and the R.id.id tag, then
                // recomputes the price. For type 0 with default price 200 and discount 85, the
                // price is 200 × 85 / 100 = 170. For type 1 the price is (cost − default) ×
                // discount / 100.
                case R.id.discount_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.SDateListBean sDateListBean :
                                sDateListBeanList) {
                            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId() && sDateListBean.getLevelId() == (int) editText.getTag(R.id.id)) {
                                sDateListBean.setSaleNum(Float.parseFloat(value));

                                for (SaveUserPriceBean.FDateListBean fDateListBean :
                                        saveUserPriceBean.getFDateList()) {
                                    if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                        float price = 0;
                                        switch (mPriceType) {
                                            case 0:
                                                price = fDateListBean.getDePrice() * sDateListBean.getSaleNum() / 100;
                                                break;
                                            case 1:
                                                price = (fDateListBean.getCostPrice() - fDateListBean.getDePrice()) * sDateListBean.getSaleNum() / 100;
                                                break;
                                        }
                                        sDateListBean.setPrice(price);
                                        // The partner price edit is updated with its watcher
                                        // detached, so it does not recompute the discount back.
                                        EditText priceView = (EditText) editText.getTag(R.id.view);
                                        priceView.removeTextChangedListener((TextWatcher) priceView.getTag(R.id.text_watcher));
                                        priceView.setText(DecimalFormatUtil.decimalFormat(price));
                                        priceView.addTextChangedListener((TextWatcher) priceView.getTag(R.id.text_watcher));
                                        // Only one level row and one style entry can match, so the
                                        // method stops after the first update.
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                    }
                    break;
                }

                // Stores the typed price on the matching level row and derives the discount from
                // the default price. A price of 170 on a default price of 200 gives 170 / 200 ×
                // 100 = 85.
                case R.id.sale_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.SDateListBean sDateListBean :
                                sDateListBeanList) {
                            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId() && sDateListBean.getLevelId() == (int) editText.getTag(R.id.id)) {
                                sDateListBean.setPrice(Float.parseFloat(value));

                                for (SaveUserPriceBean.FDateListBean fDateListBean :
                                        saveUserPriceBean.getFDateList()) {
                                    if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                        float discount = sDateListBean.getPrice() / fDateListBean.getDePrice() * 100;
                                        sDateListBean.setSaleNum(discount);

                                        // The partner discount edit is updated with its watcher
                                        // detached, so the price is not recomputed from the
                                        // rounded discount.
                                        EditText discountView = (EditText) editText.getTag(R.id.view);
                                        discountView.removeTextChangedListener((TextWatcher) discountView.getTag(R.id.text_watcher));
                                        discountView.setText(DecimalFormatUtil.decimalFormat(discount));
                                        discountView.addTextChangedListener((TextWatcher) discountView.getTag(R.id.text_watcher));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }

                // Stores the new default price for the current style, then refreshes whichever
                // table is on screen.
                case R.id.sale_price_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        if (isPrice(value)) {
                            for (SaveUserPriceBean.FDateListBean fDateListBean :
                                    fDateListBeanList) {
                                if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                    fDateListBean.setDePrice(Float.parseFloat(value));
                                }
                            }
                        }
                        switch (mPriceType) {
                            // For level pricing, recomputes each visible row of the current style.
                            // Default price 300 and discount 85 give 255.0. Setting that text
                            // fires the row's attached price watcher, which recomputes the
                            // discount as 255 / 300 × 100 = 85.
                            case 0: {
                                for (SaveUserPriceBean.FDateListBean fDateListBean :
                                        fDateListBeanList) {
                                    if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                        fDateListBean.setDePrice(Float.parseFloat(value));
                                        for (SaveUserPriceBean.SDateListBean sDateListBean :
                                                sDateListBeanList) {
                                            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                                float price = fDateListBean.getDePrice() * sDateListBean.getSaleNum() / 100;
                                                EditText priceView = sDateListBean.getEditText();
                                                TextView textView = sDateListBean.getTextView();
                                                // Rows never drawn in the table have no edit, so
                                                // they are skipped.
                                                if (priceView != null) {
                                                    priceView.setText(String.valueOf(price));
                                                    textView.setText(value);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }

                            // For quantity pricing, only the first tier of the current style takes
                            // the new price in the bean. Every visible tier label shows the new
                            // text, and tiers whose minimum is "1" also get it in their price
                            // text.
                            case 1: {
                                int rowIndex = 0;
                                for (SaveUserPriceBean.PriceVMListBean bean : mPriceVMListBeanList) {
                                    if (bean.getCloudProduct_Id() == mStyleBean.getStyleId()) {
                                        if (rowIndex == 0) {
                                            bean.setPrices(value);
                                        }
                                        rowIndex += 1;
                                        TextView textView = bean.getTextView();
                                        // Rows not yet shown in the table have no label.
                                        if (textView != null) {
                                            textView.setText(value);
                                        }
                                        if (bean.getMinNums().equals("1")) {
                                            TextView priceTextView = bean.getTextView1();
                                            if (priceTextView != null) {
                                                priceTextView.setText(value);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }

                // Updates the minimum count of the tier whose id equals this edit's tag.
                case R.id.count_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.PriceVMListBean priceVMListBean :
                                mPriceVMListBeanList) {
                            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId() && priceVMListBean.getId() == (int) editText.getTag()) {
                                priceVMListBean.setMinNums(value);
                            }
                        }
                    }
                    break;
                }

                // Updates the price of the tier whose id equals this edit's tag.
                case R.id.sale_price_by_count_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.PriceVMListBean priceVMListBean :
                                mPriceVMListBeanList) {
                            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId() && priceVMListBean.getId() == (int) editText.getTag()) {
                                priceVMListBean.setPrices(value);
                            }
                        }
                    }
                    break;
                }

                // Stores the new market price on the current style's entry.
                case R.id.market_price_et_id: {
                    String value = s.toString();
                    if (isPrice(value)) {
                        for (SaveUserPriceBean.FDateListBean fDateListBean :
                                fDateListBeanList) {
                            if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                fDateListBean.setMarketPrice(Float.parseFloat(value));
                            }
                        }
                    }
                    break;
                }

            }
        }
    }

    /**
     * True only when RegExUtil accepts the text as a float or as digits and its value is not 0. So
     * "0" and "0.00" are rejected, as is text the regex checks refuse.
     */
    private boolean isPrice(String price) {
        if (RegExUtil.isFloat(price) || RegExUtil.isDig(price)) {
            if (Float.parseFloat(price) != 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Holds a style id and two reusable builders that collect that style's tier counts and prices
     * during saveCountLevelPrice.
     */
    private class StringBuilderBean {
        int styleId;
        StringBuilder numBuilder;
        StringBuilder priceBuilder;

        public StringBuilderBean() {
            numBuilder = new StringBuilder();
            priceBuilder = new StringBuilder();
        }

        public StringBuilder getNumBuilder() {
            return numBuilder;
        }

        public void setNumBuilder(StringBuilder numBuilder) {
            this.numBuilder = numBuilder;
        }

        public StringBuilder getPriceBuilder() {
            return priceBuilder;
        }

        public void setPriceBuilder(StringBuilder priceBuilder) {
            this.priceBuilder = priceBuilder;
        }

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }
    }

    /**
     * Listener notified after either save succeeds; it stays null unless setProductListCallback is
     * called.
     */
    private SetPushDealer productListCallback;

    public void setProductListCallback(SetPushDealer productListCallback) {
        this.productListCallback = productListCallback;
    }

    /**
     * Called once after a successful save, after the dialog has closed and the product's price
     * type has been updated.
     */
    public interface SetPushDealer {
        void setDealerPush();
    }

    /**
     * 利用内部类处理控件点击效果 规格项目点击事件
     */
    class StyleClick implements View.OnClickListener {
        /**
         * The style row this chip represents.
         */
        StylePriceListBean.DataBean.RowsBean bean;

        StyleClick(StylePriceListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        /**
         * Makes this chip's style the only checked one, reloads the top edits from its prices and
         * redraws the active tab's table from data already loaded, with no new request.
         */
        @Override
        public void onClick(View v) {
            clearStyleSelect();
            mStyleBean = this.bean;
            this.bean.setCheck(true);
            addStyleItem();
            if (mPriceType == 0) {
                bindDataToUserTable();
            } else {
                bindDataToCountTable();
            }
        }
    }

    class DeleteClick implements View.OnClickListener {
        /**
         * Tier whose row holds this delete button; the row to remove is found through the view's
         * tag.
         */
        SaveUserPriceBean.PriceVMListBean bean;

        DeleteClick(SaveUserPriceBean.PriceVMListBean bean) {
            this.bean = bean;
        }

        /**
         * Removes every tier of the current style whose id equals the clicked view's tag, then
         * rebuilds the table. The rebuild resets rowCount, so a deleted row frees a slot for
         * addTableRow.
         */
        @Override
        public void onClick(View v) {
            ToastUtil.showShortDebug(String.valueOf(bean.getMinNums()));
            Iterator<SaveUserPriceBean.PriceVMListBean> iterator = mPriceVMListBeanList.iterator();
            for (; iterator.hasNext(); ) {
                SaveUserPriceBean.PriceVMListBean bean = iterator.next();
                // The tag is parsed from its text, so negative ids of added rows such as "-2"
                // match as well.
                if (bean.getCloudProduct_Id() == mStyleBean.getStyleId() && bean.getId() == Integer.parseInt(v.getTag().toString())) {
                    iterator.remove();
                }
            }
            bindDataToCountTable();
        }
    }
}
