/*
 * Keeps an in-memory list of named preference values and a cached list of per-room settings,
 * stored through database helpers while a user id is positive and alongside shared-preference
 * values for session data. updateUserId() rebuilds the list: it seeds the last room id, then loads
 * room settings and then preference rows one after the other before publishing. addItem replaces
 * entries by name, writes to the database only for a positive user id, and publishes after that
 * write. Room setting changes go through getSettingsDiff, which rewrites the cache, then are
 * stored and announced through the subjects. onLogout wipes shared preferences but first saves a
 * few provider values and restores them afterwards.
 */
package com.alreto.aimprosoftchat.mvp.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.database.helpers.IPreferencesHelper;
import com.alreto.aimprosoftchat.database.helpers.IRoomSettingsHelper;
import com.alreto.aimprosoftchat.database.models.IPreferenceEntity;
import com.alreto.aimprosoftchat.http.EditUserFieldsStateNetworkModel;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.PreferenceView;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.preferences.PreferenceListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.preferences.PreferencesMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomSettingsListMapper;
import com.alreto.aimprosoftchat.mvp.repositories.rooms.RoomSettingsMapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferencesRepository extends AbstractRepository<PreferenceView, IPreferenceEntity> {

    public static final String EMPTY_ROOM_SETTINGS = "Room settings are absent";

    /**
     * A positive value means a signed-in user; it gates database writes in addItem and the load in
     * updateUserId, and onLogout sets it to -1.
     */
    private long mUserId;

    /**
     * Cached room settings; replaced wholesale by getSettingsDiff and by the load in updateUserId,
     * and cleared at logout.
     */
    private final ArrayList<RoomSettingsView> mRoomSettings = new ArrayList<>();
    /**
     * Staging list built by updateRoomPreference without touching mRoomSettings; handed out by
     * reference from getTempRoomPreferences.
     */
    private final ArrayList<RoomSettingsView> temporaryRoomSettingsForRestCall = new ArrayList<>();
    /**
     * Emits one settings object per changed room; a removed room is emitted as an id-only object
     * after its database row is deleted.
     */
    private final PublishSubject<RoomSettingsView> mRoomSettingsPublisher = PublishSubject.create();
    /**
     * Emits the whole list of changes from one updateRoomPreferences call, before the per-room
     * events.
     */
    private final PublishSubject<List<RoomSettingsView>> mRoomListSettingsPublisher = PublishSubject.create();
    /**
     * Emits the needSaveTeamUrl flag once logout has finished restoring the kept values.
     */
    private final PublishSubject<Boolean> logoutSettingsPublisher = PublishSubject.create();

    /**
     * Key names for the preference list; the first four are fixed literals visible only within the
     * package, the last three come from string resources. The private constructor means only the
     * repository creates it.
     */
    public static class Contract {
        final String LAST_SEEN = "lastSeen";
        final String LAST_EVENT_TIME = "lastEventTime";
        final String LAST_ROOMNAME = "lastRoomName";
        final String LAST_ROOMID = "lastRoomId";
        public final String KEEP_SESSION = "keepSession";
        public final String PREVIEW_PREF_NAME;
        public final String NOTIFICATIONS_VIBRATE;
        public final String NOTIFICATIONS_LIGHTS;

        private Contract(final Context context) {
            PREVIEW_PREF_NAME = context.getString(R.string.collapsed_preview_switch_key);
            NOTIFICATIONS_VIBRATE = context.getString(R.string.notification_vibrate_switch_key);
            NOTIFICATIONS_LIGHTS = context.getString(R.string.notification_lights_switch_key);
        }
    }

    private final IRoomSettingsHelper mRoomSettingsHelper;
    private final Contract contract;

    private PreferenceListMapper listMapper;
    private PreferencesMapper mapper;
    private RoomSettingsListMapper roomSettingsListMapper;
    private RoomSettingsMapper roomSettingsMapper;
    
    private EditUserFieldsStateNetworkModel editUserFieldsStateNetworkModel;

    public PreferencesRepository(final Context context, final IPreferencesHelper dbHelper, final IRoomSettingsHelper roomSettingsHelper,
            final SharedPreferencesProvider mPreferences, final NetworkProvider networkProvider,
            final PreferenceListMapper listMapper, final PreferencesMapper mapper,
            final RoomSettingsListMapper roomSettingsListMapper, final RoomSettingsMapper roomSettingsMapper) {
        super(dbHelper, mPreferences, networkProvider);
        mRoomSettingsHelper = roomSettingsHelper;
        // String resources are read once here, so the three resource-backed keys are fixed for the
        // life of the repository.
        contract = new PreferencesRepository.Contract(context);
        this.listMapper = listMapper;
        this.mapper = mapper;
        this.roomSettingsListMapper = roomSettingsListMapper;
        this.roomSettingsMapper = roomSettingsMapper;
    }

    public void updateUserId() {
        mUserId = mPreferences.getUserId();

        // The list is emptied so that, before any load completes, it holds only the seed entry
        // added next.
        disposable.clear();
        data.clear();

        // Added directly rather than through addItem, so the seed is neither written to the
        // database nor published.
        data.add(new PreferenceView(contract.LAST_ROOMID, mPreferences.getLastRoomId()));

        // The preference load starts only after the room settings load succeeds; if the first load
        // fails, the error is reported and nothing is published.
        if (mUserId > 0) {
            requestExecutor.execute(
                    getSettingsHelper().getItemsSynchronous()
                            .subscribeOn(Schedulers.io())
                            .map(roomSettingsListMapper::mapFrom),
                    items -> {
                        mRoomSettings.clear();
                        mRoomSettings.addAll(items);
                        requestExecutor.execute(
                                getDbHelper().getItemsSynchronous()
                                        .subscribeOn(Schedulers.io())
                                        .map(listMapper::mapFrom),
                                preferenceList -> {
                                    // Each loaded row goes through addItem, so with a positive
                                    // user id every row is written back to the database and
                                    // published on its own.
                                    if (!preferenceList.isEmpty()) {
                                        updateData(preferenceList);
                                    }
                                    // Published even for an empty result, so subscribers still
                                    // receive the seeded list.
                                    publishList();
                                },
                                ErrorReportingTool::report
                        );
                    }, ErrorReportingTool::report );
        } else {
            // Signed out: only the seeded last-room entry is published.
            publishList();
        }
    }

    public Contract getContract() {
        return contract;
    }

    /**
     * Only sets the field; unlike the no-argument overload it neither reloads nor clears the list.
     */
    public void updateUserId(long userId) {
        this.mUserId = userId;
    }

    /**
     * Searches the live list and returns the first name match, or null when none exists.
     */
    private PreferenceView getPreferenceFromData(final String name) {
        for (final PreferenceView preferenceView : data) {
            if (TextUtils.equals(preferenceView.getName(), name)) {
                return preferenceView;
            }
        }
        return null;
    }

    /**
     * Unlike getPreferenceFromData, iterates a copy of the list rather than the list itself.
     */
    public PreferenceView getPreference(final String name) {
        final ArrayList<PreferenceView> preferences = new ArrayList<>(data);
        for (final PreferenceView preferenceView : preferences) {
            if (TextUtils.equals(preferenceView.getName(), name)) {
                return preferenceView;
            }
        }
        return null;
    }

    /**
     * Values are held as strings; an empty value or the literal "null" gives defValue, while any
     * other text that is not "true" (ignoring case) gives false, e.g. "yes" gives false.
     */
    public boolean getBoolean(final String name, final boolean defValue) {
        PreferenceView preference = getPreference(name);

        boolean val = defValue;
        if(preference != null && !TextUtils.isEmpty(preference.getValue()) && !TextUtils.equals(preference.getValue(), "null"))
            val = Boolean.valueOf(preference.getValue());
        return val;
    }

    /**
     * Parsed as a double and truncated toward zero, so "3.9" gives 3 and "-2.5" gives -2;
     * non-numeric text throws NumberFormatException.
     */
    public int getInt(final String name, final int defValue) {
        PreferenceView preference = getPreference(name);

        int val = defValue;
        if(preference != null && !TextUtils.isEmpty(preference.getValue()) && !TextUtils.equals(preference.getValue(), "null"))
            val = Double.valueOf(preference.getValue()).intValue();
        return val;
    }

    /**
     * Parsed through a double the same way, so "1.5E9" gives 1500000000.
     */
    public long getLong(final String name, final long defValue) {
        PreferenceView preference = getPreference(name);

        long val = defValue;
        if(preference != null && !TextUtils.isEmpty(preference.getValue()) && !TextUtils.equals(preference.getValue(), "null"))
            val = Double.valueOf(preference.getValue()).longValue();
        return val;
    }

    /**
     * An empty string is returned as is, unlike the numeric getters; only a null value or "null"
     * gives defValue.
     */
    public String getString(final String name, final String defValue) {
        PreferenceView preference = getPreference(name);

        String val = defValue;
        if(preference != null && preference.getValue() != null && !TextUtils.equals(preference.getValue(), "null"))
            val = preference.getValue();
        return val;
    }

    @Override
    public void addItem(PreferenceView item) {
        // An existing entry with the same name is replaced and its id carried over, so
        // insertOrUpdate targets the same database row.
        final PreferenceView preferenceFromList = getPreferenceFromData(item.getName());
        if (preferenceFromList != null) {
            item.setId(preferenceFromList.getId());
            data.remove(preferenceFromList);
        }
        // The new entry is appended at the end, so replacing a value moves it to the end of the
        // list.
        data.add(item);

        // With a positive user id, publishing waits until the database write completes on the main
        // thread; if the write fails the item stays in memory but is not published.
        if(mUserId > 0) {
            requestExecutor.execute(
                    getDbHelper()
                        .insertOrUpdate(mapper.mapTo(item))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                    () -> {
                        publishItem(item);
                        publishList();
                    }, ErrorReportingTool::report
            );
        } else {
            // Signed out: memory only, published immediately.
            publishItem(item);
            publishList();
        }
    }

    @Override
    public void removeItem(PreferenceView item) {
        // Removes only the in-memory entry and does not touch the database; when no entry has that
        // name nothing is removed, yet the item is still published.
        data.remove(getPreferenceFromData(item.getName()));
        publishItem(item);
    }

    public void updateData(String name, Object value ) {
        addItem( new PreferenceView( name, value ) );
    }

    public void updateData(PreferenceView preferenceView) {
        addItem( preferenceView );
    }

    /**
     * Each element goes through addItem, so n items cause n separate database writes; for
     * duplicate names the later element wins.
     */
    @Override
    public void updateData(List<PreferenceView> dataList ) {
        for ( PreferenceView preference : dataList ) {
            addItem( preference );
        }
    }

    /**
     * Copies the cache, drops the entry with the same room id if present, and appends the new one;
     * if no cached entry exists, remove(null) does nothing and the item is simply added.
     */
    public void updateRoomPreference(RoomSettingsView roomPreference) {
        temporaryRoomSettingsForRestCall.clear();
        temporaryRoomSettingsForRestCall.addAll(mRoomSettings);
        final RoomSettingsView itemFromList = getRoomPreferencesFromData(roomPreference.getRoomId());
        temporaryRoomSettingsForRestCall.remove(itemFromList);
        temporaryRoomSettingsForRestCall.add(roomPreference);
    }

    public void updateRoomPreferences(List<RoomSettingsView> roomPreferencesList) {
        // The diff is computed before any database work and has already replaced mRoomSettings
        // with the new settings.
        List<RoomSettingsView> changedRoomSettings = getSettingsDiff(roomPreferencesList);
        // An empty incoming list clears every stored room setting; the diff then holds an id-only
        // entry for each previously cached room.
        if(roomPreferencesList.isEmpty()) {
            requestExecutor.execute(
                getSettingsHelper().clearAll().subscribeOn(Schedulers.io()),
        ()-> notifyRoomPreferencesChange(changedRoomSettings),
        ErrorReportingTool::report);
        } else if(changedRoomSettings.size() > 0) {
            requestExecutor.execute(
                    getSettingsHelper()
                            .insertOrUpdate(roomSettingsListMapper.mapTo(changedRoomSettings))
                            .subscribeOn(Schedulers.io()),
                    ()-> notifyRoomPreferencesChange(changedRoomSettings), ErrorReportingTool::report);
        }
    }

    /**
     * Publishes the whole change list and the preference list, then handles each room: entries not
     * found in the cache are deleted from the database and announced as id-only objects after
     * deletion, others are announced directly.
     */
    private void notifyRoomPreferencesChange(List<RoomSettingsView> idList) {
        mRoomListSettingsPublisher.onNext(idList);
        publishList();
        for (RoomSettingsView roomSettings : idList) {
            if(!mRoomSettings.contains(roomSettings)) {
                requestExecutor.execute(
                        getSettingsHelper()
                            .removeItem(roomSettingsMapper.mapTo(roomSettings))
                            .subscribeOn(Schedulers.io()),
                    ()-> mRoomSettingsPublisher.onNext(new RoomSettingsView(roomSettings.getRoomId())),
                     ErrorReportingTool::report);
            } else {
                mRoomSettingsPublisher.onNext(roomSettings);
            }
        }
    }

    // Replaces the cached settings with the given ones and returns what changed;
    // removed rooms are reported as empty settings holding only the room id.
    private List<RoomSettingsView> getSettingsDiff(List<RoomSettingsView> roomPreferencesList) {
            // Example: cache {1:A, 2:B} and input {2:B2, 3:C} give changes [id-only 1, B2, C] and
            // cache {2:B2, 3:C}; if B2 equals B, containsValue skips it. The new cache order
            // follows HashMap iteration, not input order.
            List<RoomSettingsView> changedSettings = new ArrayList<>();
            List<RoomSettingsView> listPrevious = new ArrayList<>(mRoomSettings);
            List<RoomSettingsView> listChanged = new ArrayList<>(roomPreferencesList);
            HashMap<Long, RoomSettingsView> previousSettingsById = getListRoomSettingsId(listPrevious);
            HashMap<Long, RoomSettingsView> commonSettingsById = new HashMap<>(previousSettingsById);
            HashMap<Long, RoomSettingsView> newSettingsById = getListRoomSettingsId(listChanged);
            for (RoomSettingsView setting: previousSettingsById.values()) {
                if(!newSettingsById.containsKey(setting.getRoomId())) {
                    commonSettingsById.remove(setting.getRoomId());
                    changedSettings.add(new RoomSettingsView(setting.getRoomId()));
                }
            }
            for (RoomSettingsView setting: newSettingsById.values()) {
                if(!commonSettingsById.containsValue(setting)) {
                    commonSettingsById.put(setting.getRoomId(), setting);
                    changedSettings.add(setting);
                }
            }
            mRoomSettings.clear();
            mRoomSettings.addAll(commonSettingsById.values());
        return changedSettings;
    }

    /**
     * Keyed by room id, so for duplicate ids in one list the later entry replaces the earlier.
     */
    private HashMap<Long, RoomSettingsView> getListRoomSettingsId(List<RoomSettingsView> listPrevious) {
        HashMap<Long, RoomSettingsView> roomSettingsIds = new HashMap<>();
        for (RoomSettingsView settingsView: listPrevious) {
            roomSettingsIds.put(settingsView.getRoomId(), settingsView);
        }
        return roomSettingsIds;
    }

    /**
     * Returns a new list, so callers can add or remove without changing the cache; the elements
     * themselves are shared.
     */
    public ArrayList<RoomSettingsView> getRoomPreferences() {
        return new ArrayList<>(mRoomSettings);
    }

    /**
     * Searches the live cache and returns the first match, or null.
     */
    public RoomSettingsView getRoomPreferencesFromData(final long roomId) {
        for (final RoomSettingsView roomPreference : mRoomSettings) {
            if (roomPreference.getRoomId() == roomId) {
                return roomPreference;
            }
        }
        return null;
    }

    /**
     * Same lookup as getRoomPreferencesFromData but over a copy of the cache.
     */
    public RoomSettingsView getRoomPreferences(long roomId) {
        final ArrayList<RoomSettingsView> roomPreferences = new ArrayList<>(mRoomSettings);
        for (final RoomSettingsView roomPreference : roomPreferences) {
            if (roomPreference.getRoomId() == roomId) {
                return roomPreference;
            }
        }
        return null;
    }

    /**
     * Returned as the subject itself; as a PublishSubject it replays nothing, so subscribers see
     * only later events.
     */
    public Observable<RoomSettingsView> getRoomSettingsObservable() {
        return mRoomSettingsPublisher;
    }

    public Observable<Boolean> getLogoutSettingsPublisher() {
        return logoutSettingsPublisher;
    }

    public Observable<List<RoomSettingsView>> getRoomListSettingsObservable() {
        return mRoomListSettingsPublisher;
    }

    public void onLogout(boolean needSaveTeamUrl) {
        // These values are read before the shared preferences are wiped below, so they can be
        // written back afterwards.
        String teamUrl = getProvider().getTeamUrl();
        String fingerprintUsername = getProvider().getFingerprintUsername();
        String fingerprintPassword = getProvider().getFingerprintPassword();
        boolean needConfirmFingerprintAuth = getProvider().needsConfirmFingerprintAuth();

        // Runs while mUserId may still be positive, so its two addItem calls can still reach the
        // database.
        removeCurrentRoom();
        // Stores the last-seen time in seconds straight to the database without updating the
        // in-memory list; completion is ignored.
        requestExecutor.execute(getDbHelper()
                .insertOrUpdate(mapper.mapTo(new PreferenceView(contract.LAST_SEEN, System.currentTimeMillis() / 1000L)))
                .subscribeOn(Schedulers.io()),
                () -> {}, ErrorReportingTool::report);
        // Clears every shared-preference key, including the ones read above.
        mPreferences.getPreferences().edit().clear().apply();
        data.clear();
        // With a user id of -1, later addItem calls stay in memory only.
        updateUserId(-1);

        if(needSaveTeamUrl) getProvider().saveTeamUrl(teamUrl);
        // Fingerprint credentials are restored only when both were present.
        if(fingerprintPassword != null && fingerprintUsername != null) {
            getProvider().saveFingerprintPassword(fingerprintPassword);
            getProvider().saveFingerprintUsername(fingerprintUsername);
        }
        getProvider().setNeedsConfirmFingerprintAuth(needConfirmFingerprintAuth);
        logoutSettingsPublisher.onNext(needSaveTeamUrl);
        mRoomSettings.clear();
    }

    /**
     * Reads shared preferences directly, not the in-memory list; false when the key is missing.
     */
    public boolean getKeepSession() {
        return mPreferences.getPreferences().getBoolean(contract.KEEP_SESSION, false);
    }

    public long getLastSeen() {
        return getProvider().getLastSeenTime();
    }

    /**
     * Stored both through the provider and in the preference list; getLastSeen reads only the
     * provider.
     */
    public void setLastSeen( final long lastSeen ) {
        mPreferences.saveLastSeenTime(lastSeen);
        addItem( new PreferenceView( contract.LAST_SEEN, lastSeen ) );
    }

    public long getLastEventTime() {
        return getProvider().getLastEventTime();
    }

    /**
     * Same dual storage as setLastSeen; getLastEventTime reads only the provider.
     */
    public void setLastEventTime( final long time ) {
        mPreferences.saveLastEventTime(time);
        addItem( new PreferenceView( contract.LAST_EVENT_TIME, time ) );
    }

    /**
     * This flag and the two that follow live only in shared preferences and never enter the
     * preference list.
     */
    public boolean isNeedChatUpdate() {
        return getProvider().getIsNeedUpdateChat();
    }

    public void setIsNeedChatUpdate( final boolean flag ) {
        mPreferences.saveIsNeedUpdateChat(flag);
    }

    public boolean isDataInit() {
        return getProvider().getIsDataInit();
    }

    public void setIsDataInit( final boolean flag ) {
        mPreferences.saveIsDataInit(flag);
    }

    public boolean isNeedLogOut() {
        return getProvider().getIsNeedLogOut();
    }

    public void setNeedLogOut( final boolean flag ) {
        mPreferences.saveIsNeedLogOut(flag);
    }

    /**
     * Read from the in-memory list, so this and the next two switches report false until a
     * matching entry has been loaded or added.
     */
    public boolean getImagePreviewPreference() {
        final String previewPref = contract.PREVIEW_PREF_NAME;
        return getBoolean(previewPref, false);
    }

    public boolean getNotificationsShowLights() {
        final String ledPref = contract.NOTIFICATIONS_LIGHTS;
        return getBoolean(ledPref, false);
    }

    public boolean getNotificationsVibrate() {
        final String vibratePref = contract.NOTIFICATIONS_VIBRATE;
        return getBoolean(vibratePref, false);
    }

    /**
     * Read directly from shared preferences under the "login" key, with "" when absent.
     */
    public String getLogin() {
        return mPreferences.getPreferences().getString("login", "");
    }

    /**
     * Kept both in the preference list and in shared preferences; getSavedRoomName and
     * getSavedRoomId read the list.
     */
    public void saveCurrentRoom(RoomView roomView) {
        addItem(new PreferenceView(contract.LAST_ROOMNAME, roomView.getName()));
        addItem(new PreferenceView(contract.LAST_ROOMID, roomView.getId()));

        mPreferences.getPreferences().edit().putLong(contract.LAST_ROOMID, roomView.getId()).apply();
        mPreferences.getPreferences().edit().putString(contract.LAST_ROOMNAME, roomView.getName()).apply();
    }

    /**
     * Uses "" and -1 as cleared markers, so getSavedRoomName then returns "" rather than its
     * default and getSavedRoomId returns -1.
     */
    public void removeCurrentRoom() {
        addItem(new PreferenceView(contract.LAST_ROOMNAME, ""));
        addItem(new PreferenceView(contract.LAST_ROOMID, -1));

        mPreferences.getPreferences().edit().putLong(contract.LAST_ROOMID, -1).apply();
        mPreferences.getPreferences().edit().putString(contract.LAST_ROOMNAME, "").apply();
    }

    public void saveSigninStatus(boolean isSigningIn) {
        mPreferences.saveSigninStatus(isSigningIn);
    }

    /**
     * Falls back to the provider default only when no entry exists or its value is null or "null".
     */
    public String getSavedRoomName() {
        return getString(contract.LAST_ROOMNAME, SharedPreferencesProvider.getDefaultRoomName());
    }

    public long getSavedRoomId() {
        return getLong(contract.LAST_ROOMID, SharedPreferencesProvider.getDefaultRoomId());
    }

    public void erasePendingCreateRoom () {
        SharedPreferences.Editor editor = mPreferences.getPreferences().edit();
        // The flag is set to false rather than removed.
        editor.putBoolean("createRoomPending", false);
        editor.apply();
    }

    /**
     * Reads the provider, which can differ from mUserId after updateUserId(long) or onLogout.
     */
    public long getUserId() {
        return mPreferences.getUserId();
    }

    public SharedPreferencesProvider getProvider() {
        return mPreferences;
    }

    /**
     * The constructor hands an IPreferencesHelper to the base class, so this cast matches what was
     * stored.
     */
    private IPreferencesHelper getDbHelper() {
        return (IPreferencesHelper) mDbHelper;
    }

    private IRoomSettingsHelper getSettingsHelper() { return mRoomSettingsHelper; }

    public EditUserFieldsStateNetworkModel getEditUserFieldsStateNetworkModel() {
        return editUserFieldsStateNetworkModel;
    }

    public void setEditUserFieldsStateNetworkModel(EditUserFieldsStateNetworkModel editUserFieldsStateNetworkModel) {
        this.editUserFieldsStateNetworkModel = editUserFieldsStateNetworkModel;
    }

    /**
     * Returns the live staging list, so changes made by the caller alter it directly.
     */
    public ArrayList<RoomSettingsView> getTempRoomPreferences() {
        return temporaryRoomSettingsForRestCall;
    }

    public void clearTemporaryRoomSettingsForRestCall() { temporaryRoomSettingsForRestCall.clear(); }
}
