// Stand-in for MPAndroidChart (com.github.mikephil.charting): maps values to pixels for the visible x window and the axis' y range.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mXMin, mXRange = 1f, mYMin, mYRange = 1f;
    private boolean mInverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xMax, float yMin, float yMax, boolean inverted) {
        mXMin = xMin;
        mXRange = xMax - xMin == 0 ? 1f : xMax - xMin;
        mYMin = yMin;
        mYRange = yMax - yMin == 0 ? 1f : yMax - yMin;
        mInverted = inverted;
    }

    /** Turns the (x, y) pairs of pts from values into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = c.left + (pts[i] - mXMin) / mXRange * c.width();
            float share = (pts[i + 1] - mYMin) / mYRange * c.height();
            pts[i + 1] = mInverted ? c.top + share : c.bottom - share;
        }
    }

    public float pixelToValueX(float px) {
        RectF c = mViewPortHandler.getContentRect();
        return mXMin + (px - c.left) / c.width() * mXRange;
    }
}
