/*
 * Lists member car-condition check records by adding one view-binding delegate to the inherited
 * delegate manager. That delegate accepts only LemonCheckCarConditionBean items. It fills each row
 * with labeled member, status, time, query number, VIN, amount and payment-type text, turning null
 * fields into empty text. It also sets the row's action button from the item. Taps on that button
 * pass the row position and the callback's value, as a string, to the onClick given to the
 * constructor.
 */
package com.melleria.interior.mvvm.member.maintenance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMaintenanceCheckCarConditionBinding
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckCarConditionBean

/**
* @功能简述 会员车况检测适配器
*/
class CarConditionCheckListAdapter(mActivity: FragmentActivity, onClick: ((Int, String) -> Unit)) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is added at construction, so it is already registered before the list binds
        // its first row.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: ((Int, String) -> Unit)): AdapterDelegate<List<DisplayableItem>> {
        // The first lambda inflates the binding without attaching it to the parent. The second
        // selects the items this delegate handles. The third builds the inflater from the parent's
        // context.
        return ViewBindingListAdapterDelegate<LemonCheckCarConditionBean, DelegateMaintenanceCheckCarConditionBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateMaintenanceCheckCarConditionBinding.inflate(inflater, parent, false)
            },
            { item, _, _ ->
                item is LemonCheckCarConditionBean
            },
            {
                LayoutInflater.from(it.context)
            },
            spanSizeOne = false, onBindingViewHolder = { item, position, binding ->
                binding.carConditionMember.text =
                    "会员:${item.memberName ?: ""}(${item.memberId ?: ""})"//会员
                binding.carConditionStatus.text = item.statusText//状态
                binding.carConditionStatus.settingTextColor(item.statusTextColor)
                binding.carConditionTime.text = "查询时间:${item.createTime ?: ""}"//查询时间
                binding.carConditionNumber.text = "查询编号:${item.payno ?: ""}"//查询编号
                binding.carConditionVin.text = "车架号:${item.vin ?: ""}"//车架号
                binding.carConditionPayMoney.text = "支付金额:${item.payMoney ?: ""}"//支付金额
                binding.carConditionPayType.text = "支付方式:${item.payTypeText}"//支付方式
                //操作按钮
                binding.carConditionUserRights.setUserRightsButton(item.showBtn)
                binding.carConditionUserRights.setMCallBack {
                    // position is the one given at bind time; the callback value is turned into a
                    // string before it reaches the activity's handler.
                    onClick(position, it.toString())
                }
            },
            isRecyclable = true
        )
    }

}
