// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants
// (android-youtube-player 8.x, not served by any registry here): the states the player reports.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public final class PlayerConstants {

    private PlayerConstants() {
    }

    public enum PlayerState {
        UNSTARTED,
        BUFFERING,
        PLAYING,
        PAUSED,
        VIDEO_CUED
    }
}
