/*
 * Shows a bottom sheet where a product's existing images can be reordered by dragging and removed
 * by swipe or by a confirmed delete, then handed back on save. The constructor copies the incoming
 * list into mImage, putting App.imageIP in front of each URL. The grid adapter, the touch
 * callbacks and the save button all share that copy. Drag and swipe events from
 * DefaultItemTouchHelper reach onItemTouchCallbackListener, which edits mImage and notifies the
 * adapter. Save passes mImage to the SeletImage listener and then closes, while the caller's list2
 * is only read to build the copy.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.SelectImgsAdapter1;
import net.miriria.wholesalermanager.adapter.holder.SelectImgHolder;
import net.miriria.wholesalermanager.base.App;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.dialog.CPDialog;
import net.miriria.wholesalermanager.util.SystemUtil;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelpCallback;
import net.miriria.wholesalermanager.util.help.DefaultItemTouchHelper;

import retrofit2.http.HeaderMap;

public class ProductBianjiImageDialog1 extends HtBaseDialog implements SelectImgsAdapter1.Callback {

    private SelectImgsAdapter1 adapter;
    private DefaultItemTouchHelper helper;
    private RecyclerView recycleView;
    /**
     * Working copy shown in the grid; every delete, swipe and move edits this list, and it is what
     * save returns, so its URLs already carry the App.imageIP prefix.
     */
    private List<ImageModel> mImage = new ArrayList<>();
    private List<ImageModel> list2 = new ArrayList<>();
    private SeletImage seletImage;
    Bitmap bm = null;
    private String add;

    public ProductBianjiImageDialog1(Activity activity, List<ImageModel> list2) {
        super(activity, R.layout.dialog_product_bianji_image2);
        setOffset(1, 0.9f, 0, 0);
        setGravity(Gravity.BOTTOM);
        // Must be set before initUI runs, because initUI reads it to build mImage.
        this.list2 = list2;


        initUI();
    }

    @Override
    public void initUI() {
        TextView back_btn = dialog.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        TextView save_tv_id = dialog.findViewById(R.id.save_tv_id);
        save_tv_id.setOnClickListener(this);

        for (int i = 0; i < list2.size(); i++) {

            ImageModel imageModel = new ImageModel();
            // Each copy gets App.imageIP in front of the incoming URL and keeps the same id as its
            // source entry.
            imageModel.setImageUrl(App.imageIP + list2.get(i).getImageUrl());
            imageModel.setId(list2.get(i).getId());


            mImage.add(imageModel);
        }

        recycleView = dialog.findViewById(R.id.recycleView);

        adapter = new SelectImgsAdapter1(mImage,activity);
        adapter.setCallback(this);
        // Drag and swipe gestures go through this helper to onItemTouchCallbackListener, which
        // keeps mImage in step with the grid.
        helper = new DefaultItemTouchHelper(new DefaultItemTouchHelpCallback(onItemTouchCallbackListener));
        helper.attachToRecyclerView(recycleView);
        helper.setDragEnable(true);
        helper.setSwipeEnable(true);
        recycleView.setLayoutManager(new GridLayoutManager(activity, 3));
        recycleView.setAdapter(adapter);
    }

    public void bindData(@HeaderMap Map<String, String> header, ProductListBean.DataBean.RowsBean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 关闭
            case R.id.back_btn:
                close();
                break;
            case R.id.save_tv_id:
                if (seletImage != null) {


                    // Passes the live mImage, so the listener gets the current order after any
                    // moves and removals; with no listener set, the edits are dropped when the
                    // dialog closes.
                    seletImage.seleImage2(mImage);
                }
                close();
                break;

        }
    }

    void showUrl() {
    }

    @Override
    public void startDrag(SelectImgHolder holder) {

        // Forwards the adapter's request so the helper drags this holder; the resulting moves
        // arrive in onMove.
        helper.startDrag(holder);
    }


    /*删除图片*/
    @Override
    public void delPicture(String url, final int position) {

        CPDialog dialog = new CPDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage("确认要删除?");
        dialog.setPositiveButton("取消",null);
        // The confirming action is on the negative button, and the positive button is labelled as
        // cancel with no listener, so only this branch removes the image.
        dialog.setNegativeButton("确认",new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // The position is captured when the confirm dialog is built; removing from mImage
                // before notifyItemRemoved keeps the data and the adapter the same size.
                mImage.remove(position);

                adapter.notifyItemRemoved(position);
            }
        }).show();

    }

    /*添加图片*/
    @Override
    public void addPicture() {

        ToastUtil.showShort("点击添加");

    }

    private DefaultItemTouchHelpCallback.OnItemTouchCallbackListener onItemTouchCallbackListener = new DefaultItemTouchHelpCallback.OnItemTouchCallbackListener() {
        @Override
        public void onSwiped(int adapterPosition) {

            if (mImage != null) {
                // A swipe removes the image at once, with no confirm step, unlike delPicture.
                mImage.remove(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition);
            }

        }

        @Override
        public boolean onMove(int srcPosition, int targetPosition) {

            // The item moves one step at a time through adjacent swaps, so the items in between
            // shift over instead of trading places: moving from 1 to 3 swaps (1,2) then (2,3),
            // turning A B C D into A C D B.
            if (mImage != null) {

                // 更换数据源中的数据Item的位置
                if(!mImage.get(targetPosition).equals(add)){

                    if(srcPosition < targetPosition){

                        for (int i = srcPosition; i < targetPosition; i++) {
                            Collections.swap(mImage, i, i + 1);
                        }

                    } else{

                        for (int i = srcPosition; i > targetPosition; i--) {
                            Collections.swap(mImage, i, i - 1);
                        }

                    }
                    // 更新UI中的Item的位置
                    adapter.notifyItemMoved(srcPosition, targetPosition);

                }

                return true;
            }

            return false;

        }

        @Override
        public void complete() {
            // After a drag or swipe ends, the whole grid is rebound so every cell matches the
            // final order in mImage.
            adapter.notifyDataSetChanged();
        }
    };

    //定义接口
    public interface SeletImage {
        void seleImage2(List<ImageModel> load);
    }
    //设置监听器
    public void setSeletImage(SeletImage seletImage) {
        this.seletImage = seletImage;
    }

    /**
     * 设置GridView(RecyclerView)的header、item间距
     * Header间距
     * 左右间距
     * includeEdge是否包含边界
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * The spacing argument is in dp and is converted to pixels with the outer dialog's
         * activity, which is why this is an inner class.
         */
        public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = SystemUtil.dpToPx(activity,spacing);
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int position = parent.getChildAdapterPosition(view); //得到的是item的位置
            // The column comes from the adapter position; with spanCount 3, position 4 is in
            // column 1.
            int column =  position % spanCount; //得到的是item所在的列

            if (includeEdge) {
                // Left plus right comes to spacing + spacing / spanCount for each item, so
                // neighbours are spacing apart and the outer edges get full spacing: with 3
                // columns and 30 px, columns 0, 1 and 2 get left 30, 20, 10 and right 10, 20, 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets top spacing, while every row gets bottom spacing, so
                // rows end up spacing apart.
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges the outer sides get nothing: with 3 columns and 30 px, left is 0,
                // 10, 20 and right is 20, 10, 0, which still leaves 30 px between neighbours; rows
                // after the first get top spacing instead of bottom.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

}
