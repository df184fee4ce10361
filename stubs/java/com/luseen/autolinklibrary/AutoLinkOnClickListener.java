// Stand-in for com.luseen.autolinklibrary.AutoLinkOnClickListener (AutoLinkTextView library, not
// served by any registry here): told which link was tapped.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {

    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
