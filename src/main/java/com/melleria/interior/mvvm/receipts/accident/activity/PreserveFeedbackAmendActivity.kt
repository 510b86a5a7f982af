/*
 * Shows and amends the feedback recorded for one preserve record, which the caller picks by id.
 * The id comes from the launching intent and goes to the view model in onLoadData. showFeedBack
 * then turns the loaded response into a list of form rows, and keeps that response and its
 * owner-collection data as mResponse and mCollection. onViewClick edits individual rows through
 * selection dialogs or a second screen, and an event bus subscriber brings back the edited
 * collection info. onClickRightBtn reads every row, validates the values, writes them into
 * mResponse after a confirmation dialog and saves it. A successful save broadcasts a list status
 * event and closes the screen.
 */
package com.melleria.interior.mvvm.receipts.accident.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent
import com.melleria.interior.mode.bean.response.PreserveFeedbackResponse
import com.melleria.interior.mode.event.CarListStatusEvent
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.accident.viewmodel.PreserveFeedbackAmendViewModel
import com.melleria.interior.mvvm.receipts.general.activity.OwnerCollectionActivity
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil
import com.zx.zxutils.util.ZXStringUtil
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * The form rows live in the base class's contentList, and each row is found by its string key. The
 * keys used in onViewClick and onClickRightBtn must therefore match the ones given to the beans in
 * showFeedBack.
 */
class PreserveFeedbackAmendActivity : DesignReceiptsActivity<PreserveFeedbackAmendViewModel>() {

    companion object {

        /**
         * Extra key under which newInstance stores the record id and initData reads it back.
         */
        const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch intent for a given record id; callers start it themselves.
         */
        fun newInstance(activity: FragmentActivity, preId: String): Intent {
            val intent = Intent(activity, PreserveFeedbackAmendActivity::class.java)
            intent.putExtra(INTENT_PRE_ID, preId)
            return intent
        }

    }

    override fun getViewModel(): PreserveFeedbackAmendViewModel {
        return PreserveFeedbackAmendViewModel()
    }

    /**
     * Record id used to load the detail and echoed in the CarListStatusEvent after a save.
     */
    var mPreId = ""

    /**
     * The id is read before the base setup runs, so it is already in place for anything that setup
     * starts.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPreId = intent.getStringExtra(INTENT_PRE_ID).toString()
        super.initData(savedInstanceState)
        // Fills statusList in the order of usePreserveStatus, so the vehicle status dialog lists
        // the codes "0", "1", "2", "6" in that order. Each value is what
        // LocalDataAbnormalUtil.dataAbnormalStatus returns for that code.
        for (item in usePreserveStatus) {
            statusList[item] = LocalDataAbnormalUtil.dataAbnormalStatus(
                PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                item
            )
        }
    }

    override fun addSubscriptions() {
        // Detail load: a response without data still builds the form, from an empty
        // PreserveFeedbackResponse, while a failure shows the status error view with the message
        // or an empty string.
        observe<PreserveFeedbackResponse>(success = {
            showFeedBack(it.data ?: PreserveFeedbackResponse())
        }, fail = {
            showStatusError(it.msg ?: "")
        }, loading = {
        })
        // Save result: loading shows the submit dialog, and both success and failure dismiss it
        // again in their handlers.
        observe<String>(success = {
            saveFeedBackSuccess()
        }, fail = {
            saveFeedBackError(it.msg ?: "")
        }, loading = {
            showLoadingDialog("正在提交...")
        })
    }

    /**
     * Builds the whole form from the loaded detail and must run before any click or submit,
     * because it initialises the lateinit mResponse and mCollection that those paths read.
     */
    private fun showFeedBack(preserveFeedbackResponse: PreserveFeedbackResponse) {
        // Only shows a message; the form is still built and stays editable.
        if (preserveFeedbackResponse.isShowPayDialog)
            show("该车已产生费用及支付车款")
        // Kept so the submit path can update this same object in place and send it back.
        mResponse = preserveFeedbackResponse
        mCollection = preserveFeedbackResponse.ownerCollection
        addContent(DesignTitleEditBean("车牌号", "carNo", preserveFeedbackResponse.carNo))
        addContent(DesignTitleEditBean("车辆型号", "brandNo", preserveFeedbackResponse.brandNo))

        // Each spinner's display text is looked up from its stored code through the matching
        // option map, with an explanatory note row placed under it.
        addContent(
            DesignSpinnerBean(
                "手续是否齐全",
                "procedures",
                preserveFeedbackResponse.procedures,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT,
                    preserveFeedbackResponse.procedures
                ),
                marginTop = 10f
            ),
            DesignNoteBean(
                "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                "proceduresNote"
            ),
            DesignSpinnerBean(
                "是否有违章",
                "violation",
                preserveFeedbackResponse.violation,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT,
                    preserveFeedbackResponse.violation
                ),
                marginTop = 1f
            ),
            DesignNoteBean(
                "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                "violationNote"
            )
        )

        // Rows built with notModifyTitleSpan and notModifyContentSpan are read-only text. Their
        // keys still appear in the submit loop, so carCode is read back from its row.
        addContent(
            DesignTitleTextBean(
                "是否已支付车款".notModifyTitleSpan(),
                "isPay",
                value = preserveFeedbackResponse.isPayText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignSpinnerBean(
                "车辆状态",
                "ztStatus",
                preserveFeedbackResponse.ztStatus,
                LocalDataAbnormalUtil.dataAbnormalStatus(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_TEXT,
                    preserveFeedbackResponse.ztStatus
                )
            ),
            DesignSpinnerBean(
                "是否清空保全时间",
                "isEmptyBqTime",
                preserveFeedbackResponse.isEmptyBqTime ?: "",
                LocalDataAbnormalUtil.dataAbnormal(
                    PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT,
                    preserveFeedbackResponse.isEmptyBqTime
                )
            ),
            DesignTitleTextBean(
                "入库机构".notModifyTitleSpan(),
                "comName",
                value = preserveFeedbackResponse.comName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "档案编号".notModifyTitleSpan(),
                "carCode",
                value = preserveFeedbackResponse.carCode.notModifyContentSpan()
            ),
            DesignTitleEditBean("反馈内容", "remark", preserveFeedbackResponse.remark.getHtmlToSpanned())
        )

        // Decides whether payObj and xzRemark start as mandatory: a corrected price that converts
        // to 0.0 leaves both optional, any other amount makes them required. onViewClick
        // recomputes this when the price row is clicked.
        val spannable = transitionMoney(preserveFeedbackResponse.xzPrice)
        // A missing corrected price is shown as "0" so the field is never empty on load.
        val item = DesignTitleEditBean(
            "修正价",
            "xzPrice",
            preserveFeedbackResponse.xzPrice ?: "0",
            marginTop = 10f,
            isMust = false,
            inputType = 3
        )
        addContent(
            item,
            DesignNoteBean(
                getString(R.string.string_revised_rate_note),
                "note"
            ),
            DesignSpinnerBean(
                "修正价支付对象",
                "payObj",
                preserveFeedbackResponse.payObj,
                LocalDataAbnormalUtil.dataAbnormalChoose(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    preserveFeedbackResponse.payObj
                ),
                isMust = spannable != 0.0
            ),
            DesignTitleEditBean(
                "修正原因",
                "xzRemark",
                ZXStringUtil.getHtmlToText(preserveFeedbackResponse.xzRemark ?: ""),
                hint = "请输入",
                marginTop = 1f,
                isMust = spannable != 0.0
            )
        )
        // This row carries no value of its own; clicking it opens the owner collection screen, and
        // its data lives in mCollection rather than in the row.
        addContent(
            DesignSpinnerBean(
                "车主(受托人)收款信息",
                "ownerCollection",
                "",
                "@100000@",
                10f,
                false
            )
        )

        settingBottomAction(ReceiptsEditBottomConfig(2))

        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * The loaded detail, later overwritten field by field with the form values and passed to
     * saveFeedback.
     */
    private lateinit var mResponse: PreserveFeedbackResponse

    /**
     * Runs after a successful save. By then mResponse.ztStatus holds the status the user
     * submitted, not the one loaded.
     */
    private fun saveFeedBackSuccess() {
        // Maps the submitted vehicle status to the code posted to the list. For example, "0" or
        // "6" gives "1", "1" gives "4", and "2" or any other value falls through to "3".
        var status = "3"
        when (mResponse.ztStatus) {
            "0", "6" -> status = "1"
            "1" -> status = "4"
        }
        // Posted with the tag "carListStatusRefresh" so subscribers can update the row for mPreId
        // before this screen closes.
        postEventBus(CarListStatusEvent(mPreId, status), "carListStatusRefresh")
        showMessage("提交成功")
        dissLoadingDialog()
        killMyself()
    }

    private fun saveFeedBackError(msg: String) {
        dissLoadingDialog()
        showMessage(msg)
    }

    /**
     * Requests the detail; the result arrives through the PreserveFeedbackResponse observer in
     * addSubscriptions.
     */
    override fun onLoadData() {
        vm.getFeedbackDetail(mPreId)
    }

    override fun getTitleText() = "保全反馈修正"

    /**
     * Owner collection data sent to and returned from OwnerCollectionActivity; its fields fill the
     * member and bank fields of mResponse on submit.
     */
    private lateinit var mCollection: OwnerCollectionInfoIntent

    /**
     * Rows that are not DesignBaseBean, or whose key has no branch, ignore the click.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean)
            when (item.key) {
                "procedures" -> {
                    // Each selection dialog writes the chosen option's id to value and its name to
                    // valueText, then refreshes only that row's position. The id is what
                    // valueContent later hands to the submit checks.
                    CommonSingleSelectDialog.newInstance(
                        "手续是否齐全",
                        PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT
                    ).apply {
                        mSelectBack = {
                            contentList[position].apply {
                                this as DesignSpinnerBean
                                this.value = it.id
                                valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                    }.show(supportFragmentManager, "proceduresDialog")
                }
                "violation" -> {
                    CommonSingleSelectDialog.newInstance(
                        "是否有违章",
                        PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT
                    ).apply {
                        mSelectBack = {
                            contentList[position].apply {
                                this as DesignSpinnerBean
                                this.value = it.id
                                valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                    }.show(supportFragmentManager, "violationDialog")
                }
                "ztStatus" -> {
                    // Offers statusList, built in initData, instead of a fixed option map, so only
                    // the four codes from usePreserveStatus can be chosen.
                    CommonSingleSelectDialog.newInstance(
                        "车辆状态",
                        statusList
                    ).apply {
                        mSelectBack = {
                            contentList[position].apply {
                                this as DesignSpinnerBean
                                this.value = it.id
                                valueText = it.name
                                notifyDataChanged(position)
                            }
                        }
                    }.show(supportFragmentManager, "statusDialog")
                }
                "isEmptyBqTime" -> {
                    // Updates the clicked item directly; it is the same object as
                    // contentList[position], so the effect matches the other branches.
                    CommonSingleSelectDialog.newInstance(
                        "是否清空保全时间",
                        PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT
                    ).apply {
                        mSelectBack = {
                            item as DesignSpinnerBean
                            item.value = it.id
                            item.valueText = it.name
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "cleanTimeDialog")
                }
                "ownerCollection" -> {
                    // The collection screen gets the current plate and model as typed in the form,
                    // not the values originally loaded.
                    val carNoIndex = getItemIndex("carNo")
                    val brandNoIndex = getItemIndex("brandNo")
                    // Index bounds are checked before the cast, so a missing row leaves
                    // mCollection's existing value in place.
                    if (carNoIndex >= 0 && carNoIndex < contentList.size) {
                        mCollection.carNo =
                            (contentList[carNoIndex] as DesignTitleEditBean).valueContent
                    }
                    if (brandNoIndex >= 0 && brandNoIndex < contentList.size) {
                        mCollection.brandNo =
                            (contentList[brandNoIndex] as DesignTitleEditBean).valueContent
                    }
                    // Results come back through ownerCollection via the event bus, not through an
                    // activity result.
                    launchActivity(OwnerCollectionActivity.newInstance(this, mCollection))
                }
                "xzPrice" -> {
                    // Same rule as in showFeedBack: a price converting to 0.0 makes payObj and
                    // xzRemark optional, any other amount makes them required. Only rows that
                    // exist are changed and refreshed.
                    val spannable = transitionMoney(item.valueContent)
                    val payObjIndex = getItemIndex("payObj")
                    val xzRemarkIndex = getItemIndex("xzRemark")
                    if (spannable == 0.0) {
                        if (payObjIndex != -1) {
                            (contentList[payObjIndex] as DesignSpinnerBean).required = false
                            notifyDataChanged(payObjIndex)
                        }
                        if (xzRemarkIndex != -1) {
                            (contentList[xzRemarkIndex] as DesignTitleEditBean).required = false
                            notifyDataChanged(xzRemarkIndex)
                        }
                    } else {
                        if (payObjIndex != -1) {
                            (contentList[payObjIndex] as DesignSpinnerBean).required = true
                            notifyDataChanged(payObjIndex)
                        }
                        if (xzRemarkIndex != -1) {
                            (contentList[xzRemarkIndex] as DesignTitleEditBean).required = true
                            notifyDataChanged(xzRemarkIndex)
                        }
                    }
                }
                "payObj" -> CommonSingleSelectDialog.newInstance(
                    "修正价支付对象",
                    ReceiptsManagerUtil.REVISED_RATE_TEXT
                ).apply {
                    mSelectBack = {
                        contentList[position].apply {
                            this as DesignSpinnerBean
                            this.value = it.id
                            valueText = it.name
                            notifyDataChanged(position)
                        }
                    }
                }.show(supportFragmentManager, "payObjDialog")
                "isOut" -> CommonSingleSelectDialog.newInstance(
                    "是否拖车外包",
                    PreserveReceipts.TYPE_TRAILER_TEXT
                ).apply {
                    // Sets valueText before value, unlike the other branches; the order does not
                    // matter because the row is refreshed only afterwards.
                    mSelectBack = {
                        (contentList[position] as DesignSpinnerBean).run {
                            valueText = it.name
                            value = it.id
                        }
                        notifyDataChanged(position)
                    }
                }.show(supportFragmentManager, "isOutDialog")
            }
    }

    /**
     * Receives the edited collection info from OwnerCollectionActivity on the main thread, tag
     * "ownerCollectionSubmit", and replaces mCollection so the next submit uses it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ownerCollectionSubmit")
    fun ownerCollection(intent: OwnerCollectionInfoIntent) {
        mCollection = intent
    }

    /**
     * Collects the row values, validates them in a fixed order and stops at the first failure with
     * a message. If all checks pass, it asks for confirmation before saving.
     */
    override fun onClickRightBtn() {
        var procedure: String? = null
        var violation: String? = null
        var price: String? = null
        var payObj: String? = null
        var xzRemark: String? = null
        var repairName: String? = null
        var repairCall: String? = null
        var repairCard: String? = null
        var repairBank: String? = null
        var repairCode: String? = null
        var carMoneyObj: String? = null
        var comId: String? = null
        var comName: String? = null
        var brandNo: String? = null
        var carNo: String? = null
        var carCode: String? = null
        var ztStatus: String? = null
        var cleanTime: String? = null
        var remark: String? = null
        // Organisation and member/bank fields do not come from rows: the organisation is kept from
        // the loaded detail and the rest from mCollection.
        comId = mResponse.comId
        comName = mResponse.comName
        repairName = mCollection.memberCarName
        repairCall = mCollection.memberCarTele
        repairCard = mCollection.skName
        repairCode = mCollection.memberCarBankNo
        repairBank = mCollection.memberCarBankName
        carMoneyObj = mCollection.carMoneyObj
        // Every row must be a DesignBaseBean or the cast throws. Keys with no branch here, such as
        // the note rows, ownerCollection and isPay, are skipped.
        for (item in contentList) {
            item as DesignBaseBean
            when (item.key) {
                "carNo" -> carNo = item.valueContent
                "brandNo" -> brandNo = item.valueContent
                "procedures" -> procedure = item.valueContent
                "violation" -> violation = item.valueContent
                "remark" -> remark = item.valueContent
                "ztStatus" -> ztStatus = item.valueContent
                "carCode" -> carCode = item.valueContent
                "xzPrice" -> price = item.valueContent
                "payObj" -> payObj = item.valueContent
                "xzRemark" -> xzRemark = item.valueContent
                "isEmptyBqTime" -> cleanTime = item.valueContent
            }
        }
        // Status "0" skips every check inside this block, so only the clean-time choice is
        // enforced. A null status is not "0", so it enters the block and stops at the status
        // check.
        if (ztStatus != "0") {
            if (carNo.isNullOrEmpty()) {
                show("请输入车牌号")
                return
            }
            if (brandNo.isNullOrEmpty()) {
                show("请输入车辆型号")
                return
            }
            // Procedures and violation must hold a code that is a key of their option map. A row
            // left with an empty or unknown code fails here, even though a value is present.
            if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT.containsKey(procedure)) {
                show("请选择手续是否齐全")
                return
            }
            if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT.containsKey(violation)) {
                show("请选择是否有违章")
                return
            }
            if (ztStatus == null) {
                show("请选择车辆状态")
                return
            }
            if (remark.isNullOrEmpty()) {
                show("请输入反馈内容")
                return
            }
            if (price.isNullOrEmpty()) {
                show("请输入修正价")
                return
            }

            // For example, a price that converts to 0.0 passes without a payment target or reason,
            // while any non-zero amount needs both. A blank reason counts as missing.
            if (price.transitionMoney() != 0.0) {
                if (payObj == null) {
                    show("请选择支付对象")
                    return
                }
                if (xzRemark.isNullOrBlank()) {
                    show("请填写修正价原因")
                    return
                }
            }
        }

        // Checked for every status, including "0".
        if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_CLEAN_TIME_TEXT.containsKey(cleanTime)) {
            show("请选择是否清空保全时间")
            return
        }
        // Only the confirm button changes mResponse; cancel leaves it untouched, so the form can
        // be corrected and submitted again.
        ZXDialogUtil.showYesNoDialog(
            this,
            "提交确认",
            "请仔细核对反馈的信息及车辆状态，确认无误后再进行提交。",
            "确认提交",
            "取消",
            { dialog, _ ->
                dialog.dismiss()
                // All collected values, null ones included, overwrite the loaded response's fields
                // before it is sent.
                mResponse.carCode = carCode
                mResponse.carNo = carNo
                //车辆型号
                mResponse.brandNo = brandNo
                mResponse.memberCarName = repairName
                mResponse.memberCarTele = repairCall
                mResponse.skName = repairCard
                //银行卡号
                mResponse.memberCarBankNo = repairCode
                //开户行
                mResponse.memberCarBankName = repairBank
                //收款对象
                mResponse.carMoneyObj = carMoneyObj
                mResponse.comId = comId
                mResponse.comName = comName
                //车辆状态
                mResponse.ztStatus = ztStatus
                //修正价
                mResponse.xzPrice = price
                //修正价支付对象
                mResponse.payObj = payObj
                //反馈内容
                mResponse.remark = remark
                //手续是否齐全
                mResponse.procedures = procedure
                //是否有违章
                mResponse.violation = violation
                //修正原因
                mResponse.xzRemark = xzRemark
                //是否清空保全时间
                mResponse.isEmptyBqTime = cleanTime
                // Triggers the String observer: its loading callback shows the submit dialog, and
                // success goes on to saveFeedBackSuccess.
                vm.saveFeedback(mResponse)
            },
            { dialog, _ -> dialog.dismiss() }
        )
    }

    /**
     * Vehicle status codes offered in the status dialog, in display order.
     */
    private var usePreserveStatus = arrayOf("0", "1", "2", "6")
    /**
     * Insertion-ordered so the dialog keeps the order of usePreserveStatus; filled once in
     * initData.
     */
    private var statusList = linkedMapOf<String, String>()

}
