/*
 * Shows a read-only list of transfer feedback records that arrive as Parcelables in the Intent,
 * without any network load. initData reads the list, turns off base loading, and shows an error
 * status when the list is empty. Otherwise showContent adds rows for each record: four text rows,
 * a photo title, one image row per comma-separated photo entry, and an empty image slot. The data
 * is refreshed once, after all records are added.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskFeedbackBean
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingTransferFeedbackRecordViewMode

class PendingTransferFeedbackRecordActivity :
    DesignReceiptsDocumentActivity<PendingTransferFeedbackRecordViewMode>() {
    companion object {
        private const val INTENT_RECORD = "record"
        fun newInstance(
            activity: FragmentActivity,
            records: ArrayList<PendingTaskFeedbackBean>?,
        ): Intent {
            return Intent(activity, PendingTransferFeedbackRecordActivity::class.java).apply {
                putParcelableArrayListExtra(INTENT_RECORD, records)
            }
        }
    }

    override fun getViewModel(): PendingTransferFeedbackRecordViewMode =
        PendingTransferFeedbackRecordViewMode()

    private var mRecord: ArrayList<PendingTaskFeedbackBean>? = null

    override fun initData(savedInstanceState: Bundle?) {
        mRecord = intent?.run {
            // From API 33 the typed overload is used. Older versions use the untyped call, with
            // the element type given as a generic argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayListExtra(INTENT_RECORD, PendingTaskFeedbackBean::class.java)
            } else {
                getParcelableArrayListExtra<PendingTaskFeedbackBean>(INTENT_RECORD)
            }
        }
        // Loading is turned off before super.initData, and onLoadData and addSubscriptions stay
        // empty, because all data comes from the Intent.
        setLoadData(false)
        super.initData(savedInstanceState)
        // A null list (missing extra) and an empty list are handled the same way: the error status
        // is shown and no rows are built.
        if (mRecord.isNullOrEmpty()){
            showStatusError("请去上个页面添加反馈")
            return
        }
        showContent()
    }

    override fun addSubscriptions() {

    }

    override fun getTitleText(): String = "过户跟踪反馈记录"

    override fun onLoadData() {

    }

    private fun showContent() {
        mRecord?.forEach {
            addContent(
                DesignTitleTextBean(
                    title = "反馈时间".notModifyTitleSpan(),
                    key = "createTime",
                    value = it.createTime ?: "",
                    marginTop = 10.0f
                ),
                DesignTitleTextBean(
                    title = "预计过户时间".notModifyTitleSpan(),
                    key = "estimatedTime",
                    value = it.estimatedTime
                ),
                DesignTitleTextBean(
                    title = "未过户原因".notModifyTitleSpan(),
                    key = "feedbackReasonMsg",
                    value = it.feedbackReasonMsg
                ),
                DesignTitleTextBean(
                    title = "反馈记录".notModifyTitleSpan(),
                    key = "context",
                    value = it.context
                ),
                DesignTitleBean(
                    title = "车辆维修照片".notModifyTitleSpan(),
                    key = "picth"
                )
            )
            // The string is split on commas, so "a,b" gives two image rows, and getEmptyImage gets
            // size 2. A null or empty string adds no images and no empty slot, leaving only the
            // photo title.
            if (!it.picth.isNullOrEmpty()) {
                val imageList = it.picth.split(",")
                imageList.forEach {
                    addContent(
                        DesignImageBean("picth", it, 0, 2, "100705", false)
                    )
                }
                addContent(
                    getEmptyImage(
                        key = "picth",
                        systemType = "100705",
                        size = imageList.size
                    )
                )
            }
        }
        // The adapter is notified once, after every record's rows are in place, and then the
        // content status replaces the loading state.
        notifyDataChanged()
        showStatusContent()
    }
}
