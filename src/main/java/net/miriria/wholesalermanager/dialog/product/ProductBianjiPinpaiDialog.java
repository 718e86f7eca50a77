/*
 * Shows a bottom sheet listing the brands of one product class, sorted by pinyin, with a letter
 * sidebar and a search box, and reports the tapped brand to a PushPinPai listener. The constructor
 * runs initUI, which finds the views and starts the GetBrandListByClass request, and then
 * initEvents, which attaches the sidebar, row-click and search listeners. The row list and the
 * adapter exist only once the asynchronous response arrives, so the listeners check for null until
 * then. filledData turns the brand names into ContactSortModel rows with sort letters and fills
 * the sidebar. filterData then narrows those rows as the user types.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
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
import net.miriria.wholesalermanager.adapter.SortAdapter;
import net.miriria.wholesalermanager.api.TMServerApi;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.GetBrandListByClassBean;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.util.RetrofitUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelper;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.view.EditTextWithDel;
import net.miriria.wholesalermanager.view.PinyinComparator;
import net.miriria.wholesalermanager.view.PinyinUtils;
import net.miriria.wholesalermanager.view.SideBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductBianjiPinpaiDialog extends HtBaseDialog {
    private DefaultItemTouchHelper helper;
    private RecyclerView recycleView;
    private List<String> mImage = new ArrayList<>();
    private List<ImageModel> list2 = new ArrayList<>();
    /**
     * Request headers, passed unchanged to the brand API call.
     */
    private Map<String, String> header = new HashMap<>();
    /**
     * Name-to-id lookup filled from the response; a brand name that appears twice keeps the id of
     * its last occurrence.
     */
    private Map map = new HashMap<>();
    private ListView sortListView;
    private SideBar sideBar;
    private SortAdapter adapter;
    private EditTextWithDel mEtSearchName;
    /**
     * Full sorted row list. filterData always filters from this list, not from the rows on screen,
     * so clearing the search text brings back every brand.
     */
    private List<ContactSortModel> SourceDateList;
    private List<ContactSortModel> SourceDateList1;
    private PushPinPai pushPinPai;
    private List<GetBrandListByClassBean> list;
    private String add;
    private int classId;

    public ProductBianjiPinpaiDialog(Activity activity, Map<String, String> header, int classid) {
        super(activity, R.layout.activity_chooese_dinghuo);
        setOffset(1, 0.9f, 0, 0);
        setGravity(Gravity.BOTTOM);
        this.header = header;
        this.classId = classid;
        // initUI must run first, because initEvents uses sideBar, sortListView and mEtSearchName,
        // which initUI looks up.
        initUI();
        initEvents();
    }

    /**
     * 设置字母栏、列表点击与搜索输入的监听
     */
    private void initEvents() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row has that letter, so the list keeps its place.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (pushPinPai != null) {
                    // The adapter's rows, which a search may have filtered.
                    pushPinPai.onPushPinPai((ContactSortModel) adapter.getItem(position));
                }
                // The dialog closes after any row tap, even when no listener is set.
                close();
            }
        });
        mEtSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke; keystrokes made before the brands load return early
                // in filterData.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initUI() {
        sortListView = dialog.findViewById(R.id.lv_contact);
        sideBar = dialog.findViewById(R.id.sidrbar);
        TextView view = dialog.findViewById(R.id.tv_title);
        mEtSearchName = dialog.findViewById(R.id.et_search);
        TextView back_btn_id = dialog.findViewById(R.id.back_btn_id);
        back_btn_id.setOnClickListener(this);
        getBrandList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 关闭
            case R.id.back_btn_id:
                close();
                break;
        }
    }

    private void getBrandList() {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        // The caller's class id is sent under the key ClassId.
        param.put("ClassId", classId);
        Retrofit retrofit = RetrofitUtil.newInstance().getRetrofit();
        TMServerApi serverApi = retrofit.create(TMServerApi.class);
        Call<List<GetBrandListByClassBean>> brandListBeanCall = serverApi.GetBrandListByClass(header, param);
        // Retrofit runs the request in the background and calls brandListBeanCallback on the main
        // thread; the progress dialog stays up until one of its two methods runs.
        brandListBeanCall.enqueue(brandListBeanCallback);
    }

    Callback<List<GetBrandListByClassBean>> brandListBeanCallback = new Callback<List<GetBrandListByClassBean>>() {
        @Override
        public void onResponse(Call<List<GetBrandListByClassBean>> call, Response<List<GetBrandListByClassBean>> response) {
            closeProgressDialog();
            // Retrofit returns a null body() for a non-2xx response, so a server error ends in the
            // same no-data toast as an empty list.
            List<GetBrandListByClassBean> dataBean = response.body();
            if (dataBean != null && dataBean.size() > 0) {
                list = dataBean;
                // list1 keeps the names in response order, and filledData relies on that order to
                // take each row's id from the same index of list.
                String[] list1 = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    list1[i] = list.get(i).getName();
                    map.put(list.get(i).getName(), list.get(i).getId());
                }
                SourceDateList = filledData(list1);
                // The rows are sorted once here, and each successful response builds a new
                // adapter.
                Collections.sort(SourceDateList, new PinyinComparator());
                adapter = new SortAdapter(activity, SourceDateList);
                sortListView.setAdapter(adapter);
            } else {
                ToastUtil.showShort("暂无数据");
            }
        }

        @Override
        public void onFailure(Call<List<GetBrandListByClassBean>> call, Throwable t) {
            // On failure the progress indicator is cleared and a network error message is shown.
            closeProgressDialog();
            ToastUtil.showShort("网络错误，请稍后重试");
        }
    };


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // 数据尚未加载时无可过滤内容
        if (SourceDateList == null || adapter == null) {
            return;
        }
        List<ContactSortModel> mSortList = new ArrayList<>();
        // An empty query uses SourceDateList itself rather than a copy, so the sort below re-sorts
        // the full list in place.
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = SourceDateList;
        } else {
            mSortList.clear();
            for (ContactSortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // A row matches when its name contains the query anywhere, ignoring case, or when
                // its pinyin starts with the query; for example, a name Apple matches the query pp
                // through the first test.
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 ||
                        PinyinUtils.getPingYin(name).toUpperCase()
                                .startsWith(filterStr.toString().toUpperCase())) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList, new PinyinComparator());
        adapter.updateListView(mSortList);
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<ContactSortModel> filledData(String[] date) {
        List<ContactSortModel> mSortList = new ArrayList<>();
        ArrayList<String> indexString = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            ContactSortModel sortModel = new ContactSortModel();
            sortModel.setName(date[i]);
            sortModel.setId(list.get(i).getId());
            //汉字转换成拼音
            String sortString = PinyinUtils.getPingYin(date[i]).substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(sortString);
            // Only a single uppercase Latin letter becomes the row's section; any other first
            // character, such as a digit or a symbol, puts the row under #.
            if (sortString.matches("[A-Z]") && !isNum.matches()) {
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }
            } else {
                sortModel.setSortLetters("#");
                // This checks for the original character but adds #, so # can be added more than
                // once; removeDuplicate below collapses those repeats.
                if (!indexString.contains(sortString)) {
                    indexString.add("#");
                }
            }
            mSortList.add(sortModel);
        }
        //对获取后右侧的字母快速查询的集合进行排序
        Collections.sort(indexString);
        //右侧停留显示的字母
        sideBar.setIndexText(removeDuplicate(indexString));
        // The returned rows are still in response order; the caller sorts them.
        return mSortList;
    }

    /**
     * 从集合中删除重复的项
     *
     * @param list
     * @return
     */
    public static ArrayList removeDuplicate(ArrayList<String> list) {
        // For each entry it scans back from the end and removes later equal entries, so a removal
        // never shifts an index still to be checked and the first occurrence stays: [#, #, A, B,
        // B] becomes [#, A, B]. The list is changed in place and the same object is returned. #
        // sorts ahead of the letters in natural String order, so it heads the sidebar.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    //定义接口
    public interface PushPinPai {
        /**
         * Receives the tapped row, which carries both the brand name and its id.
         */
        void onPushPinPai(ContactSortModel contact);
    }

    //设置品牌选择监听
    public void setOnPushPinPai(PushPinPai pushPinPai) {
        this.pushPinPai = pushPinPai;
    }
}
