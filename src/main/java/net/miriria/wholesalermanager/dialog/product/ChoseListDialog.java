/*
 * Shows a right-bottom dialog with a pinyin-sorted, letter-indexed list and reports the tapped
 * entry's name and id to a PushText listener. The constructor stores the preselected ids and a
 * source mode, builds the views, then, by mode, requests customers, warehouses, or select data of
 * type "YeWuYuan" or "GongYingShang" over Retrofit with the stored token as the "pftoken" header.
 * Each response callback stores its rows, turns their names into ContactSortModel entries through
 * filledData, sorts them, checks the entry matching the preselected id and swaps in a new
 * SortAdapter2. filledData reads ids by index from the list of the current mode, so the callback
 * must store its rows before calling it.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.SortAdapter2;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;
import net.miriria.wholesalermanager.bean.result.GetSelectDataBean;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.view.SideBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 到底从哪个数据源里选
 */

public class ChoseListDialog extends HtBaseDialog {
    private ListView sortListView;
    private SideBar sideBar;

    private TextView back_btn_id;

    private CustomerListBean.DataBean dataBean;
    private List<CustomerListBean.DataBean.RowsBean> list = new ArrayList<>();
    /**
     * Filter values sent with the customer request; nothing in this class changes them from these
     * defaults.
     */
    private String level = "0";// "用户级别"
    private String provinceName = "";//"省份名称"
    private String cityName = ""; // "城市名称"
    private String boroughName = "";//"区县名称"
    private String keyword = ""; //"关键字"
    private int provinceId; //"省份Id"
    private int cityId; //"城市Id"
    private int boroughId; //"区县Id"
    /**
     * Maps each displayed name to its id from the latest response; a repeated name keeps the last
     * id put.
     */
    private Map map = new HashMap();
    /**
     * Entries shown in the list; the constructor's list until a response replaces this reference
     * with a newly built one.
     */
    private List<ContactSortModel> SourceDateList = new ArrayList<>();
    private SortAdapter2 adapter;

    private ImageView img;
    private TextView quanbu;

    private List<GetProductIOCreateDtoBean.WarehouseListBean> list2 = new ArrayList<>();

    private List<GetSelectDataBean> list3 = new ArrayList<>();
    /**
     * Picks the starting icon of the "全部" row: 0 shows it checked, 1 unchecked.
     */
    private int flag = 0;
    /**
     * Source mode, equal to flag1: 0 customers, 1 warehouses, 2 and 3 select data; filledData uses
     * it to pick which list supplies ids.
     */
    private int flags = 0;
    /**
     * Which preselected id the select-data callback compares against: 0 for ywyid, 1 for gysid.
     */
    private int gys_ywyflag = 0;


    public ChoseListDialog(Activity activity, List<ContactSortModel> dataBean, int flag, int CGUserId, int flag1 , int ywyid , int gysid) {
        super(activity, R.layout.dialog_choselist);

        // Offsets of 48dp and 72dp are converted to pixels for the current screen density before
        // being passed to the base dialog.
        float offsetX = DisplayMetricsUtil.dpToPx(activity, 48);
        float offsetY = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(offsetX, offsetY);


        this.SourceDateList = dataBean;
        this.flag = flag;
        this.CGUserId = CGUserId;
        this.flags = flag1;

        this.ywyid = ywyid;
        this.gysid = gysid;


        setGravity(Gravity.RIGHT | Gravity.BOTTOM);// 筛选框出现位置

        // Views must exist before any request, since the callbacks write to sortListView and
        // filledData writes to sideBar.
        initUI();
        initEvents();

        // Any other flag1 value sends no request, so the list passed in stays on screen.
        switch (flag1) {
            case 0:
                getCustomerList();
                break;
            case 1:
                getProductIOCreateDto();
                break;
            case 2:
                gys_ywyflag = 0;
                GetSelectData("YeWuYuan");
                break;
            case 3:
                gys_ywyflag = 1;
                GetSelectData("GongYingShang");
                break;

        }
    }

    /**
     * Preselected id compared in customer and warehouse modes.
     */
    private int CGUserId;

    /**
     * Preselected ids for the salesperson (mode 2) and supplier (mode 3) lists.
     */
    private int ywyid;
    private int gysid;


    @Override
    public void initUI() {
        sortListView = dialog.findViewById(R.id.lv_contact);
        quanbu = dialog.findViewById(R.id.quanbu);
        quanbu.setOnClickListener(this);
        img = dialog.findViewById(R.id.img1);
        // Any other flag value leaves the image as the layout defines it.
        switch (flag) {
            case 0:
                //全部
                img.setImageDrawable(dialog.getContext().getResources().getDrawable(R.drawable.chekced));
                break;
            case 1:
                img.setImageDrawable(dialog.getContext().getResources().getDrawable(R.drawable.chekc));
                break;
        }

        sideBar = dialog.findViewById(R.id.sidrbar);
        back_btn_id = dialog.findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);

        // Shows the caller's list right away; a successful response replaces this adapter.
        adapter = new SortAdapter2(dialog.getContext(), SourceDateList);
        sortListView.setAdapter(adapter);
    }

    private void initEvents() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Looks up the first entry under the touched letter; -1 means no entry has it, and
                // the list is left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Picking a single entry unmarks the "全部" row.
                img.setImageDrawable(dialog.getContext().getResources().getDrawable(R.drawable.chekc));
                // Single selection: the tapped entry is checked and every other entry cleared.
                // position indexes SourceDateList, the list the current adapter was built from.
                SourceDateList.get(position).setCheck(true);
                for (int i = 0; i < SourceDateList.size(); i++) {
                    if (i != position) {
                        SourceDateList.get(i).setCheck(false);
                    }
                }

                adapter.notifyDataSetChanged();

                // With no listener set, a tap only updates the checks and closes the dialog.
                if (pushText != null) {
                    pushText.puss(SourceDateList.get(position).getName(), SourceDateList.get(position).getId());
                }
                close();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_tv_id:
                reset();
                break;
            case R.id.ok_tv_id:
                close();
                break;
            // Choosing "全部" clears every entry's check and reports id 0 with the text "全部".
            case R.id.quanbu:
                img.setImageDrawable(dialog.getContext().getResources().getDrawable(R.drawable.chekced));
                for (int i = 0; i < SourceDateList.size(); i++) {
                    SourceDateList.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
                if (pushText != null) {

                    pushText.puss("全部", 0);
                }
                close();
                break;

            case R.id.back_btn_id:
                close();
                break;
        }
    }

    private void reset() {

    }


    public void setClassDialogCallback(ClassDialogCallback classDialogCallback) {
    }

    private void getCustomerList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("pageindex", 1);
        // Page 1 with size 10000 asks for up to 10000 customers in a single request.
        param.put("pagesize", 10000);
        param.put("userlevel", level);
        param.put("provincename", provinceName);
        param.put("cityname", cityName);
        param.put("boroughname", boroughName);
        param.put("province", provinceId);
        param.put("city", cityId);
        param.put("borough", boroughId);
        param.put("searchname", keyword);

        RetrofitUtil util = RetrofitUtil.newInstance();
        Retrofit retrofit = util.getRetrofit();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        // The token is read from shared preferences on each request.
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Call<CustomerListBean> customerListBeanCall = tmServerApi.getCustomerList(header, param);
        customerListBeanCall.enqueue(customerListBeanCallback);
    }

    Callback<CustomerListBean> customerListBeanCallback = new Callback<CustomerListBean>() {
        @Override
        public void onResponse(Call<CustomerListBean> call, Response<CustomerListBean> response) {
            // The spinner is closed first so it goes away on every outcome, including an empty
            // body.
            closeProgressDialog();
            CustomerListBean customerListBean = response.body();
            // A null body returns without any toast.
            if (customerListBean == null) return;
            if (!customerListBean.isIsError()) {
                CustomerListBean.DataBean dataBean = customerListBean.getData();

                if (dataBean.getRows() != null && dataBean.getRows().size() > 0) {
                    // Stored before filledData, which reads ids from list by the same index in
                    // mode 0.
                    list = dataBean.getRows();

                    String[] names = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        names[i] = list.get(i).getCompanyName();
                        map.put(list.get(i).getCompanyName(), list.get(i).getId());
                    }

                    SourceDateList = filledData(names);

                    // Ids were attached by index before this sort, so each entry keeps its own id
                    // after reordering.
                    Collections.sort(SourceDateList, new PinyinComparator());
                    for (int i = 0; i < SourceDateList.size(); i++) {
                        // Every entry whose id equals CGUserId is checked; with no match nothing
                        // is checked.
                        if (SourceDateList.get(i).getId() == CGUserId) {
                            SourceDateList.get(i).setCheck(true);

                        }
                    }

                    // A new adapter is needed because SourceDateList now refers to the freshly
                    // built list.
                    adapter = new SortAdapter2(dialog.getContext(), SourceDateList);


                    sortListView.setAdapter(adapter);
                } else {
                    ToastUtil.showShort("未查询到客户数据");
                }
            } else {
                ToastUtil.showShort("获取客户数据失败");
            }
        }

        @Override
        public void onFailure(Call<CustomerListBean> call, Throwable t) {
            closeProgressDialog();
            ToastUtil.showShort("获取客户数据失败");
        }
    };
    private PushText pushText;


    public void getProductIOCreateDto() {

        progressDialog.show();
        RetrofitUtil util = RetrofitUtil.newInstance();
        Retrofit retrofit = util.getRetrofit();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Map<String, Object> param = new HashMap<>();
        // IoType 0 is the only parameter of the warehouse request.
        param.put("IoType", 0);
        Call<GetProductIOCreateDtoBean> GetProductIOCreateDtoCall = tmServerApi.GetProductIOCreateDtoCall(header, param);
        GetProductIOCreateDtoCall.enqueue(getProductIOCreateDtoBeanCallback);
    }

    Callback<GetProductIOCreateDtoBean> getProductIOCreateDtoBeanCallback = new Callback<GetProductIOCreateDtoBean>() {
        @Override
        public void onResponse(Call<GetProductIOCreateDtoBean> call, Response<GetProductIOCreateDtoBean> response) {
            progressDialog.close();
            GetProductIOCreateDtoBean getProductIOCreateDtoBean = response.body();
            // No error flag is checked here; a null body just leaves the current list.
            if (getProductIOCreateDtoBean != null) {
                // Stored before filledData, which reads ids from list2 in mode 1.
                list2 = getProductIOCreateDtoBean.getWarehouseList();

                String[] names = new String[list2.size()];
                for (int i = 0; i < list2.size(); i++) {
                    names[i] = list2.get(i).getText();
                    map.put(list2.get(i).getText(), list2.get(i).getValue());
                }

                SourceDateList = filledData(names);

                Collections.sort(SourceDateList, new PinyinComparator());

                for (int i = 0; i < SourceDateList.size(); i++) {
                    // Warehouse entries are matched against CGUserId, the same id used for
                    // customers.
                    if (SourceDateList.get(i).getId() == CGUserId) {
                        SourceDateList.get(i).setCheck(true);

                    }
                }

                adapter = new SortAdapter2(dialog.getContext(), SourceDateList);
                sortListView.setAdapter(adapter);

            }


        }

        @Override
        public void onFailure(Call<GetProductIOCreateDtoBean> call, Throwable t) {
            progressDialog.close();
        }
    };


    public void GetSelectData(String dataType) {

        progressDialog.show();
        RetrofitUtil util = RetrofitUtil.newInstance();
        Retrofit retrofit = util.getRetrofit();
        TMServerApi tmServerApi = retrofit.create(TMServerApi.class);
        ShaPreUtil shaPreUtil = ShaPreUtil.newInstance(dialog.getContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", shaPreUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        Map<String, Object> param = new HashMap<>();
        // The constructor passes "YeWuYuan" for mode 2 and "GongYingShang" for mode 3.
        param.put("dataType", dataType);
        Call<List<GetSelectDataBean>> GetSelectDataCall = tmServerApi.GetSelectDataCall(header, param);
        GetSelectDataCall.enqueue(getSelectDataBeanCallback);
    }

    Callback<List<GetSelectDataBean>> getSelectDataBeanCallback = new Callback<List<GetSelectDataBean>>() {


        @Override
        public void onResponse(Call<List<GetSelectDataBean>> call, Response<List<GetSelectDataBean>> response) {
            progressDialog.close();
            List<GetSelectDataBean> getSelectDataBean = response.body();


            // A null or empty body shows a toast and leaves the current list.
            if (getSelectDataBean != null && getSelectDataBean.size() > 0) {
                // Stored before filledData, which reads ids from list3 in modes 2 and 3.
                list3 = getSelectDataBean;

                String[] names = new String[list3.size()];
                for (int i = 0; i < list3.size(); i++) {
                    names[i] = list3.get(i).getText();
                    map.put(list3.get(i).getText(), list3.get(i).getValue());
                }

                SourceDateList = filledData(names);

                Collections.sort(SourceDateList, new PinyinComparator());

                // gys_ywyflag was set in the constructor before the request was sent, so it
                // already matches the requested data type.
                switch (gys_ywyflag) {
                    case 0:
                        for (int i = 0; i < SourceDateList.size(); i++) {
                            if (SourceDateList.get(i).getId() == ywyid) {
                                SourceDateList.get(i).setCheck(true);

                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < SourceDateList.size(); i++) {
                            if (SourceDateList.get(i).getId() == gysid) {
                                SourceDateList.get(i).setCheck(true);

                            }
                        }
                        break;
                }



                adapter = new SortAdapter2(dialog.getContext(), SourceDateList);
                sortListView.setAdapter(adapter);

            } else {
                ToastUtil.showShort("未查询到信息");
            }


        }

        @Override
        public void onFailure(Call<List<GetSelectDataBean>> call, Throwable t) {
            // A failed request only closes the spinner, with no toast.
            progressDialog.close();

        }
    };


    public interface ClassDialogCallback {
        void onClassSelectFinish(int topClassifyId, String key);
    }

    /**
     * Builds one model per name with its name, id and index letter. Ids come from the list of the
     * current mode at the same index i, so date must hold that list's names in order.
     */
    private List<ContactSortModel> filledData(String[] date) {
        List<ContactSortModel> mSortList = new ArrayList<ContactSortModel>();
        ArrayList<String> indexString = new ArrayList<String>();
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            switch (flags) {
                case 0:
                    sortModel.setId(list.get(i).getId());
                    break;
                case 1:
                    // Values are parsed as integers; a non-numeric value throws
                    // NumberFormatException.
                    sortModel.setId(Integer.valueOf(list2.get(i).getValue()));
                    break;
                case 2:
                    sortModel.setId(Integer.valueOf(list3.get(i).getValue()));
                    break;
                case 3:

                    sortModel.setId(Integer.valueOf(list3.get(i).getValue()));
                    break;
            }

            // The index letter is the first pinyin character, upper-cased; an empty name gives an
            // empty string and substring throws.
            String pinyin = PinyinUtils.getPingYin(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            Pattern p = Pattern.compile("[0-9]*");
            Matcher m = p.matcher(sortString);

            // Letters A–Z go under their own letter; any other first character, such as a digit,
            // goes under "#".
            if (sortString.matches("[A-Z]") && !m.matches()) {
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            } else {
                sortModel.setSortLetters("#");
                // The check uses sortString while "#" is what gets added, so "#" can be added more
                // than once; removeDuplicate below drops the repeats.
                if (!indexString.contains(sortString)) {
                    indexString.add("#");
                }
            }

            mSortList.add(sortModel);
        }
        // Natural string order puts "#" (code 35) before "A" (code 65), so "#" heads the side bar.
        Collections.sort(indexString);
        // Each load replaces the side bar's letters with those of the new names.
        sideBar.setIndexText(removeDuplicate(indexString));

        return mSortList;
    }


    /**
     * 过滤掉list里面的重复元素
     */
    public static ArrayList removeDuplicate(ArrayList<String> list) {
        // For each position i, scans from the end down to i+1 and removes equal strings; walking j
        // downward keeps the unvisited indices valid after a removal. The first occurrence stays,
        // e.g. ["#", "#", "A"] becomes ["#", "A"]. The given list is changed in place and
        // returned.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Set before the user taps an entry, or the choice is not reported.
     */
    public void setpush(PushText pushText) {
        this.pushText = pushText;
    }

    /**
     * Receives the chosen name and id; the "全部" row arrives as "全部" with id 0.
     */
    public interface PushText {
        void puss(String text, int id);
    }
}
