/*
 * Renders OneKeyReplayListBean rows through a single ViewBinding delegate registered at
 * construction. Binding fills the member, status, car and branch texts and prints null fields as
 * empty text. It then configures the rights button from showBtn, and when that button's callback
 * reports one specific code it opens OneKeyReplayActivity for the row's id.
 */
package com.melleria.interior.mvvm.member.replay.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOneKeyReplayBinding
import com.melleria.interior.mvvm.member.mode.recycle.OneKeyReplayListBean
import com.melleria.interior.mvvm.member.replay.activity.OneKeyReplayActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OneKeyReplayReceipts

/**
 * Describe:一键返拍适配器
 */
class OneKeyReplayAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is registered in init so it exists before any row is bound. Its on
        // predicate claims only OneKeyReplayListBean items.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<OneKeyReplayListBean, DelegateOneKeyReplayBinding>(binding = { layoutInflater, parent ->
            DelegateOneKeyReplayBinding.inflate(layoutInflater, parent, false)
        }, on = { item, _, _ -> item is OneKeyReplayListBean },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            }, spanSizeOne = false, onBindingViewHolder =
            { item, _, binding ->
                binding.replayListName.text = "${item.memberName ?: ""}  ID:${item.memberId ?: ""}"
                binding.replayListStatus.text =
                    LocalDataAbnormalUtil.dataAbnormal(OneKeyReplayReceipts.STATUS_TEXT, item.status)
                binding.replayListBrandNo.text = "车辆型号:${item.brandNo ?: ""}"
                binding.replayListCarNoTime.text =
                    "车牌号:${item.carNo ?: ""}    申请时间:${item.createTime ?: ""}"
                binding.replayListBranch.text = "分公司名称:${item.deptName ?: ""}"
                binding.replayListUserRights.setUserRightsButton(item.showBtn)
                binding.replayListUserRights.setMCallBack {
                    // Only this callback value opens the detail screen, and any other value is
                    // ignored. A null row id is passed as an empty string.
                    if (it as String == "300000033001") {
                        mActivity.startActivity(
                            OneKeyReplayActivity.newInstance(mActivity, item.id ?: "")
                        )
                    }
                }
            }, true)
    }


}
