package net.miriria.wholesalermanager.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

public class UrlFilter {

    private final static String TAG = "UrlFilter";

    public static void filter(Activity activity, String url) {
        // Lowercasing makes every check below case-insensitive. A null url throws here; the empty
        // check catches only "" and "#".
        String rawUrl = url;
        url = url.toLowerCase();
        LogUtil.logD(TAG, url);
        if (TextUtils.isEmpty(url) || url.equals("#")) {
            return;
        } else if (url.equalsIgnoreCase("http://")) {

        } else if (url.contains("/product/info?spu")) {
            UrlUtil.getValueByName(url, "spu");
        } else if (url.contains("/wap/product/wapinfo?pfcloudproductid") || url.contains("/product/info?pfcloudproductid")) {
            UrlUtil.getValueByName(url, "pfcloudproductid");
        } else if (url.contains("/product/class") || url.contains("/wap/company/index")) {

        } else if(url.contains("/wap/shop/index/")){//逛店铺
            // getId yields "" when the url does not end in digits. parseInt then throws
            // NumberFormatException, as it also does for digits beyond int range; such a link is
            // only logged.
            String shopId = RegExUtil.getId(url);
            Bundle bundle = new Bundle();
            try {
                bundle.putInt(IntentUtil.IntentKey.Id.name(), Integer.parseInt(shopId));
            } catch (NumberFormatException e) {
                LogUtil.logD(TAG, url);
                return;
            }
        } else {
            IntentUtil.startActivityUrl(activity, rawUrl);
        }
    }
}
