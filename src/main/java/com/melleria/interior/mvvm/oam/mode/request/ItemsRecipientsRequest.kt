/*
 * Holds nine mutable request fields as a data class, so equality, hashing and copy cover all of
 * them.
 */
package com.melleria.interior.mvvm.oam.mode.request

import java.util.ArrayList

/**
 * Strings default to empty except kind, which defaults to null; files starts as an empty list.
 */
data class ItemsRecipientsRequest(
     var id:String?="",
     var deptId:String?="",
     var kind:String?=null,
     var goodName:String?="",
     var goodNum:String?="",
     var picture:String?="",
     var files:ArrayList<String> = ArrayList(),
     var reason:String?="",
     var remark:String?=""
)
