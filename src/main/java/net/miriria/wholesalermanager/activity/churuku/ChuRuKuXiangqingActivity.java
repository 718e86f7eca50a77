/*
 * Shows one stock order, found by the "orderNo" intent extra, and gets its print text for a
 * Bluetooth printer. onResume reads orderNo and calls bindData, which calls getxiangqing. The
 * getIoorder callback then stores the response in the static bean, fills the views and sets the
 * layout from IOType. For types 0 and 1 it starts a second request, whose printBeanCallback stores
 * PrintData. The print button either opens SearchBluetoothActivity at once or first shows
 * PrintSetDialog, which later calls setSure to open it.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.adapter.churuku.IoOrderAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.IOOrderBean;
import net.miriria.wholesalermanager.bean.result.PrintBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.dialog.product.PrintSetDialog;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Response;

public class ChuRuKuXiangqingActivity extends BaseWithBackActivity implements PrintSetDialog.SureBtn {
    private TextView ordernum, cangku, leixingtxt, counttxt, timetxt, caozuoren, print_tv_id, ck1, cangku2;
    /**
     * Static, so it is shared by every instance. getIoorder sets it before it calls getOrderprint
     * or getioOrderprint, which read its id.
     */
    public static IOOrderBean bean;
    private IoOrderAdapter adapter;
    private ListView list_view_id;
    private LinearLayout linlx, lincc;
    /**
     * Overwritten from the intent on every onResume.
     */
    private String orderNo = "";
    /**
     * Starts empty and changes only after a print response with no error; it is passed on as the
     * "PrintData" bundle extra.
     */
    private String PrintData = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churuku_xiangqing);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initUI() {
        super.initUI();
        ordernum = findViewById(R.id.ordernum);
        linlx = findViewById(R.id.linlx);
        ck1 = findViewById(R.id.ck1);
        cangku2 = findViewById(R.id.cangku2);
        lincc = findViewById(R.id.lincc);
        cangku = findViewById(R.id.cangku);
        leixingtxt = findViewById(R.id.leixingtxt);
        counttxt = findViewById(R.id.counttxt);
        timetxt = findViewById(R.id.timetxt);
        caozuoren = findViewById(R.id.caozuoren);
        list_view_id = findViewById(R.id.list_view_id);
        print_tv_id = findViewById(R.id.print_tv_id);
        print_tv_id.setVisibility(View.VISIBLE);
        print_tv_id.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so the details and print text are fetched again every time
        // the screen returns.
        orderNo = getIntent().getStringExtra("orderNo");
        bindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.print_tv_id:
                // The toast shows before either branch runs.
                ToastUtil.showShort("请连接蓝牙...");
                // A stored "print" value of -1 opens PrintSetDialog, and this activity, as its
                // SureBtn, goes on in setSure. Any other value opens the Bluetooth search screen
                // at once with the current PrintData.
                if (shaPreUtil.getInt("print") == -1){
                    PrintSetDialog printSetDialog = new PrintSetDialog(activity);
                    printSetDialog.setSureBtn(this);
                    printSetDialog.show();
                }else{
                    Bundle b = new Bundle();
                    b.putString("PrintData", PrintData);
                    IntentUtil.startActivityByData(this,SearchBluetoothActivity.class,b);
                }
                break;
        }
    }


    @Override
    public void bindData() {
        super.bindData();
        getxiangqing();
    }


    /**
     * Used for IOType 0 through the oorder endpoint; getioOrderprint handles IOType 1 through
     * iorder. Both send the same OrderId parameter and share printBeanCallback.
     */
    private void getOrderprint() {
        Map<String, Object> param = new HashMap<>();
        //订单id
        param.put("OrderId", bean.getId());
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<PrintBean> pfOrderCall = serverApi.oorder(getHeader(), param);
        pfOrderCall.enqueue(printBeanCallback);
    }
    private void getioOrderprint() {
        Map<String, Object> param = new HashMap<>();
        //订单id
        param.put("OrderId", bean.getId());
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<PrintBean> iordercall = serverApi.iorder(getHeader(), param);

        iordercall.enqueue(printBeanCallback);
    }

    /**
     * A null body shows a server error tip and a body with isIsError set shows the server's
     * message; neither changes PrintData. These print requests open no progress dialog.
     */
    retrofit2.Callback<PrintBean> printBeanCallback = new retrofit2.Callback<PrintBean>() {
        @Override
        public void onResponse(Call<PrintBean> call, Response<PrintBean> response) {

            PrintBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            PrintData = bean.getData();

        }

        @Override
        public void onFailure(Call<PrintBean> call, Throwable t) {
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };
    /**
     * The progress dialog opened here is closed in both getIoorder branches.
     */
    public void getxiangqing() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("orderNumber", orderNo);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<IOOrderBean> MakeOrderCall = serverApi.IOOrderCall(getHeader(), param);

        MakeOrderCall.enqueue(getIoorder);
    }

    retrofit2.Callback<IOOrderBean> getIoorder = new retrofit2.Callback<IOOrderBean>() {
        @Override
        public void onResponse(Call<IOOrderBean> call, Response<IOOrderBean> response) {
            closeProgressDialog();
            // The assignment must come before the switch, because the print requests read
            // bean.getId().
            bean = response.body();
            if (bean == null) {
                // With no body the dialog is already closed, so this returns quietly and leaves
                // the views as they were.
                return;
            }

            // Only types 0 and 1 fetch print text; for 2 and 3 PrintData keeps whatever value it
            // already had.
            switch (bean.getIOType()) {
                case 0:
                    getOrderprint();
                    break;
                case 1:
                    getioOrderprint();
                    break;
                case 2:
                    break;
                case 3:
                    break;
                
            }

            ordernum.setText(bean.getOrderNumber());
            leixingtxt.setText(bean.getOperateTypeText());

            // Concatenating with "" turns the value into a String for setText; a null name shows
            // as "null".
            counttxt.setText("" + bean.getTotalCount());
            timetxt.setText(gettime(bean.getCreateTime()));
            caozuoren.setText("" + bean.getRealName());

            adapter = new IoOrderAdapter(activity, bean.getListPro());
            list_view_id.setAdapter(adapter);

            // Types 0 and 1 show the linlx row with one warehouse name, and type 3 shows lincc
            // with the source and target warehouses. Type 2 and any other value keep the title and
            // row visibility the layout already had.
            switch (bean.getIOType()) {
                case 0:
                    setTitle("出库详情");
                    lincc.setVisibility(View.GONE);
                    linlx.setVisibility(View.VISIBLE);
                    ck1.setText("仓库");
                    cangku.setText(bean.getFullWarehouseName());
                    break;
                case 1:
                    setTitle("入库详情");
                    lincc.setVisibility(View.GONE);
                    linlx.setVisibility(View.VISIBLE);
                    ck1.setText("仓库");
                    cangku.setText(bean.getFullWarehouseName());
                    break;
                case 2:

                    break;
                case 3:
                    setTitle("调拨详情");
                    ck1.setText("出仓");
                    cangku.setText(bean.getSourceWarehouseName());
                    cangku2.setText(bean.getWarehouseName());
                    lincc.setVisibility(View.VISIBLE);
                    linlx.setVisibility(View.GONE);
                    break;

            }
        }

        @Override
        public void onFailure(Call<IOOrderBean> call, Throwable t) {
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }

    };

    /**
     * Turns every "T" into a space and cuts from the first "." on. For example "10T08:30:15.250"
     * becomes "10 08:30:15", and text with no "." keeps its full length. A null argument throws
     * NullPointerException.
     */
    String gettime(String str) {
        String time = str.replace("T"
                , " ");
        int ioc = time.indexOf(".");
        String time1;

        if (ioc == -1) {

            time1 = time;
        } else {

            time1 = time.substring(0, ioc);
        }
        return time1;
    }

    @Override
    public void setSure() {
        Bundle b = new Bundle();
        b.putString("PrintData", PrintData);
        IntentUtil.startActivityByData(this,SearchBluetoothActivity.class,b);
    }
}
