/*
 * Shows a full-screen splash image and moves on after one second or when the skip button is
 * tapped, whichever comes first. Both paths end in skip(), which picks the next screen from the
 * base class's login check and the stored Login value. onDestroy cancels the timer so a pending
 * tick cannot fire after the screen is gone.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.BaseData;
import net.miriria.wholesalermanager.base.baseactivity.BaseUIActivity;
import net.miriria.wholesalermanager.util.IntentUtil;

public class SplashActivity extends BaseUIActivity implements BaseData {

    private ImageView imageView;
    /**
     * Timer tasks run on the timer's own background thread, so skip() can be entered from there
     * and from the click handler at once; the method is synchronized for that.
     */
    private final Timer timer = new Timer();
    /**
     * Set on the first call to skip() so a second caller returns without starting another screen.
     */
    private boolean skipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is applied before the layout is inflated.
        fullScreen();
        setContentView(R.layout.activity_splash);

        initUI();
        bindData();
        countDown();
    }

    @Override
    public void initUI() {
        super.initUI();
        Button skipBtn = findViewById(R.id.skip_btn_id);
        skipBtn.setOnClickListener(this);
        imageView = findViewById(R.id.image_id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.skip_btn_id) {
            skip();
        }
    }

    private void countDown() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                skip();
            }
        }, 1000);
    }

    @Override
    public void bindData() {
        //各平台暂无单独处理
        switch (App.platform) {
            case "zc":
                break;
            case "tm":
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private synchronized void skip() {
        // Skip and the timer both end here: the first one cancels the other (or, once it has
        // finished this screen, makes the other return), so the next screen starts once. Without
        // a token the login screen opens; with one the stored login type decides.
        timer.cancel();
        if (skipped || isFinishing()) {
            return;
        }
        skipped = true;
        if (!isLogin()) {
            IntentUtil.startActivityFinish(this, LoginActivity.class);
        } else {
            linkMain();
        }

    }

    private void linkMain() {
        // Login value written by QieHuanActivity: -1 goes to login, 1 to the dealer MainActivity,
        // 2 to ShopMainActivity.
        int loginType = shaPreUtil.getInt("Login");
        switch (loginType) {
            case -1:
                IntentUtil.startActivityFinish(activity, LoginActivity.class);
                break;
            case 1:
                IntentUtil.startActivityFinish(activity, MainActivity.class);
                break;
            case 2:
                IntentUtil.startActivityFinish(activity, ShopMainActivity.class);
        }
    }

}
