/*
 * Scroll listener for a RecyclerView that turns raw scroll events into a vertical movement signal.
 * On each event it writes positions and counts into one shared ListenerArgs and tracks the top
 * child's offset from call to call. It calls onVerticalDirectionChanged when the offset moved at
 * least 10 pixels or the list cannot scroll, then calls onDirectionChanged every time.
 */
package com.alreto.aimprosoftchat.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnVerticalScrollDirectionListener extends RecyclerView.OnScrollListener {

    public static final int DEFAULT_SCROLL_OFFSET_THRESHOLD = 10;
    /**
     * A single instance is reused and overwritten on every event, so subclasses must copy any
     * values they want to keep.
     */
    private ListenerArgs mListenerArgs = new ListenerArgs();
    /**
     * Top of the first visible child at the previous event, re-based when the first visible
     * position changes so it stays comparable with the new top child.
     */
    private int mPrevScrollY;
    private int mPrevFirstVisibleItem;
    private int mPrevFirstVisibleItemHeight;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The adapter must be set and the layout manager must be a LinearLayoutManager, or these
        // calls fail.
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // This is the gap between the last and first visible positions, one less than the number
        // of rows shown: positions 3 to 7 give 4.
        int visibleItemCount = Math.abs((((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) - firstVisibleItem);

        mListenerArgs.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        mListenerArgs.visibleItemCount = visibleItemCount;
        mListenerArgs.totalItemCount = recyclerView.getAdapter().getItemCount();

        // The list counts as scrollable only when it has more items than that gap.
        if (totalItemCount > visibleItemCount) {
            final View topChild = recyclerView.getChildAt(0);
            if (topChild == null) {
                return;
            }

            int firstVisibleItemHeight = topChild.getHeight();
            int newScrollY = topChild.getTop();


            // Check if the first visible view has changed
            if (firstVisibleItem > mPrevFirstVisibleItem) {
                // Set the new list scroll offset
                mPrevScrollY += mPrevFirstVisibleItemHeight * (firstVisibleItem - mPrevFirstVisibleItem);
            } else if (firstVisibleItem < mPrevFirstVisibleItem) {
                // Set the new list scroll offset
                mPrevScrollY += firstVisibleItemHeight * (firstVisibleItem - mPrevFirstVisibleItem);
            }

            // Check if the first view has scrolled in either direction (up or down)
            boolean hasScrollThresholdBeenReached = Math.abs(newScrollY - mPrevScrollY) >= DEFAULT_SCROLL_OFFSET_THRESHOLD;
            // The previous offset was re-based just above. Moving forward k positions adds the old
            // top item's height times k; moving back subtracts the new top item's height times k.
            // Example: previous first 5 with top -80 and height 100, now first 6 with top -10,
            // gives a previous value of 20 and a difference of 30, so the callback fires with
            // isScrollingUp false.
            if (hasScrollThresholdBeenReached) {
                mListenerArgs.prevScrollY = mPrevScrollY;
                mListenerArgs.newScrollY = newScrollY;

                onVerticalDirectionChanged(mListenerArgs);
            }

            // Saved whether or not the threshold was hit, so the 10-pixel check compares
            // consecutive events only; a slow scroll moving under 10 pixels per event never fires.
            mPrevFirstVisibleItem = firstVisibleItem;
            mPrevScrollY = newScrollY;
            mPrevFirstVisibleItemHeight = firstVisibleItemHeight;
        } else {
            // A list that fits on screen always reports zero offsets, so isScrollingUp is false
            // for it.
            mListenerArgs.prevScrollY = 0;
            mListenerArgs.newScrollY = 0;

            onVerticalDirectionChanged(mListenerArgs);
        }

        // Called on every scroll event; when the threshold was not hit, prevScrollY and newScrollY
        // still hold the values from the last time it fired.
        onDirectionChanged(mListenerArgs);
    }

    public abstract void onVerticalDirectionChanged(ListenerArgs listenerArgs);

    public abstract void onDirectionChanged(ListenerArgs listenerArgs);

    public static class ListenerArgs {
        int firstVisibleItem;
        int visibleItemCount;
        int totalItemCount;
        int prevScrollY;
        int newScrollY;

        /**
         * True when the top child's offset grew between the two readings.
         */
        public boolean isScrollingUp() {
            return newScrollY > prevScrollY;
        }

        public boolean isTopItemReached() {
            return firstVisibleItem == 0;
        }

        public boolean isScrollable() {
            return totalItemCount > visibleItemCount;
        }
    }
}
