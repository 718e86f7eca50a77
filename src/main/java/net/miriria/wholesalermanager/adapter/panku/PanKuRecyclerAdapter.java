/*
 * Lists product styles, each with a radio button and a nested three-column grid of its units.
 * Tapping a radio button makes that style the only one with isClick set and redraws the list, so
 * PanKuDanWeiAdapter1 accepts unit taps only in the grid of that style. This adapter acts as the
 * PushUi listener of every inner adapter it creates, so a unit tap redraws the whole outer list.
 */
package net.miriria.wholesalermanager.adapter.panku;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.bean.result.GetProductStyleListByBarCodeBean;

public class PanKuRecyclerAdapter extends RecyclerView.Adapter<PanKuRecyclerAdapter.MyViewHolder> implements PanKuDanWeiAdapter1.PushUi {
    private List<GetProductStyleListByBarCodeBean> list;
    private Activity activity;
    /**
     * Holds the inner adapter made by the most recent bind; each bind replaces it.
     */
    private PanKuDanWeiAdapter1 adapter1;
    public PanKuRecyclerAdapter(Activity activity, List<GetProductStyleListByBarCodeBean> list) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = View.inflate(activity, R.layout.product_panku_list_item, null);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Name and subtitle are joined with no separator.
        myViewHolder.product_name.setText(list.get(i).getProductName()+list.get(i).getSubTitle());
        myViewHolder.redio_btn.setChecked(list.get(i).isClick());
        // The position is stored in the tag so the listener below marks the row that was tapped.
        myViewHolder.redio_btn.setTag(i);
        myViewHolder.redio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every style is cleared before the tapped one is set, keeping at most one isClick
                // style; the rebind then also enables or disables each inner grid.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setClick(false);
                }
                list.get(Integer.valueOf(v.getTag().toString())).setClick(true);
                notifyDataSetChanged();
            }
        }) ;
        // A new layout manager and a new unit adapter are built on every bind, so each rebind of
        // the outer list restarts the inner grid from the flags stored on the unit beans.
        StaggeredGridLayoutManager gridLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        myViewHolder.unit_grid.setLayoutManager(gridLayoutManager1);
        adapter1 = new PanKuDanWeiAdapter1(activity,list.get(i).getUnitList(),list.get(i));
        adapter1.setPushUi(this);
        myViewHolder.unit_grid.setAdapter(adapter1);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void pushUi(int id, int p) {
        for (int i = 0; i < list.size(); i++) {
        }
        // Rebinding all rows rebuilds every inner grid, so the unit selection just made is drawn.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


            TextView product_name;
            RadioButton redio_btn;
            RecyclerView unit_grid;

        public MyViewHolder(View itemView) {
            super(itemView);
            product_name=itemView.findViewById(R.id.product_name);
            redio_btn=itemView.findViewById(R.id.redio_btn111);
            unit_grid=itemView.findViewById(R.id.unit_grid);
        }
    }
}
