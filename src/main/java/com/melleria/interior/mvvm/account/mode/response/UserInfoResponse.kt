/*
 * Carries a user's identity, department, role, level, place and list of rights buttons; every
 * field is nullable and defaults to null, so callers must handle any missing value.
 */
package com.melleria.interior.mvvm.account.mode.response

import com.melleria.interior.mode.userrights.UserRightsButtonList

data class UserInfoResponse(
    val userId: String? = null,
    val userName: String? = null,
    val mobile: String? = null,
    val deptName: String? = null,
    val roleName: String? = null,
    val roleId: String? = null,     //角色id
    val isManager: Int? = null,
    val userLevel: Int? = null,
    val place: String? = null,
    val userRights: List<UserRightsButtonList>? = null
)
