/*
 * Shows an app update offer from a VersionResponse passed in the fragment arguments: the new
 * version and description, with a cancel button that is hidden for forced updates. The confirm
 * button hands the download URL to whichever app handles ACTION_VIEW. The fragment also has an
 * in-app download path: downloadApk collects a download flow that feeds progress into the progress
 * bar, stores the saved file's Uri in queryUri, then calls onCompleted, which opens the package
 * installer. Failures go to onError, and the type field moves from DOWN_UPDATE to DOWN_DOWNLOADING
 * to DOWN_INSTALL, returning to DOWN_UPDATE on error.
 */
package com.melleria.interior.mvvm.account.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.databinding.DialogUpdateBinding
import com.melleria.interior.mvvm.account.mode.response.VersionResponse
import com.melleria.interior.util.Android10DownloadFactory
import com.zx.zxutils.util.ZXLogUtil
import com.zx.zxutils.util.ZXScreenUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import rxhttp.toDownloadFlow
import rxhttp.wrapper.coroutines.onProgress
import rxhttp.wrapper.param.RxHttp
import java.io.IOException

class UpdateDialogFragment : BaseDialogFragment<DialogUpdateBinding>() {

    companion object {
        const val BUNDLE_VERSION_RESPONSE = "versionResponse"
        const val DOWN_INSTALL = 3
        const val DOWN_DOWNLOADING = 2
        const val DOWN_UPDATE = 1

        /**
         * initData reads these arguments with a non-null assertion, so the dialog must be built
         * through this factory or initData throws.
         */
        fun newInstance(
            appInfo: VersionResponse
        ): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val args = Bundle()
            args.putParcelable(BUNDLE_VERSION_RESPONSE, appInfo)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var appInfo: VersionResponse
    private var interceptFlag = false
    internal var progress: Int = 0
    /**
     * Set by the download flow when the file is saved, and read by installApk, which treats null
     * as a failed download.
     */
    internal var queryUri: Uri? = null
    private var type = DOWN_UPDATE                            //下载类型

    private var destFileName = ""

    override fun getViewBinding(container: ViewGroup?): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater, container, false)
    }

    override fun getDialogWidth(): Int {
        // For example, a 1080 px wide screen gives a dialog width of (1080 * 0.8).toInt() = 864
        // px.
        return (ZXScreenUtil.getScreenWidth() * 0.8).toInt()
    }

    override fun getDialogHeight(): Int {
        return (ZXScreenUtil.getScreenHeight() * 0.38).toInt()
    }

    override fun getDialogGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Both this and isCanceledOnTouchOutside return false, so the back key and outside taps cannot
     * close the dialog. When the update is forced the cancel button is hidden, which leaves no
     * control in the dialog that closes it.
     */
    override fun isCancelableDiss(): Boolean {
        return false
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initData(savedInstanceState: Bundle?) {
        appInfo = requireArguments().getParcelable(BUNDLE_VERSION_RESPONSE)!!
        binding?.updateContent?.text = "最新版本:${appInfo.version}\n${appInfo.desc}"
        destFileName = "示例应用v${appInfo.version}.apk"

        // Only isForced == 1 hides cancel, and any other value, including 0, shows it.
        if (appInfo.isForced != 1) {
            binding?.updateCancel?.visible()
        } else {
            binding?.updateCancel?.gone()
        }

        binding?.updateCancel?.clickDelay {
            interceptFlag = true
            // The string "cancel" is posted under the tag "updateCancel", so subscribers
            // registered for that tag can react before the dialog dismisses.
            EventBus.getDefault().post("cancel", "updateCancel")
            dismiss()
        }

        binding?.updateSure?.clickDelay {
            // This path does not download in-app. It passes the URL to an external handler, and
            // FLAG_ACTIVITY_NEW_TASK is added to the intent.
            val contentUrl = Uri.parse(appInfo.downloadUrl)
            val intent = Intent(Intent.ACTION_VIEW, contentUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun onProgress() {
        // The same progress value is shown as text with a percent sign and as the progress bar
        // position.
        binding?.updateDownload?.text = "$progress%"
        binding?.updateProgressBar?.progress = progress
    }


    internal fun onCompleted() {
        type = DOWN_INSTALL
        binding?.updateSure?.text = "请安装"

        //下载完成后，自动弹出安装界面
        installApk()
    }

    private fun onStartDownload() {
        type = DOWN_DOWNLOADING
        binding?.updateDownload?.text = "0%"
        binding?.updateSure?.text = "正在下载"
    }

    internal fun onError() {
        type = DOWN_UPDATE
        "下载失败,请重新下载".show()
        binding?.updateSure?.text = "重新下载"
    }

    private fun downloadApk() {
        // The collection runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            onStartDownload()
            // The factory writes the file under destFileName. onEach receives the resulting Uri,
            // and catch turns any exception thrown upstream in the flow into onError, which resets
            // type so the user can retry.
            RxHttp.get(appInfo.downloadUrl)
                .toDownloadFlow(
                    Android10DownloadFactory(requireContext(), destFileName)
                )
                .onProgress {
                    progress = it.progress
                    onProgress()
                }
                .onEach {
                    queryUri = it
                    onCompleted()
                }
                .catch {
                    it.printStackTrace()
                    onError()
                }
                .collect()
        }
    }

    /**
     * 安装
     */
    private fun installApk() {
        if (queryUri == null) {
            ZXLogUtil.loge("installApk")
            onError()
            return
        }
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // On API 24 and above, read permission on the content Uri is granted to the installer.
            // Assigning flags here replaces any flags already set, so NEW_TASK is added only on
            // the older branch.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The APK MIME type routes this intent to the system package installer.
            intent.setDataAndType(queryUri, "application/vnd.android.package-archive")
            launchActivity(intent)
        } catch (e: IOException) {
            type = DOWN_UPDATE
            e.printStackTrace()
        }
    }

    private fun launchActivity(intent: Intent) {
        startActivity(intent)
    }
}
