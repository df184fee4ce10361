/*
 * Binds the message bar's bottom panel layout, a LinearLayout holding nine child views: two custom
 * keyboard views, a RelativeLayout, a progress bar, three image views and two text views. inflate
 * builds the view tree and hands it to bind. bind finds all nine children in a fixed order and
 * stops at the first missing one. The resulting object only holds final references; it keeps no
 * other state and does not change the views.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.KeyboardSmileView;
import com.alreto.aimprosoftchat.views.gallery.KeyboardGalleryView;

public final class LayoutMessageBarBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attachmentPanel;

  @NonNull
  public final KeyboardSmileView emojiKeyboardView;

  @NonNull
  public final ProgressBar fileUploadProgress;

  @NonNull
  public final KeyboardGalleryView galleryKeyboardView;

  @NonNull
  public final ImageView ivCancelUploading;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivRetryUploading;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final TextView tvUploadingProgressCount;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LayoutMessageBarBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attachmentPanel, @NonNull KeyboardSmileView emojiKeyboardView,
      @NonNull ProgressBar fileUploadProgress, @NonNull KeyboardGalleryView galleryKeyboardView,
      @NonNull ImageView ivCancelUploading, @NonNull ImageView ivFileType,
      @NonNull ImageView ivRetryUploading, @NonNull TextView tvAttachmentName,
      @NonNull TextView tvUploadingProgressCount) {
    this.rootView = rootView;
    this.attachmentPanel = attachmentPanel;
    this.emojiKeyboardView = emojiKeyboardView;
    this.fileUploadProgress = fileUploadProgress;
    this.galleryKeyboardView = galleryKeyboardView;
    this.ivCancelUploading = ivCancelUploading;
    this.ivFileType = ivFileType;
    this.ivRetryUploading = ivRetryUploading;
    this.tvAttachmentName = tvAttachmentName;
    this.tvUploadingProgressCount = tvUploadingProgressCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageBarBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageBarBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params are built for it. The view is added separately below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_bar_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageBarBottomPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both attachment_panel and file_upload_progress
      // were absent, id would still be attachment_panel when the break happens, so the error names
      // only the first missing view.
      id = R.id.attachment_panel;
      RelativeLayout attachmentPanel = (RelativeLayout) rootView.findViewById(id);
      if (attachmentPanel == null) {
        break missingId;
      }

      id = R.id.emoji_keyboard_view;
      // Each cast assumes the id belongs to a view of the declared type. A different type under
      // the same id throws ClassCastException rather than the missing-view error.
      KeyboardSmileView emojiKeyboardView = (KeyboardSmileView) rootView.findViewById(id);
      if (emojiKeyboardView == null) {
        break missingId;
      }

      id = R.id.file_upload_progress;
      ProgressBar fileUploadProgress = (ProgressBar) rootView.findViewById(id);
      if (fileUploadProgress == null) {
        break missingId;
      }

      id = R.id.gallery_keyboard_view;
      KeyboardGalleryView galleryKeyboardView = (KeyboardGalleryView) rootView.findViewById(id);
      if (galleryKeyboardView == null) {
        break missingId;
      }

      id = R.id.iv_cancel_uploading;
      ImageView ivCancelUploading = (ImageView) rootView.findViewById(id);
      if (ivCancelUploading == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      ImageView ivFileType = (ImageView) rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_retry_uploading;
      ImageView ivRetryUploading = (ImageView) rootView.findViewById(id);
      if (ivRetryUploading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = (TextView) rootView.findViewById(id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_uploading_progress_count;
      TextView tvUploadingProgressCount = (TextView) rootView.findViewById(id);
      if (tvUploadingProgressCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutMessageBarBottomPanelBinding((LinearLayout) rootView, attachmentPanel,
          emojiKeyboardView, fileUploadProgress, galleryKeyboardView, ivCancelUploading, ivFileType,
          ivRetryUploading, tvAttachmentName, tvUploadingProgressCount);
    }
    // Runs only after a break. getResourceName turns the int id into its full package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
