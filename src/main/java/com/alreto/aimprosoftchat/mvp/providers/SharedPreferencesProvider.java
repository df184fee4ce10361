/*
 * Keeps the app's small persistent settings (session and login state, timestamps, tokens, a draft
 * message and stored credentials) as key-value pairs in the application's default
 * SharedPreferences, with one getter and one saver per key. Every saver calls apply(), which
 * updates the in-memory values at once and writes to disk in the background. Three static fields
 * hold a default chat room shared by all instances. getLastRoomId falls back to that default id
 * when no last room is stored, so switching between the guest and user defaults changes the
 * fallback.
 */
package com.alreto.aimprosoftchat.mvp.providers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alreto.aimprosoftchat.AimChatApplication;

import javax.inject.Inject;

/**
 * Used for storing key-value in SharedPreferences
 */
public class SharedPreferencesProvider {

    private static final String NEED_SHOW_FINGERPRINT_DIALOG = "needShowFingerprintDialog";

    /**
     * SharedPreferences parameter namespace for login authorisation refresh token
     */
    private static final String REFRESH_TOKEN = "refreshToken";

    public static final String USER_PREFERENCE_FILENAME = "UserPreferences";

    /**
     * registered firebase push token
     */
    private static final String FIREBASE_TOKEN = "firebaseToken";

    /**
     * Current message in editing
     */
    private static final String EDIT_MESSAGE = "edit_message";

    /**
     * Fingerprint username
     */
    private static final String FINGERPRINT_USERNAME = "encryptedUsername";

    /**
     * Fingerprint password
     */
    private static final String FINGERPRINT_PASSWORD = "encryptedPassword";

    private static String LAST_ROOM_ID_KEY = "lastRoomId";

    /**
     * Static, so every instance shares one default room. It starts with the user values and
     * changes only through the private setters below, which are called from setDefaultRoomForGuest
     * and setDefaultRoomForUser.
     */
    private static long DEFAULT_CHAT_ROOM_ID = 4;
    private static String DEFAULT_CHAT_ROOM = "General";
    private static String DEFAULT_ROOM_TYPE = "PUBLIC";

    /**
     * The getters and setters are static synchronized, so they lock on the class, and a read sees
     * the latest completed write to that field.
     */
    synchronized public static long getDefaultRoomId() {
        return DEFAULT_CHAT_ROOM_ID;
    }

    synchronized private static void setDefaultRoomId(long defaultRoomId) {
        DEFAULT_CHAT_ROOM_ID = defaultRoomId;
    }

    synchronized public static String getDefaultRoomName() {
        return DEFAULT_CHAT_ROOM;
    }

    synchronized private static void setDefaultRoomName(String defaultChatRoom) {
        DEFAULT_CHAT_ROOM = defaultChatRoom;
    }

    synchronized public static String getDefaultRoomType() {
        return DEFAULT_ROOM_TYPE;
    }

    synchronized private static void setDefaultRoomType(String defaultRoomType) {
        DEFAULT_ROOM_TYPE = defaultRoomType;
    }

    // a guest's default room is the given direct room
    public void setDefaultRoomForGuest(long defaultChatRoomId, String defaultChatRoomName) {
        // After this call, getLastRoomId returns the guest room id whenever no last room is
        // stored.
        setDefaultRoomId(defaultChatRoomId);
        setDefaultRoomName(defaultChatRoomName);
        setDefaultRoomType("direct");
    }

    public void setDefaultRoomForUser() {
        // Restores the starting values of the three static fields, undoing setDefaultRoomForGuest.
        setDefaultRoomId(4);
        setDefaultRoomName("General");
        setDefaultRoomType("PUBLIC");
    }

    private final SharedPreferences mPreferences;

    @Inject
    public SharedPreferencesProvider(final AimChatApplication app) {
        // Uses the default preferences file of the given application context, so any code reading
        // PreferenceManager's default preferences sees the same keys.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * @return global preferences for application
     */
    public SharedPreferences getPreferences() {
        // Returns the same shared instance each time, so edits made by callers land in the same
        // store these methods read.
        return mPreferences;
    }

    /**
     * @return last viewed chat room by the user
     */
    public long getLastRoomId() {
        // Example: after setDefaultRoomForGuest(12, name) with no stored last room, this returns
        // 12. Once a value is stored under the key, the default is ignored.
        return getPreferences().getLong(LAST_ROOM_ID_KEY, getDefaultRoomId());
    }

    public long getLastSeenTime() {
        // -1 marks that no last-seen time has ever been saved.
        return getPreferences().getLong("lastSeen", -1L);
    }

    public void saveLastSeenTime(long time) {
        getPreferences().edit().putLong("lastSeen", time).apply();
    }

    public long getLastEventTime() {
        // Uses the same -1 marker as lastSeen for an event time that was never saved.
        return getPreferences().getLong("lastEventTime", -1L);
    }

    public void saveLastEventTime(long time) {
        getPreferences().edit().putLong("lastEventTime", time).apply();
    }

    public boolean getIsNeedUpdateChat() {
        // Defaults to false, so no chat update is flagged until saveIsNeedUpdateChat(true) is
        // stored.
        return getPreferences().getBoolean("isNeedUpdate", false);
    }

    public void saveIsNeedUpdateChat(boolean isNeedUpdate) {
        getPreferences().edit().putBoolean("isNeedUpdate", isNeedUpdate).apply();
    }

    public void saveIsNeedLogOut(boolean isNeedLogOut) {
        getPreferences().edit().putBoolean("isNeedLogOut", isNeedLogOut).apply();
    }

    public boolean getIsNeedLogOut() {
        return getPreferences().getBoolean("isNeedLogOut", false);
    }

    public boolean getIsDataInit() {
        return getPreferences().getBoolean("isDataInit", false);
    }

    public void saveIsDataInit(boolean dataStatus) {
        getPreferences().edit().putBoolean("isDataInit", dataStatus).apply();
    }

    public String getUsername() {
        // Returns an empty string rather than null when no name has been saved.
        return getPreferences().getString("userName", "");
    }

    public void saveUsername(String username) {
        getPreferences().edit().putString("userName", username).apply();
    }

    public void saveLogin(final String login) {
        getPreferences().edit().putString("login", login).apply();
    }

    public void saveTeamUrl(final String teamUrl) {
        getPreferences().edit().putString("teamUrl", teamUrl).apply();
    }

    public void saveAuthType(final String authType) {
        getPreferences().edit().putString("authType", authType).apply();
    }

    public void saveSigninStatus(boolean isSignin) {
        // Writes the "loginStatus" key that isSigning reads; isSigning returns false until the
        // first save.
        getPreferences().edit().putBoolean("loginStatus", isSignin).apply();
    }

    public boolean isSigning() {
        return getPreferences().getBoolean("loginStatus", false);
    }

    public String getAuthType() {
        // Returns null when no auth type has been saved, unlike the empty-string default of
        // getUsername, so callers must check for null.
        return getPreferences().getString("authType", null);
    }

    public String getTeamUrl() {
        return getPreferences().getString("teamUrl", null);
    }

    public long getUserId() {
        // Returns -1 when no user id has been saved.
        return getPreferences().getLong("userId", -1);
    }

    public void saveUserId(Long userId) {
        // putLong takes a primitive, so a null userId throws NullPointerException on unboxing
        // before anything is written.
        getPreferences().edit().putLong("userId", userId).apply();
    }

    public void saveRefreshToken(String token) {
        // A null token removes the key, so getRefreshToken then falls back to its default.
        if (token == null) {
            getPreferences().edit().remove(REFRESH_TOKEN).apply();
            return;
        }
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(REFRESH_TOKEN, token);
        editor.apply();
    }

    public String getRefreshToken() {
        return getPreferences().getString(REFRESH_TOKEN, "");
    }

    public void saveMuteNotificationsState(String state) {
        getPreferences().edit().putString("muteState", state).apply();
    }

    public String getMuteNotificationState() {
        // Returns "default" until a mute state is saved.
        return getPreferences().getString("muteState", "default");
    }

    public void savePreviewAvatarFilePath(String path) {
        getPreferences().edit().putString("preview", path).apply();
    }

    public String getPreviewAvatarFilePath() {
        // Also returns the literal "default", not null, when no path is stored.
        return getPreferences().getString("preview", "default");
    }

    /**
     * Saves Firebase push token,
     * which is registered for incoming messages
     *
     * @param firebaseToken Push token
     */
    public void saveFirebasePushToken(String firebaseToken) {
        getPreferences().edit().putString(FIREBASE_TOKEN, firebaseToken).apply();
    }

    /**
     * Returns Firebase push token,
     * which is registered for incoming messages
     */
    public String getFirebasePushToken() {
        // Returns null until a push token has been saved.
        return getPreferences().getString(FIREBASE_TOKEN, null);
    }

    /**
     * Save current messaging editing
     *
     * @param message Message in editing
     */
    public void saveEditMessage(String message) {
        // Follows the same null-removes-the-key rule as saveRefreshToken, so getEditMessage
        // returns null once the draft is cleared.
        if (message == null) {
            getPreferences().edit().remove(EDIT_MESSAGE).apply();
        } else {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(EDIT_MESSAGE, message);
            editor.apply();
        }
    }

    /**
     * Returns message in editing yet
     */
    public String getEditMessage() {
        return getPreferences().getString(EDIT_MESSAGE, null);
    }

    /**
     * Save fingerprint username
     *
     * @param username fingerprint username
     */
    public void saveFingerprintUsername(final String username) {
        getPreferences().edit().putString(FINGERPRINT_USERNAME, username).apply();
    }

    /**
     * Returns fingerprint username
     */
    public String getFingerprintUsername() {
        return getPreferences().getString(FINGERPRINT_USERNAME, null);
    }

    /**
     * Save fingerprint password
     *
     * @param password fingerprint password
     */
    public void saveFingerprintPassword(final String password) {
        getPreferences().edit().putString(FINGERPRINT_PASSWORD, password).apply();
    }

    /**
     * Returns fingerprint password
     */
    public String getFingerprintPassword() {
        return getPreferences().getString(FINGERPRINT_PASSWORD, null);
    }

    public boolean needsConfirmFingerprintAuth() {
        // Defaults to true, so confirmation is required until
        // setNeedsConfirmFingerprintAuth(false) is stored.
        return getPreferences().getBoolean(NEED_SHOW_FINGERPRINT_DIALOG, true);
    }

    public void setNeedsConfirmFingerprintAuth(boolean needsConfirmFingerprintAuth) {
        getPreferences().edit().putBoolean(NEED_SHOW_FINGERPRINT_DIALOG, needsConfirmFingerprintAuth).apply();
    }

    public void removeFingerprintUsername() {
        // Removes only the username. removeFingerprintPassword must also be called to clear both
        // stored values.
        getPreferences().edit().remove(FINGERPRINT_USERNAME).apply();
    }

    public void removeFingerprintPassword() {
        getPreferences().edit().remove(FINGERPRINT_PASSWORD).apply();
    }
}
