package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil.dataAbnormal
import com.melleria.interior.util.StaffTrainReceipts

/**
 * 个人培训单据
 *
 */
class PersonalTrainBean(
    val id: String? = "",
    val userId: String? = "",
    val videoId: String? = "",
    val isRead: String? = null,
    val isAllQuestion: String? = null,
    val isAudit: String? = null,
    val audit: String? = null,
    val startTime: String? = "",
    val endTime: String? = "",
    val pushPeople: String? = "",
    val picthPath: String? = "",
    val courseName: String? = "",
    val isEvaluate: String? = null,//评价培训后是否能拿积分 0未评价，2已评价
    val context: String? = "",
    val examCount: String? = null,
    val haveQuestion: String? = null,
    val haveEvaluate: String? = null,//视频是否需要评价（0不需要 1需要）
    var btnList: ArrayList<UserRightsButtonList>? = null,
    var tagText: String? = "",
    var tagTextColor: Int = R.color.color_ffffff,
    var tagBg: Int = 0
) : DisplayableItem {

    /**
     * Status codes are produced only by getHandleStatus and used only to pick a branch in
     * initData; they are not values read from the server fields.
     */
    companion object {
        const val STATUS_LEARNING_NO = 0//未学习
        const val STATUS_COMPLETE_TEST_NO = 1//未做题
        const val STATUS_AUDIT_NO = 2//待审批
        const val STATUS_AUDIT_REJECT = 3//审批不通过
        const val STATUS_AUDIT_PASS = 4//审批通过
        const val STATUS_OVERDUE = 5//已过期
        const val STATUS_LEARNING_YES = 6//学习完成
    }

    fun initData() {
        // Creating the list when it is null and then clearing it lets initData run again without
        // duplicating buttons.
        if (btnList == null) {
            btnList = arrayListOf()
        }
        btnList?.clear()
        when (getHandleStatus()) {
            STATUS_LEARNING_NO -> {
                tagText = "未学习"
                tagBg = R.drawable.bg_train_top_left_fe3431
                btnList?.add(UserRightsButtonList(buttonName = "去学习", buttonNo = "LEARNING"))
            }
            STATUS_COMPLETE_TEST_NO -> {
                tagText = "待做题"
                tagBg = R.drawable.bg_train_top_left_fe3431
                btnList?.add(UserRightsButtonList(buttonName = "去做题", buttonNo = "LEARNING"))
            }
            STATUS_LEARNING_YES -> {
                tagText = "已学习"
                tagBg = R.drawable.bg_train_top_left_ff9900
                btnList?.add(UserRightsButtonList(buttonName = "查看", buttonNo = "CHECK"))
                // The evaluate button is added only when the training is not yet evaluated and the
                // video asks for evaluation. The same check repeats in the audit branches, but not
                // for overdue, unstudied or untested items.
                if (isEvaluate == "0" && haveEvaluate == "1") {
                    btnList?.add(UserRightsButtonList(buttonName = "去评价", buttonNo = "EVALUATE"))
                }
            }
            STATUS_AUDIT_NO -> {
                tagBg = R.drawable.bg_train_top_left_00bc09
                tagText = "待审批"
                btnList?.add(UserRightsButtonList(buttonName = "查看", buttonNo = "CHECK"))
                if (isEvaluate == "0" && haveEvaluate == "1") {
                    btnList?.add(UserRightsButtonList(buttonName = "去评价", buttonNo = "EVALUATE"))
                }
            }
            STATUS_OVERDUE -> {
                tagBg = R.drawable.bg_train_top_left_dddddd
                tagText = "已过期"
                // Only the overdue branch sets tagTextColor; the other branches leave it as it is.
                tagTextColor = R.color.color_999999
                btnList?.add(UserRightsButtonList(buttonName = "查看", buttonNo = "CHECK"))
            }
            STATUS_AUDIT_PASS -> {
                // The tag text is looked up from the audit value through dataAbnormal and
                // StaffTrainReceipts.AUDIT_RESULT_TEXT, with the fallback text passed as the third
                // argument.
                tagText = dataAbnormal(
                    StaffTrainReceipts.AUDIT_RESULT_TEXT, audit, "未知审核状态"
                )
                tagBg = R.drawable.bg_train_top_left_ff9900
                btnList?.add(UserRightsButtonList(buttonName = "查看", buttonNo = "CHECK"))
                if (isEvaluate == "0" && haveEvaluate == "1") {
                    btnList?.add(UserRightsButtonList(buttonName = "去评价", buttonNo = "EVALUATE"))
                }
            }
            STATUS_AUDIT_REJECT -> {
                tagText = "不及格"
                tagBg = R.drawable.bg_train_top_left_fe3431
                btnList?.add(UserRightsButtonList(buttonName = "去学习", buttonNo = "LEARNING"))
                if (isEvaluate == "0" && haveEvaluate == "1") {
                    btnList?.add(UserRightsButtonList(buttonName = "去评价", buttonNo = "EVALUATE"))
                }
            }
        }
    }

    /**
     * The checks run in a fixed order and the first match wins, so an expired item shows as
     * overdue whatever its other flags say. Example: isRead "1", haveQuestion "1", isAllQuestion
     * "1", isAudit "1" and audit "2" pass every earlier test and return STATUS_AUDIT_PASS, while
     * audit "4" would return STATUS_AUDIT_REJECT.
     */
    private fun getHandleStatus(): Int {
        return if (isTimeOver()) {
            STATUS_OVERDUE

        } else if (isRead != "1") {
            STATUS_LEARNING_NO

        } else if (haveQuestion != "1") {
            STATUS_LEARNING_YES

        } else if (isAllQuestion != "1") {
            STATUS_COMPLETE_TEST_NO

        } else if (isAudit != "1") {
            STATUS_AUDIT_NO

        } else if (audit == "4") {
            STATUS_AUDIT_REJECT

        } else {
            STATUS_AUDIT_PASS
        }
    }

    /**
     * 时间是否过期
     *
     * @return Boolean  true过期 false未过期
     */
    fun isTimeOver(): Boolean {
        // The record counts as expired when either isRead or isAllQuestion equals "3"; if both are
        // null the result is false.
        return isRead == "3" || isAllQuestion == "3"
    }
}
