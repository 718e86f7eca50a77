/*
 * Collects product filter choices in a bottom-anchored dialog and broadcasts them on RxBus when
 * confirmed. bindData seeds the five filter values and the class, fills five option grids from
 * paired string arrays, and starts a request for the class list. Taps in any grid come back
 * through onBillStatus3, which writes the chosen value into the field named by the bean's flag.
 * The class row opens ClassDialog2 with the fetched list, and its choice returns through
 * onClassSelectFinish. The confirm button posts every current field in one EventBean, while reset
 * restores the defaults without closing the dialog.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.InvoiceGridAdapter3;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetShopBehalfProductClassBean;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

/**
 * Serves as the callback for all five grid adapters and for ClassDialog2, so both selection paths
 * end in this object's fields.
 */
public class ProductFilterDialog extends HtBaseDialog implements InvoiceGridAdapter3.BillStatusCallback3, ClassDialog2.ClassDialogCallback {

    private ImageView close_iv_id;
    private TextView ok_tv_id;
    private ProductFilterCallback productFilterCallback;

    /**
     * Each list backs one GridView through its adapter; all start empty in initUI and are filled
     * only by bindData.
     */
    private List<KeyValueBean> filter_sjzt, filter_product_scby, filter_product_scsm;
    private List<KeyValueBean> filter_product_sptp, filter_product_hdbq;
    /**
     * Adapter to grid mapping: adapter3 is sjzt, adapter1 is scby, adapter2 is scsm, adapter4 is
     * sptp and adapter5 is hdbq, which matters when changing reset() or initUI.
     */
    private InvoiceGridAdapter3 adapter1, adapter2, adapter3, adapter4, adapter5;

    private TextView fenlei;
    /**
     * Starts empty and is replaced by the server result in classListBeanCallback, so the class
     * dialog gets an empty list if it is opened before that response arrives.
     */
    private List<GetShopBehalfProductClassBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * 0 and an empty name are what reset() restores, and they are sent unchanged if no class is
     * picked.
     */
    private int mClassId = 0;
    private String mClassName = "";

    /**
     * Current selected value for each grid; "-1" is both the initial value and what reset() writes
     * back, and bindData overwrites all five with the caller's values.
     */
    private String sjzt = "-1";
    private String scby = "-1";
    private String scsm = "-1";
    private String sptp = "-1";
    private String hdbq = "-1";
    /**
     * Stored by bindData and read only by getClassList, so the class request must start after it
     * is set, as bindData does.
     */
    private Map<String, String> header; // 请求头

    public ProductFilterDialog(Activity activity) {
        super(activity, R.layout.dialog_product_filter);
        float left = DisplayMetricsUtil.dpToPx(activity, 48);

        // 72dp converted to pixels becomes the vertical offset, with the dialog pinned to the
        // bottom.
        float heigh = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0, heigh);
        setGravity(Gravity.BOTTOM);
        // initUI runs inside the constructor, so every view and adapter exists before a caller can
        // invoke bindData.
        initUI();
    }

    @Override
    public void initUI() {
        close_iv_id = dialog.findViewById(R.id.close_iv_id);
        close_iv_id.setOnClickListener(this);
        ok_tv_id = dialog.findViewById(R.id.ok_tv_id);
        ok_tv_id.setOnClickListener(this);

        fenlei = dialog.findViewById(R.id.fenlei);
        fenlei.setOnClickListener(this);
        TextView reset_tv_id = dialog.findViewById(R.id.reset_tv_id);
        reset_tv_id.setOnClickListener(this);
        GridView product_sjzt = dialog.findViewById(R.id.product_sjzt);//上架状态

        filter_sjzt = new ArrayList<KeyValueBean>();
        adapter3 = new InvoiceGridAdapter3(activity, filter_sjzt);
        // Registering this dialog routes every tap in this grid to onBillStatus3.
        adapter3.setBillStatusCallback3(this);
        product_sjzt.setAdapter(adapter3);

        GridView product_scby = dialog.findViewById(R.id.product_scby);//商品筛选

        filter_product_scby = new ArrayList<KeyValueBean>();
        adapter1 = new InvoiceGridAdapter3(activity, filter_product_scby);
        adapter1.setBillStatusCallback3(this);
        product_scby.setAdapter(adapter1);

        // The view id spells sjsm while the list and field use scsm; this grid feeds the scsm
        // value.
        GridView product_sjsm = dialog.findViewById(R.id.product_sjsm);

        filter_product_scsm = new ArrayList<KeyValueBean>();
        adapter2 = new InvoiceGridAdapter3(activity, filter_product_scsm);
        adapter2.setBillStatusCallback3(this);
        product_sjsm.setAdapter(adapter2);


        GridView product_sptp = dialog.findViewById(R.id.product_sptp);

        filter_product_sptp = new ArrayList<KeyValueBean>();
        adapter4 = new InvoiceGridAdapter3(activity, filter_product_sptp);
        adapter4.setBillStatusCallback3(this);
        product_sptp.setAdapter(adapter4);
        GridView product_hdbq = dialog.findViewById(R.id.product_hdbq);//商品活动标签
        //商品标签
        filter_product_hdbq = new ArrayList<KeyValueBean>();
        adapter5 = new InvoiceGridAdapter3(activity, filter_product_hdbq);
        adapter5.setBillStatusCallback3(this);
        product_hdbq.setAdapter(adapter5);
    }

    /**
     * Builds one EventBean with type 6 and tag "筛选" that carries all five values plus the class id
     * and name, and posts it to the default RxBus for any subscriber.
     */
    public void sendEvent() {
        EventBean eventBean = new EventBean(6, "筛选");
        eventBean.setSjzt(sjzt);
        eventBean.setScby(scby);
        eventBean.setScsm(scsm);
        eventBean.setSptp(sptp);
        eventBean.setHdbq(hdbq);
        eventBean.setmClassName(mClassName);
        eventBean.setmClassId(mClassId);

        RxBus.getDefault().post(eventBean);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv_id:
                close();
                break;
            case R.id.ok_tv_id:
                sendEvent(); //筛选确定按钮，发送消息筛选，根据条件筛选。发消息回去
                close();
                break;
            case R.id.reset_tv_id:    //重置按钮
                reset();
                break;
            case R.id.fenlei:
                // A new ClassDialog2 is built on each tap and seeded with the current list and
                // selection, so it reflects the last class pick or reset.
                ClassDialog2 classDialog = new ClassDialog2(activity);
                classDialog.setClassDialogCallback(this);
                classDialog.setClassList(dataBeanList);
                classDialog.setSelectClass(mClassId, mClassName);
                classDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears each grid's check state through its adapter and restores the field defaults; the
     * dialog stays open, and nothing is sent until the user confirms.
     */
    private void reset() {
        adapter1.reset();
        adapter2.reset();
        adapter3.reset();
        adapter4.reset();
        adapter5.reset();
        sjzt = "-1";
        scby = "-1";
        scsm = "-1";
        sptp = "-1";
        hdbq = "-1";
        // The label shows "未选择" while mClassName becomes empty, so the label and the field differ
        // after a reset.
        fenlei.setText("未选择");
        mClassId = 0;
        mClassName = "";

    }


    /**
     * 传入初始的筛选条件
     *
     * @param _sjzt
     * @param _scby
     * @param _scsm
     * @param _sptp
     * @param _hdbq
     */
    public void bindData(@HeaderMap Map<String, String> header, String _sjzt, String _scby, String _scsm, String _sptp, String _hdbq, String mClassName, int mClassId) {
        // The fields take the caller's values before the grids are built, so the checked flags set
        // below agree with what sendEvent would post.
        sjzt = _sjzt;
        scby = _scby;
        scsm = _scsm;
        sptp = _sptp;
        hdbq = _hdbq;
        this.mClassName = mClassName;
        this.mClassId = mClassId;
        this.header = header;

        fenlei.setText(mClassName);
        // 上架状态
        String[] sjztlist = activity.getResources().getStringArray(R.array.product_title_filter);
        String[] sjztlist1 = activity.getResources().getStringArray(R.array.product_title_filter_1);
        for (int i = 0; i < sjztlist.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sjztlist[i]);
            bean.setValue(sjztlist1[i]);
            bean.setFlag("sjzt");
            // Matching ignores case and a null filter value matches nothing; for example, if _sjzt
            // equals the second entry of product_title_filter_1, the second bean starts checked,
            // and if nothing matches, no bean starts checked.
            if (sjztlist1[i].equalsIgnoreCase(_sjzt)) {
                bean.setCheck(true);
            }
            filter_sjzt.add(bean);
        }
        // 商品筛选
        String[] scbylist = activity.getResources().getStringArray(R.array.filter_sure);
        String[] scbylist1 = activity.getResources().getStringArray(R.array.filter_sure_1);
        for (int i = 0; i < scbylist.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(scbylist[i]);
            bean.setValue(scbylist1[i]);
            bean.setFlag("scby");
            if (scbylist1[i].equalsIgnoreCase(_scby)) {
                bean.setCheck(true);
            }
            filter_product_scby.add(bean);
        }
        String[] scsmlist = activity.getResources().getStringArray(R.array.filter_sure);
        String[] scsmlist1 = activity.getResources().getStringArray(R.array.filter_sure_2);
        for (int i = 0; i < scsmlist.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(scsmlist[i]);
            bean.setValue(scsmlist1[i]);
            bean.setFlag("scsm");
            if (scsmlist1[i].equalsIgnoreCase(_scsm)) {
                bean.setCheck(true);
            }
            filter_product_scsm.add(bean);
        }
        // 商品类型
        String[] sptplist = activity.getResources().getStringArray(R.array.product_e_filter);
        String[] sptplist1 = activity.getResources().getStringArray(R.array.product_e_filter_1);
        for (int i = 0; i < sptplist.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(sptplist[i]);
            bean.setValue(sptplist1[i]);
            bean.setFlag("sptp");
            if (sptplist1[i].equalsIgnoreCase(_sptp)) {
                bean.setCheck(true);
            }
            filter_product_sptp.add(bean);
        }

        // Activity tags take labels from biaoqian1 and values from biaoqian_1, flagged "hdbq".
        String[] biaoqian1 = activity.getResources().getStringArray(R.array.biaoqian1);
        String[] biaoqian2 = activity.getResources().getStringArray(R.array.biaoqian_1);
        for (int i = 0; i < biaoqian1.length; i++) {
            KeyValueBean bean = new KeyValueBean();
            bean.setKey(biaoqian1[i]);
            bean.setValue(biaoqian2[i]);
            bean.setFlag("hdbq");
            if (biaoqian2[i].equalsIgnoreCase(_hdbq)) {
                bean.setCheck(true);
            }
            filter_product_hdbq.add(bean);
        }
        // Called last because the request needs the header stored above.
        getClassList();//获取分类列表

    }


    @Override
    public void onBillStatus3(KeyValueBean bean) {
        String flag = bean.getFlag();
        // The flag set in bindData picks which field receives the value; a flag outside the five
        // cases changes nothing.
        switch (flag) {
            case "sjzt":
                sjzt = bean.getValue();
                break;
            case "scby":
                scby = bean.getValue();
                break;
            case "scsm":
                scsm = bean.getValue();
                break;
            case "sptp":
                sptp = bean.getValue();
                break;
            case "hdbq":
                hdbq = bean.getValue();
                break;
        }
    }


    @Override
    public void onClassSelectFinish(int classId, String className) {
        // The label and both class fields change together, so a later sendEvent or a reopened
        // ClassDialog2 sees this class.
        fenlei.setText(className);
        mClassId = classId;
        mClassName = className;

    }


    public interface ProductFilterCallback {
        /**
         * 筛选按钮的回调
         *
         * @param sjzt      上架状态
         * @param scby      商品筛选
         * @param scsm
         * @param sptp      商品类型
         * @param hdbq      活动状态
         * @param className 分类名
         * @param classId   分类id
         */
        void onProductFilter(String sjzt, String scby, String scsm,
                             String sptp, String hdbq, String className, int classId);
    }

    /**
     * 设置筛选的回调
     *
     * @param productFilterCallback
     */
    public void setFilterCallback(ProductFilterCallback productFilterCallback) {
        this.productFilterCallback = productFilterCallback;
    }

    /**
     * 获取分类列表
     */

    private void getClassList() {
        // The request runs asynchronously, so its result reaches classListBeanCallback after
        // bindData has returned.
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetShopBehalfProductClassBean> classListBeanCall = serverApi.GetShopBehalfProductClass(header);
        classListBeanCall.enqueue(classListBeanCallback);
    }


    Callback<GetShopBehalfProductClassBean> classListBeanCallback = new Callback<GetShopBehalfProductClassBean>() {

        @Override
        public void onResponse(Call<GetShopBehalfProductClassBean> call, Response<GetShopBehalfProductClassBean> response) {
            GetShopBehalfProductClassBean bean = response.body();
            // A null body, as Retrofit gives for an unsuccessful HTTP response, leaves the
            // previous list in place.
            if (bean == null) {
                return;
            }
            dataBeanList = bean.getData();
            // Stepping i back after a removal keeps adjacent matches from being skipped; for
            // example, with [A, 未分类, 未分类, B], removing at i=1 shifts the second match to index 1,
            // i drops to 0, the loop brings it back to 1, and the result is [A, B].
            for (int i = 0; i < dataBeanList.size(); i++) {
                if (dataBeanList.get(i).getName().equals("未分类")) {
                    dataBeanList.remove(i);
                    i--;
                }
            }

        }


        @Override
        public void onFailure(Call<GetShopBehalfProductClassBean> call, Throwable t) {
            // Calls closeProgressDialog and shows a short toast; dataBeanList keeps its earlier
            // contents.
            closeProgressDialog();
            ToastUtil.showShort("网络加载失败");
        }
    };
}
