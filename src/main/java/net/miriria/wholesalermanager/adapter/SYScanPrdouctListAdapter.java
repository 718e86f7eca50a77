/*
 * Shows the products found by a barcode lookup, one row per GetProductStyleListByBarCodeBean, with
 * name and subtitle, unit and price. Tapping a row's prey layout passes that bean to the
 * OnAddProduct listener set through setAddProduct. Until a listener is set, taps do nothing. The
 * list is held by reference, so a caller that changes it must notify the adapter.
 */
package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;

public class SYScanPrdouctListAdapter extends RecyclerView.Adapter<SYScanPrdouctListAdapter.ViewHolder> {

    private Activity activity;
    private List<GetProductStyleListByBarCodeBean> mProductList;
    private OnAddProduct onAddProduct;
    /**
     * Looks up the row's views once, so binding needs no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rowView;
        TextView titleView,danwei,price;
        RelativeLayout prey;
        public ViewHolder(View view) {
            super(view);
            rowView = view;
            titleView = view.findViewById(R.id.title);
            danwei=view.findViewById(R.id.danwei);
            price=view.findViewById(R.id.price);
            prey=view.findViewById(R.id.prey);
        }
    }
    public SYScanPrdouctListAdapter(Activity activity,List<GetProductStyleListByBarCodeBean> productList) {
        mProductList = productList;
        this.activity=activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sy_product, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Joins name and subtitle with a space and ends with a newline. For example, name A and
        // subtitle B give "A B" followed by an empty second line.
        String title = mProductList.get(position).getProductName() + " "+mProductList.get(position).getSubTitle()+"\n";
        holder.titleView.setText(title);
        holder.danwei.setText(mProductList.get(position).getUnitName());
        // The ￥ sign is prepended to the getter's string form of the price. No rounding or
        // formatting is applied here.
        holder.price.setText("￥"+mProductList.get(position).getPrice());
        holder.prey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAddProduct!=null){
                    // Uses the position captured at bind time to pick which bean is handed over.
                    onAddProduct.addProduct(mProductList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    public void setAddProduct(OnAddProduct onAddProduct){
        this.onAddProduct=onAddProduct;
    }
    public interface OnAddProduct{
        void addProduct(GetProductStyleListByBarCodeBean bean);
    }
}
