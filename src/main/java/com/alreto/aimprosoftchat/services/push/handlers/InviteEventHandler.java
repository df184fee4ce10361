/*
 * Handles a room invitation by merging the invited room into the chat room repository and then,
 * when the current user is among the invitees and the app is not in the foreground, posting a
 * high-priority notification. The repository update runs at once. The notification waits for an
 * asynchronous lookup of the initiating user, whose username goes into the text. The
 * notification's start data targets PushNotificationReceiver and carries the room id. Lookup
 * errors go to ErrorReportingTool.
 */
package com.alreto.aimprosoftchat.services.push.handlers;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alreto.aimprosoftchat.AimChatApplication;
import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;
import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.mvp.models.InvitationView;
import com.alreto.aimprosoftchat.mvp.models.Room;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.repositories.ChatroomsRepository;
import com.alreto.aimprosoftchat.mvp.repositories.current_user.CurrentUserRepository;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.mvp.usecases.new_flow.users.GetUserByIdUseCase;
import com.alreto.aimprosoftchat.services.push.PushNotificationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationStartApplicationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import io.reactivex.Maybe;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class InviteEventHandler extends BaseEventHandler<InvitationView> {

    private final ChatroomsRepository chatroomsRepository;
    private final GetUserByIdUseCase getUserByIdUseCase;
    private final ResourceUtils resourceUtils;
    private final AimChatApplication aimChatApplication;
    private final PushNotificationsManager pushNotificationsManager;
    private final CurrentUserRepository currentUserRepository;

    public InviteEventHandler(final ChatroomsRepository chatroomsRepository,
                              final AimChatApplication aimChatApplication,
                              final PushNotificationsManager pushNotificationsManager,
                              final ResourceUtils resourceUtils,
                              final CurrentUserRepository currentUserRepository,
                              final GetUserByIdUseCase getUserByIdUseCase) {
        this.getUserByIdUseCase = getUserByIdUseCase;
        this.chatroomsRepository = chatroomsRepository;
        this.aimChatApplication = aimChatApplication;
        this.pushNotificationsManager = pushNotificationsManager;
        this.resourceUtils = resourceUtils;
        this.currentUserRepository = currentUserRepository;
    }

    @Override
    public void handleEvent(final InvitationView invitationView) {
        // A null invitation is ignored. A null room skips the repository update and the
        // notification, though the initiator lookup still runs.
        if (invitationView != null) {
            Room room = invitationView.getRoom();

            if (room != null) {
                // A room the repository already holds is reused rather than replaced. An unknown
                // room is wrapped in a new RoomView.
                RoomView roomView = chatroomsRepository.getRoom(room.getId());

                if (roomView == null) {
                    roomView = new RoomView(room);
                }

                // Members are always overwritten from the invitation, so a room that was already
                // known still picks up the new membership.
                roomView.setMembers(room.getMembers());

                chatroomsRepository.addItem(roomView);
                // The notification follows addItem, so listeners find the updated room already
                // stored.
                chatroomsRepository.notifyRoomVisibilityOrPositionChanged(roomView);
            }


            // If the Maybe completes empty because no user is found, the success callback never
            // runs and no notification is posted.
            Maybe<UserEntity> observable = getUserByIdUseCase.execute(invitationView.getInitiatorId());
            observable.subscribe(initiatorUser -> {
                if (room != null) {

                    UserEntity userView = currentUserRepository.getLastUpdatedCurrentUser();
                    // The current user must be known, must be listed among the invited members,
                    // and the app must be in the background. The notification is skipped if any of
                    // these fails.
                    if (userView != null && invitationView.getMembers().contains(userView.getId()) && !aimChatApplication.isInForeground()) {
                        PushNotificationStartApplicationData notificationStartApplicationData = createStartApplicationData(room.getId());

                        String notificationBody = getInvitationNotificationText(invitationView, initiatorUser);
                        Log.e("notificationBody", notificationBody);

                        // The group key is the invite-group string followed by the room id.
                        // Invitations to different rooms therefore fall into separate groups.
                        PushNotificationData pushNotificationData = new PushNotificationData.Builder()
                                .setTitle(resourceUtils.getString(R.string.push_notification_content_invite_title))
                                .setText(notificationBody)
                                .setStartApplicationData(notificationStartApplicationData)
                                .setGroup(resourceUtils.getString(R.string.push_notification_invite_group) + room.getId())
                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .build();
                        // The new notification is posted only when removeOppositeNotification
                        // returns false.
                        boolean removed = pushNotificationsManager.removeOppositeNotification(pushNotificationData);
                        if (!removed) {
                            pushNotificationsManager.notify(pushNotificationData, true);
                        }
                    }
                }
            }, ErrorReportingTool::report);
        }
    }

    /**
     * Each call draws a fresh random request code. With FLAG_UPDATE_CURRENT, a matching intent
     * under the same request code would update the earlier pending intent's extras, so two
     * invitations could end up opening the same room.
     */
    private PushNotificationStartApplicationData createStartApplicationData(final long roomId) {
        return new PushNotificationStartApplicationData.Builder()
                .setBroadcastReceiver(PushNotificationReceiver.class)
                .setAction("PUSH_NOTIFICATION")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putLongExtra("selected-room-id", roomId)
                .setRequestCode(new Random().nextInt())
                .setPendingFlags(PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_IMMUTABLE)
                .build();
    }

    /**
     * Formats the invitation date on a 12-hour clock with an AM/PM marker and a month abbreviation
     * in the device locale. A private room uses the private template and gets a fixed character
     * sequence appended to its name. A public room uses the public template with the plain name.
     */
    private String getInvitationNotificationText(InvitationView invitationView, UserEntity user) {
        String userName = user.getUsername();
        Room room = invitationView.getRoom();
        String time = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault()).format(invitationView.getDate());

        return room.isPrivate() ?
                resourceUtils.getString(R.string.push_notification_content_invite_text_private, userName, room.getName() + "\uD83D\uDD12", time) :
                resourceUtils.getString(R.string.push_notification_content_invite_text_public, userName, room.getName(), time);
    }
}
