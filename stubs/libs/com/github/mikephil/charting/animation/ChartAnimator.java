// Stand-in for MPAndroidChart (com.github.mikephil.charting): the share of the data drawn along x and y while a chart animates in.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Runs the given Runnable on each animation frame, where MPAndroidChart's ChartAnimator takes an
 * AnimatorUpdateListener instead.
 */
public class ChartAnimator {
    private final Runnable mOnUpdate;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator(Runnable onUpdate) {
        mOnUpdate = onUpdate;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            mPhaseX = (float) v.getAnimatedValue();
            mOnUpdate.run();
        });
        mPhaseX = 0f;
        a.start();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(easing);
        a.addUpdateListener(v -> {
            mPhaseY = (float) v.getAnimatedValue();
            mOnUpdate.run();
        });
        mPhaseY = 0f;
        a.start();
    }
}
