package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

/**
 * Picture grid over ImageModel entries (the product images being edited): each cell loads the
 * model's URL, its delete mark calls delPicture and a long press calls startDrag. A model whose
 * URL is the marker "tianjia" is the add cell and calls addPicture.
 */
public class SelectImgsAdapter1 extends RecyclerView.Adapter<SelectImgHolder> {
    private List<ImageModel> list;
    private Activity activity;
    private Callback callback;

    public SelectImgsAdapter1(List<ImageModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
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
        final ImageModel bean = list.get(position);
        if ("tianjia".equals(bean.getImageUrl())) {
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
            ImageLoaderUtil.displayImage(bean.getImageUrl(), holder.imageView);
            holder.delView.setVisibility(View.VISIBLE);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.delPicture(bean.getImageUrl(), holder.getAdapterPosition());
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
     * The same three calls as SelectImgsAdapter.Callback.
     */
    public interface Callback extends SelectImgsAdapter.Callback {
    }
}
