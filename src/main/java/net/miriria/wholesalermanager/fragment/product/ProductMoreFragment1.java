/*
 * Shows a grid of actions for one product row and opens the matching dialog or screen when an item
 * is tapped. Before the grid is used, the host sets the row and a screen height through bindData
 * and a refresh listener through setPushUi. Dialog callbacks and the tag save all end by calling
 * that listener, if one is set, so the host can reload its list. Images picked in the picker
 * activity go to the edit dialog last opened here, and a chosen tag is sent to the server by
 * saveSaleSourceCall.
 */
package net.miriria.wholesalermanager.fragment.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuActivity;
import net.miriria.wholesalermanager.adapter.ProductGridAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.DealerPriceDialog;
import net.miriria.wholesalermanager.dialog.product.ProductBianjiDialog;
import net.miriria.wholesalermanager.dialog.product.ProductBiaoQianDialog;
import net.miriria.wholesalermanager.dialog.product.ProductJiFenDialog;
import net.miriria.wholesalermanager.dialog.product.ProductUpDownDialog;
import net.miriria.wholesalermanager.dialog.product.RefreshProductListCallback;
import net.miriria.wholesalermanager.dialog.product.ShopPriceDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

public class ProductMoreFragment1 extends BaseUIFragment implements RefreshProductListCallback, ProductBianjiDialog.OpenCamera, ShopPriceDialog.SetPushShop, DealerPriceDialog.SetPushDealer, ProductBiaoQianDialog.SetTag {

    /**
     * The row the actions act on. It is set by bindData and read on each tap, so it must be set
     * before the user taps an item.
     */
    private ProductListBean.DataBean.RowsBean bean;
    private List<KeyValueBean> list = new ArrayList<>();
    /**
     * Passed to the points and tag dialogs.
     */
    private int height;
    private ProductBianjiDialog productBianjiDialog;
    /**
     * Optional; every change path checks it for null and does nothing without it.
     */
    private PushUi pushUi;

    /**
     * The host implements this hook to reload after any change made here.
     */
    public interface PushUi {
        void onPushUi();
    }

    public ProductMoreFragment1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_more, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        GridView gridview = getView().findViewById(R.id.gridview_p_m);
        // Labels and icons are paired by index, so the array may hold at most seven entries; an
        // eighth would index past tabIco.
        String[] invoiceTitle1 = getActivity().getResources().getStringArray(R.array.sp_more1);
        int[] tabIco = {
                R.drawable.icon_08,
                R.drawable.icon_11,
                R.drawable.icon_11,
                R.drawable.icon_12,
                R.drawable.icon_13,
                R.drawable.icon_14,
                R.drawable.icon_15};
        // Cleared first so a recreated view does not append a second set of items.
        list.clear();
        for (int i = 0; i < invoiceTitle1.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setIco(tabIco[i]);
            bean.setKey(invoiceTitle1[i]);
            list.add(bean);
        }
        ProductGridAdapter productGridAdapter = new ProductGridAdapter(getActivity(), list);
        gridview.setAdapter(productGridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle;
                // Actions are chosen by label text, so the resource strings must match these cases
                // exactly. A label with no case does nothing.
                switch (list.get(position).getKey()) {
                    case "零售价":
                        ShopPriceDialog priceDialog = new ShopPriceDialog(getActivity());
                        priceDialog.bindData(getHeader(), bean);
                        // Registers this fragment so a saved retail price reaches setShopPush and
                        // then the host.
                        priceDialog.setProductListCallback1(ProductMoreFragment1.this);
                        priceDialog.show();
                        break;
                    case "批发价":
                        DealerPriceDialog priceDialog1 = new DealerPriceDialog(getActivity());
                        priceDialog1.bindData(getHeader(), bean);
                        // A saved wholesale price comes back through this fragment and is
                        // forwarded to the host.
                        priceDialog1.setProductListCallback(ProductMoreFragment1.this);
                        priceDialog1.show();
                        break;
                    case "上下架":
                        ProductUpDownDialog upDownDialog = new ProductUpDownDialog(getActivity());
                        upDownDialog.bindData(getHeader(), bean);
                        upDownDialog.setProductListCallback(ProductMoreFragment1.this);
                        upDownDialog.show();
                        break;
                    case "积分":
                        ProductJiFenDialog productJiFenDialog = new ProductJiFenDialog(getActivity(), height, bean, getHeader());
                        productJiFenDialog.show();
                        break;
                    case "编辑":
                        productBianjiDialog = new ProductBianjiDialog(getActivity(), getHeader());
                        productBianjiDialog.setOpenCamera(ProductMoreFragment1.this);
                        productBianjiDialog.bindData(getHeader(), bean);
                        productBianjiDialog.show();
                        break;
                    case "标签":
                        // The current tag is passed as text, and the chosen one returns through
                        // setTag.
                        ProductBiaoQianDialog productBiaoQianDialog = new ProductBiaoQianDialog(getActivity(), height, "" + bean.getTag());
                        productBiaoQianDialog.onSetTag(ProductMoreFragment1.this);
                        productBiaoQianDialog.show();
                        break;
                    case "区域限售":
                        ToastUtil.showShort("暂未开通此功能");
                        break;
                    case "库存":
                        bundle = new Bundle();
                        // The stock screen gets the product id as a string under "data", not the
                        // row id used for tags.
                        bundle.putString("data", "" + bean.getProduct_Id());
                        IntentUtil.startActivityByData(getActivity(), ChuRuKuActivity.class, bundle);
                        break;
                }
            }
        });
    }


    @Override
    public void onRefreshProductList() {
        if (pushUi != null) {
            pushUi.onPushUi();
        }
    }

    /**
     * Stores the row and height only and does not rebuild the grid, so it must run before the user
     * taps an item.
     */
    public void bindData(ProductListBean.DataBean.RowsBean bean, int height) {
        this.bean = bean;
        this.height = height;
    }

    @Override
    public void openCamera(Boolean granted, int sizes, List<String> mImgs) {
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", granted);
        // max select image amount
        int size;
        // Example: sizes 4 allows 6 more picks, and sizes 1 allows 9. Unlike the list page, the
        // passed image list is not kept here.
        if (sizes == 1) {
            size = 9;
        } else {
            size = 9 - sizes + 1;
        }
        intent.putExtra("max_select_count", size);
        // select mode (single or multi)
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 10);
    }

    @Override
    public void pushUi() {
        if (pushUi != null) {
            pushUi.onPushUi();
        }
    }

    @Override
    public void setShopPush() {
        if (pushUi != null) {
            pushUi.onPushUi();
        }
    }

    @Override
    public void setDealerPush() {
        if (pushUi != null) {
            pushUi.onPushUi();
        }
    }

    @Override
    public void setTag(String tag) {
        // Sends the chosen tag with the row's id. The listener is called only after the server
        // answers.
        saveSaleSourceCall(getHeader(), bean.getId(), tag);
    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 10 reaches the edit dialog.
        if (requestCode == 10) {
            // Get the result list of select image paths
            if (resultCode == Activity.RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                addImgs(path);
            }
        }
    }

    public void addImgs(List<String> img) {
        // This requires the edit action to have created the dialog first.
        productBianjiDialog.setData(img);
    }

    private void saveSaleSourceCall(@HeaderMap Map<String, String> header, int pid, String tag) {
        // progressDialog comes from the base class, and both callback paths close it.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("id", pid);
        param.put("tag", tag);
        // A Retrofit instance is fetched from RetrofitUtil for each save.
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> saveFreeMailCall = serverApi.SetTagCall(header, param);
        saveFreeMailCall.enqueue(saveFreeMailBeanCallback);
    }

    Callback<SaveFreeMailBean> saveFreeMailBeanCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean = response.body();
            // With no body, the listener is not called and the host's list is not reloaded.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            // Any body shows its message and then asks the host to reload.
            ToastUtil.showShort(bean.getMessage());
            if (pushUi != null) {
                pushUi.onPushUi();
            }
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
            // A failed request leaves the host's list as it is.
            TipsDialog.showTipsDialogSingle(getActivity(), "提示", "网络异常");
        }
    };
}
