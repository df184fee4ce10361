/*
 * Loads the timezone entries from TimezoneUtils and turns each into a
 * SelectTimezoneDialogViewModel holding its value and display text. It then pushes the resulting
 * list to the injected view's adapter.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.models.SelectTimezoneDialogViewModel;
import com.alreto.aimprosoftchat.mvp.views.MVPSelectTimezoneView;
import com.alreto.aimprosoftchat.utils.TimezoneUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectTimezonePresenter {

    private MVPSelectTimezoneView timezoneView;
    private TimezoneUtils timezoneUtils;
    /**
     * Created once in the constructor and never cleared, so each prepareTimezones call appends to
     * the entries already held before it updates the adapter.
     */
    private ArrayList<SelectTimezoneDialogViewModel> timezonesList;

    @Inject
    public SelectTimezonePresenter(MVPSelectTimezoneView timezoneView, TimezoneUtils timezoneUtils) {
        this.timezoneView = timezoneView;
        this.timezoneUtils = timezoneUtils;
        timezonesList = new ArrayList<>();
    }

    private MVPSelectTimezoneView getMVPView() {
        return timezoneView;
    }

    public void prepareTimezones() {
        convertListToTimezoneModel(timezoneUtils.getTimezoneUtilModelsList());
        getMVPView().updateAdapterContent(timezonesList);
    }

    /**
     * Keeps the source order, and an empty input adds nothing.
     */
    private void convertListToTimezoneModel(List<TimezoneUtils.TimezoneUtilModel> timezoneTitlesList) {
        for (TimezoneUtils.TimezoneUtilModel utilModel : timezoneTitlesList) {
            timezonesList.add(new SelectTimezoneDialogViewModel(utilModel.getValue(), utilModel.getView()));
        }
    }
}
