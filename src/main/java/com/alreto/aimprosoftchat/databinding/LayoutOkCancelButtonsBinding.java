/*
 * Binds the two-button layout. It resolves the cancel and done buttons by id and treats the root
 * LinearLayout itself as the buttons container. inflate creates the views and defers to bind,
 * which fails with the id of the first missing button.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LayoutOkCancelButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final LinearLayout okCancelButtonsLayout;

  private LayoutOkCancelButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button doneButton,
      @NonNull LinearLayout okCancelButtonsLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.okCancelButtonsLayout = okCancelButtonsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOkCancelButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_ok_cancel_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOkCancelButtonsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = (Button) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up and has no null
      // check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout okCancelButtonsLayout = (LinearLayout) rootView;

      return new LayoutOkCancelButtonsBinding((LinearLayout) rootView, cancelButton, doneButton,
          okCancelButtonsLayout);
    }
    // id holds the lookup that failed: cancel_button is checked first, then done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
