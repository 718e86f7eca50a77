/*
 * Lets the user type a keyword and choose a search type, then broadcasts both over RxBus as an
 * EventBean with code 2 and closes. The type is the text of back_btn_id itself: bindData sets a
 * default from the Intent's flag, and DingdanSearchPopupDialog1 can replace it through onLeixing.
 * Pressing the keyboard's Done key is the only way to send; the cancel text just closes.
 */
package net.miriria.wholesalermanager.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.dialog.order.DingdanSearchPopupDialog1;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.view.EditTextWithDel1;

public class OrderSearchActivity extends BaseWithBackActivity implements TextView.OnEditorActionListener, DingdanSearchPopupDialog1.LeixingCallback {

    private EditTextWithDel1 seatceedit;
    private TextView back_btn_id;
    private TextView print_tv_id1;
    /**
     * Search mode from the flag extra, 0 when absent; it picks the default label and is handed to
     * the dropdown.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dingdan);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because bindData runs on every resume, coming back to the foreground with flag 1 to 3
        // resets the label and discards a type chosen from the dropdown.
        bindData();
    }

    @Override
    public void initUI() {
        seatceedit = findViewById(R.id.seatceedit);
        seatceedit.setOnEditorActionListener(this);
        // Focuses the search box and asks for the soft keyboard; SHOW_IMPLICIT is only a request
        // the input method may ignore.
        showInput(seatceedit);
        print_tv_id1 = findViewById(R.id.print_tv_id1);
        print_tv_id1.setOnClickListener(this);
        back_btn_id = findViewById(R.id.back_btn_ids);
        back_btn_id.setOnClickListener(this);

    }

    public void showInput(final EditTextWithDel1 et) {
        et.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void bindData() {
        super.bindData();
        flag=getIntent().getIntExtra("flag", 0);
        // Flags 1 and 2 both default to the order-number label and 3 to the return-number label;
        // any other value keeps the layout's text.
        switch (flag){
            case 1:
                back_btn_id.setText("订单编号");
                break;
            case 2:
                back_btn_id.setText("订单编号");
                break;
            case 3:
                back_btn_id.setText("退货单号");
                break;
        }
    }

    /**
     * 监听搜索事件方法
     *
     * @param v        视图组件，这里主要是EditeText
     * @param actionId 动作id
     * @param event    事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {  //判断是否是完成键

            sendEvent();
            finish();
            return true;
        }
        // Other editor actions return false so their default handling still runs.
        return false;
    }

    public void sendEvent() {
        // Subscribers recognise this search by code 2; a blank box leaves the keyword as the
        // EventBean constructor set it.
        EventBean eventBean = new EventBean(2, "搜索");
        if(!TextUtils.isEmpty(seatceedit.getText())){
            eventBean.setKeyword(seatceedit.getText().toString());
        }
        // The label's display text is sent as the search type, so receivers must compare against
        // these exact strings.
        eventBean.setLeixing(back_btn_id.getText().toString());
        RxBus.getDefault().post(eventBean);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.print_tv_id1://取消
                finish();
                break;
            case R.id.back_btn_ids:

                // The pressed background stays until the popup calls setImage.
                back_btn_id.setBackgroundResource(R.drawable.dingdanbackg1_2);
                DingdanSearchPopupDialog1 popupDialog = new DingdanSearchPopupDialog1(activity,flag);
                popupDialog.setDeliveryCallback(this);

                popupDialog.showAsDropDown(back_btn_id, 0, 0);
                break;
        }
    }

    @Override
    public void onLeixing(String product) {
        back_btn_id.setText(product);
    }

    @Override
    public void setImage() {
        back_btn_id.setBackgroundResource(R.drawable.dingdanbackg1);

    }
}
