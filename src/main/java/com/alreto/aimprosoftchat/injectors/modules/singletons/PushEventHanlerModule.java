/*
 * Builds every push-event handler, and the PushEventHandlerFactory, as Dagger bindings scoped to
 * the @Singleton component. Dagger calls a provider method the first time its return type is
 * requested and fills each parameter from another binding that matches by type. After that it
 * hands out the same object for the rest of the component's life. Most handlers receive
 * repositories and use cases; some also take the application object, PushNotificationsHelper,
 * PushNotificationsManager or ResourceUtils, and the typing handler takes nothing. The methods
 * share no state and need no call order, because the module only hosts them.
 */
package com.alreto.aimprosoftchat.injectors.modules.singletons;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.database.helpers.IRoomsHelper;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.FilesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PinnedMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.StarredMessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.messages.MessagesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomsMapper;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.GetAdditionalDataUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.additional_data.SaveAdditionalDataCountUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetLocalMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.GetNewFirstUnreadMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.messages.UpdateMessageUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUsersByIdsUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUserUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsernameUseCase;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.UpdateUsersUseCase;
import com.alreto.aimprosoftchat.services.push.PushEventHandlerFactory;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.services.push.handlers.DirectVisibilityChangedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.DismissEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.InviteEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.NewUserEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.ReadStatusChangedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.RoomIsFavouriteChangedHandler;
import com.alreto.aimprosoftchat.services.push.handlers.UpdateSettingEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.UserNameChangedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.UserStatusListEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.UserTypingEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.item_pinning.PinItemEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.item_pinning.UnpinItemEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.item_starring.StarItemEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.item_starring.UnStarItemEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.ldap.LdapSettingsEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.ldap.LdapSyncEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.messages.DeleteMessageEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.messages.EditMessageEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.messages.NewMessageEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.messages.NewMessageLinksEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.network.NetworkRestoredEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.network.NoNetworkEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.reactions.ReactionAddedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.reactions.ReactionRemovedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.NewRoomEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RemoveRoomEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RoomChangedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.rooms.RoomOwnerChangedEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.subscribing.SubscribeEventHandler;
import com.alreto.aimprosoftchat.services.push.handlers.subscribing.UnsubscribeEventHandler;
import com.alreto.aimprosoftchat.utils.ImportantMessageHelper;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The module has no fields and no constructor arguments, so each provider's output depends only on
 * its parameters. Changing a handler's dependencies means editing that handler's provider here and
 * nothing else in this class.
 */
@dagger.Module
public class PushEventHanlerModule {

    /**
     * Because the binding is scoped, every class that injects PushEventHandlerFactory shares one
     * instance built from the application object.
     */
    @Provides
    @Singleton
    public PushEventHandlerFactory providePushEventHandlerFactory(AimChatApplication application) {
        return new PushEventHandlerFactory(application);
    }

    /**
     * The four pin, unpin, star and unstar handlers each take the same six dependencies and pass
     * them in the same order. Dagger resolves the parameters by type, not by name or position, so
     * reordering this parameter list is harmless. The order of the constructor arguments, however,
     * must match the handler's own constructor.
     */
    @Provides
    @Singleton
    public PinItemEventHandler providePinItemEventHandler(PinnedMessagesRepository pinnedMessagesRepository,
                                                          ChatroomsRepository chatroomsRepository,
                                                          StarredMessagesRepository starredMessagesRepository,
                                                          UpdateMessageUseCase updateMessageUseCase,
                                                          GetAdditionalDataUseCase getAdditionalDataUseCase,
                                                          SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        // The arguments go through in the same order as the method parameters: pinned, chatrooms,
        // starred, update-message, get-additional-data, then save-count.
        return new PinItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase);
    }

    /**
     * This method mirrors providePinItemEventHandler argument for argument. If a dependency is
     * added to one of the pin or star handlers, the other three providers are likely the places to
     * check for the same change.
     */
    @Provides
    @Singleton
    public UnpinItemEventHandler provideUnpinItemEventHandler(PinnedMessagesRepository pinnedMessagesRepository,
                                                              ChatroomsRepository chatroomsRepository,
                                                              StarredMessagesRepository starredMessagesRepository,
                                                              UpdateMessageUseCase updateMessageUseCase,
                                                              GetAdditionalDataUseCase getAdditionalDataUseCase,
                                                              SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        return new UnpinItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase);
    }

    /**
     * This provider has the same six dependencies as the pin providers, but it produces the
     * handler for starring an item.
     */
    @Provides
    @Singleton
    public StarItemEventHandler provideStarItemEventHandler(PinnedMessagesRepository pinnedMessagesRepository,
                                                            ChatroomsRepository chatroomsRepository,
                                                            StarredMessagesRepository starredMessagesRepository,
                                                            UpdateMessageUseCase updateMessageUseCase,
                                                            GetAdditionalDataUseCase getAdditionalDataUseCase,
                                                            SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        return new StarItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase);
    }

    /**
     * The unstar counterpart uses the identical dependency set and the same constructor argument
     * order as the other three item handlers.
     */
    @Provides
    @Singleton
    public UnStarItemEventHandler provideUnStarItemEventHandler(PinnedMessagesRepository pinnedMessagesRepository,
                                                                ChatroomsRepository chatroomsRepository,
                                                                StarredMessagesRepository starredMessagesRepository,
                                                                UpdateMessageUseCase updateMessageUseCase,
                                                                GetAdditionalDataUseCase getAdditionalDataUseCase,
                                                                SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase) {
        return new UnStarItemEventHandler(pinnedMessagesRepository, chatroomsRepository, starredMessagesRepository, updateMessageUseCase, getAdditionalDataUseCase, saveAdditionalDataCountUseCase);
    }

    /**
     * Unlike NetworkRestoredEventHandler, this handler also receives NetworkProvider, so it has
     * access to the current network state as well as the user and preference repositories.
     */
    @Provides
    @Singleton
    public NoNetworkEventHandler provideNoNetworkEventHandler(CurrentUserRepository currentUserRepository,
                                                              PreferencesRepository preferencesRepository,
                                                              NetworkProvider networkProvider) {
        return new NoNetworkEventHandler(currentUserRepository, preferencesRepository, networkProvider);
    }

    /**
     * This handler gets only the current-user and preferences repositories; nothing
     * network-specific is injected.
     */
    @Provides
    @Singleton
    public NetworkRestoredEventHandler provideNetworkRestoredEventHandler(CurrentUserRepository currentUserRepository,
                                                                          PreferencesRepository preferencesRepository) {

        return new NetworkRestoredEventHandler(currentUserRepository, preferencesRepository);
    }

    /**
     * The handler depends on ChatroomsRepository alone.
     */
    @Provides
    @Singleton
    public DirectVisibilityChangedEventHandler provideDirectVisibilityChangedEventHandler(ChatroomsRepository chatroomsRepository) {
        return new DirectVisibilityChangedEventHandler(chatroomsRepository);
    }

    /**
     * The constructor receives the values in a different order from this parameter list:
     * chatrooms, application, notifications manager, resource utils, current user, and finally the
     * GetUserByIdUseCase that is listed first here. Keep the call in step with the constructor
     * whenever either signature changes.
     */
    @Provides
    @Singleton
    public InviteEventHandler provideInviteEventHandler(GetUserByIdUseCase useCase, ChatroomsRepository chatroomsRepository,
                                                        AimChatApplication aimChatApplication,
                                                        PushNotificationsManager pushNotificationsManager,
                                                        CurrentUserRepository currentUserRepository, ResourceUtils resourceUtils) {
        return new InviteEventHandler(chatroomsRepository, aimChatApplication, pushNotificationsManager, resourceUtils, currentUserRepository, useCase);
    }

    /**
     * The application object and the current-user repository are injected alongside the chatrooms
     * repository.
     */
    @Provides
    @Singleton
    public SubscribeEventHandler provideSubscribeEventHandler(ChatroomsRepository chatroomsRepository,
                                                              AimChatApplication aimChatApplication,
                                                              CurrentUserRepository currentUserRepository) {
        return new SubscribeEventHandler(chatroomsRepository, aimChatApplication, currentUserRepository);
    }

    /**
     * This provider takes the same three types as the subscribe provider, but the constructor
     * expects chatrooms, current user and then the application, which is a different order from
     * SubscribeEventHandler.
     */
    @Provides
    @Singleton
    public UnsubscribeEventHandler provideUnsubscribeEventHandler(ChatroomsRepository chatroomsRepository, CurrentUserRepository currentUserRepository, AimChatApplication aimChatApplication) {
        return new UnsubscribeEventHandler(chatroomsRepository, currentUserRepository, aimChatApplication);
    }

    /**
     * This is the only handler in this module that takes SharedPreferencesProvider directly rather
     * than PreferencesRepository. The six values reach the constructor in the same order as they
     * are listed here.
     */
    @Provides
    @Singleton
    public DismissEventHandler provideDismissEventHandler(SharedPreferencesProvider sharedPreferencesProvider,
                                                          AimChatApplication application,
                                                          ChatroomsRepository chatroomsRepository,
                                                          ResourceUtils resourceUtils,
                                                          PushNotificationsHelper pushNotificationsHelper,
                                                          GetUserByIdUseCase useCase) {
        return new DismissEventHandler(sharedPreferencesProvider, application, chatroomsRepository, resourceUtils, pushNotificationsHelper, useCase);
    }

    /**
     * The handler depends on PreferencesRepository alone. The same repository type also feeds the
     * no-network, network-restored, user-status and LDAP-settings handlers.
     */
    @Provides
    @Singleton
    public UpdateSettingEventHandler provideUpdateSettingEventHandler(PreferencesRepository preferencesRepository) {
        return new UpdateSettingEventHandler(preferencesRepository);
    }

    /**
     * This handler is given PushNotificationsManager rather than PushNotificationsHelper, as is
     * InviteEventHandler. It is the only other handler here that uses the manager.
     */
    @Provides
    @Singleton
    public ReadStatusChangedEventHandler provideReadStatusChangedEventHandler(ChatroomsRepository chatroomsRepository,
                                                                              PushNotificationsManager pushNotificationsManager) {
        return new ReadStatusChangedEventHandler(chatroomsRepository, pushNotificationsManager);
    }

    /**
     * The constructor order differs from this parameter list: current user, preferences,
     * get-users-by-ids, update-users, then application.
     */
    @Provides
    @Singleton
    public UserStatusListEventHandler provideUserStatusListEventHandler(CurrentUserRepository currentUserRepository,
                                                                        UpdateUsersUseCase updateUsersUseCase,
                                                                        PreferencesRepository preferencesRepository,
                                                                        GetUsersByIdsUseCase getUsersByIdsUseCase,
                                                                        AimChatApplication application) {
        return new UserStatusListEventHandler(currentUserRepository, preferencesRepository, getUsersByIdsUseCase, updateUsersUseCase, application);
    }

    /**
     * The chatrooms repository, the application and PushNotificationsHelper are forwarded to the
     * constructor in the order they are listed.
     */
    @Provides
    @Singleton
    public RemoveRoomEventHandler provideRemoveRoomEventHandler(ChatroomsRepository chatroomsRepository,
                                                                AimChatApplication application,
                                                                PushNotificationsHelper pushNotificationsHelper) {
        return new RemoveRoomEventHandler(chatroomsRepository, application, pushNotificationsHelper);
    }

    /**
     * The constructor expects the current-user repository before PushNotificationsHelper, which is
     * the reverse of the order they are declared here.
     */
    @Provides
    @Singleton
    public RoomChangedEventHandler provideRoomChangedEventHandler(ChatroomsRepository chatroomsRepository,
                                                                  PushNotificationsHelper pushNotificationsHelper,
                                                                  CurrentUserRepository currentUserRepository) {
        return new RoomChangedEventHandler(chatroomsRepository, currentUserRepository, pushNotificationsHelper);
    }

    /**
     * The handler depends on ChatroomsRepository alone.
     */
    @Provides
    @Singleton
    public RoomIsFavouriteChangedHandler provideRoomIsFavouriteChangedHandler(ChatroomsRepository chatroomsRepository) {
        return new RoomIsFavouriteChangedHandler(chatroomsRepository);
    }

    /**
     * The only dependency is SaveAdditionalDataCountUseCase; no repository is injected into this
     * handler.
     */
    @Provides
    @Singleton
    public RoomOwnerChangedEventHandler provideRoomOwnerChangedEventHandler(SaveAdditionalDataCountUseCase useCase) {
        return new RoomOwnerChangedEventHandler(useCase);
    }

    /**
     * The handler depends on ChatroomsRepository alone.
     */
    @Provides
    @Singleton
    public NewRoomEventHandler provideNewRoomEventHandler(ChatroomsRepository chatroomsRepository) {
        return new NewRoomEventHandler(chatroomsRepository);
    }

    /**
     * This handler gets the single-user update use case, while LdapSyncEventHandler below gets the
     * multi-user UpdateUsersUseCase.
     */
    @Provides
    @Singleton
    public NewUserEventHandler provideNewUserEventHandler(UpdateUserUseCase updateUserUseCase) {
        return new NewUserEventHandler(updateUserUseCase);
    }

    /**
     * The only dependency is UpdateUsersUseCase.
     */
    @Provides
    @Singleton
    public LdapSyncEventHandler provideLdapSyncEventHandler(UpdateUsersUseCase updateUsersUseCase) {
        return new LdapSyncEventHandler(updateUsersUseCase);
    }

    /**
     * The handler depends on PreferencesRepository alone.
     */
    @Provides
    @Singleton
    public LdapSettingsEventHandler provideLdapSettingsEventHandler(PreferencesRepository preferencesRepository) {
        return new LdapSettingsEventHandler(preferencesRepository);
    }

    /**
     * The handler takes only the chatrooms and messages repositories, far fewer than
     * NewMessageEventHandler below.
     */
    @Provides
    @Singleton
    public NewMessageLinksEventHandler provideNewMessageLinksEventHandler(ChatroomsRepository chatroomsRepository,
                                                                          MessagesRepository messagesRepository) {
        return new NewMessageLinksEventHandler(chatroomsRepository, messagesRepository);
    }

    /**
     * This is the largest handler in the module, with twelve dependencies. The IRoomsHelper
     * parameter is bound by its interface type, so the concrete object comes from whichever
     * binding supplies IRoomsHelper.
     */
    @Provides
    @Singleton
    public NewMessageEventHandler provideNewMessageEventHandler(ChatroomsRepository chatroomsRepository,
                                                                MessagesRepository messagesRepository,
                                                                IRoomsHelper realmRoomsHelper,
                                                                FilesRepository filesRepository,
                                                                ImportantMessageHelper importantMessageHelper,
                                                                PushNotificationsHelper pushNotificationsHelper,
                                                                CurrentUserRepository currentUserRepository,
                                                                GetUserByIdUseCase getUserByIdUseCase,
                                                                GetAdditionalDataUseCase getAdditionalDataUseCase,
                                                                SaveAdditionalDataCountUseCase saveAdditionalDataCountUseCase,
                                                                AimChatApplication aimChatApplication,
                                                                RoomsMapper mapper) {
        // The constructor takes currentUserRepository before pushNotificationsHelper, which is the
        // reverse of the parameter list. All the other arguments keep their listed order.
        return new NewMessageEventHandler(
                chatroomsRepository,
                messagesRepository, realmRoomsHelper,
                filesRepository,
                importantMessageHelper,
                currentUserRepository,
                pushNotificationsHelper,
                getUserByIdUseCase,
                getAdditionalDataUseCase,
                saveAdditionalDataCountUseCase,
                aimChatApplication,
                mapper);
    }

    /**
     * This method and the ones after it are package-private rather than public. That works because
     * the matching factory class lives in this same package and calls the method directly.
     */
    @Provides
    @Singleton
    DeleteMessageEventHandler provideDeleteMessageEventHandler(MessagesRepository messagesRepository,
                                                               PushNotificationsHelper pushNotificationsHelper,
                                                               ChatroomsRepository chatroomsRepository,
                                                               CurrentUserRepository repository,
                                                               GetNewFirstUnreadMessageUseCase useCase) {
        // The repository parameter is the CurrentUserRepository, and useCase is
        // GetNewFirstUnreadMessageUseCase. Both are passed in the same position they hold in the
        // parameter list.
        return new DeleteMessageEventHandler(messagesRepository, pushNotificationsHelper, chatroomsRepository, repository, useCase);
    }

    /**
     * There are nine dependencies, including both the starred and pinned message repositories.
     * They are forwarded in exactly the listed order.
     */
    @Provides
    @Singleton
    EditMessageEventHandler provideEditMessageEventHandler(CurrentUserRepository currentUserRepository,
                                                           ChatroomsRepository chatroomsRepository,
                                                           StarredMessagesRepository starredMessagesRepository,
                                                           PinnedMessagesRepository pinnedMessagesRepository,
                                                           FilesRepository filesRepository,
                                                           MessagesRepository messagesRepository,
                                                           PushNotificationsHelper pushNotificationsHelper,
                                                           UpdateMessageUseCase updateMessageUseCase,
                                                           GetUserByIdUseCase getUserByIdUseCase) {
        return new EditMessageEventHandler(
                currentUserRepository,
                chatroomsRepository,
                starredMessagesRepository,
                pinnedMessagesRepository,
                filesRepository,
                messagesRepository,
                pushNotificationsHelper,
                updateMessageUseCase,
                getUserByIdUseCase);
    }

    /**
     * The username-update use case, chatrooms repository, application and ImportantMessageHelper
     * reach the constructor in the order they are declared.
     */
    @Provides
    @Singleton
    UserNameChangedEventHandler provideUserNameChangedEventHandler(UpdateUsernameUseCase updateUsernameUseCase,
                                                                   ChatroomsRepository chatroomsRepository,
                                                                   AimChatApplication aimChatApplication,
                                                                   ImportantMessageHelper importantMessageHelper) {
        return new UserNameChangedEventHandler(updateUsernameUseCase, chatroomsRepository, aimChatApplication, importantMessageHelper);
    }

    /**
     * Unlike the removal handler, this handler also receives CurrentUserRepository.
     */
    @Provides
    @Singleton
    ReactionAddedEventHandler provideReactionAddedEventHandler(UpdateMessageUseCase updateMessageUseCase,
                                                               GetLocalMessageUseCase getLocalMessageUseCase,
                                                               CurrentUserRepository currentUserRepository) {
        return new ReactionAddedEventHandler(updateMessageUseCase, getLocalMessageUseCase, currentUserRepository);
    }

    @Provides
    @Singleton
    ReactionRemovedEventHandler provideReactionRemovedEventHandler(UpdateMessageUseCase updateMessageUseCase,
                                                                   GetLocalMessageUseCase getLocalMessageUseCase) {
        // This constructor takes GetLocalMessageUseCase before UpdateMessageUseCase, the reverse
        // of the parameter list and of the order used by ReactionAddedEventHandler.
        return new ReactionRemovedEventHandler(getLocalMessageUseCase, updateMessageUseCase);
    }

    /**
     * The handler has no dependencies but is still scoped, so every injection point receives the
     * same object rather than a fresh one per request.
     */
    @Provides
    @Singleton
    UserTypingEventHandler provideUserTypingEventHandler() {
        return new UserTypingEventHandler();
    }

}
