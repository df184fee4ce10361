// Stand-in for com.luseen.autolinklibrary.AutoLinkMode (AutoLinkTextView library, not served by
// any registry here): the kinds of link the app finds in text.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM,
    MODE_CURRENT_USER,
    MODE_SYSTEM_MENTIONS
}
