/*
 * Draws a page counter such as "3/10", centred in a fixed-size indicator, from the current
 * position and page count kept by BaseIndicatorView.
 */
package com.melleria.interior.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.zhpan.indicator.base.BaseIndicatorView
import com.zx.zxutils.util.ZXSystemUtil

class FigureIndicatorView : BaseIndicatorView {

    private var mPaint: Paint = Paint()
    private var mBgColor: Int = Color.parseColor("#4cffffff")
    private var mTxtColor: Int = Color.parseColor("#333333")
    private var mTxtSize: Int = ZXSystemUtil.dp2px(12f)
    private var mWidth: Int = ZXSystemUtil.dp2px(50f)
    private var mHeight: Int = ZXSystemUtil.dp2px(20f)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are overridden, so the view is always 50 by 20 dp.
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = mTxtColor
        mPaint.textSize = mTxtSize.toFloat()
        mPaint.strokeWidth = 2f
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isAntiAlias  = true
        val sizeText: String = if(pageSize <= 0){ //如果获取不到轮播数， 默认显示 0/0
            "0/0"
        }else{
            "${currentPosition + 1}/$pageSize"
        }
        val textSizeLength: Float = mPaint.measureText(sizeText)// 获取总长度
        val fm = mPaint.fontMetricsInt
        if (fm != null) {
            // 垂直居中的基线
            val baseLine: Int = (measuredHeight - fm.bottom + fm.top) / 2 - fm.top
            // 内容
            canvas.drawText(
                sizeText,
                (width - textSizeLength) / 2,
                baseLine.toFloat(),
                mPaint
            )
        }
    }
}
