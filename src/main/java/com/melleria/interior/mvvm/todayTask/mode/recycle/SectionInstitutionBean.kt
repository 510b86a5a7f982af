package com.melleria.interior.mvvm.todayTask.mode.recycle

import java.util.ArrayList

/**
 * 员工机构
 */

data class SectionInstitutionBean(
    val deptId: String? = "", //部门ID
    /**
     * 机构名称
     */
    val deptName: String? = "", //机构名称
    /**
     * 员工列表
     */
    val userList: ArrayList<SectionInstitutionStaffBean>? = arrayListOf(),
)
