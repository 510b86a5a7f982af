/*
 * Lists PlaidBean rows, each opening PlaidDetailActivity on tap and carrying a row of action
 * buttons. The constructor registers one delegate, which inflates the row binding, claims only
 * PlaidBean items and fills each view from the bean, using empty text or 0 for null fields. A
 * button press is checked with UserRightsButtonSecondPlaidCarList.isHaveAction before the caller's
 * onClick receives the item and the action string.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentPlaidCarListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonSecondPlaidCarList
import com.melleria.interior.mvvm.basics.carManager.activity.PlaidDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean
import com.melleria.interior.util.DrawableUtil

import androidx.fragment.app.FragmentActivity

/**
 * 车辆列表 Adapter，点击条目跳转到 PlaidDetailActivity
 *  SecondPlaidCarListAdapter
 */
class SecondPlaidCarListAdapter(mActivity: FragmentActivity, onClick: (mInfo: Any, type: String) -> Unit) :
    BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getSecondPlaidCarListDelegate(onClick))
    }

    private fun getSecondPlaidCarListDelegate(onClick: (mInfo: Any, type: String) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<PlaidBean, DelegateAccidentPlaidCarListBinding>(
            { layoutInflater, parent -> DelegateAccidentPlaidCarListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is PlaidBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, i, binding ->
                binding.root.background = DrawableUtil.commonClickPressed()
                binding.root.clickDelay {
                    // carId may be null here and is passed as it is, together with the fixed type
                    // argument "4".
                    mActivity.startActivity(PlaidDetailActivity.newInstance(mActivity, item.carId, "4"))
                }
                // i is zero-based, so the first row reads "NO.1 " followed by the car id.
                binding.carListCarNo.text = "NO.${i + 1} ${item.carId.orEmpty()}"//车辆ID
                // A null carCount shows as 0: brandNo "A" with no count gives "A(0)".
                binding.carListCarName.text = "${item.brandNo.orEmpty()}(${item.carCount ?: 0})"//车型
                binding.carListStatus.text = item.statusText//状态
                binding.carListPreserveName.text = "质检人:${item.userName.orEmpty()}"//质检人
                binding.carListInsuranceName.text = "委托方:${item.wtName.orEmpty()}"//委托方
                binding.carListTime.text = "创建时间:${item.creatTime.orEmpty()}"//创建时间
                // A null btnList is replaced by an empty list before the buttons are set.
                binding.carListUserRights.setUserRightsButton(item.btnList ?: arrayListOf())
                // The callback's argument is cast to String, so it must be an action string.
                // Actions that isHaveAction rejects show 无操作权限 and never reach onClick.
                binding.carListUserRights.mCallBack = {
                    if (UserRightsButtonSecondPlaidCarList.isHaveAction(it as String)) {
                        onClick(item, it)
                    } else "无操作权限".show()
                }
            },
            true
        )
}
