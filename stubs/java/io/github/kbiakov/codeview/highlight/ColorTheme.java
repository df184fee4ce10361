// Stand-in for io.github.kbiakov.codeview.highlight.ColorTheme (CodeView library, not served by any
// registry here): the colors a CodeView is drawn in.
package io.github.kbiakov.codeview.highlight;

public enum ColorTheme {
    MONOKAI(0xFF272822, 0xFFF8F8F2);

    private final int backgroundColor;
    private final int textColor;

    ColorTheme(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
