package com.alreto.aimprosoftchat.utils.view.picker.viewmodel;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.utils.FileTypeUtils;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * One row of the file picker: a directory, shown with the folder icon, or a file, shown with its
 * type's icon and its size.
 */
public class FileViewModel {
    private final File file;

    public FileViewModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public int getIconResource() {
        return isDirectory() ? R.drawable.ic_folder : FileTypeUtils.getFileType(file.getName()).getIcon();
    }

    public String getPrimaryText() {
        return file.getName();
    }

    /**
     * The size, e.g. "12 KB", for a file; nothing for a directory.
     */
    public String getSecondaryText() {
        return isDirectory() ? "" : FileUtils.byteCountToDisplaySize(file.length());
    }
}
