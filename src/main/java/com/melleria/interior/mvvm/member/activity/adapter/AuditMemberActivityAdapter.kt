/*
 * Renders each audit list item for member activities and turns its permission buttons into
 * navigation. A single view-binding delegate, registered on construction, inflates the row and
 * writes the member, submitter, type and time text. It then configures the buttons from
 * item.showBtn. Its callback checks the clicked code: one code opens the activity detail screen,
 * and the other opens the audit-record screen chosen by item.kind.
 */
package com.melleria.interior.mvvm.member.activity.adapter

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditMemberActivityListBinding
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityActivity
import com.melleria.interior.mvvm.member.mode.recycle.AuditMemberActivityListBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity

class AuditMemberActivityAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Registered in init so the delegate is in place before the adapter binds any row.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The `on` predicate always returns true, so no extra per-item condition limits this delegate.
     */
    private fun getDelegate() = adapterDelegateViewBinding<AuditMemberActivityListBean, DelegateAuditMemberActivityListBinding>(
        viewBinding = { layoutInflater, parent ->
            DelegateAuditMemberActivityListBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        },
        on = { _, _, _ ->
            true
        },
        onBindingViewHolder = me@{ item, _, binding ->
            // 客户名称
            binding.activityListMemberName.text = (item.memberName ?: "") + "  ID:" +
                    (item.memberId ?: "")
            // 发起人、类型
            binding.activityListInfo.text =
                "提交人:" + (item.createName ?: "") + "  单据类型:" + item.activityKindText
            // 提交时间
            binding.activityListTime.text = "提交时间:" + (item.createTime ?: "")
            // 配置按钮
            binding.activityListUserRights.setUserRightsButton(item.showBtn)
            // The callback value is cast to String, so a non-String value throws
            // ClassCastException; codes other than the two below do nothing.
            binding.activityListUserRights.setMCallBack {
                val code = it as String
                // Opens the detail screen with type = 5, using "1" for a null kind and "" for a
                // null id.
                if (code == "20000801031001") {
                    // 详情
                    mActivity.startActivity(
                        MemberActivityActivity.newInstance(
                            mActivity, item.kind ?: "1", item.id ?: "", type = 5
                        )
                    )
                } else if (code == "20000801031002") {
                    // 审核记录
                    when (item.kind) {
                        "1" -> {
                            // Kind "1" maps to record type "104" and kind "2" to "105"; any other
                            // kind, including null, opens nothing.
                            mActivity.startActivity(
                                OAAuditRecordActivity.newInstance(
                                    mActivity, item.id ?: "", "104"
                                )
                            )
                        }
                        "2" -> {
                            mActivity.startActivity(
                                OAAuditRecordActivity.newInstance(
                                    mActivity, item.id ?: "", "105"
                                )
                            )
                        }
                    }
                }
            }

        }
    )
}
