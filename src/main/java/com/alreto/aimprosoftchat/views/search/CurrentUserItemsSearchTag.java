package com.alreto.aimprosoftchat.views.search;

import android.content.Context;

import com.alreto.aimprosoftchat.R;

/**
 * "from: me" filter. Checking it has the screen add the current user as the sender filter.
 */
public class CurrentUserItemsSearchTag extends BaseSearchTag {

    public CurrentUserItemsSearchTag(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        filterType.setText(getPrompt(R.string.search_from_str));
        filterContent.setText(R.string.search_from_me);
    }

    @Override
    protected void onCheckedChanged(boolean isChecked) {
        super.onCheckedChanged(isChecked);
        if (isChecked) {
            callback.selectCurrentUserItemsFilter(getKeyString());
        }
    }
}
