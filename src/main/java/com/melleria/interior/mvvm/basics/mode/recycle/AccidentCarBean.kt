/*
 * A list row model for an accident-car record that turns raw string codes from the server into
 * what a row shows. initData filters btnList into showList using status, carType and carId, and
 * renames one button by car type. showList is null by default until initData runs. The day,
 * background, text and type getters read status and the timestamps on every call, so they follow
 * the current field values and the current clock.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import android.graphics.drawable.Drawable

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Every field is a nullable string with a null default, so each getter below has to cope with a
 * missing status or time.
 */
data class AccidentCarBean(
    val carNo: String? = null,
    val updateTime: String? = null,
    val baoquanTime: String? = null,
    val paiMaiTime: String? = null,
    val guoHuTime: String? = null,
    val brandNo: String? = null,    //车辆品牌
    val comName: String? = null,
    val preId: String? = null,
    var userName: String? = null,
    val carId: String? = null,    //车辆Id
    var status: String? = null,   //车辆状态
    val carType: String? = null,   //车辆类型
    val preCode: String? = null,
    val sourceFlag: String? = null,
    val rellId: String? = null,
    var problemFlag: String? = null,//是否是问题车辆
    val auctionCount: String? = null,   //流拍次数
    val sscom: String? = null,      //2 海泽车 3 海星车辆

    val btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),
    var showList: ArrayList<UserRightsButtonList>? = null


) : DisplayableItem {

    //按钮权限判断
    public fun initData() {
        // The list is reused and cleared, so calling initData again rebuilds the buttons without
        // adding duplicates.
        if (showList == null) {
            showList = arrayListOf()
        }
        showList!!.clear()
        // Buttons 100001023 and 100001024 are hidden when status is 1, 3, 4, 5 or 12.
        val isCarFailure: Boolean = (status == "1" || status == "3" || status == "4" || status == "5" || status == "12")
        // This is true for every status other than 1, 2 and 3, including a null status.
        val isFinish = !(status == "1" || status == "2" || status == "3")
        val isCompensation = (carType == "5" || carType == "7")
        // When btnList is null the loop is skipped and showList stays empty.
        btnList?.let {
            for (item in it) {
                when (item.buttonNo) {
                    "100001023",
                    "100001024" -> {
                        if (!isCarFailure) showList!!.add(item)
                    }
                    "100001028",
                    "100001029" -> {
                        if (!carId.isNullOrEmpty()) showList!!.add(item)
                    }
                    "100001048" -> {
                        if (isFinish) showList!!.add(item)
                    }
                    "100001050" -> {
                        if (status == "5") showList!!.add(item)
                    }
                    "100001051" -> {
                        if (status == "50") showList!!.add(item)
                    }
                    "100001052" -> {
                        if (status == "9") showList!!.add(item)
                    }
                    //按车辆类型改写按钮名称
                    "100001026" -> {
                        // Only car types 5 and 7 keep this button; any other type drops it. The
                        // new name is written onto the item itself, so the same object in btnList
                        // carries the new name too.
                        if (isCompensation) {
                            if (carType == "5") {
                                item.buttonName = "期车终止"
                            } else if (carType == "7") {
                                item.buttonName = "不可修复车终止"
                            }
                            showList!!.add(item)
                        }
                    }

                    else -> showList!!.add(item)
                }
            }
        }
    }

    //天数
    fun getDayCount(): Int {
        return ZXTimeUtil.getDayDelta(updateTime, ZXTimeUtil.getCurrentTime())
    }

    //天数对应背景色
    fun getBgDays(day: Int): Drawable {
        // Status takes precedence over the day count. For example, status "3" with a day of 2
        // still gets the fifth background.
        when (status) {
            "3", "5", "8", "12" -> return DrawableUtil.carListStatusBg5()
            "11" -> return DrawableUtil.carListStatusBg6()
        }
        // The bounds are inclusive. A day of 5 gets the first background, 7 the second, 60 the
        // third, 90 the fourth and 91 the fifth. A negative day falls into the first.
        if (day <= 5) {
            return DrawableUtil.carListStatusBg1()
        } else if (day <= 10) {
            return DrawableUtil.carListStatusBg2()
        } else if (day <= 60) {
            return DrawableUtil.carListStatusBg3()
        } else if (day <= 90) {
            return DrawableUtil.carListStatusBg4()
        } else {
            return DrawableUtil.carListStatusBg5()
        }
    }

    //天数文字表述
    fun getDayText(day: Int): String {
        // Status 3 gets the failure background above, but it still shows a day count here.
        when (status) {
            "5", "8", "12" -> return "失败"
            "11" -> return "完成"
        }
        return "${day}天"
    }

    //是否是问题车辆
    val isProblemCar: Boolean get() {
        return problemFlag == "1"
    }

    //状态文案，状态为5时附带流拍次数
    val statusText: String get() {
        var auctionCountNum = ""
        if (status == "5") {
            auctionCount?.let {
                auctionCountNum = it
            }
            // With auctionCount "2" the suffix is "*2". When auctionCount is null the suffix is
            // just "*".
            auctionCountNum = "*$auctionCountNum"
        }
        return LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, status) + auctionCountNum
    }

    //保全天数
    val preserveDays: String get() {
        // Statuses 1 and 2 count from updateTime to now. Statuses 4 to 12 count from updateTime to
        // baoquanTime. Status 3, null or any other status gives "-". A negative count is shown as
        // "0天".
        when (status) {
            "1", "2" -> {
                if (!updateTime.isNullOrEmpty()) {
                    val day = ZXTimeUtil.getDayDelta(updateTime, ZXTimeUtil.getCurrentTime())
                    if (day < 0) {
                        return "0天"
                    } else {
                        return "${day}天"
                    }
                }
            }
            "4", "5", "6", "7", "8", "9", "10", "11", "12" -> {
                if (!updateTime.isNullOrEmpty() && !baoquanTime.isNullOrEmpty()) {
                    val day = ZXTimeUtil.getDayDelta(updateTime, baoquanTime)
                    if (day < 0) {
                        return "0天"
                    } else {
                        return "${day}天"
                    }
                }
            }
            else -> return "-"
        }
        // This is reached when a listed status lacks the timestamps it needs.
        return "-"
    }

    //变现天数
    val transformDays: String get() {
        // These statuses count from paiMaiTime to now, and status 11 counts from paiMaiTime to
        // guoHuTime. A negative count is clamped to "0天", and any other status gives "-".
        when (status) {
            "1", "2", "3", "6", "7", "8", "9", "10" -> {
                if (!paiMaiTime.isNullOrEmpty()) {
                    val day = ZXTimeUtil.getDayDelta(paiMaiTime, ZXTimeUtil.getCurrentTime())
                    if (day < 0) {
                        return "0天"
                    } else {
                        return "${day}天"
                    }
                }
            }
            "11" -> {
                if (!paiMaiTime.isNullOrEmpty() && !guoHuTime.isNullOrEmpty()) {
                    val day = ZXTimeUtil.getDayDelta(paiMaiTime, guoHuTime)
                    if (day < 0) {
                        return "0天"
                    } else {
                        return "${day}天"
                    }
                }
            }
            else -> return "-"
        }
        return "-"
    }

    //车辆类型文案
    fun getCarTypeText(): String {
        // An sscom of 2 or 3 overrides the carType label. The background and text color below use
        // the same check.
        if (sscom == "2") {
            return "海泽"
        } else if (sscom == "3") {
            return "海星"
        }
        return ReceiptsCarTypeManager.getCarTypeText(carType)
    }

    //车辆类型背景色
    fun getCarTypeBackground(): Drawable? {
        return if (sscom != "2" && sscom != "3") {
            ReceiptsCarTypeManager.getCarTypeBackground(carType)
        } else {
            DrawableUtil.receiptsCarType(R.color.color_2E42A8C1)
        }
    }

    //车辆类型字体色
    fun getCarTypeTextColor(): Int {
        return if (sscom != "2" && sscom != "3") {
            ReceiptsCarTypeManager.getCarTypeTextColor(carType)
        } else {
            R.color.color_298CA7
        }
    }

    /**
     * The same as the three car type getters above, for callers that read them as properties.
     */
    val carTypeText: String
        /**
         * JvmName is needed because the default JVM getter names would clash with the
         * getCarTypeText, getCarTypeBackground and getCarTypeTextColor functions.
         */
        @JvmName("carTypeText") get() = getCarTypeText()
    val carTypeBackground: Drawable?
        @JvmName("carTypeBackground") get() = getCarTypeBackground()
    val carTypeTextColor: Int
        @JvmName("carTypeTextColor") get() = getCarTypeTextColor()
}
