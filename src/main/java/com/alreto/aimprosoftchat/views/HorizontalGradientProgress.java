/*
 * Draws an endlessly sliding gradient bar: two copies of one linear gradient, with opposite
 * diagonal orientations, are painted next to each other and shifted further on every frame.
 * onMeasure sizes both drawables to the full view. onDraw paints them at the current offset,
 * advances the offset and calls invalidate() to request the next frame. Colors come from
 * setGradientColors; only the layout editor preview loads default colors itself.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alreto.aimprosoftchat.R;

public class HorizontalGradientProgress extends View {
    /**
     * Step per frame as a percentage of each dimension: a view 200 px wide moves 3 px a frame.
     */
    private final float speedInPercentage = 1.5f;

    private float xMovement;
    private float yMovement;

    private final GradientDrawable rightDrawable = new GradientDrawable();
    private final GradientDrawable leftDrawable = new GradientDrawable();

    public HorizontalGradientProgress(Context context) {
        this(context, null);
    }

    public HorizontalGradientProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGradientProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            setGradientColors(new int[] { ContextCompat.getColor(context, R.color.colorGradientFirst), ContextCompat.getColor(context, R.color.colorGradientSecond) });
        }

        rightDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rightDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        rightDrawable.setShape(GradientDrawable.RECTANGLE);

        leftDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
        leftDrawable.setShape(GradientDrawable.RECTANGLE);
    }

    public final void setGradientColors(int[] colors) {
        rightDrawable.setColors(colors);
        leftDrawable.setColors(colors);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        rightDrawable.setBounds(0, 0, width, height);
        leftDrawable.setBounds(0, 0, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // While either offset is below the view size, the left gradient sits at the offset and the
        // right one trails a full width and height behind it; after that the right one leads and
        // the left one trails.
        if ((xMovement < getWidth() || yMovement < getHeight())) {
            canvas.translate(xMovement, yMovement);

            leftDrawable.draw(canvas);

            canvas.translate(-getWidth(), -getHeight());

            rightDrawable.draw(canvas);

        } else {
            canvas.translate(xMovement - getWidth(), yMovement - getHeight());

            rightDrawable.draw(canvas);

            canvas.translate(-getWidth(), -getHeight());

            leftDrawable.draw(canvas);
        }

        canvas.restore();

        xMovement += speedInPercentage * getWidth() / 100.0f;
        yMovement += speedInPercentage * getHeight() / 100.0f;

        // The layout editor draws one static frame, so it skips wrapping and the redraw loop.
        if (!isInEditMode()) {
            // Offsets wrap at twice the size: 3 px steps on a 200 px view reach 402 on frame 134
            // and return to 0.
            if (xMovement >= getWidth() * 2.0f) {
                xMovement = 0.0f;
            }

            if (yMovement >= getHeight() * 2.0f) {
                yMovement = 0.0f;
            }

            invalidate();
        }
    }
}
