/*
 * Contract for posting, updating and cancelling push notifications, singly or by group, each one
 * described by a PushNotificationData.
 */
package com.alreto.aimprosoftchat.services.push

interface IPushNotificationManager {

    fun cancel(pushNotificationData: PushNotificationData)

    fun cancelGroup(pushNotificationData: PushNotificationData)

    fun notify(pushNotificationData: PushNotificationData,
               enableGrouping: Boolean)

    fun updateNotification(pushNotificationData: PushNotificationData)
}
