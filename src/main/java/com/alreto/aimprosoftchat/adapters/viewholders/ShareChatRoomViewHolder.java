/*
 * Binds one chat room row in a share-file room list: the model's primary text is the room name,
 * its secondary text goes in the members field, and its icon resource sets the type icon. The base
 * BaseShareRoomViewHolder bind runs first with the same arguments. The listener takes
 * ShareFileRoomViewModel, not the chat-specific model.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.share.ShareChatFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;

public class ShareChatRoomViewHolder extends BaseShareRoomViewHolder<ShareChatFileRoomViewModel> {

    ImageView roomTypeIcon;
    TextView roomName;
    TextView membersCountView;

    public ShareChatRoomViewHolder(View itemView) {
        super(itemView);
        roomTypeIcon = itemView.findViewById(R.id.room_type_icon);
        roomName = itemView.findViewById(R.id.room_name);
        membersCountView = itemView.findViewById(R.id.members_count_view);
    }

    @Override
    public void onBind(ShareChatFileRoomViewModel model, OnListItemClickListener<ShareFileRoomViewModel> listListener) {
        // The base bind runs before this class fills in the name, member count and icon.
        super.onBind(model, listListener);
        roomName.setText(model.getPrimaryText());
        membersCountView.setText(model.getSecondaryText());
        roomTypeIcon.setImageResource(model.getChatroomIconResource());
    }
}
