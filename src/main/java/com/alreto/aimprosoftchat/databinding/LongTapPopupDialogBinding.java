/*
 * Binds the long-tap popup layout, a ScrollView root whose content child is itself bound as a
 * LongTapPopupDialogContentBinding. bind finds the content view, then delegates to that binding's
 * bind. The whole nested set of views is therefore checked before this object exists.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class LongTapPopupDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested binding rather than a view; its getRoot returns the content view itself.
   */
  @NonNull
  public final LongTapPopupDialogContentBinding content;

  private LongTapPopupDialogBinding(@NonNull ScrollView rootView,
      @NonNull LongTapPopupDialogContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTapPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTapPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.long_tap_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTapPopupDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.content;
      // Fetched as a plain View because the nested bind does the typed cast and the child lookups.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      // A missing child inside content throws from the nested bind, naming that child's id rather
      // than content.
      LongTapPopupDialogContentBinding binding_content = LongTapPopupDialogContentBinding.bind(content);

      return new LongTapPopupDialogBinding((ScrollView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
