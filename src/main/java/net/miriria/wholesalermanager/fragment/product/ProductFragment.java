/*
 * Shows one page of the product list as a paged, pull-to-refresh list and lets each row open
 * price, shelf, edit and more dialogs. Every load starts in pullDown, which resets to page 1 and
 * empties the shared row list before getProductList sends the current filter fields. pullUp asks
 * for the next page while pages remain. Responses append rows to the same list the adapter holds,
 * and lastCall lets only the newest request touch it. Filters arrive through the tab callback or
 * an RxBus event, and dialogs report changes through callbacks that reload page 1.
 */
package net.miriria.wholesalermanager.fragment.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ProductRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.DealerPriceDialog;
import net.miriria.wholesalermanager.dialog.product.ProductBianjiDialog;
import net.miriria.wholesalermanager.dialog.product.ProductMoreDialog;
import net.miriria.wholesalermanager.dialog.product.ProductUpDownDialog;
import net.miriria.wholesalermanager.dialog.product.RefreshProductListCallback;
import net.miriria.wholesalermanager.dialog.product.ShopPriceDialog;
import net.miriria.wholesalermanager.fragment.ProductTabFragment;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Each implemented interface is a path back into the list: the widget's pull gestures, the tab's
 * filter refresh, the adapter's row buttons, dialog reload requests, the edit dialog's image
 * picker and the more dialog's actions.
 */
public class ProductFragment extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback, ProductTabFragment.ProductListRefreshCallback, ProductRecyclerAdapter.PriceModifyCallback, RefreshProductListCallback, ProductBianjiDialog.OpenCamera, ProductMoreDialog.OrderMore {

    private TextView tipsView;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private List<ProductListBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    private ProductRecyclerAdapter recyclerAdapter;
    /**
     * The 1-based page last requested; pullDown sets it to 1 and pullUp raises it only while it is
     * below totalPage.
     */
    private int pageIndex;
    /**
     * The page count from the latest good response; it is zero until one arrives, so a pull-up
     * before any answer only shows the finished toast.
     */
    private int totalPage;
    private Call<?> lastCall;//最近一次列表请求，更早请求的结果不再加入列表
    private Subscription eventSubscription;
    /**
     * These are static, so every instance shares them. getProductList sends ProductTabFragment's class
     * fields, not these.
     */
    public static int mClassId = 0;//商品类别id
    public static String mClassName = "";//商品类别name
    private String mProductName = "";//商品名称
    private int mFstate;
    /**
     * True from initUI until onDestroyView, so setUserVisibleHint loads only while the list
     * widgets exist.
     */
    private boolean isView;

    /**
     * Kept in a field so image paths from the picker result reach the edit dialog that asked for
     * them.
     */
    private ProductBianjiDialog productBianjiDialog;
    private List<String> mImgs = new ArrayList<>();

    /**
     * Set when visibility started a load; onDestroyView clears it again.
     */
    private boolean isLoad;

    private String add;
    /**
     * "-1" is the default for each filter and is sent as-is. sjzt, the shelf state chosen in the
     * filter, replaces the page's own state (mFstate) in the request unless it is "-1".
     */
    private String sjzt = "-1"; //上架状态
    private String scby = "-1"; //包邮
    private String scsm = "-1"; //销售来源
    private String sptp = "-1"; //商品图片
    private String hdbq = "-1"; //标签

    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run before any load, since pullDown and the response callback use the
        // adapter, list widget and tips view it sets.
        initUI();
        // Subscribed once per fragment: a page whose view was destroyed still takes the filter,
        // which its next view then loads.
        if (eventSubscription == null) {
            recieveEvent();
        }
        if (!isLoad) {
            // This is the first load for this view; it reads the page's shelf state from the
            // arguments before pulling page 1.
            bindData();
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        isView = true;
        tipsView = getView().findViewById(R.id.tips_id);
        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        // Pull gestures come back through onPullDownData and onPullUpData.
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        // A fresh list is made per view. The adapter keeps this reference, so later loads must
        // clear and fill it rather than replace it.
        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new ProductRecyclerAdapter(getActivity(), rowsBeanList);
        recyclerAdapter.setPriceModifyCallback(this);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void onPullDownData() {
        pullDown();
    }

    @Override
    public void onPullUpData() {
        pullUp();
    }

    private void pullDown() {
        pageIndex = 1;
        // Emptying and notifying first removes the old rows at once, so the response only has to
        // append page 1.
        rowsBeanList.clear();
        // The adapter is null until initUI has run.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
        getProductList();
    }

    private void pullUp() {
        // Example: with totalPage 3, pulls request pages 2 and 3. A pull at page 3 only shows the
        // toast and stops the spinner.
        if (pageIndex < totalPage) {
            pageIndex++;
            getProductList();
        } else {
            ToastUtil.showShort("加载完成");
            refreshRecyclerView.onLoadComplete();
        }
    }

    @Override
    public void onModifyDealerPrice(ProductListBean.DataBean.RowsBean bean) {
        DealerPriceDialog priceDialog = new DealerPriceDialog(getActivity());
        priceDialog.bindData(getHeader(), bean);
        priceDialog.show();
    }

    @Override
    public void onModifyShopPrice(ProductListBean.DataBean.RowsBean bean) {
        ShopPriceDialog priceDialog = new ShopPriceDialog(getActivity());
        priceDialog.bindData(getHeader(), bean);
        priceDialog.show();
    }

    @Override
    public void onProductUpDown(ProductListBean.DataBean.RowsBean bean) {
        ProductUpDownDialog upDownDialog = new ProductUpDownDialog(getActivity());
        upDownDialog.bindData(getHeader(), bean);
        // Registers this fragment so a shelf change reloads from page 1 through
        // onRefreshProductList.
        upDownDialog.setProductListCallback(this);
        upDownDialog.show();
    }

    @Override
    public void onBianji(ProductListBean.DataBean.RowsBean bean) {
        // Stored so onActivityResult can pass the picked images back to this dialog, which asks
        // for the picker through openCamera.
        productBianjiDialog = new ProductBianjiDialog(getActivity(), getHeader());
        productBianjiDialog.setOpenCamera(this);
        productBianjiDialog.bindData(getHeader(), bean);
        productBianjiDialog.show();
    }

    @Override
    public void onMore(ProductListBean.DataBean.RowsBean bean) {
        // The screen height in pixels sizes the more dialog, which is shown on the activity's
        // fragment manager with an empty tag.
        Display display = getActivity().getWindowManager().getDefaultDisplay(); //Activity#getWindowManager()
        int height = display.getHeight();//Activity#getWindowManager()
        ProductMoreDialog productMoreDialog = new ProductMoreDialog();
        productMoreDialog.setOrderMore(this);
        productMoreDialog.initUI(height);
        productMoreDialog.bindData(bean, getHeader());
        productMoreDialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onRefreshProductList() {
        pullDown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the page turns visible while its view exists; before that,
        // onActivityCreated does the first load.
        if (getUserVisibleHint() && isView) {
            isLoad = true;
            bindData();
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        Bundle param = getArguments();
        // Without arguments, mFstate keeps its last value. A missing key gives -1, which
        // getProductList turns into 3.
        if (param != null) {
            mFstate = param.getInt(IntentUtil.IntentKey.Type.name(), -1);
        }
        pullDown();
    }

    Callback<ProductListBean> productListBeanCallback = new Callback<ProductListBean>() {
        @Override
        public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
            // This runs for stale answers too, before the lastCall check.
            setdisShow1();
            ProductListBean bean = response.body();
            // A later load (a refresh, the page shown again, a filter) cleared the list after this
            // request was sent; only the answer to that load fills it.
            if (call != lastCall) {
                return;
            }

            // A null body still leaves the list untouched.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                refreshRecyclerView.onLoadComplete();
                return;
            }
            // A server-side error shows its message and keeps the rows already loaded.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                refreshRecyclerView.onLoadComplete();
            } else {
                ProductListBean.DataBean dataBean = bean.getData();
                // This is counted from the total row count, not from this page's rows, and pullUp
                // compares pageIndex against it.
                totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                if (dataBean.getRows() != null) {
                    rowsBeanList.addAll(dataBean.getRows());
                }

                // The empty-list tip shows only when no rows at all are held after merging this
                // page.
                if (rowsBeanList.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }
                recyclerAdapter.notifyDataSetChanged();
                refreshRecyclerView.onLoadComplete();
            }
        }

        @Override
        public void onFailure(Call<ProductListBean> call, Throwable t) {
            closeProgressDialog();
            // Failures of superseded requests change nothing.
            if (call != lastCall) {
                return;
            }
            // Steps the page back so the next pull-up asks for the same page again. For example, a
            // failed page 3 leaves pageIndex at 2, and the retry requests 3. Page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtil.showShort(R.string.server_errro);
            refreshRecyclerView.onLoadComplete();
        }
    };

    private void getProductList() {

        setShow1();

        //设置参数
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        // -1 means no state was given. It is replaced by 3 in the field itself, so later loads
        // also send 3 unless a filter sets it again.
        if (mFstate == -1) {
            mFstate = 3;
        }
        // Example: sjzt "2" sends fstate 2. sjzt "-1" sends mFstate, so a page opened with Type 1
        // sends 1.
        param.put("fstate", "-1".equals(sjzt) ? mFstate : Integer.valueOf(sjzt));
        param.put("classid", ProductTabFragment.mClassId);
        param.put("classname", ProductTabFragment.mClassName);
        param.put("productName", mProductName);
        param.put("FreeMail", scby);
        param.put("SaleSource", scsm);
        param.put("ShowImgUrl", sptp);
        param.put("Tag", hdbq);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductListBean> productListBeanCall = serverApi.getProductList(getHeader(), param);
        // Recorded before enqueue so the callback can tell this request from any older one still
        // in flight.
        lastCall = productListBeanCall;
        productListBeanCall.enqueue(productListBeanCallback);

    }

    /**
     * 从页面请求更新数据
     */

    @Override
    public void onRefreshProductList(String productName, String sjzt, String scby, String scsm, String sptp, String hdbq, String mClassName, int mClassId) {
        mProductName = productName;
        this.sjzt = sjzt;
        // mFstate follows the chosen state, and sjzt must be a decimal integer string or
        // Integer.valueOf throws. A value of "-1" leaves mFstate at -1, which the next request
        // turns into 3.
        mFstate = Integer.valueOf(sjzt);

        this.scby = scby;
        this.scsm = scsm;
        this.sptp = sptp;
        this.hdbq = hdbq;

        this.mClassName = mClassName;
        this.mClassId = mClassId;
        pullDown();
    }

    private void recieveEvent() {
        eventSubscription = RxBus.getDefault().toObservable(EventBean.class).subscribe(new Action1<EventBean>() {
            @Override
            public void call(EventBean eventBean) {
                // Only events carrying user id 7 are applied; any other EventBean is ignored here.
                if (eventBean.getUserId() == 7) {
                    mClassId = eventBean.getmClassId();
                    // An empty or null keyword clears the name filter instead of keeping the old
                    // one.
                    if (!TextUtils.isEmpty(eventBean.getKeyword())) {
                        mProductName = eventBean.getKeyword();
                    } else {
                        mProductName = "";
                    }
                    // Unlike the tab callback, this path leaves mFstate as it is, so "-1" falls
                    // back to the page's own state.
                    sjzt = eventBean.getSjzt();

                    scby = eventBean.getScby();
                    scsm = eventBean.getScsm();
                    sptp = eventBean.getSptp();
                    hdbq = eventBean.getHdbq();

                    mClassName = eventBean.getmClassName();

                    // The list is cleared on every matching event and a new load starts; only
                    // the answer to the latest load fills the emptied list.
                    rowsBeanList.clear();
                    pullDown();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags stops visibility changes from loading into a destroyed view and lets
        // the next onActivityCreated load again.
        isView = false;
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription outlives views and ends only here, with the fragment.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
    }

    @Override
    public void openCamera(Boolean granted, int sizes, List<String> mImgs) {
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", granted);
        // max select image amount
        int size;
        // Example: sizes 3 allows 7 more picks, and sizes 1 allows 9.
        if (sizes == 1) {
            size = 9;
        } else {
            size = 9 - sizes + 1;
        }
        this.mImgs = mImgs;
        intent.putExtra("max_select_count", size);
        // select mode (single or multi)
        intent.putExtra("select_count_mode", 1);
        // Request code 10 is the one onActivityResult checks.
        startActivityForResult(intent, 10);
    }

    @Override
    public void pushUi() {
        // A change saved in the edit dialog reloads page 1.
        pullDown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result for request 10 is passed on; a cancel changes nothing.
        if (requestCode == 10) {
            // Get the result list of select image paths
            if (resultCode == Activity.RESULT_OK) {
                List<String> path = data.getStringArrayListExtra("select_result");
                addImgs(path);
            }
        }
    }

    public void addImgs(List<String> img) {
        // This needs onBianji to have created the dialog first.
        productBianjiDialog.setData(img);
    }

    @Override
    public void mOrderMore(int id) {
        // The action id is not used; any more-dialog action reloads page 1.
        pullDown();
    }
}
