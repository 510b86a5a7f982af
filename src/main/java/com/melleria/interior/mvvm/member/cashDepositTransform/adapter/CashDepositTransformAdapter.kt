/*
 * Binds each cash deposit transform record into a list row and turns the row's permission buttons
 * into actions. A single view-binding delegate, registered in init, handles only
 * CashDepositTransformBean items. It fills in the name, status, applicant and kind texts. It then
 * routes each button callback code to a screen launch, or to the onCancel callback with the row
 * position.
 */
package com.melleria.interior.mvvm.member.cashDepositTransform.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCashDepositTransformBinding
import com.melleria.interior.mvvm.member.cashDepositTransform.activity.CashDepositTransformActivity
import com.melleria.interior.mvvm.member.mode.recycle.CashDepositTransformBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity

/**
 * onCancel receives the adapter position, which the caller uses to look up the item in its own
 * content list.
 */
class CashDepositTransformAdapter(mActivity: FragmentActivity, onCancel: (Int) -> Unit) :
    BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { inflater, parent -> DelegateCashDepositTransformBinding.inflate(inflater, parent, false) },
            { item, _, _ -> item is CashDepositTransformBean },
            { LayoutInflater.from(it.context) },
            false,
            { item: CashDepositTransformBean, position, binding ->
                //姓名 ID
                binding.memberName.text = "${item.memberName ?: ""}    ${item.memberId ?: ""}"
                //状态
                binding.memberStatus.apply {
                    text = item.statusText
                    settingTextColor(item.statusTextColor)
                }
                //申请人 申请时间
                binding.memberApplyInfo.text = "申请人:${item.createName ?: ""}    申请时间:${item.createTime ?: ""}"
                //单据类型
                binding.memberApplyType.text = "单据类型:${item.kindText}"

                // The buttons shown come from the item's showBtnList, and the callback below is
                // replaced on every bind so it always refers to the current item and position.
                binding.memberUserRights.setUserRightsButton(item.showBtnList)
                binding.memberUserRights.setMCallBack {
                    // The callback value is cast to String, so a non-String value would throw
                    // here. The first two codes open CashDepositTransformActivity for this record
                    // with type 3 or type 2. The third code forwards the position to onCancel. The
                    // fourth code opens the audit flow with "22". Any other code does nothing.
                    when (it as String) {
                        "300000015001" -> {
                            //打开保证金转换页
                            mActivity.startActivity(
                                CashDepositTransformActivity.newInstance(
                                    mActivity,
                                    receiptsId = item.id,
                                    type = 3
                                )
                            )
                        }
                        "300000015002" -> {
                            //打开保证金转换页
                            mActivity.startActivity(
                                CashDepositTransformActivity.newInstance(
                                    mActivity,
                                    receiptsId = item.id,
                                    type = 2
                                )
                            )
                        }
                        "300000015003" -> {
                            //作废
                            onCancel.invoke(position)
                        }
                        "300000015004" -> {
                            //查看审核记录
                            mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity,item.id,"22"))
                        }
                    }
                }
            },
            true)
    }
}
