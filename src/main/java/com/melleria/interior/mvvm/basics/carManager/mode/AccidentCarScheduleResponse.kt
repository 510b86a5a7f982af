/*
 * Holds the sections of one accident car's schedule as nullable read-only fields (inquiry, car
 * info, cost and deposit records, auction result, receipts, pickup, transfer, feedback, complaints
 * and a button list). From these it derives the action buttons to show and a status pair or
 * display string for each schedule step. getPermissionList keeps only the buttons that the user's
 * rights allow and that isShowBtn accepts, then packs them two per row, with getPermissionBtnBean
 * filling each button from carInfo. The status and time methods each read their own sections and
 * do not change any state, so they can be called in any order.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.zx.zxutils.util.ZXTimeUtil

class AccidentCarScheduleResponse(
    val xunjia: AccidentCarScheduleInquiryInfo? = null,
    val carInfo: AccidentCarScheduleCarInfo? = null,
    val bqfys: List<AccidentCarSchedulePreservationCostInfo>? = null,
    val carMoneys: List<AccidentCarScheduleCarMoneyInfo>? = null,
    val yjs: List<AccidentCarSchedulePremiumInfo>? = null,
    val auctionCarResult: AccidentCarScheduleAuctionSituationInfo? = null,
    val receipts: List<AccidentCarScheduleCarCostCollectionInfo>? = null,
    val successCar: AccidentCarSchedulePickInfo? = null,
    val gh_feedback_record: AccidentCarScheduleTransformInfo? = null,
    val applyTransfer: AccidentCarScheduleTransformApplyInfo? = null,
    val carYjs: List<AccidentCarScheduleCarOwnerCashPledgeInfo>? = null,
    val mYjs: List<AccidentCarScheduleMemberCashPledgeInfo>? = null,
    val cjFeedback: AccidentCarScheduleBidFeedbackInfo? = null,
    val ghFeedback: AccidentCarScheduleTransformFeedbackInfo? = null,
    val complaints: List<AccidentCarScheduleComplaintInfo>? = null,
    val btnList: List<UserRightsButtonList>? = null
) {
    /**
     * Returns rows of at most two buttons each, all tagged with finishEnum. A button is kept only
     * if its buttonNo is in userRights and isShowBtn accepts it, and the kept buttons stay in
     * btnList order; a null btnList gives an empty list.
     */
    fun getPermissionList(userRights: Array<String>, finishEnum: AccidentCarScheduleStatusEnum): MutableList<AccidentCarSchedulePermissionRowBean> {
        val list = mutableListOf<AccidentCarSchedulePermissionRowBean>()
        val filterList = mutableListOf<UserRightsButtonList>()
        btnList?.forEach {
            if (userRights.contains(it.buttonNo) && isShowBtn(it.buttonNo)) {
                filterList.add(it)
            }
        }
        // Example: 5 kept buttons give rowCount 2 and bottomCount 1, so three rows come back, the
        // first with paddingTop 15 and the others with 12.
        val rowCount = filterList.size / 2
        val bottomCount = filterList.size % 2
        repeat(rowCount) {
            val rowData = AccidentCarSchedulePermissionRowBean()
            rowData.finish = finishEnum
            rowData.paddingTop = if (it == 0) 15f else 12f
            // Within a pair, the even-indexed button goes to rightBtn and the odd-indexed one to
            // leftBtn.
            rowData.rightBtn = getPermissionBtnBean(filterList[it * 2].buttonName, filterList[it * 2].buttonNo)
            rowData.leftBtn = getPermissionBtnBean(filterList[it * 2 + 1].buttonName, filterList[it * 2 + 1].buttonNo)
            list.add(rowData)
        }
        if (bottomCount > 0) {
            val rowData = AccidentCarSchedulePermissionRowBean()
            rowData.finish = finishEnum
            rowData.paddingTop = when {
                // With no full rows, this lone row is the first row, so it gets the first row's
                // padding of 15.
                rowCount == 0 -> 15f
                else -> 12f
            }
            // The unpaired last button fills only rightBtn, and leftBtn keeps whatever the row
            // bean starts with.
            rowData.rightBtn = getPermissionBtnBean(filterList[filterList.size - 1].buttonName, filterList[filterList.size - 1].buttonNo)
            list.add(rowData)
        }
        return list
    }

    /**
     * Decides visibility from this response's own sections. Button numbers that are not matched
     * below fall through and are shown.
     */
    private fun isShowBtn(btnNo: String?): Boolean {
        when (btnNo) {
            "9990000001008", "9990000001009" -> {
                // A null carInfo or any ztStatus other than 1, 3, 4 or 5 hides these two buttons.
                return carInfo?.ztStatus == "1" || carInfo?.ztStatus == "3" || carInfo?.ztStatus == "4" || carInfo?.ztStatus == "5"
            }
            "9990000001010", "9990000001013", "9990000001014", "9990000001022" -> {
                return auctionCarResult?.bidName.isNullOrEmpty().not() // 存在成功竞价
            }
            "9990000001015" -> {
                return auctionCarResult?.bidName.isNullOrEmpty() // 没有成功竞价
            }
            "9990000001016" -> {
                return if (auctionCarResult?.bidName.isNullOrEmpty()) {
                    // 没有成功竞价
                    false
                } else {
                    // With a bid winner, the button shows when successCar is missing, when
                    // wtStatus is empty, or when wtStatus is "2".
                    successCar?.wtStatus == "2" || successCar?.wtStatus.isNullOrEmpty()
                }
            }
            "9990000001017" -> {
                return if (auctionCarResult?.bidName.isNullOrEmpty()) {
                    false
                } else {
                    // This is the complement of the case above for a missing or empty wtStatus: it
                    // needs a winner and a non-empty wtStatus.
                    successCar?.wtStatus.isNullOrEmpty().not()
                }
            }
            "9990000001018" -> {
                return carInfo?.ztStatus == "3"
            }

            "9990000001019" -> {
                return applyTransfer?.createTime.isNullOrEmpty().not()
            }

            "9990000001020" -> {
                return carInfo?.ztStatus == "3"
            }

            "9990000001021" -> {
                // Compares the result of carInfo.isGH() with "1", and a null carInfo hides the
                // button.
                return carInfo?.isGH() == "1"
            }
            "9990000001023" -> {
                var money = 0.0
                // Each pass overwrites money, so only the last entry's data3 decides. For example,
                // data3 values "100" then "0" leave money at 0.0.
                carMoneys?.forEach {
                    money = it.data3.transitionMoney()
                }
                // Shown for in-stock ztStatus values when there are no carMoneys records or the
                // last record's amount is above zero.
                return (carInfo?.ztStatus == "1" || carInfo?.ztStatus == "3" || carInfo?.ztStatus == "4" || carInfo?.ztStatus == "5")
                    && (carMoneys.isNullOrEmpty() || money > 0)
            }
            "9990000001024" -> {
                return if (receipts.isNullOrEmpty()) {
                    false
                } else {
                    // Reads the status of the last receipt, while the 9990000001027 case reads the
                    // first receipt.
                    receipts?.get(receipts!!.size - 1)?.status == "5"
                }
            }
            "9990000001025" -> {
                val commission = carInfo?.data3.transitionMoney()
                // A feedbackResult of "1" or "01" is accepted. The button then needs a positive
                // commission and either no yjs records or a first record without createTime.
                return if (cjFeedback?.feedbackResult == "1" || cjFeedback?.feedbackResult == "01") {
                    commission > 0 && (yjs.isNullOrEmpty() || yjs?.get(0)?.createTime.isNullOrEmpty())
                } else {
                    false
                }
            }

            "9990000001026" -> {
                return carInfo?.ztStatus == "1" || carInfo?.ztStatus == "3" || carInfo?.ztStatus == "4" || carInfo?.ztStatus == "5"
            }

            "9990000001027" -> {
                return if (auctionCarResult?.bidName.isNullOrEmpty()) {
                    false
                } else {
                    // With a bid winner and no receipts, the button shows; otherwise it shows only
                    // while the first receipt's status is not "5".
                    if (receipts.isNullOrEmpty()) {
                        true
                    } else {
                        receipts?.get(0)?.status != "5"
                    }
                }
            }

            "9990000001028" -> {
                return if (receipts.isNullOrEmpty()) {
                    false
                } else {
                    receipts?.get(receipts!!.size - 1)?.status == "5"
                }
            }
        }
        return true
    }

    /**
     * Builds a button from its name and number plus carInfo's rellId, sourceFlag and carId, with
     * each null value turned into an empty string.
     */
    private fun getPermissionBtnBean(btnName: String?, btnNo: String?): AccidentCarSchedulePermissionBtnBean {
        val bean = AccidentCarSchedulePermissionBtnBean(
            btnName.orEmpty(),
            btnNo.orEmpty(),
            carInfo?.rellId ?: "",
            carInfo?.sourceFlag ?: "",
            carInfo?.carId.orEmpty()
        )
        // Only this button number gets an id and a receiptAction. An empty sendCarStatus or "0"
        // gives 1, the values 1, 3, 4, 5 and 6 give 2, and any other value gives 3.
        if (btnNo == "9990000001006") {
            bean.id = carInfo?.sendCarId ?: ""
            if (carInfo?.sendCarStatus.isNullOrEmpty()) {
                bean.receiptAction = 1
            } else {
                if ((carInfo?.sendCarStatus == "1")
                    || (carInfo?.sendCarStatus == "3")
                    || (carInfo?.sendCarStatus == "4")
                    || (carInfo?.sendCarStatus == "5")
                    || (carInfo?.sendCarStatus == "6")
                ) {
                    // 已交接
                    bean.receiptAction = 2
                } else if (carInfo?.sendCarStatus == "0") {
                    // 未交接
                    bean.receiptAction = 1
                } else {
                    bean.receiptAction = 3
                }
            }
        }
        return bean
    }

    // 进场委托待时
    fun pushInCommissionWaitTime(): String {
        // Counts days from xunjia.delayTime to carInfo.createTime, or to the current time while
        // createTime is empty. Any throwable from the date math yields "--".
        return try {
            if (carInfo?.createTime.isNullOrEmpty()) {
                "${ZXTimeUtil.getDayDelta(xunjia?.delayTime ?: "", ZXTimeUtil.getCurrentTime())}天"
            } else {
                "${ZXTimeUtil.getDayDelta(xunjia?.delayTime ?: "", carInfo?.createTime ?: "")}天"
            }
        } catch (e: Throwable) {
            "--"
        }
    }

    // 保全入库状态
    fun preservationStorageStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // Only the in-stock ztStatus values 1, 3, 4 and 5 count as finished, and a null carInfo
        // gives NO_FINISH.
        when (carInfo?.ztStatus) {
            "1", "3", "4", "5" -> // 在库
                return AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
        return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
    }

    // 保全入库耗时
    fun preservationStorageTime(): String {
        // Returns "-" when updateTime is missing or the date math throws. Otherwise it counts days
        // from updateTime to baoquanTime, or to now while baoquanTime is empty.
        return try {
            if (carInfo?.updateTime.isNullOrEmpty()) {
                "-"
            } else if (carInfo?.baoquanTime.isNullOrEmpty()) {
                "${ZXTimeUtil.getDayDelta(carInfo?.updateTime, ZXTimeUtil.getCurrentTime())}天"
            } else {
                "${ZXTimeUtil.getDayDelta(carInfo?.updateTime, carInfo?.baoquanTime)}天"
            }
        } catch (e: Throwable) {
            "-"
        }
    }

    // 保全出入库
    fun preservationStorageInOut(): String {
        // A null carInfo or an unknown inOutType falls to the not-in-stock label.
        return when (carInfo?.inOutType) {
            "1" -> "入库"
            "2" -> "保全出库"
            "3" -> "调拨出库"
            else -> "未入库"
        }
    }

    // 保全费用状态
    fun preservationCostStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // A missing assistfee counts as 0.0, so the step reads finished even when there are no
        // payment records, because 0.0 >= 0.0.
        val assistFee = carInfo?.assistfee?.transitionMoney() ?: 0.0
        var bqfysCount = 0.0
        bqfys?.forEach {
            // Only records with status 5 or 15 add to the paid total. Example: an assistfee of 300
            // with paid records of 200 and 100 gives 300 >= 300, so the step is finished.
            if (it.status == "5" || it.status == "15") {
                bqfysCount += it.countMoney.transitionMoney()
            }
        }
        if (bqfysCount >= assistFee) {
            return AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
        return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
    }

    // 保全费用支付时间（取最后一条已支付记录）
    fun preservationCostTime(): String {
        var time = ""
        // A later paid record with a non-empty payTime replaces an earlier one, and "" is returned
        // when there is no such record.
        bqfys?.forEach {
            if (it.status == "5" || it.status == "15") {
                val payTime = it.payTime
                if (!payTime.isNullOrEmpty()) {
                    time = payTime
                }
            }
        }
        return time
    }

    fun tenderStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // Any bidStatus not matched here, including null, is reported as not submitted.
        when (carInfo?.bidStatus) {
            "2" -> return AccidentCarScheduleStatusEnum.FINISH to "已审核"
            "3" -> return AccidentCarScheduleStatusEnum.REJECT to "已驳回"
            "4", "5" -> return AccidentCarScheduleStatusEnum.NO_FINISH to "审核中"
        }
        return AccidentCarScheduleStatusEnum.NO_FINISH to "未提交"
    }


    fun carCostPaymentStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (carMoneys.isNullOrEmpty()) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
        // The null-or-empty check smart-casts the val carMoneys, so the last record is read
        // directly. A remaining amount above 0.0 means payment is not finished.
        val money = carMoneys[carMoneys.size - 1].data3.transitionMoney()
        if (money > 0.0) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            return AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun carCostPaymentTime(): String {
        if (carMoneys.isNullOrEmpty()) {
            return ""
        }
        // Prefers the last record's checkTime and falls back to its createTime, then to "".
        if (carMoneys[carMoneys.size - 1].checkTime.isNullOrEmpty()) {
            return carMoneys[carMoneys.size - 1].createTime ?: ""
        } else {
            return carMoneys[carMoneys.size - 1].checkTime ?: ""
        }
    }

    fun carPremiumPaymentStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (yjs.isNullOrEmpty()) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
        // Only the first yjs record is checked, and a createTime there means paid.
        return if (yjs?.get(0)?.createTime.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun carPremiumPaymentTime(): String {
        if (yjs.isNullOrEmpty()) {
            return ""
        }
        return yjs?.get(0)?.createTime ?: ""
    }

    fun auctionSituationStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // A non-empty bidName from the auction result marks the auction as finished.
        return if (auctionCarResult?.bidName.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }

    }

    fun carCostCollectionStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (receipts.isNullOrEmpty()) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
        // Only the first receipt's status is checked, and "5" means collected.
        return if (receipts?.get(0)?.status == "5") {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        } else {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
    }

    fun carPickStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // The pickup counts as done once successCar has a createTime.
        return if (successCar?.createTime.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun carTransformStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // The transfer counts as done once carInfo has a sguoHuTime.
        return if (carInfo?.sguoHuTime.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun carOwnerCashPledgeRefundStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (carYjs.isNullOrEmpty()) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
        // Only the first carYjs record is checked, and status "5" means refunded.
        return if (carYjs?.get(0)?.status == "5") {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        } else {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
    }

    fun memberCashPledgeRefundStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (mYjs.isNullOrEmpty()) {
            return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        }
        when {
            // Only the first mYjs record is checked, and status "5" or "15" means refunded.
            mYjs?.get(0)?.status == "5" || mYjs?.get(0)?.status == "15" -> return AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
        return AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
    }

    fun bidFeedbackStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // The bid feedback is finished once cjFeedback has a feedbackTime.
        return if (cjFeedback?.feedbackTime.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun transformFeedbackStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        // The transfer feedback is finished once ghFeedback has a feedbackTime.
        return if (ghFeedback?.feedbackTime.isNullOrEmpty()) {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未完成"
        } else {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        }
    }

    fun carCompliantStatusStr(): Pair<AccidentCarScheduleStatusEnum, String> {
        if (complaints.isNullOrEmpty()) {
            // With no complaints, the step stays NO_FINISH and is labelled as having none.
            return AccidentCarScheduleStatusEnum.NO_FINISH to "无"
        }
        var allFinish = true
        complaints?.forEach {
            // Any complaint whose status is neither "50" nor "90" marks the whole set as
            // unhandled.
            if (it.status != "50" && it.status != "90") {
                allFinish = false
            }
        }
        return if (allFinish) {
            AccidentCarScheduleStatusEnum.FINISH to "已完成"
        } else {
            AccidentCarScheduleStatusEnum.NO_FINISH to "未处理"
        }
    }
}
