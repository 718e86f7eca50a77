/*
 * Runs the stock transfer tab (IO type 3, operate type 0). The user picks a source and a target
 * warehouse, builds a cart of products on the server, edits quantities, and then saves the cart as
 * a draft or submits it as a transfer order. Lifecycle hooks and warehouse pickers lead to
 * getCartList, whose callback rebuilds the RecyclerView adapter and then asks for the cart total
 * through getCartCounts. Quantity edits are either sent at once or queued in list and sent when
 * the soft keyboard hides. A draft opened elsewhere is read from the static ChuRuKuActivity.beans,
 * and a non-empty orderNo locks both warehouse pickers.
 */
package net.miriria.wholesalermanager.fragment.churuku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.CRKProductActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuActivity;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuXiangqingActivity;
import net.miriria.wholesalermanager.adapter.product.ChuRuKuRecyclerAdapter;
import net.miriria.wholesalermanager.adapter.product.ChuRuKuRecyclerAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.PostAddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.PostSaveCart;
import net.miriria.wholesalermanager.bean.result.AddToBehalfOrderBean;
import net.miriria.wholesalermanager.bean.result.CartCount;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.SaveCartBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.ChangKuPopupDialog;
import net.miriria.wholesalermanager.dialog.churuku.LeiXingPopupDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoChangKuDialog;
import net.miriria.wholesalermanager.dialog.product.ChuRuKuDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receives callbacks from the cart adapter, the item dialog and the warehouse and type pickers.
 * The picker results store an id and reload the cart, except the two-argument onChangKu, which is
 * empty.
 */
public class FragmentDiaoBo extends BaseUIFragment implements ChuRuKuRecyclerAdapter1.dialogShow, ChuRuKuRecyclerAdapter1.DelProduct, ChuRuKuDialog.Beizhu, ChangKuPopupDialog.ChangKuCallback, LeiXingPopupDialog.LeixingCallback, ShouHuoChangKuDialog.PushUi {
    private View mRootView;

    private ListViewForScrollView mProduct_lv_id;
    private RecyclerView recyclerView;
    private ChuRuKuRecyclerAdapter1 adapter1;
    private ChuRuKuRecyclerAdapter adapter;
    /**
     * Cart rows shown by adapter1. getCartList replaces it with an empty list when it starts, and
     * the server list replaces that when the answer arrives, so its size is what the save and
     * submit checks see.
     */
    private List<CartListBean> beanList = new ArrayList<>();
    /**
     * Typed quantity edits not yet sent. change1 fills it, keyBoardHide removes repeated ids and
     * sends it, and it is reset each time a cart list arrives.
     */
    private List<CartListBean> list = new ArrayList<>();

    private TextView cangkutext;//仓库控件
    private TextView fill_in_tv_id;//调入仓库控件
    private static List<MakeOrderBean.DataBean.LsProductBean> mScanlist = new ArrayList<>();
    public static boolean flag = true;
    private TextView no_proudect;
    private RelativeLayout productlist;
    private TextView cun_cao_gao;
    private TextView tijiao;
    private ImageView scan_btn;
    /**
     * Source warehouse id as text; empty means none chosen. Because it is static, one value is
     * shared by all instances of this class and outlives a destroyed view.
     */
    public static String cangkuid = "";
    /**
     * Target warehouse id as text, empty until picked. Every action button refuses to go on while
     * it is empty or equal to cangkuid.
     */
    private String leixingid = "";
    private double countPru;
    /**
     * Order number from the create-DTO answer, shown in order_numtxt. Save and submit read the
     * number back from that text view, not from this field.
     */
    private String OrderNumber;//订单编号
    private List<GetProductIOCreateDtoBean.WarehouseListBean> WarehouseList = new ArrayList<>();
    private List<GetProductIOCreateDtoBean.OperateTypeListBean> OperateTypeList = new ArrayList<>();
    private TextView alltext;
    /**
     * Set by change1 and cleared by change and by the keyboard flush. Queued edits are sent on
     * keyboard hide only while it is set.
     */
    private boolean upProductFlag = false;
    /**
     * Number of the draft being edited, or empty for a new transfer. It is sent with every cart
     * call and, when non-empty, makes both warehouse pickers unclickable.
     */
    private String orderNo = "";
    private TextView order_numtxt;
    /**
     * Guards the reload in onHiddenChanged; onDestroyView clears it.
     */
    private boolean isView;
    private boolean isLoad;
    private ImageView sdaddd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diaobo, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before bindData, because bindData writes into the text views that initUI
        // looks up.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // Views are found through the activity rather than through the fragment's inflated view,
        // so these ids must be unique in the whole activity hierarchy.
        mProduct_lv_id = getActivity().findViewById(R.id.product_lv_idd);
        sdaddd = getActivity().findViewById(R.id.sdaddd);
        sdaddd.setOnClickListener(this);
        no_proudect = getActivity().findViewById(R.id.no_proudectd);
        alltext = getActivity().findViewById(R.id.alltexdb);
        cun_cao_gao = getActivity().findViewById(R.id.cun_cao_gaod);
        cun_cao_gao.setOnClickListener(this);
        tijiao = getActivity().findViewById(R.id.tijiaod);
        tijiao.setOnClickListener(this);
        productlist = getActivity().findViewById(R.id.productlistd);
        productlist.setOnClickListener(this);
        //调出仓库
        cangkutext = getActivity().findViewById(R.id.cangkutextd);
        cangkutext.setOnClickListener(this);
        order_numtxt = getActivity().findViewById(R.id.order_numtxtd);
        //调入仓库
        fill_in_tv_id = getActivity().findViewById(R.id.fill_in_tv_idd);
        fill_in_tv_id.setOnClickListener(this);
        scan_btn = getActivity().findViewById(R.id.scan_btnd);
        scan_btn.setOnClickListener(this);
        mRootView = getActivity().findViewById(R.id.layout_rootd);
        // On first creation beanList is still the empty initial list, so the empty-cart marker
        // starts visible until a cart list arrives.
        if (beanList.size() <= 0) {
            no_proudect.setVisibility(View.VISIBLE);
        } else {
            no_proudect.setVisibility(View.GONE);
        }
        recyclerView = getActivity().findViewById(R.id.recycler_view2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hiding the keyboard ends a quantity edit, so this listener is the point where queued
        // changes are sent.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // This writes the flag of FragmentChuKu, not this class's own static flag.
                FragmentChuKu.flag = true;
            }


            @Override
            public void keyBoardHide(int height) {
                FragmentChuKu.flag = false;
                int x, y;
                // drop duplicate entries with the same cart id
                for (x = 0; x < list.size(); x++) {
                    // Walking y downwards keeps indexes below y valid after each remove, so the
                    // first entry for each id survives; for example ids [7, 9, 7] become [7, 9].
                    for (y = list.size() - 1; y > x; y--) {
                        if (list.get(x).getId() == (list.get(y).getId())) {
                            list.remove(y);
                        }
                    }
                }
                if (upProductFlag) {
                    // Each queued bean carries the difference set in change1 as its count, so
                    // addPrdduct sends new minus current quantity, not the new total.
                    for (int i = 0; i < list.size(); i++) {
                        addPrdduct(list.get(i), list.get(i).getCount());
                    }
                    // Only the pending edits are cleared here; the cart list itself is untouched.
                    list.clear();
                    upProductFlag = false;
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Save, submit, product and scan run the same checks in this order: both warehouses
        // chosen, then warehouses different, then, for save and submit only, at least one cart
        // row.
        switch (v.getId()) {
            case R.id.cun_cao_gaod://存草稿
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    if (cangkuid.equals(leixingid)) {
                        ToastUtil.showShort("调入仓库与调出仓库相同");
                    } else {
                        if (beanList.size() > 0) {
                            addToBehalfOrder();
                        } else {
                            ToastUtil.showShort("请选择商品");
                        }
                    }
                }
                break;
            case R.id.tijiaod://提交
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    if (cangkuid.equals(leixingid)) {
                        ToastUtil.showShort("调入仓库与调出仓库相同");
                    } else {
                        if (beanList.size() > 0) {
                            TiJiao();
                        } else {
                            ToastUtil.showShort("请选择商品");
                        }
                    }
                }
                break;
            case R.id.productlistd://商品
            case R.id.sdaddd://商品
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    if (cangkuid.equals(leixingid)) {
                        ToastUtil.showShort("调入仓库与调出仓库相同");
                    } else {
                        // The product picker gets ioType as an int and the target id parsed with
                        // Integer.valueOf, so leixingid must be a decimal integer string here. The
                        // scanner below gets both values as strings instead.
                        Bundle bundle = new Bundle();
                        bundle.putString("ckid", cangkuid);
                        bundle.putString("lxid", "0");
                        bundle.putString("orderNo", orderNo);
                        bundle.putInt("ioType", 3);
                        bundle.putInt("targetWarehouseId", Integer.valueOf(leixingid));
                        bundle.putString("ckname", cangkutext.getText().toString());
                        IntentUtil.startActivityByData(getActivity(), CRKProductActivity.class, bundle);

                    }
                }
                break;
            case R.id.cangkutextd:
                // ckflag tells onPushUi which warehouse the shared dialog result belongs to: 1 for
                // source, 2 for target.
                ckflag = 1;
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                float hight = display.getHeight();
                // The dialog height is two thirds of the screen height; for example 1920 px gives
                // 1920 - 640 = 1280. The current source id is passed as the preselection.
                ShouHuoChangKuDialog shouHuoChangKuDialog = new ShouHuoChangKuDialog(getActivity(), hight - hight / 3, WarehouseList, cangkuid);
                shouHuoChangKuDialog.setPushUi(this);
                shouHuoChangKuDialog.show();
                break;
            case R.id.fill_in_tv_idd:
                ckflag = 2;
                Display display1 = getActivity().getWindowManager().getDefaultDisplay();
                float hight1 = display1.getHeight();
                // Same dialog as the source picker, also given cangkuid; only ckflag differs.
                ShouHuoChangKuDialog shouHuoChangKuDialog1 = new ShouHuoChangKuDialog(getActivity(), hight1 - hight1 / 3, WarehouseList, cangkuid);
                shouHuoChangKuDialog1.setPushUi(this);
                shouHuoChangKuDialog1.show();
                break;
            case R.id.scan_btnd:
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    if (cangkuid.equals(leixingid)) {
                        ToastUtil.showShort("调入仓库与调出仓库相同");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("ckid", cangkuid);
                        bundle.putString("targetWarehouseId", leixingid + "");
                        bundle.putString("lxid", "0");
                        bundle.putString("ioType", "3");
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("ckname", cangkutext.getText().toString());
                        bundle.putInt("ckflag", 1001);
                        IntentUtil.startActivityByData(getActivity(), CaptureActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible while isView is set.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
        }

        // A draft of IO type 3 fills both warehouses and the order number before the cart is
        // fetched. A draft of another type leaves the fields as they are. With no draft, orderNo
        // is reset and fresh defaults are requested.
        if (ChuRuKuActivity.beans != null) {
            if (ChuRuKuActivity.beans.getIOType() == 3) {
                cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = ChuRuKuActivity.beans.getTargetWarehouseId() + "";
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getTargetWarehouseName());
                orderNo = ChuRuKuActivity.beans.getOrderNo();
                order_numtxt.setText(orderNo);
                getCartList();
            }
        } else {
            orderNo = "";
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
            getCartCount();
            getProductIOCreateDto();
        }
        // Editing an existing order fixes both warehouses: the pickers stay disabled while orderNo
        // is non-empty.
        if (!orderNo.equals("")) {
            cangkutext.setClickable(false);
            fill_in_tv_id.setClickable(false);
        } else {
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A transfer draft picked in the draft list opens here, as on the other tabs.
        if (ChuRuKuActivity.beans != null && ChuRuKuActivity.beans.getIOType() == 3) {
            cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
            cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
            leixingid = ChuRuKuActivity.beans.getTargetWarehouseId() + "";
            fill_in_tv_id.setText(ChuRuKuActivity.beans.getTargetWarehouseName());
            orderNo = ChuRuKuActivity.beans.getOrderNo();
            order_numtxt.setText(orderNo);
        }
        // The cart is fetched on every resume, so the list shows cart changes made while the
        // fragment was paused.
        getCartList();
        // A new transfer also needs the warehouse list and an order number. Callback1 stores them
        // without touching the chosen warehouses and then reloads the cart again.
        if (orderNo.equals("")) {
            getProductIOCreateDto1();
        }
        if (!orderNo.equals("")) {
            cangkutext.setClickable(false);
            fill_in_tv_id.setClickable(false);
        } else {
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
        }
    }

    @Override
    public void bindData() {

        super.bindData();
        // With no draft, orderNo becomes empty here, so the create-DTO request is sent both in
        // this branch and by the check below.
        if (ChuRuKuActivity.beans != null) {
            if (ChuRuKuActivity.beans.getIOType() == 3) {
                cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = ChuRuKuActivity.beans.getTargetWarehouseId() + "";
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getTargetWarehouseName());
                orderNo = ChuRuKuActivity.beans.getOrderNo();
                order_numtxt.setText(orderNo);
                getCartList();

            }
        } else {
            orderNo = "";
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
            getCartCount();
            getProductIOCreateDto();
        }
        if (orderNo.equals("")) {
            getProductIOCreateDto();
        }
        // These two requests run whichever branch was taken, using cangkuid and leixingid as they
        // stand at this moment.
        getCartList();
        getCartCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isView = false;
        isLoad = false;
        // The pickers are unlocked so a recreated view starts open; onResume and bindData lock
        // them again if orderNo is still set.
        cangkutext.setClickable(true);
        fill_in_tv_id.setClickable(true);
    }

    @Override
    public void showDialog(CartListBean i) {
        // Opens the per-item dialog; its remark callback comes back to beizhu, which is empty
        // here.
        ChuRuKuDialog chuRuKuDialog = new ChuRuKuDialog(getActivity(), i);
        chuRuKuDialog.setBeizhu(this);
        chuRuKuDialog.show();
    }

    @Override
    public void pushUi() {
        // Refresh request from the warehouse dialog; it only reloads the cart.
        getCartList();

    }


    public static void add() {

    }

    //新建中需提交的参数
    public void getProductIOCreateDto() {
        // Requests what a new transfer needs: the warehouse list, operate types and a new order
        // number. getProductIOCreateDtoBeanCallback handles the answer and may also reset the
        // warehouse choice.
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 3);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    //新建中需提交的参数
    public void getProductIOCreateDto1() {
        // Same request as getProductIOCreateDto, but answered by callback1, which keeps the chosen
        // warehouses.
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 3);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback1);
    }

    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {


        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();

            GetProductIOCreateDtoBean bean = response.body();
            // An empty body shows the server error dialog and leaves the lists and the order
            // number unchanged.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            WarehouseList = bean.getWarehouseList();
            OperateTypeList = bean.getOperateTypeList();
            OrderNumber = bean.getOrderNumber();
            order_numtxt.setText(OrderNumber);
            // Defaults are applied only when the cart is empty. getCartList replaces beanList with
            // an empty list when it starts, so while a cart request is pending this check also
            // sees zero rows. The first warehouse then becomes the source, and the target is
            // cleared so it must be picked again.
            if (beanList.size() <= 0) {
                if (WarehouseList.size() > 0) {
                    cangkutext.setText(bean.getWarehouseList().get(0).getText());
                    cangkuid = bean.getWarehouseList().get(0).getValue();
                    fill_in_tv_id.setText("请选择");
                    leixingid = "";
                } else {
                    ToastUtil.showShort("未查询到仓库");
                }
            }

        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback1 = new Callback<GetProductIOCreateDtoBean>() {


        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();

            GetProductIOCreateDtoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            WarehouseList = bean.getWarehouseList();
            OperateTypeList = bean.getOperateTypeList();
            OrderNumber = bean.getOrderNumber();
            order_numtxt.setText(OrderNumber);
            // Reloads the cart once the lists are stored; the chosen warehouses stay as they were.
            getCartList();
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    //调出仓库 和 调入仓库

    @Override
    public void onChangKu(String name, String position) {

    }

    @Override
    public void onChangKu(String name, String position, int flag) {
        // Flag 0 sets the source warehouse and flag 1 the target; any other flag changes nothing.
        // Either case reloads the cart for the new pair.
        switch (flag) {
            case 0://调出仓库
                cangkutext.setText(name);
                cangkuid = position;
                getCartList();

                break;
            case 1://调入仓库
                fill_in_tv_id.setText(name);
                leixingid = position;
                getCartList();

                break;
        }
    }

    @Override
    public void onLeixing(String name, String position) {
        // The type picker result is stored as the target warehouse.
        fill_in_tv_id.setText(name);
        leixingid = position;
        getCartList();
    }

    public void setData() {
    }

    /** The latest cart request; only its answer fills the list. */
    private Call<List<CartListBean>> lastCartCall;

    public void getCartList() {
        // The cart is keyed by IO type, both warehouse ids, the order number and operate type 0,
        // so changing any of them shows a different cart.
        progressDialog.show();
        // Clearing beanList first means the save and submit buttons see an empty cart until the
        // answer arrives.
        beanList = new ArrayList<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 3);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", leixingid);
        param.put("orderNo", orderNo);
        param.put("operateType", 0);
        Call<List<CartListBean>> GetCartListBeanCall = serverApi.GetCartListCall(getHeader(), param);
        // Keeping the call lets the callback tell the newest request apart, since requests can
        // finish out of order.
        lastCartCall = GetCartListBeanCall;
        GetCartListBeanCall.enqueue(cartListBeanCallback);
    }

    Callback<List<CartListBean>> cartListBeanCallback = new Callback<List<CartListBean>>() {


        @Override
        public void onResponse(Call<List<CartListBean>> call, Response<List<CartListBean>> response) {
            // The progress dialog is closed before the staleness check, so a dropped answer still
            // closes it.
            progressDialog.close();
            // An answer to a request that a newer one replaced (an earlier warehouse) is dropped.
            if (getActivity() == null || call != lastCartCall) {
                return;
            }

            // An empty body shows the empty marker but keeps the old adapter, while beanList stays
            // the empty list set by getCartList.
            if (response.body() == null) {
                no_proudect.setVisibility(View.VISIBLE);
            } else {
                beanList = response.body();
                if (beanList.size() > 0) {
                    no_proudect.setVisibility(View.GONE);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                }
                // Pending edits are kept in their own list, separate from the adapter's data.
                list = new ArrayList<>();

                // A new adapter is built for each answer rather than updating the old one; it
                // reports deletes and item dialogs back to this fragment.
                adapter1 = new ChuRuKuRecyclerAdapter1(getActivity(), beanList);
                adapter1.setDelProduct(FragmentDiaoBo.this);
                adapter1.setDialogShow(FragmentDiaoBo.this);
                recyclerView.setAdapter(adapter1);
                // The cart total is refreshed after every answer that has a body, using the
                // warehouses current at that moment.
                getCartCounts();
            }
        }

        @Override
        public void onFailure(Call<List<CartListBean>> call, Throwable t) {
            progressDialog.close();
        }
    };

    @Override
    public void del(CartListBean bean1) {
        delProduct(bean1);
    }

    public void delProduct(CartListBean bean1) {

        // Removal needs only the cart row id, sent as JSON with the bean's other fields left
        // unset.
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setCartId(bean1.getId() + "");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // The shared retrofit field is replaced with an instance from RetrofitUtil before each
        // write call.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> GetRemoveCartCall = serverApi.GetRemoveCartCall(getHeader(), requestBody);
        GetRemoveCartCall.enqueue(getRemoveCartCallBack);
    }

    Callback<AddToBehalfOrderBean> getRemoveCartCallBack = new Callback<AddToBehalfOrderBean>() {


        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // On success both the list and the total are reloaded, and the list callback asks for
            // the total once more.
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort("删除成功");
                getCartList();
                getCartCounts();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("删除失败");
        }
    };

    @Override
    public void change(CartListBean bean, float count, int position) {
        // Sends at once. upProductFlag is cleared so a later keyboard hide does not resend queued
        // edits. The value sent is the difference from the current quantity; for example 5 typed
        // over 3 sends 2.0.
        upProductFlag = false;
        float couns = count - bean.getUnitQuantity();
        addPrdduct(bean, couns);

    }

    @Override
    public void change1(CartListBean bean, double count, int position) {
        // Queues instead of sending: the difference goes into the bean's count, and the bean waits
        // in list until keyBoardHide sends it. For 5 typed over 3 the count becomes 2.0. A typed
        // count of zero or less only shows a toast and queues nothing.
        upProductFlag = true;
        countPru = count - bean.getUnitQuantity();
        if (count > 0) {
            bean.setCount(count - bean.getUnitQuantity());
            // The bean can be added to list more than once by this loop; keyBoardHide removes
            // repeats by id before sending.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {
                        list.remove(i);
                        list.add(bean);
                    } else {
                        list.add(bean);
                    }
                }
            } else {
                list.add(bean);
            }
        } else {
            ToastUtil.showShort("请正确输入数量");
        }


    }

    @Override
    public void beizhu(CartListBean bean) {

    }

    //减数量加数量
    public void addPrdduct(CartListBean bean, double count) {
        // Builds the save-cart request for one row. UnitQuantity carries the count passed in,
        // which both callers compute as new minus current quantity. The source warehouse comes
        // from the row itself, and the target from the current leixingid.
        PostSaveCart bea = new PostSaveCart();
        bea.setCartId(bean.getId() + "");
        bea.setProductStyleId(bean.getProductStyleId() + "");
        bea.setUnitQuantity(count + "");
        bea.setUnitId(bean.getUnitId() + "");
        bea.setWarehouseId(bean.getSourceWarehouseId() + "");
        bea.setTargetWarehouseId(leixingid);
        bea.setIoType("3");
        bea.setOperateType("0");
        bea.setOrderNo(orderNo);

        Gson gson = new Gson();
        String data = gson.toJson(bea);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveCartBean> addBehalfBeanCall = serverApi.GetSaveCartCall(getHeader(), requestBody);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    //添加商品（减数量加数量）
    Callback<SaveCartBean> addBehalfBeanCallback = new Callback<SaveCartBean>() {


        @Override
        public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
            progressDialog.close();
            SaveCartBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            // A server-reported error is shown in a dialog rather than a toast; success reloads
            // the list and the total.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                getCartList();
                getCartCounts();
                ToastUtil.showShort("操作成功");
            }
        }

        @Override
        public void onFailure(Call<SaveCartBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    //保存到代客下单列表
    public void addToBehalfOrder() {

        // Saves the cart as a draft. The order number is read from order_numtxt, which shows
        // either the draft's number or the one from the create-DTO answer.
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setWarehouseId(cangkuid + "");
        bean.setTargetWarehouseId(leixingid + "");
        bean.setIoType("3");
        bean.setOperateType("0");
        bean.setOrderNumber(order_numtxt.getText().toString());

        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> AddToBehalfOrderCall = serverApi.GetAddToBehalfOrderCall(getHeader(), requestBody);
        AddToBehalfOrderCall.enqueue(addToBehalfOrderBeanCallback);
    }

    Callback<AddToBehalfOrderBean> addToBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                // After saving, the form starts a new transfer: orderNo is cleared, the cart
                // reloads for the same warehouses, and a new order number is requested. That
                // answer also resets the source warehouse if the cart is empty at that moment.
                orderNo = "";
                getCartList();
                getProductIOCreateDto();
                ToastUtil.showShort("保存成功");
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("保存失败");
        }
    };

    public void getCartCounts() {
        // Uses showProgressDialog rather than progressDialog, and builds its own header with the
        // token from shared preferences instead of getHeader(). The IO type key is lowercase
        // ioType here, unlike the IoType used in the other requests.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ioType", 3);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", leixingid);
        param.put("orderNo", orderNo);
        param.put("operateType", 0);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(getActivity().getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CartCount> getCartCountCall = serverApi.GetCartCountCall(header, param);
        getCartCountCall.enqueue(cartCountCallback);
    }

    Callback<CartCount> cartCountCallback = new Callback<CartCount>() {
        @Override
        public void onResponse(Call<CartCount> call, Response<CartCount> response) {
            closeProgressDialog();
            // A late answer after the fragment is detached is ignored, since the total view is
            // looked up through the activity.
            if (getActivity() == null) {
                return;
            }
            CartCount bean = response.body();
            if (bean != null) {
                alltext = getActivity().findViewById(R.id.alltexdb);
                // The total is shown with two decimals, for example 12.5 becomes 12.50; an empty
                // body shows 0.
                alltext.setText(String.format("%.2f", bean.getCount()));
            } else {
                alltext = getActivity().findViewById(R.id.alltexdb);
                alltext.setText("0");
            }
        }

        @Override
        public void onFailure(Call<CartCount> call, Throwable t) {
            closeProgressDialog();
        }
    };

    //提交
    public void TiJiao() {
        // Submits the cart as a transfer order with the same fields as the draft save, again
        // taking the order number from order_numtxt.
        progressDialog.show();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(order_numtxt.getText().toString());
        bean.setWarehouseId(cangkuid);
        bean.setTargetWarehouseId(leixingid);
        bean.setIoType("3");
        bean.setOperateType("0");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall = serverApi.getSubmitProductIOOrderCall(getHeader(), requestBody);
        getSubmitProductIOOrderCall.enqueue(getAddToBehalfOrderBeanCallback);
    }

    Callback<AddToBehalfOrderBean> getAddToBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            progressDialog.close();
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                ToastUtil.showShort(bean.getMessage());
            } else {
                ToastUtil.showShort(bean.getMessage());
                Bundle bundle = new Bundle();
                // Success clears the draft state, including the shared ChuRuKuActivity.beans, so
                // the next visit starts a new transfer. It then opens the detail screen for the
                // number still shown in order_numtxt.
                orderNo = "";
                ChuRuKuActivity.beans = null;
                bundle.putString("orderNo", order_numtxt.getText().toString());
                IntentUtil.startActivityByData(getActivity(), ChuRuKuXiangqingActivity.class, bundle);
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            progressDialog.close();
            ToastUtil.showShort("服务器异常！");
        }
    };

    /**
     * Which picker opened the shared warehouse dialog: 1 for source, 2 for target. onClick sets it
     * and onPushUi reads it.
     */
    private int ckflag;

    @Override
    public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean list) {

        // Any other ckflag value updates neither warehouse, but the cart is still reloaded.
        switch (ckflag) {
            case 1:
                cangkuid = list.getValue();
                cangkutext.setText(list.getText());
                break;
            case 2:
                leixingid = list.getValue();
                fill_in_tv_id.setText(list.getText());
                break;
        }


        getCartList();

    }
}
