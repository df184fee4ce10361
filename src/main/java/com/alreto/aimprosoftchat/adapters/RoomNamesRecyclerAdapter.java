/*
 * Lists direct chats and rooms as targets for sharing a message, with a filter on the room name.
 * Each row's layout and holder depend on whether the item is direct. One adapter-wide selection
 * flag is pushed into every holder at bind time. setCurrentItem reduces the list to a single entry
 * through the same call the filter uses to publish results.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseShareMessageViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.DirectNamesViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.RoomNamesViewHolder;
import com.alreto.aimprosoftchat.mvp.models.RoomNamesModel;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomNamesRecyclerAdapter extends BaseFilterableRecyclerAdapter<RoomNamesModel, OnListItemClickListener<RoomNamesModel>, BaseShareMessageViewHolder<RoomNamesModel>> {

    private ResourceUtils resourceUtils;
    private RoomsNamesFilter roomsNamesFilter;
    /**
     * The only view types returned by getItemViewType; any other value makes onCreateViewHolder
     * throw.
     */
    private final int VIEW_TYPE_DIRECT = 1;
    private final int VIEW_TYPE_ROOM = 2;
    private boolean isItemSelected;

    public RoomNamesRecyclerAdapter(Context context, ResourceUtils resourceUtils) {
        super(context);
        this.resourceUtils = resourceUtils;
    }

    @Override
    public BaseShareMessageViewHolder<RoomNamesModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseShareMessageViewHolder<RoomNamesModel> holder;
        switch (viewType) {
            case VIEW_TYPE_DIRECT:
                holder = new DirectNamesViewHolder(inflate(R.layout.item_share_directlist, parent), resourceUtils);
                break;
            case VIEW_TYPE_ROOM:
                holder = new RoomNamesViewHolder(inflate(R.layout.item_share_roomlist, parent), resourceUtils);
                break;
            default:
                throw new IllegalArgumentException("Unhandled view type " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseShareMessageViewHolder holder, int position) {
        // Every row gets the same flag. Changing it through setItemSelected triggers no refresh
        // here, so rows update only when they are next bound.
        holder.setItemSelected(isItemSelected);
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the currently shown list, so the position must be valid for it after filtering.
        return getItems().get(position).isDirect() ? VIEW_TYPE_DIRECT : VIEW_TYPE_ROOM;
    }

    public void setCurrentItem(RoomNamesModel item) {
        // Shows only the given item. Running the filter with an empty query later republishes
        // getOriginalValues().
        setFilteredResult(Collections.singletonList(item));
    }

    /**
     * Created lazily and reused for later calls.
     */
    public Filter getFilter() {
        if (roomsNamesFilter == null) {
            roomsNamesFilter = new RoomsNamesFilter();
        }
        return roomsNamesFilter;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    private class RoomsNamesFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            FilterResults results = new FilterResults();
            if (filter != null && filter.length() != 0) {

                // The query is quoted so it matches as literal text, ignoring case.
                Pattern pattern = Pattern.compile(Pattern.quote(filter.toString()), Pattern.CASE_INSENSITIVE);
                ArrayList<RoomNamesModel> filtered = new ArrayList<>();

                for (RoomNamesModel value : getOriginalValues()) {
                    // Only the room name is searched.
                    Matcher hasUsernameMatches = pattern.matcher(value.getRoomName());
                    if (hasUsernameMatches.find()) {
                        filtered.add(value);
                    }
                }

                results.values = filtered;
                results.count = filtered.size();
            } else {
                // A null or empty query returns the unfiltered original list.
                results.values = getOriginalValues();
                results.count = getOriginalItemCount();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence inputText, FilterResults results) {
            // Null results leave the shown list unchanged.
            if (results != null && results.values != null) {
                //noinspection unchecked
                setFilteredResult((List<RoomNamesModel>) results.values);
            }
        }
    }
}
