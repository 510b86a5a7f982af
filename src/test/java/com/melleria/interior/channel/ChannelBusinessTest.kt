/*
 * Covers the channel-business lists and the three offer screens against StubBackend. listShows and
 * openOffer put records, log in as admin and open a menu. openOffer then taps the single "报价"
 * button and waits for the offer screen to show a known value. Tests fill inputs with enter, which
 * climbs from a title label to the nearest input, then press submit. They compare the bodies
 * StubBackend received with what was typed and with the record's fields. Each record must be put
 * before the screen that reads it opens; replies that are asked for later, such as getUserPrice or
 * getProfitSpace, may be put after it.
 */
package com.melleria.interior.channel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.melleria.interior.R
import com.melleria.interior.home.MenuTest
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.activity.OtherOfferListActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.channelBusiness.activity.SecondCarPriceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

class ChannelBusinessTest : MenuTest() {

    /**
     * Each value becomes a record of its own under module, keyed by key; the wait passes once
     * every value is among the list's texts, in any order.
     */
    private fun listShows(module: String, menu: String, key: String, vararg values: String) {
        values.forEach { StubBackend.put(module, mapOf(key to it)) }
        loginAs("admin")
        val list = openMenu(menu)
        waitUntil { texts(list).containsAll(values.toList()) }
    }

    /**
     * Puts two offers under /yzManageApp/quotation (the first with the offer button [button]), opens [menu], taps
     * "报价" on the first row and answers the offer screen once it shows [shown].
     */
    private fun <T : Activity> openOffer(menu: String, button: String, type: Class<T>, first: Map<String, Any>,
                                         second: Map<String, Any>, shown: String): T {
        // Only the first record gets btnList, so the list holds one "报价" button and the tap below
        // can only open the first offer; the second record only makes the list longer than one
        // row.
        StubBackend.put("/yzManageApp/quotation", first + ("btnList" to listOf(mapOf("buttonNo" to button, "buttonName" to "报价"))))
        StubBackend.put("/yzManageApp/quotation", second)
        loginAs("admin")
        val list = openMenu(menu)
        tap(waitFor { find(list.window.decorView, "报价") })
        // also returns the offer screen only after shown, a field of the first record, appears on
        // it.
        return openNext(type).also { offer -> waitUntil { shown in texts(offer) } }
    }

    /** Types [text] into the offer form's input titled [title]. */
    private fun enter(screen: Activity, title: String, text: String) {
        // Starts at the label view and walks up through its parents until one contains an input;
        // the first input in that subtree gets the text, so a label resolves to the field that
        // shares its row.
        var row = waitFor { find(screen.window.decorView, title) }
        while (edits(row).isEmpty()) row = row.parent as View
        edits(row).first().setText(text)
    }

    /**
     * Depth-first over the view tree: an EditText yields itself, a group yields its children's
     * inputs in child order, and any other view yields none.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! throws when no "提交" is on screen, so a missing button fails the test at the submit
     * step.
     */
    private fun submit(screen: Activity) = tap(find(screen.window.decorView, "提交")!!)

    /** The fields of an offer the stand-in holds: its flags, a second-hand price above the quote. */
    private fun offer(vararg fields: Pair<String, Any>) =
        mapOf("isBussinessCar" to "0", "nevFlag" to "0", "car300" to "90000", "isSend" to "1") + fields

    @Test
    fun pingAnOfferSavesAndSendsTheQuote() {
        val screen = openOffer("渠道业务-平安", "600000001001001", PingAnOfferActivity::class.java,
            offer("enquiryNo" to "PA20267001", "brandNo" to "别克英朗"), mapOf("enquiryNo" to "PA20267002"), "别克英朗")
        enter(screen, "修复车价", "30000")
        enter(screen, "报价金额", "52000")
        submit(screen)
        // The saved body carries the typed quote and the two "0" flags from offer's defaults.
        val saved = sent("/yz-houtai/business/safecom/saveFirstPrice")
        assertEquals(listOf("52000", "0", "0"), listOf(saved["quoteMoney"], saved["isBussinessCar"], saved["nevFlag"]))
        // After the save, a second request sends the quote on, with the record's enquiryNo as
        // actionno and the typed amount as bjmoney.
        val sent = sent("/yz-houtai/InsCarQuo/PingAn/baojiaSend")
        assertEquals(listOf("PA20267001", "52000"), listOf(sent["actionno"], sent["bjmoney"]))
    }

    @Test
    fun otherInsuranceOfferSavesTheQuote() {
        val screen = openOffer("渠道业务-其他保险公司", "600000001003001", OtherInsuranceOfferActivity::class.java,
            offer("vehicleID" to "BC20267001", "models" to "大众朗逸"), mapOf("vehicleID" to "BC20267002"), "大众朗逸")
        enter(screen, "修复车价", "28000")
        enter(screen, "报价金额", "41000")
        submit(screen)
        val saved = sent("/yz-houtai/business/bc/saveBj")
        // bcId is not among the fields put above, so only its presence is checked.
        assertEquals("41000", saved["money"])
        assertTrue(saved["bcId"].toString().isNotEmpty())
    }

    @Test
    fun otherInsuranceOfferSendsTheScrapFlagChosen() {
        // The extra pairs are added after offer's defaults, so a key given here replaces a
        // default; this record starts with elvCarFlag "0".
        val screen = openOffer("渠道业务-其他保险公司", "600000001003001", OtherInsuranceOfferActivity::class.java,
            offer("vehicleID" to "BC20267101", "models" to "大众速腾", "elvCarFlag" to "0"), mapOf("vehicleID" to "BC20267102"), "大众速腾")
        choose(screen, "标记报废车", "elvCarFlagDialog", "是")
        enter(screen, "修复车价", "28000")
        enter(screen, "报价金额", "41000")
        submit(screen)
        // Choosing "是" in the flag dialog must turn the record's "0" into "1" in the save body.
        assertEquals("1", sent("/yz-houtai/business/bc/saveBj")["elvCarFlag"])
    }

    @Test
    fun aPingAnOffersProfitSpaceIsAskedForWithTheTypedRepairPriceAndShown() {
        val screen = openOffer("渠道业务-平安", "600000001001001", PingAnOfferActivity::class.java,
            offer("enquiryNo" to "PA20267301", "brandNo" to "别克威朗", "firstTime" to "2021-03-01 00:00:00"),
            mapOf("enquiryNo" to "PA20267302"), "别克威朗")
        // The year passed is the year part of the record's firstTime.
        profitSpaceFollows(screen, "30000", "2021")
    }

    @Test
    fun anOtherInsuranceOffersProfitSpaceIsAskedForWithTheTypedRepairPriceAndShown() {
        val screen = openOffer("渠道业务-其他保险公司", "600000001003001", OtherInsuranceOfferActivity::class.java,
            offer("vehicleID" to "BC20267301", "models" to "大众宝来", "regDate" to "2020-07-01"), mapOf("vehicleID" to "BC20267302"), "大众宝来")
        // Here the year comes from the record's regDate, not from firstTime.
        profitSpaceFollows(screen, "30000", "2020")
    }

    /** Typing [price] as the offer's repair price asks the stand-in for the profit space of [year]; its answer is shown. */
    private fun profitSpaceFollows(screen: Activity, price: String, year: String) {
        // The reply must be in place before the repair price is typed, because typing the price is
        // what asks for it.
        StubBackend.put("/yzManageApp/quotation/getProfitSpace", mapOf("profitSpace" to "4000", "totalMoney" to "1200"))
        enter(screen, "修复车价", price)
        val asked = sent("/yzManageApp/quotation/getProfitSpace")
        assertEquals(listOf(price, year), listOf(asked["money"], asked["year"]))
        // The awaited 24800 equals 30000 − 4000 − 1200: the typed price less both values of the
        // reply.
        waitUntil { texts(screen).containsAll(listOf("4000", "24800")) }
    }

    @Test
    fun peopleInsuranceOfferNeedsTheRepairPriceThenSavesAndSendsTheQuote() {
        val screen = openOffer("渠道业务-人保", "600000001005001", PeopleInsuranceOfferActivity::class.java,
            offer("bbaNo" to "RB20267001", "vehkindName" to "日产轩逸"), mapOf("bbaNo" to "RB20267002"), "日产轩逸")
        // Only the quote is typed, so submit must stop with the toast naming the repair price and
        // send no saveBj request.
        enter(screen, "报价金额", "39000")
        submit(screen)
        assertEquals("请完善-修复车价", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yz-houtai/rb/car/saveBj").isEmpty())
        // A fresh screen is opened from the same intent, and the test waits for the record's model
        // before typing into it.
        val again = open(PeopleInsuranceOfferActivity::class.java, screen.intent).also { waitUntil { "日产轩逸" in texts(it) } }
        enter(again, "报价金额", "39000")
        enter(again, "修复车价", "26000")
        submit(again)
        val saved = sent("/yz-houtai/rb/car/saveBj")
        // enquiryNo in the save body is the record's bbaNo; sendPrice follows with that bbaNo and
        // the same money.
        assertEquals(listOf("39000", "RB20267001"), listOf(saved["money"], saved["enquiryNo"]))
        val sent = sent("/yz-houtai/rb/car/sendPrice")
        assertEquals(listOf("RB20267001", "39000"), listOf(sent["bbaNo"], sent["money"]))
    }

    @Test
    fun aPingAnOfferShowsTheOtherAndTheAfterSalesQuotes() {
        val screen = openOffer("渠道业务-平安", "600000001001001", PingAnOfferActivity::class.java,
            offer("enquiryNo" to "PA20267101", "brandNo" to "别克君威", "isShowQuotationRecord" to "1"),
            mapOf("enquiryNo" to "PA20267102"), "别克君威")
        // One getUserPrice record answers both lists opened below; it is put after the offer
        // screen is open, just before the rows are tapped.
        StubBackend.put("/yzManageApp/quotation/getUserPrice", mapOf("sysUserName" to "刘报价", "zdprice" to "61000", "repairPrice" to "18000", "accidentLevel2" to "2"))
        tapRow(screen.window.decorView, "其他报价")
        val other = openNext(OtherOfferListActivity::class.java)
        waitUntil { texts(other).containsAll(listOf("刘报价", "61000")) }
        tapRow(screen.window.decorView, "售后报价")
        val afterSales = openNext(OtherOfferListActivity::class.java)
        // accidentLevel2 "2" appears in the second of four level slots, and the unset slots show
        // "--".
        waitUntil { texts(afterSales).containsAll(listOf("刘报价", "18000", "前方--级、后方2级、侧方--级、水淹--级")) }
        // Only the last getUserPrice request is checked, and its bjType is "7".
        assertEquals("7", StubBackend.received("/yzManageApp/quotation/getUserPrice").last()["bjType"])
    }

    @Test
    fun aPingAnOffersSecondHandPriceIsAskedForTheChosenModelAndCityAndTheAnswerArrives() {
        // This record is put before the offer opens and is keyed by the same enquiryNo as the
        // offer.
        StubBackend.put("/yz-houtai/car300/price/getPrice", mapOf("enquiryNo" to "PA20267201", "price" to "12.35"))
        val screen = openOffer("渠道业务-平安", "600000001001001", PingAnOfferActivity::class.java,
            offer("enquiryNo" to "PA20267201", "brandNo" to "别克昂科威", "firstTime" to "2022-05-01 00:00:00"),
            mapOf("enquiryNo" to "PA20267202"), "别克昂科威")
        // The three brand records form a chain through reId: model m1 points to series s1, which
        // points to brand b1, so each dialog lists the children of the choice made in the one
        // before.
        StubBackend.put("/yzManageApp/quotation/getCarBrand", mapOf("id" to "b1", "kind" to "1", "title" to "宝马"))
        StubBackend.put("/yzManageApp/quotation/getCarBrand", mapOf("id" to "s1", "kind" to "2", "reId" to "b1", "title" to "宝马3系"))
        StubBackend.put("/yzManageApp/quotation/getCarBrand", mapOf("id" to "m1", "kind" to "3", "reId" to "s1", "title" to "320Li", "price" to "28.5"))
        // One province holds one city; the zone sent later is the city's id, 4401, not the
        // province's.
        StubBackend.put("/yz-houtai/car300/area/getTree", mapOf("id" to "44", "name" to "广东省", "children" to listOf(mapOf("id" to "4401", "name" to "广州市"))))
        tapRow(screen.window.decorView, "二手车价格")
        val price = openNext(SecondCarPriceActivity::class.java)
        tapRow(price.window.decorView, "车辆型号")
        pick(price, "brandDialog", "宝马", R.id.commonSure)
        pick(price, "seriesDialog", "宝马3系", R.id.commonSure)
        pick(price, "modelDialog", "320Li", R.id.commonSure)
        tapRow(price.window.decorView, "城市")
        // The zone dialog's sure button is pressed only after its loading text is gone, which
        // means the city tree has arrived.
        dialogRoot(price, "zoneDialog") { "加载中…" !in texts(it) }.findViewById<View>(R.id.secondCarSure).performClick()
        submit(price)
        val sent = sent("/yz-houtai/car300/price/getPrice")
        // regDate is the date part of the offer's firstTime.
        assertEquals(listOf("PA20267201", "b1", "s1", "m1", "4401", "2022-05-01"),
            listOf(sent["enquiryNo"], sent["brandId"], sent["seriesId"], sent["modelId"], sent["zone"], sent["regDate"]))
        // The price screen was started for a result. The test takes the recorded request and waits
        // for the price screen to finish. It then hands the price screen's result code and intent
        // back to the offer screen with receiveResult.
        val ask = waitFor { shadowOf(screen).nextStartedActivityForResult }
        waitUntil { price.isFinishing }
        shadowOf(screen).receiveResult(ask.intent, shadowOf(price).resultCode, shadowOf(price).resultIntent)
        // 123500 is the reply's 12.35 multiplied by 10000.
        waitUntil { "123500" in texts(screen) }
    }

    @Test
    fun offersListTheBackendsRecords() =
        listShows("/yzManageApp/insureTotalCar", "渠道业务", "enquiryNo", "XJ20260001", "XJ20260002")

    /**
     * Most of these lists read /yzManageApp/quotation; the menu title chooses the list, and key
     * names the field that list shows.
     */
    @Test
    fun pingAnOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-平安", "enquiryNo", "PA20260001", "PA20260002")

    @Test
    fun pingAnFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-平安已完成", "enquiryNo", "PA20269001", "PA20269002")

    @Test
    fun otherInsuranceOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-其他保险公司", "vehicleID", "BC20260001", "BC20260002")

    @Test
    fun otherInsuranceFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-其他保险公司已完成", "vehicleID", "BC20269001", "BC20269002")

    @Test
    fun peopleInsuranceOffersListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-人保", "bbaNo", "RB20260001", "RB20260002")

    @Test
    fun peopleInsuranceFinishedListTheBackendsRecords() =
        listShows("/yzManageApp/quotation", "渠道业务-人保已完成", "bbaNo", "RB20269001", "RB20269002")

    @Test
    fun aPingAnFinishedCarOpensItsDetail() {
        // Both rows get the same "查看" button, and the detail must show the first record's model,
        // so the tapped button has to be the first row's.
        val view = listOf(mapOf("buttonNo" to "600000001002001", "buttonName" to "查看"))
        StubBackend.put("/yzManageApp/quotation", mapOf("enquiryNo" to "PA20268001", "brandNo" to "丰田凯美瑞", "btnList" to view))
        StubBackend.put("/yzManageApp/quotation", mapOf("enquiryNo" to "PA20268002", "brandNo" to "本田雅阁", "btnList" to view))
        loginAs("admin")
        val list = openMenu("渠道业务-平安已完成")
        waitUntil { texts(list).containsAll(listOf("PA20268001", "PA20268002")) }
        tap(find(list.window.decorView, "查看")!!)
        val detail = openNext(PingAnOfferActivity::class.java)
        waitUntil { "丰田凯美瑞" in texts(detail) }
    }
}
