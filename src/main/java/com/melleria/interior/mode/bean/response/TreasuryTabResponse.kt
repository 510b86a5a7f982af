/*
 * Carries two optional strings, syc and sgc, which are both null by default.
 */
package com.melleria.interior.mode.bean.response

class TreasuryTabResponse(val syc: String? = null, val sgc: String? = null)
