/*
 * Search filter tag for choosing rooms to search in. Taps open room selection through the callback
 * with this tag's key and the rooms chosen so far. Each name fed back through setFilterContent is
 * stored and appended to the shown text, and setSelectedCount then counts the names hidden by the
 * ellipsis.
 */
package com.alreto.aimprosoftchat.views.search;

import android.content.Context;
import android.util.AttributeSet;

import com.alreto.aimprosoftchat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InSearchTag extends BaseSearchTag {
    /**
     * Room names in the order they were added; handed to the selection screen and never cleared
     * here.
     */
    private ArrayList<String> selectedRooms;
    private boolean isFirstSetSelectedCount;


    public InSearchTag(Context context) {
        super(context);
    }

    public InSearchTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InSearchTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        super.init();

        selectedRooms = new ArrayList<>();
        filterType.setText(getContext().getString(R.string.search_in_prompt));
        filterContent.setText(getContext().getString(R.string.search_in_default));
        isFirstSetSelectedCount = true;

        filterItem.setOnClickListener(view -> callback.startSelectRoomActivity(getKeyString(), selectedRooms));

        // Tapping the checkbox opens selection only while no room has been chosen.
        mCriteriaText.setOnClickListener(v -> {
            if(selectedRooms.size()==0){
                callback.startSelectRoomActivity(getKeyString(), selectedRooms);
            }
        });

        mCriteriaText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                callback.isNeedIncreaseDescrCount("SEARCH_FILTERS_TAG",true);
            } else {
                callback.isNeedIncreaseDescrCount("SEARCH_FILTERS_TAG",false);
            }

        });
    }

    @Override
    public void setFilterContent(String newText) {


        selectedRooms.add(newText);

        // The first name replaces the default prompt, e.g. "Alpha "; later ones join after a
        // space, giving "Alpha  Beta".
        if (getFilterContent().contains(getContext().getString(R.string.search_in_default))) {
            newText = newText + " ";
            filterContent.setText(newText);
            filterEtc.setVisibility(GONE);
        } else {
            newText = filterContent.getText() + " " + newText;
            filterContent.setText(newText);
        }
    }

    @Override
    public void setChecked(boolean state) {
        mCriteriaText.setChecked(state);
    }

    @Override
    public boolean isChecked() {
        return mCriteriaText.isChecked();
    }

    @Override
    public String getKeyString() {
        return InSearchTag.class.getName();
    }

    @Override
    public void setSelectedCount() {
        // Needs the text view to be laid out, as getLayout() returns null before that; does
        // nothing when line one is not ellipsized.
        if (filterContent.getLayout().getEllipsisCount(0) > 0) {

            filterEtc.setVisibility(VISIBLE);
            // count the room names hidden behind the ellipsis
            List<String> temp = Arrays.asList(filterContent.getText().subSequence(
                    filterContent.getLayout().getEllipsisStart(0),
                    filterContent.getText().length()).toString().split(" "));
            int j = temp.size();
            // split drops trailing empty strings but not a leading one, so " Gamma Delta" gives
            // three items and j becomes 2.
            if (temp.contains("")) {
                j--;
            }
            // Only the first count shown gets one extra.
            if (isFirstSetSelectedCount) {
                j++;
                isFirstSetSelectedCount = false;
            }

            filterEtc.setText(String.format(getResources().getString(R.string.search_ect_default), j));
        }

    }

}
