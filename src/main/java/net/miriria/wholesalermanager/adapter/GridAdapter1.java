/*
 * Builds a selectable grid of ImageModel cells and reports each tap by position through PushUI.
 * Each cell is square, about a quarter of the screen width less 20 px. An item's isClick flag
 * chooses between the R.drawable.imgblue1 background and the R.color.back2 color. Items whose URL
 * is "tianjia" show R.drawable.bianji instead of a loaded image. Nothing here changes isClick, so
 * the highlight moves only if the listener updates the items and the grid is redrawn.
 */
package net.miriria.wholesalermanager.adapter;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseadapter.HtBaseAdapter;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class GridAdapter1 extends HtBaseAdapter<ImageModel> {

    /**
     * Receives the tapped item's position. Every item reports taps here, whether or not it is a
     * "tianjia" marker, and taps are ignored while the callback is null.
     */
    public interface PushUI{
        public void pushUi1(int position);
    }
    public PushUI pushUI;
    public void setPushUI(PushUI pushUI){
        this.pushUI=pushUI;
    }
    public GridAdapter1(Activity activity, List<ImageModel> list) {
        super(activity, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageModel bean = getItem(position);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_gridview, parent, false);
            holder.imgview = convertView.findViewById(R.id.image1);
            holder.lin1=convertView.findViewById(R.id.lin1);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Subtracts 20 px before dividing, so a 1080 px display gives (1080 - 20) / 4 = 265 px
        // cells.
        int width = (display.getWidth()-20) / 4;
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.lin1.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.lin1.setLayoutParams(params);
        // Both branches set a background, so a reused view never keeps the highlight of the item
        // it showed before.
        if(bean.isClick()){
            holder.imgview.setBackground(activity.getResources().getDrawable(R.drawable.imgblue1));
        }else {
            holder.imgview.setBackgroundColor(activity.getResources().getColor(R.color.back2));
        }
        if(bean.getImageUrl().equals("tianjia")){
            holder.imgview.setImageDrawable(activity.getResources().getDrawable(R.drawable.bianji));
        }else {
            ImageLoaderUtil.displayImage(bean.getImageUrl(), holder.imgview);
        }

        // The position is captured when the view is bound and is passed unchanged to pushUi1.
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pushUI!=null){
                    pushUI.pushUi1(position);
                }
            }
        });
        return convertView;
    }

    static class Holder{
        ImageView imgview;
        LinearLayout lin1;
    }
}
