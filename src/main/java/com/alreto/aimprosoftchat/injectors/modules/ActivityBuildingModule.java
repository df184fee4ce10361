package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.activities.BrowseRoomActivity;
import com.alreto.aimprosoftchat.activities.CreateRoomActivity;
import com.alreto.aimprosoftchat.activities.EditProfileActivity;
import com.alreto.aimprosoftchat.activities.PrivacyPolicyActivity;
import com.alreto.aimprosoftchat.activities.SelectUserActivity;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.CreateRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditProfileScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectUserScope;
import com.alreto.aimprosoftchat.mvp.views.MVPBrowseRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPCreateRoomView;
import com.alreto.aimprosoftchat.mvp.views.MVPEditProfileView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectUserView;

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

    @ContributesAndroidInjector
    abstract PrivacyPolicyActivity contributePrivacyPolicyActivity();

    @SelectUserScope
    @ContributesAndroidInjector
    abstract SelectUserActivity contributeSelectUserActivity();

    /** The activities as the MVP views their presenters take. */
    @Module
    public abstract static class Views {
        @Binds abstract MVPBrowseRoomView browseRoomView(BrowseRoomActivity activity);
        @Binds abstract MVPCreateRoomView createRoomView(CreateRoomActivity activity);
        @Binds abstract MVPEditProfileView editProfileView(EditProfileActivity activity);
        @Binds abstract MVPSelectUserView selectUserView(SelectUserActivity activity);
    }
}
