/*
 * Builds one-off message dialogs on top of AlertDialog.Builder, reached only through the static
 * helpers. Each helper checks the activity, builds the instance with the private constructor,
 * attaches a callback, adds buttons, calls create and then show. Only the positive button fires
 * the callback. The cancel button, where one is added, just lets AlertDialog dismiss itself.
 */
package net.miriria.wholesalermanager.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class TipsDialog implements DialogInterface.OnClickListener {

    private Activity activity;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;

    private TipsDialogCallback callback;

    private TipsDialog(Activity activity, String title, String msg) {
        // Returning early leaves builder null, and the button and create methods would then throw.
        // That is why every static helper repeats this check before building.
        if (activity == null || activity.isFinishing()) return;
        builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
    }

    /**
     * 确定
     *
     * @param text
     * @return TipsDialog
     */
    private TipsDialog setPositiveButton(String text) {
        builder.setPositiveButton(text, this);
        return this;
    }

    /**
     * 取消
     *
     * @param text
     * @return TipsDialog
     */
    private TipsDialog setNegativeButton(String text) {
        builder.setNegativeButton(text, this);
        return this;
    }

    /**
     * Has to run after the buttons are added, because the builder's settings are read when the
     * dialog is created. Until it runs, show has no dialog to display.
     */
    private TipsDialog create() {
        dialog = builder.create();
        return this;
    }

    /**
     * 会调
     *
     * @param dialogInterface
     * @param i
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is the value of DialogInterface.BUTTON_POSITIVE. The negative button reports -2, so
        // pressing it only closes the dialog and never calls back.
        if (i == -1) { //确定
            if (callback != null) {
                callback.onTipsDialogCallback();
            }
        }
    }

    private void show() {
        // The dialog is shown only after create has set it, and only if it is not already on
        // screen, so a second call does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 设置回调
     *
     * @param callback
     */
    public void setCallback(TipsDialogCallback callback) {
        // A null callback is allowed; the positive button then just closes the dialog.
        this.callback = callback;
    }

    /**
     * 消息对话框
     *
     * @param activity
     * @param title    标题
     * @param msg      消息
     */
    public static void showTipsDialogSingle(Activity activity, String title, String msg) {
        if (activity == null || activity.isFinishing()) return;
        TipsDialog tsDialog = new TipsDialog(activity, title, msg);
        tsDialog.setPositiveButton("确定");
        tsDialog.create();
        tsDialog.show();
    }
    /**
     * 消息对话框，本界面finish
     *
     * @param activity
     * @param title    标题
     * @param msg      消息
     */
    public static void showTipsDialogSingleFinish(final Activity activity, String title, String msg) {
        if (activity == null || activity.isFinishing()) return;
        TipsDialog tsDialog = new TipsDialog(activity, title, msg);
        // The callback finishes the activity only after the user confirms. Activity is final so
        // that the anonymous class can capture it.
        tsDialog.setCallback(new TipsDialogCallback() {
            @Override
            public void onTipsDialogCallback() {
                activity.finish();
            }
        });
        tsDialog.setPositiveButton("确定");
        tsDialog.create();
        tsDialog.show();
    }

    /**
     * 消息回调对话框
     *
     * @param activity
     * @param title            标题
     * @param msg              消息
     * @param tipsDialogCallback 回调接口
     */
    public static void showTipsDialogSingle(Activity activity, String title, String msg, TipsDialogCallback tipsDialogCallback) {
        if (activity == null || activity.isFinishing()) return;
        TipsDialog tsDialog = new TipsDialog(activity, title, msg);
        tsDialog.setCallback(tipsDialogCallback);
        tsDialog.setPositiveButton("确定");
        tsDialog.create();
        tsDialog.show();
    }


    /**
     * 消息对话框(带取消按钮)
     *
     * @param activity
     * @param title            标题
     * @param msg              消息
     * @param tipsDialogCallback 回调接口
     */
    public static void showTipsDialog(Activity activity, String title, String msg, TipsDialogCallback tipsDialogCallback) {
        if (activity == null || activity.isFinishing()) return;
        TipsDialog tsDialog = new TipsDialog(activity, title, msg);
        tsDialog.setCallback(tipsDialogCallback);
        tsDialog.setPositiveButton("确定");
        // The cancel button adds no behaviour of its own, because onClick ignores anything other
        // than the positive button.
        tsDialog.setNegativeButton("取消");
        tsDialog.create();
        tsDialog.show();
    }


    /**
     * 对话框回调接口
     */
    public interface TipsDialogCallback {
        /**
         * 回调接口
         */
        void onTipsDialogCallback();
    }
}
