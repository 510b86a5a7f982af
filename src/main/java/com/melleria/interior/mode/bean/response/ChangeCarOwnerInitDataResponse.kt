/*
 * Carries starting data for a car-owner change; each field, pics included, is nullable and
 * defaults to null.
 */
package com.melleria.interior.mode.bean.response

class ChangeCarOwnerInitDataResponse(val preId: String? = null,
                                     val transferMon: String? = null,
                                     val carNo: String? = null,
                                     val pics: List<String>? = null,
                                     val carId: String? = null)
