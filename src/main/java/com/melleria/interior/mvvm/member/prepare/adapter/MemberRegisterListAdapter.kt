/*
 * Adapter for the list of member registrations, with one delegate that binds
 * PrepareMemberRegisterListBean rows. Each row shows name and id, a level label, phone and
 * follower, and the creation date. It also shows the action buttons listed in the item's
 * showBtnList. A button's callback passes a code string, and the when maps that code to a screen
 * launched with the row's id. Codes not listed in the when do nothing.
 */
package com.melleria.interior.mvvm.member.prepare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePrepareMemberRegisterBinding
import com.melleria.interior.mvvm.member.mode.recycle.PrepareMemberRegisterListBean
import com.melleria.interior.mvvm.member.prepare.activity.MemberRegisterActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTrackRecordActivity
import com.melleria.interior.mvvm.member.prepare.activity.MemberTransferServiceActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PrepareMemberRegisterReceipts

class MemberRegisterListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is registered at construction, so the manager can match rows before any
        // items are bound.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The delegate inflates the row binding without attaching it to the parent. It accepts only
     * PrepareMemberRegisterListBean items, and it binds fields and button actions in its last
     * lambda.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePrepareMemberRegisterBinding.inflate(layoutInflater, parent, false)
            }, { item: DisplayableItem, items: List<DisplayableItem>, position: Int ->
                item is PrepareMemberRegisterListBean
            }, { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item: PrepareMemberRegisterListBean, position: Int, binding: DelegatePrepareMemberRegisterBinding ->
                binding.memberListName.text =
                    "${item.memberName ?: ""}    ${item.id ?: ""}"
                // The raw level value is turned into display text through the MEMBER_STATUS_TEXT
                // table.
                binding.memberListLevel.text =
                    LocalDataAbnormalUtil.dataAbnormal(PrepareMemberRegisterReceipts.MEMBER_STATUS_TEXT, item.level)
                binding.memberListInfo.text =
                    "电话：${item.tele ?: ""}    跟进人：${item.clientName ?: ""}"
                binding.memberListRegisterTime.text = "登记日期：${item.createTime ?: ""}"
                // Only the buttons named in showBtnList appear, so each row can offer different
                // actions.
                binding.memberListUserRights.setUserRightsButton(item.showBtnList)
                // The callback is set on every bind and captures the current item, so a reused row
                // launches screens for the item it now shows.
                binding.memberListUserRights.setMCallBack {
                    // The callback value must be a String code; any other type fails the cast.
                    when (it as String) {
                        //登记页，模式3
                        "300000013002" -> {
                            // Both registration codes open MemberRegisterActivity with the same id
                            // and differ only in the mode number, 3 here and 2 below.
                            mActivity.startActivity(
                                MemberRegisterActivity.newInstance(
                                    mActivity, item.id, 3
                                )
                            )
                        }

                        //登记页，模式2
                        "300000013003" -> {
                            mActivity.startActivity(
                                MemberRegisterActivity.newInstance(
                                    mActivity, item.id, 2
                                )
                            )
                        }

                        //分配
                        "300000013004" -> {
                            // The row id becomes the receipt id of the transfer screen; a null id
                            // ends up there as an empty string.
                            mActivity.startActivity(
                                MemberTransferServiceActivity.newInstance(
                                    mActivity, item.id
                                )
                            )
                        }

                        //跟进
                        "300000013005" -> {
                            // The follow-up screen and the record screen both get the row id and
                            // the literal "1" as their third argument.
                            mActivity.startActivity(
                                MemberTrackActivity.newInstance(
                                    mActivity, item.id, "1"
                                )
                            )
                        }

                        //跟进记录
                        "300000013006" -> {
                            mActivity.startActivity(
                                MemberTrackRecordActivity.newInstance(
                                    mActivity, item.id, "1"
                                )
                            )
                        }
                    }
                }
            },
            true
        )
}
