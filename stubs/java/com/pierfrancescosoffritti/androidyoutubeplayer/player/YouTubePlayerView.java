// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
// (android-youtube-player 8.x, not served by any registry here): a FrameLayout holding the
// stand-in player's screen, a text view. It follows the lifecycle it observes: the player pauses
// when the owner stops and is released when it is destroyed. A tap on the screen switches full
// screen on and off.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private final TextView screen;
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private YouTubePlayer player;
    private boolean fullScreen;
    private int normalHeight;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screen = new TextView(context);
        screen.setGravity(Gravity.CENTER);
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setOnClickListener(v -> toggleFullScreen());
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes a new player and hands it to the listener, then tells the player's listeners that it
     * is ready. A player made before is released. The stand-in needs no network, so
     * handleNetworkEvents changes nothing.
     */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        if (player != null) {
            player.release();
        }
        final YouTubePlayer newPlayer = new YouTubePlayer(screen);
        player = newPlayer;
        post(() -> {
            if (player == newPlayer) {
                initListener.onInitSuccess(newPlayer);
                newPlayer.ready();
            }
        });
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (player != null) {
            player.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void toggleFullScreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        fullScreen = !fullScreen;
        if (fullScreen) {
            normalHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.height = normalHeight;
        }
        setLayoutParams(params);
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners)) {
            if (fullScreen) {
                listener.onYouTubePlayerEnterFullScreen();
            } else {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }
}
