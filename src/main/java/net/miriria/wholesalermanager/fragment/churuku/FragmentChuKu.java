/*
 * Runs the stock-out (IoType 0) cart screen: the user picks a warehouse and an operation type,
 * then views, edits, deletes, saves as a draft or submits the cart lines for that pair. Each
 * lifecycle entry point (bindData, onResume, onHiddenChanged) first checks ChuRuKuActivity.beans:
 * an outbound order being edited fixes the warehouse, type and order number, otherwise a
 * create-DTO request supplies defaults. Almost every change ends in getCartList and getCartCount,
 * and the server reply rebuilds the adapter and the total. Quantity edits typed in the list are
 * queued and flushed when the soft keyboard hides.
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
 * Acts as the listener for the cart adapter (item tap, delete, quantity change), the item dialog,
 * and the warehouse and type pickers, so every user action comes back into this fragment.
 */
public class FragmentChuKu extends BaseUIFragment implements ChuRuKuRecyclerAdapter1.dialogShow, ChuRuKuRecyclerAdapter1.DelProduct, ChuRuKuDialog.Beizhu
        ,ChangKuPopupDialog.ChangKuCallback, LeiXingPopupDialog.LeixingCallback,ShouHuoChangKuDialog.PushUi {
    private static List<MakeOrderBean.DataBean.LsProductBean> mScanlist = new ArrayList<>();
    private ListViewForScrollView mProduct_lv_id;
    private ChuRuKuRecyclerAdapter1 adapter1;
    private TextView no_proudect;
    /**
     * Lines currently shown in the RecyclerView. getCartList replaces it with a new empty list and
     * the cart response replaces it again, so an adapter built earlier keeps its own older list
     * reference.
     */
    private List<CartListBean> beanList = new ArrayList<>();
    /**
     * Queue of cart lines whose typed quantity has not been sent yet. change1 fills it and the
     * keyboard-hide handler drains it.
     */
    private List<CartListBean> list = new ArrayList<>();

    private TextView alltext, cun_cao_gao, tijiao, fill_in_tv_id;
    /**
     * Only onDestroyView writes isView and isLoad here (both to false), and onHiddenChanged
     * reloads data only when isView is true.
     */
    private boolean isView, isLoad;
    private View mRootView;
    private RelativeLayout productlist;
    private ImageView scan_btn, sdadd;
    private int ids;
    private RecyclerView recyclerView;
    /**
     * Static, so every instance and other classes share the selected warehouse id; it is sent as
     * warehouseId in cart, count, draft and submit requests.
     */
    public static String cangkuid = "0";
    private TextView cangkutext, order_numtxt;
    /**
     * Order number from the create-DTO response; it is shown in order_numtxt, and the draft and
     * submit requests read it back from that TextView.
     */
    private String OrderNumber;
    /**
     * Static flag set to true while the soft keyboard is shown and to false once it hides.
     */
    public static boolean flag = true;
    /**
     * True after an edit through change1, which tells the keyboard-hide handler to send the queued
     * quantities; change resets it so a direct change does not also flush the queue.
     */
    private boolean upProductFlag = false;
    private double countPru;
    /**
     * Replaced wholesale by each create-DTO response. The warehouse dialog and the type dropdown
     * are built from whatever these lists hold at click time.
     */
    private List<GetProductIOCreateDtoBean.WarehouseListBean> WarehouseList = new ArrayList<>();
    private List<GetProductIOCreateDtoBean.OperateTypeListBean> OperateTypeList = new ArrayList<>();
    /**
     * Operation type id as a string; a non-empty value is required before the cart actions and
     * product screens can be used.
     */
    private String leixingid = "";
    /**
     * Empty for a new order. Non-empty means an existing order is being edited, which locks the
     * warehouse and type selectors and is sent as orderNo so the server scopes the cart to that
     * order.
     */
    private String orderNo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_chuku, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before bindData, because bindData writes to cangkutext, fill_in_tv_id
        // and order_numtxt, which initUI looks up.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        // Views are found through the activity rather than a fragment root, so the fragment layout
        // must already be attached to the activity; that is why this runs from onActivityCreated.
        mProduct_lv_id = getActivity().findViewById(R.id.product_lv_id);
        no_proudect = getActivity().findViewById(R.id.no_proudect);
        alltext = getActivity().findViewById(R.id.alltext);
        cun_cao_gao = getActivity().findViewById(R.id.cun_cao_gao);
        cun_cao_gao.setOnClickListener(this);
        tijiao = getActivity().findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        productlist = getActivity().findViewById(R.id.productlist);
        productlist.setOnClickListener(this);
        cangkutext = getActivity().findViewById(R.id.cangkutext);
        cangkutext.setOnClickListener(this);
        order_numtxt = getActivity().findViewById(R.id.order_numtxt);
        fill_in_tv_id = getActivity().findViewById(R.id.fill_in_tv_id);
        fill_in_tv_id.setOnClickListener(this);
        scan_btn = getActivity().findViewById(R.id.scan_btn);
        scan_btn.setOnClickListener(this);
        sdadd = getActivity().findViewById(R.id.sdadd);
        sdadd.setOnClickListener(this);
        mRootView = getActivity().findViewById(R.id.layout_root);
        // On first setup beanList is still empty, so the empty-state text is shown until a cart
        // response arrives.
        if (beanList.size() <= 0) {
            no_proudect.setVisibility(View.VISIBLE);
        } else {
            no_proudect.setVisibility(View.GONE);
        }
        recyclerView = getActivity().findViewById(R.id.recycler_view);
        // Nested scrolling is turned off so the list scrolls together with its enclosing scroll
        // container instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The queued quantity edits are committed on keyboard hide rather than on each keystroke,
        // so one request goes out per line after typing ends.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                flag = true;
            }

            @Override
            public void keyBoardHide(int height) {
                flag = false;
                // drop duplicate entries with the same cart id
                for (int j = 0; j < list.size(); j++) {
                    // Walking q downward from the end means removing an element never shifts an
                    // index still to be checked. For ids [7, 9, 7, 7], j=0 removes positions 3 and
                    // 2, leaving [7, 9]; the first entry for each id survives.
                    for (int q = list.size() - 1; q > j; q--) {
                        if (list.get(j).getId() == list.get(q).getId()) {
                            list.remove(q);
                        }
                    }

                }
                // Each queued line sends its stored count, which change1 set to the delta from the
                // current quantity, not the new absolute quantity. The queue is cleared only here,
                // so it is kept when upProductFlag is false.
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
        // In every guarded branch the test passes when cangkuid is non-null and leixingid is a
        // non-empty string, and the failure toast is the same "select warehouse" message whichever
        // part is missing.
        switch (v.getId()) {
            // Saving a draft also needs at least one cart line; the list count comes from the last
            // cart response.
            case R.id.cun_cao_gao:
                //存草稿
                if (cangkuid != null && (!cangkuid.equals("") || leixingid != null) && !leixingid.equals("")) {
                    if (beanList.size() > 0) {
                        addToBehalfOrder();
                    } else {
                        ToastUtil.showShort("请选择商品");
                    }
                } else {
                    ToastUtil.showShort("请选择仓库");
                }
                break;
            // Submitting uses the same warehouse, type and non-empty cart checks as saving a
            // draft, then calls TiJiao.
            case R.id.tijiao:
                //提交
                if (cangkuid != null && (!cangkuid.equals("") || leixingid != null) && !leixingid.equals("")) {
                    if (beanList.size() > 0) {
                        TiJiao();
                    } else {
                        ToastUtil.showShort("请选择商品");
                    }
                } else {
                    ToastUtil.showShort("请选择仓库");
                }
                break;
            // The plus icon has no break and falls through, so it behaves exactly like tapping the
            // product list row.
            case R.id.sdadd:
                //点加号
            case R.id.productlist:
                if (cangkuid != null && (!cangkuid.equals("") || leixingid != null) && !leixingid.equals("")) {
                    // The product picker gets the current warehouse, type, order number and
                    // warehouse name, so the products it adds land in the same cart that
                    // getCartList later reads; ioType and targetWarehouseId are passed as ints
                    // here.
                    Bundle bundle = new Bundle();
                    bundle.putString("ckid", cangkuid);
                    bundle.putString("lxid",leixingid);
                    bundle.putString("orderNo", orderNo);
                    bundle.putInt("ioType",0);
                    bundle.putInt("targetWarehouseId",0);
                    bundle.putString("ckname",cangkutext.getText().toString());
                    IntentUtil.startActivityByData(getActivity(), CRKProductActivity.class, bundle);
                }else {
                    ToastUtil.showShort("请选择仓库");
                }
                break;
            case R.id.cangkutext:
                //点击切换仓库
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                // The picker dialog gets two thirds of the screen height: for a 1920-pixel
                // display, 1920 - 640 = 1280.
                float hight = display.getHeight();
                ShouHuoChangKuDialog shouHuoChangKuDialog = new ShouHuoChangKuDialog(getActivity(), hight - hight / 3,WarehouseList,cangkuid);
                // The dialog reports the chosen warehouse back through onPushUi.
                shouHuoChangKuDialog.setPushUi(this);
                shouHuoChangKuDialog.show();
                break;
            case R.id.scan_btn:
                if (cangkuid != null && (!cangkuid.equals("") || leixingid != null) && !leixingid.equals("")) {
                    // The scanner gets the same context as the product picker, but ioType and
                    // targetWarehouseId go in as strings here, so the receiving activity must read
                    // them with the matching type.
                    Bundle bundle = new Bundle();
                    bundle.putString("ckid", cangkuid);
                    bundle.putString("lxid",leixingid);
                    bundle.putString("ioType","0");
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("ckname",cangkutext.getText().toString());
                    bundle.putString("targetWarehouseId", "");
                    bundle.putInt("ckflag", 1001);
                    IntentUtil.startActivityByData(getActivity(), CaptureActivity.class, bundle);
                }else {
                    ToastUtil.showShort("请选择仓库");
                }
                break;
            case R.id.fill_in_tv_id:
                // The type dropdown gets the current OperateTypeList and the TextView to update,
                // and reports the choice through onLeixing.
                LeiXingPopupDialog leiXingPopupDialog = new LeiXingPopupDialog(getActivity());
                leiXingPopupDialog.setData(OperateTypeList, fill_in_tv_id);
                leiXingPopupDialog.setDeliveryCallback(this);
                leiXingPopupDialog.showAsDropDown(v, 0, 0);
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again rebuilds the screen through bindData, and the block below then
        // repeats the order-or-default selection logic.
        if (isView && !hidden) {
            isLoad = true;
            bindData();
        }
        if (ChuRuKuActivity.beans != null){
            // Only an outbound order (IOType 0) is loaded here; an order of another type leaves
            // the current selection, and it also skips the else branch, so no defaults are
            // fetched.
            if (ChuRuKuActivity.beans.getIOType() == 0) {
                cangkuid = "" + ChuRuKuActivity.beans.getSourceWarehouseId();
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = "" + ChuRuKuActivity.beans.getOperateType();
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
                orderNo =  ChuRuKuActivity.beans.getOrderNo();
                order_numtxt.setText(orderNo);
                getCartList();
            }
        }else {
            // With no order being edited, the create-DTO request resets the warehouse and type to
            // the first entries returned and then reloads the cart.
            orderNo = "";
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
            getCartCount();
            getProductIOCreateDto();
        }
        // The selectors are locked whenever orderNo is non-empty, so the warehouse and type of an
        // existing order cannot be changed from here.
        if (!orderNo.equals("")){
            cangkutext.setClickable(false);
            fill_in_tv_id.setClickable(false);
        }else {
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
      // When an outbound order is being edited, getCartList is issued here and again just below;
      // lastCartCall makes only the later response fill the list.
      if (ChuRuKuActivity.beans!=null){
          if (ChuRuKuActivity.beans.getIOType() == 0) {
              cangkuid = "" + ChuRuKuActivity.beans.getSourceWarehouseId();
              cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
              leixingid = "" + ChuRuKuActivity.beans.getOperateType();
              fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
              orderNo = ChuRuKuActivity.beans.getOrderNo();
              order_numtxt.setText(orderNo);
              getCartList();
          }
      }
        getCartList();
        // getProductIOCreateDto1 refreshes the picker lists and order number but keeps the user's
        // current warehouse and type, unlike getProductIOCreateDto, which resets them.
        if (orderNo.equals("")){
          getProductIOCreateDto1();
        }
        if (!orderNo.equals("")){
            cangkutext.setClickable(false);
            fill_in_tv_id.setClickable(false);
        }else {
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        // Same order-or-defaults choice as onHiddenChanged. The cart list and count are then
        // requested again unconditionally, so several requests may be in flight; the list keeps
        // only the latest one and the total shows whichever count reply arrives last.
        if (ChuRuKuActivity.beans!=null){
            if (ChuRuKuActivity.beans.getIOType()==0){
                cangkuid = ""+ChuRuKuActivity.beans.getSourceWarehouseId();
                cangkutext.setText(ChuRuKuActivity.beans.getSourceWarehouseName());
                leixingid = "" + ChuRuKuActivity.beans.getOperateType();
                fill_in_tv_id.setText(ChuRuKuActivity.beans.getOperateTypeName());
                orderNo = ChuRuKuActivity.beans.getOrderNo();
                order_numtxt.setText(orderNo);
                getCartList();
            }
        }else {
            orderNo = "";
            cangkutext.setClickable(true);
            fill_in_tv_id.setClickable(true);
            getCartCount();
            getProductIOCreateDto();
        }
        getCartList();

        getCartCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a hidden-state change after the view is gone does not reload data.
        isView = false;
        isLoad = false;
    }

    @Override
    public void showDialog(CartListBean bean) {
        //点item弹dialog
        ChuRuKuDialog chuRuKuDialog = new ChuRuKuDialog(getActivity(), bean);
        chuRuKuDialog.setBeizhu(this);
        chuRuKuDialog.show();

    }

    @Override
    public void pushUi() {
        getCartList();
    }
    public static void add(){

    }
    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {
        // Replaces the picker lists and order number, then picks the first warehouse and the first
        // type as the current selection and reloads the cart with them.
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            // The progress dialog is closed before the null check, so a failed body does not leave
            // it spinning.
            progressDialog.close();
            GetProductIOCreateDtoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            WarehouseList = bean.getWarehouseList();
            OperateTypeList = bean.getOperateTypeList();
            OrderNumber = bean.getOrderNumber();
            order_numtxt.setText(OrderNumber);
            // With an empty warehouse list, cangkuid keeps its previous value and only a toast is
            // shown.
            if (WarehouseList.size() > 0){
                cangkutext.setText(bean.getWarehouseList().get(0).getText());
                cangkuid = bean.getWarehouseList().get(0).getValue();
            }else {
                ToastUtil.showShort("未查询到仓库");
            }
            // With an empty type list, leixingid keeps its previous value and only a toast is
            // shown.
            if (OperateTypeList.size() > 0){
                fill_in_tv_id.setText(bean.getOperateTypeList().get(0).getText());
                leixingid = bean.getOperateTypeList().get(0).getValue();
            }else {
                ToastUtil.showShort("未查询到仓库");
            }
            getCartList();
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };
    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback1 = new Callback<GetProductIOCreateDtoBean>() {
        // Unlike the other callback, this one does not touch cangkuid, leixingid or the cart, so a
        // selection made by the user or loaded from an order survives.
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();
            GetProductIOCreateDtoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            WarehouseList = bean.getWarehouseList();
            OperateTypeList = bean.getOperateTypeList();
            OrderNumber = bean.getOrderNumber();
            order_numtxt.setText(OrderNumber);
        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };

    public void getProductIOCreateDto() {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        // The request body only carries the IO type; the server decides the warehouses, types and
        // order number to return.
        param.put("IoType",0);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }
    public void getProductIOCreateDto1() {
        progressDialog.show();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType",0);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = serverApi.GetProductIOCreateDtoCall(getHeader(), param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback1);
    }

    @Override
    public void onChangKu(String name, String position,int flag) {
    }

    @Override
    public void onChangKu(String name, String position) {
        // Updating cangkuid before getCartList makes the new request use the new warehouse, and
        // lastCartCall discards any reply still pending for the old one.
        cangkutext.setText(name);
        cangkuid = position;
        getCartList();
    }

    @Override
    public void onLeixing(String name, String position) {
            // The new type id is stored first so the reloaded cart is scoped to it.
            fill_in_tv_id.setText(name);
            leixingid = position;
        getCartList();
    }

    public void setData() {
    }

    Callback<List<CartListBean>> cartListBeanCallback = new Callback<List<CartListBean>>() {
        @Override
        public void onResponse(Call<List<CartListBean>> call, Response<List<CartListBean>> response) {
            // The progress dialog is closed even for a stale or detached response, so a newer
            // request in flight may lose its spinner early.
            progressDialog.close();
            // An answer to a request that a newer one replaced (an earlier warehouse) is dropped.
            if (getActivity() == null || call != lastCartCall) {
                return;
            }
            // A null body only shows the empty-state text; the adapter and list from the previous
            // load stay in place.
            if (response.body() == null) {
                no_proudect.setVisibility(View.VISIBLE);
            } else {
                beanList.clear();
                beanList = response.body();
                // Each successful list load also refreshes the total shown in alltext.
                getCartCount();
                if (beanList.size() > 0) {
                    no_proudect.setVisibility(View.GONE);
                } else {
                    no_proudect.setVisibility(View.VISIBLE);
                }
                // A new adapter is built for every response rather than updating the old one, so
                // it always holds the list instance just received.
                adapter1 = new ChuRuKuRecyclerAdapter1(getActivity(), beanList);
                adapter1.setDelProduct(FragmentChuKu.this);
                adapter1.setDialogShow(FragmentChuKu.this);
                recyclerView.setAdapter(adapter1);
            }
        }

        @Override
        public void onFailure(Call<List<CartListBean>> call, Throwable t) {
            progressDialog.close();
        }
    };

    /** The latest cart request; only its answer fills the list. */
    private Call<List<CartListBean>> lastCartCall;

    public void getCartList() {
        // The new empty beanList means a draft or submit click before the reply arrives sees no
        // lines and shows the "select products" toast.
        progressDialog.show();
        beanList = new ArrayList<>();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("IoType",0);
        // All five filter values are read at call time, so any change to the warehouse, type or
        // order must be stored before this is called.
        param.put("warehouseId",cangkuid);
        param.put("targetWarehouseId",0);
        param.put("orderNo",orderNo);
        param.put("operateType",leixingid);
        Call<List<CartListBean>> GetCartListBeanCall = serverApi.GetCartListCall(getHeader(), param);
        // Recorded before enqueue so the callback can compare against it even if the reply is
        // fast.
        lastCartCall = GetCartListBeanCall;
        GetCartListBeanCall.enqueue(cartListBeanCallback);
    }

    @Override
    public void del(CartListBean bean) {
        //删除
        delProduct(bean);
    }

    Callback<AddToBehalfOrderBean> getRemoveCartCallBack = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            // The server reports failures through isIsError with a message, even on a successful
            // HTTP response; only a clean result reloads the list and total.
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

    public void delProduct(CartListBean cartBean) {
        // Removal is requested by cart id alone; the warehouse and type are not sent.
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setCartId("" + cartBean.getId());
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> GetRemoveCartCall = serverApi.GetRemoveCartCall(getHeader(), requestBody);
        GetRemoveCartCall.enqueue(getRemoveCartCallBack);
    }

    @Override
    public void change(CartListBean bean, float count, int position) {
        // Clears the queue flag so a later keyboard hide does not send the queued list a second
        // time.
        upProductFlag = false;
        // The server is sent a change rather than a total: changing a line from 3 to 5 units sends
        // 2, and from 5 to 3 sends -2.
        float couns = count - bean.getUnitQuantity();
        addPrdduct(bean, couns);
    }

    @Override
    public void change1(CartListBean bean, double count, int position) {
        // changes are queued and saved when the soft keyboard hides
        upProductFlag = true;
        // Stored as a delta like in change; entering 8 for a line at 5 queues 3.
        countPru = count - bean.getUnitQuantity();
        // Zero or a negative entry is rejected with a toast and nothing is queued, though the flag
        // above is already set.
        if (count > 0) {
            // The delta is kept on the bean itself, and the keyboard-hide handler reads it back
            // through getCount.
            bean.setCount(count - bean.getUnitQuantity());
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The same bean can be added more than once here; the keyboard-hide handler
                    // removes repeats by id before sending, so each line is saved once.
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

    Callback<SaveCartBean> addBehalfBeanCallback = new Callback<SaveCartBean>() {
        @Override
        public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
            progressDialog.close();
            SaveCartBean bean = response.body();
            if (bean==null){
                TipsDialog.showTipsDialogSingle(getActivity(),getString(R.string.dialog_tips),getString(R.string.server_errro));
                return;
            }
            // On both an error and a success the list and total are reloaded, so the screen shows
            // the server's quantities instead of what was typed.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                getCartList();
                getCartCount();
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

    public void addPrdduct(CartListBean bean, double count) {
        PostSaveCart bea = new PostSaveCart();
        // The cart id identifies the line to change, and the unit quantity is the signed delta,
        // for example "2.0" or "-2.0".
        bea.setCartId(""+bean.getId());
        bea.setProductStyleId("" + bean.getProductStyleId());
        bea.setUnitQuantity("" + count);
        bea.setUnitId("" + bean.getUnitId());
        // The warehouse comes from the line's own source warehouse, not from cangkuid.
        bea.setWarehouseId("" + bean.getSourceWarehouseId());
        bea.setTargetWarehouseId("0");
        bea.setIoType("0");
        bea.setOperateType(""+leixingid);
        bea.setOrderNo(orderNo);
        Gson gson = new Gson();
        String data = gson.toJson(bea);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveCartBean> addBehalfBeanCall = serverApi.GetSaveCartCall(getHeader(), requestBody);
        addBehalfBeanCall.enqueue(addBehalfBeanCallback);
    }

    Callback<AddToBehalfOrderBean> addToBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            AddToBehalfOrderBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            }
            // On success the order number is cleared and a new create-DTO request loads a fresh
            // order number and resets the warehouse and type to the first entries.
            if (bean.isIsError()){
                ToastUtil.showShort(bean.getMessage());
            }else {
                orderNo = "";
                getProductIOCreateDto();
                ToastUtil.showShort("保存成功");
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            ToastUtil.showShort("保存失败");
        }
    };

    public void addToBehalfOrder() {
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setWarehouseId(""+cangkuid);
        bean.setTargetWarehouseId("0");
        bean.setIoType("0");
        bean.setOperateType(""+leixingid);
        // The order number is read from the TextView, so it is whatever the last create-DTO
        // response or loaded order put there.
        bean.setOrderNumber(order_numtxt.getText().toString());
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> AddToBehalfOrderCall = serverApi.GetAddToBehalfOrderCall(getHeader(), requestBody);
        AddToBehalfOrderCall.enqueue(addToBehalfOrderBeanCallback);
    }

    Callback<CartCount> cartCountCallback = new Callback<CartCount>() {
        @Override
        public void onResponse(Call<CartCount> call, Response<CartCount> response) {
            // The dialog is closed before the detached check, so a reply arriving after the
            // fragment leaves its activity does not leave a spinner behind.
            closeProgressDialog();
            if (getActivity() == null) {
                return;
            }
            CartCount bean = response.body();
            if (bean != null) {
                alltext = getActivity().findViewById(R.id.alltext);
                // The count is shown with two decimals under the default locale: a count of 12.5
                // appears as "12.50", and a missing body shows "0".
                alltext.setText(String.format("%.2f", Double.valueOf(bean.getCount())));
            } else {
                alltext = getActivity().findViewById(R.id.alltext);
                alltext.setText("0");

            }
        }

        @Override
        public void onFailure(Call<CartCount> call, Throwable t) {
            closeProgressDialog();
        }
    };

    @Override
    public void getCartCount() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("ioType", 0);
        param.put("warehouseId", cangkuid);
        param.put("targetWarehouseId", 0);
        param.put("orderNo", orderNo);
        param.put("operateType", leixingid);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        shaPreUtil = ShaPreUtil.newInstance(getActivity().getApplicationContext());
        // The header is built here from the stored token under the pftoken key instead of through
        // getHeader.
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CartCount> getCartCountCall = serverApi.GetCartCountCall(header, param);
        getCartCountCall.enqueue(cartCountCallback);

    }

    Callback<AddToBehalfOrderBean> getAddToBehalfOrderBeanCallback = new Callback<AddToBehalfOrderBean>() {
        @Override
        public void onResponse(Call<AddToBehalfOrderBean> call, Response<AddToBehalfOrderBean> response) {
            progressDialog.close();
           AddToBehalfOrderBean bean = response.body();
            if (bean==null){
                TipsDialog.showTipsDialogSingle(getActivity(),"提示","服务器异常");
                return;
            }
            // The server message is shown in both cases; only a clean result ends editing and
            // opens the detail screen.
            if (bean.isIsError()){
                ToastUtil.showShort(bean.getMessage());
            }else {
                ToastUtil.showShort(bean.getMessage());
                orderNo = "";
                // Clearing the static order bean means later bindData and onResume calls take the
                // new-order branch instead of reloading this order.
                ChuRuKuActivity.beans = null;
                Bundle bundle = new Bundle();
                // The order number is read from the TextView after orderNo is cleared, but the
                // TextView still holds the submitted number.
                bundle.putString("orderNo",order_numtxt.getText().toString());
                IntentUtil.startActivityByData(getActivity(), ChuRuKuXiangqingActivity.class,bundle);
            }
        }

        @Override
        public void onFailure(Call<AddToBehalfOrderBean> call, Throwable t) {
            progressDialog.close();
            ToastUtil.showShort("服务器异常！");
        }
    };

    public void TiJiao() {
        progressDialog.show();
        // Submits the whole cart for the current warehouse and type under the displayed order
        // number; individual lines are not sent, the server uses the cart it already holds.
        PostAddToBehalfOrderBean bean = new PostAddToBehalfOrderBean();
        bean.setOrderNumber(order_numtxt.getText().toString());
        bean.setWarehouseId(cangkuid);
        bean.setTargetWarehouseId("0");
        bean.setIoType("0");
        bean.setOperateType(leixingid);
        Gson gson = new Gson();
        String data = gson.toJson(bean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<AddToBehalfOrderBean> getSubmitProductIOOrderCall = serverApi.getSubmitProductIOOrderCall(getHeader(), requestBody);
        getSubmitProductIOOrderCall.enqueue(getAddToBehalfOrderBeanCallback);
    }

    @Override
    public void onPushUi(GetProductIOCreateDtoBean.WarehouseListBean list) {
        // The chosen warehouse becomes the current selection, and the list is reloaded for it.
        cangkuid = list.getValue();//存储的是仓库的id
        cangkutext.setText(list.getText());//显示仓库的名称
        getCartList();
    }
}
