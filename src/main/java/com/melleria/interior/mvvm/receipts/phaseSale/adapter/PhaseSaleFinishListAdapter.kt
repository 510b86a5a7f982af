/*
 * Shows PhaseSaleFinishBean rows with a numbered title, a submitter line and a coloured status,
 * and turns each row's rights buttons into navigation. The constructor registers one view-binding
 * delegate built by getDelegate and passes it the optional onClick. When a rights button reports
 * its code, three known codes start an activity for the item, and any other code is forwarded to
 * onClick together with the item.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePhaseSaleFinishBinding
import com.melleria.interior.mode.bean.recycle.PhaseSaleFinishBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity

/**
 * onClick may be null; in that case any code other than the three handled ones does nothing.
 */
class PhaseSaleFinishListAdapter(mActivity: FragmentActivity, onClick: ((Any,String) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        delegatesManager
            .addDelegate(getDelegate(onClick) as AdapterDelegate<MutableList<out DisplayableItem>>)
    }

    private fun getDelegate(onClick: ((Any,String) -> Unit)? = null): AdapterDelegate<MutableList<DisplayableItem>> {
        // In the bind lambda the title numbers rows from one, so position 0 shows NO:1, followed
        // by carNo and brandNo, each empty when null.
        return ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegatePhaseSaleFinishBinding.inflate(
                    inflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is PhaseSaleFinishBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: PhaseSaleFinishBean, position: Int, binding: DelegatePhaseSaleFinishBinding ->
                binding.phaseSaleFinishTitle.text =
                    "NO:${position + 1}    ${item.carNo ?: ""}    ${item.brandNo ?: ""}"

                binding.phaseSaleFinishInfoOne.text =
                    "提交人:${item.createUserName
                        ?: ""}    提交时间:${item.createTime ?: ""}"

                binding.phaseSaleFinishStatus.text =
                    item.statusText
                // Both the status text and its colour come straight from the bean, so how a row
                // looks is decided by statusText and statusTextColor, not here.
                binding.phaseSaleFinishStatus.settingTextColor(item.statusTextColor)
                // showList sets which buttons appear, and mCallBack is reassigned on every bind,
                // so a recycled view always acts on the item it currently shows.
                binding.phaseSaleFinishUserRights.setUserRightsButton(item.showList)
                // The callback argument must be a String; the cast throws for any other type.
                binding.phaseSaleFinishUserRights.mCallBack = {
                    when (it as String) {
                        "100012001001" -> {
                            // The first two codes both open PhaseSaleFinishActivity with the same
                            // preId and id and differ only in the last argument, 3 versus 2.
                            mActivity.startActivity(
                                PhaseSaleFinishActivity.newInstance(
                                    mActivity,
                                    item.preId,
                                    item.id,
                                    3
                                )
                            )
                        }
                        "100012001002" -> {
                            mActivity.startActivity(
                                PhaseSaleFinishActivity.newInstance(
                                    mActivity, item.preId, item.id,
                                    2
                                )
                            )
                        }
                        "100012001003" -> {
                            // This code opens ReceiptsAuditFlowActivity with only the item id and
                            // the fixed value "20", without preId.
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(
                                    mActivity,
                                    item.id,
                                    "20"
                                )
                            )
                        }
                        else -> {
                            onClick?.invoke(item,it)
                        }
                    }
                }
            },
            true
        ) as AdapterDelegate<MutableList<DisplayableItem>>
    }
}
