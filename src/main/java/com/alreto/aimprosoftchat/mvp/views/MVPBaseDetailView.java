/*
 * Contract a detail screen implements so a presenter can set the toolbar title and fill in a
 * user's avatar, status icon and text, name and date. It also shows or hides the pin, star,
 * delete, download and share actions and retitles pin and star.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.graphics.drawable.Drawable;

import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

public interface MVPBaseDetailView extends MVPToolbarTitleVIew {
    void setToolbarTitle(String title);

    void finishActivity();

    void loadAvatar(UserEntity userEntity);

    void setIconUserStatus(Drawable drawable);

    void setTextUserStatus(String name);

    void setUserName(String name);

    void setDate(String text);

    void pinViewIsVisible(boolean visible);

    void starViewIsVisible(boolean visible);

    void deleteViewIsVisible(boolean visible);

    void downloadViewIsVisible(boolean visible);

    void shareViewIsVisible(boolean visible);

    void pinViewSetState(String title);

    void starViewSetTitle(String title);
}
