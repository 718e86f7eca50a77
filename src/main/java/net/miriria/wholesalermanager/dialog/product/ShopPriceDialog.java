/*
 * Shows a bottom dialog where the user edits one product's default, market and cost prices for
 * each of its styles, plus up to three quantity-tier sale prices per style, then posts them all in
 * one request. bindData builds the request bean, whose three lists are shared with the rest of the
 * class, and starts a chain of two requests: the style list fills the per-style price entries and
 * selects the first style, then the tier list for all styles fills the tier entries and builds the
 * table. Every later edit, chip click, row addition or deletion reads and writes those shared
 * lists, filtered by the selected style in mStyleBean. Saving joins each style's tiers into comma
 * strings and, on success, closes the dialog and notifies an optional SetPushShop listener.
 * bindData has to run before any user action, because the lists, header and selected style are all
 * created or set from its chain.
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
import net.miriria.wholesalermanager.dialog.TipsDialog;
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

/**
 * Uses the inherited dialog and activity fields and the close, setOffset and setGravity methods;
 * the base class also routes view clicks to onClick here.
 */
public class ShopPriceDialog extends HtBaseDialog {
    private TextView addPriceView, titleView; //添加价格按钮，标题
    private FluidLayout fluidLayout; //款式列表
    private EditText saleEdit, marketEdit, costEdit;
    /**
     * Kept as fields so addStyleItem can remove and re-add the same instance, which keeps one
     * registration per field however often the chips are rebuilt.
     */
    private EditTextWatcher saleWatcher, marketWatcher, costWatcher;
    private TableLayout tableLayout;

    private LayoutInflater layoutInflater;
    /**
     * Selected style; the table, the watchers and DeleteClick only touch entries whose style id
     * matches this one.
     */
    private ProductListBean.DataBean.RowsBean mBean; //产品
    private StylePriceListBean.DataBean.RowsBean mStyleBean; //款式
    private List<StylePriceListBean.DataBean.RowsBean> styleRowsList; //所有款式列表

    private int styleHigColor = Color.parseColor("#296bfd"); //高亮款式的颜色
    private int styleDefColor = Color.parseColor("#555555"); //默认款式颜色
    private Map<String, String> mHeader;

    /**
     * The three lists below are created in bindData and handed to this bean by reference, so edits
     * to the lists reach the serialized JSON without copying.
     */
    private SaveUserPriceBean saveUserPriceBean; //保存数据的实体类
    private List<SaveUserPriceBean.FDateListBean> fDateListBeanList; //款式价格
    private List<SaveUserPriceBean.SDateListBean> sDateListBeanList; //等级价格
    private List<SaveUserPriceBean.PriceVMListBean> priceVMListBeanList; //数量价格

    /**
     * Table rows currently shown for the selected style, header excluded; bindDataToCountTable
     * resets and recounts it, and addTableRow refuses a new row once it reaches 3.
     */
    private int rowCount;//数量表格中的行数
    /**
     * Starts at 0 and only ever goes down: the first added row gets id -1, the next -2, and so on.
     */
    private int newRowId;//最近一个新增行的id

    /**
     * One entry per style, in the order of the style list, holding the builders reused by each
     * save.
     */
    private List<StringBuilderBean> stringBuildBeanList;

    /**
     * initUI runs straight away and looks up views in the dialog, so the layout passed to super
     * must already be inflated there.
     */
    public ShopPriceDialog(Activity activity) {
        super(activity, R.layout.dialog_shop_price);
        setOffset(1.0f, 0.8f, 0.0f, 0.0f);
        setGravity(Gravity.BOTTOM);

        initUI();
    }

    @Override
    public void initUI() {
        ImageView closeView = dialog.findViewById(R.id.close_iv_id); //关闭按钮
        closeView.setOnClickListener(this);

        titleView = dialog.findViewById(R.id.title_tv_id);
        fluidLayout = dialog.findViewById(R.id.style_container_id);

        saleEdit = dialog.findViewById(R.id.sale_price_et_id);
        // The sale watcher is attached here, but the market and cost watchers are created now and
        // attached only in addStyleItem, so the first setText on those two fields does not fire
        // them.
        saleWatcher = new EditTextWatcher(saleEdit);
        saleEdit.addTextChangedListener(saleWatcher);

        marketEdit = dialog.findViewById(R.id.market_price_et_id);
        marketWatcher = new EditTextWatcher(marketEdit);
        costEdit = dialog.findViewById(R.id.cost_price_et_id);
        costWatcher = new EditTextWatcher(costEdit);

        tableLayout = dialog.findViewById(R.id.user_level_tl_id);

        layoutInflater = LayoutInflater.from(activity);

        addPriceView = dialog.findViewById(R.id.add_price_tv_id);
        addPriceView.setOnClickListener(this);

        TextView saveView = dialog.findViewById(R.id.save_tv_id);
        saveView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Close, add-row and save each map to one view id; other ids fall through the switch and
        // do nothing.
        switch (v.getId()) {
            case R.id.close_iv_id:
                this.close();
                break;
            case R.id.add_price_tv_id:
                addTableRow();
                break;
            case R.id.save_tv_id:
                // The parsed value is discarded. The call only stops save when the cost field
                // is empty or not a number, so
                // saveCountLevelPrice runs only with numeric cost text.
                try {
                    Float.parseFloat(costEdit.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确的成本价！");
                    break;
                }
                saveCountLevelPrice();
                break;
        }
    }

    /**
     * Needs a non-empty styleRowsList, which the style callback checks before calling. The table
     * itself is filled only later, when the tier request answers.
     */
    private void countLevel() {
        clearStyleSelect();
        mStyleBean = styleRowsList.get(0);
        mStyleBean.setCheck(true); //默认第一个为选中状态
        addStyleItem();

        getBuyCount();
        addPriceView.setVisibility(View.VISIBLE);
    }

    /**
     * Each call makes new lists and a new request bean, so edits from an earlier call are dropped.
     * The header map is reused for every request this dialog sends.
     */
    public void bindData(@HeaderMap Map<String, String> header, ProductListBean.DataBean.RowsBean bean) {
        mHeader = header;
        mBean = bean;

        saveUserPriceBean = new SaveUserPriceBean();
        saveUserPriceBean.setPriceType(mBean.getPriceType());
        saveUserPriceBean.setCloudProductId(mBean.getId());
        fDateListBeanList = new ArrayList<>();
        saveUserPriceBean.setFDateList(fDateListBeanList);
        sDateListBeanList = new ArrayList<>();
        saveUserPriceBean.setSDateList(sDateListBeanList);
        priceVMListBeanList = new ArrayList<>();
        saveUserPriceBean.setPriceVMList(priceVMListBeanList);

        getStylePrice();
    }

    private void getStylePrice() {
        // Passing the name through "%s" gives the text "null" instead of failing if the name is
        // null.
        titleView.setText(String.format("%s", mBean.getName()));

        Map<String, Object> param = new HashMap<>();
        param.put("productid", mBean.getProduct_Id());

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Asynchronous; the result arrives in stylePriceListBeanCallback, and nothing else is set
        // up until then.
        Call<StylePriceListBean> stylePriceListBeanCall = serverApi.getStylePriceList(mHeader, param);
        stylePriceListBeanCall.enqueue(stylePriceListBeanCallback);
    }

    /**
     * A null body shows a generic server error, an error flag shows the server's message, and
     * missing or empty rows stop silently, leaving the dialog with only its title.
     */
    Callback<StylePriceListBean> stylePriceListBeanCallback = new Callback<StylePriceListBean>() {
        @Override
        public void onResponse(Call<StylePriceListBean> call, Response<StylePriceListBean> response) {
            StylePriceListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                StylePriceListBean.DataBean dataBean = bean.getData();
                if (dataBean == null) return;

                styleRowsList = dataBean.getRows();
                if (styleRowsList == null || styleRowsList.size() == 0) return;

                SaveUserPriceBean.FDateListBean fDateListBean;
                stringBuildBeanList = new ArrayList<>();
                // For each style, one price entry copying its default, market and cost prices, and
                // one StringBuilderBean with its id, both appended in style order.
                for (StylePriceListBean.DataBean.RowsBean rowsBean : styleRowsList) {
                    fDateListBean = new SaveUserPriceBean.FDateListBean();
                    fDateListBean.setCStyleId(rowsBean.getStyleId());
                    fDateListBean.setMarketPrice(rowsBean.getMarketPrice());
                    fDateListBean.setCostPrice(rowsBean.getCostPrice());
                    fDateListBean.setDePrice(rowsBean.getDePrice());
                    fDateListBeanList.add(fDateListBean);

                    StringBuilderBean stringBuildBean = new StringBuilderBean();
                    stringBuildBean.setStyleId(rowsBean.getStyleId());
                    stringBuildBeanList.add(stringBuildBean);
                }

                countLevel();
            }
        }

        @Override
        public void onFailure(Call<StylePriceListBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        }
    };

    /**
     * Rebuilds every chip. The checked style also loads its three prices into the edit fields. The
     * sale watcher is already attached, so writing the sale text fires it, which pushes that price
     * into the style's first tier and the table's default-price views. Removing and re-adding each
     * watcher leaves exactly one registration, where a bare add would stack a duplicate on every
     * rebuild.
     */
    private void addStyleItem() {
        fluidLayout.removeAllViews();
        for (final StylePriceListBean.DataBean.RowsBean bean : styleRowsList) {
            TextView valueView = (TextView) layoutInflater.inflate(R.layout.style_item, fluidLayout, false);
            valueView.setText(bean.getStyleName());
            valueView.setOnClickListener(new StyleClick(bean));

            if (bean.isCheck()) {
                valueView.setTextColor(styleHigColor);
                valueView.setBackgroundResource(R.drawable.style_sel_frame_sha);
                // String.valueOf on a float prints a decimal point, for example 12.5 gives "12.5"
                // and 10 gives "10.0".
                saleEdit.setText(String.valueOf(bean.getDePrice()));
                saleEdit.removeTextChangedListener(saleWatcher);
                saleEdit.addTextChangedListener(saleWatcher);
                marketEdit.setText(String.valueOf(bean.getMarketPrice()));
                marketEdit.removeTextChangedListener(marketWatcher);
                marketEdit.addTextChangedListener(marketWatcher);
                costEdit.setText(String.valueOf(bean.getCostPrice()));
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
     * Selecting a style clears the others, re-renders the chips, which reloads the price fields,
     * and redraws the table from the tier entries already held for that style; no request is sent.
     */
    class StyleClick implements View.OnClickListener {
        StylePriceListBean.DataBean.RowsBean bean;

        StyleClick(StylePriceListBean.DataBean.RowsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            clearStyleSelect();
            mStyleBean = this.bean;
            bean.setCheck(true);
            addStyleItem();

            bindDataToCountTable();
        }
    }

    /**
     * Only the data flags change here; the chips show the change after addStyleItem runs.
     */
    private void clearStyleSelect() {
        for (StylePriceListBean.DataBean.RowsBean bean : styleRowsList) {
            bean.setCheck(false);
        }
    }


    /**
     * Requests tiers for all styles in one call, so switching styles later needs no request.
     */
    private void getBuyCount() {
        Map<String, Object> param = new HashMap<>();
        StringBuilder styleIdBuilder = new StringBuilder();
        for (StylePriceListBean.DataBean.RowsBean rowsBean : styleRowsList) {
            styleIdBuilder.append(rowsBean.getStyleId());
            styleIdBuilder.append(",");
        }
        // Drops the trailing comma, for example ids 3, 7 and 9 become "3,7,9". With no styles the
        // length would be 0 and the substring end -1, but the only caller runs after the callback
        // has checked the list is non-empty.
        String styleId = styleIdBuilder.substring(0, styleIdBuilder.length() - 1);
        param.put("styleids", styleId);
        param.put("type", 1);

        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CountLevelListBean> countLevelListBeanCall = serverApi.getCountLevelList(mHeader, param);
        countLevelListBeanCall.enqueue(countLevelListBeanCallback);
    }

    /**
     * A usable answer replaces the whole tier list, for every style, with the server's rows and
     * then draws the table for the selected style.
     */
    Callback<CountLevelListBean> countLevelListBeanCallback = new Callback<CountLevelListBean>() {
        @Override
        public void onResponse(Call<CountLevelListBean> call, Response<CountLevelListBean> response) {
            CountLevelListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                CountLevelListBean.DataBean dataBean = bean.getData();
                if (dataBean == null) return;

                List<CountLevelListBean.DataBean.RowsBean> countRowsList = dataBean.getRows();
                if (countRowsList == null || countRowsList.size() == 0) return;

                priceVMListBeanList.clear();
                SaveUserPriceBean.PriceVMListBean priceVMListBean;
                for (CountLevelListBean.DataBean.RowsBean rowsBean : countRowsList) {
                    priceVMListBean = new SaveUserPriceBean.PriceVMListBean();
                    priceVMListBean.setId(rowsBean.getId());
                    // The tier entry's CloudProduct_Id holds the style id, and every filter in
                    // this class compares it with style ids.
                    priceVMListBean.setCloudProduct_Id(rowsBean.getCloudProductStyle_Id());
                    priceVMListBean.setType(rowsBean.getType());
                    priceVMListBean.setMinNums(String.valueOf(rowsBean.getMinNum()));
                    priceVMListBean.setPrices(String.valueOf(rowsBean.getPrice()));
                    priceVMListBeanList.add(priceVMListBean);
                }

                bindDataToCountTable();
            }
        }

        @Override
        public void onFailure(Call<CountLevelListBean> call, Throwable t) {

        }
    };

    /**
     * Clears the table and adds the header plus one row per tier entry of the selected style. The
     * first matching entry uses the item1 layout: its fields are plain TextViews with no watchers,
     * and both its price views are linked to the entry so the sale watcher can rewrite them. Each
     * later entry gets editable count and price fields with their own watchers, and a
     * default-price column copied from the sale field.
     */
    private void bindDataToCountTable() {
        rowCount = 0;
        tableLayout.removeAllViews();
        TableRow tableHead = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_head, tableLayout, false);
        tableLayout.addView(tableHead);
        TableRow tableRow;
        EditText countView;
        TextView textView;
        EditText priceView;

        for (SaveUserPriceBean.PriceVMListBean priceVMListBean : priceVMListBeanList) {
            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId()) {
                if (rowCount == 0) {
                    tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item1, tableLayout, false);
                    TextView countView1 = tableRow.findViewById(R.id.count_et_id);
                    countView1.setText(String.valueOf(priceVMListBean.getMinNums()));
                    // The tag is the entry id; the watchers and DeleteClick read it back to find
                    // the entry in the shared list.
                    countView1.setTag(priceVMListBean.getId());
                    TextView textView1 = tableRow.findViewById(R.id.mrsj);
                    textView1.setText(String.valueOf(priceVMListBean.getPrices()));
                    textView1.setTag(priceVMListBean.getId());
                    TextView priceView1 = tableRow.findViewById(R.id.sale_price_by_count_et_id);
                    priceView1.setText(String.valueOf(priceVMListBean.getPrices()));
                    priceView1.setTag(priceVMListBean.getId());
                    TextView opView = tableRow.findViewById(R.id.op_tv_id);
                    opView.setOnClickListener(new DeleteClick(priceVMListBean));
                    opView.setTag(priceVMListBean.getId());

                    // The sale watcher rewrites whichever views are linked here; later rows link
                    // only the default-price column.
                    priceVMListBean.setTextView(textView1);
                    priceVMListBean.setTextView1(priceView1);
                } else {
                    tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item, tableLayout, false);

                    countView = tableRow.findViewById(R.id.count_et_id);
                    countView.setText(String.valueOf(priceVMListBean.getMinNums()));
                    countView.setTag(priceVMListBean.getId());
                    countView.addTextChangedListener(new EditTextWatcher(countView));

                    textView = tableRow.findViewById(R.id.mrsj);
                    textView.setText(saleEdit.getText().toString());
                    textView.setTag(priceVMListBean.getId());

                    priceView = tableRow.findViewById(R.id.sale_price_by_count_et_id);
                    priceView.setText(String.valueOf(priceVMListBean.getPrices()));
                    priceView.setTag(priceVMListBean.getId());
                    priceView.addTextChangedListener(new EditTextWatcher(priceView));

                    TextView opView = tableRow.findViewById(R.id.op_tv_id);
                    opView.setOnClickListener(new DeleteClick(priceVMListBean));
                    opView.setTag(priceVMListBean.getId());

                    priceVMListBean.setTextView(textView);
                }

                tableLayout.addView(tableRow);

                rowCount += 1;
            }
        }
    }

    private void addTableRow() {
        // The limit counts only the selected style's rows: with two rows shown a third is added
        // and rowCount becomes 3, and the next tap shows the toast instead.
        if (rowCount >= 3) {
            ToastUtil.showShort("最多只能设置3个销售价格!");
            return;
        }

        TableRow tableRow;
        EditText countView;
        TextView textView;
        EditText priceView;

        // Starts with count and price "0". The field texts are set before their watchers are
        // attached, so these values stay until the user types a non-zero number.
        SaveUserPriceBean.PriceVMListBean priceVMListBean = new SaveUserPriceBean.PriceVMListBean();
        // New entries get negative ids, one lower each time, so no two rows share one. The
        // watchers and DeleteClick find the entry by this id and the style, through the tags set
        // below.
        priceVMListBean.setId(--newRowId);
        priceVMListBean.setCloudProduct_Id(mStyleBean.getStyleId());
        priceVMListBean.setType(1);
        priceVMListBean.setMinNums(String.valueOf(0));
        priceVMListBean.setPrices(String.valueOf(0));

        tableRow = (TableRow) layoutInflater.inflate(R.layout.shop_table_row_item, tableLayout, false);
        countView = tableRow.findViewById(R.id.count_et_id);
        countView.setText(String.valueOf(priceVMListBean.getMinNums()));
        countView.setTag(priceVMListBean.getId());
        countView.addTextChangedListener(new EditTextWatcher(countView));

        // This column gets no tag and no watcher; it only mirrors the sale field.
        textView = tableRow.findViewById(R.id.mrsj);
        textView.setText(saleEdit.getText().toString());
        priceVMListBean.setTextView(textView);

        priceView = tableRow.findViewById(R.id.sale_price_by_count_et_id);
        priceView.setText(String.valueOf(priceVMListBean.getPrices()));
        priceView.setTag(priceVMListBean.getId());
        priceView.addTextChangedListener(new EditTextWatcher(priceView));

        TextView opView = tableRow.findViewById(R.id.op_tv_id);
        opView.setOnClickListener(new DeleteClick(priceVMListBean));
        opView.setTag(priceVMListBean.getId());

        // Added to the shared list, so the row survives table rebuilds and is included in the next
        // save.
        priceVMListBeanList.add(priceVMListBean);
        tableLayout.addView(tableRow);

        rowCount += 1;
    }

    /**
     * Deletion goes by the clicked view's tag, not by the captured bean, which is used only for
     * the debug toast.
     */
    class DeleteClick implements View.OnClickListener {
        SaveUserPriceBean.PriceVMListBean bean;

        DeleteClick(SaveUserPriceBean.PriceVMListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            ToastUtil.showShortDebug(String.valueOf(bean.getMinNums()));
            Iterator<SaveUserPriceBean.PriceVMListBean> iterator = priceVMListBeanList.iterator();
            while (iterator.hasNext()) {
                SaveUserPriceBean.PriceVMListBean bean = iterator.next();
                // The tag is the entry id as an Integer, so toString then parseInt gives it back,
                // for example -2 becomes "-2" and then -2. Only entries of the selected style are
                // compared.
                if (bean.getCloudProduct_Id() == mStyleBean.getStyleId() && bean.getId() == Integer.parseInt(v.getTag().toString())) {
                    iterator.remove();
                }
            }
            // The rebuild recounts rowCount, so a freed slot can be reused; if the first row was
            // deleted, the next entry becomes the read-only first row.
            bindDataToCountTable();
        }
    }

    private void saveCountLevelPrice() {
        // This local list shadows the field; the loop reads the field through this. and fills the
        // local one.
        List<SaveUserPriceBean.PriceVMListBean> priceVMListBeanList = new ArrayList<>();

        // Produces one entry per style. For example, style 7 with tiers (1, 10.0) and (5, 9.0)
        // gives min counts "1,5" and prices "10.0,9.0".
        for (StringBuilderBean buildBean : stringBuildBeanList) {
            SaveUserPriceBean.PriceVMListBean priceVMListBean = new SaveUserPriceBean.PriceVMListBean();

            StringBuilder numBuilder = buildBean.getNumBuilder();
            StringBuilder priceBuilder = buildBean.getPriceBuilder();
            // The builders persist across saves, so they are emptied before joining again.
            numBuilder.setLength(0);
            priceBuilder.setLength(0);

            boolean isHasOne = false;
            for (SaveUserPriceBean.PriceVMListBean bean : this.priceVMListBeanList) {
                if (bean.getCloudProduct_Id() == buildBean.getStyleId()) {
                    numBuilder.append(bean.getMinNums());
                    numBuilder.append(",");
                    priceBuilder.append(bean.getPrices());
                    priceBuilder.append(",");
                }
                // This test runs over every entry in the list, of any style, and looks for min
                // count text exactly "1". If the scan for a style finds none, a toast is shown and
                // no request is sent.
                if (bean.getMinNums().equals("1")) {
                    isHasOne = true;
                }
            }
            if (!isHasOne) {
                ToastUtil.showShort("请设置数量1时的价格！");
                return;
            }
            // Any non-empty join is at least two characters, such as "1,", so a longer builder
            // means the style had tiers. A style with none is still sent, with empty strings.
            if (numBuilder.length() > 1 && priceBuilder.length() > 1) {
                priceVMListBean.setCloudProduct_Id(buildBean.getStyleId());
                priceVMListBean.setMinNums(numBuilder.substring(0, numBuilder.length() - 1));
                priceVMListBean.setPrices(priceBuilder.substring(0, priceBuilder.length() - 1));
                priceVMListBean.setType(1);
                priceVMListBeanList.add(priceVMListBean);
            } else {
                priceVMListBean.setCloudProduct_Id(buildBean.getStyleId());
                priceVMListBean.setMinNums("");
                priceVMListBean.setPrices("");
                priceVMListBean.setType(1);
                priceVMListBeanList.add(priceVMListBean);
            }
        }
        // From here the request bean holds the joined per-style entries; the editable row entries
        // stay in the field list, which the next save joins again.
        saveUserPriceBean.setPriceVMList(priceVMListBeanList);

        // Produces {"DefaultPrice":{...}}, with the bean's JSON as the inner object.
        Gson gson = new Gson();
        String data = gson.toJson(saveUserPriceBean);
        data = String.format("{\"DefaultPrice\":%s}", data);

        // OkHttp 3's create(MediaType, String) encodes the text with the charset named in the
        // media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SetUserLevelPriceBean> setCountLevelPriceBeanCall = serverApi.setCountLevelPrice(mHeader, requestBody);
        setCountLevelPriceBeanCall.enqueue(setCountLevelPriceBeanCallback);
    }

    /**
     * Scratch holder for one style's joined counts and prices, filled again on every save.
     */
    private class StringBuilderBean {
        StringBuilder numBuilder;
        StringBuilder priceBuilder;
        int styleId;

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
     * One watcher class serves every field and branches on the field's view id in
     * afterTextChanged. Each branch ignores text that isPrice rejects, such as empty, non-numeric
     * or zero, so the entry keeps its last value. Each branch changes only entries of the selected
     * style.
     */
    class EditTextWatcher implements TextWatcher {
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
            switch (editText.getId()) {
                // Typing "12" sets the style's default price to 12, sets the first tier entry's
                // price to "12", and writes "12" into the linked views of every tier row of the
                // style.
                case R.id.sale_price_et_id:
                    String dePrice = s.toString();
                    if (isPrice(dePrice)) {
                        for (SaveUserPriceBean.FDateListBean fDateListBean : fDateListBeanList) {
                            if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                fDateListBean.setDePrice(Float.parseFloat(dePrice));

                                int i = 0;
                                for (SaveUserPriceBean.PriceVMListBean sDateListBean : priceVMListBeanList) {
                                    if (sDateListBean.getCloudProduct_Id() == mStyleBean.getStyleId()) {
                                        if (i == 0) { //只设置一个价格
                                            sDateListBean.setPrices(dePrice);
                                        }
                                        i += 1;
                                        TextView txt2 = sDateListBean.getTextView1();
                                        TextView txt1 = sDateListBean.getTextView();
                                        if (txt1 != null) txt1.setText(dePrice);
                                        if (txt2 != null) txt2.setText(dePrice);
                                    }
                                }
                            }
                        }
                    }
                    break;

                // Discount branch: finds the level entry by style and the level id in tag R.id.id,
                // then derives the price as default price times discount over 100, for example 20
                // × 85 / 100 = 17. The paired field from tag R.id.view has its watcher from tag
                // R.id.text_watcher removed before the write, so the write does not start the
                // reverse calculation.
                case R.id.discount_et_id:
                    String discount = s.toString();
                    if (isPrice(discount)) {
                        for (SaveUserPriceBean.SDateListBean sDateListBean : sDateListBeanList) {
                            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId() &&
                                    sDateListBean.getLevelId() == (int) editText.getTag(R.id.id)) {
                                sDateListBean.setSaleNum(Float.parseFloat(discount));

                                for (SaveUserPriceBean.FDateListBean fDateListBean : saveUserPriceBean.getFDateList()) {
                                    if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                        float price = fDateListBean.getDePrice() * sDateListBean.getSaleNum() / 100.0f;
                                        sDateListBean.setPrice(price); //设置销售价格

                                        EditText editText1 = (EditText) editText.getTag(R.id.view);
                                        editText1.removeTextChangedListener((TextWatcher) editText1.getTag(R.id.text_watcher));
                                        editText1.setText(DecimalFormatUtil.decimalFormat(price));
                                        editText1.addTextChangedListener((TextWatcher) editText1.getTag(R.id.text_watcher));

                                        break;
                                    }
                                }

                                break;
                            }
                        }
                    }
                    break;

                // Cost and market edits only update the selected style's price entry; nothing else
                // on screen depends on them.
                case R.id.cost_price_et_id:
                    String costPrice = s.toString();
                    if (isPrice(costPrice)) {
                        for (SaveUserPriceBean.FDateListBean fDateListBean : fDateListBeanList) {
                            if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                fDateListBean.setCostPrice(Float.parseFloat(costPrice));
                            }
                        }
                    }
                    break;

                case R.id.market_price_et_id:
                    String marketPrice = s.toString();
                    if (isPrice(marketPrice)) {
                        for (SaveUserPriceBean.FDateListBean fDateListBean : fDateListBeanList) {
                            if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                fDateListBean.setMarketPrice(Float.parseFloat(marketPrice));
                            }
                        }
                    }
                    break;

                // Updates the tier entry whose id matches this field's tag. Any number isPrice
                // accepts is stored as typed, so "2.5" is kept as a count.
                case R.id.count_et_id:
                    String count = s.toString();
                    if (isPrice(count)) {
                        for (SaveUserPriceBean.PriceVMListBean priceVMListBean : priceVMListBeanList) {
                            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId() &&
                                    priceVMListBean.getId() == (int) editText.getTag()) {
                                priceVMListBean.setMinNums(count);
                            }
                        }
                    }
                    break;

                // Same lookup as the count branch, but the text goes into the entry's price.
                case R.id.sale_price_by_count_et_id:
                    String count1 = s.toString();
                    if (isPrice(count1)) {
                        for (SaveUserPriceBean.PriceVMListBean priceVMListBean : priceVMListBeanList) {
                            if (priceVMListBean.getCloudProduct_Id() == mStyleBean.getStyleId() &&
                                    priceVMListBean.getId() == (int) editText.getTag()) {
                                priceVMListBean.setPrices(count1);
                            }
                        }
                    }
                    break;

                // Reverse of the discount branch: discount equals price over default price times
                // 100, for example 17 / 20 × 100 = 85, written to the paired field with its
                // watcher detached the same way.
                case R.id.sale_et_id:
                    String salePriceByCount = s.toString();
                    if (isPrice(salePriceByCount)) {
                        for (SaveUserPriceBean.SDateListBean sDateListBean : sDateListBeanList) {
                            if (sDateListBean.getCStyleId() == mStyleBean.getStyleId() &&
                                    sDateListBean.getLevelId() == (int) editText.getTag(R.id.id)) {
                                sDateListBean.setPrice(Float.parseFloat(salePriceByCount));

                                for (SaveUserPriceBean.FDateListBean fDateListBean : saveUserPriceBean.getFDateList()) {
                                    if (fDateListBean.getCStyleId() == mStyleBean.getStyleId()) {
                                        float discount1 = sDateListBean.getPrice() / fDateListBean.getDePrice() * 100.0f;
                                        sDateListBean.setSaleNum(discount1); //设置折扣率

                                        EditText editText1 = (EditText) editText.getTag(R.id.view);
                                        editText1.removeTextChangedListener((TextWatcher) editText1.getTag(R.id.text_watcher));
                                        editText1.setText(DecimalFormatUtil.decimalFormat(discount1));
                                        editText1.addTextChangedListener((TextWatcher) editText1.getTag(R.id.text_watcher));

                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A string passes if RegExUtil classes it as a float or as digits and its value is not zero,
     * so "3" passes and "0.0" fails.
     */
    private boolean isPrice(String price) {
        if (RegExUtil.isFloat(price) || RegExUtil.isDig(price)) {
            return Float.parseFloat(price) != 0;
        }
        return false;
    }

    /**
     * A success shows a toast, closes the dialog and then notifies the listener if one is set; a
     * null body, error flag or failure shows a tips dialog and leaves the dialog open.
     */
    Callback<SetUserLevelPriceBean> setCountLevelPriceBeanCallback = new Callback<SetUserLevelPriceBean>() {
        @Override
        public void onResponse(Call<SetUserLevelPriceBean> call, Response<SetUserLevelPriceBean> response) {
            SetUserLevelPriceBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), bean.getMessage());
            } else {
                ToastUtil.showShort("保存成功！");
                close();
                if (productListCallback != null) {
                    productListCallback.setShopPush();
                }
            }
        }

        @Override
        public void onFailure(Call<SetUserLevelPriceBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, activity.getString(R.string.dialog_tips), activity.getString(R.string.server_errro));
        }
    };

    /**
     * Optional; when it is null a successful save only closes the dialog.
     */
    private SetPushShop productListCallback;

    public void setProductListCallback1(SetPushShop productListCallback) {
        this.productListCallback = productListCallback;
    }

    /**
     * Implemented by the caller to learn that a save succeeded.
     */
    public interface SetPushShop {
        void setShopPush();
    }
}
