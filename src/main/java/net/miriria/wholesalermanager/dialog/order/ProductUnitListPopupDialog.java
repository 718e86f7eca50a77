/*
 * Shows a narrow drop-down list of product units and writes the chosen unit back into a caller's
 * TextView. The constructor builds an 80 dp wide PopupWindow over pay_popup_dialog and binds a
 * DeliveryAdapter2 to the list field. setData replaces that list's contents, refreshes the adapter
 * and records the target TextView, and showAsDropDown opens the popup under an anchor. On a tap,
 * onItemClick shows the unit's name in the TextView, puts the name and id into
 * NewProudect.GetProductUnitList, and dismisses the popup. setData must run before the user can
 * tap an item.
 */
package net.miriria.wholesalermanager.dialog.order;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.adapter.order.DeliveryAdapter2;
import net.miriria.wholesalermanager.bean.result.GetProductUnitListBean;
import net.miriria.wholesalermanager.util.DisplayMetricsUtil;

///// 包装单位 ----- Txt

public class ProductUnitListPopupDialog implements AdapterView.OnItemClickListener{

    private PopupWindow popupWindow;
    private DeliveryAdapter2 deliveryAdapter;
    private List<GetProductUnitListBean> list = new ArrayList<>();
    private DeliveryCallback deliveryCallback;

    public ProductUnitListPopupDialog(Activity activity){
        // A null or finishing activity makes the constructor return early, leaving popupWindow and
        // deliveryAdapter null. Callers must not use an instance built that way.
        if(activity==null || activity.isFinishing()){
            return;
        }
        View view= LayoutInflater.from(activity).inflate(R.layout.pay_popup_dialog, null);
        // Width is converted from dp so the popup keeps the same physical width across screen
        // densities. Height follows the list content.
        popupWindow = new PopupWindow(DisplayMetricsUtil.dpToPx(activity, 80),ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);
        //设置背景 透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(00000));
        //popupWindow 的焦点获得
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//点击popupWindow外部 popupWindow会自动消失
        ListView listView = view.findViewById(R.id.list_view_id);
        // The adapter holds this same list object, so setData must change it in place with clear
        // and addAll rather than assign a new list.
        list = new ArrayList<>();
        deliveryAdapter = new DeliveryAdapter2(activity, list);
        listView.setAdapter(deliveryAdapter);
        listView.setOnItemClickListener(this);

    }

    /**
     * Target of the selected name. It is set only by setData.
     */
    private TextView v;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        v.setText(list.get(position).getName());
        NewProudect.GetProductUnitList.put(list.get(position).getName(),list.get(position).getId());
        popupWindow.dismiss();
    }

    /**
     * Each call fully replaces the shown units, so calling it twice does not duplicate rows.
     */
    public void setData(List<GetProductUnitListBean> BeanList,TextView v){
        list.clear();
        list.addAll(BeanList);
        deliveryAdapter.notifyDataSetChanged();
        this.v = v;
    }

    public void showAsDropDown(View anchor,int xoff,int yoff){
        popupWindow.showAsDropDown(anchor,xoff,yoff);
    }

    public void setDeliveryCallback(DeliveryCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface DeliveryCallback{
        void onDelivery(String deliverName,int deliveryId);
    }
}
