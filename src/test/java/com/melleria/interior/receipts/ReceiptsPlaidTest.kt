/*
 * Robolectric tests for the package (批售) receipt screens that the deposit, service-fee, auction
 * service-fee and car-money lists open for rows of car type 3 or 4. Each test puts rows on
 * StubBackend, opens a list from the home menu through openPlaidRow, taps a row button, opens the
 * next started activity and checks what it shows or sends. Anything a screen loads after opening
 * has to be put on StubBackend before openNext, because the screen asks for it as it starts.
 * openNextParcelled is used instead of openNext where a started screen hands data back to its
 * starter, so that the handover goes through a real parcel.
 */
package com.melleria.interior.receipts

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidAccidentTenderActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarListActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidCarMoneyActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidSecondTenderActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidToChooseCarListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** Puts [first] and another row under [module], opens [menu] and taps the first row's button [name]. */
fun AppTest.openPlaidRow(module: String, menu: String, first: Map<String, Any>, name: String): Activity {
    StubBackend.put(module, first)
    // The second row copies the first row's carType, so both rows take the same route, and it has
    // no btnList. Its plate is the second text that the wait below looks for. The `!!` throws if
    // [first] has no carType.
    StubBackend.put(module, mapOf("carNo" to "粤Z99999", "brandNo" to "其他车型", "carType" to first["carType"]!!))
    loginAs("admin")
    val list = openFromHome(menu)
    // Waiting for both plates makes sure the list has drawn its rows before the button is searched
    // for, since find looks only at views that already exist.
    waitUntil { texts(list).containsAll(listOf(first["carNo"], "粤Z99999")) }
    tap(find(list.window.decorView, name)!!)
    return list
}

/**
 * Opens the activity that the app started last with a parcelled copy of its intent, as a device delivers it
 * (Robolectric hands the starter's own extra objects on, so a list the started screen changes is the starter's too).
 */
fun <T : Activity> AppTest.openNextParcelled(type: Class<T>): T {
    // nextStartedActivity yields the oldest start not yet taken and null when there is none, so
    // waitFor keeps asking until the app has started something.
    val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    // check throws IllegalStateException naming both classes when the app started some other
    // screen, so a wrong route fails here rather than as a missing text later.
    check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
    val parcel = Parcel.obtain()
    intent.writeToParcel(parcel, 0)
    // Writing leaves the parcel's position at its end, and without this rewind createFromParcel
    // would read nothing.
    parcel.setDataPosition(0)
    // The extras class loader is set to the target's loader so that app Parcelable extras in the
    // copy can be read back when the screen unpacks them.
    val copy = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(type.classLoader) }
    // The parcel can be recycled here because createFromParcel has already read it into a new
    // Intent.
    parcel.recycle()
    return open(type, copy)
}

/** Wholesale (批售) receipts: the tender-receipt, service-fee and car-money lists route car types 3 and 4 here. */
class ReceiptsPlaidTest : AppTest() {

    @Test
    fun accidentPackageTenderAddsACarAndSubmits() {
        openPlaidRow("/yzManageApp/bidDoc", "保证金收据", mapOf("carNo" to "粤P60001", "brandNo" to "批售包一", "carId" to "W1",
            "carType" to "3", "status" to "1", "btnList" to button("200001002", "修改")), "修改")
        StubBackend.put("/yzManageApp/wholesale/getBidDoc", mapOf("carId" to "W1", "brandNo" to "批售包一",
            "carList" to listOf(mapOf("id" to "C1", "carNo" to "粤P61001", "preId" to "PR1")),
            "managenmentCost" to "200", "wxMoney" to "3000", "wxsx" to "30", "remark" to "按时过户"))
        StubBackend.put("/yzManageApp/wholesale/getCarListByCarType", mapOf("carId" to "C2", "carNo" to "粤P61002",
            "brandNo" to "奔驰C级", "preId" to "PR2", "carType" to "3"))
        val tender = openNext(PlaidAccidentTenderActivity::class.java)
        waitUntil { "粤P61001" in texts(tender) }
        // The tender screen asks getBidDoc with the package id W1 taken from the tapped row, not
        // with any car's id.
        assertEquals("W1", StubBackend.received("/yzManageApp/wholesale/getBidDoc").last()["carId"])
        typeInto(tender, "批售包名称", "批售包二")
        tap(find(tender.window.decorView, "添加")!!)
        // The picker is opened from a parcelled intent, so a car it adds reaches the tender only
        // through the path the app uses to hand it back, not through a shared list object.
        val choose = openNextParcelled(PlaidToChooseCarListActivity::class.java)
        // The picker labels each car as plate and brand joined by four spaces.
        tap(waitFor { find(choose.window.decorView, "粤P61002    奔驰C级") })
        tap(find(choose.window.decorView, "新增")!!)
        // Scrolling to the new plate also makes the test wait until the tender has taken in the
        // chosen car.
        scrollTo(tender, "粤P61002")
        tap(find(tender.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/wholesale/submit")
        // carIds joins the preId of each car in list order, "PR1" from getBidDoc and then "PR2"
        // from the picker, with commas. brandNo is the typed name, and managenmentCost comes from
        // getBidDoc.
        assertEquals(listOf("批售包二", "PR1,PR2", "200", "3"),
            listOf(sent["brandNo"], sent["carIds"], sent["managenmentCost"], sent["carType"]))
    }

    @Test
    fun secondPackageTenderShowsThePackage() {
        // Car type 4 routes the same deposit-list row to the second-hand tender screen instead of
        // the accident one.
        openPlaidRow("/yzManageApp/bidDoc", "保证金收据", mapOf("carNo" to "粤P60002", "brandNo" to "批售包三", "carId" to "W2",
            "carType" to "4", "status" to "2", "btnList" to button("200001001", "查看")), "查看")
        StubBackend.put("/yzManageApp/wholesale/getBidDoc", mapOf("carId" to "W2", "brandNo" to "二手批售包",
            "wtName" to "委托公司甲", "carList" to listOf(mapOf("id" to "C3", "carNo" to "粤P62001", "preId" to "PR3"))))
        val tender = openNext(PlaidSecondTenderActivity::class.java)
        // wtName from getBidDoc has to show next to the package name and its car.
        waitUntil { texts(tender).containsAll(listOf("二手批售包", "委托公司甲", "粤P62001")) }
    }

    @Test
    fun serviceReceiptOfAPackageShowsTheRefund() {
        // A service-fee row of car type 3 opens the package refund screen.
        openPlaidRow("/yzManageApp/refundMaintenanceDeposit", "服务费收据", mapOf("carNo" to "粤P63001", "brandNo" to "批售包五",
            "billNo" to "B63", "carType" to "3", "status" to "2", "btnList" to button("200006002", "查看")), "查看")
        val refund = openNext(PlaidMemberTransferDepositRefundActivity::class.java)
        waitUntil { "批售包五" in texts(refund) }
    }

    @Test
    fun auctionServiceReceiptOfAPackageShowsTheAuction() {
        // An auction service-fee row of car type 3 opens the package auction screen.
        openPlaidRow("/yzManageApp/conversionDeposit", "拍卖服务费收据", mapOf("carNo" to "粤P63002", "brandNo" to "批售包六",
            "billNo" to "B64", "carType" to "3", "status" to "2", "btnList" to button("200007002", "查看")), "查看")
        val auction = openNext(PlaidMemberTransferDepositAuctionActivity::class.java)
        waitUntil { "批售包六" in texts(auction) }
    }

    @Test
    fun carMoneyOfAPackageListsItsCars() {
        openPlaidRow("/yzManageApp/carMoney", "车款付款", mapOf("id" to "M4", "carNo" to "粤P64000", "brandNo" to "批售包四",
            "billNo" to "B-M4", "carType" to "4", "btnList" to button("200002002", "查看")), "查看")
        // getCarMoneyById gives preId PK4 and a car count of 2; PK4 is the id that the car list is
        // expected to use.
        StubBackend.put("/yzManageApp/secondCarBill/getCarMoneyById", mapOf("id" to "M4", "preId" to "PK4",
            "brandNo" to "批售包四", "carCount" to 2, "carOwnerMoney" to "56000"))
        StubBackend.put("/yzManageApp/wholesale/getSubCarList", mapOf("carId" to "PK4", "carNo" to "粤P64001", "brandNo" to "奥迪A4L"))
        val money = openNext(PlaidCarMoneyActivity::class.java)
        // Scrolling to PK4 waits until the money screen has loaded its record.
        scrollTo(money, "PK4")
        // Tapping the car-count row opens the list of the package's cars.
        tap(scrollTo(money, "车辆数"))
        val cars = openNext(PlaidCarListActivity::class.java)
        // The sub-car list row shows its plate and brand joined by four spaces.
        waitUntil { "粤P64001    奥迪A4L" in texts(cars) }
    }
}
