/*
 * Drives each basics form end to end under Robolectric. Records are put into StubBackend before
 * logging in as admin, so the screens load them when they open. Each test opens a menu entry from
 * home, taps a row's rights button or the add button, and fills or edits the form that opens. The
 * form's right bottom button submits it, and the request recorded for the save path is compared
 * field by field with what was loaded and typed. Where a required field is left empty, the test
 * checks the toast and that the save path received no request.
 */
package com.melleria.interior.basics

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.melleria.basics.ktx.ViewClickDelay
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.auctionManager.activity.AuctionCarSortActivity
import com.melleria.interior.mvvm.basics.auctionManager.activity.AuctionUpDownActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpFeedbackActivity
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarListActivity
import com.melleria.interior.mvvm.basics.preserveInform.activity.NewlyIncreasedActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpPersonChangeActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AppletAccreditActivity
import com.melleria.interior.mvvm.basics.enquiryCar.activity.EnquiryCarAddDetailActivity
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.basics.inventoryCount.activity.InventoryCountActivity
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.basics.signProblem.activity.SignProblemActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.huantansheng.easyphotos.models.album.entity.Photo
import java.io.File
import stubs.backend.StubBackend

/** The basics forms: what was entered reaches the stand-in; a required field left empty sends nothing. */
class BasicsFormTest : BasicsTest() {

    @Test
    fun inventoryCountEditSavesThePlatesEntered() {
        // The list row carries a rights button, and the test finds and taps it by its label 编辑.
        StubBackend.put("/yzManageApp/stockTake/getList", mapOf("id" to "S-1", "title" to "一号库盘点",
            "btnList" to button("100028001", "编辑")))
        // The count loaded for editing has one detail row, whose plate is then replaced on the
        // form.
        StubBackend.put("/yzManageApp/stockTake/get", mapOf("id" to "S-1", "orgId" to "D-1", "orgName" to "广州分公司",
            "details" to listOf(mapOf("carNo" to "粤A10001", "stockId" to "K-1", "stockName" to "一号库"))))
        loginAs("admin")
        val list = openFromHome("库存盘点")
        tap(waitFor { find(list.window.decorView, "编辑") })
        // The tap opens InventoryCountActivity, and the remaining steps work on that form.
        val form = openNext(InventoryCountActivity::class.java)
        shows(form, "广州分公司", "粤A10001", "一号库")
        editOf(form.window.decorView, "车牌号").setText("粤A10009")
        right(form)
        val sent = sent("/yzManageApp/stockTake/save")
        // The header fields are not edited, so the save must echo the id and organisation returned
        // by the get call.
        assertEquals(listOf("S-1", "D-1", "广州分公司"), listOf(sent["id"], sent["orgId"], sent["orgName"]))
        // The detail row keeps its stockId and stockName and takes the edited plate. imgUrl is
        // empty because no photo was taken for this row.
        assertEquals(listOf(mapOf("carNo" to "粤A10009", "stockId" to "K-1", "stockName" to "一号库", "imgUrl" to "")),
            sent["details"])
    }

    @Test
    fun inventoryCountFillsInThePlateReadFromAPhoto() {
        // The detail row starts with an empty plate, so the plate that appears later can only come
        // from the upload response.
        StubBackend.put("/yzManageApp/stockTake/getList", mapOf("id" to "S-2", "title" to "二号库盘点", "btnList" to button("100028001", "编辑")))
        StubBackend.put("/yzManageApp/stockTake/get", mapOf("id" to "S-2", "orgId" to "D-1", "orgName" to "广州分公司",
            "details" to listOf(mapOf("carNo" to "", "stockId" to "K-1", "stockName" to "一号库"))))
        // what the recogniser reads from the photo
        StubBackend.put("/yzManageApp/stockTake/upload", mapOf("carNo" to "粤A12345"))
        loginAs("admin")
        val list = openFromHome("库存盘点")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(InventoryCountActivity::class.java)
        shows(form, "广州分公司", "一号库")
        // Granting the camera and media permissions lets the image tap go straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA)
        // findIn returns the text view of the row title, not the row itself.
        var row = findIn(form.window.decorView, "车牌号")!!
        // The loop climbs parents from the title until a container holds the row's image button.
        // It throws a cast error if it reaches the top without finding one.
        while (row.findViewById<View>(R.id.commonImageView) == null) row = row.parent as View
        row.findViewById<View>(R.id.commonImageView).performClick()
        // The picker is opened for a result, so the test takes that started intent to answer it.
        val picker = waitFor { shadowOf(form).nextStartedActivityForResult }
        // A small file in the cache dir serves as the photo the picker returns.
        val photo = File(form.cacheDir, "plate.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        // The result carries the photo under the extra key the EasyPhotos picker uses, with
        // RESULT_OK, as if a user had chosen it.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", arrayListOf(Photo(photo.path))))
        // The form uploads the photo and copies the carNo of the response into the plate field, so
        // the test waits for that text rather than asserting at once.
        waitUntil { editOf(form.window.decorView, "车牌号").text.toString() == "粤A12345" }
        // The upload request carries the orgId of the loaded count.
        assertEquals("D-1", sent("/yzManageApp/stockTake/upload")["orgId"])
    }

    @Test
    fun newInventoryCountWithoutOrganisationSendsNothing() {
        loginAs("admin")
        val list = openFromHome("库存盘点")
        // The add button is the first child of the floating container, not a text view, so it is
        // reached by id.
        tap(waitFor { list.findViewById<FrameLayout>(R.id.recyclerDrawerFloatingX).getChildAt(0) })
        val form = openNext(InventoryCountActivity::class.java)
        // Waiting for the 机构 row makes sure the form is laid out before submitting.
        waitFor { find(form.window.decorView, "机构") }
        right(form)
        // No organisation was chosen, so submitting must stop with this toast.
        assertEquals("请选择机构", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/stockTake/save").isEmpty())
    }

    @Test
    fun auctionCarFoundByPlateGoesUpForTheAuction() {
        StubBackend.put("/yzManageApp/auction/getList", mapOf("id" to "AU-1", "name" to "五月拍卖会",
            "btnList" to button("100021001", "上下车")))
        // Two cars are put under the same path. The search below must list only the one whose
        // plate was typed.
        StubBackend.put("/yzManageApp/auction/getCar", mapOf("carId" to "C-1", "carNo" to "粤A10001", "brandNo" to "宝马X5", "comName" to "平安保险"))
        StubBackend.put("/yzManageApp/auction/getCar", mapOf("carId" to "C-2", "carNo" to "粤A10002", "brandNo" to "奥迪A6", "comName" to "人保"))
        loginAs("admin")
        val list = openFromHome("二维码拍照")
        tap(waitFor { find(list.window.decorView, "上下车") })
        val screen = openNext(AuctionUpDownActivity::class.java)
        screen.findViewById<EditText>(R.id.auctionCarSearchNoEdit).setText("粤A10001")
        // The search button sends the typed plate; the result appears asynchronously, hence the
        // waitFor on the car's brand.
        screen.findViewById<View>(R.id.auctionCarSearch).performClick()
        tap(waitFor { findIn(screen.window.decorView, "宝马X5") })
        // The car that was not searched for must not be shown.
        assertTrue(findIn(screen.window.decorView, "奥迪A6") == null)
        // auctionCarUp is the up action; the expected type of 1 in the request comes from this
        // button.
        screen.findViewById<View>(R.id.auctionCarUp).performClick()
        val sent = sent("/yzManageApp/auction/addCar")
        assertEquals(listOf("AU-1", "C-1", "1"), listOf(sent["auctionId"], sent["carId"], sent["type"]))
        // The success toast shows after the addCar response, so it is awaited.
        waitUntil { ShadowToast.getTextOfLatestToast() == "上车操作成功" }
    }

    @Test
    fun auctionCarOrderIsSubmitted() {
        StubBackend.put("/yzManageApp/auction/getList", mapOf("id" to "AU-1", "name" to "五月拍卖会",
            "btnList" to button("100021002", "排序")))
        // Both cars arrive with ord 1 and 2, and submitting without reordering must keep that
        // order.
        StubBackend.put("/yzManageApp/auction/getCarIdsByAuctionId", mapOf("carId" to "C-1", "carNo" to "粤A10001", "brandNo" to "宝马X5", "ord" to "1"))
        StubBackend.put("/yzManageApp/auction/getCarIdsByAuctionId", mapOf("carId" to "C-2", "carNo" to "粤A10002", "brandNo" to "奥迪A6", "ord" to "2"))
        loginAs("admin")
        val list = openFromHome("二维码拍照")
        tap(waitFor { find(list.window.decorView, "排序") })
        val screen = openNext(AuctionCarSortActivity::class.java)
        shows(screen, "粤A10001", "奥迪A6")
        tap(find(screen.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/auction/setSort")
        assertEquals("AU-1", sent["auctionId"])
        val list2 = sent["list"].toString()
        // The check passes only if C-1 occurs before C-2 in the sent list. If C-1 were missing,
        // indexOf gives -1, which is outside the range. If C-2 were missing, the range 0 until -1
        // is empty. Either way the check fails.
        assertTrue(list2, list2.indexOf("C-1") in 0 until list2.indexOf("C-2"))
    }

    @Test
    fun enquiryCarEditSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/beforeCar/getList", mapOf("id" to "E-1", "carNo" to "粤A10001", "status" to "1"))
        // Only insureMoney is edited; the other loaded fields must reach the save unchanged.
        StubBackend.put("/yzManageApp/beforeCar/get", mapOf("id" to "E-1", "carNo" to "粤A10001", "status" to "1",
            "gears" to "1", "carType" to "1", "firstTime" to "2020-01-01", "insureMoney" to "150000"))
        loginAs("admin")
        val list = openFromHome("问询车辆查询")
        tap(waitFor { find(list.window.decorView, "编辑") })
        val form = openNext(EnquiryCarAddDetailActivity::class.java)
        // Waiting for the loaded date ensures the get response has filled the form before typing.
        shows(form, "2020-01-01")
        editOf(form.window.decorView, "保险金额").setText("120000")
        right(form)
        val sent = sent("/yzManageApp/beforeCar/save")
        assertEquals(listOf("E-1", "粤A10001", "1", "2020-01-01", "120000"),
            listOf(sent["id"], sent["carNo"], sent["gears"], sent["firstTime"], sent["insureMoney"]))
    }

    @Test
    fun biddingCarFeedbackNeedsAStatusAndSavesWhatWasEntered() {
        // Car and enquiry details come only from the list row, since no detail path is put, and
        // must pass through to the add request.
        StubBackend.put("/yzManageApp/pacarRecode/getList", mapOf("carId" to "B-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "enquiryNo" to "XJ-9", "kind" to "1", "btnList" to button("100009002", "跟踪反馈")))
        loginAs("admin")
        val list = openFromHome("二手车-我的竞价车")
        tap(waitFor { find(list.window.decorView, "跟踪反馈") })
        val form = openNext(FollowUpFeedbackActivity::class.java)
        val root = form.window.decorView
        // The enquiry number appearing shows that the row data has reached the form.
        waitFor { findIn(root, "XJ-9") }
        // The first submit has no status chosen, so it must be refused with the toast and send
        // nothing.
        right(form)
        assertEquals("请选择处置状态", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/pacarRecode/add").isEmpty())
        tap(findIn(root, "处置状态")!!)
        // The status picker is a CommonSingleSelectDialog under the tag statusDialog, and it is
        // looked up once it has been added.
        val dialog = waitFor { form.supportFragmentManager.findFragmentByTag("statusDialog") as CommonSingleSelectDialog? }
        // The dialog window exists before its options are bound, so the test waits until the
        // option text is present.
        val dialogRoot = waitFor { dialog.dialog?.window?.decorView?.takeIf { find(it, "可委托") != null } }
        tap(find(dialogRoot, "可委托")!!)
        // Choosing an option alone does not commit it; the wheel dialog's sure button does.
        dialogRoot.findViewById<View>(R.id.commonWheelDialogSure).performClick()
        editOf(root, "反馈内容").setText("车主同意委托")
        right(form)
        val sent = sent("/yzManageApp/pacarRecode/add")
        // The chosen option arrives as status 1, and kind 1 is passed on from the list row.
        assertEquals(listOf("粤A10001", "XJ-9", "B-1", "1", "车主同意委托", "1"),
            listOf(sent["carNo"], sent["enquiryNo"], sent["carId"], sent["status"], sent["remark"], sent["kind"]))
    }

    @Test
    fun offlineCarEditSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/underCar/getList", mapOf("id" to "U-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "status" to "3", "btnList" to button("100012003002", "重新编辑")))
        // The get response fills a wide record. Only the parking place and price are edited, and
        // the rest, such as mcname and picth, must be saved as loaded.
        StubBackend.put("/yzManageApp/underCar/get", mapOf("id" to "U-1", "carId" to "C-88", "carNo" to "粤A10001",
            "place" to "白云停车场", "carMoney" to "30000", "kind" to "1", "clDeptName" to "拍卖部", "clname" to "赵强",
            "memberId" to "M-9", "mcname" to "李雷", "mctele" to "13800000000", "transferMon" to "1000", "payMoney" to "29000",
            "picth" to "/files/u-1.jpg"))
        loginAs("admin")
        val list = openFromHome("特殊提车")
        tap(waitFor { find(list.window.decorView, "重新编辑") })
        val form = openNext(OfflineCarDetailActivity::class.java)
        // C-88 comes only from the get response, not the list row, so seeing it proves the detail
        // was loaded.
        shows(form, "C-88", "赵强")
        editOf(form.window.decorView, "停放地").setText("番禺仓")
        editOf(form.window.decorView, "申请处置价").setText("32000")
        right(form)
        val sent = sent("/yzManageApp/underCar/save")
        assertEquals(listOf("U-1", "C-88", "番禺仓", "32000", "李雷", "/files/u-1.jpg"),
            listOf(sent["id"], sent["carId"], sent["place"], sent["carMoney"], sent["mcname"], sent["picth"]))
    }

    @Test
    fun offlineCarCreatedFromTheAccidentCarSavesWhatWasEntered() {
        // The accident car list row offers the 特殊提车 button. The form opened from it is prefilled
        // from the underCar/add response, not from underCar/get.
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10005", "brandNo" to "宝马X5", "preId" to "P-5",
            "status" to "2", "btnList" to button("100012003005", "特殊提车")))
        StubBackend.put("/yzManageApp/underCar/add", mapOf("preId" to "P-5", "carId" to "C-55", "carNo" to "粤A10005",
            "kind" to "1", "clDeptName" to "拍卖部", "clname" to "赵强", "memberId" to "M-9", "mcname" to "李雷",
            "mctele" to "13800000000", "transferMon" to "1000", "payMoney" to "29000", "picth" to "/files/p-5.jpg"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "特殊提车") })
        val form = openNext(OfflineCarDetailActivity::class.java)
        shows(form, "C-55", "粤A10005")
        editOf(form.window.decorView, "停放地").setText("白云停车场")
        editOf(form.window.decorView, "申请处置价").setText("31000")
        right(form)
        val sent = sent("/yzManageApp/underCar/save")
        // The new record is saved under the preId of the accident car, with carId and clname from
        // the prefill.
        assertEquals(listOf("P-5", "C-55", "白云停车场", "31000", "赵强"),
            listOf(sent["preId"], sent["carId"], sent["place"], sent["carMoney"], sent["clname"]))
    }

    @Test
    fun accidentCarMarkedAsAProblemSendsTheRemark() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1",
            "btnList" to button("100001030", "标记问题")))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        // The 标记问题 rights button on the accident car row opens SignProblemActivity.
        tap(waitFor { find(list.window.decorView, "标记问题") })
        val form = openNext(SignProblemActivity::class.java)
        editOf(form.window.decorView, "备注").setText("车架号与登记不符")
        right(form)
        val sent = sent("/yzManageApp/problemCar/setFlag")
        // The flag request pairs the row's preId with the typed remark.
        assertEquals(listOf("P-1", "车架号与登记不符"), listOf(sent["preId"], sent["problemRemark"]))
    }

    @Test
    fun followUpPersonChangeSendsTheChosenStaff() {
        StubBackend.put("/yzManageApp/pacarRecode/getList", mapOf("id" to "R-1", "carId" to "B-1", "carNo" to "粤A10001",
            "brandNo" to "宝马X5", "enquiryNo" to "XJ-9", "userName" to "赵强", "btnList" to button("100009004", "修改跟进人")))
        // The staff list is grouped by department, so choosing a person also fixes the department
        // sent.
        StubBackend.put("/yzManageApp/baseOrg/getBaseList", mapOf("deptId" to "D-3", "deptName" to "拍卖部",
            "userList" to listOf(mapOf("userId" to "U-7", "userName" to "孙丽"))))
        loginAs("admin")
        val list = openFromHome("二手车-我的竞价车")
        tap(waitFor { find(list.window.decorView, "修改跟进人") })
        val form = openNext(FollowUpPersonChangeActivity::class.java)
        val root = form.window.decorView
        shows(form, "XJ-9", "赵强")
        tap(findIn(root, "新跟进人")!!)
        // The person dialog under the tag personalDialog is confirmed with commonSure, not the
        // wheel dialog button.
        pick(form, "personalDialog", "孙丽", R.id.commonSure)
        right(form)
        val sent = sent("/yzManageApp/pacarRecode/change")
        // The record id comes from the list row, and deptId and userId from the group holding the
        // chosen person.
        assertEquals(listOf("R-1", "D-3", "U-7"), listOf(sent["id"], sent["deptId"], sent["userId"]))
    }

    @Test
    fun appletAccreditSendsTheAgreementEntered() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1",
            "carId" to "C-1", "carType" to "1", "btnList" to button("100001027", "小程序授权")))
        // The mini user record prefills the owner and price fields, and only the phone and
        // correction price are changed.
        StubBackend.put("/yzManageApp/miniUserController/getMiniUserDTO", mapOf("preId" to "P-1", "carNo" to "粤A10001",
            "carKind" to "1", "carUserName" to "王芳", "cardNo" to "110105194912310029", "telephone" to "13800001111",
            "originalPrice" to "100000", "xzPrice" to "-2000", "firstMoney" to "5000", "firstMoneyOwner" to "2",
            "depositMoney" to "3000", "depositMoneyOwner" to "1", "remark" to "修正价下调"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "小程序授权") })
        val form = openNext(AppletAccreditActivity::class.java)
        val root = form.window.decorView
        shows(form, "粤A10001", "王芳")
        editOf(root, "授权手机号").setText("13900002222")
        // A lone minus sign is not a valid number, so the submit must show the correction price
        // toast and send nothing.
        editOf(root, "修正价").setText("-")
        right(form)
        waitUntil { ShadowToast.getTextOfLatestToast() == "请输入正确的修正价" }
        assertTrue(StubBackend.received("/yzManageApp/miniUserController/addMiniUser").isEmpty())
        editOf(root, "修正价").setText("-2000")
        // Moving the recorded last click back by more than SPACE_TIME makes the next tap count as
        // a new click. Otherwise it would fall within the delay after the first submit and be
        // ignored.
        ViewClickDelay.lastClickTime -= ViewClickDelay.SPACE_TIME + 1
        right(form)
        val sent = sent("/yzManageApp/miniUserController/addMiniUser")
        // The negative correction price is sent as typed, and firstMoney passes through from the
        // prefill.
        assertEquals(listOf("P-1", "C-1", "13900002222", "王芳", "-2000", "5000"),
            listOf(sent["preId"], sent["carId"], sent["telephone"], sent["carUserName"], sent["xzPrice"], sent["firstMoney"]))
    }

    @Test
    fun newPreserveNoticeFromTheCarListSavesWhatWasEntered() {
        StubBackend.put("/yzManageApp/insurance/getInsuranceDTO", mapOf("id" to "CM-1", "name" to "平安保险"))
        StubBackend.put("/yzManageApp/org/getOrgByMap", mapOf("id" to "O-1", "name" to "广州分公司"))
        StubBackend.put("/yzManageApp/org/getOrgByMap", mapOf("id" to "O-2", "name" to "深圳分公司"))
        loginAs("admin")
        // The add action is reached by calling onPlusClick on the list activity, so the result is
        // cast to AccidentCarListActivity.
        val list = openFromHome("车辆管理-事故车辆") as AccidentCarListActivity
        list.onPlusClick()
        val form = openNext(NewlyIncreasedActivity::class.java)
        val root = form.window.decorView
        tap(waitFor { findIn(root, "保险公司") })
        pick(form, "insuranceDialog", "平安保险", R.id.commonSure)
        tap(findIn(root, "车辆询残分公司")!!)
        // Both branch office rows share the dialog tag mBranchOfficeDialog. The first choice, O-1,
        // goes to orgDeptId and the second, O-2, to deptId.
        pick(form, "mBranchOfficeDialog", "广州分公司", R.id.commonSure)
        tap(findIn(root, "实际停放分公司")!!)
        pick(form, "mBranchOfficeDialog", "深圳分公司", R.id.commonSure)
        editOf(root, "车辆停放地").setText("白云停车场")
        editOf(root, "险企分公司").setText("广东分公司")
        editOf(root, "车牌号").setText("粤A30003")
        editOf(root, "车辆型号").setText("奥迪A6")
        editOf(root, "询价编号").setText("XJ-77")
        editOf(root, "4S店费用").setText("800")
        tap(findIn(root, "车辆类型")!!)
        // The car type and second-enquiry fields use wheel dialogs, confirmed with
        // commonWheelDialogSure.
        pick(form, "modelNoDialog", "水淹", R.id.commonWheelDialogSure)
        tap(findIn(root, "是否二询车")!!)
        pick(form, "zfStatusDialog", "不是", R.id.commonWheelDialogSure)
        right(form)
        val sent = sent("/yzManageApp/preservation/save")
        // The chosen wheel options arrive as modelNo 2 and zfstatus 1. The 4S shop fee is sent as
        // data1.
        assertEquals(listOf("CM-1", "O-1", "O-2", "白云停车场", "广东分公司", "粤A30003", "奥迪A6", "XJ-77", "800", "2", "1"),
            listOf(sent["comId"], sent["orgDeptId"], sent["deptId"], sent["place"], sent["inbranchOffice"], sent["carNo"],
                sent["brandNo"], sent["enquiryNo"], sent["data1"], sent["modelNo"], sent["zfstatus"]))
    }
}
