/*
 * Checks the audit screens of the receipts menus against StubBackend. Each test puts records
 * carrying an audit row button, logs in as admin, opens a menu list and waits for it, taps the
 * audit button and expects a given audit activity to open and show the bill. It then presses the
 * right button to pass or the left one to reject, and reads the request that reached the check
 * endpoint. The private helpers stack: listShows fills and opens a list, and passFirst,
 * passMemberBill, tenderAudit and passSale each build on that pattern for one family of screens.
 * In the tests that check it, a pass is expected to send status "2".
 */
package com.melleria.interior.receipts

import android.app.Activity
import android.view.View
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveSingleDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditAuctionBailCollectionActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditAuctionBailRefundActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCashDepositTransformActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditCertificationActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditMemberConvertActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTransferRefundActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditUnpaidItemActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPreserveCostDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditTransferImageActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFinishActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** As openFromHome, scrolling the home menu down until [menu] shows (the later functions sit below the screen). */
class ReceiptsAuditTest : AppTest() {

    /** Puts two records of [module] and opens [menu]; waits until its list shows both plates. */
    private fun listShows(module: String, menu: String, vararg extra: Pair<String, Any>) = run {
        // extra is spread after the base pairs, so any key given in extra replaces the record's
        // own value, because in a map literal the later pair wins.
        StubBackend.put(module, mapOf("carNo" to "粤B20001", "brandNo" to "宝马X5", *extra))
        StubBackend.put(module, mapOf("carNo" to "粤B20002", "brandNo" to "奥迪A6", *extra))
        // Login and opening come after both puts, since the list reads its records when it opens.
        loginAs("admin")
        // Unlike the exact match in OamTest, each value only has to be contained in some text, so
        // labelled rows still pass; both plates and the first brand are checked.
        openFromHome(menu).also { list ->
            waitUntil { listOf("粤B20001", "粤B20002", "宝马X5").all { v -> texts(list).any { it.contains(v) } } }
        }
    }

    @Test
    fun transferImageAuditPassReachesTheBackend() {
        val button = "btnList" to listOf(mapOf("buttonNo" to "200009001", "buttonName" to "审核"))
        // One image record for the audit screen, held in the record's list field.
        val images = "list" to listOf(mapOf("kind" to "1001", "imgs" to "t1.jpg", "status" to "1"))
        // preId P9 is the value the pass is later expected to send back as reId.
        val list = listShows("/yzManageApp/carImage", "会员管理-转款图片审核", "carType" to "1", "preId" to "P9", images, button)
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(AuditTransferImageActivity::class.java)
        // Only the prefix the two plates share is required, so this confirms a plate is shown
        // without telling which record opened.
        formShowsAll(audit, "粤B2000")
        // The right button is the pass; nothing is entered before it.
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        // A value of P9 here shows that the record's preId became reId in the check request.
        assertEquals("P9", sent("/yzManageApp/carImage/check")["reId"])
    }

    /** The row button that opens a bill's audit (the same code in the three bill lists). */
    private val auditButton = "btnList" to listOf(mapOf("buttonNo" to "20000801001001", "buttonName" to "审核"))

    /** Opens the first row's audit as [type] and passes it; answers what reached the stand-in. */
    private fun <T : Activity> passFirst(list: Activity, type: Class<T>, vararg shown: String): Map<String, Any?> {
        // The list has already been loaded by listShows, so the audit button is taken without
        // waiting.
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(type)
        // Waits until the audit screen has asked getCarBill for the bill, so the form checks run
        // only after that load was requested.
        waitUntil { StubBackend.received("/yzManageApp/billCheck/getCarBill").isNotEmpty() }
        formShowsAll(audit, *shown)
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        // Answers the body that reached billCheck/check, so the caller can assert its fields.
        return sent("/yzManageApp/billCheck/check")
    }

    @Test
    fun memberReceiptsAuditRejectAsksForAnIdeaAndPassReachesTheBackend() {
        // carMoney is put as an integer; the screen is expected to show it as a decimal after the
        // currency sign and a space, as checked below.
        val list = listShows("/yzManageApp/billCheck", "会员管理-收据支出审核", "carType" to "1", "billType" to "2",
            "memberName" to "王五", "memberId" to "M900", "carMoney" to 12000, auditButton)
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(AuditDetailActivity::class.java)
        formShowsAll(audit, "粤B2000", "王五", "M900", "¥ 12000.0")
        // The left button rejects, and with no idea entered it must stop at a toast.
        audit.findViewById<View>(R.id.receiptsEditLeftBtn)!!.performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        // The right button then passes with no idea entered, which the reject check does not
        // block.
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        val sent = sent("/yzManageApp/billCheck/check")
        // Status 2 is the pass, and billType is expected to be echoed from the record.
        assertEquals("2", sent["status"])
        assertEquals("2", sent["billType"])
    }

    /**
     * Puts two member bills of [billType] (with [extra]; the first's id is "B" + billType), opens the member receipts audit and its first bill's
     * audit as [type], and waits until it shows [shown]; passes it and answers what reached the stand-in.
     */
    private fun <T : Activity> passMemberBill(billType: String, type: Class<T>, extra: Array<Pair<String, Any>>, vararg shown: String): Map<String, Any?> {
        // The first bill's id is "B" plus billType, so billType 4 gives B4, the id the bail refund
        // test puts under returnCarDeposit. auditButton comes last, so it always sets btnList
        // whatever extra holds.
        StubBackend.put("/yzManageApp/billCheck", mapOf("id" to "B$billType", "memberName" to "王五", "memberId" to "M900", "carNo" to "粤B20001",
            "carType" to "1", "billType" to billType, *extra, auditButton))
        // The second bill has no id and differs in member and plate, so the first bill's values
        // identify which one opened.
        StubBackend.put("/yzManageApp/billCheck", mapOf("memberName" to "赵六", "memberId" to "M901", "carNo" to "粤B20002",
            "carType" to "1", "billType" to billType, *extra, auditButton))
        loginAs("admin")
        val list = openFromHome("会员管理-收据支出审核")
        // Counting the submitter-labelled texts waits until both bills are listed before the tap.
        waitUntil { texts(list).count { it.startsWith("提交人:") } == 2 }
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(type)
        formShowsAll(audit, *shown)
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        return sent("/yzManageApp/billCheck/check")
    }

    @Test
    fun memberBailCollectionAuditShowsTheBillAndPassReachesTheBackend() {
        // billType 1 with no extra fields; the form must show the member id and name.
        val sent = passMemberBill("1", AuditAuctionBailCollectionActivity::class.java, arrayOf(), "M900", "王五")
        assertEquals("2", sent["status"])
    }

    @Test
    fun memberTransferRefundAuditShowsTheBillAndPassReachesTheBackend() {
        // 66000 and 800 are integers shown as decimals, here with no space after the currency
        // sign.
        val sent = passMemberBill("8", AuditTransferRefundActivity::class.java, arrayOf("carMoney" to 66000, "yj" to 800),
            "粤B20001", "王五", "¥66000.0", "¥800.0")
        assertEquals("2", sent["status"])
    }

    @Test
    fun memberBailRefundAuditShowsTheRefundAndPassReachesTheBackend() {
        // The refund record's id B4 matches the bill id that passMemberBill builds from billType
        // 4.
        StubBackend.put("/yzManageApp/returnCarDeposit", mapOf("id" to "B4", "memberName" to "王五", "memberId" to "M900",
            "payDate" to "2026-12-03 15:00:00"))
        val sent = passMemberBill("4", AuditAuctionBailRefundActivity::class.java, arrayOf(), "王五", "M900", "2026-12-03 15:00:00")
        // The last getById request must carry B4, which shows the refund screen loaded its record
        // by the bill's id.
        assertEquals(listOf("2", "B4"), listOf(sent["status"], StubBackend.received("/yzManageApp/returnCarDeposit/v1/getById").last()["id"]))
    }

    @Test
    fun memberUnpaidItemAuditShowsTheBillAndPassReachesTheBackend() {
        // The auction name comes only from extra, so seeing it shows that the extra fields reach
        // this screen.
        val sent = passMemberBill("105", AuditUnpaidItemActivity::class.java, arrayOf("auctionName" to "周三事故车专场"),
            "周三事故车专场", "粤B20001")
        assertEquals("2", sent["status"])
    }

    @Test
    fun memberCertificationAuditShowsThePersonAndPassReachesTheBackend() {
        // The province and card number must both be shown on the certification screen.
        val sent = passMemberBill("101", AuditCertificationActivity::class.java,
            arrayOf("isqy" to "0", "status" to "1", "province" to "广东省深圳市", "card" to "440300199001010011"),
            "王五", "广东省深圳市", "440300199001010011")
        assertEquals("2", sent["status"])
    }

    @Test
    fun memberConvertAuditShowsTheBillAndPassReachesTheBackend() {
        // The old and new levels and the money are expected as given.
        val sent = passMemberBill("104", AuditMemberConvertActivity::class.java,
            arrayOf("oldStatusVal" to "普通会员", "newStatusVal" to "VIP会员", "money" to "20000"), "王五", "普通会员", "VIP会员", "20000")
        assertEquals("2", sent["status"])
    }

    @Test
    fun memberCashDepositTransformAuditShowsTheBillAndPassReachesTheBackend() {
        // The money and remark from extra must both be shown.
        val sent = passMemberBill("106", AuditCashDepositTransformActivity::class.java,
            arrayOf("money" to "3000", "remark" to "转为竞价保证金"), "M900", "王五", "3000", "转为竞价保证金")
        assertEquals("2", sent["status"])
    }

    @Test
    fun carOwnerReceiptsAuditPassReachesTheBackend() {
        // billType 3 with the owner fields; the audit screen is the same class as the one the
        // member receipts audit opens.
        val list = listShows("/yzManageApp/billCheck", "车主收据支出审核", "carType" to "1", "billType" to "3",
            "payOwnerKind" to "1", "originalPrice" to "88000", "ghMoney" to "5000", "downMoneyRemark" to "逾期过户", auditButton)
        // The original price, the fee and its remark are expected on the form.
        val sent = passFirst(list, AuditDetailActivity::class.java, "粤B2000", "88000", "5000", "逾期过户")
        assertEquals("2", sent["status"])
    }

    @Test
    fun preserveCostReceiptsAuditOpensItsItemsAndPassReachesTheBackend() {
        // Two cost items whose prices, 300 and 50.5, add up to the 350.5 expected as the total.
        val items = "detailList" to listOf(mapOf("name" to "拖车费", "price" to "300", "remark" to "夜间拖车"), mapOf("name" to "停车费", "price" to "50.5"))
        val list = listShows("/yzManageApp/billCheck", "保养费收据支出审核", "carType" to "1", "billType" to "1", items, auditButton)
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(AuditPreserveCostDetailActivity::class.java)
        formShowsAll(audit, "拖车费", "¥300", "停车费", "费用合计:¥350.5")
        // Scrolls the form back to its first row, so the item row is laid out before it is
        // searched for and tapped.
        designFormRows(audit.window.decorView)!!.scrollToPosition(0)
        tap(waitFor { find(audit.window.decorView, "拖车费") })
        // Tapping the item opens its own detail screen, which must show the item's remark.
        val item = openNext(PreserveSingleDetailActivity::class.java)
        formShowsAll(item, "拖车费", "夜间拖车")
        // The audit activity is still held, so its pass button is clicked directly even with the
        // item screen opened over it.
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        assertEquals("2", sent("/yzManageApp/billCheck/check")["status"])
    }

    /** Opens the tender receipts audit list and its first tender's audit, once the tender shows. */
    private fun tenderAudit(): Activity {
        // The bidDoc record shares preId T9 with the list row, so the tender screen opened from
        // that row is expected to show this plate.
        StubBackend.put("/yzManageApp/bidDoc", mapOf("preId" to "T9", "carNo" to "粤B20009", "versionControl" to "3"))
        val button = "btnList" to listOf(mapOf("buttonNo" to "20000801020001", "buttonName" to "审核"))
        val list = listShows("/yzManageApp/bidDocCheck", "保证金收据支出审核", "carType" to "1", "preId" to "T9", button)
        tap(find(list.window.decorView, "审核")!!)
        // The screen counts as ready once the base info header and the tender's plate show.
        return openNext(AccidentTenderActivity::class.java).also { formShowsAll(it, "基本信息", "粤B20009") }
    }

    @Test
    fun tenderReceiptsAuditOpensTheTenderAndRejectAsksForAnIdea() {
        val audit = tenderAudit()
        audit.findViewById<View>(R.id.receiptsEditLeftBtn)!!.performClick()
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        // A reject without an idea must send nothing to check.
        assertTrue(StubBackend.received("/yzManageApp/bidDocCheck/check").isEmpty())
    }

    @Test
    fun tenderReceiptsAuditRejectShowsItsResultAndReloadsTheList() {
        val audit = tenderAudit()
        // The idea input is found by its title, which marks it as required for a reject.
        editOf(audit, "审核意见(驳回必填)").setText("车况不符")
        audit.findViewById<View>(R.id.receiptsEditLeftBtn)!!.performClick()
        // The typed idea must reach check as auditIdea.
        assertEquals("车况不符", sent("/yzManageApp/bidDocCheck/check")["auditIdea"])
        // Two getList requests mean the first load plus one reload after the reject.
        waitUntil { StubBackend.received("/yzManageApp/bidDocCheck/getList").size == 2 }
        assertEquals("已经驳回", ShadowToast.getTextOfLatestToast())
    }

    /** Opens the first row's audit ([code]) as [type], waits for its record and passes it; answers what [check] got. */
    private fun <T : Activity> passSale(module: String, menu: String, code: String, type: Class<T>): Map<String, Any?> {
        // Both records carry the place, the remark and the given button code, so the audit must
        // show them next to the plate prefix.
        val list = listShows(module, menu, "place" to "深圳龙岗", "remark" to "车辆无法修复",
            "btnList" to listOf(mapOf("buttonNo" to code, "buttonName" to "审核")))
        tap(find(list.window.decorView, "审核")!!)
        val audit = openNext(type)
        formShowsAll(audit, "粤B2000", "深圳龙岗", "车辆无法修复")
        audit.findViewById<View>(R.id.receiptsEditRightBtn)!!.performClick()
        // The check endpoint is the module's own rather than billCheck.
        return sent("$module/check")
    }

    @Test
    fun phaseSaleFinishAuditPassReachesTheBackend() {
        val sent = passSale("/yzManageApp/yCarApply", "阶段拍卖支出收据审核", "20000801024001", PhaseSaleFinishActivity::class.java)
        assertEquals("2", sent["status"])
    }

    @Test
    fun scrapFinishAuditPassShowsItsResultAndReloadsTheList() {
        val sent = passSale("/yzManageApp/scrapApply", "报废支出收据审核", "20000801025001", ScrapFinishActivity::class.java)
        assertEquals("2", sent["status"])
        // Two getCheckList requests mean the load on opening plus one reload after the pass.
        waitUntil { StubBackend.received("/yzManageApp/scrapApply/getCheckList").size == 2 }
        assertEquals("已经通过", ShadowToast.getTextOfLatestToast())
    }
}
