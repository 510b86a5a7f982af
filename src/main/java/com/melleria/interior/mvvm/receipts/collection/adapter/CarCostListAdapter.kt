/*
 * Turns each CarCostCollectionBean into a list row through one view-binding delegate added at
 * construction. The delegate fills the text, the status color and a car-type badge, then gives the
 * record's permission buttons to the rights view and maps each clicked code to an action. Most
 * codes open another activity for the record id. The cancel code instead reports the row position
 * to the owner through onCancelClick.
 */
package com.melleria.interior.mvvm.receipts.collection.adapter

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarCostCollectionListBinding
import com.melleria.interior.mode.bean.recycle.CarCostCollectionBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.collection.activity.CarCostActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.TransferRefundActivity

/**
 * 用途：用车成本列表适配器
 */
class CarCostListAdapter(mActivity: FragmentActivity, onCancelClick: ((position: Int) -> Unit)) :
    BaseAdapter(mActivity) {
    init {
        // 加载列表item布局
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    /**
     * The inflater lambda passes false, so the row is not attached to the parent when it is
     * inflated; the binder lambda runs on every bind with the item and its position.
     */
    private fun getDelegate(onCancelClick: ((position: Int) -> Unit)): AdapterDelegate<List<DisplayableItem>> {
        return adapterDelegateViewBinding<CarCostCollectionBean, DelegateCarCostCollectionListBinding>(
            { layoutInflater, parent ->
                DelegateCarCostCollectionListBinding.inflate(layoutInflater, parent, false)
            }
        ) { item, position, binding ->
            binding.carCostCarNo.text = item.carName
            binding.carCostStatus.text = item.statusText
            // Platform setTextColor takes a color value, so statusTextColor must already be a
            // resolved color and not a resource id.
            binding.carCostStatus.setTextColor(item.statusTextColor)
            binding.carCostCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
            binding.carCostCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            binding.carCostCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))
            // A null submitter name shows as an empty string after the label.
            binding.carCostCreateUser.text = "提交人:${item.createUserName ?: ""}    是否线下车:${item.isXXText}"
            binding.carCostTime.text = "申请时间:${item.updateTime ?: ""}"
            //动态设置和调用权限按钮
            binding.carCostUserRights.setUserRightsButton(item.userRightsBtns)
            // The callback is set again on every bind, so a recycled row acts on its current item;
            // codes not listed below do nothing.
            binding.carCostUserRights.mCallBack = { itTwo ->
                when (itTwo.toString()) {
                    "200010002001" -> {
                        mActivity.startActivity(CarCostActivity.newInstance(mActivity, 3, item.id))
                    }
                    "200010002002" -> {
                        mActivity.startActivity(CarCostActivity.newInstance(mActivity, 2, item.id))
                    }
                    //审核审批
                    "200010002003" -> {
                        mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id,"2"))
                    }
                    //取消
                    "200010002004" -> {
                        // Only the position goes back to the owner, which looks up the record in
                        // its own list.
                        onCancelClick.invoke(position)
                    }
                    //转移申请退款
                    "200010002005" -> {
                        mActivity.startActivity(
                            TransferRefundActivity.newInstance(
                                mActivity, item.id
                            )
                        )
                    }
                }
            }
        }
    }
}
