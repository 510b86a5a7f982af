/*
 * Shows each MemberActivityCarListBean as a row with member name and id, plate number and activity
 * name, and opens a detail screen from the row's button. At construction the adapter registers one
 * delegate that inflates the row binding, accepts only that item type and binds the text. The
 * button view is set up from item.showBtn, and its callback handles a single code by starting
 * MemberActivityCarDetailActivity with the item's id.
 */
package com.melleria.interior.mvvm.member.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberActivityCarBinding
import com.melleria.interior.mvvm.member.activity.activity.MemberActivityCarDetailActivity
import com.melleria.interior.mvvm.member.mode.recycle.MemberActivityCarListBean

class MemberActivityCarAdapter(
    mActivity: FragmentActivity
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.apply {
            addDelegate(getDelegate())
        }
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateMemberActivityCarBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is MemberActivityCarListBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: MemberActivityCarListBean, position: Int, binding: DelegateMemberActivityCarBinding ->
                binding.activityListMemberName.text=item.memberName.orEmpty()+"  "+"ID:"+item.memberId.orEmpty()
                // A null carNo becomes "" through orEmpty, leaving only the label. These labels
                // use a full-width colon.
                binding.activityListCarNo.text="车牌号："+item.carNo.orEmpty()
                binding.activityListActivityName.text="活动名称："+item.activeName.orEmpty()
                binding.activityListUserRights.setUserRightsButton(item.showBtn)

                // Dispatch on the permission code of the tapped button
                binding.activityListUserRights.setMCallBack {
                    // The callback argument is cast to String, so another type throws
                    // ClassCastException. Any code other than the one below is ignored.
                    when(it as String){
                        "300000017001"->{
                            // A null id is passed as an empty string. The bound position is not
                            // used anywhere in this row.
                            mActivity.startActivity(
                                MemberActivityCarDetailActivity.newInstance(
                                    mActivity,
                                    item.id.orEmpty()
                                )
                            )
                        }
                    }
                }
            },
            true
        )
}
