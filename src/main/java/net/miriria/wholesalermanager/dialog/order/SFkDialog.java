/*
 * Loads account categories from the server and lets the user pick one from a bottom list,
 * reporting the pick as a KeyValueBean. The constructor runs initUI, which wires the list to an
 * OrderStatusGridAdapter1 over dataBeanList and the cancel button to close. It then runs bindData,
 * which stores the title to preselect and starts getData. getData shows a progress dialog and
 * enqueues GetAccountCategoryListCall. The response handler hides the progress, turns each
 * returned item into a KeyValueBean, checks it if the server marked it selected or its text equals
 * the title, and refreshes the adapter. Tapping a row passes that bean to CustomerLevelCallback
 * and closes the dialog.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.order.OrderStatusGridAdapter1;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetAccountCategoryListBean;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SFkDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {
    private CustomerLevelCallback levelCallback;
    private List<KeyValueBean> dataBeanList;
    private OrderStatusGridAdapter1 orderStatusGridAdapter;
    private String title = "";

    public SFkDialog(Activity activity,String title) {
        super(activity, R.layout.dialog_customer_level1);
        setOffset(0f, height / 2);
        setGravity(Gravity.BOTTOM);
        initUI();
        // bindData must follow initUI because the response handler fills dataBeanList and notifies
        // the adapter that initUI creates.
        bindData(title);
    }

    @Override
    public void initUI() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        listView.setOnItemClickListener(this);
        dataBeanList = new ArrayList<>();
        orderStatusGridAdapter = new OrderStatusGridAdapter1(activity, dataBeanList);
        listView.setAdapter(orderStatusGridAdapter);
        TextView cancelView = dialog.findViewById(R.id.cancel_tv_id);
        cancelView.setOnClickListener(this);
    }

    public void bindData(String title) {
        this.title = title;
        getData();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        KeyValueBean bean = (KeyValueBean) parent.getItemAtPosition(position);
        if (levelCallback != null) {
            levelCallback.onSelectLevel(bean);
        }
        // The dialog closes after a row tap even when no callback is set.
        close();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_tv_id) {
            close();
        }
    }

    public void setLevelCallback(CustomerLevelCallback levelCallback) {
        this.levelCallback = levelCallback;
    }

    public interface CustomerLevelCallback {
        void onSelectLevel(KeyValueBean bean);
    }
    /**
     * Results are appended to dataBeanList without clearing it, so a second bindData call adds
     * each category again.
     */
    public void getData(){
        showProgressDialog();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<GetAccountCategoryListBean> getAccountCategoryListBeanCall = serverApi.GetAccountCategoryListCall(getHeader());
        getAccountCategoryListBeanCall.enqueue(getAccountCategoryListBeanCallback);
    }

    Callback<GetAccountCategoryListBean> getAccountCategoryListBeanCallback = new Callback<GetAccountCategoryListBean>() {
        @Override
        public void onResponse(Call<GetAccountCategoryListBean> call, Response<GetAccountCategoryListBean> response) {
            closeProgressDialog();
            GetAccountCategoryListBean bean = response.body();
            // Retrofit leaves body null for non-2xx responses, so an HTTP error shows the tip and
            // leaves the list empty.
            if (bean==null){
                TipsDialog.showTipsDialogSingle(activity,"提示","服务器异常");
                return;
            }
            for (int i=0;i<bean.getData().size();i++){
                KeyValueBean bean1 = new KeyValueBean();
                // Concatenating with an empty string turns any value into text. A null text
                // becomes the key "null".
                bean1.setValue(bean.getData().get(i).getValue()+"");
                bean1.setCheck(bean.getData().get(i).isSelected());
                bean1.setKey(bean.getData().get(i).getText()+"");
                bean1.setSubTitle(bean.getData().get(i).getName());
                // Example: if an item's text equals title, that row is checked even when
                // isSelected returned false. A null text skips the comparison instead of throwing.
                if(bean.getData().get(i).getText() != null && bean.getData().get(i).getText().equals(title)){
                    bean1.setCheck(true);
                }
                dataBeanList.add(bean1);
            }
            orderStatusGridAdapter.notifyDataSetChanged();
        }
        @Override
        public void onFailure(Call<GetAccountCategoryListBean> call, Throwable t) {
            // On a network failure only the progress dialog is hidden. The list stays empty and no
            // message is shown.
            closeProgressDialog();
        }
    };
}
