/*
 * Provides an activity base for picking, listing and editing design documents and images, handing
 * almost every operation to a DesignReceiptsAwareImpl created in onCreate. Pickers are opened
 * through DocumentUtil. Their results return in onActivityResult. There, a chosen document is
 * first passed through FileCopier.copyToSandbox and the resulting path goes to the impl, while
 * every other request code is forwarded to the impl unchanged. Image-edit results reach the impl
 * through an event-bus subscriber on the main thread. Subclasses adjust behavior through
 * getDocumentTypes and isRenameUUID.
 */
package com.melleria.interior.mvvm.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.event.ImageEditResultEvent
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.impl.DesignReceiptsAwareImpl
import com.melleria.interior.mvvm.common.impl.DesignReceiptsDocumentHelper
import com.melleria.interior.tools.FileCopier
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.DocumentUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

abstract class DesignReceiptsDocumentActivity<T : BaseViewModel> : DesignReceiptsActivity<T>(),
    DesignReceiptsDocumentHelper {

    private lateinit var mImpl: DesignReceiptsAwareImpl
    private lateinit var mFileCopier: FileCopier

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, so any helper callback made during the base class's setup
        // finds it initialized instead of hitting an uninitialized lateinit; getGridSpanCount is
        // read only once, here.
        mImpl = DesignReceiptsAwareImpl(
            this,
            this,
            getGridSpanCount()
        )
        super.onCreate(savedInstanceState)

        // Assigned after super.onCreate; its only use is inside onActivityResult.
        mFileCopier = FileCopier(this)
    }

    override fun getImagesType(): Map<String, Int> {
        // A new empty map is returned on each call; subclasses override this to supply image
        // types.
        return mutableMapOf<String, Int>()
    }

    open fun getDocumentTypes(): Array<DocumentType> {
        // Defaults to PDF only; this array is the type filter chooseDocument passes to the
        // document picker.
        return arrayOf(DocumentType.PDF)
    }

    override fun onOpenDocument(position: Int) {

    }

    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        mImpl.onDocumentClick(operationCode, position)
    }

    override fun onActivityResultHandle(intent: Intent?) {

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // result of the document picker
            requestCode == DocumentUtil.REQ_DOCUMENT_CHOOSE -> {
                // If the intent or its URI is null, the pick is dropped without a message, though
                // super.onActivityResult still runs below.
                data?.data?.let { uri ->
                    contentResolver.takePersistableUriPermission(
                        uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )

                    val renameUUID = isRenameUUID()
                    // Callbacks in order: success receives the copied path and hides the dialog
                    // before handing it to the impl; start shows the loading dialog; failure hides
                    // it and asks the user to choose again.
                    mFileCopier.copyToSandbox(uri, { path ->
                        dissLoadingDialog()
                        mImpl.onChooseDocuments(path)
                    }, {
                        showLoadingDialog("处理中")
                    }, {
                        dissLoadingDialog()
                        showMessage("获取文件失败，请重新选择")
                    }, renameUUID)
                }
            }

            else -> {
                // Every request code other than the document picker goes to the impl together with
                // the untouched resultCode and data.
                mImpl.onActivityResult(requestCode, resultCode, data)
            }
        }
        // Called for every request code, including the document pick handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startTheActivity(intent: Intent) {
        launchActivity(intent)
    }

    override fun requireFragmentActivity(): FragmentActivity {
        return this
    }

    override fun removeInternetDocument(position: Int) {
        // The position is not used; deletion is left to the impl's deleteLocalDocument.
        deleteLocalDocument()
    }

    override fun chooseImage(count: Int, isShowCamera: Boolean) {
        DocumentUtil.chooseImage(this, count, isShowCamera)
    }

    override fun chooseVideo(count: Int, isShowCamera: Boolean) {
        DocumentUtil.chooseVideo(this, count)
    }

    override fun getImageForCamera() {
        DocumentUtil.getImageForCamera(this)
    }

    override fun chooseDocument(maxCount: Int) {
        DocumentUtil.chooseDocument(this, getDocumentTypes(), maxCount)
    }

    fun deleteLocalDocument() {
        mImpl.deleteLocalDocument()
    }

    /**
     * 是否重命名UUID
     */
    open fun isRenameUUID(): Boolean {
        // Defaults to false; the value is passed as the last argument to copyToSandbox when a
        // picked document is copied.
        return false
    }

    fun getDesignDocumentAdd(
        key: String?, systemType: String, imageResource: Int = R.mipmap.icon_image_upload_add
    ): DesignDocumentBean {
        return mImpl.getCommonDocumentAdd(key, systemType, imageResource)
    }

    fun getDesignDocument(
        key: String?,
        path: String?,
        systemType: String,
        isEdit: Boolean = true,
        fileName: String = "",
        editType: Int = 2,
    ): DesignDocumentBean {
        return mImpl.getCommonDocument(key, path, systemType, isEdit, fileName, editType)
    }

    fun getDesignImageAdd(
        key: String?,
        systemType: String,
        imageResource: Int = R.mipmap.icon_image_upload_add,
        resourceAction: Int = DocumentUtil.DOCUMENT_RESOURCE_PICTURE_CAMERA
    ): DesignImageBean {
        return mImpl.getCommonImageAdd(key, systemType, imageResource, resourceAction)
    }

    fun getEmptyImage(key: String?, systemType: String, size: Int): List<DisplayableItem> {
        return mImpl.getEmptyImage(key, systemType, size)
    }

    /**
     * Receives events posted with the tag "imageUploadEditImage", delivered on the main thread,
     * and forwards them to the impl.
     */
    @Subscriber(tag = "imageUploadEditImage", mode = ThreadMode.MAIN)
    fun getEditImageResult(event: ImageEditResultEvent) {
        mImpl.getEditImageResult(event)
    }
}
