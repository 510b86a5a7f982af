// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart view with an x axis, left and right y axes, legend,
// description and marker. It draws its data through its renderer on its Canvas, shows a window of the x range that a drag
// (with deceleration) moves, and highlights the value nearest to a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain View that lays out and draws each frame itself in onDraw, whereas MPAndroidChart's Chart
 * is a ViewGroup.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator(this::postInvalidateOnAnimation);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private MarkerView mMarker;
    private Highlight mHighlight;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true, mHighlightPerTap = true, mHighlightPerDrag = true;
    private boolean mDragEnabled = true, mDragXEnabled = true, mDragYEnabled = true;
    private boolean mScaleEnabled = true, mDoubleTapToZoom = true, mDrawGridBackground, mLogEnabled;
    private boolean mDragDeceleration = true;
    private float mDragDecelerationFriction = 0.9f;
    // The visible window of the x range: its width follows zoom and the visible range limits, its start follows drags.
    private float mZoomX = 1f, mVisibleXMin, mVisibleXMax;
    private float mFullXMin, mFullXMax, mWindowStart = Float.NaN, mWindowWidth = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX, mLastX, mDecelVelocity;
    private long mDecelLastTime;
    private boolean mPanning;
    private VelocityTracker mVelocityTracker;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The x range the data takes, before the visible window is cut from it. */
    protected abstract float getDataXMin();

    protected abstract float getDataXMax();

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        mWindowStart = Float.NaN;
        notifyDataSetChanged();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mRenderer != null) mRenderer.initBuffers();
        if (mLogEnabled) {
            Log.i("MPAndroidChart", "Preparing... data sets: " + (mData == null ? 0 : mData.getDataSetCount()));
        }
        invalidate();
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        renderer.initBuffers();
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return (axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft).isInverted();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    /** Kept; the y range is never zoomed, so there is nothing to drag along y. */
    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    /** Kept; the chart offers no pinch or double-tap zoom of its own, only zoom(). */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDeceleration = enabled;
    }

    /** Share of its speed a fling keeps from one frame to the next, between 0 and 1. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFriction = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    /** Zooms x by scaleX times the current zoom (never below the whole range); y is not zoomed. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The point x, y is ignored and the window keeps its start, whereas MPAndroidChart zooms
        // around that pixel point.
        mZoomX = Math.max(1f, mZoomX * scaleX);
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXMin = minXRange;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXMax = maxXRange;
        invalidate();
    }

    /** Animates only data the chart holds; data set later is drawn whole. */
    public void animateX(int durationMillis) {
        // MPAndroidChart starts the animation whether or not the chart holds data.
        if (mData != null && mData.getEntryCount() > 0) mAnimator.animateX(durationMillis, Easing.Linear);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        if (mData != null && mData.getEntryCount() > 0) {
            mAnimator.animateX(durationMillisX, easingX);
            mAnimator.animateY(durationMillisY, easingY);
        }
    }

    // ---- layout of a frame ----

    private float dp(float v) {
        return v * mDensity;
    }

    private String[] labels(AxisBase axis, float[] values) {
        String[] s = new String[values.length];
        for (int i = 0; i < values.length; i++) s[i] = axis.getValueFormatter().getAxisLabel(values[i], axis);
        return s;
    }

    private float labelWidth(YAxis axis) {
        mPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (String s : labels(axis, axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum()))) {
            w = Math.max(w, mPaint.measureText(s));
        }
        return w;
    }

    private List<LegendEntry> legendEntries() {
        if (mLegend.getCustom() != null) return mLegend.getCustom();
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new LegendEntry(set.getLabel(), Legend.LegendForm.SQUARE, Float.NaN, Float.NaN, null, set.getColor()));
            }
        }
        return entries;
    }

    private float formSize(LegendEntry e) {
        return dp(Float.isNaN(e.formSize) ? 8f : e.formSize);
    }

    /** The legend's entries broken into lines that fit the view (one line without word wrap). */
    private List<List<LegendEntry>> legendLines() {
        List<List<LegendEntry>> lines = new ArrayList<>();
        if (!mLegend.isEnabled()) return lines;
        mPaint.setTextSize(mLegend.getTextSize());
        float avail = getWidth() - dp(10f), used = 0f;
        List<LegendEntry> line = new ArrayList<>();
        for (LegendEntry e : legendEntries()) {
            float w = formSize(e) + dp(4f) + mPaint.measureText(e.label == null ? "" : e.label) + dp(8f);
            if (mLegend.isWordWrapEnabled() && !line.isEmpty() && used + w > avail) {
                lines.add(line);
                line = new ArrayList<>();
                used = 0f;
            }
            line.add(e);
            used += w;
        }
        if (!line.isEmpty()) lines.add(line);
        return lines;
    }

    private float legendLineHeight() {
        return Math.max(mLegend.getTextSize(), dp(8f)) + dp(4f);
    }

    /** Computes the x window, the axis ranges, the content rectangle and the transformers for this frame. */
    private void prepare(List<List<LegendEntry>> legendLines) {
        mFullXMin = getDataXMin();
        mFullXMax = getDataXMax();
        if (mFullXMax <= mFullXMin) {
            mFullXMin -= 0.5f;
            mFullXMax += 0.5f;
        }
        float full = mFullXMax - mFullXMin, visible = full / mZoomX;
        if (mVisibleXMax > 0) visible = Math.min(visible, mVisibleXMax);
        if (mVisibleXMin > 0) visible = Math.max(visible, mVisibleXMin);
        mWindowWidth = Math.min(visible, full);
        if (Float.isNaN(mWindowStart)) mWindowStart = mFullXMin;
        mWindowStart = Math.max(mFullXMin, Math.min(mWindowStart, mFullXMax - mWindowWidth));

        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());

        float pad = dp(5f);
        float left = pad + (mAxisLeft.isEnabled() ? labelWidth(mAxisLeft) + dp(4f) : 0f);
        float right = pad + (mAxisRight.isEnabled() ? labelWidth(mAxisRight) + dp(4f) : 0f);
        float xLabels = mXAxis.isEnabled() ? mXAxis.getTextSize() + dp(6f) : 0f;
        float legend = legendLines.isEmpty() ? 0f : legendLines.size() * legendLineHeight() + dp(4f);
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean legendTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        // Room above for the half of the top y label that stands over the content and for values over the highest bars.
        float top = pad + dp(5f) + (xTop ? xLabels : 0f) + (legendTop ? legend : 0f);
        float bottom = pad + (xTop ? 0f : xLabels) + (legendTop ? 0f : legend);
        mViewPortHandler.setContentRect(left, top, getWidth() - right, getHeight() - bottom);

        float xEnd = mWindowStart + mWindowWidth;
        mLeftTransformer.prepare(mWindowStart, xEnd, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum(), mAxisLeft.isInverted());
        mRightTransformer.prepare(mWindowStart, xEnd, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum(), mAxisRight.isInverted());
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        List<List<LegendEntry>> legendLines = legendLines();
        prepare(legendLines);
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, mLeftTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightTransformer, false);
        drawXAxis(canvas);

        int save = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        if (mHighlight != null) mRenderer.drawHighlighted(canvas, mHighlight);
        canvas.restoreToCount(save);
        save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        mRenderer.drawValues(canvas);
        canvas.restoreToCount(save);

        drawLegend(canvas, legendLines);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(mDescription.getTextSize());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), content.right - dp(4f), content.bottom - dp(4f), mPaint);
        }
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, boolean leftSide) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float[] values = axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum());
        String[] text = labels(axis, values);
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? content.left - dp(4f) : content.right + dp(4f);
        for (int i = 0; i < values.length; i++) {
            float[] pt = {mWindowStart, values[i]};
            trans.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(axis.getGridLineWidth());
                canvas.drawLine(content.left, pt[1], content.right, pt[1], mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            canvas.drawText(text[i], textX, pt[1] + axis.getTextSize() / 3f, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getAxisLineColor());
        mPaint.setStrokeWidth(axis.getAxisLineWidth());
        float x = leftSide ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, mPaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float[] values = mXAxis.computeLabelValues(mWindowStart, mWindowStart + mWindowWidth);
        String[] text = labels(mXAxis, values);
        mPaint.setTextSize(mXAxis.getTextSize());
        mPaint.setTextAlign(Paint.Align.CENTER);
        float textY = top ? content.top - dp(4f) : content.bottom + dp(3f) + mXAxis.getTextSize();
        for (int i = 0; i < values.length; i++) {
            float[] pt = {values[i], 0f};
            mLeftTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                canvas.drawLine(pt[0], content.top, pt[0], content.bottom, mPaint);
            }
            if (text[i] != null && !text[i].isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(text[i], pt[0], textY, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float y = top ? content.top : content.bottom;
        canvas.drawLine(content.left, y, content.right, y, mPaint);
    }

    private void drawLegend(Canvas canvas, List<List<LegendEntry>> lines) {
        if (lines.isEmpty()) return;
        mPaint.setTextSize(mLegend.getTextSize());
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float lineHeight = legendLineHeight(), pad = dp(5f);
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? pad : getHeight() - pad - lines.size() * lineHeight;
        for (List<LegendEntry> line : lines) {
            float width = 0f;
            for (LegendEntry e : line) {
                width += formSize(e) + dp(4f) + mPaint.measureText(e.label == null ? "" : e.label) + dp(8f);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - width) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - pad - width;
                    break;
                default:
                    x = pad;
            }
            float centerY = y + lineHeight / 2f;
            for (LegendEntry e : line) {
                float size = formSize(e);
                mPaint.setColor(e.formColor);
                // Every form is drawn as a square here, whereas MPAndroidChart draws each entry in
                // its own legend form, such as a circle or a line.
                canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mPaint);
                x += size + dp(4f);
                mPaint.setColor(mLegend.getTextColor());
                String label = e.label == null ? "" : e.label;
                canvas.drawText(label, x, centerY + mLegend.getTextSize() / 3f, mPaint);
                x += mPaint.measureText(label) + dp(8f);
            }
            y += lineHeight;
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) return;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = set.getEntryForXValue(mHighlight.getX(), mHighlight.getY());
        if (e == null) return;
        float[] pt = {mHighlight.getX(), mHighlight.getY() * mAnimator.getPhaseY()};
        getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        if (!mViewPortHandler.isInBoundsLeft(pt[0]) || !mViewPortHandler.isInBoundsRight(pt[0])) return;
        mMarker.refreshContent(e, mHighlight);
        mMarker.draw(canvas, pt[0], pt[1]);
    }

    // ---- touch ----

    /** Highlights the value nearest to the touch along x (then y); a tap on the highlighted value clears it. */
    private void highlightTouch(float px, float py, boolean toggle) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pt = {e.getX(), e.getY()};
                trans.pointValuesToPixel(pt);
                float dx = Math.abs(pt[0] - px), dy = Math.abs(pt[1] - py);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), i);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best != null && toggle && mHighlight != null && mHighlight.getDataSetIndex() == best.getDataSetIndex()
                && mHighlight.getX() == best.getX() && mHighlight.getY() == best.getY()) {
            best = null;
        }
        mHighlight = best;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0) return super.onTouchEvent(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mPanning = false;
                mDecelVelocity = 0f;
                if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mVelocityTracker != null) mVelocityTracker.addMovement(event);
                if (!mPanning && Math.abs(x - mDownX) > mTouchSlop && mDragEnabled && mDragXEnabled
                        && mWindowWidth < mFullXMax - mFullXMin) {
                    mPanning = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mPanning) {
                    mWindowStart -= (x - mLastX) / mViewPortHandler.getContentRect().width() * mWindowWidth;
                    invalidate();
                } else if (mHighlightPerDrag && Math.abs(x - mDownX) > mTouchSlop) {
                    highlightTouch(x, event.getY(), false);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (mPanning && mDragDeceleration && mVelocityTracker != null) {
                    mVelocityTracker.addMovement(event);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    mDecelVelocity = mVelocityTracker.getXVelocity();
                    mDecelLastTime = AnimationUtils.currentAnimationTimeMillis();
                    postInvalidateOnAnimation();
                } else if (!mPanning && Math.abs(x - mDownX) <= mTouchSlop) {
                    if (mHighlightPerTap) highlightTouch(x, event.getY(), true);
                    performClick();
                }
                mPanning = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPanning = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves the window on after a fling, slowing by the friction coefficient each frame. */
    @Override
    public void computeScroll() {
        if (mDecelVelocity == 0f) return;
        long now = AnimationUtils.currentAnimationTimeMillis();
        mDecelVelocity *= mDragDecelerationFriction;
        float width = mViewPortHandler.getContentRect().width();
        if (width > 0) mWindowStart -= mDecelVelocity * ((now - mDecelLastTime) / 1000f) / width * mWindowWidth;
        mDecelLastTime = now;
        if (Math.abs(mDecelVelocity) >= 1f) postInvalidateOnAnimation();
        else mDecelVelocity = 0f;
    }
}
