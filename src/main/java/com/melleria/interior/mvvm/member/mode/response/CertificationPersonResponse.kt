/*
 * Holds a member's personal certification record as nullable fields, plus a flag derived from the
 * ID validity value.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Every field defaults to null except cardPaths, which starts as an empty list.
 */
data class CertificationPersonResponse(
    val memberId: String? = null,
    val memberName: String? = null,
    val card: String? =null, // 身份证号
    val cardPaths: List<String>? = ArrayList(),
    val comAddress: String? = null,
    val createTime: String? = null,
    val emContTele: String? = null,
    val emcontperson: String? = null,
    val id: String? = null, // 企业id
    val iddatetime: String? = null, // 身份证有效期，"1" 为长期
    val isqy: String? = null,
    val province: String? = null,
    val status: String? = null, // 0、未填写企业认证信息 1、待审核 2、审核未通过 3、审核通过
    val remark: String? = null, // 审核未通过问题
    val tele: String? = null,
    val versionCode: String? = null
) {

    /**
     * Computed on each read from iddatetime; null or any value other than "1" gives false.
     */
    val isCardLongTime: Boolean get() {
        return iddatetime == "1"// 是否长期有效
    }
}
