/*
 * Declares toolbar title and subtitle setters, with separate public, private and direct subtitle
 * variants, plus showUnknownTitle.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPToolbarTitleVIew {

	void updateTitle(String value);

	void setPublicToolbarSubtitle(String userName);

	void setPrivateToolbarSubtitle(String userName);

	void setDirectToolbarSubtitle(String userName);

	void showUnknownTitle();
}
