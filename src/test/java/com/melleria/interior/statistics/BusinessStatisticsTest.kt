/*
 * Drives two statistics screens from the admin menu against a stubbed backend: each test queues
 * the record a screen's query returns, logs in, opens the menu entry and waits until that record's
 * values appear. Two tests then open the filter drawer, choose a narrowing value and confirm it.
 * They pass once the last request the stub received at the screen's path carries that value.
 */
package com.melleria.interior.statistics

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melleria.interior.R
import com.melleria.interior.home.MenuTest
import org.junit.Test
import stubs.backend.StubBackend

class BusinessStatisticsTest : MenuTest() {

    /**
     * The record is queued before login because the screen requests [path] as it opens. The call
     * waits until every one of [values] is among the screen's texts, then returns the screen for
     * further steps.
     */
    private fun shows(path: String, menu: String, record: Map<String, String>, vararg values: String): Activity {
        StubBackend.put(path, record)
        loginAs("admin")
        val screen = openMenu(menu)
        waitUntil { texts(screen).containsAll(values.toList()) }
        return screen
    }

    /** Opens the filter drawer of [screen]. */
    private fun drawer(screen: Activity) = tap(screen.findViewById(R.id.interior_toolbar_right_image))

    @Test
    fun pingAnStatisticsShowTheBackendsCountsAndNarrowToABranch() {
        StubBackend.put("/yzManageApp/businessCount/getBranchCom", mapOf("comId" to "C21", "comName" to "平安杭州分公司"))
        StubBackend.put("/yzManageApp/businessCount/getBranchCom", mapOf("comId" to "C22", "comName" to "平安宁波分公司"))
        val path = "/yzManageApp/businessCount/getPaCarMsg"
        val screen = shows(path, "业务统计-平安统计",
            mapOf("comName" to "平安北京分公司", "xcl" to "318", "zbl" to "207"), "平安北京分公司", "318", "207")
        drawer(screen)
        // the drawer slides in only as it is drawn: its rows are looked for in its list
        tap(waitFor { findAll(screen.findViewById(R.id.drawerLayoutRecycler), "平安宁波分公司").firstOrNull() })
        screen.findViewById<View>(R.id.drawerLayoutSure).performClick()
        // Only the last request counts, since the screen also sent one when it opened. C22 is the
        // id paired with the row tapped above.
        waitUntil { StubBackend.received(path).last()["comId"] == "C22" }
    }

    @Test
    fun mistakePingAnStatisticsShowTheBackendsCounts() {
        shows(
            "/yzManageApp/businessCount/getBcCarMsg", "业务统计-平安退单预警统计",
            mapOf("parentName" to "平安财险", "comName" to "平安上海分公司", "xcl" to "95"), "平安财险", "平安上海分公司", "95"
        )
    }

    @Test
    fun memberStatisticsShowTheBackendsCountsAndNarrowToAProvince() {
        val path = "/yzManageApp/businessCount/countMember"
        val screen = shows(path, "业务统计-会员车辆统计",
            mapOf("total" to "4321", "countBj" to "876", "countBid" to "54"), "4321", "876", "54")
        drawer(screen)
        // The province input is found by its hint through the search below, not by an id.
        waitFor { screen.window.decorView.findViewsWithHint("请输入省份") }.setText("浙江")
        screen.findViewById<View>(R.id.drawerLayoutSure).performClick()
        waitUntil { StubBackend.received(path).last()["address"] == "浙江" }
    }

    /**
     * Depth first in child order, returns the first EditText whose hint equals [hint], or null
     * when no view matches. Visibility is not checked.
     */
    private fun View.findViewsWithHint(hint: String): EditText? = when {
        this is EditText && this.hint?.toString() == hint -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewsWithHint(hint) }
        else -> null
    }
}
