/*
 * Shows a centred, fixed-size dialog in which the user enters a remark. Confirming passes
 * non-empty text to mCallback and then closes; cancelling only closes. The caller gets an instance
 * from getInstance, sets mCallback and then shows it, while backgrounds and click handlers are
 * attached in initData.
 */
package com.melleria.interior.mvvm.todayTask.pending.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.databinding.DialogPhaseSalePayRemarkBinding
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * @Desc : 备注输入Dialog
 */
class PhaseSalePayRemarkDialog : BaseDialogFragment<DialogPhaseSalePayRemarkBinding>() {

    companion object {
        fun getInstance(): PhaseSalePayRemarkDialog {
            return PhaseSalePayRemarkDialog()
        }
    }

    override fun getViewBinding(container: ViewGroup?): DialogPhaseSalePayRemarkBinding =
        DialogPhaseSalePayRemarkBinding.inflate(layoutInflater, container, false)

    /**
     * Must be set before the confirm click; if it is null, the remark is dropped but the dialog
     * still dismisses.
     */
    var mCallback: ((remarks: String) -> Unit)? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The binding may be null, so every access is null-safe and a missing view silently skips
        // that step.
        binding?.root?.background = DrawableUtil.phaseSalePayDialogBg()
        binding?.remarkContent?.background = DrawableUtil.phaseSalePayDialogInputBg()
        binding?.remarkCancel?.background = DrawableUtil.phaseSalePayDialogBtnBg(R.color.color_ffddc7)
        binding?.remarkSure?.background = DrawableUtil.phaseSalePayDialogBtnBg(R.color.color_ff6600)

        binding?.remarkCancel?.clickDelay {
            dismiss()
        }
        binding?.remarkSure?.clickDelay {
            val remark: String? = binding?.remarkContent?.text?.toString()
            // Empty input keeps the dialog open with a prompt; text made only of whitespace counts
            // as non-empty and is passed on.
            if (remark.isNullOrEmpty()) {
                show("请输入备注内容")
                return@clickDelay
            }
            mCallback?.invoke(remark)
            dismiss()
        }
    }

    /**
     * The size is given in dp and converted to pixels: 290 by 180 dp.
     */
    override fun getDialogHeight(): Int = ZXSystemUtil.dp2px(180f)

    override fun getDialogWidth(): Int = ZXSystemUtil.dp2px(290f)

    override fun getDialogGravity(): Int = Gravity.CENTER

}
