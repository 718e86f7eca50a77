/*
 * Shows one receipt bill fetched from the server and lets the user approve or void it. On every
 * resume, the order number and source order number are read from the intent extras and the detail
 * is requested. The detail callback fills the text views, loads comma-separated attachment URLs
 * into the image grid and sets which action buttons show from the bill's status fields. Each
 * button opens a confirmation dialog carrying flag 0 or 1, and the dialog calls back into
 * refreshPriorityUI, which sends the approve or void request. When either request succeeds, the
 * detail is requested again so the screen shows the new status.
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
import net.miriria.wholesalermanager.bean.result.GetFinanceBillDetailBean;
import net.miriria.wholesalermanager.bean.result.ZuoFeiBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.TisDialog1;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.GridViewForScrollView;

import retrofit2.Call;
import retrofit2.Response;

public class PayOrderDetialActivity extends BaseWithBackActivity implements TisDialog1.PriorityListener {
    private GridViewForScrollView gridViewForScrollView;
    /**
     * Kept from the intent so the approve and void callbacks can reload this same bill.
     */
    private String OrderNumber;
    /**
     * Last detail loaded; refreshPriorityUI takes the bill number from here, so it is only usable
     * after a detail response has arrived.
     */
    private GetFinanceBillDetailBean.DataBean dataBean;
    private TextView ywdhtxt;
    private TextView fkftxt;
    private TextView fkzhtxt;
    private TextView skftxt;
    private TextView skzhtxt;
    private TextView skjetxt;
    private TextView skjytxt;
    private TextView skrqtxt;
    private TextView jslxtxt;
    private TextView jbrtxt;
    private TextView zdrtxt;
    private TextView sklxtxt;
    private TextView out_tv_id;
    private TextView remark;
    private TextView out_tv_ids;
    private GridAdapter gridAdapter;
    private LinearLayout btnlin;
    /**
     * Backs the grid adapter in place, so it is cleared and refilled rather than replaced.
     */
    private List<ImageModel> list = new ArrayList<>();
    private String SourceOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payorderdetial);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void bindData() {
        // Runs from onResume, so coming back to this screen always fetches fresh data instead of
        // keeping the old values.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        OrderNumber=bundle.getString("OrderNumber");
        SourceOrderNo=bundle.getString("SourceOrderNo");
        //查询数据详情
        getFinanceBillList(OrderNumber,SourceOrderNo);
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("收款单明细");
        btnlin = findViewById(R.id.btnlin);
        ywdhtxt = findViewById(R.id.ywdhtxt);
        fkftxt = findViewById(R.id.fkftxt);
        fkzhtxt = findViewById(R.id.fkzhtxt);
        skftxt = findViewById(R.id.skftxt);
        skzhtxt = findViewById(R.id.skzhtxt);
        skjetxt = findViewById(R.id.skjetxt);
        skjytxt = findViewById(R.id.skjytxt);
        skrqtxt = findViewById(R.id.skrqtxt);
        jslxtxt = findViewById(R.id.jslxtxt);
        jbrtxt = findViewById(R.id.jbrtxt);
        zdrtxt = findViewById(R.id.zdrtxt);
        sklxtxt = findViewById(R.id.sklxtxt);
        remark = findViewById(R.id.remark);

        out_tv_ids = findViewById(R.id.zfout_tv_ids);
        // The activity is the click listener for both buttons, and onClick tells them apart by
        // view id.
        out_tv_ids.setOnClickListener(this);

        out_tv_id = findViewById(R.id.shout_tv_id);
        out_tv_id.setOnClickListener(this);
        //图片列表
        gridViewForScrollView = findViewById(R.id.gridViewForScrollView);
        gridAdapter = new GridAdapter(activity, list);
        gridViewForScrollView.setAdapter(gridAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.shout_tv_id:
                //通过对话框
                TisDialog1 tisDialog1 = new TisDialog1(activity);
                tisDialog1.setText("提示", "确定通过收款单");
                tisDialog1.setPriorityListener(this);
                // The flag is what the dialog passes back to refreshPriorityUI: 0 selects approve.
                tisDialog1.setFlag(0);
                tisDialog1.show();
                break;
            case R.id.zfout_tv_ids:
                //作废对话框
                TisDialog1 tisDialog2 = new TisDialog1(activity);
                tisDialog2.setText("提示", "您确定作废此收款单吗");
                tisDialog2.setTextColor();
                // Flag 1 selects void in refreshPriorityUI.
                tisDialog2.setFlag(1);
                tisDialog2.setPriorityListener(this);
                tisDialog2.show();
                break;
        }
    }

    //收款单通过
    private void getFinanceBillTongGuo(String OrderNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The server expects the key BillNumber here, while the detail request uses OrderNumber.
        param.put("BillNumber", OrderNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<FinanceBillTongGuoBean> FinanceBillTongGuoCall = serverApi.FinanceBillTongGuoCall(getHeader(), param);
        FinanceBillTongGuoCall.enqueue(financeBillTongGuoBeanCallback);
    }

    retrofit2.Callback<FinanceBillTongGuoBean> financeBillTongGuoBeanCallback = new retrofit2.Callback<FinanceBillTongGuoBean>() {
        @Override
        public void onResponse(Call<FinanceBillTongGuoBean> call, Response<FinanceBillTongGuoBean> response) {
            closeProgressDialog();
            FinanceBillTongGuoBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // The detail reloads whenever a body arrives, even without data, so the status and
            // buttons always follow the server.
            getFinanceBillList(OrderNumber,SourceOrderNo);
            // The toast only shows when the response carries data with a message.
            if (bean.getData() != null) {
                ToastUtil.showShort(bean.getData().getMsg());
            }
        }
        @Override
        public void onFailure(Call<FinanceBillTongGuoBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };


    //获取收款单详情
    private void getFinanceBillList(String OrderNumber,String SourceOrderNo) {
        showProgressDialog();
        // Clears old attachments first, so a reload does not add the same images twice.
        list.clear();
        Map<String, Object> param = new HashMap<>();
        param.put("OrderNumber", OrderNumber);
        param.put("SourceOrderNo", SourceOrderNo);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetFinanceBillDetailBean> getFinanceBillListCall = serverApi.GetFinanceBillDetailCall(getHeader(), param);
        getFinanceBillListCall.enqueue(getFinanceBillListBeanCallback);
    }

    retrofit2.Callback<GetFinanceBillDetailBean> getFinanceBillListBeanCallback = new retrofit2.Callback<GetFinanceBillDetailBean>() {
        @Override
        public void onResponse(Call<GetFinanceBillDetailBean> call, Response<GetFinanceBillDetailBean> response) {
            closeProgressDialog();
            GetFinanceBillDetailBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // An error shows a dialog and stops; the fields below are not filled.
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            // From here on every field is overwritten from the new detail.
            dataBean = bean.getData();
            ywdhtxt.setText(dataBean.getBillNumber());
            fkftxt.setText(dataBean.getPayUserName());
            fkzhtxt.setText(dataBean.getPayShowAccountName());
            skftxt.setText(dataBean.getReceiptAccountName());
            skzhtxt.setText(dataBean.getReceiptShowAccountName());
            // Formats as currency with two decimals: 1234.5 becomes "¥ 1234.50".
            skjetxt.setText(String.format(Locale.CHINA,"¥ %.2f",dataBean.getAmountMoney()));
            skjytxt.setText(dataBean.getExpenseTypeName());
            // Keeps the first 10 characters, the yyyy-MM-dd part of the timestamp, and replaces
            // dashes with dots to give yyyy.MM.dd. The string must have at least 10 characters.
            skrqtxt.setText(dataBean.getBusinessTime().substring(0, 10).replace("-", "."));
            jslxtxt.setText(dataBean.getSettlementTypeText());
            jbrtxt.setText(dataBean.getOperatorName());
            zdrtxt.setText(dataBean.getCreateUserName());
            remark.setText(dataBean.getRemark());
            sklxtxt.setText(dataBean.getBusinessTypeText());
            // Only fetches images when a URL string is present, so bills without attachments leave
            // the grid empty after the clear above.
            if (!TextUtils.isEmpty(dataBean.getAttachmentUrl())) {
                getList(dataBean.getAttachmentUrl());

            }
            //根据状态显示操作按钮
            if (dataBean.getStatus() == 0 && dataBean.getAuditStatus() == 0) {
                btnlin.setVisibility(View.VISIBLE);
                out_tv_id.setVisibility(View.VISIBLE);
            }
            // A null or empty SourceOrderNo counts as having no source order.
            if (dataBean.getStatus() == 0 && dataBean.getAuditStatus() == 0&&TextUtils.isEmpty(dataBean.getSourceOrderNo())) {
                btnlin.setVisibility(View.VISIBLE);
                out_tv_ids.setVisibility(View.VISIBLE);
            }
            // The switch runs after the checks above and decides the final state for known
            // statuses. With -1 the whole button bar is hidden. With 0 both buttons show. With 1
            // only void shows. Any other status keeps whatever the two checks set.
            switch (dataBean.getStatus()) {
                case -1:
                    btnlin.setVisibility(View.GONE);
                    break;
                case 0:
                    btnlin.setVisibility(View.VISIBLE);
                    out_tv_ids.setVisibility(View.VISIBLE);
                    out_tv_id.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    btnlin.setVisibility(View.VISIBLE);
                    out_tv_ids.setVisibility(View.VISIBLE);
                    out_tv_id.setVisibility(View.GONE);
                    break;
            }

        }

        @Override
        public void onFailure(Call<GetFinanceBillDetailBean> call, Throwable t) {
            // A failed detail request only closes the progress dialog, so the screen keeps any
            // values it already had.
            closeProgressDialog();
        }
    };

    /**
     * Splits the attachment string on commas: "a.jpg,b.jpg" gives two image models. Trailing empty
     * pieces are dropped by split, but empty pieces in the middle become empty URLs.
     */
    public void getList(String imageUrls) {
        String[] strlist = imageUrls.split(",");
        for (int i = 0; i < strlist.length; i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImageUrl(strlist[i]);
            list.add(imageModel);
        }
        // The grid is only told about changes here, after all URLs have been added.
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPriorityUI(int flag) {
        switch (flag) {
            case 0:
                // Uses the bill number from the loaded detail rather than the order number from
                // the intent.
                getFinanceBillTongGuo(dataBean.getBillNumber());
                break;
            case 1:
                getZuofei(dataBean.getBillNumber());
                break;
        }

    }

    private void getZuofei(String OrderMNumber) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // Same key as the approve request, so both actions identify the bill the same way.
        param.put("BillNumber", OrderMNumber);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ZuoFeiBean> ZuoFeiBeanCall = serverApi.ZuoFeiCall(getHeader(), param);
        ZuoFeiBeanCall.enqueue(zuoFeiBeanCallback);
    }

    retrofit2.Callback<ZuoFeiBean> zuoFeiBeanCallback = new retrofit2.Callback<ZuoFeiBean>() {
        @Override
        public void onResponse(Call<ZuoFeiBean> call, Response<ZuoFeiBean> response) {
            closeProgressDialog();
            ZuoFeiBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            // Unlike approve, void needs data in the response before it shows the message and
            // reloads.
            if (bean.getData() == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            ToastUtil.showShort(bean.getData().getMsg());
            // Reloads with the intent's numbers, so the new status updates the buttons.
            getFinanceBillList(OrderNumber,SourceOrderNo);
        }

        @Override
        public void onFailure(Call<ZuoFeiBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };
}
