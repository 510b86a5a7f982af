/*
 * Displays a QR code image fetched for a receipt and lets the user save it to device storage.
 * initData reads the receipt id and car number from the launching intent, shows the loading state
 * and asks the view model for the bitmap. The Bitmap subscription then stores and displays the
 * result. The save button goes on only when that bitmap exists, and getPermission either saves at
 * once or first requests storage permissions. The String subscription reports the saved path and
 * closes the loading dialog.
 */
package com.melleria.interior.mvvm.warehouseManager.activity

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityTreasuryQrCodeBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.warehouseManager.viewmodel.TreasuryQRCodeViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXLogUtil

/**
 * 描    述:金库二维码显示页面
 */
class TreasuryQRCodeActivity :
    InteriorActivity<TreasuryQRCodeViewModel, ActivityTreasuryQrCodeBinding>() {
    companion object {
        const val INTENT_RECEIPTS_ID = "receiptsId"
        const val INTENT_CAR_NO = "carNo"
        /**
         * Either argument may be null, and initData then falls back to empty text for the title,
         * note and requests.
         */
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?, carNo: String?): Intent {
            val intent = Intent(mActivity, TreasuryQRCodeActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            intent.putExtra(INTENT_CAR_NO, carNo)
            return intent
        }
    }

    /**
     * Stays null until the Bitmap success handler runs, and acts as the gate for the save button.
     */
    private var qrCodeBitmap: Bitmap? = null
    /**
     * The defaults are overwritten in initData by getStringExtra, which returns null for a missing
     * extra, hence the ?: fallbacks later.
     */
    private var mReceiptsId: String? = ""
    private var mCarNo: String? = ""

    override fun getViewBinding(): ActivityTreasuryQrCodeBinding {
        return ActivityTreasuryQrCodeBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): TreasuryQRCodeViewModel {
        return TreasuryQRCodeViewModel()
    }


    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mCarNo = intent.getStringExtra(INTENT_CAR_NO)
        binding.interiorToolBar.setTitleText(mCarNo ?: "")
        binding.interiorToolBar.setOnBackClick { killMyself() }
        binding.treasuryNote.text = mCarNo ?: ""
        binding.treasurySave.background = DrawableUtil.btnCommonBg()
        binding.treasurySave.clickDelay {
            if (qrCodeBitmap == null) {
                show("没有获取到二维码图片,无法保存")
            } else {
                getPermission()
            }
        }
        // Retry switches back to the loading state and repeats the request with the same receipt
        // id.
        binding.statusView.setOnRetryClickListener {
            binding.statusView.showLoading()
            vm.getQRBitmap(mReceiptsId ?: "")
        }
        binding.statusView.showLoading()
        vm.getQRBitmap(mReceiptsId ?: "")
    }

    override fun addSubscriptions() {
        // On success the bitmap is kept for saving and the content replaces the loading state; on
        // failure the status view shows the message, or empty text when it is null.
        observe(Bitmap::class.java, success = {
            qrCodeBitmap = it.data
            binding.treasuryQrCode.setImageBitmap(qrCodeBitmap)
            binding.statusView.showContent()
        }, fail = {
            binding.statusView.showError(it.msg ?: "")
        })
        // The data of a save result is the path of the written file. The media scan makes that
        // file visible to media apps, and the dialog opened by the loading callback is dismissed
        // on both success and failure.
        observe(String::class.java, success = {
            show("保存成功,路径:${it.data}")
            MediaScannerConnection.scanFile(
                this.applicationContext,
                arrayOf(it.data), null
            ) { path: String, _: Uri -> ZXLogUtil.loge(path) }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在保存")
        })
    }

    private fun getPermission() {
        // From Android 10 the save starts without a runtime permission request, while older
        // versions must first be granted both storage permissions. The non-null assertion relies
        // on the click handler having checked qrCodeBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vm.saveQRBitmap(qrCodeBitmap!!, mCarNo ?: "")
        } else {
            val permission = ArrayList<String>()
            permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需要您同意以下权限才可以使用",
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
                        vm.saveQRBitmap(qrCodeBitmap!!, mCarNo ?: "")

                    } else {
                        // If any permission is denied, nothing is saved and only a message is
                        // shown.
                        show("未获取到相关权限，无法保存图片")

                    }
                }
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

}
