package com.alreto.aimprosoftchat.views.search;

import android.content.Context;

import com.alreto.aimprosoftchat.R;

import java.util.ArrayList;

/**
 * "from:" sender filter. A tap on the row, or on the checkbox while no user is chosen, opens the
 * user picker; the tag shows the last user chosen.
 */
public class FromSearchTag extends BaseSearchTag {
    private ArrayList<String> selectedUsers;

    public FromSearchTag(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        selectedUsers = new ArrayList<>();
        filterType.setText(getPrompt(R.string.search_from_str));

        filterItem.setOnClickListener(v -> callback.startSelectUserActivity(getKeyString(), selectedUsers));
        mCriteriaText.setOnClickListener(v -> {
            if (selectedUsers.isEmpty()) {
                callback.startSelectUserActivity(getKeyString(), selectedUsers);
            }
        });
    }

    @Override
    public void setFilterContent(String newText) {
        selectedUsers.add(newText);
        super.setFilterContent(newText);
    }
}
