/*
 * Returns a contract url and rejectToVoid, where "0" means re-sign, else continue.
 */
package com.melleria.interior.mvvm.basics.mode.response

class AuctionAssistantContractResponse(
    val url: String? = "",
    //下一步操作 0=重新签署 其他=继续签
    val rejectToVoid: String? = ""
)
