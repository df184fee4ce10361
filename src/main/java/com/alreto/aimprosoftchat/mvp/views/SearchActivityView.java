/*
 * Declares a search screen that shows a result page, flagged as starred or not, and shows or hides
 * a search error.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.SearchResultPage;

public interface SearchActivityView extends MVPUserStatusView {
	void displayPage(SearchResultPage page, boolean isStarred);

	void displaySearchError(boolean show);
}
