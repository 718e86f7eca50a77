/*
 * Shows one list row per area bean with its name, reusing recycled rows through a holder stored as
 * the row's tag so the text view is looked up only when a row is first inflated.
 */
package net.miriria.wholesalermanager.adapter.customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.customer.AreaListBean;

public class CustomerAreaListAdapter extends HtBaseAdapter<AreaListBean> {
    public CustomerAreaListAdapter(Activity activity, List<AreaListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaListBean bean = getItem(position);
        Holder holder;
        // A null convertView means no recycled row is on offer, so a new row is inflated and its
        // holder saved as the tag; otherwise the tag saved earlier is cast back to a Holder.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.area_list_item, parent, false);
            holder.areaView = convertView.findViewById(R.id.area_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.areaView.setText(bean.getName());
        return convertView;
    }

    public class Holder {
        TextView areaView;
    }
}
