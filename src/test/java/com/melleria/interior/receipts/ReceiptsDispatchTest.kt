/*
 * Robolectric tests of the dispatch lists (派车列表, 派车反馈列表, 派车反馈审核列表) and the forms their row buttons
 * open, plus file-level helpers that ReceiptsFeedbackTest also uses. designFormRows and
 * designFormEdits walk the view tree to the DesignAdapter list and its visible inputs.
 * formShowsAll and formEditOf build on them and scroll that list by half its height on each miss,
 * so rows that are not yet bound get laid out. Each test seeds StubBackend, opens a list with
 * listShows, taps a row button, takes the next activity with openNext, and checks shown texts,
 * toasts and the requests recorded per path.
 */
package com.melleria.interior.receipts

import android.app.Activity
import com.melleria.interior.AppTest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.adapter.DesignAdapter
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.ReassignmentActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.ReassignmentListActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TruckerCarDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackAuditDetailActivity
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.VehicleDispatchingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The rows of the form (DesignAdapter) under [view]. */
internal fun designFormRows(view: View): RecyclerView? = when {
    // Searches depth-first, children in index order. It returns the first RecyclerView backed by
    // DesignAdapter and does not search that view's own children. It gives null when none exists,
    // for example before the form is inflated.
    view is RecyclerView && view.adapter is DesignAdapter -> view
    // firstNotNullOfOrNull stops at the first child subtree that yields a match.
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { designFormRows(view.getChildAt(it)) }
    else -> null
}

/**
 * Collects the visible EditTexts under [view] in depth-first order. A view that is not VISIBLE
 * drops its whole subtree, so inputs of hidden rows are never returned. Only [view] and its
 * descendants are checked, not its ancestors.
 */
private fun designFormEdits(view: View): List<EditText> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is EditText -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { designFormEdits(view.getChildAt(it)) }
    else -> emptyList()
}

/** Waits until [screen]'s form has shown each of [values] (within a text), scrolling it down the while. */
internal fun AppTest.formShowsAll(screen: Activity, vararg values: String) {
    // Texts are gathered across passes because the list recycles rows. A value seen before a
    // scroll still counts after it leaves the screen, so values spread over several screenfuls can
    // all be satisfied.
    val seen = HashSet<String>()
    waitUntil {
        seen += texts(screen)
        // contains lets a fragment match; for example "粤D4000" matches either test plate. On a
        // miss the list scrolls by half its height, such as 400 px for a list 800 px high, so
        // consecutive views overlap and no row is skipped.
        values.all { v -> seen.any { it.contains(v) } }
            .also { if (!it) designFormRows(screen.window.decorView)?.let { it.scrollBy(0, it.height / 2) } }
    }
}

/** The input of [screen]'s form row titled [title], the form scrolled down to it. */
internal fun AppTest.formEditOf(screen: Activity, title: String): EditText {
    val root = screen.window.decorView
    // null.also runs the scroll and still yields null, so each miss scrolls the form by half a
    // height before the next try.
    var row = waitFor { find(root, title) ?: null.also { designFormRows(root)?.let { it.scrollBy(0, it.height / 2) } } }
    // Climbs from the title view to the nearest ancestor that holds a visible input, which is the
    // row that owns the title. The first input found there in depth-first order is the one
    // returned.
    while (designFormEdits(row).isEmpty()) row = row.parent as View
    return designFormEdits(row).first()
}

class ReceiptsDispatchTest : AppTest() {

    /**
     * Both rows get the same [extra], so a button passed here appears on each. Tests that need a
     * row to differ store it themselves before calling.
     */
    private fun listShows(module: String, menu: String, vararg extra: Pair<String, Any>) = run {
        StubBackend.put(module, mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤D40002", "brandNo" to "奥迪A6", *extra))
        loginAs("admin")
        // Waits for both plates by substring, since a row's text can hold more than the plate.
        openFromHome(menu).also { list ->
            waitUntil { listOf("粤D40001", "粤D40002").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    /**
     * Returns a Pair so it can be spread into a row map next to other fields.
     */
    private fun button(no: String, name: String) = "btnList" to listOf(mapOf("buttonNo" to no, "buttonName" to name))

    @Test
    fun vehicleDispatchingRowOpensItsDetail() {
        val button = button("200013001", "详情")
        // The value that put returns becomes the id of the detail record below, which ties this
        // row to that record.
        val first = StubBackend.put("/yzManageApp/sendCar", mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", button))
        // The detail's plate 粤D40009 differs from the row's 粤D40001, so seeing it proves the
        // screen shows the get response and not the list row. Its isBq "0" must appear as 永不保全.
        StubBackend.put("/yzManageApp/sendCar/get", mapOf("id" to first, "car" to mapOf("carNo" to "粤D40009",
            "brandNo" to "宝马X5", "comName" to "平安保险", "carTele" to "13800000001", "isBq" to "0", "remark" to "车主拒绝保全")))
        val list = listShows("/yzManageApp/sendCar", "派车列表", button)
        tap(find(list.window.decorView, "详情")!!)
        val detail = openNext(VehicleDispatchingActivity::class.java)
        formShowsAll(detail, "粤D40009", "平安保险", "13800000001", "永不保全", "车主拒绝保全")
    }

    @Test
    fun vehicleDispatchingEditSavesWhatWasEnteredAndReloadsTheList() {
        val button = button("200013002", "验车")
        val id = StubBackend.put("/yzManageApp/sendCar", mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", "status" to "1", button))
        StubBackend.put("/yzManageApp/sendCar/get", mapOf("id" to id, "car" to mapOf("id" to id, "carNo" to "粤D40001",
            "brandNo" to "宝马X5", "comId" to "C1", "comName" to "平安保险", "carTele" to "13800000001", "status" to "1",
            "isBq" to "0", "remark" to "车主拒绝保全")))
        val list = listShows("/yzManageApp/sendCar", "派车列表")
        tap(find(list.window.decorView, "验车")!!)
        val form = openNext(VehicleDispatchingActivity::class.java)
        // Only the owner's phone is changed; every other sent field must come from the detail
        // record.
        formEditOf(form, "车主电话").setText("13900000002")
        // Submitting brings up a dialog, and its positive button must be pressed before save is
        // sent.
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        val sent = sent("/yzManageApp/sendCar/save")
        // comId C1 exists only in the detail record and carTele is the typed number, so the
        // request must be built from both.
        assertEquals(listOf(id, "粤D40001", "C1", "13900000002", "0", "车主拒绝保全"),
            listOf(sent["id"], sent["carNo"], sent["comId"], sent["carTele"], sent["isBq"], sent["remark"]))
        // Two getList requests are expected: the one made when the list opened and a second one
        // after the save, which shows the list reloaded.
        waitUntil { StubBackend.received("/yzManageApp/sendCar/getList").size == 2 }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newVehicleDispatchingWithoutAPlateSendsNothing() {
        val list = listShows("/yzManageApp/sendCar", "派车列表")
        // The first child of recyclerDrawerFloatingX opens an empty VehicleDispatchingActivity;
        // waitFor covers the view not being laid out yet.
        tap(waitFor { list.findViewById<ViewGroup>(R.id.recyclerDrawerFloatingX).getChildAt(0) })
        val form = openNext(VehicleDispatchingActivity::class.java)
        // Waiting for the 车牌号 row ensures the form is built before submit is pressed.
        waitFor { find(form.window.decorView, "车牌号") }
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast())
        // The missing plate must stop the form before any save request goes out.
        assertTrue(StubBackend.received("/yzManageApp/sendCar/save").isEmpty())
    }

    @Test
    fun vehicleDispatchingCancelReachesTheBackend() {
        val list = listShows("/yzManageApp/sendCar", "派车列表", "status" to "1", button("200013010", "取消"))
        tap(find(list.window.decorView, "取消")!!)
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Rows from listShows carry no explicit id, so only a non-empty id is required.
        assertTrue(sent("/yzManageApp/sendCar/toVoid")["id"].toString().isNotEmpty())
    }

    @Test
    fun reassignmentOfADispatchSavesWhatWasEntered() {
        val list = listShows("/yzManageApp/sendCar", "派车列表", "status" to "3", "carTele" to "13800000001", "isOut" to "0",
            button("200013004", "改派"))
        tap(find(list.window.decorView, "改派")!!)
        val form = openNext(ReassignmentActivity::class.java)
        formEditOf(form, "改派拖车电话").setText("13600000003")
        formEditOf(form, "备注").setText("原拖车故障")
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/sendCar/change")
        // The sent id is compared with the sendCarId of the last getChange request, because the
        // test does not set the rows' ids. carTele and isOut come from the row; trailerTele and
        // remark come from the typed inputs.
        assertEquals(listOf(StubBackend.received("/yzManageApp/sendCar/getChange").last()["sendCarId"], "13800000001", "0", "13600000003", "原拖车故障"),
            listOf(sent["id"], sent["carTele"], sent["isOut"], sent["trailerTele"], sent["remark"]))
    }

    @Test
    fun reassignmentsOfADispatchAreListed() {
        val records = "/yzManageApp/sendcRecord/getListBySendCarId"
        StubBackend.put("/yzManageApp/sendCar", mapOf("id" to "S2", "carNo" to "粤D40003", "status" to "3", button("200013003", "改派记录")))
        // Two records belong to S2 and one to S9. Only S2's remarks may be listed, which shows the
        // records are picked by the row's id.
        StubBackend.put(records, mapOf("sendCarId" to "S2", "brandNo" to "宝马X5", "trailerTele" to "13600000003", "remark" to "原拖车故障"))
        StubBackend.put(records, mapOf("sendCarId" to "S2", "brandNo" to "宝马X5", "remark" to "车主改约"))
        StubBackend.put(records, mapOf("sendCarId" to "S9", "brandNo" to "奥迪A6", "remark" to "别的派车单"))
        val list = listShows("/yzManageApp/sendCar", "派车列表")
        tap(find(list.window.decorView, "改派记录")!!)
        val shown = openNext(ReassignmentListActivity::class.java)
        // The texts carry the 备注: prefix and are compared whole.
        waitUntil { texts(shown).containsAll(listOf("备注:原拖车故障", "备注:车主改约")) }
        assertTrue(texts(shown).none { it.contains("别的派车单") })
    }

    @Test
    fun truckerCarDetailShowsTheCarsQuote() {
        // The quote is stored under preId P1, the same preId the rows carry. The detail must show
        // its bjremark and vin.
        StubBackend.put("/yzManageApp/getCarBJMsg", mapOf("preId" to "P1", "kind" to "1",
            "pacar" to mapOf("carNo" to "粤D40001", "vin" to "LSV0000000001", "bjremark" to "左前门受损", "coefficient" to "1")))
        val list = listShows("/yzManageApp/sendCar", "派车列表", "status" to "1", "preId" to "P1", button("200013008", "查址信息"))
        tap(find(list.window.decorView, "查址信息")!!)
        formShowsAll(openNext(TruckerCarDetailActivity::class.java), "左前门受损", "LSV0000000001")
    }

    @Test
    fun trailerFeedbackOfADispatchSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/sendCar", mapOf("id" to "S1", "sendCarId" to "S1", "carNo" to "粤D40003",
            "sendCarStatus" to "3", "status" to "1", button("200013005", "拖车反馈")))
        val list = listShows("/yzManageApp/sendCar", "派车列表")
        tap(find(list.window.decorView, "拖车反馈")!!)
        val form = openNext(TrailerFeedbackActivity::class.java)
        formEditOf(form, "备注").setText("车主暂不在家")
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/trailerRecord/save")
        // sendCarStatus "3" and sendCarId "S1" come from the row, and the remark comes from the
        // typed input.
        assertEquals(listOf("3", "车主暂不在家", "S1"), listOf(sent["sendCarStatus"], sent["remark"], sent["sendCarId"]))
    }

    @Test
    fun trailerFeedbackRowOpensItsDetail() {
        val list = listShows("/yzManageApp/trailerRecord", "派车反馈列表", "status" to "2", "sendCarStatus" to "2",
            "triMoney" to "350", "triComName" to "顺达拖车", "endAddress" to "广州一号仓", "remark" to "已拖至仓库",
            button("200014001", "查看"))
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(TrailerFeedbackActivity::class.java)
        // sendCarStatus "2" must show as 已拖车, and "粤D4000" matches either plate.
        formShowsAll(detail, "粤D4000", "已拖车", "350", "顺达拖车", "广州一号仓", "已拖至仓库")
    }

    @Test
    fun trailerFeedbackVoidReachesTheBackend() {
        val button = button("200014004", "作废")
        val list = listShows("/yzManageApp/trailerRecord", "派车反馈列表", button)
        tap(find(list.window.decorView, "作废")!!)
        (ShadowAlertDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(sent("/yzManageApp/trailerRecord/toVoid")["id"].toString().isNotEmpty())
    }

    @Test
    fun trailerFeedbackAuditShowsTheRecordRejectAsksForAnIdeaAndPassReloadsTheList() {
        val button = button("20000801008001", "审核")
        val list = listShows("/yzManageApp/trailerCheck", "派车反馈审核列表", "triMoney" to "480", "triComName" to "顺达拖车", button)
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(TrailerFeedbackAuditDetailActivity::class.java)
        formShowsAll(audit, "粤D4000", "480", "顺达拖车")
        // The left button rejects; with no idea entered it must only show a toast. The right
        // button then passes, sending status "2" with the id of the last trailerCheck/get request.
        audit.findViewById<View>(R.id.receiptsEditLeftBtn)!!.performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        val sent = sent("/yzManageApp/trailerCheck/check")
        assertEquals("2", sent["status"])
        assertEquals(StubBackend.received("/yzManageApp/trailerCheck/get").last()["id"], sent["id"])
        // A second getList request shows the list reloaded after the pass.
        waitUntil { StubBackend.received("/yzManageApp/trailerCheck/getList").size == 2 }
        assertEquals("通过成功", ShadowToast.getTextOfLatestToast())
    }
}
