/*
 * Turns room data into browse-list rows for the current user, with one method for every room the
 * user may see and one for only the rooms they belong to. Both skip direct rooms and fill each row
 * from the same fields, including a localized member-count label built by getMemebers through
 * ResourceUtils.
 */
package com.alreto.aimprosoftchat.utils.mappers;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BrowseRoomMapper {
    private ResourceUtils resourceUtils;

    @Inject
    public BrowseRoomMapper(ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
    }

    /**
     * A non-direct room is kept when it is public or when the user's id is among its members, so
     * private rooms the user is not in are hidden; joined is tested separately, so a public room
     * can appear with joined false.
     */
    public List<BrowseRoomViewModel> transformAllRooms(List<RoomView> roomList, UserEntity currentUser) {
        List<BrowseRoomViewModel> browseRooms = new ArrayList<>();
        for (RoomView room : roomList) {
            if (!room.isDirect()) {
                if (!room.isPrivate() || room.getMembers().contains(currentUser.getId())) {
                    BrowseRoomViewModel roomViewModel = new BrowseRoomViewModel();
                    roomViewModel.setRoomName(room.getName());
                    roomViewModel.setPrivate(room.isPrivate());
                    roomViewModel.setJoined(room.getMembers().contains(currentUser.getId()));
                    roomViewModel.setDefault(room.isDefault());
                    roomViewModel.setUserIsGuest(currentUser.isGuest());
                    roomViewModel.setRoomMembers(getMemebers(room));
                    browseRooms.add(roomViewModel);
                }
            }
        }
        return browseRooms;
    }

    public List<BrowseRoomViewModel> transformJoinedRooms(List<RoomView> roomList, UserEntity currentUser) {
        List<BrowseRoomViewModel> browseRooms = new ArrayList<>();
        for (RoomView room : roomList) {
            // Membership is the only test besides direct, so private rooms pass here too, and
            // joined is always true.
            if (!room.isDirect() && room.getMembers().contains(currentUser.getId())) {
                BrowseRoomViewModel roomViewModel = new BrowseRoomViewModel();
                roomViewModel.setRoomName(room.getName());
                roomViewModel.setPrivate(room.isPrivate());
                roomViewModel.setJoined(true);
                roomViewModel.setDefault(room.isDefault());
                roomViewModel.setUserIsGuest(currentUser.isGuest());
                roomViewModel.setRoomMembers(getMemebers(room));
                browseRooms.add(roomViewModel);
            }
        }
        return browseRooms;
    }

    /**
     * A null member list counts as zero; count goes in both as the quantity that picks the plural
     * form and as the format argument, so three members yields the form for 3 filled with 3.
     */
    private String getMemebers(RoomView room) {
        List<Long> members = room.getMembers();
        int count = 0;
        if (members != null)
            count = members.size();

        return resourceUtils.getQuantityString(R.plurals.members_count_plural, count, count);
    }
}
