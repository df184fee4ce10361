/*
 * Gathers compile-time constants for the database: its file name, an integer version, and, in one
 * nested object per table, that table's name and column names. In each table object NAME is the
 * table name and the other constants are column strings, so code refers to them qualified, as
 * Database.MessagesTable.ROOM_ID. Being const val, the values are inlined where used and may
 * appear in annotation arguments. Objects ending in CrossReferenceTable name only id columns.
 */
package com.alreto.aimprosoftchat.database.room.schema

object Database {

    /**
     * File name of the database itself, unrelated to any table NAME below even though the
     * identifier is the same.
     */
    const val NAME = "aimchat_database.db"
    /**
     * An Int constant, unlike UsersTable.VERSION and MessagesTable.VERSION, which are column name
     * strings, so references must be qualified to tell them apart.
     */
    const val VERSION = 2

    /**
     * Column strings keep camelCase spellings, and constant names differ from the string in
     * places, for example TIMEZONE maps to timeZone.
     */
    object UsersTable {
        const val NAME = "users"
        const val ID = "id"
        const val VERSION = "version"
        const val USER_NAME = "userName"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val EMAIL = "email"
        const val OWN_ROOM_ID = "ownRoomId"
        const val HAS_AVATAR = "hasAvatar"
        const val AVATAR_ID = "avatarId"
        const val ABOUT_ME = "aboutMe"
        const val PHONE = "phone"
        const val RATING = "rating"

        const val WHAT_I_DO = "whatIDo"
        const val WHERE_I_AM = "whereIAm"
        const val DEPARTMENT = "department"
        const val TIMEZONE = "timeZone"
        const val SKYPE = "skype"
        const val SUPERVISOR = "supervisor"
        const val NOT_DISTURB = "notDisturb"
        const val GRAVATAR_URL = "gravatarUrl"
        const val IS_ONLINE = "isOnline"
        const val IS_LDAP_USER = "isLdapUser"
        const val IS_MUTED = "isMuted"
        const val IS_LOCKED = "isLocked"
        const val OLD_USER_NAME = "oldUserName"
    }

    object MessagesTable {
        const val NAME = "messages"
        const val ID = "id"
        const val VERSION = "version"
        /**
         * The roomId string is also used by DraftsTable, AdditionalDataCountTable and
         * RoomUserCrossReferenceTable, so column strings are unique only within one table.
         */
        const val ROOM_ID = "roomId"
        const val SENDER = "sender"
        const val TYPE = "type"
        const val CREATED = "created"
        const val UPDATED = "updated"
        const val IS_SYSTEM = "isSystem"
        const val PINNED_BY = "pinnedBy"
        const val PINNED_DATE = "pinnedDate"
        const val CONTAINS_SHARED = "containsShared"
        /**
         * The constant name and the column string differ: ROOM_OPPONENT maps to
         * directRoomOpponent, so any lookup by string must use the latter.
         */
        const val ROOM_OPPONENT = "directRoomOpponent"
        const val HASH = "hash"
        const val MESSAGE_TYPE = "messageType"
        const val CHANNEL_TYPE = "channelType"
        const val SHARED_MESSAGE_ID = "sharedMessageId"
        const val DELIVERY_STATUS = "deliveryStatus"
        const val UPDATED_BY = "updatedBy"
        const val IS_STARRED = "isStarred"
        const val IS_PINNED = "isPinned"
        const val MESSAGE = "message"
        const val FILE_ID = "fileId"
        const val FILE_NAME = "fileName"
        const val FILE_SIZE = "fileSize"
        const val AUDIO_DURATION = "audioDuration"
        const val STICKER_ID = "stickerId"
        const val IS_PENDING = "isPending"
        const val RATING = "rating"
        const val USER_MENTIONED = "userMentioned"
    }

    object MessageLinksTable {
        const val NAME = "message_links"
        const val ID = "id"
        const val APP_NAME = "appName"
        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val FAV_ICON_URL = "favIconUrl"
        const val IMAGE_CONTENT_URL = "imageContentUrl"
        const val IMAGE_CONTENT_SIZE = "imageContentSize"
        const val TYPE = "type"
        const val URL = "url"

        /**
         * Set apart from the link fields above; its string messageId also names a column in
         * UserMessageReactionCrossReferenceTable.
         */
        const val MESSAGE_ID = "messageId"
    }

    object RoomsTable {
        const val NAME = "rooms"
        const val ID = "id"
        const val IS_TEMP = "isTemp"
        const val CHANNEL_TYPE = "channelType"
        const val IS_HIDDEN = "isHidden"
        const val UNREAD_MESSAGES = "unreadMessages"
        const val UNREAD_WITH_MENTIONS = "unreadMessagesWithMentions"
        const val OLDEST_UNREAD = "oldestUnreadMessageId"
        const val IS_FAVOURITE = "isFavourite"
        const val IS_PREFERRED = "isPreferred"
        /**
         * The constant is ROOM_NAME, but the column string is just name, the same string as
         * AuthoritiesTable.AUTHORITY_NAME.
         */
        const val ROOM_NAME = "name"
        const val DESCRIPTION = "description"
    }

    object DraftsTable {
        const val NAME = "drafts"
        const val ID = "id"
        const val ROOM_ID = "roomId"
        const val DRAFT = "draft"
    }

    object ReactionsTable {
        const val NAME = "reactions"
        const val ID = "id"
        const val UNICODE = "reactionUnicode"
    }

    object ChatPropertyTable {
        const val NAME = "chat_properties"
        const val ID = "id"
        const val PROPERTY_NAME = "propertyName"
    }

    object PreferencesTable {
        const val NAME = "preferences"
        const val ID = "id"
        const val PREFERENCE_NAME = "preferenceName"
        const val VALUE = "value"
    }

    object RoomSettingsTable {
        const val NAME = "room_settings"
        const val ID = "id"
        /**
         * The column string isMutedRoom differs from UsersTable.IS_MUTED, which is isMuted, so the
         * two columns do not share a name.
         */
        const val IS_MUTED = "isMutedRoom"
        const val DESC_ACTIVITY_NOTIFICATION = "desktopActivityForNotification"
        const val MOBILE_ACTIVITY_NOTIFICATION = "mobileActivityForNotification"
    }

    object AuthoritiesTable {
        const val NAME = "authorities"
        const val ID = "id"
        const val AUTHORITY_NAME = "name"
    }

    object AdditionalDataCountTable {
        const val NAME = "additional_data_count"
        const val ID = "id"
        const val ROOM_ID = "roomId"
        const val UPLOADED_FILES = "uploadedFiles"
        const val STARRED_MESSAGES = "starredMessages"
        const val PINNED_MESSAGES = "pinnedMessages"
        const val OWNER = "owner"
        const val AUTHOR = "author"
        const val CREATED = "created"
    }

    /**
     * Has no ID constant, like RoomUserCrossReferenceTable and
     * UserMessageReactionCrossReferenceTable, so only the paired id columns are named.
     */
    object ChatPropertiesWithTypesCrossReferenceTable {
        const val NAME = "chat_properties_with_types"
        const val TYPE_ID = "typeId"
        const val CHAT_PROPERTY_ID = "chatPropertyId"
    }

    object RoomUserCrossReferenceTable {
        const val NAME = "rooms_members"
        const val ROOM_ID = "roomId"
        const val USER_ID = "userId"
    }

    /**
     * Names three id columns, messageId, userId and reactionId, and no ID of its own.
     */
    object UserMessageReactionCrossReferenceTable {
        const val NAME = "user_messages_reactions"
        const val MESSAGE_ID = "messageId"
        const val USER_ID = "userId"
        const val REACTION_ID = "reactionId"
    }

    /**
     * Unlike the other three cross-reference objects, this one also defines an ID column.
     */
    object UserAuthorityCrossReferenceTable {
        const val NAME = "user_authorities"
        const val ID = "id"
        const val USER_ID = "userId"
        const val AUTHORITY_ID = "authorityId"
    }
}
