/*
 * Shows postponement requests as list rows through one view-binding delegate that is registered
 * with the base adapter's delegate manager. Each PostponeBean fills a title, a coloured status,
 * two info lines and a row of permission buttons. A tapped button hands back a string code, and a
 * `when` turns that code into navigation keyed by the item id or into a callback to the host. The
 * adapter never sends cancel requests itself.
 */
package com.melleria.interior.mvvm.member.postpone.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePostponeListBinding
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean
import com.melleria.interior.mvvm.member.postpone.activity.AuditPostponeRecordActivity
import com.melleria.interior.mvvm.member.postpone.activity.PostponeDetailActivity

/**
 *  @desc   : 延期
 */
class PostponeListAdapter(
    mActivity: FragmentActivity,
    onCancelClick: (position: Int) -> Unit
) : BaseAdapter(mActivity) {


    /**
     * The delegate is registered once, at construction, so it is in place before any PostponeBean
     * row is bound.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    /**
     * The `on` check matches items by type alone, so only PostponeBean items use this delegate.
     * Null fields print as empty strings. For example, carNo null and brandNo B123 give a title of
     * four spaces followed by B123. The callback casts its flag to String, so a non-String flag
     * throws.
     */
    private fun getDelegate(onCancelClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<PostponeBean, DelegatePostponeListBinding>(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePostponeListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            onBindingViewHolder = { item, position, binding ->
                binding.postponeTitle.text = "${item.carNo ?: ""}    ${item.brandNo}"
                binding.postponeStatus.text = item.statusText
                binding.postponeStatus.settingTextColor(item.statusTextColor)
                binding.postponeInfoFirst.text =
                    "申请天数:${item.delayDay ?: ""}    申请时间:${item.createTime ?: ""}"
                binding.postponeInfoSecond.text =
                    "申请人:${item.createName ?: ""}    到期时间:${item.oldTime ?: ""}"
                binding.postponeUserRights.setUserRightsButton(item.showBtnList)
                // Button codes come from the user-rights configuration
                binding.postponeUserRights.setMCallBack { flag ->
                    when (flag as String) {
                        "300000008001" -> {
                            // This code opens the detail screen for this item in its default mode.
                            mActivity.startActivity(
                                PostponeDetailActivity.newInstance(
                                    mActivity,
                                    item.id
                                )
                            )
                        }

                        "300000008002" -> {
                            // This code opens the audit history screen for the same item id.
                            mActivity.startActivity(
                                AuditPostponeRecordActivity.newInstance(
                                    mActivity,
                                    item.id
                                )
                            )
                        }

                        "300000008003" -> {
                            // This opens the same detail screen as the first code, but type = 2
                            // lets that screen run in a different mode.
                            mActivity.startActivity(
                                PostponeDetailActivity.newInstance(
                                    mActivity,
                                    item.id,
                                    type = 2
                                )
                            )
                        }

                        "300000008004" -> {
                            // The adapter passes back only the position captured at bind time. The
                            // host must look up the item and send the cancel request.
                            onCancelClick.invoke(position)
                        }

                        else -> "暂无此功能,请联系管理员".show()
                    }
                }
            },
            on = { item, _, _ ->
                item is PostponeBean
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false
        ) as AdapterDelegate<List<DisplayableItem>>

}
