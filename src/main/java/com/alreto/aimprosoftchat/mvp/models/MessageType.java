/*
 * Lists the kinds of chat message, each pairing a string name with a numeric id from 0 to 9, and
 * maps a stored id back to its kind.
 */
package com.alreto.aimprosoftchat.mvp.models;

/**
 * Определение типов сообщений, на основе чего происходит способ отображения.
 */
public enum MessageType {
    FILE("FILE", 0),
    AUDIO_FILE("AUDIO_FILE", 1),
    IMAGE_FILE("IMAGE_FILE", 2),
    SNIPPET_FILE("SNIPPET_FILE", 3),
    VIDEO_FILE("VIDEO_FILE", 4),
    STICKER("STICKER", 5),
    SHARED("SHARED", 6),
    SYSTEM("SYSTEM", 7),
    TEXT("TEXT", 8),
    TEXT_WITH_PREVIEW("TEXT_WITH_PREVIEW", 9);


    private MessageType(String name, int id) {
        this.stringValue = name;
        this.intValue = id;
    }

    private String stringValue;
    private int intValue;

    /**
     * Scans values() in order and returns the first match; an unknown id such as 42 falls back to
     * TEXT instead of failing.
     */
    public static MessageType getTypeById(int id) {
        for (MessageType value : MessageType.values()) {
            if (id == value.getId()) {
                return value;
            }
        }
        return MessageType.TEXT;
    }

    public String getName() {
        return stringValue;
    }

    public int getId() {
        return intValue;
    }
}
