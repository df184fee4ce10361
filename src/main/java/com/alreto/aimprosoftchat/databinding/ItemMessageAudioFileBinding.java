/*
 * Binds the item_message_audio_file layout, whose RelativeLayout root holds a play ImageView, a
 * SeekBar, two TextViews for time and duration, and a plain View with the ID center. bind looks up
 * five children by ID and takes the sixth, audioRoot, directly from the root. As a result,
 * audioRoot and getRoot return the same object. A missing child stops construction with an
 * exception naming its ID.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMessageAudioFileBinding implements ViewBinding {
  /**
   * Same instance as audioRoot; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final SeekBar audioProgress;

  /**
   * Set from the root itself rather than looked up, so it is never null.
   */
  @NonNull
  public final RelativeLayout audioRoot;

  @NonNull
  public final TextView audioTime;

  /**
   * Typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView playImage;

  private ItemMessageAudioFileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioDuration, @NonNull SeekBar audioProgress,
      @NonNull RelativeLayout audioRoot, @NonNull TextView audioTime, @NonNull View center,
      @NonNull ImageView playImage) {
    this.rootView = rootView;
    this.audioDuration = audioDuration;
    this.audioProgress = audioProgress;
    this.audioRoot = audioRoot;
    this.audioTime = audioTime;
    this.center = center;
    this.playImage = playImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; the actual attaching happens below.
    View root = inflater.inflate(R.layout.item_message_audio_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAudioFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.audioDuration;
      TextView audioDuration = rootView.findViewById(id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.audioProgress;
      SeekBar audioProgress = rootView.findViewById(id);
      if (audioProgress == null) {
        break missingId;
      }

      // audioRoot is the root itself, taken by cast instead of findViewById. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout audioRoot = (RelativeLayout) rootView;

      id = R.id.audioTime;
      TextView audioTime = rootView.findViewById(id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.playImage;
      ImageView playImage = rootView.findViewById(id);
      if (playImage == null) {
        break missingId;
      }

      return new ItemMessageAudioFileBinding((RelativeLayout) rootView, audioDuration, audioProgress,
          audioRoot, audioTime, center, playImage);
    }
    // Example: a layout lacking the SeekBar reaches this line with id equal to R.id.audioProgress,
    // and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
