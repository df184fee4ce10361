/*
 * Declares a title setter and two page-count switches for a pinned-items screen.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPPinnedItemsView extends MVPUserStatusView{
	void setTitle(String title);
	void threePages();
	void twoPages();
}
