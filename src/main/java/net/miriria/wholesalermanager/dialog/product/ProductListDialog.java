/*
 * Shows a fixed list of products found by barcode in a bottom-anchored dialog and hands the one
 * the user picks to a listener. Tapping a row reaches addProduct through the adapter, which
 * notifies the listener set by setPriorityListener and then closes the dialog. Pull gestures only
 * end the loading state, because the list is never reloaded. isNumeric is a standalone static
 * helper.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.SYScanPrdouctListAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

public class ProductListDialog extends HtBaseDialog implements SYScanPrdouctListAdapter.OnAddProduct, SwipeRefreshRecyclerView.LoadDataCallback {
    private SwipeRefreshRecyclerView plistview;
    private SYScanPrdouctListAdapter prdouctListAdapter;
    private List<GetProductStyleListByBarCodeBean> bean;
    private ProductList listener;

    public ProductListDialog(Activity activity, List<GetProductStyleListByBarCodeBean> beanList) {
        super(activity, R.layout.productlist_dialog);
        float left = DisplayMetricsUtil.dpToPx(activity, 200);
        float heigh = DisplayMetricsUtil.dpToPx(activity, 200);
        // heigh is 200dp in pixels and goes to setOffset along with 1.f, with the dialog pinned to
        // the bottom.
        setOffset(1.f, heigh);
        setGravity(Gravity.BOTTOM);
        this.bean = beanList;

        initUI();
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // The window background becomes fully transparent, and a tap outside the dialog cancels
        // it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);
        plistview = dialog.findViewById(R.id.plistview);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(activity);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        plistview.setLayoutManager(layoutManager1);
        // The adapter gets the list passed to the constructor and nothing replaces it later.
        prdouctListAdapter = new SYScanPrdouctListAdapter(activity, bean);
        prdouctListAdapter.setAddProduct(this);
        plistview.setAdapter(prdouctListAdapter);

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 选中商品后回调给监听者并关闭对话框
     */
    @Override
    public void addProduct(GetProductStyleListByBarCodeBean bean) {
        // Without a listener the pick is dropped, but the dialog still closes.
        if (listener != null) {
            listener.refresPriorityListUI1(bean);
        }

        close();
    }

    @Override
    public void onPullDownData() {
        // Both pull directions just stop the refresh indicator, since the constructor's list is
        // the only data source.
        plistview.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
        plistview.onLoadComplete();
    }

    /**
     * 选中商品的回调
     */
    public interface ProductList {
        void refresPriorityListUI1(GetProductStyleListByBarCodeBean bean);
    }

    public void setPriorityListener(ProductList priorityListener) {
        listener = priorityListener;
    }


    // 判断字符串是否是数字
    public static boolean isNumeric(String value) {
        // Accepts an optional sign, at least one digit and an optional fraction that needs digits
        // after the dot: "-12.5" and "+3" match, while "1.", ".5", "1e3" and an empty string do
        // not.
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher matcher = pattern.matcher(value);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }
}
