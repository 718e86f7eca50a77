/*
 * Collects a search keyword and a type label, posts both as an EventBean with code 8 on RxBus,
 * then closes. The back key, the keyboard Done action and a click on print_tv_id1 each call
 * sendEvent and then finish. The "flag" extra picks the label's behaviour: 2 sets a fixed "手机号"
 * label, and 1 lets the label open a ShopSearchPopupDialog whose callbacks set the label text and
 * restore its background.
 */
package net.miriria.wholesalermanager.activity.shopcustomer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.dialog.order.ShopSearchPopupDialog;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.view.EditTextWithDel1;

public class ShopSearchActivity extends BaseWithBackActivity implements TextView.OnEditorActionListener,ShopSearchPopupDialog.LeixingCallback{
    private EditTextWithDel1 seatceedit;
    private TextView print_tv_id1;
    private TextView back_btn_id;
    /**
     * Read from the "flag" extra in bindData, 0 when absent.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindData runs on every resume, so with flag 2 the label is reset to the fixed text each
        // time the screen returns.
        bindData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key also posts the current search before closing.
            case KeyEvent.KEYCODE_BACK:
                sendEvent();
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void sendEvent(){
        EventBean bean=new EventBean(8,"搜索");
        // The keyword is set only when the box has text, otherwise EventBean keeps its own
        // default; the label is sent as leixing in every case.
        if (!TextUtils.isEmpty(seatceedit.getText())) {
            bean.setKeyword(seatceedit.getText().toString());
        }
        bean.setLeixing(back_btn_id.getText().toString());
        RxBus.getDefault().post(bean);
    }

    @Override
    public void initUI() {
        seatceedit = findViewById(R.id.seatceedit);
        seatceedit.setOnEditorActionListener(this);
        // Focuses the box and asks for the soft keyboard; SHOW_IMPLICIT is a request the system
        // may decline.
        showInput(seatceedit);
        print_tv_id1 = findViewById(R.id.print_tv_id1);
        print_tv_id1.setOnClickListener(this);
        back_btn_id = findViewById(R.id.back_btn_ids);
        back_btn_id.setOnClickListener(this);
    }
    public void showInput(final EditTextWithDel1 et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag",0);
        if(flag==2){
            back_btn_id.setText("手机号");
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_DONE is handled; returning false leaves other actions to default
        // handling.
        if (i == EditorInfo.IME_ACTION_DONE) {
            sendEvent();
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.print_tv_id1:
                sendEvent();
                finish();
                break;
            case R.id.back_btn_ids:
                // The popup opens only for flag 1; the label gets the pressed background here and
                // setImage restores it.
                if(flag==1){
                    back_btn_id.setBackgroundResource(R.drawable.dingdanbackg1_2);
                    ShopSearchPopupDialog dingdanSearchPopupDialog=new ShopSearchPopupDialog(activity,flag);
                    dingdanSearchPopupDialog.setDeliveryCallback(this);
                    dingdanSearchPopupDialog.showAsDropDown(back_btn_id,0,0);
                }
                break;
        }
    }

    @Override
    public void onLeixing(String leixing) {
        back_btn_id.setText(leixing);
    }

    @Override
    public void setImage() {
        back_btn_id.setBackgroundResource(R.drawable.dingdanbackg1);
    }
}
