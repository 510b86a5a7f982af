// Stand-in for MPAndroidChart (com.github.mikephil.charting): the rectangle of the chart view that the data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /** False when x lies left of the content (one pixel of tolerance). */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    /** False when x lies right of the content (one pixel of tolerance). */
    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1;
    }
}
