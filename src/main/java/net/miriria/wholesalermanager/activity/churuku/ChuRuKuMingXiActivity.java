/*
 * Shows a four-label selector screen where tapping a label recolours it and shows only the
 * indicator image under it. initUI looks up the labels and images, wires their clicks to onClick
 * and selects the txt4 label to start with. onClick sends each label id to one of four helpers
 * that set the colours and visibility. Each onResume calls bindData, which reads the churuku_title
 * string array and starts a new fragment list. The tab listener only records the last selected tab
 * index.
 */
package net.miriria.wholesalermanager.activity.churuku;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.base.basefragment.BaseUIFragment;

public class ChuRuKuMingXiActivity extends BaseWithBackActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Replaced by a new empty list on every bindData call, so it never keeps entries across
     * resumes.
     */
    private List<BaseUIFragment> fragmentList;
    private TextView txt1, txt2, txt3, txt4;
    private ImageView img1, img2, img3, img4;
    private ViewPager viewPager;
    /**
     * Zero-based index of the last tab passed to onTabSelected; nothing else in this class writes
     * it.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_churukumingxi);
        // The layout must be set first, because initUI looks up its views by id.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("出入库草稿");
        txt1 = findViewById(R.id.txt1);
        // The activity itself is the listener for all four labels, so every tap reaches onClick
        // below.
        txt1.setOnClickListener(this);
        txt2 = findViewById(R.id.txt2);
        txt2.setOnClickListener(this);
        txt3 = findViewById(R.id.txt3);
        txt3.setOnClickListener(this);
        txt4 = findViewById(R.id.txt4);
        txt4.setOnClickListener(this);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        // Initial state: txt4 is highlighted and img4 is the only visible indicator.
        quanbu();
    }

    /**
     * chuku, ruku, diaobo and quanbu all follow one pattern: one label gets color_325ae0 and the
     * other three get color_777777, and only the matching image is VISIBLE. Adding a label means
     * updating all four helpers.
     */
    private void chuku() {
        txt1.setTextColor(getResources().getColor(R.color.color_325ae0));
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.VISIBLE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void ruku() {
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
        txt2.setTextColor(getResources().getColor(R.color.color_325ae0));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.VISIBLE);
        img3.setVisibility(View.GONE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void diaobo() {
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_325ae0));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.VISIBLE);
        txt4.setTextColor(getResources().getColor(R.color.color_777777));
        img4.setVisibility(View.GONE);
    }

    private void quanbu() {
        txt1.setTextColor(getResources().getColor(R.color.color_777777));
        txt2.setTextColor(getResources().getColor(R.color.color_777777));
        txt3.setTextColor(getResources().getColor(R.color.color_777777));
        txt4.setTextColor(getResources().getColor(R.color.color_325ae0));
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);
        img3.setVisibility(View.GONE);
        img4.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bindData runs on every resume, not just once after onCreate, so its setup repeats each
        // time the screen comes back to the foreground.
        bindData();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; ids outside the four labels pass through the switch
        // with no effect here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt1:
                chuku();
                break;
            case R.id.txt2:
                ruku();
                break;
            case R.id.txt3:
                diaobo();
                break;
            case R.id.txt4:
                quanbu();
                break;
        }
    }

    @Override
    public void bindData() {
        super.bindData();

        fragmentList = new ArrayList<>();
        // The titles come from the churuku_title resource array, so their count and order are set
        // in resources, not in code.
        String[] orderTitle = getResources().getStringArray(R.array.churuku_title);
        Arrays.asList(orderTitle);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions are zero-based, in the order the tabs were added.
        mPosition = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
