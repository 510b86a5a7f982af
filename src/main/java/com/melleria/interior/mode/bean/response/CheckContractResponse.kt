/*
 * Carries a contract check result as ids, status codes and a bill number.
 */
package com.melleria.interior.mode.bean.response

class CheckContractResponse(val flag: String? = null,
                            val id: String? = null,
                            val contractId: String? = null,
                            val isMsg: String? = null,
                            val kind: String = "",
                            val status: String? = null,
                            val payType: String? = null,
                            val rellStatus: String? = null,
                            val billNo: String? = null)
