/*
 * Builds a grid of menu entries, each a CornerMarkView titled with the model's name. Its icon is
 * fetched from App.ip joined with the model's image path. The image loads into an ImageView kept
 * in the holder, and only when loading completes is that view's drawable copied onto the menu
 * item.
 */
package net.miriria.wholesalermanager.adapter.index;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.result.index.IndexBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class MenuGridAdapter extends HtBaseAdapter<IndexBean.DataBean.ModelsBean> {

    public MenuGridAdapter(Activity context, List<IndexBean.DataBean.ModelsBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexBean.DataBean.ModelsBean bean = getItem(position);
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.index_menu_grid_item, parent, false);
            holder.menuItem = convertView.findViewById(R.id.menu_item_id);
            // This ImageView is not attached to the row; it only serves as the loader's target so
            // the finished drawable can be read back.
            holder.imageView = new ImageView(activity);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.menuItem.setTitle(bean.getName());
        // The two parts are joined with no separator, so prefix P and path Q give PQ; any slash
        // between them must come from one of the parts.
        String url = String.format("%s%s", App.ip, bean.getImg());
        // Of the four loader callbacks only completion does anything; a start, failure or
        // cancellation leaves the menu item's current icon unchanged.
        ImageLoaderUtil.displayImage(url, holder.imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // holder is final so this listener can reach the menu item and the target
                // ImageView of the row that started the load.
                holder.menuItem.setDrawable(holder.imageView.getDrawable());
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        return convertView;
    }

    static class Holder {
        ImageView imageView;
        CornerMarkView menuItem;
    }
}
