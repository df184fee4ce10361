/*
 * Binds one direct-message room row in a share-target list. The base onBind receives the item and
 * click listener first, then this holder fills the username, secondary text, status icon and full
 * name from the view model and loads the avatar image.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.share.ShareDirectFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;

public class ShareDirectRoomViewHolder extends BaseShareRoomViewHolder<ShareDirectFileRoomViewModel> {
    TextView roomName;
    TextView whatIdo;
    ImageView avatar;
    ImageView statusIcon;
    TextView userFullName;

    /**
     * Looks up the row's child views once, so each later bind only sets values on them.
     */
    public ShareDirectRoomViewHolder(View itemView) {
        super(itemView);
        roomName = itemView.findViewById(R.id.username);
        whatIdo = itemView.findViewById(R.id.userWhatIDo);
        avatar = itemView.findViewById(R.id.avatarIcon);
        statusIcon = itemView.findViewById(R.id.statusIcon);
        userFullName = itemView.findViewById(R.id.userFullName);
    }

    @Override
    public void onBind(ShareDirectFileRoomViewModel item, OnListItemClickListener<ShareFileRoomViewModel> onItemClickListener) {
        super.onBind(item, onItemClickListener);
        roomName.setText(item.getPrimaryText());
        whatIdo.setText(item.getSecondaryText());
        statusIcon.setImageResource(item.getStatusDrawable());
        userFullName.setText(item.getFullName());

        // The image provider is reached through the application object, which must implement
        // AppBridge or the cast throws ClassCastException. The two boolean flags and the null are
        // passed to loadAvatar as they stand.
        AppBridge appBridge = (AppBridge) roomName.getContext().getApplicationContext();
        appBridge.getAppComponent().getImageProvider().loadAvatar(item.getAvatar(), false, avatar, true, null);
    }

}
