package com.alreto.aimprosoftchat.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that lays out extra space beyond the visible area, so more item views
 * are prepared ahead of scrolling. Optionally stacks from the end with a reversed layout.
 */
public class PreCachingLayoutManager extends LinearLayoutManager {
    private static final int DEFAULT_EXTRA_LAYOUT_SPACE = 300;
    /**
     * The value -1 means unset. Any value that is not above 0 falls back to the 300 px default.
     */
    private int extraLayoutSpace = -1;

    public PreCachingLayoutManager(Context context, boolean isReversAdapter) {
        super(context);
        init(isReversAdapter);
    }

    public void init(boolean isReversAdapter) {
        // Both are set together, so a reversed list starts at the bottom with position 0 there.
        setStackFromEnd(isReversAdapter);
        setReverseLayout(isReversAdapter);
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return DEFAULT_EXTRA_LAYOUT_SPACE;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive item animations are disabled, so item changes are animated without a
        // pre-layout pass.
        return false;
    }
}
