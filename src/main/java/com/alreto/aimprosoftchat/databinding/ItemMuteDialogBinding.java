/*
 * Binds the item_mute_dialog layout to a holder that exposes its LinearLayout root and the
 * CheckedTextView with ID mute_time_item. The inflate overloads and bind share one path: inflate
 * the layout, locate the child once, and then either return the holder or throw an NPE naming the
 * missing ID.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMuteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView muteTimeItem;

  private ItemMuteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView muteTimeItem) {
    this.rootView = rootView;
    this.muteTimeItem = muteTimeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent supplies layout params but the root is not attached. The addView below
    // does any attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mute_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuteDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      CheckedTextView muteTimeItem = rootView.findViewById(R.id.mute_time_item);
      if (muteTimeItem == null) {
        id = R.id.mute_time_item;
        break missingId;
      }
      // This line is reached only when the lookup succeeded; the cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ItemMuteDialogBinding((LinearLayout) rootView, muteTimeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
