/*
 * Keeps the left drawer's room list grouped under headers on top of FlexibleAdapter, and moves,
 * updates or removes room view models as their state changes. Headers are added on demand by id:
 * id 1 goes at the top and id 2 goes right after header 1's block. A header that becomes empty is
 * dropped unless it is in the required list set through setRequiredHeaders. The two methods that
 * move rows are synchronized on the adapter. After each update the click listener, if one is set,
 * is told that filtering has finished.
 */
package com.alreto.aimprosoftchat.adapters;

import android.view.ContextMenu;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;
import com.alreto.aimprosoftchat.mvp.models.RoomView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LeftDrawerFlexibleRoomlistAdapter<T extends IFlexible> extends FlexibleAdapter<IFlexible> {

    /**
     * Headers in this list stay in the adapter even with no sub-items, because both empty-header
     * removals, in updateItemAdapter and moveAdapterItemBetweenHeaders, skip them. Only
     * setRequiredHeaders fills it.
     */
    private final ArrayList<LeftDrawerRoomlistHeaderItem> listOfRequiredHeaders = new ArrayList<>();

    public LeftDrawerFlexibleRoomlistAdapter(@Nullable List<IFlexible> items) {
        super(items);
    }

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public boolean hasNewFilter(Serializable constraint) {
        return super.hasNewFilter(constraint);
    }

    private OnFlexibleListItemClick onListItemClick;

    public OnFlexibleListItemClick getListItemClickListener() {
        return onListItemClick;
    }

    public void setListItemClickListener(OnFlexibleListItemClick listItemClickListener) {
        onListItemClick = listItemClickListener;
    }

    @Override
    protected void onPostUpdate() {
        super.onPostUpdate();
        if (onListItemClick != null) {
            onListItemClick.onFilteringFinished();
        }
    }

    @Override
    public void updateItem(@Nullable IFlexible item) {
        super.updateItem(item);
    }

    public void addListener(OnFilterListener listener) {
        super.addListener(listener);
    }

    /**
     * positionTo becomes a global position only when it differs from the current global position
     * or the room is muted. For example, a header at 4 and a positionTo of 2 give 2 + 4 + 1 = 7;
     * in other cases positionTo is used as given.
     */
    public void updateItemAdapter(int positionTo, GeneralRoomlistViewModel item, GeneralRoomlistViewModel.LeftDrawerModelPayloads payload) {
        int positionFrom = getGlobalPositionOf(item);

        if (positionFrom != positionTo || item.isRoomMuted())
            positionTo += getGlobalPositionOf(item.getHeader()) + 1;
        // A room leaves the list when the user is not subscribed to it, when it is a hidden direct
        // room, or when it was deleted. Its header goes too if that header is not required and now
        // has null or zero sub-items.
        if (!item.isSubscribedToRelatedRoom()
                || (item.getRoom().isDirect() && item.getRoom().isHidden())
                || item.isRelatedRoomDeleted()
                || (!item.getRoom().isFavorite() && !item.isSubscribedToRelatedRoom())) {
            removeItem(getGlobalPositionOf(item), Payload.REM_SUB_ITEM);
            if (!listOfRequiredHeaders.contains(item.getHeader()) && (item.getHeader().getSubItems() == null ||
                    item.getHeader().getSubItems().size() == 0)) {
                removeItem(getGlobalPositionOf(item.getHeader()));
            }
        } else if (positionFrom != positionTo && !item.isContainsUnread() && positionTo < getItemCount()) {
            moveSubItemInsideHeader(positionFrom, positionTo, item);
            updateItem(item, payload);
        } else if(positionTo < getItemCount()){
            updateItem(item, payload);
        }
    }

    /**
     * Moves an item inside its header. Headers are hidden during the move if the
     * item's header is among the header items, and shown again afterwards.
     *
     * @param fromPosition The start position
     * @param toPosition   The end position
     */
    private synchronized void moveSubItemInsideHeader(int fromPosition, int toPosition, GeneralRoomlistViewModel item) {
        if (getHeaderItems().contains(item.getHeader()))
            setHeadersShown(false);
        moveItem(fromPosition, toPosition, Payload.CHANGE);
        // Headers are shown again here whether or not they were hidden above.
        setHeadersShown(true);
    }

    /**
     * Moves a room from previousHeader into its own header at indexInsideHeader, inserting that
     * header first when it is not in the list yet. Afterwards previousHeader is dropped if it is
     * empty and not required.
     */
    public synchronized void moveAdapterItemBetweenHeaders(LeftDrawerRoomlistHeaderItem previousHeader,
                                                           GeneralRoomlistViewModel item,
                                                           int indexInsideHeader) {
        int fromPosition = getGlobalPositionOf(item);
        int toPosition = getGlobalPositionOf(item.getHeader());
        if (toPosition == -1) {
            // this means header isn't added yet
            toPosition = 0;
            // A favorite room without unread messages puts its new header right after header id
            // 1's block. For example, header 1 at 0 with 3 sub-items and a different previous
            // header give 0 + 3 + 1 = 4; in any other case the header goes to the top.
            if (!item.isContainsUnread() && item.getRoom().isFavorite())
                for (IHeader header : getHeaderItems()) {
                    // Each header item is cast, so a header of any other type throws
                    // ClassCastException.
                    LeftDrawerRoomlistHeaderItem castHeader = (LeftDrawerRoomlistHeaderItem) header;
                    if (castHeader.getHeaderId() == 1L && castHeader.getSubItems() != null && !castHeader.getSubItems().contains(item)) {
                        toPosition = getGlobalPositionOf(castHeader) + castHeader.getSubItemsCount();
                        toPosition = previousHeader.getHeaderId() != castHeader.getHeaderId() ? ++toPosition : toPosition;
                        break;
                    }
                }
            addItem(toPosition, item.getHeader());
            // Inserting the header at or before the room shifts the room down one slot; a room at
            // 6 moves to 7 after a header is added at 4.
            fromPosition = toPosition <= fromPosition ? ++fromPosition : fromPosition;
        }
        // When moving upward and the row just above the target is a room under another header, the
        // target steps one past that row.
        if (fromPosition > toPosition && toPosition > 0
                && getItem(toPosition - 1) instanceof GeneralRoomlistViewModel) {
            final GeneralRoomlistViewModel generalRoomlistViewModel = (GeneralRoomlistViewModel) getItem(toPosition - 1);
            if (generalRoomlistViewModel != null && !generalRoomlistViewModel.getHeader().equals(item.getHeader()))
                toPosition = ++toPosition;
        }
        // A target of 0 becomes 1 before the index inside the header is added.
        if (toPosition == 0) toPosition = ++toPosition;
        toPosition += indexInsideHeader;
        previousHeader.setHidden(false);

        moveItem(fromPosition, toPosition, Payload.MOVE);
        // The room is also taken out of previousHeader's own sub-item list, so the emptiness check
        // below sees the list without it.
        previousHeader.getSubItems().remove(item);

        // remove the previous header if it isn't required and has become empty
        if (!listOfRequiredHeaders.contains(previousHeader)
                && (previousHeader.getSubItems() == null || previousHeader.getSubItems().size() == 0)) {
            int position = getGlobalPositionOf(previousHeader);
            // Removal repeats until getGlobalPositionOf returns -1, so every occurrence of the
            // header is taken out.
            while (position > -1) {
                removeItem(getGlobalPositionOf(previousHeader));
                position = getGlobalPositionOf(previousHeader);
            }
        }
    }

    /**
     * Copies the contents of the given list, so later changes to the caller's list are not seen
     * here.
     */
    public void setRequiredHeaders(List<LeftDrawerRoomlistHeaderItem> requiredHeaders) {
        listOfRequiredHeaders.clear();
        listOfRequiredHeaders.addAll(requiredHeaders);
    }

    /**
     * Adds the room's header only when it is absent: id 1 goes to the top and id 2 goes after
     * header 1's block. Any other id is passed to updateItem instead of being inserted.
     */
    public void addHeaderAccordingToType(GeneralRoomlistViewModel generalRoomlistViewModel) {
        if (getGlobalPositionOf(generalRoomlistViewModel.getHeader()) == -1)
            if (generalRoomlistViewModel.getHeader().getHeaderId() == 1L)
                addItem(0, generalRoomlistViewModel.getHeader());
            else if (generalRoomlistViewModel.getHeader().getHeaderId() == 2L)
                addItem(getFavHeaderPosition(), generalRoomlistViewModel.getHeader());
            else updateItem(generalRoomlistViewModel.getHeader());
    }

    /**
     * Returns header id 1's global position plus its sub-item count plus one, or 0 when that header is
     * absent. That header's getSubItems() must be non-null.
     */
    private int getFavHeaderPosition() {
        for (IHeader header : getHeaderItems()) {
            // Each header item is cast, so a header of another type throws ClassCastException.
            LeftDrawerRoomlistHeaderItem castHeader = (LeftDrawerRoomlistHeaderItem) header;
            if (castHeader.getHeaderId() == 1L) {
                return getGlobalPositionOf(header) + castHeader.getSubItems().size() + 1;
            }
        }
        return 0;
    }

    /**
     * Callbacks for row clicks, header clicks and long clicks, and for the end of an update;
     * onFilteringFinished is called from onPostUpdate.
     */
    public interface OnFlexibleListItemClick {
        /**
         * Called when an item view is clicked
         */
        void onItemClick(RoomView roomView);

        void onHeaderClick(int position, String headerTitle);

        void onHeaderLongClick(int position, ContextMenu contextMenu, String headerTitle);

        void onFilteringFinished();
    }
}
