/*
 * Robolectric tests for the refund lists, covering owner transfer deposit, auction bail, member
 * deposit and transfer refunds. Each test puts rows on StubBackend, opens a list from the home
 * menu through listShows and then taps a row's view or edit button, or confirms a void with
 * confirmRowAction. It checks the screen that opens, the request that screen sends, or the toast
 * shown when a field is empty or too large. A failed submit must leave the save or update path
 * with no requests before a valid value is typed and sent. openFromHomeScrolled reaches home menu
 * entries that lie below the first screen.
 */
package com.melleria.interior.receipts

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.melleria.interior.AppTest
import com.melleria.interior.mvvm.home.activity.HomeActivity
import com.melleria.interior.mvvm.receipts.refund.activity.AuctionBailRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberDepositRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.TransferRefundActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend

/**
 * Each list gets two rows, and only the first carries a btnList, so exactly one row has the button
 * each test taps.
 */
class ReceiptsRefundTest : AppTest() {

    /** Puts [rows] under [module], opens [menu], waits until [shown] show and taps the row button [tapped]. */
    private fun tapRow(module: String, menu: String, rows: List<Map<String, Any>>, shown: List<String>, tapped: String,
                       below: Boolean = false): Activity =
        listShows(module, menu, rows, shown, below).also { tap(find(it.window.decorView, tapped)!!) }

    /** Puts [rows] under [module], opens [menu] and waits until [shown] show; gives the list. */
    private fun listShows(module: String, menu: String, rows: List<Map<String, Any>>, shown: List<String>,
                          below: Boolean = false): Activity {
        rows.forEach { StubBackend.put(module, it) }
        loginAs("admin")
        // Menus that lie below the first screen of the home page need the scrolled route, and the
        // caller chooses it with [below].
        val list = if (below) openFromHomeScrolled(menu) else openFromHome(menu)
        waitUntil { texts(list).containsAll(shown) }
        return list
    }

    /** Scrolls every scrollable view of [view] down a step. */
    private fun scrollDown(view: View) {
        // canScrollVertically(1) is true only while a view can still move down, so a view at its
        // end is left alone. Each step is half the view's height, for example 800 px for a 1600 px
        // view.
        if (view.canScrollVertically(1)) view.scrollBy(0, view.height / 2)
        // The recursion visits every child, so a scrollable nested inside a non-scrolling parent
        // is moved too.
        if (view is ViewGroup) (0 until view.childCount).forEach { scrollDown(view.getChildAt(it)) }
    }

    /** As openFromHome, scrolling the home menu down until the function [menu] shows (the last ones lie below the screen). */
    private fun openFromHomeScrolled(menu: String): Activity {
        val home = workTab(open(HomeActivity::class.java))
        // Waiting for an entry near the top first makes sure the menu has loaded, so scrolling
        // starts from a drawn page.
        waitUntil { "保证金收据" in texts(home) }
        // When the entry is missing, find gives null; the elvis branch scrolls one step and still
        // returns null, so waitFor asks again until the entry exists and can be tapped.
        tap(waitFor { find(home.window.decorView, menu) ?: null.also { scrollDown(home.window.decorView) } })
        // The intent read here is the one started by the tap above.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Class.forName gives Class<*>, so the cast is unchecked. The activity opened is whatever
        // class the menu started, with the same intent.
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    @Test
    fun ownerTransferDepositRefundRowOpensItsRefund() {
        tapRow("/yzManageApp/refundTransferDeposit", "车主转款保证金", listOf(
            mapOf("carNo" to "粤F60001", "brandNo" to "吉利博越", "billNo" to "B61", "carType" to "1",
                "btnList" to button("200005002", "查看")),
            mapOf("carNo" to "粤F60002", "brandNo" to "长安CS75")), listOf("粤F60001", "粤F60002", "吉利博越"), "查看")
        val refund = openNext(OwnerTransferDepositRefundActivity::class.java)
        waitUntil { "粤F60001" in texts(refund) }
        // The refund screen has to load its record by the row's billNo B61 through getOneById.
        assertEquals("B61", StubBackend.received("/yzManageApp/refundTransferDeposit/getOneById").last()["billNo"])
    }

    @Test
    fun auctionBailRefundRowOpensItsRefund() {
        tapRow("/yzManageApp/returnCarDeposit", "竞价保证金退款", listOf(
            mapOf("memberName" to "王五", "memberId" to "M71", "payType" to "1", "status" to "2",
                "btnList" to button("200012001002", "查看")),
            mapOf("memberName" to "赵六", "memberId" to "M72", "payType" to "1", "status" to "2")),
            listOf("王五    ID:M71", "赵六    ID:M72"), "查看")
        val refund = openNext(AuctionBailRefundActivity::class.java)
        waitUntil { "王五" in texts(refund) }
    }

    @Test
    fun memberDepositRefundRowOpensItsRefund() {
        tapRow("/yzManageApp/returnCarDeposit", "会员保证金退款", listOf(
            mapOf("memberName" to "孙七", "memberId" to "M81", "payType" to "17", "status" to "2",
                "btnList" to button("200012003002", "查看")),
            mapOf("memberName" to "周八", "memberId" to "M82", "payType" to "17", "status" to "2")),
            listOf("孙七    ID:M81", "周八    ID:M82"), "查看", below = true)
        val refund = openNext(MemberDepositRefundActivity::class.java)
        waitUntil { "孙七" in texts(refund) }
        // Both the auction bail and member deposit menus use the returnCarDeposit module, and here
        // the list query has to carry huifei "1".
        assertEquals("1", StubBackend.received("/yzManageApp/returnCarDeposit/getList").last()["huifei"])
    }

    @Test
    fun transferRefundRowOpensItsRefund() {
        tapRow("/yzManageApp/returnCarMoney", "转款退款", listOf(
            mapOf("carNo" to "粤G90001", "brandNo" to "比亚迪汉", "carType" to "1", "status" to "2",
                "btnList" to button("200012002002", "查看")),
            mapOf("carNo" to "粤G90002", "brandNo" to "蔚来ES6", "carType" to "1", "status" to "2")),
            listOf("粤G90001", "粤G90002", "比亚迪汉"), "查看")
        val refund = openNext(TransferRefundActivity::class.java)
        waitUntil { "粤G90001" in texts(refund) }
    }

    @Test
    fun ownerTransferDepositRefundCancelReachesTheStandIn() {
        val list = listShows("/yzManageApp/refundTransferDeposit", "车主转款保证金", listOf(
            mapOf("id" to "T1", "carNo" to "粤F60003", "brandNo" to "吉利星越", "carType" to "1", "status" to "1",
                "btnList" to button("200005001", "作废")),
            mapOf("carNo" to "粤F60004", "brandNo" to "长安UNI-K")), listOf("粤F60003", "粤F60004"))
        // confirmRowAction gives the request sent to the void path, and its id has to be the row's
        // own id T1.
        assertEquals("T1", confirmRowAction(list, "作废", "/yzManageApp/refundTransferDeposit/toVoid")["id"])
    }

    @Test
    fun auctionBailRefundCancelReachesTheStandIn() {
        val list = listShows("/yzManageApp/returnCarDeposit", "竞价保证金退款", listOf(
            mapOf("id" to "A1", "memberName" to "陈三", "memberId" to "M73", "payType" to "1", "status" to "1",
                "btnList" to button("200012001001", "作废")),
            mapOf("memberName" to "褚四", "memberId" to "M74", "payType" to "1", "status" to "1")),
            listOf("陈三    ID:M73", "褚四    ID:M74"))
        assertEquals("A1", confirmRowAction(list, "作废", "/yzManageApp/returnCarDeposit/toVoidBill")["id"])
    }

    @Test
    fun transferRefundCancelReachesTheStandIn() {
        val list = listShows("/yzManageApp/returnCarMoney", "转款退款", listOf(
            mapOf("id" to "G1", "carNo" to "粤G90003", "brandNo" to "比亚迪唐", "carType" to "1", "status" to "1",
                "btnList" to button("200012002001", "作废")),
            mapOf("carNo" to "粤G90004", "brandNo" to "蔚来ES8", "carType" to "1", "status" to "1")),
            listOf("粤G90003", "粤G90004"))
        assertEquals("G1", confirmRowAction(list, "作废", "/yzManageApp/returnCarMoney/toVoidBill")["id"])
    }

    @Test
    fun auctionBailRefundEditSavesTheAmountEntered() {
        tapRow("/yzManageApp/returnCarDeposit", "竞价保证金退款", listOf(
            mapOf("id" to "A2", "memberName" to "蒋五", "memberId" to "M75", "payType" to "4", "status" to "1",
                "zyMoney" to 100, "totalMoney" to 100, "sourceMoney" to "1", "versionCode" to "7",
                "btnList" to button("200012001003", "修改")),
            mapOf("memberName" to "沈六", "memberId" to "M76", "payType" to "4", "status" to "1")),
            listOf("蒋五    ID:M75", "沈六    ID:M76"), "修改")
        val refund = openNext(AuctionBailRefundActivity::class.java)
        waitUntil { "蒋五" in texts(refund) }
        tap(find(refund.window.decorView, "提交")!!)
        // Submitting with no amount shows this toast, and the next line checks that no save
        // request went out.
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/returnCarDeposit/v1/save").isEmpty())
        typeInto(refund, "退款金额", "60")
        tapLater(find(refund.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/returnCarDeposit/v1/save")
        // Everything except the amount is copied from the row: id A2, payType 4, sourceMoney 1 and
        // versionCode 7.
        assertEquals(listOf("A2", "4", "1", "7"), listOf(sent["id"], sent["payType"], sent["sourceMoney"], sent["versionCode"]))
        assertEquals(60.0, sent["payMoney"].toString().toDouble(), 0.0)
    }

    @Test
    fun transferRefundEditSendsTheAccountEntered() {
        tapRow("/yzManageApp/returnCarMoney", "转款退款", listOf(
            mapOf("id" to "G2", "carNo" to "粤G90005", "brandNo" to "比亚迪宋", "carType" to "1", "status" to "1",
                "memberName" to "朱一", "payMoney" to "900", "sourceMoney" to "3", "bankName" to "建设银行", "versionCode" to "8",
                "btnList" to button("200012002003", "修改")),
            mapOf("carNo" to "粤G90006", "brandNo" to "蔚来ET5", "carType" to "1", "status" to "1")),
            listOf("粤G90005", "粤G90006"), "修改")
        val refund = openNext(TransferRefundActivity::class.java)
        waitUntil { "朱一" in texts(refund) }
        tap(find(refund.window.decorView, "提交")!!)
        // An empty payee account blocks the submit with this toast, and no update is sent.
        assertEquals("请完善-收款人账户", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/returnCarMoney/update").isEmpty())
        typeInto(refund, "收款人账户", "6227000012345678")
        tapLater(find(refund.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/returnCarMoney/update")
        // The row's payMoney "900" comes back as "900.0", so the screen sends it as a parsed
        // number. bankNo is the typed account and bankName is kept from the row.
        assertEquals(listOf("G2", "900.0", "3", "建设银行", "6227000012345678", "8"),
            listOf(sent["id"], sent["payMoney"], sent["sourceMoney"], sent["bankName"], sent["bankNo"], sent["versionCode"]))
    }

    @Test
    fun ownerTransferDepositRefundEditRefusesMoreThanTheDepositLeft() {
        tapRow("/yzManageApp/refundTransferDeposit", "车主转款保证金", listOf(
            mapOf("id" to "T2", "billNo" to "B62", "carNo" to "粤F60005", "brandNo" to "吉利帝豪", "carType" to "1", "status" to "1",
                "versionControl" to "1", "payOwnerKind" to "1", "syyj" to "3000", "carOwnerName" to "吕收款",
                "carOwnerBankNo" to "6230580000", "carOwnerBankName" to "交通银行", "versionCode" to "1",
                "btnList" to button("200005003", "修改")),
            mapOf("carNo" to "粤F60006", "brandNo" to "长安逸动")), listOf("粤F60005", "粤F60006"), "修改")
        val refund = openNext(OwnerTransferDepositRefundActivity::class.java)
        waitUntil { "粤F60005" in texts(refund) }
        // 3500 is more than the remaining deposit syyj of 3000 in the row, so the submit must be
        // refused with the toast below.
        typeInto(refund, "本次申请金额", "3500")
        tap(find(refund.window.decorView, "提交")!!)
        assertEquals("公司扣除金额加上本次申请金额不能大于车主过户剩余押金", ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.received("/yzManageApp/refundTransferDeposit/update").isEmpty())
        // 2500 is within the 3000 left, so this submit goes through.
        typeInto(refund, "本次申请金额", "2500")
        tapLater(find(refund.window.decorView, "提交")!!)
        val sent = sent("/yzManageApp/refundTransferDeposit/update")
        // carOwnerMoney is sent as the typed string "2500", and the payee name, account and
        // payOwnerKind are kept from the row.
        assertEquals(listOf("T2", "2500", "吕收款", "6230580000", "1"),
            listOf(sent["id"], sent["carOwnerMoney"], sent["carOwnerName"], sent["carOwnerBankNo"], sent["payOwnerKind"]))
    }
}
