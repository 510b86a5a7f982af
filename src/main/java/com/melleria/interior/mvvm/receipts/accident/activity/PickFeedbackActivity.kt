/*
 * Shows a pick-up feedback form for the record named by the preId extra and submits a chosen
 * vehicle status with a feedback remark. onLoadData requests the detail, and the
 * PickFeedbackResponse subscription fills the form in showDetail. onViewClick lets the user pick a
 * status from pickStatusText. onClickRightBtn reads the rows back by key, validates them, asks for
 * confirmation and saves. The String subscription then posts a list refresh event and closes the
 * screen. mResponse is written by showDetail and read on submit and on save, so the detail must
 * have loaded before either.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.PickFeedbackResponse
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.manager.viewmodel.PickFeedbackViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.zx.zxutils.util.ZXDialogUtil
import org.simple.eventbus.EventBus

class PickFeedbackActivity : DesignReceiptsActivity<PickFeedbackViewModel>() {
    /**
     * Holds the loaded detail; the submit step changes it and sends the whole object back, so the
     * read-only fields go back unchanged.
     */
    private lateinit var mResponse: PickFeedbackResponse
    private var mPreId = ""

    /**
     * The only statuses the user may submit; they also give the keys and the order of
     * pickStatusText.
     */
    private val pickStatus = arrayOf("3", "4")
    /**
     * A LinkedHashMap keeps the keys in pickStatus order, so the selection dialog gets "3" before
     * "4".
     */
    private val pickStatusText = LinkedHashMap<String, String>()

    companion object {
        const val INTENT_PRE_ID = "preId"

        fun newInstance(activity: FragmentActivity, preId: String) =
            Intent(activity, PickFeedbackActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
            }
    }

    override fun getViewModel() = PickFeedbackViewModel()

    override fun getTitleText() = "提车反馈"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return ReceiptsEditBottomConfig(2)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPreId = intent.getStringExtra(INTENT_PRE_ID).toString()
        super.initData(savedInstanceState)
        pickStatus.forEach {
            // Each key gets its display label from the same text source that showDetail uses for
            // the spinner choices.
            pickStatusText[it] =
                LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, it
                )
        }
    }

    override fun addSubscriptions() {
        observe(PickFeedbackResponse::class.java, success = {
            showDetail(it.data ?: PickFeedbackResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }) { }

        // String results are treated as the outcome of saveFeedback. Any message is shown before
        // the screen closes.
        observe(String::class.java, success = {
            it.msg?.show()
            saveSuccess()
        }, fail = {
            saveError(it.msg ?: "")
        }) { }
    }

    private fun showDetail(response: PickFeedbackResponse) {
        mResponse = response

        addContent(DesignTitleTextBean("业务类型".notModifyTitleSpan(), "carType", "事故车".notModifyContentSpan()))
        addContent(DesignTitleTextBean("车牌号".notModifyTitleSpan(),"carNo", response.carNo.notModifyContentSpan()))
        addContent(DesignTitleTextBean("车辆型号".notModifyTitleSpan(),"brandNo", response.brandNo.notModifyContentSpan()))
        addContent(DesignTitleTextBean("中标人姓名".notModifyTitleSpan(),"bidUserName", response.bidUserName.notModifyContentSpan()))
        addContent(DesignTitleTextBean("中标人电话".notModifyTitleSpan(),"bidUserTele", response.bidUserTele.notModifyContentSpan()))

        addContent(DesignTitleTextBean("会员过户押金".notModifyTitleSpan(),"deposit", response.deposit.notModifyContentSpan()))
        addContent(DesignTitleTextBean("应收车款".notModifyTitleSpan(),"carMoney", response.carMoney.notModifyContentSpan()))
        addContent(DesignTitleTextBean("已收车款".notModifyTitleSpan(),"payment", response.payment.notModifyContentSpan()))

        addContent(
            DesignSpinnerBean(
                "车辆状态", "ztStatus", (response.ztStatus ?: -1).toString(),
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, response.ztStatus
                )
            )
        )

        addContent(
            DesignTitleEditMultiLineBean(
                "反馈内容", "remark", response.remark.getHtmlToSpanned(),
                isMust = true
            )
        )

        // Passes -1 rather than a row index, unlike onViewClick, which refreshes only the changed
        // position.
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun saveSuccess() {
        // The submitted status picks the code for the list event: "3" gives "10", and any other
        // value, such as "4", gives "8".
        val status = if (mResponse.ztStatus == "3") "10" else "8"
        EventBus.getDefault().post(
            CarListStatusEvent(mPreId, status),
            "carListStatusRefresh"
        )

        dissLoadingDialog()
        killMyself()
    }

    private fun saveError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun onLoadData() {
        vm.getDetail(mPreId, "1")
    }


    override fun onClickRightBtn() {
        var ztStatus: String? = null
        var remark: String? = null

        getContentList().forEach {
            if (it is DesignBaseBean) {
                // These keys must match the keys given to the spinner and multi-line rows in
                // showDetail; rows with other keys are ignored.
                when (it.key) {
                    "ztStatus" -> ztStatus = it.valueContent
                    "remark" -> remark = it.valueContent
                }
            }
        }

        //1.车辆状态不可为空,且须为可选状态
        //2.反馈内容不可为空

        if (ztStatus == null
            || !pickStatus.contains(ztStatus)
        ) {
            "请选择车辆状态".show()
            return
        }

        if (remark.isNullOrEmpty()) {
            "请输入反馈内容".show()
            return
        }

        // Only the confirm button submits. The loading dialog it opens is closed by saveSuccess or
        // saveError.
        ZXDialogUtil.showYesNoDialog(
            this,
            "提交确认",
            "请仔细核对已收车款金额与应收车款金额是否一致，确认一致后再进行提交。",
            "确认提交",
            "取消",
            { dialog, _ ->
                dialog.dismiss()
                showLoadingDialog("正在提交...")

                // Copies the validated values into the stored response, so only these two fields
                // change before saving.
                mResponse.remark = remark
                mResponse.ztStatus = ztStatus
                vm.saveFeedback(mResponse)
            },
            { dialog, i -> dialog.dismiss() }
        )
    }

    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        // Only the status spinner row reacts to clicks. A choice stores the id as the value and
        // the name as the shown text.
        if (item is DesignSpinnerBean) {
            CommonSingleSelectDialog.newInstance("提车状态", pickStatusText).apply {
                mSelectBack = {
                    item.value = it.id
                    item.valueText = it.name
                    notifyDataChanged(position)
                }
            }.show(supportFragmentManager, "statusDialog")
        }
    }
}
