/*
 * Lists the six styles TextHighlighterHelperNew can apply, each with an integer code from 1 to 6
 * returned by getStyleType.
 */
package com.luseen.autolinklibrary;

public enum TextStyle {
    BOLD(1),
    ITALIC(2),
    STRIKE(3),
    CODE(4),
    QUOTE(5),
    PREFORMATTED(6);

    private final int styleType;

    TextStyle(int styleType) {
        this.styleType = styleType;
    }

    public int getStyleType() {
        return styleType;
    }
}
