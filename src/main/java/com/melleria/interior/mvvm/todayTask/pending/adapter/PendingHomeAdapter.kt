/*
 * Builds the list of a pending-work home screen out of five view types: a top spacer, a grid of
 * task-type images, section titles, notice cards and task cards. The init block registers one
 * delegate for each type with the inherited delegatesManager. Each delegate picks its items with
 * an `is` check on a bean class, inflates its own view binding and fills it in a bind lambda. All
 * bind lambdas use the activity passed to the constructor to read colours and to start detail or
 * list activities. The only outside callback is onClick, which the grid delegate calls when a
 * task-type image is tapped.
 */
package com.melleria.interior.mvvm.todayTask.pending.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTodayTaskInformListBinding
import com.melleria.interior.databinding.DelegateTodayTaskInformationPendingBinding
import com.melleria.interior.databinding.DelegateTodayTaskPendingHomeTitleBinding
import com.melleria.interior.databinding.DelegateTodayTaskPendingHomeTopBinding
import com.melleria.interior.databinding.DelegateTodayTaskPendingTaskTypeBinding
import com.melleria.interior.mvvm.todayTask.inform.activity.InformDetailActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.InformListActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTaskTypeBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTitleBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTopBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingInformBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskBean
import com.melleria.interior.mvvm.todayTask.pending.activity.TaskInformationPendingActivity
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformReceipts
import com.melleria.interior.util.TodayTaskInformationReceipts
import com.zx.zxutils.util.ZXSystemUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * onClick is optional, and a null value leaves the grid images clickable but with no effect;
 * mActivity is handed to BaseAdapter and is also used by the bind lambdas below.
 */
class PendingHomeAdapter(mActivity: FragmentActivity, onClick: ((Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {
    
    init {
        // Each delegate matches exactly one bean class, so the order in which they are added never
        // decides which delegate binds an item.
        delegatesManager.addDelegate(getPendingHomeDelegate())
        delegatesManager.addDelegate(getPendingHomeTaskTypeDelegate(onClick))
        delegatesManager.addDelegate(getPendingHomeTitleDelegate())
        delegatesManager.addDelegate(getPendingHomeInformDelegate())
        delegatesManager.addDelegate(getPendingHomeTaskDelegate())
    }
    
    /**
     * 头部分隔
     */
    private fun getPendingHomeDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The bind lambda is empty, so this row shows only its inflated layout and needs no data
        // from PendingHomeTopBean.
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateTodayTaskPendingHomeTopBinding.inflate(
                    layoutInflater, viewGroup, false
                )
            },
            { displayableItem: DisplayableItem, list: List<DisplayableItem>, position: Int ->
                displayableItem is PendingHomeTopBean
            },
            { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) },
            true,
            { item: PendingHomeTopBean, index: Int, binding: DelegateTodayTaskPendingHomeTopBinding ->
                
            },
            true)
    }
    
    /**
     * 九宫格初始化配置
     */
    private fun getPendingHomeTaskTypeDelegate(onClick: ((Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateTodayTaskPendingTaskTypeBinding.inflate(
                    layoutInflater, viewGroup, false
                )
            },
            { displayableItem: DisplayableItem, list: List<DisplayableItem>, position: Int ->
                displayableItem is PendingHomeTaskTypeBean
            },
            { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) },
            false,
            { item: PendingHomeTaskTypeBean, index: Int, binding: DelegateTodayTaskPendingTaskTypeBinding ->
                (binding.pendingImageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The bean's paddingLeft and paddingRight are taken as dp, converted to pixels
                    // and set as margins on the image, so each grid cell can be offset on its own.
                    leftMargin = ZXSystemUtil.dp2px(item.paddingLeft)
                    rightMargin = ZXSystemUtil.dp2px(item.paddingRight)
                }
                val canvas = binding.pendingImageView
                // taskImage is used directly as a drawable resource id.
                canvas.setImageResource(item.taskImage)

                binding.pendingImageView.clickDelay {
                    // The caller gets the index given to this bind lambda, not the bean, so it has
                    // to map that index back to a task type itself; clickDelay wraps the tap
                    // handler.
                    onClick?.invoke(index)
                }
            },
            true)
    }
    
    /**
     * PendingHomeTitle初始化配置
     */
    private fun getPendingHomeTitleDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateTodayTaskPendingHomeTitleBinding.inflate(
                    layoutInflater, viewGroup, false
                )
            },
            { displayableItem: DisplayableItem, list: List<DisplayableItem>, position: Int ->
                displayableItem is PendingHomeTitleBean
            },
            { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) },
            true,
            { item: PendingHomeTitleBean, index: Int, binding: DelegateTodayTaskPendingHomeTitleBinding ->
                binding.pendingHomeTitle.text = item.typeText
                // The whole title row is the tap target; the item's type decides where it leads.
                binding.root.clickDelay {
                    when (item.type) {
                        // Type 1 opens the notice list, passing 1 to
                        // InformListActivity.newInstance.
                        1 -> {
                            mActivity.startActivity(
                                InformListActivity.newInstance(mActivity, 1)
                            )
                        }
                        
                        // Type 2 opens the pending-task list; any other type value makes the tap
                        // do nothing.
                        2 -> {
                            mActivity.startActivity(
                                TaskInformationPendingActivity.newInstance(mActivity)
                            )
                        }
                    }
                }
            },
            true)
    }
    
    /**
     * 待处理通知配置
     */
    private fun getPendingHomeInformDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateTodayTaskInformListBinding.inflate(
                    layoutInflater, viewGroup, false
                )
            },
            { displayableItem: DisplayableItem, list: List<DisplayableItem>, position: Int ->
                displayableItem is PendingInformBean
            },
            { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) },
            true,
            { item: PendingInformBean, index: Int, binding: DelegateTodayTaskInformListBinding ->
                (binding.informParentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Fixed 15dp side margins and the F8F8F8 background set the card apart from
                    // the layout's own defaults in this list.
                    leftMargin = ZXSystemUtil.dp2px(15f)
                    rightMargin = ZXSystemUtil.dp2px(15f)
                }
                binding.informParentLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_F8F8F8))
                val canvas = binding
                // orEmpty turns a null title into an empty string, so the text never reads "null";
                // the source and dates below are handled the same way.
                canvas.informTitle.text = item.title.orEmpty()
                canvas.informInfoOne.text =
                    "通知来源:${item.orgiceName.orEmpty()}    下发日期:${item.createTime.orEmpty()}"
                // The receiver type code becomes display text through LocalDataAbnormalUtil using
                // the RECEIVE_TYPE_TEXT table, and is shown next to the expiry date on one line.
                canvas.informInfoTwo.text =
                    "接收类型:${LocalDataAbnormalUtil.dataAbnormal(TodayTaskInformReceipts.RECEIVE_TYPE_TEXT, item.receiverType)}    截止日期:${item.expiryTime.orEmpty()}"
                // showBtnList decides which action buttons appear, and the callback receives the
                // code of the pressed button.
                canvas.informUserRights.setUserRightsButton(item.showBtnList)
                canvas.informUserRights.setMCallBack {
                    // The callback value is cast to String, so a value of any other type would
                    // throw ClassCastException. Only the detail code opens a screen; every other
                    // code shows the "feature not available" message.
                    when (it as String) {
                        "400000006001" -> {
                            // 详情
                            mActivity.startActivity(
                                InformDetailActivity.newInstance(
                                    mActivity, item.id, true, 4
                                )
                            )
                        }
                        
                        else -> {
                            "暂无此功能".show()
                        }
                    }
                }
            },
            true)
    }
    
    /**
     * 待处理任务配置
     */
    private fun getPendingHomeTaskDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateTodayTaskInformationPendingBinding.inflate(
                    layoutInflater, viewGroup, false
                )
            },
            { displayableItem: DisplayableItem, list: List<DisplayableItem>, position: Int ->
                displayableItem is PendingTaskBean
            },
            { viewGroup: ViewGroup -> LayoutInflater.from(viewGroup.context) },
            true,
            { item: PendingTaskBean, index: Int, binding: DelegateTodayTaskInformationPendingBinding ->
                (binding.taskParentLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Same 15dp margins and F8F8F8 background as the notice card, so the two card
                    // types line up in the mixed list.
                    leftMargin = ZXSystemUtil.dp2px(15f)
                    rightMargin = ZXSystemUtil.dp2px(15f)
                }
                binding.taskParentLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_F8F8F8))

                val canvas = binding
                // 任务类型背景
                canvas.taskType.background = DrawableUtil.todayTaskInformationType()
                // 任务类型
                val typeArrayText =
                    LocalDataAbnormalUtil.dataAbnormal(TodayTaskInformationReceipts.TYPE_TEXT, item.type)
                canvas.taskType.text = typeArrayText
                // 任务标题
                canvas.taskName.text = item.title.orEmpty()
                // 延期
                canvas.taskDelayStartTime.background = DrawableUtil.todayTaskInformationDelay()
                // Days elapsed since startTime, computed by ZXTimeUtil.getDayDelta against the
                // current time, followed by the day suffix.
                canvas.taskDelayStartTime.text =
                    "${ZXTimeUtil.getDayDelta(item.startTime, ZXTimeUtil.getCurrentTime())}天"
                
                // The signed time from now to expiryTime; its sign picks between the countdown
                // text and the overdue text.
                val remainingTime = ZXTimeUtil.getDelta(
                    ZXTimeUtil.getCurrentTime(),
                    item.expiryTime
                )
                // Zero counts as still running, so a task that expires at this instant still shows
                // a day count, here whatever getDayDelta returns for 0.
                if (remainingTime >= 0) {
                    canvas.taskDelayEndTime.text =
                        "距离结束时间还有${ZXTimeUtil.getDayDelta(remainingTime)}天"
                } else {
                    // Any negative delta, meaning expiryTime is already past, shows the overdue
                    // label instead of a day count.
                    canvas.taskDelayEndTime.text = "已超期"
                }
                // 执行开始时间
                canvas.taskExecuteTime.text = "执行日期:${item.startTime.orEmpty()}"
                // 任务下发人
                canvas.taskIssue.text = "下发人:${item.orgiceName.orEmpty()}"
                
                // Same button scheme as the notice card, but the task detail code is checked here.
                canvas.taskUserRights.setUserRightsButton(item.showBtnList)
                canvas.taskUserRights.setMCallBack {
                    // As in the notice card, the value must be a String; only the task detail code
                    // opens TaskInformationDetailActivity with the task id, false and 4, and all
                    // other codes show the "feature not available" message.
                    when (it as String) {
                        "400000007001" -> {
                            // 详情
                            mActivity.startActivity(
                                TaskInformationDetailActivity.newInstance(
                                    mActivity, item.id, false, 4
                                )
                            )
                        }
                
                        else -> {
                            "暂无此功能".show()
                        }
                    }
                }
            },
            true)
    }
}
