/*
 * Covers the query screens that ask for input before listing. filter finds a drawer field by its
 * hint, types into it and confirms the drawer. The test then waits for the records StubBackend
 * returned for the query path. The traffic violation query has its own form instead: with nothing
 * filled in it must show a toast and send no request, and when filled it sends the plate, frame,
 * engine and chosen car type, then opens a result screen.
 */
package com.melleria.interior.basics

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.breakRules.activity.BreakRulesRecycleActivity
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The basics queries that ask for a number in the filter drawer before they list anything. */
class BasicsQueryTest : BasicsTest() {

    /** Types [text] into the drawer field hinted [hint] and confirms the drawer. */
    private fun filter(screen: Activity, hint: String, text: String) {
        // Drawer fields are found by hint, not by a title row. waitFor retries until a field with
        // that exact hint exists.
        waitFor { edits(screen.window.decorView).firstOrNull { it.hint?.toString() == hint } }.setText(text)
        // The drawer's sure button runs the query with the typed value.
        screen.findViewById<View>(R.id.drawerLayoutSure).performClick()
    }

    @Test
    fun quoteQueryListsTheEnquirysCars() {
        StubBackend.put("/yzManageApp/getPaCarByEnquiryNo", mapOf("enquiryNo" to "XJ001", "brandNo" to "宝马X5", "comName" to "平安保险"))
        StubBackend.put("/yzManageApp/getPaCarByEnquiryNo", mapOf("enquiryNo" to "XJ001", "brandNo" to "奥迪A6", "comName" to "人保"))
        loginAs("admin")
        val screen = openFromHome("报价查询")
        filter(screen, "请输入询价编号", "XJ001")
        shows(screen, "宝马X5", "奥迪A6")
        // The last request to the path must carry the typed enquiry number.
        assertEquals("XJ001", StubBackend.received("/yzManageApp/getPaCarByEnquiryNo").last()["enquiryNo"])
    }

    @Test
    fun carCostQueryListsTheCarsCosts() {
        StubBackend.put("/yzManageApp/carReceiptsCount/getByCarNo", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "memberName" to "李雷"))
        StubBackend.put("/yzManageApp/carReceiptsCount/getByCarNo", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "memberName" to "韩梅"))
        loginAs("admin")
        val screen = openFromHome("费用查询")
        // The hint is read from the string resource, so the test matches whatever text the layout
        // uses.
        filter(screen, screen.getString(R.string.string_input_car_no), "粤A10001")
        shows(screen, "李雷", "韩梅")
    }

    @Test
    fun maximumPriceQueryShowsTheCarsPrices() {
        StubBackend.put("/yzManageApp/auctionCarResult/getMaxPriceByCarNo", mapOf("carNo" to "粤A10001", "carId" to "C-1", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/auctionCarResult/getMaxPriceByCarNo", mapOf("carNo" to "粤A10001", "carId" to "C-2", "brandNo" to "奥迪A6"))
        loginAs("admin")
        val screen = openFromHome("最高限价查询")
        filter(screen, screen.getString(R.string.string_input_car_no), "粤A10001")
        // The two records differ in carId, and one carId and the other brand are checked so both
        // rows count.
        shows(screen, "C-1", "奥迪A6")
    }

    @Test
    fun breakRulesQueryWithEmptyFieldsSendsNothing() {
        StubBackend.put("/yzManageApp/getCarType", mapOf("id" to "02", "name" to "小型汽车"))
        loginAs("admin")
        val screen = openFromHome("违章查询")
        tap(waitFor { find(screen.window.decorView, "查询") })
        // With every field empty, the first required field named in the toast is the plate.
        assertEquals("请完善-车牌号", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/getCarViolation").isEmpty())
    }

    @Test
    fun breakRulesQuerySendsTheCarAndListsItsViolations() {
        // The car type list has to be loaded for the type dialog to offer 小型汽车.
        StubBackend.put("/yzManageApp/getCarType", mapOf("id" to "02", "name" to "小型汽车"))
        StubBackend.put("/yzManageApp/getCarViolation", mapOf("plateno" to "粤A10001", "address" to "天河路口", "price" to "200"))
        StubBackend.put("/yzManageApp/getCarViolation", mapOf("plateno" to "粤B99999", "address" to "深南大道", "price" to "100"))
        loginAs("admin")
        val screen = openFromHome("违章查询") as AppCompatActivity
        val root = screen.window.decorView
        editOf(root, "车牌号").setText("粤A10001")
        editOf(root, "车架号").setText("123456")
        editOf(root, "发动机号").setText("654321")
        tap(find(root, "汽车类型")!!)
        // The type picker is a CommonRecycleDialog under the tag breakRulesCarType, and it is
        // confirmed with commonSure.
        val dialog = waitFor { screen.supportFragmentManager.findFragmentByTag("breakRulesCarType") as CommonRecycleDialog? }
        val dialogRoot = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, "小型汽车") != null } }
        tap(find(dialogRoot, "小型汽车")!!)
        dialogRoot.findViewById<View>(R.id.commonSure).performClick()
        tap(waitFor { find(root, "查询") })
        val sent = sent("/yzManageApp/getCarViolation")
        // The type sent is the id 02 of the chosen entry, not its name.
        assertEquals(listOf("粤A10001", "123456", "654321", "02"), listOf(sent["plateno"], sent["frameno"], sent["engineno"], sent["type"]))
        // The results open in BreakRulesRecycleActivity after the query returns.
        val result = openNext(BreakRulesRecycleActivity::class.java)
        shows(result, "天河路口", "200")
        // Only the first violation, which matches the plate sent, may be listed; the other must be
        // absent.
        assertTrue(texts(result).none { "深南大道" in it })
    }
}
