/*
 * Selected staff member; title builds display text from userName and userLevel.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

/**
 * @Desc:中标机构:选择的人员实体类
 */
data class SectionInstitutionStaffBean(
    val userId:String? = "",
    val userName:String? = "",
    /** 用户等级，1：负责人 */
    val userLevel:Int? = null,
) {
    /**
     * Null userName gives empty text, so level 1 with no name shows only the suffix.
     */
    val title: String
        get() = if (userLevel == 1) {
            userName.orEmpty() + "-负责人"
        } else {
            userName.orEmpty()
        }
}
