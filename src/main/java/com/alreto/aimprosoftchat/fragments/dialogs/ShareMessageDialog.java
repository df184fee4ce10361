/*
 * Builds the forward dialog for a chat message. The dialog shows a citation preview of the
 * original message under a header with the sender and the time, plus fields for a room name and a
 * comment. The message and sender arrive as Parcelable arguments through newInstance. On
 * recreation they are read back, together with the typed text, from the bundle that
 * onSaveInstanceState writes. The injected repositories are filled inside onCreateDialog, so they
 * are usable only after that call. The positive button is rerouted to onPositiveButtonClick once
 * the dialog is shown.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.FormatUtils;
import com.alreto.aimprosoftchat.views.CitationView;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class ShareMessageDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * These two keys are used both in the arguments bundle and in the saved state bundle. The
     * "roomName" and "comment" keys appear only in saved state.
     */
    private static final String EXTRA_SHARED_MESSAGE = "com.alreto.aimprosoftchat.extra.SHARED_MESSAGE";
    private static final String EXTRA_SENDER = "sender";


    private EditText mRoom;
    private CitationView mCitation;
    private EditText mMessage;

    private MessageEntity historyObj;
    private UserEntity sender;
    /**
     * Filled by ShareMessageDialog_MembersInjector. mRooms and chatroomsRepository are both taken
     * from the same ChatroomsRepository provider.
     */
    @Inject NetworkProvider mNetworkProvider;
    @Inject ChatroomsRepository mRooms;
    @Inject ChatroomsRepository chatroomsRepository;
    @Inject AimChatApplication aimChatApplication;
    @Inject MessagesRepository messagesRepository;

    /**
     * Putting both values in the arguments lets them survive when the framework recreates the
     * fragment through its no-argument constructor.
     */
    public static ShareMessageDialog newInstance(MessageEntity messageEntity, UserEntity sender) {
        ShareMessageDialog f = new ShareMessageDialog();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_SHARED_MESSAGE, messageEntity);
        args.putParcelable(EXTRA_SENDER, sender);
        f.setArguments(args);

        return f;
    }

    /**
     * Injects this fragment through the host's support fragment injector before anything else, so
     * the host activity must be a DaggerAppCompatActivity or the cast throws ClassCastException.
     */
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        ((DaggerAppCompatActivity) getLifecycleActivity()).supportFragmentInjector().inject(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        builder.setTitle(getContext().getString(R.string.forward));

        LinearLayout customView = (LinearLayout) getLifecycleActivity().getLayoutInflater().inflate(R.layout.frag_share_msg_dialog, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCitation = customView.findViewById(R.id.citation);
        mMessage = customView.findViewById(R.id.msg_text);
        mMessage.requestFocus();
        mRoom = customView.findViewById(R.id.room_name);

        // Saved state takes priority over the arguments, because it also carries the room name and
        // comment the user had typed before recreation.
        if (savedInstanceState != null) {
            historyObj = savedInstanceState.getParcelable(EXTRA_SHARED_MESSAGE);
            mRoom.setText(savedInstanceState.getString("roomName"));
            mMessage.setText(savedInstanceState.getString("comment"));
            sender = savedInstanceState.getParcelable(EXTRA_SENDER);
        } else if (getArguments() != null) {
            historyObj = getArguments().getParcelable(EXTRA_SHARED_MESSAGE);
            sender = getArguments().getParcelable(EXTRA_SENDER);
        }

        // With no sender the header is only the unknown-user string. Otherwise it is the username,
        // a space, and the message creation time formatted with FormatUtils TIME.
        String headerText = sender == null ? getContext().getString(R.string.unknown_user) : sender.getUsername() + ' ' +
                FormatUtils.getFormattedDate(historyObj.getCreated(), FormatUtils.DateFormat.TIME);

        if (sender != null) {
            mCitation.setImage(sender);
        }

        // getDimension returns pixels as a float, and the cast truncates the fraction.
        int headerHeightInPx = (int) getLifecycleActivity().getResources().getDimension(R.dimen.msg_stamp_text_height);
        mCitation.setHeader(headerText, headerHeightInPx);
        mCitation.setDescription(historyObj.getMessage());
        mCitation.setVisibility(View.VISIBLE);

        // A message with empty text and any non-null type is shown as a file: the file name with
        // every dot turned into a space (for example, "report.pdf" becomes "report pdf"), preceded
        // by a package icon.
        if (TextUtils.isEmpty(historyObj.getMessage()) && (historyObj.getType() != null || TextUtils.equals(historyObj.getType(), "FILE"))) {
            mCitation.getDescription()
                    .setText(historyObj.getFileName()
                            .replace('.', ' '));
            Drawable attachSmile = ResourcesCompat.getDrawable(getLifecycleActivity().getResources(), R.drawable.ic_menu_package, null);
            int size = getLifecycleActivity().getResources().getDimensionPixelSize(R.dimen.msg_smile_size);
            // setCompoundDrawables draws using the drawable's own bounds, so a square of
            // msg_smile_size pixels is set here. A null drawable is passed through as no icon.
            if (attachSmile != null)
                attachSmile.setBounds(0, 0, size, size);
            mCitation.getDescription()
                    .setCompoundDrawables(attachSmile, null, null, null);
        }


        builder.setView(customView);
        builder.setIcon(R.drawable.ic_menu_share);
        builder.setNegativeButton(R.string.cancel_button_text, (dialog, which) -> dismiss());
        builder.setPositiveButton(R.string.dialog_share, (dialog, which) -> {
        });
        final AlertDialog dialog = builder.create();

        // Replace the default positive handler so the dialog is not closed automatically
        dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(getOnPositiveClick()));

        return dialog;
    }

    /**
     * Adapts onPositiveButtonClick to a View listener for the Button itself. With this listener,
     * any closing of the dialog must be done by that method.
     */
    private android.view.View.OnClickListener getOnPositiveClick() {
        return view -> {
            onPositiveButtonClick();
        };
    }

    /**
     * Routes BUTTON_POSITIVE to onPositiveButtonClick and BUTTON_NEGATIVE to dismiss. Any other
     * button value is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                onPositiveButtonClick();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dismiss();
                break;
        }
    }

    private void onPositiveButtonClick() {
    }


    /**
     * Stores the message, the sender and the current text of both edit fields under the same keys
     * that onCreateDialog reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_SHARED_MESSAGE, historyObj);
        outState.putString("comment", mMessage.getText()
                .toString());
        outState.putString("roomName", mRoom.getText()
                .toString());
        outState.putParcelable(EXTRA_SENDER, sender);
    }

    /**
     * Every activity lookup in this class goes through this method, and it is protected so a
     * subclass can supply another activity. getActivity returns null while the fragment is
     * detached.
     */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
