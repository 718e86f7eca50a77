/*
 * Shows a bottom-anchored swipe-refresh list of freight options, one per entry of the area list
 * passed in. When the adapter reports a pick through setTextName, the chosen entry goes to the
 * PushUi receiver and the dialog closes. Pulling down only stops the refresh indicator and pulling
 * up does nothing, so the list keeps exactly what the constructor received.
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
import net.miriria.wholesalermanager.adapter.churuku.FaHuoPeiSongClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetDefaultFreightListByAreaIdBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class ChuKuPeiSongDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, FaHuoPeiSongClassAdapter.SetTextName {
    private SwipeRefreshRecyclerView listView;
    private TextView selectView;
    private List<String> classBeanList = new ArrayList<>();
    private String mClassName;
    private int mClassId;
    private FaHuoPeiSongClassAdapter deliveryAdapter;
    private List<GetDefaultFreightListByAreaIdBean.DataBean> list = new ArrayList<>();
    private TextView allCountView, allPriceView;
    private PushUi pushUi;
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

    public ChuKuPeiSongDialog(Activity activity, float hight, List<GetDefaultFreightListByAreaIdBean.DataBean> list) {
        super(activity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(activity);
        float tenHeight = DisplayMetricsUtil.dpToPx(activity, 100);
        float fourHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(1, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        // The list reference is stored as given, not copied. initUI runs next because the adapter
        // needs this list.
        this.list = list;
        initUI();
    }

    @Override
    public void initUI() {
        listView = dialog.findViewById(R.id.list_view_id);
        listView.setLoadDataCallback(this);
        deliveryAdapter = new FaHuoPeiSongClassAdapter(activity, list);
        deliveryAdapter.setSetTextName(this);
        deliveryAdapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        // The linear layout manager is attached before the adapter so rows lay out vertically once
        // it is set.
        listView.setAdapter(deliveryAdapter);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onPullDownData() {
        // Stops the refresh indicator immediately without fetching anything.
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {

    }



    @Override
    public void setTextName(GetDefaultFreightListByAreaIdBean.DataBean name) {
        if (pushUi != null) {
            pushUi.onPushUi(name);
            close();
        }
    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }


    /**
     * A whole-number value loses its fraction, e.g. "12.0" becomes "12", while "12.25" is returned
     * as is. Non-numeric text throws NumberFormatException. The int cast clamps large values, so
     * "3000000000" becomes "2147483647".
     */
    public static String isInteger(String value) {
        if (Float.valueOf(value) % 1 == 0) {
            int intValue = (int) Float.parseFloat(value);
            value = "" + intValue;
        }
        return value;
    }
    /**
     * Receives the freight entry the user picked; it is called once, just before the dialog
     * closes.
     */
    public interface PushUi {
        void onPushUi(GetDefaultFreightListByAreaIdBean.DataBean bean);
    }

}
