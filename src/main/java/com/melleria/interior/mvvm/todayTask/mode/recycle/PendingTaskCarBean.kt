/*
 * Turns one pending-task record into the row model that a task list displays. getDelegateBean
 * branches on kind, which arrives as paired string codes such as "1"/"2". Each branch chooses
 * which id the row carries, fills up to three text lines and builds the row's buttons, each tagged
 * with a code. getDays turns tzTime into a day count, and getDaysText formats it for display. The
 * record itself is never changed, because all derived values live in locals of getDelegateBean.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ApplyTransferReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
carId:车辆id
carType:车辆类型
preId:保存各个阶段的id，预定id或投标id
carNo: 车牌号
brandNo:车架号
deptName：部门
bqUserId:保全人员id
bqUserName：保全人员
comId:保险公司id
comName:保险公司
estimatedTime:预计交车时间
tzTime:时间
trailerTele:拖车电话
carTele:车主电话
sendCarId：派车id
pickUp：邮寄方式
bidUserName：中标人
createUserName：提交人
kind:任务类型，决定显示内容和按钮
isNoPayMoney：交款类型0未交款，1已交款
memberName:中标人
totalMoney:金额
 */
data class PendingTaskCarBean(
    val id: String? = "",
    val carId: String? = "",
    val carType: String? = null,
    val ycarId: String? = "",
    val isNoPayMoney: String? = null,
    val preId: String? = "",
    val carNo: String? = "",
    val brandNo: String? = "",
    val deptName: String? = "",
    val bqUserId: String? = "",
    val bqUserName: String? = "",
    val comId: String? = "",
    val comName: String? = "",
    val estimatedTime: String? = "",
    val tzTime: String? = "",
    val isPC: String? = null,//是否质押车
    val trailerTele: String? = "",//拖车电话
    val carTele: String? = "",//车主电话
    val sendCarId: String? = "",//派车id
    val pickUp: String? = null,//通过LocalDataAbnormalUtil.dataAbnormal转换显示
    val bidUserName: String? = "",//中标人
    val createUserName: String? = "",//提交人
    var kind: String? = null,
    val billId: String? = "",//审核Id
    val billNo: String? = "",
    val memberName: String? = "",
    val memberId: String? = "",
    val totalMoney: String? = "",
    val carCode: String? = null,

    ) : DisplayableItem {

    /**
     * 转换
     */
    fun getDelegateBean(): PendingTaskCarDelegateBean {
        // Local copy that shadows the property. It keeps the record id unless the branch below
        // reassigns it: kinds 3/4 use sendCarId, 11/12 and 15/16 use carId, 19/20 use billId, and
        // 21/22 use ycarId.
        var id = id//核心id
        // Local copy so that kinds 21/22 can reuse this slot for the payment tag without altering
        // the record's own isPC.
        var isPC = isPC//是否质押
        // Null parts become empty strings. For example, carNo "A123" with a null brandNo gives
        // "A123    " with trailing spaces.
        val strTitle = (carNo ?: "") + "    " + (brandNo ?: "")//第一行显示的内容
        // Returns -1 when tzTime is null or empty. getDaysText then shows "未知", and kind 17 keeps
        // the green color because -1 is below 90.
        val atDays = getDays()//距tzTime的天数
        // Stays true for every kind except 21/22, which clear it below.
        var isOverdue:Boolean = true
        val listButton = ArrayList<UserRightsButtonList>()//按钮数据
        var strOne = ""//第二行显示内容
        var strTwo = ""//第三行显示内容
        var strThree = ""//第四行显示内容
        var overdueTextColor = R.color.color_5CCF00//天数文字颜色
        var isOverdueVisibility = true //true 显示

        // A kind that matches no branch, including null, keeps the defaults: the record id, empty
        // text lines, the green color, visible days and an empty button list.
        when (kind) {
            "1", "2" -> {
                strOne =
                    "派车时间:${tzTime ?: ""}"
                strTwo =
                    "保险公司:${comName ?: ""}"
                // The first button's label depends on whether the record is a pledged car ("1").
                // Its code stays 900026003001 in both cases.
                listButton.add(
                    UserRightsButtonList(
                        "",
                        if (isPC == "1") "去保全反馈" else "去派车",
                        "900026003001"
                    )
                )
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "未保全原因反馈",
                        "900026003016"
                    )
                )
            }
            "3", "4" -> {
                // Rows of this kind are keyed by the dispatch id rather than the record id.
                id = sendCarId//派车id
                strOne =
                    "车主电话:${carTele ?: ""}" + "    拖车电话:" + "${trailerTele ?: ""}"
                strTwo =
                    "派车时间:${tzTime ?: ""}" + "    委托方:${comName ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003003"
                    )
                )
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "修改",
                        "900026003004"
                    )
                )
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "拖车反馈",
                        "900026003002"
                    )
                )
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "车辆详情",
                        "900026003005"
                    )
                )
            }
            "5", "6" -> {
                strOne =
                    "保险公司:${comName ?: ""}"
                strTwo =
                    "保全反馈成功:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003006"
                    )
                )
            }
            "7", "8" -> {
                strOne =
                    "保险公司:${comName ?: ""}"
                strTwo =
                    "首次上拍时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003007"
                    )
                )
            }
            "9", "10" -> {
                strOne =
                    "保险公司:${comName ?: ""}"
                strTwo =
                    "保全时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003008"
                    )
                )
            }
            "11", "12" -> {
                // Rows of this kind carry carId as their core id.
                id = carId
                strOne =
                    "保险公司:${comName ?: ""}"
                strTwo =
                    "成交时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003009"
                    )
                )

            }
            "13", "14" -> {
                strOne =
                    "保险公司:${comName ?: ""}"
                strTwo =
                    "保全时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "手续跟踪反馈",
                        "900026003010"
                    )
                )
            }
            "15", "16" -> {
                id = carId
                // pickUp is not shown raw. It goes through LocalDataAbnormalUtil.dataAbnormal with
                // ApplyTransferReceipts.TYPE_TEXT, and the returned text is what appears after the
                // label.
                strOne =
                    "保险公司:${comName ?: ""}" + "    邮寄方式:${
                        LocalDataAbnormalUtil.dataAbnormal(
                            ApplyTransferReceipts.TYPE_TEXT, pickUp
                        )
                    }"
                strTwo =
                    "申请时间:${tzTime ?: ""}"
                // This is the only branch that fills the fourth text line.
                strThree = "档案编号:${carCode ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003011"
                    )
                )

            }
            "17" -> {
                // Only kind 17 recolors the day count. 150 days gives red, 100 gives yellow, and
                // 30 or -1 gives green.
                overdueTextColor =
                    if (atDays >= 120) R.color.color_FF2727
                    else if (atDays in 90..119)R.color.color_FFBE00
                    else R.color.color_5CCF00
                strOne =
                    "中标人:${bidUserName ?: ""}" + "    保险公司:${comName ?: ""}"
                strTwo =
                    "成交时间:${tzTime ?: ""}"
                //显示
                isOverdueVisibility = true
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "过户跟踪反馈",
                        "900026003012"
                    )
                )

            }
            "18" -> {
                // Same text and button as kind 17, but the day color stays at the green default.
                strOne =
                    "中标人:${bidUserName ?: ""}" + "    保险公司:${comName ?: ""}"
                strTwo =
                    "成交时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "过户跟踪反馈",
                        "900026003012"
                    )
                )

            }
            "19", "20" -> {
                // Rows of this kind are keyed by the review bill id.
                id = billId //审核id
                strOne =
                    "提交人:${createUserName ?: ""}"
                strTwo =  "更新时间:${tzTime ?: ""}"
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "查看",
                        "900026003013"
                    )
                )
                listButton.add(
                    UserRightsButtonList(
                        "",
                        "审核详情",
                        "900026003014"
                    )
                )
            }
            "21", "22" -> {
                id = ycarId
                // Normalizes the payment flag so that only "0" or "1" can come out. A null, empty
                // or any other value such as "2" is treated as "0", meaning not yet paid.
                val tagValue =
                    if (isNoPayMoney.isNullOrEmpty() || (isNoPayMoney != "0" && isNoPayMoney != "1")
                    ) {
                        "0"
                    } else {
                        isNoPayMoney ?: ""
                    }//0未交款/1交款
                // From here on, isPC carries the payment tag instead of the pledge flag, and that
                // tag is what is passed into the row.
                isPC = tagValue//0未交款可交款/1已交款可交款撤回

                strOne =
                    "中标人:${memberName ?: ""}" + "    中标价格:${totalMoney ?: ""}"
                strTwo =
                    "保险公司:${comName ?: ""}"

                // The tag picks between "可交款" and "可交款撤回". Both buttons share code 900026003015,
                // so only the label tells them apart.
                if (tagValue == "0") {
                    listButton.add(
                        UserRightsButtonList(
                            "",
                            "可交款",
                            "900026003015"
                        )
                    )

                } else {
                    listButton.add(
                        UserRightsButtonList(
                            "",
                            "可交款撤回",
                            "900026003015"
                        )
                    )

                }
                // Payment rows turn off both overdue flags, unlike every other kind.
                isOverdue = false
                isOverdueVisibility = false
            }
        }

        // The arguments are positional, so their order must match the parameter order of the
        // PendingTaskCarDelegateBean constructor. If two adjacent String arguments are swapped,
        // the code still compiles but the row shows the wrong data.
        return PendingTaskCarDelegateBean(
            id,//核心id
            preId,
            carNo,//车牌号
            strTitle,//第一行显示的内容
            getDaysText(atDays),//天数文字
            strOne,//第二行显示内容
            strTwo,//第三行显示内容
            strThree,//第四行显示内容
            kind,
            isPC,
            billNo,
            carType,//车辆类型
            isOverdue,
            overdueTextColor,//天数文字颜色
            isOverdueVisibility,//true 显示
            listButton,//按钮数据
            )
    }
    /**
     * Any negative count, including the -1 that getDays returns for a missing tzTime, is shown as
     * "未知". Zero and above are shown with the 天 suffix, so 5 becomes "5天".
     */
    private fun getDaysText(atDays:Int):String{
        return if (atDays < 0){
            "未知"
        }else{
            "${atDays}天"
        }
    }

    /**
     * 获取tzTime到今天的天数，tzTime为空时返回-1
     */
    private fun getDays():Int{
        // This check runs before any parsing, so an empty or null tzTime never reaches
        // ZXTimeUtil.string2Date.
        if (tzTime.isNullOrEmpty()) return -1
        // The time of day is dropped by reformatting to yyyy-MM-dd and appending " 00:00:00". Both
        // "2020-03-01 18:30:00" and "2020-03-01 08:00:00" become "2020-03-01 00:00:00".
        val dateTime = ZXTimeUtil.date2String(ZXTimeUtil.string2Date(tzTime), "yyyy-MM-dd")+ " 00:00:00"
        // The current time is cut to midnight in the same way, so both operands of the delta are
        // whole days.
        val currentData  =  ZXTimeUtil.date2String(ZXTimeUtil.string2Date(ZXTimeUtil.getCurrentTime()), "yyyy-MM-dd") + " 00:00:00"
        // Passes tzTime's midnight first and today's midnight second. The result is used
        // unchanged, and any negative value would be displayed as "未知".
        return ZXTimeUtil.getDayDelta(dateTime,currentData)
    }

}
