/*
 * Builds inbox styles for grouped push notifications from string resources. One overload only sets
 * a summary that counts the given notifications. The other splits one notification's text into
 * separate lines, adds a counter line and sets a summary with the same count.
 */
package com.alreto.aimprosoftchat.services.push

import android.content.Context

import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat

import com.alreto.aimprosoftchat.R

import java.util.Locale

import javax.inject.Inject

import kotlin.text.lines

class NotificationStylesProvider @Inject constructor(val context: Context) {

    fun getGroupInboxStyle(
        inboxNotifications: List<PushNotificationData>,
        @StringRes pushTextResource: Int
    ): NotificationCompat.Style {

        val inboxStyle = NotificationCompat.InboxStyle()
        // The format resource gets one integer, the list size, so three notifications give 3.
        inboxStyle.setSummaryText(
            String.format(
                Locale.getDefault(),
                context.getString(pushTextResource),
                inboxNotifications.size
            )
        )
        return inboxStyle
    }

    fun getGroupInboxStyle(
        groupNotifications: List<PushNotificationData>,
        position: Int,
        @StringRes pushTextResource: Int
    ): NotificationCompat.Style {
        val notifications = getLinesFromGroupNotification(groupNotifications, position)
        // The count is the number of split lines plus one. Text "a\nb" gives 2 lines and a count
        // of 3. Empty text still gives one empty line, so the count is 2.
        val inboxLine = String.format(
            Locale.getDefault(),
            context.getString(pushTextResource), notifications.size + 1
        )

        val inboxStyle = NotificationCompat.InboxStyle()
        for (notification: CharSequence in notifications) {
            inboxStyle.addLine(notification)
        }

        inboxStyle.addLine(inboxLine)
        inboxStyle.setSummaryText(
            String.format(
                Locale.getDefault(),
                context.getString(R.string.push_notification_activities), notifications.size + 1
            )
        )

        return inboxStyle
    }

    private fun getLinesFromGroupNotification(
        groupNotifications: List<PushNotificationData>,
        position: Int
    ): List<CharSequence> {
        // An index outside the list throws. lines() splits on CRLF, LF and CR.
        val text = groupNotifications[position].text
        return text.lines()
    }
}
