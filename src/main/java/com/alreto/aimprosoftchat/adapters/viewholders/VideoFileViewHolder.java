package com.alreto.aimprosoftchat.adapters.viewholders;

import android.view.View;

/**
 * Video file message. It binds like an image file message; its preview's VIDEO link type makes the
 * preview show a frame of the video and open the video screen on a tap.
 */
public class VideoFileViewHolder extends ImageFileViewHolder {

    public VideoFileViewHolder(View itemView) {
        super(itemView);
    }
}
