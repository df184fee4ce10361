package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;

public class HttpUtils {

  /**
   * Process-wide team name; every base URL is built from it.
   */
  private static String teamUrl;

  public static final String LOG_TAG = HttpUtils.class.getCanonicalName();
  public static final String JSESSIONID_HEADER_NAME = "JSESSIONID";
  public static final String REMEMBERME_HEADER_NAME = "remember-me";
  public static final String BUNDLE_PASSWORD = "newPassword";
  public static final String BUNDLE_PASSWORD_OLD = "oldPassword";
  public static final String BUNDLE_SID = "sid";
  public static final String BUNDLE_ID = "id";
  public static final String BUNDLE_MESSAGE_ID = "messageId";
  public static final String BUNDLE_HISTORY_ID = "historyId";
  public static final String BUNDLE_ROOM_ID = "bundle-room-id";
  public static final String BUNDLE_NEW_OWNER = "newOwner";
  public static final String BUNDLE_PERMISSION = "permission";
  public static final String BUNDLE_PRINCIPAL = "principal";
  public static final String BUNDLE_NAME = "name";
  public static final String BUNDLE_CHANNEL_TYPE = "channelType";
  public static final String BUNDLE_DESCRIPTION = "description";
  public static final String BUNDLE_USERNAME_FIELD = "username";

  // Constants for pushes intents
  public static final String PUSH_DATA_TITLE = "title";
  public static final String PUSH_DATA_BODY = "body";
  public static final String PUSH_DATA_ROOM_ID = "room-id";
  public static final String PUSH_DATA_MESSAGE_ID = "messageId";
  public static final String SELECTED_PUSH_ROOM_ID = "selected-room-id";
  public static final String SELECTED_PUSH_MESSAGE_ID = "selected-message-id";

  // Constants for API parameters
  public static final String USER_ID = "userId";
  public static final String ROOM_ID = "roomId";

  // EXTRAS
  public static final String EXTRAS_MEMBERS_FIELD = "members";
  public static final String EXTRAS_REQUEST_CODE = "request_code";
  public static final String EXTRAS_SELECTED_ROOM = "selected_room";
  public static final String EXTRAS_SELECTED_USER = "selected_user";
  public static final String EXTRAS_SELECTED_DATE = "selected_date";
  public static final String EXTRAS_CATEGORY_FIELD = "category";
  public static final String EXTRAS_ROOM_CATEGORY = "room_category";

  // PUSH trasmitted params
  public static final String PUSH_PUSH_TOKEN_PARAM = "pushToken";
  public static final String PUSH_DEVICE_TYPE_PARAM = "deviceType";
  public static final String PUSH_DEVICE_ID_PARAM = "deviceId";
  public static final String PUSH_DEVICE_TYPE_ANDROID_PARAM = "ANDROID";

  // Fields & constants used in API
  public static final int SCREEN_MSG_QUANTITY = 10;
  public static final int DEFAULT_SEARCH_SIZE = 250;
  public static final int UPLOAD_LIMIT_EXCEEDED_ERROR_CODE = 608;

  /**
   * Computed once at class load from whatever teamUrl holds then. It follows setTeamUrl only after
   * updateApiBaseUrl is called.
   */
  public static String API_BASE_URL = getApiBaseUrl();

  private static String getTeamUrl() {
    return teamUrl;
  }

  public static void setTeamUrl(String team) {
    teamUrl = team;
  }

  public static String getBaseUrl(){
      if (!TextUtils.isEmpty(getTeamUrl()))
          return toServerUrl("https://" + getTeamUrl() + ".teamchat.example/");
      else return "";
  }

  /**
   * Builds the URL without checking teamUrl, so call it after setTeamUrl.
   */
  public static String getApiBaseUrl() {
    return toServerUrl("https://" + getTeamUrl() + ".teamchat.example/api/");
  }

  /**
   * The system property that points a team at a chat server: "team=scheme://host:port", e.g.
   * "demo=http://localhost:8123".
   */
  public static final String SERVER_PROPERTY = "aimchat.server";

  /**
   * Points one of the app's server URLs (https://team.teamchat.example/..., wss://team.chatservice.example/...
   * or a bare host such as team.chat-host.example) at the server the SERVER_PROPERTY setting names for
   * that team: its scheme, host and port replace the URL's, the path and query stay. For an "http://"
   * setting https becomes http and wss becomes ws. Other teams' URLs, and every URL without the
   * setting, are returned unchanged.
   * Example: with "t=http://localhost:8123", "wss://t.chatservice.example/stomp/websocket/" gives
   * "ws://localhost:8123/stomp/websocket/".
   */
  public static String toServerUrl(String url) {
    String setting = System.getProperty(SERVER_PROPERTY);
    if (TextUtils.isEmpty(setting) || url == null) {
      return url;
    }
    String team = setting.substring(0, Math.max(setting.indexOf('='), 0));
    String server = setting.substring(setting.indexOf('=') + 1);
    int serverSchemeEnd = server.indexOf("://");
    boolean secure = server.startsWith("https");
    String serverHost = server.substring(serverSchemeEnd < 0 ? 0 : serverSchemeEnd + 3);
    if (serverHost.endsWith("/")) {
      serverHost = serverHost.substring(0, serverHost.length() - 1);
    }
    int schemeEnd = url.indexOf("://");
    String rest = schemeEnd < 0 ? url : url.substring(schemeEnd + 3);
    if (!rest.startsWith(team + ".")) {
      return url;
    }
    int pathStart = rest.indexOf('/');
    String path = pathStart < 0 ? "" : rest.substring(pathStart);
    if (schemeEnd < 0) {
      return serverHost + path;
    }
    boolean socket = url.startsWith("ws");
    String scheme = socket ? (secure ? "wss" : "ws") : (secure ? "https" : "http");
    return scheme + "://" + serverHost + path;
  }

  /**
   * Call after setTeamUrl so API_BASE_URL reflects the new team.
   */
  public static void updateApiBaseUrl() {
    API_BASE_URL = getApiBaseUrl();
  }
}
