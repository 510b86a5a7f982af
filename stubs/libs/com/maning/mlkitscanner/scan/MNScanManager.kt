// Stand-in for MNMLKitScanner (com.maning.mlkitscanner): the scanner is a camera screen, which is not here. startScan
// asks for a scan with the intent ACTION_SCAN through the activity's result registry and hands the answer to the
// callback: RESULT_OK as 0 (success, the texts under INTENT_KEY_RESULT_SUCCESS), RESULT_CANCELED as 2 (cancel), others
// as 1 (failure, message under INTENT_KEY_RESULT_ERROR). Where nothing answers ACTION_SCAN (a device), the callback
// gets 1 with the message that no scanner is installed.
package com.maning.mlkitscanner.scan

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.maning.mlkitscanner.scan.model.MNScanConfig
import java.util.concurrent.atomic.AtomicInteger

object MNScanManager {
    const val ACTION_SCAN = "com.maning.mlkitscanner.SCAN"
    const val INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS"
    const val INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR"
    const val EXTRA_SHOW_BEEP = "showBeep"
    const val RESULT_SUCCESS = 0
    const val RESULT_FAIL = 1
    const val RESULT_CANCEL = 2

    private val nextKey = AtomicInteger()

    fun interface MNScanCallback {
        fun onActivityResult(resultCode: Int, data: Intent)
    }

    @JvmStatic
    fun startScan(activity: ComponentActivity, config: MNScanConfig, callback: MNScanCallback) {
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "MNScanManager#" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val code = when (result.resultCode) {
                Activity.RESULT_OK -> RESULT_SUCCESS
                Activity.RESULT_CANCELED -> RESULT_CANCEL
                else -> RESULT_FAIL
            }
            callback.onActivityResult(code, result.data ?: Intent())
        }
        try {
            launcher.launch(Intent(ACTION_SCAN).putExtra(EXTRA_SHOW_BEEP, config.isShowBeep))
        } catch (e: ActivityNotFoundException) {
            launcher.unregister()
            callback.onActivityResult(RESULT_FAIL, Intent().putExtra(INTENT_KEY_RESULT_ERROR, "未安装扫码程序"))
        }
    }
}
