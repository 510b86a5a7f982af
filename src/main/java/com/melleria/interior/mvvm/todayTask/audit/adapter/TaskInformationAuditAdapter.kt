/*
 * Builds the rows of the task information audit list. At construction, a single delegate is
 * registered with delegatesManager. It accepts only TodayTaskInformationBean items and binds each
 * one into a DelegateTaskInformationAuditBinding row. The row shows the title, a receiver type
 * label with the start date, and the issuer with the completion date, with a null title, start
 * date or issuer shown as empty text. The item's showBtnList feeds a rights button bar, whose
 * callback can open the staff list activity for the item's id.
 */
package com.melleria.interior.mvvm.todayTask.audit.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTaskInformationAuditBinding
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditStaffListActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationReceipts

/**
 * 描述: 任务信息审核Adapter
 */
class TaskInformationAuditAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * Binding runs for each bound row, so every text and the button callback are replaced when a
     * recycled view receives another item. The receiver type label is the result of passing
     * RECEIVE_TYPE_TEXT and item.receiverType to LocalDataAbnormalUtil.dataAbnormal, prefixed with
     * 接收类型.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<TodayTaskInformationBean, DelegateTaskInformationAuditBinding>(
            binding = { layoutInflater, parent ->
                DelegateTaskInformationAuditBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ ->
                item is TodayTaskInformationBean
            },
            layoutInflater = { LayoutInflater.from(it.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item, _, binding ->
                binding.taskName.text = item.title ?: ""
                val s = "接收类型:" + LocalDataAbnormalUtil.dataAbnormal(
                    TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT, item.receiverType
                ) + "    执行日期:" + (item.startTime ?: "")
                binding.taskReceiveType.text = s
                binding.taskIssue.text =
                    "下发人:" + (item.orgiceName ?: "") + "    完成日期:" + item.expiryTime
                binding.taskUserRights.setUserRightsButton(item.showBtnList)
                binding.taskUserRights.setMCallBack {
                    // The callback value is cast to String, so a value of any other type throws.
                    // Only the code 20000801010001 starts TaskInformationAuditStaffListActivity
                    // for this item's id, and every other string does nothing.
                    when (it as String) {
                        "20000801010001" -> mActivity.startActivity(
                            TaskInformationAuditStaffListActivity.newInstance(
                                mActivity,
                                item.id
                            )
                        )
                    }
                }
            },
            isRecyclable = true
        )
    }


}
