package com.melleria.interior.receipts

import com.melleria.interior.AppTest
import android.view.View
import com.melleria.interior.R
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackAuditDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ReceiptsDispatchTest : AppTest() {

    private fun listShows(module: String, menu: String, vararg extra: Pair<String, Any>) = run {
        StubBackend.put(module, mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤D40002", "brandNo" to "奥迪A6", *extra))
        loginAs("admin")
        openFromHome(menu).also { list ->
            waitUntil { listOf("粤D40001", "粤D40002").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    @Test
    fun vehicleDispatchingRowOpensItsDetail() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "200013001", "buttonName" to "详情"))
        val first = StubBackend.put("/yzManageApp/sendCar", mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", button))
        StubBackend.put("/yzManageApp/sendCar/get", mapOf("id" to first, "car" to mapOf("carNo" to "粤D40009", "brandNo" to "宝马X5")))
        val list = listShows("/yzManageApp/sendCar", "派车列表", button)
        tap(find(list.window.decorView, "详情")!!)
        val detail = openNext(VehicleDispatchingActivity::class.java)
        waitUntil { texts(detail).any { it.contains("粤D40009") } }
    }

    @Test
    fun trailerFeedbackVoidReachesTheBackend() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "200014004", "buttonName" to "作废"))
        val list = listShows("/yzManageApp/trailerRecord", "派车反馈列表", button)
        tap(find(list.window.decorView, "作废")!!)
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { StubBackend.received("/yzManageApp/trailerRecord/toVoid").lastOrNull() }["id"].toString().isNotEmpty())
    }

    @Test
    fun trailerFeedbackAuditRejectAsksForAnIdeaAndPassReachesTheBackend() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "20000801008001", "buttonName" to "审核"))
        val list = listShows("/yzManageApp/trailerCheck", "派车反馈审核列表", button)
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(TrailerFeedbackAuditDetailActivity::class.java)
        waitUntil { StubBackend.received("/yzManageApp/trailerCheck/get").isNotEmpty() }
        audit.findViewById<View>(R.id.receiptsEditLeftBtn)!!.performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        val sent = waitFor { StubBackend.received("/yzManageApp/trailerCheck/check").lastOrNull() }
        assertEquals("2", sent["status"])
        assertEquals(StubBackend.received("/yzManageApp/trailerCheck/get").last()["id"], sent["id"])
    }
}
