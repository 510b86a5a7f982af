// Stand-in for MPAndroidChart (com.github.mikephil.charting): the bars of one data set as left, top, right, bottom quadruples.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    private int mIndex;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private float mBarWidth = 1f;
    private boolean mInverted;
    private int mDataSetIndex;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        mPhaseX = phaseX;
        mPhaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Fills the buffer, in value units, with the first phaseX share of the set's bars, heights scaled by phaseY. */
    public void feed(IBarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * mPhaseX);
        if (buffer.length < count * 4) buffer = new float[count * 4];
        mIndex = 0;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * mPhaseY;
            float top = Math.max(y, 0f), bottom = Math.min(y, 0f);
            buffer[mIndex++] = e.getX() - mBarWidth / 2f;
            buffer[mIndex++] = mInverted ? bottom : top;
            buffer[mIndex++] = e.getX() + mBarWidth / 2f;
            buffer[mIndex++] = mInverted ? top : bottom;
        }
    }

    /** Number of floats the last feed wrote. */
    public int size() {
        return mIndex;
    }
}
