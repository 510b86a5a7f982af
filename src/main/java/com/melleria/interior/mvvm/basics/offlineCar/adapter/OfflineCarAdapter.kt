/*
 * Shows offline car management rows by adding one view-binding delegate, which takes only
 * OfflineCarBean items, to the manager inherited from BaseAdapter. On bind, it fills the car name,
 * a status coloured from the item and the handling line. Each rights-button code then either
 * starts an activity from the given FragmentActivity or, for cancel, hands the row position back
 * through onCancelClick, so the caller decides what cancelling does.
 */
package com.melleria.interior.mvvm.basics.offlineCar.adapter

import android.view.LayoutInflater
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOfflineCarManagerBinding
import com.melleria.interior.mvvm.basics.mode.recycle.OfflineCarBean
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity

class OfflineCarAdapter(mActivity: FragmentActivity, onCancelClick: (Int) -> Unit) : BaseAdapter(mActivity) {

    init {
        // onCancelClick goes straight into the delegate here and is not stored as a field; the
        // bind lambda captures it from getDelegate's parameter.
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    private fun getDelegate(onCancelClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<OfflineCarBean, DelegateOfflineCarManagerBinding>(
            binding = { inflater, parent -> DelegateOfflineCarManagerBinding.inflate(inflater, parent, false) },
            on = { item, _, _ -> item is OfflineCarBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item, i, binding ->
                binding.apply {
                    // Null parts render as empty, so carNo "A1" with brandNo null gives "A1"
                    // followed by four spaces.
                    offlineCarName.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                    offlineCarStatus.text = item.statusText
                    // The colour is set on every bind, so a reused row view takes this item's
                    // status colour rather than one left from an earlier item.
                    offlineCarStatus.settingTextColor(item.statusColor)
                    offlineCarInfo.text = "处理方式:${item.kindText}    处理人:${item.clname ?: ""}"

                    offlineCarUserRights.setUserRightsButton(item.showList)
                    // The rights-button code picks the action for this row
                    offlineCarUserRights.setMCallBack {
                        // The cast throws if the callback delivers anything other than a String,
                        // and codes not listed here fall through the when with no action. The
                        // cancel code passes i, the position given to this bind call, to
                        // onCancelClick instead of opening a screen.
                        when (it as String) {
                            "100012003001" -> mActivity.startActivity(OfflineCarDetailActivity.newInstance(mActivity, "", item.id, 3))
                            "100012003002" -> mActivity.startActivity(OfflineCarDetailActivity.newInstance(mActivity, "", item.id, 2))
                            "100012003003" -> onCancelClick.invoke(i)
                            "100012003004" -> mActivity.startActivity(
                                OAAuditRecordActivity.newInstance(mActivity, item.id, "37")
                            )

                            "100012003006" -> mActivity.startActivity(CarCostActivity.newInstance(mActivity, 1, carType = "1", preId = item.preId))
                        }
                    }
                }
            },
            true
        )
    }

}
