/*
 * Converts between the string event names used on the wire and enum constants, and sorts those
 * events into fixed groups that other code reads through static getters. getEvent resolves an
 * incoming name by scanning every constant and falls back to EVENT_NONE, while getName and
 * toString give the string back. getEssentialEvents builds a fresh list of event types worth
 * processing after a gap, shrinking it as the gap grows. The four group lists are static, mutable,
 * and shared by every caller.
 */
package com.alreto.aimprosoftchat.services;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum AimChatEvent {

    ACTION_NO_NETWORK("no_network"),
    ACTION_NETWORK_RESTORED("network_restored"),
    ACTION_HEART_BEATS_LOST("heart_beats_lost"),
    ACTION_SWITCH_FROM_WS_TO_XHR("switch_from_ws_to_xhr"),
    ACTION_UPDATE_UI("update_ui"),
    /**
     * The wire name contains a space rather than a hyphen, so getEvent resolves this constant only
     * from exactly "update avatar".
     */
    ACTION_UPDATE_AVATAR("update avatar"),

    EVENT_ADD_REACTION("add-reaction"),
    EVENT_NEW_USER("new-user"),
    EVENT_NEW_MESSAGE("new-message"),
    EVENT_NEW_MESSAGE_LINKS("new-message-links"),
    EVENT_NEW_ROOM("new-room"),
    EVENT_NEW_DIRECT("new-direct-room"),
    EVENT_CHANGE_DIRECT_VISIBILITY("direct-room-visibility"),
    EVENT_CHANGE_ROOM_INFO("change-room-info"),
    EVENT_UPDATE_ROOM_ADMINS("update-room-admins"),
    EVENT_SUBSCRIBE("subscribe"),
    EVENT_SUBSCRIBE_LOCAL("subscribe-local"),
    EVENT_UNSUBSCRIBE("unsubscribe"),
    EVENT_UNSUBSCRIBE_LOCAL("unsubscribe-local"),
    EVENT_USERS_STATUS_UPDATED_LOCAL("users-status-updated-local"),
    EVENT_INVITE("invite"),
    EVENT_DISMISS("dismiss"),
    EVENT_DISMISS_LOCAL("dismiss-local"),
    EVENT_REMOVE_ROOM("remove-room"),
    EVENT_REMOVE_ROOM_DIALOG("remove-room-dialog"),
    EVENT_UPDATE_ROLES("update-user-roles"),
    EVENT_UPDATE_AVATAR("user-avatar-updated"),
    EVENT_DELETE_AVATAR("user-avatar-deleted"),
    EVENT_UPDATE_INFO("user-info-updated"),
    EVENT_PIN_ITEM("pin-item"),
    EVENT_PIN_SELECTED_MESSAGES("pin-selected-items"),
    EVENT_UNPIN_ITEM("unpin-item"),
    EVENT_UNPIN_SELECTED_MESSAGES("unpin-selected-items"),
    EVENT_USER_CONNECTED("user-connected"),
    EVENT_USER_DISCONNECTED("user-disconnected"),
    EVENT_STARRED_ROOM("starred-room"),
    EVENT_STARRED_MESSAGE("starred-message"),
    EVENT_STAR_SELECTED_MESSAGES("starred-message-list"),
    EVENT_UNSTARRED_ROOM("unstarred-room"),
    EVENT_UNSTARRED_MESSAGE("unstarred-message"),
    EVENT_UNSTARRED_MESSAGES_LIST("unstarred-message-list"),
    EVENT_REMOVE_REACTION("remove-reaction"),
    EVENT_USERNAME_CHANGED("username-changed"),
    EVENT_ROOM_OWNER_CHANGED("change-room-owner"),
    EVENT_EDIT_MESSAGE("edit-message"),
    EVENT_DELETE_MESSAGE("delete-message"),
    EVENT_DELETE_SELECTED_MESSAGES("delete-selected-messages"),
    EVENT_USER_STATUS_LIST("user-status-list"),
    EVENT_UPDATE_SETTINGS("update-notification-settings"),
    EVENT_EDIT_TEXT_FILE("edit-text-file"),
    EVENT_MARK_UNREAD("mark-as-unread"),
    EVENT_MARK_READ("mark-as-read"),
    EVENT_LDAP_SYNC("synchronize-users"),
    EVENT_LDAP_SETTING("state-of-field-change"),
    EVENT_LOCK_USER("lockUser"),
    EVENT_SOMEONE_TYPING_MESSAGE("someone-typing-message"),

    /**
     * Fallback for getEvent when no name matches, including a null argument. It is also what
     * getEssentialEvents leaves in its result, since that method removes only specific EVENT_
     * entries.
     */
    EVENT_NONE("none");

    /**
     * Each group is an ArrayList created once at class load, and its getter returns that same
     * object. An add or remove by any caller is therefore seen by every later caller;
     * EVENT_EDIT_MESSAGE, for example, belongs to both this list and manual.
     */
    private static List<AimChatEvent> important = new ArrayList<>(Arrays.asList(EVENT_DELETE_MESSAGE, EVENT_DELETE_SELECTED_MESSAGES, EVENT_EDIT_MESSAGE,
            EVENT_REMOVE_ROOM, EVENT_STARRED_MESSAGE, EVENT_STAR_SELECTED_MESSAGES, EVENT_UNSTARRED_MESSAGE, EVENT_UNSTARRED_MESSAGES_LIST, EVENT_USERNAME_CHANGED));
    private static List<AimChatEvent> manual = new ArrayList<>(Arrays.asList(EVENT_NEW_MESSAGE, EVENT_EDIT_MESSAGE, EVENT_EDIT_TEXT_FILE,
            EVENT_NEW_ROOM, EVENT_NEW_USER, EVENT_DELETE_MESSAGE, EVENT_DELETE_SELECTED_MESSAGES,
            EVENT_REMOVE_ROOM, EVENT_USERNAME_CHANGED));
    private static List<AimChatEvent> chronological = new ArrayList<>(Arrays.asList(EVENT_PIN_ITEM, EVENT_PIN_SELECTED_MESSAGES, EVENT_UNPIN_ITEM, EVENT_UNPIN_SELECTED_MESSAGES));
    /**
     * Holds the only two network-state actions. ACTION_HEART_BEATS_LOST and
     * ACTION_SWITCH_FROM_WS_TO_XHR are not part of this group.
     */
    private static List<AimChatEvent> connection = new ArrayList<>(Arrays.asList(ACTION_NO_NETWORK, ACTION_NETWORK_RESTORED));
    /**
     * Wire string shared by getEvent for lookup and by toString for output, so changing it changes
     * both directions.
     */
    private final String name;


    AimChatEvent(String name) {
        this.name = name;
    }

    /**
     * Linear scan over values() using TextUtils.equals. No constant has a null name, so a null or
     * unknown value never matches and EVENT_NONE is returned. Duplicate names would resolve to the
     * first constant in declaration order.
     */
    public static AimChatEvent getEvent(String value) {
        for (AimChatEvent aimChatEvent : AimChatEvent.values()) {
            if (TextUtils.equals(aimChatEvent.name, value)) {
                return aimChatEvent;
            }
        }
        return EVENT_NONE;
    }

    /**
     * Treats missedId as a millisecond timestamp and measures how long ago it was. It returns an
     * empty list past 30 minutes, a reduced list past 20 minutes, and otherwise every constant
     * except a fixed set of low-value events. The list is new on each call, so callers may modify
     * it.
     */
    public static List<AimChatEvent> getEssentialEvents(long missedId) {
        // Integer division truncates toward zero. A gap of 1,800,999 ms becomes 1800 s, which
        // fails the > 1800 test and still yields a list. A missedId in the future gives a negative
        // value and takes the fullest branch.
        long currentTime = (System.currentTimeMillis() - missedId) / 1000;
        if (currentTime > 1800) {
            return new ArrayList();
        }
        // Starts from every constant, including the ACTION_ entries and EVENT_NONE, and then
        // removes by equality.
        List<AimChatEvent> events = new ArrayList<>(Arrays.asList(AimChatEvent.values()));
        events.remove(EVENT_USER_CONNECTED);
        events.remove(EVENT_USER_DISCONNECTED);
        events.remove(EVENT_ADD_REACTION);
        events.remove(EVENT_REMOVE_REACTION);
        events.remove(EVENT_STARRED_ROOM);
        events.remove(EVENT_UNSTARRED_ROOM);
        events.remove(EVENT_MARK_READ);
        events.remove(EVENT_MARK_UNREAD);
        events.remove(EVENT_LDAP_SETTING);
        events.remove(EVENT_LDAP_SYNC);
        // For a gap of 1201 to 1800 s, e.g. 25 minutes = 1500 s, most update-type events are also
        // dropped. EVENT_NEW_MESSAGE, EVENT_NEW_ROOM, EVENT_NEW_USER and EVENT_REMOVE_ROOM still
        // remain.
        if (currentTime > 1200) {
            events.remove(EVENT_LDAP_SYNC);
            events.remove(EVENT_CHANGE_ROOM_INFO);
            events.remove(EVENT_UPDATE_ROOM_ADMINS);
            events.remove(EVENT_SUBSCRIBE);
            events.remove(EVENT_UNSUBSCRIBE);
            events.remove(EVENT_UPDATE_ROLES);
            events.remove(EVENT_UPDATE_AVATAR);
            events.remove(EVENT_DELETE_AVATAR);
            events.remove(EVENT_UPDATE_INFO);
            events.remove(EVENT_PIN_ITEM);
            events.remove(EVENT_PIN_SELECTED_MESSAGES);
            events.remove(EVENT_UNPIN_ITEM);
            events.remove(EVENT_UNPIN_SELECTED_MESSAGES);
            events.remove(EVENT_STARRED_MESSAGE);
            events.remove(EVENT_STAR_SELECTED_MESSAGES);
            events.remove(EVENT_UNSTARRED_MESSAGE);
            events.remove(EVENT_UNSTARRED_MESSAGES_LIST);
            events.remove(EVENT_EDIT_MESSAGE);
            events.remove(EVENT_DELETE_MESSAGE);
            events.remove(EVENT_DELETE_SELECTED_MESSAGES);
            events.remove(EVENT_USER_STATUS_LIST);
            events.remove(EVENT_UPDATE_SETTINGS);
            events.remove(EVENT_EDIT_TEXT_FILE);
            events.remove(EVENT_MARK_UNREAD);
            events.remove(EVENT_MARK_READ);
            events.remove(EVENT_LDAP_SYNC);
            events.remove(EVENT_NEW_DIRECT);
        }
        return events;
    }

    /**
     * Returns the shared static list itself, not a copy; the same holds for the three getters
     * below.
     */
    public static List<AimChatEvent> getConnectionEvents() {
        return connection;
    }

    public static List<AimChatEvent> getImportantEvents() {
        return important;
    }

    public static List<AimChatEvent> getManualUpdateEvents() {
        return manual;
    }

    public static List<AimChatEvent> getChronologicalEvents() {
        return chronological;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the wire name instead of the constant name, so string concatenation and logging show
     * values like "new-message".
     */
    @Override
    public String toString() {
        return getName();
    }
}
