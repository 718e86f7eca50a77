/*
 * Collects one expense entry, made of a type, an amount and an optional remark, and passes it as a
 * FeiYongBean to a PriorityListener. The type list arrives through setData. Tapping the type field
 * opens FeiYongTypeDialog over that list, and the chosen type comes back through onPushUi or
 * onDelivery, which set TypeId and the shown name. The confirm button checks that a type was
 * chosen and an amount entered, then builds the bean, notifies the listener and closes.
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.FeiYongBean;
import net.miriria.wholesalermanager.bean.result.GetExpenseTypeListBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.dialog.order.FeiYongTypePopupDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

public class FeiyongDialog extends HtBaseDialog implements FeiYongTypePopupDialog.DeliveryCallback, FeiYongTypeDialog.PushUi{
    private PriorityListener priorityListener;
    protected ProgressDialog progressDialog;


    protected ShaPreUtil shaPreUtil;
    private List<GetExpenseTypeListBean> listBeans = new ArrayList<>();
    private EditText remark;
    private EditText price;
    private TextView fy_type;
    /**
     * -1 means no type has been chosen yet. The confirm button refuses to continue until onPushUi
     * or onDelivery replaces it with a real id.
     */
    private int TypeId = -1;

    public FeiyongDialog(Activity activity) {
        super(activity, R.layout.dialog_feiyongdan);
        float screenWidth = DisplayMetricsUtil.dpToPx(activity, 100);
        float dialogHeight = DisplayMetricsUtil.dpToPx(activity, 400);
        setOffset(0f);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        initUI();

    }


    @Override
    public void initUI() {

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);

        remark = dialog.findViewById(R.id.remark);
        price = dialog.findViewById(R.id.price);
        fy_type = dialog.findViewById(R.id.fy_type);
        fy_type.setOnClickListener(this);
        // LengthFilter caps the amount at 8 characters with the decimal point included, for
        // example 12345.67.
        price.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(8)});

        TextView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        TextView out_tv_ids = dialog.findViewById(R.id.out_tv_ids);
        out_tv_ids.setOnClickListener(this);

        TextView sure_btn = dialog.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close:
            case R.id.out_tv_ids:
                close();
                break;
            case R.id.fy_type:

                List<String> listcs = new ArrayList<>();
                for (GetExpenseTypeListBean getExpenseTypeListBean : listBeans) {
                    listcs.add(getExpenseTypeListBean.getExpenseTypeName());
                }

                Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

                // The type list opens at two thirds of the display height, for example 1920 - 640
                // = 1280, and this is passed as FeiYongTypeDialog's offset.
                float hight1 = d.getHeight();
                FeiYongTypeDialog dialog = new FeiYongTypeDialog(activity, (hight1 - hight1 / 3), listBeans);
                // Registering this dialog routes the chosen type to onPushUi, which fills TypeId
                // and the type label.
                dialog.setPushUi(this);
                dialog.show();
                break;
            case R.id.sure_btn:
                // A missing type is reported before a missing amount, so when both are empty only
                // the type prompt shows.
                if(TypeId == -1){
                    ToastUtil.showShort("请选择费用类型");
                }else {
                    if (!TextUtils.isEmpty(price.getText())) {
                        FeiYongBean feiYongBean = new FeiYongBean();
                        feiYongBean.setName(fy_type.getText().toString());
                        // The filtered text is parsed as a float, so "12.50" is stored as 12.5.
                        feiYongBean.setPrice(Float.parseFloat(price.getText().toString()));
                        feiYongBean.setTypeId(TypeId);
                        // An empty remark leaves the bean's remark unset instead of storing an
                        // empty string.
                        if (!TextUtils.isEmpty(remark.getText()))
                            feiYongBean.setRemark(remark.getText().toString());

                        if (priorityListener != null) {
                            priorityListener.refreshPriorityUI(feiYongBean);
                        }
                        // The dialog closes even when no listener is set, and in that case the
                        // entry is dropped.
                        close();
                    } else {
                        ToastUtil.showShort("请输入费用");
                    }
                }

                break;


        }
    }

    @Override
    public void onDelivery(String b, int postion) {
        // postion indexes listBeans directly, so the caller must use the same order as the list
        // given to setData.
        TypeId = listBeans.get(postion).getId();
        fy_type.setText(b);
    }

    @Override
    public void onPushUi(GetExpenseTypeListBean name) {
        // Keeps the id for the bean and shows the name in the type field, which the confirm button
        // later reads back as the bean's name.
        TypeId = name.getId();
        fy_type.setText(name.getExpenseTypeName());
    }


    public void setPushUi(PriorityListener pushUi) {
        this.priorityListener = pushUi;
    }

    public interface PriorityListener {
        public void refreshPriorityUI(FeiYongBean b);
    }


    /**
     * Returns true for an optional sign, then digits, then an optional fraction with at least one
     * digit. "-3.25" and "7" match; "12." and ".5" do not.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public void setData(List<GetExpenseTypeListBean> listBeans) {
        // Keeps the caller's list object itself. It is read each time the type field is tapped, so
        // it must be set before then.
        this.listBeans = listBeans;
    }
}
