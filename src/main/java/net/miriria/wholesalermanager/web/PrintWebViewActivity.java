/*
 * Hosts a web page the same way as the common web screen, with the token added to the address and
 * the cookie, a title mirror and an image picker for file inputs, and adds receipt printing over
 * Bluetooth. The page triggers printing through the Device JsObj, whose print callback stores the
 * order data and calls printReceipt. printReceipt opens the Bluetooth search screen when no
 * printer address is saved, and switches the adapter on when it is off. Otherwise it copies the
 * order into the printer library's OrderBean and starts BtService with it. bindData creates the
 * BluetoothController, and onStart initialises it, so bindData in onCreate must come first.
 */
package net.miriria.wholesalermanager.web;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vellarex.rn.printet.BluetoothController;
import com.vellarex.rn.printet.BtService;
import com.vellarex.rn.printet.base.AppInfo;
import com.vellarex.rn.printet.entity.OrderBean;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.print.SearchBluetoothActivity;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseInterceptWebViewClient;
import net.miriria.wholesalermanager.base.BaseWebChromeClient;
import net.miriria.wholesalermanager.base.JsObj;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.order.OrderInfoBean;
import net.miriria.wholesalermanager.util.CookieUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class PrintWebViewActivity extends BaseWithBackActivity implements BaseWebChromeClient.SelectFileCallback,
        JsObj.JsPrintCallback, BluetoothController.PrinterInterface {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        webView = findViewById(R.id.web_view_id);
        // This user agent differs from the one CommonWebViewActivity sets, so pages can tell the
        // two screens apart.
        webView.getSettings().setUserAgentString("plcxcg/1.0 (App;Android)");
        webView.getSettings().setJavaScriptEnabled(true);
        JsObj jsObj = new JsObj(this);
        // The print callback is registered before the object is exposed, so a page call to print
        // reaches onPrintCallback.
        jsObj.setJsPrintCallback(this);
        webView.addJavascriptInterface(jsObj, "Device");
        new BaseInterceptWebViewClient(this, progressDialog, getToken());
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        BaseWebChromeClient chromeClient = new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        };
        chromeClient.setSelectFileCallback(this);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * Order data from the most recent print request; each request overwrites it, and printReceipt
     * reads it.
     */
    private OrderInfoBean.DataBean orderInfoBean;

    @Override
    public void onPrintCallback(OrderInfoBean.DataBean orderInfoBean) {
        // The data is stored before printing because printReceipt reads the field rather than
        // taking a parameter.
        this.orderInfoBean = orderInfoBean;
        printReceipt();
    }

    /*==================选择图片=================*/
    public static final int RESULT_PICK = 101;
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;

    @Override
    public void onSelectFile4(ValueCallback<Uri> valueCallback) {
        this.mValueCallback = valueCallback;
        openImageChooser();
    }

    @Override
    public void onSelectFile5(ValueCallback<Uri[]> uploadMsgAfter5) {
        this.mFilePathCallback = uploadMsgAfter5;
        openImageChooser();
    }

    private void openImageChooser() {
        // Request code 2 ties the storage permission result to the gallery branch in
        // grantedPermission and to the cancel branch in deniedPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    2);
        } else {
            openGallery();
        }
    }

    @Override
    public void grantedPermission(int requestCode) {
        super.grantedPermission(requestCode);
        switch (requestCode) {
            case 1:
                break;
            case 2:
                openGallery();
                break;
        }
    }

    @Override
    public void deniedPermission(int requestCode) {
        super.deniedPermission(requestCode);
        // A denied storage permission answers each pending file callback with null and clears it,
        // so the page's file request ends.
        if (requestCode == 2) {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(intent, "请选择图片");
        startActivityForResult(chooser, RESULT_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == RESULT_PICK) {
            // A successful pick with an Intent goes to whichever callback is pending; otherwise
            // null is sent to each pending callback.
            if (resultCode == RESULT_OK && intent != null) {
                if (mFilePathCallback != null) {
                    onActivityResultAboveL(intent);
                }
                if (mValueCallback != null) {
                    Uri result = intent.getData();
                    mValueCallback.onReceiveValue(result);
                    mValueCallback = null;
                }
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(null);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent intent) {
        // The single getData Uri is replaced by the ClipData items when present; two selected
        // images produce an array of two, and neither present sends null.
        Uri[] results = null;
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        if (dataString != null)
            results = new Uri[]{intent.getData()};
        if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                results[i] = item.getUri();
            }
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    /*=============数据绑定……蓝牙搜索连接打印==============*/
    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        String url = intent.getStringExtra(IntentUtil.IntentKey.Url.name());

        // Any address containing "http" or "HTTP" counts as absolute; a relative one is prefixed
        // with App.ip when loaded.
        boolean absoluteUrl = url.contains("http") || url.contains("HTTP");
        if (!absoluteUrl || isAppHost(url)) {
            // "a?x=1" becomes "a?x=1&token=T" and "a" becomes "a?token=T"; absolute addresses on
            // other hosts get no token.
            url = url.contains("?") ? url + "&token=" + getToken() : url + "?token=" + getToken();
        }

        String cookieStr = String.format("%s=%s;", CookieUtil.CookieKey.PFToken.name(), getToken());
        // The cookie is set before loadUrl so the first request to App.ip carries it.
        CookieUtil.synCookie(this, App.ip, cookieStr);

        if (absoluteUrl) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(App.ip + url);
        }

        // 动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, },
                    4);
        }

        //蓝牙
        bluetoothController = new BluetoothController(this);
        bluetoothController.setPrinterInterface(this);

    }

    /**
     * Host names are compared case-insensitively; a relative address has a null host and returns
     * false.
     */
    private boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        String appHost = Uri.parse(App.ip).getHost();
        return host != null && host.equalsIgnoreCase(appHost);
    }

    //===================================================蓝牙相关
    private BluetoothController bluetoothController;

    @Override
    protected void onStart() {
        super.onStart();
        // The controller is initialised on every start, including returns from the Bluetooth
        // search screen.
        bluetoothController.init();
    }

    /**
     * The controller's state reports, such as no adapter, Bluetooth off, or no bound or a bound
     * printer, have no effect on this screen.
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
    public void BT_Bind(String BTname, String BTAddress) {

    }

    private void printReceipt() {
        // Checks run in order: no saved printer address opens the search screen; an adapter that
        // is off is switched on. In both cases nothing is printed, and the page must send the
        // request again.
        if (TextUtils.isEmpty(AppInfo.btAddress)
                ) {
            ToastUtil.showShort("请连接蓝牙...");
            IntentUtil.startActivity(this, SearchBluetoothActivity.class);
        } else if (bluetoothController.getmAdapter().getState()
                == BluetoothAdapter.STATE_OFF) {
            bluetoothController.getmAdapter().enable();
            ToastUtil.showShort("正在打开蓝牙...");
        } else {
            // Requires onPrintCallback to have stored data with at least one order; only the first
            // order is printed.
            OrderInfoBean.DataBean.OrderBean orderBean = orderInfoBean.getOrder().get(0);

            OrderBean orderBean1 = new OrderBean();
            orderBean1.setOrderNum(orderBean.getOrderMNumber());
            orderBean1.setOrderDate(orderBean.getCreateTime());
            orderBean1.setCustomerName(orderBean.getUserCGName());

            orderBean1.setReceiverName(orderBean.getShPeopleName());
            orderBean1.setReceiverPhone(orderBean.getShTel());
            // The four address parts are joined with no separator, so "P", "C", "X" and "A" give
            // "PCXA".
            orderBean1.setReceiverAddress(String.format("%s%s%s%s", orderBean.getShProvince(), orderBean.getShCity()
                    , orderBean.getShCounty(), orderBean.getShAddress()));
            orderBean1.setPayType(orderBean.getPayType());
            orderBean1.setProductMoney(orderBean.getProductTotalPrice());
            orderBean1.setFreightMoney(orderBean.getCourierPrice());
            orderBean1.setDiscountsMoney(orderBean.getYhMoney());
            orderBean1.setPoint(orderBean.getPoint());
            orderBean1.setPointMoney(orderBean.getPointMoney());
            orderBean1.setInvoiceMoney(orderBean.getInvoicePrice());
            orderBean1.setTotalMoney(orderBean.getOrderPrice());
            orderBean1.setSalesman(orderBean.getSupplierName());
            orderBean1.setOrderRemark(orderBean.getOrderRemark());

            List<OrderBean.ProductBean> productBeanList = new ArrayList<>();
            // Each order product line becomes one printed row holding its name, show count and
            // price.
            for (OrderInfoBean.DataBean.OrderProductBean orderProductBean : orderInfoBean.getOrderProduct()) {
                OrderBean.ProductBean productBean = new OrderBean.ProductBean();
                productBean.setProductName(orderProductBean.getProductName());
                productBean.setCount(orderProductBean.getShowCount());
                productBean.setPrice(orderProductBean.getProductPrice());

                productBeanList.add(productBean);
            }
            orderBean1.setProductBeanList(productBeanList);

            ToastUtil.showShort("开始打印...");
            // 开启打印服务
            Intent startIntent =
                    new Intent(getApplicationContext(), BtService.class);
            // BtService reads the action "action_print" and takes the order from the
            // "action_print_entity" extra.
            startIntent.setAction("action_print");
            startIntent.putExtra("action_print_entity",
                    orderBean1);
            startService(startIntent);

        }
    }

}
