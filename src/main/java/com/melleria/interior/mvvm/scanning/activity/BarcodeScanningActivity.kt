/*
 * Scans a barcode through MNScanManager once PermissionX has granted the camera and media
 * permissions. It then either hands the first decoded string straight back to the caller or checks
 * it here. The launch intent's resultCode extra, read in initData, picks the route. RESULT_BACK
 * returns the text as an activity result. Any other value parses the text with
 * QRCodeResultAnalysis and, for the car-code type, asks the view model to verify the code. The
 * QRCodeCheckResponse observer then opens either a web page or TreasuryIntoActivity. For that
 * reason mAnalysis must already be assigned in backResult when a check response arrives.
 */
package com.melleria.interior.mvvm.scanning.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.maning.mlkitscanner.scan.MNScanManager
import com.maning.mlkitscanner.scan.model.MNScanConfig
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityBarcodeScanningBinding
import com.melleria.interior.mode.bean.response.QRCodeCheckResponse
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.scanning.analyzer.QRCodeResultAnalysis
import com.melleria.interior.mvvm.scanning.viewmodel.BarcodeScanningViewModel
import com.melleria.interior.mvvm.warehouseManager.activity.TreasuryIntoActivity
import com.melleria.interior.mvvm.webview.activity.WebViewActivity
import com.zx.zxutils.util.ZXLogUtil

class BarcodeScanningActivity :
    InteriorActivity<BarcodeScanningViewModel, ActivityBarcodeScanningBinding>() {
    /**
     * Picks the route for a scan result. Any value other than RESULT_BACK, including the default,
     * means the result is checked here.
     */
    private var mResultCode = RESULT_DEFAULT
    /**
     * Assigned only in backResult on the checking route. The success observer reads its code
     * parameter, and checkCarCode is only called after this field is assigned.
     */
    private lateinit var mAnalysis: QRCodeResultAnalysis
    override fun getViewBinding(): ActivityBarcodeScanningBinding =
        ActivityBarcodeScanningBinding.inflate(layoutInflater)

    override fun getViewModel(): BarcodeScanningViewModel = BarcodeScanningViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // Read before initPermission, so the route is known by the time a scan result comes back.
        mResultCode = intent.getIntExtra(INTENT_BACK_RESULT, RESULT_DEFAULT)
        initPermission()
    }

    override fun addSubscriptions() {
        // Loading shows a dialog. Both success and failure dismiss it and call killMyself, so one
        // check ends this screen's work.
        observe(
            QRCodeCheckResponse::class.java, success = {
                if ((it.data as? QRCodeCheckResponse)?.url != null) {
                    launchActivity(
                        WebViewActivity.newInstance(
                            this,
                            (it.data as? QRCodeCheckResponse)?.url ?: ""
                        )
                    )
                } else {
                    launchActivity(
                        TreasuryIntoActivity.newInstance(
                            this,
                            code = mAnalysis.getParam("code")
                        )
                    )
                }
                dissLoadingDialog()
                killMyself()
            }, fail = {
                ZXLogUtil.loge(it.msg)
                it.msg?.show()
                dissLoadingDialog()
                killMyself()
            }, loading = {
                showLoadingDialog("验证二维码信息")
            }
        )
    }

    /**
     * 权限请求
     */
    private fun initPermission() {
        // API 33 (TIRAMISU) and later request READ_MEDIA_IMAGES instead of the external-storage
        // pair. CAMERA is requested on every version.
        val list = ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
            list.add(Manifest.permission.CAMERA)
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            list.add(Manifest.permission.CAMERA)
        }

        PermissionX.init(this)
            .permissions(list)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才可以使用", "确认", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "去开启以下权限", "确认")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // Runs only when every requested permission was granted. If any permission is
                    // refused, no scan starts.
                    startScanning()
                }
            }
    }

    private fun backResult(result: String) {
        when (mResultCode) {
            // The caller wants the raw text, so it is returned unparsed under INTENT_RESULT_KEY
            // with RESULT_OK, even when it is empty.
            RESULT_BACK -> {
                val noticeIntent = Intent()
                noticeIntent.putExtra(INTENT_RESULT_KEY, result)
                setResult(Activity.RESULT_OK, noticeIntent)
                killMyself()
            }

            else -> {
                mAnalysis = QRCodeResultAnalysis(result)
                if (mAnalysis.analysisResult()) {
                    when (mAnalysis.getType()) {
                        QRCodeResultAnalysis.TYPE_CAR_CODE -> {
                            vm.checkCarCode(mAnalysis.getParam("code") ?: "")
                        }
                        else -> {
                            "暂不支持此类型二维码".show()
                            killMyself()
                        }
                    }
                } else {
                    "无法识别此二维码".show()
                    killMyself()
                }
            }
        }
    }

    private fun startScanning() {
        val config = MNScanConfig.Builder()
            .isShowBeep(false)                 //是否有提示音
            .builder()
        // The callback's requestCode tells how the scan ended, as the inline comments mark: 0 is
        // success, 1 is failure with an error extra, and 2 is cancelled. Any other value is not
        // handled.
        MNScanManager.startScan(this, config) { requestCode, resultIntent ->
            when (requestCode) {
                // 扫码失败
                1 -> {
                    val error = resultIntent.getStringExtra("INTENT_KEY_RESULT_ERROR")
                    error?.show()
                    killMyself()
                }
                // 取消扫码
                2 -> {
                    "取消扫描".show()
                    killMyself()
                }
                // 扫码成功，取第一条结果
                0 -> {
                    val scanResult =
                        resultIntent.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS")
                    // Falls back to an empty string when the success list is null or empty, so
                    // backResult always receives a value.
                    var resultStr = ""
                    if (scanResult != null && scanResult.isNotEmpty()) {
                        resultStr = scanResult[0]
                    }
                    backResult(resultStr)
                }
            }
        }
    }


    override fun isStatusBarDarkMode(): Boolean = true

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    companion object {
        const val RESULT_DEFAULT = 0
        const val RESULT_BACK = 1
        const val INTENT_RESULT_KEY = "resultKey"
        private const val INTENT_BACK_RESULT = "backResult"
        /**
         * Builds the launch intent. resultCode defaults to 0 (RESULT_DEFAULT), so callers that
         * omit it get the checking route.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            resultCode: Int = 0 //为 RESULT_BACK 时扫码结果直接返回给调用方
        ): Intent {
            val intent = Intent(mActivity, BarcodeScanningActivity::class.java)
            intent.putExtra(INTENT_BACK_RESULT, resultCode)
            return intent
        }
    }

}
