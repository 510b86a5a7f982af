/*
 * Shows a generated QR code and a contact phone for one of two page types, and lets the user save
 * the code as an image. initData reads the type argument, wires the buttons and asks the view
 * model to create the code. addSubscriptions routes the view model's results to the status view,
 * the image and the phone text. The fetched bitmap is kept in qrCodeBitmap, which the save button
 * checks before getPermission hands it to savePic, whose String result triggers a media scan.
 */
package com.melleria.interior.mvvm.account.fragment

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import com.permissionx.guolindev.PermissionX
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentExclusiveQrCodeBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.account.mode.response.ExclusiveQrCodeResponse
import com.melleria.interior.mvvm.account.viewmodel.ExclusiveQrCodeViewMode
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXLogUtil

class ExclusiveQrCodeFragment : InteriorFragment<ExclusiveQrCodeViewMode, FragmentExclusiveQrCodeBinding>() {

    //根据页面跳转类型1电销2地推,默认展示电销二维码
    private var mType = 1

    /**
     * Holds the bitmap from the last successful response; it stays null until then, and the save
     * button stops with a message while it is null.
     */
    private var qrCodeBitmap: Bitmap? = null

    companion object {
        private const val BUNDLE_TYPE = "type"
        /**
         * Puts the type in the arguments bundle so initData can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(type: Int): ExclusiveQrCodeFragment {
            val bunlde = Bundle()
            bunlde.putInt(BUNDLE_TYPE, type)
            val fragment = ExclusiveQrCodeFragment()
            fragment.arguments = bunlde
            return fragment
        }
    }

    /**
     * After a retried login, requests the code again for the current type.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        vm?.createExclusiveQrCode(mType)
    }

    override fun getViewBinding(container: ViewGroup?): FragmentExclusiveQrCodeBinding = FragmentExclusiveQrCodeBinding.inflate(layoutInflater)

    override fun getViewModel(): ExclusiveQrCodeViewMode = ExclusiveQrCodeViewMode()

    override fun initData(savedInstanceState: Bundle?) {
        // The fallback to 1 only applies when arguments is null; a bundle without the key makes
        // getInt return 0.
        mType = arguments?.getInt(BUNDLE_TYPE) ?: 1
        binding?.exclusiveSave?.background = DrawableUtil.btnCommonBg()
        binding?.exclusiveSave?.clickDelay {
            // When no bitmap has arrived yet, this shows a message and leaves the click handler
            // early.
            qrCodeBitmap ?: let {
                show("没有获取到二维码图片,无法保存")
                return@clickDelay
            }
            getPermission()
        }
        binding?.parentLayout?.background = DrawableUtil.exclusiveQrCodeBg()

        binding?.statusView?.setOnRetryClickListener {
            vm?.createExclusiveQrCode(mType)
        }

        vm?.createExclusiveQrCode(mType)
    }

    override fun addSubscriptions() {
        observe(ExclusiveQrCodeResponse::class.java, success = { res ->
            binding?.exclusivePhone?.let {
                // Falls back to a fixed number when the response carries no phone.
                val phone = res?.data?.phone ?: "400-000-0000"
                binding?.exclusivePhone?.text = "联系方式：${phone}"
            }

            qrCodeBitmap = res?.data?.bitmap
            binding?.exclusiveQrCode?.setImageBitmap(res?.data?.bitmap)
            binding?.statusView?.showContent()
        }, fail = { res ->
            binding?.statusView?.showError(res?.msg.orEmpty())
        }, loading = {
            binding?.statusView?.showLoading()
        })

        // Handles savePic's String result: on success it shows the saved path and scans it so
        // media apps can see the file; on success and on failure it closes the loading dialog
        // opened by the loading callback.
        observe(String::class.java, null, false, { res ->
            show("保存成功,路径:${res?.data}")
            MediaScannerConnection.scanFile(requireActivity().applicationContext, arrayOf(res?.data), null
            ) { path, uri -> ZXLogUtil.loge(path) }
            dissLoadingDialog()
        }, { res ->
            res?.msg?.let {
                show(it)
            }
            dissLoadingDialog()
        }, { _ ->
            showLoadingDialog("正在保存")
        })

    }

    private fun getPermission() {
        //android 10以上不需要申请权限也可以保存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The non-null assertion relies on the click handler's null check; type 1 passes 电销 as
            // the label and any other type passes 地推.
            vm?.savePic(qrCodeBitmap!!, if (mType == 1) "电销" else "地推")
            return
        }
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        // PermissionX shows a reason dialog for denied permissions and a settings dialog for ones
        // that can no longer be requested; the picture is saved only when every permission is
        // granted.
        PermissionX.init(this)
            .permissions(permissionList)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要您同意以下权限才可以使用", "确认", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "去开启以下权限", "确认")
            }.request { allGranted, _, _ ->
                // 保存图片
                if (allGranted) {
                    vm?.savePic(qrCodeBitmap!!, if (mType == 1) "电销" else "地推")
                } else {
                    show("未获取到相关权限，无法保存图片")
                }
            }

    }

}
