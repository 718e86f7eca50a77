package net.miriria.wholesalermanager.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;

import com.google.zxing.Result;

import java.io.File;

import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;
import net.miriria.wholesalermanager.zxing.common.Constant;
import net.miriria.wholesalermanager.zxing.decode.DecodeImgCallback;
import net.miriria.wholesalermanager.zxing.decode.DecodeImgThread;

/**
 * Scanner screen. The device has no camera to use here, so the code is read from a picture: the
 * one named by the Constant.INTENT_IMAGE_PATH extra, or else one the user picks. The "zxingConfig"
 * extra (ZxingConfig) says whether barcodes count besides QR codes and whether to vibrate.
 * <p>
 * A found code is handed back in three ways: to the Pushui set with setPushUi (once), to
 * NewProudect.scanflagNum while that screen waits for a scan, and as the Constant.CODED_CONTENT
 * extra of a RESULT_OK result. Nothing found, or no picture picked, ends the screen without a
 * result.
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
     * Receiver of a code found, for callers that do not wait for an activity result.
     */
    public interface Pushui {
        void onPushUi(String code);
    }
}
