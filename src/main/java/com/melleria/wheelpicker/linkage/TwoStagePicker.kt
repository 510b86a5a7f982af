/*
 * Wheel picker column showing IWheelPickerData items with a remembered selected index. setTownData
 * copies new items in and restores the index, and setSelectPosition moves the wheel and records
 * the index. The wheel-change listener records user scrolls and reports them to mCallBack.
 */
package com.melleria.wheelpicker.linkage

import android.content.Context
import android.util.AttributeSet
import com.melleria.wheelpicker.WheelPicker
import com.melleria.wheelpicker.data.IWheelPickerData
import com.melleria.wheelpicker.data.WheelPickerDataFormat

class TwoStagePicker : WheelPicker<IWheelPickerData> {

    // 选择的位置
    private var mSelectItem : Int = 0

    // 数据
    private val mData : ArrayList<IWheelPickerData> = ArrayList()

    // 事件回调
    var mCallBack: ((Int) -> Unit)? = null

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attributeSet: AttributeSet?) : this(mContext, attributeSet, 0)

    constructor(mContext: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(mContext, attributeSet, defStyleAttr){
        setItemMaximumWidthText("新价格维吾尔族自治区")
        dataFormat = WheelPickerDataFormat()
        // mSelectItem is 0 at this point, so construction selects the first position.
        setSelectPosition(mSelectItem, true)
        onWheelChangeListener = { _, position ->
            mSelectItem = position
            mCallBack?.invoke(position)
        }
    }

    /**
     * 供外界调用,设置数据
     *
     * @param items 数据
     */
    fun setTownData(items : List<IWheelPickerData>){
        mData.clear()
        mData.addAll(items)
        dataList = mData
        // Keeps the earlier index: if the user was on 3, the new items open at 3 too.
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
