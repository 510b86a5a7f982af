/*
 * Checks the leave-application list opened from the home menu. It covers paging, the drawer's
 * applicant query and its saved history, and reloading after a login event. It also covers the
 * reload after a lost token sends the user to LoginActivity and they log in again. putLeaves puts
 * records under module and openLeaves logs in and opens the list. Each test then reads the getList
 * requests StubBackend received, whose offset and limit show which page was asked for. Records put
 * while the list is already open show up only on the next reload.
 */
package com.melleria.interior.common

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.util.EventTagUtil
import com.melleria.interior.util.postEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/** The list base (RecyclerDrawerActivity) under the leave applications of the home menu. */
// A tall screen, so that the home menu lays out its OA functions without scrolling.
@Config(qualifiers = "w360dp-h6000dp")
class RecyclerDrawerActivityTest : AppTest() {
    /**
     * Records are put under module, while the list's own requests are read back from listPath.
     */
    private val module = "/yzManageApp/leaveWork"
    private val listPath = "$module/getList"

    private fun putLeaves(vararg applicants: String) = applicants.forEach {
        StubBackend.put(module, mapOf("applicant" to it, "applicantTime" to "2026-12-01 09:00:00", "billType" to "1", "status" to "1"))
    }

    private fun openLeaves(): Activity {
        loginAs("admin")
        return openFromHome("事业部- 请假申请")
    }

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.recyclerView)

    /** Types [applicant] into the drawer's applicant field and presses its sure button. */
    private fun filterByApplicant(list: Activity, applicant: String) {
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        waitFor { list.findViewById<EditText>(R.id.drawerSearchEdit) }.setText(applicant)
        tap(list.findViewById(R.id.drawerLayoutSure))
    }

    @Test
    fun firstPageShowsTwentyAndLoadMoreAsksTheNextOffset() {
        // 21 records make one full page of 20, with one row left over for the second page.
        putLeaves(*Array(21) { "员工${it + 1}" })
        val list = openLeaves()
        waitUntil { rows(list).adapter!!.itemCount == 20 }
        assertTrue("申请人:员工1" in texts(list))
        // autoLoadMore did not start a load here (the layout declares no footer), so its load-more listener is called.
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        // The listener is read from the private mLoadMoreListener field by reflection; if
        // SmartRefreshLayout names that field differently, getDeclaredField throws and the test
        // fails here.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (listener.get(refresh) as OnLoadMoreListener).onLoadMore(refresh)
        waitUntil { rows(list).adapter!!.itemCount == 21 }
        // The second request's offset is "1" after 20 rows, so offset counts pages, not rows,
        // while limit stays "20".
        assertEquals(listOf("0", "1"), StubBackend.received(listPath).map { it["offset"] })
        assertEquals("20", StubBackend.received(listPath).last()["limit"])
    }

    @Test
    fun drawerQueryNarrowsTheList() {
        putLeaves("张三", "李四")
        val list = openLeaves()
        waitUntil { texts(list).containsAll(listOf("申请人:张三", "申请人:李四")) }
        filterByApplicant(list, "李四")
        waitUntil { "申请人:李四" in texts(list) && "申请人:张三" !in texts(list) }
        assertEquals("李四", StubBackend.received(listPath).last()["applicant"])
        // A drawer query restarts the list from offset "0".
        assertEquals("0", StubBackend.received(listPath).last()["offset"])
    }

    @Test
    fun drawerEditHistoryIsKeptForTheNextVisit() {
        putLeaves("张三", "李四")
        val first = openLeaves()
        waitUntil { "申请人:张三" in texts(first) }
        filterByApplicant(first, "李四")
        // Two requests, the first load and the filtered one, mean the query went out before the
        // screen is finished.
        waitUntil { StubBackend.received(listPath).size == 2 }
        first.finish()
        val again = openFromHome("事业部- 请假申请")
        // takeIf keeps the wait going until the history holds at least one entry; the last query
        // is expected as the first child.
        val history = waitFor { again.findViewById<ViewGroup>(R.id.drawerHistory)?.takeIf { it.childCount > 0 } }
        assertEquals("李四", (history.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun loginEventReloadsTheListFromItsFirstPage() {
        putLeaves("张三")
        val list = openLeaves()
        waitUntil { "申请人:张三" in texts(list) }
        putLeaves("李四")
        RetryLoginEvent(LoginResponse()) postEventBus EventTagUtil.LOGIN_AFTER_REFRESH
        waitUntil { "申请人:李四" in texts(list) }
        // Both requests asked for offset "0": the event reloads from the first page instead of
        // loading more.
        assertEquals(listOf("0", "0"), StubBackend.received(listPath).map { it["offset"] })
    }

    @Test
    fun unknownTokenSendsTheUserBackToLoginWhichReloadsTheList() {
        putLeaves("张三")
        val list = openLeaves()
        waitUntil { "申请人:张三" in texts(list) }
        // The stored user info now holds a token StubBackend does not know, so the refresh below
        // leads to LoginActivity with TYPE_TOKEN_LOSE.
        LoginResponse(userName = "admin", account = "admin", token = "no-such-token").putSpUserInfo()
        list.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoRefresh()
        val login = openNext(LoginActivity::class.java)
        assertEquals(LoginActivity.TYPE_TOKEN_LOSE, login.type)
        assertEquals("", LoginResponse.token)
        putLeaves("李四")
        login.findViewById<EditText>(R.id.loginAccount).setText("admin")
        login.findViewById<EditText>(R.id.loginPassword).setText("123456")
        tap(login.findViewById(R.id.loginSure))
        waitUntil { "申请人:李四" in texts(list) }
        assertTrue(login.isFinishing)
        // Logging in from the lost-token screen finishes it and returns to the same list, now
        // reloaded, without starting any other activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
