/*
 * Carries the company qualification-certification response as nullable fields that all default to
 * null, so a caller may omit any of them, and derives from officeHours whether the validity period
 * counts as long-term.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * 资质认证 返回的最外层
 */
data class CertificationCompanyResponse(
    val cardPaths: List<String>? = null, //企业营业执照图片路径
    val comAddress: String? = null, //公司地址
    val comPerson: String? = null,
    val comProvince: String? = null,
    val comname: String? = null,//公司名称
    val societalCode: String? = null,//统一社会信用代码
    val coraccount: String? = null,
    val id: String? = null,
    val isCorporation: String? = null, //是否法人信息一致1是 0否
    val isqy: String? = null,
    val letterMany: List<String>? = null,
    val letterTime: String? = null,
    val money: String? = null,
    val officeAddress: List<String>? = null, //企业营业执照图片组装
    val officeHours: String? = null,//有效期
    val officeScope: String? = null, //营业范围
    val placeAddress: List<String>? = null, //企业营业场所图片路径
    val province: String? = null,
    val status: String? = null,
    val stperson: String? = null, //开户姓名
    val sttele: String? = null,
    val subbranch: String? = null,//开户行
    val tele: String? = null,
    val versionCode: String? = null,
){
    // 有效期为 "1" 表示长期有效
    val isCardLongTime: Boolean get() {
        // Plain string equality, so only exactly "1" yields true, while null, "01", " 1" or a date
        // string all yield false; the getter recomputes this on each access.
        return officeHours == "1"
    }
}
