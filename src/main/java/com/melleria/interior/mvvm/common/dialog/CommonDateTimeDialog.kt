/*
 * Shows a date-and-time picker and returns the selection as text through mCallBack. getInstance
 * stores the title and optional min and max bounds in the arguments. initData reads them, wires
 * the close and confirm buttons, and configures the date wheel and the hour-and-minute wheel. The
 * result always carries seconds fixed at "00".
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.databinding.DialogDateTimeBinding
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 日期时间对话框
 */
class CommonDateTimeDialog : BaseDialogFragment<DialogDateTimeBinding>() {

    private var mTitle = ""
    private var mMinDate = ""
    private var mMaxDate = ""
    /**
     * It receives "year-month-day hour:minute:00" text. When it is null, confirming only closes
     * the dialog.
     */
    var mCallBack: ((String) -> Unit)? = null

    /** Sets mCallBack, for callers that call the setter. */
    @JvmName("mCallBackOf")
    fun setMCallBack(callBack: ((String) -> Unit)?) {
        mCallBack = callBack
    }

    companion object {
        private const val BUNDLE_TITLE = "title"
        private const val BUNDLE_MIN_DATE = "minDate"
        private const val BUNDLE_MAX_DATE = "maxDate"

        /**
         * 最小值和最大值有值的时候以字符串的形式传入标准日期格式，默认""
         */
        fun getInstance(title: String, minDate: String? = "", maxDate: String? = ""): CommonDateTimeDialog {
            val dialog = CommonDateTimeDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TITLE, title)
            bundle.putString(BUNDLE_MIN_DATE, minDate)
            bundle.putString(BUNDLE_MAX_DATE, maxDate)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(container: ViewGroup?) = DialogDateTimeBinding.inflate(layoutInflater, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws when the dialog has no arguments.
        mTitle = requireArguments().getString(BUNDLE_TITLE, "")
        mMinDate = requireArguments().getString(BUNDLE_MIN_DATE, "")
        mMaxDate = requireArguments().getString(BUNDLE_MAX_DATE, "")

        binding?.commonDateTimeDialogTitle?.text = mTitle

        binding?.commonDateTimeDialogClose?.clickDelay {
            dismiss()
        }

        binding?.commonDateTimeDialogSure?.clickDelay {
            binding?.apply {
                val year = commonDatePicker.year.toString()
                val month = commonDatePicker.month.run { if (this < 10) "0${this}" else this.toString() }
                val day = commonDatePicker.day.run { if (this < 10) "0${this}" else this.toString() }
                // Each part is padded to two digits. With hour 9 and minute 5, the text ends in "
                // 09:05:00".
                val hour = commonHourAndMinute.hour.run { if (this < 10) "0${this}" else this.toString() }
                val minute = commonHourAndMinute.minute.run { if (this < 10) "0${this}" else this.toString() }
                mCallBack?.invoke("${year}-${month}-${day} ${hour}:${minute}:00")
            }
            // Dismissal follows the callback, so the callback runs while the dialog is still
            // attached.
            dismiss()
        }

        binding?.commonDatePicker?.isCyclic = false
        binding?.commonDatePicker?.setShowCurtain(true)
        binding?.commonHourAndMinute?.isCyclic = false
        binding?.commonHourAndMinute?.setShowCurtain(true)
        // The bounds are applied only to commonDatePicker. commonHourAndMinute gets no limit here,
        // so on a boundary day any hour and minute can still be chosen.
        if (mMinDate.isNotEmpty()) {
            binding?.commonDatePicker?.setMinDate(ZXTimeUtil.string2Millis(mMinDate))
        }

        if (mMaxDate.isNotEmpty()) {
            binding?.commonDatePicker?.setMaxDate(ZXTimeUtil.string2Millis(mMaxDate))
        }
    }
}
