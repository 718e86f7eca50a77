/*
 * Shows a grid of actions for one product, built from a string-array resource paired by index with
 * an icon array, and sends a delete request when the "删除" entry is tapped. The product comes from
 * bindData, so bindData must run before any tap. The request is sent through Retrofit with a
 * progress dialog shown. The shared callback closes that dialog and either shows an error tip or,
 * on success, notifies the PushData listener registered with setPushData.
 */
package net.miriria.wholesalermanager.fragment.product;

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

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.ProductGridAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 详细 更多的删除
 */

public class ProductMoreFragment2 extends BaseUIFragment {
    //数据
    private List<KeyValueBean> list = new ArrayList<>();

    /**
     * Product whose id the delete request sends; set only by bindData and read when the delete
     * entry is tapped.
     */
    private ProductListBean.DataBean.RowsBean bean;
    /**
     * Host listener told about a successful delete; it may stay null, in which case success is
     * silent.
     */
    private PushData pushData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        // getView() is non-null here because initUI is called from onActivityCreated, after
        // onCreateView has returned the inflated layout.
        GridView gridview = getView().findViewById(R.id.gridview_p_m);
        String[] invoiceTitle = getActivity().getResources().getStringArray(R.array.sp_more2);
        // Icons are matched to titles by array index, so entry i of the resource array gets
        // tabIco[i].
        int[] tabIco = {R.drawable.icon_04};
        list.clear();
        for (int i = 0; i < invoiceTitle.length; i++) {
            KeyValueBean keyValueBean = new KeyValueBean();
            keyValueBean.setIco(tabIco[i]);
            keyValueBean.setKey(invoiceTitle[i]);
            // The field list is cleared before this loop, so each initUI call rebuilds one
            // full set for the grid.
            list.add(keyValueBean);
        }
        ProductGridAdapter productGridAdapter = new ProductGridAdapter(getActivity(), list);
        gridview.setAdapter(productGridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String key = list.get(i).getKey();
                // Actions are chosen by the entry's label text, not its position, so reordering
                // the resource array keeps them working; labels without a case do nothing.
                switch (key){
                    case "删除":
                        saveSaleSourceCall(bean.getProduct_Id()); //删除商品
                        break;
                }
            }
        });
    }

    public void bindData(ProductListBean.DataBean.RowsBean bean) {
        this.bean = bean;
    }
    /**
     * The argument carries the product id, which is sent as the single "idArr" value.
     */
    private void saveSaleSourceCall(int dayflag) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("idArr", dayflag);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> saveFreeMailCall = serverApi.DelProductByIdArrCall(getHeader(), param);
        saveFreeMailCall.enqueue(saveFreeMailBeanCallback);
    }

    /**
     * The progress dialog is closed first in both paths. A null body shows a generic server-error
     * tip, a body flagged as an error shows the server's message, and otherwise the listener is
     * notified.
     */
    Callback<SaveFreeMailBean> saveFreeMailBeanCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", bean.getMessage());
            }else{
                if(pushData!=null){
                    pushData.pushData();
                }
            }
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            // Network failures close the progress dialog and tell the user.
            progressDialog.close();
            TipsDialog.showTipsDialogSingle(getActivity(), "提示", "网络异常");
        }
    };

    /**
     * Lets the host react after a successful delete, for example to reload its product list.
     */
    public interface PushData {
        public void pushData();
    }

    public void setPushData(PushData pushData) {
        this.pushData = pushData;
    }
}
