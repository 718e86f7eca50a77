/*
 * Bottom sheet with two image options for product editing. Picking from the library passes the
 * list given at construction to startDialog; batch upload calls seleImage. Each option shows a
 * toast, calls the SeletImage listener if one is set, and then closes. The back button only
 * closes.
 */
package net.miriria.wholesalermanager.dialog.product;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.basedialog.HtBaseDialog;
import net.miriria.wholesalermanager.bean.ImageModel;
import net.miriria.wholesalermanager.bean.result.product.ProductListBean;
import net.miriria.wholesalermanager.util.ToastUtil;

import retrofit2.http.HeaderMap;

public class ProductBianjiImageDialog extends HtBaseDialog {

    public interface SeletImage {
        void startDialog(List<ImageModel> list);

        void seleImage();
    }

    Bitmap bm = null;
    private SeletImage seletImage;
    private List<ImageModel> list;

    public ProductBianjiImageDialog(Activity activity, List<ImageModel> list) {
        super(activity, R.layout.dialog_product_bianji_image);
        // Full width, 0.9 as the second offset factor, anchored to the bottom edge by the gravity
        // set next.
        setOffset(1f, 0.9f, 0f, 0f);
        setGravity(Gravity.BOTTOM);
        // Stored as given and handed on unchanged to startDialog when the library option is
        // chosen.
        this.list = list;
        initUI();
    }

    @Override
    public void initUI() {
        TextView backBtn = dialog.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);
        RelativeLayout rly1 = dialog.findViewById(R.id.rly1);
        rly1.setOnClickListener(this);
        RelativeLayout rly2=dialog.findViewById(R.id.rly2);
        rly2.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                close();
                break;
            case R.id.rly1:
                ToastUtil.showShort("图片库选择图片");
                // The dialog closes even when no listener is set, so the choice is then dropped.
                if (seletImage != null) {
                    seletImage.startDialog(list);
                }
                close();
                break;
            case R.id.rly2:
                ToastUtil.showShort("批量上传图片");
                if (seletImage != null) {
                    seletImage.seleImage();
                }
                close();
                break;
        }
    }

    public void setSeletImage(SeletImage seletImage) {
        this.seletImage = seletImage;
    }

    public void bindData(@HeaderMap Map<String, String> hander,
                         final ProductListBean.DataBean.RowsBean productListBean) {

    }
}
