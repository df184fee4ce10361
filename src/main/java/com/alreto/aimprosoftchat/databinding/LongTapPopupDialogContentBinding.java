/*
 * Binds the long-tap popup content layout, a LinearLayout root with eleven TextView entries. Both
 * inflate overloads feed bind, which looks up the eleven ids in a fixed order and throws on the
 * first absent one. LongTapPopupDialogBinding also calls bind directly on a content view found in
 * its own layout. A returned binding therefore has all eleven fields non-null.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LongTapPopupDialogContentBinding implements ViewBinding {
  /**
   * The LinearLayout root; when bound from LongTapPopupDialogBinding, this is that layout's
   * content child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final TextView deletePendingView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView downloadView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView markView;

  @NonNull
  public final TextView pinView;

  @NonNull
  public final TextView reactionView;

  @NonNull
  public final TextView resendPendingView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView starView;

  /**
   * Private; bind is the only caller and passes the root and views in declaration order.
   */
  private LongTapPopupDialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyView, @NonNull TextView deletePendingView, @NonNull TextView deleteView,
      @NonNull TextView downloadView, @NonNull TextView editView, @NonNull TextView markView,
      @NonNull TextView pinView, @NonNull TextView reactionView, @NonNull TextView resendPendingView,
      @NonNull TextView shareView, @NonNull TextView starView) {
    this.rootView = rootView;
    this.copyView = copyView;
    this.deletePendingView = deletePendingView;
    this.deleteView = deleteView;
    this.downloadView = downloadView;
    this.editView = editView;
    this.markView = markView;
    this.pinView = pinView;
    this.reactionView = reactionView;
    this.resendPendingView = resendPendingView;
    this.shareView = shareView;
    this.starView = starView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTapPopupDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTapPopupDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does so when asked, so attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.long_tap_popup_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTapPopupDialogContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Ids use two naming styles, camelCase like copyView and snake_case like
      // delete_pending_view. Each must match the layout exactly, or the lookup returns null and
      // bind fails.
      id = R.id.copyView;
      TextView copyView = (TextView) rootView.findViewById(id);
      if (copyView == null) {
        break missingId;
      }

      // Order matters only for the error. If delete_pending_view and starView were both absent, id
      // would be left at delete_pending_view when the break runs.
      id = R.id.delete_pending_view;
      TextView deletePendingView = (TextView) rootView.findViewById(id);
      if (deletePendingView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      TextView deleteView = (TextView) rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      TextView downloadView = (TextView) rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.editView;
      TextView editView = (TextView) rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.markView;
      TextView markView = (TextView) rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.pinView;
      TextView pinView = (TextView) rootView.findViewById(id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.reactionView;
      TextView reactionView = (TextView) rootView.findViewById(id);
      if (reactionView == null) {
        break missingId;
      }

      id = R.id.resend_pending_view;
      TextView resendPendingView = (TextView) rootView.findViewById(id);
      if (resendPendingView == null) {
        break missingId;
      }

      id = R.id.shareView;
      TextView shareView = (TextView) rootView.findViewById(id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.starView;
      TextView starView = (TextView) rootView.findViewById(id);
      if (starView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast requires a LinearLayout.
      return new LongTapPopupDialogContentBinding((LinearLayout) rootView, copyView,
          deletePendingView, deleteView, downloadView, editView, markView, pinView, reactionView,
          resendPendingView, shareView, starView);
    }
    // getResourceName maps the stored id to its resource name. This throw also propagates out of
    // LongTapPopupDialogBinding.bind when that class delegates here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
