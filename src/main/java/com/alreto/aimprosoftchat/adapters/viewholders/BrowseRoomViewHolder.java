/*
 * Fills a browse-rooms row from a BrowseRoomViewModel: a tinted lock or hashtag icon, the room
 * name, the member text and a subscribed or not-subscribed status label. The label is hidden for a
 * default room the user has joined, and for guests; the guest check runs last, so it overrides the
 * earlier visibility. The label and the whole row send clicks to separate listener methods, and
 * with a null listener no handler is set.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnClickBrowseRoomListener;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;

public class BrowseRoomViewHolder extends BaseViewHolder<BrowseRoomViewModel, OnClickBrowseRoomListener<BrowseRoomViewModel>> {

    private Context context;
    private View rootView;
    private ImageView roomTypeIcon;
    private TextView roomName;
    private TextView roomStatus;
    private TextView roomMembers;

    public BrowseRoomViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        context = itemView.getContext();
        roomTypeIcon = itemView.findViewById(R.id.room_type_icon);
        roomName = itemView.findViewById(R.id.room_name);
        roomMembers = itemView.findViewById(R.id.roomMembers);
        roomStatus = itemView.findViewById(R.id.user_status_in_room);
    }

    @Override
    public void onBind(final BrowseRoomViewModel item, final OnClickBrowseRoomListener<BrowseRoomViewModel> listener) {
        roomTypeIcon.setImageDrawable(getChannelTypeIcon(item));
        roomName.setText(item.getRoomName());
        if (item.isDefault() && item.isJoined()) {
            roomStatus.setVisibility(View.GONE);
        } else {
            roomStatus.setVisibility(View.VISIBLE);
        }
        // The text follows the joined state even when the label ends up hidden.
        roomStatus.setText(item.isJoined() ? R.string.user_subscribed : R.string.user_not_subscribed);

        if (item.isDefault() && item.isJoined()) {
            roomStatus.setVisibility(View.GONE);
        } else {
            roomStatus.setVisibility(View.VISIBLE);
        }
        roomMembers.setText(item.getRoomMembers());
        if (listener != null) {
            roomStatus.setOnClickListener(v -> {
                listener.onRoomStatusClicked(item);
            });
        }
        if (listener != null) {
            rootView.setOnClickListener(v -> {
                listener.onRoomClicked(item);
            });
        }
        if (item.isUserIsGuest()) {
            roomStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the lock icon for private rooms and the hashtag otherwise. SRC_IN tints the icon's
     * shape with the snippet text color. A null drawable is returned unchanged.
     */
    private Drawable getChannelTypeIcon(BrowseRoomViewModel item) {
        int iconId = item.isPrivate() ? R.drawable.icon_lock : R.drawable.icon_hashtag;
        Drawable drawable = ContextCompat.getDrawable(context, iconId);
        if (drawable != null) {
            drawable.clearColorFilter();
            drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.snippet_text_color), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }
}
