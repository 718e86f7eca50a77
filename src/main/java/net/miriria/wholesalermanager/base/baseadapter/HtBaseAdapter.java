/*
 * Holds the activity, a LayoutInflater made from it and the item list, and answers count, item and
 * id from that list, so subclasses only have to build the rows in getView.
 */
package net.miriria.wholesalermanager.base.baseadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list; subclasses build the rows in getView.
 */
public abstract class HtBaseAdapter<T> extends BaseAdapter {

    protected Activity activity;

    protected LayoutInflater layoutInflater;

    protected List<T> list;

    public HtBaseAdapter(Activity activity, List<T> list) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        // The list is kept by reference, so edits to it show after notifyDataSetChanged.
        this.list = list;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items move.
        return position;
    }
}
