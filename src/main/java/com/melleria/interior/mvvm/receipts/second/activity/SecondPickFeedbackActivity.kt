/*
 * Displays a vehicle pick-up feedback form for one record and submits the edited status and
 * remark. The record id comes in through the launching Intent, onLoadData requests the detail, and
 * the detail observer passes it to showDetail. showDetail keeps the response and builds read-only
 * rows, a status spinner and a required remark field. Tapping the spinner opens a single-choice
 * dialog of the allowed codes. The submit button reads values back from the content rows by key,
 * validates them and saves the kept response. On success it posts a list-refresh event and closes.
 */
package com.melleria.interior.mvvm.receipts.second.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.htmlToSpanned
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

class SecondPickFeedbackActivity : DesignReceiptsActivity<PickFeedbackViewModel>() {

    companion object {
        const val INTENT_PRE_ID = "preId"
        /**
         * Stores preId under INTENT_PRE_ID, the key initData reads it back from.
         */
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            return Intent(activity, SecondPickFeedbackActivity::class.java)
                .apply { putExtra(INTENT_PRE_ID, preId) }
        }
    }

    lateinit var mResponse: PickFeedbackResponse
    var mPreId: String? = ""
    /**
     * Only these status codes are valid; they supply both the dialog options and the submit check.
     */
    private val pickStatus = arrayOf("3", "4")
    /**
     * A linked map keeps insertion order, so the dialog lists "3" before "4".
     */
    private val pickStatusText = linkedMapOf<String, String>()

    override fun getViewModel(): PickFeedbackViewModel {
        return PickFeedbackViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Assigned before super.initData, so any base setup run there already sees the id.
        mPreId = intent.getStringExtra(INTENT_PRE_ID)

        super.initData(savedInstanceState)

        // Each code is mapped to its display text from the PRESERVE_FEEDBACK_TEXT table.
        pickStatus.forEach {
            pickStatusText[it] = LocalDataAbnormalUtil.dataAbnormalStatus(
                PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, it
            )
        }
    }

    /**
     * The two observers are told apart by result type: a detail failure shows the error status
     * view, and a save failure only shows a message.
     */
    override fun addSubscriptions() {
        //获取详情返回值
        observe(PickFeedbackResponse::class.java,
            success = { showDetail(it.data ?: PickFeedbackResponse()) },
            fail = { showStatusError(it.msg ?: "") }) {}
        //保存成功返回值
        observe(String::class.java,
            success = { saveSuccess() },
            fail = { saveError(it.msg ?: "") }
        ) {}
    }

    override fun onLoadData() {
        // A null id is sent as an empty string.
        vm.getDetail(mPreId ?: "", "2")
    }

    private fun showDetail(response: PickFeedbackResponse) {
        // This lateinit is set only here, and onClickRightBtn and saveSuccess both use it, so
        // submitting before the detail arrives would fail.
        mResponse = response
        addContent(DesignTitleTextBean(
            "业务类型".notModifyTitleSpan(), "carType", "事故车".notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "中标人姓名".notModifyTitleSpan(), "bidUserName", response.bidUserName.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "中标人电话".notModifyTitleSpan(), "bidUserTele", response.bidUserTele.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "会员过户押金".notModifyTitleSpan(), "deposit", response.deposit.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "应收车款".notModifyTitleSpan(), "carMoney", response.carMoney.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
            "已收车款".notModifyTitleSpan(), "payment", response.payment.notModifyContentSpan()
        ))
        // The spinner holds the raw code as its value and the looked-up text as its label;
        // onClickRightBtn finds it by the "ztStatus" key.
        addContent(DesignSpinnerBean(
            "车辆状态", "ztStatus", response.ztStatus,
            LocalDataAbnormalUtil.dataAbnormalStatus(
                PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, response.ztStatus
            )
        ))
        // The stored remark is HTML, so it is converted to a Spanned for editing.
        addContent(
            DesignTitleEditMultiLineBean(
            "反馈内容",
            "remark",
            response.remark.htmlToSpanned, isMust = true
        ))
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun saveSuccess() {
        // Maps the submitted code to the list status, for example "3" gives "10" and "4" gives
        // "8".
        val status = if (mResponse.ztStatus == "3") "10" else "8"
        // Subscribers tagged "carListStatusRefresh" receive the id together with the new status.
        EventBus.getDefault().post(CarListStatusEvent(mPreId ?: "", status), "carListStatusRefresh")
        showMessage("提交成功")
        dissLoadingDialog()
        killMyself()
    }

    private fun saveError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun getTitleText(): String = "提车反馈"

    override fun bottomActionSetting(): ReceiptsEditBottomConfig = ReceiptsEditBottomConfig(2)

    override fun onClickRightBtn() {
        var ztStatus: CharSequence? = null
        var remark: CharSequence? = null
        // Rows are matched by key, so if a key repeated, the last row would win.
        getContentList().forEach {
            if (it is DesignBaseBean)
                when (it.key) {
                    "ztStatus" -> ztStatus = it.valueContent
                    "remark" -> remark = it.valueContent
                }
        }
        // A null status or any code other than "3" or "4" stops the submit.
        if (!pickStatus.contains(ztStatus)) {
            showMessage("请选择车辆状态")
            return
        }
        // A remark made only of whitespace counts as missing.
        if (remark.isNullOrBlank()) {
            showMessage("请输入反馈内容")
            return
        }

        // Saving happens only from the confirm button; cancel just closes the dialog.
        ZXDialogUtil.showYesNoDialog(this, "提交确认", "请仔细核对已收车款金额与应收车款金额是否一致，确认一致后再进行提交。", "确认提交", "取消",
            { dialog, _ ->
                dialog.dismiss()
                showLoadingDialog("正在提交...")
                // The edited values are written into the kept response, and that same object is
                // what gets saved.
                mResponse.remark = remark as String?
                mResponse.ztStatus = ztStatus as String?
                vm.saveFeedback(mResponse)
            },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    override fun onViewClick(position: Int) {
        val item = getContentList()[position]
        // Only spinner rows react to taps.
        if (item is DesignSpinnerBean) {
            val dialog = CommonSingleSelectDialog.newInstance("提车状态", pickStatusText)
            // The chosen id and name become the row's value and label, and only that row is
            // redrawn.
            dialog.mSelectBack = { it ->
                item.value = it.id
                item.valueText = it.name
                notifyDataChanged(position)
            }
            dialog.show(supportFragmentManager, "statusDialog")
        }
    }
}
