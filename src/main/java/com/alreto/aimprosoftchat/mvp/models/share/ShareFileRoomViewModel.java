/*
 * Defines one entry in the share-file room list: its texts, avatar, type and pattern filtering.
 */
package com.alreto.aimprosoftchat.mvp.models.share;

import java.util.regex.Pattern;

public interface ShareFileRoomViewModel {

    String getAvatar();

    String getPrimaryText();

    String getSecondaryText();

    int getType();

    boolean matchesPattern(Pattern pattern);

}
