/*
 * Drives the receipt list menus end to end. Each test puts two rows into StubBackend, logs in as
 * admin and opens a menu from home. It then taps a row button and checks either the screen that
 * opens or the fields the backend received. The top-level helpers are also used by the payment and
 * second-hand receipt tests in this package. confirmRowAction accepts a row action's AlertDialog,
 * scrollTo and typeInto reach form rows that only appear once scrolled on screen, and tapLater
 * rewinds ViewClickDelay so a second tap within one test still counts.
 */
package com.melleria.interior.receipts

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melleria.basics.ktx.ViewClickDelay
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** Taps the row button [name] of [list], confirms the app's dialog and gives the fields that then reached [path]. */
fun AppTest.confirmRowAction(list: Activity, name: String, path: String): Map<String, Any?> {
    // find gives a nullable view, so the !! makes a missing button fail the test here rather than
    // later at the dialog.
    tap(find(list.window.decorView, name)!!)
    (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    return sent(path)
}

/** The views under [view], [view] first. */
private fun all(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

/** Scrolls the form of [screen] down until a shown text holds [text] (the form draws only the rows on screen). */
fun AppTest.scrollTo(screen: Activity, text: String): View = waitFor {
    // Each pass walks the whole window tree in preorder and keeps shown TextViews, EditTexts
    // included, whose text contains [text] as a substring. "收款" would therefore also match
    // "车主(受托人)收款信息". On a miss the lambda scrolls the lists before yielding null, so a later pass
    // sees rows further down.
    all(screen.window.decorView).firstOrNull { it.isShown && it is TextView && text in it.text.toString() }
        ?: null.also { scrollLists(screen.window.decorView) }
}

/** Types [text] into the input of the form row titled [title] of [screen], as a user does. */
fun AppTest.typeInto(screen: Activity, title: String, text: String) {
    // Climbs from the title's view to the ancestor whose parent is a RecyclerView, which is the
    // whole list item. The first EditText in that item counts as the row's input. first throws if
    // the title is not inside a RecyclerView item or the item has no EditText. setText fires the
    // field's TextWatchers as typing does.
    val row = generateSequence(scrollTo(screen, title)) { it.parent as? View }.first { (it.parent as? View) is RecyclerView }
    (all(row).first { it is EditText } as EditText).setText(text)
}

/** Taps [view] again as a user does some seconds later: past the app's guard against double taps (ViewClickDelay). */
fun AppTest.tapLater(view: View) {
    // Moves the last click back by SPACE_TIME + 1. For example, with SPACE_TIME 500 a last click
    // at 900 becomes 399, so the next tap is more than SPACE_TIME after it.
    ViewClickDelay.lastClickTime -= ViewClickDelay.SPACE_TIME + 1
    tap(view)
}

/** The button list of a row: the button numbered [no], shown as [name]. */
fun button(no: String, name: String) = listOf(mapOf("buttonNo" to no, "buttonName" to name))

/**
 * Rows are put under a module path (bidDoc, preservationDetail, refundMaintenanceDeposit,
 * conversionDeposit, xzPrice), and requests are then read back under that path's sub-endpoints,
 * such as bidDoc/getBidDocList or bidDoc/submit.
 */
class ReceiptsManagerTest : AppTest() {

    /** Puts two rows under [module], opens [menu] and waits until both rows show; gives the list. */
    private fun listOf2(module: String, menu: String, first: Map<String, Any>, second: Map<String, Any>): Activity {
        // No second row in this class carries a btnList, so a button found by its text always
        // belongs to the first row.
        StubBackend.put(module, first)
        StubBackend.put(module, second)
        loginAs("admin")
        val list = openFromHome(menu)
        // Only carNo is waited for, so every row map passed in needs a carNo; a missing one would
        // make containsAll look for null.
        waitUntil { texts(list).containsAll(listOf(first["carNo"], second["carNo"])) }
        return list
    }

    // Besides both carNos, a brandNo must be shown. The last list request must carry offset "0".
    @Test
    fun tenderReceiptsListTheBackendsRecords() {
        StubBackend.put("/yzManageApp/bidDoc", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/bidDoc", mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6"))
        loginAs("admin")
        val list = openFromHome("保证金收据")
        waitUntil { texts(list).containsAll(listOf("粤A10001", "粤A10002", "宝马X5")) }
        assertEquals("0", StubBackend.received("/yzManageApp/bidDoc/getBidDocList").last()["offset"])
    }

    // The row's 查看 opens the tender, which must request bidDoc/get with the row's preId P3. Its
    // owner-collection entry then opens OwnerCollectionActivity, where the row's skName and
    // memberCarBankNo have to appear.
    @Test
    fun tenderRowOpensItsTender() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10003", "brandNo" to "宝马X3", "preId" to "P3", "carType" to "1", "status" to "2",
                "skName" to "林收款", "memberCarBankNo" to "6217000011112222", "btnList" to button("200001001", "查看")),
            mapOf("carNo" to "粤A10004", "brandNo" to "奥迪Q5", "preId" to "P4", "carType" to "1", "status" to "2"))
        tap(find(list.window.decorView, "查看")!!)
        val tender = openNext(AccidentTenderActivity::class.java)
        waitUntil { "粤A10003" in texts(tender) }
        assertEquals("P3", StubBackend.received("/yzManageApp/bidDoc/get").last()["preId"])
        // scrollTo gives the matching TextView itself, and tapping that text is what opens the
        // collection screen.
        tap(scrollTo(tender, "车主(受托人)收款信息"))
        val collection = openNext(OwnerCollectionActivity::class.java)
        // There is no assertEquals here: the test depends on scrollTo finding both texts on the
        // collection screen.
        scrollTo(collection, "林收款")
        scrollTo(collection, "6217000011112222")
    }

    // With status "1" and 修改, the tender opens for editing. A submit with no disposal chosen must
    // show the toast and send nothing.
    @Test
    fun tenderSubmitWithoutTheDisposalIsRefused() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10005", "brandNo" to "宝马X1", "preId" to "P5", "carType" to "1", "status" to "1",
                "btnList" to button("200001002", "修改")),
            mapOf("carNo" to "粤A10006", "brandNo" to "奥迪A4", "preId" to "P6", "carType" to "1", "status" to "1"))
        tap(find(list.window.decorView, "修改")!!)
        val tender = openNext(AccidentTenderActivity::class.java)
        waitUntil { "车辆处置方式" in texts(tender) }
        // waitFor, unlike find!!, lets the 提交 button turn up on a later pass.
        tap(waitFor { find(tender.window.decorView, "提交") })
        assertEquals("请选择-车辆处置方式", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/bidDoc/submit").isEmpty())
    }

    // Only the parking place is typed. handWay, bidDocType, fees and transferMon come preset on
    // the row, so the submit passes and carries preId, the typed place and transferMon 3000.
    @Test
    fun tenderEditSubmitsTheTender() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10007", "brandNo" to "宝马5系", "preId" to "P8", "carType" to "1", "status" to "1",
                "bidDocType" to "2", "handWay" to "1", "place" to "广州", "fullAddress" to "白云区机场路1号",
                "assistfee" to "100", "comMangerMoney" to "50", "transferMon" to "3000", "userRemark" to "无",
                "btnList" to button("200001002", "修改")),
            mapOf("carNo" to "粤A10008", "brandNo" to "奥迪A8", "preId" to "P9", "carType" to "1", "status" to "1"))
        tap(find(list.window.decorView, "修改")!!)
        val tender = openNext(AccidentTenderActivity::class.java)
        scrollTo(tender, "粤A10007")
        typeInto(tender, "车辆停放地", "深圳宝安")
        tap(find(tender.window.decorView, "提交")!!)
        // The test waits before calling single(), so a submit that arrives after the tap returns
        // is still caught, and single() also fails on a duplicate submit.
        waitUntil { StubBackend.received("/yzManageApp/bidDoc/submit").isNotEmpty() }
        val sent = StubBackend.received("/yzManageApp/bidDoc/submit").single()
        assertEquals(listOf("P8", "深圳宝安", "3000"), listOf(sent["preId"], sent["place"], sent["transferMon"]))
    }

    // listOf2 is the whole test: the maintenance fee list only has to show both rows.
    @Test
    fun preserveCostReceiptsListTheBackendsRecords() {
        listOf2("/yzManageApp/preservationDetail", "保养费收据",
            mapOf("carNo" to "粤B20001", "brandNo" to "丰田凯美瑞"), mapOf("carNo" to "粤B20002", "brandNo" to "本田雅阁"))
    }

    @Test
    fun serviceReceiptsRowOpensItsRefund() {
        val list = listOf2("/yzManageApp/refundMaintenanceDeposit", "服务费收据",
            mapOf("carNo" to "粤C30001", "brandNo" to "大众帕萨特", "billNo" to "B1", "carType" to "1", "status" to "2",
                "btnList" to button("200006002", "查看")),
            mapOf("carNo" to "粤C30002", "brandNo" to "别克君威"))
        tap(find(list.window.decorView, "查看")!!)
        val refund = openNext(MemberTransferDepositRefundActivity::class.java)
        waitUntil { "粤C30001" in texts(refund) }
    }

    @Test
    fun serviceAuctionReceiptsRowOpensItsAuction() {
        val list = listOf2("/yzManageApp/conversionDeposit", "拍卖服务费收据",
            mapOf("carNo" to "粤D40001", "brandNo" to "日产天籁", "billNo" to "B2", "carType" to "1", "status" to "2",
                "btnList" to button("200007002", "查看")),
            mapOf("carNo" to "粤D40002", "brandNo" to "马自达6"))
        tap(find(list.window.decorView, "查看")!!)
        val auction = openNext(MemberTransferDepositAuctionActivity::class.java)
        waitUntil { "粤D40001" in texts(auction) }
    }

    // The getCheckRecord record supplies the opinion text the flow screen must show. The test
    // expects that request to carry kind "15".
    @Test
    fun revisedRateRowOpensItsAuditFlow() {
        val list = listOf2("/yzManageApp/xzPrice", "费率调整",
            mapOf("carNo" to "粤E50001", "brandNo" to "福特蒙迪欧", "preId" to "P7", "checkStatus" to "2",
                "btnList" to button("20000802001003", "审核记录")),
            mapOf("carNo" to "粤E50002", "brandNo" to "现代索纳塔"))
        // Put before the row's button is tapped, so the record is there when
        // ReceiptsAuditFlowActivity requests it.
        StubBackend.put("/yzManageApp/checkRecord/getCheckRecord", mapOf("id" to "P7", "checkName" to "李审核", "opinion" to "同意调整"))
        tap(find(list.window.decorView, "审核记录")!!)
        val flow = openNext(ReceiptsAuditFlowActivity::class.java)
        waitUntil { "同意调整" in texts(flow) }
        assertEquals("15", StubBackend.received("/yzManageApp/checkRecord/getCheckRecord").last()["kind"])
    }

    // The row's 上传图片 asks for confirmation. Once it is accepted, bidDocCheck/doUpload must carry
    // the row's preId and carId.
    @Test
    fun tenderImagesUploadFromTheRow() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10009", "brandNo" to "宝马7系", "preId" to "P10", "carId" to "C10", "carType" to "1",
                "status" to "2", "btnList" to button("200001005", "上传图片")),
            mapOf("carNo" to "粤A10010", "brandNo" to "奥迪Q7", "preId" to "P11", "carType" to "1", "status" to "2"))
        val sent = confirmRowAction(list, "上传图片", "/yzManageApp/bidDocCheck/doUpload")
        assertEquals(listOf("P10", "C10"), listOf(sent["preId"], sent["carId"]))
    }

    // 作废 asks for confirmation first. The void request must then carry the row's id.
    @Test
    fun serviceReceiptsCancelReachesTheStandIn() {
        val list = listOf2("/yzManageApp/refundMaintenanceDeposit", "服务费收据",
            mapOf("id" to "S1", "carNo" to "粤C30003", "brandNo" to "大众途观", "carType" to "1", "status" to "2",
                "btnList" to button("200006001", "作废")),
            mapOf("carNo" to "粤C30004", "brandNo" to "别克英朗"))
        assertEquals("S1", confirmRowAction(list, "作废", "/yzManageApp/refundMaintenanceDeposit/toVoidBill")["id"])
    }

    @Test
    fun serviceAuctionReceiptsCancelReachesTheStandIn() {
        val list = listOf2("/yzManageApp/conversionDeposit", "拍卖服务费收据",
            mapOf("id" to "S2", "carNo" to "粤D40003", "brandNo" to "日产轩逸", "carType" to "1", "status" to "2",
                "btnList" to button("200007001", "作废")),
            mapOf("carNo" to "粤D40004", "brandNo" to "马自达3"))
        assertEquals("S2", confirmRowAction(list, "作废", "/yzManageApp/conversionDeposit/toVoidBill")["id"])
    }

    // The xzPrice void also has to send the row's version, "4".
    @Test
    fun revisedRateCancelReachesTheStandIn() {
        val list = listOf2("/yzManageApp/xzPrice", "费率调整",
            mapOf("id" to "R1", "version" to "4", "carNo" to "粤E50003", "brandNo" to "福特锐界", "checkStatus" to "1",
                "btnList" to button("20000802001004", "作废")),
            mapOf("carNo" to "粤E50004", "brandNo" to "现代途胜"))
        val sent = confirmRowAction(list, "作废", "/yzManageApp/xzPrice/toVoid")
        assertEquals(listOf("R1", "4"), listOf(sent["id"], sent["version"]))
    }

    // 暂存 skips the check that blocks 提交. The disposal is left unchosen here, as in the
    // refused-submit test, yet bidDoc/save still carries preId and the typed place.
    @Test
    fun tenderHoldSendsWhatWasEnteredUnchecked() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10011", "brandNo" to "宝马3系", "preId" to "P12", "carType" to "1", "status" to "1",
                "btnList" to button("200001002", "修改")),
            mapOf("carNo" to "粤A10012", "brandNo" to "奥迪A3", "preId" to "P13", "carType" to "1", "status" to "1"))
        tap(find(list.window.decorView, "修改")!!)
        val tender = openNext(AccidentTenderActivity::class.java)
        waitUntil { "车辆处置方式" in texts(tender) }
        typeInto(tender, "车辆停放地", "佛山顺德")
        tap(find(tender.window.decorView, "暂存")!!)
        val sent = sent("/yzManageApp/bidDoc/save")
        assertEquals(listOf("P12", "佛山顺德"), listOf(sent["preId"], sent["place"]))
    }

    // The row starts as a flood model: brandNo 宝马-X5-二级水淹, modelNo 水淹, floodLevel 2. After 碰撞 is
    // picked in tenderLoseKindDialog, the save must carry modelNo 碰撞 and brandNo 宝马-X5 with the
    // flood suffix dropped.
    @Test
    fun tenderFaultTypeOtherThanFloodDropsTheFloodFromTheModel() {
        val list = listOf2("/yzManageApp/bidDoc", "保证金收据",
            mapOf("carNo" to "粤A10013", "brandNo" to "宝马-X5-二级水淹", "preId" to "P14", "carType" to "1", "status" to "1",
                "modelNo" to "水淹", "floodLevel" to "2", "floodLevelText" to "二级", "brandId" to "B1",
                "brandName" to "宝马", "seriesId" to "S1", "seriesName" to "X5", "btnList" to button("200001002", "修改")),
            mapOf("carNo" to "粤A10014", "brandNo" to "奥迪Q3", "preId" to "P15", "carType" to "1", "status" to "1"))
        tap(find(list.window.decorView, "修改")!!)
        val tender = openNext(AccidentTenderActivity::class.java)
        waitUntil { "车辆处置方式" in texts(tender) }
        choose(tender, "故障类型", "tenderLoseKindDialog", "碰撞")
        // tapLater, because the taps made by choose may still lie within ViewClickDelay's window.
        tapLater(find(tender.window.decorView, "暂存")!!)
        val sent = sent("/yzManageApp/bidDoc/save")
        assertEquals(listOf("碰撞", "宝马-X5"), listOf(sent["modelNo"], sent["brandNo"]))
    }

    // Submitting before 是否真实过户 is answered shows the toast and sends no update. After 是 is
    // confirmed in checkDialog and a remark is typed, the update carries isCheck "1", the remark
    // as data3 and the row's carType "7".
    @Test
    fun serviceAuctionEditSendsTheTransferChosen() {
        val list = listOf2("/yzManageApp/conversionDeposit", "拍卖服务费收据",
            mapOf("id" to "S3", "billNo" to "B3", "carNo" to "粤D40005", "brandNo" to "日产奇骏", "carType" to "7",
                "status" to "1", "payMoney" to "800", "btnList" to button("200007003", "修改")),
            mapOf("carNo" to "粤D40006", "brandNo" to "马自达CX5"))
        tap(find(list.window.decorView, "修改")!!)
        val auction = openNext(MemberTransferDepositAuctionActivity::class.java)
        waitUntil { "粤D40005" in texts(auction) }
        tap(find(auction.window.decorView, "提交")!!)
        assertEquals("请选择是否真实过户", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/conversionDeposit/update").isEmpty())
        tap(scrollTo(auction, "是否真实过户"))
        // The fragment's view stays null until the dialog is created, and the cast gives null for
        // a missing fragment, so the lookup sits in waitFor.
        val dialog = waitFor { ((auction as FragmentActivity).supportFragmentManager.findFragmentByTag("checkDialog") as? DialogFragment)?.view }
        tap(waitFor { find(dialog, "是") })
        // The confirm button is looked up in the dialog's view, not in the activity's window.
        tap(dialog.findViewById(R.id.commonWheelDialogSure))
        typeInto(auction, "特殊情况备注", "已过户")
        tapLater(find(auction.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/conversionDeposit/update")
        assertEquals(listOf("S3", "1", "已过户", "7"), listOf(sent["id"], sent["isCheck"], sent["data3"], sent["carType"]))
    }

    // With no 收款人, the submit is refused. After 秦收款 is typed, the update sends it under the key
    // ramark, with bankNo, sourceMoney and versionCode taken from the row.
    @Test
    fun serviceReceiptsEditRefusesAnEmptyPayee() {
        val list = listOf2("/yzManageApp/refundMaintenanceDeposit", "服务费收据",
            mapOf("id" to "S4", "billNo" to "B4", "carNo" to "粤C30005", "brandNo" to "大众迈腾", "carType" to "1", "status" to "1",
                "versionControl" to "1", "isCheck" to "1", "sourceMoney" to "3", "bankNo" to "6216600000", "bankName" to "中国银行",
                "data3" to "无", "userRemark" to "按期退还", "versionCode" to "9", "btnList" to button("200006003", "修改")),
            mapOf("carNo" to "粤C30006", "brandNo" to "别克GL8"))
        tap(find(list.window.decorView, "修改")!!)
        val refund = openNext(MemberTransferDepositRefundActivity::class.java)
        waitUntil { "粤C30005" in texts(refund) }
        tap(find(refund.window.decorView, "提交")!!)
        assertEquals("请完善-收款人", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/refundMaintenanceDeposit/update").isEmpty())
        typeInto(refund, "收款人", "秦收款")
        tapLater(find(refund.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/refundMaintenanceDeposit/update")
        assertEquals(listOf("S4", "秦收款", "6216600000", "3", "9"),
            listOf(sent["id"], sent["ramark"], sent["bankNo"], sent["sourceMoney"], sent["versionCode"]))
    }
}
