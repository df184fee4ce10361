package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.EditRoomActivity;
import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.activities.PrivacyPolicyActivity;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;
import com.alreto.aimprosoftchat.activities.SelectDirectRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.NotificationsSettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectDirectScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;
import com.alreto.aimprosoftchat.injectors.scopes.SettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.UserProfileScope;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.mvp.views.MVPEditRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPNotificationsSettingsView;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomMembersView;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomSettingsView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectDirectRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;
import com.alreto.aimprosoftchat.mvp.views.MVPUserProfileView;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One injector per activity. The subcomponents themselves are in the ActivityBuildingModule_Contribute*
 * modules, named after these methods; the activities' MVP views are bound in {@link Views}, which each of
 * those subcomponents installs, because a view exists only inside its activity's subcomponent.
 */
@Module
public abstract class ActivityBuildingModule {

    @BrowseRoomScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract BrowseRoomActivity contributeBrowseRoomActivity();

    @CreateRoomScope
    @ContributesAndroidInjector
    abstract CreateRoomActivity contributeCreateRoomInjector();

    @EditProfileScope
    @ContributesAndroidInjector
    abstract EditProfileActivity contributeEditProfileActivity();

    @EditRoomScope
    @ContributesAndroidInjector
    abstract EditRoomActivity contributeEditRoomInjector();

    @NotificationsSettingsScope
    @ContributesAndroidInjector
    abstract NotificationsSettingsActivity contributeNotificationsSettingsActivity();

    @ContributesAndroidInjector
    abstract PrivacyPolicyActivity contributePrivacyPolicyActivity();

    @RoomMembersScope
    @ContributesAndroidInjector
    abstract RoomMembersActivity contributeRoomMembersActivity();

    @RoomSettingsScope
    @ContributesAndroidInjector
    abstract RoomSettingsActivity contributeRoomSettingsActivity();

    @SelectDirectScope
    @ContributesAndroidInjector
    abstract SelectDirectRoomActivity contributeSelectDirectRoomActivity();

    @SelectRoomScope
    @ContributesAndroidInjector
    abstract SelectRoomActivity contributeSelectRoomActivity();

    @SelectUserScope
    @ContributesAndroidInjector
    abstract SelectUserActivity contributeSelectUserActivity();

    @SettingsScope
    @ContributesAndroidInjector
    abstract SettingsActivity contributeSettingsInjector();

    @UserProfileScope
    @ContributesAndroidInjector
    abstract UserProfileActivity contributeUserProfileActivity();

    /** The activities as the MVP views their presenters take. */
    @Module
    public abstract static class Views {
        @Binds abstract MVPBrowseRoomView browseRoomView(BrowseRoomActivity activity);
        @Binds abstract MVPCreateRoomView createRoomView(CreateRoomActivity activity);
        @Binds abstract MVPEditProfileView editProfileView(EditProfileActivity activity);
        @Binds abstract MVPEditRoomView editRoomView(EditRoomActivity activity);
        @Binds abstract MVPNotificationsSettingsView notificationsSettingsView(NotificationsSettingsActivity activity);
        @Binds abstract MVPRoomMembersView roomMembersView(RoomMembersActivity activity);
        @Binds abstract MVPRoomSettingsView roomSettingsView(RoomSettingsActivity activity);
        @Binds abstract MVPSelectDirectRoomView selectDirectRoomView(SelectDirectRoomActivity activity);
        @Binds abstract MVPSelectUserView selectUserView(SelectUserActivity activity);
        @Binds abstract MVPUserProfileView userProfileView(UserProfileActivity activity);
    }
}
