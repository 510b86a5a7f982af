/*
 * Drives the launch and login screens against StubBackend and checks three outcomes: a good login
 * that reaches the home work tab, a wrong password that is turned away, and empty fields that are
 * stopped before any request. Each test goes through login, which opens the launch screen, moves
 * on to the login screen, fills both fields and clicks the confirm button. The assertions then
 * read the latest toast, the next started activity and the requests StubBackend recorded.
 */
package com.melleria.interior

import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.home.activity.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class StartTest : AppTest() {

    /**
     * Returns the login screen without waiting for any reply, so each caller waits for the toast
     * or opens the next screen itself.
     */
    private fun login(account: String, password: String): LoginActivity {
        open(LaunchActivity::class.java)
        val login = openNext(LoginActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.loginAccount).setText(account)
        login.findViewById<android.widget.EditText>(R.id.loginPassword).setText(password)
        login.findViewById<android.view.View>(R.id.loginSure).performClick()
        return login
    }

    @Test
    fun startLogsInAndShowsTheMenuOfTheUsersRights() {
        login("admin", "123456")
        val home = workTab(openNext(HomeActivity::class.java))
        waitUntil { "保证金收据" in texts(home) }
        assertEquals("admin", StubBackend.received("/auth/login").single()["userName"])
    }

    @Test
    fun wrongPasswordIsRejected() {
        login("admin", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun emptyFieldsAreRejectedBeforeAnythingIsSent() {
        login("", "123456")
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast())
        login("admin", "")
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast())
        // Both empty cases ran through login, and still no request reached /auth/login.
        assertTrue(StubBackend.received("/auth/login").isEmpty())
    }
}
