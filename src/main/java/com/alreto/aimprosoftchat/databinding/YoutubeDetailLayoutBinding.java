/*
 * Gives typed access to the youtube_detail_layout views, a ProgressBar and a YouTubePlayerView
 * under a RelativeLayout root. inflate builds the tree and hands it to bind, which looks up the
 * progress bar first and the player second. If both are missing, only update_progress is named in
 * the exception.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * Constructed only through bind; the private constructor takes views already checked for null.
 */
public final class YoutubeDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubeDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar updateProgress, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the caller's flag alone decides whether the
    // root is added to it.
    View root = inflater.inflate(R.layout.youtube_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeDetailLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    missingId:
    {
      ProgressBar updateProgress = rootView.findViewById(R.id.update_progress);
      if (updateProgress == null) {
        id = R.id.update_progress;
        break missingId;
      }
      YouTubePlayerView youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
      if (youtubePlayerView == null) {
        id = R.id.youtube_player_view;
        break missingId;
      }

      // The cast means the layout's root must be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new YoutubeDetailLayoutBinding((RelativeLayout) rootView, updateProgress,
          youtubePlayerView);
    }
    // Resolves the failing id to its resource name so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
