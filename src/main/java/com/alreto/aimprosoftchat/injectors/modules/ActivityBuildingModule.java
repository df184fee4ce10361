/*
 * Declares which activities dagger-android can inject. For each abstract method Dagger generates a
 * subcomponent for that activity type, as a child of the application component, plus a factory
 * entry that the dispatching injector uses to build it for each new activity instance. The scope
 * annotation on a method becomes that subcomponent's scope, so bindings with that scope live as
 * long as one activity. Any modules listed in the annotation are installed only there. The nested
 * Views module lets an activity stand in for the MVP view interface its presenter asks for.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.activities.BaseUserActivity;
import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.ChatActivity;
import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.EditRoomActivity;
import com.alreto.aimprosoftchat.activities.FileDownloadActivity;
import com.alreto.aimprosoftchat.activities.ImageDetailActivity;
import com.alreto.aimprosoftchat.activities.LaunchActivity;
import com.alreto.aimprosoftchat.activities.LoginActivity;
import com.alreto.aimprosoftchat.activities.MessageDetailActivity;
import com.alreto.aimprosoftchat.activities.NotificationManagerActivity;
import com.alreto.aimprosoftchat.activities.NotificationsSettingsActivity;
import com.alreto.aimprosoftchat.activities.PrivacyPolicyActivity;
import com.alreto.aimprosoftchat.activities.ReactionsDetailActivity;
import com.alreto.aimprosoftchat.activities.RightDrawerHistoryItemsActivity;
import com.alreto.aimprosoftchat.activities.RoomMembersActivity;
import com.alreto.aimprosoftchat.activities.RoomSettingsActivity;
import com.alreto.aimprosoftchat.activities.SearchActivity;
import com.alreto.aimprosoftchat.activities.SelectDirectRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectRoomActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.alreto.aimprosoftchat.activities.SettingsActivity;
import com.alreto.aimprosoftchat.activities.ShareFileActivity;
import com.alreto.aimprosoftchat.activities.ShareMessagesActivity;
import com.alreto.aimprosoftchat.activities.UrlDownloadActivity;
import com.alreto.aimprosoftchat.activities.UserProfileActivity;
import com.alreto.aimprosoftchat.activities.VideoDetailActivity;
import com.alreto.aimprosoftchat.activities.ViewSnippetActivity;
import com.alreto.aimprosoftchat.activities.YouTubeDetailActivity;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.FileDownloadScope;
import com.alreto.aimprosoftchat.injectors.scopes.FilePickerScope;
import com.alreto.aimprosoftchat.injectors.scopes.LoginScope;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;
import com.alreto.aimprosoftchat.injectors.scopes.MessageDetailScope;
import com.alreto.aimprosoftchat.injectors.scopes.NotificationsSettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;
import com.alreto.aimprosoftchat.injectors.scopes.ReactionScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.SearchScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectDirectScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;
import com.alreto.aimprosoftchat.injectors.scopes.SettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.ShareMessagesScope;
import com.alreto.aimprosoftchat.injectors.scopes.ShareScope;
import com.alreto.aimprosoftchat.injectors.scopes.SnippetScope;
import com.alreto.aimprosoftchat.injectors.scopes.UserProfileScope;
import com.alreto.aimprosoftchat.injectors.scopes.ViewDetailScope;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPDetailView;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.mvp.views.MVPEditRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPFileDownloadView;
import com.alreto.aimprosoftchat.mvp.views.MVPImageDetailView;
import com.alreto.aimprosoftchat.mvp.views.MVPMainView;
import com.alreto.aimprosoftchat.mvp.views.MVPNotificationsSettingsView;
import com.alreto.aimprosoftchat.mvp.views.MVPPinnedItemsView;
import com.alreto.aimprosoftchat.mvp.views.MVPReactionsUserActivityView;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomMembersView;
import com.alreto.aimprosoftchat.mvp.views.MVPRoomSettingsView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectDirectRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;
import com.alreto.aimprosoftchat.mvp.views.MVPShareMessageActivityView;
import com.alreto.aimprosoftchat.mvp.views.MVPSnippetView;
import com.alreto.aimprosoftchat.mvp.views.MVPTitleView;
import com.alreto.aimprosoftchat.mvp.views.MVPUrlDownloadView;
import com.alreto.aimprosoftchat.mvp.views.MVPUserProfileView;
import com.alreto.aimprosoftchat.mvp.views.MVPVideoDetailView;
import com.alreto.aimprosoftchat.mvp.views.MVPYouTubeDetailView;
import com.alreto.aimprosoftchat.mvp.views.SearchActivityView;
import com.alreto.aimprosoftchat.utils.view.picker.FilePickerActivity;
import com.alreto.aimprosoftchat.utils.view.picker.FilePickerMvpView;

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

    @LoginScope
    @ContributesAndroidInjector
    abstract LaunchActivity contributeLaunchInjector();

    @LoginScope
    @ContributesAndroidInjector
    abstract LoginActivity contributeLoginInjector();

    /**
     * Only this subcomponent installs FragmentManagersModule, so among these activities its
     * bindings are visible to ChatActivity alone.
     */
    @MainScope
    @ContributesAndroidInjector(modules = FragmentManagersModule.class)
    abstract ChatActivity contributeMainInjector();

    /**
     * Installing Views lets this subcomponent supply the BrowseRoomActivity being injected as
     * MVPBrowseRoomView; the generated factory binds the activity instance itself.
     */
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

    @FileDownloadScope
    @ContributesAndroidInjector
    abstract FileDownloadActivity contributeFileDownloadActivity();

    @FilePickerScope
    @ContributesAndroidInjector
    abstract FilePickerActivity contributeFilePickerActivity();

    @ViewDetailScope
    @ContributesAndroidInjector
    abstract ImageDetailActivity contributeImageDetailActivity();

    @MessageDetailScope
    @ContributesAndroidInjector
    abstract MessageDetailActivity contributeMessageDetailsActivity();

    @NotificationsSettingsScope
    @ContributesAndroidInjector
    abstract NotificationsSettingsActivity contributeNotificationsSettingsActivity();

    @ContributesAndroidInjector
    abstract NotificationManagerActivity contributeNotificationManagerActivity();

    @ContributesAndroidInjector
    abstract PrivacyPolicyActivity contributePrivacyPolicyActivity();

    @ReactionScope
    @ContributesAndroidInjector
    abstract ReactionsDetailActivity contributeReactionsUsersActivity();

    /**
     * Views is installed here as well, so RightDrawerHistoryItemsActivity can be injected as
     * MVPPinnedItemsView.
     */
    @PinnedContainerScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract RightDrawerHistoryItemsActivity contributeRightDrawerHistoryItemsActivity();

    @RoomMembersScope
    @ContributesAndroidInjector
    abstract RoomMembersActivity contributeRoomMembersActivity();

    @RoomSettingsScope
    @ContributesAndroidInjector
    abstract RoomSettingsActivity contributeRoomSettingsActivity();

    @SearchScope
    @ContributesAndroidInjector
    abstract SearchActivity contributeSearchActivity();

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

    @ShareScope
    @ContributesAndroidInjector
    abstract ShareFileActivity contributeShareFileActivity();

    @ShareMessagesScope
    @ContributesAndroidInjector
    abstract ShareMessagesActivity contributeShareMessagesActivity();

    /**
     * UrlDownloadActivity gets a separate subcomponent despite the shared scope, so file-download
     * scoped objects are created afresh for it.
     */
    @FileDownloadScope
    @ContributesAndroidInjector
    abstract UrlDownloadActivity contributeUrlDownloadActivity();

    /**
     * dagger-android looks an injector up by the activity's exact runtime class. This entry
     * therefore serves instances of BaseUserActivity itself, not its subclasses, and an activity
     * with no entry fails when it is injected.
     */
    @ContributesAndroidInjector
    abstract BaseUserActivity contributeUserActivity();

    @UserProfileScope
    @ContributesAndroidInjector
    abstract UserProfileActivity contributeUserProfileActivity();

    @ViewDetailScope
    @ContributesAndroidInjector
    abstract VideoDetailActivity contributeVideoDetailActivity();

    @SnippetScope
    @ContributesAndroidInjector
    abstract ViewSnippetActivity contributeViewSnippetActivity();

    /**
     * Method names only name the generated module; the bound type comes from the return type, here
     * YouTubeDetailActivity.
     */
    @ViewDetailScope
    @ContributesAndroidInjector
    abstract YouTubeDetailActivity contributeYouTubeDetailView();

    /** The activities as the MVP views their presenters take. */
    @Module
    public abstract static class Views {
        @Binds abstract MVPBrowseRoomView browseRoomView(BrowseRoomActivity activity);
        @Binds abstract MVPCreateRoomView createRoomView(CreateRoomActivity activity);
        @Binds abstract MVPDetailView detailView(MessageDetailActivity activity);
        @Binds abstract MVPEditProfileView editProfileView(EditProfileActivity activity);
        @Binds abstract MVPEditRoomView editRoomView(EditRoomActivity activity);
        @Binds abstract MVPFileDownloadView fileDownloadView(FileDownloadActivity activity);
        @Binds abstract FilePickerMvpView filePickerView(FilePickerActivity activity);
        @Binds abstract MVPImageDetailView imageDetailView(ImageDetailActivity activity);
        /**
         * ChatActivity is bound under two interfaces, and both resolve to the one activity object.
         */
        @Binds abstract MVPMainView mainView(ChatActivity activity);
        @Binds abstract MVPTitleView titleView(ChatActivity activity);
        @Binds abstract MVPNotificationsSettingsView notificationsSettingsView(NotificationsSettingsActivity activity);
        @Binds abstract MVPPinnedItemsView pinnedItemsView(RightDrawerHistoryItemsActivity activity);
        @Binds abstract MVPReactionsUserActivityView reactionsUserView(ReactionsDetailActivity activity);
        @Binds abstract MVPRoomMembersView roomMembersView(RoomMembersActivity activity);
        @Binds abstract MVPRoomSettingsView roomSettingsView(RoomSettingsActivity activity);
        @Binds abstract MVPSelectDirectRoomView selectDirectRoomView(SelectDirectRoomActivity activity);
        @Binds abstract MVPSelectUserView selectUserView(SelectUserActivity activity);
        @Binds abstract MVPShareMessageActivityView shareMessageView(ShareMessagesActivity activity);
        @Binds abstract MVPSnippetView snippetView(ViewSnippetActivity activity);
        @Binds abstract MVPUrlDownloadView urlDownloadView(UrlDownloadActivity activity);
        @Binds abstract MVPUserProfileView userProfileView(UserProfileActivity activity);
        @Binds abstract MVPVideoDetailView videoDetailView(VideoDetailActivity activity);
        @Binds abstract MVPYouTubeDetailView youTubeDetailView(YouTubeDetailActivity activity);
        @Binds abstract SearchActivityView searchView(SearchActivity activity);
    }
}
