/*
 * Binds the item_message_video_file layout to a holder that exposes its LinearLayout root and its
 * LinkPreview child. Both inflate overloads inflate the layout and then pass the root to bind.
 * bind does the child lookup once and either builds the holder or throws, naming the missing view.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.LinkPreview;

public final class ItemMessageVideoFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkPreview previewLayout;

  private ItemMessageVideoFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinkPreview previewLayout) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply the root's layout params, but does not attach
    // the root. Attaching happens on the next line, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_video_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID and report it.
    int id;
    missingId: {
      LinkPreview previewLayout = rootView.findViewById(R.id.preview_layout);
      if (previewLayout == null) {
        id = R.id.preview_layout;
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemMessageVideoFileBinding((LinearLayout) rootView, previewLayout);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
