/*
 * Shows the details of one product fetched from the server. bindData reads the product id from the
 * intent extras and getProductInfo sends it through TMServerApi. The callback then fills the image
 * banner, text rows, price ranges and badge views from the response. It also builds styleList,
 * which addStyle draws as selectable chips in the FluidLayout. StyleClick changes which entry of
 * that shared list is checked and calls addStyle again, which refreshes the per-style prices,
 * stock, sale status and codes. The pending call is kept so onDestroy can cancel it.
 */
package net.miriria.wholesalermanager.activity.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.product.ProductInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.loader.HtImageLoader;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.SpanUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.FluidLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInfoActivity extends BaseWithBackActivity {
    private TextView nameView, descView, classView, brandView, unitView, packView, tagView;
    private FluidLayout styleLayout;
    private TextView saleView, costView, marketView, weightView, jifen, bartxt, skutxt, stockView, dealerView, shopView,zttxt;

    private TextView print_tv_id;

    private TextView bqtxt1,bqtxt2,bqtxt3,bqtxt4,bqtxt6,bqtxt7;

    private Banner banner;
    private int id;
    /**
     * Styles with consecutive duplicate ids removed, built in onResponse and stays null until a
     * successful response. Both addStyle and StyleClick use this same list, and the check flags on
     * its entries decide which chip is highlighted and whose details are shown.
     */
    private List<ProductInfoBean.DataBean.ProductStyleListBean> styleList;

    /**
     * Text colours for an unselected chip and for the checked chip, both applied in addStyle.
     */
    private int defColor = Color.parseColor("#111111");
    private int higColor = Color.parseColor("#315ae1");

    /**
     * Kept after the response so addStyle can add the product-level unit to the stock count each
     * time the chips are redrawn.
     */
    private ProductInfoBean.DataBean dataBean;

    /**
     * Held so onDestroy can cancel a request still in flight; onFailure checks isCanceled for that
     * case and then shows no error dialog.
     */
    private Call<ProductInfoBean> productInfoBeanCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up views, and initUI must run before
        // bindData, because the request's callback writes into those views.
        setContentView(R.layout.activity_product_info);
        initUI();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // The call only exists once getProductInfo has run, so the activity may be destroyed
        // before any request was made.
        if (productInfoBeanCall != null) {
            productInfoBeanCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("详情");
        banner = findViewById(R.id.banner_id);
        zttxt = findViewById(R.id.zttxt);
        nameView = findViewById(R.id.name_tv_id);
        descView = findViewById(R.id.desc_tv_id);
        classView = findViewById(R.id.class_tv_id);
        brandView = findViewById(R.id.brand_tv_id);
        unitView = findViewById(R.id.unit_tv_id);
        packView = findViewById(R.id.pack_tv_id);
        tagView = findViewById(R.id.tag_tv_id);
        styleLayout = findViewById(R.id.style_fl_id);
        saleView = findViewById(R.id.sale_tv_id);
        costView = findViewById(R.id.cost_tv_id);
        marketView = findViewById(R.id.market_tv_id);
        weightView = findViewById(R.id.weight_tv_id);
        jifen = findViewById(R.id.weight_tv_id1);
        bartxt = findViewById(R.id.bartxt);
        skutxt = findViewById(R.id.skutxt);
        stockView = findViewById(R.id.stock_tv_id);
        dealerView = findViewById(R.id.dealer_tv_id);
        shopView = findViewById(R.id.shop_tv_id);
        bqtxt1 = findViewById(R.id.bqtxt1);
        bqtxt2 = findViewById(R.id.bqtxt2);
        bqtxt3 = findViewById(R.id.bqtxt3);
        bqtxt4 = findViewById(R.id.bqtxt4);
        bqtxt6 = findViewById(R.id.bqtxt6);
        bqtxt7 = findViewById(R.id.bqtxt7);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        Bundle param = intent.getExtras();
        if (param != null) {
            // If there are no extras or no Id key, id stays 0 and the request below is still sent
            // with productid 0.
            id = param.getInt(IntentUtil.IntentKey.Id.name());
        }

        getProductInfo();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A click on print_tv_id only shows a toast; other ids are left to the base class.
        if (view.getId() == R.id.print_tv_id) {
            ToastUtil.showShort("编辑商品");
        }
    }

    private void getProductInfo() {
        // The progress dialog opened here is closed at the start of both onResponse and onFailure.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("productid", id);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        // Assigned before enqueue so onDestroy can reach it while the request is pending.
        productInfoBeanCall = serverApi.getProductInfo(getHeader(), param);

        productInfoBeanCall.enqueue(productInfoBeanCallback);
    }

    Callback<ProductInfoBean> productInfoBeanCallback = new Callback<ProductInfoBean>() {
        @Override
        public void onResponse(Call<ProductInfoBean> call, Response<ProductInfoBean> response) {
            // Closed first so the dialog goes away on every path, including the early return when
            // data is null.
            closeProgressDialog();

            ProductInfoBean bean = response.body();
            // A null body, which Retrofit gives for responses that are not successful, shows the
            // generic server error. A body flagged as an error shows the server's own message
            // instead.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), bean.getMessage());
            } else {
                dataBean = bean.getData();

                if (dataBean == null) {
                    // With no data, nothing on screen is updated and no dialog is shown.
                    return;
                }

                List<ProductInfoBean.DataBean.ProductImageListBean> bannerList = dataBean.getProductImageList();
                List<String> images = new ArrayList<>();
                // One empty title is added per image so the title list always has as many entries
                // as the image list.
                List<String> images1 = new ArrayList<>();//标题
                for (ProductInfoBean.DataBean.ProductImageListBean imageListBean : bannerList) {
                    images.add(imageListBean.getShowImgUrl());
                    images1.add("");
                }

                banner.setImages(images)
                        .setBannerTitles(images1)
                        .setImageLoader(new HtImageLoader())
                        .updateBannerStyle(2);

                nameView.setText(dataBean.getName());

                // The subtitle is shown only when it is non-empty; otherwise descView keeps the
                // visibility set in the layout.
                if (!TextUtils.isEmpty(dataBean.getSubTitle())) {
                    descView.setVisibility(View.VISIBLE);
                    descView.setText(dataBean.getSubTitle());
                }

                String className = String.format("分类：%s", dataBean.getCloudClassName());
                // Each row passes SpanUtil both the full label text and the value part on its own,
                // e.g. the brand line together with just the brand name.
                classView.setText(SpanUtil.productInfoClassSpan(className, dataBean.getCloudClassName()));
                String brandName = String.format("品牌：%s", dataBean.getCloudBrandName());
                brandView.setText(SpanUtil.productInfoClassSpan(brandName, dataBean.getCloudBrandName()));

                String unitName = String.format("单位：%s", dataBean.getUnit());
                unitView.setText(SpanUtil.productInfoClassSpan(unitName, dataBean.getUnit()));
                String packName = String.format("包装：%s", dataBean.getContainerUnit());
                packView.setText(SpanUtil.productInfoClassSpan(packName, dataBean.getContainerUnit()));

                // getTag gives an empty string for 0 or any unknown code, and in that case the tag
                // row is hidden.
                String tag = getTag(dataBean.getTag());
                if (TextUtils.isEmpty(tag)) {
                    tagView.setVisibility(View.GONE);
                } else {
                    String tagName = String.format("标签：%s", tag);
                    tagView.setText(SpanUtil.productInfoClassSpan(tagName, tag));
                }

                // Only an entry whose id equals the previous entry's id is dropped. For ids
                // 5,5,7,5 this keeps 5,7,5. The first entry is always marked checked, so the first
                // draw shows its details.
                styleList = new ArrayList<>();
                List<ProductInfoBean.DataBean.ProductStyleListBean> styleListBeanList = dataBean.getProductStyleList();
                for (int i = 0; i < styleListBeanList.size(); i++) {
                    if (i == 0) {
                        styleListBeanList.get(i).setCheck(true);
                        styleList.add(styleListBeanList.get(i));
                    } else if (styleListBeanList.get(i).getId() != styleListBeanList.get(i - 1).getId()) {
                        styleList.add(styleListBeanList.get(i));
                    }
                }

                // If styleList is empty, addStyle returns at once, and the per-style rows keep the
                // text from the layout.
                addStyle(styleLayout, styleList);

                String valuePrice, flagPrice;
                // Equal low and high prices print a single value such as "￥12.50". Different ones
                // print a range such as "￥10.00~￥12.50". Locale.CHINA keeps a dot as the decimal
                // separator.
                if (dataBean.getLowSalePrice() == dataBean.getHighSalePrice()) {
                    flagPrice = String.format(Locale.CHINA, "￥%.2f", dataBean.getLowSalePrice());
                    valuePrice = String.format("批发价：%s", flagPrice);
                } else {
                    flagPrice = String.format(Locale.CHINA, "￥%.2f~￥%.2f", dataBean.getLowSalePrice(), dataBean.getHighSalePrice());
                    valuePrice = String.format("批发价：%s", flagPrice);
                }
                dealerView.setText(SpanUtil.productInfoPriceSpan(valuePrice, flagPrice));

                // The same single-or-range rule, applied to the QD price pair for the retail row.
                if (dataBean.getLowQDPrice() == dataBean.getHighQDPrice()) {
                    flagPrice = String.format(Locale.CHINA, "￥%.2f", dataBean.getLowQDPrice());
                    valuePrice = String.format("零售价：%s", flagPrice);
                } else {
                    flagPrice = String.format(Locale.CHINA, "￥%.2f~￥%.2f", dataBean.getLowQDPrice(), dataBean.getHighQDPrice());
                    valuePrice = String.format("零售价：%s", flagPrice);
                }
                shopView.setText(SpanUtil.productInfoPriceSpan(valuePrice, flagPrice));

                // Codes 1 to 4 each show exactly one of bqtxt1 to bqtxt4 and hide the other three,
                // and 0 hides all four. Any other code leaves their visibility unchanged.
                switch (bean.getData().getTag()) {
                    case 0: //标签暂无
                        bqtxt1.setVisibility(View.GONE);
                        bqtxt2.setVisibility(View.GONE);
                        bqtxt3.setVisibility(View.GONE);
                        bqtxt4.setVisibility(View.GONE);
                        break;
                    case 1: //标签推荐
                        bqtxt1.setVisibility(View.VISIBLE);
                        bqtxt2.setVisibility(View.GONE);
                        bqtxt3.setVisibility(View.GONE);
                        bqtxt4.setVisibility(View.GONE);
                        break;
                    case 2: //新品
                        bqtxt1.setVisibility(View.GONE);
                        bqtxt2.setVisibility(View.VISIBLE);
                        bqtxt3.setVisibility(View.GONE);
                        bqtxt4.setVisibility(View.GONE);
                        break;
                    case 3: //促销
                        bqtxt1.setVisibility(View.GONE);
                        bqtxt2.setVisibility(View.GONE);
                        bqtxt3.setVisibility(View.VISIBLE);
                        bqtxt4.setVisibility(View.GONE);
                        break;
                    case 4: // 热门
                        bqtxt1.setVisibility(View.GONE);
                        bqtxt2.setVisibility(View.GONE);
                        bqtxt3.setVisibility(View.GONE);
                        bqtxt4.setVisibility(View.VISIBLE);
                        break;
                }
                // Free-mail code 1 shows bqtxt6 and 0 hides it; other codes leave it unchanged.
                switch (bean.getData().getFreeMail()) {
                    case  0: //免邮暂无
                        bqtxt6.setVisibility(View.GONE);
                        break;
                    case  1: //免邮
                        bqtxt6.setVisibility(View.VISIBLE);
                        break;
                }
                // Sale source 0 hides bqtxt7 and 2 shows it; other values, including 1, leave it
                // as it was.
                switch (bean.getData().getSaleSource()) {
                    case  0:
                        bqtxt7.setVisibility(View.GONE);
                        break;
                    case  2:
                        bqtxt7.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Call<ProductInfoBean> call, Throwable t) {
            // Failure dismisses the progress dialog and, unless the screen was closed, shows an error.
            closeProgressDialog();
            if (call.isCanceled()) {
                return;
            }
            TipsDialog.showTipsDialogSingle(activity, getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Turns a tag code into its label. Codes outside 1 to 4 give an empty string, which callers
     * treat as "no tag".
     */
    private String getTag(int tag) {
        switch (tag) {
            case 1:
                return "推荐";
            case 2:
                return "新品";
            case 3:
                return "促销";
            case 4:
                return "热门";
            default:
                return "";
        }
    }

    /**
     * Rebuilds the whole chip row from list. Only the checked entry writes the sale, cost, market,
     * weight, stock, status, points and code rows. If no entry is checked, those rows keep their
     * previous text.
     */
    private void addStyle(FluidLayout layout, List<ProductInfoBean.DataBean.ProductStyleListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        // Clearing first stops repeated calls from StyleClick from adding a second set of chips.
        layout.removeAllViews();

        for (ProductInfoBean.DataBean.ProductStyleListBean bean : list) {
            View view = View.inflate(this, R.layout.product_style_list_item, null);
            TextView styleView = view.findViewById(R.id.style_tv_id);
            // An empty style name is shown with the default-spec label, so no chip is blank.
            styleView.setText(TextUtils.isEmpty(bean.getParaValueName()) ? "默认规格" : bean.getParaValueName());
            // Each chip gets its own listener bound to its own bean.
            styleView.setOnClickListener(new StyleClick(bean));

            if (bean.isCheck()) {
                styleView.setTextColor(higColor);
                styleView.setBackgroundResource(R.drawable.product_style_item_frame_sel_sha);

                String price = String.format(Locale.CHINA, "销售价：￥%.2f", bean.getPrice());
                saleView.setText(SpanUtil.productInfoClassSpan(price, String.format(Locale.CHINA, "￥%.2f", bean.getPrice())));

                price = String.format(Locale.CHINA, "成本价：￥%.2f", bean.getCost());
                costView.setText(SpanUtil.productInfoClassSpan(price, String.format(Locale.CHINA, "￥%.2f", bean.getCost())));

                price = String.format(Locale.CHINA, "市场价：￥%.2f", bean.getMarketPrice());
                marketView.setText(SpanUtil.productInfoClassSpan(price, String.format(Locale.CHINA, "￥%.2f", bean.getMarketPrice())));

                // Weight is formatted with %s, so it appears exactly as the value's string form,
                // e.g. 1.5 becomes "1.5KG".
                String weight = String.format("物流重量：%sKG",  bean.getWeigth());
                weightView.setText(SpanUtil.productInfoClassSpan(weight, bean.getWeigth() + "KG"));

                // Combines the style's stock with the product unit from dataBean, e.g. 20 and a
                // unit "箱" give "20箱", so dataBean must already be set.
                String stock = String.format("库存数量：%s%s",  bean.getStockNum(), dataBean.getUnit());
                stockView.setText(SpanUtil.productInfoClassSpan(stock, bean.getStockNum() + dataBean.getUnit()));
//              显示商品是否在售状态。未上架，已上架
                if(bean.getPFProductStyleMappingVMSL().getIsOnSale()!= 1){
                    zttxt.setText(SpanUtil.productInfoClassSpan("状态:未上架", "未上架"));
                }else{
                    zttxt.setText(SpanUtil.productInfoClassSpan("状态:已上架", "已上架"));
                }


                String jifenstr = String.format("积分：%s", bean.getPoint());
                jifen.setText(SpanUtil.productInfoClassSpan(jifenstr, String.format(Locale.CHINA, "%s", bean.getPoint())));
                String SkuStr = String.format("条码：%s", bean.getPFProductStyleMappingVMSL().getBarCode());
                skutxt.setText(SpanUtil.productInfoClassSpan(SkuStr, bean.getPFProductStyleMappingVMSL().getBarCode()));
                String BarStr = String.format("69码：%s", bean.getPFProductStyleMappingVMSL().getSKUCode());
                bartxt.setText(SpanUtil.productInfoClassSpan(BarStr, bean.getPFProductStyleMappingVMSL().getSKUCode()));

            } else {
                styleView.setTextColor(defColor);
                styleView.setBackgroundResource(R.drawable.product_style_item_frame_nor_sha);
            }

            layout.addView(view);
        }
    }

    /**
     * Selects one style. The bean it holds is the same object stored in styleList, so setting its
     * flag here is what addStyle sees on the redraw.
     */
    private class StyleClick implements View.OnClickListener {
        ProductInfoBean.DataBean.ProductStyleListBean bean;

        StyleClick(ProductInfoBean.DataBean.ProductStyleListBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // The loop variable hides the field, so this clears every entry, including this
            // listener's own bean, before that bean is checked again. This leaves exactly one
            // checked entry.
            for (ProductInfoBean.DataBean.ProductStyleListBean bean : styleList) {
                bean.setCheck(false);
            }
            bean.setCheck(true);
            addStyle(styleLayout, styleList);
        }
    }
}
