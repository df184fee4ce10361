/*
 * Backs a user picker with check states. setItems sorts the users so unlocked ones come first and
 * locked ones follow in username order, then resets the check array to the list size. Each holder
 * gets both the check array and the full original list, so check indices refer to the original
 * order, not to filtered positions. getRealPosition turns a username into that index. The filter
 * matches username or full name and sorts its result the same way.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.SelectUserHolder;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.diff.BaseDiffCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectUserRecyclerAdapter extends BaseFilterableRecyclerAdapter<UserEntity, OnListItemClickListener<UserEntity>, SelectUserHolder> {

    private Filter mFilter;

    /**
     * One flag per user in the sorted original list; replaced with an all-false array on every
     * setItems call.
     */
    private boolean[] mCheckStates;

    public SelectUserRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public SelectUserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectUserHolder(inflate(R.layout.item_userselection_list, parent));
    }

    @Override
    public void onBindViewHolder(SelectUserHolder holder, int position) {
        // All holders share this array, and changes they make are visible through getCheckStates.
        holder.setCheckedList(mCheckStates);
        holder.setOriginalValues(getOriginalValues());
        super.onBindViewHolder(holder, position);
    }

    public boolean[] getCheckStates() {
        return mCheckStates;
    }

    @Override
    public void setItems(List<UserEntity> items, BaseDiffCallback<UserEntity> diffCallback) {
        // Sorts the caller's list in place before passing it on.
        super.setItems(sortByType(items), diffCallback);
        // Sized from the same list, so previous selections are dropped whenever the items change.
        mCheckStates = new boolean[items.size()];
    }

    /**
     * Returns the index of the first user in the original list whose username equals the given one
     * exactly, or -1 if there is none.
     */
    public int getRealPosition(String pickedUsername) {
        int position = -1;
        for (int i = 0; i < getOriginalValues().size(); i++) {
            if (getOriginalValues().get(i).getUsername().equals(pickedUsername)) {
                position = i;
                break;
            }
        }
        return position;
    }

    private List<UserEntity> sortByType(List<UserEntity> users) {
        Collections.sort(users, getUserStatusComparator());
        return users;
    }

    /**
     * Unlocked users come before locked ones. Two locked users are ordered by lowercase username,
     * and two unlocked users compare as equal, so the stable sort keeps their order. Example:
     * [lockedB, open1, lockedA, open2] becomes [open1, open2, lockedA, lockedB].
     */
    private Comparator<UserEntity> getUserStatusComparator() {
        return (u1, u2) -> {
            if (u1.isLocked() && u2.isLocked()) {
                return u1.getUsername().toLowerCase().compareTo(u2.getUsername().toLowerCase());
            }

            if (u1.isLocked()) {
                return 1;
            }

            if (u2.isLocked()) {
                return -1;
            }

            return 0;
        };
    }

    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new UserFilter();
        }
        return mFilter;
    }

    class UserFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            FilterResults results = new FilterResults();
            if (filter != null && filter.length() != 0) {

                // The query is quoted so it matches as literal text, ignoring case.
                Pattern pattern = Pattern.compile(Pattern.quote(filter.toString()), Pattern.CASE_INSENSITIVE);
                ArrayList<UserEntity> filtered = new ArrayList<>();

                for (UserEntity user : getOriginalValues()) {

                    // Joining the names with a space lets a query that spans first and last name
                    // match.
                    String fullname = user.getFirstName() + " " + user.getLastName();

                    Matcher hasUsernameMatches = pattern.matcher(user.getUsername());
                    Matcher hasFullnameMatches = pattern.matcher(fullname);

                    if (hasUsernameMatches.find() || hasFullnameMatches.find()) {
                        filtered.add(user);
                    }
                }

                results.values = filtered;
                results.count = filtered.size();
            } else {
                // A null or empty query returns the original list itself.
                results.values = getOriginalValues();
                results.count = getOriginalValues().size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence inputText, FilterResults results) {
            // The result is sorted again before display; for an empty query this sorts the
            // original list in place.
            if (results != null && results.values != null) {
                //noinspection unchecked
                setFilteredResult(sortByType((List<UserEntity>) results.values));
            }
        }
    }
}
