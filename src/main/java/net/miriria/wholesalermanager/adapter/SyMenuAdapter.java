/*
 * Fills the home menu grid from IndexBean.DataBean.ModelsBean entries, each drawn by a
 * CornerMarkView titled with the entry's name. Icons are fetched through ImageLoaderUtil into a
 * hidden ImageView held by each holder. Once an icon loads, its drawable is copied onto the
 * CornerMarkView. The last entry is the exception and shows R.drawable.homeicon_00. Tapping a cell
 * sends the entry's value string to the GetMenu listener, which is set through setGetMenu and may
 * be null.
 */
package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import net.miriria.cornermark.CornerMarkView;
import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.bean.result.index.IndexBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class SyMenuAdapter extends RecyclerView.Adapter<SyMenuAdapter.ViewHolder> {

    private Activity activity;
    private List<IndexBean.DataBean.ModelsBean> mMenuList;
    private GetMenu getMenu;
    
    /**
     * Pairs the visible CornerMarkView and its clickable lin1 container with the image target the
     * loader writes into.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View cellView;
        CornerMarkView menuItem;
        LinearLayout lin1;
        ImageView imageView;
        public ViewHolder(View view,Activity activity) {
            super(view);
            cellView = view;
            menuItem = view.findViewById(R.id.menu_item_id);
            lin1 = view.findViewById(R.id.lin1);
            // off-screen view used only as a target for loading the menu icon
            imageView = new ImageView(activity);
        }
    }
    public SyMenuAdapter(Activity activity,List<IndexBean.DataBean.ModelsBean> menuList) {
        mMenuList = menuList;
        this.activity=activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_menu_grid_item, parent, false);
        ViewHolder holder = new ViewHolder(view,activity);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.menuItem.setTitle(mMenuList.get(position).getName());
        // Joins App.ip and the entry's img path with nothing between them, so any separator must
        // be part of one of the two strings.
        String url = String.format("%s%s", App.ip, mMenuList.get(position).getImg());
        // The loader fills holder.imageView rather than the visible cell. This listener is the
        // only path by which a downloaded icon reaches the CornerMarkView.
        ImageLoaderUtil.displayImage(url, holder.imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if(position==mMenuList.size()-1){
                    return;
                }
                // Reads back the drawable the loader just set and gives it bounds of its natural
                // size. For example, a 96 x 96 px image gets (0, 0, 96, 96).
                Drawable drawable = holder.imageView.getDrawable();
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                Matrix matrix = new Matrix();
                holder.menuItem.setDrawable(drawable);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // The last item always gets the homeicon_00 icon here. onLoadingComplete leaves that icon
        // in place even if its download completes after this line.
        if(position==mMenuList.size()-1){
            holder.menuItem.setDrawable(activity.getDrawable(R.drawable.homeicon_00));
        }
        // The listener is attached on every bind, replacing the one from the entry this holder
        // showed before.
        holder.lin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getMenu!=null){
                    // Only the entry's value string is passed on, not its position or bean.
                    getMenu.getMenuitem(mMenuList.get(position).getValue());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    public void setGetMenu(GetMenu getMenu){
        this.getMenu=getMenu;
    }
    /**
     * Receives the value of the tapped menu entry.
     */
    public interface GetMenu{
        void getMenuitem(String value);
    }
}
