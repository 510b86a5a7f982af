/*
 * Holds one record of nullable, mutable string fields as list display data; @Parcelize generates
 * its Parcelable implementation so it can be passed in an Intent or Bundle.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import android.os.Parcelable
import com.melleria.basics.delegate.adapter.DisplayableItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreakRulesBean(
    var addTime:String?=null,
    var address:String?=null,
    var legalNum:String?=null,
    var score:String?=null,
    var price:String?=null,
    var stateName:String?=null,
    var content:String?=null
): Parcelable, DisplayableItem
