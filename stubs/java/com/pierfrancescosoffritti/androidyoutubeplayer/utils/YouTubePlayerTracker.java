// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker
// (android-youtube-player 8.x, not served by any registry here): a listener that remembers the
// last position the player reported.
package com.pierfrancescosoffritti.androidyoutubeplayer.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerTracker extends AbstractYouTubePlayerListener {

    private float currentSecond;

    @Override
    public void onCurrentSecond(float second) {
        currentSecond = second;
    }

    public float getCurrentSecond() {
        return currentSecond;
    }
}
