/*
 * Receives per-file upload progress together with the file, and the final result of an upload run.
 */
package com.alreto.aimprosoftchat.views.messagebar.util;

import java.io.File;

public interface IUploadingQueueTracker {

    void onUploadNextFile(int progress, File file);

    void onUploadingCompleted(boolean success);
}
