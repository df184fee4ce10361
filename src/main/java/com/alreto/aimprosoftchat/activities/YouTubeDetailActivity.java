/*
 * Shows a chat message's YouTube link in a player screen built on the shared detail layout, and
 * keeps the playback second across saved state. onCreate inflates the player layout into the base
 * layout, ties the player view to the activity lifecycle and asks the presenter to play the url.
 * loadYouTubeVideo then initializes the player with a video id. The field videoSecondFloat is the
 * shared state: player state changes and onSaveInstanceState write it, onRestoreInstanceState
 * reloads it, and the ready callback starts or cues the video from it. The menu's download item is
 * set hidden at every point this class touches it.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alreto.aimprosoftchat.databinding.YoutubeDetailLayoutBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.BaseDetailPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.YouTubeDetailPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPYouTubeDetailView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import javax.inject.Inject;

public class YouTubeDetailActivity extends BaseDetailActivity implements MVPYouTubeDetailView {

    /**
     * Bundle key under which the playback second survives activity recreation.
     */
    public static final String PAUSE_VIDEO_TIME = "pause_time";
    private YoutubeDetailLayoutBinding binding;
    private YouTubePlayerTracker mTracker;
    /**
     * Playback position in seconds. It starts at 0, so a fresh screen with nothing restored plays
     * from the beginning.
     */
    private float videoSecondFloat;

    @Inject
    YouTubeDetailPresenter youTubeDetailPresenter;

    /**
     * The cast to Parcelable selects the Intent.putExtra overload for Parcelable values, so a
     * MessageEntity that is not Parcelable fails here with ClassCastException.
     */
    public static Intent getStartActivityIntent(final Context context, String url, String imageContentUrl, String title,
                                                final MessageEntity messageEntity) {
        final Intent startIntent = new Intent(context, YouTubeDetailActivity.class);
        startIntent.putExtra("URL_TEXT", url);
        startIntent.putExtra("PREVIEW_URL", imageContentUrl);
        startIntent.putExtra("current_message", (Parcelable) messageEntity);
        startIntent.putExtra("TITLE", title);
        return startIntent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag attaches the inflated player layout as a child of the base layout root.
        binding = YoutubeDetailLayoutBinding.inflate(getLayoutInflater(), baseBinding.getRoot(), true);
        hideAuthorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // Registered as an observer so the player view receives this activity's lifecycle events.
        getLifecycle().addObserver(binding.youtubePlayerView);
        preparePlayer();
        // Runs after the full-screen listener is in place, so the listener already exists when
        // playback is requested.
        youTubeDetailPresenter.playVideoFromUrl(url);
    }

    private void preparePlayer() {
        setOnRotateListener();
    }

    private void setOnRotateListener() {
        // Entering full screen hides the extra data. Exiting does nothing, so the extra data
        // returns only when a later pause shows it.
        binding.youtubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                hideExtraData();
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
            }
        });
    }

    @Override
    public void loadYouTubeVideo(String videoId) {
        // A new tracker is made on each initialization; onStateChange reads its current second
        // from it.
        binding.youtubePlayerView.initialize(initializedYouTubePlayer -> {
            mTracker = new YouTubePlayerTracker();
            initializedYouTubePlayer.addListener(mTracker);
            initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // Autoplay only while the activity is in the foreground
                    if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                        // Example: after a restore of 42.5, loadVideo starts playing at 42.5 s.
                        // cueVideo only prepares the video at that second without playing it.
                        initializedYouTubePlayer.loadVideo(videoId, videoSecondFloat);
                    } else {
                        initializedYouTubePlayer.cueVideo(videoId, videoSecondFloat);
                    }
                }

                @Override
                public void onStateChange(PlayerConstants.PlayerState state) {
                    super.onStateChange(state);
                    // Recorded on every state change, so a pause, for example, stores the second
                    // where playback stopped.
                    videoSecondFloat = mTracker.getCurrentSecond();
                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        // Posted with a one-second delay. showVideoPlayer checks binding for null
                        // because this delayed call can still run after onDestroy has cleared it.
                        binding.youtubePlayerView.postDelayed(YouTubeDetailActivity.this::showVideoPlayer, 1000L);
                    }
                    // Buffering swaps the player view for the progress bar. The player comes back
                    // only through the delayed call after a later PLAYING state.
                    if (state == PlayerConstants.PlayerState.BUFFERING) {
                        showProgress();
                    }
                    // Only PAUSED shows the extra data; every other state, BUFFERING and PLAYING
                    // included, hides it.
                    if (state == PlayerConstants.PlayerState.PAUSED) {
                        showExtraData();
                    } else {
                        hideExtraData();
                    }
                }
            });
        }, true);
    }


    private void showProgress() {
        binding.updateProgress.setVisibility(View.VISIBLE);
        binding.youtubePlayerView.setVisibility(View.GONE);
    }

    private void showVideoPlayer() {
        if (binding != null) {
            binding.updateProgress.setVisibility(View.GONE);
            binding.youtubePlayerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The video flag is set before super, so the base menu setup already sees it.
        setIsVideo(true);
        super.onPrepareOptionsMenu(menu);
        // Runs after super: without a message yet, the presenter leaves the item as the menu file shows it.
        downloadView.setVisible(false);
        return true;
    }

    @Override
    public void downloadViewIsVisible(boolean isVisible) {
        // A YouTube link is no file: the item stays hidden whatever the presenter asks, on every message update too.
        downloadView.setVisible(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first. The binding is then cleared, so a pending delayed
        // showVideoPlayer finds null and does nothing.
        youTubeDetailPresenter.detachView();
        binding = null;
        super.onDestroy();
    }

    /**
     * getPresenter and providePresenter hand the same presenter to the base classes under two
     * types.
     */
    @Override
    protected BaseDetailPresenter getPresenter() {
        return youTubeDetailPresenter;
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return youTubeDetailPresenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mTracker stays null until the player has been initialized. In that case the field's
        // current value, 0 or a restored second, is saved unchanged.
        if (mTracker != null) {
            videoSecondFloat = mTracker.getCurrentSecond();
        }
        outState.putFloat(PAUSE_VIDEO_TIME, videoSecondFloat);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getFloat yields 0 when the key is missing. This runs after onCreate has already
        // requested playback, so the restored second is used only if the player's ready callback
        // comes later.
        videoSecondFloat = savedInstanceState.getFloat(PAUSE_VIDEO_TIME);
    }

    @Override
    public TextView getToolbarTitleView() {
        // The title, subheader, progress and room name views all come from the subheader of the
        // shared base binding.
        return baseBinding.subheader.toolbarTitleView;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return baseBinding.subheader.subheaderView;
    }

    @Override
    protected ImageView getSubheaderStatusView() {
        // This screen supplies no status icon view.
        return null;
    }

    @Override
    protected ProgressBar getSubheaderProgressView() {
        return baseBinding.subheader.subheaderProgressView;
    }

    @Override
    protected TextView getSubheaderTitleView() {
        return baseBinding.subheader.subheaderTitleView;
    }

    @Override
    protected TextView getRoomNameView() {
        return baseBinding.subheader.roomName;
    }
}
