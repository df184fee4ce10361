/*
 * Fills a direct-message entry in the share list. The base class sets the item click; the avatar
 * loads through the application's ImageProvider; the room name, full name and job position are
 * shown with a status icon. The status icon is offline unless the user is online; an online user
 * gets the active icon if neither do-not-disturb nor muted is set, and the DND icon otherwise. A
 * selected item shows the selector icon in place of the full name.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.AppBridge;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.providers.ImageProvider;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

/**
 * ViewHolder for a direct room entry in the share list
 */
public class DirectNamesViewHolder extends BaseShareMessageViewHolder<RoomNamesModel> {
    ImageView avatarView;
    ImageView roomSelector;
    TextView userFullName;
    TextView userWhatIDo;
    TextView userName;
    ImageView userStatus;
    private final ImageProvider imageProvider;
    private final ResourceUtils resourceUtils;

    public DirectNamesViewHolder(View itemView, ResourceUtils resourceUtils) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatarIcon);
        userStatus = itemView.findViewById(R.id.statusIcon);
        userName = itemView.findViewById(R.id.username);
        userWhatIDo = itemView.findViewById(R.id.userWhatIDo);
        userFullName = itemView.findViewById(R.id.userFullName);
        roomSelector = itemView.findViewById(R.id.select_rooms_btn);
        // The provider comes from the application component, so the application context must
        // implement AppBridge or this cast fails.
        imageProvider = ((AppBridge) itemView.getContext()
                .getApplicationContext())
                .getAppComponent()
                .getImageProvider();
        this.resourceUtils = resourceUtils;
    }

    @Override
    public void onBind(RoomNamesModel item, OnListItemClickListener<RoomNamesModel> listener) {
        // Calls super first so the item click handler is set.
        super.onBind(item, listener);
        imageProvider.loadAvatar(item.getAvatarUrl(), false, avatarView, true, null);
        userName.setText(item.getRoomName());
        userFullName.setText(item.getUserFullName());
        userWhatIDo.setText(item.getJobPosition());
        Drawable drawable = resourceUtils.getDrawableFromResource(R.drawable.ic_menu_status_select_user_offline);
        // For example, online and muted gives the DND icon, while offline gives the offline icon
        // whatever the other flags are.
        if (item.isOnline()) {
            if (!item.isNotDisturb() && !item.isMuted()) {
                drawable = resourceUtils.getDrawableFromResource(R.drawable.ic_menu_status_select_user_active);
            } else {
                drawable = resourceUtils.getDrawableFromResource(R.drawable.ic_menu_status_select_user_dnd);
            }
        }
        userStatus.setImageDrawable(drawable);
        roomSelector.setVisibility(View.GONE);
        userFullName.setVisibility(View.VISIBLE);

        // Both views are reset above on every bind, so a recycled row that was selected before
        // shows the full name again.
        if (isItemSelected) {
            userFullName.setVisibility(View.GONE);
            roomSelector.setVisibility(View.VISIBLE);
        }
    }
}
