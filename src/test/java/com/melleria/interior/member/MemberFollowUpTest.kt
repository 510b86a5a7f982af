/*
 * Tests the follow-up screens reached from the member list, the prospective-member list, two audit
 * lists, the activity and bid car lists, and the deal query. Two ways in are used. One is rowOpens
 * with a row map and one button. The other puts a list record, logs in, opens the menu, taps the
 * button text, and then calls openNext for the screen it starts. In the second way, the id that
 * put returns ties the list row to the detail record keyed on it. Tests that post something
 * compare fields of the last request body for that path.
 */
package com.melleria.interior.member

import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.financeClinchDealCar.activity.ClinchDealCarDetailActivity
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityScheduleActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationCompanyActivity
import com.melleria.interior.mvvm.member.certification.activity.CertificationScrapActivity
import com.melleria.interior.mvvm.member.client.activity.AuditChangeClientRecordActivity
import com.melleria.interior.mvvm.member.coupon.activity.AvailableCouponListActivity
import com.melleria.interior.mvvm.member.evaluation.activity.EvaluationActivity
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeRecordActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackRecordActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTransferServiceActivity
import com.melleria.interior.mvvm.member.register.activity.MemberBidDetailActivity
import com.melleria.interior.mvvm.member.register.activity.MemberBidDetailCarActivity
import com.melleria.interior.mvvm.member.register.activity.PhaseSaleCreditLimitReshipmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

/**
 * The screens the member jobs lead to that the first rounds left: following a member up and its record, handing a
 * prospective member over, a member's bids, the phase-sale credit limit, audit records, an activity's cars and a
 * bid car's evaluation.
 */
class MemberFollowUpTest : MemberTest() {

    @Test
    fun memberTrackFromTheMemberListSendsTheChosenWayAndDetail() {
        // The get record shares memberId 180001 with the row's id, and its name and phone are what
        // the form must show.
        StubBackend.put("/yzManageApp/proMemberRecord/get", mapOf("memberId" to "180001", "memberName" to "跟进甲",
            "tele" to "13800000018"))
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "180001", "name" to "跟进甲",
            button("300000001016", "会员跟踪")), "会员跟踪", MemberTrackActivity::class.java)
        waitUntil { shows(form, "跟进甲", "13800000018") }
        choose(form, "跟踪方式", "trackTypeDialog", "面谈")
        editOf(form, "跟进详情").setText("约下周看车")
        submit(form)
        val sent = sent("/yzManageApp/proMemberRecord/save")
        // Traced: the row id goes out as proMemberId, 面谈 as kind 4 and the typed detail as remark;
        // level is 2 on this member-list path.
        assertEquals(listOf("180001", "4", "约下周看车", "2"),
            listOf(sent["proMemberId"], sent["kind"], sent["remark"], sent["level"]))
    }

    @Test
    fun prospectiveMemberTrackRecordShowsItsEntries() {
        // put returns the new row's id, and the record below is tied to it through proMemberId.
        val id = StubBackend.put(PROSPECTIVE, mapOf("memberName" to "记录乙", button("300000013006", "跟进记录")))
        StubBackend.put("/yzManageApp/proMemberRecord/getList", mapOf("proMemberId" to id, "beginTime" to "2026-11-02 10:00:00",
            "createName" to "客服甲", "kind" to "3", "remark" to "已发车源"))
        loginAs("admin")
        val list = openFromHome("准备会员注册")
        tap(waitFor { find(list.window.decorView, "跟进记录") })
        val record = openNext(MemberTrackRecordActivity::class.java)
        // The record's kind 3 is shown as 微信聊天, and its begin time, creator and remark are shown
        // as given.
        waitUntil { shows(record, "2026-11-02 10:00:00", "客服甲", "微信聊天", "已发车源") }
        // The list request carries the prospective row's id and level 1, while the member-list
        // path sends level 2.
        assertEquals(listOf(id, "1"), StubBackend.received("/yzManageApp/proMemberRecord/getList").last()
            .let { listOf(it["proMemberId"], it["level"]) })
    }

    @Test
    fun prospectiveMemberHandedOverToThePickedOfficer() {
        StubBackend.put("/yzManageApp/org/getUserByDeptId", mapOf("userId" to "U61", "userName" to "接收丙"))
        val id = StubBackend.put(PROSPECTIVE, mapOf("memberName" to "分配丁", button("300000013004", "分配")))
        loginAs("admin")
        val list = openFromHome("准备会员注册")
        tap(waitFor { find(list.window.decorView, "分配") })
        val transfer = openNext(MemberTransferServiceActivity::class.java)
        tap(waitFor { find(transfer.window.decorView, "接收丙") })
        // Picking an officer is a tap on the listed name; the right button then sends the
        // hand-over.
        tap(transfer.findViewById(R.id.receiptsEditRightBtn))
        val sent = sent("/yzManageApp/prospectiveMember/handover")
        // id is the prospective row's id, and mId is the picked officer's userId.
        assertEquals(listOf(id, "U61"), listOf(sent["id"], sent["mId"]))
    }

    @Test
    fun memberBidDetailOpensTheAuctionedCars() {
        // The counts sit under car: the total 9 and the remaining 8 are what the detail shows, and
        // carList feeds the next screen.
        StubBackend.put("/yzManageApp/member/getCarMsg", mapOf("memberId" to "190001", "car" to mapOf("total" to "9",
            "used" to "1", "surplus" to "8", "carList" to listOf(mapOf("carNo" to "粤A19001", "brandNo" to "大众帕萨特",
                "carStatus" to "已成交")))))
        val detail = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "190001", "name" to "出价戊",
            button("300000001025", "会员参拍详情")), "会员参拍详情", MemberBidDetailActivity::class.java)
        waitUntil { shows(detail, "事故车", "9", "8") }
        // Tapping the 已拍数量 row opens the car list, which shows the carList entry's number, brand
        // and status.
        tapRow(detail.window.decorView, "已拍数量")
        val cars = openNext(MemberBidDetailCarActivity::class.java)
        waitUntil { shows(cars, "粤A19001", "大众帕萨特", "已成交") }
    }

    @Test
    fun phaseSaleCreditLimitSendsTheEnteredAmount() {
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "200001", "name" to "额度己", "account" to "eduji",
            button("300000001026", "期车白条限额复工")), "期车白条限额复工", PhaseSaleCreditLimitReshipmentActivity::class.java)
        waitUntil { shows(form, "eduji", "额度己") }
        editOf(form, "返拍信用额度").setText("30000")
        submit(form)
        val sent = sent("/yzManageApp/member/quota/setQuota")
        // The typed amount goes out as fpxyMoney, with the row's id as memberId.
        assertEquals(listOf("200001", "30000"), listOf(sent["memberId"], sent["fpxyMoney"]))
    }

    @Test
    fun changeClientAuditRecordShowsTheOpinions() {
        val id = StubBackend.put("/yzManageApp/changeClient", mapOf("createName" to "换客庚", button("300000010002", "审核记录")))
        // The key createTiem is kept exactly as written; the record is tied to the list row by the
        // returned id.
        StubBackend.put("/yzManageApp/changeClient/checkRecode", mapOf("id" to id, "checkName" to "主管甲",
            "createTiem" to "2026-10-01 09:00:00", "opinion" to "客户同意更换"))
        loginAs("admin")
        val list = openFromHome("Lemon Check 车辆检测 更换客户")
        tap(waitFor { find(list.window.decorView, "审核记录") })
        val record = openNext(AuditChangeClientRecordActivity::class.java)
        waitUntil { shows(record, "主管甲", "客户同意更换") }
    }

    @Test
    fun postponeAuditRecordShowsTheOpinions() {
        val id = StubBackend.put("/yzManageApp/transferDelay", mapOf("carNo" to "粤D30001", button("300000008002", "审核记录")))
        // Same shape as the change-client record: tied to the list row by id, with the key
        // createTiem kept as written.
        StubBackend.put("/yzManageApp/transferDelay/checkRecode", mapOf("id" to id, "checkName" to "主管乙",
            "createTiem" to "2026-10-02 09:00:00", "opinion" to "延期理由充分"))
        loginAs("admin")
        val list = openFromHome("延期辙转移申请")
        tap(waitFor { find(list.window.decorView, "审核记录") })
        val record = openNext(AuditPostponeRecordActivity::class.java)
        waitUntil { shows(record, "主管乙", "延期理由充分") }
    }

    @Test
    fun memberActivityRowShowsItsCars() {
        // put returns the activity row's id, and the getActiveCar record is keyed on it.
        val id = StubBackend.put("/yzManageApp/memberActive", mapOf("kind" to "1", "status" to "2", "memberName" to "活动辛",
            button("300000016006", "关联车辆")))
        StubBackend.put("/yzManageApp/memberActive/getActiveCar", mapOf("id" to id, "activeId" to "AC9",
            "activeName" to "冬季冲量", "taskCarCount" to "12", "ghCount" to "5"))
        loginAs("admin")
        val list = openFromHome("会员活动")
        tap(waitFor { find(list.window.decorView, "关联车辆") })
        val schedule = openNext(MemberActivityScheduleActivity::class.java)
        // The schedule shows the activity id, its name and both counts from the getActiveCar
        // record.
        waitUntil { shows(schedule, "AC9", "冬季冲量", "12", "5") }
    }

    @Test
    fun biddingCarEvaluationShowsTheMembersRating() {
        StubBackend.put("/yzManageApp/serviceEvaluation/getByCarId", mapOf("carId" to "C3001", "carNo" to "粤B30001",
            "memberName" to "评价壬", "appraiseInfo" to "提车很顺利"))
        val evaluation = rowOpens("会员竞价车辆", "/yzManageApp/bidCar", mapOf("carNo" to "粤B30001", "brandNo" to "丰田卡罗拉",
            "carId" to "C3001", button("100001028", "提车评估")), "提车评估", EvaluationActivity::class.java)
        waitUntil { shows(evaluation, "粤B30001", "评价壬", "提车很顺利") }
    }

    @Test
    fun companyCertificationEditSendsWhatWasEntered() {
        // officeHours, isCorporation and versionCode are not typed on the form; they come from
        // this loaded record and go back out in the save.
        StubBackend.put(APTITUDE, mapOf("memberId" to "210001", "isqy" to "1", "status" to "0", "officeHours" to "1",
            "officeAddress" to listOf("licence.jpg"), "isCorporation" to "1", "versionCode" to "3"))
        val form = rowOpens("会员管理-认证审核", MEMBER, mapOf("isqy" to "1", "memberId" to "210001", "memberName" to "修厂庚",
            button("300000002002", "编辑")), "编辑", CertificationCompanyActivity::class.java)
        editOf(form, "单位名称").setText("庚记汽修")
        editOf(form, "统一社会编码").setText("91440101MA5C0001")
        editOf(form, "法定代表人").setText("庚老板")
        editOf(form, "法人联系电话").setText("13800000210")
        submit(form)
        val sent = sent("/yzManageApp/member/saveAptitude")
        // Traced: the typed fields fill comname, societalCode, comPerson and tele. memberId, isqy
        // 1, officeHours 1, isCorporation 1 and versionCode 3 come from the loaded record.
        assertEquals(listOf("210001", "1", "庚记汽修", "91440101MA5C0001", "1", "庚老板", "13800000210", "1", "3"),
            listOf(sent["memberId"], sent["isqy"], sent["comname"], sent["societalCode"], sent["officeHours"],
                sent["comPerson"], sent["tele"], sent["isCorporation"], sent["versionCode"]))
    }

    @Test
    fun scrapCertificationFromTheMemberListShowsTheRecord() {
        StubBackend.put(APTITUDE, mapOf("memberId" to "220001", "isqy" to "2", "status" to "2", "comname" to "辛记报废厂",
            "societalCode" to "91440101MA5C0002", "comPerson" to "辛厂长"))
        val form = rowOpens("会员管理-会员列表", MEMBER, mapOf("id" to "220001", "name" to "报废辛",
            button("300000001014", "报废厂企业认证")), "报废厂企业认证", CertificationScrapActivity::class.java)
        waitUntil { shows(form, "辛记报废厂", "91440101MA5C0002", "辛厂长") }
        // The load request asks with the key isQY, spelled differently from the record's isqy, set
        // to 2 for the scrap screen, along with the member id.
        assertEquals(listOf("2", "220001"), StubBackend.received(APTITUDE).last().let { listOf(it["isQY"], it["memberId"]) })
    }

    @Test
    fun clinchDealCouponsShowTheMembersAvailableCoupons() {
        // The single subList coupon is what the detail counts as 1张.
        StubBackend.put("/yzManageApp/carDeal/get", mapOf("carId" to "CD-7", "carNo" to "粤A70007", "bidUserName" to "券主癸",
            "subList" to listOf(mapOf("pointName" to "成交券", "point" to "200", "activeKind" to "2",
                "createTime" to "2026-01-01", "expiryTime" to "2026-12-31"))))
        val detail = rowOpens("最终成交方式查询", "/yzManageApp/carDeal/getList", mapOf("id" to "CD-7", "carNo" to "粤A70007",
            button("100010004001", "成交信息")), "成交信息", ClinchDealCarDetailActivity::class.java)
        waitUntil { shows(detail, "券主癸", "1张") }
        tapRow(detail.window.decorView, "可用优惠券")
        val coupons = openNext(AvailableCouponListActivity::class.java)
        // The validity line joins createTime and expiryTime with a spaced dash.
        waitUntil { shows(coupons, "有效期:2026-01-01 - 2026-12-31") }
    }

    /**
     * APTITUDE is both the path of the loaded certification record and the path whose received
     * requests the scrap test reads.
     */
    private companion object {
        const val APTITUDE = "/yzManageApp/member/addAptitude"

        const val MEMBER = "/yzManageApp/member"
        const val PROSPECTIVE = "/yzManageApp/prospectiveMember"
    }
}
