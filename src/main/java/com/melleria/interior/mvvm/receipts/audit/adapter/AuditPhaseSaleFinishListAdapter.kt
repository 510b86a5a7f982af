/*
 * Shows phase-sale-finish audit records in a list. The constructor registers one view-binding
 * delegate with the delegate manager inherited from BaseAdapter, and that delegate claims only
 * AuditPhaseSaleFinishBean items. For each bound row it writes a numbered title and a submitter
 * line, then fills the rights-button bar from the bean's btnList. It also sets a callback that
 * opens one of two activities, chosen by the id of the button pressed.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePhaseSaleFinishAuditBinding
import com.melleria.interior.mode.bean.recycle.AuditPhaseSaleFinishBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.phaseSale.activity.PhaseSaleFinishActivity

class AuditPhaseSaleFinishListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Registration runs during construction, so the delegate is in place before any item is bound.
     * Without it, no delegate would match AuditPhaseSaleFinishBean rows.
     */
    init {
        delegatesManager.addDelegate(getDelegate())
    }


    /**
     * The second lambda is the type check that routes items to this delegate; the fifth binds a
     * matched bean, its adapter position and the inflated binding.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegatePhaseSaleFinishAuditBinding.inflate(inflater,parent,false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is AuditPhaseSaleFinishBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { auditPhaseSaleFinishItem: AuditPhaseSaleFinishBean, position: Int, binding: DelegatePhaseSaleFinishAuditBinding ->
                val index = position + 1
                // The row number is the position plus one. Null fields become empty strings so the
                // title never shows "null": position 0, carNo "A1" and brandNo "B2" give "NO:1
                // A1    B2".
                val carNo = auditPhaseSaleFinishItem.carNo ?: ""
                val brandNo = auditPhaseSaleFinishItem.brandNo ?: ""
                binding.phaseSaleFinishTitle.text = "NO:${index}    ${carNo}    ${brandNo}"
                // Submitter and creation time get the same empty-string fallback.
                val submitter = auditPhaseSaleFinishItem.createUserName ?: ""
                val createTime = auditPhaseSaleFinishItem.createTime ?: ""
                binding.phaseSaleFinishInfoOne.text = "提交人:${submitter}    提交时间:$createTime"
                // The callback assigned next is replaced on every bind and captures this bean, so
                // a recycled row acts on the item it now shows.
                binding.phaseSaleFinishUserRights.setUserRightsButton(auditPhaseSaleFinishItem.btnList)
                // 用户权限请求回调
                binding.phaseSaleFinishUserRights.mCallBack = { id ->
                    val stringId = id as String
                    when (stringId) {
                        "20000801024001" -> {
                            // The cast to String throws if the bar reports an id of another type,
                            // and an id matching neither branch does nothing. This branch passes
                            // the bean's preId and id with the fixed value 5.
                            mActivity.startActivity(PhaseSaleFinishActivity.newInstance(mActivity,auditPhaseSaleFinishItem.preId,auditPhaseSaleFinishItem.id,5))
                        }
                        "20000801024002" -> {
                            // The second id opens ReceiptsAuditFlowActivity for this record's id
                            // with the fixed type string "19".
                            mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity,auditPhaseSaleFinishItem.id,"19"))
                        }
                    }
                }
            },
            true
    )


}
