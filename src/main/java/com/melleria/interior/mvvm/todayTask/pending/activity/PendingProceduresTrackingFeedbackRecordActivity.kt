/*
 * Shows a read-only list of procedure-tracking feedback records that the caller passes in through
 * the intent, using the DesignReceiptsActivity form layout. Nothing is fetched, so onLoadData and
 * addSubscriptions are empty. initData reads the list, then either shows an error status or turns
 * each record into rows.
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
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingProceduresTrackingFeedbackRecordViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts

/**
 * 未办中心 - 手续跟踪 - 查看反馈记录
 */
class PendingProceduresTrackingFeedbackRecordActivity : DesignReceiptsActivity<PendingProceduresTrackingFeedbackRecordViewModel>() {
    companion object {
        /**
         * The same key is used to write the list in newInstance and to read it back in initData.
         */
        private const val INTENT_RECORD = "record"
        fun newInstance(
            activity: FragmentActivity, 
            records: ArrayList<PendingTaskFeedbackBean>?
        ): Intent {
            val intent = Intent(activity,PendingProceduresTrackingFeedbackRecordActivity::class.java)
            // A null list is accepted here and ends up as the error status in initData.
            intent.putParcelableArrayListExtra(INTENT_RECORD,records)
            return intent
        }
    }

    private var mRecord : ArrayList<PendingTaskFeedbackBean>? = null

    override fun getViewModel(): PendingProceduresTrackingFeedbackRecordViewModel {
        return PendingProceduresTrackingFeedbackRecordViewModel()
    }

    override fun addSubscriptions() {

    }

    override fun getTitleText(): String {
        return "手续跟踪反馈记录"
    }

    override fun onLoadData() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // API 33 and above use the typed overload; older versions fall back to the deprecated
        // untyped call.
        mRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(INTENT_RECORD,PendingTaskFeedbackBean::class.java)
        }else{
            @Suppress("DEPRECATION") 
            intent?.getParcelableArrayListExtra(INTENT_RECORD)
        }
        setLoadData(false)
        super.initData(savedInstanceState)
        // A missing or empty list shows an error asking the user to add feedback on the previous
        // page.
        if (mRecord.isNullOrEmpty()) showStatusError("请去上个页面添加反馈")
        else showContent()
    }

    /**
     * Each record adds four rows, and only its first row has a top margin of 10f, which marks
     * where a record starts. Two records give eight rows. The procedures and violation values go
     * through dataAbnormalChoose with the PreserveFeedBackReceipts text tables, and a null
     * createTime shows as an empty string.
     */
    private fun showContent(){
        mRecord?.let {
            it.forEach { bean ->
                addContent(
                    DesignTitleTextBean(title = "反馈时间".notModifyTitleSpan(), key = "createTime", value = bean.createTime ?: "", marginTop = 10f),
                    DesignTitleTextBean(title = "手续是否齐全".notModifyTitleSpan(), key = "procedures", value = LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT, bean.procedures)),
                    DesignTitleTextBean(title = "是否有违章".notModifyTitleSpan(), key = "violation", value = LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT, bean.violation)),
                    DesignTitleTextBean(title = "反馈内容".notModifyTitleSpan(), key = "context", value = bean.context)
                )
            }
        }
        // The list is refreshed and switched to content only once, after every row has been added.
        notifyDataChanged()
        showStatusContent()
    }
}
