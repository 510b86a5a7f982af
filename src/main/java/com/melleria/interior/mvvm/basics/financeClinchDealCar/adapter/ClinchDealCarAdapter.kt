/*
 * Shows a list of ClinchDealCarBean rows. At construction the adapter adds one delegate to the
 * base class's delegatesManager. That delegate accepts only ClinchDealCarBean items, inflates
 * DelegateClinchDealCarBinding for them and fills in the car, status, bidder and time fields. Its
 * detail button opens ClinchDealCarDetailActivity for the row's id, started from the activity
 * passed to the constructor.
 */
package com.melleria.interior.mvvm.basics.financeClinchDealCar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateClinchDealCarBinding
import com.melleria.interior.mvvm.basics.financeClinchDealCar.activity.ClinchDealCarDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.ClinchDealCarBean
import com.melleria.interior.util.DrawableUtil

class ClinchDealCarAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is added once, in init. Items of any other type get no match from this
        // adapter.
        delegatesManager.addDelegate(clinchDealCar())
    }

    /**
     * The type check admits only ClinchDealCarBean, which is what lets the bind lambda take
     * itemData as that type.
     */
    private fun clinchDealCar(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { inflater: LayoutInflater, parent: ViewGroup ->
            DelegateClinchDealCarBinding.inflate(inflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is ClinchDealCarBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { itemData: ClinchDealCarBean, _: Int, binding: DelegateClinchDealCarBinding ->
            binding.clinchDealCarName.text = "${itemData.carNo}    ${itemData.brandNo}"
            binding.clinchDealCarStatus.text = itemData.statusText
            // The bidder name and time are prefixed with fixed Chinese labels.
            binding.clinchDealCarPerson.text = "中标人:${itemData.bidUserName}"
            binding.clinchDealCarTime.text = "中标时间:${itemData.bidTime}"


            // Only visibility depends on isShowDetail. The text, background and click handler are
            // set in every case, so a recycled view never keeps an earlier row's button state.
            binding.clinchDealCarDetail.setVisible(itemData.isShowDetail)
            binding.clinchDealCarDetail.text = itemData.detailText
            binding.clinchDealCarDetail.background = DrawableUtil.receiptsManagerBtn()
            // Each bind installs a new handler that captures this row's itemData, so a recycled
            // view opens its current row's id.
            binding.clinchDealCarDetail.clickDelay {
                mActivity.startActivity(ClinchDealCarDetailActivity.newInstance(mActivity, itemData.id))
            }
        },
        true
    )
}
