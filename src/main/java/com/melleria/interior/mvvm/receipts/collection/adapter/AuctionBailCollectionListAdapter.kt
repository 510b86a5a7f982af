/*
 * Binds auction bail collection rows and turns taps on each row's permission buttons into actions.
 * The single delegate built in getDelegate is registered in init, claims only
 * AuctionBailCollectionBean items, and fills the row from the bean's fields. Whether payType is
 * "15" or "16" decides two things: which text shows under the member name, and which set of button
 * codes is recognized. Most codes start an activity from mActivity with the item id. Two codes
 * instead hand the row position back through onClick, so the owner decides what happens.
 */
package com.melleria.interior.mvvm.receipts.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionBailCollectionBinding
import com.melleria.interior.mode.bean.recycle.AuctionBailCollectionBean
import com.melleria.interior.mvvm.member.memebershipDues.activity.MembershipDuesDetailActivity
import com.melleria.interior.mvvm.receipts.collection.activity.AuctionBailCollectionActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberDepositRefundActivity

/**
 * 竞卖保证金收款列表
 */
class AuctionBailCollectionListAdapter(mActivity: FragmentActivity, onClick: (Int) -> Unit) :
    BaseAdapter(mActivity) {

    init {
        // Registered in init, so the delegate exists before the first bind; this is the only
        // delegate the class adds.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * onClick is captured by the bind lambda, so every row calls the same function and passes its
     * own position i rather than the bean.
     */
    private fun getDelegate(onClick: (Int) -> Unit) =
        ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuctionBailCollectionBinding.inflate(layoutInflater, parent, false)
            },
            on = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is AuctionBailCollectionBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item: AuctionBailCollectionBean, i: Int, binding: DelegateAuctionBailCollectionBinding ->
                binding.auctionBailMemberName.text = "${item.memberName ?: ""}    ID:${item.memberId ?: ""}"
                binding.auctionBailStatus.setText(item.statusText)
                binding.auctionBailStatus.setTextColor(item.statusTextColor)
                if (item.payType != "15" && item.payType != "16") {
                    // For other pay types the submitter is shown, and a null createUserName
                    // becomes an empty string, e.g. "提交人:    类型:" followed by payTypeText.
                    binding.auctionBailCreateUser.text = "提交人:${item.createUserName ?: ""}    类型:${item.payTypeText}"
                } else {
                    // For "15" and "16" the amount takes the submitter's place, e.g. a payMoney of
                    // 500 gives "收款金额:500", and a null payMoney gives "收款金额:".
                    binding.auctionBailCreateUser.text = "收款金额:${item.payMoney ?: ""}    类型:${item.payTypeText}"
                }
                binding.auctionBailTime.text = "提交时间:${item.createTime ?: ""}"
                binding.auctionBailUserRights.setUserRightsButton(item.showBtnList)
                binding.auctionBailUserRights.setMCallBack {
                    // payType 15、16 使用另一套按钮编码
                    if (item.payType != "15" && item.payType != "16") {
                        // The button code is compared as a string, and a code with no branch here
                        // is ignored, so any new button needs a branch in the matching set.
                        when (it.toString()) {
                            "200010001005" -> {
                                // The owner receives only the position i, not the bean, so it has
                                // to resolve the item from its own data.
                                onClick.invoke(i)
                            }
                            "200010001004" -> {
                                // This opens the same screen as code 200010001001 below and
                                // differs only in the mode argument, 2 instead of 3; the second
                                // argument is null in both calls.
                                mActivity.startActivity(
                                    AuctionBailCollectionActivity.newInstance(
                                        mActivity,
                                        null,
                                        item.id,
                                        2
                                    )
                                )
                            }
                            //查看审核流程
                            "200010001002" -> {
                                // The audit flow screen gets the item id and the fixed type string
                                // "2", the same call made under code 200010005004 for pay types
                                // "15" and "16".
                                mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(
                                        mActivity,
                                        item.id,
                                        "2"
                                    )
                                )
                            }
                            "200010001001" -> {
                                // This is the mode 3 variant of the screen opened under code
                                // 200010001004.
                                mActivity.startActivity(
                                    AuctionBailCollectionActivity.newInstance(
                                        mActivity,
                                        null,
                                        item.id,
                                        3
                                    )
                                )
                            }
                        }
                    } else {
                        // Codes in this set are checked only when payType is "15" or "16"; codes
                        // from the other set do nothing here, and the reverse holds too.
                        when (it.toString()) {
                            "200010005005" -> {
                                // The refund screen is opened with mode 1 and the item id.
                                mActivity.startActivity(
                                    MemberDepositRefundActivity.newInstance(mActivity,item.id, 1)
                                )
                            }
                            //查看审核流程
                            "200010005004" -> {
                                mActivity.startActivity(
                                    ReceiptsAuditFlowActivity.newInstance(
                                        mActivity,
                                        item.id,
                                        "2"
                                    )
                                )
                            }
                            "200010005003" -> {
                                // This hands the position back to the owner in the same way as the
                                // other set, under a different code.
                                onClick.invoke(i)
                            }
                            "200010005002" -> {
                                // The detail screen is opened with mode 2 here; the next branch
                                // opens it with mode 3, and both pass item.id as the last
                                // argument.
                                mActivity.startActivity(
                                    MembershipDuesDetailActivity.newInstance(
                                        mActivity,
                                        2,
                                        item.id
                                    )
                                )
                            }
                            "200010005001" ->  {
                                // This is the mode 3 counterpart of the previous branch.
                                mActivity.startActivity(
                                    MembershipDuesDetailActivity.newInstance(
                                        mActivity,
                                        3,
                                        item.id
                                    )
                                )
                            }
                        }
                    }

                }
            },
            isRecyclable = true
        )
}
