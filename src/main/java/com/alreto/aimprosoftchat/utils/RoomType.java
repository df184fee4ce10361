/*
 * Integer codes for the two kinds of room: a direct room is 0 and a chat room is 1.
 */
package com.alreto.aimprosoftchat.utils;

public final class RoomType {
  public static final int DIRECT_ROOM = 0;
  public static final int CHAT_ROOM = 1;

  private RoomType() {
  }
}
