/*
 * Static string helpers for the chat UI: a tokenizer that splits autocomplete input at spaces and
 * newlines, null-safe emptiness checks and URL decoding, middle ellipsizing, room labels and
 * phone-number cleanup.
 */
package com.alreto.aimprosoftchat.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.MultiAutoCompleteTextView;

import com.alreto.aimprosoftchat.mvp.models.RoomView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringUtils {

  public static final String TAG = StringUtils.class.getName();
  public static final String EMPTY_STRING = "";

  public static MultiAutoCompleteTextView.Tokenizer getSpaceTokenizer() {
    return new MultiAutoCompleteTextView.Tokenizer() {
      public int findTokenStart(CharSequence text, int cursor) {
        if (cursor == 0) {
          return 0;
        }
        while (cursor > 0) {
          char x = text.charAt(cursor - 1);
          if ((x == ' ') || (x == '\n')) {
            return cursor;
          }
          cursor--;
        }
        return 0;
      }

      public int findTokenEnd(CharSequence text, int cursor) {
        if (cursor == text.length()) {
          return text.length();
        }

        while (cursor < text.length()) {
          char x = text.charAt(cursor);

          if ((x == ' ') || (x == '\n')) {
            return cursor;
          } else {
            cursor++;
          }
        }
        return text.length();
      }

      // Trailing spaces are counted off, then one space is appended. For Spanned input the spans
      // are copied onto the new SpannableString so styling survives.
      public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while ((i > 0) && (text.charAt(i - 1) == ' ')) {
          i--;
        }

        if ((i > 0) && (text.charAt(i - 1) == ' ')) {
          return text;
        } else if (text instanceof Spanned) {
          SpannableString sp = new SpannableString(text + " ");
          TextUtils.copySpansFrom((Spanned) text, 0,
              text.length(), Object.class, sp, 0);
          return sp;
        } else {
          return text + " ";
        }
      }

    };
  }

  public static String formatDndHhMm(String format, int hours, int minutes) {
    return String.format(format, hours, minutes);
  }

  public static boolean isEmpty(final CharSequence str) {
    return (str == null || str.length() == 0);
  }

  /**
   * Returns null for null or empty input, and when UTF-8 is reported unsupported. A "+" becomes a
   * space and %XX escapes are decoded, so "a%20b+c" gives "a b c".
   */
  public static String decode(final String string) {

    if (!isEmpty(string)) {
      try {
        return URLDecoder.decode(string, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        Log.e(TAG, "Could not decode string " + string, ex);
      }
    }
    return null;
  }

  /**
   * When the input is longer than maxLength, keeps the first and last letters around "...". For
   * example, "abcdefghij" with max 6, first 2 and last 3 gives "ab...hij". Neither count may
   * exceed the input length, and the result can still be longer than maxLength.
   */
  public static String ellipsize(final String input, final int maxLength, final int firstLetters,
                                 final int lastLetters) {
    String ellipsizeString = input;
    if (input.length() > maxLength) {
      final String suffix = input.substring(input.length() - lastLetters);
      ellipsizeString = input.substring(0, firstLetters) + "..." + suffix;
    }

    return ellipsizeString;
  }

  /**
   * Direct is tested first, so a direct room never gets a "#" label. A room that passes none of
   * the three checks yields the empty string.
   */
  public static String getRoomNameInText(RoomView room) {
    if (room == null) {
      return EMPTY_STRING;
    } else if (room.isDirect()) {
      return "direct";
    } else if (room.isPublic()) {
      return "#" + room.getName();
    } else if (room.isPrivate()) {
      return "#" + room.getName() + " (private)";
    } else {
      return EMPTY_STRING;
    }
  }

  /**
   * Removes one leading "+" and every space, parenthesis and hyphen, so "+1 (555) 123-4567"
   * becomes "15551234567".
   */
  public static String formatPhoneNumber(final String phone) {
    return phone.replaceAll("^[+]", "").replaceAll(" ", "").replaceAll("\\(", "")
        .replaceAll("\\)", "").replaceAll("-", "");
  }
}
