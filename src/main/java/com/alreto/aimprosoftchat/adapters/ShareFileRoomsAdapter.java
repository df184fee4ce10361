/*
 * Lists direct chats and group rooms as targets for a shared file, with a text filter. The row
 * layout depends on each model's getType(): 0 uses the direct-room holder and 1 the chat-room
 * holder. The filter leaves the matching rule to each model's matchesPattern, passing a literal,
 * case-insensitive pattern built from the query.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.BaseShareRoomViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.ShareChatRoomViewHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.ShareDirectRoomViewHolder;
import com.alreto.aimprosoftchat.mvp.models.share.ShareFileRoomViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ShareFileRoomsAdapter extends BaseFilterableRecyclerAdapter<ShareFileRoomViewModel, OnListItemClickListener<ShareFileRoomViewModel>, BaseShareRoomViewHolder<ShareFileRoomViewModel>> {

    public ShareFileRoomsAdapter(Context context) {
        super(context);
    }

    /**
     * Created on first getFilter call and reused afterwards.
     */
    private RoomsFilter roomsFilter;

    public Filter getFilter() {
        if (roomsFilter == null) {
            roomsFilter = new RoomsFilter();
        }
        return roomsFilter;
    }

    @Override
    public BaseShareRoomViewHolder<ShareFileRoomViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseShareRoomViewHolder holder;
        // Any type other than 0 or 1 throws, so getType() must return only these two values.
        switch (viewType) {
            case 0:
                holder = new ShareDirectRoomViewHolder(inflate(R.layout.item_user_selection_list_with_divider, parent));
                break;
            case 1:
                holder = new ShareChatRoomViewHolder(inflate(R.layout.item_chatroom_selection_list_with_divider, parent));
                break;
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the currently shown item, so filtering affects which type is reported.
        return getItem(position).getType();
    }

    private class RoomsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            FilterResults results = new FilterResults();
            if (filter != null && filter.length() != 0) {

                // Pattern.quote makes the query match as literal text.
                Pattern pattern = Pattern.compile(Pattern.quote(filter.toString()), Pattern.CASE_INSENSITIVE);
                List<ShareFileRoomViewModel> filtered = new ArrayList<>();

                for (ShareFileRoomViewModel room : getOriginalValues()) {
                    // Whether a room matches, and which of its fields are checked, is decided by
                    // the model.
                    if (room.matchesPattern(pattern)) {
                        filtered.add(room);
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
                setFilteredResult((List<ShareFileRoomViewModel>) results.values);
            }
        }
    }
}
