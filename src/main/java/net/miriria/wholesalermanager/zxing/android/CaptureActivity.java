package net.miriria.wholesalermanager.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.google.gson.Gson;
import com.google.zxing.Result;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.bean.PostSaveCart;
import net.miriria.wholesalermanager.bean.result.SaveCartBean;
import net.miriria.wholesalermanager.bean.result.product.ChuRuKuProductListBean;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;
import net.miriria.wholesalermanager.zxing.common.Constant;
import net.miriria.wholesalermanager.zxing.decode.DecodeImgCallback;
import net.miriria.wholesalermanager.zxing.decode.DecodeImgThread;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scanner screen. The device has no camera to use here, so the code is read from a picture: the
 * one named by the Constant.INTENT_IMAGE_PATH extra, or else one the user picks. The "zxingConfig"
 * extra (ZxingConfig) says whether barcodes count besides QR codes and whether to vibrate.
 * <p>
 * A found code is handed back in three ways: to the Pushui set with setPushUi (once), to
 * NewProudect.scanflagNum while that screen waits for a scan, and as the Constant.CODED_CONTENT
 * extra of a RESULT_OK result. Nothing found, or no picture picked, ends the screen without a
 * result. Started by a stock in/out screen (extra ckflag 1001), the code instead goes into that
 * screen's stock cart (addToStockCart).
 */
public class CaptureActivity extends Activity implements DecodeImgCallback {

    private static Pushui pushui;

    private ZxingConfig config;

    /**
     * Receives the next code found; it is cleared once called, so each scan registers it again.
     */
    public static void setPushUi(Pushui ui) {
        pushui = ui;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config == null) {
            config = new ZxingConfig();
        }
        if (savedInstanceState != null) {
            // The picker is already open from before the screen was recreated.
            return;
        }
        String path = getIntent().getStringExtra(Constant.INTENT_IMAGE_PATH);
        if (path != null) {
            decode(Uri.fromFile(new File(path)));
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, Constant.REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_IMAGE) {
            if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                decode(data.getData());
            } else {
                pushui = null;
                finish();
            }
        }
    }

    private void decode(Uri uri) {
        new DecodeImgThread(this, uri, config.isDecodeBarCode(), this).start();
    }

    @Override
    public void onImageDecodeSuccess(final Result result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleCode(result.getText());
            }
        });
    }

    @Override
    public void onImageDecodeFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pushui = null;
                ToastUtil.showShort("未识别到条码");
                finish();
            }
        });
    }

    private void handleCode(String code) {
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("ckflag") == 1001) {
            // Started by a stock in/out screen: the scanned product goes into its stock cart.
            addToStockCart(extras, code);
            return;
        }
        if (pushui != null) {
            Pushui ui = pushui;
            pushui = null;
            ui.onPushUi(code);
        }
        // NewProudect starts the scan without waiting for a result and shows scanflagNum when it
        // resumes.
        if (NewProudect.scanflag) {
            NewProudect.scanflagNum = code;
        }
        Intent data = new Intent();
        data.putExtra(Constant.CODED_CONTENT, code);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Looks the code up for the stock document named by the extras (ckid warehouse, lxid operate
     * type, ioType, targetWarehouseId, orderNo) and adds one of the product to its cart, as the
     * "+" of the product picker does; the screen then closes and the document reloads its cart.
     */
    private void addToStockCart(final Bundle extras, String code) {
        final Map<String, String> header = new HashMap<>();
        header.put("pftoken", ShaPreUtil.newInstance(getApplicationContext()).getString(ShaPreUtil.SharePreKey.Token.name()));
        final TMServerApi serverApi = RetrofitUtil.newInstance().getRetrofit().create(TMServerApi.class);
        Map<String, Object> param = new HashMap<>();
        param.put("BarCode", code);
        param.put("warehouseId", extras.getString("ckid", ""));
        param.put("targetWarehouseId", extras.getString("targetWarehouseId", ""));
        param.put("ioType", extras.getString("ioType", ""));
        param.put("operateType", extras.getString("lxid", ""));
        param.put("orderNo", extras.getString("orderNo", ""));
        serverApi.ScanBarCodeByOrderCall(header, param).enqueue(new Callback<List<ChuRuKuProductListBean.RowsBean>>() {
            @Override
            public void onResponse(Call<List<ChuRuKuProductListBean.RowsBean>> call, Response<List<ChuRuKuProductListBean.RowsBean>> response) {
                List<ChuRuKuProductListBean.RowsBean> rows = response.body();
                if (rows == null || rows.isEmpty()) {
                    ToastUtil.showShort("未查询到该商品");
                    finish();
                    return;
                }
                ChuRuKuProductListBean.RowsBean row = rows.get(0);
                PostSaveCart bean = new PostSaveCart();
                bean.setCartId("" + (row.getCart() != null ? row.getCart().getId() : 0));
                bean.setProductStyleId("" + row.getId());
                bean.setUnitQuantity("1");
                bean.setUnitId("" + (row.getCart() != null ? row.getCart().getUnitId() : row.getUnitList().get(0).getId()));
                bean.setWarehouseId(extras.getString("ckid", ""));
                bean.setTargetWarehouseId(extras.getString("targetWarehouseId", ""));
                bean.setIoType(extras.getString("ioType", ""));
                bean.setOperateType(extras.getString("lxid", ""));
                bean.setOrderNo(extras.getString("orderNo", ""));
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
                serverApi.GetSaveCartCall(header, body).enqueue(new Callback<SaveCartBean>() {
                    @Override
                    public void onResponse(Call<SaveCartBean> call, Response<SaveCartBean> response) {
                        SaveCartBean saved = response.body();
                        ToastUtil.showShort(saved == null ? "服务器异常" : saved.isIsError() ? saved.getMessage() : "添加成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<SaveCartBean> call, Throwable t) {
                        ToastUtil.showShort("网络异常，添加失败");
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ChuRuKuProductListBean.RowsBean>> call, Throwable t) {
                ToastUtil.showShort("网络异常，添加失败");
                finish();
            }
        });
    }

    /**
     * Receiver of a code found, for callers that do not wait for an activity result.
     */
    public interface Pushui {
        void onPushUi(String code);
    }
}
