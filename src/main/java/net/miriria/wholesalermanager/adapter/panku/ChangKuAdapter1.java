package net.miriria.wholesalermanager.adapter.panku;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.panku.GetpfShopListBean;

/**
 * Shops to take stock of, in a drop-down popup, one name per row.
 */
public class ChangKuAdapter1 extends HtBaseAdapter<GetpfShopListBean.DataBean> {

    public ChangKuAdapter1(Activity activity, List<GetpfShopListBean.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetpfShopListBean.DataBean bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.pay_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.pay_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(bean.getName());
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
