/*
 * Shows a pick-up feedback form for one record and submits the user's status choice and remark.
 * `initData` reads the car type and record id from the intent, then `onLoadData` asks the view
 * model for the detail. The result is rendered by `showDetail` as mostly read-only rows plus a
 * status spinner and a required multi-line remark. `onClickRightBtn` validates those two rows and
 * confirms in a dialog before saving. A successful save posts a `CarListStatusEvent` and closes
 * the screen, while a failure only shows the message.
 */
package com.melleria.interior.mvvm.receipts.plaid.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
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
import com.melleria.interior.util.ReceiptsManagerUtil
import com.zx.zxutils.util.ZXDialogUtil


import org.simple.eventbus.EventBus

/**
 * @desc:提车反馈
 */
class PlaidPickFeedbackActivity : DesignReceiptsActivity<PickFeedbackViewModel>() {

    companion object {
        const val INTENT_CAR_TYPE = "carType"
        const val INTENT_PRE_ID = "preId"

        /**
         * Only the car type is put into the intent, converted to a string; a null `carType` stores
         * a null extra, which `initData` replaces with "4".
         */
        fun newInstance(activity: FragmentActivity, carType: Int?): Intent {
            return Intent(activity, PlaidPickFeedbackActivity::class.java).apply {
                putExtra(INTENT_CAR_TYPE, carType?.toString())
            }
        }
    }

    override fun getViewModel(): PickFeedbackViewModel {
        return PickFeedbackViewModel()
    }

    /**
     * Set only by `showDetail`; being lateinit, `saveSuccess`, `onClickRightBtn` and the carCount
     * click all read it and throw if it is reached before the detail has loaded.
     */
    lateinit var mResponse: PickFeedbackResponse
    private var mCarType: String = "4"
    private var mPreId: String? = ""
    /**
     * These are the only status codes the form accepts; `onClickRightBtn` rejects any other value,
     * and the selection dialog offers exactly these.
     */
    private val pickStatus = arrayOf("3", "4")
    /**
     * A LinkedHashMap keeps insertion order, so after `initData` the map holds code "3" then "4",
     * each mapped to its display text.
     */
    private var pickStatusText: LinkedHashMap<String, String> = LinkedHashMap()

    override fun initData(savedInstanceState: Bundle?) {
        mCarType = intent.getStringExtra(INTENT_CAR_TYPE) ?: "4"
        // No default here: a missing extra leaves `mPreId` null, and `onLoadData` then sends an
        // empty string.
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        super.initData(savedInstanceState)
        pickStatus.forEach {
            pickStatusText[it] = LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, it
            )
        }
    }

    override fun addSubscriptions() {
        // A null `data` falls back to an empty `PickFeedbackResponse`, so the form is still built
        // and `mResponse` still gets set.
        observe(PickFeedbackResponse::class.java,
                success = {
                    showDetail(it.data ?: PickFeedbackResponse())
                }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {})

        // A String-typed result is treated as the outcome of `saveFeedback`.
        observe(String::class.java,
                success = {
                    saveSuccess()
                }, fail = {
            saveError(it.msg ?: "")
        }, loading = {})
    }

    override fun onLoadData() {
        vm.getDetail(mPreId ?: "", mCarType)
    }

    private fun showDetail(response: PickFeedbackResponse) {
        mResponse = response
        addContent(DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(), key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, mCarType).notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "批售包ID".notModifyTitleSpan(), key = "carNo",
                value = response.carNo.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "批售包名称".notModifyTitleSpan(), key = "brandNo",
                value = response.brandNo.notModifyContentSpan()
        ))
        // The row has an empty value and is not required; it only displays the count, using 0 when
        // it is null, and a tap on it opens the car list in `onViewClick`.
        addContent(DesignSpinnerBean(
                title = "车辆数量".notModifyTitleSpan(), key = "carCount", value = "",
                valueText = (response.carCount ?: 0).toString().notModifyContentSpan(),
                isMust = false
        ))
        addContent(DesignTitleTextBean(
                title = "中标人姓名".notModifyTitleSpan(), key = "bidUserName",
                value = response.bidUserName.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "中标人电话".notModifyTitleSpan(), key = "bidUserTele",
                value = response.bidUserTele.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "会员过户押金".notModifyTitleSpan(), key = "deposit",
                value = response.deposit.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "应收车款".notModifyTitleSpan(), key = "carMoney",
                value = response.carMoney.notModifyContentSpan()
        ))
        addContent(DesignTitleTextBean(
                title = "已收车款".notModifyTitleSpan(), key = "payment",
                value = response.payment.notModifyContentSpan()
        ))
        // `value` holds the raw status code that `onClickRightBtn` validates, and `valueText`
        // holds the label looked up for that code.
        addContent(DesignSpinnerBean(
                title = "车辆状态", key = "ztStatus",
                value = response.ztStatus,
                valueText = LocalDataAbnormalUtil.dataAbnormalStatus(
                        PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT, response.ztStatus)
        ))
        addContent(DesignTitleEditMultiLineBean(
                title = "反馈内容", key = "remark",
                value = response.remark.getHtmlToSpanned(),
                isMust = true
        ))
        notifyDataChanged(-1)
        showStatusContent()
    }

    private fun saveSuccess() {
        // The status confirmed at submit is mapped to the posted code: "3" gives "10", and "4" or
        // anything else gives "8".
        val carStatus = if (mResponse.ztStatus == "3") "10" else "8"
        EventBus.getDefault().post(CarListStatusEvent(mPreId ?: "", carStatus), "carListStatusRefresh")
        showMessage("提交成功")
        dissLoadingDialog()
        killMyself()
    }

    private fun saveError(msg: String) {
        showMessage(msg)
        dissLoadingDialog()
    }

    override fun getTitleText(): String {
        return "提车反馈"
    }

    override fun bottomActionSetting(): ReceiptsEditBottomConfig {
        return ReceiptsEditBottomConfig(2)
    }

    override fun onClickRightBtn() {
        var ztStatus: String? = null
        var content: String? = null
        // Values are found by row key rather than by position; if a key is missing, its variable
        // stays null and validation below rejects it.
        for (it in contentList) {
            if (it is DesignBaseBean) {
                if (it.key == "ztStatus") {
                    ztStatus = it.valueContent
                } else if (it.key == "remark") {
                    content = it.valueContent
                }
            }
        }
        // For example, an empty or null `ztStatus` is not in `pickStatus`, so the prompt is shown
        // and nothing is sent.
        if (!pickStatus.contains(ztStatus)) {
            show("请选择车辆状态")
            return
        }
        if (content.isNullOrEmpty()) {
            show("请输入反馈内容")
            return
        }
        // The save runs only from the confirm button, so cancelling leaves `mResponse` and the
        // form unchanged.
        ZXDialogUtil.showYesNoDialog(this, "提交确认",
                "请仔细核对已收车款金额与应收车款金额是否一致，确认一致后再进行提交。",
                "确认提交", "取消",
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    showLoadingDialog("正在提交...")
                    // The edited values are copied into the loaded response, and the whole object
                    // is sent, keeping all other fields as fetched.
                    mResponse.remark = content
                    mResponse.ztStatus = ztStatus
                    vm.saveFeedback(mResponse)
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
    }

    override fun onViewClick(position: Int) {
        // Only spinner rows react to a tap; taps on any other row type do nothing.
        when (val bean = contentList[position]) {
            is DesignSpinnerBean -> {
                when (bean.key) {
                    "ztStatus" -> {
                        CommonSingleSelectDialog.newInstance("提车状态", pickStatusText)
                                .apply {
                                    // The selected id and name are written back into the same row,
                                    // and only that position is refreshed, so the `ztStatus` read
                                    // at submit reflects the choice.
                                    mSelectBack = {
                                        (contentList[position] as DesignSpinnerBean).value = it.id
                                        (contentList[position] as DesignSpinnerBean).valueText = it.name
                                        notifyDataChanged(position)
                                    }
                                }.show(supportFragmentManager, "statusDialog")
                    }
                    "carCount" -> {
                        // This passes the `preId` from the loaded response, not `mPreId` from the
                        // intent.
                        launchActivity(PlaidCarListActivity.newInstance(this, mCarType, mResponse.preId))
                    }
                }
            }
        }
    }
}
