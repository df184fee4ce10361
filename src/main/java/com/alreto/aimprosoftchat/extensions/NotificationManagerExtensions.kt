package com.alreto.aimprosoftchat.extensions

import android.app.NotificationManager
import android.service.notification.StatusBarNotification

const val DEFAULT_NOTIFICATION_ID = 0

/**
 * Find a notification that matches the provided id and tag.
 *
 * @return The first found notification that matches the id and tag. Null if no notification matches them.
 */
fun NotificationManager.findNotificationByIdAndTag(tag: String, id: Int = DEFAULT_NOTIFICATION_ID): StatusBarNotification? {
    // The tag parameter is non-null, so notifications posted without a tag never match. The id
    // defaults to 0.
    return activeNotifications.firstOrNull { it.id == id && it.tag == tag }
}

/**
 * Find all notifications that match the provided group key.
 */
fun NotificationManager.findNotificationsByGroup(group: String): List<StatusBarNotification> {
    return activeNotifications
        .filter { it.notification.group == group }
}

/**
 * Find and cancel all notifications that match the provided group key.
 */
fun NotificationManager.cancelNotifications(group: String) {
    findNotificationsByGroup(group).forEach {
        // Each notification is cancelled by its own tag and id, so group members posted under
        // different tags are all removed.
        cancel(it.tag, it.id)
    }
}

fun NotificationManager.cancelNotification(tag: String, id: Int) {
    cancel(tag, id)
}
