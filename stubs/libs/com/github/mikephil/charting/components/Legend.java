// Stand-in for MPAndroidChart (com.github.mikephil.charting): the legend: its entries (from the data sets or set by hand) and layout.
package com.github.mikephil.charting.components;

import java.util.List;

public class Legend extends ComponentBase {
    /**
     * Only SQUARE in this stub; MPAndroidChart also defines NONE, EMPTY, DEFAULT, CIRCLE and LINE.
     */
    public enum LegendForm { SQUARE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    /**
     * No CENTER in this stub, unlike MPAndroidChart.
     */
    public enum LegendVerticalAlignment { TOP, BOTTOM }

    /**
     * No VERTICAL in this stub, unlike MPAndroidChart.
     */
    public enum LegendOrientation { HORIZONTAL }

    private List<LegendEntry> mCustom;
    private boolean mWordWrap;
    private boolean mDrawInside;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;

    /** Entries shown instead of the data sets' labels and colours. */
    public void setCustom(List<LegendEntry> entries) {
        mCustom = entries;
    }

    public List<LegendEntry> getCustom() {
        return mCustom;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrap;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrap = enabled;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontal;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVertical;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVertical = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }
}
