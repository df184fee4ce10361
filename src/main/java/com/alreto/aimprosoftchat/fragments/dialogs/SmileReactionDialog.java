/*
 * Shows a grid of smiles sized to the screen and reports the chosen smile as a reaction to one
 * message. The dialog is as wide as the screen minus DIALOG_MARGIN pixels and half the screen
 * height. Its column count is that width divided by the smile size. The message id travels through
 * the arguments and the saved state. A click calls the host activity's OnClickReactionCallback and
 * then dismisses the dialog. The host must implement that interface, and the callback reference is
 * dropped again on dismiss.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.utils.ErrorMessageHelper;
import com.alreto.aimprosoftchat.utils.ToastUtils;
import com.alreto.aimprosoftchat.views.SmileView;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SmileReactionDialog extends BaseDialog {
    protected SmileView smileView;
    @Inject
    ImageProvider imageProvider;
    @Inject
    ToastUtils toastUtils;
    @Inject
    ErrorMessageHelper errorMessageHelper;

    /**
     * Id of the message being reacted to. It is read from saved state first and from the arguments
     * otherwise.
     */
    private long historyId;
    private CompositeDisposable subscriptions;
    private OnClickReactionCallback onClickReactionCallback;

    /**
     * Bundle key under which historyId is stored, in both the arguments and the saved state.
     */
    private static final String LOG_TAG_MESSAGE = "message";
    /**
     * Pixels taken off the screen width.
     */
    private static final int DIALOG_MARGIN = 10;

    public static SmileReactionDialog newInstance(long historyId) {
        SmileReactionDialog dialog = new SmileReactionDialog();

        Bundle args = new Bundle();
        args.putLong(LOG_TAG_MESSAGE, historyId);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // OnClickReactionCallback. The Activity overload below does the same, so whichever
        // overload runs, the callback gets set.
        onClickReactionCallback = (OnClickReactionCallback) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onClickReactionCallback = (OnClickReactionCallback) activity;
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getLifecycleActivity());
        subscriptions = new CompositeDisposable();

        if (savedInstanceState != null) {
            historyId = savedInstanceState.getLong(LOG_TAG_MESSAGE);
        } else {
            historyId = getArguments().getLong(LOG_TAG_MESSAGE);
        }

        View customView = getLifecycleActivity().getLayoutInflater().inflate(R.layout.smile_popup, null, false);

        smileView = customView.findViewById(R.id.smile_view);

        int newWidth = getNewWidth();
        int newHeight = getNewHeight();

        // Columns are whole smiles that fit the width. For example, a 1080 px screen gives
        // newWidth 1070, and with a 100 px smile size this yields 10 columns, since 10.7 is
        // truncated.
        int colNum = (int) (newWidth / getLifecycleActivity().getResources()
                .getDimension(R.dimen.keyboard_smile_size));
        smileView.setColNum(colNum);


        dialogBuilder.setView(customView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setLayout(newWidth, newHeight);

        // The click stream is only subscribed while a context is attached. Errors from it go to
        // ErrorReportingTool.
        if (getContext() != null) {
            smileView.getSmileClickObservable()
                    .doOnNext(smileResource -> {
                        // Only positive ids are reported, so an id of 0 from missing arguments
                        // sends nothing. The dialog is dismissed in either case.
                        if (historyId > 0) {
                            onClickReactionCallback.onClickReaction(historyId, smileResource.getReactionUnicode());
                        }
                        dialog.dismiss();
                    })
                    .subscribe(smileResource -> {
                    }, ErrorReportingTool::report);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the callback means the dialog no longer references the activity after it is
        // dismissed.
        onClickReactionCallback = null;
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the size from the current screen on every resume, so a change in screen
        // dimensions is picked up.
        getDialog().getWindow().setLayout(getNewWidth(), getNewHeight());
    }


    /**
     * smileView exists only after onCreateDialog, so calling this earlier throws
     * NullPointerException.
     */
    public void setNumColumns(int numColumns) {
        smileView.setColNum(numColumns);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(LOG_TAG_MESSAGE, historyId);
    }

    public int getNewWidth() {
        return imageProvider.getScreenDimen(getLifecycleActivity()).x - DIALOG_MARGIN ;
    }

    /**
     * Integer division, so an odd screen height rounds down; for example, 1921 px gives 960.
     */
    public int getNewHeight() {
        return imageProvider.getScreenDimen(getLifecycleActivity()).y / 2;
    }

    /**
     * Implemented by the host activity. messageId is the dialog's historyId, and asciiCode is the
     * reaction unicode of the smile that was clicked.
     */
    public interface OnClickReactionCallback {
        void onClickReaction(long messageId, String asciiCode);
    }
}
