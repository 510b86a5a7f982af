/*
 * Shows a read-only grid of images from a list of paths, reusing the document activity's list.
 * Callers build the Intent with newInstance, which stores a title and the path list as extras.
 * initData reads them before the base setup runs, and onLoadData turns each path into a
 * non-editable image item, then refreshes the list and shows the content state.
 */
package com.melleria.interior.mvvm.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.viewmodel.GridImageViewMode

class GridImageActivity : DesignReceiptsDocumentActivity<GridImageViewMode>() {
    private var mTitle = ""
    private var mImageList = arrayListOf<String>()

    companion object {
        private const val INTENT_TITLE = "title"
        private const val INTENT_IMAGE_LIST = "imageList"

        // The title defaults to "查看图片" when the caller gives none.
        fun newInstance(
            activity: FragmentActivity, imageList: ArrayList<String>, title: String = "查看图片"
        ): Intent {
            return Intent(activity, GridImageActivity::class.java).apply {
                putExtra(INTENT_TITLE, title)
                putStringArrayListExtra(INTENT_IMAGE_LIST, imageList)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Missing extras fall back to an empty title and an empty list; with no paths, onLoadData
        // adds nothing but still refreshes and shows content.
        mTitle = intent.getStringExtra(INTENT_TITLE) ?: ""
        mImageList = intent.getStringArrayListExtra(INTENT_IMAGE_LIST) ?: arrayListOf()
        // The extras are read first so the fields are set before the base class's initData
        // continues.
        super.initData(savedInstanceState)
    }

    override fun onLoadData() {
        mImageList.forEach {
            // Each path becomes one item with key "image", type 2 and systemType "-1", with
            // editing and masking off; no add tile is appended, so nothing can be added.
            addContent(
                DesignImageBean(
                    "image",
                    it,
                    type = 2,
                    systemType = "-1",
                    isEdit = false,
                    isShowMasking = false
                ) as DisplayableItem
            )
        }
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Left empty, so this screen subscribes to nothing.
     */
    override fun addSubscriptions() {
    }

    override fun getViewModel(): GridImageViewMode {
        return GridImageViewMode()
    }

    override fun getTitleText(): String {
        return mTitle
    }
}
