/*
 * Robolectric tests for the handled stage-auction and scrap lists and for the stage-auction
 * bidding list with its search drawer. listShows puts two rows that share the same status, button
 * and record fields, opens the menu and waits for both plates. The tests then open a row's detail
 * or edit form, confirm a withdraw or void, or filter the bidding list by enquiry number and check
 * what was asked of StubBackend.
 */
package com.melleria.interior.receipts

import android.view.View
import android.widget.EditText
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.StubBackend

class ReceiptsSaleTest : AppTest() {

    /**
     * Both rows take the same extra pairs, so the tapped button and the finished record sit on
     * both. The wait uses contains because a plate may show inside a longer text.
     */
    private fun listShows(module: String, menu: String, vararg extra: Pair<String, Any>) = run {
        // Spread pairs come after carNo and brandNo, and mapOf keeps the last value for a repeated
        // key, so an extra pair with one of those keys would replace it.
        StubBackend.put(module, mapOf("carNo" to "粤C30001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤C30002", "brandNo" to "奥迪A6", *extra))
        loginAs("admin")
        openFromHome(menu).also { list ->
            waitUntil { listOf("粤C30001", "粤C30002").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    /**
     * This returns a Pair rather than a map so that it can be spread into listShows' vararg next
     * to the other extra fields.
     */
    private fun button(no: String, name: String) = "btnList" to listOf(mapOf("buttonNo" to no, "buttonName" to name))

    /** A finished sale's record: its car, place, auction state, end time, images and reason. */
    private val finished = arrayOf("carId" to "CAR77", "place" to "深圳龙岗", "ycarStatus" to "3",
        "endTime" to "2026-12-01 10:00:00", "picPath" to "p1.jpg", "pgPicPath" to "g1.jpg", "remark" to "车辆无法修复")

    @Test
    fun phaseSaleFinishRowOpensItsDetail() {
        val list = listShows("/yzManageApp/yCarApply", "已处理-阶段拍卖", "status" to "2", *finished,
            button("100012001001", "查看"))
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(PhaseSaleFinishActivity::class.java)
        // The plate is given as the prefix "粤C3000", which both rows' plates share.
        formShowsAll(detail, "CAR77", "粤C3000", "深圳龙岗", "截止上拍", "2026-12-01 10:00:00", "车辆无法修复")
    }

    @Test
    fun phaseSaleFinishChangeSavesWhatWasEntered() {
        val list = listShows("/yzManageApp/yCarApply", "已处理-阶段拍卖", "status" to "3", *finished,
            button("100012001002", "修改"))
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(PhaseSaleFinishActivity::class.java)
        formEditOf(form, "终止原因").setText("委托方撤回")
        // The save is started by clicking the toolbar's right button directly.
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/yCarApply/save")
        // The expected id is whatever id the form asked /get with, so the save has to reuse it.
        // Both image paths have to come back unchanged from the record.
        assertEquals(listOf("CAR77", StubBackend.received("/yzManageApp/yCarApply/get").last()["id"], "委托方撤回", "p1.jpg", "g1.jpg"),
            listOf(sent["carId"], sent["id"], sent["remark"], sent["picPath"], sent["pgPicPath"]))
    }

    @Test
    fun phaseSaleBiddingListsTheBackendsRecordsAndTheDrawerNarrowsThem() {
        // Only the first record has phone, bid time and insurer, which the wait below expects to
        // see with their labels.
        StubBackend.put("/yzManageApp/ycar", mapOf("enquiryNo" to "XJ001", "carNo" to "粤C30001", "memberName" to "张三",
            "tele" to "13700000001", "bidTime" to "2026-12-02 09:00:00", "comName" to "人保财险"))
        StubBackend.put("/yzManageApp/ycar", mapOf("enquiryNo" to "XJ002", "carNo" to "粤C30002", "memberName" to "李四"))
        loginAs("admin")
        val list = openFromHome("竟价车辆-阶段拍卖")
        // Each field shows with a label and a colon in front, and the wait matches these whole
        // texts.
        waitUntil { texts(list).containsAll(listOf("询价编号:XJ001", "询价编号:XJ002", "最高出价人:张三",
            "联系电话:13700000001", "中标时间:2026-12-02 09:00:00", "保险公司:人保财险")) }
        // The toolbar's right image opens the filter drawer.
        tap(list.findViewById(R.id.interior_toolbar_right_image))
        // waitFor keeps searching until the drawer's field with this hint has been drawn.
        waitFor { drawerEdit(list.window.decorView, "请输入询价编号") }.setText("XJ002")
        tap(list.findViewById(R.id.drawerLayoutSure))
        // Both checks are needed, because the list shows XJ002 before and after the filter and
        // only the missing XJ001 shows that it narrowed.
        waitUntil { "询价编号:XJ002" in texts(list) && "询价编号:XJ001" !in texts(list) }
        // The typed number has to reach getBidList as enquiryNo.
        assertEquals("XJ002", StubBackend.received("/yzManageApp/ycar/getBidList").last()["enquiryNo"])
    }

    /** The drawer's input whose hint is [hint]. */
    private fun drawerEdit(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { drawerEdit(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The search goes depth first and takes the first EditText whose hint equals [hint]. A field
     * with no hint never matches, and no match gives null.
     */
    private fun drawerEdit(view: View, hint: String) = drawerEdit(view).firstOrNull { it.hint?.toString() == hint }

    @Test
    fun scrapFinishRowOpensItsDetail() {
        val list = listShows("/yzManageApp/scrapApply", "已处理-报废", "status" to "2", *finished,
            button("100012002001", "查看"))
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(ScrapFinishActivity::class.java)
        formShowsAll(detail, "CAR77", "粤C3000", "深圳龙岗", "截止上拍", "2026-12-01 10:00:00", "车辆无法修复")
    }

    @Test
    fun scrapFinishChangeSavesWhatWasEntered() {
        val list = listShows("/yzManageApp/scrapApply", "已处理-报废", "status" to "3", *finished,
            button("100012002002", "修改"))
        tap(find(list.window.decorView, "修改")!!)
        val form = openNext(ScrapFinishActivity::class.java)
        formEditOf(form, "终止原因").setText("水泡无法修复")
        form.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
        val sent = sent("/yzManageApp/scrapApply/save")
        assertEquals(listOf("CAR77", StubBackend.received("/yzManageApp/scrapApply/get").last()["id"], "水泡无法修复", "p1.jpg", "g1.jpg"),
            listOf(sent["carId"], sent["id"], sent["remark"], sent["picPath"], sent["pgPicPath"]))
    }

    @Test
    fun phaseSaleFinishWithdrawReachesTheBackend() {
        // These rows are put without an id, so the test checks only that a non-empty id reached
        // the retract path.
        val list = listShows("/yzManageApp/yCarApply", "已处理-阶段拍卖", "status" to "2", button("100012001004", "撤回"))
        assertTrue(confirmRowAction(list, "撤回", "/yzManageApp/yCarApply/retract")["id"].toString().isNotEmpty())
    }

    @Test
    fun scrapFinishVoidReachesTheBackend() {
        val list = listShows("/yzManageApp/scrapApply", "已处理-报废", "status" to "3", button("100012002005", "作废"))
        // As with the withdraw test, only a non-empty id on the void path is checked.
        assertTrue(confirmRowAction(list, "作废", "/yzManageApp/scrapApply/toVoid")["id"].toString().isNotEmpty())
    }
}
