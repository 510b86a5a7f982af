/*
 * Shows a bottom-sheet dialog with a title and a QR code image generated from a URL passed in
 * through `newInstance`. `initData` reads both values from the fragment arguments, sets the title,
 * wires the close button and renders the bitmap built by `DocumentUtil.createQrCode`. The sheet
 * height is fixed at half the screen height, and the attached view model has no subscriptions.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorBottomSheetDialog
import com.melleria.interior.databinding.DialogCommonQrcodeBinding
import com.melleria.interior.mvvm.common.viewmodel.CommonQRCodeViewModel
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.util.ZXScreenUtil

/**
 * 显示二维码dialog
 */
class CommonQRCodeDialog :
    InteriorBottomSheetDialog<CommonQRCodeViewModel, DialogCommonQrcodeBinding>() {
    companion object {
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_QR_CODE_URL = "qrCodeUrl"
        /**
         * Both values travel in the arguments Bundle so they survive fragment recreation.
         */
        fun newInstance(title: String, url: String): CommonQRCodeDialog {
            val args = Bundle()
            args.putString(BUNDLE_TITLE, title)
            args.putString(BUNDLE_QR_CODE_URL, url)
            val fragment = CommonQRCodeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(container: ViewGroup?): DialogCommonQrcodeBinding {
        return DialogCommonQrcodeBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel() = CommonQRCodeViewModel()

    /**
     * Nothing is observed; the dialog's content depends only on its arguments.
     */
    override fun addSubscriptions() {
    }

    private var mTitle = ""
    private var mUrl = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to empty strings rather than null.
        mTitle = arguments?.getString(BUNDLE_TITLE) ?: ""
        mUrl = arguments?.getString(BUNDLE_QR_CODE_URL) ?: ""
        binding?.let {
            it.commonTitle.text = mTitle
            it.commonClose.clickDelay {
                dismiss()
            }
            it.commonQrCodeImage.setImageBitmap(DocumentUtil.createQrCode(mUrl))
        }
    }

    /**
     * Integer half of the screen height, e.g. 2001 px gives 1000 px.
     */
    override fun getBottomDialogHeight() = ZXScreenUtil.getScreenHeight() / 2
}
