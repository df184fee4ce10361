package com.alreto.aimprosoftchat.adapters.listenersContracts;

/**
 * Click callback for timezone dialog rows; receives the selected item.
 */
public interface OnTimezoneDialogItemListClick<T> extends BaseRecyclerListener {

    void onItemClicked(T item);
}
