/*
 * Manages a sectioned list of design attachments held in mEditHelper.contentList. It reacts to
 * taps on image and document cells and launches preview, video, download and picker screens
 * through mDocumentHelper. It also rebuilds the affected section when files are picked or deleted.
 * A tap stores its index in temporaryPosition, which the add, delete and pick-result handlers
 * later read, so a tap must come first; the two choose handlers reset it to -1 when done. The
 * delete and image-pick handlers work the same way: they gather the section's items that share the
 * tapped key into scratch lists and remove them. They then reinsert the kept items plus an add
 * cell right after the section title, mirror image changes into foldable groups, and finish with
 * updateDataChanged.
 */
package com.melleria.interior.mvvm.common.impl

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.action.DocumentUploadAction
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mode.event.ImageEditResultEvent
import com.melleria.interior.mvvm.common.activity.DocumentDownloadActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.activity.VideoActivity
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXFileUtil

/**
 * rowSize is the number of cells per row used by getEmptyImage to pad the last row; it is used as
 * a modulus, so it must not be zero.
 */
class DesignReceiptsAwareImpl constructor(
    private val mEditHelper: DesignReceiptsHelper,
    private val mDocumentHelper: DesignReceiptsDocumentHelper,
    private val rowSize: Int,
) {
    /**
     * Index of the last tapped cell in contentList. -1 means no pending target, and every handler
     * that reads it returns early on -1.
     */
    private var temporaryPosition = -1;
    /**
     * Scratch list for same-key cells of type DOCUMENT_EMPTY found during a rebuild; it is removed
     * from the list and not reinserted.
     */
    private val removeEmptyImages = ArrayList<DisplayableItem>()
    /**
     * Scratch list for the kept ordinary cells of a section; it also becomes the batch that is
     * reinserted after the title.
     */
    private val removeImages = ArrayList<DisplayableItem>()
    /**
     * Scratch list for same-key add cells (type 5); if none is found, a fresh one is created
     * before reinsertion.
     */
    private val mAddItemImages = ArrayList<DisplayableItem>()
    /**
     * Reused for each image-picker result; it is cleared before being filled with the returned
     * paths.
     */
    private val selectedPhotoList = ArrayList<String>()
    /**
     * getEmptyImage returns this list itself, so its result is emptied by the next call and must
     * be consumed before then.
     */
    private val temporaryEmptyImages = ArrayList<DisplayableItem>()

    /**
     * Called at the start of each rebuild so no items left from a previous one leak in, and again
     * at the end so the lists hold no references to list items.
     */
    private fun clearItemImages() {
        removeImages.clear()
        removeEmptyImages.clear()
        mAddItemImages.clear()
    }

    private fun launchActivity(intent: Intent) {
        mDocumentHelper.startTheActivity(intent)
    }

    private fun requireActivity(): FragmentActivity {
        return mDocumentHelper.requireFragmentActivity()
    }


    /**
     * Dispatches a cell action by operation code. The position is stored first so the delete and
     * add paths, and the later picker results, know which section to rebuild.
     */
    fun onDocumentClick(operationCode: Int, position: Int) {
        val item = mEditHelper.contentList[position]
        // Upload-placeholder cells are ignored, and temporaryPosition keeps its previous value.
        if (item is DesignImageUploadBean) {
            return
        }
        temporaryPosition = position
        when (operationCode) {
            //点击删除本地文件
            DocumentUploadAction.DOCUMENT_OPERATION_DELETE_LOCAL -> {
                deleteLocalDocument()
            }
            //点击删除网络文件
            DocumentUploadAction.DOCUMENT_OPERATION_DELETE_INTERNET -> {
                mDocumentHelper.removeInternetDocument(position)
            }
            //点击文件
            DocumentUploadAction.DOCUMENT_OPERATION_OPEN -> {
                when (item) {
                    is DesignImageBean -> openImage(item)
                    is DesignDocumentBean -> openDocument(item)
                    else -> show("文件类型错误")
                }
            }
            //点击添加文件
            DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE -> {
                addDocuments()
            }
        }
    }

    /**
     * Results other than RESULT_OK are dropped, so a cancelled picker leaves temporaryPosition set
     * until the next tap overwrites it.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            //图片选择
            DocumentUtil.REQ_IMAGE_CHOOSE -> {
                selectedPhotoList.clear()
                // From API 33 the typed getParcelableArrayListExtra overload is used; older
                // versions fall back to the untyped form.
                val photos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableArrayListExtra(
                        "keyOfEasyPhotosResult",
                        Photo::class.java
                    )
                } else {
                    data?.getParcelableArrayListExtra<Photo>(
                        "keyOfEasyPhotosResult"
                    )
                }
                // A missing extra or a null Intent skips onChooseImages entirely. An empty list
                // still calls it, and the section is rebuilt with no new images.
                photos?.let {
                    for (photo in it) {
                        selectedPhotoList.add(photo.path)
                    }
                    onChooseImages(selectedPhotoList)
                }
            }
            //选择文件
            DocumentUtil.REQ_IMAGE_CUSTOM_CHOOSE -> {
                // Document picks are handed to mDocumentHelper, which presumably ends in
                // onChooseDocuments with the chosen path.
                mDocumentHelper.onActivityResultHandle(data)
            }
        }
    }

    /**
     * Only PDF, Excel, PowerPoint and Word paths open in DocumentDownloadActivity; any other type
     * only shows a toast and notifies nothing.
     */
    private fun openDocument(bean: DesignDocumentBean) {
        when (DocumentType.getFileType(bean.valueContent)) {
            DocumentType.PDF, DocumentType.EXCEL, DocumentType.PPT, DocumentType.WORD -> {
                launchActivity(
                    DocumentDownloadActivity.newInstance(
                        requireActivity(), bean.valueContent
                    )
                )
                // Reports the tapped index to the helper after the screen is launched; the
                // image-preview path below does not make this call.
                mDocumentHelper.onOpenDocument(temporaryPosition)
            }
            else -> {
                show("文件类型错误，无法打开")
            }
        }

    }

    /**
     * Videos open one at a time in VideoActivity. Images open a gallery built from every
     * previewable image in the list, starting at the tapped image's path, or an empty string when
     * that path is null.
     */
    private fun openImage(bean: DesignImageBean) {
        if (DocumentUtil.isVideo(bean.systemType)) {
            launchActivity(
                VideoActivity.newInstance(
                    requireActivity(),
                    DocumentUtil.getImageTotalMapText(bean.systemType),
                    bean.valueContent,
                    bean.systemType == "4011"
                )
            )
            mDocumentHelper.onOpenDocument(temporaryPosition)
        } else {
            val mList = ArrayList<IMGPreviewBean>()
            //遍历所有的图片转换成数据
            getFoldImage(mList, mEditHelper.contentList)

            launchActivity(
                IMGPreviewActivity.newInstance(
                    requireActivity(),
                    ImagePreviewIntent(bean.valueContent ?: "", true, mDocumentHelper.getImagesType(), mList)
                )
            )
        }
    }

    /**
     * Flattens the list into preview entries in display order, so the gallery order matches the
     * order the user sees.
     */
    private fun getFoldImage(
        resultList: ArrayList<IMGPreviewBean>,
        itemList: List<DisplayableItem>
    ) {
        for (item in itemList) {
            if (item is DesignImageBean) {
                // Only types 1 and 2 are collected, which leaves out add cells (type 5) and empty
                // padding; videos are skipped because they open in their own screen.
                if (item.type == 2 || item.type == 1) {
                    if (!DocumentUtil.isVideo(item.systemType)) {
                        if (item.valueContent == null) {
                            resultList.add(IMGPreviewBean("", item.type, item.systemType))
                        } else {
                            resultList.add(
                                IMGPreviewBean(
                                    item.valueContent, item.type, item.systemType
                                )
                            )
                        }
                    }
                }

            } else if (item is DesignTitleFoldBean) {
                //判断是展开还是收缩
                if (item.isFold) {
                    //当展开时继续遍历下层的数据
                    getFoldImage(resultList, item.foldData)
                }
            }
        }
    }

    /**
     * Routes an add tap by the tapped cell's class and resourceAction. An image resourceAction
     * that matches none of the three constants does nothing.
     */
    private fun addDocuments() {
        if (temporaryPosition == -1) {
            return
        }
        when (val item = mEditHelper.contentList[temporaryPosition]) {
            is DesignImageBean -> {
                //图片文件
                when (item.resourceAction) {
                    DocumentUtil.DOCUMENT_RESOURCE_PICTURE -> {
                        addImages(item, false)
                    }
                    //相机文件
                    DocumentUtil.DOCUMENT_RESOURCE_CAMERA -> {
                        addImagesFromCamera()
                    }
                    DocumentUtil.DOCUMENT_RESOURCE_PICTURE_CAMERA -> {
                        addImages(item, true)
                    }
                }
            }
            is DesignDocumentBean -> {
                //获取文件
                addDocument(item)
            }
            else -> {
                show("文件类型错误")
            }
        }
    }

    /**
     * Counts existing type 1 or 2 documents with the same key and systemType, then asks for the
     * remaining allowance. Example: a limit of 3 with 1 present requests 2; a limit of 0 or less
     * falls back to 99 minus the count.
     */
    private fun addDocument(bean: DesignDocumentBean) {
        val maxSize = DocumentUtil.getCorrespondingQuantity(bean.systemType)
        var size = 0
        for (item in mEditHelper.contentList) {
            if (item is DesignDocumentBean) {
                if (bean.systemType == item.systemType
                    && bean.key == item.key
                    && (item.type == 1
                            || item.type == 2)
                ) {
                    size++
                }
            }
        }
        // The requested count is clamped at 0, so an over-full section asks for zero files rather
        // than a negative number.
        mDocumentHelper.chooseDocument(
            if (maxSize > 0) {
                if ((maxSize - size) < 0) {
                    0
                } else {
                    maxSize - size
                }

            } else {
                if ((99 - size) < 0) {
                    0
                } else {
                    99 - size
                }
            }
        )
    }

    /**
     * Uses the same counting rule as addDocument, but a positive limit that is already reached
     * only shows a toast and opens no picker. Example: a limit of 3 with 2 present picks up to 1;
     * with 3 present it stops.
     */
    private fun addImages(bean: DesignImageBean, isShowCamera: Boolean) {
        val maxSize = DocumentUtil.getCorrespondingQuantity(bean.systemType)
        val isVideo = DocumentUtil.isVideo(bean.systemType)
        var size = 0
        for (item in mEditHelper.contentList) {
            if (item is DesignImageBean) {
                if (bean.systemType == item.systemType
                    && bean.key == item.key
                    && (item.type == 1
                            || item.type == 2)
                ) {
                    size++
                }
            }
        }
        // Without a positive limit the allowance is 99 minus the count, and the clamp below keeps
        // it from going negative.
        val num = if (maxSize > 0) {
            if (size >= maxSize) {
                if (isVideo) {
                    show("最多能选择${maxSize}条视频")
                } else {
                    show("最多能选择${maxSize}张")
                }
                return
            }
            maxSize - size
        } else {
            99 - size
        }
        if (isVideo) {
            mDocumentHelper.chooseVideo(if (num < 0) 0 else num, isShowCamera)
        } else {
            mDocumentHelper.chooseImage(if (num < 0) 0 else num, isShowCamera)
        }

    }

    private fun addImagesFromCamera() {
        mDocumentHelper.getImageForCamera()
    }

    /**
     * Deletes the cell at temporaryPosition, branching to the image or document rebuild. The
     * position is not reset here.
     */
    fun deleteLocalDocument() {
        if (temporaryPosition == -1) {
            return
        }
        val item = mEditHelper.contentList[temporaryPosition]
        if (item is DesignImageBean) {
            deleteLocalImage(item)
        } else if (item is DesignDocumentBean) {
            deleteLocalDoc(item)
        } else {
            show("文件类型错误")
        }
    }

    /**
     * Removes the tapped document and rebuilds its section in this order: add cell first, then the
     * remaining documents, inserted after the section title. No empty padding is used.
     */
    private fun deleteLocalDoc(intoBean: DesignDocumentBean) {
        clearItemImages()
        // Only type 1 documents have their file deleted from storage; other types are only removed
        // from the list.
        if (intoBean.type == 1) {
            ZXFileUtil.deleteFiles(intoBean.documentPath)
        }
        // The removal happens before the scan, so the tapped document is not collected and will
        // not be reinserted.
        mEditHelper.removeContentAt(temporaryPosition)

        // Stays -1 when no title matches, and -1 + 1 makes the batch go in at index 0.
        var titlePosition = -1
        //从头遍历是否存在这个id
        for (index in mEditHelper.contentList.indices) {
            if (mEditHelper.contentList[index] is DesignTitleBean) {
                if ((mEditHelper.contentList[index] as DesignTitleBean).key == intoBean.key) {
                    titlePosition = index


                }
            }
            //文件图集
            if (mEditHelper.contentList[index] is DesignDocumentBean) {
                val imageItem = mEditHelper.contentList[index] as DesignDocumentBean
                if (imageItem.key == intoBean.key) {
                    when (imageItem.type) {
                        //addItem
                        5 -> {
                            mAddItemImages.add(imageItem)
                        }
                        //空位
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            removeEmptyImages.add(imageItem)
                        }
                        //commonImg
                        else -> {
                            removeImages.add(imageItem)
                        }
                    }

                }
            }
        }
        // Everything gathered is taken out, so only the batch built below comes back, in a fixed
        // order.
        mEditHelper.removeAllContent(mAddItemImages)
        mEditHelper.removeAllContent(removeEmptyImages)
        mEditHelper.removeAllContent(removeImages)

        // Makes sure the section always ends up with exactly one add cell, even if none was found.
        if (mAddItemImages.isEmpty()) {
            mAddItemImages.add(getCommonDocumentAdd(intoBean.key, intoBean.systemType))
        }

        val maxSize = DocumentUtil.getCorrespondingQuantity(intoBean.systemType)
        //数量不大于0时默认为99
        val mMax = if (maxSize <= 0) 99 else maxSize


        // The add cell is kept only while the section is below its limit. Example: with a limit of
        // 3, two remaining documents get the add cell back, while three do not.
        if (removeImages.size < mMax) {
            removeImages.addAll(0, mAddItemImages)
        }

        // Appends when the title is the last item or is missing from an empty list; otherwise
        // inserts directly after the title.
        if (mEditHelper.contentList.size <= titlePosition + 1) {
            mEditHelper.addContent(removeImages)
        } else {
            mEditHelper.addContent(titlePosition + 1, removeImages)
        }
        mEditHelper.contentList

        clearItemImages()
        mEditHelper.updateDataChanged()
    }

    /**
     * Image version of deleteLocalDoc. The add cell goes after the images, empty cells pad the
     * last row, and the same changes are applied inside foldable groups.
     */
    private fun deleteLocalImage(intoBean: DesignImageBean) {
        //删除本地图片
        if (temporaryPosition == -1) {
            return
        }
        clearItemImages()


        // Read again by index here; it is the same object as intoBean and is used by reference
        // when updating the groups.
        val bean = mEditHelper.contentList[temporaryPosition] as DesignImageBean
        // Removed before the scan, so it is neither collected nor reinserted.
        mEditHelper.removeItem(bean)

        var titlePosition = -1
        //从头遍历是否存在这个id
        for (index in mEditHelper.contentList.indices) {
            if (mEditHelper.contentList[index] is DesignTitleBean) {

                if ((mEditHelper.contentList[index] as DesignTitleBean).key == intoBean.key) {
                    titlePosition = index


                }
            }
            //图片图集
            if (mEditHelper.contentList[index] is DesignImageBean) {
                val imageItem = mEditHelper.contentList[index] as DesignImageBean
                if (imageItem.key == intoBean.key) {
                    when (imageItem.type) {
                        //addItem
                        5 -> {
                            mAddItemImages.add(imageItem)
                        }
                        //空位
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            removeEmptyImages.add(imageItem)
                        }
                        //commonImg
                        else -> {
                            removeImages.add(imageItem)
                        }
                    }

                }
            }

        }
        mEditHelper.removeAllContent(mAddItemImages)
        mEditHelper.removeAllContent(removeEmptyImages)
        mEditHelper.removeAllContent(removeImages)
        //查询组
        for (item in mEditHelper.contentList) {
            if (item is DesignTitleFoldBean) {
                removeImageInGroup(intoBean, item.foldData)
            }
        }
        if (mAddItemImages.isEmpty()) {
            mAddItemImages.add(getCommonImageAdd(intoBean.key, intoBean.systemType))
        }

        val maxSize = DocumentUtil.getCorrespondingQuantity(intoBean.systemType)
        //数量不大于0时默认为99
        val mMax = if (maxSize <= 0) 99 else maxSize

        // Example: with a limit of 4 and 3 remaining images, the add cell is appended; with 4
        // remaining, it is dropped.
        if (removeImages.size < mMax) {
            removeImages.addAll(mAddItemImages)
        }
        //筛选空位
        removeImages.addAll(getEmptyImage(intoBean.key, intoBean.systemType, removeImages.size))

        // Same insertion rule as for documents: directly after the title, or at the end when the
        // title is the last item.
        if (mEditHelper.contentList.size <= titlePosition + 1) {
            mEditHelper.addContent(removeImages)
        } else {
            mEditHelper.addContent(titlePosition + 1, removeImages)
        }

        //查询组
        for (item in mEditHelper.contentList) {
            if (item is DesignTitleFoldBean) {
                addImageInGroup(bean, item.foldData)
            }
        }
        clearItemImages()
        mEditHelper.updateDataChanged()
    }

    /**
     * Turns a picked document path into a new type 1, editable DesignDocumentBean with a name,
     * size and type icon, and inserts it right after the tapped cell.
     */
    fun onChooseDocuments(documents: String) {
        if (temporaryPosition == -1) {
            return
        }
        val bean = mEditHelper.contentList[temporaryPosition] as DesignDocumentBean
        clearItemImages()
        val fileName = DocumentUtil.getFileName(documents)
        val fileSize = ZXFileUtil.getAutoFileOrFilesSize(documents)
        // The type is decided from systemType and the file name; anything unrecognised gets the
        // generic icon rather than 0.
        val fileTypeImage = when (DocumentType.getDocumentType(bean.systemType, fileName)) {
            DocumentType.PDF -> {
                R.drawable.icon_office_pdf
            }
            DocumentType.EXCEL -> {
                R.drawable.icon_office_excel
            }
            DocumentType.PPT -> {
                R.drawable.icon_office_ppt
            }
            DocumentType.WORD -> {
                R.drawable.icon_office_word
            }
            else -> {
                R.drawable.icon_office_unknow
            }
        }

        //匹配选择后的数据
        removeImages.add(
            DesignDocumentBean(
                fileName,
                bean.key,
                documents,
                fileTypeImage,
                1,
                bean.systemType,
                true,
                fileSize
            )
        )

        // A limit of 0 or less means 99.
        val maxSize = DocumentUtil.getCorrespondingQuantity(bean.systemType)
        val maxValue =
            if (maxSize > 0) {
                maxSize
            } else {
                99
            }

        // A single-file section replaces its current cell. Example: tapped index 4 is removed, the
        // position becomes 3, and the new bean lands back at index 4.
        if (maxValue <= 1) {
            //替换现有的
            mEditHelper.removeContentAt(temporaryPosition)
            temporaryPosition--
        }

        // Appends when the target index is past the end of the list.
        if (temporaryPosition + 1 > mEditHelper.contentList.size) {
            mEditHelper.addContent(removeImages)
        } else {
            mEditHelper.addContent(temporaryPosition + 1, removeImages)
        }
        clearItemImages()
        temporaryPosition = -1
        mEditHelper.updateDataChanged()
    }

    /**
     * Adds the picked image paths to the tapped section. The kept images come first, then the new
     * type 1 images, then the add cell when still under the limit, then padding. The result is
     * placed after the title and mirrored into groups.
     */
    private fun onChooseImages(images: List<String>) {
        if (temporaryPosition == -1) {
            return
        }
        clearItemImages()
        val bean = mEditHelper.contentList[temporaryPosition] as DesignImageBean
        var titlePosition = -1
        //查询符合的数据
        for (item in mEditHelper.contentList.indices) {
            if (mEditHelper.contentList[item] is DesignTitleBean) {
                if ((mEditHelper.contentList[item] as DesignTitleBean).key == bean.key) {
                    titlePosition = item
                }
            } else if (mEditHelper.contentList[item] is DesignImageBean) {
                //当内容匹配时
                val imageItem = mEditHelper.contentList[item] as DesignImageBean
                if (imageItem.key == bean.key) {
                    when (imageItem.type) {
                        //addItem
                        5 -> {
                            mAddItemImages.add(imageItem)
                        }
                        //空位
                        DocumentUtil.DOCUMENT_EMPTY -> {
                            removeEmptyImages.add(imageItem)
                        }
                        //commonImg
                        else -> {
                            removeImages.add(imageItem)
                        }
                    }
                }
            }

        }
        mEditHelper.removeAllContent(mAddItemImages)
        mEditHelper.removeAllContent(removeEmptyImages)
        mEditHelper.removeAllContent(removeImages)
        //查询组
        for (item in mEditHelper.contentList) {
            if (item is DesignTitleFoldBean) {
                removeImageInGroup(bean, item.foldData)
            }
        }
        //匹配选择后的数据
        for (item in images) {
            removeImages.add(
                DesignImageBean(bean.key, item, type = 1, systemType = bean.systemType)
            )
        }

        val maxSize = DocumentUtil.getCorrespondingQuantity(bean.systemType)

        // Example: with a limit of 5, kept plus new images totalling 4 get the add cell; a total
        // of 5 does not. Without a limit, the add cell is always kept.
        if (maxSize > 0) {
            if (removeImages.size < maxSize) {
                removeImages.addAll(mAddItemImages)
            }
        } else {
            removeImages.addAll(mAddItemImages)
        }
        // 添加空位
        removeImages.addAll(getEmptyImage(bean.key, bean.systemType, removeImages.size))

        // The same insertion rule as the delete paths, written with the comparison reversed.
        if (titlePosition + 1 < mEditHelper.contentList.size) {
            mEditHelper.addContent(titlePosition + 1, removeImages)
        } else {
            mEditHelper.addContent(removeImages)
        }

        //查询组
        for (item in mEditHelper.contentList) {
            if (item is DesignTitleFoldBean) {
                addImageInGroup(bean, item.foldData)
            }
        }

        clearItemImages()
        temporaryPosition = -1
        mEditHelper.updateDataChanged()
    }

    /**
     * Inserts the shared removeImages batch after the matching title, so it must be called before
     * clearItemImages empties that list.
     */
    private fun addImageInGroup(info: DesignImageBean, foldItems: ArrayList<DisplayableItem>) {
        for (positionInGroup in foldItems.indices) {
            val item = foldItems[positionInGroup]
            // Nested groups are searched recursively. The loop returns after the first title
            // whose key matches.
            if (item is DesignTitleFoldBean) {
                addImageInGroup(info, item.foldData)
            } else if (item is DesignTitleBean) {
                if (item.key == info.key) {
                    if (positionInGroup + 1 >= foldItems.size) {
                        foldItems.addAll(removeImages)
                    } else {
                        foldItems.addAll(positionInGroup + 1, removeImages)
                    }
                    return
                }
            }
        }

    }

    //一级集合匹配所有无内容的图片数据，匹配成功，直接移除
    private fun removeImageInGroup(info: DesignImageBean, foldItems: ArrayList<DisplayableItem>) {
        // Clears the collected items only from the group list that contains the tapped bean itself
        // (matched by identity), searching nested groups first when they come before it.
        for (item in foldItems) {
            if (item is DesignTitleFoldBean) {
                removeImageInGroup(info, item.foldData)
            } else if (info === item) {
                foldItems.removeAll(mAddItemImages.toSet())
                foldItems.removeAll(removeEmptyImages.toSet())
                foldItems.removeAll(removeImages.toSet())
                // Stops right after the removals, so no further elements of the changed list are
                // visited.
                break
            }
        }
    }

    /**
     * Builds a document add cell with an empty title. Type 5 is the marker the rebuild scans use
     * to tell add cells apart.
     */
    fun getCommonDocumentAdd(
        key: String?,
        systemType: String,
        imageResource: Int = R.mipmap.icon_image_upload_add
    ): DesignDocumentBean {
        return DesignDocumentBean(
            title = "",
            key = key,
            imageResource = imageResource,
            type = 5,
            systemType = systemType
        )
    }


    /**
     * Builds a document cell for an existing path. Types other than the four office formats get
     * icon 0 rather than a fallback icon.
     */
    fun getCommonDocument(
        key: String?, path: String?, systemType: String, isEdit: Boolean = true, fileName: String = "", editType: Int = 2
    ): DesignDocumentBean {
        val fileTypeImage = when (DocumentType.getDocumentType(systemType, path)) {
            DocumentType.PDF -> {
                R.drawable.icon_office_pdf
            }
            DocumentType.EXCEL -> {
                R.drawable.icon_office_excel
            }
            DocumentType.PPT -> {
                R.drawable.icon_office_ppt
            }
            DocumentType.WORD -> {
                R.drawable.icon_office_word
            }
            else -> 0
        }

        // An empty fileName falls back to the text after the last '/'. Example: "a/b/c.pdf" gives
        // "c.pdf"; a path with no '/' gives the whole path, and a null path gives null.
        return DesignDocumentBean(
            fileName.ifEmpty {
                path?.subSequence(
                    path.lastIndexOf("/") + 1, path.length
                )
            }, key, path, fileTypeImage, editType, systemType, isEdit
        )
    }

    /**
     * Image counterpart of getCommonDocumentAdd, with type 5. By default it offers both picture
     * and camera sources.
     */
    fun getCommonImageAdd(
        key: String?,
        systemType: String,
        imageResource: Int = R.mipmap.icon_image_upload_add,
        resourceAction: Int = DocumentUtil.DOCUMENT_RESOURCE_PICTURE_CAMERA,
    ): DesignImageBean {
        return DesignImageBean(
            key,
            imageResource = imageResource,
            type = 5,
            systemType = systemType,
            resourceAction = resourceAction
        )
    }

    /**
     * Returns how many empty cells are needed to fill the last row. The result is the shared
     * temporaryEmptyImages list, cleared on each call.
     */
    fun getEmptyImage(key: String?, systemType: String, size: Int): List<DisplayableItem> {
        //获取每行的图片数量，每行图片是否显示满，如未显示满，补充空文件设置
        val result = size % rowSize
        temporaryEmptyImages.clear()
        // Example: with rowSize 4 and size 5, 5 % 4 = 1, so the loop runs 3 down to 1 and adds 3
        // cells, giving 8. With size 8 the remainder is 0 and nothing is added.
        if (result in 1..rowSize - 1) { //不满1行，多的需要填充
            for (i in rowSize - 1 downTo result) {
                temporaryEmptyImages.add(
                    DesignImageBean(key, type = DocumentUtil.DOCUMENT_EMPTY, systemType = systemType)
                )
            }
        }
        return temporaryEmptyImages
    }

    /**
     * After an image edit, updates the first top-level image whose imagePath equals the original
     * path, setting both imagePath and value, and refreshes only that row. Cells inside groups are
     * not searched, and no match means nothing happens.
     */
    fun getEditImageResult(event: ImageEditResultEvent) {
        val item = mEditHelper.contentList
        var index = -1
        for ((position, displayableItem) in item.withIndex()) {
            val itemImage = displayableItem as? DesignImageBean
            if (itemImage != null) {
                if (itemImage.imagePath == event.originPath) {
                    itemImage.imagePath = event.newPath
                    itemImage.value = event.newPath
                    index = position
                    break
                }
            }
        }
        if (index != -1) {
            mEditHelper.updateDataChanged(index)
        }
    }


}
