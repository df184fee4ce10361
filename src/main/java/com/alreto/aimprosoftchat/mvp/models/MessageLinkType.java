/*
 * Link kinds, each with a display name and a numeric id used to look the kind up.
 */
package com.alreto.aimprosoftchat.mvp.models;

public enum MessageLinkType {

    NONE("NONE", 0),
    GIF("GIF", 1),
    YOU_TUBE("YouTube", 2),
    VIDEO("VIDEO", 3);

    private String stringValue;
    private int intValue;

    MessageLinkType(String toString, int value) {
        stringValue = toString;
        intValue = value;
    }

    /**
     * Scans all values for a matching id, so 2 gives YOU_TUBE, while an unknown id such as 7 falls
     * back to NONE instead of failing.
     */
    public static MessageLinkType getTypeById(int id) {

        for (MessageLinkType type : MessageLinkType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        return NONE;
    }

    /**
     * May differ from name(): YOU_TUBE returns "YouTube".
     */
    public String getName() {
        return stringValue;
    }

    public int getId() {
        return intValue;
    }
}
