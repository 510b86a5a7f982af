/*
 * Shows a list of pre-member conversion entries. One delegate, registered at construction, handles
 * `MemberConvertBean` items. It fills each row with name and ID, status, phone and application
 * time, then sets up the row's user-rights buttons. The buttons' callback sends each action code
 * either to the audit-flow screen, to the caller's `onClick` with the row position, or to the
 * conversion screen.
 */
package com.melleria.interior.mvvm.member.register.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberConvertListBinding
import com.melleria.interior.mvvm.member.mode.recycle.MemberConvertBean
import com.melleria.interior.mvvm.member.register.activity.MemberConvertActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity

/**
 * 预会员转化列表
 */
class MemberConvertListAdapter constructor(
    mActivity: FragmentActivity,
    onClick: ((position: Int) -> Unit),
) :
    BaseAdapter(mActivity) {

    init {
        // The delegate is added once, in the constructor, so every `MemberConvertBean` row shares
        // this binder and the same `onClick`.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(onClick: ((position: Int) -> Unit)): AdapterDelegate<List<DisplayableItem>> {
        // The type predicate only accepts `MemberConvertBean`, so the binder lambda can take that
        // type directly.
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateMemberConvertListBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is MemberConvertBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item: MemberConvertBean, position: Int, binding: DelegateMemberConvertListBinding ->
                binding.apply {
                    // Name and ID are joined with four spaces, for example "A    ID:7".
                    memberConvertMemberName.text = item.memberName + "    ID:" + item.memberId
                    memberConvertStatus.text = item.statusText
                    memberConvertPhone.text = "手机:" + item.memberTele
                    memberConvertTime.text = "申请时间:" + item.createTime
                    memberConvertUserRights.setUserRightsButton(item.userRightsBtns)
                    // The callback key is compared through `toString()`; any code not listed below
                    // does nothing.
                    memberConvertUserRights.mCallBack = {
                        when (it.toString()) {
                            "300000003001" -> {//审批或查看审批流程
                                // Opens the audit flow for this item's `id`, passing the fixed
                                // value "9".
                                mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(
                                        mActivity,
                                        item.id,
                                        "9"
                                    )
                                )
                            }
                            "300000003004" -> {
                                // Only the position is passed back; the constructor's caller
                                // decides what this action does.
                                onClick.invoke(position)
                            }
                            "300000003005" -> {//去转正   编辑
                                // Status "8", "6" or "1" opens the conversion screen with type 2,
                                // so status "6" gives 2 and any other status, such as "3", keeps
                                // 3.
                                var mType: Int = 3
                                if (item.status == "8" || item.status == "6" || item.status == "1") {
                                    mType = 2
                                }
                                mActivity.startActivity(
                                    MemberConvertActivity.newInstance(
                                        mActivity,
                                        id = item.id,
                                        type = mType
                                    )
                                )
                            }
                        }
                    }
                }
            },
            true
        )
    }
}
