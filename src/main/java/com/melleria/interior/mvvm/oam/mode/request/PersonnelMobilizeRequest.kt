/*
 * Holds one personnel transfer request as mutable nullable strings.
 */
package com.melleria.interior.mvvm.oam.mode.request

/**
 * All fields default to empty text except isNewManage, which starts null.
 */
data class PersonnelMobilizeRequest(
    var id: String? = "",
    var deptId: String? = "", //调离部门id
    var handOver: String? = "", //移交内容
    var isNewManage: String? = null, //是否新任管理人员
    var transferName: String? = "", //调动名称
    var newOrg: String? = "", //调动去向
    var reason: String? = "", //调动原因
    var remark: String? = "", //备注
)
