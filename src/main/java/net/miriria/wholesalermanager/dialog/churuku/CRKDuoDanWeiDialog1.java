/*
 * Shows the order lines passed in by the caller in a list at the bottom of the screen. The confirm
 * button hands that same list to a PushUi1 listener, but only when every line's shown count equals
 * its pcount; otherwise a tip dialog stays open over it. Pull-down and pull-up on the list only
 * end the loading indicator, because every row is supplied up front. The ProductClass1Adapter
 * callbacks check the entered quantity, and a positive update drops matching rows from the shared
 * list.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.DingdanScanAdapter;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.ProductBean;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.bean.result.product.GetCGCloudProductByIdBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class CRKDuoDanWeiDialog1 extends HtBaseDialog
        implements SwipeRefreshRecyclerView.LoadDataCallback, ProductClass1Adapter.updeatproduct {

    public static boolean flag = true;

    private TextView selectView, ok_tv_id;

    private DingdanScanAdapter classAdapter;

    private SwipeRefreshRecyclerView listView;

    /**
     * Replaced in the constructor by the caller's list. That one instance is shared by the
     * adapter, SetFlag and the PushUi1 callback, so edits made through any of them are seen by
     * all.
     */
    private List<ChuRuKuProductListBean.RowsBean> list = new ArrayList<>(); //存储
    private List<GouwucheBean.DataBean.ProductListBean> classBeanList;
    private PushUi1 pushUi;
    private int mId;
    private boolean upProductFlag = false;
    private EditText counts;
    private TextView price_id;
    private TextView name_id;
    private ImageView jian, add;
    private ChuRuKuProductListBean.RowsBean prodouctbean;
    private GetCGCloudProductByIdBean.CloudProductListBean prodouctbean1;
    protected ShaPreUtil shaPreUtil;

    /**
     * Stores the order and warehouse values, anchors the dialog to the bottom, and blocks
     * dismissal by an outside touch. The list must be assigned before initUI, since the adapter is
     * built from it.
     */
    public CRKDuoDanWeiDialog1(Activity activity, List<ChuRuKuProductListBean.RowsBean> class1list, String leixing,String cangkuid,String kehuaddrid,String orderNo,int ictype) {
        super(activity, R.layout.dialog_class_duodanwei1);
        progressDialog = new ProgressDialog(activity);
        this.targetWarehouseId = kehuaddrid;
        this.leixingid = leixing;
        this.orderNo = orderNo;
        this.cangkuid = cangkuid;
        this.ioType = ictype;
        float width = DisplayMetricsUtil.dpToPx(activity, 100);
        float height = DisplayMetricsUtil.dpToPx(activity, 50);
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        // The vertical offset is half the default display height; for example, a 1920 px tall
        // display gives 960.
        setOffset(0, d.getHeight() / 2.0F);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        list = class1list;
        initUI();
    }

    /**
     * 初始化界面
     */
    @Override
    public void initUI() {
        selectView = dialog.findViewById(R.id.select_tv_id);
        selectView.setOnClickListener(this);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);
        classBeanList = new ArrayList<>();

        listView = dialog.findViewById(R.id.list_view_id);
        listView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManage = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManage);
        classAdapter = new DingdanScanAdapter(activity, list);
        listView.setAdapter(classAdapter);

        // An empty list still opens the dialog; only a toast reports that the order has no such
        // product.
        if(list.size() == 0){
            ToastUtil.showShort("订单中未查询到该商品！");
        }
    }




    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.select_tv_id:
                close();
                break;

            case R.id.jia_id: //点击了 加号
                // Parses the text as a float, adds 1 and trims a whole result, so "2" becomes 3.0,
                // then "3", while "2.5" becomes "3.5". Text that is not a number throws
                // NumberFormatException.
                counts.setText(isInteger("" + (Float.valueOf(counts.getText().toString()) + 1)));
                counts.setSelection(isInteger("" + (Float.valueOf(counts.getText().toString()) + 1)).length());
                break;
            case R.id.jian_id: //点击了 减号
                // The decrement runs only while the value is above 1, so "1.5" can still drop to
                // "0.5". At 1 or below, only a toast is shown.
                if(Float.valueOf(counts.getText().toString()) > 1){
                    counts.setText(isInteger("" + (Float.valueOf(counts.getText().toString()) - 1)));
                    counts.setSelection(isInteger("" + (Float.valueOf(counts.getText().toString()) -1)).length());
                }else {
                    ToastUtil.showShort("请输入正确数量");
                }
                break;

            case R.id.ok_tv_id:  // 点击 确定按钮
                // Confirming with mismatched counts keeps the dialog open. Without a listener set,
                // a valid confirm just closes it.
                if(SetFlag()){
                    if (pushUi != null) {
                        pushUi.onPushUi1(list);

                    }
                    close();
                }else{
                    TipsDialog.showTipsDialogSingle(activity,"提示","输入数量有误，请核对后输入");
                }

                break;
        }
    }


    /**
     * 所有商品的显示数量是否都与其数量一致
     *
     * @return
     */
    public boolean SetFlag() {
        // Returns false at the first row whose showCount differs from its pcount. An empty list
        // yields true, so confirming it pushes an empty list.
        boolean flag = true;
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getShowCount() != list.get(i).getPcount()) {
                return false;
            }

        }
        return flag;


    }

    @Override
    public void onUpdeatProduct(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = true;
        if (count > 0) {
            this.count = count;
            this.bean = bean;
            ProductBean productBean = new ProductBean(); //添加商品
            productBean.setCount(count);
            productBean.setId(bean.getId());
            if(list.size() > 0) { //list 本地 数组
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.remove(i);
                        i--;
                    }

                }
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onUpdeatProduct1(GouwucheBean.DataBean.ProductListBean bean, float count) {
        upProductFlag = false;
        // The negated test also catches NaN, which a plain count <= 0 check would let through.
        if (!(count > 0)) {
            ToastUtil.showShort("请正确输入数量");
        }
    }

    @Override
    public void onDelete(GouwucheBean.DataBean.ProductListBean bean, float count) {
    }

    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
        listView.onLoadComplete();
    }



    public void setPushUi1(PushUi1 pushUi1) {
        this.pushUi = pushUi1;
    }

    /**
     * 整数值去掉小数部分，否则原样返回
     */
    public static String isInteger(String input) {
        if (Float.valueOf(input) % 1 == 0) {
            int b = (int) Float.parseFloat(input);
            return "" + b;
        }
        return input;
    }

    /**
     * Receives the dialog's own list object, not a copy, after a successful confirm.
     */
    public interface PushUi1 {

        void onPushUi1(List<ChuRuKuProductListBean.RowsBean> bean);
    }

    private LinearLayout countview;

    private List<MyListBean> listdw = new ArrayList<>();

    private GouwucheBean.DataBean.ProductListBean bean;

    private TextView showunitlisttext;


    private String mClassName;




    private float count;

    private int cartId = 0, unitid = 0;

    protected ProgressDialog progressDialog;
    /**
     * Together with orderNo, targetWarehouseId, cangkuid and ioType, this is set only in the
     * constructor.
     */
    private String leixingid;

    private TextView allCountView, allPriceView;

    private String orderNo;

    private String targetWarehouseId;//记录当前仓库id
    private String cangkuid;
    private int ioType;
}
