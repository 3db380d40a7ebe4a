/*
 * Manages one reusable loading dialog per Activity that the user cannot cancel, and builds
 * PromptDialog instances for alert, list and single-choice prompts. The loading dialog is created
 * on the first show and reused afterwards, and a visible one is dismissed before its message
 * changes. The show and dismiss methods are synchronized on the helper, and show/start and
 * dismiss/stop are plain aliases for them. The static factories only configure and return a
 * dialog, so the caller must show it.
 */
package com.bratetor.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bratetor.R;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.device.StringUtils;
import com.bratetor.dialog.LoadingDialog;
import com.bratetor.ui.dialog.PromptDialog;

public class LoadingDialogHelper {

    private Activity activity;
    /**
     * Stays null until the first showLoading call. A dismissLoading call before that has no
     * effect, because the null dereference is caught there.
     */
    private LoadingDialog loadingDialog;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示加载窗口 - 默认显示文字
     */
    public synchronized void showDefaultLoading() {
        // Looks up the default loading text and delegates to showLoading, so the same reuse rules
        // apply.
        String message = StringResources.getString4(null, R.string.message_loading);
        showLoading(message);
    }

    /**
     * 显示加载窗口
     */
    public synchronized void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            // The back key and touches outside cannot close the dialog; only this helper's dismiss
            // calls close it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);

        } else if (loadingDialog.isShowing()) {
            // A visible dialog is closed before the new message is set and it is shown again. Any
            // exception from dismiss is ignored.
            try {
                loadingDialog.dismiss();
            } catch (Exception ex) {
            }
        }

        loadingDialog.setMessage(message);

        // show() may throw when the Activity is finishing; the exception is swallowed, so the
        // caller goes on without a dialog.
        try {
            loadingDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * 关闭加载窗口
     */
    public synchronized void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * The four alias methods get their synchronization from showDefaultLoading, showLoading and
     * dismissLoading.
     */
    public void show() {
        showDefaultLoading();
    }

    public void show(String message) {
        showLoading(message);
    }

    public void dismiss() {
        dismissLoading();
    }

    public void start() {
        showDefaultLoading();
    }

    public void stop() {
        dismissLoading();
    }

    /**
     * Builds, but does not show, a two-button prompt; texts and listeners are passed to
     * PromptDialog unchecked.
     */
    public static Dialog createAlertDialog(Context context,
                                           String title,
                                           String message,
                                           String positiveText,
                                           DialogInterface.OnClickListener positiveListener,
                                           String negativeText,
                                           DialogInterface.OnClickListener negativeListener) {

        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.setNegativeButton(negativeText, negativeListener);

        return dialog;
    }

    /**
     * Title plus an item list with one listener, and no buttons are added.
     */
    public static Dialog createListDialog(Context context,
                                          String title,
                                          String[] items,
                                          DialogInterface.OnClickListener listener) {


        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(title);
        dialog.setItems(items, listener);

        return dialog;
    }

    public static Dialog createSingleChoiceDialog(Context context,
                                                  String title,
                                                  String[] items,
                                                  int checkedItem,
                                                  DialogInterface.OnClickListener listener) {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(title);
        dialog.setSingleChoiceItems(items, checkedItem, listener);

        return dialog;
    }

    public static Dialog createSingleChoiceDialogWithButtons(Context context,
                                                             String title,
                                                             String[] items,
                                                             int checkedItem,
                                                             DialogInterface.OnClickListener listener,
                                                             String positiveText,
                                                             DialogInterface.OnClickListener positiveListener,
                                                             String negativeText,
                                                             DialogInterface.OnClickListener negativeListener) {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(title);
        dialog.setSingleChoiceItems(items, checkedItem, listener);

        // A button is added only when its text is non-empty, so passing null or "" as negativeText
        // gives a dialog with just the positive button.
        if (StringUtils.isNotEmpty(positiveText)) {
            dialog.setPositiveButton(positiveText, positiveListener);
        }

        if (StringUtils.isNotEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }

        return dialog;
    }

    public static Dialog createListDialogWithButtons(Context context,
                                                     String title,
                                                     String[] items,
                                                     DialogInterface.OnClickListener listener,
                                                     String positiveText,
                                                     DialogInterface.OnClickListener positiveListener,
                                                     String negativeText,
                                                     DialogInterface.OnClickListener negativeListener) {
        PromptDialog dialog = new PromptDialog(context);
        dialog.setTitle(title);
        dialog.setItems(items, listener);

        // Same rule as the single-choice variant: empty button text leaves that button out.
        if (StringUtils.isNotEmpty(positiveText)) {
            dialog.setPositiveButton(positiveText, positiveListener);
        }

        if (StringUtils.isNotEmpty(negativeText)) {
            dialog.setNegativeButton(negativeText, negativeListener);
        }

        return dialog;
    }
}
