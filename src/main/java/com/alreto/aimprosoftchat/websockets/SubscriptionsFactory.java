/*
 * Turns a topic destination or an AimChatEvent into the matching Subscription handler, and every
 * handler gets the same Context and EventSaverUtils stored at construction. getDestinations gives
 * the fixed list of fifteen topic paths. getSubscription maps a destination string back to a
 * handler by substring match, and when nothing matches it falls back to a do-nothing handler.
 * getSubscriptionByType builds handlers keyed by event type with an empty destination, and returns
 * null for event types it does not list.
 */
package com.alreto.aimprosoftchat.websockets;

import android.content.Context;
import android.content.Intent;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.utils.EventSaverUtils;
import com.alreto.aimprosoftchat.websockets.subscriptions.DismissSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.HistorySubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.InvitationSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.LDAPStateSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.PersonalRoomInfoSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.ReactionSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.RoomAdditionalDataSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.RoomAdminsSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.RoomSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.SettingsSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.SubscribesSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.Subscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.SyncLDAPSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.UserStatusSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.UserSubscription;
import com.alreto.aimprosoftchat.websockets.subscriptions.UserTypingSubscription;

import javax.inject.Inject;

public final class SubscriptionsFactory {

    private static final String TOPIC_HISTORIES = "/topic/histories";
    private static final String TOPIC_ROOMS = "/topic/rooms";
    private static final String TOPIC_USERS = "/topic/users";
    private static final String TOPIC_PERSONAL_ROOM_INFO = "/topic/personal-room-info";
    private static final String TOPIC_ROOM_ADDITIONAL_DATA = "/topic/room-additional-data";
    private static final String TOPIC_SUBSCRIBE = "/topic/subscribe";
    private static final String TOPIC_INVITE = "/topic/invite";
    private static final String TOPIC_DISMISS = "/topic/dismiss";
    private static final String TOPIC_REACTIONS = "/topic/reactions";
    private static final String TOPIC_MOBILE_SETTINGS = "/topic/mobile-settings";
    private static final String TOPIC_USER_STATUS = "/topic/user-status";
    private static final String TOPIC_SYNCHRONIZATION = "/topic/synchronization";
    private static final String TOPIC_LDAP_STATE_OF_FIELD = "/topic/ldap-state-of-field";
    private static final String TOPIC_ROOM_ADMINS = "/topic/room-admins";
    private static final String TOPIC_USER_TYPING = "/topic/userIsTyping";

    /**
     * Base context of the application, taken once in the constructor and passed to every
     * subscription this factory builds.
     */
    private Context context;
    private EventSaverUtils eventSaverUtils;
    /**
     * Holds all fifteen topic paths, and getSubscription has a branch for each one, so a new topic
     * needs an entry here and a branch there. The order here differs from the branch order there,
     * which makes no difference because no path in this list contains another.
     */
    private final String[] destinations = {TOPIC_HISTORIES, TOPIC_ROOMS, TOPIC_USERS
            , TOPIC_PERSONAL_ROOM_INFO, TOPIC_ROOM_ADDITIONAL_DATA, TOPIC_SUBSCRIBE, TOPIC_INVITE, TOPIC_DISMISS, TOPIC_REACTIONS
            , TOPIC_MOBILE_SETTINGS, TOPIC_USER_STATUS, TOPIC_SYNCHRONIZATION, TOPIC_LDAP_STATE_OF_FIELD, TOPIC_ROOM_ADMINS, TOPIC_USER_TYPING};

    @Inject
    public SubscriptionsFactory(AimChatApplication chatApplication, EventSaverUtils eventSaverUtils){
        // Keeps getBaseContext() of the application rather than the application object itself.
        this.context = chatApplication.getBaseContext();
        this.eventSaverUtils = eventSaverUtils;
    }

    /**
     * Returns the array itself, not a copy, so a caller that writes into it changes the list every
     * later caller sees.
     */
    public String[] getDestinations() {
        return destinations;
    }

    /**
     * Matches with contains rather than equals, so a destination with extra path segments still
     * resolves: "/topic/rooms/42" goes to RoomSubscription. Branches are tried from top to bottom
     * and the first match wins, so a destination containing two topic paths goes to whichever is
     * tested first. A null destination throws NullPointerException at the first contains call.
     */
    public Subscription getSubscription(String destionation) {
        if (destionation.contains(TOPIC_HISTORIES)) {
            return new HistorySubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_ROOMS)) {
            return new RoomSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_USERS)) {
            return new UserSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_SUBSCRIBE)) {
            return new SubscribesSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_INVITE)) {
            return new InvitationSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_DISMISS)) {
            return new DismissSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_REACTIONS)) {
            return new ReactionSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_MOBILE_SETTINGS)) {
            return new SettingsSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_USER_STATUS)) {
            return new UserStatusSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_SYNCHRONIZATION)) {
            return new SyncLDAPSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_LDAP_STATE_OF_FIELD)) {
            return new LDAPStateSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_ROOM_ADMINS)) {
            return new RoomAdminsSubscription(context, destionation, eventSaverUtils);
        }else if (destionation.contains(TOPIC_USER_TYPING)) {
            return new UserTypingSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_PERSONAL_ROOM_INFO)) {
            return new PersonalRoomInfoSubscription(context, destionation, eventSaverUtils);
        } else if (destionation.contains(TOPIC_ROOM_ADDITIONAL_DATA)) {
            return new RoomAdditionalDataSubscription(context, destionation, eventSaverUtils);
        } else {
            // Fallback for unknown destinations: getServiceClass gives null and onMessageResult
            // gives false for any body, so this method never returns null.
            return new Subscription(context, destionation, eventSaverUtils) {

                @Override
                protected Class getServiceClass(String body) {
                    return null;
                }

                @Override
                protected boolean onMessageResult(String body, Intent broadcastIntent) {
                    return false;
                }
            };
        }
    }

    /**
     * Builds a handler from an event type instead of a topic, so it passes an empty destination.
     * Event types are grouped by the handler that owns them; for example, EVENT_MARK_READ goes to
     * PersonalRoomInfoSubscription. A null eventType throws NullPointerException at the switch.
     */
    public Subscription getSubscriptionByType(AimChatEvent eventType) {
        Subscription subscription = null;
        switch (eventType){

            // Profile, role, avatar, connection and lock events for users all share
            // UserSubscription, the same handler the users topic resolves to.
            case EVENT_NEW_USER:
            case EVENT_USERNAME_CHANGED:
            case EVENT_UPDATE_ROLES:
            case EVENT_UPDATE_AVATAR:
            case EVENT_DELETE_AVATAR:
            case EVENT_UPDATE_INFO:
            case EVENT_USER_CONNECTED:
            case EVENT_USER_DISCONNECTED:
            case EVENT_LOCK_USER:
                subscription = new UserSubscription(context, "", eventSaverUtils);
                break;

            // Pin, star, new, delete and edit events for messages all go to HistorySubscription,
            // matching the histories topic.
            case EVENT_PIN_ITEM:
            case EVENT_PIN_SELECTED_MESSAGES:
            case EVENT_UNPIN_ITEM:
            case EVENT_UNPIN_SELECTED_MESSAGES:
            case EVENT_STARRED_MESSAGE:
            case EVENT_STAR_SELECTED_MESSAGES:
            case EVENT_UNSTARRED_MESSAGE:
            case EVENT_UNSTARRED_MESSAGES_LIST:
            case EVENT_NEW_MESSAGE:
            case EVENT_NEW_MESSAGE_LINKS:
            case EVENT_DELETE_MESSAGE:
            case EVENT_DELETE_SELECTED_MESSAGES:
            case EVENT_EDIT_MESSAGE:
            case EVENT_EDIT_TEXT_FILE:
                subscription = new HistorySubscription(context, "", eventSaverUtils);
                break;

            case EVENT_CHANGE_ROOM_INFO:
            case EVENT_NEW_ROOM:
            case EVENT_NEW_DIRECT:
            case EVENT_REMOVE_ROOM:
                subscription = new RoomSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_CHANGE_DIRECT_VISIBILITY:
            case EVENT_MARK_UNREAD:
            case EVENT_MARK_READ:
            case EVENT_STARRED_ROOM:
            case EVENT_UNSTARRED_ROOM:
                subscription = new PersonalRoomInfoSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_ROOM_OWNER_CHANGED:
                subscription = new RoomAdditionalDataSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_ADD_REACTION:
            case EVENT_REMOVE_REACTION:
                subscription = new ReactionSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_UPDATE_ROOM_ADMINS:
                subscription = new RoomAdminsSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_SUBSCRIBE:
            case EVENT_UNSUBSCRIBE:
                subscription = new SubscribesSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_INVITE:
                subscription = new InvitationSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_DISMISS:
                subscription = new DismissSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_USER_STATUS_LIST:
                subscription = new UserStatusSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_UPDATE_SETTINGS:
                subscription = new SettingsSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_LDAP_SYNC:
                subscription = new SyncLDAPSubscription(context, "", eventSaverUtils);
                break;

            case EVENT_LDAP_SETTING:
                subscription = new LDAPStateSubscription(context, "", eventSaverUtils);
                break;

        }

        // There is no default branch, so the result stays null for any event type not listed
        // above, and callers must check it. No case creates a UserTypingSubscription, so this
        // method never returns one.
        return subscription;
    }
}
