/*
 * Covers the regular in/out car screens reached from 出入库查询. The flows are the list, the detail and
 * its three sub-screens, new and edited inbound, outbound, QR image saving, failing saves and
 * photo preview. Each flow stores backend rows with StubBackend.put, logs in as admin and follows
 * the taps a user would make. Rows on getList carry a btnList built by button, so each row offers
 * only the actions named in it. Save tests read the request body with sent and compare its fields
 * as strings.
 */
package com.melleria.interior.warehouse

import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melleria.interior.R
import com.melleria.interior.basics.BasicsTest
import com.melleria.interior.common.SharedScreensTest
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryQRCodeActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryDetailActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryIntoActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryOutActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.junit.Test
import stubs.backend.StubBackend

class TreasuryTest : BasicsTest() {

    /**
     * This inbound record answer is shared by the detail, edit, failing-save and preview tests.
     * Its picth path is what the edit test expects sent back.
     */
    private val inbound = mapOf("id" to "T-1", "carNo" to "粤A10001", "brandNo" to "宝马X5", "vin" to "LSVAA4182E2123456",
        "keyNum" to "2", "comId" to "CM-1", "comName" to "平安保险", "inType" to "1", "inoutTime" to "2026-05-01 10:00:00",
        "orgId" to "W-1", "storageName" to "一号库", "orgCode" to "A-01", "picth" to "/files/in-1.jpg")

    @Test
    fun inOutListShowsTheBackendsCars() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6"))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        // Matching by containment lets an expected text pass even when it is shown inside a longer
        // line.
        waitUntil { listOf("粤A10001", "奥迪A6").all { s -> texts(list).any { s in it } } }
    }

    @Test
    fun inboundDetailShowsTheRecord() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006004", "查看")))
        StubBackend.put("/yzManageApp/inoutCar/getSendCarMsg", inbound)
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(TreasuryDetailActivity::class.java)
        tap(waitFor { find(detail.window.decorView, "入库信息") })
        val into = openNext(TreasuryIntoActivity::class.java)
        shows(into, "LSVAA4182E2123456", "平安保险", "一号库", "A-01")
    }

    @Test
    fun inboundEditSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006003", "修改入库")))
        StubBackend.put("/yzManageApp/inoutCar/getSendCarMsg", inbound)
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "修改入库") })
        val form = openNext(TreasuryIntoActivity::class.java)
        shows(form, "平安保险", "一号库")
        // Only the slot number is changed. The other asserted fields must come back as stored, for
        // example keyNum 2 and comId CM-1.
        editOf(form.window.decorView, "库位编号").setText("B-12")
        right(form)
        val sent = sent("/yzManageApp/inoutCar/save")
        assertEquals(listOf("T-1", "粤A10001", "2", "CM-1", "W-1", "B-12", "/files/in-1.jpg"),
            listOf(sent["id"], sent["carNo"], sent["keyNum"], sent["comId"], sent["orgId"], sent["orgCode"], sent["picth"]))
    }

    @Test
    fun outboundWithoutItsTimeSendsNothing() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006002", "出库登记")))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "出库登记") })
        val form = openNext(TreasuryOutActivity::class.java)
        waitFor { findIn(form.window.decorView, "出库类型") }
        right(form)
        // The missing outbound time is caught before any request, and the toast names the missing
        // field.
        assertEquals("请选择-出库时间", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/inoutCar/saveOutMsg").isEmpty())
    }

    @Test
    fun inOutRecordsListTheCarsMoves() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006004", "查看")))
        StubBackend.put("/yzManageApp/inoutCarRecord/list", mapOf("rellId" to "T-1", "createName" to "赵强", "createTime" to "2026-05-01 10:00:00"))
        // This second record belongs to another car, T-9. The assertion below requires its creator
        // to be absent from the records screen.
        StubBackend.put("/yzManageApp/inoutCarRecord/list", mapOf("rellId" to "T-9", "createName" to "孙丽", "createTime" to "2026-05-02 10:00:00"))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(TreasuryDetailActivity::class.java)
        tap(waitFor { find(detail.window.decorView, "出入库记录") })
        val records = openNext(TreasuryRecordActivity::class.java)
        shows(records, "赵强", "2026-05-01 10:00:00")
        assertTrue(texts(records).none { "孙丽" in it })
    }

    @Test
    fun newInboundSavesWhatWasChosen() {
        // The insurer and warehouse dialogs list these rows. Their ids, CM-1 and W-1, are what the
        // save must carry.
        StubBackend.put("/yzManageApp/insurance/getInsuranceDTO", mapOf("id" to "CM-1", "name" to "平安保险"))
        StubBackend.put("/yzManageApp/carStorage/getUserStorage", mapOf("id" to "W-1", "name" to "一号库", "orgId" to "O-1", "orgName" to "广州分公司"))
        loginAs("admin")
        val list = openFromHome("出入库查询") as TreasuryActivity
        // The plus action is invoked directly on the activity rather than through a tapped view.
        list.onPlusClick()
        val form = openNext(TreasuryIntoActivity::class.java)
        val root = form.window.decorView
        editOf(root, "车牌号").setText("粤A20002")
        tap(findIn(root, "车钥匙数量")!!)
        // Wheel dialogs are confirmed with commonWheelDialogSure and list dialogs with commonSure.
        // Each pick names the dialog's tag and the item shown.
        pick(form, "keyNumDialog", "2", R.id.commonWheelDialogSure)
        tap(findIn(root, "委托方")!!)
        pick(form, "insuranceDialog", "平安保险", R.id.commonSure)
        tap(findIn(root, "入库方式")!!)
        // Choosing 会员弃标 is expected to send inType 3.
        pick(form, "inTypeDialog", "会员弃标", R.id.commonWheelDialogSure)
        tap(findIn(root, "入库时间")!!)
        pickDate(form, "inoutTimeDialog", 2026, 5, 3)
        tap(findIn(root, "仓库名称")!!)
        pick(form, "warehouseDialog", "一号库", R.id.commonSure)
        right(form)
        val sent = sent("/yzManageApp/inoutCar/save")
        assertEquals(listOf("粤A20002", "2", "CM-1", "3", "W-1"),
            listOf(sent["carNo"], sent["keyNum"], sent["comId"], sent["inType"], sent["orgId"]))
        // Only a day was picked, so the time after the space is not checked.
        assertTrue(sent["inoutTime"].toString().startsWith("2026-05-03 "))
    }

    @Test
    fun outboundSavesTheChosenTimeAndType() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006002", "出库登记")))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "出库登记") })
        val form = openNext(TreasuryOutActivity::class.java)
        val root = form.window.decorView
        tap(waitFor { findIn(root, "出库时间") })
        pickDate(form, "outTimeDialog", 2026, 6, 9)
        tap(findIn(root, "出库类型")!!)
        // Choosing 车主自提 is expected to send inOutType 4.
        pick(form, "inOutTypeDialog", "车主自提", R.id.commonWheelDialogSure)
        editOf(root, "备注").setText("车主到场提车")
        right(form)
        val sent = sent("/yzManageApp/inoutCar/saveOutMsg")
        assertEquals(listOf("T-1", "4", "车主到场提车"), listOf(sent["id"], sent["inOutType"], sent["outRemark"]))
        assertTrue(sent["outTime"].toString().startsWith("2026-06-09 "))
    }

    @Test
    fun qrCodeShowsTheImageOfTheStandInsUrlAndSavesIt() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006001", "二维码")))
        StubBackend.put("/yzManageApp/inoutCar/qrCode", mapOf("id" to "T-1", "url" to "https://example.com/car/T-1"))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "二维码") })
        val qr = openNext(TreasuryQRCodeActivity::class.java)
        // The nullable cast lets the wait go on while the image view has no drawable yet.
        waitFor { (qr.findViewById<ImageView>(R.id.treasuryQrCode).drawable as BitmapDrawable?)?.bitmap }
        assertEquals("T-1", StubBackend.received("/yzManageApp/inoutCar/qrCode").last()["id"])
        // A provider is registered under the MediaStore authority before the save tap, so calls
        // the save makes to that authority have something to answer them.
        Robolectric.setupContentProvider(SharedScreensTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        tap(qr.findViewById(R.id.treasurySave))
        val saved = waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { "保存" in it } }
        // The path must end with the MelleRia folder, the plate, a dash and whatever follows the
        // last dash, so that suffix is not pinned. The message is passed as the assertion text so
        // a failure shows it.
        assertTrue(saved, saved.startsWith("保存成功,路径:") && saved.endsWith("/MelleRia/粤A10001-" + saved.substringAfterLast('-')))
        // single() requires exactly one file in that folder under the cache dir, so a second save
        // in the same test would fail here.
        val file = File(qr.cacheDir, "${Environment.DIRECTORY_PICTURES}/ExampleApp").listFiles()!!.single()
        assertEquals(listOf(0x89.toByte(), 'P'.code.toByte()), file.readBytes().take(2))
    }

    @Test
    fun aSaveThatFailsKeepsTheFormOpen() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006003", "修改入库") + button("10006002", "出库登记")))
        StubBackend.put("/yzManageApp/inoutCar/getSendCarMsg", inbound)
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "修改入库") })
        val into = openNext(TreasuryIntoActivity::class.java)
        shows(into, "平安保险", "一号库")
        // The edit form is submitted as loaded. The outbound form is submitted only after its time
        // and type are set, so each submit first gets past the form's own checks.
        submitUnreached(into)
        tap(find(list.window.decorView, "出库登记")!!)
        val out = openNext(TreasuryOutActivity::class.java)
        tap(waitFor { findIn(out.window.decorView, "出库时间") })
        pickDate(out, "outTimeDialog", 2026, 6, 9)
        tap(findIn(out.window.decorView, "出库类型")!!)
        pick(out, "inOutTypeDialog", "车主自提", R.id.commonWheelDialogSure)
        submitUnreached(out)
    }

    @Test
    fun inAndOutPhotosOpenInThePreviewUnderTheirNames() {
        StubBackend.put("/yzManageApp/inoutCar/getList", mapOf("id" to "T-1", "carNo" to "粤A10001", "status" to "1",
            "btnList" to button("10006004", "查看")))
        StubBackend.put("/yzManageApp/inoutCar/getSendCarMsg", inbound)
        StubBackend.put("/yzManageApp/inoutCar/getOutMsg", mapOf("id" to "T-1", "carNo" to "粤A10001", "outPicth" to "/files/out-1.jpg"))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(TreasuryDetailActivity::class.java)
        tap(waitFor { find(detail.window.decorView, "入库信息") })
        tapPhoto(openNext(TreasuryIntoActivity::class.java))
        // The preview title is the photo group's name, four spaces, then the position over the
        // count.
        shows(openNext(IMGPreviewActivity::class.java), "入库照片    1/1")
        tap(find(detail.window.decorView, "出库信息")!!)
        tapPhoto(openNext(TreasuryOutActivity::class.java))
        shows(openNext(IMGPreviewActivity::class.java), "出库照片    1/1")
    }

    /** Taps the first photo the form shows. */
    private fun tapPhoto(form: DesignReceiptsActivity<*>) {
        // The photo is the first content entry of type 2. The wait retries while indexOfFirst
        // gives -1 because the content has not loaded yet.
        val photo = waitFor { form.getContentList().indexOfFirst { it is DesignImageBean && it.type == 2 }.takeIf { it >= 0 } }
        // A row view exists only once the recycler has laid out that position, hence the second
        // wait.
        tap(waitFor { form.findViewById<RecyclerView>(R.id.receiptsEditRecycler).findViewHolderForAdapterPosition(photo)?.itemView })
    }
}
