/*
 * Holds one receivable record for a review list and works out which permission buttons its row may
 * show. The caller supplies `btnList` with every granted button, then calls `initData`, which
 * picks a handler from `payMoneyKind`. Each handler copies into `userRightsBtns` only those
 * buttons whose `buttonNo` passes a test. The tests use `status` and the
 * `ReceiptsTypeStatusManager` helpers, so any change of `status` needs `initData` run again. The
 * delay getters at the end map `delayDays` to a background colour.
 */
package com.melleria.interior.mode.bean.recycle

import android.graphics.drawable.Drawable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.R
import com.melleria.interior.mode.manager.ReceiptsTypeStatusManager
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveReceipts

/**
审核-应收
 */
data class ReceiptsManagerBean(
    var billNo:String?=null,
    var brandNo:String?=null,
    var carNo:String?=null,
    var preCode: String? = null,
    var createUserId:String?=null,
    var createUserName:String?=null,
    var id:String?=null,
    var payMoneyKind:String?=null, //应收款类型
    var status:String?=null,
    var updateTime:String?=null,
    var preId:String?=null,
    var carCount:String?=null,
    var carId:String?=null,
    var carType:String?=null,
    var types:String?=null,
    val fyType:String?=null,
    val delayDays:String?=null,
    var checkUserName:String?=null,
    var isChecker:String?=null, //审核人
    val btnList:List<UserRightsButtonList>?=ArrayList(),
    var userRightsBtns:ArrayList<UserRightsButtonList>?
): DisplayableItem {
    /**
     * Rebuilds `userRightsBtns` from scratch on each call, so calling it twice never adds a button
     * twice.
     */
    fun initData(){
        if (userRightsBtns == null) userRightsBtns = ArrayList()
        else userRightsBtns?.clear()
        // The `-1` fallback is an Int and matches no String branch. So a null `payMoneyKind`, like
        // any unlisted value, leaves `userRightsBtns` empty.
        when(payMoneyKind ?: -1){
            "-1000"  -> handleTenderButton()        //投标押金
            "1" -> handleCarMoneyButton()           //车款
            "4" -> handleCarPaymentButton()         //中检预付款
            "2" -> handleCarPremiumButton()         //保费
            "6" -> handlePreserveCostButton()       //保养费
            "3" -> handleTransferOwnershipButton()  //过户费
            "5" -> handleServiceButton()            //服务费
            "7" -> handleServiceAuctionButton()     //拍卖条件保证金
        }
    }

    /**
     * Resolves `fyType` against `PreserveReceipts.TYPE_TEXT` through `LocalDataAbnormalUtil` on
     * each read. Nothing is cached.
     */
    val fyPreserveCostType get() = LocalDataAbnormalUtil.dataAbnormal(PreserveReceipts.TYPE_TEXT,fyType)

    /**
     * True only for exactly "1". Null or any other value counts as not a checker.
     */
    val isCheckAccount get() = isChecker == "1"

    /**
     * The order matters here. `status` must change first, because `initData` reads it through the
     * manager helpers. Rebuilding first would keep buttons picked for the old status.
     */
    fun settingCancellation(){
        status = ReceiptsTypeStatusManager.settingCancellation(payMoneyKind)
        initData()
    }

    /**
     * Its result is only compared with "1" and "2" below. Any other value hides both of those
     * buttons.
     */
    private fun showChangeOrDetail() = ReceiptsTypeStatusManager.showChangeOrDetail(payMoneyKind,status)
    private fun isShowCancellation() = ReceiptsTypeStatusManager.isShowCancellation(payMoneyKind,status)

    /**
     * Both getters are recomputed from `payMoneyKind` and `status` on every read, so they follow
     * `settingCancellation` without a rebuild.
     */
    val statusText get() = ReceiptsTypeStatusManager.getStatusText(payMoneyKind,status)
    val statusTextColor get() = ReceiptsTypeStatusManager.getStatusTextColor(payMoneyKind,status)

    /**
     * For kind "-1000", codes 003 and 004 always pass. Code 005 depends on `status` directly, not
     * on the manager.
     */
    private fun  handleTenderButton(){
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                // Buttons are added in `btnList` order, not in branch order. Codes with no branch
                // are dropped.
                when(items.buttonNo){
                    "200001001" -> if (button == "2") userRightsBtns?.add(items)
                    "200001002" -> if (button == "1") userRightsBtns?.add(items)
                    "200001003" -> userRightsBtns?.add(items)
                    "200001004" -> userRightsBtns?.add(items)
                    "200001005" -> if (status == "2") userRightsBtns?.add(items)
                }
            }
        }
    }

    /**
     * Follows the common layout: 001 is gated by `isShowCancellation`, 002 by "2", 003 by "1", and
     * 004 always passes. Kinds "4", "6", "3", "5" and "7" use the same layout with their own code
     * prefixes.
     */
    private fun  handleCarMoneyButton(){  //车款
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200002001" -> if (isShowCancellation()) userRightsBtns?.add(items)   //取消
                    "200002002" -> if (button == "2") userRightsBtns?.add(items)
                    "200002003" -> if (button == "1") userRightsBtns?.add(items)
                    "200002004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    private fun handleCarPaymentButton(){ //中检预付款
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200003001" -> if (isShowCancellation()) userRightsBtns?.add(items)  // 取消
                    "200003002" -> if (button == "2") userRightsBtns?.add(items)
                    "200003003" -> if (button == "1") userRightsBtns?.add(items)
                    "200003004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    /**
     * Unlike the other kinds, here 001 and 002 carry the "2" and "1" tests and 003 is the
     * cancellation one. Codes also use a longer prefix.
     */
    private  fun handleCarPremiumButton(){ //保费
        val button = showChangeOrDetail()
        btnList?.let {
            for (item in it) {
                when(item.buttonNo){
                    "200011003001" -> if (button == "2") userRightsBtns?.add(item)
                    "200011003002" -> if (button == "1") userRightsBtns?.add(item)
                    "200011003003" -> if (isShowCancellation()) userRightsBtns?.add(item)
                    "200011003004" -> userRightsBtns?.add(item)
                }
            }
        }
    }

    private fun handlePreserveCostButton(){ //保养费
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200004001" -> if (isShowCancellation()) userRightsBtns?.add(items)  //取消
                    "200004002" -> if (button == "2") userRightsBtns?.add(items)
                    "200004003" -> if (button == "1") userRightsBtns?.add(items)
                    "200004004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    private fun handleTransferOwnershipButton(){ //过户费
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200005001" -> if (isShowCancellation()) userRightsBtns?.add(items)  //取消
                    "200005002" -> if (button == "2") userRightsBtns?.add(items)
                    "200005003" -> if (button == "1") userRightsBtns?.add(items)
                    "200005004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    private fun handleServiceButton(){ //服务费
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200006001" -> if (isShowCancellation()) userRightsBtns?.add(items)  //取消
                    "200006002" -> if (button == "2") userRightsBtns?.add(items)
                    "200006003" -> if (button == "1") userRightsBtns?.add(items)
                    "200006004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    private fun handleServiceAuctionButton(){ //拍卖条件保证金
        val button = showChangeOrDetail()
        btnList?.let {
            for (items in it) {
                when(items.buttonNo){
                    "200007001" -> if (isShowCancellation()) userRightsBtns?.add(items)  //取消
                    "200007002" -> if (button == "2") userRightsBtns?.add(items)
                    "200007003" -> if (button == "1") userRightsBtns?.add(items)
                    "200007004" -> userRightsBtns?.add(items)
                }
            }
        }
    }

    /**
     * Only null hides the view. An empty string still shows it, and `delayViewBg` then draws it
     * with `color_ffffff`.
     */
    val isShowDelayView get() = delayDays != null

    val delayViewBg: Drawable get(){
        if (delayDays.isNullOrEmpty()) return DrawableUtil.memberTransferDepositRefundDelayBg(R.color.color_ffffff)
        // A non-numeric value becomes -1. So does a numeric string too large for Int, because
        // `toIntOrNull` returns null.
        val days = if (isAllNum(delayDays)) delayDays?.toIntOrNull() ?: -1
        else -1
        // Traces: "0" gives `color_5DD000`, "7" gives `color_00D09E`, and "15" gives
        // `color_FFBE00`. "25", negatives and the -1 fallback all reach the `color_ff6600` branch.
        val color = when(days){
            0   ->  R.color.color_5DD000
            in (1..10) -> R.color.color_00D09E
            in (11..19) -> R.color.color_FFBE00
            else -> R.color.color_ff6600
        }
        return DrawableUtil.memberTransferDepositRefundDelayBg(color)
    }
}
