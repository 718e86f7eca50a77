/*
 * Shows a tall dialog at the bottom of the screen with a grid of images taken from the given list.
 * Tapping an image toggles its selection, and the result goes to a SeletImage listener. The
 * constructor's list is copied into list1, which backs the grid; entries whose URL is the literal
 * "tianjia" are skipped. After each tap, list2 is rebuilt from list1's click flags. Save passes
 * list2 to seleImage1, the add view calls addImage, and both then close the dialog.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.adapter.GridAdapter1;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.util.ToastUtil;
import net.miriria.wholesalermanager.view.GridViewForScrollView;

import retrofit2.http.HeaderMap;

public class ProductbjYkDialog extends HtBaseDialog implements GridAdapter1.PushUI {

    private GridViewForScrollView gridViewForScrollView;
    /**
     * Holds the entries exactly as passed in; the constructor assigns them before initUI reads
     * this list.
     */
    private List<ImageModel> list = new ArrayList<>();
    /**
     * Grid copies that keep only the URL and id, so the click flags toggled here live on these
     * copies, not on the caller's objects.
     */
    private List<ImageModel> list1 = new ArrayList<>();
    /**
     * The currently selected copies, in grid order; rebuilt on every tap.
     */
    private List<ImageModel> list2 = new ArrayList<>();
    private TextView plsctp;
    private SeletImage seletImage;
    private GridAdapter1 gridAdapter;
    Bitmap bm = null;

    /**
     * The list must be non-null with non-null URLs, since initUI walks it and calls equals on each
     * URL.
     */
    public ProductbjYkDialog(Activity activity, List<ImageModel> list) {
        super(activity, R.layout.dialog_product_bianji_image1);
        setOffset(1f, 0.9f, 0f, 0f);
        setGravity(Gravity.BOTTOM);
        this.list = list;
        initUI();
    }

    @Override
    public void initUI() {
        TextView back_btn = dialog.findViewById(R.id.back_btn);
        back_btn.setOnClickListener(this);
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getImageUrl().equals("tianjia")) {
                ImageModel imageModel = new ImageModel();
                imageModel.setImageUrl(list.get(i).getImageUrl());
                imageModel.setId(list.get(i).getId());
                list1.add(imageModel);
            }
        }
        plsctp = dialog.findViewById(R.id.plsctp);
        plsctp.setOnClickListener(this);
        gridViewForScrollView = dialog.findViewById(R.id.gridViewForScrollView);
        gridAdapter = new GridAdapter1(activity, list1);
        gridAdapter.setPushUI(this);
        gridViewForScrollView.setAdapter(gridAdapter);
        TextView save_tv_id = dialog.findViewById(R.id.save_tv_id);
        save_tv_id.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                close();
                break;
            case R.id.plsctp:
                if (seletImage != null) {
                    seletImage.addImage();
                }
                close();
                break;
            // Save hands over list2, which may be empty, before closing; without a listener the
            // dialog just closes.
            case R.id.save_tv_id:
                if (seletImage != null) {
                    seletImage.seleImage1(list2);
                }
                close();
                break;
        }

    }

    public void bindData(@HeaderMap Map<String, String> header, final ProductListBean.DataBean.RowsBean bean) {


    }

    //切换图片的选中状态
    @Override
    public void pushUi1(int position) {
        if (!list1.get(position).isClick()) {
            list1.get(position).setClick(true);
        } else {
            list1.get(position).setClick(false);
        }
        // list2 is rebuilt by scanning list1, so selection order follows grid order, not tap
        // order. Example: tapping positions 2 then 0 gives list2 [item0, item2] and a toast count
        // of 2.
        list2.clear();
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).isClick()) {
                list2.add(list1.get(i));
            }
        }
        ToastUtil.showShort("已选择：" + list2.size());
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Receiver for the dialog's two outcomes: the selected copies, or a request to add images.
     */
    public interface SeletImage {
        void seleImage1(List<ImageModel> imageModels);

        void addImage();


    }

    public void setSeletImage(SeletImage seletImage) {
        this.seletImage = seletImage;
    }
}
