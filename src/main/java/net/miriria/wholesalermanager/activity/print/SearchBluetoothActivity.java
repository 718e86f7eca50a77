/*
 * Lets the user find and pair a Bluetooth printer and then send a receipt to it through BtService.
 * On creation it reads the "churuku" flag and the PrintData text, sets up the header and the
 * device list, and either starts a device search or switches Bluetooth on. Discovery callbacks
 * fill the list. Tapping a device asks for confirmation, then connects or bonds, and connectBlt
 * stores the device as the default printer through PrintUtil. The print button picks a builder by
 * flag that checks the printer and adapter, maps static data from another screen into an OrderBean
 * or passes the raw text, and starts BtService with action_print.
 */
package net.miriria.wholesalermanager.activity.print;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.bt.BtUtil;
import com.vellarex.rn.printet.entity.OrderBean;
import com.vellarex.rn.printet.print.PrintQueue;
import com.vellarex.rn.printet.print.PrintUtil;
import com.vellarex.rn.printet.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.ChuRuKuXiangqingActivity;
import net.miriria.wholesalermanager.activity.order.OrderDetailActivity;
import net.miriria.wholesalermanager.activity.order.OrderInfoActivity;
import net.miriria.wholesalermanager.activity.tuihuo.OrderThInfoActivity;
import net.miriria.wholesalermanager.adapter.print.SearchBleAdapter;
import net.miriria.wholesalermanager.bean.result.GetTHOrderBean;
import net.miriria.wholesalermanager.bean.result.IOOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.fragment.DealerOrderListFragment;
import net.miriria.wholesalermanager.util.IntentUtil;

/**
 * Acts as the click listener of its own device list and as the PrinterInterface of the
 * BluetoothController it creates in initUI.
 */
public class SearchBluetoothActivity extends BluetoothActivity implements AdapterView.OnItemClickListener, BluetoothController.PrinterInterface {
    /**
     * Created in initUI and re-initialised in onStart and on every adapter state change. The print
     * methods read its adapter to test whether Bluetooth is off.
     */
    private BluetoothController bluetoothController;
    /**
     * Text sent by NewprintReceipt. It stays empty when the screen opens without extras, and
     * becomes null when extras exist but hold no PrintData, since Bundle.getString returns null
     * for a missing key.
     */
    private String PrintData = "";
    /**
     * The "churuku" extra this screen was opened with: 3 prints the return order of
     * OrderThInfoActivity, 4 the order of DealerOrderListFragment, anything else the PrintData text. It is
     * forwarded to BtService as "churuku" by printReceipt.
     */
    public int flag = -1;
    private TextView tv_title;
    private TextView tv_summary;
    private TextView print_tv_id;
    private TextView print_tv_id1;
    /**
     * Default adapter, set in bindData. It is null on a device without Bluetooth, which is why
     * searchDeviceOrOpenBluetooth checks for null before enabling it.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the devices found by discovery and marks the connected one. onItemClick maps list rows
     * back to devices through getItem.
     */
    private SearchBleAdapter searchBleAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bluetooth);
        Intent intent = getIntent();
        // The default of 0 replaces the field's initial -1, so a screen opened without the extra
        // goes to NewprintReceipt when the print button is tapped.
        flag =intent.getIntExtra("churuku",0);
        Bundle b = intent.getExtras();
        if (b != null) {
            // With no extras PrintData stays "". The return and order prints (churuku 3 and 4)
            // send no PrintData; they print their order instead.
            PrintData = b.getString("PrintData");
        }
        // initUI must run before bindData: bindData calls init, which writes into the text views
        // that initUI looks up.
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("搜索匹配");
        bluetoothController = new BluetoothController(this);
        // The controller reports printer state back to this activity through the PrinterInterface
        // methods at the end of the class.
        bluetoothController.setPrinterInterface(this);
        tv_title = findViewById(R.id.tv_title);
        tv_summary = findViewById(R.id.tv_summary);
        // tv_summary doubles as the search-or-enable button. init and the discovery callbacks
        // change its text to say which one a tap will do.
        tv_summary.setOnClickListener(this);
        print_tv_id = findViewById(R.id.print_tv_id);
        print_tv_id.setOnClickListener(this);
        print_tv_id1 = findViewById(R.id.print_tv_id1);
        print_tv_id1.setOnClickListener(this);
        ListView lv_searchblt = findViewById(R.id.lv_searchblt);
        lv_searchblt.setOnItemClickListener(this);
        // The list starts with no devices. btFoundDevice adds them one at a time as discovery
        // reports them.
        searchBleAdapter = new SearchBleAdapter(this, null);
        lv_searchblt.setAdapter(searchBleAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_summary:
                searchDeviceOrOpenBluetooth();
                break;
            case R.id.print_tv_id:
                if (flag == 3) {
                    printReceipt3();
                } else if (flag == 4) {
                    printReceipt4();
                } else {
                    NewprintReceipt();
                }
                break;
            // Opens the print settings screen. Every print method reads the static name, yemei,
            // yejiao and count1 fields of that screen.
            case R.id.print_tv_id1:
                IntentUtil.startActivity(activity, net.miriria.wholesalermanager.activity.print.BluetoothSetActivity.class);
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Order matters here: init shows the current state first, and then the search may start.
        // Its discovery callbacks then overwrite the header.
        init();
        searchDeviceOrOpenBluetooth();
    }

    private void init() {
        // The header shows one of three states, checked in this order: Bluetooth off, no bonded
        // printer according to PrintUtil, or the stored default printer. The first two show the
        // same title and differ only in the tap hint.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            tv_title.setText("未连接蓝牙打印机");
            tv_summary.setText("系统蓝牙已关闭,点击开启");
        } else if (!PrintUtil.isBondPrinter(this, bluetoothAdapter)) {
            tv_title.setText("未连接蓝牙打印机");
            tv_summary.setText("点击后搜索蓝牙打印机");
        } else {
            tv_title.setText(getPrinterName() + "已连接");
            String blueAddress = PrintUtil.getDefaultBluethoothDeviceAddress(this);
            // If no default address is stored, the search prompt is shown in its place, so a tap
            // still gives a useful action.
            if (TextUtils.isEmpty(blueAddress))
                blueAddress = "点击后搜索蓝牙打印机";
            tv_summary.setText(blueAddress);
        }
    }

    //蓝牙状态监测
    @Override
    public void btStatusChanged(Intent intent) {
        // Re-syncs the controller on each change. An adapter reported off is switched straight
        // back on. Once it reports on, a new search starts, and this is how the enable call in
        // searchDeviceOrOpenBluetooth leads to a search.
        bluetoothController.init();
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothAdapter.enable();
        }
        if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            searchDeviceOrOpenBluetooth();
        }
    }

    /**
     * Returns the stored default printer name, or the unknown-device label when none is stored.
     */
    private String getPrinterName() {
        String dName = PrintUtil.getDefaultBluetoothDeviceName(this);
        if (TextUtils.isEmpty(dName))
            dName = "未知设备";
        return dName;
    }

    /**
     * Applies the same fallback to a name passed in. onItemClick uses it for a found device whose
     * getName is null or empty.
     */
    private String getPrinterName(String dName) {
        if (TextUtils.isEmpty(dName))
            dName = "未知设备";
        return dName;
    }

    /**
     * Searches when Bluetooth is on, else asks for it to be switched on; the search then starts
     * from btStatusChanged once the adapter reports STATE_ON.
     */
    private void searchDeviceOrOpenBluetooth() {
        if (BtUtil.isOpen(bluetoothAdapter)) {
            BtUtil.searchDevices(bluetoothAdapter);
        } else if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running discovery when the screen leaves view.
        BtUtil.cancelDiscovery(bluetoothAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-syncs the controller with the adapter each time the screen becomes visible, for
        // example on coming back from BluetoothSetActivity.
        bluetoothController.init();
    }

    //蓝牙设备开始搜索
    @Override
    public void btStartDiscovery(Intent intent) {
        tv_title.setText("正在搜索蓝牙设备…");
        // Clearing the summary removes the tap hint while a search runs. btFinishDiscovery puts a
        // re-search hint back.
        tv_summary.setText("");

    }

    //蓝牙设备搜索完成
    @Override
    public void btFinishDiscovery(Intent intent) {
        tv_title.setText("搜索完成");
        tv_summary.setText("点击重新搜索");
    }

    //搜索到设备
    @Override
    public void btFoundDevice(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Log.d("1", "!");
        // A device with a null name is still listed. The unknown-device fallback here only feeds
        // the log.
        if (bluetoothAdapter != null && device != null) {
            searchBleAdapter.addDevices(device);
            String dName = device.getName() == null ? "未知设备" : device.getName();
            Log.d("未知设备", dName);
            Log.d("1", "!");
        }
    }

    //设备配对监听
    @Override
    public void btBondStatusChange(Intent intent) {
        super.btBondStatusChange(intent);
        // Only BOND_BONDED acts. It finishes the createBond path started in onItemClick by storing
        // and showing the device through connectBlt; the other states are only logged.
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        int bondState = device.getBondState();
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
                Log.d("BlueToothTestActivity", "取消配对");
                break;
            case BluetoothDevice.BOND_BONDING:
                Log.d("BlueToothTestActivity", "正在配对......");
                break;
            case BluetoothDevice.BOND_BONDED:
                Log.d("BlueToothTestActivity", "完成配对");
                connectBlt(device);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (searchBleAdapter == null) {
            return;
        }
        // Rows map to devices by position. A row with no device ends here without showing a
        // dialog.
        final BluetoothDevice bluetoothDevice = searchBleAdapter.getItem(position);
        if (bluetoothDevice == null) {
            return;
        }
        // Nothing is stored or bonded until the positive button is pressed. The negative button
        // only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(this).
                setTitle("绑定" + getPrinterName(bluetoothDevice.getName()) + "?")
                .setMessage("点击确认绑定蓝牙设备")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Discovery is cancelled before the chosen device is connected or
                            // bonded.
                            BtUtil.cancelDiscovery(bluetoothAdapter);
                            // A device that is already bonded is stored at once. Otherwise
                            // createBond is invoked by reflection, and the device is stored later,
                            // when btBondStatusChange receives BOND_BONDED for it.
                            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                                //已经配对，直接正常连接
                                connectBlt(bluetoothDevice);
                            } else {
                                Method createBondMethod = BluetoothDevice.class
                                        .getMethod("createBond");
                                createBondMethod.invoke(bluetoothDevice);
                            }
                            // disconnect is called on the shared print queue after either path.
                            PrintQueue.getQueue(getApplicationContext()).disconnect();
                            bluetoothDevice.getName();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any exception, including a reflection or bonding failure, the
                            // stored default address and name are both set to empty before the
                            // retry message is shown.
                            PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), "");
                            PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), "");
                            ToastUtil.showToast(SearchBluetoothActivity.this, "蓝牙绑定失败,请重试");
                        }
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * This marks the device as connected in the list, stores its address and name as the default
     * printer, and then refreshes the header.
     */
    private void connectBlt(BluetoothDevice bluetoothDevice) {
        if (searchBleAdapter != null) {
            searchBleAdapter.setConnectedDeviceAddress(bluetoothDevice.getAddress());
        }
        searchBleAdapter.notifyDataSetChanged();
        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), bluetoothDevice.getAddress());
        PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), bluetoothDevice.getName());
        // init rereads the stored name and address, so it must come after the two setters.
        init();
    }

    //出入库单打印
    private void printReceipt() {
        // There are two guards, checked in order. With no known printer address, this screen is
        // opened again. With the adapter off, the adapter is switched on and the print is dropped,
        // so the user must tap again once Bluetooth is up.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // Reads the in-out order that ChuRuKuXiangqingActivity keeps in a static field, so that
        // screen must have loaded it first; a null bean throws on the next line.
        IOOrderBean bean = ChuRuKuXiangqingActivity.bean;
        OrderBean orderBean = new OrderBean();
        orderBean.setUserCGName(bean.getIOTypeName() + "单");//出入库详情"入库单"
        orderBean.setPhone(bean.getIOType() + "");//出入库详情入库状态,先用这个代替
        orderBean.setWarehouseName(bean.getFullWarehouseName());//出入库详情中的仓库名代替
        orderBean.setOrderMNumber(bean.getOrderNumber());
        orderBean.setCreateTime(bean.getCreateTime());//订单时间
        orderBean.setOrderNum(bean.getOrderNumber());//订单号
        orderBean.setOrderDate(bean.getCreateTime());//订单时间

        //分公司,入库人,经手人
        orderBean.setCompanyName(bean.getOperateTypeName());
        // The receiver line takes the operator's real name, and the total slot takes the order's
        // total count.
        orderBean.setReceiverName(bean.getRealName());
        orderBean.setTotalMoney(bean.getTotalCount());

        // Each listed product becomes one receipt line. An empty or null style name is replaced
        // with the default-style label.
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        for (IOOrderBean.ListProBean orderProduct : bean.getListPro()
                ) {
            OrderBean.ProductBean temp = new OrderBean.ProductBean();
            temp.setProductName(orderProduct.getProductName());
            temp.setCount(orderProduct.getShowNum());
            temp.setPrice(orderProduct.getPrice());
            temp.setUnit(orderProduct.getProductUnit());
            temp.setBeizhu(orderProduct.getRemark());
            if (TextUtils.isEmpty(orderProduct.getProductStyleName())) {
                temp.setProductStyleName("默认规格");
            } else
                temp.setProductStyleName(orderProduct.getProductStyleName());
            productBeanList.add(temp);
        }
        orderBean.setProductBeanList(productBeanList);
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        // BtService does the printing. The intent carries the entity, the static name, yemei,
        // yejiao and count settings, and the churuku flag.
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        i.putExtra("action_print_entity", orderBean);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        // count1 is sent as text, so for example 2 becomes "2".
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        i.putExtra("churuku", flag);
        startService(i);
    }

    //打印前一个页面传过来的数据
    private void NewprintReceipt() {
        // With no known address, this method starts a search on this screen instead of opening a
        // new copy. The adapter-off case behaves as in the other print methods.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            searchDeviceOrOpenBluetooth();
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // No OrderBean is built here. BtService receives only PrintData and the print settings,
        // with no churuku flag and no print value.
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        // The text from the previous screen, with the print settings as for an order.
        i.putExtra("PrintData", PrintData);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        startService(i);
    }

    //订单详情打印
    private void printReceipt1() {
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // Only the first element of the static order list is printed. An empty list throws
        // IndexOutOfBoundsException, and OrderDetailActivity must have filled dataBean before this
        // runs.
        OrderInfoBean.DataBean.OrderBean orderBean1 = OrderDetailActivity.dataBean.getOrder().get(0);
        OrderInfoBean.DataBean.YeWuYuanBean yeWuYuanBean = OrderDetailActivity.dataBean.getYeWuYuan();
        OrderBean orderBean = new OrderBean();
        orderBean.setUserCGName(orderBean1.getUserCGName());
        orderBean.setShPeopleName(orderBean1.getShPeopleName());
        orderBean.setShTel(orderBean1.getShTel());
        orderBean.setWarehouseName(orderBean1.getWarehouseName());
        // The four address parts are joined with no separator, so "A", "B", "C" and "D" give
        // "ABCD". A null part is printed as the text null.
        orderBean.setShaddress(String.format("%s%s%s%s", orderBean1.getShProvince(), orderBean1.getShCity(), orderBean1.getShCounty(), orderBean1.getShAddress()));
        orderBean.setOrderMNumber(orderBean1.getOrderMNumber());
        orderBean.setCreateTime(orderBean1.getCreateTime());//订单时间
        orderBean.setOrderNum(orderBean1.getOrderMNumber());//订单号
        orderBean.setOrderDate(orderBean1.getCreateTime());//订单时间
        // With no salesperson record, the company, receiver name, phone and address stay unset on
        // the bean.
        if (yeWuYuanBean != null) {
            orderBean.setCompanyName(yeWuYuanBean.getCompanyName());
            orderBean.setReceiverName(yeWuYuanBean.getRealName());
            orderBean.setReceiverPhone(yeWuYuanBean.getTel());
            orderBean.setReceiverAddress(yeWuYuanBean.getCompanyAddress());
        }
        orderBean.setPayType(orderBean1.getPayType());
        orderBean.setProductMoney(orderBean1.getProductTotalPrice());
        orderBean.setFreightMoney(orderBean1.getCourierPrice());
        orderBean.setDiscountsMoney(orderBean1.getYhMoney());
        orderBean.setPoint(orderBean1.getPoint());
        orderBean.setPointMoney(orderBean1.getPointMoney());
        orderBean.setInvoiceMoney(orderBean1.getInvoicePrice());
        orderBean.setTotalMoney(orderBean1.getOrderPrice());
        orderBean.setSalesman(orderBean1.getSupplierName());
        orderBean.setOrderRemark(orderBean1.getOrderRemark());
        orderBean.setOrderCourierCom(orderBean1.getOrderCourierCom());
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        // Products come from the product list at the top level of dataBean, not from inside the
        // chosen order.
        for (OrderInfoBean.DataBean.OrderProductBean orderProduct : OrderDetailActivity.dataBean.getOrderProduct()
                ) {
            OrderBean.ProductBean temp = new OrderBean.ProductBean();
            temp.setProductName(orderProduct.getProductName());
            // As in printReceipt, an empty or null style is replaced with the default-style label
            // and kept apart from the product name.
            if (TextUtils.isEmpty(orderProduct.getProductStyleName())) {
                temp.setProductStyleName("默认规格");
            } else
                temp.setProductStyleName(orderProduct.getProductStyleName());
            temp.setCount(orderProduct.getShowCount());
            temp.setBeizhu(orderProduct.getRemark());
            temp.setPrice(orderProduct.getProductPrice());
            temp.setUnit(orderProduct.getUnit());
            temp.setMaxUnitText(orderProduct.getMaxUnitText());
            productBeanList.add(temp);
        }

        orderBean.setProductBeanList(productBeanList);
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        i.putExtra("action_print_entity", orderBean);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        // The order prints also send the stored int "print" read through shaPreUtil. printReceipt
        // and NewprintReceipt do not send it.
        i.putExtra("print", shaPreUtil.getInt("print"));
        startService(i);
    }

    //订单信息打印
    private void printReceipt2() {
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // Uses the same mapping as printReceipt1, read from OrderInfoActivity's static data, with
        // the same rule that only the first order is printed.
        OrderInfoBean.DataBean.OrderBean orderBean1 = OrderInfoActivity.dataBean.getOrder().get(0);
        OrderInfoBean.DataBean.YeWuYuanBean yeWuYuanBean = OrderInfoActivity.dataBean.getYeWuYuan();
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderCourierCom(orderBean1.getOrderCourierCom());
        orderBean.setUserCGName(orderBean1.getUserCGName());
        orderBean.setShPeopleName(orderBean1.getShPeopleName());
        orderBean.setShTel(orderBean1.getShTel());
        orderBean.setWarehouseName(orderBean1.getWarehouseName());
        orderBean.setShaddress(String.format("%s%s%s%s", orderBean1.getShProvince(), orderBean1.getShCity(), orderBean1.getShCounty(), orderBean1.getShAddress()));
        orderBean.setOrderMNumber(orderBean1.getOrderMNumber());
        orderBean.setCreateTime(orderBean1.getCreateTime());//订单时间
        orderBean.setOrderNum(orderBean1.getOrderMNumber());//订单号
        orderBean.setOrderDate(orderBean1.getCreateTime());//订单时间
        if (yeWuYuanBean != null) {
            orderBean.setCompanyName(yeWuYuanBean.getCompanyName());
            orderBean.setReceiverName(yeWuYuanBean.getRealName());
            orderBean.setReceiverPhone(yeWuYuanBean.getTel());
            orderBean.setReceiverAddress(yeWuYuanBean.getCompanyAddress());
        }
        orderBean.setPayType(orderBean1.getPayType());
        orderBean.setProductMoney(orderBean1.getProductTotalPrice());
        orderBean.setFreightMoney(orderBean1.getCourierPrice());
        orderBean.setDiscountsMoney(orderBean1.getYhMoney());
        orderBean.setPoint(orderBean1.getPoint());
        orderBean.setPointMoney(orderBean1.getPointMoney());
        orderBean.setInvoiceMoney(orderBean1.getInvoicePrice());
        orderBean.setTotalMoney(orderBean1.getOrderPrice());
        orderBean.setSalesman(orderBean1.getSupplierName());
        orderBean.setOrderRemark(orderBean1.getOrderRemark());
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        for (OrderInfoBean.DataBean.OrderProductBean orderProduct : OrderInfoActivity.dataBean.getOrderProduct()
                ) {
            OrderBean.ProductBean temp = new OrderBean.ProductBean();
            // Here the style is appended to the name with one space, so "Tea" and "Red" give "Tea
            // Red". An empty style is not replaced, so a null one prints as "Tea null".
            temp.setProductName(orderProduct.getProductName() + " " + orderProduct.getProductStyleName());
            temp.setProductStyleName(orderProduct.getProductStyleName());
            temp.setCount(orderProduct.getShowCount());
            temp.setBeizhu(orderProduct.getRemark());
            temp.setPrice(orderProduct.getProductPrice());
            temp.setUnit(orderProduct.getUnit());
            temp.setMaxUnitText(orderProduct.getMaxUnitText());
            productBeanList.add(temp);
        }
        orderBean.setProductBeanList(productBeanList);
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        i.putExtra("action_print_entity", orderBean);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        i.putExtra("print", shaPreUtil.getInt("print"));
        startService(i);
    }

    private void printReceipt4() {
        // With no known address, this method searches on this screen, the same way NewprintReceipt
        // does.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            searchDeviceOrOpenBluetooth();
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // This is the same mapping again, reading from DealerOrderListFragment' static data. It has the
        // same first-order-only rule.
        OrderInfoBean.DataBean.OrderBean orderBean1 = DealerOrderListFragment.dataBean.getOrder().get(0);
        OrderInfoBean.DataBean.YeWuYuanBean yeWuYuanBean = DealerOrderListFragment.dataBean.getYeWuYuan();
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderCourierCom(orderBean1.getOrderCourierCom());
        orderBean.setUserCGName(orderBean1.getUserCGName());
        orderBean.setShPeopleName(orderBean1.getShPeopleName());
        orderBean.setShTel(orderBean1.getShTel());
        orderBean.setWarehouseName(orderBean1.getWarehouseName());
        orderBean.setShaddress(String.format("%s%s%s%s", orderBean1.getShProvince(), orderBean1.getShCity(), orderBean1.getShCounty(), orderBean1.getShAddress()));
        orderBean.setOrderMNumber(orderBean1.getOrderMNumber());
        orderBean.setCreateTime(orderBean1.getCreateTime());//订单时间
        orderBean.setOrderNum(orderBean1.getOrderMNumber());//订单号
        orderBean.setOrderDate(orderBean1.getCreateTime());//订单时间
        if (yeWuYuanBean != null) {
            orderBean.setCompanyName(yeWuYuanBean.getCompanyName());
            orderBean.setReceiverName(yeWuYuanBean.getRealName());
            orderBean.setReceiverPhone(yeWuYuanBean.getTel());
            orderBean.setReceiverAddress(yeWuYuanBean.getCompanyAddress());
        }
        orderBean.setPayType(orderBean1.getPayType());
        orderBean.setProductMoney(orderBean1.getProductTotalPrice());
        orderBean.setFreightMoney(orderBean1.getCourierPrice());
        orderBean.setDiscountsMoney(orderBean1.getYhMoney());
        orderBean.setPoint(orderBean1.getPoint());
        orderBean.setPointMoney(orderBean1.getPointMoney());
        orderBean.setInvoiceMoney(orderBean1.getInvoicePrice());
        orderBean.setTotalMoney(orderBean1.getOrderPrice());
        orderBean.setSalesman(orderBean1.getSupplierName());
        orderBean.setOrderRemark(orderBean1.getOrderRemark());
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        for (OrderInfoBean.DataBean.OrderProductBean orderProduct : DealerOrderListFragment.dataBean.getOrderProduct()
                ) {
            OrderBean.ProductBean temp = new OrderBean.ProductBean();
            // Uses the same name-plus-style join as printReceipt2. No default-style label is
            // applied.
            temp.setProductName(orderProduct.getProductName() + " " + orderProduct.getProductStyleName());
            temp.setProductStyleName(orderProduct.getProductStyleName());
            temp.setCount(orderProduct.getShowCount());
            temp.setBeizhu(orderProduct.getRemark());
            temp.setPrice(orderProduct.getProductPrice());
            temp.setUnit(orderProduct.getUnit());
            temp.setMaxUnitText(orderProduct.getMaxUnitText());
            productBeanList.add(temp);
        }
        orderBean.setProductBeanList(productBeanList);
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        i.putExtra("action_print_entity", orderBean);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        i.putExtra("print", shaPreUtil.getInt("print"));
        startService(i);
    }

    //售后打印
    private void printReceipt3() {
        // Uses the same two guards as printReceipt4: a search when no address is known, and
        // enable-and-return when the adapter is off.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            net.miriria.wholesalermanager.util.ToastUtil.showShort("请连接蓝牙...");
            searchDeviceOrOpenBluetooth();
            return;
        } else if (bluetoothController.getmAdapter().getState() == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            net.miriria.wholesalermanager.util.ToastUtil.showShort("正在打开蓝牙...");
            return;
        }
        // Reads the return order that OrderThInfoActivity keeps statically. Unlike the order
        // prints, there is no first-element lookup and no salesperson block.
        GetTHOrderBean orderBean1 = OrderThInfoActivity.dataBean;
        OrderBean orderBean = new OrderBean();
        orderBean.setUserCGName(orderBean1.getCaigouUser_Name());
        // Fields the return order lacks are filled with fixed values: an empty receiver name, and
        // four spaces for the receiver phone and address. The ShTel slot carries the company id as
        // text, and the warehouse slot repeats the buyer name.
        orderBean.setShPeopleName("");
        orderBean.setShTel(orderBean1.getCompany_Id() + "");
        orderBean.setWarehouseName(orderBean1.getCaigouUser_Name());
        orderBean.setOrderMNumber(orderBean1.getOrderNum());
        orderBean.setCreateTime(orderBean1.getCreateTime());//订单时间
        orderBean.setOrderNum(orderBean1.getOrderNum());//订单号
        orderBean.setOrderDate(orderBean1.getCreateTime());//订单时间


        orderBean.setCompanyName(orderBean1.getPfUserName());
        orderBean.setReceiverName(orderBean1.getPfUserName());
        orderBean.setReceiverPhone("    ");
        orderBean.setReceiverAddress("    ");
        // ProductMoney takes the order total, and TotalMoney takes the actual money. No pay type,
        // freight, discount, points or invoice amounts are set.
        orderBean.setProductMoney(orderBean1.getOrderTotalMoney());
        orderBean.setTotalMoney(orderBean1.getActualMoney());
        orderBean.setOrderRemark(orderBean1.getRemark());
        List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
        for (GetTHOrderBean.ProductListBean orderProduct : OrderThInfoActivity.dataBean.getProductList()
                ) {
            OrderBean.ProductBean temp = new OrderBean.ProductBean();
            temp.setProductName(orderProduct.getProductName());
            temp.setProductStyleName(orderProduct.getProductStyleName());
            temp.setCount(orderProduct.getShowNum());
            temp.setBeizhu(orderProduct.getRemark());
            // The printed price is getPrice multiplied by getUnitCount, so a price of 3 and a unit
            // count of 12 print 36.
            temp.setPrice(orderProduct.getPrice() * orderProduct.getUnitCount());
            temp.setUnit(orderProduct.getUnitName());
            temp.setMaxUnitText(orderProduct.getMaxUnitText());
            productBeanList.add(temp);
        }
        orderBean.setProductBeanList(productBeanList);
        net.miriria.wholesalermanager.util.ToastUtil.showShort("开始打印...");
        Intent i = new Intent(getApplicationContext(), BtService.class);
        i.setAction("action_print");
        i.putExtra("action_print_entity", orderBean);
        i.putExtra("name", BluetoothSetActivity.name);
        i.putExtra("yemei", BluetoothSetActivity.yemei);
        i.putExtra("yejiao", BluetoothSetActivity.yejiao);
        i.putExtra("count", BluetoothSetActivity.count1 + "");
        i.putExtra("print", shaPreUtil.getInt("print"));
        startService(i);
    }

    /**
     * These are BluetoothController's printer-state callbacks. The screen takes no action in any
     * of them and leaves its header to init.
     */
    @Override
    public void NoBT() {

    }

    @Override
    public void BT_NoOpen() {

    }

    @Override
    public void BT_NoBind() {

    }

    @Override
    public void BT_Bind(String name, String address) {

    }

}
