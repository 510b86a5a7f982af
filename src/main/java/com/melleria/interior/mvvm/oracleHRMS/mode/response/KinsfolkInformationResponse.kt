package com.melleria.interior.mvvm.oracleHRMS.mode.response

/**
 *    desc   : 员工亲属信息实体类
 */
class KinsfolkInformationResponse(
    /**id*/
    val id: String = "",
    /**用户ID*/
    val userId: String = "",
    /**关系*/
    val relation: String = "",
    /**姓名*/
    val name: String = "",
    /**电话*/
    val tel: String = "",
    /**身份证*/
    val card: String = "",
    /**地址*/
    val address: String = "",
    /**备注*/
    val remark: String = ""
)
