/*
 * Wraps an AlertDialog.Builder in setters that each return the same object, so the title, message
 * and buttons can be chained before show() builds and displays the dialog. Each button's
 * View.OnClickListener is wrapped in a dialog listener that passes it the tapped button's view and
 * then dismisses the dialog.
 */
package net.miriria.wholesalermanager.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Small confirm dialog: title, message and two buttons. A button runs its listener (if any) and
 * closes the dialog.
 */
public class CPDialog {

    private AlertDialog.Builder builder;

    public CPDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public CPDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CPDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CPDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, new ButtonClick(listener));
        return this;
    }

    public CPDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, new ButtonClick(listener));
        return this;
    }

    public void show() {
        builder.show();
    }

    private static class ButtonClick implements DialogInterface.OnClickListener {
        private View.OnClickListener listener;

        ButtonClick(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                // The cast holds because the builder created this dialog. which is the button
                // constant the builder assigned, so getButton returns the view that was tapped.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
            // Dismissal happens whether or not a listener was given.
            dialog.dismiss();
        }
    }
}
