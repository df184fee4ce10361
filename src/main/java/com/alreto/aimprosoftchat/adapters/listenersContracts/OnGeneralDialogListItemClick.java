/*
 * Callback reporting which item was picked in a general dialog list.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

public interface OnGeneralDialogListItemClick<T> extends BaseRecyclerListener {

    void onItemClicked(T item);
}
