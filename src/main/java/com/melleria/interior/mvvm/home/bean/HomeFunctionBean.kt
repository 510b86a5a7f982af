/*
 * Wraps a UserRightBean so a single user right can sit in a DisplayableItem adapter list.
 */
package com.melleria.interior.mvvm.home.bean

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightBean

data class HomeFunctionBean(
    val rightBean: UserRightBean
) : DisplayableItem
