package com.melleria.interior.hr

import android.app.Activity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.InformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.KinsfolkInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.KinsfolkInformationListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.RewardsPunishmentsActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.RewardsPunishmentsListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.TrainingExperienceActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.TrainingExperienceListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity.StaffPerformanceIncreaseActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

class StaffInformationEditTest : MenuAppTest() {

    /** Opens the edit screen of staff member s1, all its required fields filled. */
    private fun staffEdit(): InformationActivity {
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

    private fun submit(form: Activity) = tap(waitFor { find(form.window.decorView, "提交") })

    @Test
    fun anEditedStaffMemberIsSaved() {
        val detail = staffEdit()
        enter(detail.window.decorView, "详细地址", "和平路9号")
        submit(detail)
        val sent = waitFor { StubBackend.received("/personal/personal/update").lastOrNull() }
        assertEquals(listOf("s1", "和平路9号", "13700000001"), listOf(sent["id"], sent["live"], sent["mobile"]))
    }

    @Test
    fun anEditedKinsfolkIsSaved() {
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
        val sent = waitFor { StubBackend.received("/personal/relatives/update").lastOrNull() }
        assertEquals(listOf("k1", "s1", "王老大", "父亲"), listOf(sent["id"], sent["userId"], sent["name"], sent["relation"]))
    }

    @Test
    fun anEditedRewardIsSaved() {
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
        val sent = waitFor { StubBackend.received("/personal/track/update").lastOrNull() }
        assertEquals(listOf("r1", "年度先进", "2026-01-01", "奖励"), listOf(sent["id"], sent["lever"], sent["beginTime"], sent["type"]))
    }

    @Test
    fun anEditedTrainingIsSaved() {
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
        val sent = waitFor { StubBackend.received("/personal/track/update").lastOrNull() }
        assertEquals(listOf("t1", "安全培训", "良好"), listOf(sent["id"], sent["position"], sent["context"]))
    }

    @Test
    fun anEditedPerformanceIsSaved() {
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
        val sent = waitFor { StubBackend.received("/personal/achievements/update").lastOrNull() }
        assertEquals(listOf("p1", "十一月绩效考核", "2026-11-30"), listOf(sent["id"], sent["title"], sent["endTime"]))
    }
}
