/*
 * Binds receipt-management list rows and turns each row's permission-button taps into host
 * callbacks or screen launches. One delegate, registered when the adapter is built, claims
 * ReceiptsManagerBean items. It fills the car-type tag, identifiers, status, two info lines chosen
 * by payMoneyKind, and a delay badge. Tapped button keys are matched as strings: cancel and upload
 * go back to the host with the row position, audit-flow and video keys start screens directly, and
 * view/edit keys go through toReceiptsActivity. That method picks the target screen by
 * payMoneyKind first and carType second.
 */
package com.melleria.interior.mvvm.receipts.manager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateReceiptsManagerBinding
import com.melleria.interior.mode.bean.recycle.ReceiptsManagerBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.accident.activity.HotCarVideoActivity
import com.melleria.interior.mvvm.receipts.accident.activity.PreserveCostActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidAccidentTenderActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidMemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.plaid.activity.PlaidSecondTenderActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositAuctionActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondMemberTransferDepositRefundActivity
import com.melleria.interior.mvvm.receipts.second.activity.SecondTenderActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity

/**
 * The two lambdas receive only the adapter position captured when the row was last bound, so the
 * host must look the item up in its own list to act on a cancel or upload tap.
 */
class ManagerAdapter constructor(
    mActivity: FragmentActivity,
    onCancelClick: (Int) -> Unit,
    onUploadImageClick: (Int) -> Unit,
) : BaseAdapter(
    mActivity
) {

    init {
        // This is the only delegate added here, so only ReceiptsManagerBean items get this row
        // layout; items of any other type must be handled by delegates the base adapter registers,
        // if any.
        delegatesManager.addDelegate(getManagerDelegate(onCancelClick, onUploadImageClick))
    }


    /**
     * Builds the delegate that both selects rows and binds them. The "on" predicate checks only
     * the item's runtime type, so the list and position arguments are ignored. The binding is
     * inflated with attachToRoot false because the RecyclerView attaches the row view itself.
     * spanSizeOne is passed as true for grid layouts.
     */
    private fun getManagerDelegate(
        onCancelClick: (Int) -> Unit,
        onUploadImageClick: (Int) -> Unit,
    ): AdapterDelegate<List<DisplayableItem>> {
        // Every bind rewrites each text, visibility and callback on the row, because views are
        // recycled between items and any field left unset would keep the previous item's value.
        return ViewBindingListAdapterDelegate(
            binding = { inflater, parent -> DelegateReceiptsManagerBinding.inflate(inflater, parent, false) },
            on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is ReceiptsManagerBean
            },
            onBindingViewHolder = { item: ReceiptsManagerBean,
                       position: Int,
                       binding: DelegateReceiptsManagerBinding,
                       ->
                //车辆类型
                binding.receiptsManagerCarType.text =
                    ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.receiptsManagerCarType.background =
                    ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.receiptsManagerCarType.settingTextColor(
                    ReceiptsCarTypeManager.getCarTypeTextColor(item.carType)
                )
                //车架号
                binding.receiptsManagerCarNo.text = item.carNo ?: ""
                //车牌号
                binding.receiptsManagerBrandNo.text = item.brandNo ?: ""
                //状态
                binding.receiptsManagerStatus.text = item.statusText
                when (item.payMoneyKind) {
                    "-1000" -> {
                        //车辆编号
                        binding.receiptsManagerCreateUser.text =
                            "车辆编号:${item.preCode ?: ""}"
                        //提交人  更新时间
                        binding.receiptsManagerTime.text =
                            "提交人:${item.createUserName ?: ""}" +
                                    "    更新时间:${item.updateTime ?: ""}"
                    }
                    "6" -> {
                        //申请人
                        binding.receiptsManagerCreateUser.text =
                            "提交人:${item.createUserName ?: ""}      " +
                                    "项目:${item.fyPreserveCostType}"
                        //更新时间
                        binding.receiptsManagerTime.text = "更新时间:${item.updateTime ?: ""}"
                    }
                    else -> {
                        //申请人  处理人
                        binding.receiptsManagerTime.text = "更新时间:${item.updateTime ?: ""}"
                        // Kinds other than "-1000" and "6", such as "5" or "7", show the pending
                        // handler after the submitter. A null checkUserName leaves the label with
                        // nothing after it, for example "待处理:" followed by blank.
                        binding.receiptsManagerCreateUser.text =
                            "提交人:${item.createUserName ?: ""}" +
                                    "      待处理:${item.checkUserName ?: ""}"
                    }
                }
                //延迟天数
                when (item.payMoneyKind) {
                    "5" -> {
                        // The delay badge appears only when payMoneyKind is "5" and the item flags
                        // isShowDelayView. For example, delayDays 3 shows "3天", while a null
                        // delayDays shows just "天".
                        if (item.isShowDelayView) {
                            binding.receiptsManagerDelayDay.visible()
                            binding.receiptsManagerDelayDay.text = "${item.delayDays ?: ""}天"
                            // The background comes from the item itself, so any colouring by delay
                            // length is decided before binding rather than in the adapter.
                            binding.receiptsManagerDelayDay.background = item.delayViewBg
                        } else {
                            // The badge must be hidden explicitly here. Otherwise a recycled row
                            // that last showed a kind "5" item with a delay would keep the old
                            // badge.
                            binding.receiptsManagerDelayDay.gone()
                        }
                    }
                    else -> {
                        // The same reset applies for every kind other than "5", for the same
                        // recycling reason.
                        binding.receiptsManagerDelayDay.gone()
                    }
                }
                //状态颜色
                binding.receiptsManagerStatus.setTextColor(item.statusTextColor)
                binding.receiptsManagerUserRights.setUserRightsButton(item.userRightsBtns)
                binding.receiptsManagerUserRights.setMCallBack { key ->
                    when (key) {
                        "200006001" -> onCancelClick.invoke(position)
                        "200006002" -> toReceiptsActivity(item, false)
                        "200006003" -> toReceiptsActivity(item, true)
                        "200006004" -> {
                            // Keys ending in 004 under the 200006 and 200007 groups open the audit
                            // flow by item.id with mode "2". The 200004 group instead passes
                            // item.billNo with "1", and 200001003 passes item.carId with "13". The
                            // identifier must match the mode, or the flow screen would query the
                            // wrong record. A key that matches no branch does nothing.
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "2")
                            )
                        }
                        "200001001" -> toReceiptsActivity(item, false)
                        "200001002" -> toReceiptsActivity(item, true)
                        "200001003" -> {
                            // This is the carId-based audit flow for the 200001 group. 200001004
                            // starts the video screen for the same car, and 200001005 hands the
                            // row position to the host's upload callback.
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(
                                    mActivity,
                                    item.carId,
                                    "13"
                                )
                            )
                        }
                        "200001004" -> mActivity.startActivity(
                            HotCarVideoActivity.newInstance(
                                mActivity,
                                item.carId
                            )
                        )
                        "200001005" -> onUploadImageClick.invoke(position)
                        "200004001" -> onCancelClick.invoke(position)
                        "200004002" -> toReceiptsActivity(item, false)
                        "200004003" -> toReceiptsActivity(item, true)
                        "200004004" -> mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity,
                                item.billNo,
                                "1"
                            )
                        )
                        "200007001" -> onCancelClick.invoke(position)
                        "200007002" -> toReceiptsActivity(item, false)
                        "200007003" -> toReceiptsActivity(item, true)
                        "200007004" -> {
                            // This duplicates the 200006004 branch, so both groups open the same
                            // id-based flow in mode "2". "200011003003" is the only key outside
                            // the four groups and maps to cancel.
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "2")
                            )
                        }
                        "200011003003" -> onCancelClick.invoke(position)
                    }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true)
    }


    /**
     * Opens the detail screen for an item. isEdit true passes mode 2 and false passes mode 3. For
     * example, a 200004003 tap on a kind "7", carType "2" item starts
     * SecondMemberTransferDepositAuctionActivity with mode 2, the billNo and the id.
     */
    private fun toReceiptsActivity(item: ReceiptsManagerBean, isEdit: Boolean) {
        val type = if (isEdit) 2 else 3
        // payMoneyKind selects the screen family. A kind other than "5", "6", "7" or "-1000",
        // including null, matches no branch, so the tap silently does nothing and no message is
        // shown.
        when (item.payMoneyKind) {
            "5" -> {
                // For kind "5", carType "2" uses the second-hand refund screen, while "3" and "4"
                // share the plaid refund screen. "1" and "5" through "9" all use the member refund
                // screen. Any other value, including null, shows the type-error message instead of
                // navigating.
                when (item.carType) {
                    "1" -> {
                        // Every refund and auction launch in kinds "5" and "7" passes the mode,
                        // then billNo, then id, in that order.
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "2" -> {
                        mActivity.startActivity(
                            SecondMemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "3" -> {
                        mActivity.startActivity(
                            PlaidMemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "4" -> {
                        mActivity.startActivity(
                            PlaidMemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "5" -> {
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "6"->{
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "7"->{
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "8"->{
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "9"->{
                        mActivity.startActivity(
                            MemberTransferDepositRefundActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    else -> show("类型异常请联系后台人员")
                }
            }
            "6" -> {
                // Kind "6" ignores carType and passes preId instead of id, so an item of this kind
                // needs preId set for the maintenance-cost screen to load it.
                mActivity.startActivity(
                    PreserveCostActivity.newInstance(
                        mActivity,
                        type,
                        item.billNo,
                        item.preId
                    )
                )
            }
            "7" -> {
                // Kind "7" uses the same carType grouping as kind "5": "2" goes to the second-hand
                // screen, "3" and "4" to the plaid screen, and "1" and "5" through "9" to the
                // member screen. The difference is that these screens are the auction variants
                // rather than the refund variants.
                when (item.carType) {
                    "1" -> {
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "2" -> {
                        mActivity.startActivity(
                            SecondMemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "3" -> {
                        mActivity.startActivity(
                            PlaidMemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "4" -> {
                        mActivity.startActivity(
                            PlaidMemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "5"->{
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "6"->{
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "7"->{
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "8"->{
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    "9"->{
                        mActivity.startActivity(
                            MemberTransferDepositAuctionActivity.newInstance(
                                mActivity,
                                type,
                                item.billNo,
                                item.id
                            )
                        )
                    }
                    else -> show("类型异常请联系后台人员")
                }
            }
            "-1000"->{
                // Tender items are keyed by carId rather than billNo or id. carType "4" goes to
                // the plaid second-hand tender screen here, not the screen used for "3". This
                // grouping differs from kinds "5" and "7".
                when (item.carType) {
                    "2" -> {
                        mActivity.startActivity(
                            SecondTenderActivity.newInstance(mActivity, type, item.carId)
                        )
                    }
                    "3" -> {
                        mActivity.startActivity(
                            PlaidAccidentTenderActivity.newInstance(mActivity, type, item.carId)
                        )
                    }
                    "4" -> {
                        // Only carTypes "2", "3" and "4" have their own tender screens. Every
                        // other value, including "1" and null, falls through to the accident
                        // tender screen below, with no error message.
                        mActivity.startActivity(
                            PlaidSecondTenderActivity.newInstance(mActivity, type, item.carId)
                        )
                    }
                    else -> {
                        // When isCheckAccount is set, the mode is forced to 6 whatever isEdit
                        // says. So a view tap and an edit tap both open the same screen. For
                        // example, an edit tap would otherwise pass 2 but passes 6 here.
                        if (item.isCheckAccount) {
                            mActivity.startActivity(
                                AccidentTenderActivity.newInstance(
                                    mActivity,
                                    item.preId,
                                    6
                                )
                            )
                        } else {
                            // AccidentTenderActivity takes preId first and the mode last, unlike
                            // the other screens where the mode comes first. When isCheckAccount is
                            // false, it receives the mode worked out at the top: 2 for edit or 3
                            // for view.
                            mActivity.startActivity(
                                AccidentTenderActivity.newInstance(
                                    mActivity,
                                    item.preId,
                                    type
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
