/*
 * A FlexibleAdapter expandable header that groups GeneralRoomlistViewModel rows under one title in
 * the left drawer room list. It holds a fixed id and header text. updateSubItem adds, re-inserts
 * or drops a room according to the visibility rule in isRoomCanBeAddedToListForView.
 * bindViewHolder compares the header with the unread-rooms string: that header gets a context menu
 * on long press, and every other header reports clicks on its name and add button. Both paths go
 * to the adapter listener that the holder captured when it was created. Equality uses the header
 * text and the number of sub items.
 */
package com.alreto.aimprosoftchat.adapters.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.LeftDrawerFlexibleRoomlistAdapter;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;
import java.util.Objects;

public class LeftDrawerRoomlistHeaderItem
    extends AbstractExpandableHeaderItem<LeftDrawerRoomlistHeaderItem.LeftDrawerHeaderRoomlistHolder, GeneralRoomlistViewModel>
    implements IExpandable<LeftDrawerRoomlistHeaderItem.LeftDrawerHeaderRoomlistHolder, GeneralRoomlistViewModel> {

    private final long id;
    private final String headerText;

    public LeftDrawerRoomlistHeaderItem(long id, String headerText) {
        this.id = id;
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public long getHeaderId() {
        return id;
    }

    /**
     * getSubItemPosition returns -1 when the room is absent. An absent, allowed room is appended
     * at the end. Otherwise the row is removed and its index recorded on the model. For example, a
     * room at index 2 that is no longer allowed stays out with index 2 recorded when not
     * filtering. While filtering, or if it is still allowed, it is put back at index 2 and the
     * record is reset to -1.
     */
    public void updateSubItem(GeneralRoomlistViewModel generalRoomlistViewModel, boolean isFiltering) {
        int index = getSubItemPosition(generalRoomlistViewModel);
        if (index == -1 && isRoomCanBeAddedToListForView(generalRoomlistViewModel)) {
            addSubItem(generalRoomlistViewModel);
        } else {
            removeSubItem(index);
            generalRoomlistViewModel.setPositionInsideHeaderBeforeRemoving(index);
            if (!isFiltering && !isRoomCanBeAddedToListForView(generalRoomlistViewModel)) {
                return;
            }
            addSubItem(index, generalRoomlistViewModel);
            generalRoomlistViewModel.setPositionInsideHeaderBeforeRemoving(-1);
        }
    }

    /**
     * With && binding tighter than ||, a room passes in two cases. The first: it is a direct room
     * that is not hidden, or a non-direct room whose related room is subscribed, and in both cases
     * the related room is not deleted. The second: it is a favorite non-direct room without a
     * subscription, whatever its deletion state.
     */
    private boolean isRoomCanBeAddedToListForView(GeneralRoomlistViewModel generalRoomlistViewModel) {
        return (generalRoomlistViewModel.getRoom().isDirect() && !generalRoomlistViewModel.getRoom().isHidden()
            || !generalRoomlistViewModel.getRoom().isDirect() && generalRoomlistViewModel.isSubscribedToRelatedRoom())
            && !generalRoomlistViewModel.isRelatedRoomDeleted()
            || (generalRoomlistViewModel.getRoom().isFavorite() && !generalRoomlistViewModel.getRoom().isDirect() && !generalRoomlistViewModel.isSubscribedToRelatedRoom());
    }

    /**
     * Two headers are equal when their texts match and their sub-item lists are both null, or both
     * non-null with the same size. The item contents and the id are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LeftDrawerRoomlistHeaderItem)) return false;
        LeftDrawerRoomlistHeaderItem that = (LeftDrawerRoomlistHeaderItem) o;
        return
            ((getSubItems() != null && that.getSubItems() != null && getSubItems().size() == that.getSubItems().size())
                || (getSubItems() == null && that.getSubItems() == null))
                && Objects.equals(headerText, that.headerText);
    }

    /**
     * Uses only headerText, so any two headers that are equal share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(headerText);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LeftDrawerHeaderRoomlistHolder holder,
                               int position, List<Object> payloads) {
        // position and headerText are captured by the listeners below, so a click reports the
        // values from the last bind.
        Context context = holder.itemview.getContext();
        String headerText = getHeaderText();

        holder.channelName.setText(getHeaderText());
        // INVISIBLE keeps the button's space in the layout. Only the non-unread branch gives it a
        // tag and a click listener.
        holder.addRoomBtn.setVisibility(View.INVISIBLE);

        // Compared with the localized resource string, so the unread header's text must come from
        // that same resource.
        if (TextUtils.equals(getHeaderText(), context.getString(R.string.unread_rooms_header))) {
            holder.channelName.setOnClickListener(null);
            holder.channelName.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
                if (holder.listener != null) {
                    holder.listener.onHeaderLongClick(position, menu, headerText);
                }
            });
        } else {
            holder.channelName.setOnCreateContextMenuListener(null);
            holder.addRoomBtn.setTag(headerText);
            holder.channelName.setOnClickListener(view -> {
                if (holder.listener != null) {
                    holder.listener.onHeaderClick(position, headerText);
                }
            });
            holder.addRoomBtn.setOnClickListener(view -> {
                if (holder.listener != null) {
                    holder.listener.onHeaderClick(position, headerText);
                }
            });
        }
    }

    @Override
    public LeftDrawerHeaderRoomlistHolder createViewHolder(View view, FlexibleAdapter flexibleAdapter) {
        // The adapter must be a LeftDrawerFlexibleRoomlistAdapter, otherwise the cast throws
        // ClassCastException.
        return new LeftDrawerHeaderRoomlistHolder(view, (LeftDrawerFlexibleRoomlistAdapter) flexibleAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_roomlist_header;
    }

    public static class LeftDrawerHeaderRoomlistHolder extends ExpandableViewHolder {

        TextView channelName;
        ImageView addRoomBtn;

        View itemview;
        LeftDrawerFlexibleRoomlistAdapter.OnFlexibleListItemClick listener;

        public LeftDrawerHeaderRoomlistHolder(View view, LeftDrawerFlexibleRoomlistAdapter adapter) {
            super(view, adapter, true);
            this.itemview = view;
            channelName = view.findViewById(R.id.channelName);
            addRoomBtn = itemview.findViewById(R.id.addRoomBtn);
            // Read once per holder. A listener the adapter gets later reaches only new holders,
            // and each click checks for null.
            listener = adapter.getListItemClickListener();
        }
    }
}
