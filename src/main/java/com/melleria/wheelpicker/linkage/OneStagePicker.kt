/*
 * Single-column wheel picker over IWheelPickerData items that remembers the selected index.
 * Callers load items with setProvinceData and may move the wheel with setSelectPosition. User
 * scrolls go through the wheel-change listener, which updates the same index and forwards it to
 * mCallBack.
 */
package com.melleria.wheelpicker.linkage

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.melleria.wheelpicker.WheelPicker
import com.melleria.wheelpicker.data.IWheelPickerData
import com.melleria.wheelpicker.data.WheelPickerDataFormat

class OneStagePicker : WheelPicker<IWheelPickerData> {

    // 选择的位置
    private var mSelectItem : Int = 0

    // 数据
    private var mData : List<IWheelPickerData> = mutableListOf()

    // 事件回调
    var mCallBack: ((Int) -> Unit)? = null

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attributeSet: AttributeSet?) : this(mContext, attributeSet, 0)

    constructor(mContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(mContext, attributeSet, defStyleAttr){
        setItemMaximumWidthText("新价格维吾尔族自治区")
        dataFormat = WheelPickerDataFormat()
        setSelectPosition(mSelectItem, true)
        // Assigned after the initial selection call, so that call cannot reach this lambda.
        onWheelChangeListener = { _, position ->
            Log.e("ProvincePicker", position.toString())
            mSelectItem = position
            mCallBack?.invoke(position)
        }
    }

    /**
     * 供外界调用,设置数据
     *
     * @param items 数据
     */
    fun setProvinceData(items : List<IWheelPickerData>){
        mData = items
        // Holds the caller's list itself, not a copy.
        dataList = mData
        // Re-applies the stored index to the new items instead of resetting to 0.
        setSelectPosition(mSelectItem, true)
    }

    /**
     * 供外界调用,设置选择的位置
     *
     * @param item 位置
     */
    fun setSelectPosition(item : Int, smoothScroll: Boolean){
        setCurrentPosition(item, smoothScroll)
        mSelectItem = item
    }


    fun getSelectPosition() : Int{
        return mSelectItem
    }

}
