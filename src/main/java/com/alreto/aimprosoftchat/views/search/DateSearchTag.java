package com.alreto.aimprosoftchat.views.search;

import android.app.DatePickerDialog;
import android.content.Context;

import com.alreto.aimprosoftchat.R;

import java.util.Calendar;

/**
 * "after:" date filter, or "before:" once setBeforeDate(true) is called. A tap on the row, or on
 * the checkbox while no date is chosen, opens a date picker; the picked day goes to the screen,
 * which shows it here.
 */
public class DateSearchTag extends BaseSearchTag {
    private boolean beforeDate;

    public DateSearchTag(Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        filterType.setText(getPrompt(R.string.search_after_str));

        filterItem.setOnClickListener(v -> showDatePicker());
        mCriteriaText.setOnClickListener(v -> {
            if (getFilterContent().isEmpty()) {
                showDatePicker();
            }
        });
    }

    public void setBeforeDate(boolean beforeDate) {
        this.beforeDate = beforeDate;
        filterType.setText(getPrompt(beforeDate ? R.string.search_before_str : R.string.search_after_str));
    }

    /**
     * The before and after tags have keys of their own, so the screen keeps one date for each.
     */
    @Override
    public String getKeyString() {
        return super.getKeyString() + (beforeDate ? "Before" : "After");
    }

    /**
     * Opens on today.
     */
    private void showDatePicker() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar pickedDate = Calendar.getInstance();
            pickedDate.set(year, month, dayOfMonth);
            callback.datePicked(beforeDate, pickedDate, getKeyString());
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
