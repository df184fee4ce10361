/*
 * onBind makes a click on the whole item pass the bound share-file room model to the listener, and
 * the click does nothing when the listener is null. Subclasses that override onBind must call
 * super to keep the click.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;

/**
 * Base holder for room items in the share file list
 */
public abstract class BaseShareRoomViewHolder<T extends ShareFileRoomViewModel> extends BaseViewHolder<T, OnListItemClickListener<ShareFileRoomViewModel>> {
    BaseShareRoomViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(T item, OnListItemClickListener<ShareFileRoomViewModel> listener) {
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(item);
            }
        });
    }
}
