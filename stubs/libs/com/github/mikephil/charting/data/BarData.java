// Stand-in for MPAndroidChart (com.github.mikephil.charting): the bar data sets of a BarChart, bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;
    private boolean mGrouped;
    private float mGroupFromX;
    private float mGroupWidth;
    private int mGroupCount;

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x value units. */
    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * Lays the i-th entries of all sets side by side as group i: a group is
     * sets x (barWidth + barSpace) + groupSpace wide, group i starts at fromX + i x that width,
     * with groupSpace / 2 before its first bar and barSpace / 2 on each side of every bar.
     * The entries' x values are changed in place.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        mGroupWidth = sets * (mBarWidth + barSpace) + groupSpace;
        mGroupCount = 0;
        for (IBarDataSet set : mDataSets) mGroupCount = Math.max(mGroupCount, set.getEntryCount());
        for (int i = 0; i < mGroupCount; i++) {
            float start = fromX + i * mGroupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                start += barSpace / 2f;
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(start + mBarWidth / 2f);
                start += mBarWidth + barSpace / 2f;
            }
        }
        mGroupFromX = fromX;
        mGrouped = true;
    }

    /** The x range the bars take: the groups when grouped, otherwise the entries widened by half a bar. */
    public float getBarsXMin() {
        return mGrouped ? mGroupFromX : getXMin() - mBarWidth / 2f;
    }

    public float getBarsXMax() {
        return mGrouped ? mGroupFromX + mGroupCount * mGroupWidth : getXMax() + mBarWidth / 2f;
    }
}
