/*
 * Renders pending task-information rows through the base adapter's delegate manager. A single
 * view-binding delegate takes items that are TodayTaskInformationBean. It fills each row with the
 * type label, the title, the days since the start, the days left before expiry, the start date and
 * the issuer. It then sets up a rights-button bar whose callback opens a detail screen or an
 * audit-record screen through the hosting activity.
 */
package com.melleria.interior.mvvm.todayTask.pending.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTodayTaskInformationPendingBinding
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
import com.melleria.interior.mvvm.todayTask.inform.activity.TaskInformationDetailActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskInformationBean
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskInformationReceipts
import com.zx.zxutils.util.ZXTimeUtil

/**
 * @Desc : 待处理任务信息列表
 */
class TaskInformationPendingAdapter(mActivity: FragmentActivity) :
	BaseAdapter(mActivity) {

	init {
		// The delegate is registered once, at construction; rows whose item fails the type check
		// are not bound by it.
		delegatesManager.addDelegate(getDelegate())
	}

	/**
	 * The binding is inflated with attachToRoot false, so the parent only supplies layout
	 * parameters; the match lambda ignores the list and the position and checks only the item's
	 * type.
	 */
	private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate<TodayTaskInformationBean, DelegateTodayTaskInformationPendingBinding>(
		{ layoutInflater: LayoutInflater, parent: ViewGroup -> DelegateTodayTaskInformationPendingBinding.inflate(layoutInflater, parent, false) },
		{ item, _, _ -> item is TodayTaskInformationBean },
		{ parent: ViewGroup -> LayoutInflater.from(parent.context) },
		false,
		onBindingViewHolder = { item, position, viewBinding ->
			viewBinding.taskType.background = DrawableUtil.todayTaskInformationType()
			viewBinding.taskType.text =
				LocalDataAbnormalUtil.dataAbnormal(TodayTaskInformationReceipts.TYPE_TEXT, item.type)
			viewBinding.taskName.text = item.title ?: ""
			//已过去天数
			viewBinding.taskDelayStartTime.background =
				DrawableUtil.todayTaskInformationDelay()
			viewBinding.taskDelayStartTime.text =
				"${ZXTimeUtil.getDayDelta(item.startTime, ZXTimeUtil.getCurrentTime())}天"
			//剩余天数
			val delta = ZXTimeUtil.getDelta(ZXTimeUtil.getCurrentTime(), item.expiryTime)
			if (delta >= 0) {
				// The delta runs from now to the expiry time. An expiry later than now gives a
				// delta of zero or more, which is converted to whole days; an expiry already past
				// gives a negative delta and the overdue text below.
				viewBinding.taskDelayEndTime.text = "距离结束时间还有" + ZXTimeUtil.getDayDelta(delta) + "天"
			} else {
				viewBinding.taskDelayEndTime.text = "已超期"
			}
			viewBinding.taskExecuteTime.text = "执行日期:" + (item.startTime ?: "")
			viewBinding.taskIssue.text = "下发人:" + (item.orgiceName ?: "")

			//权限
			viewBinding.taskUserRights.setUserRightsButton(item.showBtnList)
			viewBinding.taskUserRights.setMCallBack {
				// The callback value is cast to String, so a value of any other type throws
				// ClassCastException; codes not listed reach the else branch and show a
				// not-available notice.
				when (it as String) {
					"100026002002" -> {
						// Opens the detail screen for this row's id with type 4, starting it from
						// the activity passed to the adapter.
						mActivity.startActivity(
							TaskInformationDetailActivity.newInstance(
								mActivity,
								item.id,
								type = 4
							)
						)
					}
					//审核记录
					"100026002003" -> {
						// The request carries the row id, the logged-in user id read from
						// LoginResponse and a fixed 2.
						mActivity.startActivity(
							TaskInformationAuditRecordActivity.newInstance(
								mActivity,
								item.id,
								LoginResponse.userId,
								2
							)
						)
					}
					"100026002004" -> {
						mActivity.startActivity(
							TaskInformationDetailActivity.newInstance(
								mActivity,
								item.id,
								type = 4
							)
						)
					}

					else -> {
						show("暂无此功能")
					}
				}
			}
		},
		true
	)
}
