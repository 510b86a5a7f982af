/*
 * Displays AuditAuctionAssistantListBean rows and sends their action buttons to the next screen.
 * Each row picks its text by kind. Kind "2" shows insurance policy text and hides the payee line.
 * Any other kind, null included, shows owner name, vehicle nature and payee. The kind tag text is
 * looked up in the AuctionAssistantReceipts.KIND_TEXT table. Button presses come back through the
 * rights view's callback. One code opens AuditAuctionAssistantActivity for the row's id and kind,
 * and every other code shows a feature-unavailable notice.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditAuctionAssistantBinding
import com.melleria.interior.mvvm.basics.appletAssistant.activity.AuditAuctionAssistantActivity
import com.melleria.interior.mvvm.basics.mode.recycle.AuditAuctionAssistantListBean
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * effect : 列表Adapter
 */

class AuditAuctionAssistantAdapter(activity: FragmentActivity) : BaseAdapter(activity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<AuditAuctionAssistantListBean, DelegateAuditAuctionAssistantBinding>(
            { inflater, parent ->
                DelegateAuditAuctionAssistantBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is AuditAuctionAssistantListBean },
            { LayoutInflater.from(it.context) },
            false,
            { item, _, binding ->
                binding.auctionAssistantType.background = DrawableUtil.auctionAssistantCarKind()
                // The raw item.kind is passed to the lookup, so dataAbnormal decides the text for
                // null or unknown kinds.
                binding.auctionAssistantType.text = LocalDataAbnormalUtil.dataAbnormal(
                    AuctionAssistantReceipts.KIND_TEXT, item.kind
                )

                binding.auctionAssistantCarNo.text =
                    item.carNo.orEmpty() + "    " + item.brandNo.orEmpty()

                // Only the exact string "2" picks the insurance layout, and null, empty or any
                // other value falls to the else branch.
                if (item.kind == "2") {
                    binding.auctionAssistantCarOwnerName.text =
                        "交强险保单:" + item.insuranceText + "    申请时间:" + item.addTime.orEmpty()
                    binding.auctionAssistantPayee.gone()
                } else {
                    binding.auctionAssistantCarOwnerName.text =
                        "车主姓名:" + item.carUserName.orEmpty() + "    车辆性质:" + item.carKindText
                    binding.auctionAssistantPayee.text =
                        "收款人:" + item.payee.orEmpty() + "    申请时间:" + item.addTime.orEmpty()
                    // Both branches set payee visibility because bound views can be reused across
                    // items. Without this, a line hidden for a kind "2" row could stay hidden in a
                    // later non-"2" row.
                    binding.auctionAssistantPayee.visible()
                }

                // The button list comes from item.showList. The callback is replaced on every
                // bind, so it captures the item currently shown rather than an earlier one.
                binding.auctionAssistantUserRights.setUserRightsButton(item.showList)
                binding.auctionAssistantUserRights.setMCallBack {
                    // The callback value is cast to String, so any non-String value throws
                    // ClassCastException here.
                    when (it as String) {
                        "20000801021001" -> {
                            // Uses the activity held by BaseAdapter and passes both id and kind,
                            // so the opened screen receives the same kind that chose this row's
                            // layout.
                            mActivity.startActivity(
                                AuditAuctionAssistantActivity.newInstance(
                                    mActivity,
                                    item.id,
                                    item.kind
                                )
                            )
                        }
                        else -> {
                            "暂无此功能".show()
                        }
                    }
                }
            },
            true
        )
    }

}
