/*
 * Holds one contract entry for a list adapter; as a plain class it compares by identity, and its
 * strings default to empty while btnList defaults to null.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

class CarContractBean(
    val id: String? = "",
    val carNo: String? = "",
    val brandNo: String? = "",
    val createName: String? = "",
    val carUserName: String? = "",
    val updateContractTime: String? = "",
    val btnList: List<UserRightsButtonList>? = null
) : DisplayableItem
