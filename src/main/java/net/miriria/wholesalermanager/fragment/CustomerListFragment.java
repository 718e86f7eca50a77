/*
 * Shows a paged, filterable list of customers loaded from the server through Retrofit, with
 * actions on each row. The search box, the five status tabs and the filter dialog each store their
 * criterion in fields and then call onPullDownData. That method resets to page 1, empties the
 * shared rowsBeanList and calls getCustomerList, which sends every current criterion with each
 * page request. Pull-up loads later pages until totalPage is reached. A row's more button stores
 * that row in mBean and opens a dialog, and mOrderMore turns the choice into edit, reminder, call
 * or delete. Customer levels are fetched beside the list on each bindData and handed to the filter
 * dialog.
 */
package net.miriria.wholesalermanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerAddActivity;
import net.miriria.wholesalermanager.activity.customer.CustomerEditActivity;
import net.miriria.wholesalermanager.adapter.customer.CustomerRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.SetSupplierSaveBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerLevelBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.TisDialog1;
import net.miriria.wholesalermanager.dialog.customer.CustomerFilterDialog;
import net.miriria.wholesalermanager.dialog.order.CallPhoneDialog;
import net.miriria.wholesalermanager.dialog.order.CustomerMoreDialog;
import net.miriria.wholesalermanager.dialog.order.TiXingSetDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.PageUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One fragment instance is the listener for the search field, the refresh view, the filter dialog,
 * the adapter's more button, the more dialog, the delete confirmation and the reminder dialog, so
 * all of them report back to the methods below.
 */
public class CustomerListFragment extends BaseUIFragment implements TextView.OnEditorActionListener,
        SwipeRefreshRecyclerView.LoadDataCallback, CustomerFilterDialog.CustomerFilterCallback, CustomerRecyclerAdapter.SetDialogViewMore, CustomerMoreDialog.OrderMore, TisDialog1.PriorityListener, TiXingSetDialog.SetTiXing {

    private EditText searchView;
    private TextView tipsView;
    private SwipeRefreshRecyclerView refreshRecyclerView;
    private CustomerRecyclerAdapter recyclerAdapter;
    /**
     * The same list instance is handed to the adapter in initUI. The code only clears and appends
     * to it, each time followed by notifyDataSetChanged.
     */
    private List<CustomerListBean.DataBean.RowsBean> rowsBeanList;
    /**
     * 当前页
     */
    private int pageIndex;
    /**
     * Set from every successful list response. It starts at 0, so onPullUpData does nothing until
     * a first page has arrived.
     */
    private int totalPage;
    /**
     * Sent as userlevel and kept until the filter dialog returns another level.
     */
    private String level = "0";//等级
    /**
     * The region filter keeps both names and ids and sends both. The defaults are "" and 0 until
     * the filter dialog sets them.
     */
    private String provinceName = "";//省份名称
    private String cityName = "";//城市名称
    private String boroughName = "";//区域名称
    private int provinceId;//省份ID
    private int cityId;//城市ID
    private int boroughId;//区域ID
    private LinearLayout searchLin;
    private TextView searchword;
    private ImageView searchimg;


    /**
     * The tab views are looked up in the host activity's layout with getActivity().findViewById,
     * not in this fragment's own view.
     */
    private TextView txt1, txt2, txt3, txt4, txt5;
    private ImageView img1, img2, img3, img4, img5;
    private LinearLayout lin1, lin2, lin3, lin4, lin5;

    /**
     * Sent as ShopState. Each tab sets one of 100, 1, 0, -2 or -3, and the start value 100 matches
     * tab 1, which initUI selects.
     */
    private int ShopState = 100;//客户状态
    /**
     * ywyid is sent as Supplier_Id. ywyname is not sent and is only passed back into the filter
     * dialog.
     */
    private int ywyid = 0;
    private String ywyname;
    /**
     * Sent as IsShare together with the date range below, all as the filter dialog returned them.
     */
    private String isshare = "-1";
    private String mStartDate = "";
    private String mEndDate = "";
    private String keyword = "";
    private String UserLastBuyDate = "";


    /**
     * The selected tab gets higColor text and a visible marker image, and every other tab gets
     * defColor with its image gone.
     */
    private int higColor = Color.parseColor("#296bfd");
    private int defColor = Color.parseColor("#444444");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_blank4, container, false);
    }

    /**
     * initUI runs here because it reads the tab views from the activity, which must already have
     * its layout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
    }

    /**
     * 是否加载
     */
    private boolean isLoad;
    /**
     * True from initUI until onDestroyView, so onHiddenChanged only reloads while the views exist.
     */
    private boolean isView;
    /**
     * Starts as an empty list so the filter dialog never gets null. It is replaced as a whole when
     * a level response succeeds.
     */
    private List<CustomerLevelBean.DataBean> levelList = new ArrayList<>();

    @Override
    public void initUI() {
        super.initUI();
        isView = true;
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        searchLin = getView().findViewById(R.id.searchLin);
        searchword = getView().findViewById(R.id.searchword);
        searchimg = getView().findViewById(R.id.searchimg);
        searchimg.setOnClickListener(this);
        searchView = getView().findViewById(R.id.search_et_id);
        searchView.setOnEditorActionListener(this);
        ImageView filterView = getView().findViewById(R.id.filter_iv_id);
        filterView.setOnClickListener(this);
        ImageView addView = getView().findViewById(R.id.add_iv_id);
        addView.setOnClickListener(this);
        tipsView = getView().findViewById(R.id.tips_id);

        refreshRecyclerView = getView().findViewById(R.id.swipe_refresh_recycler_view_id);
        refreshRecyclerView.setLoadDataCallback(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);
        // The adapter, layout manager and load callback are set before any data is asked for, so
        // the first response has somewhere to go.
        refreshRecyclerView.setpadding(8);

        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new CustomerRecyclerAdapter(getActivity(), rowsBeanList);
        recyclerAdapter.setSetDialogViewMore(this);
        recyclerAdapter.setToken(getToken());
        refreshRecyclerView.setAdapter(recyclerAdapter);

        txt1 = getActivity().findViewById(R.id.khtxt1);
        txt2 = getActivity().findViewById(R.id.khtxt2);
        txt3 = getActivity().findViewById(R.id.khtxt3);
        txt4 = getActivity().findViewById(R.id.khtxt4);
        txt5 = getActivity().findViewById(R.id.khtxt5);

        img1 = getActivity().findViewById(R.id.khimg1);
        img2 = getActivity().findViewById(R.id.khimg2);
        img3 = getActivity().findViewById(R.id.khimg3);
        img4 = getActivity().findViewById(R.id.khimg4);
        img5 = getActivity().findViewById(R.id.khimg5);

        lin1 = getActivity().findViewById(R.id.khlin1n);
        lin1.setOnClickListener(this);

        lin2 = getActivity().findViewById(R.id.khlin2);
        lin2.setOnClickListener(this);

        lin3 = getActivity().findViewById(R.id.khlin3);
        lin3.setOnClickListener(this);

        lin4 = getActivity().findViewById(R.id.khlin4);
        lin4.setOnClickListener(this);

        lin5 = getActivity().findViewById(R.id.khlin5);
        lin5.setOnClickListener(this);

        // Selecting tab 1 also sets ShopState to 100 and sends the first list request.
        setLin1();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is handled and consumed by returning true. Other actions return
        // false and keep their default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                keyword = searchView.getText().toString();
                // An empty keyword hides the chip that shows the current search. It is still sent
                // as an empty searchname, which drops the name search.
                if (TextUtils.isEmpty(keyword)) {
                    searchLin.setVisibility(View.GONE);
                } else {
                    searchLin.setVisibility(View.VISIBLE);
                    searchword.setText(keyword);
                }
                onPullDownData();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the ids this fragment owns.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.filter_iv_id:
                CustomerFilterDialog filterDialog = new CustomerFilterDialog(getActivity());
                // The dialog opens prefilled with the current filter values. levelList is still
                // empty if the level request has not answered yet.
                filterDialog.bindData(getHeader(), provinceName, cityName, boroughName, provinceId, cityId, boroughId, "", level, levelList, isshare, mStartDate, mEndDate, ywyid, ywyname);
                // On confirm the dialog calls onCustomerFilter with the chosen values.
                filterDialog.setFilterCallback(this);
                filterDialog.show();
                break;
            case R.id.add_iv_id:
                IntentUtil.startActivity(getActivity(), CustomerAddActivity.class);
                break;
            case R.id.khlin1n:

                setLin1();
                break;
            case R.id.khlin2:
                setLin2();
                break;
            case R.id.khlin3:
                setLin3();
                break;
            case R.id.khlin4:
                setLin4();
                break;
            case R.id.khlin5:
                setLin5();
                break;
            // The clear icon resets the search in all three places that hold it (the field, the
            // chip and the edit text) before reloading, so no stale keyword stays in the request.
            case R.id.searchimg:
                searchLin.setVisibility(View.GONE);
                searchword.setText("");
                keyword = "";
                searchView.setText("");
                onPullDownData();
                break;
        }
    }

    /**
     * 设置按钮1的状态
     */
    public void setLin1() {
        // Each of the five setLin methods highlights one tab, sets its ShopState value and reloads
        // from page 1. The search and filter values stay as they are.
        txt1.setTextColor(higColor);
        img1.setVisibility(View.VISIBLE);

        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);

        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);

        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);

        txt5.setTextColor(defColor);
        img5.setVisibility(View.GONE);

        ShopState = 100;
        onPullDownData();
    }

    /**
     * 设置按钮2的状态
     */
    public void setLin2() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);

        txt2.setTextColor(higColor);
        img2.setVisibility(View.VISIBLE);

        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);

        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);

        txt5.setTextColor(defColor);
        img5.setVisibility(View.GONE);

        // Tab 2 sends ShopState 1.
        ShopState = 1;
        onPullDownData();
    }

    /**
     * 设置按钮3的状态
     */
    public void setLin3() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);

        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);

        txt3.setTextColor(higColor);
        img3.setVisibility(View.VISIBLE);

        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);

        txt5.setTextColor(defColor);
        img5.setVisibility(View.GONE);

        // Tab 3 sends ShopState 0.
        ShopState = 0;
        onPullDownData();
    }

    /**
     * 设置按钮4的状态
     */
    public void setLin4() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);

        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);

        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);

        txt4.setTextColor(higColor);
        img4.setVisibility(View.VISIBLE);

        txt5.setTextColor(defColor);
        img5.setVisibility(View.GONE);

        // Tab 4 sends ShopState -2.
        ShopState = -2;
        onPullDownData();
    }

    /**
     * 设置按钮5的状态
     */
    public void setLin5() {
        txt1.setTextColor(defColor);
        img1.setVisibility(View.GONE);

        txt2.setTextColor(defColor);
        img2.setVisibility(View.GONE);

        txt3.setTextColor(defColor);
        img3.setVisibility(View.GONE);

        txt4.setTextColor(defColor);
        img4.setVisibility(View.GONE);

        txt5.setTextColor(higColor);
        img5.setVisibility(View.VISIBLE);

        // Tab 5 sends ShopState -3.
        ShopState = -3;
        onPullDownData();
    }

    @Override
    public void onCustomerFilter(String provinceName, String cityName, String areaName, int provinceId, int cityId, int areaId, String level, String isshare, String starttime, String endtime, int ywyid, String ywyname) {
        // Every value from the dialog replaces the stored one, with areaName and areaId stored as
        // the borough fields. The keyword and ShopState are kept, so the filter combines with the
        // search and the tab.
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.boroughName = areaName;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.boroughId = areaId;
        this.isshare = isshare;
        this.mStartDate = starttime;
        this.mEndDate = endtime;
        this.ywyid = ywyid;
        this.level = level;
        this.ywyname = ywyname;

        onPullDownData();
    }

    @Override
    public void onPullDownData() {
        // The server's pages start at 1 here. The next response is appended to an empty list, so
        // it becomes the whole list.
        pageIndex = 1;

        rowsBeanList.clear();
        // The list empties on screen at once, before the new page arrives.
        recyclerAdapter.notifyDataSetChanged();
        getCustomerList();
    }

    @Override
    public void onPullUpData() {
        // For example, with totalPage 3 and page 1 shown, two pull-ups load pages 2 and 3, and any
        // further pull-up does nothing.
        if (pageIndex < totalPage) {
            pageIndex++;
            getCustomerList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, but only while its view exists. It
        // also sets the status bar colour from initUI again.
        if (isView) {
            if (!hidden) {
                isLoad = true;
                bindData();
                setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after coming back from the add or edit screen, so
        // changes made there appear in the list.
        bindData();
    }

    @Override
    public void bindData() {
        super.bindData();
        // The list and the levels are requested side by side, and each callback closes the
        // progress dialog on its own.
        onPullDownData();
        getCustomerLevel();
    }

    Callback<CustomerListBean> customerListBeanCallback = new Callback<CustomerListBean>() {
        @Override
        public void onResponse(Call<CustomerListBean> call, Response<CustomerListBean> response) {
            closeProgressDialog();
            // The spinner and the progress dialog are stopped whatever the outcome, before the
            // body is checked.
            refreshRecyclerView.onLoadComplete();
            CustomerListBean bean = response.body();
            // A later page that could not be loaded is asked for again by the next pull-up.
            if ((bean == null || bean.isIsError()) && pageIndex > 1) {
                pageIndex--;
            }
            if (bean == null) {
                // Without isAdded, getString and getActivity would be used while the fragment is
                // detached, and getString then throws.
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
            } else {
                if (bean.isIsError()) {
                    // While the list is on screen, an error message containing "过期" gets a dialog
                    // that opens LoginActivity on confirm. Any other error message is only shown.
                    if (isAdded()) {
                        if (bean.getMessage().contains("过期")) {
                            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage(), new TipsDialog.TipsDialogCallback() {
                                @Override
                                public void onTipsDialogCallback() {
                                    //跳转到登录
                                    IntentUtil.startActivity(getActivity(), LoginActivity.class);
                                }
                            });
                        } else {
                            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                        }
                    }
                } else {
                    CustomerListBean.DataBean dataBean = bean.getData();
                    //计算总页数
                    totalPage = PageUtil.getTotalPage(dataBean.getTotal());
                    // A missing rows array is skipped so that addAll never gets null.
                    if (dataBean.getRows() != null) {
                        rowsBeanList.addAll(dataBean.getRows());
                    }
                    // The empty-state tip shows only when the list is still empty after appending,
                    // which in practice means page 1 came back with no rows.
                    if (rowsBeanList.size() > 0) {
                        tipsView.setVisibility(View.GONE);
                    } else {
                        tipsView.setVisibility(View.VISIBLE);
                    }

                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<CustomerListBean> call, Throwable t) {
            // On network failure no message is shown. The list keeps whatever was appended before
            // the request. A request that a newer one replaced leaves the spinner and the page to it.
            closeProgressDialog();
            if (!call.isCanceled()) {
                refreshRecyclerView.onLoadComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }
    };
    Callback<CustomerLevelBean> customerLevelBeanCallback = new Callback<CustomerLevelBean>() {
        @Override
        public void onResponse(Call<CustomerLevelBean> call, Response<CustomerLevelBean> response) {
            // A level request that fails or returns an error leaves levelList as it was, so the
            // filter dialog keeps the last good levels or the empty list.
            closeProgressDialog();
            CustomerLevelBean bean = response.body();
            if (bean == null) {
                if (isAdded()) {
                    TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                }
            } else {
                if (bean.isIsError()) {
                    if (isAdded()) {
                        TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                    }
                } else {
                    levelList = bean.getData();
                }
            }
        }

        @Override
        public void onFailure(Call<CustomerLevelBean> call, Throwable t) {
            closeProgressDialog();
        }
    };

    /**
     * Holds the latest list request so that getCustomerList can cancel it when a newer one starts.
     */
    private Call<CustomerListBean> listCall;

    private void getCustomerList() {
        // During a swipe the refresh spinner already shows progress, so the progress dialog is
        // only opened for loads that start elsewhere.
        if (!refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }

        // The keys are sent as written, and their casing differs from one key to another. Every
        // filter field is sent on every page, so later pages use the same criteria as page 1.
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", pageIndex);
        param.put("pagesize", PageUtil.PAGE_SIZE);
        param.put("userlevel", level);
        param.put("provincename", provinceName);
        param.put("cityname", cityName);
        param.put("boroughname", boroughName);

        param.put("province", provinceId);
        param.put("city", cityId);

        param.put("ShopState", ShopState);
        param.put("borough", boroughId);
        param.put("IsShare", isshare);
        param.put("RangeBDate", mStartDate);
        param.put("RangeEDate", mEndDate);
        param.put("Supplier_Id", ywyid);
        param.put("searchname", keyword);

        // retrofit comes from the base class, and a service proxy is created for each request.
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerListBean> customerListBeanCall = serverApi.getCustomerList(getHeader(), param);
        // A newer request replaces one still on its way (the list loads from initUI and again from
        // onResume, and after every action or tab), so only the latest answer fills the list.
        if (listCall != null) {
            listCall.cancel();
        }
        listCall = customerListBeanCall;
        customerListBeanCall.enqueue(customerListBeanCallback);
    }

    private void getCustomerLevel() {
        // Level requests are not cancelled, so each bindData starts another one and the last to
        // answer sets levelList.
        showProgressDialog();

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerLevelBean> customerLevelBeanCall = serverApi.getCustomerLevel(getHeader());
        customerLevelBeanCall.enqueue(customerLevelBeanCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isView stops onHiddenChanged from reloading into views that are gone.
        isView = false;
        isLoad = false;
    }

    /**
     * The row chosen with the more button. mOrderMore and delUser act on it until another row is
     * chosen.
     */
    private CustomerListBean.DataBean.RowsBean mBean;
    private int mDataId = 0;

    @Override
    public void setViewMore(CustomerListBean.DataBean.RowsBean bean) {
        this.mBean = bean;
        // The id is copied when the row is chosen, and delUser sends this copy.
        mDataId = mBean.getId();
        CustomerMoreDialog customerMoreDialog = new CustomerMoreDialog(getActivity(), bean);
        customerMoreDialog.setOrderMore(this);
        customerMoreDialog.show();
    }

    @Override
    public void mOrderMore(int id) {

        // Choices 1 to 4 open edit, the reminder dialog, the call dialog or the delete
        // confirmation. Any other id does nothing.
        switch (id) {
            case 1:
                Bundle param = new Bundle();
                // The edit screen gets the customer id under the IntentKey.Id name.
                param.putInt(IntentUtil.IntentKey.Id.name(), mBean.getId());
                IntentUtil.startActivityByData(getActivity(), CustomerEditActivity.class, param);
                break;
            case 2:
                TiXingSetDialog tiXingSetDialog = new TiXingSetDialog(getActivity(), mBean);
                tiXingSetDialog.setTixingset(this);
                tiXingSetDialog.show();
                break;
            case 3:
                //call
                List<String> phoneList = new ArrayList<>();
                // Phone comes before tel, and an empty number is skipped. If both are empty, the
                // call dialog gets an empty list.
                if (!TextUtils.isEmpty(mBean.getPhone())) {
                    phoneList.add(mBean.getPhone());
                }
                if (!TextUtils.isEmpty(mBean.getTel())) {
                    phoneList.add(mBean.getTel());
                }
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getActivity(), phoneList);
                callPhoneDialog.show();
                break;
            case 4:
                TisDialog1 tisDialog = new TisDialog1(getActivity());
                // Confirming this dialog reaches refreshPriorityUI, which deletes the customer
                // stored in mDataId.
                tisDialog.setText("删除订货商", "是否删除" + mBean.getCompanyName());
                tisDialog.setPriorityListener(this);
                tisDialog.show();
                break;
        }

    }

    @Override
    public void mPush() {
        // Called back by the more dialog, and it reloads the list from page 1.
        onPullDownData();
    }

    @Override
    public void refreshPriorityUI(int priority) {
        // The priority argument is ignored, since the confirmation only starts the delete.
        delUser();
    }

    @Override
    public void settixing() {
        // Called back by the reminder dialog once it is done, and it reloads the list.
        onPullDownData();
    }

    public void delUser() {

        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // One id is sent under the key idArr as a single int.
        map.put("idArr", mDataId);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SetSupplierSaveBean> SetSupplierSave = serverApi.DelUserCaiGouByIdArrCall(getHeader(), map);
        SetSupplierSave.enqueue(setSupplierSaveBeanCallback);
    }

    Callback<SetSupplierSaveBean> setSupplierSaveBeanCallback = new Callback<SetSupplierSaveBean>() {
        @Override
        public void onResponse(Call<SetSupplierSaveBean> call, Response<SetSupplierSaveBean> response) {
            closeProgressDialog();
            SetSupplierSaveBean bean = response.body();
            if (bean == null) {
                // The error texts are fixed strings here, not resource strings as in the other
                // callbacks.
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
            } else if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", bean.getMessage());
            } else {
                // On success the server's message is shown as a toast and the list reloads from
                // page 1, so the deleted customer disappears.
                ToastUtil.showShort(bean.getMessage());

                onPullDownData();
            }
        }

        @Override
        public void onFailure(Call<SetSupplierSaveBean> call, Throwable t) {
            // A network failure only closes the progress dialog, and the list is left as it is.
            closeProgressDialog();
        }
    };

}
