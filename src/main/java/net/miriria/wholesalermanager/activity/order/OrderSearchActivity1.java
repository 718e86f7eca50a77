/*
 * Collects a keyword and a search type, posts them over RxBus in an EventBean with code 21, and
 * closes the screen. The search type is whatever back_btn_id displays: bindData fills a default
 * from the Intent's flag and DingdanSearchPopupDialog may overwrite it through onLeixing. Only the
 * keyboard's Done key sends the search; tapping the cancel text finishes without posting.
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
import net.miriria.wholesalermanager.dialog.order.DingdanSearchPopupDialog;
import net.miriria.wholesalermanager.util.EventBean;
import net.miriria.wholesalermanager.util.RxBus;
import net.miriria.wholesalermanager.view.EditTextWithDel1;

public class OrderSearchActivity1 extends BaseWithBackActivity implements TextView.OnEditorActionListener, DingdanSearchPopupDialog.LeixingCallback {

    private EditTextWithDel1 seatceedit;
    private TextView back_btn_id;
    private TextView print_tv_id1;
    /**
     * Taken from the flag extra, 0 if missing; it chooses the default label and is passed on to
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
        // bindData runs on each resume, so with flag 1 to 3 a type picked from the dropdown is
        // replaced by the default whenever the screen returns.
        bindData();
    }

    @Override
    public void initUI() {
        seatceedit = findViewById(R.id.seatceedit);
        seatceedit.setOnEditorActionListener(this);
        // Gives the search box focus and requests the soft keyboard; with SHOW_IMPLICIT the input
        // method may decline.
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
        // Flag 1 or 2 yields the order-number label and 3 the return-number label; other values
        // leave the label from the layout.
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
        // Any other editor action returns false, leaving it to the default handling.
        return false;
    }

    public void sendEvent() {
        // Code 21 is how subscribers identify this search; an empty box keeps the keyword the
        // EventBean constructor assigned.
        EventBean eventBean = new EventBean(21, "搜索");
        if(!TextUtils.isEmpty(seatceedit.getText())){
            eventBean.setKeyword(seatceedit.getText().toString());
        }
        // The visible label text is the search type, so listeners must match these exact strings.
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

                // This pressed background remains until the popup calls setImage.
                back_btn_id.setBackgroundResource(R.drawable.dingdanbackg1_2);
                DingdanSearchPopupDialog popupDialog = new DingdanSearchPopupDialog(activity,flag);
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
