package net.miriria.wholesalermanager.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import net.miriria.wholesalermanager.activity.product.NewProudect;
import net.miriria.wholesalermanager.dialog.product.ProductBianjiPinpaiDialog;
import net.miriria.wholesalermanager.view.ContactSortModel;
import net.miriria.wholesalermanager.base.baseactivity.BaseWithBackActivity;

/**
 * Brand picker of the new product screen. It shows ProductBianjiPinpaiDialog for the class chosen
 * there (NewProudect.mClassId); the brand tapped goes into NewProudect.map1 (name to id), which
 * NewProudect reads when it resumes. Closing the dialog closes the screen.
 */
public class ChooesePinPaiActivity extends BaseWithBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductBianjiPinpaiDialog pinpaiDialog = new ProductBianjiPinpaiDialog(this, getHeader(), NewProudect.mClassId) {
            {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
            }
        };
        pinpaiDialog.setOnPushPinPai(new ProductBianjiPinpaiDialog.PushPinPai() {
            @Override
            public void onPushPinPai(ContactSortModel contact) {
                NewProudect.map1.clear();
                NewProudect.map1.put(contact.getName(), contact.getId());
            }
        });
        pinpaiDialog.show();
    }
}
