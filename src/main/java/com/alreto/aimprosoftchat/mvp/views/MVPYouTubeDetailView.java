/*
 * Declares a YouTube screen that loads a video by string id and can finish.
 */
package com.alreto.aimprosoftchat.mvp.views;

public interface MVPYouTubeDetailView {
	void loadYouTubeVideo(String id);
	void finishActivity();
}
