/*
 * Binds the filler layout, a RelativeLayout holding two destination-name labels, a description, an
 * icon and a nested included layout. bind looks up the four plain views and then the
 * no_messages_layout view, in that order. It passes that last view to
 * VeryBeginningOfConversationLayoutBinding.bind and stores the returned binding object rather than
 * a bare View.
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

public final class FillerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView destinationName;

  @NonNull
  public final TextView fillerDescr;

  @NonNull
  public final ImageView fillerIcon;

  @NonNull
  public final TextView mainDestinationName;

  /**
   * Built from the view found under no_messages_layout, not from a separately inflated layout.
   */
  @NonNull
  public final VeryBeginningOfConversationLayoutBinding noMessagesLayout;

  private FillerBinding(@NonNull RelativeLayout rootView, @NonNull TextView destinationName,
      @NonNull TextView fillerDescr, @NonNull ImageView fillerIcon,
      @NonNull TextView mainDestinationName,
      @NonNull VeryBeginningOfConversationLayoutBinding noMessagesLayout) {
    this.rootView = rootView;
    this.destinationName = destinationName;
    this.fillerDescr = fillerDescr;
    this.fillerIcon = fillerIcon;
    this.mainDestinationName = mainDestinationName;
    this.noMessagesLayout = noMessagesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so layout params come from the parent. Attaching happens
    // explicitly only when requested.
    View root = inflater.inflate(R.layout.filler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.destination_name;
      TextView destinationName = rootView.findViewById(id);
      if (destinationName == null) {
        break missingId;
      }

      id = R.id.filler_descr;
      TextView fillerDescr = rootView.findViewById(id);
      if (fillerDescr == null) {
        break missingId;
      }

      id = R.id.filler_icon;
      ImageView fillerIcon = rootView.findViewById(id);
      if (fillerIcon == null) {
        break missingId;
      }

      id = R.id.main_destination_name;
      TextView mainDestinationName = rootView.findViewById(id);
      if (mainDestinationName == null) {
        break missingId;
      }

      id = R.id.no_messages_layout;
      // Looked up as a plain View because the nested binding's bind takes a View. A null here
      // stops the method before that call is reached.
      View noMessagesLayout = rootView.findViewById(id);
      if (noMessagesLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out unchanged and bypasses the
      // missing-id message built below.
      VeryBeginningOfConversationLayoutBinding binding__noMessagesLayout = VeryBeginningOfConversationLayoutBinding.bind(noMessagesLayout);

      // The cast assumes the filler layout's root is a RelativeLayout. Otherwise a
      // ClassCastException is thrown, but only after all lookups have succeeded.
      return new FillerBinding((RelativeLayout) rootView, destinationName, fillerDescr, fillerIcon,
          mainDestinationName, binding__noMessagesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
