/*
 * Shows, per image type, a 4-column grid of uploaded and newly picked photos or videos for one
 * record, and handles uploading, deleting, previewing, adding and reordering them. The list is
 * rebuilt from the server in showImages; later edits rebuild one section locally in place.
 * mDisplayableItem is one flat list in which a title bean is followed by its section's info beans.
 * The info bean types used are 2 for server images, 1 for locally picked paths, 5 for the add
 * cell, and DOCUMENT_EMPTY for padding. Each operation stores its target index in
 * temporaryPosition before calling the view model, and the matching result callback reads it.
 * clearItemImages resets that index and the three scratch lists.
 */
package com.melleria.interior.mvvm.basics.carManager.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityImageUploadBinding
import com.melleria.interior.mode.bean.action.DocumentUploadAction
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mode.bean.intent.ImageTypeIntent
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean
import com.melleria.interior.mode.bean.recycle.ImageUploadTitleBean
import com.melleria.interior.mode.event.ImageEditResultEvent
import com.melleria.interior.mode.event.ImageUploadSuccessEvent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.basics.carManager.adapter.ImageUploadAdapter
import com.melleria.interior.mvvm.basics.carManager.viewmodel.ImageUploadViewModel
import com.melleria.interior.mvvm.basics.mode.recycle.ImageListBean
import com.melleria.interior.mvvm.basics.mode.response.ImageUploadResponse
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.activity.VideoActivity
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.melleria.interior.widget.drop.DragItemTouchHelper
import com.melleria.interior.widget.drop.OnRecyclerItemClickListener
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Needs the INTENT_* extras that newInstance puts on the intent, with INTENT_IMAGE_TYPE carrying
 * the ordered map of type keys to label resources that drives every section.
 */
class ImageUploadActivity : InteriorActivity<ImageUploadViewModel, ActivityImageUploadBinding>() {

    /**
     * The extra keys are shared by newInstance, which writes them, and initData, which reads them.
     */
    companion object {
        const val INTENT_CAR_TYPE = "carType"
        const val INTENT_PRE_ID = "preId"
        const val INTENT_EDIT_TYPE = "editType"
        const val INTENT_TITLE_ID = "titleId"
        const val INTENT_IMAGE_TYPE = "imageType"
        const val INTENT_IS_CAN_SORT = "isCanSort"

        /**
         * Both delete and sort results arrive as String, so these flags are passed to the view
         * model and to observe to route each result to its own callbacks.
         */
        const val OBSERVABLE_FLAG_DELETE = 2
        const val OBSERVABLE_FLAG_SORT = 3

        /**
         * Builds the launch intent and puts nothing but extras on it; imageTypes must be
         * Parcelable because initData reads it back with getParcelableExtra.
         */
        fun newInstance(
            activity: FragmentActivity,
            carType: String,
            preId: String,
            editType: Int,
            titleId: Int,
            isCanSort: Boolean,
            imageTypes: ImageTypeIntent
        ): Intent {
            val intent = Intent(activity, ImageUploadActivity::class.java)
            intent.putExtra(INTENT_CAR_TYPE, carType)
            intent.putExtra(INTENT_PRE_ID, preId)
            intent.putExtra(INTENT_EDIT_TYPE, editType)
            intent.putExtra(INTENT_TITLE_ID, titleId)
            intent.putExtra(INTENT_IS_CAN_SORT, isCanSort)
            intent.putExtra(INTENT_IMAGE_TYPE, imageTypes)
            return intent
        }

    }

    private lateinit var mAdapter: ImageUploadAdapter
    private var mIsCanSort: Boolean = false

    // 接收图片入参
    private var mCarType: String = "1"
    /**
     * May be null when the extra is missing; every request sends it as an empty string in that
     * case.
     */
    private var mPreId: String? = ""
    /**
     * In showImages, 102 turns off the add cell and editing for every item, while 101 allows
     * editing of each image whose status is not "2" and enables sorting on the title.
     */
    private var mEditType: Int = 101
    private var mTitleId: Int = R.string.string_appearance
    /**
     * Insertion order of this map fixes the order of sections on screen, because showImages walks
     * typeList, which is built from it.
     */
    private var mImageTypes: LinkedHashMap<String, Int> = LinkedHashMap()

    // 请求接口用的图片类型
    private val typeList = ArrayList<String>()
    private val typeListText = ArrayList<Int>()
    /**
     * Keys joined with commas and sent as the type filter on every list request; with keys "a" and
     * "b" it becomes "a,b".
     */
    private var typeString: String = ""

    // 当前操作的列表位置
    private var temporaryPosition: Int = -1

    // 供筛选的列表
    private val removeEmptyImages = ArrayList<ImageUploadInfoBean>()
    /**
     * Scratch buffers used while one section is rebuilt: padding cells, add cells, and real
     * images. They must be emptied by clearItemImages after each rebuild, or stale beans would be
     * reinserted next time.
     */
    private val mAddItemImages = ArrayList<ImageUploadInfoBean>()
    private val removeImages = ArrayList<ImageUploadInfoBean>()

    // 已选图片路径与已上传图片地址
    private val selectedPhotoList = ArrayList<String>()
    /**
     * URLs uploaded while this screen is open, less any of them deleted again, posted on
     * onDestroy.
     */
    private val mUploadImageList = ArrayList<String>()


    /**
     * The backing list of the adapter and of the drag helper, so it is cleared and refilled in
     * place and never replaced.
     */
    val mDisplayableItem: ArrayList<DisplayableItem> = arrayListOf()

    override fun getViewBinding(): ActivityImageUploadBinding = ActivityImageUploadBinding.inflate(layoutInflater)

    override fun getViewModel(): ImageUploadViewModel = ImageUploadViewModel()

    /**
     * Reads the extras with defaults, builds the type lists, wires the toolbar, retry, grid and
     * drag handling, then starts the first load.
     */
    override fun initData(savedInstanceState: Bundle?) {
        this.mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "1"
        this.mPreId = intent.getStringExtra(INTENT_PRE_ID)
        this.mEditType = intent.getIntExtra(INTENT_EDIT_TYPE, 101)
        this.mTitleId = intent.getIntExtra(INTENT_TITLE_ID, R.string.string_appearance)
        this.mIsCanSort = intent.getBooleanExtra(INTENT_IS_CAN_SORT, false)

        // From API 33 the typed getParcelableExtra overload is used. If the extra is absent
        // mImageTypes stays empty, typeString stays empty and showImages adds no sections.
        val intentImageType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(INTENT_IMAGE_TYPE, ImageTypeIntent::class.java)
        } else {
            intent?.getParcelableExtra<ImageTypeIntent>(INTENT_IMAGE_TYPE)
        }
        intentImageType?.let {
            this.mImageTypes = it.imageTypes
        }

        // Cleared first so the three type collections stay parallel by index; typeListText[i] is
        // the label of typeList[i].
        typeList.clear()
        typeListText.clear()
        typeString = ""
        for ((key, value) in mImageTypes) {
            typeString += "$key,"
            typeList.add(key)
            typeListText.add(value)
        }
        // Drops the trailing comma added by the loop; an empty map leaves the empty string
        // untouched.
        if (typeString.isNotEmpty()) {
            typeString = typeString.substring(0, typeString.length - 1)
        }

        binding.imageUploadToolBar.apply {
            setTitleText(mTitleId)
            setOnBackClick {
                killMyself()
            }
        }

        binding.imageUploadStatusView.apply {
            setOnRetryClickListener {
                getImageList()
            }
        }

        // Every item action from the adapter is routed through operationImage with an operation
        // code and an adapter position, which is also an index into mDisplayableItem.
        mAdapter = ImageUploadAdapter(this) { operationCode, position ->
            operationImage(operationCode, position)
        }
        mAdapter.setItems(mDisplayableItem)

        binding.imageUploadRecycler.apply {
            // Four columns is why each section is padded to a multiple of 4 cells in showImages
            // and addEmptyImageBean.
            layoutManager = GridLayoutManager(this@ImageUploadActivity, 4)
            adapter = mAdapter
        }
        // The callback receives the same mDisplayableItem, so moves made by dragging are the order
        // later read by sortImages when saving.
        val callback = DragItemTouchHelper(mAdapter, mDisplayableItem)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.imageUploadRecycler)
        binding.imageUploadRecycler.addOnItemTouchListener(
            object : OnRecyclerItemClickListener(binding.imageUploadRecycler) {
                override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
                    // A drag starts only on a tap on an info bean whose isSort is true; sortImages
                    // sets that flag on a section's type 2 items.
                    if (mDisplayableItem[position] is ImageUploadInfoBean) {
                        val firstItem = mDisplayableItem[position] as ImageUploadInfoBean
                        if (firstItem.isSort) {
                            helper.startDrag(viewHolder)
                        }
                    }
                }
            }
        )

        // Shows the loading state; the result arrives in the ImageListBean observer registered in
        // addSubscriptions.
        getImageList()
    }

    /**
     * Registers four observers: upload results, the image list, and two String results kept apart
     * by the OBSERVABLE_FLAG_* values.
     */
    override fun addSubscriptions() {
        observe(
            ImageUploadResponse::class.java,
            success = {
                show("上传成功")
                val response = it.data as ImageUploadResponse?
                val arr = response?.arr ?: arrayListOf()
                uploadImageSuccess(arr)
            },
            fail = {
                for (displayableItem in mDisplayableItem) {
                    // Sets canClickUpload back to true on every title, not just the one tapped,
                    // then refreshes the whole grid.
                    if (displayableItem is ImageUploadTitleBean) {
                        displayableItem.canClickUpload = true
                    }
                }
                mAdapter.notifyDataSetChanged()
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = { progress ->
                val integerProgress = progress.udf1 as Int
                if (integerProgress >= 1000) {
                    // The progress value is read as an Int and decoded by range: 1045 shows
                    // compressing at 45, -1 shows compressing with no value, and 30 shows
                    // uploading at 30.
                    showLoadingDialog("正在压缩", integerProgress - 1000)
                } else if (integerProgress == -1) {
                    showLoadingDialog("正在压缩")
                } else {
                    showLoadingDialog("正在上传", integerProgress)
                }
            }
        )
        // A null list becomes empty, which clears the grid but still shows the content state.
        observeList(
            ImageListBean::class.java,
            success = { list ->
                val response = list.data as List<ImageListBean>?
                val imageList = response ?: arrayListOf()
                showImages(imageList)
            },
            fail = { error ->
                showError(error.msg?: "")
            },
            loading = {

            }
        )
        // 删除与排序结果按标记区分
        observe(
            String::class.java,
            OBSERVABLE_FLAG_DELETE,
            success = {
                deleteImageSuccess()
            },
            fail = {
                deleteImageError(it.msg ?: "")
            },
            loading = {

            }
        )
        // Sort results share the String class with delete, so only OBSERVABLE_FLAG_SORT sends them
        // here.
        observe(
            String::class.java,
            OBSERVABLE_FLAG_SORT,
            success = {
                sortImageSuccess()
            },
            fail = {
                sortImageError(it.msg ?: "")
            },
            loading = {

            }
        )

    }

    // ====================================图片消息===========================================
    private fun showImages(imageList: List<ImageListBean>) {
        // Rebuilds the whole list from the server response, one section for each requested key
        // that appears in the response, and then hides any loading dialog.
        mDisplayableItem.clear()
        var index = 0
        // The outer loop follows typeList, so response order is ignored, and index is bumped first
        // so that index - 1 is the position of item in typeListText.
        for (item in typeList) {
            index++
            for (images in imageList) {
                if (item == images.id) {
                    // 100302 固定按 102 模式展示
                    val type = if (item == "100302") 102 else mEditType
                    // The title stays editable only in 101 mode, for a non-video key, and while
                    // every image is editable; one image with status "2" turns it off.
                    var titleIsEdit = type == 101 && !DocumentUtil.isVideo(item)
                    val imageList = ArrayList<ImageUploadInfoBean>()
                    for (image in images.arr) {
                        // Each server image becomes a type 2 cell whose editability depends on its
                        // status in 101 mode and is false in 102 mode.
                        val isEdit = if (item == "4002") {
                            if (type == 101) image.status != "2" else type != 102
                        } else {
                            if (type == 101) image.status != "2" else type != 102
                        }
                        if (!isEdit) {
                            titleIsEdit = false
                        }
                        imageList.add(ImageUploadInfoBean(image.img ?: "", 2, item, isEdit = isEdit, status = image.status))
                    }
                    // Cells used so far in the last row. The add cell, when added, counts as one
                    // more.
                    var poor = images.arr.size % 4
                    val maxSize = DocumentUtil.getCorrespondingQuantity(item)
                    // With a positive limit the add cell appears only while fewer images than the
                    // limit exist; a limit of zero or less means no limit. In 102 mode it never
                    // appears.
                    if (maxSize > 0) {
                        if (maxSize > images.arr.size) {
                            if (type != 102) {
                                imageList.add(ImageUploadInfoBean("", 5, item))
                                poor += 1
                            }
                        }
                    } else {
                        if (type != 102) {
                            imageList.add(ImageUploadInfoBean("", 5, item))
                            poor += 1
                        }
                    }
                    // Pads the last row to 4 cells: 2 images plus an add cell give poor 3, so one
                    // DOCUMENT_EMPTY cell is added. A poor of 4 or 0 adds nothing.
                    if (poor in 1..3) {
                        for (num in 3 downTo poor) {
                            imageList.add(ImageUploadInfoBean("", DocumentUtil.DOCUMENT_EMPTY, item))
                        }
                    }
                    // The title goes in before its cells; sortImages and the upload and sort
                    // callbacks rely on a section's cells following its title.
                    mDisplayableItem.add(ImageUploadTitleBean(getString(typeListText[index - 1]), item, isEdit = titleIsEdit, isCanSort = type == 101))
                    mDisplayableItem.addAll(imageList)
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        binding.imageUploadStatusView.showContent()
        dissLoadingDialog()
    }

    private fun showError(msg: String) {
        dissLoadingDialog()
        binding.imageUploadStatusView.showError(msg)
    }

    /**
     * Handles a finished upload. With no URLs, or no target index, the whole list is reloaded.
     * Otherwise only the section under the title at temporaryPosition is rebuilt with the new URLs
     * as type 2 cells.
     */
    private fun uploadImageSuccess(imageUrlList: List<String>) {
        vm.cleanEditCache()
        // cleanEditCache on the view model runs before either branch.
        if (imageUrlList.isEmpty() || temporaryPosition == -1) {
            showLoadingDialog("正在更新数据...")
            vm.getImages(mCarType, mPreId ?: "", typeString)
        } else {
            dissLoadingDialog()
            // temporaryPosition holds the title index here because only the upload operation,
            // which is tapped on a title, leads to this callback.
            val titleBean = mDisplayableItem[temporaryPosition] as ImageUploadTitleBean
            titleBean.canClickUpload = true
            for (item in mDisplayableItem) {
                if (item is ImageUploadInfoBean) {
                    if (item.systemType == titleBean.systemType) {
                        // Type 2 cells are kept, add cells are kept aside, and every other type,
                        // local type 1 cells included, falls into removeEmptyImages and is
                        // dropped.
                        when (item.type) {
                            2 -> {
                                removeImages.add(item)
                            }

                            5 -> {
                                mAddItemImages.add(item)
                            }

                            else -> {
                                removeEmptyImages.add(item)
                            }
                        }
                    }
                }
            }
            // Every cell of the section leaves the list; after this the title at temporaryPosition
            // is directly followed by the next section.
            mDisplayableItem.removeAll(removeEmptyImages.toSet())
            mDisplayableItem.removeAll(removeImages.toSet())
            mDisplayableItem.removeAll(mAddItemImages.toSet())

            // New cells copy isSort and isEdit from the title, and each URL is recorded for the
            // event posted in onDestroy.
            for (imageUrl in imageUrlList) {
                removeImages.add(
                    ImageUploadInfoBean(
                        imageUrl,
                        2,
                        titleBean.systemType,
                        titleBean.isSort,
                        titleBean.isEdit
                    )
                )
                mUploadImageList.add(imageUrl)
            }
            // Order of the rebuilt section: older server images, then new ones, then the add cell,
            // then padding.
            removeImages.addAll(mAddItemImages)
            addEmptyImageBean(
                removeImages,
                ImageUploadInfoBean(
                    "",
                    systemType = titleBean.systemType,
                    isSort = titleBean.isSort,
                    isEdit = titleBean.isEdit
                )
            )
            // Reinserts the section right after its title; clearItemImages then resets
            // temporaryPosition and the buffers for the next operation.
            mDisplayableItem.addAll(temporaryPosition + 1, removeImages)
            clearItemImages()

            mAdapter.notifyDataSetChanged()

        }
    }

    /**
     * temporaryPosition still points at the deleted cell here, so the local list is updated the
     * same way as a local delete.
     */
    private fun deleteImageSuccess() {
        showMessage("删除成功")
        deleteLocalImage(temporaryPosition)
        dissLoadingDialog()
    }

    private fun deleteImageError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    // 排序
    private fun sortImageSuccess() {
        showMessage("排序成功")
        dissLoadingDialog()
        // Unlike the other callbacks this one does not reset temporaryPosition.
        if (temporaryPosition == -1) return
        // Copies the title's isSort to every type 2 cell of its section and counts them.
        val titleBean = mDisplayableItem[temporaryPosition] as ImageUploadTitleBean
        var position = 0
        for (item in mDisplayableItem) {
            if (item is ImageUploadInfoBean) {
                if (item.systemType == titleBean.systemType && item.type == 2) {
                    position += 1
                    item.isSort = titleBean.isSort
                }
            }
        }
        // Refreshes the title and the cells after it, which assumes the section's type 2 cells
        // directly follow its title.
        mAdapter.notifyItemRangeChanged(temporaryPosition, position + 1)
    }

    private fun sortImageError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
        // The title's isSort is set back to true, so the section stays in sorting mode and saving
        // can be tried again.
        if (temporaryPosition == -1) return
        (mDisplayableItem[temporaryPosition] as ImageUploadTitleBean).isSort = true
        mAdapter.notifyItemChanged(temporaryPosition)
    }

    private fun getImageList() {
        binding.imageUploadStatusView.showLoading()
        vm.getImages(mCarType, mPreId ?: "", typeString)
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        getImageList()
    }

    /**
     * Only the picker result with REQ_IMAGE_CHOOSE is handled: the picked Photo paths replace
     * selectedPhotoList and go to onChooseImages. A null list does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == DocumentUtil.REQ_IMAGE_CHOOSE) {
                selectedPhotoList.clear()
                val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableArrayListExtra("keyOfEasyPhotosResult", Photo::class.java)
                } else {
                    data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
                }

                path?.let {
                    for (photo in it) {
                        selectedPhotoList.add(photo.path)
                    }
                    onChooseImages(selectedPhotoList)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An EventBus subscriber for the "imageUploadEditImage" tag, delivered on the main thread.
     */
    @Subscriber(tag = "imageUploadEditImage", mode = ThreadMode.MAIN)
    fun getEditImageResult(event: ImageEditResultEvent) {
        // Only the first cell whose URL matches originPath is updated; with no match nothing
        // changes.
        val position = mDisplayableItem.indexOfFirst {
            it is ImageUploadInfoBean && it.imageUrl == event.originPath
        }
        if (position != -1) {
            (mDisplayableItem[position] as ImageUploadInfoBean).imageUrl = event.newPath
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Stores position in temporaryPosition for every operation whose result or callback needs it
     * later. Local delete and open use the position directly.
     */
    private fun operationImage(operationCode: Int, position: Int) {
        when (operationCode) {

            // 上传
            DocumentUploadAction.DOCUMENT_OPERATION_UPLOAD -> {
                temporaryPosition = position
                uploadImage(position)
            }

            // 删除本地图片
            DocumentUploadAction.DOCUMENT_OPERATION_DELETE_LOCAL -> {
                deleteLocalImage(position)
            }

            // 删除
            DocumentUploadAction.DOCUMENT_OPERATION_DELETE_INTERNET -> {
                temporaryPosition = position
                deleteInternetImage()
            }

            // 预览
            DocumentUploadAction.DOCUMENT_OPERATION_OPEN -> {
                // A video key opens VideoActivity with the label of its type, the URL, and a flag
                // that is true only for the key "4011".
                val data = mDisplayableItem[position] as ImageUploadInfoBean
                if (DocumentUtil.isVideo(data.systemType)) {
                    launchActivity(
                        VideoActivity.newInstance(
                            this,
                            DocumentUtil.getImageTotalMapText(data.systemType),
                            data.imageUrl,
                            data.systemType == "4011",
                        )
                    )
                } else {
                    // The preview gets every non-video image of type 1 or 2 from all sections, in
                    // list order, and starts at the tapped URL.
                    val temporaryList = ArrayList<IMGPreviewBean>()
                    for (item in mDisplayableItem) {
                        if (item is ImageUploadInfoBean) {
                            // Add, empty and video cells are left out, so the preview holds only
                            // real images.
                            if (!DocumentUtil.isVideo(item.systemType) && (item.type == 2 || item.type == 1)) {
                                temporaryList.add(IMGPreviewBean(item.imageUrl, item.type, item.systemType))
                            }
                        }
                    }
                    launchActivity(IMGPreviewActivity.newInstance(this, ImagePreviewIntent(data.imageUrl, true, mImageTypes, temporaryList)))
                }
            }

            // 排序
            DocumentUploadAction.DOCUMENT_OPERATION_SORT -> {
                temporaryPosition = position
                sortImages()
            }

            // 排序
            DocumentUploadAction.DOCUMENT_OPERATION_SORT_FINISH -> {
                temporaryPosition = position
                sortImages()
            }

            // 添加
            DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE -> {
                temporaryPosition = position
                val item = mDisplayableItem[position] as ImageUploadInfoBean
                // For key "1002", picking is allowed only after at least one uploaded type 2 cell
                // of key "1999" exists; otherwise a message is shown and no picker opens.
                if (item.systemType == "1002") {
                    var number = 0
                    for (displayableItem in mDisplayableItem) {
                        if (displayableItem is ImageUploadInfoBean) {
                            if (displayableItem.systemType == "1999" && displayableItem.type == 2) {
                                number += 1
                            }
                        }
                    }
                    if (number > 0) addImages() else show("请先添加并上传-${getString(R.string.string_driving_license_home)}")
                } else {
                    addImages()
                }
            }
        }
    }

    // 上传
    private fun uploadImage(position: Int) {
        // The position must be a title. The view model gets the whole display list along with the
        // section key.
        val item = mDisplayableItem[position] as ImageUploadTitleBean
        vm.uploadImagesVideo(mCarType, mPreId ?: "", item.systemType, mDisplayableItem)
    }

    // 添加
    private fun addImages() {
        // temporaryPosition points at the tapped add cell; its key sets the limit and whether a
        // video or an image picker opens.
        val item = mDisplayableItem[temporaryPosition] as ImageUploadInfoBean
        val maxSize = DocumentUtil.getCorrespondingQuantity(item.systemType)
        val isVideo = DocumentUtil.isVideo(item.systemType)
        // Counts server and local cells of the section, the cells that use up the limit.
        val filterAdd = (0 until mDisplayableItem.size).count {
            val data = mDisplayableItem[it]
            data is ImageUploadInfoBean && data.systemType == item.systemType && (data.type == 2 || data.type == 1)
        }
        // Picker capacity is what is left under the limit: a limit of 5 with 2 present allows 3.
        // At or above the limit a message is shown and no picker opens.
        val maxNumber = if (maxSize > 0) {
            if (filterAdd < maxSize) {
                if (isVideo) {
                    maxSize - filterAdd
                } else {
                    maxSize - filterAdd
                }
            } else {
                if (isVideo) {
                    show("最多能选择${maxSize}条")
                } else {
                    show("最多能选择${maxSize}张")
                }
                return
            }
        } else {
            // A limit of zero or less is treated as a cap of 99 picks.
            99
        }

        if (isVideo) {
            DocumentUtil.chooseVideo(this@ImageUploadActivity, maxNumber)
        } else {
            DocumentUtil.chooseImage(this@ImageUploadActivity, maxNumber, true)
        }
    }

    /**
     * Adds picked local paths to the section of the add cell at temporaryPosition, rebuilding that
     * section after its title. It returns early when no target is set.
     */
    private fun onChooseImages(images: List<String>) {
        if (temporaryPosition == -1) return
        var itemPosition = -1
        // Despite its name this is the tapped add cell; only its systemType is used to find the
        // section.
        val titleBean = mDisplayableItem[temporaryPosition] as ImageUploadInfoBean
        // The title's index, found before the section is removed, stays valid because a section's
        // cells all follow its title.
        for ((index, item) in mDisplayableItem.withIndex()) {
            if (item is ImageUploadTitleBean) {
                if (item.systemType == titleBean.systemType) {
                    itemPosition = index
                }
            }
            if (item is ImageUploadInfoBean) {
                if (item.systemType == titleBean.systemType) {
                    when (item.type) {
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            removeEmptyImages.add(item)
                        }

                        5 -> {
                            mAddItemImages.add(item)
                        }

                        else -> {
                            removeImages.add(item)
                        }
                    }
                }
            }
        }
        mDisplayableItem.removeAll(removeEmptyImages.toSet())
        mDisplayableItem.removeAll(removeImages.toSet())
        mDisplayableItem.removeAll(mAddItemImages.toSet())

        // Picked paths become type 1 cells placed after the existing type 1 and 2 cells.
        for (imageUrl in images) {
            removeImages.add(ImageUploadInfoBean(imageUrl, 1, titleBean.systemType))
        }
        val maxSize = DocumentUtil.getCorrespondingQuantity(titleBean.systemType)
        // The add cell is kept only while under the limit: a limit of 3 with 1 uploaded and 2
        // picked gives 3 cells, so it is dropped and one padding cell fills the row.
        if (maxSize > 0) {
            if (removeImages.size < maxSize) {
                removeImages.addAll(mAddItemImages)
            }
        } else {
            removeImages.addAll(mAddItemImages)
        }
        addEmptyImageBean(removeImages, titleBean)
        // Reinserts the rebuilt section right after its title, then resets the shared state.
        mDisplayableItem.addAll(itemPosition + 1, removeImages)
        clearItemImages()

        mAdapter.notifyDataSetChanged()
    }

    // 删除本地照片
    private fun deleteLocalImage(position: Int) {
        // A -1 index means no target, which can happen when a result arrives after the state was
        // reset.
        if (position == -1) return
        var itemPosition = -1
        val imageBean = mDisplayableItem[position] as ImageUploadInfoBean
        // A removed type 2 URL is also dropped from the list posted in onDestroy.
        if (imageBean.type == 2) {
            if (mUploadImageList.contains(imageBean.imageUrl)) {
                mUploadImageList.remove(imageBean.imageUrl)
            }
        }
        // The cell is removed before the scan, so it is not collected again when the section is
        // rebuilt.
        mDisplayableItem.removeAt(position)
        for ((index, item) in mDisplayableItem.withIndex()) {
            if (item is ImageUploadTitleBean) {
                if (item.systemType == imageBean.systemType) {
                    itemPosition = index
                }
            }
            if (item is ImageUploadInfoBean) {
                if (item.systemType == imageBean.systemType) {
                    when (item.type) {
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            removeEmptyImages.add(item)
                        }

                        5 -> {
                            mAddItemImages.add(item)
                        }

                        else -> {
                            removeImages.add(item)
                        }
                    }
                }
            }
        }
        mDisplayableItem.removeAll(removeEmptyImages.toSet())
        mDisplayableItem.removeAll(removeImages.toSet())
        mDisplayableItem.removeAll(mAddItemImages.toSet())

        // A section that was full has no add cell, so one is created: a limit of 3 with 3 images,
        // one removed, leaves 2, and the new add cell plus one padding cell fill the row.
        if (mAddItemImages.isEmpty()) {
            mAddItemImages.add(ImageUploadInfoBean("", 5, imageBean.systemType))
        }
        // Same limit rule as onChooseImages: the add cell returns only while below a positive
        // limit, and always when there is no limit.
        val maxSize = DocumentUtil.getCorrespondingQuantity(imageBean.systemType)
        if (maxSize > 0) {
            if (removeImages.size < maxSize) {
                removeImages.addAll(mAddItemImages)
            }
        } else {
            removeImages.addAll(mAddItemImages)
        }
        addEmptyImageBean(removeImages, imageBean)
        mDisplayableItem.addAll(itemPosition + 1, removeImages)
        clearItemImages()

        mAdapter.notifyDataSetChanged()
    }

    // 删除网络
    private fun deleteInternetImage() {
        // The cell at temporaryPosition is deleted locally only after the server confirms, in
        // deleteImageSuccess.
        if (temporaryPosition == -1) return
        val imageBean = mDisplayableItem[temporaryPosition] as ImageUploadInfoBean
        showLoadingDialog("正在删除")
        // OBSERVABLE_FLAG_DELETE routes the String result to the delete observer.
        vm.deleteImage(mCarType, mPreId ?: "", imageBean.systemType, imageBean.imageUrl, OBSERVABLE_FLAG_DELETE)
    }

    // 排序
    private fun sortImages() {
        // temporaryPosition must point at a title. Its isSort decides between entering sorting
        // mode and saving the current order.
        if (temporaryPosition == -1) return
        val item = mDisplayableItem[temporaryPosition] as ImageUploadTitleBean
        // When isSort is true, every type 2 cell of the section becomes draggable, unless the
        // section still holds local type 1 cells.
        if (item.isSort) {
            // 开启排序
            var isUpdate = false
            var position = 0
            for (displayableItem in mDisplayableItem) {
                if (displayableItem is ImageUploadInfoBean) {
                    if (displayableItem.systemType == item.systemType && displayableItem.type == 1) {
                        isUpdate = true
                    }
                }
            }
            // Local cells block sorting: the title's isSort is reset to false and only the title
            // is redrawn.
            if (isUpdate) {
                showMessage("请先上传图片才可以排序")
                item.isSort = false
                mAdapter.notifyItemChanged(temporaryPosition)
            } else {
                // Counts the section's type 2 cells and sets their isSort from the title, then
                // redraws from the title through those cells.
                position = mDisplayableItem.filter { data ->
                    data is ImageUploadInfoBean && data.systemType == item.systemType && data.type == 2
                }.count().apply {
                    mDisplayableItem.forEach { data ->
                        if (data is ImageUploadInfoBean && data.systemType == item.systemType && data.type == 2) {
                            data.isSort = item.isSort
                        }
                    }
                }
                mAdapter.notifyItemRangeChanged(temporaryPosition, position + 1)
            }
        } else {
            // 保存排序
            val selectedList = ArrayList<String>()
            // URLs are collected in the current list order, which reflects any drag moves, and
            // that order is sent to the server.
            for (displayableItem in mDisplayableItem) {
                if (displayableItem is ImageUploadInfoBean) {
                    if (displayableItem.systemType == item.systemType && displayableItem.type == 2) {
                        selectedList.add(displayableItem.imageUrl)
                    }
                }
            }
            if (selectedList.isEmpty()) {
                showMessage("请先添加图片")
                return
            }
            showLoadingDialog("正在上传排序")
            // OBSERVABLE_FLAG_SORT routes the result to sortImageSuccess or sortImageError.
            vm.sortImage(mCarType, mPreId ?: "", item.systemType, selectedList, OBSERVABLE_FLAG_SORT)
        }
    }

    // 补齐空白占位，使每行满 4 个
    private fun addEmptyImageBean(targetList: ArrayList<ImageUploadInfoBean>, intoBean: ImageUploadInfoBean) {
        // Padding takes systemType, isSort and isEdit from intoBean. A list of 5 gives poor 1, and
        // the loop from 3 down to 1 adds 3 cells to make 8; full rows add nothing.
        val poor = targetList.size % 4
        if (poor in 1..3) {
            for (number in 3 downTo poor) {
                targetList.add(
                    ImageUploadInfoBean(
                        "",
                        DocumentUtil.DOCUMENT_EMPTY,
                        intoBean.systemType,
                        intoBean.isSort,
                        intoBean.isEdit
                    )
                )
            }
        }
    }

    /**
     * Must run after each section rebuild, since the rebuild methods add to these buffers without
     * clearing them first.
     */
    private fun clearItemImages() {
        temporaryPosition = -1
        removeImages.clear()
        removeEmptyImages.clear()
        mAddItemImages.clear()
    }

    /**
     * Posts the URLs uploaded here under the "imageUploadSuccess" tag before the base teardown
     * runs.
     */
    override fun onDestroy() {
        postEventBus(ImageUploadSuccessEvent(mUploadImageList), "imageUploadSuccess")
        super.onDestroy()
    }

}
