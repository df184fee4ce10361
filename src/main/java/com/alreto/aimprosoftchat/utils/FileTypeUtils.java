package com.alreto.aimprosoftchat.utils;

import com.alreto.aimprosoftchat.R;

import org.apache.commons.io.FilenameUtils;

/**
 * Sorts a file by its name's extension into the kinds the chat shows with their own icon.
 */
public class FileTypeUtils {

    public enum FileType {
        IMAGE(R.drawable.placeholder_image),
        VIDEO(R.drawable.play_circle_filled_material),
        AUDIO(R.drawable.ic_volume_unmuted),
        TEXT(R.drawable.ic_detail_edit),
        OTHER(R.drawable.ic_menu_package);

        private final int icon;

        FileType(int icon) {
            this.icon = icon;
        }

        public int getIcon() {
            return icon;
        }
    }

    private FileTypeUtils() {
    }

    /**
     * A null name or an unknown extension gives OTHER.
     */
    public static FileType getFileType(String fileName) {
        String mimeType = MimeUtils.guessMimeTypeFromExtension(FilenameUtils.getExtension(fileName));
        if (mimeType == null) {
            return FileType.OTHER;
        } else if (mimeType.startsWith("image/")) {
            return FileType.IMAGE;
        } else if (mimeType.startsWith("video/")) {
            return FileType.VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return FileType.AUDIO;
        } else if (MimeUtils.isTextFileByMime(mimeType)) {
            return FileType.TEXT;
        }
        return FileType.OTHER;
    }
}
