/*
 * Keeps directories and any file whose name has a non-empty extension as FilenameUtils reads it,
 * so "notes.txt" passes while "README" is rejected.
 */
package com.alreto.aimprosoftchat.utils.filter;

import com.alreto.aimprosoftchat.utils.StringUtils;

import java.io.File;
import java.io.FileFilter;

import org.apache.commons.io.FilenameUtils;

/**
 * Filters files without extensions
 */
public class NoExtensionFilter
    implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        if(pathname.isDirectory()){
            return true;
        }
        return !StringUtils.isEmpty(FilenameUtils.getExtension(pathname.getName()));
    }
}
