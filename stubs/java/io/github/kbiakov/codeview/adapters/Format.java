// Stand-in for io.github.kbiakov.codeview.adapters.Format (CodeView library, not served by any
// registry here): the text size and line spacing of a CodeView.
package io.github.kbiakov.codeview.adapters;

public class Format {

    private final float fontSizeSp;
    private final float lineSpacingMultiplier;

    public Format(float fontSizeSp, float lineSpacingMultiplier) {
        this.fontSizeSp = fontSizeSp;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public float getFontSizeSp() {
        return fontSizeSp;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public static final class Default {

        private Default() {
        }

        /** Small text, lines set close together. */
        public static Format getCompact() {
            return new Format(12f, 1.0f);
        }
    }
}
