/*
 * Declares a snippet viewer: shows its text, name, size and icon, progress and error states, and
 * clipboard, share and download actions on a MessageEntity. It also sets visibility and titles for
 * the pin, star and share controls.
 */
package com.alreto.aimprosoftchat.mvp.views;

import com.alreto.aimprosoftchat.mvp.models.MessageEntity;

public interface MVPSnippetView extends MVPUserStatusView {
	void copyToClipboard(String name);

	void startShareActivity(MessageEntity message);

	void close();

	void downloadFile(MessageEntity message);

	void pinViewIsVisible(boolean isShow);

	void starViewIsVisible(boolean isShow);

	void shareViewIsVisible(boolean isShow);

	void starViewSetTitle(String msg);

	void pinViewSetTitle(String msg);

	void showSnippet(String attachmentText, String message);

	void showProgressDialog();

	void hideProgressDialog();

	void showSnippetName(String name);

	void showSnippetSize(String size);

	void showSnippetFileIcon(int res);

	void showError();

	/**
	 * Redeclares the inherited updateTitle with the same signature, so one implementation serves
	 * both.
	 */
	@Override
	void updateTitle(String attachmentName);
}
