/*
 * Keeps directories and files whose extension appears in the collection returned by
 * MimeUtils.getSupportedExtensions.
 */
package com.alreto.aimprosoftchat.utils.filter;

import com.alreto.aimprosoftchat.utils.MimeUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.HashSet;

import org.apache.commons.io.FilenameUtils;

/**
 * Filters files with not supported extensions
 */
public class SupportedExtensionsFilter
    implements FileFilter, Serializable {

    private HashSet<String> supportedExtensions;

    {
        // Each instance builds its own HashSet from that collection at construction, so a check
        // costs one hash lookup.
        this.supportedExtensions = new HashSet<>(MimeUtils.getSupportedExtensions());
    }

    @Override
    public boolean accept(File pathname) {

        String fileExtension = FilenameUtils.getExtension(pathname.getAbsolutePath());
        if (pathname.isDirectory()) {
            return true;
        }
        // The match is exact and case-sensitive: "photo.JPG" passes only if "JPG" itself is in the
        // set.
        return supportedExtensions.contains(fileExtension);
    }
}
