/*
 * Binds the item_reaction_users_list layout to a holder with its LinearLayout root, two custom
 * text views and one EmojiAppCompatTextView. The inflate overloads inflate the layout and delegate
 * to bind, which looks up the three children once in a fixed order. Callers then read the public
 * fields instead of repeating findViewById calls. A missing child stops binding with an NPE naming
 * its resource.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.XiaomiCompatTextView;

public final class ItemReactionUsersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XiaomiCompatTextView descriptionEmotion;

  @NonNull
  public final EmojiAppCompatTextView emotionIcon;

  @NonNull
  public final XiaomiCompatTextView usersWhoReacted;

  private ItemReactionUsersListBinding(@NonNull LinearLayout rootView,
      @NonNull XiaomiCompatTextView descriptionEmotion,
      @NonNull EmojiAppCompatTextView emotionIcon,
      @NonNull XiaomiCompatTextView usersWhoReacted) {
    this.rootView = rootView;
    this.descriptionEmotion = descriptionEmotion;
    this.emotionIcon = emotionIcon;
    this.usersWhoReacted = usersWhoReacted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout params. The separate addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reaction_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionUsersListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      // Lookups run in field order, so if description_emotion is missing, the later two are never
      // checked.
      XiaomiCompatTextView descriptionEmotion = rootView.findViewById(R.id.description_emotion);
      if (descriptionEmotion == null) {
        id = R.id.description_emotion;
        break missingId;
      }
      EmojiAppCompatTextView emotionIcon = rootView.findViewById(R.id.emotionIcon);
      if (emotionIcon == null) {
        id = R.id.emotionIcon;
        break missingId;
      }
      XiaomiCompatTextView usersWhoReacted = rootView.findViewById(R.id.usersWhoReacted);
      if (usersWhoReacted == null) {
        id = R.id.usersWhoReacted;
        break missingId;
      }
      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemReactionUsersListBinding((LinearLayout) rootView, descriptionEmotion,
          emotionIcon, usersWhoReacted);
    }
    // getResourceName converts the int ID into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
