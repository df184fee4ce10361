/*
 * Callback reporting which item was chosen in a mute dialog list.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

public interface OnMuteDialogListItemClick<T> extends BaseRecyclerListener {

    void onItemClicked(T item);
}
