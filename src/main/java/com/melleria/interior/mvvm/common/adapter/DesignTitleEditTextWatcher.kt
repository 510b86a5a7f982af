/*
 * Keeps a DesignTitleEditBean in step with its text field as the user types. On each change it
 * writes the text into the bean and shows or hides the error text according to the bean's
 * inputErrorNoteString. It then either posts a delayed message to the adapter's handler or calls
 * the callback directly.
 */
package com.melleria.interior.mvvm.common.adapter

import android.os.Message
import android.text.Editable
import android.text.TextWatcher

import com.melleria.basics.ktx.setVisible
import com.melleria.interior.databinding.DelegateDesignTitleEditBinding
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean

class DesignTitleEditTextWatcher(

    private val item: DesignTitleEditBean,
    private val binding: DelegateDesignTitleEditBinding,
    private val position: Int,
    private val adapter: DesignAdapter,
    private val onClick: ((position: Int) -> Unit)?

) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val content: String = s.toString()
        when (content.length) {
            0 -> item.value = ""
            else -> item.value = content
        }
        // 判断内容是否合规
        val error = item.inputErrorNoteString
        binding.commonEditErrorText.setVisible(error.isNotEmpty())
        binding.commonEditErrorText.text = error

        if (item.isDelay) {
            // 延迟发送消息，只保留最后一次
            val msg = Message()
            msg.what = 1
            msg.arg1 = position
            // Removing any pending what=1 message before sending keeps only the last edit within
            // SPACE_TIME, so fast typing yields one message carrying this row's position.
            adapter.mHandler.removeMessages(1)
            adapter.mHandler.sendMessageDelayed(msg, adapter.SPACE_TIME)
        } else {
            // 监听输入改变
            if (item.isMonitorInput) {
                onClick?.invoke(position)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
