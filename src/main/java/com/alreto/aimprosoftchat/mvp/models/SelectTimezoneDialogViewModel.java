/*
 * Mutable pair of a timezone value and its display title.
 */
package com.alreto.aimprosoftchat.mvp.models;

public class SelectTimezoneDialogViewModel {

    String timezoneTitle;
    String timezoneValue;

    public SelectTimezoneDialogViewModel() {
    }

    /**
     * Takes the value first and the title second, the reverse of the field declaration order; both
     * stay null under the no-argument constructor.
     */
    public SelectTimezoneDialogViewModel(String timezoneValue, String timezoneTitle) {
        this.timezoneValue = timezoneValue;
        this.timezoneTitle = timezoneTitle;
    }

    public String getTimezoneValue() {
        return timezoneValue;
    }

    public void setTimezoneValue(String timezoneValue) {
        this.timezoneValue = timezoneValue;
    }

    public String getTimezoneTitle() {
        return timezoneTitle;
    }

    public void setTimezoneTitle(String timezoneTitle) {
        this.timezoneTitle = timezoneTitle;
    }
}
