/*
 * Wraps the calendar_date_picker_header_view layout, whose root is a single TextView with no child
 * views to look up, so bind only checks the root for null and casts it.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class CalendarDatePickerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CalendarDatePickerHeaderViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_date_picker_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDatePickerHeaderViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below, because casting null succeeds, and would yield a
    // binding whose getRoot returns null; this check rejects it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new CalendarDatePickerHeaderViewBinding((TextView) rootView);
  }
}
