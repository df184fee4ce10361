/*
 * Binds the upper loader layout, a ConstraintLayout root containing one ProgressBar under the
 * search_progress id. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind, whose only check is for that progress bar.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LoaderUpperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar searchProgress;

  private LoaderUpperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar searchProgress) {
    this.rootView = rootView;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderUpperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderUpperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. addView below does it on request, so it needs parent
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loader_upper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderUpperLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.search_progress;
      // This id is shared with the lower loader layout. The lookup covers only this rootView and
      // its descendants.
      ProgressBar searchProgress = (ProgressBar) rootView.findViewById(id);
      if (searchProgress == null) {
        break missingId;
      }

      return new LoaderUpperLayoutBinding((ConstraintLayout) rootView, searchProgress);
    }
    // With a single lookup, id here is always search_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
