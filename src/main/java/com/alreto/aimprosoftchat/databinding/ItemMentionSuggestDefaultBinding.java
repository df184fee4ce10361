/*
 * Binds the default mention suggestion row: a LinearLayout root with a name TextView and a
 * description TextView. The mentionDefaultSuggestItem field is not looked up by ID; bind sets it
 * to the root itself, so that field and getRoot return the same LinearLayout. inflate builds the
 * tree from item_mention_suggest_default and delegates to bind, which throws naming any missing
 * TextView ID.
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

public final class ItemMentionSuggestDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mentionDefaultSuggestDescription;

  /**
   * Refers to the same object as rootView, so changes made through either one affect the same
   * view.
   */
  @NonNull
  public final LinearLayout mentionDefaultSuggestItem;

  @NonNull
  public final TextView mentionDefaultSuggestName;

  private ItemMentionSuggestDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mentionDefaultSuggestDescription,
      @NonNull LinearLayout mentionDefaultSuggestItem, @NonNull TextView mentionDefaultSuggestName) {
    this.rootView = rootView;
    this.mentionDefaultSuggestDescription = mentionDefaultSuggestDescription;
    this.mentionDefaultSuggestItem = mentionDefaultSuggestItem;
    this.mentionDefaultSuggestName = mentionDefaultSuggestName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionSuggestDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionSuggestDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching needs a non-null parent and happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mention_suggest_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionSuggestDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mention_default_suggest_description;
      TextView mentionDefaultSuggestDescription = rootView.findViewById(id);
      if (mentionDefaultSuggestDescription == null) {
        break missingId;
      }

      // Taken directly from the root instead of through findViewById, so it cannot be missing and
      // needs no null check; id is not reassigned here, so a later failure still reports
      // mention_default_suggest_name.
      LinearLayout mentionDefaultSuggestItem = (LinearLayout) rootView;

      id = R.id.mention_default_suggest_name;
      TextView mentionDefaultSuggestName = rootView.findViewById(id);
      if (mentionDefaultSuggestName == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once above for the item field, and both
      // refer to the same LinearLayout.
      return new ItemMentionSuggestDefaultBinding((LinearLayout) rootView,
          mentionDefaultSuggestDescription, mentionDefaultSuggestItem, mentionDefaultSuggestName);
    }
    // The message names whichever of the two TextView IDs was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
