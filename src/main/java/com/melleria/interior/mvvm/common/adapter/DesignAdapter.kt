/*
 * Renders a form in a RecyclerView from a list of row beans and writes user input back into them.
 * Construction registers one delegate per bean class; each delegate inflates its binding, claims
 * its bean with an is check, copies bean fields into the views and installs listeners. Typed text,
 * ratings and choices are stored into the bound bean. Taps leave through the optional callbacks,
 * either as a row position or, for onDocumentClick, as an operation code plus position. Edit rows
 * keep their TextWatcher in the EditText tag so each bind can detach it before setting text, and a
 * main-looper Handler delays onClick until typing pauses.
 */
package com.melleria.interior.mvvm.common.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.itxca.spannablex.spannable
import com.itxca.spannablex.utils.getDrawableSize
import com.kaelli.niceratingbar.RatingStatus
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.clickDelayWithSpaceTime
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.settingTextColor
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDesignAvatarBinding
import com.melleria.interior.databinding.DelegateDesignBannerBinding
import com.melleria.interior.databinding.DelegateDesignChoiceQuestionBinding
import com.melleria.interior.databinding.DelegateDesignDocumentBinding
import com.melleria.interior.databinding.DelegateDesignEditSingleBinding
import com.melleria.interior.databinding.DelegateDesignEvaluateBinding
import com.melleria.interior.databinding.DelegateDesignFlowMultipleButtonBinding
import com.melleria.interior.databinding.DelegateDesignImageBinding
import com.melleria.interior.databinding.DelegateDesignImageCheckBinding
import com.melleria.interior.databinding.DelegateDesignImageUploadBinding
import com.melleria.interior.databinding.DelegateDesignMultipleChoiceBinding
import com.melleria.interior.databinding.DelegateDesignNoteBinding
import com.melleria.interior.databinding.DelegateDesignRatingBinding
import com.melleria.interior.databinding.DelegateDesignReviewProcessBinding
import com.melleria.interior.databinding.DelegateDesignSpinnerBinding
import com.melleria.interior.databinding.DelegateDesignSpinnerVerticalBinding
import com.melleria.interior.databinding.DelegateDesignTitleBinding
import com.melleria.interior.databinding.DelegateDesignTitleEditBinding
import com.melleria.interior.databinding.DelegateDesignTitleEditMultiLineBinding
import com.melleria.interior.databinding.DelegateDesignTitleEditMultiLineVerticalBinding
import com.melleria.interior.databinding.DelegateDesignTitleEditVerticalBinding
import com.melleria.interior.databinding.DelegateDesignTitleFoldBinding
import com.melleria.interior.databinding.DelegateDesignTitleRatingBinding
import com.melleria.interior.databinding.DelegateDesignTitleTextBinding
import com.melleria.interior.databinding.DelegateDesignTitleTextVerticalBinding
import com.melleria.interior.mode.bean.action.DocumentUploadAction
import com.melleria.interior.mode.bean.intent.ImagePreviewIntent
import com.melleria.interior.mvvm.common.activity.GridImageActivity
import com.melleria.interior.mvvm.common.activity.IMGPreviewActivity
import com.melleria.interior.mvvm.common.bean.DesignAvatarBean
import com.melleria.interior.mvvm.common.bean.DesignBannerBean
import com.melleria.interior.mvvm.common.bean.DesignBannerShowType
import com.melleria.interior.mvvm.common.bean.DesignChoiceQuestionBean
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignEditSingleBean
import com.melleria.interior.mvvm.common.bean.DesignEvaluateBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignImageCheckBean
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignRatingBean
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleRatingBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.holder.DesignBannerHolder
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.widget.inputfilter.MoneyValueFilter
import com.zhpan.bannerview.BannerViewPager
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXClipboardUtil
import com.zx.zxutils.util.ZXImageLoaderUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * 表单设计适配器
 */
class DesignAdapter(
    mActivity: FragmentActivity,
    onClick: ((position: Int) -> Unit)? = null,
    onLongClick: ((position: Int) -> Unit)? = null,
    onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null
) : BaseAdapter(mActivity) {

    /**
     * COMMON_EDIT_DELAY is the Message.what code for a delayed save. The handler below acts on no
     * other code, and watchers remove pending messages by this code alone.
     */
    companion object {
        private const val COMMON_EDIT_DELAY = 1
    }

    /**
     * Runs on the main looper, so the delayed onClick is delivered on the UI thread. A
     * COMMON_EDIT_DELAY message carries the row position in arg1 and becomes onClick(arg1). With a
     * null onClick the message is still consumed, with no effect. SPACE_TIME, 2000 ms, is the
     * delay watchers use when posting it.
     */
    internal val mHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            COMMON_EDIT_DELAY -> {
                onClick?.invoke(it.arg1)
            }
        }
        // Returning true marks every message as handled, so Handler.handleMessage is never reached
        // for this handler.
        true
    }

    //输入框延迟保存事件
    internal val SPACE_TIME: Long = 2000

    /**
     * Each delegate is chosen for a row by an is check on its own bean class, so the list can mix
     * all these row types in any order. The constructor callbacks go only to the delegates that
     * report taps. The other delegates just bind and write values back into the bean.
     */
    init {
        delegatesManager.run {
            //标题+输入框组合-宽带多竖排
            addDelegate(getDesignTitleEditDelegate(onClick, onDocumentClick))
            //标题+输入框组合-多竖排
            addDelegate(getDesignTitleEditVerticalDelegate(onClick, onDocumentClick))
            //标题+输入框组合-多行
            addDelegate(getDesignTitleEditMultiLineDelegate())
            //标题+输入框组合-多行-多竖排
            addDelegate(getDesignTitleEditMultiLineVerticalDelegate())
            //标题+选择器组合-宽带多竖排
            addDelegate(getDesignSpinnerDelegate(onClick, onLongClick))
            //标题+选择器组合-多竖排
            addDelegate(getDesignSpinnerVerticalDelegate(onClick, onLongClick))
            //标题+文字组合-宽带多竖排
            addDelegate(getDesignTitleTextDelegate(onClick))
            //标题+文字组合-多竖排
            addDelegate(getDesignTitleTextVerticalDelegate(onClick))
            //轮播图
            addDelegate(getDesignBannerDelegate())
            //标题组合-横排样式
            addDelegate(getDesignTitleDelegate(onClick))
            //图片上传文件
            addDelegate(getDesignImageUploadDelegate(onDocumentClick))
            //备注
            addDelegate(getDesignNoteDelegate())
            //图片
            addDelegate(getDesignImageDelegate(onDocumentClick))
            //文档
            addDelegate(getDesignDocumentDelegate(onDocumentClick))
            //头像
            addDelegate(getDesignAvatarDelegate(onClick, onDocumentClick))
            //打分
            addDelegate(getDesignEvaluateDelegate())
            //判断题
            addDelegate(getDesignChoiceQuestionDelegate(onClick))
            //单个图片
            addDelegate(getDesignImageCheckDelegate(onClick))
            //单个输入框
            addDelegate(getDesignEditSingleDelegate())
            //两个按钮组合的单选框
            addDelegate(getDesignMultipleChoice(onClick))
            //标题折叠布局
            addDelegate(getDesignTitleFoldDelegate(onClick))
            //按钮流式布局
            addDelegate(getDesignFlowMultipleButton(onClick))
            //标题+打分组合-宽带多竖排
            addDelegate(getDesignRatingDelegate())
            //标题+打分组合-多竖排
            addDelegate(getDesignTitleRatingDelegate())
            //模仿进度条
            addDelegate(getDesignReviewProcessDelegate())

        }
    }

    /**
     * 标题+输入框组合-宽带多竖排
     */
    private fun getDesignTitleEditDelegate(
        onClick: ((position: Int) -> Unit)? = null,
        onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        // Single-line edit row for DesignTitleEditBean. Binding sets the margin, required marker,
        // right image, clear button, title and error line. It then configures the EditText by
        // item.inputType and finally attaches a fresh DesignTitleEditTextWatcher. The vertical
        // variant below repeats the same sequence step for step, so behaviour stays alike only if
        // both are changed together.
        return ViewBindingListAdapterDelegate<DesignTitleEditBean, DelegateDesignTitleEditBinding>(
            { inflater, parent ->
                DelegateDesignTitleEditBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleEditBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                val parent = binding.commonEditLayout
                (parent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // isRequired puts the icon_required mipmap left of the title. The else branch
                // clears all four compound drawables, so a view bound earlier to a required item
                // does not keep the icon.
                if (item.isRequired) {
                    binding.commonEditTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonEditTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // A rightImageRes of 0 or below hides the image, and setImageResource(0) then also
                // clears the earlier picture. Taps on the image report operation code 5 with this
                // row's position through onDocumentClick.
                binding.commonImageView.setVisible(item.rightImageRes > 0)
                binding.commonImageView.setImageResource(item.rightImageRes)
                binding.commonImageView.clickDelay {
                    onDocumentClick?.invoke(5, position)
                }

                // Clearing sets the item first, then the field. The setText("") also passes
                // through the attached watcher, which writes "" again and may arm the debounced
                // save.
                binding.commonCleanImageView.setOnClickListener {
                    item.value = ""
                    binding.commonEditInput.setText("")
                }

                // Detaches the watcher stored by an earlier bind of this view before any text is
                // written. Without this, the setText below would fire the old watcher, which would
                // copy this item's value into the bean that watcher was created for. Watchers
                // would also pile up on each rebind.
                if (binding.commonEditInput.tag != null && binding.commonEditInput.tag is TextWatcher) {
                    binding.commonEditInput.removeTextChangedListener(binding.commonEditInput.tag as TextWatcher)
                }

                binding.commonEditTitle.text = item.title ?: ""

                //软键盘回车和删除按钮的响应
                binding.commonEditInput.setOnEditorActionListener { _, _, _ ->
                    true
                }

                when {
                    // On bind, the error line shows only when the value is non-empty and
                    // inputErrorNoteString is non-empty. For example, value "" with a note stays
                    // hidden, while value "abc" with the same note shows it. The editor-action
                    // listener just above returns true for every action, so Enter and IME actions
                    // are consumed and run no default behaviour such as moving focus.
                    item.value.isNullOrEmpty() -> {
                        binding.commonEditErrorText.gone()
                    }
                    else -> {
                        binding.commonEditErrorText.setVisible(item.inputErrorNoteString.isNotEmpty())
                        binding.commonEditErrorText.text = item.inputErrorNoteString
                    }
                }

                // The value is written after the old watcher is gone and before the new one is
                // attached, so the bind itself is not reported as an edit. It also runs before the
                // per-type filters below are installed, so those filters govern later edits, not
                // the text set here.
                binding.commonEditInput.setText(item.value ?: "")

                //重置
                when (item.inputType) {
                    //手机号码
                    2 -> {
                        // Each branch resets hint, inputType, filters and keyListener together, so
                        // nothing from an item bound earlier to this view carries over. A null or
                        // empty inputHint falls back to a default prompt, here the mobile-number
                        // one.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入手机号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_PHONE
                        // Type 2 cuts phone input at 11 characters, and the key listener below
                        // admits only digits.
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(11))
                        // setKeyListener replaces the view's content type with the listener's own.
                        // Because it runs last, the key listener, not the inputType assigned just
                        // above, decides what is accepted.
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //带符号数字
                    3 -> {
                        // Type 3 takes signed decimals: MoneyValueFilter is the only filter, and
                        // the key listener admits digits, the decimal point and the minus sign.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789.-")
                    }
                    //无符号整数
                    4 -> {
                        // Type 4 uses the same MoneyValueFilter as type 3, but its key listener
                        // admits only digits, so neither a sign nor a decimal point can be typed.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //银行账号
                    5 -> {
                        // Type 5 accepts digits with no length limit. Assigning an empty filter
                        // array drops any LengthFilter or MoneyValueFilter left by an earlier
                        // bind.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入银行账号" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //数字
                    6 -> {
                        // Type 6 is configured the same as type 5 apart from the default hint.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //电话号码
                    7 -> {
                        // Type 7 matches the mobile case but allows 12 digits instead of 11.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入电话号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_PHONE
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(12))
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //证件号码
                    8 -> {
                        // Type 8 accepts up to 18 characters drawn from the digits plus x and X.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入证件号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(18))
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789xX")
                    }
                    //大写字母
                    9 -> {
                        // Type 9 limits input to 17 characters. The TextKeyListener capitalises
                        // every character as it is typed, and its second argument turns on
                        // auto-text.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(17))
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.CHARACTERS,
                                true
                            )
                    }
                    //邮箱
                    10 -> {
                        // Type 10 has no length limit. Its TextKeyListener capitalises the first
                        // letter of each word and turns on auto-text.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入邮箱" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.WORDS,
                                true
                            )
                    }
                    //无符号小数
                    11 -> {
                        // Type 11 is like type 3 without the minus sign, giving unsigned decimals.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789.")
                    }
                    else -> {
                        // Every other inputType value, including 0 and 1, becomes free multi-line
                        // text.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        // The length comes from item.inputMaxLength. LengthFilter keeps at most
                        // the limit minus the current length from each insertion. With 0, every
                        // typed character is rejected; with 10 and 8 characters present, only 2
                        // more are accepted.
                        binding.commonEditInput.filters =
                            arrayOf(InputFilter.LengthFilter(item.inputMaxLength))
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.NONE,
                                true
                            )
                    }
                }

                // A new watcher is created on every bind and stored in the tag, where the check at
                // the top of the next bind finds and removes it. It gets this row's position, the
                // adapter and onClick, and it is attached only after the text has been set.
                DesignTitleEditTextWatcher(item, binding, position, this@DesignAdapter, onClick).apply {
                    binding.commonEditInput.addTextChangedListener(this)
                    binding.commonEditInput.tag = this
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+输入框组合-宽带多竖排
     */
    private inner class TitleEditIntervalTextWatcher(
        private val item: DesignTitleEditBean,
        private val binding: DelegateDesignTitleEditBinding,
        private val position: Int
    ) : TextWatcher {
        /**
         * Watcher for DesignTitleEditBean rows. Only onTextChanged does any work;
         * beforeTextChanged and afterTextChanged are empty. It keeps the bean, binding and
         * position of the row it was created for.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Debounces only when the bean sets messageDelay and the field has focus. Text set by
            // code while the field is unfocused therefore never schedules onClick.
            if (item.messageDelay && binding.commonEditInput.hasFocus()) {
                // Pending messages are removed by code, not by position, so one delay is shared by
                // all rows. If one row is typed in at 0 s and another at 1 s, a single message
                // remains, for the second row, and it fires at 3 s.
                mHandler.removeMessages(COMMON_EDIT_DELAY)
                // The message carries this row's position in arg1 and fires SPACE_TIME, 2000 ms,
                // after the latest keystroke. Keystrokes at 0, 1.5 and 2.5 s produce a single
                // onClick at 4.5 s.
                mHandler.sendMessageDelayed(Message().apply {
                    arg1 = position
                    what = COMMON_EDIT_DELAY
                }, SPACE_TIME)
            }

            // The bean is updated on every change, so item.value is already current before the
            // delayed onClick fires.
            item.value = s.toString()
            // Unlike the bind-time rule, this shows the error line whenever a note exists, even if
            // the text has just been cleared to empty.
            when {
                item.inputErrorNoteString.isNotEmpty() -> {
                    binding.commonEditErrorText.setVisible(item.inputErrorNoteString.isNotEmpty())
                    binding.commonEditErrorText.text = item.inputErrorNoteString
                }
                else -> {
                    binding.commonEditErrorText.gone()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 标题+输入框组合-多竖排
     */
    private fun getDesignTitleEditVerticalDelegate(
        onClick: ((position: Int) -> Unit)? = null,
        onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        // Vertical edit row for DesignTitleEditVerticalBean. It binds exactly like the
        // DesignTitleEditBean row, with its own bean and binding. The only difference is the
        // watcher attached at the end, titleEditVerticalIntervalTextWatcher, which can post the
        // delayed onClick.
        return ViewBindingListAdapterDelegate<DesignTitleEditVerticalBean, DelegateDesignTitleEditVerticalBinding>(
            { inflater, parent ->
                DelegateDesignTitleEditVerticalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleEditVerticalBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                val parent = binding.commonEditLayout
                (parent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // Same required-marker rule as the other edit row: the icon is set, or all
                // compound drawables are cleared.
                if (item.isRequired) {
                    binding.commonEditTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonEditTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // Hidden when rightImageRes is 0 or below. Taps report operation code 5 with the
                // row position through onDocumentClick.
                binding.commonImageView.setVisible(item.rightImageRes > 0)
                binding.commonImageView.setImageResource(item.rightImageRes)
                binding.commonImageView.clickDelay {
                    onDocumentClick?.invoke(5, position)
                }

                // Clearing writes the bean before the field. The setText("") also runs the
                // attached watcher, which writes "" again and re-arms the delayed onClick if
                // messageDelay is set and the field has focus.
                binding.commonCleanImageView.setOnClickListener {
                    item.value = ""
                    binding.commonEditInput.setText("")
                }

                // Removes the previous bind's watcher so the setText below cannot write this value
                // into another row's bean.
                if (binding.commonEditInput.tag != null && binding.commonEditInput.tag is TextWatcher) {
                    binding.commonEditInput.removeTextChangedListener(binding.commonEditInput.tag as TextWatcher)
                }

                binding.commonEditTitle.text = item.title ?: ""

                //软键盘回车和删除按钮的响应
                binding.commonEditInput.setOnEditorActionListener { _, _, _ ->
                    true
                }

                when {
                    // Bind-time error rule: the line is hidden for a null or empty value, and
                    // otherwise shown only when inputErrorNoteString is non-empty.
                    item.value.isNullOrEmpty() -> {
                        binding.commonEditErrorText.gone()
                    }
                    else -> {
                        binding.commonEditErrorText.setVisible(item.inputErrorNoteString.isNotEmpty())
                        binding.commonEditErrorText.text = item.inputErrorNoteString
                    }
                }

                // Set between removing the old watcher and adding the new one, so binding neither
                // counts as an edit nor starts the delay.
                binding.commonEditInput.setText(item.value ?: "")

                //重置
                when (item.inputType) {
                    //手机号码
                    2 -> {
                        // Per-type setup matches the DesignTitleEditBean row: each branch assigns
                        // hint, inputType, filters and keyListener, so nothing survives from an
                        // earlier bind. Type 2 is an 11-digit phone number.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入手机号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_PHONE
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(11))
                        // The key listener is assigned last, and setKeyListener replaces the
                        // content type with the listener's own, so it overrides the inputType set
                        // just above.
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //带符号数字
                    3 -> {
                        // Type 3 uses MoneyValueFilter and accepts digits, the point and the minus
                        // sign.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789.-")
                    }
                    //无符号整数
                    4 -> {
                        // Type 4 uses the same filter as type 3 but accepts digits only.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //银行账号
                    5 -> {
                        // Types 5 and 6 accept digits with no filters at all. The empty array
                        // removes filters left by earlier binds.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入银行账号" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //数字
                    6 -> {
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //电话号码
                    7 -> {
                        // Type 7 allows up to 12 digits.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入电话号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_PHONE
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(12))
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789")
                    }
                    //证件号码
                    8 -> {
                        // Type 8 allows up to 18 characters from the digits, x and X.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入证件号码" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_CLASS_NUMBER
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(18))
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789xX")
                    }
                    //大写字母
                    9 -> {
                        // Type 9 allows up to 17 characters, each capitalised by the key listener.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        binding.commonEditInput.filters = arrayOf(InputFilter.LengthFilter(17))
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.CHARACTERS,
                                true
                            )
                    }
                    //邮箱
                    10 -> {
                        // Type 10 has no limit and capitalises the start of each word.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入邮箱" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        binding.commonEditInput.filters = arrayOf()
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.WORDS,
                                true
                            )
                    }
                    //无符号小数
                    11 -> {
                        // Type 11 uses MoneyValueFilter with digits and the decimal point only.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED
                        binding.commonEditInput.filters = arrayOf(MoneyValueFilter())
                        binding.commonEditInput.keyListener =
                            DigitsKeyListener.getInstance("0123456789.")
                    }
                    else -> {
                        // Everything else is multi-line text limited to inputMaxLength; a limit of
                        // 0 blocks all typing.
                        binding.commonEditInput.hint =
                            if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                        binding.commonEditInput.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        binding.commonEditInput.filters =
                            arrayOf(InputFilter.LengthFilter(item.inputMaxLength))
                        binding.commonEditInput.keyListener =
                            TextKeyListener(
                                TextKeyListener.Capitalize.NONE,
                                true
                            )
                    }
                }

                // Attached last and kept in the tag so the next bind can remove it. Its position
                // is fixed at this bind, so the delayed onClick reports the position the row had
                // when it was bound.
                titleEditVerticalIntervalTextWatcher(item, binding, position).apply {
                    binding.commonEditInput.addTextChangedListener(this)
                    binding.commonEditInput.tag = this
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+输入框组合-多竖排
     */
    private inner class titleEditVerticalIntervalTextWatcher(
        private val item: DesignTitleEditVerticalBean,
        private val binding: DelegateDesignTitleEditVerticalBinding,
        private val position: Int
    ) : TextWatcher {
        /**
         * Watcher for vertical edit rows. It does its work in onTextChanged and leaves the other
         * two callbacks empty.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only focused edits on beans with messageDelay set schedule the delayed save. Text
            // changed by code on an unfocused field only updates the bean.
            if (item.messageDelay && binding.commonEditInput.hasFocus()) {
                // Removing by code drops a pending save from any row, so right after these two
                // calls exactly one COMMON_EDIT_DELAY message is pending.
                mHandler.removeMessages(COMMON_EDIT_DELAY)
                // Reposting after each keystroke means onClick(position) runs 2000 ms after the
                // last one. Typing two characters 0.5 s apart calls it once, 2.5 s after the
                // first.
                mHandler.sendMessageDelayed(Message().apply {
                    arg1 = position
                    what = COMMON_EDIT_DELAY
                }, SPACE_TIME)
            }

            // Stored before the error check, so the bean always holds the text as currently shown.
            item.value = s.toString()
            when {
                // Shows the note whenever it is non-empty, even when the text is empty, unlike the
                // bind-time rule.
                item.inputErrorNoteString.isNotEmpty() -> {
                    binding.commonEditErrorText.setVisible(item.inputErrorNoteString.isNotEmpty())
                    binding.commonEditErrorText.text = item.inputErrorNoteString
                }
                else -> {
                    binding.commonEditErrorText.gone()
                }
            }
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 标题+输入框组合-宽带多行
     */
    private fun getDesignTitleEditMultiLineDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Multi-line remark row with no input-type handling and no debounce. It sets the margin,
        // required marker, clear button, title and hint, then swaps watchers around setText so the
        // bean follows every later edit.
        return ViewBindingListAdapterDelegate<DesignTitleEditMultiLineBean, DelegateDesignTitleEditMultiLineBinding>(
            { inflater, parent ->
                DelegateDesignTitleEditMultiLineBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleEditMultiLineBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, _, binding ->
                val parent = binding.commonEditRemarkLayout
                (parent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                if (item.isRequired) {
                    binding.commonEditRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonEditRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // Clear writes "" to the bean, then setText(""); that change passes through the
                // attached watcher, which writes "" again.
                binding.commonCleanImageView.setOnClickListener {
                    item.value = ""
                    binding.commonEditRemarkContent.setText("")
                }

                binding.commonEditRemarkTitle.text = item.title ?: ""

                // The old watcher must go before the setText below, or it would copy this item's
                // value into the bean it was created for.
                if (binding.commonEditRemarkContent.tag != null && binding.commonEditRemarkContent.tag is TextWatcher) {
                    binding.commonEditRemarkContent.removeTextChangedListener(binding.commonEditRemarkContent.tag as TextWatcher)
                }
                binding.commonEditRemarkContent.hint =
                    if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                binding.commonEditRemarkContent.setText(item.value ?: "")

                // This watcher only copies text into item.value and never calls onClick, so this
                // row reports nothing outward.
                TitleEditMultiLineTextWatcher(item).apply {
                    binding.commonEditRemarkContent.addTextChangedListener(this)
                    binding.commonEditRemarkContent.tag = this
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+输入框组合-宽带多行
     */
    private inner class TitleEditMultiLineTextWatcher(private val item: DesignTitleEditMultiLineBean) :
        TextWatcher {
        /**
         * Watcher for multi-line rows. onTextChanged copies the whole text into the bean on every
         * change; the other callbacks do nothing.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            item.value = s.toString()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 标题+输入框组合-多行-多竖排
     */
    private fun getDesignTitleEditMultiLineVerticalDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Vertical multi-line remark row. It binds the same way as the
        // DesignTitleEditMultiLineBean row, with its own bean, binding and watcher class.
        return ViewBindingListAdapterDelegate<DesignTitleEditMultiLineVerticalBean, DelegateDesignTitleEditMultiLineVerticalBinding>(
            { inflater, parent ->
                DelegateDesignTitleEditMultiLineVerticalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleEditMultiLineVerticalBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, _, binding ->
                val parent = binding.commonEditRemarkLayout
                (parent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                if (item.isRequired) {
                    binding.commonEditRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonEditRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // Clearing updates the bean, and the field change then reaches the attached
                // watcher as well.
                binding.commonCleanImageView.setOnClickListener {
                    item.value = ""
                    binding.commonEditRemarkContent.setText("")
                }

                binding.commonEditRemarkTitle.text = item.title ?: ""

                // Detach before setText so the previously bound bean is not overwritten with this
                // value.
                if (binding.commonEditRemarkContent.tag != null && binding.commonEditRemarkContent.tag is TextWatcher) {
                    binding.commonEditRemarkContent.removeTextChangedListener(binding.commonEditRemarkContent.tag as TextWatcher)
                }
                binding.commonEditRemarkContent.hint =
                    if (item.inputHint.isNullOrEmpty()) "请输入" else item.inputHint
                binding.commonEditRemarkContent.setText(item.value ?: "")

                // Attached after setText so the bind-time text is not reported. From then on it
                // writes every edit into item.value.
                titleEditMultiLineVerticalTextWatcher(item).apply {
                    binding.commonEditRemarkContent.addTextChangedListener(this)
                    binding.commonEditRemarkContent.tag = this
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+输入框组合-多行-多竖排
     */
    private inner class titleEditMultiLineVerticalTextWatcher(private val item: DesignTitleEditMultiLineVerticalBean) :
        TextWatcher {
        /**
         * Same behaviour as the other multi-line watcher: onTextChanged stores the full text, and
         * the other hooks are empty.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            item.value = s.toString()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 标题+选择器组合-宽带多竖排
     */
    private fun getDesignSpinnerDelegate(
        onClick: ((position: Int) -> Unit)? = null,
        onLongClick: ((position: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        // Selector row. It shows a title, an optional arrow and the selected text or a hint, and
        // it reports taps and long presses by position. This delegate never changes the bean, so a
        // new choice appears only when the row is bound again.
        return ViewBindingListAdapterDelegate<DesignSpinnerBean, DelegateDesignSpinnerBinding>(
            { inflater, parent ->
                DelegateDesignSpinnerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignSpinnerBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.commonSpinnerLayout.background = DrawableUtil.commonClickPressed()
                (binding.commonSpinnerLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                binding.commonSpinnerTitle.text = item.title ?: ""
                // isShowArrow toggles the arrow. The vertical selector below sets no arrow
                // visibility at all.
                binding.commonSpinnerTitleArrow.setVisible(item.isShowArrow)

                // A null or empty valueText shows hintText through notModifyContentSpan. Any other
                // value is shown as it is, except the single marker value checked below, which
                // shows an empty line instead of the hint.
                if (item.valueText.isNullOrEmpty()) {
                    binding.commonSpinnerContentText.text =
                        notModifyContentSpan(item.hintText)
                } else {
                    //外部标记值不显示
                    if (item.valueText == "@100000@") {
                        binding.commonSpinnerContentText.text = ""
                    } else {
                        binding.commonSpinnerContentText.text = item.valueText
                    }
                }

                if (item.isRequired) {
                    binding.commonSpinnerTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonSpinnerTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // Closes the soft keyboard before onClick runs, so a focused edit field elsewhere
                // loses its keyboard when this row is tapped.
                binding.root.setOnClickListener {
                    ZXSystemUtil.closeKeybord(mActivity)
                    onClick?.invoke(position)
                }

                // Returning true consumes the long press, so no click follows it. The press is
                // consumed even when onLongClick is null.
                binding.root.setOnLongClickListener {
                    onLongClick?.invoke(position)
                    true
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+选择器组合-多竖排
     */
    private fun getDesignSpinnerVerticalDelegate(
        onClick: ((position: Int) -> Unit)? = null,
        onLongClick: ((position: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        // Vertical selector row. Binding and tap handling are the same as the DesignSpinnerBean
        // row, except that arrow visibility is not touched.
        return ViewBindingListAdapterDelegate<DesignSpinnerVerticalBean, DelegateDesignSpinnerVerticalBinding>(
            { inflater, parent ->
                DelegateDesignSpinnerVerticalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignSpinnerVerticalBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.commonSpinnerLayout.background = DrawableUtil.commonClickPressed()
                (binding.commonSpinnerLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                binding.commonSpinnerTitle.text = item.title ?: ""

                // An empty valueText falls back to the span-wrapped hint, the marker value to an
                // empty line, and anything else to the text itself.
                if (item.valueText.isNullOrEmpty()) {
                    binding.commonSpinnerContentText.text =
                        notModifyContentSpan(item.hintText)
                } else {
                    //外部标记值不显示
                    if (item.valueText == "@100000@") {
                        binding.commonSpinnerContentText.text = ""
                    } else {
                        binding.commonSpinnerContentText.text = item.valueText
                    }
                }

                if (item.isRequired) {
                    binding.commonSpinnerTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonSpinnerTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                // As in the other selector: the keyboard closes first, then onClick gets the bound
                // position; long presses are consumed.
                binding.root.setOnClickListener {
                    ZXSystemUtil.closeKeybord(mActivity)
                    onClick?.invoke(position)
                }

                binding.root.setOnLongClickListener {
                    onLongClick?.invoke(position)
                    true
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+文字组合-宽带多竖排
     */
    private fun getDesignTitleTextDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Read-only title and value row. Tapping the value copies item.valueContent to the
        // clipboard and shows a toast; valueContent may differ from the displayed item.value. Only
        // after that, and only when isCanClick is set, is onClick called.
        return ViewBindingListAdapterDelegate<DesignTitleTextBean, DelegateDesignTitleTextBinding>(
            { inflater, parent ->
                DelegateDesignTitleTextBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleTextBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.commonTextLayout.background = DrawableUtil.commonClickPressed()
                (binding.commonTextLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                binding.commonTextTitle.text = item.title ?: ""
                binding.commonTextContent.text = item.value ?: ""
                // clickDelay wraps this handler. The copy and the toast happen even when
                // isCanClick is false.
                binding.commonTextContent.clickDelay {
                    ZXClipboardUtil.copyText(item.valueContent)
                    "已复制".show()
                    if (item.isCanClick) {
                        onClick?.invoke(position)
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+文字组合-多竖排
     */
    private fun getDesignTitleTextVerticalDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Vertical read-only row with the same copy-on-tap behaviour as the DesignTitleTextBean
        // row.
        return ViewBindingListAdapterDelegate<DesignTitleTextVerticalBean, DelegateDesignTitleTextVerticalBinding>(
            { inflater, parent ->
                DelegateDesignTitleTextVerticalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleTextVerticalBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.commonTextLayout.background = DrawableUtil.commonClickPressed()
                (binding.commonTextLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                binding.commonTextTitle.text = item.title ?: ""
                binding.commonTextContent.text = item.value ?: ""
                // Copies valueContent rather than the shown value, then calls onClick only for
                // clickable beans.
                binding.commonTextContent.clickDelay {
                    ZXClipboardUtil.copyText(item.valueContent)
                    "已复制".show()
                    if (item.isCanClick) {
                        onClick?.invoke(position)
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 轮播图
     */
    private fun getDesignBannerDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Image carousel row backed by a BannerViewPager of URL strings. Each bind reconfigures
        // the pager, builds it with create() and loads item.datas. Page taps open either a
        // full-screen preview or a grid of all images, depending on item.showType.
        return ViewBindingListAdapterDelegate<DesignBannerBean, DelegateDesignBannerBinding>(
            { inflater, parent ->
                DelegateDesignBannerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignBannerBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.bannerLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                (binding.bannerViewPager as BannerViewPager<String, DesignBannerHolder>).apply {
                    // Auto-play is on and advances every 3000 ms. The indicator view comes from
                    // the same binding.
                    setAutoPlay(true)
                    setInterval(3000)
                    setIndicatorView(binding.figureIndicator)
                    setOrientation(RecyclerView.HORIZONTAL)
                    setAdapter(DesignBannerAdapter())
                    setOnPageClickListener { clickPosition ->
                        when (item.showType) {
                            // Preview mode wraps every URL in an IMGPreviewBean with the fixed
                            // arguments 2 and an empty string. It then opens the preview on the
                            // tapped URL with the whole list attached.
                            DesignBannerShowType.PREVIEW -> {
                                val images: ArrayList<IMGPreviewBean> = ArrayList()
                                item.datas.forEach {
                                    images.add(IMGPreviewBean(it, 2, ""))
                                }
                                // The tapped page index goes straight into item.datas, the same
                                // list passed to refreshData below.
                                mActivity.startActivity(
                                    IMGPreviewActivity.newInstance(
                                        mActivity,
                                        ImagePreviewIntent(item.datas[clickPosition], false, null, images)
                                    )
                                )
                            }
                            // Grid mode opens the grid screen with all URLs and showTypeGridTitle;
                            // the tapped index is not passed.
                            DesignBannerShowType.GRID -> {
                                mActivity.startActivity(
                                    GridImageActivity.newInstance(
                                        mActivity, item.datas, item.showTypeGridTitle
                                    )
                                )
                            }
                        }
                    }
                    // create() builds the pager from the settings above, and refreshData then
                    // supplies item.datas as its pages.
                    create()
                    refreshData(item.datas)
                }
            },
            isRecyclable = true
        )
    }

    /**
     * 标题组合-横排样式
     */
    private fun getDesignTitleDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Section title row with a background color, a required marker and an optional button
        // whose taps go to onClick.
        return ViewBindingListAdapterDelegate<DesignTitleBean, DelegateDesignTitleBinding>(
            { inflater, parent ->
                DelegateDesignTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonTitleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // item.bgColor is a color resource id resolved with the activity, not a color
                // value.
                binding.commonTitleLayout.setBackgroundColor(
                    ContextCompat.getColor(mActivity, item.bgColor)
                )

                if (item.isRequired) {
                    binding.commonTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.commonTitle.text = item.title

                // A null or empty buttonName hides the button. A listener from an earlier bind
                // stays on it, but a gone view receives no taps. Otherwise the text, background
                // and click handler are refreshed.
                if (item.buttonName.isNullOrEmpty()) {
                    binding.commonTitleButton.gone()
                } else {
                    binding.commonTitleButton.visible()
                    binding.commonTitleButton.text = item.buttonName
                    // buttonBg is a Drawable and is assigned as it is.
                    binding.commonTitleButton.background = item.buttonBg
                    binding.commonTitleButton.clickDelay {
                        onClick?.invoke(position)
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 图片上传文件
     */
    private fun getDesignImageUploadDelegate(onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Upload tile. For editType DOCUMENT_EMPTY the icon and label are blanked; any other
        // editType shows item.icon and the string resource item.titleId.
        return ViewBindingListAdapterDelegate<DesignImageUploadBean, DelegateDesignImageUploadBinding>(
            { inflater, parent ->
                DelegateDesignImageUploadBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignImageUploadBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            { item, position, binding ->
                if (item.editType == DocumentUtil.DOCUMENT_EMPTY) {
                    // Resource 0 clears the image, so a blank tile shows nothing left over from an
                    // earlier bind.
                    binding.imageUploadImageView.setImageResource(0)
                    binding.imageUploadTextView.text = ""
                } else {
                    binding.imageUploadImageView.setImageResource(item.icon)
                    // titleId goes to setText(Int), so it has to be a string resource id.
                    binding.imageUploadTextView.setText(item.titleId)
                }

                // Taps report operation DOCUMENT_OPERATION_RESOURCE with this position, except for
                // editType DOCUMENT_EMPTY, which ignores the tap.
                binding.root.clickDelay {
                    if (item.editType != DocumentUtil.DOCUMENT_EMPTY) {
                        onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE, position)
                    }
                }
            },
            isRecyclable = true
        )
    }

    /**
     * 备注
     */
    private fun getDesignNoteDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Static note row. It sets margin, text gravity, text color, background color and text,
        // and installs no listeners.
        return ViewBindingListAdapterDelegate<DesignNoteBean, DelegateDesignNoteBinding>(
            { inflater, parent ->
                DelegateDesignNoteBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignNoteBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, _, binding ->
                (binding.commonNoteParent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // item.gravity is applied directly as the text's gravity flags.
                binding.commonNoteText.gravity = item.gravity
                binding.commonNoteText.settingTextColor(item.textColor)
                // bgColor is a color resource resolved against the application context from ZXApp,
                // whereas the title rows use the activity.
                binding.commonNoteParent.setBackgroundColor(
                    ContextCompat.getColor(
                        ZXApp.getContext(),
                        item.bgColor
                    )
                )
                binding.commonNoteText.text = item.title ?: ""
            },
            isRecyclable = true
        )
    }

    /**
     * 图片
     */
    private fun getDesignImageDelegate(onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Image or video thumbnail tile. item.type picks the image source and overlays: a file
        // from valueContent, a resource image for type 5, or a transparent placeholder for
        // DOCUMENT_EMPTY. Taps and the delete button are routed by the same type.
        return ViewBindingListAdapterDelegate<DesignImageBean, DelegateDesignImageBinding>(
            { inflater, parent ->
                DelegateDesignImageBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignImageBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = false,
            { item, position, binding ->
                binding.commonImageStatus.setVisible(item.statusText.isNotBlank())
                // The status label is visible only for non-blank statusText and is drawn in
                // statusColor.
                binding.commonImageStatus.text = item.statusText
                binding.commonImageStatus.settingTextColor(item.statusColor)

                //判断是不是视频
                val isVideo = DocumentUtil.isVideo(item.systemType)
                // The cover is hidden up front; only the video paths turn it back on.
                binding.commonImageCover.gone()

                when (item.type) {
                    // Type 1 loads valueContent. Videos get the cover and lose the success mark;
                    // other files show the mark when isShowMasking is set, and the delete button
                    // follows isEdit. The final else branch does the same for every other type,
                    // such as 2.
                    1 -> {
                        ZXImageLoaderUtil.display(binding.commonImageInfo, item.valueContent)
                        if (isVideo) {
                            binding.commonImageCover.visible()
                            binding.commonImageSuccess.gone()
                        } else {
                            binding.commonImageCover.gone()
                            binding.commonImageSuccess.setVisible(item.isShowMasking)
                        }
                        binding.commonImageInfo.visible()
                        binding.commonImageDel.setVisible(item.isEdit)
                    }
                    // Type 5 shows item.imageResource with no success mark and no delete button,
                    // whatever isEdit says.
                    5 -> {
                        ZXImageLoaderUtil.display(binding.commonImageInfo, item.imageResource)
                        binding.commonImageInfo.visible()
                        binding.commonImageSuccess.gone()
                        binding.commonImageDel.gone()
                    }
                    DocumentUtil.DOCUMENT_EMPTY -> {
                        //透明占位图
                        val drawable = ColorDrawable(Color.TRANSPARENT)
                        // A 100 by 100 ARGB bitmap is filled with transparent color and displayed.
                        // This replaces any image left from an earlier bind without showing
                        // anything.
                        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                        drawable.draw(Canvas(bitmap))
                        ZXImageLoaderUtil.display(binding.commonImageInfo, bitmap)
                        binding.commonImageInfo.visible()
                        binding.commonImageSuccess.gone()
                        binding.commonImageDel.gone()
                    }
                    else -> {
                        // Example: type 2 with isEdit true loads valueContent and shows the delete
                        // button, and a tap on that button reports
                        // DOCUMENT_OPERATION_DELETE_INTERNET.
                        ZXImageLoaderUtil.display(binding.commonImageInfo, item.valueContent)
                        if (isVideo) {
                            binding.commonImageCover.visible()
                            binding.commonImageSuccess.gone()
                        } else {
                            binding.commonImageCover.gone()
                            binding.commonImageSuccess.setVisible(item.isShowMasking)
                        }
                        binding.commonImageInfo.visible()
                        binding.commonImageDel.setVisible(item.isEdit)
                    }
                }

                // The cell tap reports DOCUMENT_OPERATION_RESOURCE for type 5 and
                // DOCUMENT_OPERATION_OPEN for every type except DOCUMENT_EMPTY, which reports
                // nothing.
                binding.root.clickDelay {
                    when (item.type) {
                        5 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE, position)
                        }
                        DocumentUtil.DOCUMENT_EMPTY -> {
                        }
                        else -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_OPEN, position)
                        }
                    }
                }

                // Delete reports DOCUMENT_OPERATION_DELETE_INTERNET for type 2 and
                // DOCUMENT_OPERATION_DELETE_LOCAL for type 1. Other types report nothing, even if
                // the button happens to be visible.
                binding.commonImageDel.clickDelay {
                    when (item.type) {
                        2 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_INTERNET, position)
                        }
                        1 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_LOCAL, position)
                        }
                        else -> {
                        }
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 文档
     */
    private fun getDesignDocumentDelegate(onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Document row. Types 1 and 2 show a file card with name, size and a delete button
        // controlled by isEdit. Type 5 shows only an add button, and any other type hides both.
        // The icon, name and size text are set for every type.
        return ViewBindingListAdapterDelegate<DesignDocumentBean, DelegateDesignDocumentBinding>(
            { inflater, parent ->
                DelegateDesignDocumentBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignDocumentBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.commonDocumentImage.setImageResource(item.imageResource)
                binding.commonDocumentName.text = item.title
                binding.commonDocumentSize.text = item.documentSize ?: ""

                when (item.type) {
                    1, 2 -> {
                        binding.commonDocumentAdd.gone()
                        binding.commonDocumentLayout.visible()
                        // The card background is rebuilt on each bind with ShapeBuilder, as a
                        // rectangle filled with color_FFF4ED and corner radius 2.
                        binding.commonDocumentLayout.background = ShapeBuilder()
                            .shape(Shape.RECTANGLE)
                            .solid(R.color.color_FFF4ED)
                            .corner(2F)
                            .build()
                        binding.commonDocumentName.visible()
                        binding.commonDocumentSize.visible()
                        // The delete button follows isEdit for both card types.
                        binding.commonDocumentDelete.setVisible(item.isEdit)
                    }
                    5 -> {
                        // Type 5 clears the card background and hides the card. It then styles the
                        // add button with a color_ff6600 stroke and corner radius 4.
                        binding.commonDocumentLayout.background = null
                        binding.commonDocumentAdd.visible()
                        binding.commonDocumentLayout.gone()
                        binding.commonDocumentAdd.background = ShapeBuilder()
                            .shape(Shape.RECTANGLE)
                            .stroke(R.color.color_ff6600, 1f, 2f, 4f)
                            .corner(4f).build()
                        // The label is a span: the plus icon sized to 11 dp with 3 dp padding,
                        // followed by the upload text.
                        binding.commonDocumentAdd.text = spannable {
                            image(
                                mActivity, R.drawable.icon_plus_ff6600,
                                drawableSize = getDrawableSize(ZXSystemUtil.dp2px(11F)),
                                padding = ZXSystemUtil.dp2px(3F)
                            )
                            text("点击上传文件")
                        }
                    }
                    else -> {
                        // Other types clear and hide the card and hide the add button, which
                        // leaves the row empty.
                        binding.commonDocumentLayout.background = null
                        binding.commonDocumentLayout.gone()
                        binding.commonDocumentAdd.gone()
                    }
                }

                // Same routing as image cells: DOCUMENT_OPERATION_RESOURCE for type 5, nothing for
                // DOCUMENT_EMPTY, and DOCUMENT_OPERATION_OPEN for all other types.
                binding.root.clickDelay {
                    when (item.type) {
                        5 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_RESOURCE, position)
                        }
                        DocumentUtil.DOCUMENT_EMPTY -> {
                        }
                        else -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_OPEN, position)
                        }
                    }
                }

                // Delete reports DOCUMENT_OPERATION_DELETE_INTERNET for type 2 and
                // DOCUMENT_OPERATION_DELETE_LOCAL for type 1; other types ignore the tap.
                binding.commonDocumentDelete.clickDelay {
                    when (item.type) {
                        2 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_INTERNET, position)
                        }
                        1 -> {
                            onDocumentClick?.invoke(DocumentUploadAction.DOCUMENT_OPERATION_DELETE_LOCAL, position)
                        }
                        else -> {
                        }
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 头像
     */
    private fun getDesignAvatarDelegate(
        onClick: ((position: Int) -> Unit)? = null,
        onDocumentClick: ((operationType: Int, index: Int) -> Unit)? = null
    ): AdapterDelegate<List<DisplayableItem>> {
        // Avatar row showing a title, value text and an avatar loaded from avatarUrl. Only type
        // 4098 also gets an edit button.
        return ViewBindingListAdapterDelegate<DesignAvatarBean, DelegateDesignAvatarBinding>(
            { inflater, parent ->
                DelegateDesignAvatarBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignAvatarBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonAvatarParent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)
                binding.commonAvatarTitle.text = item.title
                binding.commonAvatarContent.text = item.value

                when (item.type) {
                    //编辑按钮
                    4098 -> {
                        // The text and background are set on each bind of type 4098; other types
                        // just hide the button.
                        binding.commonAvatarEdit.text = "编辑"
                        binding.commonAvatarEdit.background = DrawableUtil.commonAvatarEdit()
                        binding.commonAvatarEdit.visible()
                    }
                    else -> {
                        binding.commonAvatarEdit.gone()
                    }
                }

                // The avatar URL is loaded on every bind, whatever the type.
                ZXImageLoaderUtil.display(binding.commonAvatarImage, item.avatarUrl)
                // Avatar taps report operation code -1 with the position through onDocumentClick.
                // This is separate from the edit button, which calls onClick.
                binding.commonAvatarImage.clickDelay {
                    onDocumentClick?.invoke(-1, position)
                }
                binding.commonAvatarEdit.clickDelay {
                    onClick?.invoke(position)
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 打分
     */
    private fun getDesignEvaluateDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Five-cell score row. The score parsed from valueContent paints the first N cells with
        // item.press and the rest with item.default. When isCanClick is set, tapping cell K stores
        // K as a string in item.value and repaints the cells. No callback is called.
        return ViewBindingListAdapterDelegate<DesignEvaluateBean, DelegateDesignEvaluateBinding>(
            { inflater, parent ->
                DelegateDesignEvaluateBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignEvaluateBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, _, binding ->
                val parent = binding.commonEvaluateLayout
                (parent.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // A null or empty title hides the title view.
                if (item.title.isNullOrEmpty()) {
                    binding.evaluateTitle.gone()
                } else {
                    binding.evaluateTitle.visible()
                }

                binding.evaluateTitle.text = item.title

                if (item.isRequired) {
                    binding.evaluateTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.evaluateTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                //打分
                val mark = if (item.valueContent.isNullOrEmpty()) 0 else {
                    // Text that is not a number becomes 0, so "3" gives 3, and both "abc" and ""
                    // give 0.
                    item.valueContent?.toIntOrNull() ?: 0
                }
                // shapeType 2 makes each cell 20 by 20 dp; any other value makes each cell 25 dp
                // wide and 10 dp high.
                val recordH =
                    if (item.shapeType == 2) ZXSystemUtil.dp2px(20F) else ZXSystemUtil.dp2px(
                        10F
                    )
                val recordW =
                    if (item.shapeType == 2) ZXSystemUtil.dp2px(20F) else ZXSystemUtil.dp2px(
                        25F
                    )
                // Reassigning layoutParams after changing them makes each cell request a new
                // layout at its new size.
                binding.evaluateViewOne.layoutParams = binding.evaluateViewOne.layoutParams.apply {
                    height = recordH
                    width = recordW
                }
                binding.evaluateViewTwo.layoutParams = binding.evaluateViewTwo.layoutParams.apply {
                    height = recordH
                    width = recordW
                }
                binding.evaluateViewThree.layoutParams =
                    binding.evaluateViewThree.layoutParams.apply {
                        height = recordH
                        width = recordW
                    }
                binding.evaluateViewFour.layoutParams =
                    binding.evaluateViewFour.layoutParams.apply {
                        height = recordH
                        width = recordW
                    }
                binding.evaluateViewFive.layoutParams =
                    binding.evaluateViewFive.layoutParams.apply {
                        height = recordH
                        width = recordW
                    }

                // All five cells are reset to default first, so a lower score than the previous
                // bind leaves no stale pressed cells.
                binding.evaluateViewOne.background = item.default
                binding.evaluateViewTwo.background = item.default
                binding.evaluateViewThree.background = item.default
                binding.evaluateViewFour.background = item.default
                binding.evaluateViewFive.background = item.default

                // The thresholds fill cells cumulatively. A mark of 3 fills one, two and three; 0
                // or a negative mark fills none; anything above 5 fills all five.
                if (mark >= 1) {
                    binding.evaluateViewOne.background = item.press
                }

                if (mark >= 2) {
                    binding.evaluateViewTwo.background = item.press
                }

                if (mark >= 3) {
                    binding.evaluateViewThree.background = item.press
                }

                if (mark >= 4) {
                    binding.evaluateViewFour.background = item.press
                }

                if (mark >= 5) {
                    binding.evaluateViewFive.background = item.press
                }

                // Each tap handler sets a fixed score and repaints all five cells itself, so no
                // rebind is needed. Taps are ignored while isCanClick is false.
                binding.evaluateViewOne.setOnClickListener {
                    if (item.isCanClick) {
                        item.value = "1"
                        binding.evaluateViewOne.background = item.press
                        binding.evaluateViewTwo.background = item.default
                        binding.evaluateViewThree.background = item.default
                        binding.evaluateViewFour.background = item.default
                        binding.evaluateViewFive.background = item.default
                    }
                }

                binding.evaluateViewTwo.setOnClickListener {
                    if (item.isCanClick) {
                        item.value = "2"
                        binding.evaluateViewOne.background = item.press
                        binding.evaluateViewTwo.background = item.press
                        binding.evaluateViewThree.background = item.default
                        binding.evaluateViewFour.background = item.default
                        binding.evaluateViewFive.background = item.default
                    }
                }

                binding.evaluateViewThree.setOnClickListener {
                    if (item.isCanClick) {
                        item.value = "3"
                        binding.evaluateViewOne.background = item.press
                        binding.evaluateViewTwo.background = item.press
                        binding.evaluateViewThree.background = item.press
                        binding.evaluateViewFour.background = item.default
                        binding.evaluateViewFive.background = item.default
                    }
                }

                binding.evaluateViewFour.setOnClickListener {
                    if (item.isCanClick) {
                        item.value = "4"
                        binding.evaluateViewOne.background = item.press
                        binding.evaluateViewTwo.background = item.press
                        binding.evaluateViewThree.background = item.press
                        binding.evaluateViewFour.background = item.press
                        binding.evaluateViewFive.background = item.default
                    }
                }

                binding.evaluateViewFive.setOnClickListener {
                    if (item.isCanClick) {
                        item.value = "5"
                        binding.evaluateViewOne.background = item.press
                        binding.evaluateViewTwo.background = item.press
                        binding.evaluateViewThree.background = item.press
                        binding.evaluateViewFour.background = item.press
                        binding.evaluateViewFive.background = item.press
                    }
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 判断题
     */
    private fun getDesignChoiceQuestionDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // True/false question row. It shows the select or default icon according to isChoice, or
        // no icon in result mode. Taps are reported only when the row is clickable and not showing
        // results, and the adapter never flips isChoice itself.
        return ViewBindingListAdapterDelegate<DesignChoiceQuestionBean, DelegateDesignChoiceQuestionBinding>(
            { inflater, parent ->
                DelegateDesignChoiceQuestionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignChoiceQuestionBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonChoiceQuestionLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                (binding.commonChoiceQuestionImage.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
                    ZXSystemUtil.dp2px(item.marginLeft)

                if (item.isShowResult) {
                    // Resource 0 removes the icon while isShowResult is set.
                    binding.commonChoiceQuestionImage.setImageResource(0)
                } else {
                    binding.commonChoiceQuestionImage.setImageResource(
                        if (item.isChoice) {
                            R.mipmap.icon_choice_question_select
                        } else {
                            R.mipmap.icon_choice_question_default
                        }
                    )
                }

                binding.commonChoiceQuestionText.text = item.title
                binding.root.setOnClickListener {
                    if (item.isCanClick && !item.isShowResult) {
                        onClick?.invoke(position)
                    }
                }
            },
            isRecyclable = true
        )
    }

    /**
     * 单个图片
     */
    private fun getDesignImageCheckDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Single image row. Type 5 loads imageResource, every other type loads imagePath, and taps
        // call onClick with the position.
        return ViewBindingListAdapterDelegate<DesignImageCheckBean, DelegateDesignImageCheckBinding>(
            { inflater, parent ->
                DelegateDesignImageCheckBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignImageCheckBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                if (item.type == 5) {
                    ZXImageLoaderUtil.display(binding.checkImage, item.imageResource)
                } else {
                    ZXImageLoaderUtil.display(binding.checkImage, item.imagePath)
                }

                binding.checkImage.clickDelay {
                    onClick?.invoke(position)
                }
            },
            isRecyclable = true
        )
    }

    /**
     * 单个输入框
     */
    private fun getDesignEditSingleDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Single free-text field bound to item.value, where Enter moves focus to the next view
        // below. When isCanInput is false, the content type becomes TYPE_NULL.
        return ViewBindingListAdapterDelegate<DesignEditSingleBean, DelegateDesignEditSingleBinding>(
            { inflater, parent ->
                DelegateDesignEditSingleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignEditSingleBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, _, binding ->
                if (binding.commonEditContent.tag != null && binding.commonEditContent.tag is TextWatcher) {
                    // The previous bind's watcher is dropped before setText, so it cannot write
                    // this text into its own bean.
                    binding.commonEditContent.removeTextChangedListener(binding.commonEditContent.tag as TextWatcher)
                }

                //回车时焦点移到下一个输入框
                binding.commonEditContent.setOnEditorActionListener { view, _, _ ->
                    view.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
                    // Returning true marks the action handled, so the IME's default action is
                    // skipped after focus moves down. If no view lies below, nothing happens.
                    return@setOnEditorActionListener true
                }

                // TYPE_TEXT_FLAG_MULTI_LINE is used without TYPE_CLASS_TEXT, so setInputType may
                // switch the view to single-line mode. The two calls below undo that, so the text
                // wraps.
                binding.commonEditContent.inputType = if (item.isCanInput) InputType.TYPE_TEXT_FLAG_MULTI_LINE
                else InputType.TYPE_NULL
                binding.commonEditContent.setSingleLine(false)
                binding.commonEditContent.setHorizontallyScrolling(false)
                // Set while no watcher is attached; a null value shows an empty field.
                binding.commonEditContent.setText(item.value)
                binding.commonEditContent.hint = item.inputHint

                DesignEditSingleIntervalTextWatcher(item).apply {
                    binding.commonEditContent.addTextChangedListener(this)
                    binding.commonEditContent.tag = this
                }
            },
            isRecyclable = true
        )
    }

    /**
     * 两个按钮组合的单选框
     */
    private fun getDesignMultipleChoice(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Two-option single choice. When originalData has exactly two entries, both options show
        // their text with circle icons, and the one whose id equals valueContent is drawn
        // selected. Any other size hides both options. Tapping the selected option clears the
        // choice, tapping the other one selects it, and either tap then calls onClick.
        return ViewBindingListAdapterDelegate<DesignMultipleChoiceBean, DelegateDesignMultipleChoiceBinding>(
            { inflater, parent ->
                DelegateDesignMultipleChoiceBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignMultipleChoiceBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonMultipleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                if (item.isRequired) {
                    binding.designMultipleTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.designMultipleTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                binding.designMultipleTitle.text = item.title

                // Both icons are loaded on every bind and shared by the two option views.
                val checkMultipleChoiceDefault =
                    ContextCompat.getDrawable(mActivity, R.mipmap.icon_circle_default)
                val checkMultipleChoiceSelect =
                    ContextCompat.getDrawable(mActivity, R.mipmap.icon_circle_selected)

                // setCompoundDrawables uses each drawable's own bounds, so both icons get explicit
                // 16 dp bounds; without them they would draw at zero size.
                checkMultipleChoiceDefault?.setBounds(
                    0,
                    0,
                    ZXSystemUtil.dp2px(16F),
                    ZXSystemUtil.dp2px(16F)
                )
                checkMultipleChoiceSelect?.setBounds(
                    0,
                    0,
                    ZXSystemUtil.dp2px(16F),
                    ZXSystemUtil.dp2px(16F)
                )

                // Needs exactly two entries. Each entry is cast to MultipleChoiceData to read its
                // id and text.
                if (item.originalData.size == 2) {
                    binding.designMultipleChoiceOne.visible()
                    binding.designMultipleChoiceTwo.visible()

                    binding.designMultipleChoiceOne.setCompoundDrawables(
                        checkMultipleChoiceDefault,
                        null,
                        null,
                        null
                    )
                    binding.designMultipleChoiceTwo.setCompoundDrawables(
                        checkMultipleChoiceDefault,
                        null,
                        null,
                        null
                    )

                    // Both options start unselected, and then at most one is marked, the first
                    // whose id matches valueContent. A valueContent matching neither leaves both
                    // unselected.
                    if (item.valueContent == (item.originalData[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
                        binding.designMultipleChoiceOne.setCompoundDrawables(
                            checkMultipleChoiceSelect,
                            null,
                            null,
                            null
                        )
                    } else if (item.valueContent == (item.originalData[1] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
                        binding.designMultipleChoiceTwo.setCompoundDrawables(
                            checkMultipleChoiceSelect,
                            null,
                            null,
                            null
                        )
                    }

                    binding.designMultipleChoiceOne.text =
                        (item.originalData[0] as DesignMultipleChoiceBean.MultipleChoiceData).text
                    binding.designMultipleChoiceTwo.text =
                        (item.originalData[1] as DesignMultipleChoiceBean.MultipleChoiceData).text
                } else {
                    binding.designMultipleChoiceOne.gone()
                    binding.designMultipleChoiceTwo.gone()
                }

                // Example with option ids A and B. If valueContent is A, tapping the first option
                // deselects both and stores "". If valueContent is B or empty, it selects the
                // first option and stores A. onClick runs in both cases.
                binding.designMultipleChoiceOne.setOnClickListener {
                    if (item.valueContent == (item.originalData[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
                        binding.designMultipleChoiceOne.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        binding.designMultipleChoiceTwo.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        // Deselecting stores an empty string, not null.
                        item.value = ""
                    } else {
                        binding.designMultipleChoiceOne.setCompoundDrawables(
                            checkMultipleChoiceSelect,
                            null,
                            null,
                            null
                        )
                        binding.designMultipleChoiceTwo.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        item.value =
                            (item.originalData[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    }
                    // onClick runs after the bean and icons are updated, so the callback sees the
                    // new value.
                    onClick?.invoke(position)
                }

                // Mirror of the first handler for originalData[1]. A tap on the selected option
                // clears item.value; otherwise the second id is stored and both icons are
                // repainted.
                binding.designMultipleChoiceTwo.setOnClickListener {
                    if (item.valueContent == (item.originalData[1] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
                        binding.designMultipleChoiceOne.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        binding.designMultipleChoiceTwo.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        item.value = ""
                    } else {
                        binding.designMultipleChoiceOne.setCompoundDrawables(
                            checkMultipleChoiceDefault,
                            null,
                            null,
                            null
                        )
                        binding.designMultipleChoiceTwo.setCompoundDrawables(
                            checkMultipleChoiceSelect,
                            null,
                            null,
                            null
                        )
                        item.value =
                            (item.originalData[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    }
                    onClick?.invoke(position)
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 单个输入框
     */
    private inner class DesignEditSingleIntervalTextWatcher(
        private val item: DesignEditSingleBean,
    ) : TextWatcher {
        /**
         * Watcher for the single field. onTextChanged copies every change into item.value; the
         * other callbacks are empty.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            item.value = s.toString()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * 标题折叠布局
     */
    private fun getDesignTitleFoldDelegate(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> {
        // Collapsible section header. The arrow is rotated 270 degrees when folded and 0 when
        // open. A tap flips item.isFold and calls onClick, and the arrow turns only when the row
        // is bound again.
        return ViewBindingListAdapterDelegate<DesignTitleFoldBean, DelegateDesignTitleFoldBinding>(
            { inflater, parent ->
                DelegateDesignTitleFoldBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleFoldBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonTitleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)

                // bgColor is a color resource id resolved with the activity.
                binding.commonTitleLayout.setBackgroundColor(
                    ContextCompat.getColor(mActivity, item.bgColor)
                )
                binding.commonTitle.text = item.title
                binding.commonArrowBtn.setImageResource(item.arrowImage)
                // Only the rotation changes with isFold; the arrow image always comes from
                // item.arrowImage.
                if (item.isFold) {
                    binding.commonArrowBtn.rotation = 270F
                } else {
                    binding.commonArrowBtn.rotation = 0F
                }
                binding.root.setOnClickListener {
                    // The bean is toggled before onClick, so the callback sees the new fold state.
                    item.isFold = !item.isFold
                    onClick?.invoke(position)
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 按钮流式布局
     */
    private fun getDesignFlowMultipleButton(onClick: ((position: Int) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<DesignFlowMultipleButtonBean, DelegateDesignFlowMultipleButtonBinding>(
            { inflater, parent ->
                DelegateDesignFlowMultipleButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignFlowMultipleButtonBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                binding.root.setBackgroundResource(item.bgColor)
                // The buttons are rebuilt from scratch on each bind; removeAllViews keeps buttons
                // from earlier binds from piling up.
                binding.designMultipleButtonFlow.removeAllViews()
                // One view is inflated per entry in btnList, in list order. Inflating with a null
                // parent means the root's own layout_ attributes in the XML are not applied.
                item.btnList.forEach { btn ->
                    val linearSearch = LayoutInflater.from(mActivity)
                        .inflate(R.layout.design_multiple_buttons_flow, null)
                    val flowLayoutView =
                        linearSearch.findViewById<AppCompatTextView>(R.id.flowLayoutView)
                    flowLayoutView.text = btn.btnText
                    // The button's key is kept in the tag and read back on click.
                    flowLayoutView.tag = btn.btnKey
                    flowLayoutView.background = btn.bgDrawable

                    flowLayoutView.settingTextColor(btn.btnTextColor)
                    flowLayoutView.clickDelayWithSpaceTime {
                        // The tag is cast to String, so btnKey has to be a String. The key is
                        // stored in btnClickKey before onClick, so the callback can read from the
                        // bean which button was pressed.
                        val key = it.tag as String
                        item.btnClickKey = key
                        onClick?.invoke(position)
                    }

                    // The inflated root, not the text view found inside it, is added to the flow
                    // container.
                    binding.designMultipleButtonFlow.addView(linearSearch)
                }
            },
            isRecyclable = false
        )

    /**
     * 标题+打分组合-宽带多竖排
     */
    private fun getDesignRatingDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Rating row with a title, a rating bar and a text describing the rating. In edit mode the
        // bar is enabled, and changes update item.value and item.valueText through
        // LocalDataAbnormalUtil.dataAbnormal. Otherwise the bar is disabled and only valueText is
        // shown.
        return ViewBindingListAdapterDelegate<DesignRatingBean, DelegateDesignRatingBinding>(
            { inflater, parent ->
                DelegateDesignRatingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignRatingBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonRatingLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)
                // Horizontal padding is fixed at 16 dp; top and bottom padding come from
                // paddingTop and paddingBottom, in dp.
                binding.commonRatingLayout.setPadding(
                    ZXSystemUtil.dp2px(16F),
                    ZXSystemUtil.dp2px(item.paddingTop),
                    ZXSystemUtil.dp2px(16F),
                    ZXSystemUtil.dp2px(item.paddingBottom)
                )
                if (item.isRequired) {
                    binding.commonRatingTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonRatingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.commonRatingTitle.text = item.title

                // Emptiness is checked on value, but the number is parsed from valueContent. An
                // empty value gives 0, and so does valueContent that is not a number.
                val mark = if (item.value.isNullOrEmpty()) 0 else {
                    item.valueContent?.toIntOrNull() ?: 0
                }

                binding.commonRatingBar.setRating(mark)
                binding.commonRatingBar.setRatingStatus(if (item.isEdit) RatingStatus.Enable else RatingStatus.Disable)

                // While editable, an empty valueText shows a prompt; a read-only row shows
                // valueText as it is, even when empty.
                if (item.isEdit) {
                    binding.commonRatingText.text =
                        if (item.valueText.isNullOrEmpty()) "请打分" else item.valueText
                } else {
                    binding.commonRatingText.text = item.valueText
                }

                // Installed after setRating, so the bind-time rating is not reported to this
                // item's listener. The reported value is truncated to Int, so 3.5 becomes 3 and is
                // stored as "3".
                binding.commonRatingBar.setOnRatingChangedListener { value ->
                    val toInt = value.toInt()
                    item.value = toInt.toString()
                    // The text is looked up in originalData with the score string as key; a null
                    // originalData is replaced by an empty LinkedHashMap.
                    val valueText = LocalDataAbnormalUtil.dataAbnormal(
                        item.originalData ?: LinkedHashMap(),
                        toInt.toString()
                    )
                    // valueText is kept in the bean, so the next bind shows the same text.
                    item.valueText = valueText
                    binding.commonRatingText.text = valueText
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 标题+打分组合-多竖排
     */
    private fun getDesignTitleRatingDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Vertical rating row. It uses the same rating logic as the DesignRatingBean row, but
        // without the padding override.
        return ViewBindingListAdapterDelegate<DesignTitleRatingBean, DelegateDesignTitleRatingBinding>(
            { inflater, parent ->
                DelegateDesignTitleRatingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignTitleRatingBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonRatingLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)
                if (item.isRequired) {
                    binding.commonRatingTitle.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.icon_required,
                        0,
                        0,
                        0
                    )
                } else {
                    binding.commonRatingTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.commonRatingTitle.text = item.title

                // As in the other rating row: an empty value gives 0; otherwise valueContent is
                // parsed as Int, with 0 for text that is not a number.
                val mark = if (item.value.isNullOrEmpty()) 0 else {
                    item.valueContent?.toIntOrNull() ?: 0
                }

                binding.commonRatingBar.setRating(mark)
                binding.commonRatingBar.setRatingStatus(if (item.isEdit) RatingStatus.Enable else RatingStatus.Disable)

                if (item.isEdit) {
                    binding.commonRatingText.text =
                        if (item.valueText.isNullOrEmpty()) "请打分" else item.valueText
                } else {
                    binding.commonRatingText.text = item.valueText
                }

                // Truncates the bar value, stores it in item.value and replaces valueText with the
                // text dataAbnormal looks up for that score.
                binding.commonRatingBar.setOnRatingChangedListener { value ->
                    val toInt = value.toInt()
                    item.value = toInt.toString()
                    val valueText = LocalDataAbnormalUtil.dataAbnormal(
                        item.originalData ?: LinkedHashMap(),
                        toInt.toString()
                    )
                    item.valueText = valueText
                    binding.commonRatingText.text = valueText
                }
            },
            isRecyclable = false
        )
    }

    /**
     * 模拟进度条
     */
    private fun getDesignReviewProcessDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate<DesignReviewProcessBean, DelegateDesignReviewProcessBinding>(
            { inflater, parent ->
                DelegateDesignReviewProcessBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { item, _, _ -> item is DesignReviewProcessBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            { item, position, binding ->
                (binding.commonLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(if (item.isFirst) 1F else 0F)
                // Approval step in a vertical timeline; the first step gets a 1 dp top margin and
                // the others none. The name line joins checkName and remark with four spaces,
                // turning nulls into empty text.
                binding.receiptsFlowName.text =
                    "${item.checkName ?: ""}    ${item.remark ?: ""}"
                binding.receiptsFlowTime.text = item.createTiem ?: ""
                // The opinion is converted from HTML to plain text before it is shown.
                binding.receiptsFlowOpinion.text = item.opinion.getHtmlToText()

                // The connector above the dot is hidden for the first step and the one below it
                // for the last step. A single step that is both first and last shows no lines.
                binding.receiptsFlowTopLine.setVisible(!item.isFirst)
                // checkKind 0 uses color_999999 lines, the gray dot drawable and color_999999 name
                // text. Every other value uses color_ff6600 lines, the yellow dot drawable and
                // color_333333 text.
                if (item.checkKind == 0) {
                    binding.receiptsFlowTopLine.setBackgroundResource(R.color.color_999999)
                    binding.receiptsFlowBottomLine.setBackgroundResource(R.color.color_999999)
                    binding.receiptsFlowPoint.setBackgroundResource(R.drawable.bg_receipts_flow_gray)
                    binding.receiptsFlowName.settingTextColor(R.color.color_999999)
                } else {
                    binding.receiptsFlowTopLine.setBackgroundResource(R.color.color_ff6600)
                    binding.receiptsFlowBottomLine.setBackgroundResource(R.color.color_ff6600)
                    binding.receiptsFlowPoint.setBackgroundResource(R.drawable.bg_receipts_flow_yellow)
                    binding.receiptsFlowName.settingTextColor(R.color.color_333333)
                }
                binding.receiptsFlowBottomLine.setVisible(!item.isLast)
            },
            isRecyclable = true
        )

}
