/*
 * Carries the login reply and persists it as flat key-value user settings. putSpUserInfo writes
 * every field under a fixed key, and the companion's getters read them back through SpUtils with
 * empty-string or zero defaults. cleanSpUserInfo removes the same thirteen keys. Reads therefore
 * reflect the last stored login rather than any live instance, and they return defaults before the
 * first save or after cleaning.
 */
package com.melleria.interior.mvvm.account.mode.response

import com.melleria.basics.utils.SpUtils
import com.melleria.basics.utils.putMMKV

data class LoginResponse(
    val place: String? = null,
    val roleName: String? = null,
    val roleId: String? = null,
    val deptName: String? = null,
    val userLevel: Int? = null,
    val deptId: String? = null,
    val userName: String? = null,
    val userId: String? = null,
    val account: String? = null,
    val mobile: String? = null,
    val isManager: Int? = null,
    val token: String? = null,
    val userType: Int? = 0,
) {
    companion object {

        /**
         * These strings are the shared keys for saving, reading and removing. Changing one's text
         * orphans values saved under the old text, since reads then fall back to defaults.
         */
        private const val ROLE_NAME = "roleName"
        private const val ROLE_ID = "roleId"
        private const val DEPT_NAME = "deptName"
        private const val DEPT_ID = "deptId"
        private const val USER_LEVEL = "userLevel"
        private const val USER_NAME = "userName"
        private const val USER_TOKEN = "userToken"
        private const val USER_PLACE = "userPlace"
        private const val USER_ID = "userId"
        private const val USER_ACCOUNT = "userAccount"
        private const val USER_MOBILE = "userMobile"
        private const val USER_IS_MANAGER = "userIsManager"
        private const val USER_TYPE = "userType"

        fun getToken() = SpUtils.getString(USER_TOKEN, "")

        /**
         * JvmName stops this getter from taking the JVM name getToken, which the function above
         * already uses; the same applies to userName and userId below. Kotlin callers still read
         * it as token.
         */
        val token @JvmName("token") get() = getToken()

        val roleName get() = SpUtils.getString(ROLE_NAME, "")

        fun getRoleId() = SpUtils.getString(ROLE_ID, "")

        fun getDeptName() = SpUtils.getString(DEPT_NAME, "")

        fun getDeptId() = SpUtils.getString(DEPT_ID, "")

        /**
         * True only when the stored level is exactly 1; a level of 2, or nothing saved, gives
         * false.
         */
        fun isUserLevel() = SpUtils.getInt(USER_LEVEL, 0) == 1

        fun getUserName() = SpUtils.getString(USER_NAME, "")

        val userName @JvmName("userName") get() = getUserName()

        fun getUserId() = SpUtils.getString(USER_ID, "")

        val userId @JvmName("userId") get() = getUserId()

        fun getPlace() = SpUtils.getString(USER_PLACE, "")

        val account get() = SpUtils.getString(USER_ACCOUNT, "")

        val mobile get() = SpUtils.getString(USER_MOBILE, "")

        /**
         * Same rule as isUserLevel: only a stored 1 counts, so the default 0 and any other value
         * give false.
         */
        fun isManager() = SpUtils.getInt(USER_IS_MANAGER, 0) == 1

        fun getUserType() = SpUtils.getInt(USER_TYPE, 0)

        /**
         * Removes every key putSpUserInfo writes, after which all getters return their defaults;
         * for example, token becomes an empty string.
         */
        fun cleanSpUserInfo() {
            SpUtils.removeValuesForKeys(
                ROLE_NAME,
                ROLE_ID,
                DEPT_NAME,
                USER_LEVEL,
                DEPT_ID,
                USER_NAME,
                USER_TOKEN,
                USER_PLACE,
                USER_ID,
                USER_ACCOUNT,
                USER_MOBILE,
                USER_IS_MANAGER,
                USER_TYPE
            )
        }

    }

    /**
     * Nulls become "" for text and 0 for numbers before saving, so a missing isManager reads back
     * as false and a missing token as an empty string. The names here resolve to this instance's
     * fields, not to the companion getters of the same names.
     */
    fun putSpUserInfo() {
        putMMKV(
            DEPT_NAME to (deptName ?: ""),
            DEPT_ID to (deptId ?: ""),
            USER_LEVEL to (userLevel ?: 0),
            USER_NAME to (userName ?: ""),
            USER_TOKEN to (token ?: ""),
            USER_PLACE to (place ?: ""),
            USER_ID to (userId ?: ""),
            USER_ACCOUNT to (account ?: ""),
            USER_MOBILE to (mobile ?: ""),
            USER_IS_MANAGER to (isManager ?: 0),
            USER_TYPE to (userType ?: 0),
            ROLE_NAME to (roleName ?: ""),
            ROLE_ID to (roleId ?: ""),
        )
    }
}
