/*
 * Gives typed access to the image detail layout: a RelativeLayout root holding a plain ImageView
 * and a zoomable TouchImageView. inflate builds the tree from image_detail_layout and hands it to
 * bind, which finds both children by ID and constructs the binding. bind can also wrap an existing
 * tree, and it throws with the resource name of any missing child.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.ortiz.touchview.TouchImageView;

public final class ImageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifContainer;

  @NonNull
  public final TouchImageView mediaContainer;

  private ImageDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifContainer, @NonNull TouchImageView mediaContainer) {
    this.rootView = rootView;
    this.gifContainer = gifContainer;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached separately below, so the method
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.image_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gif_container first, then media_container; the first null breaks out with id
    // naming that view, so only one missing ID is reported even if both are absent.
    missingId: {
      id = R.id.gif_container;
      ImageView gifContainer = rootView.findViewById(id);
      if (gifContainer == null) {
        break missingId;
      }

      id = R.id.media_container;
      // findViewById takes its return type from this assignment, so a view with this ID that is
      // not a TouchImageView throws ClassCastException instead of being reported as missing.
      TouchImageView mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      // By this point both references are non-null, which matches the @NonNull fields.
      return new ImageDetailLayoutBinding((RelativeLayout) rootView, gifContainer, mediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
