// Stand-in for com.luseen.autolinklibrary.Spans.AimQuoteSpan (AutoLinkTextView library fork, not
// served by any registry here): marks a quoted paragraph with a colored stripe at its start edge,
// then a gap before the text. Widths are in pixels.
package com.luseen.autolinklibrary.Spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class AimQuoteSpan implements LeadingMarginSpan {

    private final int stripeColor;
    private final int stripeWidth;
    private final int gapWidth;

    public AimQuoteSpan(int stripeColor, int stripeWidth, int gapWidth) {
        this.stripeColor = stripeColor;
        this.stripeWidth = stripeWidth;
        this.gapWidth = gapWidth;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return stripeWidth + gapWidth;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        Paint.Style oldStyle = p.getStyle();
        int oldColor = p.getColor();
        p.setStyle(Paint.Style.FILL);
        p.setColor(stripeColor);
        int edge = x + dir * stripeWidth;
        c.drawRect(Math.min(x, edge), top, Math.max(x, edge), bottom, p);
        p.setStyle(oldStyle);
        p.setColor(oldColor);
    }
}
