/*
 * Shows each StaffPerformanceRecordBean in the list as a reward or punishment row with
 * permission-driven buttons. The constructor adds one view-binding delegate. Binding fills three
 * text views from the bean and installs its buttons. A tapped button's code then opens
 * RewardsPunishmentsActivity or passes the row position to onCancel.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateRewardsPunishmentsListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.RewardsPunishmentsActivity

/**
 * * 奖惩纪录
 * */
class RewardsPunishmentsListAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {

    init {
        this.delegatesManager.addDelegate(getDelegate(onCancel))
    }

    /**
     * The delegate builds each row's binding from the parent's inflater without attaching it, and
     * matches only StaffPerformanceRecordBean items.
     */
    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffPerformanceRecordBean, DelegateRewardsPunishmentsListBinding>(
            { layoutInflate, parent -> DelegateRewardsPunishmentsListBinding.inflate(layoutInflate, parent, false) },
            { item, _, _ -> item is StaffPerformanceRecordBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            onBindingViewHolder = { item, position, binding ->
                binding.run {
                    // The title comes from lever and the date label from beginTime. A null field
                    // is shown as empty text after its label, for example "日期:" alone.
                    rewardsTitle.text = item.lever ?: ""
                    rewardsType.text = "奖惩类型:${item.type ?: ""}"
                    rewardsDate.text = "日期:${item.beginTime ?: ""}"
                    rewardsUserRights.run {
                        // The row's btnList sets which of the three handled codes can reach the
                        // callback.
                        setUserRightsButton(item.btnList)
                        setMCallBack {
                            // The callback value is cast to String, so any other type throws.
                            // Unknown codes are ignored. Edit passes 3 and view passes 2 with the
                            // same userId and id.
                            when (it as String) {
                                "20000801030002" -> {//编辑奖惩纪录
                                    (mActivity).startActivity(
                                        RewardsPunishmentsActivity.newInstance(mActivity, item.userId, item.id, 3)
                                    )
                                }

                                "20000801030004" -> {//查看奖惩纪录
                                    (mActivity).startActivity(
                                        RewardsPunishmentsActivity.newInstance(mActivity, item.userId, item.id, 2)
                                    )
                                }

                                "20000801030005" -> {//删除奖惩纪录
                                    // Passes the position captured when this row was bound.
                                    // Deleting and refreshing the list are left to the owner, and
                                    // a null onCancel makes this a no-op.
                                    onCancel?.invoke(position)
                                }
                            }
                        }
                    }
                }
            })
    }
}
