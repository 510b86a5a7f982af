/*
 * Adapter for the change-request list, with one delegate that binds ChangeClientBean rows. Each
 * row shows the creator, the status text in the colour the item gives, the current and expected
 * service names and the apply time, and null names or times appear as empty text. The button bar
 * comes from showBtnList, and its callback routes one code to ChangeClientDetailActivity and
 * another to AuditChangeClientRecordActivity, both opened with the item id. Unknown codes call
 * show with a message.
 */
package com.melleria.interior.mvvm.member.client.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChangeClientListBinding
import com.melleria.interior.mvvm.member.client.activity.AuditChangeClientRecordActivity
import com.melleria.interior.mvvm.member.client.activity.ChangeClientDetailActivity
import com.melleria.interior.mvvm.member.mode.recycle.ChangeClientBean

/**
 * @Description: 变更客服列表
 */
class ChangeClientListAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {

    /**
     * The delegate is added to delegatesManager during construction, so it is in place before the
     * first bind.
     */
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The on check accepts only ChangeClientBean items. The callback is reassigned on every bind,
     * so a recycled view starts the detail or record screen for the current item's id, not a
     * previous one.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<ChangeClientBean, DelegateChangeClientListBinding>(
            binding = { inflater, parent ->
                DelegateChangeClientListBinding.inflate(inflater, parent, false)
            },
            on = { item, _, _ -> item is ChangeClientBean },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            onBindingViewHolder = { item, _, vb ->
                vb.changeClientTitle.text = item.createName ?: ""
                vb.changeClientStatus.text = item.statusText
                vb.changeClientStatus.settingTextColor(item.statusTextColor)
                vb.changeClientInfoFirst.text =
                    "所属客服:${item.beforeName ?: ""}    申请时间:${item.createTime ?: ""}"
                vb.changeClientInfoSecond.text =
                    "期望客服:${item.name ?: ""}"
                vb.changeClientUserRights.setUserRightsButton(item.showBtnList)
                vb.changeClientUserRights.mCallBack = {
                    when (it as String) {
                        "300000010001" -> mActivity.startActivity(
                            ChangeClientDetailActivity.newInstance(
                                mActivity, item.id
                            )
                        )
                        "300000010002" -> mActivity.startActivity(
                            AuditChangeClientRecordActivity.newInstance(
                                mActivity,
                                item.id
                            )
                        )
                        else -> show("无此按钮功能，请联系后台人员")
                    }
                }
            },
            spanSizeOne = true
        )
}
