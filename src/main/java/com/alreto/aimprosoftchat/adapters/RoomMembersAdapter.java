/*
 * Shows a room's members in a filterable list and splits them into a moderators group and a
 * members group for header rows. Before the base class binds a row, each holder gets the owner id,
 * admin ids, current user and the "more" click listener. getHeaderSections() reads the current
 * items and is what RoomMembersSectionAdapter uses to place its headers. UserFilter keeps the
 * users whose username or "first last" name contains the typed text, ignoring case, and an empty
 * query brings back the original list.
 */
package com.alreto.aimprosoftchat.adapters;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.adapters.listenersContracts.OnListItemClickListener;
import com.alreto.aimprosoftchat.adapters.viewholders.RoomMembersHolder;
import com.alreto.aimprosoftchat.mvp.repositories.users.UserEntity;
import com.alreto.aimprosoftchat.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RoomMembersAdapter extends BaseFilterableRecyclerAdapter<UserEntity, OnListItemClickListener<UserEntity>, RoomMembersHolder> {

    private static final String LOG_TAG = RoomMembersAdapter.class.getName();

    protected ResourceUtils resourceUtils;

    private View.OnClickListener mListener;

    /**
     * May be null, in which case getHeaderSections returns no sections at all.
     */
    private ArrayList<Long> adminsId;
    private long ownerId;
    private UserEntity currentUser;

    private Filter filter;


    public RoomMembersAdapter(Context context, ArrayList<Long> adminsId, long ownerId, UserEntity currentUser) {
        super(context);
        this.resourceUtils = new ResourceUtils(context);
        this.adminsId = adminsId;
        this.ownerId = ownerId;
        this.currentUser = currentUser;
    }

    @Override
    public RoomMembersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomMembersHolder(inflate(R.layout.item_user_selection_list_with_divider, parent));
    }

    @Override
    public void onBindViewHolder(RoomMembersHolder holder, int position) {
        // A position outside the item range is only logged, and the holder is left as it was.
        if(position >= 0 && position < getItemCount()){

            // These are set before super.onBindViewHolder so the holder already has the role data
            // and listener when the item is bound.
            holder.setOwnerId(ownerId);
            holder.setAdminsId(adminsId);
            holder.setCurrentUser(currentUser);
            holder.setOnMoreClickListener(mListener);
            super.onBindViewHolder(holder, position);

        }else{
            Log.e(LOG_TAG, "Members position is out of bounds");
        }
    }

    /**
     * Created on first use and reused afterwards, so every call returns the same filter.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new UserFilter();
        }
        return filter;
    }

    /**
     * Walks the items in order and opens a section each time the group changes. A user is a
     * moderator if they are the owner or in adminsId. Each Section stores the item index, the
     * title and that item's id. Example: [owner, admin, user, user] gives sections at 0
     * (moderators) and 2 (members). [user, admin, user] gives three sections, because only the
     * last group is remembered.
     */
    private List<SimpleSectionedRecyclerViewAdapter.Section> getHeaderSections(List<UserEntity> items) {
        List<SimpleSectionedRecyclerViewAdapter.Section> sections = new ArrayList<>();
        String moderatorsSection = resourceUtils.getString(R.string.room_members_moderators);
        String membersSection = resourceUtils.getString(R.string.room_members_members);
        String currentSection = "";
        if(adminsId != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == ownerId || adminsId.contains(items.get(i).getId())) {
                    if (!currentSection.equalsIgnoreCase(moderatorsSection) ) {
                        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(i, moderatorsSection, null, items.get(i).getId()));
                        currentSection = moderatorsSection;
                    }
                } else {
                    if (!currentSection.equalsIgnoreCase(membersSection)) {
                        sections.add(new SimpleSectionedRecyclerViewAdapter.Section(i, membersSection, null, items.get(i).getId()));
                        currentSection = membersSection;
                    }
                }
            }
        }
        return sections;
    }

    public List<SimpleSectionedRecyclerViewAdapter.Section> getHeaderSections() {
        return getHeaderSections(getItems());
    }


    public void setOnMoreClickListener(View.OnClickListener listener){
        this.mListener = listener;
    }

    /**
     * Only the field changes and no refresh is triggered, so the new value shows on the next bind
     * and the next getHeaderSections call.
     */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Only the reference is replaced and no refresh is triggered here.
     */
    public void setAdminsId(ArrayList<Long> adminsId) {
        this.adminsId = adminsId;
    }

    class UserFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence filter) {
            FilterResults results = new FilterResults();
            if (filter != null && filter.length() != 0) {

                // Pattern.quote makes the query match literally, so characters such as "." or "("
                // are not read as regex syntax.
                Pattern pattern = Pattern.compile(Pattern.quote(filter.toString()), Pattern.CASE_INSENSITIVE);
                ArrayList<UserEntity> filtered = new ArrayList<>();

                for (UserEntity user : getOriginalValues()) {

                    // Matching against the joined name lets a query like "ann smi" find first name
                    // "Ann" with last name "Smith".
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
                // A null or empty query returns the unfiltered original list.
                results.values = getOriginalValues();
                results.count = getOriginalItemCount();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence inputText, FilterResults results) {
            // Null results are ignored and the current list is kept.
            if (results != null && results.values != null) {
                //noinspection unchecked
                setFilteredResult((List<UserEntity>) results.values);
            }
        }
    }

}
