/*
 * Sorts chat events into categories, each carrying a snake_case label that toString returns.
 * getClearType maps a given AimChatEvent through one switch, and any event not listed falls into
 * CLEAR_NONE, so newly added events default to that category.
 */
package com.alreto.aimprosoftchat.services;

public enum ClearEventType {

    CLEAR_ROOMID("clear_room_id"),
    CLEAR_ROOMID_USERID("clear_room_id_user_id"),
    CLEAR_OBJECTID("clear_object_id"),
    CLEAR_OBJECTID_USERID("clear_object_id_user_id"),
    CLEAR_ALL_FROM_ROOM("clear_all_from_room"),
    CLEAR_NONE("clear_none");

    /**
     * Label returned by toString, e.g. CLEAR_ROOMID_USERID prints "clear_room_id_user_id".
     */
    private String name;

    ClearEventType(String name) {
        this.name = name;
    }

    /**
     * A switch on a null enum throws NullPointerException, so callers must pass a real event.
     * Example: EVENT_STARRED_ROOM gives CLEAR_OBJECTID_USERID, while EVENT_STARRED_MESSAGE gives
     * CLEAR_ROOMID_USERID.
     */
    public static ClearEventType getClearType(AimChatEvent event) {
        switch (event) {
            case EVENT_CHANGE_ROOM_INFO:
            case EVENT_UPDATE_ROOM_ADMINS:
                return CLEAR_ROOMID;
            case EVENT_SUBSCRIBE:
            case EVENT_UNSUBSCRIBE:
            case EVENT_STARRED_MESSAGE:
            case EVENT_STAR_SELECTED_MESSAGES:
            case EVENT_UNSTARRED_MESSAGE:
            case EVENT_UNSTARRED_MESSAGES_LIST:
            case EVENT_CHANGE_DIRECT_VISIBILITY:
            case EVENT_MARK_READ:
            case EVENT_MARK_UNREAD:
                return CLEAR_ROOMID_USERID;
            case EVENT_USERNAME_CHANGED:
            case EVENT_UPDATE_AVATAR:
            case EVENT_DELETE_AVATAR:
            case EVENT_UPDATE_INFO:
            case EVENT_UPDATE_SETTINGS:
            case EVENT_EDIT_MESSAGE:
            case EVENT_DELETE_MESSAGE:
            case EVENT_DELETE_SELECTED_MESSAGES:
            case EVENT_EDIT_TEXT_FILE:
            case EVENT_PIN_ITEM:
            case EVENT_PIN_SELECTED_MESSAGES:
            case EVENT_UNPIN_ITEM:
            case EVENT_UNPIN_SELECTED_MESSAGES:
            case EVENT_USER_CONNECTED:
            case EVENT_USER_DISCONNECTED:
                return CLEAR_OBJECTID;
            case EVENT_STARRED_ROOM:
            case EVENT_UNSTARRED_ROOM:
                return CLEAR_OBJECTID_USERID;
            // Only EVENT_REMOVE_ROOM maps to CLEAR_ALL_FROM_ROOM.
            case EVENT_REMOVE_ROOM:
                return CLEAR_ALL_FROM_ROOM;
            // Catches EVENT_NEW_MESSAGE, every ACTION_ constant and EVENT_NONE, among others.
            default:
                return CLEAR_NONE;
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
