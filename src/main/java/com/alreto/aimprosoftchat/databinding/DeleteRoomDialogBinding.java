/*
 * Binds the delete_room_dialog layout: a LinearLayout root with accept, cancel and roomName
 * TextViews. Both inflate methods end in bind, which checks the three children in that order and
 * throws on the first one absent. The root is exposed twice, through getRoot and through the
 * public rootView field, and both hold the same LinearLayout.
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

public final class DeleteRoomDialogBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field below;
   * getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final LinearLayout rootView;

  private DeleteRoomDialogBinding(@NonNull LinearLayout rootView_, @NonNull TextView accept,
      @NonNull TextView cancel, @NonNull TextView roomName, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.accept = accept;
    this.cancel = cancel;
    this.roomName = roomName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DeleteRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it instead, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteRoomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      // The root is not looked up by id. It is the passed view cast to LinearLayout, so root and
      // the constructor's first argument are one object, and a root of any other class throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      return new DeleteRoomDialogBinding((LinearLayout) rootView, accept, cancel, roomName, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
