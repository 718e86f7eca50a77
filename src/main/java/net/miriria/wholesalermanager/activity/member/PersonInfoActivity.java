/*
 * Lists the profile of the supplier user that the caller passes in, and offers logout. initUI
 * creates an empty list and the adapter that shows it. bindData then fills that same list with one
 * row per title in person_info_title and tells the adapter to redraw. A click on the logout button
 * runs logout.
 */
package net.miriria.wholesalermanager.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.activity.ShopMainActivity;
import net.miriria.wholesalermanager.adapter.member.PersonAdapter;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.KeyValueBean;
import net.miriria.wholesalermanager.bean.result.member.MyCenterBean;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;

public class PersonInfoActivity extends BaseWithBackActivity {

    /**
     * Shared with the adapter, which keeps this reference; bindData changes the list in place
     * rather than replacing it.
     */
    private List<KeyValueBean> memberBeanList;
    private PersonAdapter personAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);

        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("个人资料");
        ListView listView = findViewById(R.id.list_view_id);
        memberBeanList = new ArrayList<>();
        personAdapter = new PersonAdapter(this, memberBeanList);
        listView.setAdapter(personAdapter);

        Button logoutBtn = findViewById(R.id.logout_btn_id);
        logoutBtn.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        super.bindData();
        Intent intent = getIntent();
        // The caller must pass a UserSupplierBean under the Data key; the values below are read
        // from it.
        MyCenterBean.DataBean.UserInfoBean.UserSupplierBean bean = (MyCenterBean.DataBean.UserInfoBean.UserSupplierBean) intent.getSerializableExtra(IntentUtil.IntentKey.Data.name());
        // Clearing first stops rows from doubling if bindData runs again.
        memberBeanList.clear();
        String[] title = getResources().getStringArray(R.array.person_info_title);
        KeyValueBean memberBean;
        for (int i = 0; i < title.length; i++) {
            memberBean = new KeyValueBean();
            memberBean.setKey(title[i]);
            // Values are matched to titles by position: 0 user name, 1 real name, 2 phone, 3 mail.
            // A title at index 4 or later gets a row with no value set, so the array order must
            // follow these cases.
            switch (i) {
                case 0:
                    memberBean.setValue(bean.getUserName());
                    break;
                case 1:
                    memberBean.setValue(bean.getRealName());
                    break;
                case 2:
                    memberBean.setValue(bean.getTel());
                    break;
                case 3:
                    memberBean.setValue(bean.getMail());
                    break;
            }
            memberBeanList.add(memberBean);
        }
        // The list is complete at this point, so one refresh draws every row.
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.logout_btn_id:
                logout();
                break;
        }
    }

    /**
     * Removing the stored token ends the session. LoginActivity then replaces this screen.
     * The home screen of either side is finished through its static reference so that back cannot
     * return to it.
     */
    private void logout() {
        shaPreUtil.remove(ShaPreUtil.SharePreKey.Token.name());
        IntentUtil.startActivityFinish(this, LoginActivity.class);
        // Each home screen is checked separately because either reference may be null.
        if (MainActivity.sActivity != null) {
            MainActivity.sActivity.finish();
        }
        if (ShopMainActivity.sActivity != null) {
            ShopMainActivity.sActivity.finish();
        }
    }
}
