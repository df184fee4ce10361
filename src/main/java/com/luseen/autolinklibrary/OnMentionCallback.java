/*
 * Declares three callbacks that take a username, a room name or a message link string.
 */
package com.luseen.autolinklibrary;

public interface OnMentionCallback {
    void onShowUserProfileFromMention(String username);
    void onShowRoomFromMention(String roomname);
    void onStarBrowserByMessageLink(String messageLink);
}
