/*
 * Exercises the 水淹车 tab of 出入库查询 and the dispatch list's pick-up confirm. A helper stores one
 * flooded row offering only the button under test, opens the screen, switches tabs and taps that
 * button. The detail, edit and outbound tests then continue on the opened screen and check what it
 * shows or what its save path received. The pick-up test first submits without a photo to see the
 * refusal, then supplies a photo through a faked picker result and checks that it is sent.
 */
package com.melleria.interior.warehouse

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.interior.R
import com.melleria.interior.basics.BasicsTest
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.warehouseManager.activity.FloodedTreasuryIntoActivity
import com.melleria.interior.mvvm.warehouseManager.activity.FloodedTreasuryOutActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryConfirmActivity
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import stubs.backend.StubBackend

/** The 水淹车 tab of 出入库查询 (the inoutCarTemp paths), and the dispatch's pick-up confirm. */
class FloodedTreasuryTest : BasicsTest() {

    /**
     * This is the stored inbound record answer. The edit test expects most of these values sent
     * back unchanged, so changing one here changes what that test must assert.
     */
    private val inbound = mapOf("id" to "F-1", "carNo" to "粤B30001", "brandNo" to "本田雅阁", "vin" to "LHGCR2650E8012345",
        "keyNum" to "1", "comId" to "CM-2", "comName" to "人保财险", "inType" to "2", "inoutTime" to "2026-07-01 09:00:00",
        "orgId" to "W-2", "storageName" to "二号库", "orgCode" to "C-07", "picth" to "/files/f-1.jpg")

    /** Opens 出入库查询, switches to its 水淹车 tab and taps the row button [button]. */
    private fun floodedRowButton(no: String, button: String): Activity {
        // The stored row offers only the named button, which lets one helper serve the view, edit
        // and outbound tests.
        StubBackend.put("/yzManageApp/inoutCarTemp/getList", mapOf("id" to "F-1", "carNo" to "粤B30001", "brandNo" to "本田雅阁",
            "status" to "1", "btnList" to button(no, button)))
        loginAs("admin")
        val list = openFromHome("出入库查询")
        tap(waitFor { findIn(list.window.decorView, "水淹车") })
        tap(waitFor { find(list.window.decorView, button) })
        return list
    }

    @Test
    fun floodedDetailShowsTheInboundAndOutboundRecords() {
        StubBackend.put("/yzManageApp/inoutCarTemp/getSendCarMsg", inbound)
        StubBackend.put("/yzManageApp/inoutCarTemp/getOutMsg", mapOf("id" to "F-1", "carNo" to "粤B30001", "inOutType" to "5",
            "outTime" to "2026-07-09 15:00:00", "outRemark" to "二询退回"))
        floodedRowButton("10006004", "查看")
        val detail = openNext(TreasuryDetailActivity::class.java)
        tap(waitFor { find(detail.window.decorView, "入库信息") })
        // The stored inType 2 is expected to be shown as 前置保全.
        shows(openNext(FloodedTreasuryIntoActivity::class.java), "LHGCR2650E8012345", "人保财险", "前置保全", "二号库", "C-07")
        tap(find(detail.window.decorView, "出库信息")!!)
        // The stored inOutType 5 is expected to be shown as 二询退车, while outRemark is shown as
        // stored.
        shows(openNext(FloodedTreasuryOutActivity::class.java), "2026-07-09 15:00:00", "二询退车", "二询退回")
        assertEquals("F-1", StubBackend.received("/yzManageApp/inoutCarTemp/getOutMsg").last()["id"])
    }

    @Test
    fun floodedInboundEditSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/inoutCarTemp/getSendCarMsg", inbound)
        floodedRowButton("10006003", "修改入库")
        val form = openNext(FloodedTreasuryIntoActivity::class.java)
        shows(form, "人保财险", "二号库")
        editOf(form.window.decorView, "拖车车牌号").setText("粤B99999")
        right(form)
        val sent = sent("/yzManageApp/inoutCarTemp/save")
        // Every value except trailerCarNo comes from the stored record. This shows that the edit
        // sends back fields it did not change.
        assertEquals(listOf("F-1", "粤B30001", "1", "CM-2", "2", "W-2", "C-07", "粤B99999", "/files/f-1.jpg"),
            listOf(sent["id"], sent["carNo"], sent["keyNum"], sent["comId"], sent["inType"], sent["orgId"], sent["orgCode"],
                sent["trailerCarNo"], sent["picth"]))
    }

    @Test
    fun floodedOutboundSavesTheChosenTimeAndType() {
        floodedRowButton("10006002", "出库登记")
        val form = openNext(FloodedTreasuryOutActivity::class.java)
        val root = form.window.decorView
        tap(waitFor { findIn(root, "出库时间") })
        // Only a day is chosen here, so the outTime check below looks at the day and a trailing
        // space and leaves the time unchecked.
        pickDate(form, "outTimeDialog", 2026, 7, 10)
        tap(findIn(root, "出库类型")!!)
        pick(form, "inOutTypeDialog", "同行出库", R.id.commonWheelDialogSure)
        editOf(root, "备注").setText("同行拖走")
        right(form)
        val sent = sent("/yzManageApp/inoutCarTemp/saveOutMsg")
        // Choosing 同行出库 is expected to send inOutType 3.
        assertEquals(listOf("F-1", "3", "同行拖走"), listOf(sent["id"], sent["inOutType"], sent["outRemark"]))
        assertTrue(sent["outTime"].toString().startsWith("2026-07-10 "))
    }

    @Test
    fun dispatchPickUpConfirmShowsTheCarNeedsAPhotoAndSendsIt() {
        // put returns the id given to the stored row. That id must come back both in the detail
        // query and in the update.
        val id = StubBackend.put("/yzManageApp/sendCar", mapOf("carNo" to "粤D40001", "brandNo" to "宝马X5", "status" to "1",
            "btnList" to button("200013009", "提货确认")))
        StubBackend.put("/yzManageApp/sendCar/get", mapOf("id" to id, "car" to mapOf("id" to id, "carNo" to "粤D40001")))
        loginAs("admin")
        val list = openFromHome("派车列表")
        tap(waitFor { find(list.window.decorView, "提货确认") })
        val confirm = openNext(TreasuryConfirmActivity::class.java)
        shows(confirm, "粤D40001", "验车图片")
        right(confirm)
        // With no photo, the submit is refused with a toast and the update path receives nothing.
        assertEquals("请添加验车照片", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/sendCar/update").isEmpty())
        assertEquals(id, StubBackend.received("/yzManageApp/sendCar/get").last()["id"])
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        val recycler = confirm.findViewById<RecyclerView>(R.id.receiptsEditRecycler)
        // The add tile is the content entry whose type is 5. Its adapter position is used to reach
        // the row view to tap.
        val add = confirm.getContentList().indexOfFirst { it is DesignImageBean && it.type == 5 }
        tap(waitFor { recycler.findViewHolderForAdapterPosition(add)?.itemView })
        val camera = waitFor { shadowOf(confirm).nextStartedActivityForResult }
        // These bytes are written only so that a file exists at the path handed back below.
        val photo = File(confirm.cacheDir, "check.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // The picker's answer is faked as a list holding one Photo under the key the picker uses,
        // so imgs is expected to hold exactly one entry.
        shadowOf(confirm).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(photo.path))))
        right(confirm)
        val sent = sent("/yzManageApp/sendCar/update")
        assertEquals(id, sent["id"])
        assertEquals(1, (sent["imgs"] as List<*>).size)
    }

    @Test
    fun aFloodedSaveThatFailsKeepsTheFormOpen() {
        StubBackend.put("/yzManageApp/inoutCarTemp/getSendCarMsg", inbound)
        floodedRowButton("10006003", "修改入库")
        val into = openNext(FloodedTreasuryIntoActivity::class.java)
        shows(into, "人保财险", "二号库")
        // The inbound form is submitted as loaded. The outbound form is submitted only after its
        // time and type are set, so each submit first gets past the form's own checks.
        submitUnreached(into)
        floodedRowButton("10006002", "出库登记")
        val out = openNext(FloodedTreasuryOutActivity::class.java)
        tap(waitFor { findIn(out.window.decorView, "出库时间") })
        pickDate(out, "outTimeDialog", 2026, 7, 10)
        tap(findIn(out.window.decorView, "出库类型")!!)
        pick(out, "inOutTypeDialog", "同行出库", R.id.commonWheelDialogSure)
        submitUnreached(out)
    }
}
