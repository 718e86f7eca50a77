/*
 * Runs a stock-order screen for IoType 1. It loads the warehouse choices, operate-type choices and
 * a fresh order number from the server, shows the server-side cart for the current warehouse, type
 * and orderNo, and lets the user scan or pick products, change quantities, delete lines, save a
 * draft or submit. Every network step is an asynchronous Retrofit call. Its callback updates the
 * shared fields cangkuid, leixingid, orderNo and beanList, and most callbacks then reload the cart
 * through getCartList and getCartCount. When ChuRuKuActivity.beans is set with IOType 1, that
 * order's warehouse, type and number replace the defaults and both selectors stop being clickable.
 * Quantity edits are posted at once by change, or queued in list by change1 and posted when the
 * soft keyboard hides.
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
 * Receives callbacks from the cart adapter (showDialog, del, change, change1), the row dialog, the
 * type popup and the warehouse dialog. The callbacks that change the selection reload the cart so
 * the list matches it.
 */
public class FragmentRuKu extends BaseUIFragment implements ChuRuKuRecyclerAdapter1.dialogShow, ChuRuKuRecyclerAdapter1.DelProduct, ChuRuKuDialog.Beizhu,
        ChangKuPopupDialog.ChangKuCallback, LeiXingPopupDialog.LeixingCallback, ShouHuoChangKuDialog.PushUi {
    /**
     * Order number from the last create-dto response, shown in order_numtxt. It differs from
     * orderNo, which only an existing order sets and which goes into the cart requests.
     */
    private String OrderNumber;
    private boolean isLoad;
    /**
     * Cleared in onDestroyView; onHiddenChanged reloads on show only while this is true.
     */
    private boolean isView;
    private int ids;
    /**
     * True after change1 queues an edit and false after change posts one directly. keyBoardHide
     * posts the queue only while it is true.
     */
    private boolean upProductFlag;
    private ImageView scan_btn1;
    private TextView alltext;
    private TextView tijiao1;
    private TextView no_proudect;
    private ListViewForScrollView mProduct_lv_id;
    private double countPru;
    private RelativeLayout productlistr;
    private TextView cangkutext, fill_in_tv_id, order_numtxt, cun_cao_gao1;
    private ImageView sdadd;
    /**
     * Cart rows from the last accepted list response. getCartList swaps in an empty list at the
     * start of each load, so the save and submit guards see no products until the answer arrives.
     */
    private List<CartListBean> beanList = new ArrayList<>();
    /**
     * Pending quantity edits from change1. Each bean's count holds a difference, not a total. The
     * queue is deduplicated by id and posted when the keyboard hides.
     */
    private List<CartListBean> list = new ArrayList<>();
    private List<GetProductIOCreateDtoBean.WarehouseListBean> WarehouseList = new ArrayList<>();
    private List<GetProductIOCreateDtoBean.OperateTypeListBean> OperateTypeList = new ArrayList<>();
    /**
     * Holds the value of the chosen WarehouseList entry and is sent as warehouseId. It stays "0"
     * until a create-dto response or an existing order sets it, and "0" passes the null-or-empty
     * checks in onClick.
     */
    private String cangkuid = "0";
    /**
     * Holds the value of the chosen OperateTypeList entry and is sent as operateType. Its default
     * "0" behaves like cangkuid's.
     */
    private String leixingid = "0";
    private ChuRuKuRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private ChuRuKuRecyclerAdapter1 adapter1;
    private static List<MakeOrderBean.DataBean.LsProductBean> mScanlist = new ArrayList<>();
    /**
     * Empty means a new order. Non-empty means an existing order taken from ChuRuKuActivity.beans,
     * which locks the warehouse and type selectors.
     */
    private String orderNo = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ruku, container, false);
    }

    /**
     * Used by getProductIOCreateDto. Besides storing the lists and the order number, it makes the
     * first warehouse and first operate type the current choice, overwriting any earlier
     * selection, and then loads the cart for them.
     */
    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {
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

            // For example, if the first warehouse entry has text T and value V, the label shows T
            // and cangkuid becomes V. An empty list leaves the previous choice and only shows a
            // toast.
            if (WarehouseList.size() > 0) {
                cangkutext.setText(bean.getWarehouseList().get(0).getText());
                cangkuid = bean.getWarehouseList().get(0).getValue();
            } else {
                ToastUtil.showShort("未查询到仓库");
            }

            if (OperateTypeList.size() > 0) {
                fill_in_tv_id.setText(bean.getOperateTypeList().get(0).getText());
                leixingid = bean.getOperateTypeList().get(0).getValue();
            } else {
                ToastUtil.showShort("未查询到仓库");
            }

            // Must run after cangkuid and leixingid are set, because getCartList sends both as
            // request parameters.
            getCartList();

        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();

        }
    };

    /**
     * Used by getProductIOCreateDto1 from onResume. It refreshes the lists and the order number
     * but keeps cangkuid and leixingid, so a choice the user made survives a return to this
     * screen.
     */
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


            getCartList();

        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();

        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initUI must come first, because bindData writes into the views it looks up.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // Views are found through the activity rather than the fragment's own view, so each id
        // must be unique across the whole activity, including any other fragment it shows.
        scan_btn1 = getActivity().findViewById(R.id.scan_btn1);
        scan_btn1.setOnClickListener(this);
        sdadd = getActivity().findViewById(R.id.sdaddq);
        sdadd.setOnClickListener(this);
        alltext = getActivity().findViewById(R.id.alltextr);
        tijiao1 = getActivity().findViewById(R.id.tijiao1);
        tijiao1.setOnClickListener(this);
        no_proudect = getActivity().findViewById(R.id.no_proudectr);
        mProduct_lv_id = getActivity().findViewById(R.id.product_lv_idr);
        productlistr = getActivity().findViewById(R.id.productlistr);
        productlistr.setOnClickListener(this);
        cangkutext = getActivity().findViewById(R.id.cangkutext1);
        cangkutext.setOnClickListener(this);
        order_numtxt = getActivity().findViewById(R.id.order_numtxt1);
        fill_in_tv_id = getActivity().findViewById(R.id.fill_in_tv_id1);
        fill_in_tv_id.setOnClickListener(this);
        cun_cao_gao1 = getActivity().findViewById(R.id.cun_cao_gao1);
        cun_cao_gao1.setOnClickListener(this);
        recyclerView = getActivity().findViewById(R.id.recycler_view1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keyboard visibility is mirrored into FragmentChuKu.flag, a static field shared with that
        // fragment.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                FragmentChuKu.flag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                FragmentChuKu.flag = false;

                //    按id去重
                // Keeps the first entry for each id. The inner loop walks from the end, so a
                // removal never shifts an index it has still to visit. For example, ids [5, 7, 5,
                // 7] become [5, 7].
                for (int j = 0; j < list.size(); j++) {
                    for (int q = list.size() - 1; q > j; q--) {
                        if (list.get(j).getId() == list.get(q).getId()) {
                            list.remove(q);
                        }
                    }
                }

                // Posts each queued edit with its stored difference as the quantity. For example,
                // a row at 3 edited to 5 posts 2. Clearing the queue afterwards stops the same
                // difference from being posted again on the next hide.
                if (upProductFlag) {
                    for (int i = 0; i < list.size(); i++) {
                        addPrdduct(list.get(i), list.get(i).getCount());
                    }
                    list.clear();
                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cangkutext1:
                Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                float hight = defaultDisplay.getHeight();
                // The dialog height is two thirds of the screen height. A 1920 px display gives
                // 1920 - 640 = 1280.
                ShouHuoChangKuDialog dialog = new ShouHuoChangKuDialog(getActivity(), hight - hight / 3, WarehouseList, cangkuid);
                dialog.setPushUi(this);
                dialog.show();
                break;
            case R.id.scan_btn1:

                // Only null or empty ids block scanning. The default "0" passes through.
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("ckid", cangkuid);
                    bundle2.putString("lxid", leixingid);
                    // ioType goes as a String to the scanner here but as an int to
                    // CRKProductActivity below, so each receiver must read the type it is given.
                    bundle2.putString("ioType", "1");
                    bundle2.putString("orderNo", orderNo);
                    bundle2.putString("ckname", cangkutext.getText().toString());
                    bundle2.putInt("ckflag", 1001);

                    IntentUtil.startActivityByData(getActivity(), CaptureActivity.class, bundle2);
                }
                break;
            case R.id.cun_cao_gao1:

                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    // beanList is emptied at the start of every cart load, so this guard also
                    // refuses while a reload is in flight.
                    if (beanList.size() > 0) {
                        addToBehalfOrder();
                    } else {
                        ToastUtil.showShort("请选择商品");

                    }
                }

                break;

            case R.id.fill_in_tv_id1:
                //点击入库类型，弹出入库类型浮窗
                LeiXingPopupDialog leiXingPopupDialog = new LeiXingPopupDialog(getActivity());
                leiXingPopupDialog.setData(OperateTypeList, fill_in_tv_id);
//          选中的类型通过回调传回本页面
                leiXingPopupDialog.setDeliveryCallback(this);
//        显示PopupWindow
                leiXingPopupDialog.showAsDropDown(v, 0, 0);

                break;

            // Both the add icon and the product row open the same product picker with the current
            // selection.
            case R.id.sdaddq:
            case R.id.productlistr:
                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("ckid", cangkuid);
                    bundle1.putString("lxid", leixingid);
                    bundle1.putString("orderNo", orderNo);
                    bundle1.putInt("ioType", 1);
                    // targetWarehouseId is always 0 in this fragment's requests and payloads.
                    bundle1.putInt("targetWarehouseId", 0);
                    bundle1.putString("ckname", cangkutext.getText().toString());
                    IntentUtil.startActivityByData(getActivity(), CRKProductActivity.class, bundle1);
                }
                break;
            case R.id.tijiao1:

                if (cangkuid == null || cangkuid.equals("") || leixingid == null || leixingid.equals("")) {
                    ToastUtil.showShort("请选择仓库");
                } else {
                    if (beanList.size() > 0) {
                        // Submits the order. On success its callback opens the detail screen and
                        // clears the shared order.
                        TiJiao();
                    } else {
                        ToastUtil.showShort("请选择商品");

                    }
                }
                break;
        }
    }

    /**
     * Reloading depends on isView, but the order block below runs on both hide and show. With no
     * shared order it resets orderNo and calls getProductIOCreateDto, which puts the first
     * warehouse and type back as the selection.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isView && !hidden) {
            isLoad = true;
            bindData();
        }

        if (ChuRuKuActivity.beans != null) {
            if (ChuRuKuActivity.beans.getIOType() == 1) {
                cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = ChuRuKuActivity.beans.getOperateType() + "";
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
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

        // Any non-empty orderNo, such as one taken from an existing order, locks both selectors.
        // An empty one unlocks them.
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

        // Existing-order fields are applied only when the shared bean's IOType is 1. A bean of
        // another type leaves the current selection.
        if (ChuRuKuActivity.beans != null) {
            if (ChuRuKuActivity.beans.getIOType() == 1) {
                cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = ChuRuKuActivity.beans.getOperateType() + "";
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
                orderNo = ChuRuKuActivity.beans.getOrderNo();
                order_numtxt.setText(orderNo);

                getCartList();
            }

        }
        // This can issue a second cart request right after the one above. lastCartCall makes sure
        // only the newest answer fills the list.
        getCartList();

        // For a new order this uses the variant whose callback keeps the current warehouse and
        // type rather than resetting them.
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
        // Applies an existing order like onHiddenChanged does. With no order it clears orderNo,
        // unlocks the selectors and fetches fresh defaults.
        if (ChuRuKuActivity.beans != null) {
            if (ChuRuKuActivity.beans.getIOType() == 1) {
                cangkuid = ChuRuKuActivity.beans.getSourceWarehouseId() + "";
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = ChuRuKuActivity.beans.getOperateType() + "";
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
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
        getCartList();
        getCartCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isView = false;
        isLoad = false;
    }

    @Override
    public void showDialog(CartListBean bean) {
        // Opens the row dialog with this fragment as its Beizhu listener.
        ChuRuKuDialog dialog = new ChuRuKuDialog(getActivity(), bean);
        dialog.setBeizhu(this);
        dialog.show();
    }

    /**
     * Called by the warehouse dialog; reloads the cart.
     */
    @Override
    public void pushUi() {
        getCartList();
    }

    /**
     * Its callback resets the selection to the first warehouse and type. getProductIOCreateDto1
     * keeps the selection instead.
     */
    public void getProductIOCreateDto() {
        progressDialog.show();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 1);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = tmServerApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    public void getProductIOCreateDto1() {
        progressDialog.show();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType", 1);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = tmServerApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback1);
    }

    /**
     * Applies a warehouse choice and reloads the cart so the list and total match it.
     */
    @Override
    public void onChangKu(String name, String position) {
        cangkutext.setText(name);
        cangkuid = position;
        getCartList();

    }

    @Override
    public void onChangKu(String name, String position, int flag) {

    }

    /**
     * Applies a type choice from the popup and reloads the cart for it.
     */
    @Override
    public void onLeixing(String name, String position) {
        fill_in_tv_id.setText(name);
        leixingid = position;
        getCartList();
    }

    /** The latest cart request; only its answer fills the list. */
    private Call<List<CartListBean>> lastCartCall;

    /**
     * The request is stored in lastCartCall before it is enqueued, so the callback can tell
     * whether its call is still the newest. The key casing ("IoType" here, "ioType" in
     * getCartCount) differs per endpoint and is sent as written.
     */
    public void getCartList() {
        progressDialog.show();
        beanList = new ArrayList<>();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();

        param.put("IoType", 1);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", 0);
        param.put("orderNo", orderNo);
        param.put("operateType", leixingid);
        Call<List<CartListBean>> GetCartListBeanCall = tmServerApi.GetCartListCall(getHeader(), param);
        lastCartCall = GetCartListBeanCall;
        GetCartListBeanCall.enqueue(cartListBeanCallback);
    }

    /**
     * An accepted answer replaces beanList, refreshes the total through getCartCount and builds a
     * new adapter around the new rows. A null body shows the empty marker and leaves beanList as
     * the empty list set by getCartList.
     */
    Callback<List<CartListBean>> cartListBeanCallback = new Callback<List<CartListBean>>() {
        @Override
        public void onResponse(Call<List<CartListBean>> call, Response<List<CartListBean>> response) {
            // Closed before the stale check so that every request's progress dialog is dismissed,
            // including dropped ones.
            progressDialog.close();
            // An answer to a request that a newer one replaced (an earlier warehouse) is dropped.
            if (getActivity() == null || call != lastCartCall) {
                return;
            }
            if (response.body() == null) {
                no_proudect.setVisibility(View.VISIBLE);
            } else {
                beanList = response.body();
                getCartCount();
                if (!orderNo.equals("")) {
                    order_numtxt.setText(orderNo);
                }
                if (beanList.size() > 0) {
                    no_proudect.setVisibility(View.GONE);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                }
                adapter1 = new ChuRuKuRecyclerAdapter1(getActivity(), beanList);
                adapter1.setDelProduct(FragmentRuKu.this);
                adapter1.setDialogShow(FragmentRuKu.this);
                recyclerView.setAdapter(adapter1);
            }
        }

        @Override
        public void onFailure(Call<List<CartListBean>> call, Throwable t) {
            progressDialog.close();
        }
    };

    /**
     * count is a difference added to the cart line, not its new total: both change and
     * keyBoardHide pass the edited quantity minus the current unit quantity. The warehouse comes
     * from the row's own source warehouse, not from cangkuid.
     */
    public void addPrdduct(CartListBean bean, double count) {

        PostSaveCart postSaveCart = new PostSaveCart();
        postSaveCart.setCartId(bean.getId() + "");
        postSaveCart.setProductStyleId(bean.getProductStyleId() + "");
        postSaveCart.setUnitQuantity(count + "");
        postSaveCart.setUnitId(bean.getUnitId() + "");
        postSaveCart.setWarehouseId(bean.getSourceWarehouseId() + "");
        postSaveCart.setTargetWarehouseId("0");
        postSaveCart.setIoType("1");
        postSaveCart.setOperateType(leixingid + "");
        postSaveCart.setOrderNo(orderNo);

        Gson gson = new Gson();
        String data = gson.toJson(postSaveCart);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // Replaces the shared retrofit field with a fresh instance from RetrofitUtil before
        // creating the API.
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi tMApi = retrofit.create(TMServerApi.class);
        Call<SaveCartBean> addBehalfBeanCall = tMApi.GetSaveCartCall(getHeader(), requestBody);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    /**
     * On success the cart list and total are reloaded so the rows show the server's new
     * quantities. On an error flag the server's message is shown.
     */
    Callback<SaveCartBean> addBehalfBeanCallback = new Callback<SaveCartBean>() {
        @Override
        public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
            progressDialog.close();

            SaveCartBean cartBean = response.body();
            if (cartBean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }
            if (cartBean.isIsError()) {

                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), cartBean.getMessage());
            } else {
                getCartList();
                getCartCount();
                ToastUtil.showShort("操作成功");
            }

        }

        @Override
        public void onFailure(Call<SaveCartBean> call, Throwable t) {
            progressDialog.close();

        }
    };

    @Override
    public void del(CartListBean bean) {
        delProduct(bean);


    }

    /**
     * Sends only the cart line id. The server removes that line and the callback reloads the list.
     */
    public void delProduct(CartListBean cartListBean) {
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setCartId(cartListBean.getId() + "");
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi tMApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> GetRemoveCartCall = tMApi.GetRemoveCartCall(getHeader(), requestBody);
        GetRemoveCartCall.enqueue(getRemoveCartCallBack);
    }

    /**
     * delProduct never shows the progress dialog, so this callback does not close it.
     */
    Callback<AddToBehalfOrderBean> getRemoveCartCallBack = new Callback<AddToBehalfOrderBean>() {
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
                ToastUtil.showShort("删除成功");
                getCartList();
                getCartCount();
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("删除失败");
        }
    };


    /**
     * Posts at once. The difference can be negative: a row at 5 changed to 2 posts -3.
     */
    @Override
    public void change(CartListBean bean, float count, int position) {
        upProductFlag = false;
        float countny = count - bean.getUnitQuantity();
        addPrdduct(bean, countny);

    }

    /**
     * Queues the edit instead of posting it. The bean's count is set to the difference, which
     * changes the same object the adapter shows. A count of zero or below only shows a toast and
     * leaves the queue as it was, although upProductFlag is already true.
     */
    @Override
    public void change1(CartListBean bean, double count, int position) {
        upProductFlag = true;
        countPru = (count - bean.getUnitQuantity());
        if (count > 0) {
            bean.setCount(count - bean.getUnitQuantity());
            if (list.size() > 0) {
                // Every entry that does not match appends the bean, so the queue can hold repeats:
                // with [A, B] and a new C, the loop yields [A, B, C, C]. keyBoardHide's dedupe by
                // id leaves one entry per id.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getId() == bean.getId()) {//如果有id相符  就去除
                        list.remove(i);
                        list.add(bean);
                    } else {//如果没有id相符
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

    /**
     * Unlike the other requests, this builds its own header, with the pftoken value read from
     * shared preferences, and uses showProgressDialog and closeProgressDialog rather than
     * progressDialog.
     */
    @Override
    public void getCartCount() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ioType", 1);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", 0);
        param.put("orderNo", orderNo);
        param.put("operateType", leixingid);
        // The local retrofit hides the field of the same name, so the shared instance stays
        // unchanged here.
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(getActivity().getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CartCount> getCartCountCall = tmServerApi.GetCartCountCall(header, param);
        getCartCountCall.enqueue(cartCountCallback);
    }

    Callback<CartCount> cartCountCallback = new Callback<CartCount>() {
        @Override
        public void onResponse(Call<CartCount> call, Response<CartCount> response) {
            closeProgressDialog();
            // The fragment may be detached by the time the answer arrives; the view lookup below
            // needs the activity.
            if (getActivity() == null) {
                return;
            }
            CartCount bean = response.body();
            if (bean != null) {
                alltext = getActivity().findViewById(R.id.alltextr);
                // Shows the total with two decimals, so 12.5 becomes 12.50. String.format uses the
                // default locale, so the decimal separator can differ.
                alltext.setText(String.format("%.2f", Double.valueOf(bean.getCount())));
            } else {
                alltext = getActivity().findViewById(R.id.alltextr);
                alltext.setText("0");
            }

        }

        @Override
        public void onFailure(Call<CartCount> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Saves the cart as a draft under the number shown in order_numtxt. On success orderNo is
     * cleared, the cart is reloaded and a fresh create-dto call sets a new number and the first
     * warehouse and type.
     */
    public void addToBehalfOrder() {
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setWarehouseId(cangkuid + "");
        bean.setTargetWarehouseId("0");
        bean.setIoType("1");
        bean.setOperateType(leixingid + "");
        bean.setOrderNumber(order_numtxt.getText().toString());
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi tMApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> AddToBehalfOrderCall = tMApi.GetAddToBehalfOrderCall(getHeader(), requestBody);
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


    /**
     * Submits the order with the number shown in order_numtxt and the current warehouse and type.
     * The progress dialog opened here is closed in both branches of the callback.
     */
    public void TiJiao() {
        progressDialog.show();
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(order_numtxt.getText().toString());
        bean.setWarehouseId(cangkuid);
        bean.setTargetWarehouseId("0");
        bean.setIoType("1");
        bean.setOperateType(leixingid);

        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi tMApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall = tMApi.getSubmitProductIOOrderCall(getHeader(), requestBody);
        getSubmitProductIOOrderCall.enqueue(getAddToBehalfOrderBeanCallback);
    }

    /**
     * On success orderNo and ChuRuKuActivity.beans are cleared, so later onResume or bindData
     * calls treat the screen as a new order. It then opens the detail screen with the number still
     * shown in order_numtxt.
     */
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
                orderNo = "";
                Bundle bundle1 = new Bundle();
                ChuRuKuActivity.beans = null;
                bundle1.putString("orderNo", order_numtxt.getText().toString());
                IntentUtil.startActivityByData(getActivity(), ChuRuKuXiangqingActivity.class, bundle1);
            }

        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            progressDialog.close();
            ToastUtil.showShort("服务器异常！");

        }
    };
    /**
     * Receives the entry chosen in the warehouse dialog, makes its value and text the current
     * selection and reloads the cart.
     */
    @Override
    public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean list) {
        cangkuid = list.getValue();
        cangkutext.setText(list.getText());
        getCartList();

    }
}
