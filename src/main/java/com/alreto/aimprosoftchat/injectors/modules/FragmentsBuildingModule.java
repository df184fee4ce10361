/*
 * Declares which fragments and dialogs get their own injector subcomponent. Each abstract method
 * names a fragment type, its scope annotation becomes that subcomponent's scope, and the modules
 * attribute adds the nested Views bindings where the fragment is needed as an MVP view. Views maps
 * a fragment or dialog to the view interface it implements, and each of those bindings carries the
 * scope of the subcomponent that owns that fragment. The fragment comes from the subcomponent's
 * seed, so a Views binding resolves only inside its own fragment's subcomponent.
 */
package com.alreto.aimprosoftchat.injectors.modules;

import com.alreto.aimprosoftchat.fragments.BrowseRoomAllFragment;
import com.alreto.aimprosoftchat.fragments.BrowseRoomJoinedFragment;
import com.alreto.aimprosoftchat.fragments.ChatFragment;
import com.alreto.aimprosoftchat.fragments.GeneralSidebarFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryFilesFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryItemsFragment;
import com.alreto.aimprosoftchat.fragments.RightDrawerHistoryMessagesFragment;
import com.alreto.aimprosoftchat.fragments.RightSideBarFragment;
import com.alreto.aimprosoftchat.fragments.SearchPageFragment;
import com.alreto.aimprosoftchat.fragments.dialogs.DeleteRoomDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.EditPasswordDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.GeneralLeftBarDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.MuteOptionsDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.ReassignRightsDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.RoomDismissDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.SelectTimezoneDialog;
import com.alreto.aimprosoftchat.fragments.dialogs.SmileReactionDialog;
import com.alreto.aimprosoftchat.injectors.scopes.BrowseRoomScope;
import com.alreto.aimprosoftchat.injectors.scopes.ChatScope;
import com.alreto.aimprosoftchat.injectors.scopes.EditPasswordScope;
import com.alreto.aimprosoftchat.injectors.scopes.GeneralLeftBarDialogScope;
import com.alreto.aimprosoftchat.injectors.scopes.MainScope;
import com.alreto.aimprosoftchat.injectors.scopes.MuteOptionsScope;
import com.alreto.aimprosoftchat.injectors.scopes.PinnedContainerScope;
import com.alreto.aimprosoftchat.injectors.scopes.RightSideBarScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomMembersScope;
import com.alreto.aimprosoftchat.injectors.scopes.RoomSettingsScope;
import com.alreto.aimprosoftchat.injectors.scopes.SelectTimezoneScope;
import com.alreto.aimprosoftchat.injectors.scopes.SmileReactionsScope;
import com.alreto.aimprosoftchat.mvp.views.MVPChatView;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralLeftSideBarDialogView;
import com.alreto.aimprosoftchat.mvp.views.MVPGeneralSidebarFragmentView;
import com.alreto.aimprosoftchat.mvp.views.MVPMuteOptionsView;
import com.alreto.aimprosoftchat.mvp.views.MVPReassignRightsView;
import com.alreto.aimprosoftchat.mvp.views.MVPRightSideBarView;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectTimezoneView;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FragmentsBuildingModule {

    /**
     * MainScope here scopes the sidebar's own subcomponent; its scoped objects live once per
     * GeneralSidebarFragment injection.
     */
    @MainScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract GeneralSidebarFragment contributeGeneralSidebarInjector();

    @RightSideBarScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract RightSideBarFragment contributeRightSideBarFragmentInjector();

    @ChatScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract ChatFragment contributeChatFragmentInjector();

    /**
     * No Views module: nothing in this subcomponent can ask for the dialog as an MVP view.
     */
    @EditPasswordScope
    @ContributesAndroidInjector
    abstract EditPasswordDialog contributeEditPasswordDialogInjector();

    @MuteOptionsScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract MuteOptionsDialog contributeMuteOptionsDialogInjector();

    /**
     * BrowseRoomScope is shared with the next declaration, but the two fragments get separate
     * subcomponents, so scoped objects are not shared between them.
     */
    @BrowseRoomScope
    @ContributesAndroidInjector
    abstract BrowseRoomJoinedFragment contributeBrowseRoomJoinedFragment();

    @BrowseRoomScope
    @ContributesAndroidInjector
    abstract BrowseRoomAllFragment contributeBrowseRoomAllFragment();

    /**
     * Unscoped: this subcomponent cannot hold scoped bindings, and each dependency it creates is
     * new per request unless it is scoped in a parent.
     */
    @ContributesAndroidInjector
    abstract SearchPageFragment contributeSearchPageFragment();

    /**
     * The three history fragments all use PinnedContainerScope, each in its own subcomponent with
     * its own scoped instances.
     */
    @PinnedContainerScope
    @ContributesAndroidInjector
    abstract RightDrawerHistoryFilesFragment contributeRightDrawerHistoryFilesFragment();

    @PinnedContainerScope
    @ContributesAndroidInjector
    abstract RightDrawerHistoryItemsFragment contributeRightDrawerHistoryItemsFragment();

    @PinnedContainerScope
    @ContributesAndroidInjector
    abstract RightDrawerHistoryMessagesFragment contributeRightDrawerHistoryMessagesFragment();

    @GeneralLeftBarDialogScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract GeneralLeftBarDialog contributeGeneralLeftBarDialog();

    @SmileReactionsScope
    @ContributesAndroidInjector
    abstract SmileReactionDialog contributeSmileReactionDialogInjector();

    /**
     * Installs Views, so MVPSelectTimezoneView resolves to this dialog inside its subcomponent.
     */
    @SelectTimezoneScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract SelectTimezoneDialog contributeSelectTimezoneDialog();

    /**
     * Its RoomMembersScope matches the scope on the MVPReassignRightsView binding in Views.
     */
    @RoomMembersScope
    @ContributesAndroidInjector(modules = Views.class)
    abstract ReassignRightsDialog contributeReassignRightsDialog();

    /**
     * RoomSettingsScope without Views: only the dialog and inherited bindings are injectable here.
     */
    @RoomSettingsScope
    @ContributesAndroidInjector
    abstract DeleteRoomDialog contributeDeleteRoomDialog();

    /**
     * Like the search page, this is unscoped, so no bindings scoped to it can be declared.
     */
    @ContributesAndroidInjector
    abstract RoomDismissDialog contributeRoomDismissDialogInjector();



    /**
     * The fragments as the MVP views their presenters take. Each fragment's subcomponent installs this
     * module, because the fragment exists only there.
     */
    @Module
    public abstract static class Views {
    @MainScope
    @Binds
    public abstract MVPGeneralSidebarFragmentView provideGeneralSideBarFragmentView(final GeneralSidebarFragment fragment);

    @RightSideBarScope
    @Binds
    public abstract MVPRightSideBarView provideRightSideBarView(final RightSideBarFragment fragment);

    /**
     * Within the ChatFragment subcomponent, this yields the fragment being injected.
     */
    @ChatScope
    @Binds
    public abstract MVPChatView provideChatView(final ChatFragment fragment);

    /**
     * Bound under the same MuteOptionsScope as the dialog's subcomponent declared above.
     */
    @MuteOptionsScope
    @Binds
    public abstract MVPMuteOptionsView provideMuteDialogView(final MuteOptionsDialog dialog);

    @GeneralLeftBarDialogScope
    @Binds
    public abstract MVPGeneralLeftSideBarDialogView provideGeneralLeftSideBarDialogView(final GeneralLeftBarDialog dialog);

    @SelectTimezoneScope
    @Binds
    abstract MVPSelectTimezoneView provideSelectTimezoneView(final SelectTimezoneDialog dialog);

    @RoomMembersScope
    @Binds
    abstract MVPReassignRightsView provideReassignRightsView(final ReassignRightsDialog dialog);
    }
}
