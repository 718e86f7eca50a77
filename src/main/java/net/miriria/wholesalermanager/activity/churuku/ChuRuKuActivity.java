package net.miriria.wholesalermanager.activity.churuku;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;
import net.miriria.wholesalermanager.bean.result.BehalfOrderListBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.fragment.churuku.FragmentDiaoBo;
import net.miriria.wholesalermanager.fragment.churuku.FragmentDingDan;
import net.miriria.wholesalermanager.fragment.churuku.FragmentRuKu;
import net.miriria.wholesalermanager.fragment.churuku.FragmentShouHuo;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.zxing.android.CaptureActivity;
import net.miriria.wholesalermanager.zxing.bean.ZxingConfig;
import net.miriria.wholesalermanager.zxing.common.Constant;

/**
 * Stock in/out hub (出入库): tabs 出库, 入库, 调拨, order stock-out and goods receipt, titled by
 * R.array.churuku_title. A tab's fragment is added when first shown and then shown or hidden,
 * so the fragments get onHiddenChanged and all their views stay in the window (they look their
 * views up through the activity). The "草稿" button opens the draft list; a draft picked there
 * comes back in beans and its tab is selected.
 */
public class ChuRuKuActivity extends BaseWithBackActivity implements FragmentShouHuo.StartScan, TabLayout.OnTabSelectedListener {

    /**
     * The draft being edited, set by ChuRuKuCaoGaoActivity. Its IOType (0 out, 1 in, 3 transfer)
     * tells which tab loads it; the tabs set it back to null once the document is saved or
     * submitted.
     */
    public static BehalfOrderListBean.RowsBean beans;

    /**
     * Scanner started by the goods-receipt tab; the code goes into its search box.
     */
    private static final int REQUEST_SCAN = 1;
    /**
     * DingdanRuKuActivity, started for one supply order from the goods-receipt tab.
     */
    private static final int REQUEST_RUKU = 2;
    /**
     * Result code of DingdanRuKuActivity after the goods were received.
     */
    private static final int RESULT_RUKU = 8;

    private TabLayout tabLayout;
    private List<BaseUIFragment> fragmentList;
    private FragmentShouHuo fragmentShouHuo;
    private int mPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churuku);
        initUI();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("出入库");
        TextView caogaoView = findViewById(R.id.caogao_tv_id);
        caogaoView.setOnClickListener(this);

        fragmentShouHuo = new FragmentShouHuo();
        fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentChuKu());
        fragmentList.add(new FragmentRuKu());
        fragmentList.add(new FragmentDiaoBo());
        fragmentList.add(new FragmentDingDan());
        fragmentList.add(fragmentShouHuo);

        tabLayout = findViewById(R.id.tab_layout_id);
        String[] titles = getResources().getStringArray(R.array.churuku_title);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(this);
        showFragment(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A draft picked in the draft list opens on the tab of its kind.
        if (beans != null) {
            int position = -1;
            switch (beans.getIOType()) {
                case 0:
                    position = 0;
                    break;
                case 1:
                    position = 1;
                    break;
                case 3:
                    position = 2;
                    break;
            }
            if (position != -1 && position != mPosition) {
                tabLayout.getTabAt(position).select();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the hub drops an unsaved draft choice, so the next visit starts a new document.
        beans = null;
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mPosition != -1) {
            transaction.hide(fragmentList.get(mPosition));
        }
        BaseUIFragment fragment = fragmentList.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content_id, fragment);
        }
        transaction.commitAllowingStateLoss();
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.caogao_tv_id:
                IntentUtil.startActivity(activity, ChuRuKuCaoGaoActivity.class);
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void startScan() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);
        intent.putExtra(Constant.INTENT_ZXING_CONFIG, config);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    /**
     * Opens the receipt of one supply order. DingdanRuKuActivity reads the order (OrderNum,
     * OrderId) from the "build" bundle extra.
     */
    @Override
    public void startScan1(Bundle param) {
        Intent intent = new Intent(activity, DingdanRuKuActivity.class);
        intent.putExtra("build", param);
        startActivityForResult(intent, REQUEST_RUKU);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            fragmentShouHuo.ceshi(data.getStringExtra(Constant.CODED_CONTENT));
        } else if (requestCode == REQUEST_RUKU && resultCode == RESULT_RUKU) {
            // Received: the supply order list starts over without the search text.
            fragmentShouHuo.setpush();
        }
    }
}
