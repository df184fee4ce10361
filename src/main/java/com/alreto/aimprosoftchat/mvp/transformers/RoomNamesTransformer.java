/*
 * Converts chat rooms and users into RoomNamesModel rows for a single room-name list. A room
 * becomes a non-direct entry with a localized member-count line. A user becomes a direct entry
 * carrying presence flags, an avatar and a full name. The list overload maps each room through the
 * single-room overload and keeps the input order.
 */
package com.alreto.aimprosoftchat.mvp.transformers;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;
import com.alreto.aimprosoftchat.utils.view.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RoomNamesTransformer {

    private final ResourceUtils resourceUtils;

    @Inject
    RoomNamesTransformer(ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
    }

    /**
     * Returns a new list with the same length and order as items; an empty input gives an empty
     * list.
     */
    public List<RoomNamesModel> transform(List<RoomView> items) {
        List<RoomNamesModel> models = new ArrayList<>();

        for (RoomView roomView : items) {
            models.add(transform(roomView));
        }
        return models;
    }

    public RoomNamesModel transform(RoomView roomView) {
        RoomNamesModel roomNamesModel = new RoomNamesModel();
        // Room entries are marked non-direct, and this method sets no avatar, job or presence
        // fields on them.
        roomNamesModel.setIsDirect(false);
        roomNamesModel.setRoomName(roomView.getName());
        roomNamesModel.setDescriptionText(getDescriptionText(roomView.getMembers().size()));
        roomNamesModel.setIsPublic(roomView.isPublic());
        roomNamesModel.setIsPrivate(roomView.isPrivate());
        roomNamesModel.setRoomId(roomView.getId());
        return roomNamesModel;
    }

    public RoomNamesModel transform(UserEntity user) {
        RoomNamesModel roomNamesModel = new RoomNamesModel();
        roomNamesModel.setIsDirect(true);
        roomNamesModel.setRoomName(user.getUsername());
        roomNamesModel.setJobPosition(user.getWhatIDo());
        roomNamesModel.setIsOnline(user.isOnline());
        roomNamesModel.setIsMuted(user.isMuted());
        roomNamesModel.setIsNotDisturb(user.isNotDisturb());
        // For a direct entry, the room id is the user's id.
        roomNamesModel.setRoomId(user.getId());
        roomNamesModel.setAvatarUrl(AvatarUtils.getUserAvatar(user, true));
        roomNamesModel.setUserFullName(getFullName(user));

        return roomNamesModel;
    }

    /**
     * A null name part becomes an empty string, so the result always contains exactly one
     * separating space. For example, first name "Ann" with a null last name gives "Ann ", and two
     * null parts give " ".
     */
    private String getFullName(UserEntity user) {
        String firstName = user.getFirstName();
        String lastName = user.getLastName();
        if (firstName == null) {
            firstName = "";
        }

        if (lastName == null) {
            lastName = "";
        }

        return firstName + " " + lastName;
    }

    private String getDescriptionText(int memberCount) {
        String membersCountText = String.valueOf(memberCount);
        String memberDescription;
        // Only a count of exactly one selects the singular resource. A count of 0 gives "0 " plus
        // the plural text, and a count of 3 gives "3 " plus the plural text.
        if (memberCount == 1) {
            memberDescription = resourceUtils.getString(R.string.share_activity_item_member);
        } else {
            memberDescription = resourceUtils.getString(R.string.share_activity_item_members);
        }
        return membersCountText + " " + memberDescription;
    }
}
