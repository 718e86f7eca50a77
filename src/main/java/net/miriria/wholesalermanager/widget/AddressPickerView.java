/*
 * Shows a three-step province, city and district picker: a tab strip switches between three lists,
 * and a tap in one list records the choice, renames its tab and selects the next tab. The tab
 * listener is what fills each list, rebuilding it from the current selection (provinces from the
 * loaded AddressBean, cities from the chosen province, districts from the chosen city), so each
 * selection must be stored before the next tab is selected. Address data is parsed with Gson from
 * the area.json asset when none is held, or taken from a bean handed to initData. Picking a
 * district while province and city are set reports names and ids through
 * OnAddressPickerSureListener, and the close icon reports onClose.
 */
package net.miriria.wholesalermanager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.customer.AreaAdapter;
import net.miriria.wholesalermanager.adapter.customer.CityAdapter;
import net.miriria.wholesalermanager.adapter.customer.ProvinceAdapter;
import net.miriria.wholesalermanager.bean.AddressBean;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * The view is its own listener for the close icon and for all three lists, and tells the sources
 * apart by view id.
 */
public class AddressPickerView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView closeView;

    private TabLayout mTabLayout;
    private ListView listViewProvince, listViewCity, listViewArea;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    /**
     * Current chain of choices; choosing a higher level nulls the ones below it, and the tab
     * listener reads these to decide what the next list shows.
     */
    private AddressBean.DataBean mSelectProvice;//选中的省份
    private AddressBean.DataBean.AreaDataBeanX mSelectCity;//选中的城市
    private AddressBean.DataBean.AreaDataBeanX.AreaDataBean mSelectDistrict;//选中的区县

    /**
     * Backing lists for the three adapters; they are cleared and refilled in place, each time
     * followed by notifyDataSetChanged on the matching adapter.
     */
    private List<AddressBean.DataBean> provinceList;
    private List<AddressBean.DataBean.AreaDataBeanX> cityList;
    private List<AddressBean.DataBean.AreaDataBeanX.AreaDataBean> areaList;

    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    private AddressBean addressBean;
    private Context mContext;
    private int defaultTabCount = 3;
    private String defaultProvince = "省份", defaultCity = "城市", defaultDistrict = "区县";

    /**
     * Rows last picked per level, used to scroll back when a tab is shown again; the lower two
     * drop to 0 whenever a level above them changes.
     */
    private int mSelectProvicePosition = 0;
    private int mSelectCityPosition = 0;
    private int mSelectDistrictPosition = 0;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view, builds the three titled tabs and wires each list to its
     * adapter and to this click listener.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.address_picker_view, this);
        closeView = findViewById(R.id.close_id);
        closeView.setOnClickListener(this);
        mTabLayout = findViewById(R.id.tlTabLayout);
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultProvince));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultCity));
        mTabLayout.addTab(mTabLayout.newTab().setText(defaultDistrict));
        // Registered after the tabs are added, so the automatic selection of the first tab fires
        // no callback; that is why the province list is made visible by hand below.
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);

        listViewProvince = findViewById(R.id.province_list_id);
        provinceList = new ArrayList<AddressBean.DataBean>();
        provinceAdapter = new ProvinceAdapter(context, provinceList);
        listViewProvince.setAdapter(provinceAdapter);
        listViewProvince.setVisibility(View.VISIBLE);
        listViewProvince.setOnItemClickListener(this);
        // Posted to the view's message queue, so the asset is read after the constructor returns;
        // a list passed to initData(AddressBean) before this runs is kept.
        listViewProvince.post(new Runnable() {
            @Override
            public void run() {
                if (addressBean == null) {
                    initData();
                }
            }
        });

        // City and district lists start empty and are filled only by the tab listener when tabs 1
        // and 2 are selected.
        listViewCity = findViewById(R.id.city_list_id);
        cityList = new ArrayList<AddressBean.DataBean.AreaDataBeanX>();
        cityAdapter = new CityAdapter(context, cityList);
        listViewCity.setAdapter(cityAdapter);
        listViewCity.setOnItemClickListener(this);

        listViewCity = findViewById(R.id.city_list_id);
        cityList = new ArrayList<AddressBean.DataBean.AreaDataBeanX>();
        cityAdapter = new CityAdapter(context, cityList);
        listViewCity.setAdapter(cityAdapter);
        listViewCity.setOnItemClickListener(this);

        listViewArea = findViewById(R.id.area_list_id);
        areaList = new ArrayList<AddressBean.DataBean.AreaDataBeanX.AreaDataBean>();
        areaAdapter = new AreaAdapter(context, areaList);
        listViewArea.setAdapter(areaAdapter);
        listViewArea.setOnItemClickListener(this);
    }

    /**
     * Reads area.json line by line into one string, dropping line breaks, which JSON tolerates,
     * then parses it. A read failure is only logged and whatever text was collected still goes to
     * Gson; the province list changes only when the parse yields a bean.
     */
    public void initData() {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(mContext.getAssets().open("area.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Gson gson = new Gson();
        addressBean = gson.fromJson(stringBuilder.toString(), AddressBean.class);
        if (addressBean != null) {
            provinceList.clear();
            provinceList.addAll(addressBean.getData());
            provinceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the data with a caller-supplied bean and returns the picker to its start state:
     * selections and scroll rows cleared, tab titles restored, tab 0 selected. A null bean is
     * ignored and leaves everything as it was.
     */
    public void initData(AddressBean city) {
        if (city != null) {
            mSelectDistrict = null;
            mSelectCity = null;
            mSelectProvice = null;
            mSelectProvicePosition = 0;
            mSelectCityPosition = 0;
            mSelectDistrictPosition = 0;
            mTabLayout.getTabAt(0).setText(defaultProvince);
            mTabLayout.getTabAt(1).setText(defaultCity);
            mTabLayout.getTabAt(2).setText(defaultDistrict);
            // Set before the select: when another tab was active, the select runs the tab
            // listener, which reloads provinces from addressBean (null while detached).
            addressBean = city;
            // When tab 0 is already current, select() reaches only the empty onTabReselected, so
            // the province list is also refilled directly below.
            mTabLayout.getTabAt(0).select();
            provinceList.clear();
            provinceList.addAll(addressBean.getData());
            provinceAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled; the listener decides what closing means.
        switch (v.getId()) {
            case R.id.close_id:
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onClose();
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (addressBean == null) {
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on detach; onAttachedToWindow reads the asset again unless initData was given
        // a list in between.
        addressBean = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatch by list id; each branch marks the tapped row, updates its tab title and moves
        // the picker one level down or finishes.
        switch (parent.getId()) {
            case R.id.province_list_id:
                // Clears the check flag on every province before marking the tapped one; the flags
                // live on the bean objects, so they persist when the list is refilled from the
                // same addressBean.
                for (AddressBean.DataBean city : provinceList) {
                    city.setCheck(false);
                }
                mSelectProvice = (AddressBean.DataBean) parent.getItemAtPosition(position);
                mSelectProvice.setCheck(true);
                provinceAdapter.notifyDataSetChanged();
                // Cleared before tab 1 is selected so the city and district tabs see no choice
                // left over from the previous province.
                mSelectCity = null;
                mSelectDistrict = null;
                mSelectCityPosition = 0;
                mSelectDistrictPosition = 0;

                mTabLayout.getTabAt(1).setText(defaultCity);
                mTabLayout.getTabAt(2).setText(defaultDistrict);
                mTabLayout.getTabAt(0).setText(mSelectProvice.getName());
                // Selecting tab 1 runs the tab listener, which refills cityList from
                // mSelectProvice, so that field must already be set. Example: tapping row 4 leaves
                // mSelectProvicePosition at 4 and the city list scrolled to 0; a later return to
                // tab 0 scrolls back to row 4.
                mTabLayout.getTabAt(1).select();
                mSelectProvicePosition = position;
                break;
            case R.id.city_list_id:
                for (AddressBean.DataBean.AreaDataBeanX city : cityList) {
                    city.setCheck(false);
                }
                mSelectCity = cityList.get(position);
                mSelectCity.setCheck(true);
                cityAdapter.notifyDataSetChanged();
                mSelectDistrict = null;
                mSelectDistrictPosition = 0;
                mTabLayout.getTabAt(2).setText(defaultDistrict);
                mTabLayout.getTabAt(1).setText(mSelectCity.getName());
                // Same pattern one level down: the district list is built from mSelectCity when
                // tab 2 is selected.
                mTabLayout.getTabAt(2).select();
                mSelectCityPosition = position;
                break;
            case R.id.area_list_id:
                for (AddressBean.DataBean.AreaDataBeanX.AreaDataBean district : areaList) {
                    district.setCheck(false);
                }
                mSelectDistrict = areaList.get(position);
                mSelectDistrict.setCheck(true);
                areaAdapter.notifyDataSetChanged();
                mTabLayout.getTabAt(2).setText(mSelectDistrict.getName());
                mSelectDistrictPosition = position;
                // Picking a district is the confirm step: the listener receives the names and ids
                // of all three levels. Tapping a district again sends them again, since nothing is
                // reset here.
                if (mSelectProvice != null && mSelectCity != null && mSelectDistrict != null) {
                    if (mOnAddressPickerSureListener != null) {
                        mOnAddressPickerSureListener.onSureClick(mSelectProvice.getName(), mSelectCity.getName(), mSelectDistrict.getName(), mSelectProvice.getId(), mSelectCity.getId(), mSelectDistrict.getId());
                    }
                } else {
                    ToastUtil.showShort("地址还没有选完整");
                }
                break;
        }


    }

    /**
     * Each tab selection rebuilds the shown list from current state and hides the other two;
     * reselecting the current tab does nothing.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    // Refilled from addressBean on every visit, which restores the full province
                    // list before scrolling to the last picked row.
                    provinceList.clear();
                    provinceList.addAll(addressBean.getData());
                    provinceAdapter.notifyDataSetChanged();
                    listViewProvince.smoothScrollToPosition(mSelectProvicePosition);
                    listViewProvince.setVisibility(View.VISIBLE);
                    listViewCity.setVisibility(View.GONE);
                    listViewArea.setVisibility(View.GONE);
                    break;
                case 1:
                    // Without a chosen province the city list is emptied and a toast asks for one,
                    // yet the tab still switches to the empty list.
                    cityList.clear();
                    if (mSelectProvice != null) {
                        cityList.addAll(mSelectProvice.getAreaData());
                    } else {
                        Toast.makeText(mContext, "请您先选择省份", Toast.LENGTH_SHORT).show();
                    }
                    cityAdapter.notifyDataSetChanged();
                    listViewCity.smoothScrollToPosition(mSelectCityPosition);
                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.VISIBLE);
                    listViewArea.setVisibility(View.GONE);
                    break;
                case 2:
                    areaList.clear();
                    // Both upper levels are required; otherwise the district list stays empty and
                    // a toast asks for them.
                    if (mSelectProvice != null && mSelectCity != null) {
                        areaList.addAll(mSelectCity.getAreaData());
                    } else {
                        Toast.makeText(mContext, "请您先选择省份与城市", Toast.LENGTH_SHORT).show();
                    }
                    areaAdapter.notifyDataSetChanged();
                    listViewArea.smoothScrollToPosition(mSelectDistrictPosition);
                    listViewProvince.setVisibility(View.GONE);
                    listViewCity.setVisibility(View.GONE);
                    listViewArea.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Holds a single listener, replacing any earlier one; null is allowed, since every call site
     * checks for it.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener mOnAddressPickerSureListener) {
        this.mOnAddressPickerSureListener = mOnAddressPickerSureListener;
    }

    /**
     * onClose comes from the close icon; onSureClick comes when a district is tapped with province
     * and city chosen, with names and ids taken from the selected beans.
     */
    public interface OnAddressPickerSureListener {
        void onClose();

        void onSureClick(String province, String city, String district, int pId, int cId, int dId);
    }
}
