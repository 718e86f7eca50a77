/*
 * Loads one receipt bill by the id passed in the launching intent, shows its number, amount,
 * payment type, time, operator, remark and a grid of receipt images, and lets the user void it
 * after a confirmation dialog. Each resume calls bindData, which fetches the detail again through
 * getFinanceBillList, whose callback fills the views and stores the response data in dataBean. The
 * click handler only opens TisDialog1; the chosen action comes back through refreshPriorityUI,
 * which reads dataBean, so a void can be sent only after a detail response has arrived. After a
 * void response the detail is fetched again using the stored OrderNumber.
 */
package net.miriria.wholesalermanager.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.GridAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.FinanceBillTongGuoBean;
import net.miriria.wholesalermanager.bean.result.LSReceiptDetailBean;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.TisDialog1;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.GridViewForScrollView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TisDialog1.PriorityListener so the confirmation dialogs report back through
 * refreshPriorityUI; the flags set on the dialogs (1 for void, 0 for the other button) match the
 * cases handled there.
 */
public class PayShopOrderDetialActivity extends BaseWithBackActivity implements TisDialog1.PriorityListener {
    private LinearLayout btnlin;
    private TextView ywdhtxt, skjetxt, sklxtxt, skrqtxt, zdrtxt, remark, jslxtxt;
    private GridViewForScrollView gridViewForScrollView;
    private GridAdapter gridAdapter;
    /**
     * Backing list shared with gridAdapter; it is mutated in place, so each change must be
     * followed by notifyDataSetChanged for the grid to redraw.
     */
    private List<ImageModel> list = new ArrayList<>();
    /**
     * Set from the intent extra in bindData and reused by the callbacks to reload the same bill
     * after an action.
     */
    private String OrderNumber;
    /**
     * Stays null until the first detail response without an error; refreshPriorityUI checks it
     * before voiding.
     */
    private LSReceiptDetailBean.DataBean dataBean;
    private TextView out_tv_ids;
    private TextView out_tv_id;
    private String SourceOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payshoporderdetial);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means returning to this screen always shows the
        // current server state.
        bindData();
    }

    @Override
    public void bindData() {
        Intent intent = getIntent();
        // Requires the launching intent to carry extras containing an "id" string.
        OrderNumber = intent.getExtras().getString("id");
        getFinanceBillList(OrderNumber);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("订单付款");
        btnlin = findViewById(R.id.btnlin);
        ywdhtxt = findViewById(R.id.ywdhtxt);
        skjetxt = findViewById(R.id.skjetxt);
        sklxtxt = findViewById(R.id.sklxtxt);
        skrqtxt = findViewById(R.id.skrqtxt);
        zdrtxt = findViewById(R.id.zdrtxt);
        remark = findViewById(R.id.remark);
        out_tv_ids = findViewById(R.id.zfout_tv_ids);
        out_tv_ids.setOnClickListener(this);
        out_tv_id = findViewById(R.id.shout_tv_id);
        out_tv_id.setOnClickListener(this);
        gridViewForScrollView = findViewById(R.id.gridViewForScrollView);
        // The adapter keeps the reference to list, which is why getList and getFinanceBillList
        // modify that same instance instead of replacing it.
        gridAdapter = new GridAdapter(activity, list);
        gridViewForScrollView.setAdapter(gridAdapter);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Neither button sends a request directly; the request is made later, when the dialog
        // calls refreshPriorityUI.
        switch (view.getId()) {
            case R.id.zfout_tv_ids:
                TisDialog1 tisDialog2 = new TisDialog1(activity);
                tisDialog2.setText("提示", "您确定作废此收款单吗");
                tisDialog2.setTextColor();
                tisDialog2.setFlag(1);
                tisDialog2.setPriorityListener(this);
                tisDialog2.show();
                break;
            case R.id.shout_tv_id:
                TisDialog1 tisDialog1 = new TisDialog1(activity);
                tisDialog1.setText("提示","确定通过收款单");
                tisDialog1.setPriorityListener(this);
                tisDialog1.setFlag(0);
                tisDialog1.show();
                break;
        }
    }

    /**
     * Posts the bill number under the key BillNumber; on a non-null body it reloads the detail and
     * shows the message from the body's data.
     */
    private void getFinanceBillTongGuo(String OrderNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("BillNumber", OrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<FinanceBillTongGuoBean> FinanceBillTongGuoCall =
                serverApi.FinanceBillTongGuoCall(getHeader(), param);
        FinanceBillTongGuoCall.enqueue(financeBillTongGuoBeanCallback);
    }

    Callback<FinanceBillTongGuoBean> financeBillTongGuoBeanCallback =
            new Callback<FinanceBillTongGuoBean>() {

                @Override
                public void onResponse(Call<FinanceBillTongGuoBean> call,
                                       Response<FinanceBillTongGuoBean> response) {
                    closeProgressDialog();
                    FinanceBillTongGuoBean bean = response.body();
                    if (bean == null) {
                        TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                        return;
                    }
                    getFinanceBillList(OrderNumber);
                    ToastUtil.showShort(bean.getData().getMsg());
                }

                @Override
                public void onFailure(Call<FinanceBillTongGuoBean> call, Throwable t) {
                    closeProgressDialog();
                }
            };


    /**
     * Clears the images before requesting, so a reload of a bill with SKImg "a,b" shows two images
     * instead of four.
     */
    private void getFinanceBillList(String OrderNumber) {
        showProgressDialog();
        list.clear();
        gridAdapter.notifyDataSetChanged();
        Map<String, Object> param = new HashMap<>();
        param.put("id", OrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<LSReceiptDetailBean> getFinanceBillListCall =
                serverApi.LSReceiptDetailCall(getHeader(), param);
        // The request is asynchronous; the progress dialog opened above is closed in either
        // callback.
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }


    Callback<LSReceiptDetailBean> getFinanceBillListBeanCallback =
            new Callback<LSReceiptDetailBean>() {
                @Override
                public void onResponse(Call<LSReceiptDetailBean> call,
                                       Response<LSReceiptDetailBean> response) {
                    closeProgressDialog();
                    LSReceiptDetailBean bean = response.body();
                    if (bean == null) {
                        TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                        return;
                    }
                    // On a server-reported error the message is shown and the views keep whatever
                    // values they held before.
                    if (bean.isIsError()){
                        TipsDialog.showTipsDialogSingle(activity,"提示",bean.getMessage());
                        return;
                    }
                    // Runs only when the body reports no error, using the data it carries.
                    dataBean = bean.getData();
                    ywdhtxt.setText(dataBean.getOrderNumber());
                    // Fixed CHINA locale with two decimals, so a price of 12.5 displays as "¥
                    // 12.50" regardless of device locale.
                    skjetxt.setText(String.format(Locale.CHINA,"¥ %.2f",dataBean.getPrice()));
                    // Payment type 0 shows the cash label; every other value shows the bank
                    // transfer label.
                    if (dataBean.getPaymentType() == 0) {
                        sklxtxt.setText("现金");
                    } else {
                        sklxtxt.setText("银行转账");
                    }
                    // Replaces every "T" with a space so an ISO-style timestamp reads as date and
                    // time separated by a space.
                    skrqtxt.setText(dataBean.getCreateTime().replace("T", " "));
                    zdrtxt.setText(dataBean.getOperatorName());
                    remark.setText(dataBean.getRemark());
                    // A null or empty image field leaves the grid empty, since the list was
                    // already cleared before the request.
                    if (!TextUtils.isEmpty(dataBean.getSKImg())) {
                        getList(dataBean.getSKImg());
                    }
                }
                @Override
                public void onFailure(Call<LSReceiptDetailBean> call, Throwable t) {
                    closeProgressDialog();
                }
            };

    public void getList(String urls) {
        // Splits on commas: "a.jpg,b.jpg" gives two entries, while String.split drops trailing
        // empty parts so "a.jpg," gives one.
        String[] url = urls.split(",");
        for (int i = 0; i < url.length; i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImageUrl(url[i]);
            list.add(imageModel);
        }
        // Notified once after all entries are added rather than per item.
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPriorityUI(int priority) {
        switch (priority) {
            case 0:
                break;
            case 1:
                // Guards against confirming a void before the detail has loaded, in which case
                // nothing is sent.
                if (dataBean == null) {
                    break;
                }
                // Sends the server-side id from the loaded detail, converted to a string by
                // concatenation, not the intent's OrderNumber.
                getZuofei(dataBean.getId() + "");
                break;
        }
    }

    private void getZuofei(String id) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall =
                serverApi.LSFinanceBillZuoFeiCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    Callback<ZuoFeiBean> zuoFeiBeanCallback = new Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call,
                               Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // Shows the server's message and then reloads, so the screen reflects the bill's state
            // after the void.
            ToastUtil.showShort(bean.getMessage());
            getFinanceBillList(OrderNumber);
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {

            // Network failures only close the progress dialog; no message is shown and the last
            // loaded values stay on screen.
            closeProgressDialog();
        }
    };
}
