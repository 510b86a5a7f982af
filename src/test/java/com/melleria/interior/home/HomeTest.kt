/*
 * Robolectric tests of the home screen: each one seeds StubBackend with cockpit items or with a
 * user and that user's menus, logs in, and opens HomeActivity. From there it drives the screen by
 * the texts it shows. Each test then checks one of three things: the texts that appear, the
 * requests StubBackend records, or the activity the app starts next. Because it extends MenuTest,
 * every test runs on the tall screen that lets the whole menu be laid out.
 */
package com.melleria.interior.home

import com.melleria.interior.R
import com.melleria.interior.mvvm.account.activity.DataSwitchActivity
import com.melleria.interior.mvvm.account.activity.SettingActivity
import com.melleria.interior.mvvm.account.activity.WorkHandoverActivity
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.home.activity.HomeFunctionActivity
import com.melleria.interior.mvvm.home.activity.UserRightCompileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

class HomeTest : MenuTest() {

    @Test
    fun cockpitTabShowsTheIndicatorsAndCommonFunctions() {
        // Two records under the same path give two indicators, and the test expects both of their
        // titles on the cockpit tab.
        StubBackend.put("/yzManageApp/cockpit/homePage", mapOf("randomId" to "3", "title" to "待审核收据", "count" to "8"))
        StubBackend.put("/yzManageApp/cockpit/homePage", mapOf("randomId" to "4", "title" to "待派车辆", "count" to "5"))
        // The tab labels and common functions expected below are not put by this test, so they
        // come from the admin account's own data.
        loginAs("admin")
        val home = open(HomeActivity::class.java)
        // containsAll ignores the order of the texts and any others on screen, so the check still
        // holds if more items are added.
        waitUntil {
            texts(home).containsAll(listOf("会员", "事故车", "驾驶舱", "工作", "我的", "待审核收据", "待派车辆",
                "车辆管理-事故车辆", "会员管理-会员列表", "保证金收据", "编辑"))
        }
    }

    @Test
    fun aMenuOfFunctionsOpensItsOwnScreen() {
        // One group holds a single level-1 function, and that function has two sub-functions of
        // its own; tapping the function should list those two on a screen of their own.
        StubBackend.addUser(mapOf("account" to "lead", "password" to "123456", "userName" to "组长", "menus" to listOf(
            mapOf("menuName" to "报表", "subList" to listOf(mapOf("menuNo" to "100010", "menuName" to "报表汇总", "level" to "1",
                "subList" to listOf(mapOf("menuNo" to "100010001", "menuName" to "我的详保表"),
                    mapOf("menuNo" to "100010002", "menuName" to "平安受托查询"))))))))
        loginAs("lead")
        // Menu groups are shown on the work tab, so the test switches there before looking for the
        // function.
        val home = workTab(open(HomeActivity::class.java))
        tap(waitFor { find(home.window.decorView, "报表汇总") })
        val functions = openNext(HomeFunctionActivity::class.java)
        waitUntil { texts(functions).containsAll(listOf("我的详保表", "平安受托查询")) }
    }

    @Test
    fun editingTheCommonFunctionsSavesTheChosenOnes() {
        StubBackend.addUser(mapOf("account" to "editor", "password" to "123456", "userName" to "编辑员",
            "commonMenus" to listOf("100001"), "menus" to listOf(mapOf("menuName" to "数据统计",
                "subList" to listOf(mapOf("menuNo" to "100031", "menuName" to "驾驶舱"), mapOf("menuNo" to "100001", "menuName" to "车辆管理-事故车辆"))))))
        loginAs("editor")
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "编辑") })
        val edit = openNext(UserRightCompileActivity::class.java)
        // The search is limited to compileOutRecyclerView, so the tap lands on the choosable entry
        // rather than on any other view with the same label.
        tap(waitFor { find(edit.findViewById(R.id.compileOutRecyclerView), "驾驶舱") })
        tap(find(edit.window.decorView, "保存")!!)
        waitUntil { StubBackend.received("/yzManageApp/userMenus/addCustomMenu").isNotEmpty() }
        // The already common 100001 comes first and the newly chosen 100031 follows, joined by a
        // comma with no space; single() also fails if more than one save was sent.
        assertEquals("100001,100031", StubBackend.received("/yzManageApp/userMenus/addCustomMenu").single()["menuIds"])
    }

    @Test
    fun personalCenterTabShowsTheUserAndOpensItsActions() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.9.0-inside"
        loginAs("admin")
        val home = open(HomeActivity::class.java)
        tap(waitFor { find(home.window.decorView, "我的") })
        // Each entry maps a label to the simple name of the activity it must start; the classes
        // that are not imported are named by string.
        val actions = mapOf("个人信息" to "PersonageInformationActivity", "工资条" to "PayrollDetailActivity",
            "我的绩效" to "StaffPerformanceMineListActivity", "我的培训" to "PersonalTrainListActivity",
            "工作交接" to WorkHandoverActivity::class.java.simpleName, "设置" to SettingActivity::class.java.simpleName)
        waitUntil { texts(home).containsAll(listOf("张伟", "13800000001", "管理员") + actions.keys) }
        actions.forEach { (action, screen) ->
            tap(find(home.window.decorView, action)!!)
            // nextStartedActivity takes the latest start off the queue, so each pass sees only its
            // own tap; keeping just the text after the last '.' reduces both relative and full
            // names to the simple class name.
            assertEquals(screen, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        }
        tap(home.findViewById(R.id.loginDataSwitch))
        // The data-switch button is found by id and checked against the full class name, not the
        // short one.
        assertEquals(DataSwitchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
