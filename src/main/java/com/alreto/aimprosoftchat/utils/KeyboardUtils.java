/*
 * Wraps the system InputMethodManager, fetched once from the given context, to show or hide the
 * soft keyboard for a view or for the current input.
 */
package com.alreto.aimprosoftchat.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
  private final InputMethodManager imm;

  public KeyboardUtils(Context context) {
    imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  public void showKeyboard(View view) {
    if (imm != null) {
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  public void showKeyboardForced() {
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  /**
   * Uses the view's window token to pick which window's keyboard to hide.
   */
  public void hideKeyboard(View view) {
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * HIDE_IMPLICIT_ONLY hides only a keyboard that was shown implicitly, and the toggle runs only
   * while some view is accepting text.
   */
  public void hideKeyboard() {
    if (imm.isAcceptingText()) {
      imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }
  }
}
