/*
 * Renders auction rows through the delegate manager that BaseAdapter provides. At construction,
 * one delegate is registered that claims only CommonAuctionBean items, inflates
 * DelegateAuctionListBinding for each row, and fills in the name, start time and car count. The
 * row's rights view receives the bean's showList and a callback. The callback maps a button code
 * to a screen launched with this auction's id and name, or falls back to a notice.
 */
package com.melleria.interior.mvvm.basics.auctionManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionListBinding
import com.melleria.interior.mvvm.basics.auctionManager.activity.AuctionCarSortActivity
import com.melleria.interior.mvvm.basics.auctionManager.activity.AuctionUpDownActivity
import com.melleria.interior.mvvm.common.bean.CommonAuctionBean

class AuctionListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // delegate is a getter with no backing field, so each read builds a new delegate; it is
        // read once here, which makes it the only delegate this class registers.
        delegatesManager.addDelegate(delegate)
    }

    /**
     * 拍卖会列表器
     */
    private val delegate: AdapterDelegate<List<DisplayableItem>>
        get() {
            return ViewBindingListAdapterDelegate<CommonAuctionBean, DelegateAuctionListBinding>(
                { inflater, parent ->
                    DelegateAuctionListBinding.inflate(inflater, parent, false)
                },
                on = { item, _, _ ->
                    item is CommonAuctionBean
                },
                layoutInflater = { parent ->
                    LayoutInflater.from(parent.context)
                },
                spanSizeOne = false,
                onBindingViewHolder = { bean, _, viewBinding ->
                    viewBinding.apply {
                        // Null fields are shown as empty text rather than the word null, here and
                        // in the time and car count line below.
                        auctionName.text = bean.name ?: ""
                        auctionTime.text =
                            "拍卖会时间:${bean.beginTiem ?: ""}    参拍车辆:${bean.carCount ?: ""}"
                        auctionUserRights.run {
                            setUserRightsButton(bean.showList)
                            // The callback is set again on every bind, so a recycled row's
                            // callback targets the bean it currently shows; the cast with as
                            // throws if a non-String value is passed.
                            mCallBack = btnClik@{ btnViewStr ->
                                when (btnViewStr as String) {
                                    "100021002" -> {//拍卖排序
                                        // Starts the sort screen from the hosting activity,
                                        // passing this row's auction id and name.
                                        mActivity.startActivity(
                                            AuctionCarSortActivity.newInstance(
                                                mActivity,
                                                bean.id,
                                                bean.name
                                            )
                                        )
                                    }
                                    "100021001" -> {
                                        // The second code opens the up/down screen with the same
                                        // id and name pair; only the target class differs.
                                        mActivity.startActivity(
                                            AuctionUpDownActivity.newInstance(
                                                mActivity,
                                                bean.id,
                                                bean.name
                                            )
                                        )
                                    }
                                    else -> {
                                        // Any code other than the two handled ones only calls show
                                        // with a not-available notice, and nothing is launched.
                                        show("暂无此功能")
                                    }
                                }
                            }
                        }
                    }
                },
                isRecyclable = true
            )
        }
}
