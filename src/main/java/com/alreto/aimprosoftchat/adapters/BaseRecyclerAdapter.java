package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseViewHolder;
import com.alreto.aimprosoftchat.utils.diff.BaseDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter over a list of items of one type. Each row is bound by its holder's onBind with the
 * item and the adapter's listener; subclasses only create the holders. Every change made through
 * this class notifies the RecyclerView.
 *
 * @param <T>  The type of items that this adapter shows.
 * @param <L>  The type of listener that the holders report events to.
 * @param <VH> The type of view holder that this adapter uses.
 */
public abstract class BaseRecyclerAdapter<T, L extends BaseRecyclerListener, VH extends BaseViewHolder<T, L>>
        extends RecyclerView.Adapter<VH> {

    private final LayoutInflater layoutInflater;
    /**
     * setItems puts a new list here instead of refilling this one, so a list handed out by getItems
     * keeps its content as the old side of a diff.
     */
    private List<T> items = new ArrayList<>();
    private L listener;

    public BaseRecyclerAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    protected View inflate(@LayoutRes int layoutRes, ViewGroup parent) {
        return inflate(layoutRes, parent, false);
    }

    protected View inflate(@LayoutRes int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return layoutInflater.inflate(layoutRes, parent, attachToRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.onBind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes effect for rows bound from now on.
     */
    public void setListener(L listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Copies the given items and redraws every row. Null leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Copies the given items and notifies only the rows the callback reports as moved, added,
     * removed or changed. The diff is computed before the list is replaced, so the callback may hold
     * the list getItems returned as its old side.
     */
    public void setItems(List<T> items, BaseDiffCallback<T> diffCallback) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Appends the item as the last row; null is ignored.
     */
    public void add(T item) {
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addAll(List<T> newItems) {
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Removes the first row equal to the item; an item not shown changes nothing.
     */
    public void remove(T item) {
        int index = items.indexOf(item);
        if (index > -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Puts the item in place of the first row equal to it and redraws that row.
     */
    public void updateItem(T item) {
        int index = items.indexOf(item);
        if (index > -1) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
