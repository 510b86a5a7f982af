package com.melleria.interior.util

/**
 * 科室、机构、人员 - 公用
 *
 */
object SectionInstitutionStaffReceipts {
    /**
     * 科室
     */
    const val TYPE_SECTION = 1

    /**
     * 大区
     */
    const val TYPE_REGION = 2

    /**
     * 机构
     */
    const val TYPE_INSTITUTION = 3

    /**
     * 员工
     */
    const val TYPE_STAFF = 4

    /**
     * 安保人员
     */
    const val TYPE_SECURITY_GUARDS = 5

    /**
     * 个人(单选)
     */
    const val TYPE_ISSUE_PERSONAL = 6

    /**
     * 竞价人员(单选)
     */
    const val TYPE_BIDDING_PERSONAL = 10
}
