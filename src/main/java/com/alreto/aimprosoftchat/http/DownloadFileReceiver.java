/*
 * Listens for DownloadManager completion broadcasts and renames the finished file in the public
 * Downloads directory by putting the current time in front of its name. onReceive filters on the
 * action and asks getFileName for the file name. getFileName looks up the download by the id in
 * the intent extras, takes the last path segment of its local URI, and passes it through
 * StringUtils.decode. onReceive then builds an HH_mm_ss prefix from the current time and renames
 * the file in place if it is found there.
 */
package com.alreto.aimprosoftchat.http;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;

import com.alreto.aimprosoftchat.mvp.repositories.PreferencesRepository;
import com.alreto.aimprosoftchat.utils.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class DownloadFileReceiver extends BroadcastReceiver {

    PreferencesRepository sharedPreference;

    @Inject
    public DownloadFileReceiver(PreferencesRepository sharedPreference) {
        this.sharedPreference = sharedPreference;
    }

    /**
     * Leaves sharedPreference null.
     */
    public DownloadFileReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            String originalFileName = getFileName(context, intent);
            // A null name, from missing extras, no matching row or no local URI, skips the rename
            // entirely.
            if (originalFileName != null) {
                final Locale locale = context.getResources()
                        .getConfiguration()
                        .locale;
                // Example: report.pdf finishing at 14:05:09 is renamed to 14_05_09_report.pdf;
                // only the time of day is used, so two same-named files finishing in the same
                // second get the same target name.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH_mm_ss", locale);
                String savedFileName = simpleDateFormat.format(Calendar.getInstance()
                        .getTime());

                // Prefix the downloaded file with the current time
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (downloadDir.exists()) {
                    File file = new File(downloadDir, originalFileName);
                    File saved = new File(downloadDir, savedFileName + "_" + originalFileName);
                    // Only a file found at that exact path in Downloads is renamed; downloads
                    // stored elsewhere are left as they are.
                    if (file.exists()) {
                        file.renameTo(saved);
                    }
                }
            }
        }
    }

    public String getFileName(Context context, Intent intent) {
        String fileName = null;
        String localUri;
        Bundle extras = intent.getExtras();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (extras != null && downloadManager != null) {
            DownloadManager.Query q = new DownloadManager.Query();
            // Bundle.getLong returns 0 when the id extra is absent, so the query then filters on
            // id 0.
            q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
            Cursor cursor = downloadManager.query(q);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                localUri = cursor.getString(columnIndex);
                if (localUri != null) {
                    fileName = localUri.substring(localUri.lastIndexOf("/") + 1);
                }
            }
            // Closes the cursor whether or not a row matched.
            cursor.close();
        }
        return StringUtils.decode(fileName);
    }
}
