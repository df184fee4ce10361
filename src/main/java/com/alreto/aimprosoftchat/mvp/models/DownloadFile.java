package com.alreto.aimprosoftchat.mvp.models;

/**
 * Progress of one file download: the name asked for, the name it got in the folder, the sizes in
 * bytes and the percentage done.
 */
public class DownloadFile {

    private String fullFileName;
    private String fileNameInFolder;
    private long totalFileSize;
    private long currentFileSize;
    private int progress;

    public String getFullFileName() {
        return fullFileName;
    }

    public void setFullFileName(final String fullFileName) {
        this.fullFileName = fullFileName;
    }

    public String getFileNameInFolder() {
        return fileNameInFolder;
    }

    public void setFileNameInFolder(final String fileNameInFolder) {
        this.fileNameInFolder = fileNameInFolder;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(final long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(final long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }
}
