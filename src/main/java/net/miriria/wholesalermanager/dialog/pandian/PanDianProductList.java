/*
 * Shows the products matched by a barcode in a dialog that stays centered and ignores taps outside
 * it. The dialog and PanKuRecyclerAdapter share one list instance, so the dialog reads the product
 * isClick flags and the unit isClicked flags from the same bean objects that the adapter is given.
 * The caller registers a SetPrdduct callback through setProdouctbeans. The close button only
 * dismisses the dialog. The confirm button scans the flags, then either shows a toast asking for a
 * unit or passes the product and unit name to the callback and closes.
 */
package net.miriria.wholesalermanager.dialog.pandian;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.panku.PanKuRecyclerAdapter;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;
import net.miriria.wholesalermanager.dialog.ProgressDialog;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;
import net.miriria.wholesalermanager.util.ShaPreUtil;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * Lists the products matched by a barcode. Confirming passes the clicked product and the name of
 * its tapped unit to SetPrdduct.
 */
public class PanDianProductList extends HtBaseDialog {
    private ImageView close;
    private TextView surebtn;
    private RecyclerView recyclerView;
    private PanKuRecyclerAdapter adapter;
    protected ShaPreUtil shaPreUtil;
    protected ProgressDialog progressDialog;
    /**
     * The list is passed by reference to the adapter in initUI, and setSurebtn scans it again on
     * confirm.
     */
    private List<GetProductStyleListByBarCodeBean> prodouctbean;
    private SetPrdduct setPrdduct;
    /**
     * Holds the product and unit name found by the latest setSurebtn scan; these are the values
     * handed to the callback.
     */
    private GetProductStyleListByBarCodeBean bean;
    private String danwei;

    public PanDianProductList(Activity activity, List<GetProductStyleListByBarCodeBean> prodouctbean) {
        super(activity, R.layout.pandian_produtlist);
        progressDialog = new ProgressDialog(activity);
        this.prodouctbean = prodouctbean;
        float width = DisplayMetricsUtil.dpToPx(activity, 100);
        float height = DisplayMetricsUtil.dpToPx(activity, 250);
        setOffset(width, height);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        // Outside taps do not dismiss the dialog; in the shown code, close() is reached only from
        // the close button or a successful confirm.
        dialog.setCanceledOnTouchOutside(false);
        // This runs after prodouctbean is assigned, because initUI builds the adapter from that
        // list.
        initUI();
    }

    @Override
    public void initUI() {
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(this);
        surebtn = dialog.findViewById(R.id.surebtn);
        surebtn.setOnClickListener(this);
        recyclerView = dialog.findViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PanKuRecyclerAdapter(activity, prodouctbean);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.surebtn:
                setSurebtn();
                break;
        }
    }

    public void setSurebtn() {
        // If several items are flagged as clicked, the last one in the list wins. The unit is the
        // chip tapped under that product.
        for (int i = 0; i < prodouctbean.size(); i++) {
            if (prodouctbean.get(i).isClick()) {
                bean = prodouctbean.get(i);
                // The unit name is cleared for each flagged product, so a unit from an earlier
                // flagged product does not carry over. Inside the inner loop, the last clicked
                // unit wins.
                danwei = null;
                for (GetProductStyleListByBarCodeBean.UnitListBean unit : bean.getUnitList()) {
                    if (unit.isClicked()) {
                        danwei = unit.getUnitName();
                    }
                }
            }

        }
        // With no callback registered, confirm does nothing: no toast is shown and the dialog
        // stays open.
        if (setPrdduct != null) {
            // TextUtils.isEmpty is also true for null. So if no product is flagged, no unit is
            // clicked, or the unit name is empty, the toast appears and the dialog stays open.
            if (TextUtils.isEmpty(danwei)) {
                ToastUtil.showShort("请选择单位");
            } else {
                setPrdduct.setProductBean(bean, danwei);
                close();
            }
        }
    }

    /**
     * Registers the confirm callback. It must be set before the user confirms, or setSurebtn does
     * nothing.
     */
    public void setProdouctbeans(SetPrdduct setPrdduct) {
        this.setPrdduct = setPrdduct;
    }

    public interface SetPrdduct {
        void setProductBean(GetProductStyleListByBarCodeBean bean, String danwei);
    }
}
