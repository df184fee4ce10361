/*
 * A suggestion-list header item that carries only its text. Its id is the text's hash code, and
 * its view type is always 2.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

public class MentionSuggestionHeader implements SuggestionAdapterItem {
    private String header;

    public MentionSuggestionHeader(String header) {
        this.header = header;
    }

    @Override
    public long getId() {
        // Equal header texts give equal ids; a null header throws NullPointerException here.
        return header.hashCode();
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
