/*
 * Callbacks for a tapped room row and for a tap on its status.
 */
package com.alreto.aimprosoftchat.adapters.listenersContracts;

public interface OnClickBrowseRoomListener<T> extends BaseRecyclerListener {

    void onRoomClicked(T item);

    void onRoomStatusClicked(T item);
}
