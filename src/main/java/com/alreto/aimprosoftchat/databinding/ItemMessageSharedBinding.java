/*
 * Binds the item_message_shared layout, a RelativeLayout root holding a CitationView, a
 * RelativeLayout citation container and an emoji-capable text view for the message. inflate
 * creates the tree and hands it to bind. bind looks up the three children by ID, citation first
 * and message text last, and builds the binding only if all are present.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.CitationView;

public final class ItemMessageSharedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID separately from citationContainer; the binding does not check that one sits inside
   * the other.
   */
  @NonNull
  public final CitationView citation;

  @NonNull
  public final RelativeLayout citationContainer;

  /**
   * EmojiAppCompatTextView comes from the androidx emoji library, so the layout element must be of
   * that class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final EmojiAppCompatTextView msgText;

  private ItemMessageSharedBinding(@NonNull RelativeLayout rootView,
      @NonNull CitationView citation, @NonNull RelativeLayout citationContainer,
      @NonNull EmojiAppCompatTextView msgText) {
    this.rootView = rootView;
    this.citation = citation;
    this.citationContainer = citationContainer;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides the attach below.
    View root = inflater.inflate(R.layout.item_message_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSharedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.citation;
      CitationView citation = rootView.findViewById(id);
      if (citation == null) {
        break missingId;
      }

      // If the citation exists but its container does not, the exception names citationContainer.
      id = R.id.citationContainer;
      RelativeLayout citationContainer = rootView.findViewById(id);
      if (citationContainer == null) {
        break missingId;
      }

      id = R.id.msg_text;
      EmojiAppCompatTextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      return new ItemMessageSharedBinding((RelativeLayout) rootView, citation, citationContainer,
          msgText);
    }
    // getResourceName gives the full package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
