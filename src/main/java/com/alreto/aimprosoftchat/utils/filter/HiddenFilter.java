package com.alreto.aimprosoftchat.utils.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

/**
 * Hidden files filter. Filters {@linkplain File} object who have "hidden property" on true
 */
public class HiddenFilter
    implements FileFilter, Serializable {
    /**
     * Keeps only files whose hidden flag is false. Directories follow the same rule.
     */
    @Override
    public boolean accept(File pathname) {
        return !pathname.isHidden();
    }
}
