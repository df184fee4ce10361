/*
 * Generic callback reporting which list item the user clicked.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

public interface OnListItemClickListener<T> extends BaseRecyclerListener {

    void onItemClicked(T item);
}
