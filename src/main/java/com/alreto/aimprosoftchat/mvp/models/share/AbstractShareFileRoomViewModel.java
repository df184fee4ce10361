/*
 * Base for rooms shown when sharing a file. It stores a room name as the primary text along with a
 * secondary text, and leaves the avatar and type to subclasses.
 */
package com.alreto.aimprosoftchat.mvp.models.share;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractShareFileRoomViewModel implements ShareFileRoomViewModel {

    private String roomName;
    private String secondaryText;

    AbstractShareFileRoomViewModel(String roomName, String secondaryText) {
        this.roomName = roomName;
        this.secondaryText = secondaryText;
    }

    @Override
    public String getPrimaryText() {
        return roomName;
    }

    @Override
    public String getSecondaryText() {
        return secondaryText;
    }

    @Override
    public boolean matchesPattern(Pattern pattern) {
        Matcher m = pattern.matcher(this.roomName);
        return m.find();
    }

}
