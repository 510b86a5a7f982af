/*
 * Holds one button entry as four nullable strings, each defaulting to an empty string when
 * omitted.
 */
package com.melleria.interior.mode.userrights

data class UserRightsButtonList(
    val buttonId: String? = "",
    var buttonName: String? = "",
    val buttonNo: String? = "",
    val menuId: String? = ""
)
