/*
 * Binds the dialog_no_longer_available layout: a RelativeLayout root with three TextViews (a
 * title, a description and an ok button) and an ImageView. inflate creates the tree and passes it
 * to bind, which looks the four children up in order, throws on the first one absent and otherwise
 * calls the private constructor. Every public field of a returned instance is therefore non-null,
 * and the class itself sets no text, image or listener.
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

public final class DialogNoLongerAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names follow the layout ids, so renaming an id in the layout renames the lookup
   * needed here as well.
   */
  @NonNull
  public final TextView descriptionNoLongerAvailableText;

  @NonNull
  public final TextView noLongerAvailableDialogOkButton;

  @NonNull
  public final TextView titleTextOops;

  @NonNull
  public final ImageView trashIcon;

  private DialogNoLongerAvailableBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionNoLongerAvailableText,
      @NonNull TextView noLongerAvailableDialogOkButton, @NonNull TextView titleTextOops,
      @NonNull ImageView trashIcon) {
    this.rootView = rootView;
    this.descriptionNoLongerAvailableText = descriptionNoLongerAvailableText;
    this.noLongerAvailableDialogOkButton = noLongerAvailableDialogOkButton;
    this.titleTextOops = titleTextOops;
    this.trashIcon = trashIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoLongerAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoLongerAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; addView below attaches it, and with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_no_longer_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoLongerAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run description, ok button, title, icon. With the description present and the ok
      // button absent, id holds R.id.no_longer_available_dialog_ok_button at the break and the
      // message names that id.
      id = R.id.description_no_longer_available_text;
      TextView descriptionNoLongerAvailableText = rootView.findViewById(id);
      if (descriptionNoLongerAvailableText == null) {
        break missingId;
      }

      id = R.id.no_longer_available_dialog_ok_button;
      TextView noLongerAvailableDialogOkButton = rootView.findViewById(id);
      if (noLongerAvailableDialogOkButton == null) {
        break missingId;
      }

      id = R.id.title_text_oops;
      TextView titleTextOops = rootView.findViewById(id);
      if (titleTextOops == null) {
        break missingId;
      }

      // trash_icon must be an ImageView or a subclass; any other widget class under that id throws
      // ClassCastException on assignment.
      id = R.id.trash_icon;
      ImageView trashIcon = rootView.findViewById(id);
      if (trashIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must also be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new DialogNoLongerAvailableBinding((RelativeLayout) rootView,
          descriptionNoLongerAvailableText, noLongerAvailableDialogOkButton, titleTextOops,
          trashIcon);
    }
    // The id left from the failed lookup is turned into its resource name here;
    // NullPointerException then stops bind from returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
