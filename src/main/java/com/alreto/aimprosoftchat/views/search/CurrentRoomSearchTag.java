package com.alreto.aimprosoftchat.views.search;

import android.content.Context;

import com.alreto.aimprosoftchat.R;

/**
 * "in: current room" filter. Checking it has the screen add the room open in the chat as a filter.
 */
public class CurrentRoomSearchTag extends BaseSearchTag {

    public CurrentRoomSearchTag(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        filterType.setText(R.string.search_in_prompt);
        filterContent.setText(R.string.search_in_default);
    }

    @Override
    protected void onCheckedChanged(boolean isChecked) {
        super.onCheckedChanged(isChecked);
        if (isChecked) {
            callback.selectCurrentRoomFilter(getKeyString());
        }
    }
}
