/*
 * Mutable response holder that carries a list of message models, a list of personal history
 * entries and a separate integer size, each read and replaced through plain getters and setters.
 */
package com.alreto.aimprosoftchat.mvp.models;

import java.util.List;

public class HistoryWithPersonalDataResponse {

    private List<MessageNetworkModel> historyView;
    private List<PersonalHistoryInfo> personalHistoryInfo;
    /**
     * Stored on its own and never computed from either list, so it matches their lengths only if
     * the caller keeps it that way.
     */
    private int size;

    public List<MessageNetworkModel> getHistoryView() {
        return historyView;
    }

    public void setHistoryView(List<MessageNetworkModel> historyView) {
        this.historyView = historyView;
    }

    public List<PersonalHistoryInfo> getPersonalHistoryInfo() {
        return personalHistoryInfo;
    }

    public void setPersonalHistoryInfo(List<PersonalHistoryInfo> personalHistoryInfo) {
        this.personalHistoryInfo = personalHistoryInfo;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
