/*
 * Shows a bottom-anchored list of expense types and hands the one the user taps back to a
 * listener. The constructor stores the caller's list and builds the RecyclerView through initUI.
 * The adapter reports a tap through setTextName, which forwards the bean to the PushUi registered
 * with setPushUi and then closes the dialog. Pull-to-refresh has nothing to fetch, so it only ends
 * the refresh.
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
import net.miriria.wholesalermanager.adapter.product.FeiYongTypeAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class FeiYongTypeDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, FeiYongTypeAdapter.SetTextName{
    private GouwucheBean.DataBean.ProductListBean bean;
    protected ShaPreUtil shaPreUtil;
    private LinearLayout countview;
    private TextView selectView;
    private SwipeRefreshRecyclerView listView;
    private List<String> classBeanList = new ArrayList<String>();


    private FeiYongTypeAdapter deliveryAdapter;
    private int mClassId;
    private String mClassName;
    private float count;//商品数量
    private TextView allPriceView;
    private TextView allCountView;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shows and
     * shares that same list object.
     */
    private List<GetExpenseTypeListBean> list = new ArrayList<>();
    private boolean upProductFlag = false;
    private PushUi pushUi;

    public static boolean flag = true;
    public static List<Integer> idlist = new ArrayList<Integer>();

    /**
     * hight is passed as the second setOffset argument. FeiyongDialog passes two thirds of the
     * display height, for example 1280 on a 1920-pixel display. Touches outside the dialog are
     * ignored.
     */
    public FeiYongTypeDialog(Activity mActivity, float hight, List<GetExpenseTypeListBean> getFaFangClassBeen) {
        super(mActivity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(mActivity);
        float screenWidth = DisplayMetricsUtil.dpToPx(activity, 100);
        float dialogHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(1f, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        list = getFaFangClassBeen;

        initUI();
    }


    protected ProgressDialog progressDialog;


    public void initUI() {
        // 关联成员变量
        listView = dialog.findViewById(R.id.list_view_id);
        // 监听加载数据
        listView.setLoadDataCallback(this);
        // 给recyclerview填充数据，必须先new一个适配器
        deliveryAdapter = new FeiYongTypeAdapter(activity, list);
        // Registers this dialog as the tap callback; without it setTextName never runs and a
        // selection would not close the dialog.
        deliveryAdapter.setSetTextName(this);
        // 刷新数据
        deliveryAdapter.notifyDataSetChanged();

        // 声明一个线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        // 给ListView设置布局
        listView.setLayoutManager(layoutManager);

        listView.setAdapter(deliveryAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onPullDownData() {
        // No data is loaded here, so the refresh indicator is stopped at once instead of spinning.
        listView.onLoadComplete();//加载数据完成，修改ui信息
    }

    @Override
    public void onPullUpData() {

    }

    @Override
    public void setTextName(GetExpenseTypeListBean name) {
        // With no PushUi registered, a tap is ignored and the dialog stays open, so setPushUi must
        // be called before show.
        if (pushUi != null) {
            pushUi.onPushUi(name);
            close();
        }

    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    /**
     * Drops a zero fraction: "3.0" parses to 3.0f, and 3.0f % 1 == 0, so "3" is returned; "2.5" is
     * returned unchanged. Non-numeric text throws NumberFormatException. Whole values beyond int
     * range saturate, so "3000000000" becomes "2147483647".
     */
    public static String isInteger(String value) {
        Float floatValue = Float.valueOf(value);
        if (floatValue % 1 == 0) {//判断是否为整数
            int i = (int) Float.parseFloat(value);
            return i + "";
        } else {
            return value;
        }
    }


    public interface PushUi {
        public void onPushUi(GetExpenseTypeListBean name);
    }

}
