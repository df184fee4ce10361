/*
 * Turns chat rooms and messages into push notification data and passes it to the notifications
 * manager to show, update, cancel or refresh. Every notification uses id 0, the message id as its
 * tag and the room id as its group. A single message is therefore addressed by tag and group, and
 * a whole room by group alone.
 */
package com.alreto.aimprosoftchat.services.push

import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.alreto.aimprosoftchat.R
import com.alreto.aimprosoftchat.http.PushNotificationReceiver
import com.alreto.aimprosoftchat.mvp.models.MessageEntity
import com.alreto.aimprosoftchat.mvp.models.RoomView
import com.alreto.aimprosoftchat.utils.ResourceUtils

import java.util.Random

import javax.inject.Inject

class PushNotificationsHelper @Inject constructor(
    private val pushNotificationsManager: PushNotificationsManager,
    private val resourceUtils: ResourceUtils
) {

    /**
     * Grouping is always requested for new messages.
     */
    fun notifyNewMessage(room: RoomView, message: MessageEntity, senderUsername: String) {
        val startApplicationData =
            createIntentForNewMessage(room.id, message.id)

        val pushNotification = getPushNotificationData(
            room, getNotificationText(message, senderUsername),
            message.id.toString(), startApplicationData
        )

        pushNotificationsManager.notify(pushNotification, true)
    }

    /**
     * Builds the same data as notifyNewMessage but passes it to updateNotification instead of
     * notify.
     */
    fun notifyMessageUpdated(room: RoomView, message: MessageEntity, senderName: String) {
        val startApplicationData = createIntentForNewMessage(room.id, message.id)
        val pushNotification = getPushNotificationData(
            room, getNotificationText(message, senderName),
            message.id.toString(), startApplicationData
        )

        pushNotificationsManager.updateNotification(pushNotification)
    }

    /**
     * Reposts data the caller already holds. Grouping defaults to on.
     */
    fun notifyDismissed(
        pushNotificationData: PushNotificationData,
        enableGrouping: Boolean = true
    ) {
        pushNotificationsManager.notify(pushNotificationData, enableGrouping)
    }

    fun dismissNotification(message: MessageEntity) {
        // Only the id, tag and group are filled in, matching the values notifyNewMessage used for
        // this message.
        val pushNotification = PushNotificationData.Builder()
            .setNotificationId(0)
            .setTag(message.id.toString())
            .setGroup(message.roomId.toString())
            .build()

        pushNotificationsManager.cancel(pushNotification)
    }

    fun dismissNotifications(room: RoomView) {
        // No tag is set, so the whole room group is passed to cancelGroup.
        val pushNotification =
            PushNotificationData.Builder()
                .setNotificationId(0)
                .setGroup(room.id.toString())
                .build()

        pushNotificationsManager.cancelGroup(pushNotification)
    }

    /**
     * Same as the RoomView overload, for callers that only have the room id.
     */
    fun dismissNotifications(roomId: Long) {
        val pushNotification =
            PushNotificationData.Builder()
                .setNotificationId(0)
                .setGroup(roomId.toString())
                .build()

        pushNotificationsManager.cancelGroup(pushNotification)
    }

    fun updateNotifications(room: RoomView) {
        // The message id is -1 because one intent is shared by all of the room's notifications
        // instead of pointing at a single message.
        val data = createIntentForNewMessage(room.id, -1L)
        val pushNotifications =
            pushNotificationsManager.getAllNotificationsForGroup(room.id.toString())
                .map {
                    // Each pair from the manager supplies the text (first) and the tag (second).
                    // Titles are rebuilt from the given room while the texts stay as they were
                    // posted.
                    getPushNotificationData(
                        room,
                        it.first,
                        it.second,
                        data
                    )
                }
        pushNotificationsManager.notifyAll(pushNotifications)
    }

    fun removeOppositeNotifications(pushNotificationData: PushNotificationData): Boolean {
        return pushNotificationsManager.removeOppositeNotification(pushNotificationData)
    }

    private fun getNotificationTitle(updatedRoom: RoomView): String {
        val title: String
        // Checked in the order direct, private, public. A room matching none throws
        // IllegalArgumentException naming its channel type, and that exception leaves
        // notifyNewMessage, notifyMessageUpdated and updateNotifications.
        if (updatedRoom.isDirect) {
            title = resourceUtils.getString(R.string.push_notification_direct)
        } else if (updatedRoom.isPrivate) {
            // Private titles put a fixed symbol between the prefix and the room name. Direct
            // titles have no room name.
            title = resourceUtils.getString(R.string.push_notification_private).toString() +
                    "\uD83D\uDD12" + updatedRoom.name
        } else if (updatedRoom.isPublic) {
            title = resourceUtils.getString(R.string.push_notification_public).toString() +
                    updatedRoom.name
        } else {
            throw IllegalArgumentException("Unknown room type " + updatedRoom.channelType)
        }
        return title
    }

    private fun getNotificationText(historyView: MessageEntity, senderName: String): String {
        var notificationText = historyView.message
        // Only an empty or null text is replaced, and only for the FILE, TEXTFILE and STICKER
        // types. Any other type keeps the original text.
        if (TextUtils.isEmpty(notificationText)) {
            if (historyView.messageType != null) {
                when (historyView.messageType) {
                    "FILE" -> {
                        notificationText = resourceUtils.getString(R.string.push_notification_file)
                    }
                    "TEXTFILE" -> {
                        notificationText =
                            resourceUtils.getString(R.string.push_notification_snippet)
                    }
                    "STICKER" -> {
                        notificationText =
                            resourceUtils.getString(R.string.push_notification_sticker)
                    }
                }
            }
        }

        // The content resource is formatted with the sender name and the chosen text.
        return resourceUtils.getString(
            R.string.push_notification_content_text,
            senderName, notificationText
        )
    }

    private fun getPushNotificationData(
        room: RoomView,
        text: String?,
        tag: String,
        startApplicationData: PushNotificationStartApplicationData
    ): PushNotificationData {
        // High priority and notification id 0 are the same for every message notification.
        return PushNotificationData.Builder()
            .setTitle(getNotificationTitle(room))
            .setText(text)
            .setNotificationId(0)
            .setTag(tag)
            .setStartApplicationData(startApplicationData)
            .setGroup(room.id.toString())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    private fun createIntentForNewMessage(
        roomId: Long,
        messageId: Long
    ): PushNotificationStartApplicationData {
        return PushNotificationStartApplicationData.Builder()
            .setBroadcastReceiver(PushNotificationReceiver::class.java)
            .setAction("PUSH_NOTIFICATION")
            .setRequestCode(Random().nextInt())
            .setPendingFlags(FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
            .putLongExtra("selected-room-id", roomId)
            .putLongExtra("selected-message-id", messageId)
            .build()
    }
}
