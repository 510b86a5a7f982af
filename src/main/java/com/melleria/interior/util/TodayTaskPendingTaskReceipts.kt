/*
 * Code tables for pending tasks in the today's-task view. Task-type codes "1"–"12" map to a pair
 * of label and mipmap icon. Types "1"–"10" also map to a filter-time label. Kind codes "1"–"22"
 * and reject codes "10001"–"10013" map to page titles. All maps are linked, so iteration follows
 * declaration order. Type "11" shares icon_pending_two with type "2". TASK_TYPE_FILTRATE_TEXT has
 * no entry for "11" or "12", so a get with those keys returns null.
 */
package com.melleria.interior.util

import com.melleria.interior.R

/**
 * 今日任务中待办任务
 * 各种状态相关常量
 */
object TodayTaskPendingTaskReceipts {
    //各种类型
    val TASK_TYPE_TEXT = linkedMapOf<String, Pair<String, Int>>(
        "1" to Pair("保全任务", R.mipmap.icon_pending_one),
        "2" to Pair("拖车反馈任务", R.mipmap.icon_pending_two),
        "3" to Pair("做标书任务", R.mipmap.icon_pending_three),
        "4" to Pair("支付车款任务", R.mipmap.icon_pending_four),
        "5" to Pair("退车主押金任务", R.mipmap.icon_pending_five),
        "6" to Pair("会员提车任务", R.mipmap.icon_pending_six),
        "7" to Pair("手续追踪任务", R.mipmap.icon_pending_seven),
        "8" to Pair("手续邮寄任务", R.mipmap.icon_pending_eight),
        "9" to Pair("会员过户跟踪任务", R.mipmap.icon_pending_nine),
        "10" to Pair("会员过户押金审核任务", R.mipmap.icon_pending_ten),
        "11" to Pair("期车已委托", R.mipmap.icon_pending_two),
        "12" to Pair("不可修复车已委托", R.mipmap.icon_pending_evelen),
    )

    //各种类型过滤筛选
    val TASK_TYPE_FILTRATE_TEXT = linkedMapOf<String, String>(
        "1" to "派车时间",
        "2" to "派车时间",
        "3" to "保全反馈成功时间",
        "4" to "首次上拍时间",
        "5" to "保全时间",
        "6" to "成交时间",
        "7" to "保全时间",
        "8" to "申请时间",
        "9" to "成交时间",
        "10" to "更新时间",
    )

    //任务类型
    const val TASK_TYPE_PRESERVE = "1"
    /**
     * Each task-type constant equals a key of TASK_TYPE_TEXT. The keys are Strings, so a lookup
     * with an Int such as 4 finds nothing, while TASK_TYPE_PAY ("4") yields the pay-task pair.
     */
    const val TASK_TYPE_TRAILER_FEEDBACK = "2"
    const val TASK_TYPE_TENDER = "3"
    const val TASK_TYPE_PAY = "4"
    const val TASK_TYPE_REFUND_CAR_OWNER = "5"
    const val TASK_TYPE_PICK = "6"
    const val TASK_TYPE_PROCEDURES_TRACKING = "7"
    const val TASK_TYPE_PROCEDURES_MAILING = "8"
    const val TASK_TYPE_TRANSFER = "9"
    const val TASK_TYPE_MAINTENANCE_DEPOSIT_REVIEW = "10"
    const val TASK_TYPE_PHASE_SALE_FOR_ITEM = "11"
    const val TASK_TYPE_SCRAP_FOR_ITEM = "12"

    //任务种类
    // 1
    const val KIND_PRESERVE_STAY = "1"
    /**
     * Kind codes run in sequence across task types. Types "1" to "10" own two kinds each, type n
     * holding 2n-1 and 2n, so type "4" holds "7" and "8" and type "10" holds "19" and "20". Types
     * "11" and "12" own one kind each, "21" and "22".
     */
    const val KIND_PRESERVE_AFTER_SEVEN = "2"

    // 2
    const val KIND_TRAILER_STAY = "3"
    const val KIND_TRAILER_AUCTION = "4"

    // 3
    const val KIND_TENDER_STAY = "5"
    const val KIND_TENDER_AFTER_TWO = "6"

    // 4
    const val KIND_PAY_STAY = "7"
    const val KIND_PAY_AFTER_TWO = "8"

    // 5
    const val KIND_REFUND_CAR_OWNER_AFTER_NINETY = "9"
    const val KIND_REFUND_CAR_OWNER_TRANSFER = "10"

    // 6
    const val KIND_PICK_STAY = "11"
    const val KIND_PICK_AFTER_SEVEN = "12"

    // 7
    const val KIND_PROCEDURES_NOT_COMPLETE = "13"
    const val KIND_PROCEDURES_TRANSFER_NOT_COMPLETE = "14"

    // 8
    const val KIND_PROCEDURES_MAILING_STAY = "15"
    const val KIND_PROCEDURES_MAILING_AFTER_ONE = "16"

    // 9
    const val KIND_TRANSFER_STAY = "17"
    const val KIND_TRANSFER_TRACKING = "18"

    // 10
    const val KIND_MAINTENANCE_DEPOSIT_REVIEW_STAY = "19"
    /**
     * KIND_TEXT below has one title for each of the 22 kind constants, from KIND_PRESERVE_STAY
     * through KIND_SCRAP_FOR_ITEM.
     */
    const val KIND_MAINTENANCE_DEPOSIT_REVIEW_AFTER_TWO = "20"

    // 11
    const val KIND_PHASE_SALE_FOR_ITEM = "21"

    // 12
    const val KIND_SCRAP_FOR_ITEM = "22"

    //各种类型页面标题文本
    val KIND_TEXT = linkedMapOf<String, String>(
        KIND_PRESERVE_STAY to "待保全",
        KIND_PRESERVE_AFTER_SEVEN to "今日未保全原因反馈",
        KIND_TRAILER_STAY to "待拖车反馈",
        KIND_TRAILER_AUCTION to "已上拍未拖车反馈",
        KIND_TENDER_STAY to "待做标书",
        KIND_TENDER_AFTER_TWO to "超2日未做标书",
        KIND_PAY_STAY to "待支付车款",
        KIND_PAY_AFTER_TWO to "超2日未支付",
        KIND_REFUND_CAR_OWNER_AFTER_NINETY to "超90日未退",
        KIND_REFUND_CAR_OWNER_TRANSFER to "已过户未退",
        KIND_PICK_STAY to "待提车",
        KIND_PICK_AFTER_SEVEN to "超7天未提车",
        KIND_PROCEDURES_NOT_COMPLETE to "手续不齐全",
        KIND_PROCEDURES_TRANSFER_NOT_COMPLETE to "已提车手续不齐全",
        KIND_PROCEDURES_MAILING_STAY to "待手续邮寄",
        KIND_PROCEDURES_MAILING_AFTER_ONE to "超1日未邮寄",
        KIND_TRANSFER_STAY to "未过户总清单",
        KIND_TRANSFER_TRACKING to "今日未过户原因反馈",
        KIND_MAINTENANCE_DEPOSIT_REVIEW_STAY to "会员过户押金审核任务总清单",
        KIND_MAINTENANCE_DEPOSIT_REVIEW_AFTER_TWO to "超2日未审核",
        KIND_PHASE_SALE_FOR_ITEM to "期车已委托列表",
        KIND_SCRAP_FOR_ITEM to "不可修复车已委托列表"
    )

    //被驳回大类任务状态
    const val KIND_REJECT_TENDER = "10001"
    /**
     * Reject kinds start at "10001", so they never collide with the kind codes "1"–"22".
     * KIND_REJECT_TEXT below gives a title to each of the 13 codes.
     */
    const val KIND_REJECT_MARGIN_COLLECTION = "10002"
    const val KIND_REJECT_CAR_MONEY_COLLECTION = "10003"
    const val KIND_REJECT_MAINTENANCE_DEPOSIT_AUCTION = "10004"
    const val KIND_REJECT_CAR_MONEY_PAYMENT = "10005"
    const val KIND_REJECT_COST_RECEIPTS = "10006"
    const val KIND_REJECT_UNPAID = "10007"
    const val KIND_REJECT_CAR_OWNER_TRANSFER_REFUND = "10008"
    const val KIND_REJECT_MAINTENANCE_DEPOSIT_REFUND = "10009"
    const val KIND_REJECT_MARGIN_REFUND = "10010"
    const val KIND_REJECT_TRANSFER_REFUND = "10011"
    const val KIND_REJECT_COMPLAIN = "10012"
    const val KIND_REJECT_OFFLINE_CAR = "10013"

    //各种类型页面标题文本
    val KIND_REJECT_TEXT = linkedMapOf(
        KIND_REJECT_TENDER to "标书驳回",
        KIND_REJECT_MARGIN_COLLECTION to "保证金收款驳回",
        KIND_REJECT_CAR_MONEY_COLLECTION to "车款收款单驳回",
        KIND_REJECT_MAINTENANCE_DEPOSIT_AUCTION to "会员过户押金转参拍驳回",
        KIND_REJECT_CAR_MONEY_PAYMENT to "车款支付单驳回",
        KIND_REJECT_COST_RECEIPTS to "费用单据驳回",
        KIND_REJECT_UNPAID to "弃标单驳回",
        KIND_REJECT_CAR_OWNER_TRANSFER_REFUND to "车主过户押金退款单驳回",
        KIND_REJECT_MAINTENANCE_DEPOSIT_REFUND to "会员过户押金退款单驳回",
        KIND_REJECT_MARGIN_REFUND to "保证金退款单驳回",
        KIND_REJECT_TRANSFER_REFUND to "转拍退款单驳回",
        KIND_REJECT_COMPLAIN to "投诉驳回",
        KIND_REJECT_OFFLINE_CAR to "线下车驳回"
    )

    //待办任务是否正規邮寄
    const val FORMALITY_MAIL_YES = "1"
    /**
     * Same values as the mailing filter in TodayTaskPendingTaskFiltrate, but this map has no TOTAL
     * entry, so it labels only "1" and "0".
     */
    const val FORMALITY_MAIL_NO = "0"
    val FORMALITY_MAIL_TEXT = linkedMapOf(
        FORMALITY_MAIL_YES to "是",
        FORMALITY_MAIL_NO to "否"
    )
}
