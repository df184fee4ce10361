/*
 * Turns a DialogModel into an AlertDialog and shows it at once. A null title or message and an
 * icon of 0 are skipped. Each button that has text gets a click handler that runs the model's
 * Action and logs, without rethrowing, any exception it throws. The handler then dismisses the
 * dialog if the model asks for it.
 */
package com.alreto.aimprosoftchat.utils.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import io.reactivex.functions.Action;

public class DialogUtils {

    private static final String TAG = DialogUtils.class.getSimpleName();

    /**
     * The returned dialog is already showing; callers can keep it to dismiss it later.
     */
    public static AlertDialog showAlertDialog(final Context context, final DialogModel dialogModel) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(dialogModel.isCancelable());

        final String title = dialogModel.getTitle();
        if (title != null) {
            alertDialogBuilder.setTitle(title);
        }
        if (dialogModel.getIcon() != 0) {
            alertDialogBuilder.setIcon(dialogModel.getIcon());
        }
        final String message = dialogModel.getMessage();
        if (message != null) {
            alertDialogBuilder.setMessage(message);
        }
        final String negativeButtonText = dialogModel.getNegativeButtonText();
        if (negativeButtonText != null) {
            alertDialogBuilder.setNegativeButton(negativeButtonText, (dialog, which) -> {
                final Action onNegativeButtonClickedAction = dialogModel.getOnNegativeButtonClickedAction();
                if (onNegativeButtonClickedAction != null) {
                    // Action.run declares Exception, so the call has to be caught; logging it
                    // keeps a failing action from escaping the click handler.
                    try {
                        onNegativeButtonClickedAction.run();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while executing a negative action", e);
                    }
                }
                if (dialogModel.isDismissOnNegativeButtonClick()) {
                    dialog.dismiss();
                }
            });
        }
        // Works like the negative button, with the positive text, action and dismiss flag.
        if (dialogModel.getPositiveButtonText() != null) {
            alertDialogBuilder.setPositiveButton(dialogModel.getPositiveButtonText(), (dialog, which) -> {
                final Action onPositiveButtonClickedAction = dialogModel.getOnPositiveButtonClickedAction();
                if (onPositiveButtonClickedAction != null) {
                    try {
                        onPositiveButtonClickedAction.run();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while executing a positive action", e);
                    }
                }
                if (dialogModel.isDismissOnPositiveButtonClick()) {
                    dialog.dismiss();
                }
            });
        }
        return alertDialogBuilder.show();
    }

}
