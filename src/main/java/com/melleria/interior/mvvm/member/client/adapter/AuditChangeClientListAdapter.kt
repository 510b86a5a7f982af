/*
 * Adapter for the list of change requests awaiting audit, with one view delegate for
 * ChangeClientBean rows. Each row shows the creator, the current and expected service names and
 * the apply time, and a null field appears as empty text. The row's button bar is filled from
 * showBtnList, and its callback maps one button code to opening AuditChangeClientActivity with the
 * item id. Any other code calls show with a message.
 */
package com.melleria.interior.mvvm.member.client.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChangeClientAuditListBinding
import com.melleria.interior.mvvm.member.client.activity.AuditChangeClientActivity
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

/**
 * @Description: 变更客服审核列表
 */
class AuditChangeClientListAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {

    /**
     * The delegate is registered during construction, so delegatesManager can match rows before
     * anything is bound.
     */
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The binding is inflated with attachToRoot false so that the list can attach it itself. The
     * callback is set again on every bind, so a recycled row always acts on the item it currently
     * shows, not on the previous one.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<ChangeClientBean, DelegateChangeClientAuditListBinding>(
            binding = { inflater, parent ->
                DelegateChangeClientAuditListBinding.inflate(inflater, parent, false)
            },
            on = { item, _, _ -> item is ChangeClientBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            onBindingViewHolder = { item, _, vb ->
                vb.changeClientTitle.text = item.createName ?: ""
                vb.changeClientInfoFirst.text =
                    "所属客服:${item.beforeName ?: ""}    申请时间:${item.createTime ?: ""}"
                vb.changeClientInfoSecond.text =
                    "期望客服:${item.name ?: ""}"

                vb.changeClientUserRights.setUserRightsButton(item.showBtnList)
                vb.changeClientUserRights.mCallBack = {
                    when (it as String) {
                        "20000801012001" -> mActivity.startActivity(
                            AuditChangeClientActivity.newInstance(
                                mActivity, item.id
                            )
                        )
                        else -> show("无此按钮功能，请联系后台人员")
                    }
                }
            },
            spanSizeOne = true
        )
}
