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
 * Picture grid of the upload screens. Each entry is a local path or a URL; the entry equal to
 * the string cp_open_review_add is the add placeholder, shown as the add icon and calling
 * addPicture when tapped. Other cells call delPicture from their delete mark and startDrag on a
 * long press.
 */
public class SelectImgsAdapter extends RecyclerView.Adapter<SelectImgHolder> {
    private List<String> list;
    private Activity activity;
    private String add;
    private Callback callback;

    public SelectImgsAdapter(List<String> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        this.add = activity.getString(R.string.cp_open_review_add);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public SelectImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.select_img_item, parent, false);
        return new SelectImgHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectImgHolder holder, int position) {
        final String url = list.get(position);
        if (url.equals(add)) {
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
            // A local path is loaded as a file URI, a URL as it is.
            ImageLoaderUtil.displayImage(url.startsWith("http") ? url : "file://" + url, holder.imageView);
            holder.delView.setVisibility(View.VISIBLE);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.delPicture(url, holder.getAdapterPosition());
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

    public interface Callback {
        void startDrag(SelectImgHolder holder);

        void delPicture(String url, int position);

        void addPicture();
    }
}
