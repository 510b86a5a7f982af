/*
 * Checks that each member-management list, opened from the home menu, shows the records put on
 * StubBackend under its path. It also checks that the two search screens query by the typed member
 * ID or car number. Most tests hand the shared listed helper a menu title, a path and two records.
 * The last three drive the screen directly: they type into the search field, tap search, then wait
 * on both what the list shows and what StubBackend.received recorded. The companion holds the
 * search request paths these checks read.
 */
package com.melleria.interior.member

import android.widget.EditText
import com.melleria.basics.ktx.ViewClickDelay
import com.melleria.interior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The member-management lists: each menu function's first screen shows the stand-in's records. */
class MemberListsTest : MemberTest() {

    @Test
    fun memberList() {
        // Two records with distinct values under this screen's own field names, so the test needs
        // both rows to appear, not just the first.
        listed("会员管理-会员列表", "/yzManageApp/member",
            mapOf("name" to "张三", "clientName" to "客服甲", "createTime" to "2026-01-01"),
            mapOf("name" to "李四", "clientName" to "客服乙", "createTime" to "2026-01-02"))
    }

    @Test
    fun certificationAudit() {
        // One record has isqy 0 with memberName and the other isqy 1 with comname, so both forms
        // of row must be listed.
        listed("会员管理-认证审核", "/yzManageApp/member",
            mapOf("isqy" to "0", "memberName" to "王五", "createTime" to "2026-02-01"),
            mapOf("isqy" to "1", "comname" to "美乐公司", "createTime" to "2026-02-02"))
    }

    @Test
    fun membershipDues() {
        listed("会员管理-会费列表", "/yzManageApp/deposit",
            mapOf("memberName" to "赵六", "memberId" to "880001", "createTime" to "2026-03-01"),
            mapOf("memberName" to "钱七", "memberId" to "880002", "createTime" to "2026-03-02"))
    }

    @Test
    fun memberConvert() {
        listed("会员管理-会员转化", "/yzManageApp/member",
            mapOf("memberName" to "孙八", "memberTele" to "13800000001", "createTime" to "2026-04-01"),
            mapOf("memberName" to "周九", "memberTele" to "13800000002", "createTime" to "2026-04-02"))
    }

    @Test
    fun memberBiddingCars() {
        // This list and the recharge bidding list below read the same bidCar path, each with its
        // own menu title.
        listed("会员竞价车辆", "/yzManageApp/bidCar",
            mapOf("carNo" to "粤B20001", "brandNo" to "丰田凯美瑞", "memberName" to "吴十"),
            mapOf("carNo" to "粤B20002", "brandNo" to "本田雅阁", "auctionName" to "周五拍卖会"))
    }

    @Test
    fun rechargeBidding() {
        listed("充值竞价", "/yzManageApp/bidCar",
            mapOf("carNo" to "粤B30001", "brandNo" to "大众帕萨特"),
            mapOf("carNo" to "粤B30002", "brandNo" to "别克君威"))
    }

    @Test
    fun memberDefaultAllot() {
        // userId and isManager are numbers here rather than strings, unlike the other lists'
        // records.
        listed("会员缺省分配", "/yzManageApp/assignment",
            mapOf("userId" to 11, "userName" to "市场甲", "isManager" to 1),
            mapOf("userId" to 12, "userName" to "市场乙", "isManager" to 0))
    }

    @Test
    fun prepareMemberRegister() {
        listed("准备会员注册", "/yzManageApp/prospectiveMember",
            mapOf("memberName" to "郑一", "tele" to "13900000001", "clientName" to "跟进甲"),
            mapOf("memberName" to "冯二", "tele" to "13900000002", "clientName" to "跟进乙"))
    }

    @Test
    fun auctionQueryListsTheMembersCars() {
        // Both records share one memberId, so a single query for it should list both cars.
        StubBackend.put(PARTICIPATION, mapOf("memberId" to "990001", "carNo" to "粤G10001", "brandNo" to "沃尔沃S90"))
        StubBackend.put(PARTICIPATION, mapOf("memberId" to "990001", "carNo" to "粤G10002", "brandNo" to "凯迪拉克CT5"))
        loginAs("admin")
        val query = openFromHome("到场车辆查询")
        query.findViewById<EditText>(R.id.auctionQuerySearchIdEdit).setText("990001")
        tap(query.findViewById(R.id.auctionQuerySearch))
        waitUntil { shows(query, "粤G10001", "沃尔沃S90", "粤G10002", "凯迪拉克CT5") }
        // single() also proves the first search sent exactly one participation request.
        assertEquals("990001", StubBackend.received(PARTICIPATION).single()["memberId"])
        query.findViewById<EditText>(R.id.auctionQuerySearchIdEdit).setText("990002")
        // Moves the recorded last-click time back by more than ViewClickDelay.SPACE_TIME, so the
        // second tap on search is not swallowed as a repeat click inside the delay window.
        ViewClickDelay.lastClickTime -= ViewClickDelay.SPACE_TIME + 1
        tap(query.findViewById(R.id.auctionQuerySearch))
        // Waits for the second request and the no-data toast; no record was put for the second
        // member ID.
        waitUntil { StubBackend.received(PARTICIPATION).size == 2 && ShadowToast.getTextOfLatestToast() == "未查询到数据" }
        // The first search's cars must be gone from the list, not left over from the earlier
        // result.
        assertFalse(shows(query, "粤G10001") || shows(query, "粤G10002"))
    }

    @Test
    fun auctionQueryWithoutMemberIdAsksForItAndSendsNothing() {
        loginAs("admin")
        val query = openFromHome("到场车辆查询")
        // Search is tapped with the member-ID field still empty.
        tap(query.findViewById(R.id.auctionQuerySearch))
        // The prompt asks for a member ID, and no participation request may have been sent.
        assertEquals("请输入会员ID", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received(PARTICIPATION).isEmpty())
    }

    @Test
    fun procedureQueryListsTheCarsOfTheEnteredCarNo() {
        // Both records carry the same car number, so one search by it should list both cars.
        StubBackend.put(CAR_IMAGES, mapOf("carNo" to "粤H10001", "brandNo" to "雷克萨斯ES"))
        StubBackend.put(CAR_IMAGES, mapOf("carNo" to "粤H10001", "brandNo" to "英菲尼迪Q50"))
        loginAs("admin")
        val list = openFromHome("法律程序查询")
        // The search field and its confirm button sit in the drawer; confirming runs the query.
        list.findViewById<EditText>(R.id.drawerSearchEdit).setText("粤H10001")
        tap(list.findViewById(R.id.drawerLayoutSure))
        waitUntil { shows(list, "雷克萨斯ES", "英菲尼迪Q50") }
    }

    private companion object {
        /**
         * Paths of the two search requests, read back through StubBackend.received.
         */
        const val PARTICIPATION = "/yzManageApp/participation/getByMemberId"
        const val CAR_IMAGES = "/yzManageApp/carImage/getByCarNo"
    }
}
