/*
 * Holds one department record as nullable strings that default to empty, and presents it in a
 * shared dialog list through the base class's title and subheading, shown here as the department
 * name.
 */
package com.melleria.interior.mvvm.common.bean

data class CommonHeadquartersBranchOfficeBean(
    val createDate: String? = "",
    val deptCode: String? = "",
    val deptDesc: String? = "",
    val deptName: String? = "",
    val deptShortName: String? = "",
    val deptType: String? = "",
    val gpsLatitude: String? = "",
    val gpsLongitude: String? = "",
    val id: String? = "",
    val isHasShop: String? = "",
    val ord: String? = "",
    val parentId: String? = "",
    val position: String? = "",
    val remark: String? = "",
    val status: String? = "",
    val updateDate: String? = ""
): CommonBaseDialogBean() {
    /**
     * A null deptName gives an empty title rather than failing.
     */
    override fun getDialogTitle(): CharSequence = deptName ?: ""
    override fun getSubheading(): CharSequence = ""
}
