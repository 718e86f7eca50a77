/*
 * Builds a grid of image cells from ImageModel items and sizes each cell to a quarter of the
 * screen width. An item whose URL is the marker "tianjia" shows R.drawable.bianji, and tapping its
 * cell fires PushUI. Any other item loads its URL through ImageLoaderUtil. Tapping any image opens
 * an ImageShowDialog with the drawable that ImageView holds at that moment.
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
import net.miriria.wholesalermanager.dialog.ImageShowDialog;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class GridAdapter extends HtBaseAdapter<ImageModel> {

    /**
     * Fired only for taps on the cell of a "tianjia" item. Set it through setPushUI; while it is
     * null, such taps do nothing.
     */
    public interface PushUI{
        public void pushUi();
    }
    public PushUI pushUI;
    public void setPushUI(PushUI pushUI){
        this.pushUI=pushUI;
    }
    public GridAdapter(Activity activity, List<ImageModel> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ImageModel bean = getItem(position);
        Holder holder;
        // Views are looked up once per new row view and then recovered from the tag when the row
        // is reused.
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
        // Uses integer division, so a 1080 px display gives 270 px square cells. The size is
        // applied on every call, so reused views get it too.
        int width = display.getWidth() / 4;
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.lin1.getLayoutParams();
        params.width = width;
        params.height = width;
        holder.lin1.setLayoutParams(params);
        holder.lin1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(bean.getImageUrl().equals("tianjia")&&pushUI!=null){
                    pushUI.pushUi();
                }
            }
        });
        // Repeats the marker check from the click handler, so marker items never go through
        // ImageLoaderUtil.
        if(bean.getImageUrl().equals("tianjia")){
            holder.imgview.setImageDrawable(activity.getResources().getDrawable(R.drawable.bianji));
        }else {
            ImageLoaderUtil.displayImage(bean.getImageUrl(), holder.imgview);
        }

        // The final copy lets the listener reach the holder. The dialog gets the drawable present
        // at tap time, not the one present at bind time.
        final Holder finalHolder = holder;
        holder.imgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageShowDialog imageShowDialog = new ImageShowDialog(activity, finalHolder.imgview.getDrawable());
                imageShowDialog.show();
            }
        });
        return convertView;
    }

    static class Holder{
        ImageView imgview;
        LinearLayout lin1;
    }
}
