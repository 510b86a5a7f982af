/*
 * Shows member rows by registering one view-binding delegate with the base adapter's delegate
 * manager. The delegate claims only items that are MemberBean, and fills in the name with the ID
 * text, the level, the qualification and service staff line, and the registration date. It also
 * wires the rights button: a tap passes its key to the caller's onClick only when
 * UserRightsButtonMemberList reports an action for that key, and otherwise shows a no-permission
 * message.
 */
package com.melleria.interior.mvvm.member.register.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberListBinding
import com.melleria.interior.mode.userrights.UserRightsButtonMemberList
import com.melleria.interior.mvvm.member.mode.recycle.MemberBean

class MemberListAdapter(
    mActivity: FragmentActivity,
    onClick: (MemberBean, String) -> Unit
) : BaseAdapter(mActivity) {

    init {
        // The delegate is added during construction, so MemberBean rows have a delegate to claim
        // them before any row is bound.
        delegatesManager.addDelegate(getMemberDelegate(onClick))
    }

    private fun getMemberDelegate(onClick: (MemberBean, String) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateMemberListBinding.inflate(layoutInflater, parent, false)
            },
            on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is MemberBean },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            }, spanSizeOne = false, onBindingViewHolder = { item: MemberBean, _: Int, binding: DelegateMemberListBinding ->
                binding.memberListName.text = item.name.orEmpty() + "    ID:" + item.idAndStatusText
                binding.memberListName.settingTextColor(item.memberNameColor)
                if (item.activejc.isNullOrEmpty()){
                    // If activejc is null or empty, the level falls back to kindVal's toString().
                    // For example, activejc "" with kindVal 3 shows "3".
                    binding.memberListLevel.text = item.kindVal.toString()
                }else{
                    binding.memberListLevel.text = item.activejc.toString()
                }
                binding.memberListInfo.text = "参拍资质:" + item.authenticationstatusVal + "    客服:" + item.clientName.orEmpty()
                binding.memberListRegisterTime.text = "注册日期:" + item.createTime.orEmpty()
                binding.memberListUserRights.setUserRightsButton(item.showBtn)
                binding.memberListUserRights.setMCallBack {
                    // The callback argument becomes a string key. The same key is used for the
                    // permission check and is handed to onClick, so both always see an identical
                    // value.
                    val keyName = it.toString()
                    if (UserRightsButtonMemberList.isHaveAction(keyName)) {
                        onClick(item, keyName)
                    } else {
                        "无操作权限".show()
                    }
                }

            }, isRecyclable = true
        )
}
