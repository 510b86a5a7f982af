/*
 * Shows a date picker and returns the chosen date as text through mCallBack. getInstance packs the
 * title, optional min and max bounds and a day-column switch into the arguments. initData reads
 * them back, wires the close and confirm buttons, and configures the picker. When the day column
 * is hidden, the result leaves out the day part.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import android.view.ViewGroup
import com.melleria.basics.base.BaseDialogFragment
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.databinding.DialogDateBinding
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 日期对话框
 */
class CommonDateDialog : BaseDialogFragment<DialogDateBinding>() {

    private var mTitle = ""
    private var mMinDate = ""
    private var mMaxDate = ""
    private var mIsShowDay = true
    /**
     * It receives "year-month-day" text, or "year-month" text when the day column is hidden. When
     * it is null, confirming only closes the dialog.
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
        private const val BUNDLE_IS_SHOW_DAY = "isShowDay"

        /**
         * 最小值和最大值有值的时候以字符串的形式传入标准日期格式
         */
        fun getInstance(title: String, minDate: String? = "", maxDate: String? = "", isShowDay: Boolean = true): CommonDateDialog {
            val dialog = CommonDateDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TITLE, title)
            bundle.putString(BUNDLE_MIN_DATE, minDate)
            bundle.putString(BUNDLE_MAX_DATE, maxDate)
            bundle.putBoolean(BUNDLE_IS_SHOW_DAY, isShowDay)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getViewBinding(container: ViewGroup?) = DialogDateBinding.inflate(layoutInflater, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // requireArguments throws if the dialog was created without arguments rather than through
        // getInstance.
        mTitle = requireArguments().getString(BUNDLE_TITLE, "")
        mMinDate = requireArguments().getString(BUNDLE_MIN_DATE, "")
        mMaxDate = requireArguments().getString(BUNDLE_MAX_DATE, "")
        mIsShowDay = requireArguments().getBoolean(BUNDLE_IS_SHOW_DAY, true)

        binding?.commonDateTimeDialogTitle?.text = mTitle

        binding?.commonDateTimeDialogClose?.clickDelay {
            dismiss()
        }

        binding?.commonDateTimeDialogSure?.clickDelay {
            binding?.apply {
                val year = commonDatePicker.year.toString()
                // Single digits are zero-padded: month 3 becomes "03" and day 7 becomes "07".
                // Two-digit values pass through unchanged.
                val month = commonDatePicker.month.run { if (this < 10) "0${this}" else this.toString() }
                val day = commonDatePicker.day.run { if (this < 10) "0${this}" else this.toString() }
                if (mIsShowDay) {
                    mCallBack?.invoke("${year}-${month}-${day}")
                } else {
                    mCallBack?.invoke("${year}-${month}")
                }
            }
            // The dialog is dismissed after the callback runs, whether or not a callback was set.
            dismiss()
        }

        binding?.commonDatePicker?.isCyclic = false
        binding?.commonDatePicker?.setShowCurtain(true)
        binding?.commonDatePicker?.setShowDayView(mIsShowDay)
        // Bounds are parsed only when non-empty. Their text must be in a format
        // ZXTimeUtil.string2Millis can read.
        if (mMinDate.isNotEmpty()) {
            binding?.commonDatePicker?.setMinDate(ZXTimeUtil.string2Millis(mMinDate))
        }

        if (mMaxDate.isNotEmpty()) {
            binding?.commonDatePicker?.setMaxDate(ZXTimeUtil.string2Millis(mMaxDate))
        }
    }
}
