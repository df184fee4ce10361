/*
 * Gives typed access to the five text items of the right_nav_drawer_content layout, with a
 * LinearLayout root. The inflate overloads inflate the layout detached and then call bind. bind
 * looks the items up in a fixed order and either returns a binding holding all of them or throws,
 * naming the first id it could not find.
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

public final class RightNavDrawerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinnedItemsText;

  @NonNull
  public final TextView roomMembersText;

  @NonNull
  public final TextView settingsText;

  @NonNull
  public final TextView starredItemsText;

  @NonNull
  public final TextView uploadedItemsText;

  private RightNavDrawerContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pinnedItemsText, @NonNull TextView roomMembersText,
      @NonNull TextView settingsText, @NonNull TextView starredItemsText,
      @NonNull TextView uploadedItemsText) {
    this.rootView = rootView;
    this.pinnedItemsText = pinnedItemsText;
    this.roomMembersText = roomMembersText;
    this.settingsText = settingsText;
    this.starredItemsText = starredItemsText;
    this.uploadedItemsText = uploadedItemsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightNavDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightNavDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, the root is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.right_nav_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightNavDrawerContentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the missing id. If both
    // settings_text and starred_items_text are absent, only settings_text is reported, because it
    // is checked first.
    missingId: {
      id = R.id.pinned_items_text;
      TextView pinnedItemsText = rootView.findViewById(id);
      if (pinnedItemsText == null) {
        break missingId;
      }

      id = R.id.room_members_text;
      TextView roomMembersText = rootView.findViewById(id);
      if (roomMembersText == null) {
        break missingId;
      }

      id = R.id.settings_text;
      TextView settingsText = rootView.findViewById(id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.starred_items_text;
      TextView starredItemsText = rootView.findViewById(id);
      if (starredItemsText == null) {
        break missingId;
      }

      id = R.id.uploaded_items_text;
      TextView uploadedItemsText = rootView.findViewById(id);
      if (uploadedItemsText == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new RightNavDrawerContentBinding((LinearLayout) rootView, pinnedItemsText,
          roomMembersText, settingsText, starredItemsText, uploadedItemsText);
    }
    // Reached only through a break, so id always names a view for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
