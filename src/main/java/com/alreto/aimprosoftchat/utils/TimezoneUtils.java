/*
 * Loads the timezone list from the raw JSON resource once, at construction, into TimezoneUtilModel
 * pairs of a stored value and a display view, then maps between the two. Lookups scan the list in
 * order and return the first match, or null when nothing matches. getTimezoneTitlesList keeps the
 * file's order, so an index into the titles lines up with the same index in
 * getTimezoneUtilModelsList.
 */
package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.utils.json.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TimezoneUtils {

    private ResourceUtils resourceUtils;
    private JSONUtils jsonUtils;
    private List<TimezoneUtilModel> timezoneUtilModelsList;

    @Inject
    public TimezoneUtils(ResourceUtils resourceUtils) {
        this.resourceUtils = resourceUtils;
        this.jsonUtils = new JSONUtils(resourceUtils.getResources(), R.raw.timezones);
        // The resource is read only here, and every later call uses this list, so a changed
        // resource needs a new instance.
        this.timezoneUtilModelsList = jsonUtils.constructListUsingGson(TimezoneUtilModel.class);
    }

    public List<TimezoneUtilModel> getTimezoneUtilModelsList() {
        return timezoneUtilModelsList;
    }

    public ArrayList<String> getTimezoneTitlesList() {
        ArrayList<String> timezonesTitleList = new ArrayList<>();
        for (TimezoneUtilModel timezoneUtilModel : timezoneUtilModelsList) {
            timezonesTitleList.add(timezoneUtilModel.getView());
        }
        return timezonesTitleList;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null argument matches the first entry whose
     * value is null. The result is that entry's view.
     */
    public String getTimezoneDescriptionByTimezoneValue(String timezoneValue) {
        for (TimezoneUtilModel timezoneUtilModel : timezoneUtilModelsList) {
            if (TextUtils.equals(timezoneUtilModel.getValue(), timezoneValue)) {
                return timezoneUtilModel.getView();
            }
        }
        return null;
    }

    public String getTimezoneValueByTimezoneTitle(String timezoneTitle) {
        for (TimezoneUtilModel timezoneUtilModel : timezoneUtilModelsList) {
            if (TextUtils.equals(timezoneUtilModel.getView(), timezoneTitle)) {
                return timezoneUtilModel.getValue();
            }
        }
        return null;
    }


    public static class TimezoneUtilModel {

        private String value;
        private String view;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getView() {
            return view;
        }

        public void setView(String view) {
            this.view = view;
        }
    }
}
