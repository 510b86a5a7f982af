/*
 * Shows MemberActivityContractListBean rows in a list through one view-binding delegate, which is
 * registered with the BaseAdapter's delegatesManager. The constructor's onClick is captured by
 * that delegate. Every bound row reports its own bean and a String from its user-rights view back
 * to the caller. Binding fills the text fields with label prefixes and uses an empty string for
 * null fields.
 */
package com.melleria.interior.mvvm.member.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberActivityContractBinding
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityContractListBean

class MemberActivityContractAdapter(
    mActivity: FragmentActivity,
    onClick: (MemberActivityContractListBean, String) -> Unit,
) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered in init, before any item is bound, and it claims only items
        // that are MemberActivityContractListBean.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * Builds the delegate from inflate, type-check, inflater and bind lambdas. The bind lambda
     * joins name and id: a name "A" with id "7" gives "A  ID:7", and a null name gives "  ID:7".
     */
    private fun getDelegate(onClick: (MemberActivityContractListBean, String) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<MemberActivityContractListBean, DelegateMemberActivityContractBinding>(
            { inflater, parent ->
                DelegateMemberActivityContractBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, items, position ->
                item is MemberActivityContractListBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            { item, index, binding ->
                binding.contractListMemberName.text = (item.memberName ?: "") + "  ID:" +(item.memberId ?: "")
                binding.contractListContractName.text = "合同名称：" + (item.templateName ?: "")
                binding.contractListActivityName.text = "活动名称：" + (item.activeName ?: "")
                binding.contractListContractTime.text = "合同发起时间：" + (item.createTime ?: "")
                // statusText is set with no null fallback, unlike the fields above.
                binding.contractListStatus.text = item.statusText

                binding.contractListUserRights.setUserRightsButton(item.showBtn)
                binding.contractListUserRights.setMCallBack {
                    // The callback value is cast to String before it is forwarded with the row's
                    // bean.
                    onClick.invoke(item, it as String)
                }

            }, true
        )

}
