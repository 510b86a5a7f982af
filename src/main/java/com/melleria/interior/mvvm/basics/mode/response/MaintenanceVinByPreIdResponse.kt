/*
 * Holds a single nullable vin string, defaulting to empty.
 */
package com.melleria.interior.mvvm.basics.mode.response

class MaintenanceVinByPreIdResponse(
        val vin:String? = ""
)
