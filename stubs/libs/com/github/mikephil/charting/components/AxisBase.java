// Stand-in for MPAndroidChart (com.github.mikephil.charting): an axis' range, labels, grid and line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };
    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = dp(1f);
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = dp(1f);
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private boolean mCustomMin, mCustomMax;
    protected float mAxisMinimum, mAxisMaximum;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /** Set in dp, read in pixels. */
    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float widthDp) {
        mGridLineWidth = dp(widthDp);
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** Set in dp, read in pixels. */
    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineWidth(float widthDp) {
        mAxisLineWidth = dp(widthDp);
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** force: exactly count labels spread evenly; otherwise count is a target for a round step. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Setting a granularity also turns it on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** Sets the range from the data, keeping a minimum or maximum the caller set; 10 % room above the data. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(Math.abs(dataMax), 1f);
        if (!mCustomMin) mAxisMinimum = dataMin >= 0 ? 0f : dataMin - range * 0.1f;
        if (!mCustomMax) mAxisMaximum = dataMax + range * 0.1f;
        if (mAxisMaximum <= mAxisMinimum) {
            if (mCustomMax && !mCustomMin) mAxisMinimum = mAxisMaximum - 1f;
            else mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    /** The values that get a label (and a grid line) between from and to. */
    public float[] computeLabelValues(float from, float to) {
        if (to <= from || mLabelCount < 1) return new float[0];
        if (mForceLabels) {
            int n = Math.max(mLabelCount, 2);
            float[] v = new float[n];
            for (int i = 0; i < n; i++) v[i] = from + (to - from) * i / (n - 1);
            return v;
        }
        // The step is the even share rounded to one significant digit, 6 to 9 going up to the next power of ten.
        double raw = (to - from) / mLabelCount;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        long digit = Math.max(1, Math.round(raw / mag));
        double step = (digit > 5 ? 10 : digit) * mag;
        if (mGranularityEnabled && step < mGranularity) step = mGranularity;
        double first = Math.ceil(from / step) * step;
        int n = 0;
        for (double x = first; x <= to + step * 1e-4; x += step) n++;
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = (float) (first + i * step);
        return v;
    }
}
