/*
 * Holds regular expressions that detect a user (@) or room (#) mention being typed at the end of
 * text.
 */
package com.alreto.aimprosoftchat.utils;

import java.util.regex.Pattern;

public final class RegexConstants {

  public static final Pattern USER_MENTION_PATTERN = Pattern.compile("(^|[\\s]+)@($|[\\.a-zA-Z]+)$");
  public static final Pattern ROOM_MENTION_PATTERN = Pattern.compile("(^|[\\s]+)#($|[\\S]+)$");

  public static final String USER_NAME_REGEX = "@($|[\\.a-zA-Z]+)$";
  public static final String ROOM_NAME_REGEX = "#($|[\\S]+)$";

  private RegexConstants() {
  }
}
