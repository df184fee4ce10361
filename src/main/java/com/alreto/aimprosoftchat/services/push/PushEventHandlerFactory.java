/*
 * Maps an incoming Intent to the push event handler that should process it. The constructor has
 * the application's component fill the injected handler fields. createPushEventHandler then turns
 * the intent's action into an AimChatEvent and returns one of those stored handlers. Several
 * related actions share one handler, and any action without a case gives null. The same handler
 * object comes back on every call for a given event, so handlers are reused across intents rather
 * than made per event.
 */
package com.alreto.aimprosoftchat.services.push;

import android.content.Intent;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.services.AimChatEvent;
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Factory for event handlers
 */
@Singleton
public class PushEventHandlerFactory {
    /**
     * Field injection needs these fields to be non-private. All of them are filled by inject(this)
     * in the constructor, before createPushEventHandler can be called.
     */
    @Inject
    DeleteMessageEventHandler deleteMessageEventHandler;
    @Inject
    DirectVisibilityChangedEventHandler directVisibilityChangedEventHandler;
    @Inject
    DismissEventHandler dismissEventHandler;
    @Inject
    EditMessageEventHandler editMessageEventHandler;
    @Inject
    InviteEventHandler inviteEventHandler;
    @Inject
    LdapSettingsEventHandler ldapSettingsEventHandler;
    @Inject
    LdapSyncEventHandler ldapSyncEventHandler;
    @Inject
    NetworkRestoredEventHandler networkRestoredEventHandler;
    @Inject
    NewMessageEventHandler newMessageEventHandler;
    @Inject
    NewMessageLinksEventHandler newMessageLinksEventHandler;
    @Inject
    NewRoomEventHandler newRoomEventHandler;
    @Inject
    NewUserEventHandler newUserEventHandler;
    @Inject
    NoNetworkEventHandler noNetworkEventHandler;
    @Inject
    PinItemEventHandler pinItemEventHandler;
    @Inject
    ReactionAddedEventHandler reactionAddedEventHandler;
    @Inject
    ReactionRemovedEventHandler reactionRemovedEventHandler;
    @Inject
    ReadStatusChangedEventHandler readStatusChangedEventHandler;
    @Inject
    RemoveRoomEventHandler removeRoomEventHandler;
    @Inject
    RoomChangedEventHandler roomChangedEventHandler;
    @Inject
    RoomIsFavouriteChangedHandler roomIsFavouriteChangedHandler;
    @Inject
    RoomOwnerChangedEventHandler roomOwnerChangedEventHandler;
    @Inject
    StarItemEventHandler starItemEventHandler;
    @Inject
    SubscribeEventHandler subscribeEventHandler;
    @Inject
    UnStarItemEventHandler unStarItemEventHandler;
    @Inject
    UnpinItemEventHandler unpinItemEventHandler;
    @Inject
    UnsubscribeEventHandler unsubscribeEventHandler;
    @Inject
    UpdateSettingEventHandler updateSettingEventHandler;
    @Inject
    UserNameChangedEventHandler userNameChangedEventHandler;
    @Inject
    UserStatusListEventHandler userStatusListEventHandler;
    @Inject
    UserTypingEventHandler userTypingEventHandler;

    public PushEventHandlerFactory(final AimChatApplication application) {
        application.getAppComponent().inject(this);
    }

    /**
     * Create handler for push event broadcast from intent
     *
     * @param intent intent with event
     * @return event handler, which should handle data from intent's bundle
     */
    @SuppressWarnings("unchecked")
    public PushEventHandler createPushEventHandler(final Intent intent) {
        // Only the intent's action picks the handler; extras stay in the intent for the handler to
        // read. The return type is the raw PushEventHandler, so callers can pass the Intent to
        // handleEvent without a cast. A null event would make the switch throw
        // NullPointerException before it reaches default.
        AimChatEvent event = AimChatEvent.getEvent(intent.getAction());
        switch (event) {
            // Deleting one message and deleting a selection both go to the same handler instance.
            case EVENT_DELETE_MESSAGE:
            case EVENT_DELETE_SELECTED_MESSAGES: {
                return deleteMessageEventHandler;
            }
            case EVENT_CHANGE_DIRECT_VISIBILITY: {
                return directVisibilityChangedEventHandler;
            }
            case EVENT_DISMISS: {
                return dismissEventHandler;
            }
            // Editing a message and editing a text file share the edit handler.
            case EVENT_EDIT_MESSAGE:
            case EVENT_EDIT_TEXT_FILE: {
                return editMessageEventHandler;
            }
            case EVENT_INVITE: {
                return inviteEventHandler;
            }
            case EVENT_LDAP_SETTING: {
                return ldapSettingsEventHandler;
            }
            case EVENT_LDAP_SYNC: {
                return ldapSyncEventHandler;
            }
            // Network-state actions go through the same mapping as server events, so one entry
            // point dispatches both.
            case ACTION_NETWORK_RESTORED: {
                return networkRestoredEventHandler;
            }
            case EVENT_NEW_MESSAGE: {
                return newMessageEventHandler;
            }
            case EVENT_NEW_MESSAGE_LINKS: {
                return newMessageLinksEventHandler;
            }
            // New rooms and new direct chats share the new-room handler.
            case EVENT_NEW_ROOM:
            case EVENT_NEW_DIRECT: {
                return newRoomEventHandler;
            }
            // Locking a user is routed to the same handler as a new user.
            case EVENT_LOCK_USER:
            case EVENT_NEW_USER: {
                return newUserEventHandler;
            }
            case ACTION_NO_NETWORK: {
                return noNetworkEventHandler;
            }
            // Pinning one item or a selection shares the pin handler.
            case EVENT_PIN_ITEM:
            case EVENT_PIN_SELECTED_MESSAGES: {
                return pinItemEventHandler;
            }
            case EVENT_ADD_REACTION: {
                return reactionAddedEventHandler;
            }
            case EVENT_REMOVE_REACTION: {
                return reactionRemovedEventHandler;
            }
            // Marking read and marking unread both go to one handler, which receives the intent
            // with its action.
            case EVENT_MARK_READ:
            case EVENT_MARK_UNREAD: {
                return readStatusChangedEventHandler;
            }
            case EVENT_REMOVE_ROOM: {
                return removeRoomEventHandler;
            }
            case EVENT_CHANGE_ROOM_INFO: {
                return roomChangedEventHandler;
            }
            // Starring and unstarring a room share one handler, unlike messages, where starring
            // and unstarring have separate handlers.
            case EVENT_STARRED_ROOM:
            case EVENT_UNSTARRED_ROOM: {
                return roomIsFavouriteChangedHandler;
            }
            case EVENT_ROOM_OWNER_CHANGED: {
                return roomOwnerChangedEventHandler;
            }
            // Starring one message or a selection shares the star handler.
            case EVENT_STARRED_MESSAGE:
            case EVENT_STAR_SELECTED_MESSAGES: {
                return starItemEventHandler;
            }
            case EVENT_SUBSCRIBE: {
                return subscribeEventHandler;
            }
            case EVENT_UNSTARRED_MESSAGE:
            case EVENT_UNSTARRED_MESSAGES_LIST: {
                return unStarItemEventHandler;
            }
            // Unpinning mirrors pinning: a single item and a selection share one handler.
            case EVENT_UNPIN_ITEM:
            case EVENT_UNPIN_SELECTED_MESSAGES: {
                return unpinItemEventHandler;
            }
            case EVENT_UNSUBSCRIBE: {
                return unsubscribeEventHandler;
            }
            case EVENT_UPDATE_SETTINGS: {
                return updateSettingEventHandler;
            }
            case EVENT_USERNAME_CHANGED: {
                return userNameChangedEventHandler;
            }
            case EVENT_USER_STATUS_LIST: {
                return userStatusListEventHandler;
            }
            case EVENT_SOMEONE_TYPING_MESSAGE: {
                return userTypingEventHandler;
            }
            // Any action without a case returns null, so callers must check the result before
            // calling handleEvent.
            default: {
                return null;
            }
        }
    }
}
