/*
 * Holds files waiting to upload and a count of finished uploads, and reports to a tracker.
 * provideNextFileOrComplete only peeks at the head and does not remove it. Callers must therefore
 * remove the file and increase the count after each upload before asking again. An absent or empty
 * queue reports completion with success true.
 */
package com.alreto.aimprosoftchat.views.messagebar.util;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Collection;

public class UploadingQueueHelper {

    private IUploadingQueueTracker iUploadingQueueTracker;
    private int uploadedFilesCount;
    /**
     * Null until the first add. It is set back to null by clear and when an empty queue reports
     * completion.
     */
    private ArrayDeque<File> filesQueue;


    public UploadingQueueHelper(IUploadingQueueTracker iUploadingQueueTracker) {
        this.iUploadingQueueTracker = iUploadingQueueTracker;
    }

    public void addAll(Collection<File> files) {
        if (files == null) return;
        if (filesQueue == null) {
            filesQueue = new ArrayDeque<>();
        }
        // Unlike add, this does not skip files that are already queued.
        filesQueue.addAll(files);
    }

    public void add(File file) {
        if (file == null) return;
        if (filesQueue == null) {
            filesQueue = new ArrayDeque<>();
        }

        // Files equal to one already queued (same path) are skipped.
        if (!filesQueue.contains(file))
            filesQueue.add(file);
    }

    public void clear() {
        if (filesQueue != null) {
            filesQueue.clear();
            filesQueue = null;
        }
        resetUploadedFilesCount();
    }

    public void resetUploadedFilesCount() {
        uploadedFilesCount = 0;
    }

    public void increaseUploadedFilesCount() {
        uploadedFilesCount++;
    }

    public boolean hasData() {
        return filesQueue != null && !filesQueue.isEmpty();
    }

    public void provideNextFileOrComplete() {
        if (filesQueue != null) {
            if (filesQueue.isEmpty()) {
                filesQueue = null;
                iUploadingQueueTracker.onUploadingCompleted(true);
            } else {
                // The count is passed as progress. For example, after two increments the third
                // file is reported with 2.
                iUploadingQueueTracker.onUploadNextFile(uploadedFilesCount, filesQueue.getFirst());
            }
        } else {
            iUploadingQueueTracker.onUploadingCompleted(true);
        }
    }

    public void remove(File file) {
        if (filesQueue != null) {
            filesQueue.remove(file);
        }
    }
}
