/*
 * Shows a product for editing. initUI finds the views and turns the print_tv_id text view into a
 * delete label coloured with system_bar_color. bindData reads the "listitem" intent extra into
 * position and shows styleList's image and name. bindData runs once from onCreate and again from
 * each onResume.
 */
package net.miriria.wholesalermanager.activity.product;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.bean.result.product.ScanProductBean;
import net.miriria.wholesalermanager.util.ImageLoaderUtil;

public class ProductChangeActivity extends BaseWithBackActivity{

    private ImageView mImage;
    private TextView mProductName;
    private TextView kuChun;
    private TextView sKu;
    private TextView guiGe;
    private EditText countProudct;
    private TextView jingXiaoJia;
    private EditText zekouProduct;
    private TextView oldNum;
    private TextView oldPrice;
    private EditText zehouPrice;

    private TextView delView;

    private int position;
    /**
     * Source of the image URL and name shown in bindData. It is used directly there, so it must be
     * set before bindData runs.
     */
    private ScanProductBean styleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_change);
        initUI();
        bindData();
    }

    @Override
    public void initUI() {
        super.initUI();
        setTitle("修改商品");
        delView = findViewById(R.id.print_tv_id);
        delView.setText("删除");
        delView.setTextColor(getResources().getColor(R.color.system_bar_color));
        mImage = findViewById(R.id.img_product);
        mProductName = findViewById(R.id.product_name);
        kuChun = findViewById(R.id.kucun_count);
        sKu = findViewById(R.id.sku_num);
        guiGe = findViewById(R.id.product_num_id);
        jingXiaoJia = findViewById(R.id.money_id);
        oldPrice = findViewById(R.id.old_price);
        oldNum = findViewById(R.id.old_num);
        countProudct = findViewById(R.id.count_product);
        zekouProduct = findViewById(R.id.zekou_product);
        zehouPrice = findViewById(R.id.zehou_price);
    }

    @Override
    public void bindData() {
        super.bindData();
        // position is -1 when the intent has no "listitem" extra.
        position = getIntent().getIntExtra("listitem",-1);

        ImageLoaderUtil.displayImage(styleList.getShowImgUrl(),mImage);
        mProductName.setText(styleList.getName());

    }
    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

}
