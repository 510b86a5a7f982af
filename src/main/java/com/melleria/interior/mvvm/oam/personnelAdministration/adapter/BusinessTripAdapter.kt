/*
 * Shows business-trip applications in a list. The adapter registers one delegate that claims only
 * BusinessTripBean items and inflates a binding per row. It fills the title, status text and
 * colour, applicant and time, and a null title, name or time shows as empty text rather than
 * "null". Taps on the rights bar go to the optional callback with the row position and the tapped
 * value as a string, so the host decides what each button does.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateBusinessTripApplicationBinding
import com.melleria.interior.mvvm.oam.mode.recycle.BusinessTripBean
import android.view.LayoutInflater

class BusinessTripAdapter(
  mActivity: FragmentActivity,
  onActionClick: ((Int, String) -> Unit)? = null
) : BaseAdapter(mActivity) {

  init {
    // Registering in init puts the delegate in place before any row is bound; with a null callback
    // it is still registered, and button taps then do nothing.
    delegatesManager.addDelegate(getDelegate(onActionClick))
  }


  private fun getDelegate(onActionClick: ((Int, String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
    ViewBindingListAdapterDelegate(
      binding = { layoutInflater, parent ->
        DelegateBusinessTripApplicationBinding.inflate(layoutInflater, parent, false)
      },
      on = { item, _, _ ->
        item is BusinessTripBean
      },
      layoutInflater = { parent ->
        LayoutInflater.from(parent.context)
      },
      onBindingViewHolder = { item: BusinessTripBean, posis, binding ->
        binding.businessTripTitle.text = item.title ?: ""
        binding.businessTripStatus.text = item.statusText
        binding.businessTripStatus.settingTextColor(item.statusTextColor)
        binding.businessTripName.text = "申请人:${item.applicantName ?: ""}"
        binding.businessTripTime.text = "申请时间:${item.applicantTime ?: ""}"
        binding.businessTripRights.setUserRightsButton(item.btnList)
        binding.businessTripRights.setMCallBack {
          // posis is the position captured when this row was bound, so the host gets that
          // position, not one looked up at tap time.
          onActionClick?.invoke(posis, it.toString())
        }
      },
      spanSizeOne = true
    )

}
