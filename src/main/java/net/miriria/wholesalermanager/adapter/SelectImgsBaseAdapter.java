package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

/**
 * Picture grid of the upload and edit screens (SelectImgsAdapter, SelectImgsAdapter1). The add
 * cell is shown as the add icon and calls addPicture when tapped. Other cells show their picture
 * and call delPicture from their delete mark and startDrag on a long press.
 */
public abstract class SelectImgsBaseAdapter<T> extends RecyclerView.Adapter<SelectImgHolder> {
    private List<T> list;
    private Activity activity;
    private Callback callback;

    public SelectImgsBaseAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Whether item is the add placeholder.
     */
    protected abstract boolean isAddCell(T item);

    /**
     * What the image loader loads for item.
     */
    protected abstract String imageUriOf(T item);

    /**
     * The path or URL of item that delPicture gets.
     */
    protected abstract String urlOf(T item);

    @Override
    public SelectImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_img_item, parent, false);
        return new SelectImgHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectImgHolder holder, int position) {
        final T item = list.get(position);
        if (isAddCell(item)) {
            holder.imageView.setImageResource(R.drawable.add_img);
            holder.delView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.addPicture();
                    }
                }
            });
            holder.imageView.setOnLongClickListener(null);
        } else {
            ImageLoaderUtil.displayImage(imageUriOf(item), holder.imageView);
            holder.delView.setVisibility(View.VISIBLE);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.delPicture(urlOf(item), holder.getAdapterPosition());
                    }
                }
            });
            holder.imageView.setOnClickListener(null);
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (callback != null) {
                        callback.startDrag(holder);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reached as SelectImgsAdapter.Callback and SelectImgsAdapter1.Callback.
     */
    public interface Callback {
        void startDrag(SelectImgHolder holder);

        void delPicture(String url, int position);

        void addPicture();
    }
}
