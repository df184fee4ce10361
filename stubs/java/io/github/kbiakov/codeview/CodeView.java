// Stand-in for io.github.kbiakov.codeview.CodeView (CodeView library, not served by any registry
// here): shows a piece of code in a monospace font, in the colors and size its Options give,
// scrolling both ways. Syntax is not highlighted.
package io.github.kbiakov.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import io.github.kbiakov.codeview.adapters.Format;
import io.github.kbiakov.codeview.adapters.Options;

public class CodeView extends ScrollView {

    private final TextView codeText;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        codeText = new TextView(context);
        codeText.setTypeface(Typeface.MONOSPACE);
        codeText.setTextIsSelectable(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        codeText.setPadding(padding, padding, padding, padding);
        horizontal.addView(codeText, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(horizontal, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOptions(Options options) {
        Format format = options.getFormat();
        setBackgroundColor(options.getTheme().getBackgroundColor());
        codeText.setTextColor(options.getTheme().getTextColor());
        codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, format.getFontSizeSp());
        codeText.setLineSpacing(0f, format.getLineSpacingMultiplier());
        codeText.setText(options.getCode());
    }
}
