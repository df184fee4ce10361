// Stand-in for com.luseen.autolinklibrary.AutoLinkItem (AutoLinkTextView library, not served by
// any registry here): one link found in a text, with its range, its text and its kind.
package com.luseen.autolinklibrary;

public class AutoLinkItem {

    private final int startPoint;
    private final int endPoint;
    private final String matchedText;
    private final AutoLinkMode autoLinkMode;

    public AutoLinkItem(int startPoint, int endPoint, String matchedText, AutoLinkMode autoLinkMode) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.matchedText = matchedText;
        this.autoLinkMode = autoLinkMode;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public String getMatchedText() {
        return matchedText;
    }

    public AutoLinkMode getAutoLinkMode() {
        return autoLinkMode;
    }
}
