package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;

/**
 * Holder of a BaseRecyclerAdapter row. The adapter calls onBind with the row's item and its
 * listener, which may be null.
 *
 * @param <T> The type of item this holder shows.
 * @param <L> The type of listener it reports events to.
 */
public abstract class BaseViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(T item, L listener);
}
