/*
 * Drives Bluetooth receipt printing: it shows the printer binding state, stores the paper width
 * and sends print jobs to BtService. onCreate runs initUI, which wires the buttons and radio
 * group, then bindData, which asks for coarse location on Android M and later, registers on the
 * default EventBus, builds the BluetoothController and checks the radio button for the stored
 * width. onStart and every Bluetooth state change call bluetoothController.init, which reports
 * back through the four PrinterInterface callbacks that set the status text. Print jobs are
 * Intents to BtService carrying an action string and, for receipts or images, an
 * action_print_entity extra.
 */
package net.miriria.wholesalermanager.activity.print;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.entity.GoodsEntity;
import com.vellarex.rn.printet.entity.OrderInfoEntity;
import com.vellarex.rn.printet.print.PrintUtil;
import com.vellarex.rn.printet.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.KlnZxingUtil;
import net.miriria.wholesalermanager.util.QRCodeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintManagerActivity extends BluetoothActivity implements BluetoothController.PrinterInterface, RadioGroup.OnCheckedChangeListener {

    /**
     * Shows the message of the latest PrinterInterface callback.
     */
    private TextView statusView;
    private BluetoothController bluetoothController;
    private RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_manager);

        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("打印管理");
        statusView = findViewById(R.id.status_tv_id);

        Button searchBtBtn = findViewById(R.id.search_bt_btn_id);
        searchBtBtn.setOnClickListener(this);
        Button printTestBtn = findViewById(R.id.print_test_btn_id);
        printTestBtn.setOnClickListener(this);
        radioGroup = findViewById(R.id.page_rg_id);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // R.id.button only breaks, so it goes straight to the QR-bitmap print after the
            // switch.
            case R.id.button:
                break;
            // With a saved address this starts the action_print_test_two job and then, because the
            // case breaks, also reaches the bitmap print below.
            case R.id.button6:
                if (TextUtils.isEmpty(AppInfo.btAddress)) {
                    ToastUtil.showToast(this, "请连接蓝牙...");
                    IntentUtil.startActivity(this, SearchBluetoothActivity.class);
                } else {
                    ToastUtil.showToast(this, "打印测试...");
                    Intent intent = new Intent(getApplicationContext(), BtService.class);
                    intent.setAction("action_print_test_two");
                    startService(intent);
                }
                break;
            case R.id.print_test_btn_id:
                printReceipt();
                // Returns rather than breaks, so the bitmap print after the switch is skipped.
                return;
            case R.id.search_bt_btn_id:
                IntentUtil.startActivity(this, SearchBluetoothActivity.class);
                return;
            default:
                return;
        }
        // Reached only from the cases that break; with no saved printer address it sends the user
        // to the search screen instead of printing.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showToast(this, "请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else {
            Intent intent = new Intent(getApplicationContext(), BtService.class);
            intent.setAction("action_print_bitmap");
            // The QR image is built with size 400 and sent under action_print_entity.
            intent.putExtra("action_print_entity", KlnZxingUtil.createQRCode("https://y.qq.com",400));
            startService(intent);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Stores 58 or 80 through PrintUtil, the value BluetoothSetActivity later reads back
            // as "58mm" or "80mm".
            case R.id.page58_rb_id:
                PrintUtil.setPageType(this, 58);
                break;
            case R.id.page88_rb_id:
                PrintUtil.setPageType(this, 80);
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // requestPermissions exists only from API 23, hence the version check.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_COARSE_LOCATION);
        }
        // Registered here and unregistered in onDestroy; while registered, onEventMsg receives
        // posted String events.
        EventBus.getDefault().register(this);
        // Must exist before onStart, which calls init on it; onCreate running before onStart
        // guarantees this.
        bluetoothController = new BluetoothController(this);
        bluetoothController.setPrinterInterface(this);

        int type = PrintUtil.getPageType(this);
        // Any stored value other than 58, e.g. 80, selects the 80mm button. The listener is
        // already attached, so this check can call onCheckedChanged and store 58 or 80 again.
        radioGroup.check(type == 58 ? R.id.page58_rb_id : R.id.page88_rb_id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bluetoothController.init();
    }

    /**
     * Request code sent with the location permission request.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 2;

    /**
     * 监听蓝牙状态变化
     */
    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        // Re-running init refreshes the status text whenever the Bluetooth state changes.
        bluetoothController.init();
    }

    @Override
    public void NoBT() {
        statusView.setText("该设备没有蓝牙模块");
    }

    @Override
    public void BT_NoOpen() {
        statusView.setText("蓝牙未打开");
    }

    @Override
    public void BT_NoBind() {
        statusView.setText("尚未绑定蓝牙打印机");
    }

    @Override
    public void BT_Bind(String name, String address) {
        statusView.setText(String.format("已绑定蓝牙打印机：%s %s", name, address));
    }

    /**
     * EventBus 事件响应处理
     *
     * @param event 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(String event) {
        // Runs on the main thread, so the toast can be shown directly whatever thread posted the
        // event.
        ToastUtil.showToast(this, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 打印订单小票测试样例
     */
    private void printReceipt() {
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showToast(this, "请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            ToastUtil.showToast(this, "蓝牙被关闭请打开...");
        } else {
            ToastUtil.showToast(this, "打印测试...");
            // The three sample items at 898.40, 1599 and 2000 add up to the 4497.40 total passed
            // in the entity below.
            List<GoodsEntity> goodsEntityList = new ArrayList<>();
            GoodsEntity goodsEntity = new GoodsEntity();
            goodsEntity.setCount(1);
            goodsEntity.setName("OPPO A5 全面屏拍照");
            goodsEntity.setPrice("898.40");
            goodsEntity.setPrice_show(true);
            goodsEntityList.add(goodsEntity);
            GoodsEntity goodsEntity1 = new GoodsEntity();
            goodsEntity1.setCount(1);
            goodsEntity1.setName("红米6 Pro ");
            goodsEntity1.setPrice("1599");
            goodsEntity1.setPrice_show(true);
            goodsEntityList.add(goodsEntity1);
            GoodsEntity goodsEntity2 = new GoodsEntity();
            goodsEntity2.setCount(1);
            goodsEntity2.setName("华为 AI智慧徕卡");
            goodsEntity2.setPrice("2000");
            goodsEntity2.setPrice_show(true);
            goodsEntityList.add(goodsEntity2);

            // 订单信息实体
            OrderInfoEntity entity = new OrderInfoEntity("示例商户",
                    "示例商户",
                    "81659140149461814356",
                    KlnZxingUtil.CreateOneDCode("81659140149461814356"),          // 一维码
                    "2018-10-26 09:15:00",
                    "示例省示例市示例路1号", goodsEntityList, "4497.40", "rewnma_string", QRCodeUtil.createQRImage("https://qrcode.example", 300, 300, null), "user", null, "10000000000", 0,
                    "备注说明", "张三");
            // BtService does the printing; the entity travels as an Intent extra under
            // action_print_entity with the action action_print_test.
            Intent intent = new Intent(getApplicationContext(), BtService.class);
            intent.setAction("action_print_test");
            intent.putExtra("action_print_entity", entity);
            startService(intent);
        }
    }
}
