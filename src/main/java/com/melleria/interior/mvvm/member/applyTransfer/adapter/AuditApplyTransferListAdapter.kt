/*
 * Binds each ApplyTransferBean in the audit list to a DelegateAuditApplyTransferBinding row,
 * showing plate number, pick-up method, promised and application dates, and the item's rights
 * buttons. The single delegate is built in getDelegate and registered once in init; tapping a
 * button returns its code, which either opens ApplyTransferActivity for the item's car or falls
 * back to a message.
 */
package com.melleria.interior.mvvm.member.applyTransfer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditApplyTransferBinding
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.member.mode.recycle.ApplyTransferBean

class AuditApplyTransferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * Only items that are ApplyTransferBean match this delegate, so other item types need another
     * delegate.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditApplyTransferBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is ApplyTransferBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item: ApplyTransferBean, _: Int, binding: DelegateAuditApplyTransferBinding ->
                with(binding) {
                    // Null text fields are shown as empty strings via orEmpty; pickUpText is
                    // inserted as is.
                    applyTransferTitle.text = item.carNo.orEmpty()
                    applyTransferType.text =
                        "领取方式:${item.pickUpText}     承诺过户日期:${item.promiseTime.orEmpty()}"
                    applyTransferDate.text = "申请时间:${item.createTime.orEmpty()}"
                    // The buttons come from item.btnList, and the callback below receives the code
                    // of the tapped one.
                    trainingUserRights.setUserRightsButton(item.btnList)
                    trainingUserRights.setMCallBack {
                        when (it as String) {
                            // rights button code that opens ApplyTransferActivity
                            "20000801023001" -> {
                                // Passes the item's carId and the fixed value 5 to
                                // ApplyTransferActivity.newInstance.
                                mActivity.startActivity(
                                    ApplyTransferActivity.newInstance(
                                        mActivity,
                                        item.carId,
                                        5
                                    )
                                )
                            }
                            else -> {
                                "暂无此功能".show()
                            }
                        }
                    }
                }
            },
            true
        )
    }
}
