/*
 * Shows the feedback history that the previous screen passed in, as read-only title and text rows.
 * Records arrive as a Parcelable list under the record key, written by newInstance. Automatic
 * loading is switched off and onLoadData is empty, so nothing is fetched. If there are no records,
 * an error status asks the user to add feedback on the previous page; otherwise every record is
 * rendered through addContent.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskFeedbackBean
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingExpirationNotPreserveFeedbackRecordViewModel

/**
 * @Desc:获取历史反馈记录
 */
class PendingExpirationNotPreserveFeedbackRecordActivity :
    DesignReceiptsActivity<PendingExpirationNotPreserveFeedbackRecordViewModel>() {

    override fun getViewModel(): PendingExpirationNotPreserveFeedbackRecordViewModel {
        return PendingExpirationNotPreserveFeedbackRecordViewModel()
    }

    private var mRecord: ArrayList<PendingTaskFeedbackBean>? = null

    override fun initData(savedInstanceState: Bundle?) {
        // From Android 13 (API 33) the typed getter is used, and older versions fall back to the
        // deprecated untyped one. Both return null when the extra is absent.
        mRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(
                INTENT_RECORD,
                PendingTaskFeedbackBean::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra(INTENT_RECORD)
        }

        // setLoadData(false) is called before super.initData. Together with the empty onLoadData,
        // this keeps the content limited to the intent records.
        setLoadData(false)
        super.initData(savedInstanceState)
        // A null list, from a missing extra or a null passed to newInstance, is handled the same
        // as an empty one.
        if (mRecord.isNullOrEmpty()){
            showStatusError("请去上个页面添加反馈")
        }else{
            showContent()
        }
    }

    override fun getTitleText(): String {
        return "保全反馈历史记录"
    }

    private fun showContent() {
        // Each record adds three rows in order: time, reason and reason detail. For example, two
        // records produce six rows. A null createTime is shown as an empty string, and only the
        // time row passes the extra 10f argument.
        mRecord?.forEach {
            addContent(
                DesignTitleTextBean(
                    "反馈时间".notModifyTitleSpan(),
                    "createTime",
                    it.createTime ?: "",
                    10f

                ),
                DesignTitleTextBean(
                    "未保全原因".notModifyTitleSpan(),
                    "feedbackReasonMsg",
                    it.feedbackReasonMsg
                ),
                DesignTitleTextBean(
                    "未保全原因详情".notModifyTitleSpan(),
                    "context",
                    it.context
                )
            )
        }
        // The rows are added first; the change is announced once and the content state shown after
        // all records are in.
        notifyDataChanged()
        showStatusContent()
    }

    override fun onLoadData() {

    }

    override fun addSubscriptions() {
    }

    companion object {
        private const val INTENT_RECORD = "record"
        fun newInstance(
            activity: FragmentActivity,
            records: ArrayList<PendingTaskFeedbackBean>?,
        ): Intent {
            val intent = Intent(activity, PendingExpirationNotPreserveFeedbackRecordActivity::class.java)
            // A null records list is stored as a null extra, which leads the screen to show its
            // error status.
            intent.putParcelableArrayListExtra(INTENT_RECORD, records)
            return intent
        }
    }


}
