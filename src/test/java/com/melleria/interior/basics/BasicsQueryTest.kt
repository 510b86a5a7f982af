package com.melleria.interior.basics

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.melleria.interior.AppTest
import com.melleria.interior.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The basics queries that ask for a number in the filter drawer before they list anything. */
@Config(qualifiers = "w400dp-h6000dp")
class BasicsQueryTest : AppTest() {

    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types [text] into the drawer field hinted [hint] and confirms the drawer. */
    private fun filter(screen: Activity, hint: String, text: String) {
        waitFor { edits(screen.window.decorView).firstOrNull { it.hint?.toString() == hint } }.setText(text)
        screen.findViewById<View>(R.id.drawerLayoutSure).performClick()
    }

    private fun shows(screen: Activity, vararg shown: String) =
        waitUntil { shown.all { s -> texts(screen).any { s in it } } }

    @Test
    fun quoteQueryListsTheEnquirysCars() {
        StubBackend.put("/yzManageApp/getPaCarByEnquiryNo", mapOf("enquiryNo" to "XJ001", "brandNo" to "宝马X5", "comName" to "平安保险"))
        StubBackend.put("/yzManageApp/getPaCarByEnquiryNo", mapOf("enquiryNo" to "XJ001", "brandNo" to "奥迪A6", "comName" to "人保"))
        loginAs("admin")
        val screen = openFromHome("报价查询")
        filter(screen, "请输入询价编号", "XJ001")
        shows(screen, "宝马X5", "奥迪A6")
        assertEquals("XJ001", StubBackend.received("/yzManageApp/getPaCarByEnquiryNo").last()["enquiryNo"])
    }

    @Test
    fun carCostQueryListsTheCarsCosts() {
        StubBackend.put("/yzManageApp/carReceiptsCount/getByCarNo", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "memberName" to "李雷"))
        StubBackend.put("/yzManageApp/carReceiptsCount/getByCarNo", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "memberName" to "韩梅"))
        loginAs("admin")
        val screen = openFromHome("费用查询")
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
        shows(screen, "C-1", "奥迪A6")
    }

    @Test
    fun breakRulesQueryWithEmptyFieldsSendsNothing() {
        StubBackend.put("/yzManageApp/getCarType", mapOf("id" to "02", "name" to "小型汽车"))
        loginAs("admin")
        val screen = openFromHome("违章查询")
        tap(waitFor { find(screen.window.decorView, "查询") })
        assertEquals("请完善-车牌号", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/getCarViolation").isEmpty())
    }
}
