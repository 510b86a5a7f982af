/*
 * Pairs a kind label with a list of strings, both nullable.
 */
package com.melleria.interior.mvvm.basics.mode.response

import java.util.ArrayList

class NonDockingInsuranceResponse (
        val kind:String? = null,
        val list: ArrayList<String>? = null
)
