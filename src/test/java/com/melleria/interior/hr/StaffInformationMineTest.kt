/*
 * Tests the logged-in user's own information, opened from 我的 → 个人信息. myInformation puts the record
 * whose id is the logged-in user's (1001) and opens the screen. From there the user's edits must
 * save the whole record. The learning resume, by contrast, must open without any edit or submit
 * actions.
 */
package com.melleria.interior.hr

import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.LearningResumeActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.LearningResumeListActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.PersonageInformationActivity
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.PersonageInformationEditActivity
import com.melleria.interior.todaytask.MenuAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.StubBackend

class StaffInformationMineTest : MenuAppTest() {

    /** Logs in as user 1001, whose staff record the stand-in holds, and opens 我的 → 个人信息. */
    private fun myInformation(): PersonageInformationActivity {
        // The record's id equals the userId given at log-in, so the screen finds this record as
        // the user's own.
        StubBackend.put("/personal/personal", mapOf("id" to "1001", "userName" to "张伟", "sysUserNo" to "A1001", "marriage" to "1",
            "anmelden" to "广东广州", "province" to "广东广州", "live" to "幸福路8号", "mobile" to "13700000001", "deptName" to "事业部", "job" to "主管"))
        // the logged-in user's id, as the log-in keeps it
        LoginResponse(userName = "张伟", account = "admin", token = StubBackend.login("admin"), userId = "1001").putSpUserInfo()
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "我的") })
        tap(waitFor { find(home.window.decorView, "个人信息") })
        val mine = openNext(PersonageInformationActivity::class.java)
        // The department and the job are expected on one line, joined by a single space.
        waitUntil { texts(mine).containsAll(listOf("张伟", "事业部 主管", "A1001")) }
        return mine
    }

    @Test
    fun myEditedInformationIsSaved() {
        val mine = myInformation()
        tap(find(mine.window.decorView, "编辑")!!)
        val form = openNext(PersonageInformationEditActivity::class.java)
        waitUntil { find(form.window.decorView, "13700000001") != null }
        enter(form.window.decorView, "联系电话", "13700000009")
        enter(form.window.decorView, "详细地址", "和平路9号")
        tap(waitFor { find(form.window.decorView, "提交") })
        val sent = sent("/personal/personal/update")
        // Marriage and province are not edited and must be sent unchanged next to the new phone
        // number and address.
        assertEquals(listOf("1001", "13700000009", "和平路9号", "1", "广东广州"), listOf(sent["id"], sent["mobile"], sent["live"], sent["marriage"], sent["province"]))
    }

    @Test
    fun myLearningResumeOpensReadOnly() {
        // Both records belong to user 1001, so they appear on the user's own list.
        StubBackend.put("/personal/track", mapOf("id" to "l1", "userId" to "1001", "kind" to "6", "pamentName" to "广州大学", "position" to "会计", "lever" to "本科"))
        StubBackend.put("/personal/track", mapOf("id" to "l2", "userId" to "1001", "kind" to "6", "pamentName" to "中山大学", "position" to "金融", "lever" to "硕士"))
        val mine = myInformation()
        tapRow(mine.window.decorView, "学习履历")
        val list = openNext(LearningResumeListActivity::class.java)
        waitUntil { texts(list).containsAll(listOf("广州大学", "中山大学", "专业:金融")) }
        // On one's own list the rows offer 查看 but no 修改.
        assertNull(find(list.window.decorView, "修改"))
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(LearningResumeActivity::class.java)
        waitUntil { texts(detail).containsAll(listOf("广州大学", "会计", "本科")) }
        // The detail opened from 查看 has no 提交, so it cannot be saved from here.
        assertNull(find(detail.window.decorView, "提交"))
    }
}
