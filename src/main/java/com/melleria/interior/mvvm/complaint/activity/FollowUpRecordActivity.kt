/*
 * Lets the user write a follow-up note for a complaint and submit it. onLoadData lays out a single
 * required multi-line field keyed "remark". onClickRightBtn collects that field's text and calls
 * vm.save with the id taken from the Intent. The subscription then shows a dialog while
 * submitting. On success it posts an event and closes the screen; on failure it shows the error
 * message.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.complaint.viewmodel.FollowUpRecordViewModel
import com.melleria.interior.util.postEventBus

class FollowUpRecordActivity : DesignReceiptsActivity<FollowUpRecordViewModel>() {
    companion object {
        private const val INTENT_RELL_ID = "rellId"

        fun newInstance(
            mActivity: FragmentActivity,
            rellId: String?,
        ): Intent {
            val intent = Intent(mActivity, FollowUpRecordActivity::class.java)
            intent.putExtra(INTENT_RELL_ID, rellId)
            return intent
        }
    }

    private var mRellId = ""

    override fun initData(savedInstanceState: Bundle?) {
        mRellId = intent.getStringExtra(INTENT_RELL_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): FollowUpRecordViewModel {
        return FollowUpRecordViewModel()
    }

    override fun addSubscriptions() {
        observe(String::class.java, null, false, {
            // The dialog is dismissed first. An event named complaintFollowUpRecord with an empty
            // payload is then posted for any subscribers, and the activity closes.
            dissLoadingDialog()
            postEventBus("", "complaintFollowUpRecord")
            show("提交成功")
            killMyself()
        }, {
            // A null message shows no toast, but the dialog is still dismissed so the screen
            // remains usable.
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        }, {
            // Both other callbacks dismiss this dialog.
            showLoadingDialog("提交中")
        })
    }

    override fun getTitleText(): String {
        return "投诉跟进"
    }

    override fun onLoadData() {
        addContent(
            DesignTitleEditMultiLineBean("跟进内容", "remark", "", isMust = true)
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
        showStatusContent()
    }

    override fun onClickRightBtn() {
        // Stops before any request is sent when isCanSubmit returns false.
        if (!isCanSubmit()) {
            return
        }
        var remark = ""
        // Finds the row by the same "remark" key that onLoadData used. A null value is sent as an
        // empty string, and remark also stays "" if no row carries that key.
        getContentList().forEach {
            if (it is DesignBaseBean) {
                if (it.key == "remark") {
                    remark = it.valueContent ?: ""
                }
            }
        }
        vm.save(mRellId, remark)
    }
}
