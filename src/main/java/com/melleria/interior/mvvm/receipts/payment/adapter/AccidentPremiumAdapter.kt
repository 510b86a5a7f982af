/*
 * Shows CarPremiumBean rows in a list through one view-binding delegate, and turns taps on each
 * row's user-rights buttons into navigation or a cancel request. The delegate is registered with
 * the base adapter's delegatesManager at construction. Opening a record goes through toActivity,
 * which starts AccidentPremiumActivity with a mode number. Cancelling goes back to the owner
 * through onCancelClick with the row index, so this adapter never changes its own data.
 */
package com.melleria.interior.mvvm.receipts.payment.adapter

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarPremiumBinding
import com.melleria.interior.mode.bean.recycle.CarPremiumBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.payment.activity.AccidentPremiumActivity

/**
 * onCancelClick receives the index of the row whose cancel button was pressed.
 */
class AccidentPremiumAdapter(mActivity: FragmentActivity, onCancelClick: (Int) -> Unit) : BaseAdapter(mActivity) {

    init {
        // This must run before any item is bound. It is the only delegate added here.
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    /**
     * The first lambda inflates the row without attaching it to parent. onBindingViewHolder fills
     * the row from the item and its index. Null text fields become empty strings, so a row never
     * shows null, and the labels stay in front of an empty value. Car type text, background and
     * text colour all come from ReceiptsCarTypeManager, keyed on item.carType.
     */
    private fun getDelegate(onCancelClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        adapterDelegateViewBinding<CarPremiumBean, DelegateCarPremiumBinding>(
            { layoutInflater, parent ->
                DelegateCarPremiumBinding.inflate(layoutInflater, parent, false)
            },
            onBindingViewHolder = { item, index, binding ->
                binding.carMoneyCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.carMoneyCarType.background =
                    ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.carMoneyCarType.settingTextColor(
                    ReceiptsCarTypeManager.getCarTypeTextColor(
                        item.carType
                    )
                )
                binding.carMoneyCarNo.text = item.carNo ?: ""
                binding.carMoneyBrandNo.text = item.brandNo ?: ""
                binding.carMoneyStatus.text = item.statusStr ?: ""
                binding.carMoneyStatus.settingTextColor(item.statusTextColor)
                binding.carMoneyTime.text = "更新时间:${item.updateTime ?: ""}"
                binding.carMoneyCreateUser.text =
                    "提交人:${item.createUserName ?: ""}      待处理:${item.checkUserName ?: ""}"
                binding.carMoneyUserRights.setUserRightsButton(item.btnList)
                // Button ids delivered by the user-rights view
                binding.carMoneyUserRights.setMCallBack {
                    // The callback value is cast to String, which throws if the view passes
                    // anything else. An id that matches no branch does nothing.
                    when (it as String) {
                        "200011003001" -> {
                            // Opens the record read-only; toActivity turns isEdit false into type
                            // 3.
                            toActivity(item, false)
                        }
                        "200011003002" -> {
                            // Opens the record for editing; toActivity turns isEdit true into type
                            // 2.
                            toActivity(item, true)
                        }
                        "200011003003" -> {
                            // Passes this row's bound index to the owner instead of cancelling
                            // here.
                            onCancelClick(index)
                        }
                        "200011003004" -> {
                            // Opens the audit flow for this record by its id, with the fixed
                            // argument "3".
                            mActivity.startActivity(
                                ReceiptsAuditFlowActivity.newInstance(
                                    mActivity,
                                    item.id,
                                    "3"
                                )
                            )
                        }
                    }
                }
            }
        )

    /**
     * Viewing and editing both go to AccidentPremiumActivity with the item's billNo and id. Only
     * the type number differs.
     */
    private fun toActivity(item: CarPremiumBean, isEdit: Boolean) {
        val type: Int = if (isEdit) 2 else 3
        mActivity.startActivity(
            AccidentPremiumActivity.newInstance(
                mActivity,
                type,
                item.billNo,
                item.id
            )
        )
    }

}
