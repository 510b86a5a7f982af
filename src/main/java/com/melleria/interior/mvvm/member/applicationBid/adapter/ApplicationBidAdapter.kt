/*
 * Draws bid-application rows in a list through a single view-binding delegate. Each row shows the
 * member, status, time and applicant text, plus permission buttons taken from the item. A button
 * click opens ApplicationBidActivity for that row's id, with a type chosen by the button's code.
 * The activity passed in is used both by the base adapter and as the context for starting screens.
 */
package com.melleria.interior.mvvm.member.applicationBid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateApplicationBidBinding
import com.melleria.interior.mvvm.member.applicationBid.activity.ApplicationBidActivity
import com.melleria.interior.mvvm.member.mode.recycle.ApplicationBidListBean

class ApplicationBidAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is registered during construction, so it is in place before any item is
        // bound.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<
                ApplicationBidListBean, DelegateApplicationBidBinding
                >(
            binding = { layoutInflater: LayoutInflater, viewGroup: ViewGroup ->
                DelegateApplicationBidBinding.inflate(layoutInflater, viewGroup, false)
            },
            on = { t: DisplayableItem, f: List<DisplayableItem>, i: Int ->
                t is ApplicationBidListBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item, i, binding ->
                with(binding) {
                    bidListName.text = "${item.memberName}  ID:${item.memberId}"
                    bidListStatus.text = item.statusText
                    // A null createTime or clientName prints as empty text, so a null time gives
                    // just "申请时间：".
                    bidListTime.text = "申请时间：${item.createTime ?: ""}"
                    bidListInfo.text =
                        "申请人：${item.clientName ?: ""}    申请来源：${item.submitMethodText}"

                    // The buttons shown depend entirely on the item's showBtnList.
                    bidListUserRights.setUserRightsButton(item.showBtnList)

                    // The callback is set again on every bind, so a recycled row opens the item it
                    // currently shows and not an earlier one.
                    bidListUserRights.setMCallBack {
                        // The clicked value is cast to String. "300000014001" opens type 3 and
                        // "300000014002" opens type 5; any other value does nothing. A null id is
                        // passed as an empty string.
                        when (it as String) {
                            "300000014001" -> mActivity.startActivity(
                                ApplicationBidActivity.newInstance(
                                    mActivity,
                                    item.id ?: "",
                                    type = 3
                                ))

                            "300000014002" -> mActivity.startActivity(
                                ApplicationBidActivity.newInstance(
                                    mActivity,
                                    item.id ?: "",
                                    type = 5
                                ))
                        }
                    }
                }
            }, true
        )
    }
}
