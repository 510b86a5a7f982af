/*
 * Lists CarContractBean rows for electronic contracts and hands one button action back to the
 * caller. Each row shows the car and brand, the owner or entrusting party name, the preserving
 * person and the user signing date, with any null field shown as empty. The optional onClick
 * receives the row index, and when it is null the recognised button does nothing.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditCarContractBinding
import com.melleria.interior.mvvm.basics.mode.recycle.CarContractBean

/**
 * effect : 电子合同Adapter
 */

class AuditContractAdapter(
    mActivity : FragmentActivity,
    onClick: ((Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    /**
     * The constructor's onClick is captured here, so the callback stays fixed for the adapter's
     * lifetime.
     */
    init {
        delegatesManager.addDelegate(
            getDelegate(onClick)
        )
    }

    private fun getDelegate(onClick: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<CarContractBean, DelegateAuditCarContractBinding>(
            { inflater, parent ->
                DelegateAuditCarContractBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is CarContractBean },
            { LayoutInflater.from(it.context) },
            false,
            { item, i, binding ->
                binding.contractCarNo.text =
                    item.carNo.orEmpty() + "    " + item.brandNo.orEmpty()
                binding.contractEntrustName.text = "车主/委托人姓名:" + item.carUserName.orEmpty()
                binding.contractPreserveName.text = "保全人:" + item.createName.orEmpty()
                binding.contractTime.text = "用户签约日期:" + item.updateContractTime.orEmpty()
                // The button set comes from item.btnList, a different field from the showList used
                // by the auction adapter.
                binding.contractUserRights.setUserRightsButton(item.btnList)
                // The callback is re-set on every bind so its closure holds this row's index i. A
                // stale index would send the wrong row to onClick.
                binding.contractUserRights.setMCallBack {
                    // Only the one matching code reaches onClick. Other codes show the unavailable
                    // notice, and a non-String value fails the cast.
                    when (it as String) {
                        "20000801022001" -> { onClick?.let {  it(i)   } }
                        else -> "暂无此功能".show()
                    }
                }
            },
            true
        )
    }

}
