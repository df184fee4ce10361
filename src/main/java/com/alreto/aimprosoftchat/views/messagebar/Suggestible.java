/*
 * Declares a single method that receives a token and the text to insert for it.
 */
package com.alreto.aimprosoftchat.views.messagebar;

public interface Suggestible {

    void completeSuggestion(String token, String insertText);
}
