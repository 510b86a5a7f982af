/*
 * Renders PostponeBean rows for the postponement audit list through a single view-binding delegate
 * that is added when the adapter is built. The delegate claims only PostponeBean items. It fills a
 * title line and two info lines from the bean and builds the row's rights buttons from
 * showBtnList. A tapped button reports its code: one code opens AuditPostponeDetailActivity for
 * the row's id, and every other code shows a "not available" message.
 */
package com.melleria.interior.mvvm.member.postpone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePostponeAuditListBinding
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeDetailActivity

/**
 * 审核延期列表
 */
class AuditPostponeListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The row binding is inflated without attaching it to the parent, and the inflater comes from
     * the parent's context.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegatePostponeAuditListBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is PostponeBean
        },
        { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        },
        false,
        { item: PostponeBean, _: Int, binding: DelegatePostponeAuditListBinding ->
            binding.postponeTitle.text = "${item.carNo.orEmpty()}    ${item.brandNo}"
            // The nullable fields on the info lines are printed through orEmpty, so a missing
            // value leaves a blank after its label.
            binding.postponeInfoFirst.text = "申请天数:${item.delayDay.orEmpty()}    申请时间:${item.createTime.orEmpty()}"
            binding.postponeInfoSecond.text = "申请人:${item.createName.orEmpty()}    到期时间:${item.oldTime.orEmpty()}"
            binding.postponeUserRights.setUserRightsButton(item.showBtnList)
            // The callback receives the button code untyped and casts it to String, so the rights
            // view must report String codes.
            binding.postponeUserRights.setMCallBack {
                when (it as String) {
                    "20000801011001" -> {
                        mActivity.startActivity(AuditPostponeDetailActivity.newInstance(mActivity, item.id))
                    }
                    else -> {
                        show("暂无此功能,请联系管理员")
                    }
                }
            }
        },
        true
    )

}
