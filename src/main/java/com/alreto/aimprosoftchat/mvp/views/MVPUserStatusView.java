/*
 * Combines MVPBaseStatusView and MVPToolbarTitleVIew, and adds four status calls: locked, online,
 * offline and DnD.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPUserStatusView extends MVPBaseStatusView, MVPToolbarTitleVIew {

	void showLockedStatus();

	void showOnlineStatus();

	void showOfflineStatus();

	void showDndStatus();
}
