/*
 * Fills the header shown above a room's message list. bind reads the model's type and casts it to
 * the direct or public subtype. Each branch then sets icon, text, typeface, compound drawable and
 * the no-messages layout, so a recycled header never shows the other kind's state. In a direct
 * room, tapping the avatar sends the room id to the callback stored by setOnShowViewsCallback, or
 * does nothing when none is stored. In a public room the icon is generated from the room name and
 * id, and the description appears only for public rooms that have non-empty text.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.MessageAdapter;
import com.alreto.aimprosoftchat.mvp.models.DirectRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.PublicRoomDataViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomDataViewModel;
import com.alreto.aimprosoftchat.utils.RoomIconGenerator;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Size argument passed to RoomIconGenerator when building the public-room avatar.
     */
    private static final int ROOM_ICON_SIZE = 120;

    ImageView iconFiller;
    TextView destinationName;
    TextView mainDestinationName;
    TextView fillerDescr;
    FrameLayout noMessagesLayout;

    private MessageAdapter.OnShowViewsCallback onShowViewsCallback;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        iconFiller = itemView.findViewById(R.id.filler_icon);
        destinationName = itemView.findViewById(R.id.destination_name);
        mainDestinationName = itemView.findViewById(R.id.main_destination_name);
        fillerDescr = itemView.findViewById(R.id.filler_descr);
        noMessagesLayout = itemView.findViewById(R.id.no_messages_layout);
    }

    public void bind(RoomDataViewModel roomDataViewModel) {
        int type = roomDataViewModel.getType();

        // Both views are reset to visible first, because the direct branch hides fillerDescr. A
        // type other than 0 or 1 binds nothing else and leaves the previous content in place.
        fillerDescr.setVisibility(View.VISIBLE);
        mainDestinationName.setVisibility(View.VISIBLE);

        // 0 is a direct room, 1 a public one
        if (0 == type) {
            bindDirectData((DirectRoomDataViewModel) roomDataViewModel);

        } else if (1 == type) {
            bindPublicData((PublicRoomDataViewModel) roomDataViewModel);
        }
    }

    private void bindPublicData(PublicRoomDataViewModel publicRoomDataViewModel) {
        // Gives an avatar index in 0..9 whatever the sign of the id: id -23 gives -23 % 10 = -3,
        // and abs gives 3.
        int avatarIndex = (int) Math.abs(publicRoomDataViewModel.getRoomId() % 10);

        iconFiller.setImageDrawable(RoomIconGenerator.Companion.avatarImage(iconFiller.getContext(), ROOM_ICON_SIZE, publicRoomDataViewModel.getRoomName(), avatarIndex));
        // Clears the profile-opening listener a direct-room bind may have left on this recycled
        // view.
        iconFiller.setOnClickListener(null);
        fillerDescr.setText(publicRoomDataViewModel.getInfoText());

        // Non-public rooms never show the description, even when one exists.
        if (!publicRoomDataViewModel.isPublic()) {
            destinationName.setVisibility(View.GONE);
        } else if (!publicRoomDataViewModel.getDescriptionText().isEmpty()) {
            destinationName.setVisibility(View.VISIBLE);
            destinationName.setText((publicRoomDataViewModel.getDescriptionText()));
        } else {
            destinationName.setVisibility(View.GONE);
        }
        mainDestinationName.setText(publicRoomDataViewModel.getRoomName());
        // Keeps the current font and makes it bold. bindDirectData undoes this with
        // Typeface.NORMAL.
        mainDestinationName.setTypeface(mainDestinationName.getTypeface(), Typeface.BOLD);
        mainDestinationName.setCompoundDrawablePadding(5);
        // Puts the room icon to the left of the name with 5 pixels of padding. The direct branch
        // removes both.
        mainDestinationName.setCompoundDrawablesWithIntrinsicBounds(publicRoomDataViewModel.getRoomIcon(), null, null, null);

        noMessagesLayout.setVisibility(publicRoomDataViewModel.isNoMessagesInfoNeeded() ? View.VISIBLE : View.GONE);
    }

    private void bindDirectData(DirectRoomDataViewModel directRoomDataViewModel) {
        // Requires the Application object to be an AppBridge, otherwise the cast throws
        // ClassCastException.
        AppBridge appBridge = (AppBridge) itemView.getContext().getApplicationContext();

        appBridge.getAppComponent().getImageProvider().loadAvatar(directRoomDataViewModel.getAvatar(), false, iconFiller, true, null);
        // The callback field is read at tap time, so a callback set after bind still gets the
        // event.
        iconFiller.setOnClickListener(v -> {
            if (onShowViewsCallback != null) {
                onShowViewsCallback.onShowUserProfile(directRoomDataViewModel.getRoomId());
            }
        });
        // Direct rooms show the user's name in both name views and no info text.
        fillerDescr.setVisibility(View.GONE);
        destinationName.setVisibility(View.VISIBLE);
        destinationName.setText(directRoomDataViewModel.getUserName());
        mainDestinationName.setText(directRoomDataViewModel.getUserName());
        mainDestinationName.setTypeface(null, Typeface.NORMAL);
        mainDestinationName.setCompoundDrawablePadding(0);
        mainDestinationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        noMessagesLayout.setVisibility(directRoomDataViewModel.isNoMessagesInfoNeeded() ? View.VISIBLE : View.GONE);
    }

    /**
     * May be called before or after bind; only direct-room avatar taps use it.
     */
    public void setOnShowViewsCallback(MessageAdapter.OnShowViewsCallback onShowViewsCallback) {
        this.onShowViewsCallback = onShowViewsCallback;
    }
}
