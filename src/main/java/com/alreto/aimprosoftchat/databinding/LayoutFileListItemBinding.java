/*
 * Binds the layout_file_list_item layout, a RelativeLayout row with an ImageView for a file's type
 * and two TextViews for primary and secondary text. Both inflate methods inflate the layout and
 * hand it to bind, which can also be called on an existing view. bind finds the three child views
 * by id before building the object, and getRoot returns the row.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class LayoutFileListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileImageType;

  @NonNull
  public final TextView tvFilePrimaryText;

  @NonNull
  public final TextView tvFileSecondaryText;

  /**
   * Stores the three views bind already found, plus the root; it does no lookups.
   */
  private LayoutFileListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileImageType, @NonNull TextView tvFilePrimaryText,
      @NonNull TextView tvFileSecondaryText) {
    this.rootView = rootView;
    this.ivFileImageType = ivFileImageType;
    this.tvFilePrimaryText = tvFilePrimaryText;
    this.tvFileSecondaryText = tvFileSecondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is not attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the row itself and not the parent; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.layout_file_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Checked in the order image, primary, secondary; the first one missing stops the rest, and id
    // then holds its id.
    missingId: {
      id = R.id.iv_file_image_type;
      ImageView ivFileImageType = rootView.findViewById(id);
      if (ivFileImageType == null) {
        break missingId;
      }

      id = R.id.tv_file_primary_text;
      TextView tvFilePrimaryText = rootView.findViewById(id);
      if (tvFilePrimaryText == null) {
        break missingId;
      }

      id = R.id.tv_file_secondary_text;
      TextView tvFileSecondaryText = rootView.findViewById(id);
      if (tvFileSecondaryText == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LayoutFileListItemBinding((RelativeLayout) rootView, ivFileImageType,
          tvFilePrimaryText, tvFileSecondaryText);
    }
    // Example: if iv_file_image_type is found but tv_file_primary_text is not, the message names
    // id/tv_file_primary_text, and tv_file_secondary_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
