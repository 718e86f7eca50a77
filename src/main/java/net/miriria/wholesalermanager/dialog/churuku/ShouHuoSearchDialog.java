/*
 * Offers a fixed set of strings from the R.array.ghrk resource as a bottom list and returns the
 * string the user taps. initUI loads the array into list, attaches ShSearchClassAdapter with this
 * dialog as its callback, and sets up the RecyclerView. setTextName forwards the choice to the
 * PushUi from setPushUi and closes. Touches outside the dialog do not cancel it.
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
import net.miriria.wholesalermanager.adapter.product.ShSearchClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

/**
 * 入库天选
 */

public class ShouHuoSearchDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback,ShSearchClassAdapter.SetTextName{
    private GouwucheBean.DataBean.ProductListBean bean;
    protected ShaPreUtil shaPreUtil;
    private LinearLayout countview;
    private TextView selectView;
    private SwipeRefreshRecyclerView listView;
    private List<String> classBeanList = new ArrayList<String>();



    private ShSearchClassAdapter deliveryAdapter;
    private int mClassId;
    private String mClassName;
    private float count;//商品数量
    private TextView allPriceView;
    private TextView allCountView;
    /**
     * Filled only from the string-array resource in initUI, and the adapter is given this same
     * list.
     */
    private List<String> list = new ArrayList<>();
    private boolean upProductFlag = false;
    private PushUi pushUi;

    public static boolean flag = true;
    public static List<Integer> idlist = new ArrayList<Integer>();

    public ShouHuoSearchDialog(Activity mActivity, float hight) {
        super(mActivity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(mActivity);
        float screenWidth = DisplayMetricsUtil.dpToPx(activity, 100);
        float dialogHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(1f, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        initUI();
    }


    protected ProgressDialog progressDialog;


    public void initUI() {
        // Cleared first so that calling initUI again does not append the titles a second time.
        list.clear();
        // Copied entry by entry in resource order, which is the order the list shows.
        String[] titles = activity.getResources().getStringArray(R.array.ghrk);//存放下拉标题的数组
        for (int i = 0; i < titles.length; i++) {
            list.add(titles[i]);
        }
        // 关联成员变量
        listView = dialog.findViewById(R.id.list_view_id);

        // 监听加载数据
        listView.setLoadDataCallback(this);
        // 给recyclerview填充数据，必须先new一个适配器
        deliveryAdapter = new ShSearchClassAdapter(activity, list);
        // Links taps back to setTextName; without this call no selection is reported.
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
        // Nothing is loaded, so the pull-down indicator is stopped at once.
        listView.onLoadComplete();//加载数据完成，修改ui信息
    }

    @Override
    public void onPullUpData() {

    }

    @Override
    public void setTextName(String name) {
        // The choice is passed on and the dialog closed only when a PushUi is registered;
        // otherwise the tap has no effect.
        if (pushUi != null) {
            pushUi.onPushUi(name);
            close();
        }

    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    /**
     * "-7.0" gives -7.0f % 1 == 0 and returns "-7", while "0.25" is returned as is. Empty or
     * non-numeric text throws NumberFormatException.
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
        public void onPushUi(String name);
    }

}
