/*
 * Declares what a settings screen presenter offers its view: attaching and detaching an
 * MVPSettingsActivityView, handling logout confirmation, checking the preview and scrolling
 * settings, and saving the three preference values.
 */
package com.alreto.aimprosoftchat.mvp.presenters;

import com.alreto.aimprosoftchat.mvp.views.MVPSettingsActivityView;
import com.alreto.aimprosoftchat.utils.view.ScrollBehaviourDef;

public interface SettingsActivityPresenter {

    void onAttachView(final MVPSettingsActivityView settingsView);

    void onDetachView();

    /**
     * Takes one changed flag per setting group in a single call.
     */
    void isSettingsChanged(boolean isPreviewSettingChanged, boolean isScrollingSettingsChanged, boolean isScrollBehaviourSettingsChanged);

    void onLogoutConfirmed();

    void checkCollapsedPreviewSettings();

    void checkScrollingSetting();

    void updateLocalPreferences(final boolean previewPreferences, final boolean scrollingPreferences,
                                @ScrollBehaviourDef String scrollBehaviourPrefs);
}
