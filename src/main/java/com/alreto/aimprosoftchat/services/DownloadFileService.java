/*
 * Runs file downloads as a started Android service and reports each one through notifications.
 * Each start intent carries a URL, an optional file name and an optional size. onStartCommand
 * assigns a time-based id, posts an indeterminate "preparing" notification and starts an RxJava
 * download that saves through DownloadFileUtils. Progress events update that id's notification on
 * the main thread. Completion posts a notification that opens the saved file, and failure posts an
 * error notification. All downloads share one map of active ids, and the service stops itself once
 * that map is empty or when the task is removed.
 */
package com.alreto.aimprosoftchat.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.util.ArrayMap;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.models.DownloadFile;
import com.alreto.aimprosoftchat.mvp.providers.NetworkProvider;
import com.alreto.aimprosoftchat.services.push.PushNotificationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationStartApplicationData;
import com.alreto.aimprosoftchat.services.push.PushNotificationsManager;
import com.alreto.aimprosoftchat.utils.DownloadFileUtils;
import com.alreto.aimprosoftchat.utils.FileUtils;
import com.alreto.aimprosoftchat.utils.MimeUtils;

import dagger.android.DaggerService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

public class DownloadFileService extends DaggerService {

    public static final String DOWNLOAD_URL_KEY = "DOWNLOAD_URL_KEY";

    public static final String DOWNLOAD_FILENAME_KEY = "DOWNLOAD_FILENAME_KEY";

    /**
     * Read as a long. When the extra is absent, onStartCommand uses 1, while a value of 0 or less
     * makes the download take its total from the response body's content length.
     */
    public static final String DOWNLOAD_FILE_SIZE_KEY = "DOWNLOAD_FILE_SIZE_KEY";

    @Inject
    NetworkProvider mNetworkProvider;

    @Inject
    PushNotificationsManager pushNotificationsManager;

    @Inject
    DownloadFileUtils downloadFileUtils;

    /**
     * Active downloads keyed by notification id. Each value pairs the display name with a flag
     * that sendNotification requires to be true before it posts progress. Entries are added on
     * start and removed on completion, error or task removal, and an empty map lets
     * stopServiceIfNeed stop the service.
     */
    private ArrayMap<Integer, Pair<String, Boolean>> notificationsIdList = new ArrayMap<>();

    /**
     * Name of the finished file inside the download storage folder. It is set on completion from
     * the download's progress event whose current size equals the total size, and
     * onDownloadComplete reads it.
     */
    private String fileNameInFolder;

    /**
     * Holds only the most recently started download. Every subscription is also added to
     * loadFileDisposables, so onTaskRemoved can cancel all of them.
     */
    private Disposable loadFileDisposable;

    private final CompositeDisposable loadFileDisposables = new CompositeDisposable();

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String downloadUrl = intent.getStringExtra(DOWNLOAD_URL_KEY);
            String fullFileName = intent.getStringExtra(DOWNLOAD_FILENAME_KEY);
            // Defaults to 1 when the extra is missing, so the total is then taken as 1 byte rather
            // than read from the response.
            long fileSize = intent.getLongExtra(DOWNLOAD_FILE_SIZE_KEY, 1L);

            // Without a name, the last URL path segment is used: ".../files/report.pdf" gives
            // "report.pdf". A null or empty URL leaves the name null.
            if (fullFileName == null && downloadUrl != null && downloadUrl.length() > 0) {
                fullFileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
            }

            int uniqueId = generateUniqueId();
            notificationsIdList.put(uniqueId, Pair.create(fullFileName, true));
            prepareNotification(fullFileName, uniqueId);
            initDownload(downloadUrl, fullFileName, fileSize, uniqueId);
        }
        // START_REDELIVER_INTENT makes the system redeliver the last intent if the process is
        // killed, which calls initDownload again and starts that download over.
        return START_REDELIVER_INTENT;
    }

    private void initDownload(String url, String fullFileName, long fileSize, int notificationId) {
        // A one-element array lets the lambdas record the folder name. Only the event whose
        // current size equals the total writes it, and doOnComplete copies it into the field.
        final String[] nameInFolder = new String[1];
        loadFileDisposable = mNetworkProvider.getChatApi().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    // A supplied size of 0 or less falls back to the body's content length; for
                    // example, fileSize 0 with a 2048-byte body gives a total of 2048.
                    long fileTotalSize = fileSize <= 0 ? response.body().contentLength() : fileSize;
                    return downloadFileUtils.saveFile(response, fullFileName, fileTotalSize);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(file -> {
                    // Runs on the main thread after observeOn, the same thread as the service
                    // callbacks, so the shared map is read and written from one thread only.
                    sendNotification(file, notificationId);
                    if (file.getCurrentFileSize() == file.getTotalFileSize()) {
                        nameInFolder[0] = file.getFileNameInFolder();
                    }
                })
                .doOnComplete(() -> {
                    // The id is removed before stopServiceIfNeed, so the service stops only after
                    // the last active download ends.
                    notificationsIdList.remove(notificationId);
                    // onDownloadComplete reads the field, so it has to be set before that call.
                    fileNameInFolder = nameInFolder[0];
                    onDownloadComplete(fullFileName, notificationId);
                    stopServiceIfNeed();
                })
                .doOnError(e -> {
                    notificationsIdList.remove(notificationId);
                    sendErrorNotification(fullFileName, notificationId);
                    stopServiceIfNeed();
                })
                .subscribe(
                        file -> {
                        }, e -> sendErrorNotification(fullFileName, notificationId)
                );
        // Added so that onTaskRemoved can dispose every running download, not only the last one
        // started.
        loadFileDisposables.add(loadFileDisposable);
    }

    private void sendNotification(DownloadFile downloadFile, int notificationId) {
        // Posting is skipped when the id is no longer active or its flag is false, so a late
        // progress event cannot bring back an ongoing notification after completion or task
        // removal.
        if (notificationsIdList.containsKey(notificationId) && notificationsIdList.get(notificationId).second) {
            // The text is the readable current size and total size joined by "/". The bar's
            // maximum is 100, so getProgress is used as a percentage.
            PushNotificationData data = createPushNotificationDataBuilder(
                    downloadFile.getFullFileName(), FileUtils.getReadableFileSize(downloadFile.getCurrentFileSize()) + "/" +
                            FileUtils.getReadableFileSize(downloadFile.getTotalFileSize()))
                    .setNotificationId(notificationId)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setProgress(100, downloadFile.getProgress(), false)
                    .build();

            pushNotificationsManager.notify(data, false);
        }
    }

    private int generateUniqueId() {
        // Milliseconds since the epoch are taken modulo Integer.MAX_VALUE to fit a non-negative
        // int. Two calls in the same millisecond return the same id.
        return (int) (new Date().getTime() % Integer.MAX_VALUE);
    }

    private void prepareNotification(String fullFileName, int notificationId) {
        // Shows an indeterminate bar under the download's id until the first progress event
        // replaces it.
        PushNotificationData data = createPushNotificationDataBuilder(fullFileName, getString(R.string.preparing_file))
                .setNotificationId(notificationId)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setProgress(0, 0, true)
                .build();

        pushNotificationsManager.notify(data, false);
    }

    private void sendErrorNotification(String fullFileName, int notificationId) {
        // The ongoing notification is removed first. A dismissible one is then posted under the
        // same id, in a group named after that id.
        pushNotificationsManager.removeNotificationById(notificationId);
        PushNotificationData data = createPushNotificationDataBuilder(fullFileName, getString(R.string.download_file_failed))
                .setNotificationId(notificationId)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setGroup(String.valueOf(notificationId))
                .enableAutoRemove()
                .setProgress(0, 0, false)
                .build();

        pushNotificationsManager.notify(data, false);
    }

    private void onDownloadComplete(String fullFileName, int notificationId) {
        pushNotificationsManager.removeNotificationById(notificationId);

        // Resolves the saved file from the storage folder and the name recorded on the final
        // full-size progress event.
        File file = new File(downloadFileUtils.getFileStorage(), fileNameInFolder);

        String fileDownloaded = getString(R.string.file_downloaded);

        String mimeType = MimeUtils.guessMimeTypeFromExtension(FilenameUtils.getExtension(file.getAbsolutePath()));
        if (mimeType == null) {
            mimeType = "*/*";
        }

        final PackageManager packageManager = getPackageManager();
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        openFileIntent.setType(mimeType);

        // If no installed app can view this type, the text switches to the message that points to
        // the folder instead.
        if (openFileIntent.resolveActivity(packageManager) == null) {
            fileDownloaded = getString(R.string.file_downloaded_in_folder);
        }

        // A FileProvider authority must match a provider declared for the app, or getUriForFile
        // throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.alreto.aimchat.provider", file);

        // A tap opens the file with ACTION_VIEW and read permission on the content URI. The
        // notification id serves as the request code, so each download gets its own PendingIntent.
        PushNotificationStartApplicationData notificationStartApplicationData = new PushNotificationStartApplicationData.Builder()
                .setActivityName(Intent.ACTION_VIEW)
                .setRequestCode(notificationId)
                .setDataAndType(contentUri, mimeType)
                .setPendingFlags(1 | PendingIntent.FLAG_IMMUTABLE)
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .build();

        PushNotificationData data = createPushNotificationDataBuilder(fullFileName, fileDownloaded)
                .setNotificationId(notificationId)
                .setOngoing(false)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .enableAutoRemove()
                .setGroup(String.valueOf(notificationId))
                .setProgress(0, 0, false)
                .setStartApplicationData(notificationStartApplicationData)
                .build();

        pushNotificationsManager.notify(data, false);
    }

    private PushNotificationData.Builder createPushNotificationDataBuilder(final String title, final String contentText) {
        // Shared base for every notification in this service: the title is the file name and the
        // text is the status line, with alert-once set.
        return new PushNotificationData.Builder()
                .setTitle(title)
                .setText(contentText)
                .setAlertOnce(true);
    }

    private void dispose(Disposable disposable) {
        // Ignores a null subscription or one that is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void stopServiceIfNeed() {
        // Called after each download finishes or fails; the service stops only when no active ids
        // remain.
        if (notificationsIdList.size() == 0) {
            stopSelf();
        }
    }

    /**
     * When the task is swiped away, every running download gets an error notification. The
     * subscriptions are then disposed and the service stops.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        pushNotificationsManager.removeAllNotifications();
        // Setting the flag to false blocks sendNotification for that id. Each entry then gets an
        // error notification under its own id.
        for (Map.Entry<Integer, Pair<String, Boolean>> longPairEntry : notificationsIdList.entrySet()) {
            longPairEntry.setValue(Pair.create(longPairEntry.getValue().first, false));
            pushNotificationsManager.removeNotificationById(longPairEntry.getKey());
            sendErrorNotification(longPairEntry.getValue().first, longPairEntry.getKey());
        }
        notificationsIdList.clear();
        // clear() on the composite disposes every stored subscription, so no download callback
        // runs after stopSelf.
        dispose(loadFileDisposable);
        loadFileDisposables.clear();
        stopSelf();
    }
}
