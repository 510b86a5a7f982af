/*
 * Lets the user mark a vehicle as a problem by adding a remark for a given preId. Callers build
 * the launch intent with newInstance. initData reads the id, onLoadData fetches the detail, and
 * the response observer shows either an editable remark or a read-only one, depending on
 * problemFlag. The right button collects the remark and submits it. The String result observer
 * confirms the mark, posts the id on the event bus and closes the screen.
 */
package com.melleria.interior.mvvm.basics.signProblem.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.basics.mode.response.SignProblemResponse
import com.melleria.interior.mvvm.basics.signProblem.viewmodel.SignProblemViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import org.simple.eventbus.EventBus

class SignProblemActivity : DesignReceiptsActivity<SignProblemViewModel>() {
    companion object {
        private const val INTENT_PRE_ID = "preId"
        fun newInstance(activity: FragmentActivity, preId: String?): Intent =
            Intent(activity, SignProblemActivity::class.java).also {
                it.putExtra(INTENT_PRE_ID, preId)
            }
    }

    private var mPreId = ""

    override fun getViewModel(): SignProblemViewModel =
        SignProblemViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        // mPreId is assigned before super.initData, so later calls such as onLoadData read the
        // real id rather than the empty default.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {

        observe(
            SignProblemResponse::class.java,
            success = {
                showContent(it.data ?: SignProblemResponse())
            },
            fail = {
                showStatusError(it.msg)
            },
        )

        observe(
            String::class.java,
            success = {
                "标记成功".show()
                EventBus.getDefault().post(mPreId, "receiptsSignProblem")
                dissLoadingDialog()
                killMyself()
            },
            fail = {
                it.msg?.show()
                dissLoadingDialog()
            },
            loading = {
                showLoadingDialog("添加标记")
            },
        )
    }

    override fun onLoadData() {
        vm.getDetail(mPreId)
    }

    override fun getTitleText(): String = "标记问题车辆"

    override fun onClickRightBtn() {
        // This scans every content item. If several carry the key "problemRemark", the last one
        // wins. If none does, remark stays empty and the submit is refused.
        var remark: String? = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key == "problemRemark") {
                    remark = it.valueContent
                }
            }
        }
        if (!remark.isNullOrEmpty()) {
            vm.addSign(mPreId, remark)
        } else {
            "请添加备注".show()
        }
    }

    private fun showContent(response: SignProblemResponse) {
        // A null, empty or "0" problemFlag shows the editable remark with a bottom action. Any
        // other value, for example "1", shows the remark read-only.
        if (response.problemFlag.isNullOrEmpty() || response.problemFlag == "0") {
            showEdit(response)
        } else {
            showDetail(response)
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun showEdit(response: SignProblemResponse) {
        // The stored remark is HTML, so it is converted to spanned text before it prefills the
        // field.
        val remark = response.problemRemark.getHtmlToSpanned()
        // The key "problemRemark" must match the key onClickRightBtn searches for. Otherwise every
        // submit finds no remark.
        addContent(
            DesignTitleEditMultiLineBean(
                "备注",
                "problemRemark",
                remark,
                null,
                1.0f,
                true
            )
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(response: SignProblemResponse) {
        // The read-only view marks its title with notModifyTitleSpan and sets no bottom action.
        addContent(
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(),
                "problemRemark",
                response.problemRemark.getHtmlToSpanned()
            )
        )
    }
}
