/*
 * Shows each TodayTaskInformationAuditBean as a row with the staff member's name, the planned and
 * actual dates, and the buttons the bean allows. A button press opens either the audit detail or
 * the audit record for that row. The single delegate is registered once, when the adapter is
 * built, and items of any other type are not matched by it.
 */
package com.melleria.interior.mvvm.todayTask.audit.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTaskInformationAuditStaffBinding
import com.melleria.interior.mode.userrights.UserRightsButtonTodayTaskInformation
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditDetailActivity
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationAuditBean

/**
 * 描述: 任务待审核人员Adapter; each row is one staff member's handling of the task.
 */
class TaskInformationAuditStaffAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The lambdas, in order, inflate the row binding, match only TodayTaskInformationAuditBean
        // items, take a layout inflater from the parent's context and bind an item to its row.
        return ViewBindingListAdapterDelegate<TodayTaskInformationAuditBean, DelegateTaskInformationAuditStaffBinding>(
            { layoutInflater, parent ->
                DelegateTaskInformationAuditStaffBinding.inflate(layoutInflater, parent, false)
            },
            { item, _, _ -> item is TodayTaskInformationAuditBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, _, binding ->
                binding.taskName.text = item.createName ?: ""
                // A missing date prints as nothing after its label. For example, a null expiryTime
                // gives "完成日期:" with no date after it.
                binding.taskExecuteTime.text =
                    "执行日期:" + (item.startTime ?: "") + "    完成日期:" + (item.expiryTime ?: "")
                binding.taskActuallyCompleteTime.text = "实际完成日期:" + (item.updateTime ?: "")
                // The visible buttons come from the row's showBtnList. The callback below is set
                // again on every bind, so it always refers to the item that is bound to this
                // reused view now.
                binding.taskUserRights.setUserRightsButton(item.showBtnList)
                // The pressed button arrives as it and is compared by its string form against the
                // button constants. Any other value does nothing.
                binding.taskUserRights.mCallBack = {
                    when (it.toString()) {
                        // 审核 this staff member's handling
                        UserRightsButtonTodayTaskInformation.STAFF_AUDIT -> mActivity.startActivity(
                            TaskInformationAuditDetailActivity.newInstance(mActivity, item.id)
                        )
                        // 审核记录 of this staff member on the task
                        UserRightsButtonTodayTaskInformation.STAFF_AUDIT_RECORD -> mActivity.startActivity(
                            TaskInformationAuditRecordActivity.newInstance(
                                mActivity, item.rellId, item.createId, TaskInformationAuditRecordActivity.TYPE_TASK
                            )
                        )
                    }
                }
            },
            true
        )
    }
}
