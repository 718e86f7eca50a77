/*
 * Lets the user pick one warehouse from a bottom list, with the current warehouse marked as
 * selected. The constructor stores the list and the current id. initUI then flags each bean
 * against that id before building the adapter, so the first binding already shows the mark. A tap
 * reaches setTextName through the adapter and is forwarded to the PushUi given to setPushUi, after
 * which the dialog closes. The close button or a touch outside also dismisses it.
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
import net.miriria.wholesalermanager.adapter.product.ShChangkuClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

/**
 * 入库天选
 */

public class ShouHuoChangKuDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback,ShChangkuClassAdapter.SetTextName{
    private GouwucheBean.DataBean.ProductListBean bean;
    protected ShaPreUtil shaPreUtil;
    private LinearLayout countview;
    private TextView selectView;
    private SwipeRefreshRecyclerView listView;
    private List<String> classBeanList = new ArrayList<String>();



    private ShChangkuClassAdapter deliveryAdapter;
    private int mClassId;
    private String mClassName;
    private float count;//商品数量
    private TextView allPriceView;
    private TextView allCountView;
    private List<GetProductIOCreateDtoBean.WarehouseListBean> list = new ArrayList<>();
    private boolean upProductFlag = false;
    private PushUi pushUi;
    private String cangkuid;

    public static boolean flag = true;
    public static List<Integer> idlist = new ArrayList<Integer>();

    /**
     * cangkuid is the value of the warehouse to mark as chosen. The beans in the given list are
     * edited in place, so the caller's objects keep the select flags afterwards.
     */
    public ShouHuoChangKuDialog(Activity mActivity, float hight,List<GetProductIOCreateDtoBean.WarehouseListBean> getFaFangClassBeen,String cangkuid) {
        super(mActivity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(mActivity);
        float screenWidth = DisplayMetricsUtil.dpToPx(activity, 100);
        float dialogHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(1f, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.list = getFaFangClassBeen;
        this.cangkuid = cangkuid;

        initUI();
    }


    protected ProgressDialog progressDialog;


    public void initUI() {
        // 关联成员变量
        listView = dialog.findViewById(R.id.list_view_id);

        // 监听加载数据
        listView.setLoadDataCallback(this);

        // Each bean whose getValue equals cangkuid gets 1 and every other bean gets 0, which
        // clears marks left from an earlier showing. If the value appears more than once, all
        // those beans are marked, and a null getValue throws before the adapter is built.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getValue().equals(cangkuid)){
                list.get(i).setSelect(1);
            }else {
                list.get(i).setSelect(0);
            }
        }
        // 给recyclerview填充数据，必须先new一个适配器
        deliveryAdapter = new ShChangkuClassAdapter(activity, list);
        deliveryAdapter.setSetTextName(this);
        // 刷新数据
        deliveryAdapter.notifyDataSetChanged();

        // 声明一个线性布局管理器
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        // 给ListView设置布局
        listView.setLayoutManager(layoutManager);

        listView.setAdapter(deliveryAdapter);
        // Wires the layout's close view to onClick, which handles only that id.
        dialog.findViewById(R.id.close).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.close){
            close();
        }

    }

    @Override
    public void onPullDownData() {
        // Nothing is fetched, so the refresh ends straight away.
        listView.onLoadComplete();//加载数据完成，修改ui信息
    }

    @Override
    public void onPullUpData() {

    }

    @Override
    public void setTextName(GetProductIOCreateDtoBean.WarehouseListBean name) {
        // With no PushUi set, the tap does nothing and the dialog stays open; otherwise the
        // listener runs before the dialog closes.
        if (pushUi != null) {
            pushUi.onPushUi(name);
            close();
        }

    }

    public void setPushUi(PushUi pushUi) {
        this.pushUi = pushUi;
    }

    /**
     * Trims a whole-number string: "5.0" becomes "5", and "4.75" is returned unchanged.
     * Non-numeric input throws NumberFormatException.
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
        public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean name);
    }

}
