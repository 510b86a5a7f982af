/*
 * Exercises account jobs reached from the menu, home and launch screens against StubBackend: car
 * and work handovers, the update offer at launch, the exclusive QR code, the settings actions and
 * the personal info page. Most tests put records under one backend path, log in, open a screen,
 * tap views found by their text and pick rows in named dialogs. They then read back the form the
 * app posted with sent, or check the texts on screen.
 */
package com.melleria.interior.account

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.home.MenuTest
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.activity.PersonageInfoActivity
import com.melleria.interior.mvvm.account.activity.SettingActivity
import com.melleria.interior.mvvm.account.activity.WorkHandoverActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.home.activity.LaunchActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class AccountJobsTest : MenuTest() {

    /** Opens the home screen's personal-center tab. */
    private fun personalCenter(): HomeActivity =
        open(HomeActivity::class.java).also { tap(waitFor { find(it.window.decorView, "我的") }) }

    @Test
    fun carConnectHandsTheOriginalOfficersCarsOver() {
        // Two officers are put so the connect dialog offers a choice; the test picks the second
        // one, and the oldUserId of U2 shows that the pick, not the first row, decides who hands
        // over.
        StubBackend.put("/yzManageApp/handover/getBQUser", mapOf("userId" to "U1", "userName" to "王保全", "placeName" to "杭州"))
        StubBackend.put("/yzManageApp/handover/getBQUser", mapOf("userId" to "U2", "userName" to "赵保全", "placeName" to "宁波"))
        // an organisation of id "0" takes the cars over without an officer
        StubBackend.put("/yzManageApp/handover/getOrgListByUserId", mapOf("id" to "0", "name" to "平安杭州"))
        loginAs("admin")
        val screen = openMenu("车联安装,激活,停机查询") as FragmentActivity
        tap(waitFor { find(screen.window.decorView, "原保全人") })
        pick(screen, "connectDialog", "赵保全", R.id.commonSure)
        // The organisation only has to appear after the officer is chosen; it is not tapped, so no
        // officer is picked for it.
        waitFor { find(screen.window.decorView, "平安杭州") }
        tap(waitFor { find(screen.window.decorView, "提交") })
        val sent = sent("/yzManageApp/handover/carHandover")
        assertEquals("U2", sent["oldUserId"])
        // With organisation id 0 and no officer chosen, the sub-list entry carries orgId alone,
        // unlike the next test where a userId is added.
        assertEquals(listOf(mapOf("orgId" to "0")), sent["subList"])
    }

    @Test
    fun carConnectHandsAnOrganisationsCarsToAnotherOfficerOfIt() {
        StubBackend.put("/yzManageApp/handover/getBQUser", mapOf("userId" to "U1", "userName" to "王保全", "placeName" to "杭州"))
        StubBackend.put("/yzManageApp/handover/getOrgListByUserId", mapOf("id" to "O1", "name" to "平安杭州"))
        // the organisation's officers, the one who hands over among them
        StubBackend.put("/yzManageApp/handover/getUserListByOrgId", mapOf("userId" to "U1", "userName" to "王保全", "orgId" to "O1"))
        StubBackend.put("/yzManageApp/handover/getUserListByOrgId", mapOf("userId" to "U3", "userName" to "孙保全", "orgId" to "O1"))
        loginAs("admin")
        val screen = openMenu("车联安装,激活,停机查询") as FragmentActivity
        tap(waitFor { find(screen.window.decorView, "原保全人") })
        // 王保全 is U1, who hands over; choosing 孙保全 (U3) in the officer dialog makes the sub-list
        // pair O1 with U3.
        pick(screen, "connectDialog", "王保全", R.id.commonSure)
        tap(waitFor { find(screen.window.decorView, "平安杭州") })
        pick(screen, "officerDialog", "孙保全", R.id.commonSure)
        tap(waitFor { find(screen.window.decorView, "提交") })
        assertEquals(listOf(mapOf("orgId" to "O1", "userId" to "U3")), sent("/yzManageApp/handover/carHandover")["subList"])
    }

    @Test
    fun aNewerVersionIsOfferedAtTheStartWithItsDownload() {
        // The bytes are later downloaded from the intent's URL and compared, so StubBackend has to
        // serve the release back unchanged.
        val apk = "interior 3.0.0".toByteArray()
        StubBackend.release("3.0.0", apk, "修复若干问题")
        val launch = open(LaunchActivity::class.java)
        // The dialog only matches when a single text holds both the version label and the release
        // notes.
        val dialog = dialogRoot(launch, "updateDialog") { root -> texts(root).any { "最新版本:3.0.0" in it && "修复若干问题" in it } }
        dialog.findViewById<View>(R.id.updateSure).performClick()
        // Clicking the confirm button must start an ACTION_VIEW intent whose data string is the
        // download URL.
        val download = waitFor { shadowOf(launch).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, download.action)
        // Fetches the URL with a plain OkHttpClient outside the app, so the comparison covers what
        // is actually served at that address.
        assertEquals(apk.toList(), OkHttpClient().newCall(Request.Builder().url(download.dataString!!).build()).execute().body!!.bytes().toList())
    }

    @Test
    fun exclusiveQrCodeShowsTheCodeAndContactOfTheBackend() {
        StubBackend.put("/yzManageApp/getQRCode", mapOf("url" to "https://m.example/reg?u=1001", "phone" to "0571-88886666"))
        loginAs("admin")
        val screen = openMenu("拍卖专属二维码")
        // The contact line is a fixed label followed by the phone from the backend; the image view
        // is then only checked for holding a bitmap, not for what it encodes.
        waitUntil { "联系方式：0571-88886666" in texts(screen) }
        val code = screen.findViewById<ImageView>(R.id.exclusiveQrCode)
        assertNotNull((code.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun settingChecksTheVersionClearsTheCacheAndLogsOut() {
        loginAs("admin")
        val setting = open(SettingActivity::class.java)
        // No release is put in this test, so the version check is expected to answer that the app
        // is already the latest version.
        setting.findViewById<View>(R.id.settingVersionLayout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        setting.findViewById<View>(R.id.settingCleanCacheLayout).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "清除成功" }
        setting.findViewById<View>(R.id.settingOutLogin).performClick()
        openNext(LoginActivity::class.java)
        // Logging out must clear both the stored token and the user name to empty strings.
        assertEquals("", LoginResponse.token)
        assertEquals("", LoginResponse.userName)
    }

    @Test
    fun personageInfoShowsTheLoggedInUser() {
        // Unlike the other tests, this one logs in through the login screen itself before opening
        // the home screen.
        val login = open(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.loginAccount).setText("admin")
        login.findViewById<EditText>(R.id.loginPassword).setText("123456")
        login.findViewById<View>(R.id.loginSure).performClick()
        openNext(HomeActivity::class.java)
        val home = personalCenter()
        waitFor { home.findViewById<View>(R.id.personalUserInfo) }.performClick()
        val info = openNext(PersonageInfoActivity::class.java)
        // containsAll ignores order and any extra texts; the values are the admin user's details
        // as StubBackend returns them.
        assertTrue(texts(info).containsAll(listOf("张伟", "管理员", "admin", "13800000001", "1001")))
    }

    @Test
    fun workHandoverSendsTheChosenPeople() {
        StubBackend.put("/yzManageApp/handover/getOrgUser", mapOf("id" to "U31", "name" to "孙交出", "mobile" to "13900000031"))
        StubBackend.put("/yzManageApp/handover/getOrgUser", mapOf("id" to "U32", "name" to "周接收", "mobile" to "13900000032"))
        loginAs("admin")
        val screen = open(WorkHandoverActivity::class.java)
        tap(waitFor { find(screen.window.decorView, "交接人") })
        // Dialog rows read as name, two spaces, then the id in parentheses, so the label has to
        // match that form exactly.
        pick(screen, "oldUserIdDialog", "孙交出  (ID:U31)", R.id.commonSure)
        tap(waitFor { find(screen.window.decorView, "接收人") })
        pick(screen, "userIdDialog", "周接收  (ID:U32)", R.id.commonSure)
        // The submit button is looked up once with !!, so the test fails at once if it is not on
        // screen.
        tap(find(screen.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/handover/carContract")
        assertEquals(listOf("U31", "U32"), listOf(sent["oldUserId"], sent["userId"]))
    }
}
