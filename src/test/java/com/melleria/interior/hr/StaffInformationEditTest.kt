/*
 * Tests saving the edit forms reached from a staff member's information screen. staffEdit puts
 * staff member s1 with an edit button, opens that person from the submit list, and returns the
 * information screen. Most tests then follow a section row to its list, tap the first 修改 (the
 * first record), change one field and submit. The check is that the update request keeps the
 * record's id, its kind and the fields left untouched. Every sub-record shares /personal/track and
 * is told apart by kind. The only exceptions are the performance form, which opens from its own
 * home menu, and the learning-resume test, which adds a record instead of editing one.
 */
package com.melleria.interior.hr

import android.app.Activity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.ContractInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.ContractInformationListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.InformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.KinsfolkInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.KinsfolkInformationListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.LearningResumeActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.LearningResumeListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.OurCompanyRecordActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.OurCompanyRecordListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.RewardsPunishmentsActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.RewardsPunishmentsListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.TrainingExperienceActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.TrainingExperienceListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.WorkExperienceActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.WorkExperienceListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceIncreaseActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/**
 * Each test seeds its own records before calling staffEdit, so they are in StubBackend before any
 * screen asks for them.
 */
class StaffInformationEditTest : MenuAppTest() {

    /** Opens the edit screen of staff member s1, all its required fields filled. */
    private fun staffEdit(): InformationActivity {
        // An edit button in btnList makes the row offer 编辑 and not only 查看.
        val edit = listOf(mapOf("buttonNo" to "20000801030004", "buttonName" to "编辑"))
        StubBackend.put("/personal/personal", mapOf(
            "id" to "s1", "userName" to "王五", "sysUserNo" to "A001", "sex" to "1", "brithdate1" to "1990-01-01",
            "marriage" to "1", "education" to "1", "nation" to "汉族", "domicile" to "广东", "anmelden" to "广州",
            "province" to "广东广州", "live" to "幸福路8号", "mobile" to "13700000001", "idcard" to "440101199001010011",
            "deptName" to "事业部", "job" to "专员", "hireDate" to "2020-01-01", "data2" to "广州", "btnList" to edit))
        loginAs("admin")
        val list = openFromHome("人员信息变更 提交")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val detail = openNext(InformationActivity::class.java)
        waitUntil { find(detail.window.decorView, "王五") != null }
        return detail
    }

    /**
     * waitFor lets the submit button appear after the form has loaded before it is tapped.
     */
    private fun submit(form: Activity) = tap(waitFor { find(form.window.decorView, "提交") })

    @Test
    fun anEditedStaffMemberIsSaved() {
        val detail = staffEdit()
        // The 详细地址 field is sent as live.
        enter(detail.window.decorView, "详细地址", "和平路9号")
        submit(detail)
        val sent = sent("/personal/personal/update")
        // The mobile number is not edited and must come back unchanged, which shows the form sends
        // the whole record and not only the changed field.
        assertEquals(listOf("s1", "和平路9号", "13700000001"), listOf(sent["id"], sent["live"], sent["mobile"]))
    }

    @Test
    fun anEditedKinsfolkIsSaved() {
        // Two relatives are put so that the list has more than one 修改 button, and the first one
        // must open k1.
        StubBackend.put("/personal/relatives", mapOf("id" to "k1", "userId" to "s1", "name" to "王大", "relation" to "父亲", "tel" to "13600000001", "address" to "广东广州", "remark" to "同住"))
        StubBackend.put("/personal/relatives", mapOf("id" to "k2", "userId" to "s1", "name" to "李二", "relation" to "母亲", "tel" to "13600000002", "address" to "广东佛山", "remark" to "同住"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "直系亲属信息")
        val list = openNext(KinsfolkInformationListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("姓名:王大", "姓名:李二")) }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(KinsfolkInformationActivity::class.java)
        waitUntil { find(form.window.decorView, "王大") != null }
        enter(form.window.decorView, "姓名", "王老大")
        submit(form)
        val sent = sent("/personal/relatives/update")
        // The id, the owner s1 and the untouched relation are kept, while only the name changes.
        assertEquals(listOf("k1", "s1", "王老大", "父亲"), listOf(sent["id"], sent["userId"], sent["name"], sent["relation"]))
    }

    @Test
    fun anEditedRewardIsSaved() {
        // Records of kind "4" are rewards and punishments; the form's 奖惩名称 field is stored in
        // lever.
        StubBackend.put("/personal/track", mapOf("id" to "r1", "userId" to "s1", "kind" to "4", "type" to "奖励", "beginTime" to "2026-01-01", "lever" to "年度优秀", "remark" to "表彰"))
        StubBackend.put("/personal/track", mapOf("id" to "r2", "userId" to "s1", "kind" to "4", "type" to "奖励", "beginTime" to "2026-02-01", "lever" to "季度之星", "remark" to "表彰"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "奖惩信息")
        val list = openNext(RewardsPunishmentsListActivity::class.java)
        waitUntil { find(list.window.decorView, "修改") != null }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(RewardsPunishmentsActivity::class.java)
        waitUntil { find(form.window.decorView, "年度优秀") != null }
        enter(form.window.decorView, "奖惩名称", "年度先进")
        submit(form)
        val sent = sent("/personal/track/update")
        // The untouched date and type come back unchanged next to the edited lever.
        assertEquals(listOf("r1", "年度先进", "2026-01-01", "奖励"), listOf(sent["id"], sent["lever"], sent["beginTime"], sent["type"]))
    }

    @Test
    fun anEditedTrainingIsSaved() {
        // For kind "3" trainings, position holds the course name and context holds the result,
        // which is the field the test edits via 培训结果.
        StubBackend.put("/personal/track", mapOf("id" to "t1", "userId" to "s1", "kind" to "3", "position" to "安全培训", "type" to "线下", "lever" to "人事部",
            "beginTime" to "2026-03-01", "endTime" to "2026-03-02", "context" to "合格", "remark" to "无"))
        StubBackend.put("/personal/track", mapOf("id" to "t2", "userId" to "s1", "kind" to "3", "position" to "服务培训", "type" to "线上", "lever" to "客服部",
            "beginTime" to "2026-04-01", "endTime" to "2026-04-02", "context" to "优秀", "remark" to "无"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "本公司培训履历")
        val list = openNext(TrainingExperienceListActivity::class.java)
        waitUntil { find(list.window.decorView, "修改") != null }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(TrainingExperienceActivity::class.java)
        waitUntil { find(form.window.decorView, "安全培训") != null }
        enter(form.window.decorView, "培训结果", "良好")
        submit(form)
        val sent = sent("/personal/track/update")
        assertEquals(listOf("t1", "安全培训", "良好"), listOf(sent["id"], sent["position"], sent["context"]))
    }

    @Test
    fun anEditedPerformanceIsSaved() {
        // The performance list's edit button has its own buttonNo, different from the staff
        // list's.
        val edit = listOf(mapOf("buttonNo" to "20000801030001001002", "buttonName" to "编辑"))
        StubBackend.put("/personal/achievements", mapOf("id" to "p1", "title" to "十一月绩效", "beginTime" to "2026-11-01", "endTime" to "2026-11-30", "btnList" to edit))
        StubBackend.put("/personal/achievements", mapOf("id" to "p2", "title" to "十二月绩效", "beginTime" to "2026-12-01", "endTime" to "2026-12-31", "btnList" to edit))
        loginAs("admin")
        val list = openFromHome("人员绩效考核")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(StaffPerformanceIncreaseActivity::class.java)
        waitUntil { find(form.window.decorView, "十一月绩效") != null }
        enter(form.window.decorView, "绩效名称", "十一月绩效考核")
        submit(form)
        val sent = sent("/personal/achievements/update")
        // Only the title is edited, and the end date must still be the record's 2026-11-30.
        assertEquals(listOf("p1", "十一月绩效考核", "2026-11-30"), listOf(sent["id"], sent["title"], sent["endTime"]))
    }

    @Test
    fun anEditedContractIsSaved() {
        // Kind "5" is a contract; the test changes c1's type from 新签 to 续签 by way of the dialog.
        StubBackend.put("/personal/track", mapOf("id" to "c1", "userId" to "s1", "kind" to "5", "type" to "新签", "beginTime" to "2020-01-01", "endTime" to "2022-12-31", "remark" to "首签"))
        StubBackend.put("/personal/track", mapOf("id" to "c2", "userId" to "s1", "kind" to "5", "type" to "续签", "beginTime" to "2023-01-01", "endTime" to "2025-12-31", "remark" to "续签"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "合同信息")
        val list = openNext(ContractInformationListActivity::class.java)
        // The list shows c1's type and c2's start date, which shows both rows were laid out.
        waitUntil { texts(list).containsAll(listOf("合同类型:新签", "开始日期:2023-01-01")) }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(ContractInformationActivity::class.java)
        waitUntil { find(form.window.decorView, "2022-12-31") != null }
        // choose selects 续签 in the dialog named typeDialog that belongs to the 合同类型 field.
        choose(form, "合同类型", "typeDialog", "续签")
        enter(form.window.decorView, "备注", "到期续签")
        submit(form)
        val sent = sent("/personal/track/update")
        // Kind "5" and the start date must survive the edit, next to the new type and remark.
        assertEquals(listOf("c1", "5", "续签", "2020-01-01", "到期续签"), listOf(sent["id"], sent["kind"], sent["type"], sent["beginTime"], sent["remark"]))
    }

    @Test
    fun aNewLearningResumeIsSavedOnceItsSchoolIsFilled() {
        StubBackend.put("/personal/track", mapOf("id" to "l1", "userId" to "s1", "kind" to "6", "pamentName" to "广州大学", "position" to "会计", "lever" to "本科"))
        StubBackend.put("/personal/track", mapOf("id" to "l2", "userId" to "s1", "kind" to "6", "pamentName" to "中山大学", "position" to "金融", "lever" to "硕士"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "学习履历")
        val list = openNext(LearningResumeListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("广州大学", "中山大学", "学历:硕士")) }
        // The plus button opens an empty form for adding a record, not for editing one.
        tap(plus(list.window.decorView)!!)
        val form = openNext(LearningResumeActivity::class.java)
        // An empty form fails on its school field first: the toast names 学校 and no add request is
        // sent.
        submit(form)
        assertEquals("请完善-学校", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/personal/track/add").isEmpty())
        enter(form.window.decorView, "学校", "暨南大学")
        enter(form.window.decorView, "专业", "管理")
        enter(form.window.decorView, "学历", "本科")
        // The picked date 2008, 9, 1 must reach the request as 2008-09-01, with the month and day
        // padded to two digits.
        pickDate(form, "开始日期", "beginTimeDialog", 2008, 9, 1)
        pickDate(form, "结束日期", "endTimeDialog", 2012, 7, 1)
        enter(form.window.decorView, "培训方式", "全日制")
        submit(form)
        val sent = sent("/personal/track/add")
        // A new record takes its userId from the staff member being edited (s1) and its kind "6"
        // from the section; the school goes in pamentName, the major in position, and 培训方式 in
        // type.
        assertEquals(listOf("s1", "6", "暨南大学", "管理", "2008-09-01", "2012-07-01", "全日制"),
            listOf(sent["userId"], sent["kind"], sent["pamentName"], sent["position"], sent["beginTime"], sent["endTime"], sent["type"]))
    }

    @Test
    fun anEditedWorkExperienceIsSaved() {
        // Kind "1" is a previous job, with the employer stored in pamentName.
        StubBackend.put("/personal/track", mapOf("id" to "w1", "userId" to "s1", "kind" to "1", "pamentName" to "华南物流", "position" to "文员", "beginTime" to "2015-03-01", "endTime" to "2019-12-31", "remark" to "无"))
        StubBackend.put("/personal/track", mapOf("id" to "w2", "userId" to "s1", "kind" to "1", "pamentName" to "南方汽贸", "position" to "销售", "beginTime" to "2012-07-01", "endTime" to "2015-02-28", "remark" to "无"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "以前工作经历")
        val list = openNext(WorkExperienceListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("华南物流", "南方汽贸", "岗位:销售")) }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(WorkExperienceActivity::class.java)
        waitUntil { find(form.window.decorView, "文员") != null }
        enter(form.window.decorView, "岗位", "行政主管")
        submit(form)
        val sent = sent("/personal/track/update")
        assertEquals(listOf("w1", "1", "行政主管", "华南物流", "2019-12-31"), listOf(sent["id"], sent["kind"], sent["position"], sent["pamentName"], sent["endTime"]))
        // The detail query must ask by kind "1" and be made exactly once.
        assertEquals("1", StubBackend.received("/personal/track/getInfo").single()["kind"])
    }

    @Test
    fun anEditedCompanyPostIsSaved() {
        // Kind "2" is a post held in the company: the department is stored as pamentId and
        // pamentName, and the change type as type.
        StubBackend.put("/personal/track", mapOf("id" to "o1", "userId" to "s1", "kind" to "2", "pamentId" to "d7", "pamentName" to "事业部", "position" to "专员", "beginTime" to "2020-01-01", "remark" to "入职"))
        StubBackend.put("/personal/track", mapOf("id" to "o2", "userId" to "s1", "kind" to "2", "pamentId" to "d7", "pamentName" to "事业部", "position" to "主管", "beginTime" to "2023-01-01", "remark" to "晋升"))
        val detail = staffEdit()
        tapRow(detail.window.decorView, "本公司任职履历")
        val list = openNext(OurCompanyRecordListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("岗位:专员", "入职时间:2023-01-01")) }
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(OurCompanyRecordActivity::class.java)
        waitUntil { find(form.window.decorView, "专员") != null }
        enter(form.window.decorView, "岗位", "高级专员")
        enter(form.window.decorView, "变更类型", "调岗")
        submit(form)
        val sent = sent("/personal/track/update")
        // The department fields are not edited and must be kept, next to the new post and change
        // type.
        assertEquals(listOf("o1", "2", "d7", "事业部", "高级专员", "调岗"), listOf(sent["id"], sent["kind"], sent["pamentId"], sent["pamentName"], sent["position"], sent["type"]))
    }
}
