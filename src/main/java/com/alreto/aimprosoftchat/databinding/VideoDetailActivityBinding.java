/*
 * Gives typed access to the views of the video_detail_activity layout. inflate builds the view
 * tree and passes it to bind, which looks up the player view by id and wraps the root. The root
 * RelativeLayout is stored both as the private root and as videoLayout, so getRoot() and
 * videoLayout return the same object.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayerView exoPlayer;

  @NonNull
  public final RelativeLayout videoLayout;

  private VideoDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerView exoPlayer, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the explicit addView below, which attachToParent controls.
    View root = inflater.inflate(R.layout.video_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    missingId:
    {
      PlayerView exoPlayer = rootView.findViewById(R.id.exoPlayer);
      if (exoPlayer == null) {
        id = R.id.exoPlayer;
        break missingId;
      }

      // No lookup is made here, because the root itself is this view, so a root of another type
      // fails with a ClassCastException.
      RelativeLayout videoLayout = (RelativeLayout) rootView;

      return new VideoDetailActivityBinding((RelativeLayout) rootView, exoPlayer, videoLayout);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
