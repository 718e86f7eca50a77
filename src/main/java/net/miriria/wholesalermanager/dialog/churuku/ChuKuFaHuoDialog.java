/*
 * Shows a bottom-anchored swipe-refresh list of delivery addresses built from the list passed in.
 * Picking a row makes the adapter call setTextName. That hands the row to the FHPushUi receiver
 * and closes the dialog. Pull-down only ends the refresh indicator and pull-up does nothing, so
 * the rows never change after construction.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.FaHuoQuYuClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetFHAddressBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class ChuKuFaHuoDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, FaHuoQuYuClassAdapter.SetTextName {
    private SwipeRefreshRecyclerView listView;
    private TextView selectView;
    private List<String> classBeanList = new ArrayList<>();
    private String mClassName;
    private int mClassId;
    private FaHuoQuYuClassAdapter deliveryAdapter;
    private List<GetFHAddressBean.DataBean.ListBean> list = new ArrayList<>();
    private TextView allCountView, allPriceView;
    private FHPushUi pushUi;
    private float count;
    private GouwucheBean.DataBean.ProductListBean bean;
    private boolean upProductFlag = false;
    private LinearLayout countview;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;
    /**
     * Static, so this flag and idlist are shared by every instance of the dialog.
     */
    public static boolean flag = true;
    public static List<Integer> idlist = new ArrayList<>();

    public ChuKuFaHuoDialog(Activity activity, float hight, List<GetFHAddressBean.DataBean.ListBean> list) {
        super(activity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(activity);
        float tenHeight = DisplayMetricsUtil.dpToPx(activity, 100);
        float fourHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(1, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        // The caller's list reference is kept, not copied. initUI must follow this assignment
        // because the adapter is built on it.
        this.list = list;
        initUI();
    }

    @Override
    public void initUI() {
        listView = dialog.findViewById(R.id.list_view_id);
        listView.setLoadDataCallback(this);
        deliveryAdapter = new FaHuoQuYuClassAdapter(activity, list);
        deliveryAdapter.setSetTextName(this);
        deliveryAdapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        // A vertical linear layout manager is set before the adapter, so rows are laid out as soon
        // as the adapter is attached.
        listView.setAdapter(deliveryAdapter);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPullDownData() {
        // Ends the refresh animation at once; no data is reloaded.
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }



    @Override
    public void setTextName(GetFHAddressBean.DataBean.ListBean name) {
        if (pushUi != null) {
            pushUi.FhonPushUi(name);
            close();
        }
    }

    public void setPushUi(FHPushUi pushUi) {
        this.pushUi = pushUi;
    }

    public interface FHPushUi {
        void FhonPushUi(GetFHAddressBean.DataBean.ListBean bean);
    }

    /**
     * Drops a zero fraction, so "5.0" becomes "5" and "5.5" stays unchanged. Non-numeric text
     * throws NumberFormatException. Values beyond int range are clamped by the cast, e.g.
     * "3000000000" becomes "2147483647".
     */
    public static String isInteger(String value) {
        if (Float.valueOf(value) % 1 == 0) {
            int intValue = (int) Float.parseFloat(value);
            value = "" + intValue;
        }
        return value;
    }
}
