package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

/**
 * Message bar mode checkbox. Its button drawable, a selector, and its label are drawn as one group
 * centred in the width the layout gives it, instead of at the start.
 */
public class CenteredIconCheckbox extends AppCompatCheckBox {

    public CenteredIconCheckbox(Context context) {
        super(context);
    }

    public CenteredIconCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shifts the whole drawing by half the free width. Content wider than the view is not shifted.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable button = CompoundButtonCompat.getButtonDrawable(this);
        float contentWidth = (button != null ? button.getIntrinsicWidth() : 0)
                + getPaint().measureText(getText().toString());
        float freeWidth = getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth;
        canvas.save();
        canvas.translate(Math.max(freeWidth / 2, 0), 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
