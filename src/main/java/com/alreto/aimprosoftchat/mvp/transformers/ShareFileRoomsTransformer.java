/*
 * Turns users and rooms into view models for the file-sharing room picker. A user becomes a direct
 * model with an avatar, a status icon and a full name. A room becomes a chat model with a
 * pluralized member count and either a lock or a hashtag icon.
 */
package com.alreto.aimprosoftchat.mvp.transformers;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.injectors.scopes.ShareScope;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.share.ShareChatFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.share.ShareDirectFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.view.AvatarUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Scoped so that Dagger reuses one transformer within a component bound to ShareScope.
 */
@ShareScope
public class ShareFileRoomsTransformer {

    private ResourceUtils resourceUtils;

    @Inject
    public ShareFileRoomsTransformer(ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
    }

    public ShareFileRoomViewModel transform(UserEntity user) {
        ShareDirectFileRoomViewModel model = new ShareDirectFileRoomViewModel(user.getUsername(), user.getWhatIDo());
        model.setAvatar(AvatarUtils.getUserAvatar(user, true));
        model.setStatusDrawable(getUserStatusImage(user));
        model.setFullName(user.getFirstName() + " " + user.getLastName());
        return model;
    }

    public ShareFileRoomViewModel transform(RoomView room) {
        // A null member list is counted as zero members instead of causing a failure.
        int size = 0;
        List<Long> members = room.getMembers();
        if (members != null) {
            size = members.size();
        }
        // size is passed twice: once to choose the plural form and once as the format argument. So
        // 1 member and 5 members each get their own form, with the number filled in.
        String description = resourceUtils.getQuantityString(R.plurals.members_count_plural, size, size);
        ShareChatFileRoomViewModel model = new ShareChatFileRoomViewModel(room.getName(), description);
        model.setChatroomIconResource(getChatRoomIcon(room));
        return model;
    }

    private int getChatRoomIcon(RoomView chat) {
        return chat.isPrivate() ? R.drawable.ic_lock_black : R.drawable.ic_hashtag_black;
    }

    private int getUserStatusImage(UserEntity user) {
        int status = user.isOnline() ? R.drawable.ic_menu_status_select_user_active : R.drawable.ic_menu_status_select_user_offline;
        // Muted or do-not-disturb overrides presence, so an online but muted user shows the dnd
        // icon. The online and offline icons remain only when neither flag is set.
        if (user.isMuted() || user.isNotDisturb()) {
            status = R.drawable.ic_menu_status_select_user_dnd;
        }
        return status;
    }

}
