/*
 * Bottom sheet that lists the fixed choices from the shyfxx string array and hands the tapped text
 * to a PushUi1 listener, then closes. The constructor sets up the window through the base dialog
 * and calls initUI, which wires the swipe list, the adapter and the adapter's SetTextName hook
 * back to this dialog. The rows are read locally, so neither pull gesture fetches anything.
 * isInteger is a standalone helper that trims a whole-number string such as "3.0" to "3".
 */
package net.miriria.wholesalermanager.dialog.churuku;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.swiperefreshrecycler.SwipeRefreshRecyclerView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.product.ShSearchClassAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GouwucheBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class ShouHuoYunfeiDialog extends HtBaseDialog implements SwipeRefreshRecyclerView.LoadDataCallback, ShSearchClassAdapter.SetTextName {
    private GouwucheBean.DataBean.ProductListBean bean;
    private SwipeRefreshRecyclerView listView;
    private ShSearchClassAdapter deliveryAdapter;
    private List<String> classBeanList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private LinearLayout countview;
    public static boolean flag =true;
    public static List<Integer> idlist = new ArrayList<>();
    private TextView selectView, allPriceView, allCountView;

    private int mClassId;
    private String mClassName;
    protected ShaPreUtil shaPreUtil;
    protected net.miriria.wholesalermanager.dialog.ProgressDialog progressDialog;
    private boolean upProductFlag = false;

    private float count;

    public ShouHuoYunfeiDialog(Activity activity,float hight) {
        super(activity, R.layout.dialog_shclass);
        progressDialog = new ProgressDialog(activity);
        float widthOffset = DisplayMetricsUtil.dpToPx(activity, 100);
        float heightOffset = DisplayMetricsUtil.dpToPx(activity, 400);
        // 1.0f and the caller's height go to the base dialog's offset; touching outside will not
        // dismiss the sheet, so it closes through a choice.
        setOffset(1.0f, hight);
        setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);

        initUI();
    }

    @Override
    public void initUI() {
        // Clearing first keeps the rows from doubling if initUI runs again on the same dialog.
        list.clear();
        String[] strings = activity.getResources().getStringArray(R.array.shyfxx);
        for (int i = 0; i < strings.length;i++){
            list.add(strings[i]);
        }
        listView = dialog.findViewById(R.id.list_view_id);

        listView.setLoadDataCallback(this);
        deliveryAdapter = new ShSearchClassAdapter(activity,list);
        deliveryAdapter.setSetTextName(this);
        deliveryAdapter.notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(deliveryAdapter);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void onPullDownData() {
        listView.onLoadComplete();
    }

    @Override
    public void onPullUpData() {
    }


    @Override
    public void setTextName(String string) {
        if (pushUi != null) {
            pushUi.onPushUi1(string);
            close();
        }

    }

    private PushUi1 pushUi;

    public void setPushUi(PushUi1 pushUi) {
        this.pushUi = pushUi;
    }

    public interface PushUi1 {
        void onPushUi1(String name);
    }

    /*
     * 如果是整数，去掉小数部分，否则原样返回
     * */
    public static String isInteger(String input) {
        // Example: "3.0" parses to 3.0, 3.0 % 1 is 0, so the cast gives 3 and "3" is returned;
        // "2.5" leaves 0.5 and comes back unchanged. A non-numeric string throws
        // NumberFormatException, and whole values beyond int range are clamped by the cast.
        if (Float.valueOf(input) % 1 == 0){
            int b = (int) Float.parseFloat(input);
            return b+"";
        }

        return input;
    }
}
