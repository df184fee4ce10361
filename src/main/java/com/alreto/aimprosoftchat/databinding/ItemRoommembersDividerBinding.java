/*
 * Binds the item_roommembers_divider layout, whose RelativeLayout root is itself dividerContainer.
 * The holder also exposes the message_divider_text TextView. The inflate overloads inflate the
 * layout and defer to bind, which resolves the single child lookup or throws, naming it.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemRoommembersDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dividerContainer;

  @NonNull
  public final TextView messageDividerText;

  private ItemRoommembersDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dividerContainer, @NonNull TextView messageDividerText) {
    this.rootView = rootView;
    this.dividerContainer = dividerContainer;
    this.messageDividerText = messageDividerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoommembersDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoommembersDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params. The addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_roommembers_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoommembersDividerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // The container comes from casting the root, not from a lookup, so it can never be reported
      // missing. rootView and dividerContainer end up as the same object, and the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout dividerContainer = (RelativeLayout) rootView;
      TextView messageDividerText = rootView.findViewById(R.id.message_divider_text);
      if (messageDividerText == null) {
        id = R.id.message_divider_text;
        break missingId;
      }
      return new ItemRoommembersDividerBinding((RelativeLayout) rootView, dividerContainer,
          messageDividerText);
    }
    // Converts the missing int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
