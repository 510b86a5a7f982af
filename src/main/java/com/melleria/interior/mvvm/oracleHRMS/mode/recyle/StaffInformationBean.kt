package com.melleria.interior.mvvm.oracleHRMS.mode.recyle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * 员工信息
 *
 * @property id String?         档案id
 * @property userId String?     员工userid
 * @property userName String?   员工姓名
 * @property deptId String?     部门id
 * @property deptName String?   部门
 * @property job String?        职位
 * @property hireDate String?   入职时间
 * @property termDate String?   离职时间
 * @property marriage String?   婚姻状态
 * @property mobile String?     联系方式
 * @property btnList List<UserRightsButtonList>?  按钮
 * @constructor
 */
class StaffInformationBean(
    val id: String? = "",
    val userId: String? = "",
    val userName: String? = "",
    val deptId: String? = "",
    val deptName: String? = "",
    val job: String? = "",
    val hireDate: String? = "",
    val termDate: String? = "",
    val marriage: String? = null,
    val mobile: String? = "",
    val btnList: List<UserRightsButtonList>? = null
) : DisplayableItem
