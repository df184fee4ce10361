package com.alreto.aimprosoftchat.views.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.alreto.aimprosoftchat.databinding.ItemSearchTaglistBinding;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One search filter row: a checkbox that turns the filter on, the filter's kind and its content.
 * Subclasses fill the texts in init and decide what a tap on the row does. The search screen keeps
 * the filter values and is reached through TagsCallbacks; a tag is found there by its key string.
 */
public abstract class BaseSearchTag extends LinearLayout {

    protected RelativeLayout filterItem;
    protected CheckBox mCriteriaText;
    protected TextView filterType;
    protected TextView filterContent;
    protected TextView filterEtc;
    /**
     * Set by setCallback once the tag is added to the screen, and null again after
     * discardCallbacks.
     */
    protected TagsCallbacks callback;

    public BaseSearchTag(Context context) {
        super(context);
        init();
    }

    public BaseSearchTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSearchTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the constructor, before subclass fields are initialized. By default a tap on the
     * row toggles the checkbox, and every toggle counts the filter in or out.
     */
    public void init() {
        ItemSearchTaglistBinding binding = ItemSearchTaglistBinding.inflate(LayoutInflater.from(getContext()), this, true);
        filterItem = binding.filterItem;
        mCriteriaText = binding.criteriaCb;
        filterType = binding.filterType;
        filterContent = binding.filterContent;
        filterEtc = binding.filterEtc;
        filterEtc.setVisibility(GONE);

        filterItem.setOnClickListener(v -> mCriteriaText.toggle());
        mCriteriaText.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(isChecked));
    }

    protected void onCheckedChanged(boolean isChecked) {
        callback.isNeedIncreaseDescrCount("SEARCH_FILTERS_TAG", isChecked);
    }

    /**
     * The filter kind as the screen shows it, e.g. "from:".
     */
    protected String getPrompt(@StringRes int filterName) {
        return getContext().getString(filterName) + ":";
    }

    public String getFilterContent() {
        return filterContent.getText().toString();
    }

    public void setFilterContent(String newText) {
        filterContent.setText(newText);
    }

    public void setChecked(boolean state) {
        mCriteriaText.setChecked(state);
    }

    public boolean isChecked() {
        return mCriteriaText.isChecked();
    }

    /**
     * Names the tag in the screen's filter keys and in the pickers' results.
     */
    public String getKeyString() {
        return getClass().getName();
    }

    /**
     * Called after a value is chosen; tags that can hold several values show how many are hidden.
     */
    public void setSelectedCount() {
    }

    public void setCallback(TagsCallbacks callback) {
        this.callback = callback;
    }

    public void discardCallbacks() {
        callback = null;
    }

    public interface TagsCallbacks {
        void isNeedIncreaseDescrCount(String tag, boolean isNeedIncrease);

        void datePicked(boolean beforeDate, Calendar calendar, String tag);

        void startSelectUserActivity(String keyString, ArrayList<String> selectedConversation);

        void startSelectRoomActivity(String keyString, ArrayList<String> selectedRooms);

        void selectCurrentRoomFilter(String tag);

        void selectCurrentUserItemsFilter(String tag);
    }
}
