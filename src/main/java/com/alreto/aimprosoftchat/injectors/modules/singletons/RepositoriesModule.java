/*
 * Declares how each data repository and the logout data clearer are built for the Dagger graph,
 * with every provider scoped @Singleton so a component keeps one instance of each. Most providers
 * take storage helpers, the shared-preferences and network providers and mappers as arguments and
 * pass them straight to a constructor. The user and message repositories instead receive the
 * application component and resolve their own dependencies from it. The clearer and the
 * IAdditionalDataRepository binding depend on other bindings, so Dagger must resolve those first.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IChatPropertyHelper;
import com.alreto.aimprosoftchat.database.helpers.IDraftsHelper;
import com.alreto.aimprosoftchat.database.helpers.IMessagesHelper;
import com.alreto.aimprosoftchat.database.helpers.IPreferencesHelper;
import com.alreto.aimprosoftchat.database.helpers.IRoomSettingsHelper;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.database.room.ILocalDatabase;
import com.alreto.aimprosoftchat.injectors.components.IAimAppComponent;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatPropertyRepository;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.DraftsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.messages.mappers.MessageMapper;
import com.alreto.aimprosoftchat.mvp.repositories.preferences.PreferenceListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.preferences.PreferencesMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.AdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.ChatPropertyMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.DraftListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.IAdditionalDataRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomSettingsListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomSettingsMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UsersRepositoryImpl;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LocalDataClearer;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.logout.LocalDataClearerImpl;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds no fields, so each provider's result depends only on its arguments; the factory classes
 * call these instance methods on the module object they are given.
 */
@dagger.Module
public class RepositoriesModule {

    @Singleton
    @Provides
    UsersRepository provideNewUsersRepository(final AimChatApplication aimChatApplication) {
        // Hands over the application's component rather than single dependencies, so what
        // UsersRepositoryImpl uses is not visible in this module's signatures.
        return new UsersRepositoryImpl(aimChatApplication.getAppComponent());
    }

    @Singleton
    @Provides
    CurrentUserRepository provideCurrentUserRepository(final AimChatApplication aimChatApplication) {
        // Same pattern as the users provider: the component returned by getAppComponent() is
        // passed to CurrentUserRepositoryImpl, which takes its needs from it.
        return new CurrentUserRepositoryImpl(aimChatApplication.getAppComponent());
    }

    @Singleton
    @Provides
    ChatroomsRepository provideChatroomsRepository(final AimChatApplication application, final IRoomsHelper db,
                                                   final SharedPreferencesProvider prefs, final NetworkProvider net,
                                                   final RoomsMapper roomsMapper, final RoomListMapper roomListMapper) {
        // Arguments go to the constructor in the same order as the parameters: application, rooms
        // helper, preferences, network, then the single-room and list mappers.
        return new ChatroomsRepository(application, db, prefs, net, roomsMapper, roomListMapper);
    }

    @Singleton
    @Provides
    MessagesRepository provideMessagesRepository(final IAimAppComponent component) {
        // Takes IAimAppComponent straight from the graph instead of reading it from
        // AimChatApplication, so no application instance is needed here.
        return new MessagesRepositoryImpl(component);
    }

    @Singleton
    @Provides
    StarredMessagesRepository provideStarredMessagesRepository(IMessagesHelper db, SharedPreferencesProvider prefs,
                                                               NetworkProvider net, MessageMapper mapper, MessageListMapper listMapper) {
        // Starred, pinned and files repositories are built from the same five dependency types in
        // the same order: message helper, preferences, network, single mapper, list mapper.
        return new StarredMessagesRepository(db, prefs, net, mapper, listMapper);
    }

    @Singleton
    @Provides
    PreferencesRepository providePreferencesRepository(final AimChatApplication application, final IPreferencesHelper db,
                                                       final IRoomSettingsHelper settingsHelper, final SharedPreferencesProvider prefs, final NetworkProvider net,
                                                       final PreferenceListMapper listMapper, final PreferencesMapper mapper, final RoomSettingsListMapper roomSettingsListMapper,
                                                       final RoomSettingsMapper roomSettingsMapper) {
        // Nine arguments, whose order must match the PreferencesRepository constructor;
        // preferences and room settings each get their own helper plus a list mapper and a single
        // mapper.
        return new PreferencesRepository(application, db, settingsHelper, prefs, net, listMapper, mapper, roomSettingsListMapper, roomSettingsMapper);
    }

    @Singleton
    @Provides
    DraftsRepository provideDraftsRepository(final IDraftsHelper db, final SharedPreferencesProvider prefs,
                                             final NetworkProvider net, final DraftListMapper mapper) {
        // Unlike the message-based repositories, drafts use only a list mapper.
        return new DraftsRepository(db, prefs, net, mapper);
    }

    @Singleton
    @Provides
    ChatPropertyRepository provideChatPropertyRepository(final IChatPropertyHelper db, final SharedPreferencesProvider prefs,
                                                         final NetworkProvider net, final ChatPropertyMapper mapper) {
        return new ChatPropertyRepository(db, prefs, net, mapper);
    }

    @Singleton
    @Provides
    PinnedMessagesRepository providePinnedMessagesRepository(final IMessagesHelper db, final SharedPreferencesProvider prefs,
                                                             final NetworkProvider net, final MessageMapper mapper,
                                                             final MessageListMapper listMapper) {
        // Same inputs as the starred-messages provider; the two repositories differ only in the
        // class constructed.
        return new PinnedMessagesRepository(db, prefs, net, mapper, listMapper);
    }

    @Singleton
    @Provides
    FilesRepository provideFilesRepository(final IMessagesHelper db, final SharedPreferencesProvider prefs,
                                           final NetworkProvider net, final MessageMapper mapper,
                                           final MessageListMapper listMapper) {
        // Same inputs as the starred and pinned providers.
        return new FilesRepository(db, prefs, net, mapper, listMapper);
    }

    @Singleton
    @Provides
    LocalDataClearer provideLocalDataClearer(final ILocalDatabase localDatabase, final PreferencesRepository preferencesRepository,
                                             final ChatroomsRepository chatroomsRepository, final DraftsRepository draftsRepository,
                                             final NetworkProvider networkProvider) {
        // The database is the first parameter here but the last constructor argument. Because the
        // three repositories are @Singleton bindings of this module, the clearer receives the same
        // instances as every other consumer in the component.
        return new LocalDataClearerImpl(preferencesRepository, chatroomsRepository, draftsRepository, networkProvider, localDatabase);
    }

    @Singleton
    @Provides
    IAdditionalDataRepository provideAdditionalDataRepository(AdditionalDataRepository repository) {
        // Binds the interface to the concrete class: Dagger obtains AdditionalDataRepository
        // through its own binding and this method only returns it, so anyone asking for
        // IAdditionalDataRepository gets that object.
        return repository;
    }
}
