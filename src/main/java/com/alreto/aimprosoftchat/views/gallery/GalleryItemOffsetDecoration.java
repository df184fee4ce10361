/*
 * Spaces a fixed-column grid evenly, so every cell loses the same width and adjacent cells get the
 * full spacing between them.
 */
package com.alreto.aimprosoftchat.views.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemSpacing;
    private final int columnsCount;

    private GalleryItemOffsetDecoration(
            int itemSpacing,
            int columnsCount) {
        this.itemSpacing = itemSpacing;
        this.columnsCount = columnsCount;
    }

    GalleryItemOffsetDecoration(
            Context context,
            int itemSpacingRes,
            int columnsCount) {
        this(context.getResources().getDimensionPixelSize(itemSpacingRes), columnsCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % columnsCount;
        // With spacing 12 and 3 columns: column 0 gets left 0 and right 8, column 1 gets left 4
        // and right 4, and column 2 gets left 8 and right 0. Each cell loses 8 and each gap is 12;
        // bottom is 12/3 = 4.
        outRect.left = itemSpacing * column / columnsCount;
        outRect.right = itemSpacing - (column + 1) * itemSpacing / columnsCount;

        outRect.bottom = itemSpacing / columnsCount;
    }
}
