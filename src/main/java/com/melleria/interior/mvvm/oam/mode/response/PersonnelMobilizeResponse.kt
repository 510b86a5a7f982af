/*
 * Holds one personnel transfer record, whose nullable text fields default to empty strings except
 * isNewManage, which defaults to null.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PersonnelMobilizeApplicantReceipts

data class PersonnelMobilizeResponse(
    val id: String? = "",  //事件ID
    val deptId: String? = "",  //部门ID
    val orgName: String? = "",  //原公司
    val handOver: String? = "",  //新接任人
    val handOverName: String? = "",  //新接任人名称
    val isNewManage: String? = null,  //是否新任管理
    val transferName: String? = "",  //人事调动名称
    val userName: String? = "",  //人员姓名
    val newOrg: String? = "",  //新部门
    val newOrgName: String? = "",  //新部门名称
    val oldOrg: String? = "",  //原部门
    val oldOrgName: String? = "",  //原部门名称
    val reason: String? = "",  //调动事由/原因
    val remark: String? = "",  //事件背景
    val status: String? = ""  //状态
) {
    /**
     * Passes isNewManage, with the NEW_MANAGER_TEXT key from PersonnelMobilizeApplicantReceipts,
     * to LocalDataAbnormalUtil.dataAbnormal. It is a getter, so it is worked out again on each
     * read and follows the current isNewManage, including null.
     */
    val newManagerText
        get() = LocalDataAbnormalUtil.dataAbnormal(PersonnelMobilizeApplicantReceipts.NEW_MANAGER_TEXT, isNewManage)
}
