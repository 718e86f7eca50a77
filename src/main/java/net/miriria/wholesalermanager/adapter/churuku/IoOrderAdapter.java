/*
 * ListView adapter for the product lines of a stock order, showing each line's image, product
 * name, warehouse, quantity with unit, spec and an optional remark. It uses the view-holder
 * pattern: views are looked up once when a row is inflated and reused through the view's tag. The
 * remark row is hidden when there is no remark.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.IOOrderBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class IoOrderAdapter extends HtBaseAdapter<IOOrderBean.ListProBean> {
    public IoOrderAdapter(Activity context, List<IOOrderBean.ListProBean> list) {
        super(context, list);


    }

    @Override
    public View getView(int position, View v, ViewGroup vg) {
        Holder holder;
        IOOrderBean.ListProBean bean = getItem(position);
        // A new row is inflated only when no recycled view is given, and its holder is stored in
        // the tag so later binds skip findViewById.
        if (v == null) {
            holder = new Holder();
            v = layoutInflater.inflate(R.layout.chuku_product_list_item, vg, false);
            holder.product_iv_id = v.findViewById(R.id.product_iv_id);
            holder.title_tv_id = v.findViewById(R.id.title_tv_id);
            holder.cangku = v.findViewById(R.id.cangku);
            holder.counts = v.findViewById(R.id.counts);
            holder.shop_price_tv_id = v.findViewById(R.id.shop_price_tv_id);
            holder.dealer_price_tv_id = v.findViewById(R.id.dealer_price_tv_id);
            v.setTag(holder);
        } else {
            holder = (Holder) v.getTag();
        }
        ImageLoaderUtil.displayImage(bean.getImage(), holder.product_iv_id);
        holder.title_tv_id.setText(bean.getProductName());
        holder.cangku.setText(bean.getWarehouseName());
        // Count and unit are joined with no space after an "X", e.g. 5 and "箱" show "X5箱".
        holder.counts.setText("X" + bean.getShowNum() + bean.getProductUnit());
        holder.dealer_price_tv_id.setText("规格：" + bean.getProductStyleName());
        // Both branches set visibility because a recycled row may still show the previous line's
        // remark.
        if (TextUtils.isEmpty(bean.getRemark())) {
            holder.shop_price_tv_id.setText("备注：");
            holder.shop_price_tv_id.setVisibility(View.GONE);
        }else {
            holder.shop_price_tv_id.setVisibility(View.VISIBLE);
            holder.shop_price_tv_id.setText("备注：" + bean.getRemark());

        }
        return v;
    }


    static class Holder {
        TextView title_tv_id;
        TextView shop_price_tv_id;
        TextView dealer_price_tv_id;
        TextView cangku;
        TextView counts;
        ImageView product_iv_id;
    }

}
