/*
 * Lists purchase-order lines for receiving stock, each with name and style, unit, price and an
 * editable received quantity. That quantity starts at the ordered amount minus what is already
 * warehoused. Row content is read by position from the static DingdanRuKuActivity.beanList1, while
 * the row count comes from list. Typed quantities are capped at the row's starting amount and
 * pushed to the activity through setDataList, so the context passed in must be a
 * DingdanRuKuActivity. Each bind detaches the watcher from the previous bind before setting text,
 * so reused rows do not report under an old position. Remark icons send the item to dialogShow.
 */
package net.miriria.wholesalermanager.adapter.churuku;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.churuku.DingdanRuKuActivity;
import net.miriria.wholesalermanager.bean.result.CartListBean;
import net.miriria.wholesalermanager.bean.result.GetGongYingOrderByOrderNumberBean;
import net.miriria.wholesalermanager.util.NumberDecimalFilter;
import net.miriria.wholesalermanager.util.ToastUtil;

import static net.miriria.wholesalermanager.activity.churuku.DingdanRuKuActivity.beanList1;

public class DingdanRuKuRecyclerAdapter extends RecyclerView.Adapter<DingdanRuKuRecyclerAdapter.MyViewHolder> {

    private List<GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean> list;
    private Activity activity;
    private dialogShow dialogShow;
    private DelProduct delProduct;
    /**
     * Cast to DingdanRuKuActivity each time an edited quantity is reported.
     */
    Context context = null;

    public static Map<String, Object> map = new HashMap<>();

    public DingdanRuKuRecyclerAdapter(Activity activity, List<GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean> list, Context context) {
        this.list = list;
        this.activity = activity;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.product_churuku_list_item2, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Detaching first keeps the setText calls below from triggering the previous bind's
        // watcher, which carries another position and cap.
        if (holder.countWatcher != null) {
            holder.ying_count.removeTextChangedListener(holder.countWatcher);
        }
        holder.name_tv_id.setText(beanList1.get(position).getProductName() + " " + beanList1.get(position).getProductStyleName());
        holder.danwei.setText(beanList1.get(position).getUnitName());

        // A negative showNum1 marks a line that is not yet initialised. The remaining amount
        // showNum - warehousingNum is shown and cached in showNum1, e.g. 10 ordered and 4
        // warehoused shows "6.00". Later binds show whatever showNum1 then holds.
        if (beanList1.get(position).getShowNum1() < 0) {

            // Locale.US keeps a dot as the decimal separator, so Float.parseFloat in the watcher
            // can read the text back.
            holder.ying_count.setText("" + String.format(Locale.US, "%.2f", (beanList1.get(position).getShowNum() - beanList1.get(position).getWarehousingNum())));
            beanList1.get(position).setShowNum1(beanList1.get(position).getShowNum() - beanList1.get(position).getWarehousingNum());
        } else {
            holder.ying_count.setText(String.format(Locale.US, "%.2f", beanList1.get(position).getShowNum1()));

        }

        holder.ying_count.setBackground(activity.getResources().getDrawable(R.drawable.shop_btn_sha));
        // Puts the cursor after the last character so typing appends to the value.
        holder.ying_count.setSelection((holder.ying_count.getText().toString() + "").length());

        //只能输入两位小数
        holder.ying_count.setFilters(new InputFilter[]{new NumberDecimalFilter(2), new InputFilter.LengthFilter(10)});

        // Shows the unit price with a currency sign and two decimals, e.g. 12.5 shows "￥12.50".
        holder.cangkutxt.setText("￥" + String.format("%.2f", beanList1.get(position).getPrice()));

        // The cap is fixed at bind time from showNum1. A value of -1 turns off both checks in the
        // watcher.
        final float numBig = beanList1.get(position).getShowNum1();
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start > 1 && numBig != -1) {
                    float num = Float.parseFloat(s.toString());
                    if (num > numBig) {
                        String str = numBig + "";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is not reported, so clearing the box leaves the activity's last
                // value in place.
                if (s == null || s.toString().equals("")) {
                    return;
                }
                if (numBig != -1) {
                    // Unparseable text leaves a at 0, which is then reported to the activity as
                    // "0.0".
                    float a=0;
                    try{
                        a = Float.parseFloat(s.toString());
                    }catch (NumberFormatException e){

                    }
                    // Input above the cap is replaced by the cap, e.g. cap 6 and input 8 becomes
                    // "6.00" with a toast. That setText re-enters this watcher with 6.00, which is
                    // not above 6, so the nested call reports 6.0 through the else branch and the
                    // outer call reports it again.
                    if (a > numBig) {
                        holder.ying_count.setText(String.format(Locale.US, "%.2f", numBig) + "");
                        holder.ying_count.setSelection((holder.ying_count.getText().length()));
                        ToastUtil.showShort("输入数量超出订单数量！");
                        ((DingdanRuKuActivity) context).setDataList(position, Float.valueOf(holder.ying_count.getText().toString()) + "");

                    } else {
                        ((DingdanRuKuActivity) context).setDataList(position, a + "");
                    }
                }
            }
        };
        // The watcher is kept on the holder so that the next bind of this holder can remove it.
        holder.ying_count.addTextChangedListener(watcher);
        holder.countWatcher = watcher;

        // The plus and minus buttons are hidden, so a quantity can change only by typing.
        holder.jia_id.setVisibility(View.GONE);
        holder.jian_id.setVisibility(View.GONE);

        // The remark area stays visible either way. An empty remark shows bzImg1 and clears the
        // text, while a remark fills beizutxt and shows bzImg2 instead.
        if (TextUtils.isEmpty(beanList1.get(position).getRemark())) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.bzImg2.setVisibility(View.GONE);
            holder.bzImg1.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("");

        } else {
            holder.bzImg2.setVisibility(View.VISIBLE);
            holder.layout.setVisibility(View.VISIBLE);
            holder.beizutxt.setText("备注：" + beanList1.get(position).getRemark());
            holder.bzImg1.setVisibility(View.GONE);
        }

        holder.bzImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the dialog call, focus returns to the quantity field.
                dialogShow.showDialog(list.get(position));
                holder.ying_count.requestFocus();
            }
        });

        holder.bzImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow.showDialog(list.get(position));
                holder.ying_count.requestFocus();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from list while content comes from beanList1, so beanList1 needs at
        // least this many entries or binding throws IndexOutOfBoundsException.
        return list.size();
    }


    public void setDialogShow(DingdanRuKuRecyclerAdapter.dialogShow dialogShow) {
        this.dialogShow = dialogShow;
    }

    public void setDelProduct(DingdanRuKuRecyclerAdapter.DelProduct delProduct) {
        this.delProduct = delProduct;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv_id, yi_count, danwei;
        EditText ying_count;
        TextWatcher countWatcher;
        TextView gystxt;
        RelativeLayout layout1, layout;
        EditText count;

        ImageView bzImg1, bzImg2, jia_id, jian_id;
        TextView beizutxt, cangkutxt;
        TextView beizhu;

        public MyViewHolder(View itemView) {
            super(itemView);
            danwei=itemView.findViewById(R.id.danwei);
            name_tv_id = itemView.findViewById(R.id.name_tv_id);
            ying_count = itemView.findViewById(R.id.count);
            cangkutxt = itemView.findViewById(R.id.cangkutxt);
            bzImg1 = itemView.findViewById(R.id.bzimg1);
            bzImg2 = itemView.findViewById(R.id.bzimg2);

            jia_id = itemView.findViewById(R.id.jia_id);
            jian_id = itemView.findViewById(R.id.jian_id);

            beizutxt = itemView.findViewById(R.id.beizutxt);
            gystxt = itemView.findViewById(R.id.gystxt);
            beizhu = itemView.findViewById(R.id.beizhu);
            layout = itemView.findViewById(R.id.relat1);
        }
    }


    public interface DelProduct {
        void del(CartListBean item);

        void beizhu(CartListBean item);

        void change(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean item, float count, int position);

        void change1(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean item, float count, int position);
    }

    public interface dialogShow {
        void showDialog(GetGongYingOrderByOrderNumberBean.DataBean.PFPurchaseOrderProductListBean item);
    }

    /**
     * Trims a zero fraction, e.g. "7.00" gives "7", and otherwise returns the input unchanged,
     * e.g. "7.25". Non-numeric text throws NumberFormatException.
     */
    public static String isInteger(String input) {


        if (Float.valueOf(input) % 1 == 0) {

            int b = (int) Float.parseFloat(input);
            return b + "";
        }
        return "" + input;

    }

}
