/*
 * Binds complaint list rows and turns each row's action buttons into screen launches. One delegate
 * is registered at construction. It matches only ComplaintBean items, fills the label, status and
 * time texts, and installs a button callback that switches on the pressed button's code. Edit and
 * append choose a screen from the item's version and, for other versions, from its kind. Cancel is
 * handed back to the optional onCancel callback with the row position. The audit record,
 * evaluation and duty-fixing codes each open their own screen by item id.
 */
package com.melleria.interior.mvvm.complaint.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateComplainListBinding
import com.melleria.interior.mode.bean.recycle.ComplaintBean
import com.melleria.interior.mvvm.complaint.activity.ComplaintActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintAuditRecordActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2Activity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2EvaluateActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3CarActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3FixDutyActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity

class ComplaintAdapter(
    mActivity: FragmentActivity, onCancel: ((position: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    init {
        // The delegate captures onCancel here, so the callback given to the constructor is the one
        // used for every row.
        delegatesManager.addDelegate(getDelegate(onCancel))
    }

    private fun getDelegate(onCancel: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<ComplaintBean, DelegateComplainListBinding>(
            { layoutInflater, parent -> DelegateComplainListBinding.inflate(layoutInflater, parent, false) },
            { item, _, _ -> item is ComplaintBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            { item, position, binding ->
                binding.complainListKind.text = item.title
                // A null field leaves just the label; for example, a null mobile shows only the
                // phone prefix.
                binding.complainListName.text = "投诉人:" + (item.createName ?: "")
                binding.complainListInsurance.text = "联系电话:" + (item.mobile ?: "")
                binding.complainListTime.text = "投诉时间:" + (item.sendTime ?: "")

                binding.complainListStatus.text = item.statusText
                binding.complainListStatus.settingTextColor(item.statusTextColor)

                // Finished complaints show the completion time from updateTime, and open ones show
                // whatever delaySendTime computes for the item.
                if (item.isFinishFlag) {
                    binding.complainListDelay.text = "完结时间:" + (item.updateTime ?: "")
                } else {
                    binding.complainListDelay.text = item.delaySendTime()
                }

                binding.complainListUserRights.setUserRightsButton(item.showBtnList)
                // The callback is reassigned on every bind, so a recycled row's buttons act on the
                // item and position it currently shows rather than an earlier one. The pressed
                // value is cast to String and matched against the codes, and codes not listed fall
                // through and do nothing.
                binding.complainListUserRights.mCallBack = {
                    //400000005002修改
                    //400000005003追加
                    //400000005004撤销
                    //400000005005审批记录
                    //400000005006我要评论
                    //400000005007执行指令
                    when (it as String) {
                        "400000005002" -> {
                            // Version 1 and 2 items open their own screen with type 2. Any other
                            // version, including null, falls to the kind check; for example,
                            // version 3 with kind 1 opens the personal screen.
                            if (item.version == "1") {
                                mActivity.startActivity(
                                    ComplaintActivity.newInstance(
                                        mActivity,
                                        item.id, type = 2
                                    )
                                )
                            } else if (item.version == "2") {
                                mActivity.startActivity(
                                    ComplaintV2Activity.newInstance(
                                        mActivity,
                                        item.id, type = 2
                                    )
                                )
                            } else {
                                // Kind 1 opens the personal screen with the type, and every other
                                // kind, null included, opens the car screen. The car screen
                                // receives only the id, so edit and append lead to the same car
                                // screen.
                                if (item.kind == "1") {
                                    mActivity.startActivity(
                                        ComplaintV3PersonalActivity.newInstance(
                                            mActivity,
                                            item.id, type = 2
                                        )
                                    )
                                } else {
                                    mActivity.startActivity(
                                        ComplaintV3CarActivity.newInstance(
                                            mActivity,
                                            item.id
                                        )
                                    )
                                }
                            }
                        }
                        "400000005003" -> {
                            // Same routing as the edit branch, but passing type 3 instead of 2 to
                            // the screens that take a type.
                            if (item.version == "1") {
                                mActivity.startActivity(
                                    ComplaintActivity.newInstance(
                                        mActivity,
                                        item.id, type = 3
                                    )
                                )
                            } else if (item.version == "2") {
                                mActivity.startActivity(
                                    ComplaintV2Activity.newInstance(
                                        mActivity,
                                        item.id, type = 3
                                    )
                                )
                            } else {
                                if (item.kind == "1") {
                                    mActivity.startActivity(
                                        ComplaintV3PersonalActivity.newInstance(
                                            mActivity,
                                            item.id, type = 3
                                        )
                                    )
                                } else {
                                    mActivity.startActivity(
                                        ComplaintV3CarActivity.newInstance(
                                            mActivity,
                                            item.id
                                        )
                                    )
                                }
                            }
                        }
                        "400000005004" -> {
                            // Cancel opens no screen; the owner handles it by row position, and
                            // when no onCancel was given the press is ignored.
                            onCancel?.invoke(position)
                        }
                        "400000005005" -> {
                            // The audit record screen and the evaluation screen below take only
                            // the item id.
                            mActivity.startActivity(
                                ComplaintAuditRecordActivity.newInstance(
                                    mActivity,
                                    item.id
                                )
                            )
                        }
                        "400000005006" -> {
                            mActivity.startActivity(ComplaintV2EvaluateActivity.newInstance(mActivity, item.id))
                        }
                        "400000005007" -> {
                            // The duty-fixing screen is always opened with type 1, whatever the
                            // item's version or kind.
                            mActivity.startActivity(
                                ComplaintV3FixDutyActivity.newInstance(mActivity, item.id, type = 1)
                            )
                        }
                    }
                }
            },
            true
        )
}
