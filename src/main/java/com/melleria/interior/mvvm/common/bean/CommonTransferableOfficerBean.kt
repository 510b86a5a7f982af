/*
 * Holds a user's account, department, role and contact fields as a dialog item. Its title is the
 * user label, and its subheading is the department name, or empty when null.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * 可转单官员列表类
 */
data class CommonTransferableOfficerBean(
    val account: String? = "",
    val deptId: String? = "",
    val deptName: String? = "",
    val isManager: Int? = null,
    val mobile: String? = "",
    val place: String? = "",
    val token: String? = "",
    val userId: String? = "",
    val userName: String? = "",
    val userLevel: Int? = null,
    var placeName: String? = "",
    val roleName: String? = "",
    val roleId: String? = ""
) :
    CommonBaseDialogBean() {
    /**
     * 手动加上属性，
     * 如果存在职位返回  用户名（职位），
     * 如果没有职位则返回 用户名
     */
    val user: String
        get() {
            // A null or empty roleName gives just the name, so "u1" stays "u1", while roleName
            // "r1" gives "u1(r1)".
            return if (roleName.isNullOrEmpty()) {
                "$userName"
            } else {
                "$userName($roleName)"
            }
        }

    override fun getDialogTitle(): CharSequence
        = user
    override fun getSubheading(): CharSequence
        = deptName ?: ""
}
