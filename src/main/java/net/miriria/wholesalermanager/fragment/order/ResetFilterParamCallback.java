/*
 * Listener notified after an order tab tap to reset filter parameters.
 */
package net.miriria.wholesalermanager.fragment.order;

public interface ResetFilterParamCallback {
    void onResetFilterParam();
}
