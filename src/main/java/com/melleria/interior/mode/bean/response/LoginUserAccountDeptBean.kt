/*
 * Pairs a nullable deptId with a deptName; both default to null.
 */
package com.melleria.interior.mode.bean.response

class LoginUserAccountDeptBean(val deptId: String? = null, val deptName: String? = null)
