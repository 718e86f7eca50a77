/*
 * Bottom sheet of actions for one customer row. The bianji, tixing, call and del buttons each pass
 * a code from 1 to 4 to the OrderMore listener and close the sheet. Two switches start from the
 * bean's DBState and IsShare. Their listeners ignore changes that were not made by a press, store
 * the new flag in smflag or shareflag, and enqueue a Retrofit update when the flag differs. A
 * response with a body toasts the server message and calls mPush so the host can refresh, while a
 * network failure flips the switch back. Setting the listener is optional, because every use of it
 * checks for null.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.util.HashMap;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 客户管理
 * */
public class CustomerMoreDialog extends HtBaseDialog {
    private OrderMore orderMore;
    private CustomerListBean.DataBean.RowsBean bean;
    private Switch qyty,share;
    /**
     * The flags use the server's values: smflag is 1 for on and -3 for off, and shareflag is 1 or
     * 0; initUI overwrites both from the bean.
     */
    private int smflag = -3,shareflag = 0;

    public CustomerMoreDialog(Activity activity, CustomerListBean.DataBean.RowsBean bean) {
        super(activity, R.layout.dialog_customer_more);
        setOffset(1.0F, 0.0F, 0.0F, 0.0F);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.bean = bean;
        initUI();
    }

    @Override
    public void initUI() {
        dialog.findViewById(R.id.bianji).setOnClickListener(this);//编辑
        dialog.findViewById(R.id.tixing).setOnClickListener(this);
        dialog.findViewById(R.id.call).setOnClickListener(this);//拨打
        dialog.findViewById(R.id.del).setOnClickListener(this);//删除
        dialog.findViewById(R.id.close).setOnClickListener(this);//关闭

        qyty = dialog.findViewById(R.id.qyty);
        // smflag takes the raw DBState, so a value other than -3 or 1 leaves the switch at its
        // layout default; with DBState 2, either press then differs from smflag and sends a
        // request.
        smflag = bean.getDBState();
        switch (bean.getDBState()){
            case -3:
                qyty.setChecked(false);//设置为关闭状态；
                break;
            case 1:
                qyty.setChecked(true);
                break;
        }
        qyty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made while the switch is pressed get through, so the setChecked
                // rollback in onFailure does not send a second request.
                if(!buttonView.isPressed()){
                    return;
                }
                int prevSmflag = smflag;
                if(qyty.isChecked()){
                    smflag = 1;
                }else{
                    smflag = -3;
                }
                // This compares against the state last chosen, so every change sends a request.
                if(smflag != prevSmflag){
                    updateDBStateCall(bean.getId(),smflag);
                }
            }
        });
        share = dialog.findViewById(R.id.share);
        // As with DBState, an IsShare value other than 0 or 1 leaves the switch at its layout
        // default, but it is still kept as the previous flag.
        shareflag = bean.getIsShare();
        switch (bean.getIsShare()){
            case 0:
                share.setChecked(false);//设置为关闭状态；
                break;
            case 1:
                share.setChecked(true);
                break;
        }
        share.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()){
                    return;
                }
                int prevShareflag = shareflag;
                if(share.isChecked()){
                    shareflag = 1;
                }else{
                    shareflag = 0;
                }
                // Like DBState, this is compared with the last value chosen.
                if(shareflag != prevShareflag){
                    saveUserIsShareCall(bean.getId(),shareflag);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Action codes are 1 for bianji, 2 for tixing, 3 for call and 4 for del; the sheet
            // closes whether or not a listener is set.
            case R.id.bianji:
                if (orderMore != null) {
                    orderMore.mOrderMore(1);
                }
                close();
                break;
            case R.id.tixing:
                if (orderMore != null) {
                    orderMore.mOrderMore(2);
                }
                close();
                break;
            case R.id.call:
                if (orderMore != null) {
                    orderMore.mOrderMore(3);
                }
                close();
                break;
            case R.id.del:
                if (orderMore != null) {
                    orderMore.mOrderMore(4);
                }
                close();
                break;
            case R.id.close:
                close();
                break;
        }
    }

    public interface OrderMore {
        /**
         * mPush follows a successful switch update, and mOrderMore carries the action code of a
         * button.
         */
        void mPush();
        void mOrderMore(int flag);
    }

    private void updateDBStateCall(int pid,int flagnum) {
        // progressDialog, retrofit, getHeader and activity are inherited from the base dialog; the
        // progress dialog stays up until one of the two callback methods closes it.
        progressDialog.show();

        //创建参数
        Map<String, Object> param = new HashMap<String, Object>();

        // The keys differ from the share request (Id here, idStr there), so each map must match
        // its own endpoint.
        param.put("Id", pid);
        param.put("DBState", flagnum);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> dbStateCall = serverApi.UpdateDBStateCall(getHeader(), param);

        //执行请求处理,请求执行完毕后执行接口回调
        dbStateCall.enqueue(updateDBStateCallback);
    }

    Callback<SaveFreeMailBean> updateDBStateCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();

            SaveFreeMailBean bean1 = response.body();

            // A null body, as Retrofit gives for a non-2xx status, shows a server-error tip but
            // leaves the switch and smflag at the new value.
            if (bean1 == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            // Any parsed body counts as success, so the message is toasted without checking a
            // status field before the host is asked to refresh.
            ToastUtil.showShort(bean1.getMessage());
            if(orderMore!= null){
                orderMore.mPush();
            }
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            // A network failure hides the progress dialog, puts the switch back and shows a tip.
            progressDialog.close();
            // This call is not pressed, so the listener returns early and smflag is restored by
            // hand on the next line; after a failed turn-on, the switch unchecks and smflag goes
            // back to -3.
            qyty.setChecked(!qyty.isChecked());
            smflag = qyty.isChecked() ? 1 : -3;
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    private void saveUserIsShareCall(int pid,int flagnum) {
        progressDialog.show();

        //创建参数
        Map<String, Object> param = new HashMap<String, Object>();

        // IsShare is sent under the idStr key rather than Id.
        param.put("idStr", pid);
        param.put("IsShare", flagnum);

        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> isShareCall = serverApi.SaveUserIsShareCall(getHeader(), param);

        //执行请求处理,请求执行完毕后执行接口回调
        isShareCall.enqueue(SaveUserIsShareCallback);
    }

    Callback<SaveFreeMailBean> SaveUserIsShareCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();

            SaveFreeMailBean bean1 = response.body();

            // As in the DBState callback, a missing body keeps the switch and shareflag at the new
            // value.
            if (bean1 == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            ToastUtil.showShort(bean1.getMessage());

            if(orderMore!= null){
                orderMore.mPush();
            }
        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
            // Same rollback for sharing: a failed turn-off checks the switch again and sets
            // shareflag back to 1.
            share.setChecked(!share.isChecked());
            shareflag = share.isChecked() ? 1 : 0;
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    public void setOrderMore(OrderMore orderMore) {
        // Without a listener, the buttons only close the sheet, while the switches still send
        // their updates.
        this.orderMore = orderMore;
    }
}
