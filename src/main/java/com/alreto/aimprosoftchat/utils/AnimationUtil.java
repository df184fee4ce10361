/*
 * Runs small view animations: a view's top margin or height sliding between two pixel values over
 * 500 ms, a logo fade, and a three-dot typing pulse. The instance flag isAnimated links the two
 * translateVerticalAnimation overloads. The five-argument one sets it when it starts and clears it
 * in its end listener. The four-argument one checks it and, while it is set, postpones the new run
 * by 510 ms, just past the 500 ms duration. The flag is per instance, so it only spaces out calls
 * made through the same AnimationUtil.
 */
package com.alreto.aimprosoftchat.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

public class AnimationUtil {

    /**
     * Duration in milliseconds for the margin and height animations; the 510 ms retry delay is
     * chosen to fall just after it.
     */
    private static final long VERTICAL_ANIMATION_TIME = 500;
    private static final String ALPHA = "alpha";

    /**
     * Set when a height animation starts and cleared in its end listener; read by the
     * four-argument overload.
     */
    private boolean isAnimated = false;

    /**
     * When visible, topMargin moves from maxTopHeight down to minTopHeight, and back up otherwise;
     * for example 200 to 40 when showing.
     */
    public void animateTopMargin(boolean isVisible, View view, int maxTopHeight, int minTopHeight) {
        ValueAnimator animator;
        if (isVisible) {
            animator = ValueAnimator.ofInt(maxTopHeight, minTopHeight);
        } else {
            animator = ValueAnimator.ofInt(minTopHeight, maxTopHeight);
        }
        animator.addUpdateListener(
                (ValueAnimator valueAnimator) -> {
                    // The view's layout params must be MarginLayoutParams, otherwise the first
                    // frame throws ClassCastException.
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    marginParams.topMargin = (Integer) valueAnimator.getAnimatedValue();
                    // Each frame needs a new layout pass for the changed margin to take effect.
                    view.requestLayout();
                });
        animator.setDuration(VERTICAL_ANIMATION_TIME);
        animator.start();
    }

    public void logoAlphaAnimation(boolean isKeyboardVisible, View view) {
        AlphaAnimation alphaAnimation;
        // A showing keyboard fades the view out and a hidden one fades it back in. setFillAfter
        // keeps the end alpha, since an AlphaAnimation does not change the view's own alpha
        // property.
        if (isKeyboardVisible){
            alphaAnimation = new AlphaAnimation(1f, 0f);
        } else {
            alphaAnimation = new AlphaAnimation(0f, 1f);
        }
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    public void translateVerticalAnimation(boolean isVisible,
                                           final View view,
                                           int maxTopHeight,
                                           int minTopHeight) {
        if (isAnimated) {
            // The no-argument Handler posts to the calling thread's Looper. The delayed call goes
            // straight to the five-argument overload, so it does not check isAnimated a second
            // time.
            new Handler().postDelayed(() ->
                    translateVerticalAnimation(isVisible, view, maxTopHeight, minTopHeight, null), 510);
        } else {
            translateVerticalAnimation(isVisible, view, maxTopHeight, minTopHeight, null);
        }
    }

    /**
     * The direction is opposite to animateTopMargin: visible grows the height from min to max, and
     * hiding shrinks it to min and then sets the view GONE.
     */
    public void translateVerticalAnimation(boolean isVisible,
                                           final View view,
                                           int maxTopHeight,
                                           int minTopHeight,
                                           final AnimatorListenerAdapter animatorListenerAdapter) {
        // Set before start; each end listener clears it, and a cancelled animator also reaches
        // onAnimationEnd.
        isAnimated = true;
        ValueAnimator animator;
        if (isVisible) {
            animator = ValueAnimator.ofInt(minTopHeight, maxTopHeight);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animatorListenerAdapter != null) {
                        animatorListenerAdapter.onAnimationEnd(animation);
                    }
                    isAnimated = false;
                }

            });
        } else {
            animator = ValueAnimator.ofInt(maxTopHeight, minTopHeight);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animatorListenerAdapter != null) {
                        animatorListenerAdapter.onAnimationEnd(animation);
                    }
                    // Hiding ends with GONE, but the showing path never sets VISIBLE, so callers
                    // must make the view visible before growing it.
                    view.setVisibility(View.GONE);
                    isAnimated = false;
                }
            });
        }
        animator.addUpdateListener(
                (ValueAnimator valueAnimator) -> {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // Writes the height, not the margin, through the same MarginLayoutParams cast.
                    marginParams.height = (Integer) valueAnimator.getAnimatedValue();
                    view.requestLayout();
                });
        animator.setDuration(VERTICAL_ANIMATION_TIME);
        animator.start();
    }

    /**
     * Returns the set unstarted. Each dot pulses alpha between 0.2 and 1 over 500 ms each way, and
     * the starts are staggered 0, 250 and 500 ms to make a wave. Because repeats are infinite, the
     * caller must cancel it.
     */
    public AnimatorSet typingAnimation(View v1, View v2, View v3) {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator dot1 = ObjectAnimator.ofFloat(v1, ALPHA, 0.2f, 1);
        dot1.setDuration(500);
        dot1.setRepeatMode(ValueAnimator.REVERSE);
        dot1.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator dot2 = ObjectAnimator.ofFloat(v2, ALPHA, 0.2f, 1);
        dot2.setStartDelay(250);
        dot2.setDuration(500);
        dot2.setRepeatMode(ValueAnimator.REVERSE);
        dot2.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator dot3 = ObjectAnimator.ofFloat(v3, ALPHA, 0.2f, 1);
        dot3.setStartDelay(500);
        dot3.setDuration(500);
        dot3.setRepeatMode(ValueAnimator.REVERSE);
        dot3.setRepeatCount(ObjectAnimator.INFINITE);

        set.playTogether(dot1, dot2, dot3);

        return set;
    }

}
