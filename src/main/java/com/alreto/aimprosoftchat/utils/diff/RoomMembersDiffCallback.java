/*
 * Diffs two lists of room members. Rows are matched by user id. Contents are equal only when
 * username, first name, last name, what-I-do text, avatar id and the online, do-not-disturb and
 * muted flags all agree.
 */
package com.alreto.aimprosoftchat.utils.diff;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import java.util.List;

public class RoomMembersDiffCallback extends BaseDiffCallback<UserEntity> {


    public RoomMembersDiffCallback(List<UserEntity> oldList, List<UserEntity> newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        UserEntity userEntityOld = oldList.get(oldItemPosition);
        UserEntity userEntityNew = newList.get(newItemPosition);

        // Ids are compared with ==, so a member whose profile was edited keeps the same row and
        // only has its content rebound.
        return userEntityOld.getId() == userEntityNew.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Each string field goes through TextUtils.equals, which handles null: two null values
        // compare equal, and null against a value does not.
        boolean usernameEq = TextUtils.equals(oldList.get(oldItemPosition).getUsername(), newList.get(newItemPosition).getUsername());
        boolean nameEq = TextUtils.equals(oldList.get(oldItemPosition).getFirstName(), newList.get(newItemPosition).getFirstName());
        boolean lastNameEq = TextUtils.equals(oldList.get(oldItemPosition).getLastName(), newList.get(newItemPosition).getLastName());
        boolean whatIDoEq = TextUtils.equals(oldList.get(oldItemPosition).getWhatIDo(), newList.get(newItemPosition).getWhatIDo());
        boolean avatarIdEq = TextUtils.equals(oldList.get(oldItemPosition).getAvatarId(), newList.get(newItemPosition).getAvatarId());
        // The three status flags are compared directly, so a member going offline alone is enough
        // to rebind the row.
        boolean isOnlineEq = oldList.get(oldItemPosition).isOnline() == newList.get(newItemPosition).isOnline();
        boolean isNotDisturbEq = oldList.get(oldItemPosition).isNotDisturb() == newList.get(newItemPosition).isNotDisturb();
        boolean isMutedEq = oldList.get(oldItemPosition).isMuted() == newList.get(newItemPosition).isMuted();
        // All eight comparisons are computed before they are combined, so the order of the
        // operands does not change the result.
        return usernameEq && whatIDoEq && avatarIdEq && nameEq && isOnlineEq && isNotDisturbEq && isMutedEq && lastNameEq;
    }

}
