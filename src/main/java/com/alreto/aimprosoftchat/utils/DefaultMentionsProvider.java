/*
 * Holds the two fixed mentions, @room and @online, and filters them by a typed query.
 */
package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.adapters.viewholders.DefaultMention;

import java.util.ArrayList;
import java.util.List;

public final class DefaultMentionsProvider {

    /**
     * Filled once in the static block; getDefaultMentions returns this same list, so changes made
     * by any caller are seen by all.
     */
    private static List<DefaultMention> defaultMentions = new ArrayList<>();

    static {
        defaultMentions.add(new DefaultMention("@room", " — to notify everyone in this room"));
        defaultMentions.add(new DefaultMention("@online", " — to notify only online in this room"));
    }

    public static List<DefaultMention> getDefaultMentions() {
        return defaultMentions;
    }

    public static List<DefaultMention> getFilteredDefaultMentions(String query) {
        List<DefaultMention> defaultMentionList = new ArrayList<>();
        for (DefaultMention defaultMention : defaultMentions) {
            // Case-sensitive substring match on the title: an empty query keeps both, "on" keeps
            // only @online, and a null query makes contains throw.
            if (defaultMention.getTitle().contains(query)) {
                defaultMentionList.add(defaultMention);
            }
        }
        return defaultMentionList;
    }
}
