/*
 * Binds the very_beginning_of_conversation_layout layout, whose root FrameLayout is the only view
 * it exposes. bind therefore performs no lookups, and the binding holds the root in both fields.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

import java.util.Objects;

public final class VeryBeginningOfConversationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout noMessagesBeginning;

  private VeryBeginningOfConversationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout noMessagesBeginning) {
    this.rootView = rootView;
    this.noMessagesBeginning = noMessagesBeginning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VeryBeginningOfConversationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VeryBeginningOfConversationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.very_beginning_of_conversation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VeryBeginningOfConversationLayoutBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message rootView, since no lookup would
    // catch it.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FrameLayout.
    FrameLayout noMessagesBeginning = (FrameLayout) rootView;

    return new VeryBeginningOfConversationLayoutBinding((FrameLayout) rootView, noMessagesBeginning
        );
  }
}
