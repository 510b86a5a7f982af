/*
 * Shows a list of CommonBranchOfficeBean rows, each labelled with its dialogTitle, and opens
 * PendingActivity for the tapped row. The only delegate is registered in init with the
 * constructor's type, so every row passes that same type along with its own id.
 */
package com.melleria.interior.mvvm.todayTask.pending.adapter

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePendingBranchOfficeBinding
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingActivity

class PendingBranchOfficeAdapter(
    mActivity: FragmentActivity,
    type: Int
) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(type))
    }

    /**
     * Each bound row sets its title and gives its root a click handler that captures that row's
     * item, so the launched screen gets the id of the tapped office.
     */
    private fun getDelegate(
        type: Int
    ): AdapterDelegate<List<DisplayableItem>> =
        adapterDelegateViewBinding<CommonBranchOfficeBean, DelegatePendingBranchOfficeBinding>(
            { layoutInflater, parent ->
                DelegatePendingBranchOfficeBinding.inflate(layoutInflater, parent, false)
            }
        ) { item, _, binding ->
            binding.officeName.text = item.dialogTitle
            binding.root.clickDelay {
                mActivity.startActivity(
                    PendingActivity.newInstance(mActivity, type, item.id)
                )
            }
        }

}
