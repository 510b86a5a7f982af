/*
 * Holds a single url string returned for a maintenance detail lookup.
 */
package com.melleria.interior.mvvm.basics.mode.response

class MaintenanceDetailByVinResponse(
        val url:String? = ""
)
