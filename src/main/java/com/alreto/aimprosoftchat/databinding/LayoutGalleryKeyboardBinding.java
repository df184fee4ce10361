/*
 * Binds the layout_gallery_keyboard layout, whose top view is itself a RecyclerView. bind does no
 * id lookups: it takes the root as the only view. Both rootView and rvImagesGallery end up
 * pointing at that same RecyclerView.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LayoutGalleryKeyboardBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root twice.
   */
  @NonNull
  public final RecyclerView rvImagesGallery;

  private LayoutGalleryKeyboardBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImagesGallery) {
    this.rootView = rootView;
    this.rvImagesGallery = rvImagesGallery;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the list is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the RecyclerView itself; attaching, if asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_gallery_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryKeyboardBinding bind(@NonNull View rootView) {
    // Explicit null check, since no findViewById call here would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView rvImagesGallery = (RecyclerView) rootView;

    return new LayoutGalleryKeyboardBinding((RecyclerView) rootView, rvImagesGallery);
  }
}
