/*
 * Holds the string codes stored in staff records, grouped by field. Most groups are paired with a
 * LinkedHashMap from code to Chinese label, so iterating a map gives options in insertion order
 * for lists and pickers. Codes are strings, so lookups must use "1", not the Int 1.
 */
package com.melleria.interior.util

/**
 * 员工管理
 */
object StaffInformationReceipts {
    /**
     * Staff status codes have no label map in this object; "-1" marks a deleted staff member and
     * "0" to "2" cover locked, normal and rejected.
     */
    const val STAFF_STATUS_DELETE    = "-1"// 已删除（员工)
    const val STAFF_STATUS_LOCK      = "0"// 锁定
    const val STAFF_STATUS_NORMAL    = "1"// 正常
    const val STAFF_STATUS_REJECT    = "2"// 驳回

    const val MARITAL_STATUS_UNMARRIED    = "0"// 未婚
    const val MARITAL_STATUS_MARRIED    = "1"// 已婚
    val MARITAL_STATUS_TEXT = linkedMapOf(
        MARITAL_STATUS_UNMARRIED to "未婚",
        MARITAL_STATUS_MARRIED to "已婚",
    )

    const val SEX_MAN     = "1"// 男
    const val SEX_WOMEN    = "0"// 女
    /**
     * Insertion order, not declaration order, sets display order: 女 ("0") is listed before 男
     * ("1").
     */
    val SEX_MAP = linkedMapOf(SEX_WOMEN to "女",SEX_MAN to "男")

    const val CONTRACT_TYPE_NEW     = "1"// 新签
    const val CONTRACT_TYPE_CONTINUE = "2"// 续签
    val CONTRACT_TYPE_MAP = linkedMapOf(CONTRACT_TYPE_NEW to "新签",CONTRACT_TYPE_CONTINUE to "续签")

    const val REWARDS_PUNISHMENTS_TYPE_REWARD     = "1"// 奖励
    const val REWARDS_PUNISHMENTS_TYPE_PUNISHMENTS= "2"// 惩罚
    val REWARDS_PUNISHMENTS_TYPE_MAP = linkedMapOf(REWARDS_PUNISHMENTS_TYPE_REWARD to "奖励",REWARDS_PUNISHMENTS_TYPE_PUNISHMENTS to "惩罚")

    const val EDUCATION_GRADE_SCHOOL     = "1"// 小学
    const val EDUCATION_MIDDLE_SCHOOL    = "2"
    const val EDUCATION_HIGH_SCHOOL      = "3"
    const val EDUCATION_JUNIOR_COLLEGE   = "4"
    const val EDUCATION_REGULAR_COLLEGE_COURSE   = "5"// 本科
    const val EDUCATION_MASTER           = "6"
    const val EDUCATION_LEARNED_SCHOLAR  = "7"
    /**
     * Codes rise from "1" to "7" in map order, so iterating yields 小学 first and 博士 last.
     */
    val EDUCATION_TEXT = linkedMapOf(
        EDUCATION_GRADE_SCHOOL to "小学",
        EDUCATION_MIDDLE_SCHOOL to "初中",
        EDUCATION_HIGH_SCHOOL to "高中",
        EDUCATION_JUNIOR_COLLEGE to "大专",
        EDUCATION_REGULAR_COLLEGE_COURSE to "本科",
        EDUCATION_MASTER to "硕士",
        EDUCATION_LEARNED_SCHOLAR to "博士",
    )

    /**
     * These kinds of staff sub-record have no label map here.
     */
    const val KIND_WORK_EXPERIENCE     = "1"// 工作经历
    const val KIND_OUR_COMPANY_RECORD     = "2"// 在本公司任职经历
    const val KIND_OUR_COMPANY_TRAIN     = "3"// 在本公司接受培训经历
    const val KIND_REWARDS_PUNISHMENTS     = "4"// 奖惩记录
    const val KIND_CONTRACT_INFORMATION     = "5"// 合同信息
    const val KIND_LEARNING_RESUME     = "6"// 学习简历
}
