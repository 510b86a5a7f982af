/*
 * Shows a swipeable pager of images passed in an ImagePreviewIntent. The toolbar title shows a
 * type name or title plus the page's position among images of the same systemType. The right
 * toolbar action either opens the image editor or saves the image. initData fills the shared
 * mDisplayableItem list, hooks the pager callback and only then picks the starting page.
 * mCurrentItem tracks the visible page and is read by the toolbar action and by the edit result.
 * editImage must set mImageFile before onResultCallBack reads it, and a save goes through
 * vm.savePic, whose String result addSubscriptions turns into a media scan.
 */
package com.melleria.interior.mvvm.common.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityImagePreviewBinding
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mode.event.ImageEditResultEvent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.adapter.IMGPreviewAdapter
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.mvvm.common.viewmodel.IMGPreviewViewModel
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXCacheUtil
import me.minetsh.imaging.IMGEditActivity
import java.io.File
import java.util.UUID

/**
 * 图片预览页面
 *
 */
class IMGPreviewActivity : InteriorActivity<IMGPreviewViewModel, ActivityImagePreviewBinding>() {

    companion object {
        const val INTENT_IMAGE_PREVIEW = "imagePreview"

        /**
         * 构造方法
         *
         * @param activity
         */
        fun newInstance(activity: FragmentActivity, previewIntent: ImagePreviewIntent): Intent {
            val intent = Intent(activity, IMGPreviewActivity::class.java)
            intent.putExtra(INTENT_IMAGE_PREVIEW, previewIntent)
            return intent
        }

        /**
         * 构造方法
         *
         * @param activity
         * @param imagePath 图片路径
         * @param isEdit    是否可编辑
         */
        fun newInstance(
            activity: FragmentActivity,
            imagePath: String,
            title: String,
            type: Int = 16,
            isEdit: Boolean = false
        ): Intent {
            // Wraps the single path in a one-item list; with the default type 16, which is neither
            // 1 nor 2, changeSaveImg hides the right toolbar action even when isEdit is true.
            val images = ArrayList<IMGPreviewBean>().apply {
                add(IMGPreviewBean(imagePath, type))
            }
            val previewIntent = ImagePreviewIntent(imagePath, isEdit, null, images, title)
            return newInstance(activity, previewIntent)
        }
    }

    /**
     * 图片预览的intent
     */
    private lateinit var mPreviewIntent: ImagePreviewIntent

    /**
     * 是否可编辑
     */
    private var isEdit = false


    private lateinit var mAdapter: IMGPreviewAdapter

    /**
     * 当前位置
     */
    private var mCurrentItem = -1

    /**
     * tip文字
     */
    private var mTitle = ""

    /**
     * 图片类型对应的名称资源
     */
    private var mImageTypes: Map<String, Int>? = null

    /**
     * 数据源
     */
    private val mDisplayableItem = arrayListOf<DisplayableItem>()

    override fun getViewBinding(): ActivityImagePreviewBinding =
        ActivityImagePreviewBinding.inflate(layoutInflater)

    override fun getViewModel(): IMGPreviewViewModel = IMGPreviewViewModel()

    override fun isStatusBarDarkMode(): Boolean = false


    override fun initData(savedInstanceState: Bundle?) {
        // Android 13 and later use the typed getParcelableExtra overload; a missing extra falls
        // back to an intent with an empty image list.
        val previewIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(INTENT_IMAGE_PREVIEW, ImagePreviewIntent::class.java)
        } else {
            intent?.getParcelableExtra(INTENT_IMAGE_PREVIEW)
        } ?: ImagePreviewIntent("", false, null, arrayListOf())

        mPreviewIntent = previewIntent
        isEdit = mPreviewIntent.isEdit
        mImageTypes = mPreviewIntent.imageTypes
        mTitle = mPreviewIntent.title

        // Clearing first keeps the list from holding duplicates if initData runs again on this
        // instance.
        mDisplayableItem.clear()
        mDisplayableItem.addAll(mPreviewIntent.imagesBean)
        binding.toolbar.setOnBackClick { killMyself() }
        binding.toolbar.setOnRightTextClick {
            // mCurrentItem is kept current by initCurrentItem and onPageSelected; type 1 opens the
            // editor, type 2 saves the file at the item's path, and any other type does nothing.
            val itemData = (mDisplayableItem[mCurrentItem] as IMGPreviewBean)
            when (itemData.type) {
                1 -> editImage(mCurrentItem)
                2 -> getPermission(itemData.path)
            }
        }

        mAdapter = IMGPreviewAdapter(this).apply { setItems(mDisplayableItem) }
        binding.viewPager.adapter = mAdapter
        // Each page change updates mCurrentItem and recomputes the toolbar text and action for the
        // new page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mCurrentItem = position
                changeSaveImg(position)
            }
        })

        // 初始化位置
        initCurrentItem(mPreviewIntent.currentItem)
    }

    /**
     * 初始化当前位置
     *
     * @param currentPath
     */
    private fun initCurrentItem(currentPath: String) {
        // Selects the first item whose path equals currentPath; when nothing matches, indexOfFirst
        // gives -1, which is replaced by page 0.
        mCurrentItem = mDisplayableItem.indexOfFirst {
            (it as IMGPreviewBean).path == currentPath
        }.let {
            if (it == -1) 0 else it
        }
        // The page jumps without animation, and changeSaveImg is called directly so the toolbar is
        // set even when the pager fires no page-change callback.
        binding.viewPager.setCurrentItem(mCurrentItem, false)
        changeSaveImg(mCurrentItem)
    }


    /**
     * 改变保存按钮图片和文字
     *
     * @param position
     */
    private fun changeSaveImg(position: Int) {
        val itemData = (mDisplayableItem[position] as IMGPreviewBean)
        val systemType = itemData.systemType
        // The right action appears only in edit mode: type 1 shows "编辑" (edit), type 2 shows "保存"
        // (save), and any other type hides it.
        if (isEdit) {
            when (itemData.type) {
                1 -> binding.toolbar.setRightText("编辑")
                2 -> binding.toolbar.setRightText("保存")
                else -> binding.toolbar.setRightGone()
            }
        } else {
            binding.toolbar.setRightGone()
        }

        // Looks up a string resource id by systemType; a missing or non-positive id gives an empty
        // name. Names longer than 6 characters keep their first 6 plus "...", so a 9-character
        // name becomes 6 characters followed by "...".
        var textTitle = mImageTypes?.get(systemType).let {
            if (it != null && it > 0) {
                val typeName = getString(it)
                if (typeName.length > 6) {
                    typeName.substring(0, 6) + "..."
                } else typeName
            } else {
                ""
            }
        }

        // 没有类型名称时使用标题
        if (textTitle.isEmpty()) {
            // The title gets the same 6-character cut as the type name.
            textTitle = if (mTitle.length > 6) {
                mTitle.substring(0, 6) + "..."
            } else mTitle
        }

        // 设置tip
        var picNum = 0
        // Counts items that share the current systemType, and counts in picNum those at or before
        // position, giving a 1-based place within the group. For systemTypes [A, B, A, A] at
        // position 2, allNum is 3 and picNum is 2, so the title ends "2/3".
        var allNum = 0
        mDisplayableItem.forEachIndexed { index, item ->
            val bean = item as IMGPreviewBean
            if (systemType == bean.systemType) {
                allNum++
                if (index <= position) picNum++
            }
        }
        // When there is neither a type name nor a title, only the counter is shown.
        if (textTitle.isEmpty()) {
            binding.toolbar.setTitleText("${picNum}/${allNum}")
        } else {
            binding.toolbar.setTitleText("${textTitle}    ${picNum}/${allNum}")
        }
    }


    /**
     * 添加订阅事件
     */
    override fun addSubscriptions() {
        // The three callbacks handle success, error and loading for the String result of savePic.
        // On success the returned path is handed to the media scanner. The scan callback can run
        // off the main thread, so its toast is posted with runOnUiThread. The loading dialog
        // closes right after the scan starts, without waiting for it to finish.
        observe(String::class.java, {
            MediaScannerConnection.scanFile(
                this.applicationContext,
                arrayOf(it.data),
                null
            ) { path, uri ->
                runOnUiThread { show("保存成功,路径:${path}") }
            }
            dissLoadingDialog()
        }, {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, {
            showLoadingDialog("正在保存")
        })
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

    /**
     * 申请权限
     */
    private fun getPermission(path:String){
        // On Android 10 and later the save runs without a runtime request; earlier versions first
        // ask for external storage write and read. For denied permissions they show the reason or
        // settings dialogs, and they save only if every permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vm.savePic(path)
        } else {
            val permissions: MutableList<String> = ArrayList()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需要开启以下权限",
                        "确认",
                        "取消"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "去开启以下权限",
                        "确认"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        vm.savePic(path)
                    } else {
                        show("未获取到相关权限，无法保存图片")
                    }
                }
        }
    }


    /**
     * 编辑图片返回的file
     */
    private lateinit var mImageFile: File

    /**
     * 图片编辑后返回调用
     *
     * @param result
     */
    override fun onResultCallBack(result: ActivityResult?) {
        result?.let {
            // The event is posted with the old path before itemData.path is overwritten, so
            // receivers can match the old image to the edited file; mImageFile and mCurrentItem
            // are still the values from the editImage call that launched the editor.
            if (result.resultCode == Activity.RESULT_OK) {// 图片编辑回传
                val itemData = (mDisplayableItem[mCurrentItem] as IMGPreviewBean)
                val oldPath = itemData.path
                postEventBus(
                    ImageEditResultEvent(oldPath, mImageFile.absolutePath),
                    "imageUploadEditImage"
                )
                itemData.path = mImageFile.absolutePath
                mAdapter.notifyItemChanged(mCurrentItem)
            }
        }
    }


    /**
     * 图片编辑
     */
    private fun editImage(position: Int) {
        val itemData = (mDisplayableItem[position] as IMGPreviewBean)
        val inputUri = Uri.fromFile(File(itemData.path))
        // Each edit writes to a new PNG with a random UUID name under the cache "ImageEdit"
        // directory; the editor receives that path as IMAGE_SAVE_PATH and the source as IMAGE_URI.
        val cacheDir = File(ZXCacheUtil.getCacheFile(this), "ImageEdit")
        mImageFile = File(ZXCacheUtil.makeDirs(cacheDir), "${UUID.randomUUID()}.png")
        val intent = Intent(this, IMGEditActivity::class.java)
            .putExtra("IMAGE_URI", inputUri)
            .putExtra("IMAGE_SAVE_PATH", mImageFile.absolutePath)
        startResultActivity(intent)
    }

}
