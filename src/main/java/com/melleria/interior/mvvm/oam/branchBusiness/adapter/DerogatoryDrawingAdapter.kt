/*
 * Shows derogatory drawing rows in a delegate-based list and passes every button tap back to the
 * caller. The adapter registers one delegate when it is built. That delegate inflates the row
 * binding and accepts only DerogatoryDrawingBean items. On bind it fills the title, status with
 * its colour, department and time, showing null fields as empty text. It then hands each button
 * tap to onActionClick as the row position plus the tapped value converted to a string, so the
 * caller decides what each button does.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDerogatoryDrawingBinding
import com.melleria.interior.mvvm.oam.mode.recycle.DerogatoryDrawingBean

/**
 * onActionClick is optional; when it is null, the buttons are drawn but taps have no effect.
 */
class DerogatoryDrawingAdapter(mActivity: FragmentActivity, onActionClick:((Int, String) -> Unit)? = null) :
    BaseAdapter(mActivity) {
    init {
        // The callback captured here is shared by every row, so the same handler decides what all
        // buttons do.
        delegatesManager.addDelegate(getDelegate(onActionClick))
    }
    private fun getDelegate(onActionClick: ((Int, String) -> Unit)?): AdapterDelegate<List<DisplayableItem>> {
        // Typed to the bean and binding, so onBindingViewHolder receives item already as
        // DerogatoryDrawingBean; the on check routes only those items here.
        return ViewBindingListAdapterDelegate<DerogatoryDrawingBean, DelegateDerogatoryDrawingBinding>(
            //inflate 方法
            binding = { inflater, parent ->
                DelegateDerogatoryDrawingBinding.inflate(inflater, parent, false)
            },
            //判断能否处理该 item
            on = { item: DisplayableItem, _, _ ->
                item is DerogatoryDrawingBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item, index, binding ->
                // do binding
                binding.drawingProject.text=item.title?:""
                binding.drawingStatus.text=item.statusText
                binding.drawingStatus.settingTextColor(item.statusTextColor)
                binding.drawingApplicantName.text="提交人部门："+(item.deptName?:"")
                binding.drawingApplicantTime.text="申请时间："+(item.applicantTime?:"")
                binding.drawingUserRights.setUserRightsButton(item.btnList)
                binding.drawingUserRights.setMCallBack{ callBack ->
                    onActionClick?.invoke(index,callBack.toString())
                }
            },
            isRecyclable = true
        )
    }
}
