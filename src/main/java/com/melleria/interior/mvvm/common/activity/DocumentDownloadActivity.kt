/*
 * Shows a document passed in by path or URL and opens it, downloading it first when needed.
 * initData reads the path and sets the title and buttons, then requests storage permission below
 * API 29 before handleFilePath runs. Local paths go to openFile. URLs go to isHaveFile, which
 * looks up a saved local path in mDocumentDownloadManager and either opens it or starts
 * downloadFile. A finished download stores the URL-to-path record, swaps mFilePath to the local
 * path and calls openFile again.
 */
package com.melleria.interior.mvvm.common.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityDocumentDownloadBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.viewmodel.DocumentDownloadViewModel
import com.melleria.interior.realm.bean.DocumentDownloadBean
import com.melleria.interior.realm.manager.DocumentDownloadManager
import com.melleria.interior.util.Android10DownloadFactory
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXFileUtil
import com.zx.zxutils.util.ZXIntentUtil
import droidninja.filepicker.utils.ContentUriUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class DocumentDownloadActivity : InteriorActivity<DocumentDownloadViewModel, ActivityDocumentDownloadBinding>() {

    companion object {

        private const val INTENT_DOCUMENT_PATH = "documentPath"

        /**
         * A null filePath is still put in the intent; initData turns it into an empty string and
         * closes the screen.
         */
        fun newInstance(activity: FragmentActivity, filePath: String?): Intent {
            return Intent(activity, DocumentDownloadActivity::class.java).apply {
                putExtra(INTENT_DOCUMENT_PATH, filePath)
            }
        }
    }

    /**
     * Set to true when a download starts and back to false when the flow finishes or fails.
     */
    private var mIsDownload = false
    /**
     * Assigned in initData before any open or download path runs; openFile reads it to pick the
     * viewer.
     */
    private lateinit var mDocumentType: DocumentType
    /**
     * Holds the intent value at first, then the local path once a download resolves one.
     */
    private var mFilePath = ""
    private val mDocumentDownloadManager = DocumentDownloadManager()

    override fun getViewBinding(): ActivityDocumentDownloadBinding {
        return ActivityDocumentDownloadBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): DocumentDownloadViewModel {
        return DocumentDownloadViewModel()
    }

    override fun onDestroy() {
        // The manager is closed before the superclass teardown, so nothing in this activity should
        // use it after this point.
        mDocumentDownloadManager.close()
        super.onDestroy()
    }

    override fun addSubscriptions() {
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        mFilePath = intent.getStringExtra(INTENT_DOCUMENT_PATH) ?: ""
        if (mFilePath.isEmpty()) {
            "无法打开文件".show()
            killMyself()
            return
        }
        // Takes the text after the last slash; for "docs/report.pdf" this gives "report.pdf" and
        // the title "report". With no slash, lastIndexOf gives -1, so the whole path is kept.
        val fileName = mFilePath.substring(mFilePath.lastIndexOf("/")+1, mFilePath.length)
        binding.interiorToolBar.setTitleText(fileName.substringBeforeLast("."))
        binding.interiorToolBar.setOnBackClick { killMyself() }
        mDocumentType = DocumentType.getFileType(mFilePath)
        // Tapping the progress text runs the lookup again, which serves as the retry after a
        // failed download.
        binding.downloadProgressText.clickDelay {
            isHaveFile(mFilePath)
        }
        binding.downloadOpen.background = DrawableUtil.btnCommonBg()
        binding.downloadOpen.clickDelay {
            openFile(mFilePath)
        }
        // Called last, so the click listeners and mDocumentType are set before any open or
        // download can start.
        getPermission()
    }

    private fun getPermission() {
        // From API 29 on, no runtime storage permission is requested and the path is handled at
        // once.
        if (Build.VERSION.SDK_INT >= 29) {
            handleFilePath()
            return
        }
        val permissionsList = ArrayList<String>()
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionX.init(this)
            .permissions(permissionsList)
            .onExplainRequestReason { scope, deniedList -> scope.showRequestReasonDialog(deniedList, "需要开启以下权限", "确认", "取消") }
            .onForwardToSettings { scope, deniedList -> scope.showForwardToSettingsDialog(deniedList, "去开启以下权限", "确认") }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    handleFilePath()
                } else {
                    "未获取到相关权限，无法保存文件".show()
                    killMyself()
                }
            }
    }

    private fun handleFilePath() {
        // Any path containing "http" is treated as remote and resolved through the stored download
        // records.
        if (mFilePath.contains("http") || mFilePath.contains("https")) {
            isHaveFile(mFilePath)
        } else {
            //本地文件
            if (ZXFileUtil.isFileExists(mFilePath)) {
                openFile(mFilePath)
            } else {
                "文件不存在".show()
                killMyself()
            }
        }

    }

    private fun openFile(filePath: String) {
        // A missing file starts a download of mFilePath, not of the filePath argument.
        if (!ZXFileUtil.isFileExists(filePath)) {
            downloadFile()
            return
        }
        when (mDocumentType) {
            DocumentType.PDF -> {
                binding.downloadProgressBar.gone()
                binding.downloadOpen.visible()
                binding.downloadOpen.text = "打开文件"
                // PDFs open in the in-app reader and this screen closes. Other types leave the
                // screen open with a button to hand the file to another app again.
                launchActivity(PDFReaderActivity.newInstance(this, filePath))
                killMyself()
            }
            else -> {
                binding.downloadProgressBar.gone()
                binding.downloadOpen.visible()
                binding.downloadOpen.text = "其它应用程序打开文件"
                launchActivity(ZXIntentUtil.getDocumentIntent(filePath))
            }
        }
    }

    private fun isHaveFile(filePath: String) {
        val documentPath = mDocumentDownloadManager.getDocumentPath(filePath)
        // An empty result means no usable local copy, so the stale record is removed in a
        // coroutine while the download starts.
        if (documentPath.isEmpty()) {
            lifecycleScope.launch {
                mDocumentDownloadManager.deleteByUrl(filePath)
            }
            downloadFile()
            return
        }
        binding.downloadProgressBar.gone()
        binding.downloadProgressText.text = ""
        binding.downloadOpen.visible()
        // If the recorded file is gone from disk, openFile falls back to downloadFile.
        openFile(documentPath)
    }

    private fun downloadFile() {
        // The saved file name comes from mFilePath, which still holds the URL at this point.
        val fileName: String = DocumentUtil.getFileName(mFilePath)
        binding.downloadProgressBar.visible()
        binding.downloadProgressBar.progress = 0
        binding.downloadProgressText.text = "0%"
        mIsDownload = true
        // The download runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {

            RxHttp.get(mFilePath)
                .toDownloadFlow(Android10DownloadFactory(this@DocumentDownloadActivity, fileName))
                .onProgress { progress ->
                    binding.downloadProgressBar.progress = progress.progress
                    // The progress value is shown as a percentage; for example, 42 becomes "42%".
                    binding.downloadProgressText.text = "${progress.progress}%"
                }
                .onEach {
                    binding.downloadProgressBar.gone()
                    binding.downloadProgressText.text = "下载完成"
                    binding.downloadOpen.visible()
                    // Turns the content Uri emitted by the download into a file path, using an
                    // empty string when none is resolved.
                    val filePath = ContentUriUtils.getFilePath(this@DocumentDownloadActivity, it) ?: ""
                    mDocumentDownloadManager.insertOrUpdate(DocumentDownloadBean(mFilePath, filePath))
                    // The mapping is stored under the original URL first; only then is mFilePath
                    // switched to the local path when one was resolved, so later taps on the open
                    // button use the downloaded copy. Otherwise the URL is kept for another try.
                    if (filePath.isNotEmpty()) {
                        mFilePath = filePath
                        openFile(mFilePath)
                    } else {
                        binding.downloadProgressText.text = "点击重新下载"
                    }
                    mIsDownload = false
                }
                .catch {
                    it.message?.show()
                    mIsDownload = false
                    binding.downloadProgressBar.gone()
                    binding.downloadProgressText.text = "点击重新下载"
                }
                .collect()
        }
    }
}
