/*
 * Lists revised-rate records, one row per RevisedRateBean, through a single delegate registered on
 * BaseAdapter's manager. Each bind shows the record's fields, derives a status label and color
 * from checkStatus, and sets up rights buttons from showBtn. Button taps either open another
 * screen for the record or pass the row position back to the caller's onCancelClick.
 */
package com.melleria.interior.mvvm.receipts.manager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateRevisedRateListedBinding
import com.melleria.interior.mode.bean.recycle.RevisedRateBean
import com.melleria.interior.mvvm.receipts.accident.activity.RevisedRateActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class RevisedRateListedAdapter(mActivity: FragmentActivity, onCancelClick: (Int) -> Unit) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getRevisedRateListedDelegate(onCancelClick))
    }

    /**
     * The callback is a parameter here because onCancelClick is a plain constructor parameter, not
     * a property. This function is the route by which the bind lambda can capture it.
     */
    private fun getRevisedRateListedDelegate(onCancelClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateRevisedRateListedBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is RevisedRateBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: RevisedRateBean, position: Int, binding: DelegateRevisedRateListedBinding ->
                binding.revisedRateCarNo.text = item.carNo.orEmpty()
                binding.revisedRateBrandNo.text = item.brandNo.orEmpty()
                // The captions are fixed Chinese prefixes followed by the user name and update
                // time, with null values shown as empty.
                binding.revisedRateCreateUser.text = "提交人：${item.userName.orEmpty()}"
                binding.revisedRateTime.text = "更新时间：${item.updateTime.orEmpty()}"
                // The label comes from the REVISED_RATE_STATUS_TEXT table, keyed by the string
                // checkStatus. The color below is chosen separately from the same value.
                binding.revisedRateStatus.text = LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.REVISED_RATE_STATUS_TEXT, item.checkStatus)
                // Statuses "2" and "4" get green, "3" and "5" get red, and "1", null or any
                // unlisted value gets the gray 666666.
                when (item.checkStatus) {
                    "2" -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00c071))
                    "4" -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_00c071))
                    "3" -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff3737))
                    "5" -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff3737))
                    "1" -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666))
                    else -> binding.revisedRateStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_666666))
                }

                binding.revisedRateUserRights.setUserRightsButton(item.showBtn)
                // Dispatch on the code of the tapped rights button
                binding.revisedRateUserRights.setMCallBack { any ->
                    when (any as String) {
                        "20000802001001" -> {
                            // Both edit paths pass the record's id and preId to
                            // RevisedRateActivity. They differ only in the mode number: 3 for this
                            // code and 2 for the next.
                            mActivity.startActivity(RevisedRateActivity.newInstance(mActivity, 3, item.id, item.preId))
                        }
                        "20000802001002" -> {
                            // The third code opens the audit flow for preId with "15". The fourth
                            // passes the position captured at bind time to onCancelClick, and any
                            // other code does nothing.
                            mActivity.startActivity(RevisedRateActivity.newInstance(mActivity, 2, item.id, item.preId))
                        }
                        "20000802001003" -> mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.preId, "15"))
                        "20000802001004" -> onCancelClick.invoke(position)
                    }
                }
            },
            true
    )
}
