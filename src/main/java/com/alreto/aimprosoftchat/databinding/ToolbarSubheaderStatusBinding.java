/*
 * Binds the toolbar_subheader_status layout, giving typed access to the title, subheader title,
 * progress bar, status image and subheader container under a LinearLayout root. The inflate
 * overloads produce the root and call bind. bind resolves five children by id and reuses the root
 * as the base status layout. Any missing child aborts construction with an exception naming its
 * id.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ToolbarSubheaderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout baseSubheaderStatusLayout;

  @NonNull
  public final ProgressBar subheaderProgressView;

  @NonNull
  public final ImageView subheaderStatusView;

  @NonNull
  public final TextView subheaderTitleView;

  @NonNull
  public final LinearLayout subheaderView;

  @NonNull
  public final TextView toolbarTitleView;

  private ToolbarSubheaderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseSubheaderStatusLayout, @NonNull ProgressBar subheaderProgressView,
      @NonNull ImageView subheaderStatusView, @NonNull TextView subheaderTitleView,
      @NonNull LinearLayout subheaderView, @NonNull TextView toolbarTitleView) {
    this.rootView = rootView;
    this.baseSubheaderStatusLayout = baseSubheaderStatusLayout;
    this.subheaderProgressView = subheaderProgressView;
    this.subheaderStatusView = subheaderStatusView;
    this.subheaderTitleView = subheaderTitleView;
    this.subheaderView = subheaderView;
    this.toolbarTitleView = toolbarTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSubheaderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSubheaderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attaching is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.toolbar_subheader_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSubheaderStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before the labeled checks, so a root that is not a LinearLayout fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout baseSubheaderStatusLayout = (LinearLayout) rootView;

      id = R.id.subheader_progress_view;
      ProgressBar subheaderProgressView = rootView.findViewById(id);
      if (subheaderProgressView == null) {
        break missingId;
      }

      // Looked up as an ImageView; a view with this id but of another type throws
      // ClassCastException on assignment.
      id = R.id.subheader_status_view;
      ImageView subheaderStatusView = rootView.findViewById(id);
      if (subheaderStatusView == null) {
        break missingId;
      }

      id = R.id.subheader_title_view;
      TextView subheaderTitleView = rootView.findViewById(id);
      if (subheaderTitleView == null) {
        break missingId;
      }

      id = R.id.subheader_view;
      LinearLayout subheaderView = rootView.findViewById(id);
      if (subheaderView == null) {
        break missingId;
      }

      id = R.id.toolbar_title_view;
      TextView toolbarTitleView = rootView.findViewById(id);
      if (toolbarTitleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null as the
      // annotations require.
      return new ToolbarSubheaderStatusBinding((LinearLayout) rootView, baseSubheaderStatusLayout,
          subheaderProgressView, subheaderStatusView, subheaderTitleView, subheaderView,
          toolbarTitleView);
    }
    // id still holds the last value set before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
