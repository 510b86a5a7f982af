/*
 * Builds the rows of an audit record list that mixes two item types. Construction registers one
 * delegate for TaskInformationAuditRecordContentBean and one for
 * TaskInformationAuditRecordImageBean. Each delegate's on check accepts only its own class, so the
 * row layout follows the class of each item. Content rows show the remark converted from HTML, an
 * optional score, the time and a coloured status. Image rows show the item's picture, or a blank
 * bitmap for placeholder items, and open IMGPreviewActivity on a tap unless the item is a
 * placeholder.
 */
package com.melleria.interior.mvvm.todayTask.audit.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.htmlToText
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTaskInformationAuditRecordContentBinding
import com.melleria.interior.databinding.DelegateTaskInformationAuditRecordImageBinding
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.TaskInformationAuditRecordContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TaskInformationAuditRecordImageBean
import com.zx.zxutils.util.ZXImageLoaderUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * 描述: 任务审核记录Adapter
 */
class TaskInformationAuditRecordAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getContentDelegate())
        delegatesManager.addDelegate(getImageDelegate())
    }

    /**
     * The top margin is 0 dp for the row at position 0 and 1 dp for every later one, converted
     * with ZXSystemUtil.dp2px. For example, rows at positions 0, 1 and 2 get 0, 1 and 1 dp, so a
     * thin gap appears only between rows. The score view is shown only when score is not null,
     * though its text is set either way.
     */
    private fun getContentDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<TaskInformationAuditRecordContentBean, DelegateTaskInformationAuditRecordContentBinding>(
            binding = { layoutInflater, parent ->
                DelegateTaskInformationAuditRecordContentBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ ->
                item is TaskInformationAuditRecordContentBean
            },
            layoutInflater = { LayoutInflater.from(it.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                (binding.parentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(if (position == 0) 0f else 1f)

                binding.recordRemark.text = item.remark.htmlToText
                binding.recordScore.setVisible(item.score != null)
                binding.recordScore.text = "任务打分:" + item.score
                binding.recordTime.text = item.time ?: ""
                binding.recordStatus.text = item.statusText
                binding.recordStatus.setTextColor(item.statusTextColor)
            },
            isRecyclable = true
        )
    }

    private fun getImageDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<TaskInformationAuditRecordImageBean, DelegateTaskInformationAuditRecordImageBinding>(
            binding = { layoutInflater, parent ->
                DelegateTaskInformationAuditRecordImageBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ ->
                item is TaskInformationAuditRecordImageBean
            },
            layoutInflater = { LayoutInflater.from(it.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item, _, binding ->
                if (item.isEmpty) {
                    // A placeholder gets a 100 by 100 ARGB_8888 bitmap onto which a transparent
                    // ColorDrawable is drawn. The image view then shows that bitmap in place of
                    // any picture left from the item its recycled view held before.
                    val drawable = ColorDrawable(Color.TRANSPARENT)
                    val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.draw(canvas)
                    ZXImageLoaderUtil.display(binding.commonImageInfo, bitmap)
                } else {
                    ZXImageLoaderUtil.display(
                        binding.commonImageInfo,
                        item.imagePath
                    )
                }

                binding.commonImageInfo.clickDelay {
                    // Taps on placeholders are ignored. Otherwise the preview opens with
                    // imagePath, or an empty string when it is null, under the title 审核记录.
                    if (item.isEmpty) return@clickDelay
                    mActivity.startActivity(
                        IMGPreviewActivity.newInstance(
                            mActivity,
                            item.imagePath ?: "",
                            "审核记录")
                    )
                }
            },
            isRecyclable = true
        )
    }
}
