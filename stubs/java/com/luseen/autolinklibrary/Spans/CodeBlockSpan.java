// Stand-in for com.luseen.autolinklibrary.Spans.CodeBlockSpan (AutoLinkTextView library fork, not
// served by any registry here): shows code in a monospace font, in its own text color on its own
// background color.
package com.luseen.autolinklibrary.Spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CodeBlockSpan extends MetricAffectingSpan {

    private final int backgroundColor;
    private final int textColor;

    public CodeBlockSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.bgColor = backgroundColor;
        tp.setColor(textColor);
        applyMonospace(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        applyMonospace(tp);
    }

    /**
     * Keeps a bold or italic style set by another span.
     */
    private static void applyMonospace(TextPaint tp) {
        Typeface old = tp.getTypeface();
        int style = old == null ? Typeface.NORMAL : old.getStyle();
        tp.setTypeface(Typeface.create(Typeface.MONOSPACE, style));
    }
}
