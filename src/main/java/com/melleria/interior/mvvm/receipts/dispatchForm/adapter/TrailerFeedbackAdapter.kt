/*
 * Lists trailer feedback records and turns each row's permission buttons into actions. The
 * constructor passes the optional cancel callback to a single delegate. When a row is bound, the
 * delegate fills its text, colours the status and builds the buttons from the item's showBtnList.
 * A clicked button code then either starts an activity through mActivity or is handed to the
 * caller.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTrailerFeedbackBinding
import com.melleria.interior.mode.bean.recycle.TrailerFeedbackBean
import com.melleria.interior.mvvm.receipts.dispatchForm.activity.TrailerFeedbackActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity

/**
 * onCancel receives the position given to the bind step for the row whose cancel button was
 * pressed; when it is null, that button does nothing.
 */
class TrailerFeedbackAdapter(
    mActivity: FragmentActivity,
    onCancel: ((Int) -> Unit)? = null

    ) : BaseAdapter(mActivity) {


    init {
        // The delegate is added in init, so it exists before the first bind.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * Clicks are matched on the code's string form. 200014001 and 200014002 open
     * TrailerFeedbackActivity for the item's id with type 3 and type 2, 200014003 opens
     * ReceiptsAuditFlowActivity with "17", and 200014004 forwards the position to onCancel. Any
     * other code is ignored. A missing carNo or brandNo leaves only the four-space gap in the
     * title.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null) =
        ViewBindingListAdapterDelegate<TrailerFeedbackBean, DelegateTrailerFeedbackBinding>(
            { inflater, viewGroup ->
                DelegateTrailerFeedbackBinding.inflate(inflater, viewGroup, false)
            },
            { item, items, pos ->
                item is TrailerFeedbackBean
            },
            { LayoutInflater.from(it.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item,postion, binding ->
                binding.trailerFeedbackTitle.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                binding.trailerFeedbackStatus.text =item.statusText
                binding.trailerFeedbackStatus.settingTextColor(item.statusTextColor)
                binding.trailerFeedbackInfoFirst.text = "仓库:${item.carStorageName ?: ""}    委托方:${item.comName ?: ""}"
                binding.trailerFeedbackInfoSecond.text = "拖车电话:${item.trailerTele ?: ""}    查验时间:${item.checkTime ?: ""}"
                binding.trailerFeedbackUserRights.setUserRightsButton(item.showBtnList)
                binding.trailerFeedbackUserRights.setMCallBack{ it ->
                    when (it.toString()) {
                        //拖车反馈页面, type 3
                        "200014001" -> mActivity.startActivity(
                            TrailerFeedbackActivity.newInstance(mActivity, item.id, type = 3)

                        )
                        //拖车反馈页面, type 2
                        "200014002" -> mActivity.startActivity(
                            TrailerFeedbackActivity.newInstance(mActivity, item.id, type = 2)
                        )
                        //审批流程
                        "200014003" -> mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(mActivity, item.id,"17")
                        )
                        //交给调用方处理取消
                        "200014004" -> onCancel?.invoke(postion)
                    }
                }
            }
        )
}
