package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.GetProductIOCreateDtoBean;

/**
 * Warehouses in a drop-down popup, one name per row.
 */
public class ChangKuAdapter extends HtBaseAdapter<GetProductIOCreateDtoBean.WarehouseListBean> {

    public ChangKuAdapter(Activity activity, List<GetProductIOCreateDtoBean.WarehouseListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetProductIOCreateDtoBean.WarehouseListBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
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
