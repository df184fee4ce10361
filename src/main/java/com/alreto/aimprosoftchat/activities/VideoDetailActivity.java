/*
 * Plays a chat message's video inside the base detail layout using ExoPlayer. onCreate attaches
 * the video layout to the base root and passes url to the presenter. playVideo(Uri), the view
 * callback, builds the player, binds it to the view and starts it. Taps on the player and on its
 * container toggle the media toolbar and the player controller, tracked by isToolbarShown. onPause
 * and onDestroy use player directly, so they expect playVideo to have created it first.
 */
package com.alreto.aimprosoftchat.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alreto.aimprosoftchat.databinding.VideoDetailActivityBinding;
import com.alreto.aimprosoftchat.mvp.models.MessageEntity;
import com.alreto.aimprosoftchat.mvp.presenters.BaseDetailPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.BaseUserActivityPresenter;
import com.alreto.aimprosoftchat.mvp.presenters.VideoDetailPresenter;
import com.alreto.aimprosoftchat.mvp.views.MVPVideoDetailView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import javax.inject.Inject;

public class VideoDetailActivity extends BaseDetailActivity implements MVPVideoDetailView {
    @Inject
    VideoDetailPresenter videoPresenter;

    /**
     * This screen's own record of whether the media toolbar should show. It is separate from the
     * inherited isToolbarVisible and is compared with the controller's real visibility on each
     * player tap.
     */
    private boolean isToolbarShown;

    private VideoDetailActivityBinding binding;
    SimpleExoPlayer player;

    /**
     * The cast makes putExtra take its Parcelable overload, so the MessageEntity passed in must be
     * Parcelable at run time or the cast throws.
     */
    public static Intent getStartActivityIntent(final Context context, final String url, final String imageContentUrl,
            final String title, final MessageEntity messageEntity) {
        final Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("URL_TEXT", url);
        intent.putExtra("PREVIEW_URL", imageContentUrl);
        intent.putExtra("current_message", (Parcelable) messageEntity);
        intent.putExtra("TITLE", title);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoDetailActivityBinding.inflate(getLayoutInflater(), baseBinding.getRoot(), true);
        hideAuthorView();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        videoPresenter.playVideo(url);
        binding.exoPlayer.setOnClickListener(view -> onVideoClicked());
        binding.videoLayout.setOnClickListener(view -> onVideoContainerClicked());

        // With auto show off, the controller does not appear by itself when playback starts,
        // pauses or ends. Only the tap handlers show it.
        binding.exoPlayer.setControllerAutoShow(false);
    }

    @Override
    public void playVideo(final Uri url) {
        showExtraData();
        player = ExoPlayerFactory.newSimpleInstance(this);
        binding.exoPlayer.requestFocus();
        // A negative timeout keeps the controller on screen until it is hidden explicitly, so its
        // visibility changes only through the click handlers.
        binding.exoPlayer.setControllerShowTimeoutMs(-1);
        binding.exoPlayer.setPlayer(player);
        final DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getApplicationInfo().name));
        final ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(
                dataSourceFactory).createMediaSource(url);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        isToolbarShown = true;
    }

    /**
     * Handles a tap on the player. If the flag and the controller disagree, the flag is forced to
     * true and the controller is shown, then the toggle below flips the flag. Example: flag true
     * with the controller hidden is a mismatch, so the controller appears, the flag ends false and
     * the toolbar is hidden. With flag and controller both true, only the toolbar is hidden.
     */
    private void onVideoClicked() {
        if (isToolbarShown != binding.exoPlayer.isControllerVisible()) {
            isToolbarShown = true;
            showExtraData();
            binding.exoPlayer.showController();
        }
        isToolbarShown = !isToolbarShown;
        if (isToolbarShown) {
            showExtraData();
        } else {
            hideExtraData();
        }
    }

    /**
     * Handles a tap on the area around the player. It flips the flag and moves the toolbar and
     * controller together, e.g. from both shown to both hidden.
     */
    private void onVideoContainerClicked() {
        isToolbarShown = !isToolbarShown;
        if (isToolbarShown) {
            showExtraData();
            binding.exoPlayer.showController();
        } else {
            hideExtraData();
            binding.exoPlayer.hideController();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        setIsVideo(true);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so it stops calling into a view being torn down. The
        // player is unbound from the view before release, and the binding is dropped last.
        videoPresenter.detachView();
        binding.exoPlayer.onPause();
        binding.exoPlayer.setPlayer(null);
        player.release();
        binding = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops playback but keeps the player prepared. onResume does not restart it.
        player.setPlayWhenReady(false);
        binding.exoPlayer.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the toolbar back in line with whatever the controller shows on return.
        if (binding.exoPlayer.isControllerVisible()) {
            showExtraData();
        } else {
            hideExtraData();
        }
    }

    @Override
    public void showExtraData() {
        isToolbarVisible = true;
        baseBinding.toolbarShowMedia.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExtraData() {
        isToolbarVisible = false;
        baseBinding.toolbarShowMedia.setVisibility(View.GONE);
    }

    @Override
    protected BaseDetailPresenter getPresenter() {
        return videoPresenter;
    }

    @Override
    protected BaseUserActivityPresenter providePresenter() {
        return videoPresenter;
    }

    @Override
    public TextView getToolbarTitleView() {
        return baseBinding.subheader.toolbarTitleView;
    }

    @Override
    protected LinearLayout getSubheaderView() {
        return baseBinding.subheader.subheaderView;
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

    @Override
    protected ImageView getSubheaderStatusView() {
        return null;
    }
}
