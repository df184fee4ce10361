/*
 * Binds the item_mention_suggest_user layout to five typed child views: an avatar ImageView, a
 * status ImageView, and three TextViews for full name, nickname and position. The inflate
 * overloads create the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the children in a fixed order, avatar first and status last. It
 * builds the binding only once all five lookups succeed; otherwise it throws and no instance
 * exists.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class ItemMentionSuggestUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mentionUserAvatar;

  @NonNull
  public final TextView mentionUserFullname;

  @NonNull
  public final TextView mentionUserNickname;

  @NonNull
  public final TextView mentionUserPosition;

  @NonNull
  public final ImageView mentionUserStatus;

  private ItemMentionSuggestUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mentionUserAvatar, @NonNull TextView mentionUserFullname,
      @NonNull TextView mentionUserNickname, @NonNull TextView mentionUserPosition,
      @NonNull ImageView mentionUserStatus) {
    this.rootView = rootView;
    this.mentionUserAvatar = mentionUserAvatar;
    this.mentionUserFullname = mentionUserFullname;
    this.mentionUserNickname = mentionUserNickname;
    this.mentionUserPosition = mentionUserPosition;
    this.mentionUserStatus = mentionUserStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionSuggestUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout params from the XML
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionSuggestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than by the inflater. With
    // attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mention_suggest_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionSuggestUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById matches the root itself or any descendant, so lookups are not limited to
      // direct children.
      id = R.id.mention_user_avatar;
      ImageView mentionUserAvatar = rootView.findViewById(id);
      if (mentionUserAvatar == null) {
        break missingId;
      }

      id = R.id.mention_user_fullname;
      TextView mentionUserFullname = rootView.findViewById(id);
      if (mentionUserFullname == null) {
        break missingId;
      }

      id = R.id.mention_user_nickname;
      TextView mentionUserNickname = rootView.findViewById(id);
      if (mentionUserNickname == null) {
        break missingId;
      }

      id = R.id.mention_user_position;
      TextView mentionUserPosition = rootView.findViewById(id);
      if (mentionUserPosition == null) {
        break missingId;
      }

      // If the earlier four views exist but this icon does not, the message names
      // mention_user_status, because id was reassigned just above.
      id = R.id.mention_user_status;
      ImageView mentionUserStatus = rootView.findViewById(id);
      if (mentionUserStatus == null) {
        break missingId;
      }

      // Same cast rule applies here: a root that is not a LinearLayout throws ClassCastException.
      return new ItemMentionSuggestUserBinding((LinearLayout) rootView, mentionUserAvatar,
          mentionUserFullname, mentionUserNickname, mentionUserPosition, mentionUserStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
