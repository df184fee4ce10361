// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners
// .AbstractYouTubePlayerListener (android-youtube-player 8.x, not served by any registry here):
// the player's events, each doing nothing until overridden.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener {

    /** The player can take videos now. */
    public void onReady() {
    }

    public void onStateChange(PlayerConstants.PlayerState state) {
    }

    /** The position in the video, in seconds. */
    public void onCurrentSecond(float second) {
    }
}
