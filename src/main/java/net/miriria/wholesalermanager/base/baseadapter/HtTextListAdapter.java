package net.miriria.wholesalermanager.base.baseadapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One line of text per row: each row view inflates the given layout once and shows the item's
 * text (textOf) in the given TextView of it.
 */
public abstract class HtTextListAdapter<T> extends HtBaseAdapter<T> {

    private final int layoutId;

    private final int textViewId;

    public HtTextListAdapter(Activity activity, List<T> list, int layoutId, int textViewId) {
        super(activity, list);
        this.layoutId = layoutId;
        this.textViewId = textViewId;
    }

    /**
     * The text shown in the row of bean.
     */
    protected abstract String textOf(T bean);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(layoutId, parent, false);
            holder.nameView = convertView.findViewById(textViewId);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.nameView.setText(textOf(bean));
        return convertView;
    }

    static class Holder {
        TextView nameView;
    }
}
