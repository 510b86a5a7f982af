/*
 * Each test hands listed a home menu title, the list endpoint and two row maps, and leaves opening
 * and checking that list to it. Three of the lists share the memberActive path and differ only by
 * menu title and row fields, while the contract list uses memberContract.
 */
package com.melleria.interior.member

import org.junit.Test

/** The member activities' lists: activities, their cars, their audit and their contracts. */
class MemberActivityListsTest : MemberTest() {

    @Test
    fun memberActivities() {
        listed("会员活动", "/yzManageApp/memberActive",
            mapOf("memberName" to "华一", "memberId" to "440001", "activeName" to "春季活动"),
            mapOf("memberName" to "金二", "memberId" to "440002", "activeName" to "夏季活动"))
    }

    @Test
    fun memberActivityCars() {
        listed("会员活动车辆地址", "/yzManageApp/memberActive",
            mapOf("memberName" to "魏三", "carNo" to "粤F10001", "activeName" to "秋季活动"),
            mapOf("memberName" to "陶四", "carNo" to "粤F10002", "activeName" to "冬季活动"))
    }

    @Test
    fun memberActivityAudit() {
        listed("会员活动审核", "/yzManageApp/memberActive",
            mapOf("memberName" to "姜五", "createTime" to "2026-08-01"),
            mapOf("memberName" to "戚六", "createTime" to "2026-08-02"))
    }

    @Test
    fun memberActivityContracts() {
        listed("法务&合同-会员活动合同", "/yzManageApp/memberContract",
            mapOf("memberName" to "谢七", "templateName" to "活动合同甲", "activeName" to "年终活动"),
            mapOf("memberName" to "邹八", "templateName" to "活动合同乙", "activeName" to "开业活动"))
    }
}
