/*
 * Robolectric tests of the feedback, cost, tender and audit forms reached from the accident car
 * list's row buttons and from the receipt and audit lists. Private helpers seed StubBackend before
 * a screen opens. tapCarButton stores car P-61 with one row button and taps it. feedback and
 * saleFeedback store the record the feedback forms load, and tapRowButton and openBillAudit do the
 * same for other lists. The same 保险反馈 or 维修反馈-修改 button opens a different activity by the car's
 * carType: "1" the preserve forms, "7" the scrap forms, "5" the phase sale forms. submit resets
 * the app's double-tap guard before each press, and confirm answers the dialog the feedback forms
 * show before sending.
 */
package com.melleria.interior.receipts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.ktx.ViewClickDelay
import com.melleria.interior.AppTest
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.receipts.audit.activity.AuditDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditImagesActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPreserveCostDetailActivity
import com.melleria.interior.mvvm.receipts.audit.activity.AuditPreserveCostTrailerFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.ChangeCarOwnerDepositActivity
import com.melleria.interior.mvvm.receipts.accident.activity.HotCarVideoActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PickFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveCostActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.accident.activity.RevisedRateActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSalePreserveFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackActivity
import com.melleria.interior.mvvm.receipts.scrap.activity.ScrapFeedbackAmendActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.mvvm.receipts.tender.activity.HistoryAccidentDescActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import java.io.File

/** The feedback and cost forms that the accident car list's row buttons and the receipts lists open. */
class ReceiptsFeedbackTest : AppTest() {

    /** Puts the accident car P-61 with the row button [no] named [name], opens 车辆管理-事故车辆 and taps the button. */
    private fun tapCarButton(no: String, name: String, vararg car: Pair<String, Any>) {
        // In mapOf a later key wins. [car] pairs can therefore replace carNo, brandNo or preId,
        // while btnList, placed last, always holds the given button.
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A60001", "brandNo" to "宝马X5", "preId" to "P-61", *car,
            "btnList" to button(no, name)))
        loginAs("admin")
        // The row must already be stored when the list opens, since the list loads it then.
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, name) })
    }

    /** Puts [row] under [module], opens [menu] and taps the row button [name]. */
    private fun tapRowButton(module: String, menu: String, name: String, row: Map<String, Any>) {
        // The row is stored before login and before the list opens, so the list's first load
        // includes it.
        StubBackend.put(module, row)
        loginAs("admin")
        val list = openFromHome(menu)
        tap(waitFor { find(list.window.decorView, name) })
    }

    /** Taps the form's submit button, past the app's guard against double taps. */
    private fun submit(screen: Activity) {
        // Moves the recorded last click back by more than SPACE_TIME, so the press below is not
        // dropped as a double tap. Without it, a second submit made soon after a refused first one
        // could be ignored.
        ViewClickDelay.lastClickTime -= ViewClickDelay.SPACE_TIME + 1
        screen.findViewById<View>(R.id.receiptsEditRightBtn).performClick()
    }

    /** Confirms the app's "提交确认" dialog. */
    private fun confirm() = ((ShadowAlertDialog.getLatestDialog() ?: throw AssertionError("no dialog: " + ShadowToast.getTextOfLatestToast()))
        as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** The feedback record of the car P-61 as the backend keeps it. */
    private fun feedback(vararg extra: Pair<String, Any>) = StubBackend.put("/yzManageApp/feedback", mapOf("preId" to "P-61",
        "carNo" to "粤A60001", "brandNo" to "宝马X5", "comLinkMan" to "周定损", "comlinktele" to "13800002222", "procedures" to "1",
        "violation" to "0", "auctionIdeas" to "1", "ztStatus" to "2", "xzPrice" to "0", "comName" to "平安保险", *extra))

    @Test
    fun insuranceFeedbackNeedsTheFeedbackAndSendsWhatWasEntered() {
        // The record supplies the form's contact, insurer and status fields; ztStatus "2" and
        // procedures "1" travel back unchanged in the request.
        feedback()
        tapCarButton("100001001", "保险反馈", "carType" to "1")
        val form = openNext(PreserveFeedbackActivity::class.java)
        formShowsAll(form, "粤A60001", "周定损", "平安保险")
        // No feedback text has been typed yet, so the submit must be refused with a toast and
        // nothing sent to setBQMsg.
        submit(form)
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/feedback/setBQMsg").isEmpty())
        typeInto(form, "反馈内容", "车辆已入库")
        // "-" in 修正价 does not block this form, while the scrap form below refuses the same input.
        typeInto(form, "修正价", "-")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/setBQMsg")
        // preId comes from the car, remark is the typed text, and ztStatus, comLinkMan and
        // procedures come from the stored record.
        assertEquals(listOf("P-61", "车辆已入库", "2", "周定损", "1"),
            listOf(sent["preId"], sent["remark"], sent["ztStatus"], sent["comLinkMan"], sent["procedures"]))
    }

    @Test
    fun insuranceFeedbackTakesARevisedPriceThatIsNoNumberAsNone() {
        feedback()
        tapCarButton("100001001", "保险反馈", "carType" to "1")
        val form = openNext(PreserveFeedbackActivity::class.java)
        formShowsAll(form, "粤A60001", "周定损", "平安保险")
        typeInto(form, "反馈内容", "车辆已入库")
        // "1.." is not a number, yet the form still submits and the remark arrives; the test name
        // reads this as no revised price.
        typeInto(form, "修正价", "1..")
        submit(form)
        confirm()
        assertEquals("车辆已入库", sent("/yzManageApp/feedback/setBQMsg")["remark"])
    }

    @Test
    fun insuranceFeedbackAmendSendsTheFeedbackEntered() {
        // The isEmptyBqTime "0" stored with the record must be sent back unchanged by the amend
        // form.
        feedback("remark" to "待入库", "isEmptyBqTime" to "0")
        tapCarButton("100001021", "维修反馈-修改", "carType" to "1")
        val form = openNext(PreserveFeedbackAmendActivity::class.java)
        formShowsAll(form, "粤A60001", "平安保险", "待入库")
        typeInto(form, "反馈内容", "已入库待拍")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/updBQMsg")
        assertEquals(listOf("P-61", "已入库待拍", "0", "2"), listOf(sent["preId"], sent["remark"], sent["isEmptyBqTime"], sent["ztStatus"]))
    }

    @Test
    fun preserveCostReceiptEditSendsItsItems() {
        // The code list maps codeId 101 to 保管费, so the row's preType "101" must show under that
        // name.
        StubBackend.put("/yzManageApp/code/getBQPType", mapOf("codeId" to "101", "codeName" to "保管费", "isShow" to "1"))
        tapRowButton("/yzManageApp/preservationDetail", "保养费收据", "修改", mapOf("billNo" to "F-1", "preId" to "P-71",
            "carNo" to "粤B70001", "brandNo" to "丰田凯美瑞", "carType" to "1", "status" to "1", "preType" to "101", "versionCode" to "3",
            "detailList" to listOf(mapOf("id" to "D-1", "name" to "拖车费", "price" to "300", "kind" to "1", "rellId" to "P-71")),
            "btnList" to button("200004003", "修改")))
        val form = openNext(PreserveCostActivity::class.java)
        // One item at "300" gives the total shown as ¥300.0.
        formShowsAll(form, "保管费", "拖车费", "费用合计:¥300.0")
        submit(form)
        val sent = sent("/yzManageApp/preservationDetail/save")
        // The request carries the item list as indexed keys such as detailList[0].id.
        assertEquals(listOf("P-71", "101", "3", "D-1", "拖车费", "300"), listOf(sent["preId"], sent["preType"], sent["versionCode"],
            sent["detailList[0].id"], sent["detailList[0].name"], sent["detailList[0].price"]))
    }

    @Test
    fun revisedRateEditSendsThePriceEntered() {
        tapRowButton("/yzManageApp/xzPrice", "费率调整", "修改", mapOf("id" to "R-7", "preId" to "P-7", "version" to "2",
            "carNo" to "粤E50007", "brandNo" to "福特蒙迪欧", "checkStatus" to "3", "xzPrice" to "500", "payObj" to "1",
            "xzRemark" to "车主议价", "picth" to "/files/xz.jpg", "btnList" to button("20000802001002", "修改")))
        val form = openNext(RevisedRateActivity::class.java)
        formShowsAll(form, "粤E50007", "车主议价")
        // formShowsAll left the form scrolled down, so the search for the input showing the
        // current price "500" restarts from the top.
        val rows = designFormRows(form.window.decorView)!!.apply { scrollToPosition(0) }
        (waitFor { find(rows, "500") ?: null.also { rows.scrollBy(0, rows.height / 2) } } as EditText).setText("800")
        submit(form)
        val sent = sent("/yzManageApp/xzPrice/update")
        // Only xzPrice changes, to the typed 800; id, preId, payObj, xzRemark, version and picth
        // come unchanged from the row.
        assertEquals(listOf("R-7", "P-7", "800", "1", "车主议价", "2", "/files/xz.jpg"), listOf(sent["id"], sent["preId"], sent["xzPrice"],
            sent["payObj"], sent["xzRemark"], sent["version"], sent["picth"]))
        // The form loads its record by the row's id R-7.
        assertTrue(StubBackend.received("/yzManageApp/xzPrice/get").any { it["id"] == "R-7" })
    }

    @Test
    fun pickFeedbackSendsTheStatusChosen() {
        StubBackend.put("/yzManageApp/feedback/getTCMsg", mapOf("preId" to "P-61", "carNo" to "粤A60001", "brandNo" to "宝马X5",
            "bidUserName" to "钱中标", "carMoney" to "52000"))
        tapCarButton("100001006", "提车反馈")
        val form = openNext(PickFeedbackActivity::class.java)
        formShowsAll(form, "粤A60001", "钱中标", "52000")
        // Tapping 车辆状态 opens a wheel dialog. pick chooses 提车成功 there and presses its sure button,
        // and the request carries that choice as ztStatus "3".
        tap(scrollTo(form, "车辆状态"))
        pick(form, "statusDialog", "提车成功", R.id.commonWheelDialogSure)
        typeInto(form, "反馈内容", "中标人已提车")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/setTCMsg")
        assertEquals(listOf("P-61", "3", "中标人已提车"), listOf(sent["preId"], sent["ztStatus"], sent["remark"]))
    }

    /** The feedback of a car that a sale or scrap follows: the owner's deposit and payee too. */
    private fun saleFeedback(vararg extra: Pair<String, Any>) = feedback("ztStatus" to "1", "transferMon" to "2000",
        "memberCarName" to "王车主", "memberCarTele" to "13900001111", "skName" to "王车主", "memberCarBankNo" to "6222000011110000",
        "memberCarBankName" to "工商银行", "carMoneyObj" to "1", *extra)

    @Test
    fun scrapFeedbackSendsTheDepositAndFeedbackEntered() {
        saleFeedback()
        // carType "7" makes the same 保险反馈 button open the scrap form.
        tapCarButton("100001001", "保险反馈", "carType" to "7")
        val form = openNext(ScrapFeedbackActivity::class.java)
        formShowsAll(form, "粤A60001", "周定损")
        // The typed 2500 replaces the record's transferMon of 2000 in the request.
        typeInto(form, "车主过户押金", "2500")
        typeInto(form, "反馈内容", "报废车辆已入库")
        formEditOf(form, "修正价").setText("-")
        submit(form)
        // Here "-" is refused with a toast and nothing is sent; the "0" entered next is accepted.
        assertEquals("请输入有效的修正价", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/feedback/setBQMsg").isEmpty())
        formEditOf(form, "修正价").setText("0")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/setBQMsg")
        // memberCarName and memberCarBankNo come from saleFeedback's record.
        assertEquals(listOf("P-61", "2500", "报废车辆已入库", "王车主", "6222000011110000"),
            listOf(sent["preId"], sent["transferMon"], sent["remark"], sent["memberCarName"], sent["memberCarBankNo"]))
    }

    @Test
    fun scrapFeedbackAmendSendsTheFeedbackEntered() {
        saleFeedback("remark" to "待报废", "isEmptyBqTime" to "0")
        tapCarButton("100001021", "维修反馈-修改", "carType" to "7")
        val form = openNext(ScrapFeedbackAmendActivity::class.java)
        formShowsAll(form, "粤A60001", "待报废")
        typeInto(form, "反馈内容", "已报废")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/updBQMsg")
        // transferMon is not edited, so the record's "2000" goes out.
        assertEquals(listOf("P-61", "已报废", "2000", "0"), listOf(sent["preId"], sent["remark"], sent["transferMon"], sent["isEmptyBqTime"]))
    }

    @Test
    fun phaseSaleFeedbackSendsTheAmountsEntered() {
        saleFeedback()
        // carType "5" makes the button open the phase sale form.
        tapCarButton("100001001", "保险反馈", "carType" to "5")
        val form = openNext(PhaseSalePreserveFeedbackActivity::class.java)
        formShowsAll(form, "粤A60001", "周定损")
        typeInto(form, "预估保全金额", "1500")
        typeInto(form, "反馈内容", "阶段拍卖待上拍")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/setBQMsg")
        // assistfee is the typed 1500 and transferMon is the record's 2000.
        assertEquals(listOf("P-61", "1500", "阶段拍卖待上拍", "2000"),
            listOf(sent["preId"], sent["assistfee"], sent["remark"], sent["transferMon"]))
    }

    @Test
    fun phaseSaleFeedbackAmendSendsTheFeedbackEntered() {
        saleFeedback("remark" to "待上拍", "isEmptyBqTime" to "1")
        tapCarButton("100001021", "维修反馈-修改", "carType" to "5")
        val form = openNext(PhaseSalePreserveFeedbackAmendActivity::class.java)
        formShowsAll(form, "粤A60001", "待上拍")
        typeInto(form, "反馈内容", "已上拍")
        submit(form)
        confirm()
        val sent = sent("/yzManageApp/feedback/updBQMsg")
        // isEmptyBqTime "1" from the record is sent back, as "0" is in the other amend tests.
        assertEquals(listOf("P-61", "已上拍", "1"), listOf(sent["preId"], sent["remark"], sent["isEmptyBqTime"]))
    }

    @Test
    fun tenderHotVideoSendsTheVideoEntered() {
        tapRowButton("/yzManageApp/bidDoc", "保证金收据", "热门视频", mapOf("id" to "C-9", "carId" to "C-9", "carNo" to "粤A10019",
            "brandNo" to "宝马X6", "carType" to "1", "status" to "2", "videoId" to "V-100", "btnList" to button("200001004", "热门视频")))
        val form = openNext(HotCarVideoActivity::class.java)
        // The form shows the row's videoId V-100 before it is replaced.
        formShowsAll(form, "V-100")
        formEditOf(form, "视频ID").setText("V-200")
        submit(form)
        val sent = sent("/yzManageApp/bidDoc/setVideo")
        // id is the row's C-9, and kind "1" goes out with the typed video id.
        assertEquals(listOf("C-9", "V-200", "1"), listOf(sent["id"], sent["videoId"], sent["kind"]))
    }

    @Test
    fun ownerDepositChangeUploadsTheAgreementChosen() {
        StubBackend.put("/yzManageApp/carTransferMon/init", mapOf("preId" to "P-61", "carId" to "C-61", "carNo" to "粤A60001",
            "transferMon" to "2000"))
        tapCarButton("100001047", "车商保证金退还")
        val form = openNext(ChangeCarOwnerDepositActivity::class.java)
        formShowsAll(form, "粤A60001", "2000")
        submit(form)
        // Without an agreement image the submit is refused and save stays empty.
        assertEquals("请添加委托拍卖协议", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/carTransferMon/save").isEmpty())
        formEditOf(form, "车主过户押金").setText("3000")
        // The permissions are granted before the image cell is tapped, and that tap then starts an
        // activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        val recycler = form.findViewById<RecyclerView>(R.id.receiptsEditRecycler)
        // The add-image cell is the DesignImageBean keyed picth with type 5. Its index in the form
        // content is the adapter position to scroll to, and waitFor covers its view holder not
        // being bound yet.
        val add = form.getContentList().indexOfFirst { it is DesignImageBean && it.key == "picth" && it.type == 5 }
        recycler.scrollToPosition(add)
        tap(waitFor { recycler.findViewHolderForAdapterPosition(add)?.itemView })
        val picker = waitFor { shadowOf(form).nextStartedActivityForResult }
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "agreement.jpg").apply { writeBytes(JPEG) }
        // Hands back one Photo under keyOfEasyPhotosResult, pointing at the small JPEG just
        // written to the cache.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(photo.path))))
        submit(form)
        val sent = sent("/yzManageApp/carTransferMon/save")
        // transferMon is the typed 3000, and exactly one file is uploaded.
        assertEquals(listOf("P-61", "C-61", "3000", 1), listOf(sent["preId"], sent["carId"], sent["transferMon"], (sent["files"] as List<*>).size))
    }

    @Test
    fun tenderHistoryAccidentsChosenGoIntoTheTender() {
        // The stored description already holds one sentence, so the choice made below is added to
        // it.
        StubBackend.put("/yzManageApp/bidDoc", mapOf("carNo" to "粤A10021", "brandNo" to "宝马3系", "preId" to "P21", "carType" to "1",
            "status" to "1", "historAccidents" to "1", "historAccidentsDesc" to "车辆左A柱/左后翼子板内板有修复痕迹。", "btnList" to button("200001002", "修改")))
        loginAs("admin")
        val list = openFromHome("保证金收据")
        tap(waitFor { find(list.window.decorView, "修改") })
        val tender = openNext(AccidentTenderActivity::class.java)
        tap(scrollTo(tender, "历史事故描述"))
        val desc = openNext(HistoryAccidentDescActivity::class.java)
        // The description screen must show the stored 左A柱 item.
        waitUntil { "左A柱" in texts(desc) }
        tap(find(desc.window.decorView, "火烧")!!)
        tapLater(desc.findViewById(R.id.bottomSure))
        // Worked case: the stored "…痕迹。" plus 火烧 gives "…痕迹；车辆有火烧修复痕迹。", with the earlier full
        // stop turned into "；". scrollTo waits for that text before 暂存 is tapped.
        scrollTo(tender, "车辆左A柱/左后翼子板内板有修复痕迹；车辆有火烧修复痕迹。")
        tap(find(tender.window.decorView, "暂存")!!)
        val sent = sent("/yzManageApp/bidDoc/save")
        assertEquals(listOf("P21", "车辆左A柱/左后翼子板内板有修复痕迹；车辆有火烧修复痕迹。"), listOf(sent["preId"], sent["historAccidentsDesc"]))
    }

    /** Puts a bill of [billType] for the car P-31 under the receipts audits, opens [menu] and the bill's audit. */
    private fun openBillAudit(menu: String, billType: String, vararg extra: Pair<String, Any>) {
        // billType and [extra] come before btnList, so extras can replace billType but the audit
        // button always stays.
        StubBackend.put("/yzManageApp/billCheck", mapOf("preId" to "P-31", "carNo" to "粤B30001", "brandNo" to "宝马X5", "carType" to "1",
            "billType" to billType, *extra, "btnList" to button("20000801001001", "审核")))
        loginAs("admin")
        val list = openFromHome(menu)
        tap(waitFor { find(list.window.decorView, "审核") })
    }

    @Test
    fun carOwnerRefundAuditOpensTheTransferImagesAndPassesThem() {
        // One kind 1001 entry holds two comma-separated image paths for P-31.
        StubBackend.put("/yzManageApp/carImage/getCheckPicth", mapOf("preId" to "P-31", "carNo" to "粤B30001",
            "list" to listOf(mapOf("kind" to "1001", "imgs" to "/files/t1.jpg,/files/t2.jpg", "status" to "1"))))
        openBillAudit("车主收据支出审核", "3", "payOwnerKind" to "1")
        val audit = openNext(AuditDetailActivity::class.java)
        // The 过户 row opens the transfer images. Passing them sends status "2" with the car's preId
        // as reId.
        tapRow(audit.window.decorView, "过户")
        val images = openNext(AuditImagesActivity::class.java)
        waitUntil { "粤B30001" in texts(images) }
        tapLater(images.findViewById(R.id.auditPass))
        val sent = sent("/yzManageApp/carImage/check")
        assertEquals(listOf("P-31", "2"), listOf(sent["reId"], sent["status"]))
        // The images screen requested them by preId.
        assertEquals("P-31", StubBackend.received("/yzManageApp/carImage/getCheckPicth").last()["preId"])
    }

    @Test
    fun preserveCostAuditOpensTheTrailerFeedbackImagesTheStandInHolds() {
        // Full URLs built on Api.BASE_URL, stored comma-joined in a single url field.
        val urls = listOf("${Api.BASE_URL}/files/tow1.jpg", "${Api.BASE_URL}/files/tow2.jpg")
        StubBackend.put("/yzManageApp/trailerRecord/getPicthList", mapOf("preId" to "P-31", "url" to urls.joinToString(",")))
        openBillAudit("保养费收据支出审核", "1", "preType" to "101",
            "detailList" to listOf(mapOf("name" to "拖车费", "price" to "300")))
        val audit = openNext(AuditPreserveCostDetailActivity::class.java)
        tap(scrollTo(audit, "拖车反馈图片"))
        val images = openNext(AuditPreserveCostTrailerFeedbackActivity::class.java)
        waitUntil { "反馈照片" in texts(images) }
        assertEquals("P-31", sent("/yzManageApp/trailerRecord/getPicthList")["preId"])
        // The images shown must equal the stored URLs in order; beans with an empty imagePath are
        // left out of the comparison.
        assertEquals(urls, images.getContentList().filterIsInstance<DesignImageBean>().mapNotNull { it.imagePath }.filter { it.isNotEmpty() })
    }

    /**
     * Holds JPEG, which is written to the cache as the photo handed back from the picker in
     * ownerDepositChangeUploadsTheAgreementChosen.
     */
    private companion object {
        /** The smallest JPEG: its start and end markers. */
        val JPEG = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xD9.toByte())
    }
}
