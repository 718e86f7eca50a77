/*
 * Searches supply orders by a chosen field and lists the results page by page in a swipe-refresh
 * RecyclerView. txt0 holds the field label, picked through ShouHuoSearchDialog. searchedit holds
 * the value, typed in or set after a scan or an adapter callback. bindData reloads the label
 * array, resets txt0 to the first label and starts a search from page 1. getOrderList turns the
 * label into a Type key and sends Page, Type and StrValue. The callback appends rows, toggles the
 * empty tip, and rolls back the page on errors. Scanning is handed to the host activity, which the
 * code casts to StartScan.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderGongHuoRecyclerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByStrValueBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.churuku.ShouHuoSearchDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentShouHuo extends BaseUIFragment implements SwipeRefreshRecyclerView.LoadDataCallback
        , OrderGongHuoRecyclerAdapter.PushOrderNum, ShouHuoSearchDialog.PushUi {

        /**
         * Keeps the last mapped field key, so an unmatched label reuses the previous key, or null
         * if none has matched yet.
         */
        private String Type;
    private String OrderNumber;
    private ImageView scanbtn;
    private TextView tipsView, txt0, searchbtn;
    private EditText searchedit;
    private int pageIndex;
    private int totalPage;


    private SwipeRefreshRecyclerView refreshRecyclerView;
    /**
     * Shared with the adapter and only mutated in place.
     */
    private List<GetGongYingOrderByStrValueBean.DataBean.RowsBean> rowsBeanList;
    private OrderGongHuoRecyclerAdapter recyclerAdapter;

    private String mOrderNumber = "";
    private String mStartDate = "";
    private String mEndDate = "";
    private String mTag = "-1";
    private String mInvoiceType = "-1";
    private String mPayState = "-1";

    private boolean isView;
    private boolean isLoad;

    /**
     * Latest request, kept so pullDown and onDestroyView can cancel it.
     */
    private Call<GetGongYingOrderByStrValueBean> getGongYingOrderByStrValueBeanCall;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shouhuo, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUI();
        // bindData runs right after initUI, so the first search starts as soon as the activity is
        // created.
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        scanbtn = getView().findViewById(R.id.scanbtn);
        scanbtn.setOnClickListener(this);
        tipsView = getView().findViewById(R.id.tips);
        txt0 = getView().findViewById(R.id.txt0);
        txt0.setOnClickListener(this);
        searchedit = getView().findViewById(R.id.searchedit);
        searchbtn = getView().findViewById(R.id.searchbtn);
        searchbtn.setOnClickListener(this);

        refreshRecyclerView = getView().findViewById(R.id.shlist);
        refreshRecyclerView.setLoadDataCallback(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        refreshRecyclerView.setLayoutManager(layoutManager);

        rowsBeanList = new ArrayList<>();
        recyclerAdapter = new OrderGongHuoRecyclerAdapter(getActivity(), rowsBeanList);
        recyclerAdapter.setPushOrderNum(this);
        refreshRecyclerView.setAdapter(recyclerAdapter);
    }
      /**
       * Shows the code as a toast and puts it in the search box, without starting a search.
       */
      public void ceshi(String code){
          ToastUtil.showShort(code);
          searchedit.setText(code);
      }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scanbtn:
                ((StartScan)getActivity()).startScan();
                break;
            case R.id.searchbtn:
    // Searches with the current box text, starting again from page 1.
    pullDown();
                break;
            case R.id.txt0:
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                float hight = display.getHeight();

                // The dialog gets two thirds of the screen height: 1920 minus 1920/3 gives 1280.
                ShouHuoSearchDialog shouHuoSearchDialog = new ShouHuoSearchDialog(getActivity(), hight - (hight / 3));
                shouHuoSearchDialog.setPushUi(this);
                shouHuoSearchDialog.show();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on both hiding and showing, and each time resets txt0 to the first label and
        // reloads.
        bindData();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bindData() {
        super.bindData();
        // Cleared first so repeated bindData calls do not pile up duplicate labels.
        list.clear();
        String[] titles = getResources().getStringArray(R.array.ghrk);
        for (int i = 0; i < titles.length; i++) {
            list.add(titles[i]);
        }
        // Needs the ghrk array to hold at least one entry, or get(0) throws.
        txt0.setText(list.get(0));
        pullDown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getGongYingOrderByStrValueBeanCall != null) {
            getGongYingOrderByStrValueBeanCall.cancel();
        }
        isView = false;
        isLoad = false;
    }

    private void getOrderList() {
// Two steps: the label text is matched to an index, then the index picks the key. A label that
// hits the third case gives i = 2, so Type becomes "OrderNumber".
String s=txt0.getText().toString();
        int i;
        switch (s) {
            case "条形码":
                i = 0;
                break;
            case "商品名":
                i = 1;
                break;
            case "订单号":
                i = 2;
                break;
            case "供货商":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                Type="BarCode";
                break;
            case 1:
                Type="ProductName";
                break;
            case 2:
                Type="OrderNumber";
                break;
            case 3:
                Type="SupplierName";
                break;
            default:
                break;
        }
        // No second progress indicator is opened while the swipe spinner is already showing.
        if (!refreshRecyclerView.isRefreshing()) {
            showProgressDialog();
        }

        Map<String, Object> param = new HashMap<>();

        // Page is one-based, as set by pullDown and raised by pullUp.
        param.put("Page", pageIndex);
        param.put("Type", Type);
        param.put("StrValue", searchedit.getText().toString());
        TMServerApi serverApi = retrofit.create(TMServerApi.class);

        getGongYingOrderByStrValueBeanCall = serverApi.GetGongYingOrderByStrValueCall(getHeader(), param);
        getGongYingOrderByStrValueBeanCall.enqueue(getGongYingOrderByStrValueBeanCallback);
    }

    Callback<GetGongYingOrderByStrValueBean> getGongYingOrderByStrValueBeanCallback = new Callback<GetGongYingOrderByStrValueBean>() {
        @Override
        public void onResponse(Call<GetGongYingOrderByStrValueBean> call, Response<GetGongYingOrderByStrValueBean> response) {

            closeProgressDialog();
            GetGongYingOrderByStrValueBean bean = response.body();

            if (bean == null) {
                //错误
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshRecyclerView.onLoadComplete();
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshRecyclerView.onLoadComplete();

            } else {
                GetGongYingOrderByStrValueBean.DataBean dataBean = bean.getData();
                // Rows are appended only when the page has any, so an empty page leaves the list
                // unchanged.
                if (dataBean.getRows() != null && dataBean.getRows().size() > 0) {
                    if (dataBean.getRows() != null) {
                        rowsBeanList.addAll(dataBean.getRows());
                    }
                }
                refreshRecyclerView.onLoadComplete();

                if (rowsBeanList.size() > 0) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setVisibility(View.VISIBLE);
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<GetGongYingOrderByStrValueBean> call, Throwable t) {

            // Cancellation from pullDown or onDestroyView is ignored, so the page index and dialog
            // stay as they are.
            if (call.isCanceled()) {
                return;
            }
            closeProgressDialog();
            // Rolls back the step pullUp made, so the next pull-up asks for the same page again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            refreshRecyclerView.onLoadComplete();
            TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
        }
    };

    /**
     * Initialised when the field is created, so it is ready before bindData first clears and fills
     * it.
     */
    private List<String> list = new ArrayList<>();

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
        // Cancel before clearing so a late response cannot add old rows to the emptied list.
        if (getGongYingOrderByStrValueBeanCall != null) {
            getGongYingOrderByStrValueBeanCall.cancel();
        }
        rowsBeanList.clear();
        recyclerAdapter.notifyDataSetChanged();
        getOrderList();

    }

    private void pullUp() {
        // Advances on every pull-up with no upper bound checked. Only error or failure responses
        // step it back.
        pageIndex++;
        getOrderList();

    }

    /**
     * Adapter callback: puts the order number into the search box and searches from page 1.
     */
    public void sendOrderNum(String orderNum) {
        searchedit.setText(orderNum);
        pullDown();
    }
    /**
     * Clears the search value and reloads page 1, which sends an empty StrValue.
     */
    public void setpush(){
        searchedit.setText("");
        pullDown();
    }

    @Override
    public void onPushUi(String list) {
        txt0.setText(list);
    }

    @Override
    public void sendOrderNum1(Bundle param) {
        ((StartScan)getActivity()).startScan1(param);
    }


    /**
     * Contract the host activity must implement so this fragment can start a scan, with or without
     * extra parameters.
     */
    public interface StartScan{
        void startScan();
        void startScan1(Bundle param);
    }
}
