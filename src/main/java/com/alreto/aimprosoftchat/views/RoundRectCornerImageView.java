/*
 * Image view that draws its content clipped to a rounded rectangle covering the whole view. The
 * clip path is rebuilt in every onDraw from the current size, so it follows resizes without extra
 * hooks.
 */
package com.alreto.aimprosoftchat.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    private Path path;
    private RectF rect;
    private float radius;
    /**
     * Kept only to read the display density in convertDpToPx.
     */
    private Context context;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        path = new Path();
        this.context = context;
        rect = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is fixed at 4 dp and recomputed on each draw; at density 2.0 it
        // becomes 8 pixels.
        radius = convertDpToPx(4);
        rect.set(0, 0, this.getWidth(), this.getHeight());
        // Rebuild the clip path for the current size instead of accumulating shapes
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw gives the drawn image itself the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }


    public float convertDpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
