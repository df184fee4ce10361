/*
 * Handles an event saying that users were dismissed from a room. It first removes those users from
 * the room's admin list. It then checks whether the current user (the id from
 * SharedPreferencesProvider) is among them. If so, it sends a local broadcast, removes a private
 * room along with its notifications or resets a public room's unread, favorite and membership
 * state, and shows a notification only while the app is in the background. Otherwise it just
 * removes the dismissed users from the room's members.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.DismissView;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.providers.SharedPreferencesProvider;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.AimChatEvent;
import com.alreto.aimprosoftchat.services.push.PushNotificationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationStartApplicationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationsHelper;
import com.alreto.aimprosoftchat.services.push.PushServiceConstants;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DismissEventHandler extends BaseEventHandler<DismissView> {

    private AimChatApplication aimChatApplication;
    private ChatroomsRepository chatroomsRepository;
    private final SharedPreferencesProvider sharedPreferencesProvider;
    private ResourceUtils resourceUtils;
    private PushNotificationsHelper pushNotificationsHelper;
    private final GetUserByIdUseCase getUserByIdUseCase;

    public DismissEventHandler(final SharedPreferencesProvider sharedPreferencesProvider,
                                    final AimChatApplication aimChatApplication,
                                    final ChatroomsRepository chatroomsRepository,
                                    final ResourceUtils resourceUtils,
                                    final PushNotificationsHelper pushNotificationsHelper,
                                    final GetUserByIdUseCase getUserByIdUseCase) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.aimChatApplication = aimChatApplication;
        this.chatroomsRepository = chatroomsRepository;
        this.resourceUtils = resourceUtils;
        this.pushNotificationsHelper = pushNotificationsHelper;
        this.getUserByIdUseCase = getUserByIdUseCase;
    }

    @Override
    public void handleEvent(DismissView dismissView) {
        if (dismissView == null) {
            return;
        }

        // room can be null when the repository does not know the room id; the admin cleanup below
        // still runs, but everything after it is skipped.
        RoomView room = chatroomsRepository.getRoom(dismissView.getRoomId());

        // Dismissed users lose their admin rights in the room
        ArrayList<Long> admins = chatroomsRepository.getAdmins(dismissView.getRoomId());
        List<Long> dismissUsers = dismissView.getUserIds();
        if (admins != null && dismissUsers != null) {
            // Each element is a Long object, so remove(Object) is called rather than remove(int):
            // id 3 is removed as a value, not as the element at index 3, and only its first
            // occurrence goes.
            for (int i = 0, size = dismissUsers.size(); i < size; i++) {
                admins.remove(dismissUsers.get(i));
            }
        }

        if (room != null && dismissView.getUserIds() != null) {
            if (dismissView.getUserIds().contains(sharedPreferencesProvider.getUserId())) {
                // The broadcast goes out before the room is removed or reset below.
                sendLocalDismissEvent(dismissView, room);

                if (room.isPrivate()) {
                    chatroomsRepository.removeItem(room);
                    pushNotificationsHelper.dismissNotifications(room);
                } else {
                    room.setOldestUnreadMessageId(0L);
                    room.setUnread(0);
                    room.setUnreadMessagesWithMentions(0L);
                    room.setFavorite(false);
                    // Long.valueOf makes the call remove the id as a value rather than as an
                    // index.
                    room.getMembers().remove(Long.valueOf(sharedPreferencesProvider.getUserId()));
                    chatroomsRepository.addItem(room);
                }

                // Notify about the dismissal only while the app is in the background
                if (!aimChatApplication.isInForeground()) {
                    // The initiator is looked up by id. The notification is built in
                    // onUserReceived only if the lookup succeeds; a failure goes to
                    // ErrorReportingTool.report and nothing is shown.
                    requestExecutor.execute(
                            getUserByIdUseCase.execute(Long.valueOf(dismissView.getInitiator())),
                            userEntity -> onUserReceived(dismissView, room, userEntity),
                            ErrorReportingTool::report);
                }

                chatroomsRepository.notifyRoomVisibilityOrPositionChanged(room);
            } else {
                // When the current user is not among the dismissed users, each dismissed id is
                // removed from the members as a Long value and the room is stored again.
                for (int i = 0, size = dismissView.getUserIds().size(); i < size; i++) {
                    room.getMembers().remove(dismissView.getUserIds().get(i));
                }
                chatroomsRepository.addItem(room);
            }
        }
    }

    /**
     * Called only from handleEvent with a non-null room. The group key is a resource prefix plus
     * the room id, so dismissals from different rooms fall into separate groups. notifyDismissed
     * is called only when removeOppositeNotifications returns false.
     */
    private void onUserReceived(final DismissView dismissView, final RoomView dismissedRoom, final UserEntity userEntity) {
        final String dismissNotificationText = getDismissNotificationText(dismissView, dismissedRoom, userEntity.getUsername());

        Log.e("notificationBody", dismissNotificationText);

        final PushNotificationData notification = new PushNotificationData.Builder()
                .setTitle(aimChatApplication.getString(R.string.push_notification_content_dismiss_title))
                .setText(dismissNotificationText)
                .setStartApplicationData(createStartApplicationData())
                .setGroup(resourceUtils.getString(R.string.push_notification_dismiss_group) + dismissedRoom.getId())
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        if (!pushNotificationsHelper.removeOppositeNotifications(notification)) {
            pushNotificationsHelper.notifyDismissed(notification, true);
        }
    }

    /**
     * A tap fires a broadcast to PushNotificationReceiver with a room-id extra of -1. The random
     * request code makes it unlikely that this PendingIntent matches an earlier one, which
     * FLAG_UPDATE_CURRENT would otherwise overwrite.
     */
    private PushNotificationStartApplicationData createStartApplicationData() {
        return new PushNotificationStartApplicationData.Builder()
                .setBroadcastReceiver(PushNotificationReceiver.class)
                .setAction("PUSH_NOTIFICATION")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putLongExtra("selected-room-id", -1L)
                .setRequestCode(new Random().nextInt())
                .setPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                .build();
    }

    private void sendLocalDismissEvent(final DismissView dismissView, final RoomView dismissedRoom) {
        // Only receivers in this process, registered through LocalBroadcastManager for this action
        // name, get the dismiss view and the room under the two PushServiceConstants keys.
        Intent local = new Intent(AimChatEvent.EVENT_DISMISS_LOCAL.getName());
        local.putExtra(PushServiceConstants.MESSAGE_PAYLOAD, dismissView);
        local.putExtra(PushServiceConstants.MESSAGE_PAYLOAD_LOCAL, dismissedRoom);
        LocalBroadcastManager.getInstance(aimChatApplication).sendBroadcast(local);
    }


    /**
     * Formats the event date, taken as epoch milliseconds, as day, short month, year and 24-hour
     * time in the default locale. Private rooms use the private template with a fixed prefix
     * before the name, public rooms use the public template, and a null room yields an empty
     * string.
     */
    private String getDismissNotificationText(final DismissView dismissView, final RoomView dismissedRoom, final String senderUsername) {
        final String time = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(new Date(dismissView.getDate()));
        if (dismissedRoom != null && dismissedRoom.isPrivate()) {
            return resourceUtils.getString(R.string.push_notification_content_dismiss_text_private, senderUsername, "\uD83D\uDD12" + dismissedRoom.getName(), time);
        } else if (dismissedRoom != null && !dismissedRoom.isPrivate()) {
            return resourceUtils.getString(R.string.push_notification_content_dismiss_text_public, senderUsername, dismissedRoom.getName(), time);
        } else {
            return "";
        }
    }

}
