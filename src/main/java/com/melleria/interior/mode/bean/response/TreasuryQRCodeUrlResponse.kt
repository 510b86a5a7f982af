/*
 * Carries one url, which is empty by default, in a plain class rather than a data class.
 */
package com.melleria.interior.mode.bean.response

class TreasuryQRCodeUrlResponse(val url: String = "")
