/*
 * Shows a searchable, letter-indexed list of customers fetched from the server and reports the
 * tapped one through PushData. Construction finds the views, wires the side bar, the list and the
 * search box, and starts a customer-list request. The response callback builds sorted
 * ContactSortModel rows, sets the side bar's index letters and creates the SortAdapter. Until that
 * response arrives, adapter and SourceDateList are null, so the side bar and search handlers
 * return early. Typing re-filters SourceDateList into the adapter, and tapping a row sends its
 * name and id to the PushData receiver before the dialog closes.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import net.miriria.wholesalermanager.activity.LoginActivity;
import net.miriria.wholesalermanager.adapter.SortAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.customer.CustomerListBean;
import net.miriria.wholesalermanager.dialog.TipsDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.IntentUtil;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.EditTextWithDel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.view.SideBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 选择订货商Dialog
 */

public class ChooeseDingHuoDialog extends HtBaseDialog {
    /**
     * 搜索名字edit
     */
    private EditTextWithDel mEtSearchName;
    /**
     * TextView
     */
    private TextView mTvTitle, mNewPerson;
    private ImageView mback;

    /**
     * ListView
     */
    private ListView sortListView;

    /**
     * SideBar
     */
    private SideBar sideBar;

    /**
     * TextView
     */
    private TextView dialog1;

    /**
     * SortAdapter
     */
    private SortAdapter adapter;

    /**
     * 源数据列表
     */
    private List<ContactSortModel> SourceDateList;
    /**
     * Holds the last list filterData gave to the adapter. When the search text is empty it is the
     * same object as SourceDateList.
     */
    private List<ContactSortModel> SourceDateList1;

    public static boolean uuidflag = false;
    /**
     * Set to true on a change to the search text, and never reset in this class.
     */
    private boolean flags = false;

    /**
     * back_btn_id
     */
    private TextView back_btn_id;

    /**
     * Rows from the latest successful response. filledData reads ids from it by index, so it must
     * line up with the name array passed there.
     */
    private List<CustomerListBean.DataBean.RowsBean> list;
    /**
     * Maps company name to customer id, filled in the response callback. A company name that
     * appears twice keeps the id of the later row.
     */
    private Map map = new HashMap();

    /**
     * Receiver for the picked customer; if it is null, a tap only closes the dialog.
     */
    private PushData pushData;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_id:
                close();
                break;
        }
    }

    /**
     * 构造方法
     *
     * @param activity 当前页面
     */
    protected ChooeseDingHuoDialog(Activity activity) {
        super(activity, R.layout.activity_chooese_dinghuo1);

        float offsetWidth = DisplayMetricsUtil.dpToPx(activity, 48);
        // 72 dp is converted to pixels for the screen density and passed as the vertical offset.
        float offsetHeight = DisplayMetricsUtil.dpToPx(activity, 72);
        setOffset(0, offsetHeight);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // ColorDrawable(0) is fully transparent ARGB, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // initUI runs first because initData uses sideBar and dialog1, which initUI looks up.
        initUI();
        initData();
    }

    @Override
    public void initUI() {
        mNewPerson = dialog.findViewById(R.id.new_prson);
        mNewPerson.setOnClickListener(this);
        mNewPerson.setText("新建");
        mEtSearchName = dialog.findViewById(R.id.et_search);
        back_btn_id = dialog.findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        sideBar = dialog.findViewById(R.id.sidrbar);
        dialog1 = dialog.findViewById(R.id.dialog);
        mTvTitle = dialog.findViewById(R.id.tv_title);
        mTvTitle.setText("订货商");
        sortListView = dialog.findViewById(R.id.lv_contact);
        // sideBar and dialog1 are assigned above, so initData can link them here.
        initData();
        initEvents();
    }

    private void initEvents() {

        /**
         * 右侧字母监听
         */
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter only exists after the first successful response, so touches before
                // then are ignored.
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row has that letter; the list then
                // keeps its current scroll position.
                if(position!=-1){
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // The row is read from the adapter, so the position refers to the rows the
                    // adapter currently holds rather than to SourceDateList.
                    String name = ((ContactSortModel) adapter.getItem(i)).getName();
                int nameid = ((ContactSortModel) adapter.getItem(i)).getId();
                // This local map shadows the field. It carries "name" as a String and "id" as a
                // boxed Integer.
                Map<String, Object> map = new HashMap<>();
                map.put("name",name);
                map.put("id",nameid);
                if(pushData!=null){
                    pushData.push(map);
                }
                // The dialog closes whether or not a receiver is set.
                close();
            }
        });

        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit, so the list is filtered again after each keystroke.
                flags = true;
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initData() {
        sideBar.setTextView(dialog1);
        getCustomerList();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Nothing is filtered before the response has created the source list and adapter.
        if (SourceDateList == null || adapter == null) {
            return;
        }
        List<ContactSortModel> filterDateList = new ArrayList<ContactSortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty search shows every row and reuses the same list object, so the sort below
            // reorders SourceDateList itself.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (ContactSortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches when its name contains the text, ignoring case, or when its pinyin
                // starts with it. For example, "li" matches "Bali" by substring, and matches a
                // Chinese name whose pinyin begins with "LI" by prefix.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        SourceDateList1 = filterDateList;
        adapter.updateListView(filterDateList);
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<ContactSortModel> filledData(String[] date) {
        // Turns names into sortable rows and sets the side bar letters as a side effect.
        List<ContactSortModel> mSortList = new ArrayList<ContactSortModel>();
        ArrayList<String> indexString = new ArrayList<String>();

        // date[i] must belong to list.get(i). The response callback builds the name array from
        // list in the same order.
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            sortModel.setId(list.get(i).getId());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date[i]);
            // The first pinyin letter, upper-cased, becomes the row's section key.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(sortString);
            // A name whose pinyin starts with "z" gets section "Z". A first character such as "1"
            // fails the [A-Z] test and goes under "#".
            if (sortString.matches("[A-Z]") && !isNum.matches()) {
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            } else {
                sortModel.setSortLetters("#");
                if (!indexString.contains(sortString)) {
                    indexString.add("#");
                }
            }
            mSortList.add(sortModel);
        }
        // 根据a-z进行排序
        Collections.sort(indexString);
        // Sorting puts "#" (code 35) before "A" (code 65). removeDuplicate then drops repeats,
        // such as a "#" that was added for more than one non-letter key.
        sideBar.setIndexText(removeDuplicate(indexString));
        return mSortList;
    }

    /**
     * 移除list中重复值
     *
     * @param list
     * @return
     */

    public static ArrayList removeDuplicate(ArrayList<String> list) {
        // Keeps the first copy of each value and removes later copies in place. For example,
        // ["#","A","#"] becomes ["#","A"]. Lists with zero or one item are returned unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            // Walking j down from the end means a removal never shifts an index the inner loop has
            // yet to visit.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 获取客户的查询条件
     */
    private String level = "0";
    private String provinceName = "";
    private String cityName = "";
    private String boroughName = "";
    private int provinceId;
    private int cityId;
    private int boroughId;
    private Map<String, Object> map2 = new HashMap<>();


    /**
     * 搜索关键字
     */
    private String keyword = "";
    /**
     * Retrofit delivers these callbacks on the Android main thread, so they can update views
     * directly.
     */
    Callback<CustomerListBean> customerListBeanCallback = new Callback<CustomerListBean>() {
        @Override
        public void onResponse(Call<CustomerListBean> call, Response<CustomerListBean> response) {
            // The progress dialog is closed first, so every branch below leaves it hidden.
            closeProgressDialog();
            CustomerListBean customerListBean = response.body();
            // Retrofit gives a null body when the response was not successful, and that case is
            // reported as a server error.
            if (customerListBean == null) {
                TipsDialog.showTipsDialogSingle(activity, "提示", "服务器异常");
                return;
            }
            if (customerListBean.isIsError()) {

                // A message containing "过期" (expired) opens the login screen once the tip is
                // dismissed; any other error message is only shown.
                if (customerListBean.getMessage().contains("过期")) {
                    TipsDialog.showTipsDialogSingle(activity, "提示", customerListBean.getMessage(), new TipsDialog.TipsDialogCallback() {
                        @Override
                        public void onTipsDialogCallback() {
                            IntentUtil.startActivity(activity, LoginActivity.class);
                        }
                    });
                } else {
                    TipsDialog.showTipsDialogSingle(activity, "提示", customerListBean.getMessage());
                }
            } else {
                CustomerListBean.DataBean customerListDataBean = customerListBean.getData();
                // When rows is null no message appears and the current list stays as it was.
                if (customerListDataBean.getRows() != null) {
                    if (customerListDataBean.getRows().size() > 0) {
                        list = customerListDataBean.getRows();
                        String[] nameArrary = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            nameArrary[i] = list.get(i).getCompanyName();
                            // Names and ids are collected together here, so a row's position in
                            // nameArrary matches its position in list.
                            map.put(list.get(i).getCompanyName(), list.get(i).getId());
                        }

                        SourceDateList = filledData(nameArrary);
                        Collections.sort(SourceDateList, new PinyinComparator());
                        // A new adapter is created for each response. Once it is non-null, the
                        // side bar and search handlers start working.
                        adapter = new SortAdapter(activity, SourceDateList);
                        sortListView.setAdapter(adapter);

                    } else {
                        // An empty result leaves any earlier adapter and source list in place.
                        ToastUtil.showShort("未查询到信息");
                    }

                }
            }

        }

        @Override
        public void onFailure(Call<CustomerListBean> call, Throwable t) {
            // On failure the progress dialog is hidden and a tip is shown. The list is left as it
            // was.
            closeProgressDialog();
            TipsDialog.showTipsDialogSingle(activity, "提示", "网络异常");
        }
    };

    /**
     * Asks for page 1 with a page size of 10000, so the whole customer list is expected in one
     * response. The stored login token is sent in the pftoken header.
     */
    private void getCustomerList() {
        //请求参数
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pageindex", 1);
        map.put("pagesize", 10000);
        map.put("userlevel", level);
        map.put("provincename", provinceName);//省名字
        map.put("cityname", cityName);
        map.put("boroughname", boroughName);
        map.put("province", provinceId); //省id
        map.put("city", cityId);//市
        map.put("borough", boroughId);//区
        map.put("searchname", keyword);
        ShaPreUtil userInfoUtil = ShaPreUtil.newInstance(activity.getApplicationContext());
        Map<String, String> header = new HashMap<>();
        header.put("pftoken", userInfoUtil.getString(ShaPreUtil.SharePreKey.Token.name()));
        //请求
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<CustomerListBean> customerListBeanCall = serverApi.getCustomerList(header, map);
        // enqueue returns at once, and the progress dialog stays up until one of the callback
        // methods runs.
        customerListBeanCall.enqueue(customerListBeanCallback);

    }

    /**
     * 获取数据
     */
    public interface PushData {
        /**
         * The map has a "name" key holding the company name and an "id" key holding the customer
         * id.
         */
        void push(Map<String ,Object > data);
    }

    public void setPushData(PushData data){
        this.pushData = data;
    }


}
