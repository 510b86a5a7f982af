/*
 * Adapts display items into second-hand-car rows, where each SecondCarBean is bound into a
 * DelegateAccidentPlaidCarListBinding. One delegate is registered when the adapter is built.
 * Tapping a row opens the detail screen by carId. A rights-button tap is passed on to onClick only
 * if UserRightsButtonSecondCarList accepts the action string.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAccidentPlaidCarListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonSecondCarList
import com.melleria.interior.mvvm.basics.carManager.activity.SecondCarDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.SecondCarBean
import com.melleria.interior.util.DrawableUtil

/**
 * Here onClick is required, unlike in MainCarListAdapter, so every permitted action always reaches
 * a callback.
 */
class SecondCarListAdapter constructor(mActivity: FragmentActivity, onClick: ((Any, String) -> Unit)) : BaseAdapter(mActivity) {


    init {
        delegatesManager.addDelegate(getSecondCarListDelegate(onClick))
    }


    private fun getSecondCarListDelegate(onClick: ((Any, String) -> Unit)): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater, parent -> DelegateAccidentPlaidCarListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is SecondCarBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item: SecondCarBean, position, binding ->
                binding.root.background = DrawableUtil.commonClickPressed()
                // The click handler is reset on each bind, so a recycled view opens the car it now
                // shows.
                binding.root.clickDelay {
                    mActivity.startActivity(SecondCarDetailActivity.newInstance(mActivity, item.carId))
                }
                // The row number is position + 1, so the first row reads "NO.1".
                binding.carListCarNo.text = "NO.${position + 1} ${item.carNo ?: ""}"
                // Null text fields here fall back to an empty string, not "-", so the labels show
                // with nothing after them.
                binding.carListCarName.text = "${item.brandNo ?: ""}"
                binding.carListStatus.text = item.statusText
                binding.carListPreserveName.text = "质检人:${item.qcUserName ?: ""}"
                binding.carListInsuranceName.text = "委托方:${item.wtName ?: ""}"
                binding.carListTime.text = "创建时间:${item.creatTime ?: ""}"
                // A null btnList is replaced with an empty list, so setUserRightsButton is never
                // given null.
                binding.carListUserRights.setUserRightsButton(item.btnList ?: arrayListOf())
                // A denied action shows the "无操作权限" message. An allowed one passes the bound item
                // and the action string to onClick.
                binding.carListUserRights.mCallBack = {
                    if(!UserRightsButtonSecondCarList.isHaveAction(it as String)){
                        "无操作权限".show()
                    }else  onClick.invoke(item,it)

                }
            },
            true
        )
    }

}
