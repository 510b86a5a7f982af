/*
 * Renders member recharge records in a list. The constructor registers one view-binding delegate
 * that inflates the row and fills it from each LemonCheckRechargeBean, and the rights button
 * passes its callback value to onClick together with the row position. A missing name, id or time
 * is shown blank, and a missing amount is shown as "0".
 */
package com.melleria.interior.mvvm.member.maintenance.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMaintenanceCheckRechargeBinding
import com.melleria.interior.mvvm.member.mode.recycle.LemonCheckRechargeBean

/**
 * 用户充值记录列表
 */
class RechargeCheckListAdapter(mActivity: FragmentActivity,onClick: (Int,String)->Unit) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: (Int,String)->Unit) = adapterDelegateViewBinding<LemonCheckRechargeBean, DelegateMaintenanceCheckRechargeBinding>({ layoutInflater,root ->
        DelegateMaintenanceCheckRechargeBinding.inflate(layoutInflater,root,false)
    }) {
        bean, position, binding ->
        binding.apply {
            rechargeMember.text = "会员:${bean.memberName ?: ""}(${bean.memberId ?: ""})(${bean.rechargeKind})"
            rechargeStatus.text = bean.statusText
            rechargeStatus.settingTextColor(bean.statusTextColor)
            rechargeTime.text = "充值时间:${bean.createTime ?: ""}"
            // realPayMoney is shown as the recharge amount and payMoney as the amount actually
            // received, so the two appear in swapped order relative to their names.
            rechargePayMoney.text = "充值:${bean.realPayMoney ?: "0"}元(实得:${bean.payMoney ?: "0"})"
            rechargeUserRights.setUserRightsButton(bean.showBtn)
            // The callback argument is cast to String, so anything else throws ClassCastException;
            // onClick gets the row position together with that string.
            rechargeUserRights.setMCallBack { s->
                onClick.invoke(position,s as String)
            }
        }
    }

}
