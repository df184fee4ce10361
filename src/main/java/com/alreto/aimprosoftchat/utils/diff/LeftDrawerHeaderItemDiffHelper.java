/*
 * Compares two left-drawer header items for diffing: rows are matched by header id, and contents
 * by header text and sub-item count.
 */
package com.alreto.aimprosoftchat.utils.diff;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;

class LeftDrawerHeaderItemDiffHelper implements BaseDiffCallBackHelper<LeftDrawerRoomlistHeaderItem> {

    @Override
    public boolean areItemsTheSame(LeftDrawerRoomlistHeaderItem oldModel, LeftDrawerRoomlistHeaderItem newModel) {
        return oldModel.getHeaderId() == newModel.getHeaderId();
    }

    @Override
    public boolean areContentsTheSame(LeftDrawerRoomlistHeaderItem oldModel, LeftDrawerRoomlistHeaderItem newModel) {
        // Only list sizes are compared, not their elements, and either list being null reports a
        // change; for example, 3 items against 3 items matches, while null against an empty list
        // does not.
        boolean subItemsIsSameRef = oldModel.getSubItems() != null
                && newModel.getSubItems() != null
                && oldModel.getSubItems().size() == newModel.getSubItems().size();
        boolean theSame = TextUtils.equals(oldModel.getHeaderText(), newModel.getHeaderText());
        return subItemsIsSameRef && theSame;
    }
}
