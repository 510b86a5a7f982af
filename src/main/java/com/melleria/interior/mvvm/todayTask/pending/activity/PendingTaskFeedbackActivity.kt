/*
 * Loads, shows and submits one of three feedback forms for a pending task, chosen by the kind
 * extra. newInstance builds the Intent, initData copies its extras into fields, onLoadData asks
 * the view model for data, and the response observer hands it to showContent. showContent stores
 * the response, fills the shared reason list and adds keyed rows for that kind. onViewClick
 * dispatches on a row's key to dialogs or other screens that write the row's value and valueText.
 * onClickRightBtn reads the same keys back into a request, checks the fields that kind requires,
 * and submits; the String observer then handles the result.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.applyTransfer.activity.ApplyTransferActivity
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskFeedbackCarBean
import com.melleria.interior.mvvm.todayTask.mode.request.PendingTaskFeedbackRequest
import com.melleria.interior.mvvm.todayTask.mode.response.PendingTaskFeedbackResponse
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingTaskFeedbackViewModel
import com.melleria.interior.tools.makeCall
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveFeedBackReceipts
import com.melleria.interior.util.TodayTaskPendingTaskReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 待发起跟踪反馈（手续跟踪反馈、过户跟踪反馈（待过户反馈）、过期未保全原因反馈）
 */
class PendingTaskFeedbackActivity : DesignReceiptsDocumentActivity<PendingTaskFeedbackViewModel>() {

    /**
     * The three kind values are sent to the server as kind, and every when on mKind in this class
     * branches on them.
     */
    companion object {

        /** 手续跟踪反馈 */
        const val FEEDBACK_PROCEDURES = "1"

        /** 过户跟踪反馈（待过户反馈） */
        const val FEEDBACK_TRANSFER = "2"

        /** 过期未保全原因反馈 */
        const val FEEDBACK_EXPIRATION_NOT_PRESERVE = "3"

        /**
         * These extra keys are shared by newInstance and initData, so renaming one side alone
         * would lose that value.
         */
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_KIND = "kind"

        private const val INTENT_CAR_TYPE = "carType"

        /**
         * 跳转到当前界面
         * @param activity FragmentActivity
         * @param kind String 类型
         * @param preId String
         * @param carType String 车辆类型
         */
        fun newInstance(activity: FragmentActivity, kind: String?, preId: String?, carType: String?): Intent {
            // Nullable arguments are passed to putPairs unchanged; initData supplies defaults for
            // any extra it cannot read.
            val intent = Intent(activity, PendingTaskFeedbackActivity::class.java)
            intent.putPairs(
                    INTENT_PRE_ID to preId,
                    INTENT_KIND to kind,
                    INTENT_CAR_TYPE to carType
            )
            return intent
        }

    }

    /**
     * Empty when the extra is missing. It is sent as preId on both load and submit and is also
     * passed to the offer detail screen.
     */
    private var mPreId = ""
    /**
     * Defaults to the procedures form. An unrecognised value gives an empty title, and showContent
     * then shows an error state instead of the form.
     */
    private var mKind = FEEDBACK_PROCEDURES
    /**
     * Read with getIntExtra, so it is -1 whenever no Int extra is stored under carType.
     */
    private var mCarType = -1
    /**
     * Assigned only in showContent and read only by the countFeedback click; that row exists only
     * after showContent has run, so the field is set by then.
     */
    private lateinit var mResponse: PendingTaskFeedbackResponse
    /**
     * Options for both reason dialogs, appended from codeList in showContent. Kind 2 uses it for
     * feedbackReason and kind 3 for preserveFeedbackReason, and each form has only one of those
     * rows, so one list serves both.
     */
    private var reasonText = ArrayList<CommonRecycleDialogBean>()

    override fun getViewModel(): PendingTaskFeedbackViewModel = PendingTaskFeedbackViewModel()

    /**
     * The extras are read before super.initData, so the fields already hold the real id and kind
     * during whatever the base class does next.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mKind = intent.getStringExtra(INTENT_KIND) ?: FEEDBACK_PROCEDURES
        mCarType = intent.getIntExtra(INTENT_CAR_TYPE, -1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A null payload is replaced with an empty response, so showContent always receives an
        // object; a failure switches the screen to the error state with the server message.
        observe(PendingTaskFeedbackResponse::class.java, success = { resource ->
            showContent(resource.data as PendingTaskFeedbackResponse? ?: PendingTaskFeedbackResponse())
        }, fail = { resource ->
            showStatusError(resource.msg)
        })
        // This String result belongs to saveFeedback. On success it shows a toast, posts a
        // "receiptsChange" event with an empty payload, closes the loading dialog and finishes the
        // screen. On failure it shows the message if one exists and keeps the form open.
        observe(String::class.java, success = { resource ->
            show("提交成功")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = { resource ->
            resource.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = { resource ->
            showLoadingDialog("提交中")
        })
    }

    /**
     * No image type map is supplied, so the base class gets an empty ordered map.
     */
    override fun getImagesType(): Map<String, Int> = LinkedHashMap()

    /**
     * Loads the form data for this preId and kind; the result arrives in the
     * PendingTaskFeedbackResponse observer.
     */
    override fun onLoadData() {
        vm.getFeedback(mPreId, mKind)
    }

    /**
     * The title follows mKind. Kind 3 is titled as a temporary no-preservation reason, which
     * differs from the wording of its constant's doc.
     */
    override fun getTitleText(): String = when (mKind) {
            FEEDBACK_PROCEDURES -> "手续跟踪反馈"
            FEEDBACK_TRANSFER -> "过户跟踪反馈"
            FEEDBACK_EXPIRATION_NOT_PRESERVE -> "暂不保全原因反馈"
            else -> ""
        }

    /**
     * position indexes contentList. Only DesignBaseBean rows are handled, and a key with no branch
     * below does nothing.
     */
    override fun onViewClick(position: Int) {
        // mItem is captured when the click happens, so the dialog callbacks below write into the
        // same row object.
        when (val mItem = contentList[position]) {
            is DesignBaseBean -> {
                when (mItem.key) {
                    "procedures" -> {
                        // The dialog lists the procedure option map. The chosen option's id goes
                        // to value, which is submitted, and its name goes to valueText, which is
                        // displayed; then only this row is refreshed.
                        CommonSingleSelectDialog.newInstance("手续是否齐全", PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT)
                                .apply {
                                    mSelectBack = {
                                        (contentList[position] as DesignSpinnerBean).value = it.id
                                        (contentList[position] as DesignSpinnerBean).valueText = it.name
                                        notifyDataChanged(position)
                                    }
                                }.show(supportFragmentManager, "proceduresDialog")
                    }
                    "violation" -> {
                        // This works like the procedures dialog, but it is backed by the violation
                        // option map and its own dialog tag.
                        CommonSingleSelectDialog.newInstance("是否有违章", PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT)
                                .apply {
                                    mSelectBack = {
                                        (contentList[position] as DesignSpinnerBean).value = it.id
                                        (contentList[position] as DesignSpinnerBean).valueText = it.name
                                        notifyDataChanged(position)
                                    }
                                }.show(supportFragmentManager, "violationDialog")
                    }
                    "countFeedback" -> {
                        // A null list and an empty list both show the same prompt. Otherwise the
                        // record screen for the current kind opens with the whole list.
                        mResponse.list?.let {
                            if (it.isEmpty()) {
                                show("请添加反馈")
                            } else {
                                when (mKind) {
                                    FEEDBACK_PROCEDURES -> launchActivity(PendingProceduresTrackingFeedbackRecordActivity.newInstance(
                                            this,
                                            mResponse.list
                                    ))
                                    FEEDBACK_TRANSFER -> launchActivity(PendingTransferFeedbackRecordActivity.newInstance(
                                            this,
                                            mResponse.list
                                    ))
                                    FEEDBACK_EXPIRATION_NOT_PRESERVE -> launchActivity(PendingExpirationNotPreserveFeedbackRecordActivity.newInstance(
                                            this,
                                            mResponse.list
                                    ))
                                }
                            }
                        } ?: show("请添加反馈")
                    }
                    "carNo" -> {
                        // The offer detail screen gets only mPreId, not the plate number shown in
                        // the row.
                        launchActivity(FeedbackExpirationNotPreserveOfferDetailActivity.newInstance(this, mPreId))
                    }
                    "memberCarTele", "bidUserTele" -> {
                        // Both phone rows dial the number stored in the row's value.
                        makeCall(this, mItem.valueContent)
                    }
                    "isSend" -> {
                        // This row's value was filled from response.carId, not isSend, so the
                        // transfer screen receives the car id along with the fixed argument 5.
                        launchActivity(ApplyTransferActivity.newInstance(this,
                                mItem.valueContent,
                                5))
                    }
                    "feedbackReason" -> {
                        // The check avoids opening an empty picker when codeList was missing or
                        // empty.
                        if (reasonText.isEmpty()) {
                            show("没有获取到未过户原因数据")
                        } else {
                            CommonRecycleDialog.newInstance("请选择未过户原因", reasonText)
                                    .apply {
                                        // Only the first selected item is used. An empty selection
                                        // clears both value and text, which makes submit fail its
                                        // required-reason check.
                                        mItemsBack = {
                                            val bean = mItem as DesignSpinnerBean
                                            bean.value = if (it.isEmpty()) "" else (it[0] as CommonRecycleDialogBean).id
                                            bean.valueText = if (it.isEmpty()) "" else (it[0] as CommonRecycleDialogBean).title
                                            notifyDataChanged(position)
                                        }
                                    }.show(supportFragmentManager, "feedbackReasonDialog")
                        }
                    }
                    "preserveFeedbackReason" -> {
                        // This is the kind 3 version of the reason picker. It uses the same
                        // reasonText list and the same first-item rule.
                        if (reasonText.isEmpty()) {
                            show("没有获取到未保全原因类型数据")
                        } else {
                            CommonRecycleDialog.newInstance("请选择未保全原因类型", reasonText)
                                    .apply {
                                        mItemsBack = {
                                            val bean = mItem as DesignSpinnerBean
                                            bean.value = if (it.isEmpty()) "" else (it[0] as CommonRecycleDialogBean).id
                                            bean.valueText = if (it.isEmpty()) "" else (it[0] as CommonRecycleDialogBean).title
                                            notifyDataChanged(position)
                                        }
                                    }.show(supportFragmentManager, "preserveFeedbackReasonDialog")
                        }
                    }
                    "estimatedTime" -> {
                        // The date range runs from now to one year ahead, so past days cannot be
                        // picked.
                        val now = ZXTimeUtil.getCurrentTime()
                        val oneYearAfter = ZXTimeUtil.date2String(ZXTimeUtil.getCurrentTimeAfterYear(1))
                        CommonDateDialog.getInstance("请选择预计过户时间", now, oneYearAfter).apply {
                            mCallBack = { date ->
                                (mItem as DesignSpinnerBean).apply {
                                    // The picked day gets " 23:59:59" appended: day D becomes "D
                                    // 23:59:59". The same string is stored as both the submitted
                                    // value and the displayed text.
                                    value = "$date 23:59:59"
                                    valueText = "$date 23:59:59"
                                    notifyDataChanged(position)
                                }
                            }
                        }.show(supportFragmentManager, "estimatedTimeDialog")
                    }
                }
            }
        }
    }

    /**
     * Builds the request from whatever rows are currently in contentList, validates it for mKind
     * and only then submits.
     */
    override fun onClickRightBtn() {
        val mRequest = PendingTaskFeedbackRequest().apply {
            this.preId = mPreId
            this.kind = mKind
        }
        // Rows are matched by key, so a key renamed in a show method but not here is silently left
        // out of the request. Both reason keys write feedbackReason and feedbackReasonMsg; only
        // one of them exists in any form.
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "procedures" -> mRequest.procedures = item.valueContent
                    "preserveFeedbackReason" -> {
                        (item as DesignSpinnerBean).apply {
                            mRequest.feedbackReason = this.valueContent
                            mRequest.feedbackReasonMsg = this.valueTextContent
                        }
                    }
                    "violation" -> mRequest.violation = item.valueContent
                    "context" -> mRequest.feedback = item.valueContent
                    "estimatedTime" -> mRequest.estimatedTime = item.valueContent
                    "feedbackReason" -> {
                        val tmpItem = (item as DesignSpinnerBean)
                        mRequest.feedbackReason = tmpItem.valueContent
                        mRequest.feedbackReasonMsg = tmpItem.valueTextContent
                    }
                    // 标题行与图片共用此 key，只收集已上传的图片
                    "picth" -> if (item is DesignImageBean && item.type == 1) mRequest.files.add(item.valueContent
                            ?: "")
                }
            }
        }
        // Checks run in order and the first failure shows its prompt and returns, so saveFeedback
        // is never reached with a missing required field.
        when (mKind) {
            FEEDBACK_PROCEDURES -> {
                // For procedures and violation, the value must be a key of the option map; a
                // non-empty value that is not among the keys still fails.
                if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT.containsKey(mRequest.procedures)) {
                    show("请选择手续是否齐全")
                    return
                }
                if (!PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT.containsKey(mRequest.violation)) {
                    show("请选择是否有违章")
                    return
                }
                if (mRequest.feedback.isNullOrEmpty()) {
                    show("请输入反馈内容")
                    return
                }
            }
            FEEDBACK_TRANSFER -> {
                // Kind 2 requires the date, the reason and the text, in that order.
                if (mRequest.estimatedTime.isNullOrEmpty()) {
                    show("请选择预计过户时间")
                    return
                }
                if (mRequest.feedbackReason.isNullOrEmpty()) {
                    show("请选择未过户原因")
                    return
                }
                if (mRequest.feedback.isNullOrEmpty()) {
                    show("请输入反馈内容")
                    return
                }
            }
            FEEDBACK_EXPIRATION_NOT_PRESERVE -> {
                // Kind 3 labels its text field as reason detail, but it uses the shared "context"
                // key and so arrives in feedback.
                if (mRequest.feedbackReason.isNullOrEmpty()) {
                    show("请选择未保全原因类型")
                    return
                }
                if (mRequest.feedback.isNullOrEmpty()) {
                    show("请输入未保全原因详情")
                    return
                }
            }
        }
        // The outcome is delivered to the String observer registered in addSubscriptions.
        vm.saveFeedback(mRequest)
    }

    /**
     * Called from the load observer. It fills state first, then rows, then the bottom bar and the
     * refresh.
     */
    private fun showContent(response: PendingTaskFeedbackResponse) {
        mResponse = response
        // Entries are appended, not replaced; a null name or id becomes an empty string, and a
        // null codeList leaves the list unchanged.
        response.codeList?.forEach { bean ->
            reasonText.add(CommonRecycleDialogBean(
                    title = bean.name ?: "",
                    id = bean.id ?: ""
            ))
        }
        // A missing carFeedback becomes an empty bean, so the rows still build, with empty values.
        when (mKind) {
            FEEDBACK_PROCEDURES -> showProceduresContent(response.carFeedback ?: PendingTaskFeedbackCarBean())
            FEEDBACK_TRANSFER -> showTransferContent(response.carFeedback ?: PendingTaskFeedbackCarBean())
            FEEDBACK_EXPIRATION_NOT_PRESERVE -> showExpirationNotPreserve(response.carFeedback ?: PendingTaskFeedbackCarBean())
            else -> {
                // The early return skips the bottom bar setup and showStatusContent, so the error
                // state stays visible.
                showStatusError("类型错误")
                return
            }
        }
        settingBottomAction(ReceiptsEditBottomConfig(2))
        // Called once after all rows are added, before the content state is shown.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 手续跟踪反馈展示内容
     * @param response PendingTaskFeedbackCarBean
     */
    private fun showProceduresContent(response: PendingTaskFeedbackCarBean) {
        // Read-only rows use the notModify spans. The keys here must match those tested in
        // onViewClick and onClickRightBtn. In this form the phone rows do not set isCanClick,
        // unlike the other two forms.
        addContent(
                DesignTitleTextBean(
                        title = "档案编号".notModifyTitleSpan(),
                        value = response.carCode.notModifyContentSpan(),
                        key = "carCode"
                ),
                DesignTitleTextBean(
                        title = "二维码编号".notModifyTitleSpan(),
                        value = response.inoutCode.notModifyContentSpan(),
                        key = "inoutCode"
                ),
                // 电话
                DesignTitleTextBean(
                        title = "车主电话".notModifyTitleSpan(),
                        value = response.memberCarTele.notModifyContentSpan(),
                        key = "memberCarTele"
                ),
                // 姓名
                DesignTitleTextBean(
                        title = "车主姓名".notModifyTitleSpan(),
                        value = response.memberCarName.notModifyContentSpan(),
                        key = "memberCarName"
                ),
                // 车牌号
                DesignTitleTextBean(
                        title = "车牌号".notModifyTitleSpan(),
                        value = response.carNo.notModifyContentSpan(),
                        key = "carNo"
                ),
                // 车型
                DesignTitleTextBean(
                        title = "车辆型号".notModifyTitleSpan(),
                        value = response.brandNo.notModifyContentSpan(),
                        key = "brandNo"
                ),
                // 定损员
                DesignTitleTextBean(
                        title = "定损员".notModifyTitleSpan(),
                        value = response.comLinkMan.notModifyContentSpan(),
                        key = "comLinkMan",
                        marginTop = 10f
                ),
                // 定损员电话
                DesignTitleTextBean(
                        title = "定损员电话".notModifyTitleSpan(),
                        value = response.comlinktele.notModifyContentSpan(),
                        key = "comlinktele"
                ),
                // 已跟踪反馈次数
                DesignSpinnerBean(
                        title = "已跟踪反馈次数".notModifyTitleSpan(),
                        key = "countFeedback",
                        value = response.countFeedback,
                        valueText = "${response.countFeedback ?: "0"}次".notModifyContentSpan(),
                        marginTop = 10f,
                        isMust = false
                ),
                // 手续是否齐全
                DesignSpinnerBean(
                        title = "手续是否齐全",
                        key = "procedures",
                        value = response.procedures,
                        valueText = LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_PROCEDURE_TEXT, response.procedures)

                ),
                DesignNoteBean(
                        title = "手续齐全指过户必需手续齐全，含登记证书、行驶证、交强险保单、身份证复印件或者营业执照复印件，如不齐全，则选择“否”，请尽快联系车主补齐，以免耽误会员过户。",
                        key = "proceduresNote"
                ),
                // 是否有违章
                DesignSpinnerBean(
                        title = "是否有违章",
                        key = "violation",
                        value = response.violation,
                        valueText = LocalDataAbnormalUtil.dataAbnormalChoose(PreserveFeedBackReceipts.PRESERVE_FEEDBACK_VIOLATION_TEXT, response.violation)
                ),
                DesignNoteBean(
                        title = "违章情况以12123车辆状态截图为准，如有违章则选择“是”请尽快联系车主，以免耽误过户。",
                        key = "violationNote"
                ),
                DesignTitleEditMultiLineBean(
                        title = "反馈内容",
                        inputHint = "",
                        key = "context",
                        marginTop = 1f,
                        isMust = true
                )
        )
    }

    /**
     * 过户跟踪反馈
     * @param response PendingTaskFeedbackCarBean
     */
    private fun showTransferContent(response: PendingTaskFeedbackCarBean) {
        // In this form the plate row is a DesignSpinnerBean with the carNo key, so clicks can
        // reach the offer detail branch. The estimatedTime and feedbackReason rows start empty, so
        // the user has to pick both before submit passes. The photo section is a title row plus an
        // add row sharing the "picth" key.
        addContent(
                DesignTitleTextBean(
                        title = "保险公司".notModifyTitleSpan(),
                        value = response.comName.notModifyContentSpan(),
                        key = "comName"
                ),
                // 车牌号
                DesignSpinnerBean(
                        title = "车牌号".notModifyTitleSpan(),
                        key = "carNo",
                        value = response.carNo,
                        valueText = response.carNo.notModifyContentSpan(),
                        isMust = false
                ),
                // 车型
                DesignTitleTextBean(
                        title = "车辆型号".notModifyTitleSpan(),
                        value = response.brandNo.notModifyContentSpan(),
                        key = "brandNo"
                ),
                // 电话
                DesignTitleTextBean(
                        title = "车主电话".notModifyTitleSpan(),
                        value = response.memberCarTele.notModifyContentSpan(),
                        key = "memberCarTele",
                        isCanClick = true
                ),
                // 姓名
                DesignTitleTextBean(
                        title = "车主姓名".notModifyTitleSpan(),
                        value = response.memberCarName.notModifyContentSpan(),
                        key = "memberCarName"
                ),

                // 成交时间
                DesignTitleTextBean(
                        title = "成交时间".notModifyTitleSpan(),
                        value = response.bidTime.notModifyContentSpan(),
                        key = "bidTime"
                ),
                // 中标人姓名
                DesignTitleTextBean(
                        title = "中标人".notModifyTitleSpan(),
                        value = response.bidUserName.notModifyContentSpan(),
                        key = "bidUserName",
                        marginTop = 10f
                ),
                // 中标人电话
                DesignTitleTextBean(
                        title = "中标人电话".notModifyTitleSpan(),
                        value = response.bidUserTele.notModifyContentSpan(),
                        key = "bidUserTele",
                        isCanClick = true
                ),
                // 手续是否邮寄
                DesignSpinnerBean(
                        title = "手续是否邮寄".notModifyTitleSpan(),
                        key = "isSend",
                        value = response.carId,
                        valueText = LocalDataAbnormalUtil.dataAbnormal(TodayTaskPendingTaskReceipts.FORMALITY_MAIL_TEXT, response.isSend).notModifyContentSpan(),
                        isMust = false
                ),
                // 已跟踪反馈次数
                DesignSpinnerBean(
                        title = "已跟踪反馈次数".notModifyTitleSpan(),
                        key = "countFeedback",
                        value = response.countFeedback,
                        valueText = "${response.countFeedback ?: "0"}次".notModifyContentSpan(),
                        marginTop = 10f,
                        isMust = false
                ),
                // 中间栏本次跟踪反馈
                DesignTitleBean(
                        title = "本次跟踪反馈".spannable {
                            // Only the section header is bold; the rows under it are the inputs
                            // collected on submit.
                            style(Typeface.BOLD)
                        },
                        key = "feedbackTitle"
                ),
                // 预计过户时间
                DesignSpinnerBean(
                        title = "预计过户时间",
                        key = "estimatedTime",
                        value = "",
                        valueText = ""
                ),
                // 未过户原因
                DesignSpinnerBean(
                        title = "未过户原因",
                        key = "feedbackReason",
                        value = "",
                        valueText = ""
                ),
                DesignTitleEditMultiLineBean(
                        title = "反馈内容",
                        inputHint = "",
                        key = "context",
                        marginTop = 1f,
                        isMust = true
                ),
                DesignTitleBean(
                        title = "车辆维修照片",
                        key = "picth"
                ),
                getDesignImageAdd("picth", "100705")
        )
        // A separate addContent call places this empty image row after the whole first batch,
        // including the add row.
        addContent(getEmptyImage("picth", "100705", 1))
    }

    /**
     * 过期未保全原因反馈
     * @param response PendingTaskFeedbackCarBean
     */
    private fun showExpirationNotPreserve(response: PendingTaskFeedbackCarBean) {
        // This form has no photo section. Its only inputs are the reason type picker, filled from
        // reasonText, and the detail text under the "context" key. The count row shows "0次" when
        // countFeedback is null.
        addContent(
                // 车牌号
                DesignSpinnerBean(
                        title = "车牌号".notModifyTitleSpan(),
                        key = "carNo",
                        value = response.carNo,
                        valueText = response.carNo.notModifyContentSpan(),
                        isMust = false
                ),
                // 车型
                DesignTitleTextBean(
                        title = "车辆型号".notModifyTitleSpan(),
                        value = response.brandNo.notModifyContentSpan(),
                        key = "brandNo"
                ),
                // 保险公司
                DesignTitleTextBean(
                        title = "保险公司".notModifyTitleSpan(),
                        value = response.comName.notModifyContentSpan(),
                        key = "comName"
                ),
                // 定损员电话
                DesignTitleTextBean(
                        title = "定损员联系方式".notModifyTitleSpan(),
                        value = response.comlinktele.notModifyContentSpan(),
                        key = "comlinktele"
                ),
                // 电话
                DesignTitleTextBean(
                        title = "车主联系方式".notModifyTitleSpan(),
                        value = response.memberCarTele.notModifyContentSpan(),
                        key = "memberCarTele",
                        isCanClick = true
                ),
                // 停放地
                DesignTitleTextBean(
                        title = "停放地".notModifyTitleSpan(),
                        value = response.place.notModifyContentSpan(),
                        key = "place"
                ),
                // 保留价
                DesignTitleTextBean(
                        title = "保留价".notModifyTitleSpan(),
                        value = response.originalPrice.notModifyContentSpan(),
                        key = "originalPrice",
                        marginTop = 10f
                ),
                // 4S店费用
                DesignTitleTextBean(
                        title = "4S店费用".notModifyTitleSpan(),
                        value = response.storePrice.notModifyContentSpan(),
                        key = "storePrice"
                ),
                // 已反馈次数
                DesignSpinnerBean(
                        title = "已反馈次数".notModifyTitleSpan(),
                        key = "countFeedback",
                        value = response.countFeedback,
                        valueText = "${response.countFeedback ?: "0"}次".notModifyContentSpan(),
                        marginTop = 10f,
                        isMust = false
                ),
                // 中间加粗提示字段（本次未保全原因反馈）
                DesignTitleBean(
                        title = "本次未保全原因反馈".spannable {
                            // The bold header separates the read-only details above it from the
                            // inputs below it.
                            style(Typeface.BOLD)
                        },
                        key = "feedbackTitle"
                ),
                // 未保全原因类型
                DesignSpinnerBean(
                        title = "未保全原因类型",
                        key = "preserveFeedbackReason",
                        value = "",
                        valueText = ""
                ),
                // 未保全原因详情
                DesignTitleEditMultiLineBean(
                        title = "未保全原因详情",
                        inputHint = "",
                        key = "context",
                        marginTop = 1f,
                        isMust = true
                )
        )
    }
}
