/*
 * Renders inventory vehicle rows by adding one view-binding delegate to BaseAdapter's
 * delegatesManager. The delegate takes only InventoryBean items and fills a
 * DelegateInventoryCarBinding from each bean, printing null fields as empty text. Row button
 * clicks go back through onClick with the bean and the clicked value as a string.
 */
package com.melleria.interior.mvvm.warehouseManager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateInventoryCarBinding
import com.melleria.interior.mode.bean.recycle.InventoryBean

class TreasuryAdapter(mActivity: FragmentActivity, onClick: (InventoryBean, String) -> Unit) :
    BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getInventoryDelegate(onClick))
    }

    private fun getInventoryDelegate(onClick: (InventoryBean, String) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateInventoryCarBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is InventoryBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: InventoryBean, _: Int, binding: DelegateInventoryCarBinding ->
                binding.inventoryCarNo.text = "${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                binding.inventoryCarStatus.text = item.statusText
                binding.inventoryCarStatus.settingTextColor(item.statusColor)
                // Status "1" appends inoutTime, "2" appends outTime, and any other value shows the
                // warehouse name alone.
                when (item.status) {
                    "1" -> binding.inventoryWarehouse.text =
                        "仓库:${item.storageName ?: ""}    入库时间:${item.inoutTime ?: ""}"
                    "2" -> binding.inventoryWarehouse.text =
                        "仓库:${item.storageName ?: ""}    出库时间:${item.outTime ?: ""}"
                    else -> binding.inventoryWarehouse.text = "仓库:${item.storageName ?: ""}"
                }
                binding.inventoryBranchOffice.text =
                    "所属公司:${item.orgName ?: ""}    委托方:${item.comName ?: ""}"
                binding.inventoryUserRights.setUserRightsButton(item.showBtnList)
                // The callback is replaced on every bind, so a recycled row reports the item it
                // now shows rather than an earlier one.
                binding.inventoryUserRights.mCallBack = { onClick(item, it.toString()) }
            },
            true
        )
}
