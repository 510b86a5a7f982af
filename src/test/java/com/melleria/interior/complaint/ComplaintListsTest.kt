/*
 * Checks that each complaint menu lists the records returned by its own list endpoint. Each test
 * puts two records on the endpoint for one menu, logs in, opens the menu and waits until the row
 * texts appear. Rows on the first three menus read 投诉人: plus createName and 联系电话: plus mobile,
 * while 我的整改 shows brandNo and 车牌号： with a full-width colon before carNo.
 */
package com.melleria.interior.complaint

import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Test
import stubs.backend.StubBackend

class ComplaintListsTest : MenuAppTest() {

    @Test
    fun complaintNoticesListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/getList", mapOf("createName" to "张三", "mobile" to "13800000011"))
        StubBackend.put("/yzManageApp/complaint/getList", mapOf("createName" to "李四", "mobile" to "13800000012"))
        loginAs("admin")
        val list = openFromHome("整改通知")
        // Looking for the second record's phone as well as both names checks that the later
        // record's row is filled in, not only the first.
        waitUntil { texts(list).containsAll(listOf("投诉人:张三", "投诉人:李四", "联系电话:13800000012")) }
    }

    @Test
    fun complaintAuditListsTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/checkList", mapOf("createName" to "王审", "mobile" to "13800000001"))
        StubBackend.put("/yzManageApp/complaint/checkList", mapOf("createName" to "赵审", "mobile" to "13800000002"))
        loginAs("admin")
        val list = openFromHome("整改审核")
        waitUntil { texts(list).containsAll(listOf("投诉人:王审", "投诉人:赵审", "联系电话:13800000002")) }
    }

    @Test
    fun secondComplaintAuditListsTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/v1/getCheckList", mapOf("createName" to "钱二", "mobile" to "13800000021"))
        StubBackend.put("/yzManageApp/complaint/v1/getCheckList", mapOf("createName" to "孙二", "mobile" to "13800000022"))
        loginAs("admin")
        val list = openFromHome("第二次整改审核")
        waitUntil { texts(list).containsAll(listOf("投诉人:钱二", "投诉人:孙二", "联系电话:13800000022")) }
    }

    @Test
    fun myFixDutiesListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/complaint/v3/getAppealList", mapOf("brandNo" to "宝马X5", "carNo" to "粤A20001"))
        StubBackend.put("/yzManageApp/complaint/v3/getAppealList", mapOf("brandNo" to "奥迪A6", "carNo" to "粤A20002"))
        loginAs("admin")
        val list = openFromHome("我的整改")
        waitUntil { texts(list).containsAll(listOf("宝马X5", "奥迪A6", "车牌号：粤A20001")) }
    }
}
