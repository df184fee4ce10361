/*
 * Sidebar dialog contract: team names with the current one, loading state, and stopping the push
 * service.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPGeneralLeftSideBarDialogView {
    void updateData(String[] teamNames, String currentTeamName);

    void showLoadingFragment();

    void hideLoadingFragment();

    void stopPushService();
}
