package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.customer.StoreListBean;

/**
 * Stores (warehouses) of the dealer, one name per row; the dialog reads the tapped bean back from the list.
 */
public class StoreListAdapter extends HtBaseAdapter<StoreListBean.DataBean> {

    public StoreListAdapter(Activity activity, List<StoreListBean.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreListBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.store_list_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.store_tv_id);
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
