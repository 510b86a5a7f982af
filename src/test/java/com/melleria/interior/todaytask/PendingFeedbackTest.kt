/*
 * Walks the today's-task flow against stubbed records, from the home grid of task types to a car's
 * feedback form and the screens that form opens. taskType logs in and taps a grid cell.
 * feedbackForm goes from a count row to the task list and then to a car's button. notPreservedForm
 * chains these steps for the regional path. Every stub queue must be filled before taskType runs,
 * because each screen requests its data as it opens. The tests then check either the request sent
 * or the texts a screen shows.
 */
package com.melleria.interior.todaytask

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.R
import com.melleria.interior.mvvm.todayTask.pending.activity.FeedbackExpirationNotPreserveOfferDetailActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingBranchOfficeActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingExpirationNotPreserveFeedbackRecordActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingProceduresTrackingFeedbackRecordActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskFeedbackActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskListActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTransferFeedbackRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The home page's pending tasks: a task-type cell, its counts, the task list and the feedback forms it leads to. */
class PendingFeedbackTest : MenuAppTest() {

    /** Opens 今日待办 as a preserve user ([regional]: of a regional office) and taps the task-type cell at [cell] (1 auction, 2 member). */
    private fun taskType(regional: Boolean, cell: Int) {
        // The tests rely on isPro choosing the path: with 1 the auction cell leads through the
        // office list, with 0 the member cell leads straight to the pending counts.
        StubBackend.put("/yzManageApp/todayTask/v1/index", mapOf("isBQ" to 1, "isPro" to if (regional) 1 else 0))
        loginAs("admin")
        val home = openFromHome("今日待办")
        val grid = home.findViewById<RecyclerView>(R.id.pendingRecycler)
        // The cell's view holder may not exist until the grid lays out, so the image inside it is
        // waited for rather than looked up once.
        tap(waitFor { grid.findViewHolderForAdapterPosition(cell)?.itemView?.findViewById<View>(R.id.pendingImageView) })
    }

    /** From the pending counts, opens the task list of the count [row] and taps the first car's [button]: the feedback form. */
    private fun feedbackForm(pending: Activity, row: String, button: String): PendingTaskFeedbackActivity {
        tap(waitFor { find(pending.window.decorView, row) })
        val list = openNext(PendingTaskListActivity::class.java)
        // Both callers queue the same two cars through cars(), so both rows' titles are awaited
        // before the button is tapped.
        waitUntil { texts(list).containsAll(listOf("NO.1  粤A10001    宝马X5", "NO.2  粤A10002    奥迪A6")) }
        tap(find(list.window.decorView, button)!!)
        return openNext(PendingTaskFeedbackActivity::class.java)
    }

    /** Waits until [screen] shows all of [values] (scrolling its lists down to them); a failure names what it shows. */
    private fun shows(screen: Activity, vararg values: String) {
        // Keeps every text seen across scrolls, because a list scrolled down may no longer show
        // its earlier rows. Insertion order keeps the failure message in the order texts appeared.
        val seen = LinkedHashSet<String>()
        // Each try adds what is on screen and, on a miss, scrolls the lists before the next try.
        // Any failure of the wait is replaced by one listing everything seen.
        runCatching { waitUntil { seen.addAll(texts(screen)); seen.containsAll(values.toList()).also { if (!it) scrollLists(screen.window.decorView) } } }
            .onFailure { throw AssertionError("${screen.javaClass.simpleName} shows $seen, not all of ${values.toList()}") }
    }

    /** Two cars of a pending task list, with [fields] the list narrows by. */
    private fun cars(vararg fields: Pair<String, Any>) {
        // fields adds the same keys to both cars; for example, notPreservedForm passes deptId D-1,
        // so both rows belong to the tapped office.
        StubBackend.put("/yzManageApp/todayTask/v1/getList", mapOf("preId" to "P-1", "carNo" to "粤A10001", "brandNo" to "宝马X5", "comName" to "平安保险", *fields))
        StubBackend.put("/yzManageApp/todayTask/v1/getList", mapOf("preId" to "P-2", "carNo" to "粤A10002", "brandNo" to "奥迪A6", "comName" to "人保", *fields))
    }

    /** A regional user: the auction cell asks for the office, its preserve counts list the cars, a car's reason form. */
    private fun notPreservedForm(): PendingTaskFeedbackActivity {
        StubBackend.put("/yzManageApp/org/getOrgByMap", mapOf("id" to "D-1", "name" to "广州分部"))
        StubBackend.put("/yzManageApp/org/getOrgByMap", mapOf("id" to "D-2", "name" to "深圳分部"))
        // The count's deptId matches the office tapped below, D-1, which the later list request
        // must carry.
        StubBackend.put("/yzManageApp/todayTask/v1/countCarTask", mapOf("deptId" to "D-1", "bq" to "2"))
        cars("deptId" to "D-1")
        StubBackend.put("/yzManageApp/todayTask/v1/getFeedback", mapOf("preId" to "P-1",
            "carFeedback" to mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "place" to "番禺停车场", "originalPrice" to "52000", "countFeedback" to "1"),
            "codeList" to listOf(mapOf("id" to "R1", "name" to "车主自修"), mapOf("id" to "R2", "name" to "报价过低")),
            "list" to listOf(mapOf("createTime" to "2026-12-10 10:00:00", "feedbackReasonMsg" to "报价过低", "context" to "车主嫌价低"))))
        // Every stub above is queued before this call, since each screen on the path requests its
        // data as it opens.
        taskType(regional = true, cell = 1)
        val offices = openNext(PendingBranchOfficeActivity::class.java)
        tap(waitFor { find(offices.window.decorView, "广州分部") })
        val pending = openNext(PendingActivity::class.java)
        return feedbackForm(pending, "待保全", "未保全原因反馈")
    }

    @Test
    fun aNotPreservedReasonIsSentFromTheOfficesPendingCars() {
        val form = notPreservedForm()
        shows(form, "番禺停车场", "52000")
        choose(form, "未保全原因类型", "preserveFeedbackReasonDialog", "车主自修", R.id.commonSure)
        enter(form.window.decorView, "未保全原因详情", "车主要求自行维修")
        tap(find(form.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/todayTask/v1/feedback")
        // The reason id R1 and its name come from the codeList entry chosen in the dialog. The
        // detail text comes from the entered row.
        assertEquals(listOf("P-1", "3", "R1", "车主自修", "车主要求自行维修"),
            listOf(sent["preId"], sent["kind"], sent["feedbackReason"], sent["feedbackReasonMsg"], sent["feedback"]))
        // The task list must have been requested for the tapped office D-1, with kind 1.
        assertEquals(listOf("D-1", "1"), StubBackend.received("/yzManageApp/todayTask/v1/getList").last().let { listOf(it["deptId"], it["kind"]) })
    }

    @Test
    fun theNotPreservedFormShowsItsEarlierFeedbackAndTheCarsOffer() {
        // Queued ahead of the path so the offer screen opened from the plate row finds its record.
        StubBackend.put("/yzManageApp/getCarBJMsg", mapOf("preId" to "P-1", "kind" to "1", "pacar" to mapOf("enquiryNo" to "XJ-7", "vin" to "LSVAA4182E2123456")))
        val form = notPreservedForm()
        tapRow(form.window.decorView, "车牌号")
        val offer = openNext(FeedbackExpirationNotPreserveOfferDetailActivity::class.java)
        shows(offer, "XJ-7", "LSVAA4182E2123456")
        // This row is tapped on the form, not on the offer screen opened above.
        tapRow(form.window.decorView, "已反馈次数")
        val record = openNext(PendingExpirationNotPreserveFeedbackRecordActivity::class.java)
        shows(record, "2026-12-10 10:00:00", "报价过低", "车主嫌价低")
    }

    @Test
    fun aProceduresFormShowsItsRecordAndRefusesAnEmptyFeedback() {
        StubBackend.put("/yzManageApp/todayTask/v1/countMemebrTask", mapOf("sx" to "2"))
        cars()
        StubBackend.put("/yzManageApp/todayTask/v1/getFeedback", mapOf("preId" to "P-1",
            "carFeedback" to mapOf("carCode" to "DA-001", "procedures" to "1", "violation" to "0", "countFeedback" to "1"),
            "list" to listOf(mapOf("createTime" to "2026-12-11 09:00:00", "procedures" to "1", "violation" to "0", "context" to "手续已收齐"))))
        // isPro 0 with cell 2: the member cell leads straight to the pending counts, with no
        // office list.
        taskType(regional = false, cell = 2)
        val form = feedbackForm(openNext(PendingActivity::class.java), "手续不齐全", "手续跟踪反馈")
        shows(form, "DA-001")
        tapRow(form.window.decorView, "已跟踪反馈次数")
        val record = openNext(PendingProceduresTrackingFeedbackRecordActivity::class.java)
        shows(record, "2026-12-11 09:00:00", "手续已收齐")
        // Nothing was entered, so submitting must stop at a toast.
        tap(find(form.window.decorView, "提交")!!)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty received list shows the refusal happened in the app, before any request.
        assertTrue(StubBackend.received("/yzManageApp/todayTask/v1/feedback").isEmpty())
    }

    @Test
    fun aTransferFormShowsItsRecord() {
        StubBackend.put("/yzManageApp/todayTask/v1/countMemebrTask", mapOf("gh" to "2"))
        cars()
        StubBackend.put("/yzManageApp/todayTask/v1/getFeedback", mapOf("preId" to "P-1",
            "carFeedback" to mapOf("carNo" to "粤A10001", "bidUserName" to "王中标", "countFeedback" to "1"),
            "list" to listOf(mapOf("createTime" to "2026-12-12 15:00:00", "estimatedTime" to "2026-12-20 23:59:59", "feedbackReasonMsg" to "等待车主", "context" to "车主出差"))))
        taskType(regional = false, cell = 2)
        // The count row and the form button both differ from the procedures test, while the two
        // cars are the same.
        val form = feedbackForm(openNext(PendingActivity::class.java), "未过户总清单", "过户跟踪反馈")
        shows(form, "王中标")
        tapRow(form.window.decorView, "已跟踪反馈次数")
        val record = openNext(PendingTransferFeedbackRecordActivity::class.java)
        // Both time values of the record are expected on the record screen, along with the reason
        // and the content.
        shows(record, "2026-12-20 23:59:59", "等待车主", "车主出差")
    }
}
