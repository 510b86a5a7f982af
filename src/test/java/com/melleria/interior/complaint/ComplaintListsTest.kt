package com.melleria.interior.complaint

import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Test
import stubs.backend.StubBackend

class ComplaintListsTest : MenuAppTest() {

    @Test
    fun complaintNoticesListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/getList", mapOf("title" to "车辆漆面投诉", "createName" to "张三"))
        StubBackend.put("/yzManageApp/complaint/getList", mapOf("title" to "过户延误投诉", "createName" to "李四"))
        loginAs("admin")
        val list = openFromMenu("整改通知")
        waitUntil { texts(list).containsAll(listOf("车辆漆面投诉", "过户延误投诉", "投诉人:张三")) }
    }

    @Test
    fun complaintAuditListsTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/checkList", mapOf("title" to "待审投诉一", "mobile" to "13800000001"))
        StubBackend.put("/yzManageApp/complaint/checkList", mapOf("title" to "待审投诉二", "mobile" to "13800000002"))
        loginAs("admin")
        val list = openFromMenu("整改审核")
        waitUntil { texts(list).containsAll(listOf("待审投诉一", "待审投诉二", "联系电话:13800000002")) }
    }

    @Test
    fun secondComplaintAuditListsTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/v1/getCheckList", mapOf("title" to "二次整改一", "sendTime" to "2026-12-01"))
        StubBackend.put("/yzManageApp/complaint/v1/getCheckList", mapOf("title" to "二次整改二", "sendTime" to "2026-12-02"))
        loginAs("admin")
        val list = openFromMenu("第二次整改审核")
        waitUntil { texts(list).containsAll(listOf("二次整改一", "二次整改二", "投诉时间:2026-12-02")) }
    }

    @Test
    fun myFixDutiesListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/v3/getAppealList", mapOf("brandNo" to "宝马X5", "carNo" to "粤A20001"))
        StubBackend.put("/yzManageApp/complaint/v3/getAppealList", mapOf("brandNo" to "奥迪A6", "carNo" to "粤A20002"))
        loginAs("admin")
        val list = openFromMenu("我的整改")
        waitUntil { texts(list).containsAll(listOf("宝马X5", "奥迪A6", "车牌号：粤A20001")) }
    }
}
