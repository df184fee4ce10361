/*
 * Lists one kind of file history in the right drawer and supplies the base fragment with its
 * presenter and a matching empty-list message. newInstance stores the list kind under
 * "pinnedTypeFragment" and the data type under "dataType" in the arguments bundle.
 */
package com.alreto.aimprosoftchat.fragments;

import android.os.Bundle;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryBasePresenter;
import com.alreto.aimprosoftchat.mvp.presenters.HistoryFilesPresenter;

import javax.inject.Inject;

public class RightDrawerHistoryFilesFragment extends RightDrawerHistoryItemsBaseFragment {

    @Inject
    HistoryFilesPresenter presenter;

    /**
     * Create the instance of RightDrawerHistoryFilesFragment
     *
     * @param typeFragment - which list should fill
     * @param typeData     - type of history data
     * @return return instance of RightDrawerHistoryFilesFragment
     */
    public static RightDrawerHistoryFilesFragment newInstance(String typeFragment, String typeData) {
        RightDrawerHistoryFilesFragment fragment = new RightDrawerHistoryFilesFragment();

        Bundle bundle = new Bundle();
        // The keys "pinnedTypeFragment" and "dataType" must match what the reading side looks up.
        bundle.putString("pinnedTypeFragment", typeFragment);
        bundle.putString("dataType", typeData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getEmptyLabel() {
        String emptyLabel = getString(R.string.empty_list);
        // A string switch throws NullPointerException on a null typeData. Any value other than
        // "starred", "pinned" or "uploaded" keeps the generic empty-list text.
        switch (typeData) {
            case "starred":
                emptyLabel = getString(R.string.empty_starred_files_list);
                break;
            case "pinned":
                emptyLabel = getString(R.string.empty_pinned_files);
                break;
            case "uploaded":
                emptyLabel = getString(R.string.empty_upload_by_me);
                break;
        }
        return emptyLabel;
    }

    @Override
    protected HistoryBasePresenter getPresenter() {
        // Returns the injected files presenter; it is null until injection has run.
        return presenter;
    }
}
