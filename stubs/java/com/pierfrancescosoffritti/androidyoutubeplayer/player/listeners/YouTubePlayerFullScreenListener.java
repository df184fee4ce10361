// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners
// .YouTubePlayerFullScreenListener (android-youtube-player 8.x, not served by any registry here):
// told when the player view fills its parent and when it goes back.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
