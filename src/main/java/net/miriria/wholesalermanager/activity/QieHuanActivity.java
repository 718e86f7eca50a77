/*
 * Lets the user choose which main screen to use. The first image stores Login=1 and opens the
 * dealer MainActivity; the second stores Login=2 and opens ShopMainActivity. This screen finishes
 * either way. SplashActivity reads the stored value on later launches to pick the main screen.
 */
package net.miriria.wholesalermanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.util.IntentUtil;

public class QieHuanActivity extends BaseWithBackActivity {
    private ImageView img1,img2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qiehuan);

        initUI();
    }

    @Override
    public void initUI() {
        img1=findViewById(R.id.loginimg1);
        img1.setOnClickListener(this);
        img2=findViewById(R.id.loginimg2);
        img2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.loginimg1:
                // The choice is saved before the switch, so it persists even though this screen
                // finishes.
                shaPreUtil.put("Login",1);
                IntentUtil.startActivityFinish(activity, MainActivity.class);
                break;
            case R.id.loginimg2:
                shaPreUtil.put("Login",2);
                IntentUtil.startActivityFinish(activity, ShopMainActivity.class);
                break;
            default:break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();

    }
}
