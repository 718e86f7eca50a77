/*
 * Shows a paged list of products for a stock in/out order and turns taps and typed quantities on
 * its rows into cart-save requests. bindData reads the warehouse, class, operation type, order
 * number, keyword and io type from the arguments, then pullDown and pullUp fetch pages whose rows
 * are appended to list. Adapter callbacks either send a save at once (onCollection) or queue one
 * entry per product (onCollection2), and addProduct sends the queue when the soft keyboard hides.
 * Every save response passes through saveCallback, which sets position and sentQuantity before the
 * shared addBehalfBeanCallback updates that row's count and redraws.
 */
package net.miriria.wholesalermanager.fragment.churuku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.churuku.CRKProductList1Adapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.BaseUI;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.PostSaveCart;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.bean.result.SaveCartBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.CRKDuoDanWeiDialog;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.widget.SoftKeyBoardListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品列表
 */

public class CRKProductSubClassFragment extends BaseUIFragment implements BaseUI, SwipeRefreshRecyclerView.LoadDataCallback, BaseData, CRKProductList1Adapter.ProductListCollectionCallback, CRKDuoDanWeiDialog.PushUi1 {

    //加载进度
    protected ProgressDialog progressDialog;

    /**
     * Filters copied from the arguments in bindData: classId is sent as cid and leixingid as
     * operateType, orderNo goes on both list and save requests, and keyword is sent as
     * searchWords.
     */
    private String classId = "";
    private String leixingid = "";
    private String keyword;
    private String flag;
    private String orderNo = "";

    /**
     * Sent as isMostUsed on every page request; pullDown and pullUp both pass this field.
     */
    private boolean isMostUsed = true;
    /**
     * mid is the warehouse id from the "id" argument, sent as warehouseId on list and save
     * requests; pageIndex is set to 1 by pullDown and totalPage comes from each list response's
     * total.
     */
    private int mid;
    private int pageIndex;
    private int totalPage;
    private int ioType;
    private int targetWarehouseId;

    /**
     * isView is true from initUI until onDestroyView, so setUserVisibleHint only loads when the
     * view exists; isLoad marks that a visibility change has loaded, and onActivityCreated then
     * skips its own load.
     */
    private boolean isView, isLoad;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private CRKProductList1Adapter productList1Adapter;
    /**
     * Shared with the adapter; replaced in bindData before the adapter is rebuilt, cleared by
     * pullDown and appended to by each page response.
     */
    private List<ChuRuKuProductListBean.RowsBean> list = new ArrayList<>();//商品列表数据集
    private ProductListCollection1Callback collection1Callback;//收藏商品回调
    /**
     * Holds the data id of the last successful save; reset to 0 in onDestroyView.
     */
    private int cartId = 0;
    /**
     * Saves typed while the keyboard is up, at most one per product id; cleared when the keyboard
     * shows and sent by addProduct when it hides.
     */
    private List<PostSaveCart> listPostSaveCart = new ArrayList<>();
    /**
     * position is the list index the shared save response updates, addflag the operation it
     * applies (0 add, 1 subtract, 3 typed quantity), and sentQuantity the quantity text parsed as
     * a float for operation 3.
     */
    private int position = 0;
    private int addflag = 0;
    private String sentQuantity = "0";

    /**
     * Public and static, so one value is shared by every instance and any code that reads them;
     * prflag is set true when the keyboard shows and false when it hides, in onCollection2, and
     * after add or subtract saves.
     */
    public static boolean flags = false;
    public static boolean prflag = false;
    public static int jpflag = 0;

    /**
     * Reassigned on each onCollection2 call; onCollection builds its own local entry of the same
     * name instead.
     */
    private PostSaveCart bea = new PostSaveCart();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout holding both the swipe-refresh list and the pull-load-more list
        // looked up in initUI.
        return inflater.inflate(R.layout.fragment_product_class, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initUI must run before bindData, which needs the list widget and progress dialog it sets
        // up.
        initUI();
        if (!isLoad) {
            bindData();
        }
    }

    @Override
    public void initUI() {

        isView = true;
        progressDialog = new ProgressDialog(getActivity());

        // The swipe-refresh view reports pulls to onPullDownData and onPullUpData through this
        // fragment as its LoadDataCallback.
        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);


        // Showing the keyboard drops any earlier queue; hiding it moves focus back to the list and
        // sends the queue through addProduct.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                prflag = true;
                listPostSaveCart.clear();
            }

            @Override
            public void keyBoardHide(int height) {
                prflag = false;
                refreshRecyclerView.requestFocus();
                addProduct();
            }

        });
        //进货清单----
        mPullLoadMoreRecyclerView = getView().findViewById(R.id.pullLoadMoreRecyclerView);
        // Gestures on this list reach pullDown and pullUp through the listener set in bindData.
        mRecyclerView = mPullLoadMoreRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);

        mPullLoadMoreRecyclerView.setPullRefreshEnable(true);//下拉刷新
        mPullLoadMoreRecyclerView.setPushRefreshEnable(true);//上拉加载更多
        mPullLoadMoreRecyclerView.setFooterViewText("loading");//设置底部加载提示语
        mPullLoadMoreRecyclerView.setLinearLayout();

    }

    @Override
    public void bindData() {

        Bundle param = getArguments();
        // Every key read with get must be present, since toString is called on its value, and "id"
        // must parse as an integer.
        mid = Integer.valueOf(param.get("id").toString()).intValue();
        classId = param.get("classid").toString();
        leixingid = param.get("lxid").toString();
        orderNo = param.get("orderNo").toString();
        keyword = param.get("keyWords").toString();
        isMostUsed = param.getBoolean("isMostUsed");
        ioType = param.getInt("ioType");
        targetWarehouseId = param.getInt("targetWarehouseId");
        // A fresh list is made before pullDown queues page 1; the adapter below is built on this
        // same instance, and the response, which arrives later, appends to it.
        list = new ArrayList<>();
        //请求数据
        pullDown();
        //进货清单
        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        flags = false;
        //进货清单---------------
        productList1Adapter = new CRKProductList1Adapter(getActivity(), list);
        productList1Adapter.setCollectionCallback(this);
        mPullLoadMoreRecyclerView.setAdapter(productList1Adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pullDown();
            }

            @Override
            public void onLoadMore() {
                pullUp();
            }
        });

    }

    /*--------	请求数据------------	*/
    public void getShopProudect(boolean isMostUsed) {

        //请求数据
        Map<String, Object> param = new HashMap<>();
        // Page and filter values are read when the request is built, so pageIndex must already be
        // set by pullDown or pullUp.
        param.put("warehouseId", mid);
        param.put("cid", classId);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", PageUtil.PAGE_SIZE);
        param.put("searchWords", keyword);
        param.put("isMostUsed", isMostUsed);
        param.put("ioType", ioType);
        param.put("targetWarehouseId", targetWarehouseId);
        param.put("orderNo", orderNo);
        param.put("operateType", leixingid);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ChuRuKuProductListBean> productListBeanCall = serverApi.GetIOProductLisCall(getHeader(), param);
        // The shared callback appends the page, so callers clear the list first when a fresh load
        // is wanted.
        productListBeanCall.enqueue(prouductListBeanCallback);
    }

    /**
     * 加载商品数据回调
     */
    Callback<ChuRuKuProductListBean> prouductListBeanCallback = new Callback<ChuRuKuProductListBean>() {

        @Override
        public void onResponse(Call<ChuRuKuProductListBean> call, Response<ChuRuKuProductListBean> response) {
            // Ends the loading indicator before any check, so neither a null body nor a good page
            // leaves it spinning.
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();//结束进货清单下啦上拉
            ChuRuKuProductListBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常！");
                return;
            }
            // totalPage bounds pullUp; rows are appended, so page 2 follows page 1 in the list.
            totalPage = PageUtil.getTotalPage(bean.getTotal());
            list.addAll(bean.getRows());
            // The adapter is told to redraw only while the fragment is attached to an activity.
            if (getActivity() != null) {
                productList1Adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onFailure(Call<ChuRuKuProductListBean> call, Throwable t) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            ToastUtil.showShort("网络异常");
        }
    };

    //上啦下拉获取数据
    @Override
    public void onPullDownData() {
        // Pulls from the swipe-refresh view share the same paging as the pull-load-more list.
        pullDown();
    }

    @Override
    public void onPullUpData() {
        pullUp();
    }

    /**
     * 当前fragment显示和不显示状态信息的回调
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is visible and its view exists; isLoad then records that
        // this view was loaded by visibility.
        if (getUserVisibleHint() && isView) {
            isLoad = true;
            bindData();
        }
    }

    /**
     * 商品列表---进货清单添加回调
     *
     * @param i        position
     * @param rowsBean 商品数据
     * @param list     商品列表
     * @param flag     操作类型：0 加，1 减，3 自定义输入
     * @param counts   自定义输入的数量
     */
    @Override
    public void onCollection(int i, ChuRuKuProductListBean.RowsBean rowsBean, List<ChuRuKuProductListBean.RowsBean> list, int flag, float counts) {
        // addflag is read by the shared response callback when it runs, so it describes the latest
        // operation sent; saveCallback hands that callback the row of this request.
        jpflag = 1;
        // Operation type and row index are stored in the shared fields before sending, and the
        // progress dialog stays up until the shared response callback closes it.
        if (jpflag == 1) {
            addflag = flag;
            position = i;
            progressDialog.show();
            PostSaveCart bea = new PostSaveCart();
            // The cart id comes from the row's cart object when it has one, else from the row's
            // own cartid, which a successful save sets.
            if (rowsBean.getCart() != null) {
                bea.setCartId(rowsBean.getCart().getId() + "");
            } else {
                bea.setCartId(rowsBean.getCartid() + "");
            }
            bea.setProductStyleId(rowsBean.getId() + "");
            // Flag 0 sends "1", flag 1 sends "-1" and marks the row, flag 3 sends the typed count
            // as float text, e.g. 2.5f becomes "2.5"; any other flag leaves the unit quantity
            // unset.
            if (flag != 0) {
                switch (flag) {
                    case 1:
                        //减法
                        bea.setUnitQuantity("-" + 1);
                        rowsBean.setFlag(1);
                        break;
                    case 3:
                        //自定义输入
                        bea.setUnitQuantity(counts + "");
                        break;
                }
            } else {
                //加法
                bea.setUnitQuantity(1 + "");
            }
            // The row's first unit is always sent, so the row must have at least one unit.
            bea.setUnitId(rowsBean.getUnitList().get(0).getId() + "");
            bea.setWarehouseId(mid + "");
            bea.setTargetWarehouseId(targetWarehouseId + "");
            bea.setIoType(ioType + "");
            bea.setOperateType(leixingid + "");
            bea.setOrderNo(orderNo);
            Gson gson = new Gson();
            String data = gson.toJson(bea);
            // The entry goes out as a JSON body that Gson builds from its fields.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            retrofit = RetrofitUtil.newInstance().getRetrofit();
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<SaveCartBean> addBehalfBeanCall = serverApi.GetSaveCartCall(getHeader(), requestBody);
            // saveCallback fixes this row and the quantity just sent for the response.
            addBehalfBeanCall.enqueue(saveCallback(i, bea.getUnitQuantity()));

        }
    }


    /**
     * 商品列表---进货清单添加回调（键盘收起后提交）
     *
     * @param i        position
     * @param rowsBean 商品数据
     * @param count
     */
    @Override
    public void onCollection2(int i, ChuRuKuProductListBean.RowsBean rowsBean, List<ChuRuKuProductListBean.RowsBean> count, int flag, float postDataflag) {
        // A fresh entry per call keeps one pending entry per product until the keyboard hides.
        bea = new PostSaveCart();
        // Only records the entry; nothing is sent until addProduct runs on keyboard hide, though
        // addflag and position are set now for the shared response callback.
        addflag = flag;
        position = i;
        prflag = false;
        if (rowsBean.getCart() != null) {
            bea.setCartId(rowsBean.getCart().getId() + "");
        } else {
            bea.setCartId(rowsBean.getCartid() + "");
        }
        bea.setProductStyleId(rowsBean.getId() + "");
        // Same quantity mapping as onCollection, except flag 1 does not mark the row.
        if (flag != 0) {
            switch (flag) {
                case 1:
                    //减法
                    bea.setUnitQuantity("-" + 1);
                    break;
                case 3:
                    //自定义输入
                    bea.setUnitQuantity(postDataflag + "");
                    break;
            }
        } else {
            //加法
            bea.setUnitQuantity(1 + "");
        }
        bea.setUnitId(rowsBean.getUnitList().get(0).getId() + "");
        bea.setWarehouseId(mid + "");
        bea.setTargetWarehouseId(targetWarehouseId + "");
        bea.setIoType(ioType + "");
        bea.setOperateType(leixingid + "");
        bea.setOrderNo(orderNo);
        // Drops any earlier entry for the same product id before appending, so a product edited
        // twice sends only its latest quantity, e.g. typing 3 then 5 leaves one entry with "5.0".
        for (int w = 0; w < listPostSaveCart.size(); w++) {
            if (listPostSaveCart.get(w).getProductStyleId().equals(rowsBean.getId() + "")) {
                listPostSaveCart.remove(w);
                break;
            }
        }
        listPostSaveCart.add(bea);

    }

    /**
     * Sends one save request per pending entry. Each result is applied to the row of the product
     * it saved, with the quantity it sent.
     */
    public void addProduct() {
        // Entries are sent in queue order, each as its own request, and each response carries the
        // row and quantity of its own request.
        for (int i = 0; i < listPostSaveCart.size(); i++) {
            Gson gson = new Gson();
            String data = gson.toJson(listPostSaveCart.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            retrofit = RetrofitUtil.newInstance().getRetrofit();
            TMServerApi serverApi = retrofit.create(TMServerApi.class);
            Call<SaveCartBean> addBehalfBeanCall = serverApi.GetSaveCartCall(getHeader(), requestBody);
            // Starts from the last touched row and takes the last list index whose id matches the
            // entry's product id; if none matches, the last touched row is used.
            int pos = position;
            for (int r = 0; r < list.size(); r++) {
                if ((list.get(r).getId() + "").equals(listPostSaveCart.get(i).getProductStyleId())) {
                    pos = r;
                }
            }
            addBehalfBeanCall.enqueue(saveCallback(pos, listPostSaveCart.get(i).getUnitQuantity()));
        }
    }

    /**
     * On success it first writes this request's row index and quantity into position and
     * sentQuantity, which the shared callback reads; failures pass straight through.
     */
    private Callback<SaveCartBean> saveCallback(final int pos, final String quantity) {
        return new Callback<SaveCartBean>() {
            @Override
            public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
                position = pos;
                sentQuantity = quantity;
                addBehalfBeanCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SaveCartBean> call, Throwable t) {
                addBehalfBeanCallback.onFailure(call, t);
            }
        };
    }

    /**
     * 商品列表---进货清单添加回调
     *
     * @param rowsBean 商品数据
     * @param count
     */
    @Override
    public void onCollection1(ChuRuKuProductListBean.RowsBean rowsBean, List<ChuRuKuProductListBean.RowsBean> count) {
        // Opens the multi-unit dialog with the order context; the dialog reports the chosen unit
        // back through onPushUi1.
        jpflag = 1;
        if (jpflag == 1) {
            //多单位切换
            CRKDuoDanWeiDialog duoDanWeiDialog = new CRKDuoDanWeiDialog(getActivity(), rowsBean, leixingid, mid + "", targetWarehouseId + "", orderNo, ioType);
            duoDanWeiDialog.setPushUi1(this);
            duoDanWeiDialog.show();
        }
    }


    /**
     * 操作添加进货清单回调
     */
    Callback<SaveCartBean> addBehalfBeanCallback = new Callback<SaveCartBean>() {
        @Override
        public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
            // The progress dialog is closed on every outcome, success, server error or network
            // failure.
            progressDialog.close();
            SaveCartBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            // On a server error the row keeps its stored count and is redrawn after the message.
            if (bean.isIsError()) {

                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                list.get(position).setCount(list.get(position).getCount());
                productList1Adapter.notifyDataSetChanged();
            } else {

                // The returned data becomes the row's cart id, which later saves for this row
                // send.
                list.get(position).setCartid(bean.getData());
                switch (addflag) {
                    case 0:
                        flags = false;
                        prflag = false;
                        //是调用加法
                        list.get(position).setCount(list.get(position).getCount() + 1);
                        break;
                    case 1:
                        prflag = false;
                        //减法，数量不能小于0
                        if (list.get(position).getCount() - 1 < 0) {

                        } else {
                            // Reached only when count minus 1 is at least 0, so count 3 becomes 2
                            // while count 0 is left as it is.
                            list.get(position).setCount(list.get(position).getCount() - 1);
                            flags = false;
                            prflag = false;
                        }
                        break;
                    case 3:
                        // Adds the quantity sent for this row, e.g. count 2 and unit
                        // quantity "3.0" give 5.0.
                        list.get(position).setCount(list.get(position).getCount() + Float.valueOf(sentQuantity));
                        list.get(position).setFlag(1);
                        break;
                }
                // cartId keeps the latest returned id; the collection callback, when set, tells
                // its owner that the cart changed.
                cartId = bean.getData();
                if (collection1Callback != null) {
                    collection1Callback.onCollection();
                }

                productList1Adapter.notifyDataSetChanged();
                // Scrolls the pull-load-more list to the row just updated.
                mRecyclerView.scrollToPosition(position);
                ToastUtil.showShort("操作成功");
            }
        }

        @Override
        public void onFailure(Call<SaveCartBean> call, Throwable t) {

            progressDialog.close();
            ToastUtil.showShort("网络异常，保存失败");
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isView stops setUserVisibleHint from loading into a destroyed view; clearing
        // isLoad lets the next onActivityCreated load again.
        isView = false;
        isLoad = false;
        cartId = 0;
    }

    @Override
    public void onPushUi1(int id, int unidid) {
        // Called by the multi-unit dialog after a unit switch: the owner is told first, then every
        // row with that product id gets the new unit, on its cart when it has one, else on the
        // row.
        if (collection1Callback != null) {
            collection1Callback.onCollection();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProduct_Id() == id) {
                if (list.get(i).getCart() == null) {
                    list.get(i).setUnitid(unidid);
                } else {
                    list.get(i).getCart().setUnitId(unidid);
                }

            }
        }
        productList1Adapter.notifyDataSetChanged();
    }

    /**
     * 商品列表----多单位切换添加回调
     */
    public interface ProductListCollection1Callback {
        /**
         * Called after a successful save or a unit switch so the owner can react to the cart
         * change.
         */
        void onCollection();
    }

    /**
     * 上啦下拉
     */
    private void pullDown() {
        // Page 1 with an empty list, so the response fills the list from scratch.
        pageIndex = 1;
        list.clear();
        getShopProudect(isMostUsed);
    }

    private void pullUp() {
        // Fetches the next page only while pages remain, e.g. with totalPage 3 page 3 is the last,
        // after which a further pull just shows the completion toast and stops the indicator.
        if (pageIndex < totalPage) {
            pageIndex++;
            getShopProudect(isMostUsed);
        } else {
            ToastUtil.showShort("加载完成");
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    /**
     * 商品列表fragment收藏产品后调用回调
     *
     * @param collectionCallback
     */
    public void setCollection1Callback(ProductListCollection1Callback collectionCallback) {
        // The callback may stay null; every call site checks for it.
        this.collection1Callback = collectionCallback;
    }

    /**
     * 刷新商品列表
     *
     * @param billBeanList
     */
    public void pushUi(List<GouwucheBean.DataBean.ProductListBean> billBeanList) {
        // Redraws the adapter from its current rows.
        productList1Adapter.notifyDataSetChanged();
    }
}
