/*
 * Shows a bottom sheet for one return order. It fills three text fields from the bean's
 * LSReturnsale data, then asks the server, by that record's id, for the text that goes into
 * ytktxt. The confirm button hands the typed remark to the OrderMore listener. The bean is stored
 * before initUI because initUI reads it and starts the request. The response callback is a field
 * initializer, so it already exists when the constructor body calls initUI.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.SaveFreeMailBean;
import net.miriria.wholesalermanager.bean.result.order.ShopReturnOrderInfoBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 退货单设置状态弹窗
 */
public class ShopReturnSetStateDialog extends HtBaseDialog {
    private ShopReturnOrderInfoBean.DataBean bean;
    private OrderMore orderMore;
    private EditText beizhu;
    private TextView yzftxt,ytktxt,tkjetxt,skrtxt;
    public ShopReturnSetStateDialog(Activity activity, ShopReturnOrderInfoBean.DataBean bean) {
        super(activity, R.layout.dialog_shop_returnorder);

        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        this.bean = bean;
        initUI();
    }


    @Override
    public void initUI() {
        dialog.findViewById(R.id.sure_btn).setOnClickListener(this);
        beizhu = dialog.findViewById(R.id.beizhu);
        yzftxt = dialog.findViewById(R.id.yzftxt);
        ytktxt = dialog.findViewById(R.id.ytktxt);
        tkjetxt = dialog.findViewById(R.id.tkjetxt);
        skrtxt = dialog.findViewById(R.id.skrtxt);
        yzftxt.setText(formatPriceOrMoney(bean.getLSReturnsale().getOrderPrice()));
        tkjetxt.setText(formatPriceOrMoney(bean.getLSReturnsale().getReturnMoneyG()));
        skrtxt.setText(bean.getLSReturnsale().getUserName());
        // Runs after the static fields are filled; ytktxt keeps its layout text until the reply
        // arrives.
        setResturnsaleCheckState(bean.getLSReturnsale().getId());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:{
                // An empty remark is sent as "" rather than skipped, so the listener always gets a
                // non-null string.
                String str = "";
                if(!TextUtils.isEmpty(beizhu.getText().toString())){
                    str = beizhu.getText().toString();
                }
                // Without a listener the button does nothing and the sheet stays open; with one,
                // the listener runs before close.
                if (orderMore != null) {
                    orderMore.mOrderMore(str);
                    close();
                }
            }

            default:
                break;
        }
    }


    public void setOrderMore(OrderMore orderMore) {
        this.orderMore = orderMore;
    }

    public interface OrderMore {
        void mOrderMore(String in);
    }
    /**
     * Always two decimals after a yuan sign, e.g. 12.5 becomes "￥12.50" and 3.456 becomes "￥3.46".
     */
    private String formatPriceOrMoney(double priceOrMoney) {
        return String.format(Locale.CHINA, "￥%.2f", priceOrMoney);
    }


    private void setResturnsaleCheckState(int id) {
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<SaveFreeMailBean> haveReturnsaleMoneyCall = serverApi.GetHaveReturnsaleMoneyCall(getHeader(), param);
        haveReturnsaleMoneyCall.enqueue(haveReturnsaleMoneyCallback);
    }

    /**
     * Replies are checked in order: a missing body shows a server-error tip, and a set error flag
     * shows the server's message as a tip. Only a reply that passes both puts its message text
     * into ytktxt.
     */
    Callback<SaveFreeMailBean> haveReturnsaleMoneyCallback = new Callback<SaveFreeMailBean>() {
        @Override
        public void onResponse(Call<SaveFreeMailBean> call, Response<SaveFreeMailBean> response) {
            progressDialog.close();
            SaveFreeMailBean bean = response.body();
            if (bean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }

            if (bean.isIsError()) {
                TipsDialog.showTipsDialogSingle(activity, "提示", bean.getMessage());
                return;
            }
            ytktxt.setText(bean.getMessage());

        }

        @Override
        public void onFailure(Call<SaveFreeMailBean> call, Throwable t) {
            progressDialog.close();
        }
    };
}
