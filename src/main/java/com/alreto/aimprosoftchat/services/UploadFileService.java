/*
 * Uploads one file per start intent into a chat room. As an IntentService, it handles intents one
 * at a time on a worker thread. createStartIntent packs the path and room. onHandleIntent checks
 * both, configures UploadFileExecutor with the file, MIME type, room and text flag, and builds a
 * low-priority ongoing notification. It then blocks on the executor's progress stream while
 * updating the bar, and finally replaces the notification with a success or error message. A tap
 * on a success notification broadcasts the room id to PushNotificationReceiver.
 */
package com.alreto.aimprosoftchat.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.http.PushNotificationReceiver;
import com.alreto.aimprosoftchat.mvp.models.RoomView;
import com.alreto.aimprosoftchat.mvp.usecases.UploadFileExecutor;
import com.alreto.aimprosoftchat.utils.ApplicationUtils;
import com.alreto.aimprosoftchat.utils.FilesAssociationsHolder;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import dagger.android.DaggerIntentService;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

public class UploadFileService extends DaggerIntentService {

    private static final String EXTRA_FILE_PATH = "com.alreto.aimprosoftchat.extra.FILE_PATH";

    private static final String EXTRA_ROOM = "com.alreto.aimprosoftchat.extra.ROOM";

    private static final String FILE_SHARING_CHANNEL = "File sharing notifications";

    /**
     * Progress is filtered by distinctUntilChanged and then debounced, so a value is posted only
     * after 100 ms pass without a newer one.
     */
    private static final int UPDATE_NOTIFICATION_DEBOUNCE_INTERVAL_MILLIS = 100;

    @Inject
    FilesAssociationsHolder filesAssociationsHolder;

    @Inject
    UploadFileExecutor uploadFileExecutor;

    @Inject
    ResourceUtils resourceUtils;

    private NotificationManager notificationManager;
    /**
     * The builder and id are replaced at the start of each upload and reused by onProgress and the
     * result notification, so the result replaces the progress notification under the same id.
     */
    private NotificationCompat.Builder notificationBuilder;
    private int progressNotificationId;

    public static Intent createStartIntent(Context context, String filePath, RoomView room) {
        Intent intent = new Intent(context, UploadFileService.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_ROOM, room);
        return intent;
    }

    public UploadFileService() {
        // The name passed to IntentService for its worker thread.
        super(UploadFileService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final String filePath = getFilePath(intent);
        final RoomView room = getRoom(intent);
        // An intent that lacks the room or has an empty path is ignored and posts no notification.
        if (room != null && !TextUtils.isEmpty(filePath)) {
            uploadFile(filePath, room);
        }
    }

    private void uploadFile(final String filePath, final RoomView room) {
        final File file = new File(filePath);
        // Whitespace is stripped before the extension is taken: "notes.t xt" gives "txt". The
        // displayed name still comes from the unmodified path.
        String extension = FilenameUtils.getExtension(filePath.replaceAll("\\s", ""));
        boolean isTextFile = filesAssociationsHolder.isTextFile(extension);
        String type = filesAssociationsHolder.getMimeTypeByExtension(extension);
        String fileName = FilenameUtils.getName(filePath);

        progressNotificationId = generateUniqueId();
        uploadFileExecutor.setFile(file);
        uploadFileExecutor.setMimeType(type);
        uploadFileExecutor.setRoom(room);
        uploadFileExecutor.setTextFile(isTextFile);

        // On Oreo and later, the channel must exist before notifying. Creating it again with the
        // same id on each upload is allowed.
        initNotificationChannel(FILE_SHARING_CHANNEL);
        notificationBuilder = new NotificationCompat.Builder(UploadFileService.this, FILE_SHARING_CHANNEL);

        notificationBuilder
                .setContentText(resourceUtils.getString(R.string.share_in_progress))
                .setSmallIcon(R.mipmap.ic_aim_logo)
                .setContentTitle(fileName)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(true);

        // blockingSubscribe keeps onHandleIntent on the worker thread until the stream ends, so
        // the next queued intent does not start mid-upload. debounce still emits the last pending
        // value when the stream completes.
        uploadFileExecutor.getObservable()
                .distinctUntilChanged()
                .debounce(UPDATE_NOTIFICATION_DEBOUNCE_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .blockingSubscribe(
                        this::onProgress,
                        throwable -> showErrorNotification(room),
                        () -> showSuccessNotification(room)
                );
    }

    private int generateUniqueId() {
        // Milliseconds since the epoch are taken modulo Integer.MAX_VALUE to fit a non-negative
        // int; uploads started in the same millisecond would get the same id.
        return (int) (new Date().getTime() % Integer.MAX_VALUE);
    }

    private void showErrorNotification(final RoomView room) {
        showResultNotification(resourceUtils.getString(R.string.share_result_error, room.getName()), false, room.getId());
    }

    private void showSuccessNotification(final RoomView room) {
        showResultNotification(resourceUtils.getString(R.string.share_result_success, room.getName()), true, room.getId());
    }

    private void showResultNotification(final String text, boolean isSuccess, long roomId) {
        notificationBuilder
                .setOngoing(false)
                .setContentText(text)
                .setProgress(0, 0, false);
        // Only success gets a tap action. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // with the same request code, which here is the notification id.
        if (isSuccess) {
            Intent receivedIntent = new Intent(this, PushNotificationReceiver.class);
            receivedIntent.setAction("PUSH_NOTIFICATION");
            receivedIntent.putExtra("selected-room-id", roomId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, progressNotificationId, receivedIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        notificationManager.notify(progressNotificationId, notificationBuilder.build());
    }

    private String getFilePath(final Intent intent) {
        return intent != null ? intent.getStringExtra(EXTRA_FILE_PATH) : null;
    }

    private RoomView getRoom(final Intent intent) {
        return intent != null ? (RoomView) intent.getParcelableExtra(EXTRA_ROOM) : null;
    }

    private void initNotificationChannel(String channelId) {
        if (ApplicationUtils.hasOreo()) {
            // The channel is constructed with IMPORTANCE_DEFAULT but lowered to IMPORTANCE_LOW
            // before creation, with sound, vibration and badge turned off.
            final NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.YELLOW);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private void onProgress(int progress) {
        // The maximum is 100, so progress is used as a percentage. Each value reposts the whole
        // notification under the same id.
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(progressNotificationId, notificationBuilder.build());
    }
}
