/*
 * Starts DownloadFileService for one file, passing its URL, name and expected size as intent
 * extras.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.content.Intent;

import com.alreto.aimprosoftchat.services.DownloadFileService;

import javax.inject.Inject;

public class DownloadManagerWrapper {

    private Context mContext;

    @Inject
    public DownloadManagerWrapper(Context context) {
        this.mContext = context;
    }

    public void loadFile(String url, String fileName, long totalFileSize) {
        Intent intent = new Intent(mContext, DownloadFileService.class);
        // The keys are plain strings, so the receiving service has to read exactly the same ones.
        intent.putExtra("DOWNLOAD_URL_KEY", url);
        intent.putExtra("DOWNLOAD_FILENAME_KEY", fileName);
        // Stored as a long extra, so it has to be read back as a long.
        intent.putExtra("DOWNLOAD_FILE_SIZE_KEY", totalFileSize);
        mContext.startService(intent);
    }
}
