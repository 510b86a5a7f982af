package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * 家庭成员列表
 *
 * @property id String?                 员工档案id
 * @property userId String?             账户id
 * @property relation String?           关系
 * @property name String?               姓名
 * @property tel String?                电话
 * @property card String?               身份证
 * @property address String?            地址
 * @property status String?             状态
 * @property btnList List<UserRightsButtonList>?  按钮
 * @constructor
 */
class KinsfolkInformationBean(
    val id: String? = "",
    val userId: String? = "",
    val relation: String? = "",
    val name: String? = "",
    val tel: String? = "",
    val card: String? = "",
    val address: String? = "",
    val status: String? = null,
    var btnList: List<UserRightsButtonList>? = null
) : DisplayableItem
