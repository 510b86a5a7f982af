/*
 * Shows trailer outsourcing cost applications as list rows through one view-binding delegate added
 * to the delegatesManager from BaseAdapter. Only TrailerOutsourcingApplicantBean items match. Each
 * one binds its title, applicant department, application time, and status text with its colour
 * into the inflated row. The item's btnList builds the row's buttons. A tap calls the optional
 * onActionClick with the row position and the callback value turned into a string.
 */
package com.melleria.interior.mvvm.oam.financialCost.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTrailerOutsourcingApplicantBinding
import com.melleria.interior.mvvm.oam.mode.recycle.TrailerOutsourcingApplicantBean

/**
 * 挂车外协费用
 */
class TrailerOutsourcingAdapter(mActivity: FragmentActivity, onActionClick: ((Int, String) -> Unit)? = null) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }

    private fun getDelegate(
        onActionClick: ((Int, String) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateTrailerOutsourcingApplicantBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is TrailerOutsourcingApplicantBean
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: TrailerOutsourcingApplicantBean, position: Int, binding: DelegateTrailerOutsourcingApplicantBinding ->
            binding.trailerCarNo.text = item.title ?: ""
            // Unlike the administrative and travel rows, this one labels the applicant's
            // department from deptName rather than a person; a null value prints the bare label.
            binding.trailerApplicantName.text = "申请人部门:${item.deptName ?: ""}"
            binding.trailerApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.trailerStatus.text = item.statusText
            binding.trailerStatus.settingTextColor(item.statusTextColor)

            binding.trailerUserRights.setUserRightsButton(item.btnList)
            binding.trailerUserRights.setMCallBack {
                // The position is the one received at bind time; when no onActionClick is given,
                // taps do nothing.
                onActionClick?.invoke(position, it.toString())
            }

        },
        true
    )
}
