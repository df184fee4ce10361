/*
 * Validates user input: passwords against ordered rules that report a string resource id on
 * failure, and logins, team URLs and emails against regular expressions.
 */
package com.alreto.aimprosoftchat.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.alreto.aimprosoftchat.R;

public class PermissionHelper {
  /**
   * The * quantifier lets an empty string match, so isTeamUrlValid("") is true.
   */
  private static final String TEAM_PATTERN = "([\\da-zA-Z\\_\\-\\.]*)";
  private static final String LOGIN_PATTERN = "^[a-zA-Z0-9_.@-]+$";

  private static final int LOGIN_MIN_LENGTH = 3;
  private static final int LOGIN_MAX_LENGTH = 255;

  /**
   * Rules run in order and the first failure wins. Example: "12345" fails the length rule before
   * the all-digits rule, "abcdef" fails as all letters, and "abc123" passes unless it equals the
   * username. A null password throws NullPointerException.
   */
  public ValidationResult isPasswordValid(final String username, final String password) {
    if (password.isEmpty() || password.matches("\\s+")) {
      return new ValidationResult(false, R.string.error_field_required);
    }

    if (password.length() < 6 || password.length() > 24) {
      return new ValidationResult(false, R.string.error_pwd_length);
    }

    if (password.matches("\\d+")) {
      return new ValidationResult(false, R.string.error_pwd_all_numbers);
    }

    if (password.matches("[a-zA-Z]+")) {
      return new ValidationResult(false, R.string.error_pwd_all_letters);
    }

    if (TextUtils.equals(username, password)) {
      return new ValidationResult(false, R.string.error_pwd_same_username);
    }

    return new ValidationResult(true, 0);
  }

  /**
   * Needs 3 to 255 characters, each a letter, digit, underscore, dot, at sign or hyphen.
   */
  public boolean isLoginValid(final String username) {
    return username.matches(LOGIN_PATTERN) && username.length() >= LOGIN_MIN_LENGTH && username.length()
        <= LOGIN_MAX_LENGTH;
  }

  /**
   * With ignoreSize true only the character set is checked, so "ab" passes.
   */
  public boolean isLoginValid(final String username, boolean ignoreSize) {
    return ignoreSize ? username.matches(LOGIN_PATTERN) : isLoginValid(username);
  }

  public boolean isLoginEmpty(final String username) {
    return StringUtils.isEmpty(username);
  }

  public boolean isTeamUrlValid(final String teamUrl) {
    return teamUrl.matches(TEAM_PATTERN);
  }

  public boolean isEmailValid(final String email) {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static class ValidationResult {
    private boolean valid;
    private int errorMessage;

    /**
     * A valid result always carries error id 0, whatever id is passed in.
     */
    public ValidationResult(final boolean valid, final int errorMessageId) {
      this.valid = valid;
      this.errorMessage = valid ? 0 : errorMessageId;
    }

    public boolean isValid() {
      return valid;
    }

    public int getErrorMessageCode() {
      return errorMessage;
    }
  }
}
