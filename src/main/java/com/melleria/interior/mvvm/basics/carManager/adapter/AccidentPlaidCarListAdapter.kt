/*
 * Renders plaid car rows through a single delegate that only matches PlaidBean items. Binding
 * fills the numbered title, name-with-count, status, inspector and creation-time texts, and loads
 * the item's permission buttons. Tapping the row opens the plaid detail screen for the item's
 * carId. Tapping a permission button forwards the item and the action string to the required
 * onClick when UserRightsButtonAccidentPlaidCarList.isHaveAction accepts it; otherwise a
 * no-permission message is shown.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentPlaidCarListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonAccidentPlaidCarList
import com.melleria.interior.mvvm.basics.carManager.activity.PlaidDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean
import com.melleria.interior.util.DrawableUtil

class AccidentPlaidCarListAdapter(
    mActivity: FragmentActivity,
    onClick: (item: Any, type: String) -> Unit
) : BaseAdapter(mActivity) {

    init {
        // Registered at construction, so PlaidBean rows bind from the start.
        delegatesManager.addDelegate(getAccidentPlaidCarListDelegate(onClick))
    }

    private fun getAccidentPlaidCarListDelegate(onClick: (item: Any, type: String) -> Unit) =
        ViewBindingListAdapterDelegate<PlaidBean, DelegateAccidentPlaidCarListBinding>({ inflater, parent ->
            DelegateAccidentPlaidCarListBinding.inflate(inflater, parent, false)
        }, { item, _, _ ->
            item is PlaidBean
        }, { LayoutInflater.from(it.context) }, onBindingViewHolder = { item, pos, binding ->
            binding.root.setBackground(DrawableUtil.commonClickPressed())
            binding.root.clickDelay {
                // The detail screen receives carId as it is, together with the fixed argument "3".
                mActivity.startActivity(
                    PlaidDetailActivity.newInstance(
                        mActivity,
                        item.carId,
                        "3"
                    )
                )
            }
            binding.carListCarNo.setText("NO.${pos + 1} ${item.carId ?: ""}")
            binding.carListCarName.setText("${item.brandNo ?: ""}${("(" + (item.carCount ?: 0))})")
            binding.carListStatus.text = item.statusText
            //质检人
            binding.carListPreserveName.text = "质检人:${item.userName ?: ""}"
            //保险公司
            binding.carListInsuranceName.text = ""
            //创建时间
            binding.carListTime.text = "创建时间:${item.creatTime ?: ""}"
            //权限管理
            binding.carListUserRights.setUserRightsButton(item.btnList ?: ArrayList())
            binding.carListUserRights.mCallBack = {
                it as String
                if (UserRightsButtonAccidentPlaidCarList.isHaveAction(it)) {
                    // onClick is not nullable, so every permitted action reaches the caller.
                    onClick.invoke(item, it)
                } else {
                    "无操作权限".show()
                }
            }
        }, spanSizeOne = true)
}
