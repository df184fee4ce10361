/*
 * Shows a room invitation as an AlertDialog. The title is built from the invitation's room name.
 * The body lists the room description followed by the comma-separated usernames of the members.
 * Data comes in through newInstance as fragment arguments and is written back in
 * onSaveInstanceState, so onCreateDialog rebuilds from whichever bundle is present. The single
 * accept button only closes the dialog.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.InvitationView;
import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class InvitationDialog extends DialogFragment implements DialogInterface.OnClickListener {

    private static final String INVITATION_KEY = "invitation";
    private static final String ROOM_KEY = "room";
    private static final String MEMBERS_KEY = "members";

    private InvitationView mInvitation;
    private RoomView mRoom;


    private List<UserEntity> members;

    /**
     * The room is stored as a Room parcel here, while saved state stores a RoomView.
     * onCreateDialog handles both forms. members is copied into an ArrayList because
     * putParcelableArrayList requires that type.
     */
    public static InvitationDialog newInstance(final InvitationView invitation, final Room room,
                                               final List<UserEntity> members) {
        final InvitationDialog dialog = new InvitationDialog();
        final Bundle args = new Bundle();
        args.putParcelable(INVITATION_KEY, invitation);
        args.putParcelable(ROOM_KEY, room);
        args.putParcelableArrayList(MEMBERS_KEY, new ArrayList<>(members));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public AlertDialog onCreateDialog(final Bundle savedInstanceState) {
        // A saved-state bundle takes priority over the creation arguments. The arguments are used
        // only on first creation.
        Bundle state = savedInstanceState;
        if (state == null) {
            final Bundle args = getArguments();
            if (args != null) {
                state = args;
            }
        }

        if (state != null) {
            mInvitation = state.getParcelable(INVITATION_KEY);
            members = state.getParcelableArrayList(MEMBERS_KEY);
            final Parcelable room = state.getParcelable(ROOM_KEY);
            // A Room parcel is turned into a RoomView, and a saved RoomView is used as it is.
            // Any other parcel under this key leaves mRoom as it was.
            if (room instanceof Room) {
                this.mRoom = new RoomView((Room) room);
            } else if (room instanceof RoomView) {
                this.mRoom = (RoomView) room;
            }
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());
        // The title takes its room name from the invitation, while the description below comes
        // from mRoom; the two are read separately.
        builder.setTitle(getContext().getString(R.string.invitation_title) + " #" + mInvitation.getRoom().getName());

        final TextView body = new TextView(getLifecycleActivity());
        final StringBuilder text = new StringBuilder(mRoom.getDescription() == null ? "" : mRoom.getDescription());
        text.append("\n");
        text.append(getContext().getString(R.string.invitation_members_label));
        for (UserEntity entity : members) {
            text.append(entity.getUsername()).append(", ");
        }
        // Each username is followed by ", ", so the last two characters are cut when there are
        // members. For example, ann and bob give "ann, bob, ", which becomes "ann, bob". An empty
        // list keeps the text unchanged, ending with the members label.
        body.setText(members.isEmpty() ? text.toString() : text.substring(0, text.length() - 2));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        int margin = getLifecycleActivity().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        params.setMargins(margin, margin, margin, margin);
        body.setLayoutParams(params);
        body.setPadding(margin, margin, margin, margin);
        builder.setView(body);

        builder.setIcon(R.drawable.ic_menu_addmember);

        builder.setPositiveButton(R.string.invitation_accept_label, this);

        return builder.create();
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Accepting only dismisses the dialog; nothing else happens on this button here.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(INVITATION_KEY, mInvitation);
        // mRoom is a RoomView, so after a restore the RoomView branch in onCreateDialog is taken
        // instead of the Room conversion.
        outState.putParcelable(ROOM_KEY, mRoom);
        outState.putParcelableArrayList(MEMBERS_KEY, new ArrayList<>(members));
    }

    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
