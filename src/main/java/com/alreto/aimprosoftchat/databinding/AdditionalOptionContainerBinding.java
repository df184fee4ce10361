/*
 * Gives typed access to the additional_option_container layout: an ImageView and a TextView under
 * a RelativeLayout root. inflate builds the tree and passes it to bind, which returns a binding
 * only when both IDs are found and otherwise throws, naming the missing one.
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

public final class AdditionalOptionContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final TextView optionText;

  private AdditionalOptionContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView optionImage, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionImage = optionImage;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalOptionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalOptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. When attachToParent is true, addView
    // attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.additional_option_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalOptionContainerBinding bind(@NonNull View rootView) {
    int id;
    // optionImage is checked first, so when both views are missing the error names optionImage.
    missingId: {
      id = R.id.optionImage;
      ImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type fails with ClassCastException.
      return new AdditionalOptionContainerBinding((RelativeLayout) rootView, optionImage,
          optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
