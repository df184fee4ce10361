/*
 * Dialog for editing the text of a chat message. newInstance stores the MessageEntity in the
 * arguments. onCreateDialog injects dependencies through the host activity and builds an
 * AlertDialog holding a single EditText, filled from saved state or else from the message. On the
 * positive button, onClick sends the new text with the message id and the current room's id
 * through an EditMessageExecutor, but only if the text differs from the original and is not blank.
 * onSaveInstanceState keeps the message and the text being typed, so an edit in progress survives
 * recreation.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.EditedMessage;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.usecases.EditMessageExecutor;
import com.alreto.aimprosoftchat.utils.StringUtils;
import com.alreto.aimprosoftchat.utils.ToastUtils;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class EditMessageDialog extends DialogFragment implements DialogInterface.OnClickListener {

    @Inject
    NetworkProvider mNetworkProvider;
    @Inject
    ChatroomsRepository mRooms;
    @Inject
    AimChatApplication aimChatApplication;
    @Inject
    ToastUtils toastUtils;

    private MessageEntity historyObj;
    private EditText mInput;

    public static EditMessageDialog newInstance(MessageEntity history) {
        EditMessageDialog dialog = new EditMessageDialog();
        Bundle args = new Bundle();
        args.putParcelable("message", history);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must happen before any button is clicked, because onClick reads mRooms,
        // aimChatApplication and toastUtils. It relies on the host being a
        // DaggerAppCompatActivity.
        if (getLifecycleActivity() != null) {
            ((DaggerAppCompatActivity) getLifecycleActivity()).supportFragmentInjector().inject(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(getString(R.string.dialog_edit_title));
        mInput = new EditText(getLifecycleActivity());
        // Saved state takes priority over the arguments. After rotation the box therefore shows
        // what the user had typed, not the original message text.
        if (savedInstanceState != null) {
            historyObj = savedInstanceState.getParcelable("message");
            mInput.setText(savedInstanceState.getString("edited"));
        } else if (getArguments() != null) {
            historyObj = getArguments().getParcelable("message");
            if (historyObj != null) {
                mInput.setText(historyObj.getMessage());
            }
        }
        // -1 is MATCH_PARENT for both width and height.
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(-1, -1);
        mInput.setLayoutParams(lparams);
        builder.setView(mInput);
        mInput.requestFocus();
        builder.setIcon(R.drawable.ic_menu_pencil);
        builder.setNegativeButton(R.string.cancel_button_text, this);
        builder.setPositiveButton(R.string.dialog_edit_save, this);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                final String edited = mInput.getText()
                        .toString();
                if (TextUtils.equals(historyObj.getMessage(), edited)) {
                    // Nothing to do - message wasn't changed
                    dismiss();
                } else if (!StringUtils.isEmpty(edited) && !edited.matches("(\\s|\\n)*?")) {
                    // This branch is reached only for text that is non-empty and not all
                    // whitespace. matches() needs the whole string to fit the pattern, so "  \n"
                    // matches and gets the toast, while " hi " does not match and is sent. If no
                    // room is current, nothing is sent and no message is shown.
                    if (mRooms.getCurrentRoom() != null) {
                        // The edit pairs the new text with the original message's id. The room id
                        // comes from whichever room is current when the button is pressed.
                        final EditedMessage editedMessage = new EditedMessage(edited, historyObj.getId());

                        EditMessageExecutor editMessageExecutor = new EditMessageExecutor(aimChatApplication);
                        editMessageExecutor.setRoomId(mRooms.getCurrentRoom()
                                .getId());
                        editMessageExecutor.setMessage(editedMessage);
                        editMessageExecutor.execute();
                    }
                } else {
                    toastUtils.showShortToast(getString(R.string.incorrect_message));
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("message", historyObj);
        outState.putString("edited", mInput.getText()
                .toString());
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
