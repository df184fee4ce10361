/*
 * Declares a video screen that plays a file Uri and can finish itself.
 */
package com.alreto.aimprosoftchat.mvp.views;

import android.net.Uri;

public interface MVPVideoDetailView{
	void playVideo(Uri fileUri);

	void finishActivity();
}
