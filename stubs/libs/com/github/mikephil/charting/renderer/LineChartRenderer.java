// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws the lines of a LineChart: straight or cubic, fill, circles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    /**
     * Fixed smoothing for every set; the library reads each set's cubic intensity, which defaults
     * to 0.2.
     */
    private static final float CUBIC_INTENSITY = 0.2f;
    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(mDensity);
    }

    @Override
    public void initBuffers() {
    }

    /** The set's points in pixels: the first phaseX share of them, y scaled by phaseY. */
    private float[] points(LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    private Path linePath(LineDataSet set, float[] p) {
        Path path = new Path();
        int n = p.length / 2;
        path.moveTo(p[0], p[1]);
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int prev2 = Math.max(i - 2, 0), next = Math.min(i + 1, n - 1);
                float c1x = p[(i - 1) * 2] + (p[i * 2] - p[prev2 * 2]) * CUBIC_INTENSITY;
                float c1y = p[(i - 1) * 2 + 1] + (p[i * 2 + 1] - p[prev2 * 2 + 1]) * CUBIC_INTENSITY;
                float c2x = p[i * 2] - (p[next * 2] - p[(i - 1) * 2]) * CUBIC_INTENSITY;
                float c2y = p[i * 2 + 1] - (p[next * 2 + 1] - p[(i - 1) * 2 + 1]) * CUBIC_INTENSITY;
                path.cubicTo(c1x, c1y, c2x, c2y, p[i * 2], p[i * 2 + 1]);
            } else {
                path.lineTo(p[i * 2], p[i * 2 + 1]);
            }
        }
        return path;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            float[] p = points(set);
            if (p.length == 0) continue;
            Path line = linePath(set, p);
            if (set.isDrawFilledEnabled() && p.length >= 4) drawFill(c, set, line, p);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            // Every line is one dp wide here; the library uses the set's line width.
            mRenderPaint.setStrokeWidth(mDensity);
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            if (set.isDrawCirclesEnabled()) drawCircles(c, set, p);
        }
    }

    private void drawFill(Canvas c, LineDataSet set, Path line, float[] p) {
        RectF content = mViewPortHandler.getContentRect();
        float fillY = content.bottom;
        if (set.getFillFormatter() != null) {
            float[] f = {0f, set.getFillFormatter().getFillLinePosition(set, mChart)};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(f);
            fillY = f[1];
        }
        Path fill = new Path(line);
        fill.lineTo(p[p.length - 2], fillY);
        fill.lineTo(p[0], fillY);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) p[0], (int) content.top, (int) Math.ceil(p[p.length - 2]), (int) content.bottom);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            // Fixed fill alpha; the library takes the set's fill alpha, which is 85 by default.
            mRenderPaint.setAlpha(85);
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }

    private void drawCircles(Canvas c, LineDataSet set, float[] p) {
        float radius = set.getCircleRadius() * mDensity, hole = set.getCircleHoleRadius() * mDensity;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i + 1 < p.length; i += 2) {
            if (!mViewPortHandler.isInBoundsLeft(p[i]) || !mViewPortHandler.isInBoundsRight(p[i])) continue;
            mRenderPaint.setColor(set.getCircleColor());
            c.drawCircle(p[i], p[i + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled() && hole < radius) {
                // Holes are always white here; the library paints them in the set's circle hole
                // color.
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(p[i], p[i + 1], hole, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            float[] p = points(set);
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) * mDensity + 3f * mDensity;
            for (int i = 0; i + 1 < p.length; i += 2) {
                if (!mViewPortHandler.isInBoundsLeft(p[i]) || !mViewPortHandler.isInBoundsRight(p[i])) continue;
                c.drawText(mValueFormatter.getFormattedValue(set.getEntryForIndex(i / 2).getY()), p[i], p[i + 1] - lift, mValuePaint);
            }
        }
    }

    /**
     * Takes one highlight and draws its crosshair lines one dp wide in the shared paint; the
     * library takes an array and draws with the set's highlight color and line width.
     */
    @Override
    public void drawHighlighted(Canvas c, Highlight h) {
        LineData data = mChart.getLineData();
        if (data == null || h.getDataSetIndex() >= data.getDataSetCount()) return;
        LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        float[] pt = {h.getX(), h.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        RectF content = mViewPortHandler.getContentRect();
        c.drawLine(pt[0], content.top, pt[0], content.bottom, mHighlightPaint);
        c.drawLine(content.left, pt[1], content.right, pt[1], mHighlightPaint);
    }
}
