/*
 * Shows a full-width dialog at the bottom of the screen for one product list row. It has two
 * swipeable pages and two switches for the product's free-mail and sale-source settings. The
 * caller sets the row and request headers with bindData, and optionally a height with initUI,
 * before the view is built. onCreateView passes these to both pages and fetches the product
 * details, whose FreeMail and SaleSource values set the switches. Toggling a switch by hand posts
 * the new value, and a successful reply fetches the details again; either page can ask to close,
 * which dismisses the dialog and reports 11 to the OrderMore listener.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.ProductMorePagerAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.product.ProductInfoBean;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.fragment.product.ProductMoreFragment1;
import net.miriria.wholesalermanager.fragment.product.ProductMoreFragment2;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.HeaderMap;

public class ProductMoreDialog extends DialogFragment implements ProductMoreFragment1.PushUi, ProductMoreFragment2.PushData {
    /**
     * Set to the instance whose view was most recently created in onCreateView; the shown code
     * never clears it.
     */
    public static ProductMoreDialog intance;
    private ViewPager viewPager;
    private ProductListBean.DataBean.RowsBean bean;
    private Map<String, String> header;
    private List<BaseUIFragment> fragmentList = new ArrayList<BaseUIFragment>();
    private View view1;
    private View view2;
    private String first = "";
    private String second = "";
    private TextView close;
    private String from = "";
    // 商品详情的数据
    private ProductInfoBean.DataBean dataBean;
    /**
     * mbtn1 is the free-mail switch and mbtn2 the sale-source switch; both are set by the details
     * fetch and posted from their listeners.
     */
    private Switch mbtn1,mbtn2;
    /**
     * Passed to the first page in onCreateView, so initUI has to be called before the view is
     * created to have any effect.
     */
    private int height;
    /**
     * Created in onCreateView; each request shows it and each callback closes it on both the
     * response and failure paths.
     */
    protected ProgressDialog progressDialog;
    /**
     * Free-mail value as the server stores it: 1 when the switch is on, 0 when off.
     */
    private int byflag = 0;
    /**
     * Sale-source value as the server stores it: 2 when the switch is on, 0 when off, so it is not
     * a plain boolean like byflag.
     */
    private int smflag = 0;
    /**
     * Cached from getDialog in onCreateView; the close button and both page callbacks dismiss
     * through it, and onStart sizes the window only once it is set.
     */
    private Dialog dialog;


    /**
     * Told when a page asks the dialog to close; the shown code only ever passes 11.
     */
    public interface OrderMore {
        void mOrderMore(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_more, container);
        intance = this;
        dialog = getDialog();
        // Anchors the window at the bottom edge with no x or y offset, and onStart then stretches
        // it to the full screen width.
        Window window = dialog.getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        ViewPager viewPager = view.findViewById(R.id.view_pager_id);
        ProductMoreFragment1 fragment1 = new ProductMoreFragment1();
        // The first page gets the row and the stored height, and the second page gets only the
        // row, so bindData and initUI must both run before this point.
        fragment1.bindData(bean, height);
        fragment1.setPushUi(this);
        ProductMoreFragment2 fragment2 = new ProductMoreFragment2();
        fragment2.bindData(bean);
        fragment2.setPushData(this);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        progressDialog = new ProgressDialog(getActivity());

        // The child fragment manager ties both pages to this dialog's lifecycle rather than to the
        // activity's.
        ProductMorePagerAdapter adapter = new ProductMorePagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Two indicator bars mark the current page: the selected page's bar gets the
                // darker #b3b9c9 and the other gets #e5e8ed. With only two pages, no other
                // position needs handling.
                switch (position) {
                    case 0:
                        view1.setBackgroundColor(Color.parseColor("#b3b9c9"));
                        view2.setBackgroundColor(Color.parseColor("#e5e8ed"));
                        break;
                    case 1:
                        view1.setBackgroundColor(Color.parseColor("#e5e8ed"));
                        view2.setBackgroundColor(Color.parseColor("#b3b9c9"));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setOffscreenPageLimit(0);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // view1 and view2 are looked up after the page listener is registered, which still works
        // because onPageSelected runs only on a later swipe.
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        // The initial colours mark page 0 as selected, which matches the pager's starting page.
        view1.setBackgroundColor(Color.parseColor("#b3b9c9"));
        view2.setBackgroundColor(Color.parseColor("#e5e8ed"));

        mbtn1 = view.findViewById(R.id.mswitch1);
        mbtn1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from the details callback and from the failure rollbacks also
                // fire this listener. Without the pressed check, each of those would post the
                // value again, and every refetch would trigger another save.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (mbtn1.isChecked()) {
                    byflag = 1;
                } else {
                    byflag = 0;
                }
                if (bean != null) {
                    saveFreeMail(header, bean.getProduct_Id(), byflag);
                }
            }
        });
        mbtn2 = view.findViewById(R.id.mswitch2);
        mbtn2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (mbtn2.isChecked()) {
                    smflag = 2;
                } else {
                    smflag = 0;
                }
                if (bean != null) {
                    saveSaleSourceCall(header, bean.getProduct_Id(), smflag);
                }
            }
        });

        // The switches start in their layout default until this fetch returns and syncs them.
        if (bean != null) {
            getProductInfo(header, bean.getProduct_Id());
        }

        return view;
    }

    /**
     * Must run before the view is created, because onCreateView passes bean to both pages and uses
     * bean and header for the first fetch. With a null bean, the initial fetch and both switch
     * saves are skipped.
     */
    public void bindData(ProductListBean.DataBean.RowsBean bean, @HeaderMap Map<String, String> header) {
        this.bean = bean;
        this.header = header;
    }

    // 获取商品详情
    private void getProductInfo(@HeaderMap Map<String, String> header, int id) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        // The product id is sent under the key productid; the save calls use Pid instead.
        param.put("productid", id);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ProductInfoBean> productInfoBeanCall = serverApi.getProductInfo(header, param);
        productInfoBeanCall.enqueue(productInfoBeanCallback);
    }

    // 更改商品的包邮设置
    private void saveFreeMail(@HeaderMap Map<String, String> header, int pid, int flagnum) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("Pid", pid);
        param.put("FreeMail", flagnum);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> saveFreeMailCall = serverApi.SaveFreeMailCall(header, param);
        saveFreeMailCall.enqueue(saveFreeMailCallback);
    }

    /**
     * Handles free-mail saves. A reply with a body toasts the server message and refetches product
     * info, so the switches reflect the stored state. A null body, which Retrofit gives for
     * non-2xx replies, shows a tip instead. A failure closes the progress dialog, puts the switch
     * back and toasts an error.
     */
    Callback<SaveFreeMailBean> saveFreeMailCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            } else {
                ToastUtil.showShort(bean.getMessage());
                getProductInfo(header, ProductMoreDialog.this.bean.getProduct_Id());
            }

        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
            // Rolls the switch back after a failed save. This is not a press, so the listener's
            // guard returns early and no new save is sent.
            mbtn1.setChecked(!mbtn1.isChecked());
            byflag = mbtn1.isChecked() ? 1 : 0;
            ToastUtil.showShort("服务器异常");
        }
    };

    // 商品的销售来源
    private void saveSaleSourceCall(@HeaderMap Map<String, String> header, int pid, int flagnum) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("Pid", pid);
        param.put("SaleSource", flagnum);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> saleSourceCall = serverApi.SaveSaleSourceCall(header, param);
        saleSourceCall.enqueue(saveSaleSourceCallback);
    }

    /**
     * Same flow as the free-mail callback, but a failure rolls back mbtn2 and re-derives smflag as
     * 2 or 0.
     */
    Callback<SaveFreeMailBean> saveSaleSourceCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean = response.body();
            if (bean == null) {

                TipsDialog.showTipsDialogSingle(getActivity(), "提示", "服务器异常");
                return;
            } else {
                ToastUtil.showShort(bean.getMessage());
                // The local bean holds the reply, so the refetch reaches the dialog's row through
                // ProductMoreDialog.this.bean.
                getProductInfo(header, ProductMoreDialog.this.bean.getProduct_Id());
            }

        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
            mbtn2.setChecked(!mbtn2.isChecked());
            smflag = mbtn2.isChecked() ? 2 : 0;
            ToastUtil.showShort("服务器异常");
        }
    };


    // 获取商品信息的回调
    Callback<ProductInfoBean> productInfoBeanCallback = new Callback<ProductInfoBean>() {
        @Override
        public void onResponse(Call<ProductInfoBean> call, Response<ProductInfoBean> response) {
            progressDialog.close();
            ProductInfoBean bean = response.body();

            if (bean == null) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), getString(R.string.server_errro));
                return;
            }

            // A reply can arrive with a body but still report an error in it; the server message
            // is then shown and the switches stay as they are.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(getActivity(), getString(R.string.dialog_tips), bean.getMessage());
            } else {
                // 对Switch开关进行状态的同步
                dataBean = bean.getData();
                // byflag takes the raw server value, but only 0 and 1 move the switch. For
                // example, FreeMail 1 checks mbtn1 and sets byflag to 1, while any other number
                // leaves the switch as it was.
                byflag = dataBean.getFreeMail();
                switch (dataBean.getFreeMail()) {
                    case 0:
                        mbtn1.setChecked(false);
                        break;
                    case 1:
                        mbtn1.setChecked(true);
                        break;
                }
                // Only 0 and 2 move the sale-source switch: SaleSource 2 checks mbtn2, and a value
                // such as 1 is stored in smflag but leaves the switch unchanged.
                smflag = dataBean.getSaleSource();
                switch (dataBean.getSaleSource()) {
                    case 0:
                        mbtn2.setChecked(false);
                        break;
                    case 2:
                        mbtn2.setChecked(true);
                        break;
                }

            }
        }

        @Override
        public void onFailure(Call<ProductInfoBean> call, Throwable t) {
            // A network failure only hides the progress dialog, so the switches keep whatever
            // state they had.
            progressDialog.close();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width in pixels and height wraps the content; on a 1080-pixel-wide
        // screen the window becomes 1080 by wrap-content.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels * 1, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void initUI(int height) {
        this.height = height;
    }

    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onPushUi() {
        // Dismisses the dialog first and then notifies the listener, if one is set, with 11;
        // pushData below does the same for the second page.
        dialog.dismiss();
        if (orderMore != null) {
            orderMore.mOrderMore(11);
        }
    }

    @Override
    public void pushData() {
        dialog.dismiss();
        if (orderMore != null) {
            orderMore.mOrderMore(11);
        }
    }

    /**
     * Optional; when it is null, the page callbacks just close the dialog.
     */
    private OrderMore orderMore;

    public void setOrderMore(OrderMore orderMore) {
        this.orderMore = orderMore;
    }
}
