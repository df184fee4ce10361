/*
 * Binds the dialog_mute_left_bar layout: a LinearLayout root with an ImageView, a RecyclerView,
 * the notification_setting and remainder RelativeLayouts, four TextViews and a Switch. Both
 * inflate methods end in bind, which resolves the nine children in a fixed order and throws
 * NullPointerException naming the first absent id, so a returned instance holds all nine. The
 * class sets no adapter on the RecyclerView, no listener on the Switch and no text on the
 * TextViews; callers do that through the public fields.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class DialogMuteLeftBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image3Option;

  @NonNull
  public final RecyclerView muteOptionsList;

  @NonNull
  public final TextView muteTitle;

  @NonNull
  public final RelativeLayout notificationSetting;

  /**
   * remainder is a RelativeLayout with its own id, separate from the remainder_time and
   * remainder_time_title TextViews; bind requires all three.
   */
  @NonNull
  public final RelativeLayout remainder;

  @NonNull
  public final TextView remainderTime;

  @NonNull
  public final TextView remainderTimeTitle;

  @NonNull
  public final TextView signOut;

  /**
   * Typed as android.widget.Switch, so the view under switch_mute must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchMute;

  private DialogMuteLeftBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image3Option, @NonNull RecyclerView muteOptionsList,
      @NonNull TextView muteTitle, @NonNull RelativeLayout notificationSetting,
      @NonNull RelativeLayout remainder, @NonNull TextView remainderTime,
      @NonNull TextView remainderTimeTitle, @NonNull TextView signOut, @NonNull Switch switchMute) {
    this.rootView = rootView;
    this.image3Option = image3Option;
    this.muteOptionsList = muteOptionsList;
    this.muteTitle = muteTitle;
    this.notificationSetting = notificationSetting;
    this.remainder = remainder;
    this.remainderTime = remainderTime;
    this.remainderTimeTitle = remainderTimeTitle;
    this.signOut = signOut;
    this.switchMute = switchMute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMuteLeftBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMuteLeftBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mute_left_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMuteLeftBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The checks run in field order starting here. If mute_title and switch_mute are both
      // absent, id holds R.id.mute_title at the break and switch_mute is never checked.
      id = R.id.image_3_option;
      ImageView image3Option = rootView.findViewById(id);
      if (image3Option == null) {
        break missingId;
      }

      id = R.id.mute_options_list;
      RecyclerView muteOptionsList = rootView.findViewById(id);
      if (muteOptionsList == null) {
        break missingId;
      }

      id = R.id.mute_title;
      TextView muteTitle = rootView.findViewById(id);
      if (muteTitle == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      RelativeLayout notificationSetting = rootView.findViewById(id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.remainder;
      RelativeLayout remainder = rootView.findViewById(id);
      if (remainder == null) {
        break missingId;
      }

      id = R.id.remainder_time;
      TextView remainderTime = rootView.findViewById(id);
      if (remainderTime == null) {
        break missingId;
      }

      id = R.id.remainder_time_title;
      TextView remainderTimeTitle = rootView.findViewById(id);
      if (remainderTimeTitle == null) {
        break missingId;
      }

      id = R.id.sign_out;
      TextView signOut = rootView.findViewById(id);
      if (signOut == null) {
        break missingId;
      }

      // switch_mute is the last lookup, so reaching the constructor means all nine ids resolved to
      // views of the declared classes.
      id = R.id.switch_mute;
      Switch switchMute = rootView.findViewById(id);
      if (switchMute == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; the cast throws ClassCastException otherwise, even
      // with every child present.
      return new DialogMuteLeftBarBinding((LinearLayout) rootView, image3Option, muteOptionsList,
          muteTitle, notificationSetting, remainder, remainderTime, remainderTimeTitle, signOut,
          switchMute);
    }
    // getResourceName turns the failed id into a package:type/entry name, so the message names the
    // layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
