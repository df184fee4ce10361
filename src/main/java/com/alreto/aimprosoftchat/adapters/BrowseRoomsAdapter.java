/*
 * Lists browsable rooms and filters them by room name. setData stores the given list as the filter
 * source and shows it at once, while updateRooms swaps only the filter source, so the shown rows
 * change only when a filter pass next publishes. Each pass reads allRooms in performFiltering and,
 * in publishResults, replaces the shown rows with the matches through clear and addAll. getFilter
 * builds one BrowseRoomsFilter on first use and reuses it.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnClickBrowseRoomListener;
import com.alreto.aimprosoftchat.adapters.viewholders.BrowseRoomViewHolder;
import com.alreto.aimprosoftchat.mvp.models.BrowseRoomViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowseRoomsAdapter extends BaseRecyclerAdapter<BrowseRoomViewModel, OnClickBrowseRoomListener<BrowseRoomViewModel>, BrowseRoomViewHolder> implements Filterable {

    /**
     * Built on the first getFilter call and reused for every later filter request.
     */
    private BrowseRoomsFilter roomsFilter;
    /**
     * Unfiltered source that each filter pass reads; the shown rows are set separately through
     * clear and addAll.
     */
    private List<BrowseRoomViewModel> allRooms = new ArrayList<>();

    public BrowseRoomsAdapter(Context context) {
        super(context);
    }

    @Override
    public BrowseRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrowseRoomViewHolder(inflate(R.layout.item_browse_room, parent));
    }

    @Override
    public Filter getFilter() {
        if (roomsFilter == null) {
            roomsFilter = new BrowseRoomsFilter();
        }
        return roomsFilter;
    }

    public void setData(final List<BrowseRoomViewModel> browseRoomViewModels) {
        // Keeps the caller's list itself, not a copy; updateRooms later replaces it with a new
        // list.
        allRooms = browseRoomViewModels;
        this.clear();
        this.addAll(browseRoomViewModels);
        this.notifyDataSetChanged();
    }

    /**
     * Copies the list so later changes to the caller's list don't reach the filter, and leaves the
     * shown rows alone until the next filter pass.
     */
    public void updateRooms(final List<BrowseRoomViewModel> browseRoomViewModels) {
        allRooms = new ArrayList<>(browseRoomViewModels);
    }

    public class BrowseRoomsFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<BrowseRoomViewModel> tempList = new ArrayList<>();
            // TextUtils.isEmpty is true for both null and "", so either constraint returns every
            // room unfiltered.
            if (!TextUtils.isEmpty(constraint)) {
                // Pattern.quote makes the text literal, so "." or "*" match only themselves; with
                // CASE_INSENSITIVE and find() any part of the name can match, e.g. "gen" matches
                // "General".
                Pattern p = Pattern.compile(Pattern.quote(constraint.toString()), Pattern.CASE_INSENSITIVE);
                for (BrowseRoomViewModel room : allRooms) {
                    Matcher m = p.matcher(room.getRoomName());
                    if (m.find()) {
                        tempList.add(room);
                    }
                }
            } else {
                tempList.addAll(allRooms);
            }
            filterResults.values = tempList;
            filterResults.count = tempList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null values field leaves the shown rows unchanged; otherwise they are replaced by
            // this pass's matches.
            if (results.values != null) {
                BrowseRoomsAdapter.this.clear();
                BrowseRoomsAdapter.this.addAll((List<BrowseRoomViewModel>) results.values);
            }

            // The list is told to redraw only when at least one room matched.
            if (results.count > 0) {
                BrowseRoomsAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
