/*
 * Mirrors typed text into a vertical input bean and refreshes its error note under the field. It
 * then notifies the caller with this row's position, either at once or after a delay through
 * DesignAdapter's handler.
 */
package com.melleria.interior.mvvm.common.adapter

import android.os.Message
import android.text.Editable
import android.text.TextWatcher

import com.melleria.basics.ktx.setVisible
import com.melleria.interior.databinding.DelegateDesignTitleEditVerticalBinding
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean

/**
 * (Design)输入框(纵向)输入监听
 * @param item DesignTitleEditVerticalBean
 * @param binding DelegateDesignTitleEditVerticalBinding
 * @param position Int
 * @param adapter DesignAdapter
 * @param onClick Function1
 */
class DesignTitleEditVerticalTextWatcher(
    private val item: DesignTitleEditVerticalBean,
    private val binding: DelegateDesignTitleEditVerticalBinding,
    private val position: Int,
    private val adapter: DesignAdapter,
    private val onClick: ((Int) -> Unit)?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s.toString().let {
            // Empty text is kept as an empty string, not null, and whitespace is stored as typed.
            if (it.isEmpty()) {
                item.value = ""
            } else {
                item.value = it
            }
        }
        item.inputErrorNoteString.let {
            // An empty note hides the error view; a non-empty one shows it with that text.
            binding.commonEditErrorText.setVisible(it.isNotEmpty())
            binding.commonEditErrorText.text = it
        }
        item.let {
            if (it.isDelay) {
                //延迟输入监听时间 用handler做
                val message: Message = Message()
                message.what = 1
                message.arg1 = position
                // Dropping any pending what=1 message first restarts the SPACE_TIME delay on each
                // keystroke, so only the last change in a burst reaches the handler, with the row
                // position in arg1.
                adapter.mHandler.removeMessages(1)
                adapter.mHandler.sendMessageDelayed(message, adapter.SPACE_TIME)
            } else {
                // Without a delay, every change calls onClick, but only when isMonitorInput is
                // set.
                if (it.isMonitorInput) {
                    onClick?.invoke(position)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
