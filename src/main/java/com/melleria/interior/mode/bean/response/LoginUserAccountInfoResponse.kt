/*
 * Nullable userId and userName plus an optional list of LoginUserAccountDeptBean entries.
 */
package com.melleria.interior.mode.bean.response

class LoginUserAccountInfoResponse(
    val userId: String? = null, val userName: String? = null,
    val deptList: List<LoginUserAccountDeptBean>? = null
)
