package net.miriria.wholesalermanager.adapter.tuihuo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * Warehouses a return can go into, one name per row; the dialog reads the tapped bean back from the list.
 */
public class ThCangkuListAdapter extends HtBaseAdapter<GetProductIOCreateDtoBean.WarehouseListBean> {

    public ThCangkuListAdapter(Activity activity, List<GetProductIOCreateDtoBean.WarehouseListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetProductIOCreateDtoBean.WarehouseListBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.level_list_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.level_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getText());
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
