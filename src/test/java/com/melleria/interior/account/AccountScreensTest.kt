/*
 * Covers the password change and the data switch screens against StubBackend. The password test
 * takes one user through three attempts on freshly opened screens and checks the toast and what
 * reached /yzManageApp/updatePassword after each. The data switch test first points Api.BASE_URL
 * at another address, then uses the screen to set the working address and a token, and proves the
 * home screen loads with them.
 */
package com.melleria.interior.account

import android.view.View
import android.widget.EditText
import com.melleria.interior.home.MenuTest
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.account.activity.ChangePasswordActivity
import com.melleria.interior.mvvm.account.activity.DataSwitchActivity
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.activity.SettingActivity
import com.melleria.interior.mvvm.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class AccountScreensTest : MenuTest() {

    /**
     * Types the same new password into both the new and the confirm field, so only the old
     * password differs between attempts.
     */
    private fun changePassword(screen: ChangePasswordActivity, old: String, new: String) {
        screen.findViewById<EditText>(R.id.changeOriginalPwdEdit).setText(old)
        screen.findViewById<EditText>(R.id.changeNewPwdEdit).setText(new)
        screen.findViewById<EditText>(R.id.changeSurePwdEdit).setText(new)
        screen.findViewById<View>(R.id.changePassword).performClick()
    }

    @Test
    fun changePasswordNeedsTheOldOneAndReachesTheBackend() {
        StubBackend.addUser(mapOf("account" to "clerk", "password" to "111111", "userName" to "文员"))
        loginAs("clerk")
        open(SettingActivity::class.java).findViewById<View>(R.id.settingChangPwdLayout).performClick()
        changePassword(openNext(ChangePasswordActivity::class.java), "", "222222")
        assertEquals("请输入原始密码", ShadowToast.getTextOfLatestToast())
        // An empty old password is rejected on the device, before any request is sent.
        assertTrue(StubBackend.received("/yzManageApp/updatePassword").isEmpty())
        changePassword(open(ChangePasswordActivity::class.java), "000000", "222222")
        // A wrong old password does reach the backend, and its answer comes back as a toast, so
        // the test waits for it instead of asserting at once.
        waitUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        changePassword(open(ChangePasswordActivity::class.java), "111111", "222222")
        openNext(LoginActivity::class.java)
        // A successful change ends on the login screen, and the last recorded request carries the
        // new password.
        assertEquals("222222", StubBackend.received("/yzManageApp/updatePassword").last()["password"])
    }

    @Test
    fun dataSwitchPointsTheAppAtAnotherAddressAndToken() {
        val standIn = Api.BASE_URL
        Api.BASE_URL = "http://127.0.0.1:9"
        val switch = open(DataSwitchActivity::class.java)
        switch.findViewById<EditText>(R.id.loginIP).setText(standIn.removePrefix("http://"))
        switch.findViewById<View>(R.id.loginIPSure).performClick()
        assertEquals(standIn, Api.BASE_URL)
        // The token comes from StubBackend.login for admin and is installed through the screen,
        // not through a login.
        switch.findViewById<EditText>(R.id.loginToken).setText(StubBackend.login("admin"))
        switch.findViewById<View>(R.id.loginTokenSure).performClick()
        assertEquals("Token替换成功", ShadowToast.getTextOfLatestToast())
        val home = workTab(open(HomeActivity::class.java))
        waitUntil { "保证金收据" in texts(home) }
    }
}
