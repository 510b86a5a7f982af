package com.melleria.interior.account

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.home.MenuTest
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.activity.ChangePasswordActivity
import com.melleria.interior.mvvm.account.activity.DataSwitchActivity
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.activity.PersonageInfoActivity
import com.melleria.interior.mvvm.account.activity.SettingActivity
import com.melleria.interior.mvvm.account.activity.WorkHandoverActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class AccountScreensTest : MenuTest() {

    /** The home screen's 我的 tab. */
    private fun mineTab(): HomeActivity = open(HomeActivity::class.java).also {
        tap(waitFor { find(it.window.decorView, "我的") })
    }


    private fun changePassword(screen: ChangePasswordActivity, old: String, new: String) {
        screen.findViewById<EditText>(R.id.changeOriginalPwdEdit).setText(old)
        screen.findViewById<EditText>(R.id.changeNewPwdEdit).setText(new)
        screen.findViewById<EditText>(R.id.changeSurePwdEdit).setText(new)
        screen.findViewById<View>(R.id.changePassword).performClick()
    }

    @Test
    fun settingChecksTheVersionClearsTheCacheAndLogsOut() {
        loginAs("admin")
        val home = mineTab()
        tap(waitFor { find(home.window.decorView, "设置") })
        val setting = openNext(SettingActivity::class.java)
        setting.findViewById<View>(R.id.settingVersionLayout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        setting.findViewById<View>(R.id.settingCleanCacheLayout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "清除成功" }
        setting.findViewById<View>(R.id.settingOutLogin).performClick()
        openNext(LoginActivity::class.java)
        assertEquals("", LoginResponse.getToken())
    }

    @Test
    fun changePasswordNeedsTheOldOneAndReachesTheBackend() {
        StubBackend.addUser(mapOf("account" to "clerk", "password" to "111111", "userName" to "文员"))
        loginAs("clerk")
        open(SettingActivity::class.java).findViewById<View>(R.id.settingChangPwdLayout).performClick()
        changePassword(openNext(ChangePasswordActivity::class.java), "", "222222")
        assertEquals("请输入原始密码", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/updatePassword").isEmpty())
        changePassword(open(ChangePasswordActivity::class.java), "000000", "222222")
        waitUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        changePassword(open(ChangePasswordActivity::class.java), "111111", "222222")
        openNext(LoginActivity::class.java)
        assertEquals("222222", StubBackend.received("/yzManageApp/updatePassword").last()["password"])
    }

    @Test
    fun personageInfoShowsTheLoggedInUser() {
        loginAs("admin")
        val home = mineTab()
        home.findViewById<View>(R.id.personalUserInfo).performClick()
        val info = openNext(PersonageInfoActivity::class.java)
        assertTrue("admin" in texts(info))
    }

    @Test
    fun dataSwitchPointsTheAppAtAnotherAddressAndToken() {
        val standIn = Api.BASE_URL
        Api.BASE_URL = "http://127.0.0.1:9"
        val switch = open(DataSwitchActivity::class.java)
        switch.findViewById<EditText>(R.id.loginIP).setText(standIn.removePrefix("http://"))
        switch.findViewById<View>(R.id.loginIPSure).performClick()
        assertEquals(standIn, Api.BASE_URL)
        switch.findViewById<EditText>(R.id.loginToken).setText(StubBackend.login("admin"))
        switch.findViewById<View>(R.id.loginTokenSure).performClick()
        assertEquals("Token替换成功", ShadowToast.getTextOfLatestToast())
        val home = workTab(open(HomeActivity::class.java))
        waitUntil { "保证金收据" in texts(home) }
    }

    @Test
    fun workHandoverNeedsBothPeopleAndSendsThem() {
        StubBackend.put("/yzManageApp/handover/getOrgUser", mapOf("id" to "w1", "name" to "王交出", "mobile" to "13900000001"))
        StubBackend.put("/yzManageApp/handover/getOrgUser", mapOf("id" to "w2", "name" to "赵接收", "mobile" to "13900000002"))
        loginAs("admin")
        val home = mineTab()
        tap(waitFor { find(home.window.decorView, "工作交接") })
        val screen = openNext(WorkHandoverActivity::class.java)
        tap(waitFor { find(screen.window.decorView, "提交") })
        assertEquals("请完善-交接人", ShadowToast.getTextOfLatestToast())
        for ((row, person) in listOf("交接人" to "王交出  (ID:w1)", "接收人" to "赵接收  (ID:w2)")) {
            tap(find(screen.window.decorView, row)!!)
            val dialog = waitFor { dialogView(screen, if (row == "交接人") "oldUserIdDialog" else "userIdDialog") }
            tap(waitFor { find(dialog, person) })
            tap(find(dialog, "确定")!!)
        }
        tap(find(screen.window.decorView, "提交")!!)
        waitUntil { StubBackend.received("/yzManageApp/handover/carContract").isNotEmpty() }
        val sent = StubBackend.received("/yzManageApp/handover/carContract").single()
        assertEquals(listOf("w1", "w2"), listOf(sent["oldUserId"], sent["userId"]))
    }
}
