/*
 * Confirmation dialog for deleting a room. newInstance puts the RoomView into the arguments.
 * onViewCreated reads it back to show the room's name with a public or private icon and to wire
 * the two buttons. onClick dismisses and then tells the registered listener which choice was made.
 * onResume sizes the card and offsets the window using BaseDialog's helpers. The listener lives in
 * a plain field, so a dialog the system recreates has none until setClickListenerCallback is
 * called again.
 */
package com.alreto.aimprosoftchat.fragments.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.databinding.DeleteRoomDialogBinding;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import javax.inject.Inject;

public class DeleteRoomDialog extends BaseDialog implements View.OnClickListener {
    public static final String ROOM_KEY_BUNDLE = "ROOM_KEY_BUNDLE";

    public interface OnDeleteDialogClickListener {
        void onAcceptDeleteClick();

        void onCancelDeleteClick();
    }

    @Inject
    ResourceUtils resourceUtils;
    private DeleteRoomDialogBinding binding;
    private OnDeleteDialogClickListener clickListener;

    public static DeleteRoomDialog newInstance(RoomView roomView) {
        DeleteRoomDialog deleteRoomDialog = new DeleteRoomDialog();
        Bundle bundle = new Bundle();
        // The room is kept in the arguments rather than a field, so it survives the dialog being
        // recreated.
        bundle.putParcelable(ROOM_KEY_BUNDLE, roomView);
        deleteRoomDialog.setArguments(bundle);
        return deleteRoomDialog;
    }

    public void setClickListenerCallback(OnDeleteDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DeleteRoomDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            RoomView room = getArguments().getParcelable(ROOM_KEY_BUNDLE);
            // Listeners are attached only when a room was found, so without one neither button
            // responds.
            if (room != null) {
                binding.roomName.setText(room.getName());
                binding.roomName.setCompoundDrawablesWithIntrinsicBounds(getRoomTypeIcon(room), null, null, null);
                binding.cancel.setOnClickListener(this);
                binding.accept.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.accept) {
            // In both branches the dialog is dismissed before the callback runs. With no listener
            // set, the click only closes the dialog.
            dismiss();
            if (clickListener != null) {
                clickListener.onAcceptDeleteClick();
            }
        } else if (v.getId() == R.id.cancel) {
            dismiss();
            if (clickListener != null) {
                clickListener.onCancelDeleteClick();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, once the dialog window exists, so the size and offset are
        // reapplied whenever the dialog comes back to the foreground.
        setRootLayoutSize();
        setLayoutMarginTop(getDialog()
                        .getWindow(),
                getResources().getDimensionPixelSize(R.dimen.left_bar_header_dialog_container_margin_top));
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the binding is released here. Any later use of
        // binding meets null.
        binding = null;
        super.onDestroyView();
    }

    private void setRootLayoutSize() {
        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        // The cast requires rootView's parent to give it FrameLayout parameters. The width is 280
        // dp, converted to pixels for the current activity.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
        lp.width = resourceUtils.dpToPx(getLifecycleActivity(), 280);
        lp.gravity = Gravity.CENTER_VERTICAL;
        binding.rootView.setLayoutParams(lp);
    }

    private Drawable getRoomTypeIcon(RoomView currentRoom) {
        // Public rooms get the hashtag icon and all others the lock. Both are tinted with the link
        // colour.
        int iconResource = currentRoom.isPublic() ? R.drawable.icon_hashtag : R.drawable.icon_lock;
        return resourceUtils.getDrawableFromResourceWithColor(iconResource, R.color.colorBlueLink);
    }
}
