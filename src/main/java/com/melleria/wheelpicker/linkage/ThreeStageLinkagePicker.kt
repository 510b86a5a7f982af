/*
 * Builds a compound view from an inflated layout holding three wheel pickers and keeps them
 * linked. The first wheel's selection chooses which sublist the second wheel shows, and the first
 * and second selections together choose the third wheel's list. Data is held as nested lists,
 * where mTwoStage[i] belongs to first-level item i and mThreeStage[i][j] belongs to item j under
 * it. Each child's callback refreshes the wheels below it and then reports all three positions
 * through mCallBack. Styling setters send one value to all three children.
 */
package com.melleria.wheelpicker.linkage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.melleria.wheelpicker.R
import com.melleria.wheelpicker.data.IWheelPickerData

class ThreeStageLinkagePicker @JvmOverloads constructor(
    mContext: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attributeSet, defStyleAttr) {

    /**
     * Called after any wheel changes, with the first, second and third positions; the third is -1
     * while the third wheel is turned off.
     */
    var mCallBack: ((Int, Int, Int) -> Unit)? = null
    private lateinit var mOneStagePicker: OneStagePicker
    private lateinit var mTwoStagePicker: TwoStagePicker
    private lateinit var mThreeStagePicker: ThreeStagePicker
    /**
     * The three lists must line up: mTwoStage needs an entry for every index of mOneStage, and
     * mThreeStage[i] needs an entry for every index of mTwoStage[i]; the callbacks index into them
     * directly.
     */
    private var mOneStage: List<IWheelPickerData> = mutableListOf()
    private var mTwoStage: List<List<IWheelPickerData>> = mutableListOf()
    private var mThreeStage: List<List<List<IWheelPickerData>>> = mutableListOf()

    /**是否显示三级*/
    private var isShowThreeStage = true


    /**
     * Order matters: inflate must run before initView so findViewById finds the children, and
     * initView must run before initAttrs because every setter uses the lateinit pickers and would
     * throw UninitializedPropertyAccessException if they were still unassigned.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_provinces, this)
        initView()
        initAttrs(context, attributeSet)
    }


    private fun initAttrs(mContext: Context, attributeSet: AttributeSet?) {
        // With no XML attributes the children keep whatever defaults they set themselves; none of
        // the setters below run.
        if (attributeSet == null) {
            return
        }
        val array = mContext.obtainStyledAttributes(attributeSet, R.styleable.WheelPicker)
        val itemTextSize = array.getDimensionPixelSize(
            R.styleable.WheelPicker_itemTextSize,
            resources.getDimensionPixelSize(R.dimen.WheelItemTextSize)
        )
        val itemTextColor = array.getColor(
            R.styleable.WheelPicker_itemTextColor, Color.BLACK
        )
        val textGradual = array.getBoolean(
            R.styleable.WheelPicker_textGradual, true
        )
        val wheelCyclic = array.getBoolean(
            R.styleable.WheelPicker_wheelCyclic, false
        )
        val halfVisibleItemCount = array.getInteger(
            R.styleable.WheelPicker_halfVisibleItemCount, 2
        )
        val selectedItemTextColor = array.getColor(
            R.styleable.WheelPicker_selectedTextColor, ContextCompat.getColor(
                context, R.color.datepicker_selectedTextColor
            )
        )
        val selectedItemTextSize = array.getDimensionPixelSize(
            R.styleable.WheelPicker_selectedTextSize,
            resources.getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize)
        )
        // The fallback uses getDimensionPixelOffset, which truncates, while a value given in XML
        // goes through getDimensionPixelSize, which rounds and keeps a nonzero size at least 1 px.
        val itemWidthSpace = array.getDimensionPixelSize(
            R.styleable.WheelPicker_itemWidthSpace,
            resources.getDimensionPixelOffset(R.dimen.WheelItemWidthSpace)
        )
        val itemHeightSpace = array.getDimensionPixelSize(
            R.styleable.WheelPicker_itemHeightSpace,
            resources.getDimensionPixelOffset(R.dimen.WheelItemHeightSpace)
        )
        val zoomInSelectedItem = array.getBoolean(
            R.styleable.WheelPicker_zoomInSelectedItem, true
        )
        val showCurtain = array.getBoolean(
            R.styleable.WheelPicker_wheelCurtain, true
        )
        val curtainColor = array.getColor(
            R.styleable.WheelPicker_wheelCurtainColor, Color.WHITE
        )
        val showCurtainBorder = array.getBoolean(
            R.styleable.WheelPicker_wheelCurtainBorder, true
        )
        val curtainBorderColor = array.getColor(
            R.styleable.WheelPicker_wheelCurtainBorderColor, ContextCompat.getColor(
                context, R.color.datepicker_divider
            )
        )
        // The TypedArray is released once every value has been read into locals, so the setters
        // below never touch it.
        array.recycle()
        // Each value read above is pushed to all three wheels, so one set of XML attributes styles
        // the whole picker.
        setTextSize(itemTextSize)
        setTextColor(itemTextColor)
        setTextGradual(textGradual)
        setCyclic(wheelCyclic)
        setHalfVisibleItemCount(halfVisibleItemCount)
        setSelectedItemTextColor(selectedItemTextColor)
        setSelectedItemTextSize(selectedItemTextSize)
        setItemWidthSpace(itemWidthSpace)
        setItemHeightSpace(itemHeightSpace)
        setZoomInSelectedItem(zoomInSelectedItem)
        setShowCurtain(showCurtain)
        setCurtainColor(curtainColor)
        setShowCurtainBorder(showCurtainBorder)
        setCurtainBorderColor(curtainBorderColor)
    }

    private fun initView() {
        mOneStagePicker = findViewById(R.id.layout_province)
        mTwoStagePicker = findViewById(R.id.layout_town)
        mThreeStagePicker = findViewById(R.id.layout_district)
        // `it` is the new first-level index; the second wheel gets that index's sublist before
        // anything reads its position.
        mOneStagePicker.mCallBack = {
            mTwoStagePicker.setTownData(mTwoStage[it])
            if (isShowThreeStage) {
                val size = mThreeStage[it].size
                // Read after setTownData, so the position belongs to the new second-level list.
                val position = mTwoStagePicker.getSelectPosition()
                // Skips the third-level refresh when the second position has no matching list. For
                // example, with mThreeStage[it].size of 3 and position 4, the third wheel keeps
                // its previous list.
                if (position in 0..<size) {
                    mThreeStagePicker.setDistrictData(mThreeStage[it][mTwoStagePicker.getSelectPosition()])
                }
            }
            mCallBack?.invoke(
                getOneStagePosition(),
                getTwoStagePosition(),
                if (isShowThreeStage) getThreeStagePosition() else -1
            )
        }
        // `it` is the new second-level index, paired with the current first selection; there is no
        // range check here, so mThreeStage[first][it] must exist.
        mTwoStagePicker.mCallBack = {
            if (isShowThreeStage) {
                mThreeStagePicker.setDistrictData(mThreeStage[mOneStagePicker.getSelectPosition()][it])
            }
            mCallBack?.invoke(
                getOneStagePosition(),
                getTwoStagePosition(),
                if (isShowThreeStage) getThreeStagePosition() else -1
            )
        }
        // The third wheel has nothing below it, so its change is only reported.
        mThreeStagePicker.mCallBack = {
            mCallBack?.invoke(
                getOneStagePosition(),
                getTwoStagePosition(),
                if (isShowThreeStage) getThreeStagePosition() else -1
            )
        }
    }

    /**
     * 设置省市区数据
     */
    fun setProvincesData(
        provinces: List<IWheelPickerData>,
        towns: List<List<IWheelPickerData>>,
        districts: List<List<List<IWheelPickerData>>>
    ) {
        mOneStage = provinces
        mTwoStage = towns
        mThreeStage = districts
        mOneStagePicker.setProvinceData(mOneStage)
        // Uses whatever index the first wheel reports right after its data is set. If it reports
        // 2, towns[2] and then districts[2][second] are loaded, so both must exist.
        mTwoStagePicker.setTownData(mTwoStage[mOneStagePicker.getSelectPosition()])
        if (isShowThreeStage) {
            mThreeStagePicker.setDistrictData(mThreeStage[mOneStagePicker.getSelectPosition()][mTwoStagePicker.getSelectPosition()])
        } else {
            // While the third wheel is off it is given an empty list rather than a district list.
            mThreeStagePicker.setDistrictData(mutableListOf())
        }
    }


    /** The three positions, also read as properties. */
    val oneStagePosition: Int
        @JvmName("oneStagePosition") get() = getOneStagePosition()

    val twoStagePosition: Int
        @JvmName("twoStagePosition") get() = getTwoStagePosition()

    val threeStagePosition: Int
        @JvmName("threeStagePosition") get() = getThreeStagePosition()

    fun getOneStagePosition(): Int {
        return mOneStagePicker.getSelectPosition()
    }

    fun getTwoStagePosition(): Int {
        return mTwoStagePicker.getSelectPosition()
    }

    fun getThreeStagePosition(): Int {
        // Returns -1 while the third wheel is off, whatever that wheel still holds, matching what
        // mCallBack reports.
        if (!isShowThreeStage) return -1
        return mThreeStagePicker.getSelectPosition()
    }

    /**
     * These overrides only pass through to LinearLayout, so the background covers the container
     * around all three wheels.
     */
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    /**
     * 设置文字颜色
     */
    fun setTextColor(textColor: Int) {
        // Like the setters that follow, this sends the same value to every child and keeps no copy
        // here; a wheel's own setter can later make it differ.
        mThreeStagePicker.setTextColor(textColor)
        mTwoStagePicker.setTextColor(textColor)
        mOneStagePicker.setTextColor(textColor)
    }

    /**
     * 设置文字大小
     */
    fun setTextSize(textSize: Int) {
        mThreeStagePicker.setTextSize(textSize)
        mTwoStagePicker.setTextSize(textSize)
        mOneStagePicker.setTextSize(textSize)
    }

    /**
     * 设置选中文字颜色
     */
    fun setSelectedItemTextColor(selectedItemTextColor: Int) {
        mThreeStagePicker.setSelectedItemTextColor(selectedItemTextColor)
        mTwoStagePicker.setSelectedItemTextColor(selectedItemTextColor)
        mOneStagePicker.setSelectedItemTextColor(selectedItemTextColor)
    }

    /**
     * 设置选中文字大小
     */
    fun setSelectedItemTextSize(selectedItemTextSize: Int) {
        mThreeStagePicker.setSelectedItemTextSize(selectedItemTextSize)
        mTwoStagePicker.setSelectedItemTextSize(selectedItemTextSize)
        mOneStagePicker.setSelectedItemTextSize(selectedItemTextSize)
    }

    /**
     * 设置item项个数的一半的可视区域个数
     */
    fun setHalfVisibleItemCount(halfVisibleItemCount: Int) {
        // The same count goes to all three wheels, so their visible rows stay aligned.
        mThreeStagePicker.setHalfVisibleItemCount(halfVisibleItemCount)
        mTwoStagePicker.setHalfVisibleItemCount(halfVisibleItemCount)
        mOneStagePicker.setHalfVisibleItemCount(halfVisibleItemCount)
    }

    /**
     * item之间宽度边距
     */
    fun setItemWidthSpace(itemWidthSpace: Int) {
        mThreeStagePicker.setItemWidthSpace(itemWidthSpace)
        mTwoStagePicker.setItemWidthSpace(itemWidthSpace)
        mOneStagePicker.setItemWidthSpace(itemWidthSpace)
    }

    /**
     * item之间高度间距
     */
    fun setItemHeightSpace(itemHeightSpace: Int) {
        mThreeStagePicker.setItemHeightSpace(itemHeightSpace)
        mTwoStagePicker.setItemHeightSpace(itemHeightSpace)
        mOneStagePicker.setItemHeightSpace(itemHeightSpace)
    }

    /**
     * 是否放大对应item(已选中的item放大)
     */
    fun setZoomInSelectedItem(zoomInSelectedItem: Boolean) {
        mThreeStagePicker.setZoomInSelectedItem(zoomInSelectedItem)
        mTwoStagePicker.setZoomInSelectedItem(zoomInSelectedItem)
        mOneStagePicker.setZoomInSelectedItem(zoomInSelectedItem)
    }

    /**
     * 是否循环滚动
     */
    fun setCyclic(cyclic: Boolean) {
        // Applies to every level at once; there is no way to make only one wheel cyclic through
        // this view.
        mThreeStagePicker.setCyclic(cyclic)
        mTwoStagePicker.setCyclic(cyclic)
        mOneStagePicker.setCyclic(cyclic)
    }

    /**
     * 文字是否渐变
     */
    fun setTextGradual(textGradual: Boolean) {
        mThreeStagePicker.setTextGradual(textGradual)
        mTwoStagePicker.setTextGradual(textGradual)
        mOneStagePicker.setTextGradual(textGradual)
    }

    /**
     * 是否显示布帘
     */
    fun setShowCurtain(showCurtain: Boolean) {
        mThreeStagePicker.setShowCurtain(showCurtain)
        mTwoStagePicker.setShowCurtain(showCurtain)
        mOneStagePicker.setShowCurtain(showCurtain)
    }

    /**
     * 布帘颜色
     */
    fun setCurtainColor(curtainColor: Int) {
        mThreeStagePicker.setCurtainColor(curtainColor)
        mTwoStagePicker.setCurtainColor(curtainColor)
        mOneStagePicker.setCurtainColor(curtainColor)
    }

    /**
     * 是否显示布帘边框
     */
    fun setShowCurtainBorder(showCurtainBorder: Boolean) {
        mThreeStagePicker.setShowCurtainBorder(showCurtainBorder)
        mTwoStagePicker.setShowCurtainBorder(showCurtainBorder)
        mOneStagePicker.setShowCurtainBorder(showCurtainBorder)
    }

    /**
     * 布帘边框颜色
     */
    fun setCurtainBorderColor(curtainBorderColor: Int) {
        mThreeStagePicker.setCurtainBorderColor(curtainBorderColor)
        mTwoStagePicker.setCurtainBorderColor(curtainBorderColor)
        mOneStagePicker.setCurtainBorderColor(curtainBorderColor)
    }

    /**
     * 设置提示文字
     */
    fun setIndicatorText(yearText: String?, monthText: String?, dayText: String?) {
        // The parameters are mapped by position: the first goes to the first-level wheel, the
        // second to the second-level wheel and the third to the third-level wheel.
        mOneStagePicker.setIndicatorText(yearText)
        mTwoStagePicker.setIndicatorText(monthText)
        mThreeStagePicker.setIndicatorText(dayText)
    }

    /**
     * 设置提示文字颜色
     */
    fun setIndicatorTextColor(textColor: Int) {
        mOneStagePicker.setIndicatorTextColor(textColor)
        mTwoStagePicker.setIndicatorTextColor(textColor)
        mThreeStagePicker.setIndicatorTextColor(textColor)
    }

    /**
     * 设置提示文字大小
     */
    fun setIndicatorTextSize(textSize: Int) {
        mOneStagePicker.setIndicatorTextSize(textSize)
        mTwoStagePicker.setIndicatorTextSize(textSize)
        mThreeStagePicker.setIndicatorTextSize(textSize)
    }

    /**
     *  是否开启第三级选择器
     */
    fun setShowThreeStageView(isShow: Boolean) {
        // Only the flag and visibility change here; no list is reloaded. If the third wheel was
        // off during setProvincesData, it keeps its empty list until a first- or second-level
        // change refreshes it. GONE also frees its space in the row.
        isShowThreeStage = isShow
        mThreeStagePicker.visibility = if (isShow) View.VISIBLE else View.GONE
    }




}
