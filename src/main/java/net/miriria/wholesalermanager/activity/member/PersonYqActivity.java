/*
 * Shows a name taken from the launch extras and a QR code built from a link fetched from the
 * server. initUI colours the status bar and wires a back image; bindData shows the name and then
 * calls getLinImagr. That method requests the link, and its callback draws the returned data
 * string as a QR bitmap in the image view. Until a good reply arrives the image stays empty.
 */
package net.miriria.wholesalermanager.activity.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.ShareLinkBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.QRCodeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonYqActivity extends BaseWithBackActivity {
    private TextView nametxt ;
    private ImageView image ;
    /**
     * Stays null when the launch intent has no extras or no "name" entry; the text view then shows
     * nothing.
     */
    private String name ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqdhs);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        // This screen sets its own status bar colour and back image instead of calling
        // super.initUI.
        setStatusBarColor(activity, Color.parseColor("#97aef7"));
        ImageView back_image = findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        nametxt = findViewById(R.id.name);
        image = findViewById(R.id.image);


    }

    @Override
    public void bindData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
        }
        nametxt.setText(name);
        getLinImagr();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back_image:
                // The back image simply closes this screen.
                finish();
                break;

        }
    }

    /**
     * The request carries only the base class's header; no progress dialog is shown while it runs.
     */
    public void getLinImagr(){
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<ShareLinkBean> getsharelink = serverApi.getShareLink(getHeader());
        getsharelink.enqueue(shareLinkBeanCallback);
    }

    Callback<ShareLinkBean> shareLinkBeanCallback = new Callback<ShareLinkBean>() {
        @Override
        public void onResponse(Call<ShareLinkBean> call, Response<ShareLinkBean> response) {
            ShareLinkBean bean = response.body();
            // A null body, as Retrofit gives for a non-successful status, shows a fixed tip and
            // leaves the image blank.
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            } else {
                // With the error flag set, the server's own message is shown and no code is drawn.
                if (bean.isIsError()) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                    return;
                }

                // The data string becomes a 180 by 180 black-on-white bitmap with UTF-8 text
                // encoding; the other arguments go to QRCodeUtil as given.
                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(bean.getData(), 180, 180,
                        "UTF-8", "H", "1",
                        Color.BLACK, Color.WHITE);
                image.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onFailure(Call<ShareLinkBean> call, Throwable t) {
            // A failed request shows the same tip as an empty reply.
            TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
        }
    };
}
