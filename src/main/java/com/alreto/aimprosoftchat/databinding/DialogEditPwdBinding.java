/*
 * Binds the dialog_edit_pwd layout: a LinearLayout root holding three EditTexts with the ids
 * new_pwd, old_pwd and repeat_pwd. Both inflate variants end in bind, which finds each field by
 * id, throws on the first absent one and only then builds the instance, so the three public fields
 * are never null. The class reads no text from them.
 */
package com.alreto.aimprosoftchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alreto.aimprosoftchat.R;

public final class DialogEditPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final EditText repeatPwd;

  private DialogEditPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText newPwd,
      @NonNull EditText oldPwd, @NonNull EditText repeatPwd) {
    this.rootView = rootView;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.repeatPwd = repeatPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; addView below attaches it
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run new_pwd, old_pwd, repeat_pwd. If old_pwd and repeat_pwd are both missing, only
      // old_pwd is reported, because the break comes first.
      id = R.id.new_pwd;
      EditText newPwd = rootView.findViewById(id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.old_pwd;
      EditText oldPwd = rootView.findViewById(id);
      if (oldPwd == null) {
        break missingId;
      }

      id = R.id.repeat_pwd;
      EditText repeatPwd = rootView.findViewById(id);
      if (repeatPwd == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException after all three
      // lookups succeeded.
      return new DialogEditPwdBinding((LinearLayout) rootView, newPwd, oldPwd, repeatPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
