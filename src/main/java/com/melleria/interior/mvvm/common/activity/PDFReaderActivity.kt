/*
 * Opens a local PDF whose path arrives as an intent extra and shows it in pdfViewer, with the file
 * name minus its extension as the toolbar title. initData closes the screen with a message when
 * the path is missing or empty, and openFile closes it again when no file exists at that path.
 * Otherwise the file is loaded.
 */
package com.melleria.interior.mvvm.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPdfReaderBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.viewmodel.PDFReaderViewModel
import com.zx.zxutils.util.ZXFileUtil
import java.io.File

/**
 * 合同pdf预览
 *
 */
class PDFReaderActivity : InteriorActivity<PDFReaderViewModel, ActivityPdfReaderBinding>() {

    companion object {

        private const val INTENT_DOCUMENT_PATH = "documentPath"

        /**
         * 跳转到pdf预览页面
         *
         * @param activity
         * @param filePath
         */
        fun newInstance(activity: FragmentActivity, filePath: String?): Intent {
            val intent = Intent(activity, PDFReaderActivity::class.java)
            intent.putExtra(INTENT_DOCUMENT_PATH, filePath)
            return intent
        }
    }

    override fun getViewBinding(): ActivityPdfReaderBinding =
        ActivityPdfReaderBinding.inflate(layoutInflater)

    override fun getViewModel(): PDFReaderViewModel = PDFReaderViewModel()

    /**
     * 文件路径
     */
    private var mFilePath = ""

    override fun initData(savedInstanceState: Bundle?) {
        mFilePath = intent.getStringExtra(INTENT_DOCUMENT_PATH) ?: ""
        // The return after killMyself keeps the title and load steps from running with an empty
        // path.
        if (mFilePath.isEmpty()) {
            show("无法打开文件")
            killMyself()
            return
        }


        // 设置标题
        val fileName = mFilePath.substring(mFilePath.lastIndexOf("/") + 1, mFilePath.length)
        // Title example: "/a/b/contract.v2.pdf" gives fileName "contract.v2.pdf" and, cutting at
        // the last dot, "contract.v2". A path without "/" keeps the whole string, because
        // lastIndexOf returns -1 and -1 + 1 is 0. A name without a dot is used as is.
        val dotIndex = fileName.lastIndexOf(".")
        val documentName = if (dotIndex == -1) fileName else fileName.substring(0, dotIndex)
        binding.interiorToolBar.setTitleText(documentName)


        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }

        openFile(mFilePath)
    }


    /**
     * 添加订阅事件
     */
    override fun addSubscriptions() {
    }

    private fun openFile(filePath: String) {
        if (!ZXFileUtil.isFileExists(filePath)){
            show("文件不存在")
            killMyself()
            return
        }
        binding.pdfViewer.fromFile(File(filePath)).load()
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }


}
