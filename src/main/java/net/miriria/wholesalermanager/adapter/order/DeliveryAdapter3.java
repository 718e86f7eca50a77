package net.miriria.wholesalermanager.adapter.order;

import android.app.Activity;

import java.util.List;

/**
 * Expense types in a bottom popup, one string per row: the rows of DeliveryAdapter1.
 */
public class DeliveryAdapter3 extends DeliveryAdapter1 {

    public DeliveryAdapter3(Activity activity, List<String> list) {
        super(activity, list);
    }
}
