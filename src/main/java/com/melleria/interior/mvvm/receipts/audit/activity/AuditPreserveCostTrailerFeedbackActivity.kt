/*
 * Shows a read-only list of feedback photos for one maintenance-cost receipt. The receipt's preId
 * comes from the intent, and onLoadData asks the view model for its image strings. showContent
 * then adds a title, one image row per string, and an empty-image element built from the image
 * count.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.receipts.audit.viewmodel.AuditPreserveCostTrailerFeedbackViewModel

/**
 * 类的主要内容：保养费用反馈图片
 */
class AuditPreserveCostTrailerFeedbackActivity :
    DesignReceiptsDocumentActivity<AuditPreserveCostTrailerFeedbackViewModel>() {
    private var mPreId = ""

    companion object {
        private const val INTENT_PRE_ID = "preId"
        fun newInstance(activity: FragmentActivity, preId: String?): Intent {
            val intent = Intent(activity, AuditPreserveCostTrailerFeedbackActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }
    }

    override fun getViewModel(): AuditPreserveCostTrailerFeedbackViewModel =
        AuditPreserveCostTrailerFeedbackViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so loading still runs with "".
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        observeList(String::class.java, null, false, {
            // Null data is treated as an empty list, which leaves only the title and the
            // empty-image element.
            showContent(it.data ?: emptyList())
        }, {
            showStatusError(it.msg)
        })
    }

    override fun onLoadData() {
        vm.getImages(mPreId)
    }

    override fun getTitleText(): String = "费用单据"

    private fun showContent(images: List<String>) {
        addContent(
            DesignTitleBean("反馈照片", "picth", 10f)
        )
        images.forEach {
            addContent(DesignImageBean("picth", it, 0, 2, "100301", false))
        }
        // Receives the count of shown images, so for three photos it gets 3.
        addContent(getEmptyImage("picth", "100301", images.size))
        notifyDataChanged()
        showStatusContent()
    }
}
