/*
 * Static helpers that count online users in a list of UserEntity, optionally checked against the
 * member ids of a RoomView, and build the UserSubheaderModel for a room. The private constructor
 * keeps the class from being instantiated.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.models.UserSubheaderModel;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public class UserUtils {

    private UserUtils() {

    }


    /**
     * Users who are online count wherever they are, while do-not-disturb users count only if they
     * are among the room's members. A null list or a null room gives 0.
     */
    public static int getOnLineUsersByRoom(final RoomView roomView, List<UserEntity> users) {
        int countOnLine = 0;

        if (users != null && roomView != null) {
            for (UserEntity user : users) {
                if (user.isOnline() || (user.isNotDisturb() && roomView.getMembers().contains(user.getId()))) {
                    countOnLine++;
                }
            }
        }
        return countOnLine;
    }

    public static int getOnLineUsers(List<UserEntity> users) {
        int countOnLine = 0;
        if (users != null) {
            for (UserEntity user : users) {
                if (user.isOnline() || user.isNotDisturb()) {
                    countOnLine++;
                }
            }
        }
        return countOnLine;
    }

    /**
     * Both arguments must be non-null. Returns true when any user's id is among the room's
     * members.
     */
    public static boolean isUserUpdatedInCurrentRoom(RoomView roomView, List<UserEntity> users) {
        boolean isUpdated = false;
        for (UserEntity user : users) {
            for (int i = 0; i < roomView.getMembers().size(); i++) {
                if (roomView.getMembers().get(i) == user.getId()) {
                    isUpdated = true;
                    break;
                }
            }
        }
        return isUpdated;
    }


    /**
     * Counts like getOnLineUsersByRoom, but also skips do-not-disturb members who are locked. A
     * nonzero count gives (true, count); zero falls back to (false, member total), so a room of 5
     * with nobody online gives (false, 5). A null list or a null room gives (false, 0).
     */
    public static UserSubheaderModel prepareUserSubheaderView(RoomView roomView, List<UserEntity> users) {
        UserSubheaderModel headerModel;
        if (users != null && roomView != null) {
            int countOnLine = 0;
            for (UserEntity user : users) {
                if (user.isOnline() || (user.isNotDisturb() && roomView.getMembers().contains(user.getId()) && !user.isLocked())) {
                    countOnLine++;
                }
            }
            if (countOnLine > 0) {
                headerModel = new UserSubheaderModel(true, countOnLine);
            } else {
                headerModel = new UserSubheaderModel(false, roomView.getMembers().size());
            }
        } else {
            headerModel = new UserSubheaderModel(false, 0);
        }
        return headerModel;
    }


}
