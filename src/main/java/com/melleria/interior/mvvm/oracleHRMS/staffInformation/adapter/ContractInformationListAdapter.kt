/*
 * Lists StaffPerformanceRecordBean rows as contract cards and turns each card's permission buttons
 * into view, edit or delete actions. One delegate is registered at construction and given the
 * optional onCancel callback. It claims only StaffPerformanceRecordBean items, fills the date and
 * type lines on bind, and gives item.btnList to the user-rights view. View and edit both start
 * ContractInformationActivity with the row's userId and id, differing only in the last argument.
 * Delete is handed back to the owner through onCancel, together with the bound position.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateContractInformationListBinding
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity.ContractInformationActivity

/**
 * onCancel defaults to null, and then the delete button has no effect in this adapter.
 */
class ContractInformationListAdapter(mActivity: FragmentActivity, onCancel: ((position: Int) -> Unit)? = null):
        BaseAdapter(mActivity){
    init {
        // onCancel is passed into the delegate so that each bound row's delete tap can reach it.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }
    @SuppressLint("SetTextI18n")
    private fun getDelegate(onCancel: ((position: Int) -> Unit)? = null):AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<StaffPerformanceRecordBean, DelegateContractInformationListBinding>(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateContractInformationListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            on = { item: DisplayableItem, items: List<DisplayableItem>, position: Int ->
                item is StaffPerformanceRecordBean
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                binding.contractTitle.text = item.beginTime.orEmpty()
                binding.contractType.text = "合同类型:"+item.type.orEmpty()
                binding.contractStartDate.text = "开始日期:"+item.beginTime.orEmpty()
                binding.contractUserRights.setUserRightsButton(item.btnList)
                binding.contractUserRights.setMCallBack {
                    // Codes not listed here are ignored because this when has no else branch. The
                    // cast throws ClassCastException if the callback delivers a non-String value.
                    when(it as String){
                        "20000801030002"  -> {//查看
                            // View passes 3 as the final argument and edit passes 2. userId and id
                            // are passed exactly as they are, with no null fallback.
                            mActivity.startActivity(
                                ContractInformationActivity.newInstance(
                                    mActivity, item.userId,
                                    item.id,3)
                            )
                        }
                        "20000801030004" -> {//编辑
                            mActivity.startActivity(
                                ContractInformationActivity.newInstance(
                                    mActivity, item.userId, item.id,2)
                            )
                        }
                        "20000801030005" -> {//删除
                            // The position is the one captured at bind time. The adapter removes
                            // nothing itself and leaves the deletion and any list refresh to the
                            // caller.
                            onCancel?.invoke(position)
                        }
                    }
                }
            }
        )
    }
}
