// Stand-in for MPAndroidChart (com.github.mikephil.charting): one bar, x and its height y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
