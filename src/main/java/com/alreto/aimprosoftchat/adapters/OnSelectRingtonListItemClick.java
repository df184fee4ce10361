package com.alreto.aimprosoftchat.adapters;

import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;

/**
 * Click callback for a selectable list, where T is the type of the clicked item.
 */
public interface OnSelectRingtonListItemClick<T> extends BaseRecyclerListener {

    /**
     * Called when an item view is clicked
     *
     * @param notification notification
     */
    void onItemClicked(T notification);
}
