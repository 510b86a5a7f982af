/*
 * Walks longer form paths from the member screens, then checks the fields of the request each form
 * submits. A test puts the lookup data the form will fetch, opens the form from a list's plus
 * button or a row button, and fills in the edits. Choices are made through the form's dialogs,
 * looked up by fragment tag in supportFragmentManager. Dates are set by calling CommonDateDialog's
 * mCallBack directly, then dismissing it. After submit, sent returns the request, and its fields
 * show how the form turns picks into codes, joined text and full-day time ranges.
 */
package com.melleria.interior.member

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.carManager.activity.ImageUploadActivity
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityContractActivity
import com.melleria.interior.mvvm.member.cashDepositTransform.activity.CashDepositTransformActivity
import com.melleria.interior.mvvm.member.coupon.activity.CashCouponActivity
import com.melleria.interior.mvvm.member.register.activity.MemberAddActivity
import com.melleria.interior.mvvm.member.register.activity.MemberListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.StubBackend

/**
 * The paths the first round left: a member added, a deposit transformed, a coupon made, the default allotment,
 * a contract started, a procedure car's images.
 */
class MemberMorePathsTest : MemberTest() {

    /** The shown dialog of [activity]'s fragment [tag], once it shows [text]. */
    private fun dialogOf(activity: FragmentActivity, tag: String, text: String): View = waitFor {
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.window?.decorView
            ?.takeIf { find(it, text) != null }
    }

    /**
     * The selection dialogs are found by fragment tag and awaited until they show the expected
     * text, because their contents load after they open.
     */
    @Test
    fun memberAddSendsWhatWasEnteredWithTheChosenAreaServiceAndTag() {
        // One province holding one city holding one district; confirming with the first entries
        // picked gives an address of the three names joined by hyphens, as the expected address
        // shows.
        StubBackend.put("/api/common/area/getTree", mapOf("value" to "广东省", "children" to listOf(mapOf("value" to "广州市",
            "children" to listOf(mapOf("value" to "天河区"))))))
        // The only marketing user offered; its id and name are sent as clientId and clientName.
        StubBackend.put("/yzManageApp/member/getYxUser", mapOf("id" to "Y9", "name" to "客服丙"))
        loginAs("admin")
        (openFromHome("会员管理-会员列表") as MemberListActivity).onPlusClick()
        val form = openNext(MemberAddActivity::class.java)
        // editOf finds each input by its label text, so the tests do not depend on view ids.
        editOf(form, "用户名").setText("zhaoliu")
        editOf(form, "密码").setText("pw123456")
        editOf(form, "手机号").setText("13700000009")
        tap(find(form.window.decorView, "所在区域")!!)
        // Waits until the tree request went out and the loading text is gone, so confirming takes
        // the loaded entries, not an empty dialog.
        val provinces = waitFor {
            (form.supportFragmentManager.findFragmentByTag("provincesDialog") as DialogFragment?)?.dialog?.window?.decorView
                ?.takeIf { StubBackend.received("/api/common/area/getTree").isNotEmpty() && find(it, "加载中…") == null }
        }
        // Confirms without scrolling any column, so the first item at each level is taken.
        tap(provinces.findViewById(R.id.provincesSure))
        tap(waitFor { find(form.window.decorView, "所属客服") })
        val dialog = dialogOf(form, "marketingDialog", "客服丙")
        tap(find(dialog, "客服丙")!!)
        // The tap selects the name and commonSure confirms it into the form.
        dialog.findViewById<View>(R.id.commonSure).performClick()
        // This dialog confirms with commonRecycleDialogSure, so choose is given that id instead of
        // the default button.
        choose(form, "会员标签", "tagDialog", "意愿客户", R.id.commonRecycleDialogSure)
        submit(form)
        val sent = sent("/yzManageApp/member/add")
        // isActive 2 is the value expected with the 意愿客户 tag chosen.
        assertEquals(listOf("zhaoliu", "pw123456", "13700000009", "广东省-广州市-天河区", "Y9", "客服丙", "2"),
            listOf(sent["account"], sent["password"], sent["tele"], sent["address"], sent["clientId"], sent["clientName"], sent["isActive"]))
    }

    @Test
    fun defaultAllotSendsThePickedDatesAndPeople() {
        // The manager is later tapped into the old-client side and the other user into the
        // new-client side; the numeric userIds are expected back as one-item string lists.
        StubBackend.put(CLIENTS, mapOf("userId" to 501, "userName" to "经理甲", "isManager" to 1))
        StubBackend.put(CLIENTS, mapOf("userId" to 502, "userName" to "客服乙", "isManager" to 0))
        loginAs("admin")
        val allot = openFromHome("会员缺省分配") as FragmentActivity
        // Each date is set by tapping its hint, then calling the date dialog's callback directly
        // and dismissing it, which skips the picker wheels.
        listOf("请选择开始日期" to "2026-03-01", "请选择结束日期" to "2026-03-31").forEach { (hint, date) ->
            tap(waitFor { find(allot.window.decorView, hint) })
            waitFor { allot.supportFragmentManager.findFragmentByTag("dateDialog") as CommonDateDialog? }.apply {
                // mCallBack is nullable, so !! fails the test at once if the dialog has no
                // callback set.
                mCallBack!!(date)
                dismiss()
            }
        }
        tap(waitFor { find(allot.window.decorView, "经理甲") })
        tap(waitFor { find(allot.window.decorView, "客服乙") })
        tap(allot.findViewById(R.id.memberAllotSubmit))
        val sent = sent("/yzManageApp/assignment/setClient")
        // The form widens the picked days to full days: the start date gets 00:00:00 appended and
        // the end date 23:59:59.
        assertEquals(listOf("2026-03-01 00:00:00", "2026-03-31 23:59:59", listOf("501"), listOf("502")),
            listOf(sent["startTime"], sent["endTime"], sent["oldClientIds"], sent["newClientIds"]))
    }

    @Test
    fun contractStartedFromTheMemberListSendsTheChosenActivity() {
        // The one activity offered in the dialog; its id and rellId are sent, and its templateName
        // appears on the form once it is chosen.
        StubBackend.put("/yzManageApp/memberActive/getActiveList", mapOf("id" to "AC7", "shortName" to "秋季合同活动",
            "rellId" to "T7", "templateName" to "活动合同丙"))
        val form = rowOpens("会员管理-会员列表", "/yzManageApp/member", mapOf("id" to "170001", "name" to "谢合",
            button("300000001024", "发起合同")), "发起合同", MemberActivityContractActivity::class.java)
        // rowOpens fills the form from the member row, so the name and id show before anything is
        // typed.
        waitUntil { shows(form, "谢合", "170001") }
        tap(find(form.window.decorView, "选择活动")!!)
        val dialog = dialogOf(form, "activeDialog", "秋季合同活动")
        tap(find(dialog, "秋季合同活动")!!)
        dialog.findViewById<View>(R.id.commonSure).performClick()
        // The template name appearing proves the choice reached the form before submit.
        waitUntil { shows(form, "活动合同丙") }
        submit(form)
        val sent = sent("/yzManageApp/memberContract/createContract")
        assertEquals(listOf("170001", "AC7", "T7"), listOf(sent["memberId"], sent["activeId"], sent["rellId"]))
    }

    @Test
    fun cashDepositTransformFromTheMemberListSendsTheChosenKindAndItsMoney() {
        // The record under moneyConvert/add carries ymoney 800, which the test expects in the
        // amount field once the kind is chosen.
        StubBackend.put("/yzManageApp/moneyConvert/add", mapOf("memberId" to "560001", "ymoney" to "800",
            "scrapMoney" to "300"))
        val form = rowOpens("会员管理-会员列表", "/yzManageApp/member", mapOf("id" to "560001", "name" to "秦转",
            button("300000001021", "保证金转票")), "保证金转票", CashDepositTransformActivity::class.java)
        waitUntil { shows(form, "秦转", "560001") }
        // The chosen kind is later sent as kind 1.
        choose(form, "类型", "kindDialog", "期车保证金转参拍保证金")
        // The wait covers the fetch that follows the kind choice; submitting earlier would send an
        // empty amount.
        waitUntil { editOf(form, "金额").text.toString() == "800" }
        editOf(form, "备注").setText("期车转参拍")
        submit(form)
        val sent = sent("/yzManageApp/moneyConvert/save")
        assertEquals(listOf("560001", "秦转", "1", "800", "期车转参拍"),
            listOf(sent["memberId"], sent["memberName"], sent["kind"], sent["money"], sent["remark"]))
    }

    @Test
    fun couponFromTheMemberListSendsWhatWasEntered() {
        val form = rowOpens("会员管理-会员列表", "/yzManageApp/member", mapOf("id" to "570001", "name" to "杨券",
            button("300000001010", "优惠券")), "优惠券", CashCouponActivity::class.java)
        waitUntil { shows(form, "杨券", "570001") }
        // Each choice is sent as a code, as the expected values show: this access mode becomes
        // activeType 1 and the next type becomes activeKind 2.
        choose(form, "获取方式", "couponAccessDialog", "登录")
        choose(form, "获取类型", "couponTypeDialog", "代金券")
        editOf(form, "代金券名称").setText("新人券")
        editOf(form, "金额").setText("50")
        editOf(form, "张数").setText("2")
        tap(find(form.window.decorView, "过期时间")!!)
        // The expiry date is set through the dialog callback and sent with 23:59:59 appended.
        waitFor { form.supportFragmentManager.findFragmentByTag("dateDialog") as CommonDateDialog? }.apply {
            mCallBack!!("2026-12-31")
            dismiss()
        }
        submit(form)
        val sent = sent("/yzManageApp/pointsRecord/save")
        assertEquals(listOf("1", "570001", "1", "2", "新人券", "50", "2", "2026-12-31 23:59:59"),
            listOf(sent["kind"], sent["memberId"], sent["activeType"], sent["activeKind"], sent["pointName"],
                sent["point"], sent["quantity"], sent["expiryTime"]))
    }

    @Test
    fun procedureCarRowOpensItsImages() {
        // The row's preId and carType are the values the image request must carry.
        StubBackend.put("/yzManageApp/carImage/getByCarNo", mapOf("carNo" to "粤H20001", "brandNo" to "雷克萨斯ES",
            "preId" to "P801", "carType" to "1"))
        // The image reply holds two entries; the test only waits for the screen's certificate
        // label and checks the request.
        StubBackend.put("/yzManageApp/carImage/getImage", mapOf("id" to "1001", "preId" to "P801",
            "arr" to listOf(mapOf("img" to "a.jpg", "status" to "2"), mapOf("img" to "b.jpg", "status" to "2"))))
        loginAs("admin")
        val list = openFromHome("法律程序查询")
        list.findViewById<EditText>(R.id.drawerSearchEdit).setText("粤H20001")
        tap(list.findViewById(R.id.drawerLayoutSure))
        tap(waitFor { find(list.window.decorView, "雷克萨斯ES") })
        val images = openNext(ImageUploadActivity::class.java)
        // The label comes from the app's own string resource, so the check follows any change to
        // its text.
        waitUntil { shows(images, images.getString(R.string.string_register_certificate)) }
        val sent = sent("/yzManageApp/carImage/getImage")
        assertEquals(listOf("P801", "1"), listOf(sent["preId"], sent["carType"]))
    }

    private companion object {
        /**
         * Path of the client list the default allotment screen shows as tappable names.
         */
        const val CLIENTS = "/yzManageApp/assignment/getClientList"
    }
}
