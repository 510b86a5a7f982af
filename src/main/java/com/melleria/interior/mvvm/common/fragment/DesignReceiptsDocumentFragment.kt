/*
 * Abstract fragment base that hands receipt document, image and video handling to a
 * DesignReceiptsAwareImpl, passing itself as both helper interfaces. The helper overrides here are
 * what mImpl gets back: they open DocumentUtil pickers or launch activities. Activity results and
 * image-edit events flow back into mImpl, and the getDesign and getEmptyImage builders ask mImpl
 * for list items.
 */
package com.melleria.interior.mvvm.common.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.R
import com.melleria.interior.mode.event.ImageEditResultEvent
import com.melleria.interior.mvvm.common.impl.DesignReceiptsAwareImpl
import com.melleria.interior.mvvm.common.impl.DesignReceiptsDocumentHelper
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.DocumentUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

abstract class DesignReceiptsDocumentFragment<VM : BaseViewModel> : DesignReceiptsFragment<VM>(), DesignReceiptsDocumentHelper {

    /**
     * lateinit: reading it before onCreate, for example calling getDesignDocument from a
     * constructor or field initializer, throws UninitializedPropertyAccessException.
     */
    private lateinit var mImpl: DesignReceiptsAwareImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate, and getGridSpanCount is read only once, here. The
        // DesignReceiptsHelper cast succeeds only if the DesignReceiptsFragment superclass
        // implements that interface; otherwise creation throws ClassCastException.
        mImpl = DesignReceiptsAwareImpl(
            (this as DesignReceiptsHelper),
            (this as DesignReceiptsDocumentHelper),
            getGridSpanCount()
        )
        super.onCreate(savedInstanceState)
    }

    override fun getImagesType(): Map<String, Int> {
        return mutableMapOf()
    }

    /**
     * Open so subclasses can allow more document types; chooseDocument passes this array, which
     * holds only PDF by default.
     */
    open fun getDocumentTypes(): Array<DocumentType> = arrayOf(DocumentType.PDF)

    override fun onOpenDocument(position: Int) {

    }

    /**
     * Superclass handling runs first, then mImpl acts on the same operation code and position.
     */
    override fun onDocumentClickImp(operationCode: Int, position: Int) {
        super.onDocumentClickImp(operationCode, position)
        mImpl.onDocumentClick(operationCode, position)
    }

    override fun onActivityResultHandle(intent: Intent?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // mImpl sees the result before the superclass does.
        mImpl.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startTheActivity(intent: Intent) {
        launchActivity(intent)
    }

    override fun requireFragmentActivity(): FragmentActivity {
        return requireActivity()
    }

    override fun removeInternetDocument(position: Int) {
        deleteLocalDocument()
    }

    override fun chooseImage(count: Int, isShowCamera: Boolean) {
        DocumentUtil.chooseImageFromFragment(this, count, isShowCamera)
    }

    override fun chooseVideo(count: Int, isShowCamera: Boolean) {
        DocumentUtil.chooseVideoFromFragment(this, count)
    }

    override fun getImageForCamera() {
        DocumentUtil.getImageForCameraFromFragment(this)
    }

    override fun chooseDocument(maxCount : Int) {
        DocumentUtil.chooseDocumentFromFragment(this, getDocumentTypes(), maxCount)
    }

    fun deleteLocalDocument() {
        mImpl.deleteLocalDocument()
    }

    fun getDesignDocumentAdd(
        key: String?,
        systemType: String,
        imageResource: Int = R.mipmap.icon_image_upload_add
    ) = mImpl.getCommonDocumentAdd(key, systemType, imageResource)

    fun getDesignDocument(
        key: String?,
        path: String?,
        systemType: String,
        isEdit: Boolean = true
    ) = mImpl.getCommonDocument(key, path, systemType, isEdit)

    fun getDesignImageAdd(
        key: String?,
        systemType: String,
        imageResource: Int = R.mipmap.icon_image_upload_add,
        resourceAction: Int = DocumentUtil.DOCUMENT_RESOURCE_PICTURE_CAMERA
    ) = mImpl.getCommonImageAdd(key, systemType, imageResource, resourceAction)

    fun getEmptyImage(key: String?, systemType: String, size: Int) = mImpl.getEmptyImage(key, systemType, size)


    /**
     * Event-bus subscriber for the imageUploadEditImage tag, run on the main thread; the event
     * goes straight to mImpl.
     */
    @Subscriber(tag = "imageUploadEditImage", mode = ThreadMode.MAIN)
    fun getEditImageResult(event: ImageEditResultEvent) {
        mImpl.getEditImageResult(event)
    }

}
