/*
 * Shows mention suggestions as a flat list of SuggestionAdapterItem, where each item supplies its
 * own view type and id. For a room, the list is default mentions, then users in the room, then a
 * "Not in this room" header followed by the users outside it, if there are any. For a direct chat,
 * the list is just the users. The set methods replace the list without notifying, while the update
 * methods compare with the current list and dispatch a DiffUtil result only when it differs.
 */
package com.alreto.aimprosoftchat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.viewholders.DefaultMention;
import com.alreto.aimprosoftchat.adapters.viewholders.MentionDefaultSuggestionHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.MentionSuggestionHeader;
import com.alreto.aimprosoftchat.adapters.viewholders.MentionUserHeaderHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.MentionUserSuggestionHolder;
import com.alreto.aimprosoftchat.adapters.viewholders.SimplifiedUser;
import com.alreto.aimprosoftchat.adapters.viewholders.SuggestionAdapterItem;
import com.alreto.aimprosoftchat.utils.diff.SimplifiedUsersDiffCallback;
import com.alreto.aimprosoftchat.views.messagebar.Suggestible;

import java.util.ArrayList;
import java.util.List;

public class UserSuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    private final Suggestible suggestible;
    private static final String NOT_IN_ROOM = "Not in this room";
    /**
     * Replaced, not changed in place, by every set or update.
     */
    private List<SuggestionAdapterItem> updatedUsers = new ArrayList<>();

    public UserSuggestionListAdapter(final Suggestible suggestible) {
        this.suggestible = suggestible;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_DEFAULT:
                view = inflater.inflate(R.layout.item_mention_suggest_default, parent, false);
                return new MentionDefaultSuggestionHolder(view);
            case TYPE_ITEM:
                view = inflater.inflate(R.layout.item_mention_suggest_user, parent, false);
                return new MentionUserSuggestionHolder(view);
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_mention_suggest_header, parent, false);
                return new MentionUserHeaderHolder(view);
        }

        // Any view type other than the three constants is rejected.
        throw new IllegalArgumentException("Unsupported viewtype");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each item is cast to the class its view type stands for, so an item's getViewType must
        // match its class.
        switch (getItemViewType(position)) {
            case TYPE_DEFAULT:
                ((MentionDefaultSuggestionHolder) holder).bind((DefaultMention) updatedUsers.get(position),
                        suggestible);
                break;
            case TYPE_ITEM:
                ((MentionUserSuggestionHolder) holder).bind((SimplifiedUser) updatedUsers.get(position),
                        suggestible);
                break;
            case TYPE_HEADER:
                ((MentionUserHeaderHolder) holder).bind((MentionSuggestionHeader) updatedUsers.get(position));
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return updatedUsers.get(position).getId();
    }

    @Override
    public int getItemViewType(int position) {
        return updatedUsers.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return updatedUsers.size();
    }

    /**
     * Replaces the list with no notification, so the caller must refresh the view.
     */
    public void setUsersForRoom(final List<SimplifiedUser> usersInRoom, final List<SimplifiedUser> usersNotInRoom,
                                final List<DefaultMention> defaultMentions) {
        updatedUsers = compoundAdapterList(usersInRoom, usersNotInRoom, defaultMentions);
    }

    public void setUsersForDirect(final List<SimplifiedUser> allUsers) {
        updatedUsers = compoundAdapterList(allUsers);
    }

    public void updateUsersForRoom(final List<SimplifiedUser> usersInRoom, final List<SimplifiedUser> usersNotInRoom,
                                   final List<DefaultMention> defaultMentions) {
        updateUsers(compoundAdapterList(usersInRoom, usersNotInRoom, defaultMentions));
    }

    public void updateUsersForDirect(final List<SimplifiedUser> allUsers) {
        updateUsers(compoundAdapterList(allUsers));
    }

    private void updateUsers(List<SuggestionAdapterItem> recentlyUpdatedUsers) {
        boolean isEqual = true;
        // The callback is built while updatedUsers still holds the current list, so it diffs the
        // old list against the new one.
        DiffUtil.Callback diffCallback = new SimplifiedUsersDiffCallback(updatedUsers, recentlyUpdatedUsers);

        // The lists count as equal only when they have the same size and, at each index other than
        // a header, items that areItemsTheSame calls the same. Contents are not compared, so
        // changed details of the same users in the same order dispatch nothing.
        if (recentlyUpdatedUsers.size() == updatedUsers.size()) {
            for (int i = 0; i < recentlyUpdatedUsers.size(); i++) {
                if (!(recentlyUpdatedUsers.get(i) instanceof MentionSuggestionHeader)
                        && (!diffCallback.areItemsTheSame(i, i))) {
                    isEqual = false;
                }
            }
        } else {
            isEqual = false;
        }

        if (!isEqual) {
            updatedUsers = recentlyUpdatedUsers;
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);
        }
    }

    private List<SuggestionAdapterItem> compoundAdapterList(List<SimplifiedUser> usersInRoom,
                                                            List<SimplifiedUser> usersNotInRoom,
                                                            List<DefaultMention> defaultMentions) {
        // Starts from the default mentions so they lead the list. The header is added only when
        // there are users outside the room.
        List<SuggestionAdapterItem> adapterList = new ArrayList<>(defaultMentions);
        adapterList.addAll(usersInRoom);

        if (!usersNotInRoom.isEmpty()) {
            adapterList.add(new MentionSuggestionHeader(NOT_IN_ROOM));
            adapterList.addAll(usersNotInRoom);
        }
        return adapterList;
    }

    private List<SuggestionAdapterItem> compoundAdapterList(List<SimplifiedUser> allUsers) {
        // Copies the list, so later changes to the caller's list do not alter the adapter's.
        return new ArrayList<>(allUsers);
    }

}
