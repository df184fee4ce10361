/*
 * Diff callback for the left drawer's mixed list of room rows and header rows, used by a
 * FlexibleAdapter. Each pair of positions is checked by runtime type. Two room view models go to
 * the room helper, and two header items go to the header helper. A fresh helper is created on each
 * call and keeps no state. Any other pair of types counts as different, so the row is removed and
 * re-inserted rather than updated.
 */
package com.alreto.aimprosoftchat.utils.diff;

import com.alreto.aimprosoftchat.adapters.viewholders.LeftDrawerRoomlistHeaderItem;
import com.alreto.aimprosoftchat.mvp.models.GeneralRoomlistViewModel;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

public class LeftDrawerRoomlistItemDiffCallback extends FlexibleAdapter.DiffUtilCallback<AbstractFlexibleItem> {

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // oldItems and newItems are the lists held by FlexibleAdapter's DiffUtilCallback, and the
        // positions index straight into them.
        AbstractFlexibleItem oldItemComparator = oldItems.get(oldItemPosition);
        AbstractFlexibleItem newItemComparator = newItems.get(newItemPosition);
        // A room at the old position with a header at the new position matches neither branch and
        // falls through to false.
        if (oldItemComparator instanceof GeneralRoomlistViewModel && newItemComparator instanceof GeneralRoomlistViewModel) {
            GeneralRoomlistViewModel generalRoomlistViewModel = (GeneralRoomlistViewModel) oldItems.get(oldItemPosition);
            GeneralRoomlistViewModel generalRoomlistViewModel2 = (GeneralRoomlistViewModel) newItems.get(newItemPosition);
            return new GeneralRoomlistViewModelDiffHelper().areItemsTheSame(generalRoomlistViewModel, generalRoomlistViewModel2);
        } else if (oldItemComparator instanceof LeftDrawerRoomlistHeaderItem && newItemComparator instanceof LeftDrawerRoomlistHeaderItem) {
            LeftDrawerRoomlistHeaderItem roomlistHeaderItem = (LeftDrawerRoomlistHeaderItem) oldItems.get(oldItemPosition);
            LeftDrawerRoomlistHeaderItem roomlistHeaderItem2 = (LeftDrawerRoomlistHeaderItem) newItems.get(newItemPosition);
            return new LeftDrawerHeaderItemDiffHelper().areItemsTheSame(roomlistHeaderItem, roomlistHeaderItem2);
        }
        // Returning false makes DiffUtil treat the two rows as distinct items, so
        // areContentsTheSame is never asked for them.
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only after areItemsTheSame returned true, so in practice both items
        // share one of the two known types.
        AbstractFlexibleItem oldItemContent = oldItems.get(oldItemPosition);
        AbstractFlexibleItem newItemContent = newItems.get(newItemPosition);
        if (oldItemContent instanceof GeneralRoomlistViewModel && newItemContent instanceof GeneralRoomlistViewModel) {
            GeneralRoomlistViewModel generalRoomlistViewModel = (GeneralRoomlistViewModel) oldItems.get(oldItemPosition);
            GeneralRoomlistViewModel generalRoomlistViewModel2 = (GeneralRoomlistViewModel) newItems.get(newItemPosition);
            return new GeneralRoomlistViewModelDiffHelper().areContentsTheSame(generalRoomlistViewModel, generalRoomlistViewModel2);
        } else if (oldItemContent instanceof LeftDrawerRoomlistHeaderItem && newItemContent instanceof LeftDrawerRoomlistHeaderItem) {
            LeftDrawerRoomlistHeaderItem roomlistHeaderItem = (LeftDrawerRoomlistHeaderItem) oldItems.get(oldItemPosition);
            LeftDrawerRoomlistHeaderItem roomlistHeaderItem2 = (LeftDrawerRoomlistHeaderItem) newItems.get(newItemPosition);
            return new LeftDrawerHeaderItemDiffHelper().areContentsTheSame(roomlistHeaderItem, roomlistHeaderItem2);
        }
        // Reached only for type pairs outside the two known kinds, and reports a change.
        return false;
    }
}
