/*
 * Shows audit-side offline car rows by adding one view-binding delegate to the delegate manager
 * inherited from BaseAdapter. That delegate takes only AuditOfflineCarBean items and inflates
 * DelegateAuditOfflineCarBinding for them. On bind, it fills the name, status and handling text,
 * then links the row's rights buttons to activities started from the given FragmentActivity.
 */
package com.melleria.interior.mvvm.basics.offlineCar.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditOfflineCarBinding
import com.melleria.interior.mvvm.basics.mode.recycle.AuditOfflineCarBean
import com.melleria.interior.mvvm.basics.offlineCar.activity.OfflineCarDetailActivity
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity

class AuditOfflineCarAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered during construction, so it is in place before any row is
        // bound; without it, no AuditOfflineCarBean row would render.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<AuditOfflineCarBean, DelegateAuditOfflineCarBinding>(
            binding = { inflater, parent -> DelegateAuditOfflineCarBinding.inflate(inflater, parent, false) },
            on = { item, _, _ -> item is AuditOfflineCarBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item, _, binding ->
                binding.apply {
                    // A null car or brand number becomes an empty string, so carNo null with
                    // brandNo "B1" shows four spaces then B1, not the word null.
                    offlineCarName.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                    offlineCarStatus.text = item.statusText
                    offlineCarInfo.text = "处理方式:${item.kindText}    处理人:${item.clname ?: ""}"

                    // item.showList sets which buttons appear; the callback below reacts only to
                    // the codes those buttons report, and any other code does nothing.
                    offlineCarUserRights.setUserRightsButton(item.showList)
                    // The rights-button code picks the screen to open
                    offlineCarUserRights.setMCallBack { val code = it as String; if (code == "20000801030001") mActivity.startActivity(OfflineCarDetailActivity.newInstance(mActivity, "", item.id, 5)) else if (code == "100012003004") mActivity.startActivity(
                        OAAuditRecordActivity.newInstance(mActivity, item.id, "37")
                    ) }
                }
            },
            true
        )
    }


}
