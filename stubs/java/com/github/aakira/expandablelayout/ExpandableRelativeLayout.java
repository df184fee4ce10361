// Stand-in for com.github.aakira.expandablelayout.ExpandableRelativeLayout (not served by any
// registry here): a RelativeLayout that opens and closes by animating its height. Until it is
// first opened or closed, it counts as open exactly while it is visible.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    private static final long DURATION_MS = 300;

    /** Null until expand or collapse is first called. */
    private Boolean expanded;
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;
    /** The height the layout asked for, put back once an animation ends. */
    private int restingHeight;

    public ExpandableRelativeLayout(Context context) {
        this(context, null);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * The state the layout is in or is moving to, so it flips as soon as expand or collapse is
     * called.
     */
    public boolean isExpanded() {
        return expanded != null ? expanded : getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (isExpanded()) {
            return;
        }
        expanded = true;
        if (listener != null) {
            listener.onPreOpen();
        }
        int from = getVisibility() == View.GONE ? 0 : getHeight();
        setVisibility(View.VISIBLE);
        animateHeight(from, measureOpenHeight(), true);
    }

    public void collapse() {
        if (!isExpanded()) {
            return;
        }
        expanded = false;
        if (listener != null) {
            listener.onPreClose();
        }
        animateHeight(getHeight(), 0, false);
    }

    private int measureOpenHeight() {
        int widthSpec;
        View parent = (View) getParent();
        if (getWidth() > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        } else if (parent != null && parent.getWidth() > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(
                    parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), MeasureSpec.AT_MOST);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    /**
     * Without layout params or a laid-out parent there is nothing to animate, and the new state is
     * applied at once. A running animation is stopped and the new one starts from where it was.
     */
    private void animateHeight(int from, int to, final boolean opening) {
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (animator != null) {
            animator.cancel();
        } else if (params != null) {
            restingHeight = params.height;
        }
        View parent = (View) getParent();
        if (params == null || parent == null || parent.getHeight() == 0 || from == to) {
            finish(opening);
            return;
        }
        params.height = from;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    finish(opening);
                }
            }
        });
        animator.start();
    }

    private void finish(boolean opened) {
        animator = null;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = restingHeight;
        }
        setVisibility(opened ? View.VISIBLE : View.GONE);
        requestLayout();
        if (listener != null) {
            if (opened) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        }
    }
}
