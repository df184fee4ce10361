/*
 * Diffs the mention suggestion list, which mixes user rows and default mention rows told apart by
 * getViewType. Both checks first reject a pair whose view types differ, then cast both items to
 * the class for that type. Users match by nickname, and their contents agree when full name,
 * nickname, job position, avatar url and id all agree. Default mentions match by title and compare
 * title and description. Unknown view types always count as different.
 */
package com.alreto.aimprosoftchat.utils.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.alreto.aimprosoftchat.adapters.viewholders.DefaultMention;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser;
import com.alreto.aimprosoftchat.adapters.viewholders.SuggestionAdapterItem;

import java.util.List;

public class SimplifiedUsersDiffCallback extends DiffUtil.Callback {

    /**
     * Held by reference as passed to the constructor; the list sizes and items are read from them
     * while the diff runs.
     */
    private List<SuggestionAdapterItem> oldUsers;
    private List<SuggestionAdapterItem> newUsers;

    public SimplifiedUsersDiffCallback(List<SuggestionAdapterItem> oldUsers, List<SuggestionAdapterItem> newUsers) {
        this.oldUsers = oldUsers;
        this.newUsers = newUsers;
    }

    @Override
    public int getOldListSize() {
        return oldUsers.size();
    }

    @Override
    public int getNewListSize() {
        return newUsers.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The view type check comes first so that the casts below only see a matching pair; for
        // example, old type 1 with new type 0 returns false before any cast.
        if (oldUsers.get(oldItemPosition).getViewType() != newUsers.get(newItemPosition).getViewType()) return false;
        switch (newUsers.get(newItemPosition).getViewType()){
            case 1: // simplified user
                SimplifiedUser oldItem = (SimplifiedUser) oldUsers.get(oldItemPosition);
                SimplifiedUser newItem = (SimplifiedUser) newUsers.get(newItemPosition);
                return oldItem.getNickname().equals(newItem.getNickname());
            case 0: // default mention
                DefaultMention oldMention = (DefaultMention) oldUsers.get(oldItemPosition);
                DefaultMention newMention = (DefaultMention) newUsers.get(newItemPosition);
                return oldMention.getTitle().equals(newMention.getTitle());
            default:
                return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // The same type guard as in areItemsTheSame keeps the casts in the switch consistent with
        // the item classes.
        if (oldUsers.get(oldItemPosition).getViewType() != newUsers.get(newItemPosition).getViewType()) return false;

        switch (newUsers.get(newItemPosition).getViewType()){
            case 1: // simplified user
                SimplifiedUser oldItem = (SimplifiedUser) oldUsers.get(oldItemPosition);
                SimplifiedUser newItem = (SimplifiedUser) newUsers.get(newItemPosition);
                // Each check returns at the first field that differs; isMatch lets two null values
                // pass.
                if (!isMatch(oldItem.getFullname(), newItem.getFullname())) return false;
                if (!isMatch(oldItem.getNickname(), newItem.getNickname())) return false;
                if (!isMatch(oldItem.getJobPosition(), newItem.getJobPosition())) return false;
                if (!isMatch(oldItem.getAvatarUrl(), newItem.getAvatarUrl())) return false;
                if (oldItem.getId() != newItem.getId()) return false;
                return true;
            case 0: // default mention
                DefaultMention oldMention = (DefaultMention) oldUsers.get(oldItemPosition);
                DefaultMention newMention = (DefaultMention) newUsers.get(newItemPosition);
                return oldMention.getTitle().equals(newMention.getTitle()) && oldMention.getDescription().equals(newMention.getDescription());
            default:
                return false;
        }
    }

    /**
     * String equality that handles null: both null gives true, exactly one null gives false, and
     * otherwise String.equals decides. For example, (null, null) is true, (null, "a") is false and
     * ("a", "a") is true.
     */
    private boolean isMatch(String oldItem, String newItem){
        if ((oldItem == null && newItem != null) || (oldItem != null && newItem == null)) return false;
        if (oldItem != null && !oldItem.equals(newItem)) return false;
        return true;
    }
}
