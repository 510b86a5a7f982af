/*
 * Shows goods-recipient applications in a list and handles their row buttons. One delegate claims
 * ItemsRecipientsBean items and fills the goods name, status with its colour, applicant with type,
 * and time. It then shows the item's showBtnList on the rights bar. A tap is matched against fixed
 * code strings: two open ItemsRecipientsActivity with different numbers, one hands the row
 * position to the optional onCancel, and one opens OAAuditRecordActivity for the item.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateItemRecipientsApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.ItemsRecipientsBean
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.ItemsRecipientsActivity

class ItemsRecipientsAdapter(
  mActivity: FragmentActivity,
  onCancel: ((Int) -> Unit)? = null,
) : BaseAdapter(mActivity) {

  init {
    delegatesManager.addDelegate(getDelegate(onCancel))
  }

  private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
    ViewBindingListAdapterDelegate(
      binding = { layoutInflater, parent ->
        DelegateItemRecipientsApplicantBinding.inflate(layoutInflater, parent, false)
      },
      on = { item, _, _ ->
        item is ItemsRecipientsBean
      },
      layoutInflater = { parent ->
        LayoutInflater.from(parent.context)
      },
      onBindingViewHolder = { item: ItemsRecipientsBean, posis, binding ->
        binding.itemRecipientsProject.text = item.goodName ?: ""
        binding.itemRecipientsStatus.text = item.statusText
        binding.itemRecipientsStatus.settingTextColor(item.statusTextColor)
        binding.itemRecipientsApplicantName.text =
          "申请人:${item.applicant ?: ""}    类型:${item.typeText}"
        binding.itemRecipientsApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
        binding.itemRecipientsUserRights.setUserRightsButton(item.showBtnList)
        // Button codes of the user-rights bar
        binding.itemRecipientsUserRights.setMCallBack {
          // The tapped value is compared as text, so its toString must equal one of these codes
          // exactly; any other value matches no branch and the tap does nothing.
          when (it.toString()) {
            "400000002003002" -> {
              // This branch and the next open the same screen for the same item id and differ only
              // in the number passed, 2 here and 3 below.
              mActivity.startActivity(
                ItemsRecipientsActivity.newInstance(
                  mActivity, 2, item.id
                )
              )
            }

            "400000002003003" -> {
              mActivity.startActivity(
                ItemsRecipientsActivity.newInstance(
                  mActivity, 3, item.id
                )
              )
            }

            "400000002003004" -> {
              // Cancelling is left to the host, which gets only the position captured at bind
              // time; with no onCancel the tap is ignored.
              onCancel?.invoke(posis)
            }

            "400000002003005" -> {
              // Unlike the branches above, this one passes the item's kind along with its id.
              mActivity.startActivity(
                OAAuditRecordActivity.newInstance(
                  mActivity, item.id, item.kind
                )
              )
            }
          }
        }
      },
      spanSizeOne = true
    )

}
