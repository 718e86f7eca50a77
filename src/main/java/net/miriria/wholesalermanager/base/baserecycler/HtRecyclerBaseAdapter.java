package net.miriria.wholesalermanager.base.baserecycler;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * RecyclerView adapter over a list; subclasses create and bind their view holders.
 */
public abstract class HtRecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Activity activity;

    protected LayoutInflater layoutInflater;

    protected List<T> list;

    public HtRecyclerBaseAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.list = list;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }
}
