/*
 * Shows each stock-out or stock-in cart line as a row with product name, unit and spec, an
 * editable quantity, source warehouse and remark. getView builds the row once, then reuses it
 * through the Holder kept in its tag. Taps are not acted on here: they go to the two callbacks set
 * through setDialogShow and setDelProduct. The +/- buttons report the stored quantity plus or
 * minus one. A typed quantity is reported as a whole number when the field loses focus.
 */
package net.miriria.wholesalermanager.adapter.product;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.fragment.churuku.FragmentChuKu;
import net.miriria.wholesalermanager.util.ToastUtil;

/**
 * 出库入库
 */

public class ChuRuKuRecyclerAdapter extends HtBaseAdapter<CartListBean> {
    /**
     * Gets remark-icon taps. It must be set through setDialogShow before a remark icon is tapped,
     * since both remark handlers call it directly.
     */
    private dialogShow dialogShow;
    public static Map<String, Object> map = new HashMap<>();
    /**
     * Gets quantity changes and deletions. Every handler checks it for null first, so with none
     * set those taps do nothing.
     */
    private DelProduct delProduct;
    private GradViewAdapter gradViewAdapter;


    public ChuRuKuRecyclerAdapter(Activity activity, List<CartListBean> datas) {
        super(activity, datas);

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // item and position are final so each listener below reports the row as bound in this
        // call, even after the view is recycled for another row.
        final CartListBean item = getItem(position);
        final Holder holder;
        // A new row is inflated and its views looked up once; a recycled row takes the same Holder
        // back from its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.product_churuku_list_item, parent, false);
            holder.name_tv_id = convertView.findViewById(R.id.name_tv_id);
            holder.cangkutxt = convertView.findViewById(R.id.cangkutxt);
            holder.count = convertView.findViewById(R.id.count);
            holder.bzImg1 = convertView.findViewById(R.id.bzimg1);
            holder.bzImg2 = convertView.findViewById(R.id.bzimg2);
            holder.jia_id = convertView.findViewById(R.id.jia_id);
            holder.jian_id = convertView.findViewById(R.id.jian_id);
            holder.del = convertView.findViewById(R.id.del);
            holder.beizutxt = convertView.findViewById(R.id.beizutxt);
            holder.gystxt = convertView.findViewById(R.id.gystxt);
            holder.beizhu = convertView.findViewById(R.id.beizhu);
            holder.beizhu.setTag(holder);
            holder.layout = convertView.findViewById(R.id.relat1);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.name_tv_id.setText(item.getProductName());
        // A missing product gives an empty spec, as in "单位:箱  规格:".
        holder.cangkutxt.setText("单位:" + item.getUnitName() + "  规格:" + (item.getProduct() == null ? "" : item.getProduct().getSubTitle()));
        holder.count.setText(item.getUnitQuantity() + "");
        holder.gystxt.setText(item.getSourceWarehouseName() + "");
        // Both branches set the visibility of both remark icons, so a recycled row never keeps the
        // icons of the row it last showed.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.bzImg2.setVisibility(View.GONE);
            holder.bzImg1.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("");
            holder.beizhu.setText("");
        } else {
            holder.bzImg2.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("备注：" + item.getRemark());
            holder.bzImg1.setVisibility(View.GONE);
        }

        holder.bzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(item);
            }
        });

        holder.bzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(item);
            }
        });

        // The item is not changed here; the callback gets the stored quantity plus one, so 3 is
        // reported as 4, and must update the item and refresh the list itself.
        holder.jia_id.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.change(item, item.getUnitQuantity() + 1, position);

                }
            }
        });
        holder.jian_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minus is allowed only while the quantity is at least 1, so 1 goes to 0 but 0.5
                // shows a toast and is never reported as negative.
                if (item.getUnitQuantity() >= 1) {
                    if (delProduct != null) {
                        delProduct.change(item, item.getUnitQuantity() - 1, position);
                    }
                } else {
                    ToastUtil.showShort("请输入正确数量");
                }
            }
        });

        final Holder holderRef = holder;
        // Typed quantities are reported only when the field loses focus and FragmentChuKu.flag is
        // true. Empty text counts as 0. Other text is parsed as float and truncated toward zero,
        // so "2.7" becomes 2. Text that is not a number, such as a lone ".", shows a toast.
        holder.count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (delProduct != null) {
                        if (FragmentChuKu.flag) {
                            if (holderRef.count.getText() != null) {
                                try {
                                    delProduct.change1(item, (int) Float.parseFloat("".equals(holderRef.count.getText().toString()) ? "0.00" : holderRef.count.getText().toString()), position);
                                } catch (NumberFormatException e) {
                                    ToastUtil.showShort("请输入正确数量");
                                }
                            }
                        }
                    }
                }
            }
        });
        // Deletion passes the item alone, not its position; the callback must remove it from the
        // list.
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delProduct != null) {
                    delProduct.del(item);
                }
            }
        });


        return convertView;
    }

    /**
     * Cached child views of one row, looked up once when it is inflated.
     */
    static class Holder {
        TextView name_tv_id;
        TextView cangkutxt;
        EditText count;
        ImageView bzImg1;
        ImageView jia_id;
        ImageView jian_id;
        RelativeLayout layout1;
        TextView del;
        TextView beizutxt;
        TextView gystxt;
        ImageView bzImg2;
        TextView beizhu;
        RelativeLayout layout;
    }

    public interface dialogShow {
        void showDialog(CartListBean cartListBean);
    }

    /**
     * change carries +/- steps as float, change1 carries a typed whole-number quantity; beizhu is
     * never called from this adapter.
     */
    public interface DelProduct {
        void del(CartListBean cartListBean);

        void change(CartListBean item, float num, int position);

        void change1(CartListBean item, int num, int position);

        void beizhu(CartListBean item);
    }

    public void setDialogShow(dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(DelProduct delProduct) {
        this.delProduct = delProduct;
    }


    //判断是否为整数，是则去掉小数部分
    public static String isInteger(String input) {
        // Turns a whole number into text without decimals: "3.00" gives 3.0 % 1 == 0 and returns
        // "3", while "2.5" comes back unchanged. A null or non-numeric input makes Float.valueOf
        // throw.
        Float f = Float.valueOf(input);
        if ((f % 1) == 0) {
            int n = (int) Float.parseFloat(input);
            return n + "";
        } else {
            return input;
        }
    }
}
