/*
 * Binds a left-bar dialog option row: a RelativeLayout root holding an option image and an option
 * title. Both inflate overloads build the tree from item_general_left_bar_dialog and call bind,
 * which finds the two children by ID and returns the binding, or throws naming the missing one.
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

public final class ItemGeneralLeftBarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final TextView titleOption;

  private ItemGeneralLeftBarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageOption, @NonNull TextView titleOption) {
    this.rootView = rootView;
    this.imageOption = imageOption;
    this.titleOption = titleOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralLeftBarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralLeftBarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply its layout params while
    // still returning the inflated root.
    View root = inflater.inflate(R.layout.item_general_left_bar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralLeftBarDialogBinding bind(@NonNull View rootView) {
    int id;
    // image_option is checked before title_option; if both are missing, only image_option is named
    // in the exception.
    missingId: {
      id = R.id.image_option;
      ImageView imageOption = rootView.findViewById(id);
      if (imageOption == null) {
        break missingId;
      }

      id = R.id.title_option;
      TextView titleOption = rootView.findViewById(id);
      if (titleOption == null) {
        break missingId;
      }

      // Both children are present here; a layout root that is not a RelativeLayout throws
      // ClassCastException on this cast.
      return new ItemGeneralLeftBarDialogBinding((RelativeLayout) rootView, imageOption,
          titleOption);
    }
    // getResourceName converts the failing ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
