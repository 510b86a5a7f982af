/*
 * Renders inventory count records in a list through a single view-binding delegate registered on
 * the base adapter's delegate manager. The delegate claims only items that are
 * InventoryCountListBean, inflates a DelegateInventoryCountListBinding for each row, and fills it
 * from the bean, replacing null fields with fallbacks. Row buttons come from the bean's button
 * list, and one button code opens the count screen for that record.
 */
package com.melleria.interior.mvvm.basics.inventoryCount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateInventoryCountListBinding
import com.melleria.interior.mvvm.basics.inventoryCount.activity.InventoryCountActivity
import com.melleria.interior.mvvm.basics.mode.recycle.InventoryCountListBean

class InventoryCountListAdapter(activity: FragmentActivity) :
    BaseAdapter(activity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate({ layoutInflater: LayoutInflater, parentView: ViewGroup ->
            DelegateInventoryCountListBinding.inflate(layoutInflater, parentView, false)
        }, { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is InventoryCountListBean
        }, { parent: ViewGroup -> LayoutInflater.from(parent.context) }, false, { item: InventoryCountListBean, _: Int, binding: DelegateInventoryCountListBinding ->
            binding.run {
                // A null car count shows as "0" with the unit suffix appended, e.g. null gives
                // "0辆" and "12" gives "12辆".
                inventoryCarCount.text = (item.carCount ?: "0") + "辆"
                inventoryTitle.text = item.title
                inventoryWarehouse.text = "盘库人:" + (item.userName ?: "") + "    机构:" + (item.orgName ?: "")
                inventoryTime.text = "提交时间:" + (item.createTime ?: "")
                inventoryUserRights.setUserRightsButton(item.btnList)
                // The callback is reassigned on every bind, so a recycled row acts on the item it
                // currently shows; codes other than "100028001" do nothing.
                inventoryUserRights.mCallBack = {
                    when (it as String) {
                        "100028001" -> {
                            // Opens InventoryCountActivity for this row's id with the fixed
                            // argument 2.
                            mActivity.startActivity(InventoryCountActivity.newInstance(mActivity, item.id, 2))
                        }
                    }
                }
            }
        }, true)
    }
}
