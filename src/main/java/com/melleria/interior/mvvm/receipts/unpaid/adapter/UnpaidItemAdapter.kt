/*
 * Shows UnpaidItemBean rows in a list through one view-binding delegate that the base adapter's
 * delegate manager gets at construction. Each row shows the car type label, identification,
 * status, submitter and time, and a button bar built from the item's showBtnList. Button taps are
 * routed by code. Withdraw goes back to the caller through onClick with the row position. View,
 * edit and audit-record open activities directly from the passed activity.
 */
package com.melleria.interior.mvvm.receipts.unpaid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateUnpaidItemReceiptsBinding
import com.melleria.interior.mode.bean.recycle.UnpaidItemBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.unpaid.activity.UnpaidItemActivity

/**
 * 未付款条目列表适配器
 */
class UnpaidItemAdapter(mActivity: FragmentActivity, onClick: (position: Int) -> Unit) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is registered in init, so it exists before any row is bound. Items that are
        // not UnpaidItemBean match nothing this adapter adds.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * The bind block captures the position at bind time, so onClick receives the position the row
     * had when it was last bound.
     */
    private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateUnpaidItemReceiptsBinding.inflate(layoutInflater, parent, false)
        },
        //仅处理未付款条目
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is UnpaidItemBean },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: UnpaidItemBean, position: Int, binding: DelegateUnpaidItemReceiptsBinding ->
            //汽车类型
            binding.unpaidItemCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
            binding.unpaidItemCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            // Text, background and text colour all come from the same carType value, so the three
            // stay consistent with each other.
            binding.unpaidItemCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))

            //基本信息
            if (item.carType == "4" || item.carType == "3") {
                // For car types "4" and "3" the row shows id and count instead of carNo. For
                // example, carId "A1" with a null carCount gives "ID:A1(0)", and a null carId
                // gives "ID:(n)".
                binding.unpaidItemCarNo.text = "ID:${item.carId ?: ""}(${item.carCount ?: 0})"
                binding.unpaidItemBrandNo.text = item.brandNo
            } else {
                binding.unpaidItemCarNo.text = item.carNo
                binding.unpaidItemBrandNo.text = item.brandNo
            }
            //状态
            binding.unpaidItemStatus.text = item.statusText
            binding.unpaidItemStatus.setTextColor(item.statusTextColor)
            //提交人、时间
            binding.unpaidItemCreateUser.text = "提交人:${item.userName ?: ""}    弃标人:${item.memberName ?: ""}"
            binding.unpaidItemTime.text = "申请时间:${item.createTime ?: ""}"
            //按钮权限
            binding.unpaidItemUserRights.setUserRightsButton(item.showBtnList)
            //点击事件
            binding.unpaidItemUserRights.mCallBack = {
                when (it as String) {
                    "2000012002" -> {  //撤回申请
                        // Withdrawal is handed back to the caller instead of being handled inside
                        // the adapter.
                        onClick(position)
                    }
                    "2000012003" -> {   //查看
                        mActivity.startActivity(UnpaidItemActivity.newInstance(mActivity, item.id, 3))
                    }
                    "2000012004" -> {    //编辑
                        mActivity.startActivity(UnpaidItemActivity.newInstance(mActivity, item.id, 2))
                    }
                    "2000012005" -> {    //审核记录
                        // The audit flow screen is opened with the item id and the fixed type "8".
                        mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "8"))
                    }
                }
            }
        },
        true
    )

}
