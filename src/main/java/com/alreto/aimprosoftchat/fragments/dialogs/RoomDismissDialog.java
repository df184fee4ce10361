/*
 * Shows a notice that cannot be cancelled, saying that a room was dismissed, left through
 * unsubscribing, deleted or lost. When the notice closes, the code picks which room to show and
 * then closes the host activity. The dialog type string chosen in newInstance drives the icon, the
 * description text and the room check in onDismiss. On first creation the room, type and initiator
 * come from the arguments, and after recreation they come from saved state. dismissView arrives
 * only through setDismissRoom and is carried across recreation by onSaveInstanceState. The OK
 * button is the only control that closes the dialog.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.activities.BaseUserActivity;
import com.alreto.aimprosoftchat.databinding.DialogInviteDismissUserBinding;
import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.SubscribeView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import javax.inject.Inject;

public class RoomDismissDialog extends BaseDialog {
    private static final String DIALOG_TYPE_KEY = "dialogType";
    private static final String DISMISS_ROOM_KEY = "dismissRoom";
    private static final String INITIATOR_KEY = "initiator";

    @Inject ResourceUtils resourceUtils;
    @Inject ChatroomsRepository chatroomsRepository;

    private DialogInviteDismissUserBinding binding;

    private String dialogType;
    private DismissView dismissView;
    private RoomView updatedRoom;
    /**
     * Set only through setSubscribeView and not written to saved state, so after recreation it is
     * null and the unsubscribe check in ifUserInCurrentRoom yields false.
     */
    private SubscribeView subscribeView;
    private String initiatorUsername;

    public static RoomDismissDialog newInstance(final String dialogType, final RoomView dismissedRoom, final String initiatorUsername) {
        final RoomDismissDialog roomDismissDialog = new RoomDismissDialog();
        final Bundle arguments = new Bundle();
        arguments.putString(DIALOG_TYPE_KEY, dialogType);
        arguments.putParcelable(DISMISS_ROOM_KEY, dismissedRoom);
        arguments.putString(INITIATOR_KEY, initiatorUsername);
        roomDismissDialog.setArguments(arguments);
        return roomDismissDialog;
    }

    public void setDismissRoom(final DismissView dismissView) {
        this.dismissView = dismissView;
    }

    public void setSubscribeView(SubscribeView subscribeView) {
        this.subscribeView = subscribeView;
    }

    @Override
    public AlertDialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        binding = DialogInviteDismissUserBinding.inflate(LayoutInflater.from(getContext()));

        // Saved state wins over the arguments. dismissView is read only here because newInstance
        // never puts it in the arguments. The literal "dismiss" key must match the one used in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            dialogType = savedInstanceState.getString(DIALOG_TYPE_KEY);
            updatedRoom = savedInstanceState.getParcelable(DISMISS_ROOM_KEY);
            initiatorUsername = savedInstanceState.getString(INITIATOR_KEY);
            dismissView = savedInstanceState.getParcelable("dismiss");
        } else if (getArguments() != null) {
            dialogType = getArguments().getString(DIALOG_TYPE_KEY);
            updatedRoom = getArguments().getParcelable(DISMISS_ROOM_KEY);
            initiatorUsername = getArguments().getString(INITIATOR_KEY);
        }

        builder.setView(binding.getRoot());

        // Back presses and outside taps no longer close the dialog, so onDismiss runs only through
        // the OK button or an explicit dismiss call.
        setCancelable(false);

        setDialogIcon();

        setDialogDescription();

        binding.okButton.setOnClickListener(view -> onButtonOkClicked());

        return builder.create();
    }

    /**
     * "dismiss type" returns early because it sets text with a highlighted initiator rather than
     * plain text. "access lost" ignores the room name. An unknown type leaves the description
     * empty.
     */
    private void setDialogDescription() {
        String firstParam = getDismissedRoomNameParameter();
        SpannableString spannable = new SpannableString("");
        switch (dialogType) {
            case "dismiss type":
                String secondParam = "@" + initiatorUsername;
                spannable = getSpannedInitiatorName(resourceUtils.getString(R.string.dismiss_room_description, firstParam, secondParam), secondParam);
                binding.descriptionText.setText(spannable);
                return;

            case "unsubscribe type":
                spannable = new SpannableString(resourceUtils.getString(R.string.unsubscribe_room_description, firstParam));
                break;

            case "access lost":
                spannable = new SpannableString(getString(R.string.room_access_lost));
                break;

            case "delete type":
                spannable = new SpannableString(resourceUtils.getString(R.string.delete_room_description, firstParam));
                break;

            default:
                break;
        }
        binding.descriptionText.setText(spannable);
    }

    private void setDialogIcon() {
        Drawable iconDrawable = resourceUtils.getDrawableFromResource(R.drawable.icon_info_dialog_robot);

        // The robot icon is the default; only "delete type" switches to the trash icon.
        if (dialogType.equals("delete type")) {
            iconDrawable = resourceUtils.getDrawableFromResource(R.drawable.icon_info_dialog_trash);
        }
        binding.iconContainer.setImageDrawable(iconDrawable);
    }

    public void onButtonOkClicked() {
        dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Without an attached activity there is nothing to navigate or close.
        if (getLifecycleActivity() == null) {
            return;
        }

        // The default room is shown when the user was inside the affected room, or when the type
        // is "delete type" or "access lost". Otherwise the current room is shown again. Both paths
        // then close the host, which must be a BaseUserActivity for the cast to succeed.
        if (ifUserInCurrentRoom() || isRemoveOrAccessLostDialogType(dialogType)) {
            chatroomsRepository.showRoom(chatroomsRepository.getDefaultRoom());
            ((BaseUserActivity) getLifecycleActivity()).dismissActivity();
        } else if (!ifUserInCurrentRoom()) {
            chatroomsRepository.showRoom(chatroomsRepository.getCurrentRoom());
            ((BaseUserActivity) getLifecycleActivity()).dismissActivity();
        }
    }

    private boolean isRemoveOrAccessLostDialogType(final String dialogType) {
        return TextUtils.equals(dialogType, "delete type") || TextUtils.equals(dialogType, "access lost");
    }

    /**
     * Example: with "dismiss type", current room id 7, dismissView room id 7 and a non-public
     * current room, this returns true. If the same room is public, it returns false. With no
     * current room it returns false for every type.
     */
    private boolean ifUserInCurrentRoom() {
        final RoomView currentRoom = chatroomsRepository.getCurrentRoom();
        if (currentRoom == null) {
            return false;
        }
        switch (dialogType) {
            case "delete type":
                return currentRoom.getId() == updatedRoom.getId();
            case "dismiss type":
                return currentRoom.getId() == dismissView.getRoomId() && !currentRoom.isPublic();
            case "unsubscribe type":
                return subscribeView != null && currentRoom.getId() == subscribeView.getRoomId() && !currentRoom.isPublic();
            default:
                return false;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dismiss", dismissView);
        outState.putString(DIALOG_TYPE_KEY, dialogType);
        outState.putParcelable(DISMISS_ROOM_KEY, updatedRoom);
        outState.putString(INITIATOR_KEY, initiatorUsername);
    }

    /**
     * Example: a private room named "general" yields "private room #general"; any room that is not
     * private is labeled public.
     */
    public String getDismissedRoomNameParameter() {
        final String roomName = "#" + updatedRoom.getName();
        if (updatedRoom.isPrivate()) {
            return "private room " + roomName;
        }
        return "public room " + roomName;
    }

    public SpannableString getSpannedInitiatorName(final String fullText, final String initiator) {
        //Set SpannableString
        final SpannableString spannableString = new SpannableString(fullText);
        final int startIndex = fullText.indexOf(initiator);
        final int endIndex = startIndex + initiator.length();
        spannableString.setSpan(new ForegroundColorSpan(resourceUtils.getColorResource(R.color.colorBlueLink)), startIndex, endIndex, 0);
        return spannableString;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
