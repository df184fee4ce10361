/*
 * Binds a room entry in the share message list: onBind makes a click on the whole item pass its
 * model to the listener, and the click does nothing when the listener is null.
 * DirectNamesViewHolder reads isItemSelected, which is set before binding, to show the selected
 * state.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;

/**
 * Base holder for room items in the share message list
 */
public class BaseShareMessageViewHolder<T extends RoomNamesModel> extends BaseViewHolder<T, OnListItemClickListener<RoomNamesModel>> {
    boolean isItemSelected;

    BaseShareMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(T item, OnListItemClickListener<RoomNamesModel> listener) {
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        });
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

}
