/*
 * Logs in as a dealer, opens one product's detail screen from the product list and checks its text
 * against the stub server's data. It then waits for the banner to show the server's picture, taps
 * the second style and checks that price, cost, stock and barcode switch to that style. picture()
 * is the poll target: it returns null until the bitmap width shows the real picture has replaced
 * the placeholder.
 */
package net.miriria.wholesalermanager.activity.product;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import net.miriria.wholesalermanager.R;
import net.miriria.wholesalermanager.activity.MainActivity;
import net.miriria.wholesalermanager.fragment.product.ProductFragment;
import net.miriria.wholesalermanager.fragment.product.ProductScreens;

import org.junit.Test;

/** Product detail: pictures, class, brand, unit, styles with their prices and stock. */
public class ProductInfoTest extends ProductScreens {

    @Test
    public void theDetailShowsPicturesClassBrandAndEachStylesPricesAndStock() {
        MainActivity main = login("dealer", MainActivity.class);
        ProductFragment all = page(productTab(main), 0);
        // The list loads asynchronously, so the rows are polled for the product name before row 3
        // is tapped.
        waitForRows(all, "the list", s -> s.contains("清泉矿泉水550ml"));
        // The click goes to the row's picture view, not to the row itself, and the next line
        // expects it to start ProductInfoActivity.
        row(list(all), 3).findViewById(R.id.product_iv_id).performClick();
        ProductInfoActivity info = next(main, ProductInfoActivity.class);

        // The fields fill in only after the detail response, so the test polls for the name and
        // then takes one snapshot of all texts.
        waitUntil("the detail", () -> texts(info).contains("清泉矿泉水550ml"));
        String shown = texts(info);
        // "单瓶\n整箱24瓶" checks that both style labels appear next to each other. The price, stock
        // and barcode lines belong to the style selected first.
        for (String line : new String[]{"天然水源", "分类：矿泉水", "品牌：清泉", "单位：瓶", "单瓶\n整箱24瓶",
                "销售价：￥1.50", "成本价：￥0.80", "市场价：￥2.00", "库存数量：750.0瓶", "状态:已上架",
                "条码：6900000000011", "批发价：￥1.50~￥32.00", "零售价：￥2.00~￥42.00"}) {
            assertTrue(line + " in:\n" + shown, shown.contains(line));
        }
        // The picture arrives separately from the text, so it gets its own wait.
        waitUntil("the picture", () -> picture(info.findViewById(R.id.banner_id)) != null);

        tapText(info.getWindow().getDecorView(), "整箱24瓶");
        // The snapshot is taken again because the tap replaces the per-style texts in place.
        shown = texts(info);
        for (String line : new String[]{"销售价：￥32.00", "成本价：￥18.00", "库存数量：55.0瓶", "条码：6900000000012"}) {
            assertTrue(line + " in:\n" + shown, shown.contains(line));
        }
    }

    /** The server's picture (32 px wide, the placeholder is 48) that an image view under root shows, or null. */
    static BitmapDrawable picture(View root) {
        // find returns null when root holds no ImageView, and the whole result is then null.
        // Otherwise only a BitmapDrawable whose bitmap is exactly 32 wide is returned, so the
        // 48-wide placeholder also yields null and waitUntil keeps polling.
        ImageView image = find(root, ImageView.class);
        Drawable d = image == null ? null : image.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
                && ((BitmapDrawable) d).getBitmap().getWidth() == 32 ? (BitmapDrawable) d : null;
    }
}
