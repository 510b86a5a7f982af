/*
 * Shows a list of upload headers and image or video cells, using two view-binding delegates
 * registered on the BaseAdapter's delegatesManager. Each delegate is chosen by its matcher object
 * and reads its state from the bound bean. Neither delegate edits the list: each tap becomes a
 * DocumentUploadAction code, which is passed with the bound position to the single onClick
 * callback, and the host updates the data and refreshes.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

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
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateImageUploadInfoBinding
import com.melleria.interior.databinding.DelegateImageUploadTitleBinding
import com.melleria.interior.mode.bean.action.DocumentUploadAction
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean
import com.melleria.interior.mode.bean.recycle.ImageUploadTitleBean
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXImageLoaderUtil

/**
 * onClick gets (action code, position at bind time), and both delegates share it, so only the
 * action code tells header taps from cell taps.
 */
class ImageUploadAdapter(mActivity: FragmentActivity, onClick: (Int, Int) -> Unit) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getImageUploadTitleDelegate(onClick))
        delegatesManager.addDelegate(getImageUploadInfoDelegate(onClick))
    }

    /**
     * Builds the header delegate, whose click handlers write to the ImageUploadTitleBean itself,
     * so sort mode is kept in the bean across rebinds.
     */
    private fun getImageUploadTitleDelegate(onClick: (Int, Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateImageUploadTitleBinding.inflate(layoutInflater, parent, false)
            },
            ImageUploadTitleMatcher,
            ImageUploadTitleLayoutInflater,
            true,
            { item: ImageUploadTitleBean, position: Int, binding: DelegateImageUploadTitleBinding ->
                binding.imageUploadTitle.text = item.title
                // The label comes from isSort on every bind, so a recycled view shows the bean's
                // current mode.
                binding.imageUploadSort.text = if (item.isSort) "完成" else "排序"
                // The sort button shows only when isCanSort is true and the header is in edit
                // mode; with isCanSort false it stays gone even while editing.
                if (item.isCanSort) {
                    binding.imageUploadSort.setVisible(item.isEdit)
                } else {
                    binding.imageUploadSort.gone()
                }
                binding.imageUploadUp.setVisible(item.isEdit)

                binding.imageUploadUp.clickDelay() {
                    // The flag is cleared before onClick, so later taps do nothing until
                    // isCanClickUpload is set true again, which this delegate never does.
                    if (item.isCanClickUpload) {
                        item.isCanClickUpload = false
                        onClick(DocumentUploadAction.DOCUMENT_OPERATION_UPLOAD, position)
                    }
                }

                // Toggles isSort and its label in place without a rebind, then reports the new
                // mode: false to true sends SORT, true to false sends SORT_FINISH.
                binding.imageUploadSort.clickDelay() {
                    item.isSort = !item.isSort
                    binding.imageUploadSort.text = if (item.isSort) "完成" else "排序"
                    onClick(if (item.isSort) DocumentUploadAction.DOCUMENT_OPERATION_SORT else DocumentUploadAction.DOCUMENT_OPERATION_SORT_FINISH, position)
                }
            },
            true
        )
    }

    /**
     * Builds the cell delegate, where type picks the image source, which marks and buttons are
     * shown, and what taps report.
     */
    private fun getImageUploadInfoDelegate(onClick: (Int, Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateImageUploadInfoBinding.inflate(layoutInflater, parent, false)
            },
            ImageUploadInfoMatcher,
            ImageUploadInfoLayoutInflater,
            false,
            { item: ImageUploadInfoBean, position: Int, binding: DelegateImageUploadInfoBinding ->
                binding.imageUploadStatus.setVisible(item.statusText.isNotBlank())
                binding.imageUploadStatus.text = item.statusText
                // statusColor goes through ContextCompat.getColor, so it must be a color resource
                // id, not an ARGB value.
                binding.imageUploadStatus.setTextColor(ContextCompat.getColor(mActivity, item.statusColor))
                // Views are recycled, so the video cover is hidden first, and only the type 1
                // branch and the fallback branch show it again when isVideo is true.
                item.isVideo.let { videoStatus->
                    binding.imageUploadVideoCover.gone()
                    // Every branch sets imageUploadSuccess and imageUploadDel, so no visibility
                    // carries over from an earlier item.
                    when (item.type) {
                        // Type 1 shows delete without checking isEdit or isSort, and shows no
                        // success mark.
                        1 -> {
                            ZXImageLoaderUtil.display(binding.imageUploadInfo, item.imageUrl)
                            binding.imageUploadInfo.visible()
                            binding.imageUploadSuccess.gone()
                            binding.imageUploadDel.visible()
                            if (videoStatus){
                                binding.imageUploadVideoCover.visible()
                            }
                        }
                        // 添加按钮
                        5 -> {
                            ZXImageLoaderUtil.display(binding.imageUploadInfo, R.mipmap.icon_image_upload_add)
                            binding.imageUploadInfo.visible()
                            binding.imageUploadSuccess.gone()
                            binding.imageUploadDel.gone()
                        }
                        // 透明占位图
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            // The image view stays visible with a transparent 100x100 bitmap, so
                            // the cell keeps its space but shows nothing; a new bitmap is made on
                            // each bind.
                            val drawable = ColorDrawable(Color.TRANSPARENT)
                            val bitmap = Bitmap.createBitmap(
                                100, // 宽度
                                100, // 高度
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            drawable.draw(canvas)
                            ZXImageLoaderUtil.display(binding.imageUploadInfo, bitmap)
                            binding.imageUploadInfo.visible()
                            binding.imageUploadSuccess.gone()
                            binding.imageUploadDel.gone()
                        }
                        else -> {
                            ZXImageLoaderUtil.display(binding.imageUploadInfo, item.imageUrl)
                            binding.imageUploadInfo.visible()
                            binding.imageUploadSuccess.visible()
                            // Delete shows only in edit mode outside sorting; for example, isEdit
                            // true with isSort true hides it.
                            if (item.isEdit && !item.isSort) {
                                binding.imageUploadDel.visible()
                            } else {
                                binding.imageUploadDel.gone()
                            }
                            if (videoStatus){
                                binding.imageUploadVideoCover.visible()
                            }
                        }
                    }
                }
                binding.root.clickDelay() {
                    // Type 5 reports RESOURCE, DOCUMENT_EMPTY reports nothing, and any other type
                    // reports OPEN.
                    when (item.type) {
                        5 -> {
                            onClick(DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE, position)
                        }
                        DocumentUtil.DOCUMENT_EMPTY -> {
                        }
                        else -> {
                            onClick(DocumentUploadAction.DOCUMENT_OPERATION_OPEN, position)
                        }
                    }
                }

                binding.imageUploadDel.clickDelay() {
                    // Only type 2 (INTERNET) and type 1 (LOCAL) map to a delete action; a delete
                    // tap on any other type calls nothing.
                    if (item.type == 2) {
                        onClick(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_INTERNET, position)
                    } else if (item.type == 1) {
                        onClick(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_LOCAL, position)
                    }
                }
            },
            true
        )
    }
}
