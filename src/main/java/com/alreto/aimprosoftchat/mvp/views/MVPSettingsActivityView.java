/*
 * Declares a settings screen: version display, apply button state, scroll and collapsed-preview
 * checks, a fingerprint flag and immediate finish. Status and title methods come through
 * MVPUserStatusView.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPSettingsActivityView extends MVPUserStatusView {
	void displayApplicationVersion(final String versionName);

	void enableApplyButton();

	void disableApplyButton();

	void checkScrollBottom();

	void checkScrollOldestUnread();

	void checkCollapsedPreview(boolean isChecked);

	void displayFingerprintAuth(boolean isFPAuth);

	void finishActivityImmediately();
}
