/*
 * Builds the vehicle tender audit list, showing each AuditTenderBean as a row with a car type
 * badge, car and brand numbers, status, submitter and update time. During construction, one
 * delegate is registered with the inherited delegatesManager, and it claims only that bean type.
 * When binding, it asks ReceiptsCarTypeManager for the badge's text, background and text colour,
 * all from carType. It then passes userRightsBtns to the button view, whose callback code decides
 * which activity opens.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditTenderBinding
import com.melleria.interior.mode.bean.recycle.AuditTenderBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity

/**
 *  车辆投标审核列表
 */
class AuditTenderListAdapter constructor(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(this.getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The on check ignores the list and position and tests only the item's type. In the bind
        // step, statusStr is assigned as it is. The creator, time, car number and brand fields
        // fall back to empty strings when they are null.
        return ViewBindingListAdapterDelegate(binding = { inflate, viewGroup ->
            DelegateAuditTenderBinding.inflate(
                inflate, viewGroup, false
            )
        }, on = { item, items, position ->
            return@ViewBindingListAdapterDelegate item is AuditTenderBean
        }, layoutInflater = { viewGroup ->
            LayoutInflater.from(viewGroup.context)
        }, false, onBindingViewHolder = { item: AuditTenderBean, position, viewBinding ->
            viewBinding.receiptsManagerCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
            viewBinding.receiptsManagerCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            viewBinding.receiptsManagerCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))
            viewBinding.receiptsManagerCarNo.text = item.carNo.orEmpty()
            viewBinding.receiptsManagerBrandNo.text = item.brandNo.orEmpty()
            viewBinding.receiptsManagerStatus.text = item.statusStr
            viewBinding.receiptsManagerCreateUser.text = "提交人:${item.createUserName.orEmpty()}"
            viewBinding.receiptsManagerTime.text = "更新时间:${item.updateTime.orEmpty()}"
            viewBinding.receiptsManagerUserRights.setUserRightsButton(item.userRightsBtns)
            viewBinding.receiptsManagerUserRights.setMCallBack {
                // The code must be a String for the cast to succeed. The detail button opens the
                // tender screen with preId, and the audit button opens the audit flow keyed by
                // carId, not the row id. An unknown code passes the message 暂无此功能 to show()
                // instead of being ignored.
                when (it as String) {
                    "20000801020001" -> {
                        //车辆投标查看详情
                        mActivity.startActivity(
                            AccidentTenderActivity.newInstance(
                                mActivity, item.preId, 5
                            )
                        )
                    }
                    "20000801020002" -> {
                        //车辆投标审核
                        mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity, item.carId, "13"
                            )
                        )
                    }
                    else -> "暂无此功能".show()
                }
            }
        }, true)
    }
}
