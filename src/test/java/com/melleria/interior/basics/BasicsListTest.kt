/*
 * Checks that each basics list screen shows the records returned for its path. Every test goes
 * through listShows. It stores the records in StubBackend, logs in as admin, opens the menu entry
 * from home and waits until each expected text appears somewhere in the list. Records are two
 * small maps, usually built by cars, and the expected texts mix fields from both records. That way
 * one test covers both rows and more than one field.
 */
package com.melleria.interior.basics

import com.melleria.interior.AppTest
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

/** The basics menu functions: each list shows the stand-in's records. A tall screen lays the whole home menu out. */
@Config(qualifiers = "w400dp-h6000dp")
class BasicsListTest : AppTest() {

    /** Puts [records] under [path], opens [menu] from home and waits until its list shows every [shown] text. */
    private fun listShows(path: String, menu: String, records: List<Map<String, String>>, vararg shown: String) {
        // Each record is put separately under the same path, so the list receives all of them.
        records.forEach { StubBackend.put(path, it) }
        loginAs("admin")
        val list = openFromHome(menu)
        // A text counts as shown when it is a substring of any visible text, so labels around a
        // value do not matter.
        waitUntil { shown.all { s -> texts(list).any { s in it } } }
    }

    /**
     * The extra pairs are spread into both maps after carNo and brandNo, so a key passed here
     * would override them.
     */
    private fun cars(vararg extra: Pair<String, String>) = listOf(
        mapOf("carNo" to "粤A10001", "brandNo" to "宝马X5", *extra),
        mapOf("carNo" to "粤A10002", "brandNo" to "奥迪A6", *extra))

    @Test
    fun accidentCars() = listShows("/yzManageApp/getCarList", "车辆管理-事故车辆", cars(), "粤A10001", "奥迪A6")

    @Test
    fun secondCars() = listShows("/yzManageApp/secondCar/getCarList", "车辆管理-二手车辆", cars(), "粤A10001", "奥迪A6")

    /**
     * Both flow-chart lists use the wholesale path, and their records differ only in carType, 4
     * here and 3 below.
     */
    @Test
    fun secondPlaidCars() = listShows("/yzManageApp/wholesale/getCarList", "车辆管理-二手车辆（流程图）",
        listOf(mapOf("carId" to "P-401", "brandNo" to "宝马X5", "carType" to "4"),
            mapOf("carId" to "P-402", "brandNo" to "奥迪A6", "carType" to "4")), "P-401", "奥迪A6")

    @Test
    fun accidentPlaidCars() = listShows("/yzManageApp/wholesale/getCarList", "车辆管理-事故车辆(流程图)",
        listOf(mapOf("carId" to "P-301", "brandNo" to "宝马X5", "carType" to "3"),
            mapOf("carId" to "P-302", "brandNo" to "奥迪A6", "carType" to "3")), "P-301", "奥迪A6")

    @Test
    fun offlineCars() = listShows("/yzManageApp/underCar/getList", "特殊提车", cars(), "粤A10001", "奥迪A6")

    @Test
    fun entrustPickingUp() = listShows("/yzManageApp/wtInfo/getList", "提车信息", cars(), "粤A10001", "奥迪A6")

    /**
     * This list shows member names, so the second record is checked by its memName.
     */
    @Test
    fun unpaidCars() = listShows("/yzManageApp/selectDiscardBidCar", "未付款项查询",
        listOf(mapOf("carNo" to "粤A10001", "memName" to "李雷"), mapOf("carNo" to "粤A10002", "memName" to "韩梅")),
        "粤A10001", "韩梅")

    @Test
    fun biddingCars() = listShows("/yzManageApp/pacarRecode/getList", "二手车-我的竞价车", cars(), "粤A10001", "奥迪A6")

    @Test
    fun enquiryCars() = listShows("/yzManageApp/beforeCar/getList", "问询车辆查询", cars(), "粤A10001", "粤A10002")

    @Test
    fun inventoryCounts() = listShows("/yzManageApp/stockTake/getList", "库存盘点",
        listOf(mapOf("title" to "一号库盘点"), mapOf("title" to "二号库盘点")), "一号库盘点", "二号库盘点")

    @Test
    fun clinchDealCars() = listShows("/yzManageApp/carDeal/getList", "最终成交方式查询", cars(), "粤A10001", "奥迪A6")

    @Test
    fun auctionAssistantReceipts() = listShows("/yzManageApp/oriownerCar/getList", "拍卖协助费收据", cars(), "粤A10001", "奥迪A6")

    @Test
    fun contractReceipts() = listShows("/yzManageApp/carContract/getCheckList", "合同收据",
        listOf(mapOf("carUserName" to "王芳", "createName" to "赵强"), mapOf("carUserName" to "刘洋", "createName" to "赵强")),
        "王芳", "刘洋")

    @Test
    fun auctions() = listShows("/yzManageApp/auction/getList", "二维码拍照",
        listOf(mapOf("name" to "五月拍卖会"), mapOf("name" to "六月拍卖会")), "五月拍卖会", "六月拍卖会")

    @Test
    fun offlineCarAudits() = listShows("/yzManageApp/underCar/getCheckList", "特殊拖车审核列表", cars(), "粤A10001", "奥迪A6")
}
