/*
 * Holds a reaction string and, when given, the id of the history entry it targets; the
 * one-argument constructor leaves that id at 0.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class ToggleReaction {

    long historyId;
    String reactionUnicode;

    public ToggleReaction(String reactionUnicode) {
        this.reactionUnicode = reactionUnicode;
    }

    public ToggleReaction(long messageId, String reaction){
        this.historyId = messageId;
        this.reactionUnicode = reaction;
    }

    public String getReactionUnicode() {
        return reactionUnicode;
    }
}
