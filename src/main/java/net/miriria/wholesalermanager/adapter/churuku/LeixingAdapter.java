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
 * Stock operation types in a drop-down popup, one name per row.
 */
public class LeixingAdapter extends HtBaseAdapter<GetProductIOCreateDtoBean.OperateTypeListBean> {

    public LeixingAdapter(Activity activity, List<GetProductIOCreateDtoBean.OperateTypeListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetProductIOCreateDtoBean.OperateTypeListBean bean = getItem(position);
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
