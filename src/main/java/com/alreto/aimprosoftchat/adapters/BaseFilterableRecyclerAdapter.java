package com.alreto.aimprosoftchat.adapters;

import android.content.Context;

import com.alreto.aimprosoftchat.adapters.listenersContracts.BaseRecyclerListener;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseViewHolder;
import com.alreto.aimprosoftchat.utils.diff.BaseDiffCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that supports filtering by retaining a separate copy of the original unfiltered dataset.
 *
 * @param <T>   The type of items that this adapter provides the filtered results for.
 * @param <L>   The type of listener that this adapter subscribed for some events.
 * @param <VH>  The type of view holder that this adapter uses.
 * @see BaseRecyclerAdapter
 */
public abstract class BaseFilterableRecyclerAdapter<T, L extends BaseRecyclerListener, VH extends BaseViewHolder<T, L>>
        extends BaseRecyclerAdapter<T, L, VH> {

    /**
     * Full unfiltered collection. It follows every add, remove and update, while the displayed
     * list may hold only a filtered subset.
     */
    private ArrayList<T> originalValues = new ArrayList<>();

    public BaseFilterableRecyclerAdapter(Context context) {
        super(context);
    }

    /**
     * @param items filtered values to display
     */
    public void setFilteredResult(List<T> items, BaseDiffCallback<T> diffCallback) {
        // Calls super directly so the full collection is left as it is; only the displayed list
        // changes.
        super.setItems(items, diffCallback);
    }

    /**
     * Use this method to avoid filtered and original collection cross-contamination.
     *
     * @param items filtered values to display
     */
    public void setFilteredResult(List<T> items) {
        // Calls super directly so the full collection is left as it is; only the displayed list
        // changes.
        super.setItems(items);
    }

    @Override
    public void add(T t) {
        super.add(t);
        // Null items are never recorded in the full collection.
        if (t != null) {
            originalValues.add(t);
        }
    }

    @Override
    public void addAll(final List<T> items) {
        super.addAll(items);
        originalValues.addAll(items);
    }

    @Override
    public void setItems(List<T> items, BaseDiffCallback<T> diffCallback) {
        super.setItems(items, diffCallback);
        // The full collection is rebuilt from scratch. Null items leave it empty.
        originalValues.clear();

        if (items != null) {
            originalValues.addAll(items);
        }
    }

    @Override
    public void remove(T item) {
        super.remove(item);

        // Lookup uses equals() and removes only the first match. Items not in the full collection
        // leave it unchanged.
        int index = originalValues.indexOf(item);
        if (index > -1) {
            originalValues.remove(index);
        }
    }

    @Override
    public void updateItem(T item) {
        super.updateItem(item);
        // The first entry equal to item is replaced by the new instance, so the full collection
        // holds the latest state.
        int index = originalValues.indexOf(item);
        if (index > -1) {
            originalValues.set(index, item);
        }
    }

    /**
     * @return list of full collection
     */
    public List<T> getOriginalValues() {
        // Returns the live list, not a copy.
        return originalValues;
    }

    /**
     * @return size of full collection
     */
    public int getOriginalItemCount() {
        return (originalValues != null) ? originalValues.size() : 0;
    }

    @Override
    public List<T> getItems() {
        return super.getItems();
    }

    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        // The full collection is rebuilt from scratch. Null items leave it empty.
        originalValues.clear();

        if (items != null) {
            originalValues.addAll(items);
        }
    }
}
