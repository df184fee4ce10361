// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
// (android-youtube-player 8.x, not served by any registry here). Nothing can be streamed here: the
// player shows the id of the video it was given and reports to its listeners the states it is in:
// a loaded video stands paused at its start (it plays nothing), a cued one cued. The position stays
// where the video was started.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {

    private final TextView screen;
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;

    YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public boolean addListener(AbstractYouTubePlayerListener listener) {
        return !listeners.contains(listener) && listeners.add(listener);
    }

    /** Takes the video to play from startSeconds; nothing plays here, so it stands paused there. */
    public void loadVideo(String videoId, float startSeconds) {
        show(videoId, startSeconds);
        setState(PlayerConstants.PlayerState.PAUSED);
    }

    /** Takes the video, to start at startSeconds, without starting it. */
    public void cueVideo(String videoId, float startSeconds) {
        show(videoId, startSeconds);
        setState(PlayerConstants.PlayerState.VIDEO_CUED);
    }

    void ready() {
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onReady();
        }
    }

    void pause() {
        if (state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING) {
            setState(PlayerConstants.PlayerState.PAUSED);
        }
    }

    void release() {
        listeners.clear();
    }

    private void show(String videoId, float startSeconds) {
        screen.setText(videoId);
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentSecond(startSeconds);
        }
    }

    private void setState(PlayerConstants.PlayerState newState) {
        state = newState;
        for (AbstractYouTubePlayerListener listener : new ArrayList<>(listeners)) {
            listener.onStateChange(newState);
        }
    }
}
