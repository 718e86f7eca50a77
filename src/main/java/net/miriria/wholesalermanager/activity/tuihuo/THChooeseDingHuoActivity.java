package net.miriria.wholesalermanager.activity.tuihuo;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Map;

import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;
import net.miriria.wholesalermanager.dialog.order.ChooeseDingHuoDialog;

/**
 * Customer (订货商) picker of the return screens. It shows ChooeseDingHuoDialog, which loads and
 * lists the customers; the one tapped goes into the map of the return screens (company name to
 * Integer id), which they read when they resume. Closing the dialog closes the screen.
 */
public class THChooeseDingHuoActivity extends BaseWithBackActivity {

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
                // Both return screens start this picker without telling which one did; each
                // empties its own map when it resumes.
                TuiHuoActivity.map.clear();
                TuiHuoActivity.map.put(data.get("name"), data.get("id"));
                TuiHuoEditActivity.map.clear();
                TuiHuoEditActivity.map.put(data.get("name"), data.get("id"));
            }
        });
        dingHuoDialog.show();
    }
}
