/*
 * Hosts the product tab: a search box, a filter dialog, a new-product button and a ViewPager with
 * one ProductFragment page per title in R.array.product_title. The filter state is the keyword,
 * five filter codes and the class id and name, which are held in static fields. The search box,
 * the filter dialog, the class dialog and incoming RxBus events change that state. Search and bus
 * events re-broadcast the state as an EventBean on RxBus, while the filter and class dialogs call
 * the page at the selected tab directly. onActivityCreated runs initUI, bindData and recieveEvent
 * in that order, and onDestroyView ends the bus subscription.
 */
package net.miriria.wholesalermanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.adapter.FragmentAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.product.ClassListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.ClassDialog;
import net.miriria.wholesalermanager.dialog.product.ProductFilterDialog;
import net.miriria.wholesalermanager.fragment.product.ProductFragment;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

public class ProductTabFragment extends BaseUIFragment implements TextView.OnEditorActionListener, ClassDialog.ClassDialogCallback, TabLayout.OnTabSelectedListener, ProductFilterDialog.ProductFilterCallback, MainActivity.push {
    // 分类的Id
    public static int mClassId = 0;
    //分类的名字
    public static String mClassName = "";

    /**
     * Implemented by the pages. The dialogs cast the page at the selected tab to this interface to
     * refresh it.
     */
    public interface ProductListRefreshCallback {
        void onRefreshProductList(String keyword, String sjzt, String scby, String scsm, String sptp, String hdbq, String className, int classId);
    }

    private EditText searchView;
    private ImageView filter_iv_id1;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<BaseUIFragment> fragmentList;
    /**
     * Index of the selected tab, updated in onTabSelected. It starts at 0, the first page.
     */
    private int mPosition;
    private ProductFilterDialog productFilterDialog;
    private ProductListRefreshCallback productListRefreshCallback;
    // 关键字
    private String mKeyword = "";

    // 是否加载
    private boolean isLoad;
    // 是否初始化
    private boolean isView;
    //上架状态
    private String sjzt = "-1";
    //生产地
    private String scby = "-1";
    //生产商
    private String scsm = "-1";
    //商品图片
    private String sptp = "-1";
    //活动标签
    private String hdbq = "-1";
    // 分类列表
    private List<ClassListBean.DataBean> dataBeanList;
    private boolean flag = false;
    // RxBus subscription made in recieveEvent
    private Subscription eventSubscription;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blank3, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initUI must come first because bindData uses the tabLayout and viewPager it finds. The
        // bus subscription starts last, once the pages exist.
        super.onActivityCreated(savedInstanceState);
        initUI();
        bindData();
        recieveEvent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar color when the tab is shown again, but only after initUI has
        // run.
        if (isView && !hidden) {
            isLoad = true;
            setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        }
    }


    @Override
    public void initUI() {
        super.initUI();
        isView = true;
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        searchView = getView().findViewById(R.id.search_et_id);
        searchView.setOnEditorActionListener(this);

        ImageView filterView = getView().findViewById(R.id.filter_iv_id);
        filterView.setOnClickListener(this);

        tabLayout = getView().findViewById(R.id.tab_layout_id);
        viewPager = getView().findViewById(R.id.view_pager_id);
        tabLayout.addOnTabSelectedListener(this);

        // 新建产品
        filter_iv_id1 = getView().findViewById(R.id.filter_iv_id1);
        filter_iv_id1.setOnClickListener(this);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty or missing text gives "" rather than null, so the posted event always carries
            // a string.
            mKeyword = !TextUtils.isEmpty(searchView.getText()) ? searchView.getText().toString() : "";
            sendEvent();
            return true;
        }
        return false;
    }

    /**
     * Posts the whole current filter, in a bean built with 7, to every RxBus subscriber of
     * EventBean. The subscriber below acts only on userId 1 or 6.
     */
    public void sendEvent() {
        EventBean bean = new EventBean(7, "筛选");
        bean.setSjzt(sjzt);
        bean.setKeyword(mKeyword);
        bean.setScby(scby);
        bean.setScsm(scsm);
        bean.setSptp(sptp);
        bean.setHdbq(hdbq);
        bean.setmClassName(mClassName);
        bean.setmClassId(mClassId);
        RxBus.getDefault().post(bean);
    }

    private void recieveEvent() {
        // Listens to every EventBean on the bus. userId 1 just re-posts the current filter. userId
        // 6 first copies the class and filter fields from the event (not the keyword), then
        // re-posts. Any other id is ignored.
        eventSubscription = RxBus.getDefault().toObservable(EventBean.class).subscribe(new Action1<EventBean>(){
            @Override
            public void call(EventBean eventBean) {
                if(eventBean.getUserId() == 1) {
                    sendEvent();
                } else if(eventBean.getUserId() == 6) {
                    mClassId = eventBean.getmClassId();
                    sjzt = eventBean.getSjzt();
                    scby = eventBean.getScby();
                    scsm = eventBean.getScsm();
                    sptp = eventBean.getSptp();
                    hdbq = eventBean.getHdbq();
                    mClassName = eventBean.getmClassName();
                    sendEvent();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.filter_iv_id:
                // A new dialog on each click, prefilled with the request header and the current
                // filters so it opens on the last choice.
                productFilterDialog = new ProductFilterDialog(getActivity());
                productFilterDialog.setFilterCallback(this);
                productFilterDialog.bindData(getHeader(), sjzt, scby, scsm, sptp, hdbq, mClassName, mClassId);
                productFilterDialog.show();
                break;
            case R.id.filter_iv_id1:
                IntentUtil.startActivity(getActivity(), NewProudect.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription made in onActivityCreated, so events no longer change this
        // fragment's fields once its view is gone. The flags reset so onHiddenChanged waits for
        // initUI.
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
        isView = false;
        isLoad = false;
    }

    @Override
    public void onClassSelectFinish(int classId, String className) {
        mClassId = classId;
        mClassName = className;
        ToastUtil.showShortDebug(className);
        productListRefreshCallback = (ProductListRefreshCallback) fragmentList.get(mPosition);
        if (productListRefreshCallback != null) {
            productListRefreshCallback.onRefreshProductList(mKeyword, sjzt, scby, scsm, sptp, hdbq, mClassName, mClassId);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only the position is tracked, so the unselected and reselected events below need no
        // work.
        mPosition = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
    }

    @Override
    public void bindData() {
        super.bindData();
        setStatusBarColor(getActivity(), Color.parseColor("#eff0f3"));
        fragmentList = new ArrayList<>();
        String[] orderTitle = getResources().getStringArray(R.array.product_title);
        List<String> titleList = Arrays.asList(orderTitle);

        for (int i = 0; i < orderTitle.length; i++) {
            ProductFragment productFragment = new ProductFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(IntentUtil.IntentKey.Type.name(), i - 1);
            productFragment.setArguments(bundle);
            fragmentList.add(productFragment);
        }
        viewPager.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), fragmentList, titleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 初始化菜单数据
     */
    private void getClassList() {
        // Shows the progress dialog and starts an asynchronous request. classListBeanCallback
        // closes the dialog whether the call succeeds or fails.
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ClassListBean> classListBeanCall = serverApi.getClassList(getHeader());
        classListBeanCall.enqueue(classListBeanCallback);
    }

    Callback<ClassListBean> classListBeanCallback = new Callback<ClassListBean>() {

        @Override
        public void onResponse(Call<ClassListBean> call, Response<ClassListBean> response) {
            closeProgressDialog();
            ClassListBean bean = response.body();
            // A missing body shows a generic server error and stops without touching dataBeanList.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            // An error flag shows the server's message, but the code goes on and still stores
            // whatever data the bean holds.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            }
            dataBeanList = bean.getData();
        }

        @Override
        public void onFailure(Call<ClassListBean> call, Throwable t) {
            // On failure the progress dialog closes with no message, and dataBeanList keeps its
            // earlier value.
            closeProgressDialog();
        }
    };

    /**
     * @param sjzt 上架状态
     * @param scby 生产厂家
     * @param scsm 生产商名
     * @param sptp 商品图片
     * @param hdbq 活动标签
     */
    @Override
    public void onProductFilter(String sjzt, String scby, String scsm, String sptp, String hdbq, String mClassName, int mClassId) {
        // Assigns the static class fields and the filter codes, then refreshes the page at the
        // selected tab directly without posting to RxBus.
        this.mClassId = mClassId;
        this.sjzt = sjzt;
        this.scby = scby;
        this.scsm = scsm;
        this.sptp = sptp;
        this.hdbq = hdbq;
        this.mClassName = mClassName;
        productListRefreshCallback = (ProductListRefreshCallback) fragmentList.get(mPosition);
        if (productListRefreshCallback != null) {
            productListRefreshCallback.onRefreshProductList(mKeyword, sjzt, scby, scsm, sptp, hdbq, mClassName, mClassId);
        }
    }

    @Override
    public void mPush() {
        // Answers MainActivity's push with a short toast only; no list is reloaded here.
        ToastUtil.showShort("刷新");
    }
}
