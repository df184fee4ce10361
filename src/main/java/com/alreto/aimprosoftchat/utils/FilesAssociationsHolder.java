package com.alreto.aimprosoftchat.utils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FilenameUtils;

/**
 * Holds only constant strings, so one shared instance carries no mutable state.
 */
@Singleton
public class FilesAssociationsHolder {

    private final String mime_type_gif;
    private final String image_type_gif;
    private final String youTube;

    @Inject
    public FilesAssociationsHolder() {
        mime_type_gif = ".gif";

        image_type_gif = "image/gif";

        youTube = "YouTube";
    }

    public String getMimeTypeByExtension(String extension) {
        return MimeUtils.guessMimeTypeFromExtension(extension);
    }

    /**
     * @param filePath full file path
     * @return true if file is a media file
     */
    public boolean isMediaFile(String filePath) {
        // Anything not classed as text by its extension counts as media.
        return !isTextFile(FilenameUtils.getExtension(filePath));
    }

    /**
     * @param fileNameExtension example: - xls
     * @return true is file is not a media file
     */
    public boolean isTextFile(String fileNameExtension) {
        return MimeUtils.isTextFileByExtension(fileNameExtension);
    }

    /**
     * @return true if file is text
     */
    public boolean isTextFile(String fileName, String fileType) {
        // The MIME type is checked first; the extension from the name is the fallback.
        return isTextFileByType(fileType) || isTextFileByName(fileName);
    }

    private boolean isTextFileByName(String fileName) {
        String fileExtension = FilenameUtils.getExtension(fileName);

        // FilenameUtils returns null here only for a null name.
        if (fileExtension != null) {
            return isTextFile(fileExtension);
        }
        return false;
    }

    private boolean isTextFileByType(String fileType) {
        return MimeUtils.isTextFileByMime(fileType);
    }

    /**
     * @param fileName file name
     * @return true if current file is an audiO file
     */
    public boolean isAudio(String fileName) {
        return MimeUtils.isAudioFileByExtension(FilenameUtils.getExtension(fileName));
    }

    /**
     * @param fileName file name
     * @return true if current file is a video file
     */
    public boolean isVideo(String fileName) {
        return MimeUtils.isVideoFileByExtension(FilenameUtils.getExtension(fileName));
    }

    /**
     * Check if current url contains gif image
     *
     * @param downloadUrl file url for check
     * @return true if file is gif
     */
    public boolean isGifUrl(String downloadUrl) {
        // Case-sensitive suffix match; the url must not be null.
        return downloadUrl.endsWith(mime_type_gif);
    }

    /**
     * @param downloadUrl file name to check
     * @return true when image is a video otherwise false
     */
    public boolean isVideoUrl(String downloadUrl) {
        if (downloadUrl != null) {
            // With no slash, lastIndexOf gives -1, so the whole string is taken as the name.
            String name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            return isVideo(name);
        }
        return false;
    }

    /**
     * Matching ignores case, so "IMAGE/GIF" is accepted; null gives false.
     */
    public boolean isGifType(String fileType) {
        return fileType != null && fileType.equalsIgnoreCase(image_type_gif);
    }

    public boolean isAppYouTube(String appName) {
        return appName != null && appName.equalsIgnoreCase(youTube);
    }
}
