package com.melleria.interior.basics

import android.webkit.WebView
import com.melleria.interior.R
import com.melleria.interior.mode.api.Api
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuditAuctionAssistantActivity
import com.melleria.interior.mvvm.basics.maintenance.activity.MaintenanceCheckActivity
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuctionAssistantDetailActivity
import com.melleria.interior.mvvm.basics.biddingCar.activity.FollowUpRecordActivity
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.basics.carManager.activity.ImageActionsActivity
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean
import com.melleria.interior.mvvm.basics.carManager.activity.PlaidDetailActivity
import com.melleria.interior.mvvm.basics.carManager.activity.SecondCarDetailActivity
import com.melleria.interior.mvvm.basics.quoteQuery.activity.QuoteQueryDetailActivity
import com.melleria.interior.mvvm.basics.enquiryCar.activity.EnquiryCarAddDetailActivity
import com.melleria.interior.mvvm.basics.financeClinchDealCar.activity.ClinchDealCarDetailActivity
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.basics.storageBarrel.activity.StorageBarrelImageActionActivity
import com.melleria.interior.mvvm.basics.storageBarrel.activity.StorageBarrelImagesActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.melleria.interior.util.OfflineCarManagerReceipts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/** The basics lists: a row opens its detail filled from the record; audits reach the stand-in. */
class BasicsDetailTest : BasicsTest() {

    /**
     * The list row and the detail are joined by preId P-1: getCarMsg fills the main detail, and
     * getCarBJMsg fills the quote tab.
     */
    @Test
    fun accidentCarRowOpensTheCarsDetail() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1"))
        StubBackend.put("/yzManageApp/getCarMsg", mapOf("preId" to "P-1", "carNo" to "粤A10001", "enquiryNo" to "XJ-2026-01",
            "comName" to "平安保险", "place" to "白云停车场", "xcTime" to "2026-05-01 10:00:00"))
        StubBackend.put("/yzManageApp/getCarBJMsg", mapOf("preId" to "P-1", "kind" to "4", "engineNo" to "ENG-778", "otherExpenses" to "350"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { findIn(list.window.decorView, "粤A10001") })
        val detail = openNext(AccidentCarDetailActivity::class.java)
        shows(detail, "XJ-2026-01", "平安保险", "白云停车场")
        // The engine number and other expenses are only checked after the quote info tab is
        // tapped.
        tap(find(detail.window.decorView, "报价信息")!!)
        shows(detail, "ENG-778", "350")
        assertEquals("P-1", StubBackend.received("/yzManageApp/getCarMsg").last()["preId"])
    }

    @Test
    fun offlineCarAuditRejectsWithTheOpinionEntered() {
        // The audit list uses underCar/getCheckList; the plain list in offlineCarRowOpensItsDetail
        // uses underCar/getList but opens the same detail screen.
        StubBackend.put("/yzManageApp/underCar/getCheckList", mapOf("id" to "U-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "btnList" to button("20000801030001", "审核")))
        StubBackend.put("/yzManageApp/underCar/get", mapOf("id" to "U-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "vin" to "LSVAA4182E2123456", "comName" to "人保", "carId" to "C-88"))
        loginAs("admin")
        val list = openFromHome("特殊拖车审核列表")
        tap(waitFor { find(list.window.decorView, "审核") })
        val audit = openNext(OfflineCarDetailActivity::class.java)
        shows(audit, "LSVAA4182E2123456", "人保", "C-88")
        editOf(audit.window.decorView, "审核意见").setText("处置价过低")
        // left submits with the opinion typed in; the posted form carries the record id U-1,
        // status 2 and that opinion.
        left(audit)
        val sent = sent("/yzManageApp/underCar/check")
        assertEquals(listOf("U-1", "2", "处置价过低"), listOf(sent["id"], sent["status"], sent["checkRemark"]))
    }

    @Test
    fun offlineCarAuditListShowsTheAuditedStatusOnReload() {
        // The list record starts with status 1, which the list shows as 已提交 before the audit.
        StubBackend.put("/yzManageApp/underCar/getCheckList", mapOf("id" to "U-2", "carNo" to "粤A10002", "brandNo" to "奥迪A6",
            "status" to "1", "btnList" to button("20000801030001", "审核")))
        StubBackend.put("/yzManageApp/underCar/get", mapOf("id" to "U-2", "carNo" to "粤A10002", "vin" to "LSVAA4182E2654321"))
        loginAs("admin")
        val list = openFromHome("特殊拖车审核列表")
        shows(list, "已提交")
        tap(waitFor { find(list.window.decorView, "审核") })
        val audit = openNext(OfflineCarDetailActivity::class.java)
        shows(audit, "LSVAA4182E2654321")
        editOf(audit.window.decorView, "审核意见").setText("处置价过低")
        left(audit)
        // The test does not fix the status; the value the audit posted is looked up in
        // OfflineCarManagerReceipts.STATUS_TEXT, and getValue throws if the app has no text for
        // it.
        val status = sent("/yzManageApp/underCar/check")["status"]
        // the list asks again and shows the status the audit gave, as the app names it
        shows(list, OfflineCarManagerReceipts.STATUS_TEXT.getValue(status.toString()))
        // The old label must be gone, so the row's status text was replaced after the reload.
        assertTrue("已提交" !in texts(list))
    }

    @Test
    fun auctionAssistantAuditNeedsAnOpinionToRejectAndPasses() {
        StubBackend.put("/yzManageApp/oriownerCar/getList", mapOf("id" to "A-1", "kind" to "1", "carNo" to "粤A10001",
            "brandNo" to "宝马X5", "btnList" to button("20000801021001", "审核")))
        StubBackend.put("/yzManageApp/oriownerCar/get", mapOf("id" to "A-1", "contractVersion" to "1", "preId" to "P-1",
            "carUserName" to "王芳", "vin" to "LSVAA4182E2123456", "payee" to "王芳收"))
        loginAs("admin")
        val list = openFromHome("拍卖协助费收据")
        tap(waitFor { find(list.window.decorView, "审核") })
        val audit = openNext(AuditAuctionAssistantActivity::class.java)
        shows(audit, "王芳", "LSVAA4182E2123456")
        // Rejecting without an opinion stops on the device with a toast asking for one, and
        // nothing is posted to oriownerCar/check.
        left(audit)
        assertEquals("请输入驳回意见", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/oriownerCar/check").isEmpty())
        editOf(audit.window.decorView, "审核意见").setText("资料齐全")
        // right then sends the opinion; kind 1 comes from the list record, since the detail record
        // has no kind.
        right(audit)
        val sent = sent("/yzManageApp/oriownerCar/check")
        assertEquals(listOf("A-1", "2", "资料齐全", "1"), listOf(sent["id"], sent["status"], sent["checkRemark"], sent["kind"]))
    }

    @Test
    fun contractReceiptOpensItsContractInTheWebView() {
        // The contract page sits under Api.BASE_URL; toCheck returns it as url, and the web view
        // must load exactly that address.
        val page = "${Api.BASE_URL}/files/contract-K1.html"
        StubBackend.put("/yzManageApp/carContract/getCheckList", mapOf("id" to "K-1", "carNo" to "粤A10001",
            "carUserName" to "王芳", "createName" to "赵强", "btnList" to button("20000801022001", "查看合同")))
        StubBackend.put("/yzManageApp/carContract/toCheck", mapOf("id" to "K-1", "url" to page))
        loginAs("admin")
        val list = openFromHome("合同收据")
        tap(waitFor { find(list.window.decorView, "查看合同") })
        val web = openNext(WebViewActivity::class.java)
        // The WebView shadow records the last URL handed to the view without rendering the page.
        assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("K-1", StubBackend.received("/yzManageApp/carContract/toCheck").last()["id"])
    }

    @Test
    fun secondCarRowOpensTheCarsDetail() {
        // Second-hand cars are joined by carId S-7, not by preId.
        StubBackend.put("/yzManageApp/secondCar/getCarList", mapOf("carId" to "S-7", "carNo" to "粤A10001", "brandNo" to "宝马X5"))
        StubBackend.put("/yzManageApp/secondCar/getDesc", mapOf("carId" to "S-7", "carNo" to "粤A10001", "vin" to "LSVAA4182E2123456",
            "place" to "番禺仓", "bidUserName" to "李雷"))
        loginAs("admin")
        val list = openFromHome("车辆管理-二手车辆")
        tap(waitFor { findIn(list.window.decorView, "粤A10001") })
        val detail = openNext(SecondCarDetailActivity::class.java)
        shows(detail, "LSVAA4182E2123456", "番禺仓", "李雷")
    }

    @Test
    fun clinchDealRowOpensTheDealsDetail() {
        // The list record's id CD-1 is matched by carId in the detail record.
        StubBackend.put("/yzManageApp/carDeal/getList", mapOf("id" to "CD-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "btnList" to button("100010004001", "成交信息")))
        StubBackend.put("/yzManageApp/carDeal/get", mapOf("carId" to "CD-1", "carNo" to "粤A10001", "bidUserName" to "李雷",
            "bidUserId" to "M-9", "maxMoney" to "52000"))
        loginAs("admin")
        val list = openFromHome("最终成交方式查询")
        tap(waitFor { find(list.window.decorView, "成交信息") })
        val detail = openNext(ClinchDealCarDetailActivity::class.java)
        shows(detail, "李雷", "M-9", "52000")
    }

    @Test
    fun enquiryCarDetailDeclaresATotalLoss() {
        StubBackend.put("/yzManageApp/beforeCar/getList", mapOf("id" to "E-1", "carNo" to "粤A10001", "status" to "2"))
        StubBackend.put("/yzManageApp/beforeCar/get", mapOf("id" to "E-1", "carNo" to "粤A10001", "status" to "2",
            "place" to "白云区", "firstTime" to "2020-01-01", "insureMoney" to "150000"))
        loginAs("admin")
        val list = openFromHome("问询车辆查询")
        tap(waitFor { find(list.window.decorView, "详情") })
        val detail = openNext(EnquiryCarAddDetailActivity::class.java)
        shows(detail, "白云区", "2020-01-01", "150000")
        // right on the enquiry detail posts to beforeCar/setStatus with the record's id E-1.
        right(detail)
        assertEquals("E-1", sent("/yzManageApp/beforeCar/setStatus")["id"])
    }

    @Test
    fun entrustPickingUpRowOpensTheCarsDetail() {
        // Pick-up rows open the same AccidentCarDetailActivity as accident cars and reuse
        // getCarMsg, joined here by preId P-2.
        StubBackend.put("/yzManageApp/wtInfo/getList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-2", "wtName" to "张伟"))
        StubBackend.put("/yzManageApp/getCarMsg", mapOf("preId" to "P-2", "carNo" to "粤A10001", "tcUserName" to "张伟",
            "tiCheTime" to "2026-05-02 09:00:00", "xcTime" to "2026-05-01 10:00:00"))
        loginAs("admin")
        val list = openFromHome("提车信息")
        tap(waitFor { findIn(list.window.decorView, "粤A10001") })
        val detail = openNext(AccidentCarDetailActivity::class.java)
        shows(detail, "张伟", "2026-05-02 09:00:00")
    }

    @Test
    fun accidentPlaidRowOpensThePackagesDetail() {
        // The package row is found by its carId P-301, and its detail is fetched from
        // secondCar/getDesc, the same path the second-hand car detail uses.
        StubBackend.put("/yzManageApp/wholesale/getCarList", mapOf("carId" to "P-301", "brandNo" to "宝马X5", "carType" to "3"))
        StubBackend.put("/yzManageApp/secondCar/getDesc", mapOf("carId" to "P-301", "brandNo" to "宝马X5", "bidUserName" to "李雷",
            "bidTime" to "2026-05-03 15:00:00"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆(流程图)")
        tap(waitFor { findIn(list.window.decorView, "P-301") })
        val detail = openNext(PlaidDetailActivity::class.java)
        shows(detail, "李雷", "2026-05-03 15:00:00")
        assertEquals("P-301", StubBackend.received("/yzManageApp/secondCar/getDesc").last()["carId"])
    }

    @Test
    fun quoteQueryRowOpensTheQuotesDetail() {
        StubBackend.put("/yzManageApp/getPaCarByEnquiryNo", mapOf("id" to "Q-1", "enquiryNo" to "XJ001", "carNo" to "粤A10001", "brandNo" to "宝马X5"))
        // The detail fields sit in a nested pacar map rather than at the top of the record.
        StubBackend.put("/yzManageApp/getCarBJMsgWTO", mapOf("id" to "Q-1", "pacar" to mapOf("enquiryNo" to "XJ001",
            "vin" to "LSVAA4182E2123456", "location" to "广州番禺")))
        loginAs("admin")
        val screen = openFromHome("报价查询")
        // The query screen lists nothing until the enquiry number is typed into the edit hinted
        // 请输入询价编号 and applied with the drawer's confirm button.
        waitFor { edits(screen.window.decorView).firstOrNull { it.hint?.toString() == "请输入询价编号" } }.setText("XJ001")
        screen.findViewById<View>(R.id.drawerLayoutSure).performClick()
        tap(waitFor { findIn(screen.window.decorView, "宝马X5") })
        val detail = openNext(QuoteQueryDetailActivity::class.java)
        shows(detail, "LSVAA4182E2123456", "广州番禺")
        assertEquals("Q-1", StubBackend.received("/yzManageApp/getCarBJMsgWTO").last()["id"])
    }

    @Test
    fun offlineCarRowOpensItsDetail() {
        // This list shows a 查看 button and opens the detail in view mode, fetched by id U-2 through
        // underCar/get.
        StubBackend.put("/yzManageApp/underCar/getList", mapOf("id" to "U-2", "carNo" to "粤A10002", "brandNo" to "奥迪A6",
            "btnList" to button("100012003001", "查看")))
        StubBackend.put("/yzManageApp/underCar/get", mapOf("id" to "U-2", "carNo" to "粤A10002", "mcname" to "韩梅",
            "mctele" to "13900000000", "clname" to "赵强", "remark" to "车主同意处置"))
        loginAs("admin")
        val list = openFromHome("特殊提车")
        tap(waitFor { find(list.window.decorView, "查看") })
        val detail = openNext(OfflineCarDetailActivity::class.java)
        shows(detail, "韩梅", "13900000000", "车主同意处置")
        assertEquals("U-2", StubBackend.received("/yzManageApp/underCar/get").last()["id"])
    }

    @Test
    fun biddingCarFollowUpRecordShowsTheFeedbacks() {
        StubBackend.put("/yzManageApp/pacarRecode/getList", mapOf("carId" to "B-1", "carNo" to "粤A10001", "brandNo" to "宝马X5",
            "kind" to "1", "btnList" to button("100009001", "跟进记录")))
        // The feedbacks arrive as a nested list inside the record, and the request must carry both
        // carId and kind taken from the list row.
        StubBackend.put("/yzManageApp/pacarRecode/getRecodeList", mapOf("carId" to "B-1", "enquiryNo" to "XJ-9", "carNo" to "粤A10001",
            "list" to listOf(mapOf("addTime" to "2026-05-04 11:00:00", "status" to "3", "remark" to "车主再考虑", "addUserName" to "赵强"))))
        loginAs("admin")
        val list = openFromHome("二手车-我的竞价车")
        tap(waitFor { find(list.window.decorView, "跟进记录") })
        val record = openNext(FollowUpRecordActivity::class.java)
        shows(record, "XJ-9", "2026-05-04 11:00:00", "车主再考虑", "赵强")
        assertEquals(listOf("B-1", "1"), StubBackend.received("/yzManageApp/pacarRecode/getRecodeList").last().let { listOf(it["carId"], it["kind"]) })
    }

    @Test
    fun accidentCarAssistantButtonShowsTheContractInfo() {
        // The assistant button fetches by preId through oriownerCar/getByPreId, while the audit
        // list fetches by id through oriownerCar/get.
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1",
            "btnList" to button("100001031", "竞价助手")))
        StubBackend.put("/yzManageApp/oriownerCar/getByPreId", mapOf("id" to "A-1", "preId" to "P-1", "contractVersion" to "1",
            "carUserName" to "王芳", "vin" to "LSVAA4182E2123456", "payee" to "王芳收"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "竞价助手") })
        val detail = openNext(AuctionAssistantDetailActivity::class.java)
        shows(detail, "王芳", "LSVAA4182E2123456")
        assertEquals("P-1", StubBackend.received("/yzManageApp/oriownerCar/getByPreId").last()["preId"])
    }

    @Test
    fun accidentCarMaintenanceQueryOpensTheCarsRepairPage() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1",
            "rellId" to "R-5", "sourceFlag" to "1", "btnList" to button("100001040", "保险维修")))
        // The check screen gets the vin from ningMeng/getVinByPreId using the row's preId.
        StubBackend.put("/yzManageApp/ningMeng/getVinByPreId", mapOf("preId" to "P-1", "vin" to "LSVAA4182E2123456"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "保险维修") })
        val check = openNext(MaintenanceCheckActivity::class.java)
        shows(check, "LSVAA4182E2123456")
        right(check)
        val web = openNext(WebViewActivity::class.java)
        // The URL is only loaded after the web screen opens, so the test waits until the shadow
        // has recorded one.
        val url = waitFor { shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl }
        // The vin and rellId R-5 from the records appear in the page URL, while flag=2 and type=1
        // are set as the app builds it; only a prefix is compared because more parameters follow
        // the final &.
        assertTrue(url, url.startsWith("${Api.BASE_URL}/yzManageApp/pages/getBcPage?vin=LSVAA4182E2123456&flag=2&rellId=R-5&type=1&"))
    }

    @Test
    fun accidentCarImagesButtonShowsTheCarsStorageBarrelImages() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1",
            "btnList" to button("100001043", "影像资料")))
        val urls = listOf("${Api.BASE_URL}/files/front.jpg", "${Api.BASE_URL}/files/side.jpg")
        urls.forEach { StubBackend.put("/yzManageApp/carImage/getCarImgByTencent", mapOf("preId" to "P-1", "types" to "1", "url" to it)) }
        // A third image under P-2 is put as well; only the two P-1 urls may show, in put order, so
        // the images are scoped to the tapped car's preId.
        StubBackend.put("/yzManageApp/carImage/getCarImgByTencent", mapOf("preId" to "P-2", "types" to "1", "url" to "${Api.BASE_URL}/files/other.jpg"))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "影像资料") })
        val actions = openNext(StorageBarrelImageActionActivity::class.java)
        tap(waitFor { find(actions.window.decorView, "外观") })
        val images = openNext(StorageBarrelImagesActivity::class.java)
        // Keeps the non-empty image paths of the DesignImageBean items and turns an empty result
        // into null, so waitFor keeps trying until the images arrive.
        val shown = waitFor { images.getContentList().filterIsInstance<DesignImageBean>().mapNotNull { it.imagePath }.filter { it.isNotEmpty() }.ifEmpty { null } }
        assertEquals(urls, shown)
        // After choosing 外观, the request carries the row's preId and types 1.
        assertEquals(listOf("P-1", "1"), StubBackend.received("/yzManageApp/carImage/getCarImgByTencent").last().let { listOf(it["preId"], it["types"]) })
    }

    @Test
    fun accidentCarUploadButtonShowsTheCarsImages() {
        StubBackend.put("/yzManageApp/getCarList", mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", "preId" to "P-1", "carType" to "1",
            "btnList" to button("100001010", "上传照片")))
        val urls = listOf("${Api.BASE_URL}/files/front.jpg", "${Api.BASE_URL}/files/side.jpg")
        StubBackend.put("/yzManageApp/carImage/getImage", mapOf("id" to "1", "preId" to "P-1", "arr" to urls.map { mapOf("img" to it, "status" to "2") }))
        loginAs("admin")
        val list = openFromHome("车辆管理-事故车辆")
        tap(waitFor { find(list.window.decorView, "上传照片") })
        val actions = openNext(ImageActionsActivity::class.java)
        tap(waitFor { find(actions.window.decorView, "外观") })
        val images = openNext(ImageUploadActivity::class.java)
        // Only upload items of type 2 are compared with the urls put under the record's arr
        // entries.
        val shown = waitFor { images.mDisplayableItem.filterIsInstance<ImageUploadInfoBean>().filter { it.type == 2 }.map { it.imageUrl }.ifEmpty { null } }
        assertEquals(urls, shown)
        // preId and carType come from the list row, and types comes from the chosen action.
        assertEquals(listOf("P-1", "1", "1"), StubBackend.received("/yzManageApp/carImage/getImage").last().let { listOf(it["preId"], it["carType"], it["types"]) })
    }
}
