/*
 * Lists accident-car money advance records. At construction, one view-binding delegate is
 * registered with the inherited delegatesManager, and it fills every CarMoneyAdvancesBean row and
 * wires that row's rights buttons. Each button press returns a string code. The void code passes
 * the row position to onCancelClick. The audit-flow code opens ReceiptsAuditFlowActivity. The edit
 * and view codes go through toActivity, which starts the detail activity.
 */
package com.melleria.interior.mvvm.receipts.payment.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarMoneyAdvancesBinding
import com.melleria.interior.mode.bean.recycle.CarMoneyAdvancesBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentCarMoneyAdvancesActivity

/**
 * 出险车垫款查询
 */
class AccidentCarMoneyAdvancesAdapter(mActivity: FragmentActivity, onCancelClick: (position: Int) -> Unit) :
    BaseAdapter(mActivity){

    init {
        // The delegate is registered once, so every row uses it, and all rows share the captured
        // onCancelClick.
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    private fun getDelegate(onCancelClick: (position: Int) -> Unit)
            : AdapterDelegate<List<DisplayableItem>> {
        // In order, the lambdas inflate the row without attaching it to the parent, accept only
        // CarMoneyAdvancesBean items, supply an inflater from the parent's context, and bind a
        // row.
        return ViewBindingListAdapterDelegate<CarMoneyAdvancesBean, DelegateCarMoneyAdvancesBinding>(
            {inflater, container ->
                DelegateCarMoneyAdvancesBinding.inflate(inflater, container, false)
            },
            { item, _, _->
                item is CarMoneyAdvancesBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item, position, binding->
                binding.carMoneyCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.carMoneyCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.carMoneyCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))
                // Null fields become empty strings, so a reused row always shows this item's text
                // rather than the last one's.
                binding.carMoneyCarNo.text = item.carNo ?: ""
                binding.carMoneyBrandNo.text = item.brandNo ?: ""
                binding.carMoneyStatus.text = item.statusStr ?: ""
                binding.carMoneyStatus.settingTextColor(item.statusTextColor)
                // The label prefix is written even when the value is null; a null updateTime shows
                // only 更新时间:.
                binding.carMoneyTime.text = "更新时间:" + (item.updateTime ?: "")
                binding.carMoneyCreateUser.text = "提交人:" + (item.createUserName ?: "") +
                        "      待处理:" +   (item.checkUserName ?: "")
                //权限管理
                binding.carMoneyUserRights.setUserRightsButton(item.btnList)
                // The callback is replaced on each bind, so item and position refer to the row now
                // shown. A code not listed below does nothing.
                binding.carMoneyUserRights.setMCallBack {
                    when(it as String){
                        "200003001" -> /*作废单据*/
                            onCancelClick(position)
                        "200003002" ->
                            toActivity(item, false)
                        "200003003" ->
                            toActivity(item, true)
                        "200003004" ->{ /*查看审核流*/
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3")
                            )
                        }
                    }
                }
            },
            true
        )
    }

    /**
     * isEdit true passes mode 2, otherwise 3. billNo and id are passed as they are, nulls
     * included.
     */
    private fun toActivity(item: CarMoneyAdvancesBean, isEdit: Boolean) {
        val type = if (isEdit){
            2  /*编辑*/
        }else{
            3
        }
        mActivity.startActivity(
            AccidentCarMoneyAdvancesActivity.newInstance(
                mActivity, type, item.billNo, item.id
            )
        )
    }
}
