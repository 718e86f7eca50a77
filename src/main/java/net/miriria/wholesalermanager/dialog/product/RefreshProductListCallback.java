/*
 * Single-method callback that ProductUpDownDialog invokes after a successful save.
 */
package net.miriria.wholesalermanager.dialog.product;

/**
 * 刷新产品列表页面的接口
 */

public interface RefreshProductListCallback {
    void onRefreshProductList();
}
