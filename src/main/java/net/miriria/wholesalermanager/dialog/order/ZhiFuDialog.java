/*
 * A modal payment-type picker. The constructor takes the payment-type entries, and initUI turns
 * each one into an unselected grid cell. Taps on the grid keep at most one cell selected. The
 * confirm button passes the selected entry's value, or 0 when none is selected, to the Zhifu
 * listener and closes the dialog. The cancel button calls zhifudissure and closes. The constructor
 * must store the entries and the listener before initUI runs, because initUI reads the entries
 * straight away.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.MineGridAdapter2;
import net.miriria.wholesalermanager.adapter.product.ProductClass1Adapter;
import net.miriria.wholesalermanager.adapter.product.ProductYhRecyclerAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.MyListBean;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;
import net.miriria.wholesalermanager.bean.result.order.OrderProductBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.widget.ListViewForScrollView;

/**
 * 支付方式
 */

public class ZhiFuDialog extends HtBaseDialog implements AdapterView.OnItemClickListener {

    private TextView priceView;
    private ProductYhRecyclerAdapter1 productYhRecyclerAdapter1;

    private TextView sureOk;
    private TextView dissureOk;


    private ListViewForScrollView product_lv_id1;

    private ProductClass1Adapter classAdapter;
    private EditText counteView;
    private EditText zhekouView;
    private List<OrderProductBean.DataBean> classBeanList;
    private String mClassName;
    private int mClassId;
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private MineGridAdapter2 mineGridAdapter;
    /**
     * These are the grid models built in initUI. They are passed to the grid adapter, and
     * onItemClick changes their chick flags in place before calling notifyDataSetChanged.
     */
    private List<MyListBean> list;
    private List<MyListBean> list1 = new ArrayList<>();
    private MakeOrderBean.DataBean.LsProductBean bean;
    /**
     * These are the payment-type entries supplied by the caller, and they are read only once, in
     * initUI. A null list throws in initUI's loop.
     */
    private List<MakeOrderBean.DataBean.PayTypeFlagDetailBean> list2;
    private Zhifu listener;
    private EditText jine;
    private TextView NameView;
    protected ProgressDialog progressDialog;
    protected ShaPreUtil shaPreUtil;


    /**
     * initUI runs last because it reads list2, which must already be assigned.
     */
    public ZhiFuDialog(Activity activity, Zhifu listenter, List<MakeOrderBean.DataBean.PayTypeFlagDetailBean> list) {
        super(activity, R.layout.dialog_zhifu);
        this.bean = bean;
        this.list2 = list;
        this.listener = listenter;
        initUI();
    }

    @Override
    public void initUI() {
        Window window = dialog.getWindow();
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Touching outside does not close the dialog; it is closed through the confirm or cancel button.
        dialog.setCanceledOnTouchOutside(false);

        sureOk = dialog.findViewById(R.id.sureok);
        dissureOk = dialog.findViewById(R.id.dissureok);
        sureOk.setOnClickListener(this);
        dissureOk.setOnClickListener(this);
        GridView gridView1 = dialog.findViewById(R.id.grid_view_id1);
        gridView1.setOnItemClickListener(this);
        list = new ArrayList<>();

        // Each entry is copied by title and value into a new model that starts unchecked. If the
        // user confirms without tapping, the value sent is therefore 0.
        for (int i = 0; i < list2.size(); i++) {
            MyListBean bean = new MyListBean();
            bean.setTitle(list2.get(i).getText());
            bean.setValue(list2.get(i).getValue());
            bean.setChick(false);
            list.add(i, bean);
        }

        mineGridAdapter = new MineGridAdapter2(activity, list);
        gridView1.setAdapter(mineGridAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sureok:
                // The value stays 0 when nothing is checked. The loop keeps the last checked value
                // it finds, and onItemClick allows at most one. Example: with entries valued 1, 2
                // and 3 and the second one checked, 2 is sent.
                int value = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getChick()) {
                        value = list.get(i).getValue();
                    }
                }
                // The listener is called before close, so it sees the choice while the dialog is
                // still open. A null listener throws here.
                listener.zhifusure(value);
                close();
                break;
            case R.id.dissureok:
                listener.zhifudissure();
                close();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the checked cell clears it, which leaves nothing selected. Tapping any other
        // cell first clears every cell and then checks that one. Example: with cell 0 checked,
        // tapping cell 2 leaves only cell 2 checked, and tapping cell 2 again leaves none checked.
        if (list.get(position).getChick()) {
            list.get(position).setChick(false);
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChick(false);
            }
            list.get(position).setChick(true);
        }
        list1 = list;
        mineGridAdapter.notifyDataSetChanged();
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {

        // The pattern allows an optional sign, one or more digits, and an optional fraction that
        // has at least one digit. So "-12.5" and "+7" match, while "12.", ".5" and "" do not. The
        // pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");

        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * zhifusure receives the chosen entry's value, or 0 when confirm is pressed with nothing
     * selected. zhifudissure is called on cancel.
     */
    public interface Zhifu {
        void zhifusure(int paytflag);

        void zhifudissure();
    }
}
