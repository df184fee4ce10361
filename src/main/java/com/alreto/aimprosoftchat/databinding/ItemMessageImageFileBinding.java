/*
 * Binds the item_message_image_file layout, a LinearLayout root with a single LinkPreview child
 * found by the preview_layout ID. inflate creates the tree and calls bind. bind returns a binding
 * only when that child exists, and otherwise throws with the ID.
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

public final class ItemMessageImageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinkPreview, so the view found under preview_layout must be that class or a subclass.
   * Otherwise the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final LinkPreview previewLayout;

  private ItemMessageImageFileBinding(@NonNull LinearLayout rootView,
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
  public static ItemMessageImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_message_image_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageFileBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.preview_layout;
      LinkPreview previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemMessageImageFileBinding((LinearLayout) rootView, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
