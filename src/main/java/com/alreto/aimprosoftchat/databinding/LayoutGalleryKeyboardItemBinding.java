/*
 * Inflates or wraps the gallery keyboard item layout and exposes its image view and overlay frame
 * as typed fields. Both inflate overloads end in bind. bind resolves each required child by id
 * before the private constructor runs, so every instance holds non-null views.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LayoutGalleryKeyboardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGalleryItem;

  @NonNull
  public final FrameLayout vgGalleryItemOverlay;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LayoutGalleryKeyboardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGalleryItem, @NonNull FrameLayout vgGalleryItemOverlay) {
    this.rootView = rootView;
    this.ivGalleryItem = ivGalleryItem;
    this.vgGalleryItemOverlay = vgGalleryItemOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryKeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_gallery_keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryKeyboardItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_gallery_item;
      ImageView ivGalleryItem = (ImageView) rootView.findViewById(id);
      if (ivGalleryItem == null) {
        break missingId;
      }

      id = R.id.vg_gallery_item_overlay;
      FrameLayout vgGalleryItemOverlay = (FrameLayout) rootView.findViewById(id);
      if (vgGalleryItemOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutGalleryKeyboardItemBinding((FrameLayout) rootView, ivGalleryItem,
          vgGalleryItemOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
