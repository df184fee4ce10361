/*
 * The divider drawable serves both steps. getItemOffsets reserves a gap of its intrinsic height
 * below a row, and onDraw paints the drawable into that same gap. Both steps skip the same row
 * through isLastRow, so the space reserved and the drawing always agree.
 */
package com.alreto.aimprosoftchat.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable below every row of a vertical list except the last, inset by the
 * horizontal padding on both sides. Each row but the last gets the divider's height as bottom
 * offset.
 */
public class CustomVerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int horizontalPadding;

    public CustomVerticalDividerItemDecoration(Drawable divider, int horizontalPadding) {
        this.divider = divider;
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLastRow(view, parent, state)) {
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // For example, with a parent 1080 px wide, no padding and horizontalPadding 32, the
        // divider spans from x=32 to x=1048.
        int left = parent.getPaddingLeft() + horizontalPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - horizontalPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLastRow(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the translation keeps the divider under the row while
            // an item animation moves it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // The divider uses the intrinsic height, the same one getItemOffsets reserved, so it
            // exactly fills the gap below the row.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    private boolean isLastRow(View view, RecyclerView parent, RecyclerView.State state) {
        // The check compares against the adapter's item count, not the child count, so only the
        // true last item loses its divider, not the last row on screen.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
