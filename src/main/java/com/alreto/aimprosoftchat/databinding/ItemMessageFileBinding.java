/*
 * Binds the item_message_file layout: a LinearLayout root with a collapsed-state icon, an inner
 * LinearLayout named extraFileData, a preview icon, and TextViews for preview text and size info.
 * inflate builds the tree and defers to bind. bind looks up five children in declaration order and
 * reuses the root itself as fileRoot. The binding is created only when every lookup succeeds, so
 * all six public fields are non-null.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMessageFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; fileRoot points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collapsedIcon;

  /**
   * Found by ID, so it may be any LinearLayout in the tree that carries the extraFileData ID.
   */
  @NonNull
  public final LinearLayout extraFileData;

  @NonNull
  public final ImageView filePreviewIcon;

  @NonNull
  public final TextView filePreviewSizeInfo;

  @NonNull
  public final TextView filePreviewText;

  @NonNull
  public final LinearLayout fileRoot;

  private ItemMessageFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView collapsedIcon,
      @NonNull LinearLayout extraFileData, @NonNull ImageView filePreviewIcon,
      @NonNull TextView filePreviewSizeInfo, @NonNull TextView filePreviewText,
      @NonNull LinearLayout fileRoot) {
    this.rootView = rootView;
    this.collapsedIcon = collapsedIcon;
    this.extraFileData = extraFileData;
    this.filePreviewIcon = filePreviewIcon;
    this.filePreviewSizeInfo = filePreviewSizeInfo;
    this.filePreviewText = filePreviewText;
    this.fileRoot = fileRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The false flag keeps the inflater from attaching, so the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.item_message_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.collapsedIcon;
      ImageView collapsedIcon = rootView.findViewById(id);
      if (collapsedIcon == null) {
        break missingId;
      }

      id = R.id.extraFileData;
      LinearLayout extraFileData = rootView.findViewById(id);
      if (extraFileData == null) {
        break missingId;
      }

      // Order matters only for which ID is reported. The first null lookup wins, so a layout
      // missing both the preview icon and the preview text reports file_preview_icon.
      id = R.id.file_preview_icon;
      ImageView filePreviewIcon = rootView.findViewById(id);
      if (filePreviewIcon == null) {
        break missingId;
      }

      id = R.id.file_preview_size_info;
      TextView filePreviewSizeInfo = rootView.findViewById(id);
      if (filePreviewSizeInfo == null) {
        break missingId;
      }

      id = R.id.file_preview_text;
      TextView filePreviewText = rootView.findViewById(id);
      if (filePreviewText == null) {
        break missingId;
      }

      // fileRoot needs no lookup because it is the root, cast here and again in the constructor
      // call. Both casts fail the same way for a root that is not a LinearLayout.
      LinearLayout fileRoot = (LinearLayout) rootView;

      return new ItemMessageFileBinding((LinearLayout) rootView, collapsedIcon, extraFileData,
          filePreviewIcon, filePreviewSizeInfo, filePreviewText, fileRoot);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
