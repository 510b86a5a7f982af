/*
 * Renders personnel-transfer records as list rows and acts on each row's action buttons itself.
 * The one delegate, registered when the adapter is built, fills the user name, original
 * organization, application time and colored status from each PersonnelMobilizeBean. It builds the
 * row's buttons from showBtnList. It then matches the clicked button's value against four fixed
 * codes. Three codes open another screen for the row's id from the hosting activity, and one hands
 * the row position to the optional onCancel. Any other value does nothing, because the match has
 * no fallback branch.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePersonnelMobilizeApplicantBinding
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.oam.mode.recycle.PersonnelMobilizeBean
import com.melleria.interior.mvvm.oam.personnelAdministration.activity.PersonnelMobilizeActivity

class PersonnelMobilizeAdapter(mActivity: FragmentActivity, onCancel: ((position: Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {

    init {
        // Only cancellation leaves the adapter; every other action opens its screen from the
        // activity passed in here.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
        adapterDelegateViewBinding(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePersonnelMobilizeApplicantBinding.inflate(layoutInflater, parent, false)
            }
        ) { item: PersonnelMobilizeBean, position: Int, binding: DelegatePersonnelMobilizeApplicantBinding ->
            binding.personnelMobilizeProject.text = item.userName ?: ""
            // Null organization or time values show the bare label rather than the text null.
            binding.personnelMobilizeApplicantName.text = "原机构:${item.orgName ?: ""}"
            binding.personnelMobilizeApplicantTime.text = "申请时间:${item.applicantTime ?: ""}"
            binding.personnelMobilizeStatus.text = item.statusText
            binding.personnelMobilizeStatus.settingTextColor(item.statusTextColor)
            // The buttons use showBtnList, so this code only handles whichever codes that list
            // offers.
            binding.personnelMobilizeUserRights.setUserRightsButton(item.showBtnList)
            binding.personnelMobilizeUserRights.setMCallBack {
                // Dispatch by the code of the clicked rights button
                when (it.toString()) {
                    "400000002006002" -> {
                        // The same screen opens for this code and the next one; only the mode
                        // number differs, 2 here and 3 below, with the same item id.
                        mActivity.startActivity(
                            PersonnelMobilizeActivity.newInstance(
                                mActivity,
                                2,
                                item.id
                            )
                        )
                    }

                    "400000002006003" -> {
                        mActivity.startActivity(
                            PersonnelMobilizeActivity.newInstance(
                                mActivity,
                                3,
                                item.id
                            )
                        )
                    }

                    "400000002006004" -> {
                        // Cancelling is left to the caller, which gets only the row position and
                        // must look up the item itself; with no onCancel, the tap does nothing.
                        onCancel?.invoke(
                            position
                        )
                    }

                    "400000002006005" -> {
                        // The audit-record screen needs both the id and the kind of the item,
                        // unlike the transfer screen, which takes only the id.
                        mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(
                                mActivity,
                                item.id,
                                item.kind
                            )
                        )
                    }
                }
            }
        }

}
