/*
 * Binds the radial time header layout: hour and minute labels, their spacer texts, a separator, an
 * AM/PM label and hit area, and a center view, all under a RelativeLayout root that is also
 * exposed as timeDisplay. inflate loads R.layout.radial_time_header_label and hands the tree to
 * bind. bind performs eight lookups in field order, then casts the root. Any absent id ends
 * binding with NullPointerException naming that id, so a returned instance has all nine public
 * references set.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;
import com.alreto.aimprosoftchat.views.picker.widget.AccessibleTextView;

public final class RadialTimeHeaderLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of three fields typed as the picker's AccessibleTextView, along with hours and minutes.
   * Each of these ids must resolve to that class, or assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AccessibleTextView ampmHitspace;

  @NonNull
  public final TextView ampmLabel;

  /**
   * Typed as plain View, so any view class under center_view is accepted. Only its absence makes
   * bind fail.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final TextView hourSpace;

  @NonNull
  public final AccessibleTextView hours;

  @NonNull
  public final AccessibleTextView minutes;

  @NonNull
  public final TextView minutesSpace;

  @NonNull
  public final TextView separator;

  /**
   * Refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout timeDisplay;

  private RadialTimeHeaderLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessibleTextView ampmHitspace, @NonNull TextView ampmLabel,
      @NonNull View centerView, @NonNull TextView hourSpace, @NonNull AccessibleTextView hours,
      @NonNull AccessibleTextView minutes, @NonNull TextView minutesSpace,
      @NonNull TextView separator, @NonNull RelativeLayout timeDisplay) {
    this.rootView = rootView;
    this.ampmHitspace = ampmHitspace;
    this.ampmLabel = ampmLabel;
    this.centerView = centerView;
    this.hourSpace = hourSpace;
    this.hours = hours;
    this.minutes = minutes;
    this.minutesSpace = minutesSpace;
    this.separator = separator;
    this.timeDisplay = timeDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadialTimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the parent only shapes the root's layout params. The explicit addView
   * attaches it when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static RadialTimeHeaderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radial_time_header_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById covers the root and every descendant. Because checks stop at the first null,
   * a layout missing both hours and minutes reports only hours.
   */
  @NonNull
  public static RadialTimeHeaderLabelBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ampm_hitspace;
      AccessibleTextView ampmHitspace = rootView.findViewById(id);
      if (ampmHitspace == null) {
        break missingId;
      }

      id = R.id.ampm_label;
      TextView ampmLabel = rootView.findViewById(id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.hour_space;
      TextView hourSpace = rootView.findViewById(id);
      if (hourSpace == null) {
        break missingId;
      }

      id = R.id.hours;
      AccessibleTextView hours = rootView.findViewById(id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      AccessibleTextView minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_space;
      TextView minutesSpace = rootView.findViewById(id);
      if (minutesSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after all eight child lookups pass, so a root of the wrong type
      // surfaces as ClassCastException here and not as a missing id.
      RelativeLayout timeDisplay = (RelativeLayout) rootView;

      return new RadialTimeHeaderLabelBinding((RelativeLayout) rootView, ampmHitspace, ampmLabel,
          centerView, hourSpace, hours, minutes, minutesSpace, separator, timeDisplay);
    }
    // id holds the lookup that broke out. For example, with separator absent and the seven earlier
    // views present, the message names id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
