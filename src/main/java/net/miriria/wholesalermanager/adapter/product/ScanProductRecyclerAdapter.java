/*
 * Shows the product lines of an order being made, in one of two row layouts chosen by the static
 * DaiXiaDanActivity.redioFlag. With the flag set, each row has a check box, and its changes add
 * the row's bean to, or remove it from, the static DaiXiaDanActivity.selectList. Without the flag,
 * each row shows a grid of discount texts, and its beizhu, del and row taps go to the DelProduct
 * callback. Both modes show name plus style, last and current price, counts without a trailing
 * ".0", the line total and the discount.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.DaiXiaDanActivity;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.MakeOrderBean;

public class ScanProductRecyclerAdapter extends HtBaseAdapter<MakeOrderBean.DataBean.LsProductBean> {
    public static Map<String, Object> map = new HashMap<>();

    private DelProduct delProduct;
    private GradViewAdapter gradViewAdapter;

    /**
     * One Holder serves both layouts: redio_btn is found only in the check-box layout and gridView
     * only in the other, so the field for the unused mode stays null.
     */
    static class Holder {
        TextView productName;
        TextView oldPrice;
        TextView newPrice;
        TextView oldNum, youhuiPrice;
        TextView numView;
        TextView allPrice;
        TextView delBtn, beizhu;
        GridView gridView;

        CheckBox redio_btn;
        LinearLayout layout;
    }

    public ScanProductRecyclerAdapter(Activity activity, List<MakeOrderBean.DataBean.LsProductBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MakeOrderBean.DataBean.LsProductBean bean = getItem(position);
        final Holder holder;
        // The flag is read here, when the row is inflated, and again in the bind branch below.
        // Both reads must agree for the holder to have the view that branch uses.
        if (convertView == null) {
            holder = new Holder();

            if (DaiXiaDanActivity.redioFlag) {
                convertView = layoutInflater.inflate(R.layout.product_sale_list_item2, parent, false);
                holder.redio_btn = convertView.findViewById(R.id.redio_btn);
            } else {
                convertView = layoutInflater.inflate(R.layout.product_sale_list_item1, parent, false);
                holder.gridView = convertView.findViewById(R.id.gridView1);
            }
            holder.layout = convertView.findViewById(R.id.layout);
            holder.delBtn = convertView.findViewById(R.id.del);
            holder.beizhu = convertView.findViewById(R.id.beizhu);
            holder.productName = convertView.findViewById(R.id.poudect_name);
            holder.oldPrice = convertView.findViewById(R.id.name_tv_id);
            holder.newPrice = convertView.findViewById(R.id.name_tv_id2);
            holder.numView = convertView.findViewById(R.id.count_tv_id2);
            holder.oldNum = convertView.findViewById(R.id.count_tv_id);
            holder.allPrice = convertView.findViewById(R.id.count_tv_id3);
            holder.youhuiPrice = convertView.findViewById(R.id.count_tv_id1);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        if (DaiXiaDanActivity.redioFlag) {
            // A new listener replaces the old one on each bind, so a recycled check box reports to
            // the row it now shows, not the row it first showed.
            holder.redio_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking adds the bean without looking for an existing copy, and
                        // unchecking removes every copy with the same id.
                        DaiXiaDanActivity.selectList.add(list.get(position));
                    } else {
                        // After a removal, i steps back so the element that moved into slot i is
                        // also tested. For example, with ids [5, 7, 7] and row id 7, index 1 is
                        // removed, i returns to 1, and the second 7 is removed too, leaving [5].
                        for (int i = 0; i < DaiXiaDanActivity.selectList.size(); i++) {
                            if (list.get(position).getId() == DaiXiaDanActivity.selectList.get(i).getId()) {
                                DaiXiaDanActivity.selectList.remove(i);
                                i--;
                            }
                        }
                    }
                }
            });
            // The checked state comes from the bean's click flag on every bind, so a reused row
            // does not keep another row's check. It is set after this row's listener, so a change
            // (e.g. from select-all) reaches selectList for this row only.
            holder.redio_btn.setChecked(list.get(position).getClick());
        } else {

            holder.gridView.requestFocus();
            // The grid gets a new GradViewAdapter built from this row's discount strings on every
            // bind, and the field is overwritten each time.
            gradViewAdapter = new GradViewAdapter(list.get(position).getDiscountString(), activity);
            holder.gridView.setAdapter(gradViewAdapter);


            // The three listeners capture this bind's bean and check delProduct when the click
            // happens, so a callback set after binding still receives clicks; with none set, the
            // taps do nothing.
            holder.beizhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ScanProductRecyclerAdapter.this.delProduct != null) {
                        ScanProductRecyclerAdapter.this.delProduct.beizhu(bean);
                    }
                }
            });

            holder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ScanProductRecyclerAdapter.this.delProduct != null) {
                        ScanProductRecyclerAdapter.this.delProduct.del(bean);
                    }
                }
            });

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ScanProductRecyclerAdapter.this.delProduct != null) {
                        ScanProductRecyclerAdapter.this.delProduct.change(bean);
                    }
                }
            });
        }

        // Product name and style name are joined with no separator.
        holder.productName.setText(list.get(position).getProductName() + list.get(position).getStyleName());
        holder.oldPrice.setText("上 " + String.format(Locale.CHINA, "%.2f", list.get(position).getLastProductPrice()));
        holder.newPrice.setText("今 " + String.format(Locale.CHINA, "%.2f", list.get(position).getProductPrice()));

        // Counts are turned into strings and passed through isInteger, so 3.0 shows as "3" while
        // 2.5 stays "2.5", and the unit follows directly.
        holder.numView.setText(isInteger(list.get(position).getShowCount() + "") + list.get(position).getUnit());
        // The last count uses the last unit name when one is present, and falls back to the
        // current unit when that name is null or empty.
        if (TextUtils.isEmpty(list.get(position).getLastUnitName())) {
            holder.oldNum.setText(isInteger(list.get(position).getLastProductCount() + "") + list.get(position).getUnit());
        } else {
            holder.oldNum.setText(isInteger(list.get(position).getLastProductCount() + "") + list.get(position).getLastUnitName());
        }
        // The line total is the shown count times the current price; for example, 3 × 12.5 = 37.5
        // shows as "37.50". The discount gets a leading minus, so 2 shows as "-2.00".
        Double allprice = list.get(position).getShowCount() * list.get(position).getProductPrice();
        holder.allPrice.setText(String.format(Locale.CHINA, "%.2f", allprice));
        holder.youhuiPrice.setText("-" + String.format(Locale.CHINA, "%.2f", list.get(position).getYHPrice()));


        return convertView;
    }

    /**
     * del is fired by the del view, beizhu by the beizhu view and change by a tap on the row
     * layout. Each gets the row's bean, and none is wired in check-box mode.
     */
    public interface DelProduct {
        void del(MakeOrderBean.DataBean.LsProductBean bean);

        void beizhu(MakeOrderBean.DataBean.LsProductBean bean);

        void change(MakeOrderBean.DataBean.LsProductBean bean);
    }


    public void setDelProduct(DelProduct delProduct) {
        this.delProduct = delProduct;
    }

    /**
     * Returns the input unchanged unless its float value has no fractional part, in which case
     * everything after the point is dropped; for example, "4.0" gives "4" and "4.25" stays "4.25".
     * Input that does not parse as a number makes Float.valueOf throw NumberFormatException.
     */
    public static String isInteger(String input) {
        float num = Float.valueOf(input).floatValue();
        if (num % 1 == 0) {
            //整数，则去.0
            int b = (int) Float.parseFloat(input);
            return b + "";
        }
        return input;
    }
}
