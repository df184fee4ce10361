package com.alreto.aimprosoftchat.adapters.viewholders;

/**
 * Items in a suggestion list give their view type and a numeric id.
 */
public interface SuggestionAdapterItem {
    int getViewType();
    long getId();
}
