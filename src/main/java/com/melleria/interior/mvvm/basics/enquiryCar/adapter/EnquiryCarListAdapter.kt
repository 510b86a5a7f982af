/*
 * Displays EnquiryCarBean rows for the enquiry car list. It registers one delegate on
 * BaseAdapter's delegatesManager, which claims only EnquiryCarBean items and inflates
 * DelegateEnquiryCarListBinding for each row. Each row shows its plate number, status label and
 * creation time. Three buttons pass the item and a CarListAction key to the optional onClick
 * callback, and the row's status decides which buttons are visible.
 */
package com.melleria.interior.mvvm.basics.enquiryCar.adapter

import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateEnquiryCarListBinding
import com.melleria.interior.mode.bean.action.CarListAction
import com.melleria.interior.mode.bean.recycle.EnquiryCarBean
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * 问询车辆列表的adapter
 */
@Suppress("LocalVariableName", "RemoveRedundantQualifierName")
class EnquiryCarListAdapter(mActivity: FragmentActivity, onClick: ((item:Any, key:Int) -> Unit)? = null) :
    BaseAdapter(mActivity) {
    init {
        // Registered at construction, so the delegate is in place before the first bind. If
        // onClick is null, the buttons accept taps but do nothing.
        delegatesManager.addDelegate(getEnquiryCarListDelegate(onClick))
    }

    private fun getEnquiryCarListDelegate(onClick: ((item: Any, key: Int) -> Unit)?): AdapterDelegate<List<DisplayableItem>> {
        // The arguments are, in order, a binding factory, a predicate that accepts only
        // EnquiryCarBean, an inflater provider, two flags, and the bind block.
        return ViewBindingListAdapterDelegate<EnquiryCarBean, DelegateEnquiryCarListBinding>(
            { layoutInflater, viewGroup ->
                DelegateEnquiryCarListBinding.inflate(layoutInflater, viewGroup, false)
            },
            { displayableItem, _, _ ->
                displayableItem is EnquiryCarBean
            },
            { parent ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item, _, binding ->
                //车牌号
                binding.enquiryCarCarNo.text = item.carNo ?: ""
                //状态
                binding.enquiryCarStatus.text =
                    LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.ENQUIRY_CAR_STATUS_TEXT, item.status)
                //时间
                binding.enquiryCarTime.text = "创建时间:" + item.createTime
                //设置按钮背景
                binding.enquiryCarDetail.background = DrawableUtil.receiptsManagerBtn()
                binding.enquiryCarImages.background = DrawableUtil.receiptsManagerBtn()
                binding.enquiryCarEdit.background = DrawableUtil.receiptsManagerBtn()
                //上传资料按钮
                binding.enquiryCarImages.clickDelay {
                    // Listeners are set again on every bind so that a recycled view reports the
                    // item it currently shows, not an earlier one.
                    onClick?.invoke(item,CarListAction.ACTION_UPLOAD)
                }
                //编辑
                binding.enquiryCarEdit.clickDelay {
                    onClick?.invoke(item,CarListAction.ACTION_CAR_EDIT)
                }
                //详情
                binding.enquiryCarDetail.clickDelay {
                    onClick?.invoke(item,CarListAction.ACTION_DETAIL)
                }
                //处理按钮逻辑
                when (item.status) {
                    "1" -> {
                        // Status "1" shows edit and upload but hides detail. Status "2" shows all
                        // three buttons.
                        binding.enquiryCarImages.text = mActivity.getString(R.string.string_image_upload_check)
                        binding.enquiryCarEdit.visible()
                        binding.enquiryCarImages.visible()
                        binding.enquiryCarDetail.gone()
                    }
                    "2" -> {
                        binding.enquiryCarImages.text = mActivity.getString(R.string.string_image_upload_check)
                        binding.enquiryCarEdit.visible()
                        binding.enquiryCarImages.visible()
                        binding.enquiryCarDetail.visible()
                    }
                    "3" -> {
                        // Status "3" relabels the image button with the view-only text and hides
                        // edit, which matches the activity passing mode 102 for this status.
                        binding.enquiryCarImages.text = mActivity.getString(R.string.string_image_check)
                        binding.enquiryCarEdit.gone()
                        binding.enquiryCarImages.visible()
                        binding.enquiryCarDetail.visible()
                    }
                    else -> {
                        // Any other status, including null, hides all three buttons. Every branch
                        // sets the label and all three visibilities because recycled views would
                        // otherwise keep the previous row's state.
                        binding.enquiryCarImages.text = mActivity.getString(R.string.string_image_upload_check)
                        binding.enquiryCarEdit.gone()
                        binding.enquiryCarImages.gone()
                        binding.enquiryCarDetail.gone()
                    }
                }
            },
            true
        )
    }
}
