/*
 * Decides, from stored notification preferences, whether a room should be flagged for important
 * unread messages and whether an incoming message should raise a notification. Both public checks
 * read the room's own setting first. They fall back to the global "activityForNotification" value
 * only when the room has no stored settings. The string "Room settings are absent" is the default
 * for both lookups, so a missing global value never matches "ANY" or "MENTION".
 */
package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.models.RoomSettingsView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;

import javax.inject.Inject;

public class ImportantMessageHelper {
  private final PreferencesRepository preferencesRepository;

  @Inject
  public ImportantMessageHelper(final PreferencesRepository preferencesRepository) {
    this.preferencesRepository = preferencesRepository;
  }

  /**
   * A room setting of ANY counts whatever the unread counts are, while MENTION needs at least one
   * unread mention; NONE or any other stored value gives false. Example: with no room settings, a
   * global MENTION and a direct room with zero mentions, the fallback returns true.
   */
  public boolean isRoomContainsImportantUnreadMessages(final RoomView room) {
    final RoomSettingsView roomSettings = preferencesRepository.getRoomPreferences(room.getId());
    final String defaultActivity = preferencesRepository.getString("activityForNotification",
        "Room settings are absent");
    final String activeNotification = roomSettings != null ?
        roomSettings.getMobileActivityForNotification() : "Room settings are absent";

    // checking for ANY notifications
    boolean anyNotification = TextUtils.equals(activeNotification, "ANY")
        || (TextUtils.equals(activeNotification, "MENTION")
        && room.getUnreadMessagesWithMentions() > 0);

    // checking if room settings are absent and general settings are any or mention
    anyNotification = anyNotification || (TextUtils.equals(activeNotification, "Room settings are absent")
        && isGeneralNotificationAnyOrMention(defaultActivity, room));

    return anyNotification;
  }

  /**
   * Because && binds tighter than ||, this reads as (MENTION and (direct or has mentions)) or ANY.
   */
  private boolean isGeneralNotificationAnyOrMention(final String defaultActivity, final RoomView room) {
    return TextUtils.equals(defaultActivity, "MENTION")
        && (room.isDirect() || room.getUnreadMessagesWithMentions() > 0)
        || TextUtils.equals(defaultActivity, "ANY");
  }

  /**
   * Returns false early when everything is muted, the message is the user's own, or the user is in
   * do-not-disturb; preferences are read only after these checks pass.
   */
  public boolean shouldSendNotification(final MessageEntity historyView, final UserEntity user,
                                        final RoomView roomView) {
    if (preferencesRepository.getBoolean("muteAll", false)
        || historyView.getSender() == user.getId()
        || user.isNotDisturb()) {
      return false;
    }
    final RoomSettingsView roomSettings = preferencesRepository.getRoomPreferences(historyView.getRoomId());
    final String defaultActivity = preferencesRepository.getString("activityForNotification",
        "Room settings are absent");
    final String mobileActivity = roomSettings != null ? roomSettings.getMobileActivityForNotification() :
        "Room settings are absent";
    // A room with no stored settings is treated as not muted.
    final boolean muted = roomSettings != null && roomSettings.isMuted();

    // A muted room or a room setting of NONE always suppresses the notification; otherwise any one
    // branch is enough. The global MENTION branch is not limited to rooms without settings. So
    // with a global MENTION, a message in a direct room notifies even when the room setting is
    // MENTION and the user is not mentioned.
    return !muted && !TextUtils.equals(mobileActivity, "NONE")
        && (TextUtils.equals(mobileActivity, "ANY")
        // checking if room settings are absent & global settings are any
        || TextUtils.equals(defaultActivity, "ANY") && TextUtils.equals(
        mobileActivity, "Room settings are absent")
        // checking for mentioned
        || TextUtils.equals(mobileActivity, "MENTION")
        && historyView.isUserMentioned()
        // checking global mention settings for DM or mentioned
        || TextUtils.equals(defaultActivity, "MENTION")
        && (roomView.isDirect() || historyView.isUserMentioned()));
  }

}
