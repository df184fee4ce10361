// Stand-in for com.luseen.autolinklibrary.RegexParser (AutoLinkTextView library, not served by
// any registry here): the e-mail and phone patterns, taken from the platform's android.util.Patterns.
package com.luseen.autolinklibrary;

import android.util.Patterns;

public class RegexParser {

    public static final String EMAIL_PATTERN = Patterns.EMAIL_ADDRESS.pattern();
    public static final String PHONE_PATTERN = Patterns.PHONE.pattern();

    private RegexParser() {
    }
}
