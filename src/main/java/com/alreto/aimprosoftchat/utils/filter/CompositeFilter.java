/*
 * Combines several FileFilter instances into one that accepts a File only when every added filter
 * accepts it. The filters are checked in the order they were added, and checking stops at the
 * first rejection. Null filters are skipped when added, and an empty composite accepts everything.
 */
package com.alreto.aimprosoftchat.utils.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Composite filter based on FileFilter interface. Allows to use FileFilter in composite
 * relation
 */
public class CompositeFilter
    implements FileFilter, Serializable {

    private ArrayList<FileFilter> mFilters = new ArrayList<>();

    private void addFilter(FileFilter pFilter) {
        if (pFilter != null) {
            mFilters.add(pFilter);
        }
    }

    private ArrayList<FileFilter> getFilters() {
        return mFilters;
    }

    public void addFilters(FileFilter... pFilters) {
        for (FileFilter filter : pFilters)
            addFilter(filter);
    }

    /**
     * Copies the other composite's current filters in one by one instead of nesting it, so filters
     * added to that composite later do not reach this one.
     */
    public void addCompositeFilter(CompositeFilter pCompositeFilter) {
        for (FileFilter filter : pCompositeFilter.getFilters()) {
            addFilter(filter);
        }
    }

    @Override
    public boolean accept(File pathname) {
        for (FileFilter filter : mFilters) {
            if (!filter.accept(pathname)) {
                return false;
            }
        }

        return true;
    }
}
