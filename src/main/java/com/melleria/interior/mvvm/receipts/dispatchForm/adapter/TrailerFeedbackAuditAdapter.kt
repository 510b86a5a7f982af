/*
 * Shows TrailerFeedbackAuditBean rows by registering one view-binding delegate with the inherited
 * delegatesManager when the adapter is built. The delegate inflates the row, accepts only items of
 * that bean type, and fills the title and two info lines from the bean's nullable fields. It also
 * passes the item's btnList to the user-rights view. Button taps return a code through
 * setMCallBack, and each recognised code opens a screen for the item's id.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTrailerFeedbackAuditBinding
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackAuditBean
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackAuditDetailActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity

class TrailerFeedbackAuditAdapter(mActivity: FragmentActivity):BaseAdapter(mActivity) {

    init {
        // Registered in init, so each adapter instance carries the delegate from construction
        // onward.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { inflater, parent ->
            DelegateTrailerFeedbackAuditBinding.inflate(inflater, parent, false)
        },
        { item, _, _ -> item is TrailerFeedbackAuditBean },
        { parent ->
            LayoutInflater.from(parent.context)
        },
        false,
        { item: TrailerFeedbackAuditBean, _: Int, binding: DelegateTrailerFeedbackAuditBinding ->
            binding.apply {
                // orEmpty turns null fields into "", so carNo "A1" with a null brandNo renders as
                // "A1" followed by the four-space gap.
                trailerFeedbackTitle.text = item.carNo.orEmpty() + "    " + item.brandNo.orEmpty()
                trailerFeedbackInfoFirst.text = "拖车电话:${item.trailerTele.orEmpty()}    " + "仓库:${item.carStorageName.orEmpty()}"
                trailerFeedbackInfoSecond.text = "查验时间:${(item.checkTime.orEmpty())}    " + "委托方:${(item.comName.orEmpty())}"
                trailerFeedbackUserRights.setUserRightsButton(item.btnList)
                trailerFeedbackUserRights.setMCallBack {
                    // The callback value is compared as a string, and a code that matches neither
                    // branch is ignored silently, with no else branch.
                    when (it.toString()) {
                        //拖车反馈审核明细
                        "20000801008001" -> {
                            mActivity.startActivity(TrailerFeedbackAuditDetailActivity.newInstance(mActivity, item.id))
                        }
                        //审核通过去仓库工作人员
                        "20000801008002" -> {
                            // The "17" literal is forwarded unchanged alongside the item's id.
                            mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "17"))
                        }
                    }
                }
            }
        },
        true
    )
}
