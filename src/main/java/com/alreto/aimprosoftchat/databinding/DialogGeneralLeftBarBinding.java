/*
 * Binds the dialog_general_left_bar layout: a LinearLayout root with a RecyclerView, an ImageView,
 * a TextView and a RelativeLayout. Both inflate paths pass the new tree to bind, which resolves
 * the four children in order and throws NullPointerException naming the first id not found, so a
 * returned binding always holds all four. This class sets no adapter or layout manager on the
 * RecyclerView.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class DialogGeneralLeftBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView generalOptionsList;

  @NonNull
  public final ImageView image3Option;

  @NonNull
  public final TextView signOut;

  /**
   * Both sign_out and sign_out_button are required, with sign_out a TextView and sign_out_button a
   * RelativeLayout; if the layout puts another widget class under either id, bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout signOutButton;

  private DialogGeneralLeftBarBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView generalOptionsList, @NonNull ImageView image3Option,
      @NonNull TextView signOut, @NonNull RelativeLayout signOutButton) {
    this.rootView = rootView;
    this.generalOptionsList = generalOptionsList;
    this.image3Option = image3Option;
    this.signOut = signOut;
    this.signOutButton = signOutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralLeftBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralLeftBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only gives layout params; attaching is left to addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_general_left_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralLeftBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.general_options_list;
      RecyclerView generalOptionsList = rootView.findViewById(id);
      if (generalOptionsList == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree, so only one view with image_3_option
      // is ever bound, even if the id appears more than once.
      id = R.id.image_3_option;
      ImageView image3Option = rootView.findViewById(id);
      if (image3Option == null) {
        break missingId;
      }

      id = R.id.sign_out;
      TextView signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      id = R.id.sign_out_button;
      RelativeLayout signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast happens only after every child was found.
      return new DialogGeneralLeftBarBinding((LinearLayout) rootView, generalOptionsList,
          image3Option, signOut, signOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
