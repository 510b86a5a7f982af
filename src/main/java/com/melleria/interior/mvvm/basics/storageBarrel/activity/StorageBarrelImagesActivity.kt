/*
 * Lists the stored photos of one image category for a record, reusing the
 * DesignReceiptsDocumentActivity screen. newInstance packs the record id, the category type and
 * its title resource into the intent, and initData restores them before handing over to the base
 * class. onLoadData asks the view model for the images. The observer in addSubscriptions passes
 * the returned list to showImage, which adds a title, one entry per image and a trailing empty
 * image before showing the content.
 */
package com.melleria.interior.mvvm.basics.storageBarrel.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.storageBarrel.viewmodel.StorageBarrelImagesViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean

/**
 * 描述: 地库照片
 */
class StorageBarrelImagesActivity: DesignReceiptsDocumentActivity<StorageBarrelImagesViewModel>() {
    companion object {
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_IMAGE_TYPE = "imageType"
        private const val INTENT_IMAGE_TYPE_RES = "imageTypeRes"
        fun newInstance(activity: FragmentActivity, preId: String?, type: String, typeTextRes: Int): Intent {
            val intent = Intent(activity, StorageBarrelImagesActivity::class.java)
            intent.putPairs(
                INTENT_PRE_ID to preId,
                INTENT_IMAGE_TYPE to type,
                INTENT_IMAGE_TYPE_RES to typeTextRes
            )
            return intent
        }
    }

    private var preId: String? = ""
    /**
     * These start as "1" and the appearance title, which are the same fallbacks initData uses when
     * the intent lacks these extras.
     */
    private var mImageType: String = "1"
    private var mImageTypeRes: Int = R.string.string_appearance
    override fun getViewModel(): StorageBarrelImagesViewModel = StorageBarrelImagesViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        preId = intent.getStringExtra(INTENT_PRE_ID)
        mImageType = intent.getStringExtra(INTENT_IMAGE_TYPE) ?: "1"
        mImageTypeRes = intent.getIntExtra(INTENT_IMAGE_TYPE_RES, R.string.string_appearance)
        // The extras are read first so the fields already hold the caller's values when the base
        // initialization runs.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList(
            String::class.java,
            success = { showImage(it.data as List<String>?) }, // 显示图片
            fail = { showStatusError(it.msg) }
        )
    }
    override fun onLoadData() {
        vm.getImages(preId, mImageType)
    }

    /**
     * A single-entry map, so only the category passed in the intent is offered.
     */
    override fun getImagesType(): MutableMap<String, Int> = mutableMapOf(mImageType to mImageTypeRes)
    override fun getTitleText(): String = "历史车辆照片"

    // 显示图片
    private fun showImage(arr: List<String>?) {
        // A null or empty result shows an error state instead of an empty list. For three URLs,
        // the content gets a title, three images and one empty image, five entries in all.
        if (!arr.isNullOrEmpty()) {
            addContent(DesignTitleBean(getString(mImageTypeRes), "image"))
            arr.forEach { addContent(DesignImageBean("image", it, 0, 2, mImageType, false)) }
            addContent(getEmptyImage("image", mImageType, arr.size)) // 添加一个 添加图片
            notifyDataChanged()
            showStatusContent()
        } else {
            showStatusError("未获取到相关图片")
        }
    }
}
