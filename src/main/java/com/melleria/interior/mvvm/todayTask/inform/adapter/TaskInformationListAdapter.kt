/*
 * Builds the list adapter for today-task information rows. The init block registers one delegate
 * with the inherited delegatesManager. That delegate claims only TodayTaskInformationBean items
 * and binds each one to a DelegateTodayTaskInformationListBinding row. Binding fills in the type,
 * title, receive type, dates and issuer, then passes item.showBtnList to the rights-button view.
 * The codes that view sends back either start TaskInformationDetailActivity or go to the optional
 * onCancel lambda. mActivity serves both as the BaseAdapter host and as the context that starts
 * detail screens.
 */
package com.melleria.interior.mvvm.todayTask.inform.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTodayTaskInformationListBinding
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationReceipts

/**
 * 今日任务列表
 */
class TaskInformationListAdapter(mActivity: FragmentActivity, onCancel: ((Int) -> Unit)? = null) : BaseAdapter(mActivity) {
    init {
        // This is the only delegate this class adds, so rows can be bound only for items that pass
        // its TodayTaskInformationBean check.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Arguments in order: a row binding inflated without attaching to parent, the item-type
        // match test, an inflater taken from the parent's context, a flag, the bind lambda, and
        // another flag.
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateTodayTaskInformationListBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is TodayTaskInformationBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: TodayTaskInformationBean, i: Int, binding: DelegateTodayTaskInformationListBinding ->
                binding.taskType.background = DrawableUtil.todayTaskInformationType()
                binding.taskType.text = LocalDataAbnormalUtil.dataAbnormal(TodayTaskInformationReceipts.TYPE_TEXT, item.type)
                // A null title is shown as an empty string instead of being left unset.
                binding.taskName.text = item.title ?: ""
                binding.taskReceiveType.text = "接收类型:${LocalDataAbnormalUtil.dataAbnormal(TodayTaskInformationReceipts.RECEIVE_TYPE_TEXT, item.receiverType)}    执行日期:${item.startTime ?: ""}"
                binding.taskIssue.text = "下发人:${item.orgiceName ?: ""}    完成日期:${item.expiryTime}"
                // The buttons shown come from the item's own showBtnList, so each row can offer a
                // different set of actions.
                binding.taskUserRights.setUserRightsButton(item.showBtnList)
                binding.taskUserRights.setMCallBack {
                    // The callback value is read as a String code. Two codes open the detail
                    // screen with type 3 or 2. Another opens it with an extra true argument and
                    // type 3. Any unmatched code shows 暂无此功能.
                    when (it as String) {
                        "400000007001" -> mActivity.startActivity(TaskInformationDetailActivity.newInstance(mActivity, item.id, type = 3))
                        "400000007002" -> mActivity.startActivity(TaskInformationDetailActivity.newInstance(mActivity, item.id, type = 2))
                        "400000007003" -> {
                            // Only this code reaches onCancel, passing the bind index i. The
                            // adapter removes nothing itself, and with the default null onCancel
                            // the tap does nothing.
                            onCancel?.invoke(i)
                        }
                        "400000007005" -> mActivity.startActivity(TaskInformationDetailActivity.newInstance(mActivity, item.id, true, 3))
                        else -> "暂无此功能".show()
                    }
                }
            },
            true
        ) as AdapterDelegate<List<DisplayableItem>>
    }

}
