/*
 * Shows a long-press action menu for one chat message as a full-width dialog fragment. newInstance
 * packs the message, its room, the labels of the rows to show and the pending, file and url flags
 * into the arguments. onCreateView reads them back and makes the matching rows visible.
 * onViewCreated then wires every row to one LongTapDialogCallback method followed by dismiss().
 * The callback lives only in a field set through setCallback, and it hears onDismissLongTapDialog
 * when the fragment detaches.
 */
package com.alreto.aimprosoftchat.views;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.LongTapPopupDialogBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

public class LongTapPopupDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    public static final String SELECTED_MESSAGE = "selected_message";
    public static final String SELECTED_MESSAGE_ROOM = "selected_message_room";
    public static final String VISIBLE_ITEMS = "visible_items";
    public static final String PENDING = "pending";
    public static final String HAS_FILE = "has_file";
    public static final String URL_CONST = "url";
    /**
     * These hold their defaults (null or false) until onCreateView copies the arguments into them.
     */
    String[] visibleItems;
    boolean isPending;
    boolean hasFile;
    String url;
    /**
     * Kept only in this field and not in the arguments, so a fragment the system recreates from
     * saved state has no callback until setCallback is called again; every row click dereferences
     * it.
     */
    private LongTapDialogCallback longTapDialogCallback;
    private LongTapPopupDialogBinding binding;
    private MessageEntity selectedMessage;
    private RoomView selectedMessageRoom;

    /**
     * Puts every input into the arguments bundle so it survives recreation; the message and room
     * go in as Parcelables. visibleItems carries display labels that are later compared with the
     * menu string resources, and pending switches the menu to the pending-message rows.
     */
    public static LongTapPopupDialog newInstance(final MessageEntity selectedMessage,
                                                 final RoomView selectedMessageRoom,
                                                 String[] visibleItems,
                                                 boolean pending,
                                                 String url,
                                                 boolean hasFile) {
        LongTapPopupDialog dialogFragment = new LongTapPopupDialog();

        Bundle args = new Bundle();
        args.putStringArray(VISIBLE_ITEMS, visibleItems);
        args.putBoolean(PENDING, pending);
        args.putBoolean(HAS_FILE, hasFile);
        args.putString(URL_CONST, url);
        args.putParcelable(SELECTED_MESSAGE, selectedMessage);
        args.putParcelable(SELECTED_MESSAGE_ROOM, selectedMessageRoom);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The title feature is requested right after the base dialog is built, because window
        // features must be requested before the fragment gives the dialog its content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onResume() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();

                // Stretches the dialog to the full window width while its height follows the menu
                // content; this is applied on every resume, before super.onResume.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                getDialog().getWindow().setAttributes(params);
            }
        }
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Detaching happens however the dialog closed, so the host is told here once; clearing the
        // field afterwards drops the reference to the host.
        if (longTapDialogCallback != null) {
            longTapDialogCallback.onDismissLongTapDialog();
        }
        longTapDialogCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        binding = LongTapPopupDialogBinding.inflate(inflater, container, false);
        ScrollView view = binding.getRoot();
        // Without arguments the fields keep their defaults.
        if (getArguments() != null) {
            visibleItems = getArguments().getStringArray(VISIBLE_ITEMS);
            isPending = getArguments().getBoolean(PENDING);
            hasFile = getArguments().getBoolean(HAS_FILE);
            url = getArguments().getString(URL_CONST);
            selectedMessage = getArguments().getParcelable(SELECTED_MESSAGE);
            selectedMessageRoom = getArguments().getParcelable(SELECTED_MESSAGE_ROOM);
        }

        // Must run after binding exists and after the fields above are set, since which rows
        // appear depends on isPending.
        setItemsClickListenersAndVisibility(visibleItems);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached to all rows, whether or not they were made visible.
        setupOnClickListeners();
    }

    private void setItemsClickListenersAndVisibility(String[] visibleItems) {

        // Labels are compared with strings from the dialog's context, so they must match the
        // current locale; with no dialog, no row is made visible. Each label is checked on its
        // own, order does not matter, and labels that match no row are ignored. For example, with
        // isPending true an edit label shows nothing, because only the resend and delete labels
        // are checked.
        if (getDialog() != null) {
            Resources res = getDialog().getContext().getResources();

            for (String visibleItem : visibleItems) {
                if (isPending) {
                    configureClickListenersForPendingMessage(visibleItem, res);
                } else {
                    configureClickListenersForMessage(visibleItem, res);
                }
            }
        }
    }

    /**
     * Only makes the row visible; clicks are handled in setupOnClickListeners. It never hides a
     * row, so rows not named in the list keep the visibility the layout gives them.
     */
    public void setOnClickAndVisible(TextView step) {
        step.setVisibility(View.VISIBLE);
    }

    private void setupOnClickListeners() {
        // Each handler passes the message to its callback method and then dismisses, so the dialog
        // closes after any choice; the callback must be set before a row is tapped.
        binding.content.editView.setOnClickListener(view -> {
            longTapDialogCallback.onEditMessage(selectedMessage);
            dismiss();
        });
        // Pin and unpin share this row, and onPinMessage is called either way, so the callback
        // gets no hint of which label was shown.
        binding.content.pinView.setOnClickListener(view -> {
            longTapDialogCallback.onPinMessage(selectedMessage);
            dismiss();
        });
        // Star and unstar share this row in the same way, and both call onStarMessage.
        binding.content.starView.setOnClickListener(view -> {
            longTapDialogCallback.onStarMessage(selectedMessage);
            dismiss();
        });
        binding.content.markView.setOnClickListener(view -> {
            longTapDialogCallback.onMarkMessageUnread(selectedMessage);
            dismiss();
        });
        binding.content.copyView.setOnClickListener(view -> {
            longTapDialogCallback.onCopyToClipboard(selectedMessage);
            dismiss();
        });
        binding.content.reactionView.setOnClickListener(view -> {
            longTapDialogCallback.onAddReaction(selectedMessage);
            dismiss();
        });
        binding.content.shareView.setOnClickListener(view -> {
            longTapDialogCallback.onShareMessage(selectedMessage);
            dismiss();
        });
        // A local file wins over a link: with hasFile true the message is passed, otherwise the
        // stored url is, and with neither the dialog just closes.
        binding.content.downloadView.setOnClickListener(view -> {
            if (hasFile) {
                longTapDialogCallback.onFileSent(selectedMessage);
            } else if (url != null) {
                longTapDialogCallback.onFileByLinkSent(url);
            }
            dismiss();
        });
        binding.content.resendPendingView.setOnClickListener(view -> {
            // Resend is forwarded only for a pending message; in either case the dialog closes.
            if (isPending) {
                longTapDialogCallback.onResendPendingMessage(selectedMessage);
            }
            dismiss();
        });
        // Both delete rows call the same method and pass isPending along with the message and
        // room.
        binding.content.deletePendingView.setOnClickListener(view -> {
            longTapDialogCallback.onDeleteMessage(selectedMessage, selectedMessageRoom, isPending);
            dismiss();
        });
        binding.content.deleteView.setOnClickListener(view -> {
            longTapDialogCallback.onDeleteMessage(selectedMessage, selectedMessageRoom, isPending);
            dismiss();
        });
    }

    public void setCallback(LongTapDialogCallback callback) {
        this.longTapDialogCallback = callback;
    }

    private void configureClickListenersForPendingMessage(String visibleItem, Resources res) {
        // In pending mode only these two rows can appear; any other label is ignored.
        if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_pending_resend))) {
            setOnClickAndVisible(binding.content.resendPendingView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_pending_delete))) {
            setOnClickAndVisible(binding.content.deletePendingView);
        }
    }

    private void configureClickListenersForMessage(String visibleItem, Resources res) {

        // Labels are tried in this order and the first match wins; a label equal to none of these
        // strings changes nothing.
        if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_edit))) {
            setOnClickAndVisible(binding.content.editView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_pin))) {
            setOnClickAndVisible(binding.content.pinView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_unpin))) {
            // Unpin reuses the pin row and only swaps its text.
            setOnClickAndVisible(binding.content.pinView);
            binding.content.pinView.setText(R.string.long_tap_menu_unpin);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_star))) {
            setOnClickAndVisible(binding.content.starView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_unstar))) {
            setOnClickAndVisible(binding.content.starView);
            binding.content.starView.setText(R.string.long_tap_menu_unstar);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_mark_menu_unread))) {
            setOnClickAndVisible(binding.content.markView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_copy_menu_text))) {
            setOnClickAndVisible(binding.content.copyView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_add_menu_reaction))) {
            setOnClickAndVisible(binding.content.reactionView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_delete))) {
            setOnClickAndVisible(binding.content.deleteView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_forward))) {
            setOnClickAndVisible(binding.content.shareView);
        } else if (TextUtils.equals(visibleItem, res.getString(R.string.long_tap_menu_download))) {
            setOnClickAndVisible(binding.content.downloadView);
        }

    }

    @Override
    public void onDestroyView() {
        // The binding's views belong to the hierarchy being destroyed; dropping the reference lets
        // them be collected, and binding stays null until onCreateView runs again.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Implemented by the host to act on the chosen row; every method except onDismissLongTapDialog
     * is called from a row click that is then followed by dismiss().
     */
    public interface LongTapDialogCallback {
        void onEditMessage(final MessageEntity selectedMessage);

        void onResendPendingMessage(final MessageEntity selectedMessage);

        void onDeleteMessage(final MessageEntity selectedMessage, final RoomView selectedMessageRoom, final boolean pending);

        void onFileByLinkSent(final String url);

        void onFileSent(final MessageEntity selectedMessage);

        void onShareMessage(final MessageEntity selectedMessage);

        void onAddReaction(final MessageEntity selectedMessage);

        void onCopyToClipboard(final MessageEntity selectedMessage);

        void onMarkMessageUnread(final MessageEntity selectedMessage);

        void onStarMessage(final MessageEntity selectedMessage);

        void onPinMessage(final MessageEntity selectedMessage);

        void onDismissLongTapDialog();
    }
}
