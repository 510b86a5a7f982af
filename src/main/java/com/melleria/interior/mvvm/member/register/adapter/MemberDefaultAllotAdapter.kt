/*
 * Shows a mixed list of three bean kinds through view-binding delegates: a title row, a start/end
 * date row and marketing rows that toggle on tap. A date tap writes which field was tapped onto
 * its bean, then passes only the adapter position to the optional callback. A marketing tap flips
 * the bean's isClick flag and restyles its row at once, and binding restyles the row from that
 * flag.
 */
package com.melleria.interior.mvvm.member.register.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateMemberDefaultAllotDateBinding
import com.melleria.interior.databinding.DelegateMemberDefaultAllotMarketingBinding
import com.melleria.interior.databinding.DelegateMemberDefaultAllotTitleBinding
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotDateBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotMarketingBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotTitleBean
import com.melleria.interior.util.DrawableUtil

/**
 * onClick is optional, and when it is null, a date tap only records clickType on its bean.
 */
class MemberDefaultAllotAdapter(
    mActivity: FragmentActivity,
    onClick: ((position: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {
    /**
     * Each delegate's on test is an is-check on a different bean class, so any item matches at
     * most one of these three delegates.
     */
    init {
        delegatesManager.addDelegate(getTitleDelegate())
        delegatesManager.addDelegate(getDateDelegate(onClick))
        delegatesManager.addDelegate(getMarketingDelegate())
    }

    /**
     * Title rows only copy the bean's title into the text view and take no clicks.
     */
    private fun getTitleDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<MemberDefaultAllotTitleBean, DelegateMemberDefaultAllotTitleBinding>(
            binding = { inflater, parent ->
                DelegateMemberDefaultAllotTitleBinding.inflate(inflater, parent, false)
            },
            on = { item, _, _ ->
                item is MemberDefaultAllotTitleBean
            },
            layoutInflater = { LayoutInflater.from(it.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, _, binding ->

                binding.memberDefaultAllotTitle.text = item.title

            },
            isRecyclable = true
        )
    }

    /**
     * When a start or end date is blank, a fallback prompt string is shown in its place, so "" and
     * "  " both show the prompt.
     */
    private fun getDateDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<MemberDefaultAllotDateBean, DelegateMemberDefaultAllotDateBinding>(binding = { inflater, parent ->
            DelegateMemberDefaultAllotDateBinding.inflate(inflater, parent, false)
        }, on = { item, _, _ ->
            item is MemberDefaultAllotDateBean
        }, layoutInflater = { LayoutInflater.from(it.context) }, spanSizeOne = true, onBindingViewHolder = { item, position, binding ->


            binding.memberDefaultAllotDateStart.text = item.startDate.ifBlank {
                "请选择开始日期"
            }

            binding.memberDefaultAllotDateEnd.text = item.endDate.ifBlank {
                "请选择结束日期"
            }

            binding.memberDefaultAllotDateLayer.background = DrawableUtil.inputCommonBg()

            //开始时间
            binding.memberDefaultAllotDateStart.clickDelay {
                // clickType is set before the callback because the callback gets only the
                // position, so the caller must read the bean at that position to tell start (1)
                // from end (2).
                item.clickType = 1
                onClick?.invoke(position)
            }

            //结束时间
            binding.memberDefaultAllotDateEnd.clickDelay {
                // Same steps as the start field, but this marks the end date with 2.
                item.clickType = 2
                onClick?.invoke(position)
            }

        }

            , isRecyclable = true)
    }

    /**
     * Unlike the title and date delegates, this one passes spanSizeOne = false.
     */
    private fun getMarketingDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<MemberDefaultAllotMarketingBean, DelegateMemberDefaultAllotMarketingBinding>(binding = { inflater, parent ->
            DelegateMemberDefaultAllotMarketingBinding.inflate(inflater, parent, false)
        }, on = { item, _, _ ->
            item is MemberDefaultAllotMarketingBean
        }, layoutInflater = { LayoutInflater.from(it.context) }, spanSizeOne = false, onBindingViewHolder = { item, position, binding ->

            binding.memberDefaultAllotMarketingText.text = item.marketingName ?: ""

            //设置UI
            if (item.isClick) {
                // A selected row gets white text and the select background, and an unselected row
                // gets grey text and the default background.
                binding.memberDefaultAllotMarketingText.settingTextColor(R.color.color_ffffff)
                binding.memberDefaultAllotMarketingLayout.background =DrawableUtil.memberAllotMarketingSelect()
            }else{
                binding.memberDefaultAllotMarketingText.settingTextColor(R.color.color_999999)
                binding.memberDefaultAllotMarketingLayout.background =  DrawableUtil.memberAllotMarketingDefault()
            }

            binding.memberDefaultAllotMarketingLayout.setOnClickListener {
                // The flag is flipped on the bean itself and the views are restyled here without
                // notifying the adapter. When the row is bound again, the branch above reads the
                // same flag and shows the same look, so a row tapped from false to true stays
                // white after scrolling.
                item.isClick = item.isClick.not()
                if (item.isClick) {
                    binding.memberDefaultAllotMarketingText.settingTextColor(R.color.color_ffffff)
                    binding.memberDefaultAllotMarketingLayout.background =DrawableUtil.memberAllotMarketingSelect()
                }else{
                    binding.memberDefaultAllotMarketingText.settingTextColor(R.color.color_999999)
                    binding.memberDefaultAllotMarketingLayout.background =  DrawableUtil.memberAllotMarketingDefault()
                }

            }

        }

            , isRecyclable = true)
    }
}
