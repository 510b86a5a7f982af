/*
 * Drives the complaint receipt screen: it reads the launch extras, loads or builds a
 * ComplaintV2Response, and renders it as row beans in the base class's contentList, picking the
 * layout from the action type and the complaint status. Row clicks open selection dialogs whose
 * callbacks write into the row beans and into the shared mResponse, and some choices insert or
 * remove whole groups of keyed rows. The bottom buttons go through bottomLeftAction and
 * bottomRightAction, which each screen builder sets, to addData, saveProcessingResult or
 * auditReceipts. Those walk the rows by key, build a request and pass it to the view model with a
 * flag whose observer in addSubscriptions posts a refresh event and closes the screen. showContent
 * must run before any click or submit, because those read the lateinit mResponse.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.mode.bean.requst.ComplaintV2StaffLossRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2VoucherRequest
import com.melleria.interior.mode.bean.response.ComplaintV2InitResponse
import com.melleria.interior.mode.bean.response.ComplaintV2ProcessingRecordsBean
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonComplaintCarBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintReasonBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignFlowMultipleButtonBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonComplaintCarDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintPersonDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintReasonDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/**
 * BTN_ADD and BTN_DELETE hold the same text as the button keys "btnAdd" and "btnDelete" that
 * flow-button rows carry. onViewClick compares a row's valueContent with those keys to tell an add
 * press from a delete press.
 */
private const val BTN_ADD = "btnAdd"
private const val BTN_DELETE = "btnDelete"
/**
 * VOUCHER_CHECK, STAFF_LOSS_CHECK and PROCESSING_RECORDS_GROUP match the key prefixes of the
 * read-only record rows. VOUCHER_ADD and STAFF_LOSS_ADD match the prefixes of the editable rows
 * that can be added and removed. The code below writes these prefixes as literals followed by
 * "--".
 */
private const val VOUCHER_CHECK = "voucherCheck"
private const val VOUCHER_ADD = "voucherAdd"
private const val STAFF_LOSS_CHECK = "staffLossCheck"
private const val PROCESSING_RECORDS_GROUP = "processingRecordsGroup"
private const val STAFF_LOSS_ADD = "staffLossAdd"
//跟踪处理
private const val FOLLOW_UP_RECORDS = "followUpRecords"

/**
 * The flag names the request: addData passes 1 to vm.save, saveProcessingResult passes 2, and
 * auditReceipts passes its own type (3, 4 or 5) as the task. Each value has its own observe block
 * in addSubscriptions, so a flag here must equal the task handed to the view model or its result
 * reaches no observer.
 */
private const val FLAG_ADD = 1     //添加
private const val FLAG_SAVE = 2    //保存
private const val FLAG_AUDIT_PASS = 3    //审核通过
private const val FLAG_AUDIT_REJECT = 4  //审核驳回
private const val FLAG_REFUSE = 5  //拒绝

/**
 * SEPARATE_SYMBOL is the "--" that joins the parts of dynamic keys. For example, split("--") on
 * "staffLossAdd--123--money" gives ["staffLossAdd", "123", "money"], and the add and delete
 * handlers rebuild sibling keys from the first two parts.
 */
private const val SEPARATE_SYMBOL = "--"
/**
 * COMPLAIN_CAR is compared with the receiptsKind extra in onLoadData, and only an exact "2"
 * selects the car-info request path.
 */
private const val COMPLAIN_CAR = "2"
/**
 * COMPLAIN_EMPTY is the fallback when the receiptsKind extra is missing. It equals the
 * receiptsKind default of newInstance, so both routes take the non-car path.
 */
private const val COMPLAIN_EMPTY = "-99"

/**
 * These extra names must stay equal to the literal keys that newInstance writes with putPairs. If
 * they differ, initData silently falls back to empty strings or COMPLAIN_EMPTY.
 */
private const val INTENT_PRE_ID = "preId"
private const val INTENT_RECEIPTS_KIND = "receiptsKind"
private const val INTENT_RECEIPTS_ID = "receiptsId"
private const val INTENT_MEMBER_ID = "memberId"
//新版投诉
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    /**
     * mType selects the whole screen: 1 builds the add form, 5 builds a status-driven processing
     * screen, and any other value shows the read-only detail in showContent.
     */
    private var mType = 3
    private  var mComplainType = COMPLAIN_EMPTY //投诉类型 2为车辆投诉
    /**
     * mPreId and mMemberId are only sent to vm.initCarInfo for a new car complaint, and they stay
     * empty when the extras are absent.
     */
    private var mPreId = ""
    /**
     * mReceiptsId identifies the loaded complaint. It is passed to getDetailById and to vm.audit,
     * and it is copied into rellId of the processing-result request.
     */
    private var mReceiptsId = ""
    private var mMemberId = ""
    override fun getViewModel(): ComplaintV2ViewModel = ComplaintV2ViewModel()

    /**
     * Only action type 1 gets the add title; every other type, including 5 for processing, shows
     * the detail title.
     */
    override fun getTitleText(): String {
        return when (mType) {
            1 -> "新增投诉"
            else -> "投诉详情"
        }
    }

    /**
     * Reads the launch extras into fields, replacing a missing string extra with an empty string
     * or COMPLAIN_EMPTY so that later comparisons never see null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // actionType is read with a literal key rather than an INTENT_ constant. Its default of 3
        // leads showContent to the read-only detail screen.
        mType = intent.getIntExtra("actionType", 3)
        mComplainType = intent.getStringExtra(INTENT_RECEIPTS_KIND) ?: COMPLAIN_EMPTY
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        // super.initData runs only after the fields are set, so any override of this class that
        // the base class reaches from it reads the intent values instead of the field defaults.
        super.initData(savedInstanceState)
    }

    /**
     * Starts the first load. The add form for car complaints and every non-add screen wait for a
     * network result, which arrives through addSubscriptions. The add form for other complaints is
     * rendered at once.
     */
    override fun onLoadData() {
        when (mType) {
            1 -> {
                // A new car complaint needs car data before the form can show. The answer comes
                // back as ComplaintV2InitResponse and is turned into a ComplaintV2Response in
                // addSubscriptions.
                if (mComplainType == COMPLAIN_CAR) {
                    //车辆投诉 再通过接口去获取车辆信息回显
                    vm.initCarInfo(mPreId, mMemberId)
                } else {
                    // Without a network call, an empty response with tsKind "2" and no records is
                    // rendered straight away. addData later copies that tsKind into the request.
                    val data = ComplaintV2Response(tsKind = COMPLAIN_CAR)
                    //提前构建一条数据对象
                    showContent(ComplaintV2DataWithRecordZip(data, listOf()))
                }
            }
            else -> {
                // Every non-add screen loads the complaint and its review records. The result
                // arrives in the ComplaintV2DataWithRecordZip observer.
                vm.getDetailById(mReceiptsId)
            }
        }
    }

    /**
     * The image rows below carry systemType strings such as "100601"; this override supplies the
     * map of image types to the base class.
     */
    override fun getImagesType(): Map<String, Int> = DocumentUtil.IMAGE_COMPLAIN_V2_MAP

    /**
     * mOldStatus keeps the status as it arrived, captured before handleRejectStatus may rewrite
     * mResponse.status. The checks "mOldStatus != mResponse.status" in showContent are true only
     * when that rewrite happened.
     */
    private var mOldStatus: String? = null
    /**
     * Set only by showContent. Click callbacks and submit methods read it, so Kotlin throws
     * UninitializedPropertyAccessException if they run before the first content is shown.
     */
    private lateinit var mResponse: ComplaintV2Response
    /**
     * The bottom actions stay -1 until a screen builder sets them. onClickRightBtn ignores any
     * value other than 1, 2 or 3, while onClickLeftBtn passes its value straight to auditReceipts.
     */
    private var bottomLeftAction = -1
    private var bottomRightAction = -1
    /**
     * These are scratch lists shared by onViewClick, onViewClickLambda0 and handMultipleBtn. Each
     * use clears them before and after, so they hold nothing between calls.
     */
    private val mBtnItems = ArrayList<DisplayableItem>()
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()
    /**
     * Despite its name, mRemoveItems also carries newly built rows on their way into contentList
     * and into a fold group's foldData.
     */
    private val mRemoveItems = ArrayList<DisplayableItem>()
    /**
     * Registers one observer per result type. The String results are split further by the flag
     * sent with each request, so, for example, a submit with flag 2 only ever reaches the
     * FLAG_SAVE block.
     */
    override fun addSubscriptions() {
        // Copies the listed init fields into a fresh ComplaintV2Response and renders it with an
        // empty record list. Any field not named here keeps its default.
        observe(ComplaintV2InitResponse::class.java, success = {
            val initResponse = it.data
            val initData = ComplaintV2Response(
                carNo = initResponse?.carNo, //车牌号
                createId = initResponse?.createId, //添加员工id(业主工号)
                data1 = initResponse?.data1, //交车时间
                kind = initResponse?.kind, //投诉类型 1；家装，2；车辆
                memberId = initResponse?.memberId, //员工id (员工工号)
                mobile = initResponse?.mobile, //手机号
                preId = initResponse?.preId, //预算申请id (合同id)
                carId = initResponse?.carId, //车辆id
                place = initResponse?.place, //村名
                tsKind = initResponse?.tsKind, //投诉种类
                version = initResponse?.version, //更新次数
                clientId = initResponse?.clientId, //业主id
                clientName = initResponse?.clientName, //业主姓名
                comId = initResponse?.comId, //分公司id
                comName = initResponse?.comName, //分公司名称
                memberType = initResponse?.memberType, //员工类型
            )
            showContent(ComplaintV2DataWithRecordZip(initData, listOf()))
        }, fail = {
            showStatusError(it.msg)
        })
        // A successful load with null data still renders, using an empty response. In that case
        // mResponse.status is empty, so with mType 5 showContent falls through to
        // showAuditStatusError.
        observe(ComplaintV2DataWithRecordZip::class.java, success = {
            showContent(it.data ?: ComplaintV2DataWithRecordZip(ComplaintV2Response(), listOf()))
        }, fail = {
            showStatusError(it.msg)
        })
        // Only the add flow clears the view model's edit cache on success. Loading: a String udf1
        // is shown as the dialog text, an Int from 100 to 200 shows the compress text with udf1 -
        // 100 as progress (udf1 150 gives 50), and anything else shows the submit text.
        observe(String::class.java, FLAG_ADD, success = {
            vm.cleanEditCache()
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            when (val udf = it.udf1) {
                is String -> showLoadingDialog(udf)
                is Int -> if (udf in 100..200) showLoadingDialog("压缩中", udf - 100)
                else -> showLoadingDialog("提交中")
            }
        })
        // The save, pass, reject and refuse observers share one shape: post the "complainRefresh"
        // event, close the loading dialog, toast, and finish. A failure only shows the message and
        // keeps the screen open for another try.
        observe(String::class.java, FLAG_SAVE, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
        // Reached through auditReceipts(3), which the audit screen's right button triggers.
        observe(String::class.java, FLAG_AUDIT_PASS, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("已经通过")
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("通过中")
        })
        // Reached through auditReceipts(4). auditReceipts returns before the request when
        // checkRemark is empty, so this loading text never shows for an empty reason.
        observe(String::class.java, FLAG_AUDIT_REJECT, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })
        // Reached through auditReceipts(5) from the refuse buttons that several screen builders
        // place on the left.
        observe(String::class.java, FLAG_REFUSE, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("拒绝成功")
            killMyself()
        }, fail = {
            it.msg?.let { show(it) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("拒绝中")
        })
    }

    // Click handling for the complaint form: opens the selection dialogs, adds and removes the
    // dynamic rows of the staff-loss and voucher groups, and launches the follow-up and tender screens.
    override fun onViewClick(position: Int) {

        // contentList is the base class's row list, and position indexes it directly.
        val item = contentList[position]

        // Rows that are not DesignBaseBean have no key and need no handling.
        if (item !is DesignBaseBean) {
            return
        }

        // Fixed keys are handled first and each branch returns. Only keys not listed here reach
        // the prefix checks for dynamic rows further down.
        when (item.key) {
            "kind" -> {
                // The chosen kind goes to onViewClickLambda0 together with the position captured
                // now; that callback casts the row at this position back to DesignSpinnerBean.
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉类型", ComplaintReceipts.KIND_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda0(position, it) }
                }.show(supportFragmentManager, "complaintKindDialog")
                return
            }

            "carNo" -> {

                // onViewClickLambda1 uses only the first car of the returned list, and an empty
                // list clears the car fields.
                CommonComplaintCarDialog.newInstance().apply {
                    mItemsBack = { onViewClickLambda1(position, it) }
                }.show(supportFragmentManager, "complaintCarDialog")
                return
            }

            "respondent" -> {
                // The same person dialog is opened with "2" here and for staff-loss rows, "4" for
                // zjUserId, "3" for estimateId, and the chosen member type for memberId.
                CommonComplaintPersonDialog.newInstance("2").apply {
                    mItemsBack = { onViewClickLambda2(position, it) }
                }.show(supportFragmentManager, "respondentDialog")
                return
            }

            "reasons" -> {
                // Reasons depend on the complaint kind, so the dialog is refused until
                // mResponse.kind is a key of KIND_TEXT. The kind is set by onViewClickLambda0 or
                // comes from the loaded response.
                if (!ComplaintReceipts.KIND_TEXT.containsKey(mResponse.kind)) {
                    "请先选择投诉类型".show()
                    return
                }

                // The kind is passed so the reason list matches it. onViewClickLambda0 clears the
                // reasons row whenever the kind changes, so a reason picked for one kind is not
                // kept for another.
                CommonComplaintReasonDialog.newInstance(mResponse.kind ?: "1").apply {
                    mItemsBack = { onViewClickLambda3(position, it) }
                }.show(supportFragmentManager, "complaintReasonDialog")
                return
            }

            "memberType" -> {
                // The member type chosen here also rewrites the hints of the name and mobile rows
                // (see onViewClickLambda4), and the memberId dialog depends on it.
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉联系人类型", ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda4(position, it) }
                }.show(supportFragmentManager, "memberTypeDialog")
                return
            }

            "memberId" -> {
                // The account dialog needs a member type first. If no memberType row exists, the
                // click does nothing; if the row holds a value outside
                // SEARCH_PERSON_TYPE_CHOICE_TEXT, a prompt is shown instead.
                val index = getItemIndex("memberType")
                if (index in contentList.indices) {
                    val content = contentList[index]
                    // The cast assumes the memberType row is a DesignSpinnerBean, which holds for
                    // every form built in this class that has that row.
                    val memberType = (content as DesignSpinnerBean).valueContent
                    if (!ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT.containsKey(memberType)) {
                        "请选择投诉联系人类型".show()
                        return
                    }

                    CommonComplaintPersonDialog.newInstance(memberType ?: "").apply {
                        mItemsBack = { onViewClickLambda5(position, it) }
                    }.show(supportFragmentManager, "complaintPersonDialog")
                }
                return
            }

            "compLevel" -> {
                // The level row is one of the settings rows that saveProcessingResult reads,
                // through toIntOrNull, as compLevel.
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉级别", ComplaintReceipts.LEVEL_TEXT
                ).apply {
                    mSelectBack = { onViewClickLambda6(position, it) }
                }.show(supportFragmentManager, "compLevelDialog")
                return
            }

            "zjUserId" -> {

                // Choosing the first handler can add or remove the whole processing-opinions group
                // (see onViewClickLambda7).
                CommonComplaintPersonDialog.newInstance("4").apply {
                    mItemsBack = { onViewClickLambda7(position, it) }
                }.show(supportFragmentManager, "zjUserIdDialog")

                return
            }

            "estimateId" -> {
                // Choosing or clearing the estimator also rebuilds or drops the
                // processing-opinions group (see onViewClickLambda8).
                CommonComplaintPersonDialog.newInstance("3").apply {
                    mItemsBack = { onViewClickLambda8(position, it) }
                }.show(supportFragmentManager, "estimateIdDialog")
                return
            }
            "estimateFault" -> {
                // Besides storing the choice, the callback makes the estimateRemark row required
                // or optional depending on the chosen id.
                CommonSingleSelectDialog.newInstance(
                    "请选择机构责任", ComplaintReceipts.IS_ESTIMATE_FAULT
                ).apply {
                    mSelectBack = { onViewClickLambda9(item, position, it) }
                }.show(supportFragmentManager, "estimateFaultDialog")
                return
            }
            "carNo-tender" -> {
                // This key belongs to the car-number row that getComplainCarInfo builds. The
                // tender screen receives mResponse.preId, not the row's own value.
                launchActivity(
                    AccidentTenderActivity.newInstance(this, mResponse.preId, 3)
                )
                return
            }
            "processResult" -> {
                // Changing the process result first removes every loss row, from both the
                // top-level list and the processing-opinions group's foldData. The loss rows are
                // the staffLossAdd-- rows plus smoney, companyLoss, staffLoss and ownerLoss. Only
                // the first progress option puts a fresh set back, so switching away and back
                // discards whatever was typed.
                val processResultItem = item as DesignMultipleChoiceBean

                // Drop the loss rows from the list and from the processing-opinions group
                mRemoveItems.clear()
                // Matches are collected first and removed after the loop, because removing from a
                // list while forEach walks it would throw ConcurrentModificationException.
                contentList.forEach { item ->
                    if (item is DesignBaseBean) {
                        if (item.key == "processingOpinionsGroup") {
                            val rmList = mutableListOf<DisplayableItem>()
                            (item as DesignTitleFoldBean).foldData.forEach { foldItem ->
                                if (foldItem is DesignBaseBean) {
                                    // This is the same key test as the top-level check below, so
                                    // the group and contentList lose exactly the same kinds of
                                    // rows.
                                    if (
                                        foldItem.key?.startsWith("staffLossAdd--") == true || foldItem.key == "smoney"
                                        || foldItem.key == "companyLoss" || foldItem.key == "staffLoss" || foldItem.key == "ownerLoss"
                                    ) {
                                        rmList.add(foldItem)
                                    }
                                }
                            }

                            // removeAll takes a set of the collected rows, so each one is removed
                            // wherever it sits in foldData.
                            item.foldData.removeAll(rmList.toSet())
                        }

                        if (
                            item.key?.startsWith("staffLossAdd--") == true || item.key == "smoney"
                            || item.key == "companyLoss" || item.key == "staffLoss" || item.key == "ownerLoss"
                        ) {
                            mRemoveItems.add(item)
                        }
                    }
                }

                // The shared list is cleared right after removal because the insertion branch
                // below reuses it for the new rows.
                removeAllContent(mRemoveItems)
                mRemoveItems.clear()

                // The first process result brings the loss rows back after this item
                if (processResultItem.valueContent == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id) {
                    // One timestamp is shared by the three staff-loss rows, so their keys differ
                    // only in the last part, for example "staffLossAdd--123--sysUserName",
                    // "staffLossAdd--123--money" and "staffLossAdd--123--flow". The delete and
                    // save code rely on that shared middle part to pair them.
                    val staffLossAdd = System.currentTimeMillis()
                    val staffLossAddKey = "staffLossAdd--${staffLossAdd}"

                    mRemoveItems.add(
                        DesignSpinnerBean(
                            title = "责任划分",
                            key = "$staffLossAddKey--sysUserName",
                            isMust = false
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            title = "扣款（元）",
                            key = "$staffLossAddKey--money",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    // The new set starts with a single flow row that offers only the add button; a
                    // delete button appears once handMultipleBtn runs after a later add.
                    mRemoveItems.add(
                        DesignFlowMultipleButtonBean(
                            key = "$staffLossAddKey--flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    "新增",
                                    R.color.color_ff6600,
                                    btnKey = "btnAdd"
                                )
                            )
                        )
                    )

                    // These four fixed keys are the ones saveProcessingResult maps to smoney and
                    // the three loss fields, and the ones isMoneyRight checks against each other.
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            title = "总赔偿金额（元）",
                            key = "smoney",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            title = "公司承担（元）",
                            key = "companyLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            title = "员工承担（元）",
                            key = "staffLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            title = "车主承担（元）",
                            key = "ownerLoss",
                            isMust = false,
                            inputType = 4
                        )
                    )

                    // The new rows go directly after the clicked processResult row in contentList.
                    addContent(position + 1, mRemoveItems)

                    // The same row instances are also placed into the opinions group's foldData,
                    // after its processResult entry, so that saveProcessingResult, which reads
                    // foldData, sees them.
                    var index = getItemIndex("processingOpinionsGroup")
                    if (index in contentList.indices) {
                        val titleFoldBean = contentList[index] as DesignTitleFoldBean

                        // index is reused for the foldData position. If processResult occurred
                        // more than once, the last match would win.
                        index = -1
                        titleFoldBean.foldData.forEachIndexed { indexForEach, foldItem ->
                            if (foldItem is DesignBaseBean) {
                                if (foldItem.key == "processResult") {
                                    index = indexForEach
                                }
                            }
                        }

                        // When the group has no processResult entry, index stays -1 and the rows
                        // exist only in contentList.
                        if (index in titleFoldBean.foldData.indices) {
                            titleFoldBean.foldData.addAll(index + 1, mRemoveItems)
                        }
                    }

                    // Clearing only empties the scratch list; the rows stay in both contentList
                    // and foldData.
                    mRemoveItems.clear()
                }

                // A full refresh is needed because rows were added and removed at several
                // positions.
                notifyDataChanged()
                return
            }

            else -> {}
        }


        // Dynamic keys have the form "prefix--id--field"
        val itemKey = item.key ?: ""
        // Dynamic keys are told apart by prefix. The rest of the key carries the row group's
        // timestamp or ids joined by "--".
        when {
            // A follow-up key looks like "followUpRecords--<id>--<userId>--<0|1>". For
            // "followUpRecords--88--12--1", the screen gets "88", "12", the row's value and 1.
            // Record groups build keys ending in 0 and opinion groups build keys ending in 1.
            itemKey.startsWith("followUpRecords--") -> {
                val key = itemKey.split("--")
                val baseBean = contentList[position] as DesignBaseBean
                launchActivity(
                    FollowUpRecordListActivity.newInstance(this, key[1], key[2], baseBean.valueContent, key[3].toInt())
                )
                return
            }
            // For a voucher flow row, valueContent holds the key of the button that was pressed,
            // which is how add and delete are told apart here.
            itemKey.startsWith("voucherAdd--") -> {
                if (item.valueContent == "btnAdd") {
                    // One timestamp keys both new rows, so "voucherAdd--<millis>--money" and
                    // "voucherAdd--<millis>--flow" can later be removed together.
                    val millis = System.currentTimeMillis()
                    addContent(
                        position + 1, DesignTitleEditBean(
                            title = "代金券赔偿（元）",
                            key = "voucherAdd--$millis--money",
                            value = "",
                            isMust = false,
                            inputType = 4
                        )
                    )

                    // The new flow row starts with no buttons; handMultipleBtn below assigns them.
                    addContent(
                        position + 2, DesignFlowMultipleButtonBean(
                            key = "voucherAdd--$millis--flow",
                            btnList = emptyList()
                        )
                    )
                } else if (item.valueContent == "btnDelete") {
                    // The pressed flow row's key, for example "voucherAdd--123--flow", splits into
                    // parts whose first two rebuild "voucherAdd--123--money" and
                    // "voucherAdd--123--flow", so the amount row and its flow row go together.
                    val key = itemKey.split("--")
                    removeItemsByKeys("${key[0]}--${key[1]}--money", "${key[0]}--${key[1]}--flow")
                }

                // This runs after both add and delete so the button layout always matches the rows
                // now present, and so the group's foldData mirrors contentList.
                handMultipleBtn("voucherAdd--")
                return
            }
            // Staff-loss rows come in sets of three: the person spinner, the money field and the
            // flow row.
            itemKey.startsWith("staffLossAdd--") -> {

                // A click on the person spinner of a set opens the staff person dialog; the result
                // is written back by onViewClickLambda12.
                if (itemKey.endsWith("sysUserName")) {
                    CommonComplaintPersonDialog.newInstance("2").apply {
                        mItemsBack = { onViewClickLambda12(position, it) }
                    }.show(supportFragmentManager, "staffLossDialog")

                    return
                }

                if (item.valueContent == "btnAdd") {
                    // The new set gets its own timestamp so its three keys pair with each other
                    // and with no older set.
                    val millis = System.currentTimeMillis()
                    val key = "staffLossAdd--$millis"

                    addContent(
                        position + 1, DesignSpinnerBean(
                            title = "责任划分",
                            key = "$key--sysUserName",
                            isMust = false
                        )
                    )

                    addContent(
                        position + 2, DesignTitleEditBean(
                            title = "扣款（元）",
                            key = "$key--money",
                            isMust = false,
                            inputType = 4
                        )
                    )
                    // The flow row starts empty; handMultipleBtn gives it its buttons.
                    addContent(
                        position + 3, DesignFlowMultipleButtonBean(
                            key = "$key--flow",
                            btnList = emptyList()
                        )
                    )
                } else if (item.valueContent == "btnDelete") {
                    // The key parts rebuild all three keys of the pressed set, so the person,
                    // money and flow rows disappear together.
                    val key = itemKey.split("--")
                    removeItemsByKeys("${key[0]}--${key[1]}--sysUserName", "${key[0]}--${key[1]}--money", "${key[0]}--${key[1]}--flow")
                }

                handMultipleBtn("staffLossAdd--")
                return
            }
        }
    }

    /**
     * Applies a new complaint kind only when it differs from the current value, because the
     * kind-specific rows are rebuilt and the reasons are cleared each time. Kind "1" gets a
     * respondent row after the kind row. Kind "2" gets car number, pick-up choice and video rows.
     */
    private fun onViewClickLambda0(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        if (component.getValueContent() != it.id) {
            component.value = it.id
            component.valueText = it.name
            mResponse.kind = it.id
            // All rows that belong to either kind are removed first, so switching between kinds
            // never leaves the other kind's rows behind.
            removeItemsByKeys("carNo", "respondent", "isExtract", "videoUrl")
            // 投诉类型：1 人员，2 车辆
            when (it.id) {
                "1" -> {
                    // index + 1 puts the new row directly below the kind row.
                    addContent(
                        index + 1,
                        DesignSpinnerBean(
                            "被投诉人员",
                            "respondent",
                            "",
                            hintText = "请选择人员姓名"
                        )
                    )
                }
                "2" -> {
                    addContent(
                        index + 1,
                        DesignSpinnerBean(
                            "投诉车牌号",
                            "carNo",
                            "",
                            hintText = "请选择车牌号"
                        )
                    )
                    // index + 2 follows the car number row that was inserted at index + 1.
                    addContent(
                        index + 2,
                        DesignMultipleChoiceBean(
                            "用户反馈是否提车",
                            "isExtract",
                            "",
                            isRequired = false,
                            originalData = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
                        )
                    )
                    // This local index shadows the parameter. The video rows go in front of the
                    // memberType row, so they sit between the photo rows and the complainant rows.
                    val index = getItemIndex("memberType")
                    if (index in 0 until contentList.size) {
                        mRemoveItems.clear()
                        //视频图片
                        mRemoveItems.add(
                            DesignTitleBean(
                                "相关视频",
                                "videoUrl",
                                marginTop = 1F
                            )
                        )
                        //添加视频
                        mRemoveItems.add(getDesignImageAdd("videoUrl", "100603"))
                        // getEmptyImage returns a list, so its rows are added with addAll after
                        // the add tile.
                        mRemoveItems.addAll(getEmptyImage("videoUrl", "100603", 1))
                        // addContent with a list inserts all prepared rows at once, starting at
                        // the memberType position.
                        addContent(index, mRemoveItems)
                        mRemoveItems.clear()
                    }
                }
                else -> {}
            }

            // A reason chosen under the previous kind no longer applies, so both its code and its
            // display text are cleared.
            val reasonsIndex = getItemIndex("reasons")
            if (reasonsIndex in 0 until contentList.size) {
                (contentList[reasonsIndex] as DesignSpinnerBean).apply {
                    value = ""
                    valueText = ""
                }
            }

            notifyDataChanged()
        }

    }

    /**
     * The car picked here is stored in mResponse as well as in the row, because addData's carNo
     * branch copies all car fields from mResponse, not from the row. An empty result clears those
     * six fields to empty strings.
     */
    private fun onViewClickLambda1(index: Int, it: List<CommonComplaintCarBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
            mResponse.carNo = ""
            mResponse.carId = ""
            mResponse.preId = ""
            mResponse.place = ""
            mResponse.comId = ""
            mResponse.comName = ""
        } else {
            // Only the first car of the list is used; the row keeps carId as its value and carNo
            // as its text.
            component.value = it[0].carId
            component.valueText = it[0].carNo
            mResponse.carNo = it[0].carNo
            mResponse.carId = it[0].carId
            mResponse.preId = it[0].preId
            mResponse.place = it[0].place
            mResponse.comId = it[0].comId
            mResponse.comName = it[0].comName
        }
        notifyDataChanged(index)
    }

    /**
     * The respondent row keeps the person id as value and the name as text. addData sends the
     * value as preId and the text as respondent.
     */
    private fun onViewClickLambda2(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
        } else {
            component.value = it[0].id
            component.valueText = it[0].name
        }
        notifyDataChanged(index)
    }

    /**
     * Reasons are stored as two comma-joined strings, codes as the value and names as the text.
     * For example, codes 3 and 7 named A and B give value "3,7" and text "A,B".
     */
    private fun onViewClickLambda3(index: Int, it: List<CommonComplaintReasonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""
        } else {
            //提交的是编码
            val sb1 = StringBuilder()
            //显示的是名称
            val sb2 = StringBuilder()
            it.forEach {
                sb2.append(it.codeName).append(",")
                sb1.append(it.codeNumber).append(",")
            }
            if (sb2.isNotEmpty()) {
                // The last character is the extra comma added after each element; it is removed
                // only when something was appended.
                sb2.deleteCharAt(sb2.length - 1)
            }
            if (sb1.isNotEmpty()) {
                sb1.deleteCharAt(sb1.length - 1)
            }
            component.value = sb1.toString()
            component.valueText = sb2.toString()
        }
        notifyDataChanged(index)
    }

    /**
     * Sets the complainant type and rewrites the hint text of the name and mobile rows to match
     * it. Values already typed into those rows and the chosen account are left unchanged.
     */
    private fun onViewClickLambda4(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        component.value = it.id
        component.valueText = it.name
        notifyDataChanged(index)

        val nameIndex = getItemIndex("complaintName")
        if (nameIndex in 0 until contentList.size) {
            val c = contentList[nameIndex] as DesignTitleEditBean
            // getComplaintName maps "1" and "2" to type-specific hints and anything else to the
            // general hint.
            c.inputHint = getComplaintName(it.id)
            notifyDataChanged(nameIndex)
        }
        val mobileIndex = getItemIndex("mobile")
        if (mobileIndex in 0 until contentList.size) {
            val c = contentList[mobileIndex] as DesignTitleEditBean
            c.inputHint = getComplaintMobile(it.id)
            notifyDataChanged(mobileIndex)
        }

    }

    /**
     * Picking an account fills the name and mobile rows from the first person returned; an empty
     * result clears them together with the account row. The row's text is the person's name, which
     * addData sends as data1.
     */
    private fun onViewClickLambda5(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean
        val nameIndex = getItemIndex("complaintName")
        val mobileIndex = getItemIndex("mobile")
        if (it.isEmpty()) {
            if (nameIndex in 0 until contentList.size) {
                (contentList[nameIndex] as DesignBaseBean).value = ""
            }
            if (mobileIndex in 0 until contentList.size) {
                (contentList[mobileIndex] as DesignBaseBean).value = ""
            }

            component.value = ""
            component.valueText = ""
        } else {
            if (nameIndex in 0 until contentList.size) {
                (contentList[nameIndex] as DesignBaseBean).value = it[0].name
            }
            if (mobileIndex in 0 until contentList.size) {
                (contentList[mobileIndex] as DesignBaseBean).value = it[0].tele
            }

            component.value = it[0].id
            component.valueText = it[0].name
        }
        // Each of the three rows is refreshed on its own; nameIndex and mobileIndex are -1 when
        // the row does not exist.
        notifyDataChanged(index)
        notifyDataChanged(nameIndex)
        notifyDataChanged(mobileIndex)
    }

    private fun onViewClickLambda6(index: Int, it: CommonSingleSelectBean) {
        val component = contentList[index] as DesignSpinnerBean
        component.valueText = it.name
        component.value = it.id
        notifyDataChanged(index)
    }


    /**
     * Choosing the first handler can create the processing-opinions group. It appears only when
     * the chosen person is the logged-in user, and for car complaints only while no estimator is
     * chosen. An empty choice removes the group. Picking the same person again changes nothing but
     * still refreshes the list.
     */
    private fun onViewClickLambda7(index: Int, it: List<CommonComplaintPersonBean>) {
        val component = contentList[index] as DesignSpinnerBean

        //未选择处理人
        if (it.isEmpty()) {
            component.value = ""
            component.valueText = ""

            //移除处理意见
            removeItemsByKeys("processingOpinionsGroup")

        } else if (component.value != it[0].id) {
            component.value = it[0].id
            component.valueText = it[0].name

            // Car complaints (kind "2") have an estimator row after the handler row, so the group
            // is inserted at index + 2. Other kinds have only the handler row and use index + 1.
            if (mResponse.kind == "2") {
                val estimateIdIndex = getItemIndex("estimateId")
                if (estimateIdIndex in 0 until contentList.size) {

                    val estimateIdBean = contentList[estimateIdIndex] as DesignBaseBean
                    // 自己处理 登录用户ID 车辆信息处理
                    if (it[0].id == LoginResponse.userId && estimateIdBean.getValueContent().isNullOrEmpty()) {
                        // The old group is removed before a new one is added, so at most one
                        // processing-opinions group exists.
                        removeItemsByKeys("processingOpinionsGroup")
                        addContent(
                            index + 2,
                            DesignTitleFoldBean(
                                "处理意见",
                                "processingOpinionsGroup",
                                bgColor = R.color.color_00FFFFFF,
                                isFold = false,
                                foldData = getHandlingCarOpinions(mResponse, true)
                            )
                        )
                    }
                }
            } else {
                // 自己处理 登录用户ID 个人信息处理
                if (it[0].id == LoginResponse.userId) {
                    removeItemsByKeys("processingOpinionsGroup")
                    addContent(
                        index + 1,
                        DesignTitleFoldBean(
                            "处理意见",
                            "processingOpinionsGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isFold = false,
                            foldData = getHandlingPersonalOpinions(mResponse)
                        )
                    )
                }
            }

        }
        // A full refresh is needed because the group may have been added or removed.
        notifyDataChanged()
    }

    /**
     * Choosing an estimator always removes the processing-opinions group. Clearing the estimator
     * brings it back only when the first handler row holds the logged-in user's id. Together with
     * onViewClickLambda7, this means the opinions show only while the user handles the case
     * without an estimator.
     */
    private fun onViewClickLambda8(position: Int, selected: List<CommonComplaintPersonBean>, activity: ComplaintV2Activity = this) {
        val bean = activity.contentList[position] as DesignSpinnerBean
        if (selected.isEmpty()) {
            bean.value = ""
            bean.valueText = ""
            val itemIndex = activity.getItemIndex("zjUserId")
            if (itemIndex >= 0 && itemIndex < activity.contentList.size) {
                val zjUserBean = activity.contentList[itemIndex] as DesignBaseBean
                val valueContent = zjUserBean.valueContent
                if (!valueContent.isNullOrEmpty()) {
                    activity.removeItemsByKeys("processingOpinionsGroup")
                    if (zjUserBean.valueContent == LoginResponse.userId) {
                        // The group type follows the complaint kind: car opinions with the
                        // complaint-post rows for kind "2", personal opinions otherwise.
                        if (activity.mResponse.kind == "2") {
                            activity.addContent(
                                position + 1,
                                DesignTitleFoldBean("处理意见", "processingOpinionsGroup",
                                    0f, false, R.color.color_00FFFFFF, 0, false, activity.getHandlingCarOpinions(activity.mResponse, true)
                                )
                            )
                        } else {
                            activity.addContent(
                                position + 1,
                                DesignTitleFoldBean("处理意见", "processingOpinionsGroup",
                                    0f, false, R.color.color_00FFFFFF, 0, false, activity.getHandlingPersonalOpinions(activity.mResponse)
                                )
                            )
                        }
                    }
                }
            }
        } else {
            bean.value = selected[0].id
            bean.valueText = selected[0].name
            activity.removeItemsByKeys("processingOpinionsGroup")
        }
        activity.notifyDataChanged()
    }

    /**
     * Stores the chosen responsibility and makes estimateRemark required for every choice except
     * id "1". For example, choosing "1" clears the flag and any other id sets it.
     */
    private fun onViewClickLambda9(item: DisplayableItem, position: Int, selected: CommonSingleSelectBean, activity: ComplaintV2Activity = this) {
        val bean = item as DesignSpinnerBean
        bean.value = selected.id
        bean.valueText = selected.name
        activity.notifyDataChanged(position)
        val itemIndex = activity.getItemIndex("estimateRemark")
        if (itemIndex >= 0 && itemIndex < activity.contentList.size) {
            (activity.contentList[itemIndex] as DesignTitleEditMultiLineBean).required = selected.id != "1"
            activity.notifyDataChanged(itemIndex)
        }
    }

    /**
     * Writes the staff person chosen for one staff-loss set into its spinner row; the money row of
     * the same set stays untouched.
     */
    private fun onViewClickLambda12(position: Int, selected: List<CommonComplaintPersonBean>, activity: ComplaintV2Activity = this) {
        val bean = activity.contentList[position] as DesignSpinnerBean
        if (selected.isEmpty()) {
            bean.value = ""
            bean.valueText = ""
        } else {
            bean.value = selected[0].id
            bean.valueText = selected[0].name
        }
        activity.notifyDataChanged(position)
    }

    // Sets the add/delete buttons on the rows whose keys start with keyStart
    // and moves those rows into the processing opinions group.
    private fun handMultipleBtn(keyStart: String) {
        // The scratch lists are cleared first so leftovers from an earlier call cannot join the
        // rows collected here.
        mRemoveItems.clear()
        mBtnItems.clear()
        mBtnWithRowItems.clear()
        // Rows are collected in the order they appear in contentList: all rows with the prefix go
        // into mBtnWithRowItems, and only their flow rows go into mBtnItems.
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                val key = item.key
                if (key?.startsWith(keyStart) == true) {
                    mBtnWithRowItems.add(item)
                    if (item is DesignFlowMultipleButtonBean) {
                        mBtnItems.add(item)
                    }
                }
            }
        }
        // With a single set left, its flow row gets only the add button, so the last remaining row
        // cannot be deleted.
        if (mBtnItems.size <= 1) {
            (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, null, "btnAdd")
            )
        } else {
            // With several sets, the last flow row gets add and delete and every earlier one gets
            // delete only. For three voucher sets, the first two show delete and the third shows
            // both.
            mBtnItems.forEachIndexed { index, buttonItem ->
                val item = buttonItem as DesignFlowMultipleButtonBean
                if (index == mBtnItems.size - 1) {
                    item.btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "新增",
                            R.color.color_ff6600,
                            null,
                            "btnAdd"
                        ),
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "删除",
                            R.color.color_ff0000,
                            DrawableUtil.commonDeleteProject(),
                            "btnDelete"
                        )
                    )
                } else {
                    item.btnList = listOf(
                        DesignFlowMultipleButtonBean.MultipleButtonBean(
                            "删除",
                            R.color.color_ff0000,
                            DrawableUtil.commonDeleteProject(),
                            "btnDelete"
                        )
                    )
                }
            }
        }
        // The opinions group's foldData is made to mirror contentList. All old prefix rows are
        // taken out, and the current sequence is put back at the position of the first one,
        // keeping other rows around it in place.
        val itemIndex = getItemIndex("processingOpinionsGroup")
        if (itemIndex >= 0 && itemIndex < contentList.size) {
            val bean = contentList[itemIndex] as DesignTitleFoldBean
            var insertIndex = -1
            bean.foldData.forEachIndexed { index, item ->
                if (item is DesignBaseBean) {
                    val key = item.key
                    if (key?.startsWith(keyStart) == true) {
                        if (insertIndex == -1) {
                            insertIndex = index
                        }
                        mRemoveItems.add(item)
                    }
                }
            }
            // Removal uses a set of the collected rows, so each one goes wherever it sits in
            // foldData.
            bean.foldData.removeAll(mRemoveItems.toSet())
            bean.foldData.addAll(insertIndex, mBtnWithRowItems)
        }
        // A full refresh is needed because the button lists of several rows changed at once.
        notifyDataChanged()
        // The scratch lists are emptied again so the next user of them starts clean.
        mBtnItems.clear()
        mRemoveItems.clear()
        mBtnWithRowItems.clear()
    }

    /**
     * The right button's meaning comes from the screen builder that ran last: 1 submits a new
     * complaint, 2 saves a processing result, and 3 approves an audit.
     */
    override fun onClickRightBtn() {
        when (bottomRightAction) {
            1 -> addData()
            2 -> saveProcessingResult()
            3 -> auditReceipts(3)
        }
    }

    /**
     * The left button is set to 4 (reject) or 5 (refuse) by the screen builders, and auditReceipts
     * handles both.
     */
    override fun onClickLeftBtn() {
        auditReceipts(bottomLeftAction)
    }

    /**
     * Builds the new-complaint request by reading every keyed top-level row. isCanSubmit runs
     * first and can stop the submit. Photos with type 2 are joined with commas into path, while
     * type 1 rows go into files.
     */
    private fun addData() {
        if (!isCanSubmit()) {
            return
        }
        val request = ComplaintV2Request()
        val builder = StringBuilder()
        for (item in contentList) {
            if (item !is DesignBaseBean) {
                continue
            }
            // Rows are matched by key only, so any top-level row with one of these keys
            // contributes, whatever form built it.
            val bean = item as DesignBaseBean
            val key = bean.key ?: continue
            when (key) {
                "isExtract" -> request.isExtract = bean.valueContent
                "memberType" -> request.memberType = bean.valueContent?.toIntOrNull()
                "mobile" -> request.mobile = bean.valueContent
                "appeals" -> request.appeals = bean.valueContent
                "memberId" -> {
                    // For the account row, the value is sent as memberId and the displayed text as
                    // data1.
                    val spinnerBean = item as DesignSpinnerBean
                    request.memberId = spinnerBean.valueContent
                    request.data1 = spinnerBean.valueTextContent
                }
                "respondent" -> {
                    // The respondent's id is sent as preId. The carNo branch also writes preId,
                    // and whichever row comes later in contentList wins.
                    val spinnerBean = item as DesignSpinnerBean
                    request.preId = spinnerBean.valueContent
                    request.respondent = spinnerBean.valueTextContent
                }
                "kind" -> {
                    // The kind row is an editable spinner on most forms but a read-only text row
                    // in showCarAdd. In that case the kind comes from mResponse.
                    if (item is DesignSpinnerBean) {
                        request.kind = item.valueContent
                    } else {
                        request.kind = mResponse.kind
                    }
                }
                "path" -> {
                    // For example, two type-2 images "a" and "b" append "a," and "b,", and the
                    // trailing comma is removed after the loop to give "a,b".
                    if (item is DesignImageBean) {
                        if (item.type == 1) {
                            request.files.add((bean as DesignImageBean).valueContent ?: "")
                        } else if (item.type == 2) {
                            builder.append((bean as DesignImageBean).imagePath)
                            builder.append(",")
                        }
                    }
                }
                "carNo" -> {
                    // The car row's own value is ignored. All car fields come from mResponse,
                    // which the car dialog or the init response filled.
                    request.carId = mResponse.carId
                    request.preId = mResponse.preId
                    request.carNo = mResponse.carNo
                    request.place = mResponse.place
                    request.comId = mResponse.comId
                    request.comName = mResponse.comName
                }
                "data2" -> request.data2 = bean.valueContent
                "complaintName" -> request.complaintName = bean.valueContent
                "reasons" -> request.reasons = bean.valueContent
                "videoUrl" -> {
                    // The video row splits the same way as photos: type 1 goes to video and type 2
                    // to videoUrl.
                    if (item is DesignImageBean) {
                        if (item.type == 1) {
                            request.video = bean.valueContent
                        } else if (item.type == 2) {
                            request.videoUrl = bean.valueContent
                        }
                    }
                }
            }
        }
        // Only the final comma is dropped, and an empty builder gives an empty path.
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        request.path = builder.toString()
        // Identity and version fields come from the loaded response, not from any row, so a new
        // complaint sends whatever the init response or the empty response held.
        request.id = mResponse.id
        request.tsKind = mResponse.tsKind
        request.versionCode = mResponse.versionCode
        request.version = mResponse.version
        // Flag 1 routes the result to the FLAG_ADD observer, the only one that also clears the
        // view model's edit cache.
        vm.save(request, 1)
    }

    /**
     * Sends an audit decision with the text of the checkRemark row. type is the bottom action: 3
     * passes, 4 rejects and 5 refuses. A reject or refuse stops with a prompt when the remark is
     * empty.
     */
    private fun auditReceipts(type: Int) {
        var checkContent = ""
        // If several rows used the key checkRemark, the last one would win; screens here add one
        // at most.
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key == "checkRemark") {
                    checkContent = it.valueContent ?: ""
                }
            }
        }
        when (type) {
            4 -> {
                if (checkContent.isEmpty()) {
                    show("请输入驳回原因")
                    return
                }
            }
            5 -> {
                if (checkContent.isEmpty()) {
                    show("请输入拒绝原因")
                    return
                }
            }
            else -> {}
        }

        // Only 3 maps to audit type 1 and every other value to 2, while task keeps the original
        // value so the matching observer (FLAG_AUDIT_PASS, REJECT or REFUSE) receives the result.
        vm.audit(
            mReceiptsId,
            type = if (type == 3) 1 else 2,
            msg = checkContent,
            task = type
        )
    }


    /**
     * Builds the processing-result request from three places: top-level estimate rows, the
     * processingSettingGroup, and the processingOpinionsGroup. It then fixes processResult from
     * operType, the complaint kind and who is handling it, and validates the money fields where
     * needed before sending with flag 2.
     */
    private fun saveProcessingResult() {
        if (!isCanSubmit()) {
            return
        }
        val request = ComplaintV2ProcessingResultRequest()
        contentList.forEach { designBaseBeen ->
            if (designBaseBeen is DesignBaseBean) {
                // Only top-level rows are matched by key here; rows inside other groups, such as
                // the record groups, are never read.
                when (designBaseBeen.key) {
                    "estimateMoney" -> {
                        designBaseBeen.run {
                            request.estimateMoney = valueContent
                        }
                    }
                    "estimateFault" -> {
                        designBaseBeen.run {
                            // Values that are not whole numbers become null through toIntOrNull
                            // rather than failing.
                            request.estimateFault = valueContent?.toIntOrNull()
                        }
                    }
                    "estimateRemark" -> {
                        designBaseBeen.run {
                            request.estimateRemark = valueContent
                        }
                    }
                    "processingSettingGroup" -> {
                        (designBaseBeen as DesignTitleFoldBean).foldData.forEach {
                            if (it is DesignBaseBean) {
                                when (it.key) {
                                    "compLevel" -> {
                                        it.run {
                                            request.compLevel = valueContent?.toIntOrNull()
                                        }
                                    }
                                    "zjUserId" -> {
                                        it.run {
                                            request.zjUserId = valueContent
                                        }
                                    }
                                    "estimateId" -> {
                                        // The estimator row is an editable spinner or a read-only
                                        // text row, depending on isEstimateEdit in
                                        // getProcessingCarSettings. The text row keeps the
                                        // estimator id in its tag.
                                        when (it) {
                                            is DesignSpinnerBean -> {
                                                it.run {
                                                    request.estimateId = valueContent
                                                }
                                            }
                                            is DesignTitleTextBean -> {
                                                it.run {
                                                    request.estimateId = tag as String
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    "processingOpinionsGroup" -> {
                        (designBaseBeen as DesignTitleFoldBean).foldData.forEach {
                            if (it is DesignBaseBean) {
                                when (it.key) {
                                    "smoney" -> {
                                        it.run {
                                            request.smoney = valueContent
                                        }
                                    }
                                    "cash" -> {
                                        it.run {
                                            request.cash = valueContent
                                        }
                                    }
                                    "disposeCar" -> {
                                        it.run {
                                            request.disposeCar = valueContent
                                        }
                                    }
                                    "picture" -> {
                                        if (it is DesignImageBean) {
                                            if (it.type == 1) {
                                                request.files.add(it.valueContent ?: "")
                                            }
                                        }
                                    }
                                    "remark" -> {
                                        it.run {
                                            request.remark = valueContent
                                        }
                                    }
                                    "processResult" -> {
                                        it.run {
                                            request.processResult = valueContent
                                        }
                                    }
                                    "companyLoss" -> {
                                        it.run {
                                            request.companyLoss = valueContent
                                        }
                                    }
                                    "ownerLoss" -> {
                                        it.run {
                                            request.ownerLoss = valueContent
                                        }
                                    }
                                    "downMoney", "staffLoss" -> {
                                        // The personal opinions use the key downMoney and the car
                                        // opinions use staffLoss, and both fill the same request
                                        // field.
                                        it.run {
                                            request.staffLoss = valueContent
                                        }
                                    }
                                    else -> {
                                        // Added rows use keys like "prefix--rowKey--field"
                                        val key = it.key ?: ""
                                        // Voucher amounts come from the dynamic money rows. An
                                        // empty amount adds no entry, so a blank voucher row never
                                        // counts.
                                        if (key.startsWith("voucherAdd--")) {
                                            if (key.endsWith("money")) {
                                                if (it.valueContent?.isNotEmpty() == true) {
                                                    request.voucherList.add(
                                                        ComplaintV2VoucherRequest(
                                                            money = it.valueContent
                                                        )
                                                    )
                                                }
                                            }
                                        } else if (key.startsWith("staffLossAdd--")) {
                                            // A staff-loss entry is built from two rows joined by
                                            // the timestamp part of their keys. For example,
                                            // "staffLossAdd--123--sysUserName" with "u9" and
                                            // "staffLossAdd--123--money" with "50" give one entry
                                            // with key "123", userId "u9" and money "50",
                                            // whichever row comes first.
                                            if (key.endsWith("sysUserName")) {
                                                val keys = key.split("--")
                                                var flag = -1
                                                request.staffLossList.forEachIndexed { index, staffLoss ->
                                                    if (staffLoss.key == keys[1]) {
                                                        staffLoss.userId = it.valueContent
                                                        flag = index
                                                    }
                                                }
                                                if (flag == -1) {
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            userId = it.valueContent,
                                                            key = keys[1]
                                                        )
                                                    )
                                                }
                                            } else if (key.endsWith("money")) {
                                                val keys = key.split("--")
                                                var flag = -1
                                                request.staffLossList.forEachIndexed { index, staffLoss ->
                                                    if (staffLoss.key == keys[1]) {
                                                        staffLoss.money = it.valueContent
                                                        flag = index
                                                    }
                                                }
                                                if (flag == -1) {
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            money = it.valueContent,
                                                            key = keys[1]
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The voucher total sums each amount through toIntOrNull, so "100" and "50" give "150",
        // while a non-integer such as "10.5" counts as 0. With no voucher rows filled in, voucher
        // is left unset.
        var realVoucher = 0
        request.voucherList.forEach {
            realVoucher += it.money?.toIntOrNull() ?: 0
        }
        if (request.voucherList.isNotEmpty()) {
            request.voucher = realVoucher.toString()
        }

        // For operType 1 on a car complaint, a stored status of "6" or a case the user handles
        // alone with no estimator forces the first progress option and validates the money. Any
        // other handler forces the second. For other kinds, the handler's identity alone decides
        // between the first and second. operType 2 always sends the second.
        when (mResponse.operType) {
            1 -> {
                if (mResponse.kind == "2") {
                    if (mOldStatus == "6") {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        if (!isMoneyRight(request)) {
                            return
                        }
                    } else {
                        if (request.zjUserId == LoginResponse.userId) {
                            if (request.estimateId.isNullOrEmpty()) {
                                request.processResult =
                                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                                if (!isMoneyRight(request)) {
                                    return
                                }
                            } else {
                                request.processResult =
                                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                            }
                        } else {
                            request.processResult =
                                (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        }
                    }
                } else {
                    if (request.zjUserId == LoginResponse.userId) {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    } else {
                        request.processResult =
                            (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    }
                }
            }
            2 -> {
                request.processResult =
                    (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
            }
            else -> {
                // For any other operType, a car complaint keeps the progress value the user chose
                // and validates money only when that is the first option. Other kinds are always
                // sent with the first option.
                if (mResponse.kind == "2") {
                    if (request.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        && !isMoneyRight(request)
                    ) {
                        return
                    }
                } else {
                    request.processResult =
                        (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                }
            }
        }
        // The complaint id from the intent links this result to the complaint being handled.
        request.rellId = mReceiptsId
        vm.saveProcessingResult(request, 2)
    }

    /**
     * Checks the money fields and returns false after a toast on the first failed rule. It also
     * changes the request by dropping staff-loss entries that have neither a person nor an amount.
     * Half-filled entries fail only when the first progress option is sent.
     */
    private fun isMoneyRight(request: ComplaintV2ProcessingResultRequest): Boolean {
        var isMoneyRight = true
        val removeList = ArrayList<ComplaintV2StaffLossRequest>()
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty() && it.money.isNullOrEmpty()) {
                removeList.add(it)
            }
        }
        request.staffLossList.removeAll(removeList.toSet())
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty() || it.money.isNullOrEmpty()) {
                isMoneyRight = false
            }
        }
        if (request.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
            if (!isMoneyRight) {
                show("如填写了责任划分或者扣款金额其中一项，则两项必须都有值，请修正后提交")
                return false
            }
        }
        // Amounts are compared as whole numbers, and missing or non-integer values count as 0.
        val cash = request.cash?.toIntOrNull() ?: 0
        var voucher = 0
        request.voucherList.forEach {
            voucher += it.money?.toIntOrNull() ?: 0
        }
        val smoney = request.smoney?.toIntOrNull() ?: 0
        val companyLoss = request.companyLoss?.toIntOrNull() ?: 0
        val staffLoss = request.staffLoss?.toIntOrNull() ?: 0
        val ownerLoss = request.ownerLoss?.toIntOrNull() ?: 0
        // When no loss or compensation field was filled at all, nothing is checked and the request
        // passes.
        if (request.voucherList.isEmpty() && request.staffLossList.isEmpty() && request.smoney.isNullOrEmpty()
            && request.companyLoss.isNullOrEmpty() && request.staffLoss.isNullOrEmpty() && request.ownerLoss.isNullOrEmpty()
        ) {
            return true
        }
        // For example, cash 100 with vouchers 50 and 50 needs smoney 200.
        if (cash + voucher != smoney) {
            show("代金券赔偿金额+现金赔偿金额应等于总赔偿金额，请修正后提交")
            return false
        }
        // For example, smoney 200 is met by company 120, staff 50 and owner 30.
        if (companyLoss + staffLoss + ownerLoss != smoney) {
            show("(公司承担+员工承担+车主承担)金额应等于总赔偿金额，请修正后提交")
            return false
        }
        return true
    }

    /**
     * 展示数据
     */
    private fun showContent(responseZip: ComplaintV2DataWithRecordZip) {
        // Every screen builder reads mResponse afterwards, and mOldStatus must be taken before
        // handleRejectStatus can rewrite the status.
        mResponse = responseZip.response
        mOldStatus = mResponse.status
        handleRejectStatus(responseZip.recordList)

        // mType 1 renders one of the add forms, 5 picks a screen by status, and anything else
        // renders the read-only detail.
        when (mType) {
            1 -> {
                if ("2" == mComplainType) {
                    showCarAdd(mResponse)
                } else {
                    showAdd()
                }
            }

            // The status used here may already have been rewritten by handleRejectStatus, and
            // several branches check whether it was by comparing it with mOldStatus.
            5 -> {
                when (mResponse.status) {
                    "1" -> {
                        // With tsKind "1", a car complaint without a car number and a personal
                        // complaint without preId get the editable info screens with a refuse
                        // button; all others go to processing. Any kind other than "1" or "2"
                        // under this tsKind builds no screen.
                        if ("1" == mResponse.tsKind) {
                            val kind = mResponse.kind
                            if ("2" == kind) {
                                // 车辆
                                if (mResponse.carNo.isNullOrEmpty()) {
                                    showCarInfoFromAuction(mResponse)
                                } else {
                                    // The submit-only first-processing screen appears when the
                                    // user was the last handler and the status was rewritten;
                                    // otherwise the complaint-post screen with refuse is shown.
                                    if (mResponse.lastHanleUser == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                                        showFirstProcessingProcessing(mResponse, false, false, true)
                                    } else {
                                        showComplaintPostProcessing(mResponse, true, true)
                                    }
                                }
                            } else if ("1" == kind) {
                                // 个人
                                if (mResponse.preId.isNullOrEmpty()) {
                                    showPersonalInfoFromAuction(mResponse)
                                } else {
                                    showComplaintPostProcessing(mResponse, true, true)
                                }
                            }
                        } else {
                            if (mResponse.lastHanleUser == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                                showFirstProcessingProcessing(mResponse, false, false, true)
                            } else {
                                showComplaintPostProcessing(mResponse, true, true)
                            }
                        }
                    }

                    "2" -> {
                        showEstimateProcessing(mResponse)
                    }

                    "3" -> {
                        // Status "3" shows the opinions with a refuse option. When the status was
                        // rewritten and the user is the first handler, only a submit button is
                        // offered. Otherwise the complaint-post rows appear only when operType is
                        // 1.
                        if (mResponse.zjUserId == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                            showFirstProcessingProcessing(mResponse, false, true, true)
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                mResponse.operType == 1,
                                true,
                                false
                            )
                        }
                    }

                    "4", "5" -> {
                        // Status "4" or "5": the opinions never include the complaint-post rows,
                        // and the submit-only layout applies when the status was rewritten for the
                        // first handler or when the user is the first handler anyway.
                        if (mResponse.zjUserId == LoginResponse.getUserId() && mOldStatus != mResponse.status) {
                            showFirstProcessingProcessing(mResponse, false, false, true)
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                false,
                                false,
                                mResponse.zjUserId == LoginResponse.getUserId()
                            )
                        }
                    }

                    "6" -> {
                        // Status "6" shows the complaint-post opinions with only a submit button;
                        // saveProcessingResult treats a stored "6" as needing the money check for
                        // car complaints.
                        showFirstProcessingProcessing(mResponse, true, false, true)
                    }

                    "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "51" -> {
                        // These statuses all show the read-only audit screen with reject and pass
                        // buttons.
                        showAuditContent(mResponse)
                    }

                    "30" -> {
                        // Status "30" offers the estimator row for editing only while no estimator
                        // is set, and shows no refuse button.
                        showComplaintPostProcessing(mResponse, mResponse.estimateId.isNullOrEmpty(), false)
                    }

                    "99" -> {
                        // 账号有问题
                        ZXDialogUtil.showInfoDialog(
                            this,
                            "账号出错",
                            "会员【${mResponse.data1 ?: ""}】ID【${mResponse.memberId ?: ""}】银行账号有误，请联系客服【${mResponse.clientName ?: ""}】进行修改",
                            { d, _ ->
                                d.dismiss()
                                // Dismissing the dialog also closes the screen, so this status
                                // never shows content.
                                killMyself()
                            },
                            false
                        )
                    }

                    else -> {
                        // Any status not listed, including an empty one, shows only the read-only
                        // info groups without bottom actions.
                        showAuditStatusError(mResponse)
                    }
                }
            }

            else -> {
                showDetail(mResponse)
            }
        }
    }

    /**
     * Rewrites mResponse.status for complaints in one of the refused statuses, based on the
     * current user's role. Later assignments override earlier ones, so the first-handler rule
     * beats the record's status, and the last-handler rule applies only to someone who is not the
     * first handler.
     */
    private fun handleRejectStatus(recordList: List<DesignReviewProcessBean>) {

        if (arrayListOf("10", "12", "14", "16", "18", "51").contains(mResponse.status)) {//投诉为拒绝状态
            // For example, status "12" with the user's record holding checkStatus "7" becomes "7",
            // unless the user is zjUserId, which then makes it "3".
            var status = 0
            //检测审核情况
            val process = recordList.find {
                it.userId == LoginResponse.userId
            }
            // When no record belongs to the user, find returns null and indexOf gives -1, so the
            // range check below skips the record step.
            val indexof = recordList.indexOf(process)
            if (indexof in 0 until recordList.size) {
                status = with(recordList[indexof].checkStatus) {
                    // isAllNum guards the conversion; a non-numeric checkStatus counts as 0 and
                    // leaves the status unchanged.
                    if (this.isAllNum()) {
                        recordList[indexof].checkStatus?.toIntOrNull() ?: 0
                    } else {
                        0
                    }
                }
                if (status > 0)//检测时 状态大于0 需要显现
                    mResponse.status = recordList[indexof].checkStatus
            }
            //当前审核人为最终负责人(即状态这个时候为待自己处理)
            if (mResponse.zjUserId == LoginResponse.userId) {
                mResponse.status = "3"
            }
            if (mResponse.lastHanleUser == LoginResponse.userId && mResponse.zjUserId != LoginResponse.userId) {
                //最后审核人(非最终负责人)
                mResponse.status = "4"
            }
            // Only when the status is still a refused one does the user's own record decide: a
            // checkStatus of "3", "4" or "5" maps to "4".
            if (arrayListOf("10", "12", "14", "16", "18", "51").contains(mResponse.status)) {//投诉为拒绝状态

                if (process != null) {
                    when (process?.checkStatus) {
                        "3", "4", "5" -> {//处理中
                            mResponse.status = "4"
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the empty add form. Its keys are exactly the ones addData reads, so renaming a key
     * here also needs the matching branch there. The right button (action 1) submits through
     * addData.
     */
    private fun showAdd() {
        //投诉类型
        addContent(
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                "",
                ""
            )
        )
        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                "",
                ""
            )
        )
        //投诉内容
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                "",
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                "",
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )

        // The title, add tile and empty image all use the key "path", which is the key addData
        // matches to collect photos.
        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )
        //相关照片
        addContent(
            getDesignImageAdd(
                "path",
                "100601"
            )
        )
        addContent(
            getEmptyImage(
                "path",
                "100601",
                1
            )
        )

        //投诉人类型
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                "",
                marginTop = 10f
            )
        )

        //投诉人账号
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                ""
            )
        )

        //投诉人姓名
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                "",
                getComplaintName(null)
            )
        )

        //投诉人电话
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                "",
                getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )


        // Content is built before showStatusContent, and the single-button config type 2 is used
        // because no left action exists on this form.
        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * Builds the add form for a car complaint whose kind and car number come from the init
     * response. Both are read-only text rows that cannot be clicked, so addData takes them from
     * mResponse. Video rows are included, unlike the non-car add form.
     */
    private fun showCarAdd(response: ComplaintV2Response) {

        addContent(
            DesignTitleTextBean(
                "投诉类型".notModifyTitleSpan(),
                "kind",
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                ).notModifyContentSpan(),
                isCanClick = false
            )
        )

        addContent(
            DesignTitleTextBean(
                "投诉车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan(),
                isCanClick = false
            )
        )

        // The pick-up choice starts from the stored value, or empty when none exists.
        addContent(
            DesignMultipleChoiceBean(
                "用户反馈是否提车",
                "isExtract",
                response.isExtract ?: "",
                isRequired = false,
                originalData = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            )
        )

        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                "",
                ""
            )
        )


        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                "",
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )

        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                "",
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )


        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )
        addContent(
            getDesignImageAdd(
                "path",
                "100601"
            )
        )
        addContent(
            getEmptyImage(
                "path",
                "100601",
                1
            )
        )

        addContent(
            DesignTitleBean(
                "相关视频",
                "videoUrl",
                1f
            )
        )
        addContent(
            getDesignImageAdd(
                "videoUrl",
                "100603"
            )
        )
        addContent(
            getEmptyImage(
                "videoUrl",
                "100603",
                1
            )
        )

        //投诉人类型
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                "",
                marginTop = 10f
            )
        )

        //投诉人账号
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                ""
            )
        )

        //投诉人姓名
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                "",
                getComplaintName(null)
            )
        )

        //投诉人电话
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                "",
                getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            )
        )


        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )

    }

    /**
     * Builds an editable car-complaint form prefilled from the loaded response, with a refuse
     * button (action 5) on the left and submit through addData (action 1) on the right. Rows keep
     * the same keys as the add forms, so addData reads them the same way.
     */
    private fun showCarInfoFromAuction(response: ComplaintV2Response) {

        // 投诉类型
        addContent(
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                response.kind,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                )
            )
        )

        //投诉车牌号
        addContent(
            DesignSpinnerBean(
                "投诉车牌号".notModifyTitleSpan(),
                "carNo",
                response.carId,
                response.carNo
            )
        )
        //用户反馈是否提车
        addContent(
            DesignMultipleChoiceBean(
                "用户反馈是否提车",
                "isExtract",
                response.isExtract ?: "",
                isRequired = false,
                originalData = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            )
        )


        //投诉原因
        addContent(
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                response.reasons,
                response.reasonsStr
            )
        )


        //投诉内容
        addContent(
            DesignTitleEditMultiLineBean(
                "投诉内容说明",
                "data2",
                response.data2,
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            )
        )

        addContent(
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                response.appeals,
                "请输入您的诉求，以便我们快速为您处理",
                1f
            )
        )



        addContent(
            DesignTitleBean(
                "相关照片",
                "path",
                10f
            )
        )


        // <editor-fold defaultstate="collapsed" desc="相关照片">
        // 相关照片
        if (!response.path.isNullOrEmpty()) {
            // Each comma-separated path becomes its own read-only-type image row, followed by the
            // add tile and an empty image sized one more than the number of photos.
            val list = response.path.split(",")
            list.forEach { path ->
                addContent(
                    DesignImageBean(
                        "path",
                        path,
                        type = 2,
                        systemType = "100601"
                    )
                )
            }
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            addContent(
                getEmptyImage(
                    "path",
                    "100601",
                    list.size + 1
                )
            )
        } else {
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            addContent(
                getEmptyImage(
                    "path",
                    "100601",
                    1
                )
            )
        }
        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="相关视频">
        // 相关视频
        addContent(
            DesignTitleBean(
                "相关视频",
                "videoUrl",
                1f
            )
        )
        // With a video present, its row is followed only by an empty image, so no add tile is
        // offered; without one, the add tile appears.
        if (!response.videoUrl.isNullOrEmpty()) {
            addContent(
                DesignImageBean(
                    "videoUrl",
                    response.videoUrl,
                    type = 2,
                    systemType = "100603"
                )
            )
            addContent(
                getEmptyImage(
                    "videoUrl",
                    "100603",
                    1
                )
            )
        } else {
            addContent(
                getDesignImageAdd(
                    "videoUrl",
                    "100603"
                )
            )
            addContent(
                getEmptyImage(
                    "videoUrl",
                    "100603",
                    1
                )
            )
        }
        // </editor-fold>


        // ---------------------------- 投诉人信息 --------------------------------
        addContent(
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                response.memberType,
                LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,
                    response.memberType
                ), marginTop = 10f
            )
        )
        addContent(
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                response.memberId,
                response.data1

            )
        )
        addContent(
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                response.complaintName,
                getComplaintName(response.memberType)
            )
        )
        addContent(
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                response.mobile,
                getComplaintMobile(response.memberType),
                inputType = InputType.TYPE_CLASS_NUMBER
            )

        )

        // The refuse reason row uses checkRemark, the key auditReceipts reads when the left refuse
        // button is pressed.
        addContent(
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）",
                "checkRemark"
            )
        )
        bottomRightAction = 1
        bottomLeftAction = 5
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_refuse
            )
        )
        showStatusContent()

    }

    // Builds the content rows and bottom actions of the complaint receipt screens.
    private fun showPersonalInfoFromAuction(response: ComplaintV2Response) {
        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                key = "kind",
                value = response.kind,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.KIND_TEXT,
                    response.kind
                ),
                isMust = true
            ),
            DesignSpinnerBean(
                title = "被投诉人员",
                key = "respondent",
                value = response.preId,
                valueText = response.respondent,
                isMust = true
            ),
            DesignSpinnerBean(
                title = "投诉原因",
                key = "reasons",
                value = response.reasons,
                valueText = response.reasonsStr
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉内容说明",
                key = "data2",
                value = response.data2,
                inputHint = "请输入补充说明，以便我们了解具体情况",
                marginTop = 1.0f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                value = response.appeals,
                inputHint = "请输入您的诉求，以便我们快速为您处理",
                marginTop = 1.0f
            ),
            DesignTitleBean(title = "相关照片", "path", 10f)
        )

        // The photo list arrives as one comma-separated string, and each piece becomes its own
        // image row under the "path" field. For example, "a.jpg,b.jpg" gives two image rows, then
        // the add tile, then an empty image with size 3. A trailing comma still yields an
        // empty piece that gets a row.
        val path = response.path
        if (!path.isNullOrEmpty()) {
            val split = path.split(",")
            split.forEach {
                addContent(
                    DesignImageBean(
                        key = "path",
                        imagePath = it,
                        type = 2,
                        systemType = "100601"
                    )
                )
            }
            // The add tile and the empty image use the same key and systemType as
            // the photo rows, so they sit in the same "path" group.
            addContent(
                getDesignImageAdd(
                    key = "path",
                    systemType = "100601"
                )
            )
            // size is one more than the number of existing photos, so it matches the count
            // used in the empty-path branch below, where it is 1.
            addContent(
                getEmptyImage(
                    key = "path",
                    systemType = "100601",
                    size = split.size + 1
                )
            )
        } else {
            // With no stored photos, only the add tile and an empty image with size 1 are
            // shown. Null and "" are treated the same.
            addContent(
                getDesignImageAdd(
                    key = "path",
                    systemType = "100601"
                )
            )
            addContent(
                getEmptyImage(
                    key = "path",
                    systemType = "100601",
                    size = 1
                )
            )
        }

        // The complainant rows are prefilled, and their hints follow the stored member type. The
        // last row collects the refuse reason under checkRemark.
        addContent(
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = response.memberType,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,
                    response.memberType
                ),
                marginTop = 10f
            ),
            DesignSpinnerBean(
                title = "投诉人账号",
                key = "memberId",
                value = response.memberId,
                valueText = response.data1
            ),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = response.complaintName,
                hint = getComplaintName(response.memberType)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = response.mobile,
                hint = getComplaintMobile(response.memberType),
                inputType = 2
            ),
            DesignTitleEditMultiLineBean(
                title = "拒绝原因（拒绝必填）",
                key = "checkRemark"
            )
        )

        // Action 1 submits the edited complaint through addData, and action 5 refuses it through
        // auditReceipts.
        bottomRightAction = 1
        bottomLeftAction = 5
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_refuse
            )
        )
        showStatusContent()
    }

    /**
     * Builds the read-only info groups plus an editable processing-settings group, which
     * saveProcessingResult reads through the key processingSettingGroup. Car complaints add the
     * car info group, and their settings let the estimator be edited when isEstimateEdit is true.
     * isShowRefuse adds a refuse button beside submit.
     */
    private fun showComplaintPostProcessing(
        response: ComplaintV2Response,
        isEstimateEdit: Boolean,
        isShowRefuse: Boolean
    ) {
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    key = "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response,false)
                )
            )
            // 有处理记录
            response.handleList?.let {
                // The records group is only shown when the response has at least one handling
                // record.
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            key = "processingRecordGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isFold = false,
                            foldData = getProcessingCarRecords(response,false)
                        )
                    )
                }
            }
            addContent(
                DesignTitleFoldBean(
                    title = "处理设置",
                    key = "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingCarSettings(response, isEstimateEdit)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response,false)
                )
            )

            // 有处理记录
            response.handleList?.let {
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            key = "processingRecordGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isFold = false,
                            foldData = getProcessingPersonalRecords(response,false)
                        )
                    )
                }
            }
            addContent(
                DesignTitleFoldBean(
                    title = "处理设置",
                    key = "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingPersonalSettings()
                )
            )
        }
        // The reason row is added even without the refuse button; auditReceipts is the only reader
        // of its text.
        addContent(
            DesignTitleEditMultiLineBean(
                title = "拒绝原因（拒绝必填）",
                key = "checkRemark"
            )
        )
        if (isShowRefuse) {
            bottomLeftAction = 5
            // Action 2 makes the right button call saveProcessingResult.
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = R.string.string_refuse
                )
            )
        } else {
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(type = 2)
            )
        }
        showStatusContent()

    }

    /**
     * Builds the estimator's screen: read-only info groups plus top-level estimate rows for money,
     * responsibility and remark. saveProcessingResult reads those rows by key outside any group.
     * The remark row is marked required when the stored responsibility is "1".
     */
    private fun showEstimateProcessing(response: ComplaintV2Response) {
        val content = response.estimateRemark
        val isErrorNoValue = response.estimateFault == "1"
        addContent(
            DesignTitleFoldBean(
                title = "投诉信息",
                key = "complaintInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "投诉车辆信息",
                key = "complaintCarInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainCarInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "投诉人信息",
                key = "complaintPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainPersonInfo(response,false)
            ),
            DesignTitleFoldBean(
                title = "提交人信息",
                key = "submitPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainSubmitPersonInfo(response,false)
            ),
            DesignTitleTextBean(
                title = "评估师".notModifyTitleSpan(),
                key = "estimateName",
                value = response.estimateName.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = "评估赔偿价（元）",
                key = "estimateMoney",
                value = response.estimateMoney,
                inputType = 4
            ),
            DesignSpinnerBean(
                title = "机构责任",
                key = "estimateFault",
                value = response.estimateFault,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.IS_ESTIMATE_FAULT,
                    response.estimateFault
                )
            ),
            // 备注
            DesignTitleEditMultiLineBean(
                title = "备注",
                key = "estimateRemark",
                value = content,
                marginTop = 1.0f,
                isMust = isErrorNoValue
            )
        )
        // Only a submit button is shown, and it saves through saveProcessingResult.
        bottomRightAction = 2
        settingBottomAction(
            ReceiptsEditBottomConfig(type = 2)
        )
        showStatusContent()
    }

    /**
     * Builds the info groups, the records and an editable processing-opinions group.
     * isComplaintPost selects the car opinions that include staff-loss and total rows.
     * isOnlySubmit leaves only the submit button; otherwise a remark row and a reject or refuse
     * button are added, as isRefuse decides.
     */
    private fun showFirstProcessingProcessing(
        response: ComplaintV2Response,
        isComplaintPost: Boolean,
        isRefuse: Boolean,
        isOnlySubmit: Boolean
    ) {
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    key = "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response,false)
                )
            )
            // Car complaints always get the records group, because getProcessingCarRecords always
            // adds the estimate rows even when handleList is empty.
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    key = "processingRecordGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingCarRecords(response,false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    title = "处理意见",
                    key = "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getHandlingCarOpinions(response,isComplaintPost)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response,false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response,false)
                )
            )
            // 有处理记录
            response.handleList?.let {
                if (it.isNotEmpty()) {
                    addContent(
                        DesignTitleFoldBean(
                            title = "处理记录",
                            key = "processingRecordGroup",
                            bgColor = R.color.color_00FFFFFF,
                            isFold = false,
                            foldData = getProcessingPersonalRecords(response,false)
                        )
                    )
                }
            }
            // Personal complaints always use the personal opinions, which have no complaint-post
            // variant.
            addContent(
                DesignTitleFoldBean(
                    title = "处理意见",
                    key = "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getHandlingPersonalOpinions(response)
                )
            )
        }
        // In submit-only mode no checkRemark row is added, so nothing collects a reject or refuse
        // reason.
        if (isOnlySubmit) {
            // 仅仅需要提交按钮
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(type = 2)
            )
        } else {
            if (isRefuse) {
                addContent(
                    DesignTitleEditMultiLineBean(
                        title = "拒绝原因（拒绝必填）",
                        key = "checkRemark"
                    )
                )
            } else {
                addContent(
                    DesignTitleEditMultiLineBean(
                        title = "审核意见(驳回必填)",
                        key = "checkRemark"
                    )
                )
            }
            // 可提交可驳回
            bottomLeftAction = if (isRefuse) {
                5
            } else {
                4
            }
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    type = 3,
                    leftText = if (isRefuse) {
                        R.string.string_refuse
                    } else {
                        R.string.string_reject
                    }
                )
            )

        }
        showStatusContent()
    }

    /*
     * This section covers the audit, status and
     * detail screens and builds the display items for the complaint information groups.
     */
    // region 审核内容
    private fun showAuditContent(response: ComplaintV2Response) {
        // The audit screen is fully read-only: info groups, records, and a remark row under
        // checkRemark. Reject (action 4) needs that remark, and pass (action 3) sends it as the
        // message.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    key = "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    key = "processingRecordGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingCarRecords(response, false)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    title = "处理记录",
                    key = "processingRecordGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingPersonalRecords(response, false)
                )
            )
        }

        addContent(
            DesignTitleEditMultiLineBean(
                title = auditRemarkTitleSpan,
                key = "checkRemark"
            )
        )
        // 设置底部按钮
        bottomLeftAction = 4
        bottomRightAction = 3
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        showStatusContent()
    }

    // endregion 审核内容

    // region 审核状态
    private fun showAuditStatusError(response: ComplaintV2Response) {
        // Only the info groups are shown, and no bottom action is set, so the action fields keep
        // their earlier values, -1 on a first load.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    key = "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
        }

        showStatusContent()
    }
    // endregion 审核状态

    // region 详情
    private fun showDetail(response: ComplaintV2Response) {
        // The detail screen passes isCheck = true to every builder, which adds the level row to
        // the complaint info and uses the darker text colour. The first three groups start
        // unfolded.
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getComplainInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉车辆信息",
                    key = "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getComplainCarInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getComplainPersonInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, true)
                )
            )
            // This is true only when handleList is non-null and has at least one entry.
            if (response.handleList?.isNullOrEmpty() == false) {
                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        key = "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isFold = false,
                        foldData = getProcessingCarRecords(response, true)
                    )
                )
            }
            // A non-null payPicth always gives at least one entry, because splitting an empty
            // string yields one empty piece; only null skips the section.
            val payPictList = response.payPicth?.split(",")
            if (!payPictList.isNullOrEmpty()) {
                addContent(
                    DesignTitleBean(
                        title = "付款凭证",
                        key = "payPicth",
                        marginTop = 10f
                    )
                )
                // Each entry becomes a read-only image (isEdit = false) with systemType "100604".
                // getEmptyImage gets the same key and type.
                payPictList.forEach {
                    addContent(
                        DesignImageBean(
                            "payPicth",
                            it,
                            type = 2,
                            systemType = "100604",
                            isEdit = false
                        )
                    )
                }
                // The empty image gets the number of proof images, the same count the loop added.
                addContent(getEmptyImage("payPicth", "100604", payPictList.size))
            }
        } else {
            addContent(
                DesignTitleFoldBean(
                    title = "投诉信息",
                    key = "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getComplainInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "投诉人信息",
                    key = "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getComplainPersonInfo(response, true)
                ),
                DesignTitleFoldBean(
                    title = "提交人信息",
                    key = "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, true)
                )
            )
            if (response.handleList?.isNullOrEmpty() == false) {
                addContent(
                    DesignTitleFoldBean(
                        title = "处理记录",
                        key = "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isFold = false,
                        foldData = getProcessingPersonalRecords(response, true)
                    )
                )
            }
        }
        showStatusContent()
    }

    // region 投信息
    private fun getComplainInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        val entities = ArrayList<DisplayableItem>()

        entities.add(
            DesignTitleTextBean(
                title = "投诉来源".notModifyTitleSpan(),
                key = "tsKind",
                value = notModifyContentSpan(response.sourcesText, getTextColorRes(isCheck))
            )
        )
        if (isCheck) {
            entities.add(
                DesignTitleTextBean(
                    title = "投诉升级".notModifyTitleSpan(),
                    key = "compLevel",
                    value = notModifyContentSpan(response.compLevelText, getTextColorRes(isCheck))
                )
            )
        }
        entities.add(
            DesignTitleTextBean(
                title = "提交时间".notModifyTitleSpan(),
                key = "createTime",
                value = notModifyContentSpan(response.createTime, getTextColorRes(isCheck))
            )
        )
        entities.add(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                key = "kind",
                value = notModifyContentSpan(response.kindText, getTextColorRes(isCheck))
            )
        )
        if (response.kind == "2") {
            entities.add(
                DesignTitleTextBean(
                    title = "投诉车牌号".notModifyTitleSpan(),
                    key = "carNo",
                    value = notModifyContentSpan(response.carNo, getTextColorRes(isCheck))
                )
            )
            // 投诉原因
            entities.add(
                DesignTitleTextBean(
                    title = "投诉原因".notModifyTitleSpan(),
                    key = "reasons",
                    value = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck))
                )
            )
            // 会员反馈是否提车
            entities.add(
                DesignTitleTextBean(
                    title = "会员反馈是否提车".notModifyTitleSpan(),
                    key = "isExtract",
                    value = notModifyContentSpan(response.extractText, getTextColorRes(isCheck))
                )
            )
            // 保全反馈是否提车
            entities.add(
                DesignTitleTextBean(
                    title = "保全反馈是否提车".notModifyTitleSpan(),
                    key = "isSysTc",
                    value = notModifyContentSpan(response.sysTcText, getTextColorRes(isCheck))
                )
            )
        } else {
            // 投诉人员
            entities.add(
                DesignTitleTextBean(
                    title = "投诉人员".notModifyTitleSpan(),
                    key = "respondent",
                    value = notModifyContentSpan(response.respondent, getTextColorRes(isCheck))
                )
            )
            // 投诉原因
            entities.add(
                DesignTitleTextBean(
                    title = "投诉原因".notModifyTitleSpan(),
                    key = "reasons",
                    value = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck))
                )
            )
        }
        // 投诉内容
        entities.add(
            DesignTitleTextBean(
                title = "投诉内容说明".notModifyTitleSpan(),
                key = "data2",
                value = notModifyContentSpan(response.data2, getTextColorRes(isCheck))
            )
        )
        // 投诉诉求
        entities.add(
            DesignTitleTextBean(
                title = "投诉诉求".notModifyTitleSpan(),
                key = "",
                value = notModifyContentSpan(response.appeals, getTextColorRes(isCheck))
            )
        )

        entities.add(
            DesignTitleBean(
                title = "相关照片",
                key = "path"
            )
        )

        if (!response.path.isNullOrEmpty()) {
            // The check above guarantees path is non-null and non-empty here; each comma-separated
            // piece becomes a read-only image row.
            val pathList = response.path!!.split(",")
            pathList.forEach {
                entities.add(
                    DesignImageBean(
                        "path",
                        it,
                        type = 2,
                        systemType = "100601",
                        isEdit = false
                    )
                )
            }
            // The empty image is sized with the number of photo rows just added.
            entities.addAll(getEmptyImage("path", "100601", pathList.size))
        }

        if (response.kind == "2") {
            entities.add(
                DesignTitleBean(
                    title = "相关视频",
                    key = "videoUrl",
                    marginTop = 1f
                )
            )
            if (!response.videoUrl.isNullOrEmpty()) {
                entities.add(
                    DesignImageBean(
                        "videoUrl",
                        response.videoUrl,
                        type = 2,
                        systemType = "100603",
                        isEdit = false
                    )
                )
                entities.addAll(getEmptyImage("path", "100601", 1))
            }
        }
        return entities
    }

    // endregion 投信息

    private fun getComplainCarInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        // The first row is a spinner keyed "carNo-tender", which is why tapping the car number in
        // these screens opens the tender screen through onViewClick.
        val list = ArrayList<DisplayableItem>()
        list.add(
            DesignSpinnerBean(
                key = "carNo-tender",
                value = response.preId,
                title = notModifyTitleSpan("车牌号"),
                valueText = notModifyContentSpan(response.carNo, getTextColorRes(isCheck)),
                hintText = "",
            )
        )
        // The vehicle ID row shows response.preId, the same value the carNo-tender row holds.
        list.add(
            DesignTitleTextBean(
                key = "carIdSpinner",
                value = notModifyContentSpan(response.preId, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆ID"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆型号"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "place",
                value = notModifyContentSpan(response.place, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("所属区域"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "comName",
                value = notModifyContentSpan(response.comName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("保险公司"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "memberCarName",
                value = notModifyContentSpan(response.memberCarName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车主姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "memberCarTele",
                value = notModifyContentSpan(response.memberCarTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车主电话"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "hsjStrs",
                value = notModifyContentSpan(response.hsjStrs, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("合手价"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bidUserName",
                value = notModifyContentSpan(response.bidUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("中标人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bidUserTele",
                value = notModifyContentSpan(response.bidUserTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("中标人电话"),
            )
        )
        return list
    }

    private fun getComplainPersonInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        // Builds the read-only complainant rows; isCheck only changes the text colour.
        val list = ArrayList<DisplayableItem>()
        list.add(
            DesignTitleTextBean(
                key = "memberType",
                value = notModifyContentSpan(response.memberTypeText, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人类型"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "data1",
                value = notModifyContentSpan(response.data1, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人账号"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "complaintName",
                value = notModifyContentSpan(response.complaintName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "mobile",
                value = notModifyContentSpan(response.mobile, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人电话"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bqUserName",
                value = notModifyContentSpan(response.bqUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("保全人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "clientName",
                value = notModifyContentSpan(response.clientName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("客服姓名"),
            )
        )
        return list
    }

    private fun getComplainSubmitPersonInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        // Builds the two read-only submitter rows; isCheck only changes the text colour.
        val list = ArrayList<DisplayableItem>()
        list.add(
            DesignTitleTextBean(
                key = "createUserName",
                value = notModifyContentSpan(response.createUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("提交人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "createUserTele",
                value = notModifyContentSpan(response.createUserTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("提交人电话"),
            )
        )
        return list
    }

    private fun getProcessingCarRecords(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        // Starts with the estimator's read-only rows, then adds one foldable group per handling
        // record, keyed "processingRecordsGroup--<index>" and titled with the record's time and
        // user name in bold, separated by four spaces.
        val list = ArrayList<DisplayableItem>()

        list.add(
            DesignTitleTextBean(
                key = "estimateId",
                value = notModifyContentSpan(response.estimateName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("评估师"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "estimateMoney",
                value = notModifyContentSpan(response.estimateMoney, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("评估赔偿价（元）"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "estimateFault",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ComplaintReceipts.IS_ESTIMATE_FAULT,
                        response.estimateFault
                    ), getTextColorRes(isCheck)
                ),
                title = notModifyTitleSpan("机构责任"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "estimateRemark",
                value = notModifyContentSpan(response.estimateRemark, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("备注"),
            )
        )
        response.handleList?.forEachIndexed { index, handle ->
            list.add(
                DesignTitleFoldBean(
                    key = "processingRecordsGroup--$index",
                    title = spannable(handle.createTime.orEmpty() + "    " + handle.sysUserName.orEmpty()) {// 员工跟进记录
                        textAppearance(
                            textStyle = Typeface.BOLD,
                            textSize = resources.getDimensionPixelSize(R.dimen.text_default_size),
                            textColor = ContextCompat.getColor(this@ComplaintV2Activity, R.color.color_333333)
                        )
                    },
                    arrowImage = R.drawable.icon_arrow_down_666666,
                    foldData = getProcessingCarRecordsGroup(handle, isCheck),
                )
            )
        }
        return list
    }

    private fun getProcessingCarRecordsGroup(
        recordsBean: ComplaintV2ProcessingRecordsBean,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        // Builds one handling record's read-only rows. Keys start with "old_", "voucherCheck--" or
        // "staffLossCheck--", so they never match the editable keys that handMultipleBtn and
        // saveProcessingResult look for.
        val list = ArrayList<DisplayableItem>()

        // The trailing 0 marks this as a record's follow-up link. onViewClick parses the key and
        // passes the record id, held as the row value, to FollowUpRecordListActivity.
        list.add(
            DesignSpinnerBean(
                key = "followUpRecords--${recordsBean.rellId.orEmpty()}--${recordsBean.sysUserId}--0",
                value = recordsBean.id,
                title = "跟进记录",
                valueText = "@100000@"
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "old_disposeCar",
                value = notModifyContentSpan(recordsBean.disposeCarText, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆处理"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "old_cash",
                value = notModifyContentSpan(recordsBean.cash, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("现金赔偿（元）"),
            )
        )
        recordsBean.voucherList?.forEachIndexed { index, voucherBean ->
            list.add(
                DesignTitleTextBean(
                    key = "voucherCheck--$index",
                    value = notModifyContentSpan(voucherBean.money, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("代金券赔偿（元）"),
                )
            )
        }

        // Loss details appear only for records whose result is the first progress option.
        if (recordsBean.processResult == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id) {
            recordsBean.staffLossList?.forEachIndexed { index, mapData ->
                list.add(
                    DesignTitleTextBean(
                        key = "staffLossCheck--$index--sysUserName",
                        value = notModifyContentSpan(
                            mapData.userName.orEmpty() + "(扣款金额：" + mapData.money.orEmpty() + "元)",
                            getTextColorRes(isCheck)
                        ),
                        title = notModifyTitleSpan("责任划分"),
                    )
                )
            }
            // The total is computed from the three shares rather than read from the record. For
            // example, 100, 50 and 30 show "180", and a missing or non-integer share counts as 0.
            val sCompanyLoss = recordsBean.companyLoss?.toIntOrNull() ?: 0
            val sStaffLoss = recordsBean.staffLoss?.toIntOrNull() ?: 0
            val sOwnerLoss = recordsBean.ownerLoss?.toIntOrNull() ?: 0
            list.add(
                DesignTitleTextBean(
                    key = "old_smoney",
                    value = notModifyContentSpan(
                        (sCompanyLoss + sStaffLoss + sOwnerLoss).toString(),
                        getTextColorRes(isCheck)
                    ),
                    title = notModifyTitleSpan("总赔偿金额(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_companyLoss",
                    value = notModifyContentSpan(recordsBean.companyLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("公司承担(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_staffLoss",
                    value = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("员工承担(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_ownerLoss",
                    value = notModifyContentSpan(recordsBean.ownerLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("车主承担(元)"),
                )
            )
        }
        list.add(
            DesignTitleTextBean(
                key = "old_remark",
                value = notModifyContentSpan(recordsBean.remark, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("补充意见"),
            )
        )
        list.add(
            DesignTitleBean(
                title = "相关照片",
                key = "old_picture",
            )
        )
        // Pictures are split on commas like the other image lists; without pictures only the title
        // row is added.
        if (recordsBean.picture.isNullOrEmpty().not()) {
            val imageList = recordsBean.picture.orEmpty().split(",")
            imageList.forEach {
                list.add(
                    DesignImageBean(
                        key = "old_picture",
                        imagePath = it,
                        type = 2,
                        systemType = "100602",
                        isEdit = false
                    )
                )
            }
            // The number of images actually added is passed as size, so getEmptyImage works from
            // the same count as the loop above.
            list.addAll(getEmptyImage("old_picture", "100602", size = imageList.size))
        }
        return list
    }

    /**
     * Builds the launch intent. Its keys must match those initData reads. The defaults,
     * receiptsKind "-99" and type 3, lead to the non-car, read-only detail path.
     */
    companion object {
        /** [mActivity] 上下文
         *  [receiptsId] 单据ID
         *  [preId] 前置单据ID
         *  [receiptsKind] 单据类型
         *  [type] 操作类型
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String? = "",
            preId: String? = "",
            memberId: String? = "",
            receiptsKind: String = "-99",
            type: Int = 3
        ): Intent {
            val intent = Intent(
                mActivity, ComplaintV2Activity::class.java
            )
            // putPairs writes the nullable ids as given. initData turns a missing string extra
            // into an empty string or COMPLAIN_EMPTY.
            intent.putPairs(
                "receiptsId" to receiptsId,
                "preId" to preId,
                "receiptsKind" to receiptsKind,
                "actionType" to type,
                "memberId" to memberId

            )
            return intent
        }
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingCarSettings
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingCarSettings(response: ComplaintV2Response, isEstimateEdit: Boolean): ArrayList<DisplayableItem> {
        // Builds the editable settings group read by saveProcessingResult: level, first handler,
        // and estimator. When isEstimateEdit is false, the estimator is a read-only text row whose
        // tag carries the id.
        val list = ArrayList<DisplayableItem>()

        //投诉级别
        if (ComplaintReceipts.LEVEL_TEXT.containsKey(response.compLevel)) {
            list.add(
                DesignSpinnerBean(
                    key = "compLevel",
                    title = "投诉级别",
                    value = response.compLevel.toString(),
                    valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, response.compLevel)
                )
            )
        } else {
            list.add(
                DesignSpinnerBean(
                    key = "compLevel",
                    title = "投诉级别",
                    value = "1",
                    valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, "1")
                )
            )
        }

        //第一处理人
        list.add(
            DesignSpinnerBean(
                key = "zjUserId",
                title = "第一处理人",
                value = response.zjUserId,
                valueText = response.zjUserName
            )
        )

        //评估师可以选择
        if (isEstimateEdit) {
            list.add(
                DesignSpinnerBean(
                    key = "estimateId",
                    title = "评估师",
                    value = response.estimateId,
                    valueText = response.estimateName,
                    isMust = false
                )
            )
        } else {//不可选择
            // saveProcessingResult reads the estimator id from this row's tag when the row is not
            // a spinner.
            list.add(
                DesignTitleTextBean(
                    key = "estimateId",
                    title = "评估师".notModifyTitleSpan(),
                    value = response.estimateName.notModifyContentSpan(),
                    tag = response.estimateId
                )
            )
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getHandlingCarOpinions    处理意见 - 车辆
     * 1.车辆处理 disposeCar -- 包括赔偿，代金券、责任划分等
     *   （1）代金券赔偿 (数组动态加减) voucherAdd--时间戳--money
     *   （2）责任划分 (数组动态加减) staffLossAdd--时间戳--sysUserName
     * 2.总赔偿金额 smoney
     * 3.公司承担 companyLoss
     * 4.员工承担 staffLoss
     * 5.车主承担 ownerLoss
     *
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getHandlingCarOpinions(response: ComplaintV2Response, isComplaintPost: Boolean): ArrayList<DisplayableItem> {
        // The follow-up row ends in 1 and carries the complaint id and the current user. One
        // voucher set with an add button is always present. isComplaintPost adds one staff-loss
        // set and the four total rows; otherwise a processResult choice appears, and changing it
        // adds or removes those rows in onViewClick.
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(DesignSpinnerBean(
            key = "followUpRecords--${response.id ?: ""}--${LoginResponse.userId}--1",
            title = "跟进记录",
            value = "",
            valueText = "@100000@",
            isMust = false
        ))

        //车辆处理
        list.add(DesignMultipleChoiceBean(
            key = "disposeCar",
            title = "车辆处理",
            originalData = ComplaintReceipts.VEHICLE_HANDLING_TEXT
        ))

        //现金赔偿
        list.add(
            DesignTitleEditBean(
                key = "cash",
                title = "现金赔偿（元）",
                value = "",
                isMust = false,
                inputType = 4
            )
        )

        //代金券赔偿 - 可以多选择
        val time = System.currentTimeMillis()
        // The money row and its flow row share this timestamp, which the delete handler needs to
        // rebuild both keys.
        list.add(
            DesignTitleEditBean(
                key = "voucherAdd--${time}--money",
                title = "代金券赔偿（元）",
                value = "",
                isMust = false,
                inputType = 4
            )
        )

        //新增按钮
        list.add(
            DesignFlowMultipleButtonBean(
                key = "voucherAdd--${time}--flow",
                btnList = listOf(DesignFlowMultipleButtonBean.MultipleButtonBean(
                    btnText = "新增",
                    btnTextColor = R.color.color_ff6600,
                    btnKey = "btnAdd"
                ))
            )
        )

        //投诉提交时
        if (isComplaintPost) {
            //责任划分
            val time = System.currentTimeMillis()
            // This timestamp may equal the voucher one, but the keys still differ by their prefix.
            list.add(
                DesignSpinnerBean(
                    key = "staffLossAdd--${time}--sysUserName",
                    title = "责任划分",
                    isMust = false
                )
            )

            //扣款
            list.add(
                DesignTitleEditBean(
                    key = "staffLossAdd--${time}--money",
                    title = "扣款（元）",
                    isMust = false,
                    inputType = 4
                )
            )

            //新增
            list.add(
                DesignFlowMultipleButtonBean(
                    key = "staffLossAdd--${time}--flow",
                    btnList = listOf(DesignFlowMultipleButtonBean.MultipleButtonBean(
                        btnText = "新增",
                        btnTextColor = R.color.color_ff6600,
                        btnKey = "btnAdd"
                    ))
                )
            )

            //总赔偿金额
            list.add(
                DesignTitleEditBean(
                    key = "smoney",
                    title = "总赔偿金额（元）",
                    isMust = false,
                    inputType = 4
                )
            )

            //公司承担
            list.add(
                DesignTitleEditBean(
                    key = "companyLoss",
                    title = "公司承担（元）",
                    isMust = false,
                    inputType = 4
                )
            )

            //员工承担
            list.add(
                DesignTitleEditBean(
                    key = "staffLoss",
                    title = "员工承担（元）",
                    isMust = false,
                    inputType = 4
                )
            )

            //车主承担
            list.add(
                DesignTitleEditBean(
                    key = "ownerLoss",
                    title = "车主承担（元）",
                    isMust = false,
                    inputType = 4
                )
            )

        } else {//处理
            // Picking the first option of this choice inserts the staff-loss and total rows after
            // it; other options remove them.
            list.add(
                DesignMultipleChoiceBean(
                    key = "processResult",
                    title = "投诉进度",
                    originalData = ComplaintReceipts.COMPLAINT_PROGRESS_TEXT
                )
            )
        }

        //补充意见
        list.add(
            DesignTitleEditMultiLineBean(
                "补充意见", "remark", "", "请输入补充意见", 1.0f, true
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "picture"))

        //添加按钮
        list.add(getDesignImageAdd("picture", "100602"))

        //空白图片
        list.addAll(getEmptyImage("picture", "100602", 1))

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalRecords
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        // Adds one foldable group per handling record, keyed and titled the same way as the car
        // records but without the estimator rows, so an empty handleList returns an empty list.
        val list = ArrayList<DisplayableItem>()

        //处理记录
        response.handleList?.forEachIndexed { index, recordsBean ->
            //标题
            val title = "${recordsBean.createTime ?: ""}"
            list.add(
                DesignTitleFoldBean(
                    key = "processingRecordsGroup--${index}",
                    title = spannable("${title}    ${recordsBean.sysUserName ?: ""}") {
                        textAppearance(
                            Typeface.BOLD,
                            resources.getDimensionPixelSize(R.dimen.text_default_size),
                            ContextCompat.getColor(this@ComplaintV2Activity, R.color.color_333333)
                        )
                    },
                    arrowImage = R.drawable.icon_arrow_down_666666,
                    foldData = getProcessingPersonalRecordsGroup(recordsBean, isCheck)
                )
            )
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalRecordsGroup
     * param : [recordsBean]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalRecordsGroup(
        recordsBean: ComplaintV2ProcessingRecordsBean,
        isCheck: Boolean
    ): ArrayList<DisplayableItem> {
        // Builds one personal record's read-only rows: the follow-up link ending in 0, the
        // deduction, the remark, and the pictures.
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(
            DesignSpinnerBean(
                key = "followUpRecords--${recordsBean.rellId ?: ""}--${recordsBean.sysUserId}--0",
                title = "跟进记录",
                value = recordsBean.id,
                valueText = "@100000@",
                isMust = false
            )
        )

        //扣款
        list.add(
            DesignTitleTextBean(
                key = "old_money",
                title = "扣款（元）".notModifyTitleSpan(),
                value = recordsBean.staffLoss.notModifyContentSpan(getTextColorRes(isCheck))
            )
        )

        //补充意见
        list.add(
            DesignTitleTextBean(
                key = "old_remark",
                title = "补充意见".notModifyTitleSpan(),
                value = recordsBean.remark.notModifyContentSpan(getTextColorRes(isCheck))
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "old_picture"))
        // Each comma-separated picture becomes a read-only image, followed by an empty image sized
        // with the picture count.
        if (!recordsBean.picture.isNullOrEmpty()) {
            val srcArray = recordsBean.picture.split(",")
            srcArray.forEach { item ->
                list.add(
                    DesignImageBean(
                        "old_picture", item,
                        type = 2,
                        systemType = "100602",
                        isEdit = false
                    )
                )
            }
            //空白图片
            list.addAll(getEmptyImage("old_picture", "100602", srcArray.size))
        }

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getProcessingPersonalSettings
     * param : []
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getProcessingPersonalSettings(): ArrayList<DisplayableItem> {
        // The first handler row always starts empty, not filled from the response, so the handler
        // must be picked again on these screens.
        val list = ArrayList<DisplayableItem>()

        //第一处理人
        list.add(
            DesignSpinnerBean(
                key = "zjUserId",
                title = "第一处理人",
                value = ""
            )
        )

        return list
    }


    /**
     *++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
     * func name : getHandlingPersonalOpinions 处理意见 - 个人
     * param : [response]
     * return : [java.util.ArrayList<DisplayableItem>]
     *-----------------------------------------------------------------------------
     */
    private fun getHandlingPersonalOpinions(response: ComplaintV2Response): ArrayList<DisplayableItem> {
        // Builds the personal opinions: a follow-up link ending in 1, a deduction field under
        // downMoney (sent as staffLoss), the remark, and an editable picture area under the key
        // "picture".
        val list = ArrayList<DisplayableItem>()

        //跟进记录
        list.add(DesignSpinnerBean(
            key = "followUpRecords--${response.id ?: ""}--${LoginResponse.userId}--1",
            title = "跟进记录",
            value = "",
            valueText = "@100000@",
            isMust = false
        ))

        //扣款
        list.add(
            DesignTitleEditBean(
                key = "downMoney",
                title = "扣款（元）",
                isMust = false,
                inputType = 4
            )
        )

        //补充意见
        list.add(
            DesignTitleEditMultiLineBean(
                "补充意见", "remark", "", "请输入补充意见", 1.0f, true
            )
        )

        //相关照片
        list.add(DesignTitleBean("相关照片", "picture"))

        //添加按钮
        list.add(getDesignImageAdd("picture", "100602"))

        //空白图片
        list.addAll(getEmptyImage("picture", "100602", 1))

        return list
    }


    /**
     * Returns a name hint for member type "1" or "2"; null and every other value get the general
     * hint.
     */
    private fun getComplaintName(type: String?) = when (type) {
        "1" -> "请输入会员姓名"
        "2" -> "请输入员工姓名"
        else -> "请输入投诉人的姓名"
    }

    /**
     * Returns a mobile hint by the same rule as getComplaintName.
     */
    private fun getComplaintMobile(type: String?) = when (type) {
        "1" -> "请输入会员电话"
        "2" -> "请输入员工电话"
        else -> "请输入投诉人的电话"
    }


    /**
     * Detail views (isCheck true) use the 333333 text colour, and all other read-only rows use
     * 999999.
     */
    @ColorRes
    private fun getTextColorRes(isCheck: Boolean) = if (isCheck) R.color.color_333333 else R.color.color_999999
}
