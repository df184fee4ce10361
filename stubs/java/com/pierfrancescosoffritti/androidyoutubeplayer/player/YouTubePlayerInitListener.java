// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerInitListener
// (android-youtube-player 8.x, not served by any registry here): given the player once
// YouTubePlayerView.initialize has made it.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer youTubePlayer);
}
