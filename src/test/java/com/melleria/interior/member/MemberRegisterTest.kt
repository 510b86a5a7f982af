/*
 * Covers the member list's row screens and the prospective-member screens: details, edit forms,
 * validation and actions. Row screens open through rowOpens, given the menu, the list path, one
 * record with its labelled button, and the activity expected to start. New-entry forms start from
 * the list's onPlusClick and are picked up with openNext. Each form test types into fields found
 * by label, submits, and compares the fields of the request read back by sent. Unchanged record
 * values count as much as the typed ones.
 */
package com.melleria.interior.member

import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidActivity
import com.melleria.interior.mvvm.member.memebershipDues.activity.MembershipDuesDetailActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberRegisterActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberRegisterListActivity
import com.melleria.interior.mvvm.member.register.activity.MemberAddActivity
import com.melleria.interior.mvvm.member.register.activity.MemberConvertActivity
import com.melleria.interior.mvvm.member.register.activity.MemberInfoActivity
import com.melleria.interior.mvvm.member.register.activity.MemberListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The member list's and the prospective members' screens: details, forms and actions. */
class MemberRegisterTest : MemberTest() {

    @Test
    fun memberDetailShowsTheRecord() {
        // The record's button entry gives the row its detail button, which rowOpens taps to reach
        // MemberInfoActivity.
        val info = rowOpens("会员管理-会员列表", MEMBER, mapOf("name" to "张三", "account" to "zhangsan01",
            "tele" to "13700000001", "iscard" to "440101199001010011", "clientName" to "客服甲",
            button("300000001002", "会员详情")), "会员详情", MemberInfoActivity::class.java)
        // Account, phone, ID number and service name must all reach the detail screen.
        waitUntil { shows(info, "zhangsan01", "13700000001", "440101199001010011", "客服甲") }
    }

    @Test
    fun memberInfoChangeSendsWhatWasEntered() {
        // The change button opens the same MemberInfoActivity as the detail button, and here its
        // fields accept edits.
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("name" to "李四", "account" to "lisi02",
            "tele" to "13700000002", "address" to "广东省广州市", "isYSD" to "0", "type" to "1",
            button("300000001007", "会员信息变更")), "会员信息变更", MemberInfoActivity::class.java)
        waitUntil { shows(form, "lisi02") }
        editOf(form, "昵称").setText("小李")
        editOf(form, "收款账户").setText("6222000011112222")
        submit(form)
        val sent = sent("$MEMBER/update")
        // nickname and bankNo are what was typed, while tele and type are carried over from the
        // record untouched.
        assertEquals(listOf("小李", "6222000011112222", "13700000002", "1"),
            listOf(sent["nickname"], sent["bankNo"], sent["tele"], sent["type"]))
    }

    @Test
    fun memberAddWithEmptyFieldsNamesTheFirstAndSendsNothing() {
        loginAs("admin")
        val list = openFromHome("会员管理-会员列表") as MemberListActivity
        list.onPlusClick()
        val form = openNext(MemberAddActivity::class.java)
        editOf(form, "用户名")
        // Nothing was typed, so validation stops at the first field and names it in the toast.
        submit(form)
        assertEquals("请完善-用户名", ShadowToast.getTextOfLatestToast())
        // A failed validation must send no add request.
        assertTrue(StubBackend.received("$MEMBER/add").isEmpty())
    }

    @Test
    fun memberConvertEditShowsTheRecordAndSendsTheReason() {
        val form = rowOpens("会员管理-会员转化", MEMBER, mapOf("memberName" to "孙八", "memberId" to "330001",
            "memberTele" to "13800000001", "status" to "1", "isSD" to "1", "oldStatus" to "3",
            button("300000003005", "修改")), "修改", MemberConvertActivity::class.java)
        waitUntil { shows(form, "孙八", "330001") }
        editOf(form, "变更原因").setText("升为正式会员")
        submit(form)
        val sent = sent("$MEMBER/saveMemberChange")
        // memberId and isSD come from the record; remark is the typed reason.
        assertEquals(listOf("330001", "升为正式会员", "1"), listOf(sent["memberId"], sent["remark"], sent["isSD"]))
    }

    @Test
    fun memberConvertVoidReachesTheStandIn() {
        // The void here needs no dialog confirm: the tap alone must send cancelMemberChange with
        // the record's id.
        val id = StubBackend.put(MEMBER, mapOf("memberName" to "周九", "memberId" to "330002", "status" to "1",
            button("300000003004", "作废")))
        loginAs("admin")
        val list = openFromHome("会员管理-会员转化")
        tap(waitFor { find(list.window.decorView, "作废") })
        assertEquals(id, sent("$MEMBER/cancelMemberChange")["id"])
    }

    @Test
    fun applicationBidFromTheMemberListSendsTheRemark() {
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("name" to "王五", "account" to "wangwu03",
            button("300000001015", "报名报价")), "报名报价", ApplicationBidActivity::class.java)
        waitUntil { shows(form, "王五") }
        editOf(form, "备注").setText("申请报废车报价")
        submit(form)
        val sent = sent("/yzManageApp/scrapDisplay/save")
        // memberName is taken from the member row's name field.
        assertEquals(listOf("王五", "申请报废车报价"), listOf(sent["memberName"], sent["remark"]))
    }

    @Test
    fun membershipDuesPaymentFromTheMemberListSendsTheAmount() {
        // The deposit record prefills the dues form; payType and sourceMoney are sent as they
        // came, and the typed amount goes out as payMoney.
        StubBackend.put("/yzManageApp/deposit", mapOf("memberId" to "150001", "memberName" to "钱会", "payType" to "15",
            "payDate" to "2026-03-01 10:00:00", "sourceMoney" to "1", "totalMoney" to "5000"))
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "150001", "name" to "钱会",
            button("300000001020", "缴纳会费")), "缴纳会费", MembershipDuesDetailActivity::class.java)
        // The form also shows the dues label alongside the member's id and name.
        waitUntil { shows(form, "150001", "钱会", "会员会费") }
        editOf(form, "收款金额").setText("300")
        submit(form)
        val sent = sent("/yzManageApp/deposit/saveReceipts")
        // The typed amount goes out as payMoney, so the prefilled totalMoney is not what is sent.
        assertEquals(listOf("150001", "15", "1", "300"), listOf(sent["memberId"], sent["payType"], sent["sourceMoney"], sent["payMoney"]))
    }

    @Test
    fun prospectiveMemberRowShowsTheRecord() {
        val detail = rowOpens("准备会员注册", PROSPECTIVE, mapOf("memberName" to "郑一", "tele" to "13900000001",
            "clientName" to "跟进甲", "remark" to "周末来看车", button("300000013002", "查看")),
            "查看", MemberRegisterActivity::class.java)
        // The record's remark must show, not only its name, phone and follower.
        waitUntil { shows(detail, "郑一", "13900000001", "跟进甲", "周末来看车") }
    }

    @Test
    fun prospectiveMemberRegisterSendsWhatWasEntered() {
        loginAs("admin")
        val list = openFromHome("准备会员注册") as MemberRegisterListActivity
        // onPlusClick opens a blank register form, with no row record behind it.
        list.onPlusClick()
        val form = openNext(MemberRegisterActivity::class.java)
        editOf(form, "会员名称").setText("冯二")
        editOf(form, "电话").setText("13900000002")
        submit(form)
        val sent = sent("$PROSPECTIVE/save")
        // Only the two typed fields are checked in the save request.
        assertEquals(listOf("冯二", "13900000002"), listOf(sent["memberName"], sent["tele"]))
    }

    private companion object {
        const val MEMBER = "/yzManageApp/member"
        const val PROSPECTIVE = "/yzManageApp/prospectiveMember"
    }
}
