/*
 * Shows complaint fix-duty records as list rows. Each ComplaintV3FixDutyBean is inflated from
 * DelegateComplaintV3FixDutyBinding and filled with its labelled fields and a status text. One
 * delegate is registered when the adapter is built, and it both matches rows by type and binds
 * them. Row buttons report an action code through a callback, which opens either the fix-duty edit
 * screen or the car screen for that row's item.
 */
package com.melleria.interior.mvvm.complaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateComplaintV3FixDutyBinding
import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3CarActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyActivity
import com.melleria.interior.mvvm.complaint.constant.ComplaintV3FixDutyConstant
import com.melleria.interior.util.LocalDataAbnormalUtil

class ComplaintV3FixDutyAdapter(activity: FragmentActivity) : BaseAdapter(activity){
    init {
        // The delegate is added in init, so it exists before any row is bound. It is the only
        // delegate this class adds.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Rows are claimed only by an is-check on ComplaintV3FixDutyBean. The list and position
        // passed to the match lambda, and the position passed to the bind lambda, are never used.
        return ViewBindingListAdapterDelegate<ComplaintV3FixDutyBean, DelegateComplaintV3FixDutyBinding>(
            { layoutInflater: LayoutInflater?, parent: ViewGroup? -> DelegateComplaintV3FixDutyBinding.inflate(layoutInflater!!, parent, false) },
            { item: DisplayableItem, items: List<DisplayableItem>, position: Int -> item is ComplaintV3FixDutyBean
            },  { parent: ViewGroup -> LayoutInflater.from(parent.context) }, false,
            { item: ComplaintV3FixDutyBean, _: Int , it: DelegateComplaintV3FixDutyBinding ->
                it.fixDutyTitle.text = item.brandNo ?: ""
                it.fixDutyStatus.text = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintV3FixDutyConstant.STATUS_TEXT,item.status
                )
                // A null field falls back to an empty string, so its label still shows. For
                // example, a null carNo renders as the plate-number label alone.
                it.fixDutyCarNo.text = "车牌号：${item.carNo ?: ""}"
                it.fixDutyPersonResponsible.text = "责任人：${item.userName ?: ""}"
                it.fixDutyUndertakingAmount.text = "承担金额：${item.money ?: ""}"
                it.fixDutyComplaintPerson.text = "投诉人：${item.data1 ?: ""}"
                it.fixDutyComplaintTime.text = "投诉时间：${item.tsTime ?: ""}"
                it.fixDutyComplaintReason.text = "投诉原因：${item.reasons ?: ""}"

                it.fixDutyUserRights.setUserRightsButton(item.userRightsBtns)
                // The listener is replaced on every bind, so a recycled row's buttons act on the
                // item it currently shows. The when has no else branch, so any code other than the
                // two below does nothing.
                it.fixDutyUserRights.setMCallBack { data ->
                    when (data as String) {
                        "400000009001" -> {
                            //定责修改跳转
                            mActivity.startActivity(ComplaintV3FixDutyActivity.newInstance(mActivity, fixDutyId = item.id))
                        }
                        "400000009002" -> {
                            // The car screen is keyed by the row's rellId, not by its id.
                            mActivity.startActivity(
                                ComplaintV3CarActivity.newInstance(
                                    mActivity, item.rellId
                                )
                            )
                        }
                    }
                }
            }, true
        )
    }
}
