/*
 * Shows a document-audit screen as a list mixing three row kinds: a car number row, a title row
 * with a coloured status, and image rows. The list uses the delegate pattern, where each delegate
 * claims items of one bean class. Image taps go back to the caller through onUploadClick as an
 * action type plus the bound position. Items marked DocumentUtil.DOCUMENT_EMPTY show a blank image
 * and ignore taps.
 */
package com.melleria.interior.mvvm.receipts.audit.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuditImagesCarNoBinding
import com.melleria.interior.databinding.DelegateAuditImagesInfoBinding
import com.melleria.interior.databinding.DelegateAuditImagesTitleBinding
import com.melleria.interior.mode.bean.action.DocumentUploadAction
import com.melleria.interior.mode.bean.recycle.ImageAuditCarNoBean
import com.melleria.interior.mode.bean.recycle.ImageAuditInfoBean
import com.melleria.interior.mode.bean.recycle.ImageAuditTitleBean
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXImageLoaderUtil

/**
 * Description:单据审核 图片
 */
class AuditImagesAdapter(
    mActivity: FragmentActivity,
    onUploadClick : (type: Int, position: Int) -> Unit
) : BaseAdapter(mActivity) {

    /**
     * Each delegate's `on` check tests a different bean class, so every item type has one matching
     * renderer. Only the image delegate receives onUploadClick, because it is the only row with a
     * click action.
     */
    init {
        delegatesManager.addDelegate(getAuditImagesCarNoDelegate())
        delegatesManager.addDelegate(getAuditImagesTitleDelegate())
        delegatesManager.addDelegate(getAuditImagesInfoDelegate(onUploadClick))
    }

    /**
     * Builds the car number row. It passes spanSizeOne = true, the same as the title row, while
     * image rows pass false.
     */
    private fun getAuditImagesCarNoDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = {
                    layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditImagesCarNoBinding.inflate(layoutInflater, parent, false)
            },
            on = {
                    item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is ImageAuditCarNoBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = true,
            onBindingViewHolder = {
                    item: ImageAuditCarNoBean, _: Int, binding: DelegateAuditImagesCarNoBinding ->
                binding.apply {
                    // A null carNo becomes an empty string, so the row shows blank text rather
                    // than the word "null".
                    auditImageCarNo.text = item.carNo ?: ""
                }
            },
            true,
        )
    }
    /**
     * Builds the title row, with a status label whose text and colour both come from the item.
     */
    private fun getAuditImagesTitleDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = {
                    layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditImagesTitleBinding.inflate(layoutInflater, parent, false)
            },
            on = {
                    item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is ImageAuditTitleBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = true,
            onBindingViewHolder = {
                    item: ImageAuditTitleBean, _: Int, binding: DelegateAuditImagesTitleBinding ->
                binding.apply {
                    imageAuditTitle.text = item.title
                    imageAuditStatus.text = item.statusText
                    // statusColor is passed to ContextCompat.getColor, so it must be a colour
                    // resource id; any other int makes the lookup throw
                    // Resources.NotFoundException.
                    imageAuditStatus.setTextColor(ContextCompat.getColor(mActivity, item.statusColor))
                }
            },
            true,
        )
    }
    /**
     * Builds the image row and captures the caller's onUploadClick for the tap handler set up at
     * bind time.
     */
    private fun getAuditImagesInfoDelegate(
        onUploadClick : (type: Int, position: Int) -> Unit
    ): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = {
                    layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateAuditImagesInfoBinding.inflate(layoutInflater, parent, false)
            },
            on = {
                    item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is ImageAuditInfoBean
            },
            layoutInflater = { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            spanSizeOne = false,
            onBindingViewHolder = { item: ImageAuditInfoBean, i: Int, binding: DelegateAuditImagesInfoBinding ->
                binding.apply {
                    // Both branches hand the image view something to show, so an empty slot still
                    // gets an image, here a generated blank one, instead of a loaded picture.
                    if (item.type == DocumentUtil.DOCUMENT_EMPTY) {
                        val drawable = ColorDrawable(Color.TRANSPARENT)
                        // A 400 by 400 ARGB_8888 bitmap takes 4 bytes per pixel, so 400 × 400 × 4
                        // = 640,000 bytes for each empty item bound.
                        val bitmapZoom = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmapZoom!!)
                        drawable.draw(canvas)
                        ZXImageLoaderUtil.display(imageAuditInfo, bitmapZoom)
                    } else {
                        // Non-empty items load their picture from imageUrl through the image
                        // loader.
                        ZXImageLoaderUtil.display(imageAuditInfo, item.imageUrl)
                    }

                    // The handler is set up during bind, so it keeps the item and position i from
                    // this bind.
                    imageAuditInfo.clickDelay {
                        // Only items that are not type 39321 forward the click, always with type
                        // DOCUMENT_OPERATION_OPEN and the bound position.
                        if (item.type != DocumentUtil.DOCUMENT_EMPTY) onUploadClick(DocumentUploadAction.DOCUMENT_OPERATION_OPEN, i)
                    }
                }
            },
            true,
        )
    }

}
