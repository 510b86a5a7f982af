/*
 * Carries prices, down payment and deposit with their owners, a remark, signer identity and
 * contract state as nullable strings.
 */
package com.melleria.interior.mvvm.basics.mode.response

/**
 * Every field defaults to "" except contractId, which defaults to null; as a data class it gets
 * value equality and copy.
 */
data class AppletAccreditResponse(
    val id: String? = "",
    val telephone: String? = "",
    val originalPrice: String? = "",
    val xzPrice: String? = "",

    //首期款
    val firstMoney: String? = "",
    //首期款车主
    val firstMoneyOwner: String? = "",

    //定金
    val depositMoney: String? = "",
    //定金车主
    val depositMoneyOwner: String? = "",

    //备注
    val remark: String? = "",

    val carNo: String? = "",
    val carKind: String? = "",

    val carUserName: String? = "",
    val cardNo: String? = "",

    val contractId: String? = null,
    //0=重新签署 其他=继续签
    val contractStatus: String? = "",
)
