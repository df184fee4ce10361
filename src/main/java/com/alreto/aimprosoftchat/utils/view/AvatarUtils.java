/*
 * Gives a user's picture URL: the uploaded avatar resolved against the API base URL when the user
 * has one, otherwise the Gravatar URL, with isIcon passed to either.
 */
package com.alreto.aimprosoftchat.utils.view;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.HttpUtils;

public final class AvatarUtils {

    private AvatarUtils() {}

    public static String getUserAvatar(final UserEntity userEntity, boolean isIcon) {
        return userEntity.hasAvatar()
            ? userEntity.getAvatarUrl(isIcon, HttpUtils.getApiBaseUrl())
            : userEntity.getGravatarUrl(isIcon);
    }

}
