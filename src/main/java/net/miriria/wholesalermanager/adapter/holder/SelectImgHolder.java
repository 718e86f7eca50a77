package net.miriria.wholesalermanager.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import net.miriria.wholesalermanager.R;

/**
 * One cell of the picture grids (SelectImgsAdapter, SelectImgsAdapter1): the picture and its
 * delete mark. It is also what the item touch helper drags.
 */
public class SelectImgHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView delView;

    public SelectImgHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_iv_id);
        delView = itemView.findViewById(R.id.del_iv_id);
    }
}
