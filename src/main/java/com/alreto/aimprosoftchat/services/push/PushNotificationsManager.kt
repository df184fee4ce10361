/*
 * Posts, updates and cancels chat push notifications through the system NotificationManager, and
 * from API 23 keeps one summary notification per group. A synchronized in-memory list mirrors the
 * notifications posted with grouping enabled. Each mutating path edits that list first, then
 * sendGroupNotification rebuilds the group's inbox summary from the entries that share the group
 * string. The summary is posted with the group string as tag and a fixed id. Active status bar
 * notifications are read back to prune stale entries and to find notifications to remove by their
 * group string.
 */
package com.alreto.aimprosoftchat.services.push

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.alreto.aimprosoftchat.AimChatApplication
import com.alreto.aimprosoftchat.R
import com.alreto.aimprosoftchat.extensions.cancelNotification
import com.alreto.aimprosoftchat.extensions.cancelNotifications
import com.alreto.aimprosoftchat.extensions.findNotificationByIdAndTag
import com.alreto.aimprosoftchat.extensions.findNotificationsByGroup
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

/**
 * One shared instance, so every caller edits the same tracked list.
 */
@Singleton
class PushNotificationsManager @Inject constructor(
    private val application: AimChatApplication,
    private val notificationCreator: NotificationCreator,
    private val notificationStylesProvider: NotificationStylesProvider
) : IPushNotificationManager {

    private val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notifications: MutableList<PushNotificationData> =
        Collections.synchronizedList(mutableListOf<PushNotificationData>())

    /**
     * The single notification is posted on every API level; it is tracked and summarised only when
     * grouping is requested and the device is on API 23 or later.
     */
    override fun notify(pushNotificationData: PushNotificationData, enableGrouping: Boolean) {
        //Show single notification
        val notification = notificationCreator.createSingleNotification(pushNotificationData)
        notificationManager.notify(
            pushNotificationData.tag,
            pushNotificationData.notificationId,
            notification
        )
        //Show notification group
        if (enableGrouping && supportsGrouping()) {
            notifications.add(pushNotificationData)
            // Drop tracked entries that are no longer shown, except the one just posted
            notifications.removeAll {
                // This queries activeNotifications once per tracked entry and keeps an entry only
                // if a shown notification has the same id and tag.
                notificationManager.activeNotifications.firstOrNull { notification ->
                    notification.id == it.notificationId && notification.tag == it.tag
                } == null && it != pushNotificationData
            }
            sendGroupNotification(pushNotificationData)
        }
    }

    override fun updateNotification(pushNotificationData: PushNotificationData) {
        // Re-posts only when a notification with the same tag and id is still shown, so an update
        // never brings back a dismissed one; below API 23 nothing happens.
        if (supportsGrouping()) {
            val notificationId = pushNotificationData.notificationId
            val tag = pushNotificationData.tag

            val notification = notificationManager.findNotificationByIdAndTag(tag, notificationId)

            if (notification != null) {
                notify(pushNotificationData, true)
            }
        }
    }

    override fun cancel(pushNotificationData: PushNotificationData) {
        val tag = pushNotificationData.tag
        val notificationId = pushNotificationData.notificationId

        // This runs on every API level; only the tracked list and the summary depend on grouping
        // support.
        notificationManager.cancelNotification(tag, notificationId)

        if (supportsGrouping()) {
            notifications.removeAll { it.tag == tag && it.notificationId == notificationId }
            // Rebuilding the summary after removal drops the cancelled line, or cancels the
            // summary if the group has no tracked entries left.
            sendGroupNotification(pushNotificationData)
        }
    }

    override fun cancelGroup(pushNotificationData: PushNotificationData) {
        if (supportsGrouping()) {
            val group = pushNotificationData.group

            // The group's notifications are cancelled first, then its summary under the group tag
            // and the fixed stack id.
            notificationManager.cancelNotifications(group)
            notificationManager.cancelNotification(
                group, TYPE_STACK_NOTIFICATION
            )

            // This clears tracked entries for this group only.
            notifications.removeAll { it.group == group }
        }
    }

    /**
     * Goes through updateNotification, so only entries that are still shown are refreshed and
     * nothing new appears.
     */
    fun notifyAll(notifications: List<PushNotificationData>) {
        notifications.forEach {
            updateNotification(it)
        }
    }

    /**
     * activeNotifications needs API 23, which is why every read of it and all grouping sit behind
     * this check.
     */
    private fun supportsGrouping(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun sendGroupNotification(pushNotificationData: PushNotificationData) {
        if (supportsGrouping()) {
            val group = pushNotificationData.group
            // Only entries of the same group feed the summary, e.g. with entries in "5$12" and
            // "7$12", posting for "5$12" lists just the first.
            val filteredNotifications = notifications.filter { it.group == group }

            val inboxStyle = if (filteredNotifications.isNotEmpty()) {
                notificationStylesProvider.getGroupInboxStyle(
                    filteredNotifications,
                    R.string.push_notification_activities
                )
            } else null

            // A null style, either from an empty group or from the provider, cancels the summary
            // instead of posting it.
            if (inboxStyle != null) {
                val notification = notificationCreator.createGroupNotification(
                    pushNotificationData,
                    inboxStyle
                )

                notificationManager.notify(
                    group,
                    TYPE_STACK_NOTIFICATION,
                    notification
                )
            } else {
                notificationManager.cancel(group, TYPE_STACK_NOTIFICATION)
            }
        }
    }

    /**
     * Missing text becomes "", paired with the tag of each notification the group lookup returns.
     */
    fun getAllNotificationsForGroup(groupId: String): List<Pair<String, String>> {
        return notificationManager.findNotificationsByGroup(groupId).map {
            (it.notification.extras.getString(NotificationCompat.EXTRA_TEXT) ?: "") to it.tag
        }
    }

    fun removeAllNotifications() {
        notifications.clear()
        // The tracked list is cleared together with the system cancel, so no later summary is
        // rebuilt from entries that are gone.
        notificationManager.cancelAll()
    }

    fun removeOppositeNotification(pushNotificationData: PushNotificationData): Boolean {
        var removed = false

        if (supportsGrouping()) {
            val activeNotifications: Array<StatusBarNotification> =
                notificationManager.activeNotifications
            // substringBeforeLast returns the whole string when there is no "$", and
            // substringAfterLast returns an empty string; "5$12" splits into "5" and "12".
            val groupIdPart = StringUtils.substringBeforeLast(pushNotificationData.group, "$")
            val userIdPart = StringUtils.substringAfterLast(pushNotificationData.group, "$")
            for (notification in activeNotifications) {
                val notificationGroup = notification.notification.group
                val notificationGroupIdPart = StringUtils.substringBeforeLast(
                    notificationGroup, "$"
                )
                val notificationUserIdPart = StringUtils.substringAfterLast(
                    notificationGroup, "$"
                )
                val groupIdsEqual = TextUtils.equals(groupIdPart, notificationGroupIdPart)
                val userIdsEqual = TextUtils.equals(userIdPart, notificationUserIdPart)
                // Removes notifications for the same part after "$" but a different part before
                // it: posting for "5$12" cancels "7$12" and keeps "5$12" and "7$9".
                if (!groupIdsEqual && userIdsEqual) {
                    notifications.removeAll {
                        it.tag == notification.tag && it.notificationId == notification.id
                    }
                    notificationManager.cancel(notification.tag, notification.id)
                    removed = true
                }
            }
        }

        return removed
    }

    fun removeAllSingleNotificationsForRoom(currentRoomId: Long) {
        if (supportsGrouping()) {
            val activeNotifications: Array<StatusBarNotification> =
                notificationManager.activeNotifications
            val groupIdCurrentRoom = currentRoomId.toString()
            for (notification in activeNotifications) {
                val notificationGroup = notification.notification.group
                val notificationUserIdPart = StringUtils.substringAfterLast(
                    notification.notification.group, "$"
                )
                // A group without "$" gives an empty part after it, so the whole group is compared
                // to the room id; room 12 matches both "12" and "5$12".
                val userIdsEqual =
                    if (TextUtils.isEmpty(notificationUserIdPart))
                        TextUtils.equals(notificationGroup, groupIdCurrentRoom)
                    else
                        TextUtils.equals(notificationUserIdPart, groupIdCurrentRoom)
                if (userIdsEqual) {
                    notifications.removeAll {
                        it.tag == notification.tag && it.notificationId == notification.id
                    }
                    notificationManager.cancel(notification.tag, notification.id)
                }
            }
        }
    }

    fun removeNotificationById(id: Int) {
        // Android treats this as a cancel with a null tag, so tagged notifications are not
        // affected, and the tracked list is left as it is.
        notificationManager.cancel(id)
    }

    companion object {
        const val DEFAULT_NOTIFICATION_ID = 0

        /**
         * Fixed id for summaries; paired with the group string as tag, it gives each group its own
         * summary slot.
         */
        private const val TYPE_STACK_NOTIFICATION = 777732674
    }
}
