package net.miriria.wholesalermanager.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Map;

import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.dialog.order.ChooeseDingHuoDialog;

/**
 * Buyer (订货商) picker of the behalf order screen. It shows ChooeseDingHuoDialog, which loads
 * and lists the customers; the one tapped goes into DaiXiaDanActivity.map (company name to
 * Integer id) and uuidflag is raised, then the screen closes. Closing the dialog without a
 * choice closes the screen too.
 */
public class ChooeseDingHuoActivity extends BaseWithBackActivity {

    /**
     * Raised when a buyer was picked. DaiXiaDanActivity then resets invoice, delivery and
     * freight for the new buyer and lowers it.
     */
    public static boolean uuidflag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChooeseDingHuoDialog dingHuoDialog = new ChooeseDingHuoDialog(this) {
            {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            }
        };
        dingHuoDialog.setPushData(new ChooeseDingHuoDialog.PushData() {
            @Override
            public void push(Map<String, Object> data) {
                onPicked(data);
            }
        });
        dingHuoDialog.show();
    }

    /**
     * Takes the tapped customer (its "name" and "id") over into the screen that started this one.
     */
    protected void onPicked(Map<String, Object> data) {
        DaiXiaDanActivity.map.clear();
        DaiXiaDanActivity.map.put(data.get("name"), data.get("id"));
        uuidflag = true;
    }
}
