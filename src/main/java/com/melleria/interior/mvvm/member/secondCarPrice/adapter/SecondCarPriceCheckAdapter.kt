/*
 * Turns SecondCarPriceCheckListBean items into list rows by registering one view-binding delegate
 * with the delegatesManager inherited from BaseAdapter. Each row shows the member name and ID, the
 * status text and its colour, the car model, and the query time with the payment type. It also
 * sets up a rights button from showBtn. The button's callback gets a code and either opens
 * SecondCarPriceCheckActivity for the row's id or opens the report URL in WebViewActivity; any
 * other code does nothing.
 */
package com.melleria.interior.mvvm.member.secondCarPrice.adapter

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateSecondCarPriceCheckBinding
import com.melleria.interior.mvvm.member.mode.recycle.SecondCarPriceCheckListBean
import com.melleria.interior.mvvm.member.secondCarPrice.activity.SecondCarPriceCheckActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity

/**
 * 二手车估值定价
 */
class SecondCarPriceCheckAdapter (mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Registered once at construction, so the same delegate binds every
        // SecondCarPriceCheckListBean row for this adapter's lifetime.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate() =
        adapterDelegateViewBinding<SecondCarPriceCheckListBean, DelegateSecondCarPriceCheckBinding>(
            { layoutInflater, root ->
                DelegateSecondCarPriceCheckBinding.inflate(layoutInflater, root, false)
            }
        ) { item, _, binding ->
            binding.carConditionMember.text = "${item.memberName?:""}  ID:${item.memberId?:""}"
            binding.carConditionStatus.text = item.statusText
            binding.carConditionStatus.settingTextColor(item.statusTextColor)
            // A null modelStr leaves only the label, for example "车辆型号:".
            binding.carConditionBrand.text = "车辆型号:${item.modelStr ?: ""}"
            // A null createTime becomes an empty string, while payTypeText is inserted as it
            // stands.
            binding.carConditionTime.text = "查询时间:${item.createTime ?: ""}    支付方式:${item.payTypeText}"
            binding.carConditionUserRights.setUserRightsButton(item.showBtn)
            binding.carConditionUserRights.setMCallBack {
                // The callback value must be a String; anything else throws ClassCastException
                // before the when runs.
                it as String
                when (it) {
                    "300000032001" -> {
                        // The cast always succeeds because a FragmentActivity is an Activity; it
                        // opens the detail screen for this row's id.
                        mActivity.startActivity(SecondCarPriceCheckActivity.newInstance(mActivity as Activity, item.id))
                    }
                    "300000032002" -> { // 打开报告
                        // A null reportUrl is passed as an empty string.
                        mActivity.startActivity(WebViewActivity.newInstance(mActivity, item.reportUrl?: ""))
                    }
                }
            }
        }
}
