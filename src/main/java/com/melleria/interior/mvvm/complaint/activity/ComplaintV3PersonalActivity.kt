/*
 * Presents one complaint document as a list of keyed form rows and takes it through creation,
 * read-only detail, processing and audit. The launch extras choose the mode. onLoadData then
 * either asks the view model for car data or loads the document with its review records, and the
 * observers in addSubscriptions pass both results to showContent. showContent rewrites the status
 * in handleRejectStatus and then calls one show* builder, which fills contentList and sets
 * bottomLeftAction and bottomRightAction for the bottom button callbacks. Row taps go by key
 * through onViewClick to picker callbacks that edit rows and the shared mResponse, so mResponse
 * must be set by showContent before any tap or submit reads it.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo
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
import com.melleria.interior.mode.bean.response.ComplaintV2ResponsibilityAllocationBean
import com.melleria.interior.mode.bean.response.ComplaintV2VoucherBean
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
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonComplaintCarDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintPersonDialog
import com.melleria.interior.mvvm.common.dialog.CommonComplaintReasonDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV3PersonalViewModel
import com.melleria.interior.mvvm.receipts.tender.activity.AccidentTenderActivity
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.ComplaintReceipts.COMPLAINT_PROGRESS_TEXT
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXDialogUtil

/**
 * These values equal the prefixes of the repeatable row keys built below, which take the form
 * prefix--id--suffix. The click and submit code spells the same strings out as literals, so a
 * change here alone does not change any key.
 */
private const val VOUCHER_CHECK = "voucherCheck"
private const val VOUCHER_ADD = "voucherAdd"
private const val STAFF_LOSS_ADD = "staffLossAdd"
private const val STAFF_LOSS_CHECK = "staffLossCheck"

/**
 * Button keys put into DesignFlowMultipleButtonBean.MultipleButtonBean. onViewClick compares a
 * button row's valueContent with the same literal strings to choose between adding a group and
 * deleting the tapped group.
 */
private const val BTN_ADD = "btnAdd"
private const val BTN_DELETE = "btnDelete"

/**
 * Request tags for the String observers in addSubscriptions. vm.save is called with 1 and
 * vm.saveProcessingResult with 2. vm.audit receives the audit state 3, 4 or 5 as its last
 * argument, which are the same numbers as the three audit flags.
 */
private const val FLAG_ADD = 0x1
private const val FLAG_SAVE = 0x2
private const val FLAG_AUDIT_PASS = 0x3
private const val FLAG_AUDIT_REJECT = 0x4
private const val FLAG_REFUSE = 0x5

/**
 * onLoadData compares the receiptsKind extra with this value to choose the car init request. The
 * same value is the tsKind of the empty response built for a new non-car complaint.
 */
private const val COMPLAIN_CAR = "2"   //投诉车辆
/**
 * Fallback for mComplainType when the intent has no receiptsKind; it is also the default
 * receiptsKind parameter of newInstance.
 */
private const val COMPLAIN_EMPTY = "-99" //不投诉车辆

/**
 * Every dynamic key is split on this separator. For "staffLossAdd--42--money" the parts are the
 * prefix, the group id 42 and the field name money.
 */
private const val SEPARATE_SYMBOL = "--"

/**
 * Past records become fold groups keyed with this prefix plus --index. Follow-up buttons are keyed
 * with the second prefix plus --rellId--userId--flag, as the record and opinion builders spell it
 * out.
 */
private const val PROCESSING_RECORDS_GROUP = "processingRecordsGroup"
private const val FOLLOW_UP_RECORDS = "followUpRecords"

/**
 * Extra names read in initData. newInstance writes the same strings, together with "actionType"
 * for the mode.
 */
private const val INTENT_PRE_ID = "preId"
private const val INTENT_RECEIPTS_ID = "receiptsId"
private const val INTENT_MEMBER_ID = "memberId"
private const val INTENT_RECEIPTS_KIND = "receiptsKind"

class ComplaintV3PersonalActivity : DesignReceiptsDocumentActivity<ComplaintV3PersonalViewModel>() {

    /**
     * Screen mode taken from the "actionType" extra. showContent treats 1 as a new complaint, 3 as
     * read-only detail and 5 as the status-driven processing flow, and sends any other value to
     * showDetail. getTitleText and onLoadData only tell 1 apart from the rest.
     */
    private var mType = 3
    /**
     * Kind of complaint being created. onLoadData and showContent read it only while mType is 1.
     */
    private var mComplainType = COMPLAIN_EMPTY
    /**
     * Passed with mMemberId to vm.initCarInfo when a new car complaint is opened.
     */
    private var mPreId = ""
    /**
     * Also used as the audit target in auditReceipts and as rellId on the saved processing result.
     */
    private var mReceiptsId = ""         //单据ID
    private var mMemberId = ""
    /**
     * showContent takes this snapshot before handleRejectStatus may rewrite mResponse.status.
     * Comparing the two values shows whether a rewrite happened, and saveProcessingResult checks
     * the snapshot for "6".
     */
    private var mOldStatus: String? = null //投诉状态，用于判断是不是刚开始评估的
    /**
     * 主要数据
     */
    private lateinit var mResponse: ComplaintV2Response //单据原始数据
    /**
     * Set by the show* builders and passed unchanged to auditReceipts by onClickLeftBtn, where 4
     * and 5 need a checkRemark reason. Views without a left button never assign it.
     */
    private var bottomLeftAction: Int = -1//底部左边点击状态
    /**
     * Set by the show* builders and read by onClickRightBtn: 1 submits a new complaint, 2 saves
     * the processing result and 3 passes the audit. Any other value does nothing, including the
     * default -1.
     */
    private var bottomRightAction: Int = -1//底部右边点击状态
    /**
     * 每次Item的最后一项需要设置对应的（删除，新增按钮）
     */
    private val mBtnItems = ArrayList<DisplayableItem>()
    /**
     * Collects every row of one repeatable group family in handMultipleBtn, in contentList order,
     * so that the family can be put back into the opinion fold group in the same order.
     */
    private val mBtnWithRowItems = ArrayList<DisplayableItem>()
    /**
     * Reusable buffer. The processResult handler uses it for rows to remove and then for rows to
     * insert, onViewClickLambda0 uses it for the video rows, and handMultipleBtn uses it for fold
     * rows to drop. Each user clears it before and after use, so it holds nothing between calls.
     */
    private val mRemoveItems = ArrayList<DisplayableItem>()

    override fun getViewModel(): ComplaintV3PersonalViewModel {
        return ComplaintV3PersonalViewModel()
    }

    /**
     * Copies the launch extras into fields before super.initData runs. Missing string extras
     * become empty strings, except receiptsKind, which falls back to COMPLAIN_EMPTY; actionType
     * defaults to 3.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        mComplainType = intent.getStringExtra(INTENT_RECEIPTS_KIND) ?: COMPLAIN_EMPTY
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mMemberId = intent.getStringExtra(INTENT_MEMBER_ID) ?: ""
        super.initData(savedInstanceState)
    }

    /**
     * Chooses the first data source. A new car complaint asks vm.initCarInfo for car data, which
     * arrives in the ComplaintV2InitResponse observer. A new non-car complaint skips the network.
     * Every other mode loads the document by mReceiptsId, and the result arrives in the
     * ComplaintV2DataWithRecordZip observer.
     */
    override fun onLoadData() {
        if (mType == 1) {
            if (mComplainType == COMPLAIN_CAR) {
                vm.initCarInfo(mPreId, mMemberId)
            } else {
                // The empty response still goes through showContent, so handleRejectStatus and the
                // mode switch run on it as they do on loaded data.
                showContent(ComplaintV2DataWithRecordZip(ComplaintV2Response(tsKind = COMPLAIN_CAR), listOf()))
            }
        } else {
            vm.getDetailById(mReceiptsId)
        }
    }

    /**
     * Only mode 1 gets the new-complaint title; all other modes are titled as details.
     */
    override fun getTitleText(): String {
        return if (mType == 1) {
            "新增投诉"
        } else {
            "投诉详情"
        }
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_COMPLAIN_V2_MAP
    }

    /**
     * Registers one observer per result type and request flag. Every submit observer uses the same
     * success order: post the "complainRefresh" event, hide the loading dialog, show a toast and
     * close the screen. On failure the message is shown only when present, and the dialog is
     * hidden so the user can try again.
     */
    override fun addSubscriptions() {
        // Copies the car init data into a new ComplaintV2Response, using data1 for both the
        // account text and complaintName, and renders it with an empty review record list. Null
        // data leaves every copied field null.
        observe(ComplaintV2InitResponse::class.java, success = {
            showContent(
                ComplaintV2DataWithRecordZip(
                    ComplaintV2Response(
                        preId = it.data?.preId,
                        carId = it.data?.carId,
                        carNo = it.data?.carNo,
                        place = it.data?.place,
                        tsKind = it.data?.tsKind,
                        kind = it.data?.kind,
                        createId = it.data?.createId,
                        memberId = it.data?.memberId,
                        data1 = it.data?.data1,
                        mobile = it.data?.mobile,
                        clientId = it.data?.clientId,
                        clientName = it.data?.clientName,
                        comId = it.data?.comId,
                        comName = it.data?.comName,
                        version = it.data?.version,
                        memberType = it.data?.memberType,

                        complaintName = it.data?.data1,
                        carKind = it.data?.carKind,
                        originalPrice = it.data?.originalPrice,
                        totalMoney = it.data?.totalMoney,
                        ztStatus = it.data?.ztStatus,
                        auctionResultId = it.data?.auctionResultId

                    ), listOf()
                )
            )
        }, fail = {
            showStatusError(it.msg)
        })

        // A successful detail load with null data renders an empty response and record list
        // instead of an error screen.
        observe(ComplaintV2DataWithRecordZip::class.java, success = {
            showContent(it.data ?: ComplaintV2DataWithRecordZip(ComplaintV2Response(), listOf()))
        }, fail = {
            showStatusError(it.msg)
        })


        // New-complaint submission. Only this success path calls vm.cleanEditCache before closing.
        observe(String::class.java, FLAG_ADD, success = {
            vm.cleanEditCache()
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            if (it.udf1 is String) {
                // A String in udf1 is shown as the loading text as it is.
                showLoadingDialog(it.udf1 as String)
            } else if (it.udf1 is Int) {
                // values 100..200 carry the compression progress offset by 100
                val progress = it.udf1 as Int
                // Integers 100 through 200 become a compression progress of 0 through 100; for
                // example 150 shows 50. An integer outside that range leaves the dialog as it was.
                if (progress >= 100 && progress < 201) {
                    showLoadingDialog("压缩中", progress - 100)
                }
            } else {
                // Any other udf1, including null, falls back to the plain submitting text.
                showLoadingDialog("提交中")
            }
        })

        // Processing-result save. Unlike the FLAG_ADD observer, it leaves the edit cache alone.
        observe(String::class.java, FLAG_SAVE, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("提交成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

        // FLAG_AUDIT_PASS has the same value, 3, that the right audit button passes to
        // auditReceipts.
        observe(String::class.java, FLAG_AUDIT_PASS, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("已经通过")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("通过中")
        })

        // FLAG_AUDIT_REJECT equals 4. That is the left action in the reject-capable opinion form
        // and in showAuditContent.
        observe(String::class.java, FLAG_AUDIT_REJECT, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("驳回成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })

        // FLAG_REFUSE equals 5. That is the left action wherever a refuse button is shown.
        observe(String::class.java, FLAG_REFUSE, success = {
            postEventBus("", "complainRefresh")
            dissLoadingDialog()
            show("拒绝成功")
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("拒绝中")
        })
    }

    /**
     * Routes a row tap by the row's key. Exact keys open a picker or change the form inside the
     * when block. After it, keys starting with followUpRecords--, voucherAdd-- or staffLossAdd--
     * are handled by splitting the key on "--". A tap on an item that is not a DesignBaseBean is
     * ignored.
     */
    override fun onViewClick(position: Int) {
        // contentList is the flat row list of the base screen; position indexes into it directly.
        val item = contentList[position]
        if (item !is DesignBaseBean) return
        val itemKey = item.key
        when (itemKey) {
            //投诉级别
            "compLevel" -> {
                // Single-choice pickers report one CommonSingleSelectBean through mSelectBack. The
                // car, reason and person pickers report a list through mItemsBack. Each callback
                // receives the tapped position so it can edit that row.
                CommonSingleSelectDialog.newInstance("请选择投诉级别", ComplaintReceipts.LEVEL_TEXT)
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda6(position, it) }
                        dialog.show(supportFragmentManager, "compLevelDialog")
                    }
            }

            //投诉类型
            "kind" -> {
                // The kind callback, onViewClickLambda0, rebuilds the kind-specific rows and
                // clears the chosen reasons.
                CommonSingleSelectDialog.newInstance("请选择投诉类型", ComplaintReceipts.KIND_TEXT)
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda0(position, it) }
                        dialog.show(supportFragmentManager, "complaintKindDialog")
                    }
            }

            //选择投诉车辆
            "carNo" -> {
                // onViewClickLambda1 uses only the first car of the returned list; an empty list
                // clears every car field.
                CommonComplaintCarDialog.newInstance()
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda1(position, it) }
                        dialog.show(supportFragmentManager, "complaintCarDialog")
                    }
            }

            //投诉原因
            "reasons" -> {
                //判断是否选择投诉类型
                if (!ComplaintReceipts.KIND_TEXT.containsKey(mResponse.kind)) {
                    "请先选择投诉类型".show()
                    return
                }
                CommonComplaintReasonDialog.newInstance(mResponse.kind ?: "1")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda3(position, it) }
                        dialog.show(supportFragmentManager, "complaintReasonDialog")
                    }
            }
            //选择受投诉人
            "respondent" -> {
                // The staff-loss responsibility picker passes the same argument "2". The appraiser
                // and first-handler pickers pass "3" and "4".
                CommonComplaintPersonDialog.newInstance("2")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda2(position, it) }
                        dialog.show(supportFragmentManager, "respondentDialog")
                    }
            }

            //投诉联系人类型
            "memberType" -> {
                CommonSingleSelectDialog.newInstance(
                    "请选择投诉联系人类型",
                    ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT
                )
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda4(position, it) }
                        dialog.show(supportFragmentManager, "memberTypeDialog")
                    }
            }

            //投诉联系人
            "memberId" -> {
                //判断是否选择投诉人类型
                val memberTypeIndex = getItemIndex("memberType")
                if (memberTypeIndex < 0 || memberTypeIndex >= contentList.size) return
                // The memberType row is cast to DesignSpinnerBean here.
                val mainType = (contentList[memberTypeIndex] as DesignSpinnerBean).valueContent
                if (!ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT.containsKey(mainType)) {
                    "请选择投诉联系人类型".show()
                    return
                }
                CommonComplaintPersonDialog.newInstance(mainType ?: "")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda5(position, it) }
                        dialog.show(supportFragmentManager, "complaintPersonDialog")
                    }
            }

            "estimateId" -> {
                // Picking or clearing an appraiser can remove or rebuild the opinion group; see
                // onViewClickLambda8.
                CommonComplaintPersonDialog.newInstance("3")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda8(position, it) }
                        dialog.show(supportFragmentManager, "estimateIdDialog")
                    }
            }

            "processResult" -> {
                //---处理方案选择--
                val currentItem = (item as DesignMultipleChoiceBean)
                //1-查找到原有数据则需要特殊处理删除改变
                mRemoveItems.clear()
                // Step 1 drops the rows that only the first processing result uses: every
                // staffLossAdd-- row and the smoney, companyLoss, staffLoss and ownerLoss rows.
                // They are dropped both from the opinion fold group's data and from the flat
                // contentList, so switching the choice back and forth never duplicates them.
                contentList.forEach { innerItem ->
                    if (innerItem is DesignBaseBean) {
                        if (innerItem.key == "processingOpinionsGroup") {
                            val removeList = arrayListOf<DisplayableItem>()
                            (innerItem as DesignTitleFoldBean).foldData.forEach { foldItem ->
                                if (foldItem is DesignBaseBean) {
                                    // The same key test is applied to the fold group's children
                                    // here and to the top-level rows below.
                                    val is2Error = foldItem.key?.startsWith("staffLossAdd--") == true ||
                                        foldItem.key == "smoney" ||
                                        foldItem.key == "companyLoss" ||
                                        foldItem.key == "staffLoss" ||
                                        foldItem.key == "ownerLoss"
                                    if (is2Error) {
                                        removeList.add(foldItem)
                                    }
                                }
                            }
                            // Matches are collected during the loop and removed afterwards, so the
                            // fold list is not changed while it is being iterated.
                            innerItem.foldData.removeAll(removeList.toSet())
                        }
                        val isItemError = innerItem.key?.startsWith("staffLossAdd--") == true ||
                            innerItem.key == "smoney" ||
                            innerItem.key == "companyLoss" ||
                            innerItem.key == "staffLoss" ||
                            innerItem.key == "ownerLoss"
                        if (isItemError) {
                            mRemoveItems.add(innerItem)
                        }
                    }
                }
                // Removes the matched top-level rows in one call. The buffer is then emptied so it
                // can hold the rows to insert.
                removeAllContent(mRemoveItems)
                mRemoveItems.clear()
                //2-选中第一种处理结果时添加责任划分及赔偿项
                val isFlag = currentItem.valueContent == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id
                if (isFlag) {
                    // One timestamp is the group id of the three new staffLossAdd rows, so their
                    // keys share the middle part, for example staffLossAdd--42--sysUserName,
                    // --money and --flow. The delete button and saveProcessingResult both find a
                    // group by that id.
                    val index = System.currentTimeMillis()
                    mRemoveItems.add(
                        DesignSpinnerBean(
                            "责任划分",
                            "staffLossAdd--${index}--sysUserName",
                            null,
                            null,
                            0.0F,
                            false
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "扣款（元）",
                            "staffLossAdd--${index}--money",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    // The first group's button row starts with only the add button.
                    // handMultipleBtn changes the button set once more groups exist.
                    mRemoveItems.add(
                        DesignFlowMultipleButtonBean(
                            key = "staffLossAdd--${index}--flow",
                            btnList = listOf(
                                DesignFlowMultipleButtonBean.MultipleButtonBean(
                                    btnText = "新增",
                                    btnTextColor = R.color.color_ff6600,
                                    btnKey = "btnAdd"
                                )
                            )
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "总赔偿金额（元）",
                            "smoney",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "公司承担（元）",
                            "companyLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "员工承担（元）",
                            "staffLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    mRemoveItems.add(
                        DesignTitleEditBean(
                            "车主承担（元）",
                            "ownerLoss",
                            null,
                            null,
                            0.0F,
                            false,
                            false,
                            4
                        )
                    )
                    // The new rows go right after the tapped processResult row in contentList.
                    addContent(position + 1, mRemoveItems)

                    //3-添加到处理意见的容器中
                    val index2 = getItemIndex("processingOpinionsGroup")
                    if (index2 >= 0 && index2 < contentList.size) {
                        val titleGroup = contentList[index2] as DesignTitleFoldBean
                        var index3 = -1
                        titleGroup.foldData.forEachIndexed { index, item ->
                            if ((item as? DesignBaseBean)?.key == "processResult") {
                                index3 = index
                            }
                        }
                        if (index3 >= 0 && index3 < titleGroup.foldData.size) {
                            titleGroup.foldData.addAll(index3 + 1, mRemoveItems)
                        }
                    }
                    // Cleared only after both inserts, since both read the buffer.
                    mRemoveItems.clear()
                }
                // One full refresh covers both the removals and the inserts.
                notifyDataChanged()
            }

            "estimateFault" -> {
                //选择 机构责任 是否
                CommonSingleSelectDialog.newInstance(
                    "请选择机构责任",
                    ComplaintReceipts.IS_ESTIMATE_FAULT
                )
                    .let { dialog ->
                        dialog.mSelectBack = { onViewClickLambda9(item, position, it) }
                        dialog.show(supportFragmentManager, "estimateFaultDialog")
                    }
            }


            "carNo-tender" -> {
                //跳转到招标信息
                launchActivity(
                    AccidentTenderActivity.newInstance(
                        this,
                        mResponse.preId,
                        3
                    )
                )
            }

            "zjUserId" -> {
                // Picking the first handler can add, rebuild or drop the opinion group; see
                // onViewClickLambda7.
                CommonComplaintPersonDialog.newInstance("4")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda7(position, it) }
                        dialog.show(supportFragmentManager, "zjUserIdDialog")
                    }
            }
        }

        //跟进查询按钮
        if (itemKey?.startsWith("followUpRecords--") == true) {
            // Keys look like followUpRecords--rellId--userId--flag. For
            // "followUpRecords--R1--U2--1" the activity gets R1, U2 and 1 as an Int. Rows for past
            // records carry flag 0 and the row in the new opinion carries 1.
            val keyS = itemKey.split("--")
            launchActivity(
                FollowUpRecordListActivity.newInstance(
                    this,
                    keyS[1],
                    keyS[2],
                    (item as DesignBaseBean).valueContent,
                    keyS[3].toInt()
                )
            )
            // Returns so that no other prefix branch runs for this tap.
            return
        }

        //2-添加类型项目
        if (itemKey?.startsWith("voucherAdd--") == true) {
            // Button rows carry btnAdd or btnDelete as their value. For any other value neither
            // branch runs, but handMultipleBtn still rebuilds the buttons.
            val clickType = (item as DesignBaseBean).valueContent//btnAdd btnDelete
            if (clickType == "btnAdd") {
                // A new timestamp gives the new money row and button row their own group id. Both
                // are placed right after the tapped button row.
                val valueTime = System.currentTimeMillis()
                addContent(
                    position + 1,
                    DesignTitleEditBean(
                        "代金券赔偿（元）",
                        "voucherAdd--${valueTime}--money",
                        "",
                        null,
                        0.0F,
                        false,
                        false,
                        4
                    )
                )
                addContent(
                    position + 2,
                    DesignFlowMultipleButtonBean(
                        key = "voucherAdd--${valueTime}--flow",
                        btnList = listOf()
                    )
                )
            } else if (clickType == "btnDelete") {
                // Delete rebuilds the prefix and id from the tapped key. For voucherAdd--42--flow
                // it removes voucherAdd--42--money and voucherAdd--42--flow.
                removeItemsByKeys(
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--money",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--flow"
                )
            }
            // Runs after every add or delete, so that only the last group keeps the add button and
            // the opinion fold group stays in step with contentList.
            handMultipleBtn("voucherAdd--")
        }

        if (itemKey?.startsWith("staffLossAdd--") == true) {
            //1-责任划分选择人员
            if (itemKey.endsWith("sysUserName")) {
                CommonComplaintPersonDialog.newInstance("2")
                    .let { dialog ->
                        dialog.mItemsBack = { onViewClickLambda12(position, it) }
                        dialog.show(supportFragmentManager, "staffLossDialog")
                    }
                return
            }
            //2-添加类型项目
            val clickType = (item as DesignBaseBean).valueContent//btnAdd btnDelete
            if (clickType == "btnAdd") {
                // The three new rows share one timestamp id and follow the tapped button row in
                // order: person, amount, buttons.
                val valueTime = System.currentTimeMillis()
                addContent(
                    position + 1,
                    DesignSpinnerBean(
                        "责任划分",
                        "staffLossAdd--${valueTime}--sysUserName",
                        null,
                        null,
                        0.0F,
                        false
                    )
                )
                addContent(
                    position + 2,
                    DesignTitleEditBean(
                        "扣款（元）",
                        "staffLossAdd--${valueTime}--money",
                        null,
                        null,
                        0.0F,
                        false,
                        false,
                        4
                    )
                )
                addContent(
                    position + 3,
                    DesignFlowMultipleButtonBean(
                        key = "staffLossAdd--${valueTime}--flow",
                        btnList = listOf()
                    )
                )
            } else if (clickType == "btnDelete") {
                // Removes all three rows of the tapped group, found by the id taken from the
                // tapped key.
                removeItemsByKeys(
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--sysUserName",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--money",
                    "${itemKey.split("--")[0]}--${itemKey.split("--")[1]}--flow",
                )
            }
            // Same regrouping as for vouchers, using the staff-loss prefix.
            handMultipleBtn("staffLossAdd--")
        }
    }

    /**
     * Applies a new complaint kind. Picking the current kind again returns at once. Otherwise the
     * kind is stored on the row and in mResponse, and every kind-dependent row is removed. The
     * rows for the new kind are added after the kind row, and the chosen reasons are cleared
     * because the reason picker lists reasons for one kind only.
     */
    private fun onViewClickLambda0(position: Int, selected: CommonSingleSelectBean) {
        val item = contentList[position] as DesignSpinnerBean
        if (item.valueContent == selected.id) {
            return
        }
        item.value = selected.id
        item.valueText = selected.name
        mResponse.kind = selected.id
        // Every row that only one kind adds is removed first, so a switch never leaves rows from
        // the previous kind behind.
        removeItemsByKeys(
            "respondent",
            "carNo",
            "ztStatus",
            "videoUrl",
            "carKind",
            "originalPrice",
            "totalMoney",
            "ztStatus"
        )
        // Kind "1" gets a respondent picker and kind "2" gets the car block. Any other kind only
        // keeps the removals.
        when (selected.id) {
            "1" -> {
                //投诉员工
                addContent(
                    position + 1,
                    DesignSpinnerBean("被投诉人员", "respondent", "", hintText = "请选择人员姓名")
                )
            }
            "2" -> {
                //拍卖问题
                val items = mutableListOf<DisplayableItem>()
                // Car kind gets a plate picker and four read-only rows. onViewClickLambda1 fills
                // the read-only rows once a car is chosen.
                items.add(DesignSpinnerBean("投诉车牌号", "carNo", "", hintText = "请选择车牌号"))
                items.add(
                    DesignTitleTextBean(
                        "拍卖类型".notModifyTitleSpan(),
                        "carKind",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "保留价".notModifyTitleSpan(),
                        "originalPrice",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "合手价".notModifyTitleSpan(),
                        "totalMoney",
                        ""
                    )
                )
                items.add(
                    DesignTitleTextBean(
                        "是否提车".notModifyTitleSpan(),
                        "ztStatus",
                        ""
                    )
                )
                addContent(position + 1, items)
                // The video title, add slot and placeholder go right before the memberType row. If
                // that row is missing, no video block is added.
                val uiPosition = getItemIndex("memberType")
                if (uiPosition >= 0 && uiPosition < contentList.size) {
                    mRemoveItems.clear()
                    //相关视频上传
                    mRemoveItems.add(DesignTitleBean("相关视频", "videoUrl", 1f))
                    mRemoveItems.add(getDesignImageAdd("videoUrl", "100603"))
                    mRemoveItems.addAll(getEmptyImage("videoUrl", "100603", 1))
                    addContent(uiPosition, mRemoveItems)
                    mRemoveItems.clear()
                }
            }
        }
        // Resets both the id list and the text of the reason row.
        val index = getItemIndex("reasons")
        if (index >= 0 && index < contentList.size) {
            val item = contentList[index] as DesignSpinnerBean
            item.value = ""
            item.valueText = ""
        }
        // A full refresh, since rows were both removed and inserted.
        notifyDataChanged()
    }

    /**
     * Applies the car picker result. An empty list clears the car row and every car-related field
     * of mResponse. Otherwise the first car's ids, place, company, member and price fields are
     * copied into mResponse, which addData later reads for the carNo row. Each read-only car row
     * on screen is then refreshed from mResponse.
     */
    private fun onViewClickLambda1(position: Int, items: List<CommonComplaintCarBean>) {
        val item = contentList[position] as DesignSpinnerBean
        if (items.isEmpty()) {
            item.value = ""
            item.valueText = ""
            mResponse.let {
                it.carNo = ""
                it.carId = ""
                it.preId = ""
                it.place = ""
                it.comId = ""
                it.comName = ""
                it.memberId = ""
                it.data1 = ""
                it.originalPrice = ""
                it.ztStatus = ""
                it.totalMoney = ""
                it.carKind = null
                it.auctionResultId = ""
            }
        } else {
            // The row's value is the car id and its text is the plate; only items[0] is used,
            // whatever the list size.
            item.value = items[0].carId
            item.valueText = items[0].carNo
            mResponse.carNo = items[0].carNo
            mResponse.carId = items[0].carId
            mResponse.preId = items[0].preId
            mResponse.place = items[0].place
            mResponse.comId = items[0].comId
            mResponse.comName = items[0].comName
            mResponse.memberId = items[0].memberId
            mResponse.data1 = items[0].data1
            mResponse.originalPrice = items[0].originalPrice
            mResponse.ztStatus = items[0].ztStatus
            mResponse.totalMoney = items[0].totalMoney
            mResponse.carKind = items[0].carKind
            mResponse.auctionResultId = items[0].auctionResultId
            //拍卖类型
            val uiAuctionKindPosition = getItemIndex("carKind")
            if (uiAuctionKindPosition >= 0 && uiAuctionKindPosition < contentList.size) {
                val item = contentList[uiAuctionKindPosition] as DesignTitleTextBean
                // The auction type id is shown as the text that AUCTION_TYPE_TEXT gives for it.
                item.value = LocalDataAbnormalUtil.dataAbnormal(
                    ComplaintReceipts.AUCTION_TYPE_TEXT,
                    mResponse.carKind
                ).notModifyContentSpan()
                notifyDataChanged(uiAuctionKindPosition)
            }
            //保留价
            val uiOriginalPricePosition = getItemIndex("originalPrice")
            if (uiOriginalPricePosition >= 0 && uiOriginalPricePosition < contentList.size) {
                val item = contentList[uiOriginalPricePosition] as DesignTitleTextBean
                item.value = mResponse.originalPrice.notModifyContentSpan()
                notifyDataChanged(uiOriginalPricePosition)
            }
            //合手价
            val uiTotalMoneyPosition = getItemIndex("totalMoney")
            if (uiTotalMoneyPosition >= 0 && uiTotalMoneyPosition < contentList.size) {
                val item = contentList[uiTotalMoneyPosition] as DesignTitleTextBean
                item.value = mResponse.totalMoney.notModifyContentSpan()
                notifyDataChanged(uiTotalMoneyPosition)
            }
            //是否提车
            val uiZtStatusPosition = getItemIndex("ztStatus")
            if (uiZtStatusPosition >= 0 && uiZtStatusPosition < contentList.size) {
                val item = contentList[uiZtStatusPosition] as DesignTitleTextBean
                // The pick-up status id is shown as its choice text from
                // PRESERVE_PICKING_CAR_TEXT.
                item.value = DesignMultipleChoiceBean.getMultipleChoiceTextById(
                    ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT,
                    mResponse.ztStatus
                ).notModifyContentSpan()
                notifyDataChanged(uiZtStatusPosition)
            }
            //会员
            val uiMemberTypePosition = getItemIndex("memberId")
            // The chosen car also supplies the complainant account, which is written into the
            // memberId row when that row exists.
            if (uiMemberTypePosition >= 0 && uiMemberTypePosition < contentList.size) {
                val item = contentList[uiMemberTypePosition] as DesignSpinnerBean
                item.value = mResponse.memberId
                item.valueText = mResponse.data1
                notifyDataChanged(uiMemberTypePosition)
            }
        }
        // Refreshes the car row itself in both branches.
        notifyDataChanged(position)
    }

    /**
     * Stores the first selected person as the respondent, with the id as value and the name as
     * text; an empty list clears the row. addData later sends the value as preId and the text as
     * respondent.
     */
    private fun onViewClickLambda2(position: Int, items: List<CommonComplaintPersonBean>) {
        val item = contentList[position] as DesignSpinnerBean
        if (items.isEmpty()) {
            item.value = ""
            item.valueText = ""
        } else {
            item.value = items[0].id
            item.valueText = items[0].name
        }
        notifyDataChanged(position)
    }

    /**
     * Stores the chosen reasons as comma-joined lists. For reasons with codes 3 and 5 named A and
     * B, the value becomes "3,5" and the text "A,B". An empty result clears both.
     */
    private fun onViewClickLambda3(i: Int, it: List<CommonComplaintReasonBean>, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
            } else {
                val sb = StringBuilder()
                val sb2 = StringBuilder()
                it.forEach {
                    sb2.append(it.codeName).append(",")
                    sb.append(it.codeNumber).append(",")
                }
                // Each append leaves a trailing comma, so the last character of each builder is
                // removed.
                if (sb2.isNotEmpty())
                    sb2.deleteCharAt(sb2.length - 1)
                if (sb.isNotEmpty())
                    sb.deleteCharAt(sb.length - 1)
                //返回多个字段用，分割
                bean.value = sb.toString()
                bean.valueText = sb2.toString()
            }
            // Only the reason row is refreshed; no other row depends on the reasons.
            activity.notifyDataChanged(i)
        }
    }

    /**
     * Applies a complainant type. The account row is always removed and is added back right after
     * this row only for type "1", prefilled from mResponse memberId and data1. The name and mobile
     * hints switch to the texts that getComplaintName and getComplaintMobile give for the type.
     */
    private fun onViewClickLambda4(i: Int, it: CommonSingleSelectBean, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            bean.value = it.id
            bean.valueText = it.name
            //新增memberId
            activity.removeItemsByKeys("memberId")
            if (it.id == "1") {
                activity.addContent(i + 1, DesignSpinnerBean(
                    "投诉人账号",
                    "memberId",
                    activity.mResponse.memberId,
                    activity.mResponse.data1
                ))
            }
            // takeIf skips the hint update when the row is not on screen.
            activity.getItemIndex("complaintName").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditBean).inputHint=activity.getComplaintName(it.id)
            }
            activity.getItemIndex("mobile").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditBean).inputHint=activity.getComplaintMobile(it.id)
            }
            // A full refresh, since the account row may have been removed or added.
            activity.notifyDataChanged()
        }
    }


    /**
     * Applies a complainant account. The first person's name and phone go into the complaintName
     * and mobile rows, and the id and name go into the memberId row and mResponse. An empty result
     * clears all of these.
     */
    private fun onViewClickLambda5(i: Int, it: List<CommonComplaintPersonBean>, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            val index1 = activity.getItemIndex("complaintName")
            val index2 = activity.getItemIndex("mobile")
            if (it.isEmpty()) {
                index1.takeIf { it in activity.contentList.indices }?.let { (activity.contentList[it] as DesignBaseBean).value = "" }
                index2.takeIf { it in activity.contentList.indices }?.let { (activity.contentList[it] as DesignBaseBean).value = "" }
                bean.value = ""
                bean.valueText = ""
                activity.mResponse.data1=""
                activity.mResponse.memberId=""

            } else {
                index1.takeIf { index -> index in activity.contentList.indices }?.let { index -> (activity.contentList[index] as DesignBaseBean).value = it[0].name }
                index2.takeIf { index -> index in activity.contentList.indices }?.let { index -> (activity.contentList[index] as DesignBaseBean).value = it[0].tele }
                bean.value = it[0].id
                bean.valueText = it[0].name
                activity.mResponse.data1=it[0].name
                activity.mResponse.memberId=it[0].id
            }
            // Refreshes the picker row and the name and mobile rows one by one, instead of the
            // whole list.
            activity.notifyDataChanged(i)
            activity.notifyDataChanged(index1)
            activity.notifyDataChanged(index2)
        }
    }

    /**
     * Stores the complaint level id and text. saveProcessingResult later reads the id as an Int.
     */
    private fun onViewClickLambda6(i: Int, it: CommonSingleSelectBean, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            bean.valueText = it.name
            bean.value = it.id
            activity.notifyDataChanged(i)
        }
    }

    /**
     * Applies the first handler. Clearing it drops the opinion group, and picking the same person
     * again changes nothing. A different person is stored, and the opinion group is rebuilt only
     * when that person is the logged-in user. For car complaints this also requires that no
     * appraiser is set, and the car layout with staff-loss rows is used; other kinds use the
     * personal layout. Picking someone else leaves any existing group as it is.
     */
    private fun onViewClickLambda7(i: Int, it: List<CommonComplaintPersonBean>, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let {bean ->
            when {
                it.isEmpty() -> {
                    bean.value = ""
                    bean.valueText = ""
                    activity.removeItemsByKeys("processingOpinionsGroup")
                }
                bean.value != it[0].id-> {
                    bean.value = it[0].id
                    bean.valueText = it[0].name
                    if (activity.mResponse.kind=="2")
                    {
                        activity.getItemIndex("estimateId").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                            val opinionBean = activity.contentList[index] as DesignBaseBean
                            // The opinion rows appear only when the current user picks themself as
                            // first handler while the appraiser row is still empty.
                            if (it[0].id == LoginResponse.userId && opinionBean.valueContent.isNullOrEmpty()){
                                activity.removeItemsByKeys("processingOpinionsGroup")
                                // The old group is removed before the new one is added, so at most
                                // one processingOpinionsGroup exists.
                                activity.addContent(i+2,DesignTitleFoldBean(title = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, isFold = false, foldData = activity.getHandlingCarOpinions(activity.mResponse,true)))
                            }
                        }
                    }
                    else
                    {
                        // Non-car complaints have no appraiser step, so picking oneself is enough
                        // to get the personal opinion rows.
                        if (it[0].id == LoginResponse.userId){
                            activity.removeItemsByKeys("processingOpinionsGroup")
                            activity.addContent(i+1,DesignTitleFoldBean(title = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, isFold = false, foldData = activity.getHandlingPersonalOpinions(activity.mResponse)))
                        }
                    }
                }

            }
            // A full refresh, since rows may have been removed and inserted.
            activity.notifyDataChanged()
        }

    }

    /**
     * Applies the appraiser. Setting one always removes the opinion group. Clearing it leaves the
     * group alone while no first handler is set. Otherwise the group is removed and rebuilt only
     * when the first handler is the logged-in user, in the car or personal layout depending on
     * mResponse.kind.
     */
    private fun onViewClickLambda8(i: Int, it: List<CommonComplaintPersonBean>, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
                activity.getItemIndex("zjUserId").takeIf { it in activity.contentList.indices }?.let {
                    val opinionBean =activity.contentList[it] as DesignBaseBean
                    // With no first handler, return@let leaves the current rows untouched.
                    if (opinionBean.valueContent.isNullOrEmpty())return@let
                    activity.removeItemsByKeys("processingOpinionsGroup")
                    if (opinionBean.valueContent==LoginResponse.userId){
                        if (activity.mResponse.kind=="2")
                            activity.addContent(i+1,DesignTitleFoldBean(title = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, isFold = false, foldData = activity.getHandlingCarOpinions(activity.mResponse,true)))
                        else
                            activity.addContent(i+1,DesignTitleFoldBean(title = "处理意见", key = "processingOpinionsGroup", bgColor = R.color.color_00FFFFFF, isFold = false, foldData = activity.getHandlingPersonalOpinions(activity.mResponse)))
                    }

                }
            } else {
                bean.value = it[0].id
                bean.valueText = it[0].name
                // Once an appraiser is chosen, no opinion rows stay on screen.
                activity.removeItemsByKeys("processingOpinionsGroup")
            }
            activity.notifyDataChanged()
        }
    }

    /**
     * The remark becomes required only for choice id "1".
     */
    private fun onViewClickLambda9(item: DisplayableItem, i: Int, it: CommonSingleSelectBean, activity: ComplaintV3PersonalActivity = this) {
        (item as DesignSpinnerBean).let { bean ->
            bean.value = it.id
            // The value holds the choice id, which the remark check below compares.
            bean.valueText = it.name
            activity.notifyDataChanged(i)
            // The remark row is updated in place if it is on screen. Its required flag follows
            // each new choice, so picking another choice turns it off again.
            activity.getItemIndex("estimateRemark").takeIf { index -> index in activity.contentList.indices }?.let { index ->
                (activity.contentList[index] as DesignTitleEditMultiLineBean).let { remarkBean ->
                    remarkBean.required=it.id=="1"
                    activity.notifyDataChanged(index)
                }
            }
        }
    }

    /**
     * Stores the person for one staff-loss group. saveProcessingResult pairs this value with the
     * group's money row through the id in the key.
     */
    private fun onViewClickLambda12(i: Int, it: List<CommonComplaintPersonBean>, activity: ComplaintV3PersonalActivity = this) {
        (activity.contentList[i] as DesignSpinnerBean).let { bean ->
            if (it.isEmpty()) {
                bean.value = ""
                bean.valueText = ""
            } else {
                bean.value = it[0].id
                bean.valueText = it[0].name
            }
            activity.notifyDataChanged(i)
        }
    
    }

    /**
     * Keeps a repeatable group family consistent after an add or delete. It gathers every row
     * whose key starts with keyStart, in contentList order. The last button row gets add and
     * delete, earlier button rows get only delete, and a lone group gets only add. Then the
     * family's rows in the opinion fold group are replaced by the gathered list, starting where
     * the first old one stood.
     */
    private fun handMultipleBtn(keyStart: String) {
        //筛选按钮
        mRemoveItems.clear()
        mBtnItems.clear()
        mBtnWithRowItems.clear()
        // contentList order decides which group counts as the last one.
        contentList.forEach {
            if (it is DesignBaseBean) {
                if (it.key?.startsWith(keyStart) == true) {
                    mBtnWithRowItems.add(it)
                    // Only the --flow rows are DesignFlowMultipleButtonBean, so mBtnItems holds
                    // one entry per group.
                    if (it is DesignFlowMultipleButtonBean) {
                        mBtnItems.add(it)
                    }
                }
            }
        }

        //处理按钮
        if (mBtnItems.size <= 1) {
            (mBtnItems[0] as DesignFlowMultipleButtonBean).btnList = listOf(
                DesignFlowMultipleButtonBean.MultipleButtonBean(
                    "新增", R.color.color_ff6600, btnKey = "btnAdd"
                )
            )
        } else {
            // With three groups A, B and C, A and B get only delete and C gets add and delete.
            // After two deletes, the one remaining group is back to add only.
            mBtnItems.forEachIndexed { index, designFlowMultipleButtonBean ->
                if (index == (mBtnItems.size - 1)) {
                    (designFlowMultipleButtonBean as DesignFlowMultipleButtonBean).btnList =
                        listOf(
                            DesignFlowMultipleButtonBean.MultipleButtonBean(
                                "新增", R.color.color_ff6600, btnKey = "btnAdd"
                            ), DesignFlowMultipleButtonBean.MultipleButtonBean(
                                "删除",
                                R.color.color_ff0000,
                                DrawableUtil.commonDeleteProject(),
                                "btnDelete"
                            )
                        )
                } else {
                    (designFlowMultipleButtonBean as DesignFlowMultipleButtonBean).btnList =
                        listOf(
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
        //移除按钮
        var firstIndex = -1
        // Only the processingOpinionsGroup fold is brought back in step. When it is absent, the
        // buttons are still updated.
        getItemIndex("processingOpinionsGroup").apply {
            if (this in 0 until contentList.size) {
                (contentList[this] as DesignTitleFoldBean).apply {
                    this.foldData.forEachIndexed { index, displayableItem ->
                        if (displayableItem is DesignBaseBean) {
                            if (displayableItem.key?.startsWith(keyStart) == true) {
                                if (firstIndex == -1) {
                                    firstIndex = index
                                }
                                mRemoveItems.add(displayableItem)
                            }
                        }
                    }
                    // Removing and then inserting at firstIndex keeps the family in one block
                    // inside the fold data, starting where its first old row was.
                    this.foldData.removeAll(mRemoveItems.toSet())
                    this.foldData.addAll(firstIndex, mBtnWithRowItems)
                }
            }
        }
        // The scratch lists are emptied after the refresh, so the next call starts clean.
        notifyDataChanged()
        mBtnItems.clear()
        mRemoveItems.clear()
        mBtnWithRowItems.clear()
    }

    /**
     * Maps the right button to the action chosen by the last builder that ran.
     */
    override fun onClickRightBtn() {
        when (bottomRightAction) {
            1 -> addData()
            2 -> saveProcessingResult()
            3 -> auditReceipts(3)
        }
    }

    /**
     * The left button has no mapping of its own; its stored state goes straight to auditReceipts.
     */
    override fun onClickLeftBtn() {
        auditReceipts(bottomLeftAction)
    }


    /**
     * Builds the new-complaint request from the on-screen rows once isCanSubmit passes. Each row
     * is matched by key. Image rows split into new uploads (type 1, sent in files) and existing
     * paths (type 2, joined into path). Car fields come from mResponse, not from the row. Identity
     * and version fields are also copied from mResponse, and the request goes to vm.save with 1,
     * the value of FLAG_ADD.
     */
    private fun addData() {

        if (isCanSubmit()) {
            val request = ComplaintV2Request()
            // Existing image paths are comma-joined; a.jpg and b.jpg become "a.jpg,b.jpg" once the
            // trailing comma is removed below.
            var buildBs = StringBuilder()
            contentList.forEach {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "memberType" -> {
                            // A member type that is not numeric becomes null.
                            request.memberType = it.valueContent?.toIntOrNull()

                        }
                        "mobile" -> {
                            request.mobile = it.valueContent

                        }
                        "appeals" -> {
                            request.appeals = it.valueContent

                        }
                        "memberId" -> {
                            // The account row keeps the member id as value and the account text as
                            // display text, and both are sent.
                            val spinnerBean = it as DesignSpinnerBean
                            request.memberId = spinnerBean.valueContent
                            request.data1 = spinnerBean.valueTextContent


                        }
                        "respondent" -> {
                            // The respondent's id is sent as preId.
                            val spinnerBean = it as DesignSpinnerBean
                            request.preId = spinnerBean.valueContent
                            request.respondent = spinnerBean.valueTextContent

                        }
                        "kind" -> {
                            // The car-add view shows the kind as plain text, so in that view the
                            // value comes from mResponse.
                            if (it is DesignSpinnerBean) {
                                request.kind = it.valueContent
                            } else {
                                request.kind = mResponse.kind
                            }
                        }
                        "path" -> {
                            // A new upload adds its valueContent, or an empty string when that is
                            // null, to files.
                            if (it is DesignImageBean) {
                                if (it.type == 1) {
                                    request.files.add(it.valueContent ?: "")
                                }
                                if (it.type == 2) {
                                    buildBs.append(it.imagePath)
                                    buildBs.append(",")
                                }
                            }
                        }
                        "carNo" -> {
                            // The plate row's own value is not used. Everything comes from
                            // mResponse, which the car picker or the init data filled.
                            request.carId = mResponse.carId
                            request.preId = mResponse.preId
                            request.carNo = mResponse.carNo
                            request.place = mResponse.place
                            request.comId = mResponse.comId
                            request.comName = mResponse.comName
                            request.auctionResultId = mResponse.auctionResultId
                        }
                        "data2" -> {
                            request.data2 = it.valueContent
                        }
                        "complaintName" -> {
                            request.complaintName = it.valueContent
                        }
                        "reasons" -> {
                            request.reasons = it.valueContent
                        }
                        "videoUrl" -> {
                            // Video rows: a new upload (type 1) goes to video, an existing one
                            // (type 2) to videoUrl.
                            if (it is DesignImageBean) {
                                if (it.type == 1) {
                                    request.video = it.valueContent
                                }
                                if (it.type == 2) {
                                    request.videoUrl = it.valueContent
                                }
                            }
                        }
                    }
                }
            }
            // Removes the trailing comma. With no existing images, path becomes an empty string.
            if (buildBs.isNotEmpty()) {
                buildBs.deleteCharAt(buildBs.length - 1)
            }
            request.path = buildBs.toString()
            // id, tsKind and both version fields come straight from the loaded or initial
            // response.
            request.id = mResponse.id
            request.tsKind = mResponse.tsKind
            request.versionCode = mResponse.versionCode
            request.version = mResponse.version
            // The second argument equals FLAG_ADD, the tag of the observer that handles the reply.
            vm.save(request, 1)
        }
    }

    /**
     * 保存赔付结果
     */
    private fun saveProcessingResult() {
        // Collects the processing result once isCanSubmit passes. Top-level estimate rows, the
        // settings fold group and the opinion fold group are read by key. Voucher rows become a
        // list, and each staff-loss group's person and money rows are merged into one entry by the
        // id in their keys. processResult is then fixed or checked by mResponse.operType, kind and
        // the first handler, and a money check may stop the submit.
        if (isCanSubmit()) {
            val request = ComplaintV2ProcessingResultRequest()

            // Settings and opinion rows are read from the fold groups' own foldData, not from
            // contentList.
            contentList.forEach {
                if (it is DesignBaseBean)
                    when (it.key) {
                        "estimateRemark" -> request.estimateRemark = it.valueContent //派单备注
                        "estimateFault" -> request.estimateFault = (it.valueContent?:"").toIntOrNull()//评估责任
                        "estimateMoney" -> request.estimateMoney = it.valueContent  //预估赔付金额
                        "processingSettingGroup" -> (it as DesignTitleFoldBean).foldData.forEach { item ->
                            if (item is DesignBaseBean)
                                when (item.key) {
                                    "zjUserId" -> request.zjUserId = item.valueContent //正驾
                                    "estimateId" -> {//派工
                                        // The appraiser is a spinner when editable. Otherwise it
                                        // is a read-only text row whose tag holds the id.
                                        if (item is DesignSpinnerBean)
                                            request.estimateId = item.valueContent
                                        else if (item is DesignTitleTextBean)
                                            request.estimateId = item.tag as String
                                    }
                                    "compLevel" -> request.compLevel = item.valueContent?.toIntOrNull() //投诉等级
                                }
                        }
                        "processingOpinionsGroup" -> (it as DesignTitleFoldBean).foldData.forEach { item ->
                            if (item is DesignBaseBean)
                                // A row with a null key is matched as an empty key and falls into
                                // the else branch, where no prefix matches it.
                                when (item.key ?: "") {
                                    "remark" -> request.remark = item.valueContent //处理意见
                                    "smoney" -> request.smoney = item.valueContent //总赔偿金额
                                    "disposeCar" -> request.disposeCar = item.valueContent //处置车辆
                                    "picture" -> if (item is DesignImageBean)             //车辆处置完成图
                                        if (item.type == 1)
                                            request.files.add(item.valueContent ?: "")
                                    "companyLoss" -> request.companyLoss = item.valueContent //公司承担赔偿
                                    "cash" -> request.cash = item.valueContent   //现金赔偿
                                    "ownerLoss" -> request.ownerLoss = item.valueContent //车主承担
                                    "processResult" -> request.processResult = item.valueContent
                                    "staffLoss" -> request.staffLoss = item.valueContent //共计扣款
                                    "downMoney" -> request.staffLoss = item.valueContent
                                    else -> {
                                        val key = item.key ?: ""
                                        // Voucher rows with an empty value are skipped.
                                        if (key.startsWith("voucherAdd--") && key.endsWith("money")) {//代金券赔偿
                                            if (!item.valueContent.isNullOrEmpty())
                                                request.voucherList.add(ComplaintV2VoucherRequest(item.valueContent))
                                        } else if (key.startsWith("staffLossAdd--") && (key.endsWith("sysUserName") || key.endsWith("money")))
                                            // Rows of one group are merged by their id part.
                                            // staffLossAdd--42--sysUserName with U1 and
                                            // staffLossAdd--42--money with 200 give one entry with
                                            // key 42, userId U1 and money 200, whichever row comes
                                            // first.
                                            if (key.endsWith("sysUserName")) {
                                                val split = key.split("--")
                                                var oldStaffLoss: ComplaintV2StaffLossRequest? = null
                                                request.staffLossList.forEach { lossRequest ->
                                                    if (lossRequest.key == split[1]) {
                                                        lossRequest.userId = item.valueContent
                                                        oldStaffLoss = lossRequest
                                                    }
                                                }
                                                if (oldStaffLoss == null)
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            userId = item.valueContent,
                                                            key = split[1]
                                                        )
                                                    )
                                            } else if (key.endsWith("money")) {
                                                val split = key.split("--")
                                                var oldStaffLoss: ComplaintV2StaffLossRequest? = null
                                                request.staffLossList.forEach { lossRequest ->
                                                    if (lossRequest.key == split[1]) {
                                                        lossRequest.money = item.valueContent
                                                        oldStaffLoss = lossRequest
                                                    }
                                                }
                                                if (oldStaffLoss == null)
                                                    request.staffLossList.add(
                                                        ComplaintV2StaffLossRequest(
                                                            money = item.valueContent,
                                                            key = split[1]
                                                        )
                                                    )
                                            }
                                    }
                                }
                        }
                    }
            }

            // Voucher rows "50" and "30" give voucher "80"; a value that is not an integer counts
            // as 0. With no voucher rows, voucher is left unset.
            var totalVoucher = 0
            //计算代金券的总额并注入
            request.voucherList.forEach { voucherRequest -> totalVoucher += voucherRequest.money?.toIntOrNull() ?: 0 }
            if (request.voucherList.isNotEmpty())
                request.voucher = "$totalVoucher"

            // operType 1 with car kind: a snapshot status of "6" forces the first result and
            // checks the money. A first handler equal to the current user forces the first result
            // and checks the money when no appraiser is set, and the second result otherwise.
            // Another first handler gives the second result. For non-car kinds the first result is
            // used only when the current user is the first handler.
            when (mResponse.operType) {
                1 -> when (mResponse.kind) {//评估
                    "2" -> if (mOldStatus == "6") {//待评估，赔付==1
                        request.processResult =
                            (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        // isMoneyRight can also shrink request.staffLossList before it is sent.
                        if (!isMoneyRight(request))
                            return
                    } else if (request.zjUserId == LoginResponse.userId)    //正驾选中自己，赔付长度==2
                        if (request.estimateId.isNullOrEmpty()) {
                            request.processResult =
                                (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                            if (!isMoneyRight(request))
                                return
                        } else
                            request.processResult =
                                (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    else //正驾选中别人，flow多选一
                        request.processResult =
                            (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                    else -> //赔付结果默认选中赔付，赔付长度==1
                        request.processResult =
                            (if (request.zjUserId == LoginResponse.userId) (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id else (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id)
                }
                // operType 2 always sends the second result, without money checks.
                2 -> request.processResult =
                    (COMPLAINT_PROGRESS_TEXT[1] as DesignMultipleChoiceBean.MultipleChoiceData).id
                else -> when (mResponse.kind) {//2-其他员工赔付
                    "2" -> {
                        // For any other operType, a car complaint keeps the chosen processResult
                        // and is checked only when it is the first entry. Other kinds always send
                        // the first entry, without checks.
                        if (request.processResult ==
                            (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                        ) if (!isMoneyRight(request)) return
                    }
                    else -> request.processResult =
                        (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id
                }
            }
            //赔付意见添加单据id
            request.rellId = mReceiptsId
            //提交
            vm.saveProcessingResult(request, 2)
        }
    }

    /**
     * Checks the amounts of a processing result and reports the first problem as a toast. It first
     * removes staff-loss entries that have neither person nor money from the request itself. When
     * the first result is chosen, every remaining entry must then have both. A request with no
     * vouchers, staff-loss entries or amounts passes. Otherwise cash plus vouchers, and also the
     * sum of the three shares, must each equal the total.
     */
    private fun isMoneyRight(request: ComplaintV2ProcessingResultRequest): Boolean {
        val removeList = mutableListOf<ComplaintV2StaffLossRequest>()
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty())
                if (it.money.isNullOrEmpty())
                    removeList.add(it)
        }
        // Because of this removal, empty groups are not sent with the request.
        request.staffLossList.removeAll(removeList.toSet())

        var checked = true
        request.staffLossList.forEach {
            if (it.userId.isNullOrEmpty() || it.money.isNullOrEmpty()) checked = false
        }
        // The pairing rule applies only to the first result; with other results half-filled
        // entries pass this check.
        if (request.processResult == (COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id && !checked) {
            show("如填写了责任划分或者扣款金额其中一项，则两项必须都有值，请修正后提交")
            return false
        }

        // Amounts are read as whole numbers; null, empty or non-integer text such as "10.5" counts
        // as 0.
        val cash = request.cash?.toIntOrNull() ?: 0
        var voucher = 0
        request.voucherList.forEach { voucherRequest -> voucher += voucherRequest.money?.toIntOrNull() ?: 0 }
        val smoney = request.smoney?.toIntOrNull() ?: 0
        val companyLoss = request.companyLoss?.toIntOrNull() ?: 0
        val staffLoss = request.staffLoss?.toIntOrNull() ?: 0
        val ownerLoss = request.ownerLoss?.toIntOrNull() ?: 0

        // Cash is not part of this test, so a request with only cash filled in still goes on to
        // the sums below.
        if (request.voucherList.isEmpty() && request.staffLossList.isEmpty() && request.smoney.isNullOrEmpty() && request.companyLoss.isNullOrEmpty() && request.staffLoss.isNullOrEmpty() && request.ownerLoss.isNullOrEmpty()) {
            return true
        }

        // Cash 100 with vouchers 50 and 30 passes for a total of 180 and fails for a total of 170.
        if (cash + voucher != smoney) {
            show("代金券赔偿金额+现金赔偿金额应等于总赔偿金额，请修正后提交")
            return false
        }

        // For a total of 180, company 100, staff 50 and owner 30 pass. Leaving owner empty gives
        // 150 and fails.
        if (companyLoss + staffLoss + ownerLoss != smoney) {
            show("(公司承担+员工承担+车主承担)金额应等于总赔偿金额，请修正后提交")
            return false
        }

        return true
    }

    /**
     * Sends an audit decision. The text of the last checkRemark row found is the comment, and
     * states 4 and 5 stop with a toast when it is empty. State 3 is sent as result 1 and every
     * other state as 2. The state itself goes as the last argument, with the same numbers as the
     * audit flags.
     */
    private fun auditReceipts(state: Int) {
        var content = ""
        contentList.forEach {
            if (it is DesignBaseBean)
                // Only one checkRemark row is expected; if there were more, the last one in list
                // order would win.
                if (it.key == "checkRemark") content = it.valueContent ?: ""
        }

        // 4、5 需要填写原因
        if (state == 4 || state == 5)
            if (content.isEmpty()) {
                when (state) {
                    4 -> show("请输入驳回原因")
                    5 -> show("请输入拒绝原因")
                }
                return
            }

        // The comment is sent even for state 3, so an approval can carry remarks.
        vm.audit(mReceiptsId, if (state == 3) 1 else 2, content, state)
    }

    private fun handleRejectStatus(recordList: List<DesignReviewProcessBean>) {
        // Runs only for the listed status codes. It rewrites mResponse.status so that showContent
        // picks a processing view, while mOldStatus keeps the loaded value.
        if (mResponse.status in listOf("10", "12", "14", "16", "18", "51")) {
            // Ends one past the current user's record, or at the list size if there is none
            var nowPosition = 0
            var nowRecordBean: DesignReviewProcessBean? = null
            for (designReviewProcessBean in recordList) {
                nowPosition++
                if (designReviewProcessBean.userId == LoginResponse.userId) {
                    nowRecordBean = designReviewProcessBean
                    break
                }
            }
            // When the user's record is the last one or is absent, nowPosition equals the list
            // size and this step is skipped.
            if (nowPosition in recordList.indices) {
                var checkStatus: String? = ""
                // The next record's checkStatus becomes the status only when it is all digits and
                // greater than 0. For example "4" is taken, while "0" or non-numeric text is
                // ignored.
                if (recordList[nowPosition].checkStatus.isAllNum()) {
                    checkStatus = recordList[nowPosition].checkStatus
                }
                val recordStatusInt = checkStatus?.toIntOrNull() ?: 0
                if (recordStatusInt > 0) {
                    mResponse.status = recordList[nowPosition].checkStatus
                }
            }

            //!如果选中的人是专家，那么变更历史的状态为3
            if (mResponse.zjUserId == LoginResponse.userId) {
                // Later rules override earlier ones. Being the first handler gives "3", and then
                // being the last handler but not the first handler gives "4".
                mResponse.status = "3"
            }
            //!如果自己是上次操作人且上次操作人不是专家，那么变更
            if (mResponse.lastHanleUser == LoginResponse.userId && mResponse.zjUserId != LoginResponse.userId) {
                mResponse.status = "4"
            }
            //!当前登录人的审核记录状态为3、4、5时，变更为4
            if (mResponse.status in listOf("10", "12", "14", "16", "18", "51")) {
                when (nowRecordBean?.checkStatus) {
                    "3", "4", "5" -> {
                        mResponse.status = "4"
                    }
                }
            }
        }
    }

    /**
     * Single entry point for rendering. It stores the response, takes a snapshot of its status,
     * applies handleRejectStatus and then builds rows by mode and status. Each builder adds rows
     * and calls showStatusContent itself.
     */
    private fun showContent(responseZip: ComplaintV2DataWithRecordZip) {
        mResponse = responseZip.response
        // Must come before handleRejectStatus; later branches compare the snapshot with the
        // rewritten status to see whether a rewrite happened.
        mOldStatus = mResponse.status

        handleRejectStatus(responseZip.recordList)

        when (mType) {
            1 -> {
                // The literal "2" is the same value as COMPLAIN_CAR.
                if (mComplainType == "2") {
                    //!车的异议
                    showCarAdd(mResponse)
                } else {
                    //!仪器异议
                    showAdd()
                }
            }
            3 -> {
                showDetail(mResponse)
            }
            5 -> {
                // In mode 5 the status picks the view. "1" and "30" lead to the first-review or
                // setup views, "2" to the appraisal form and "3" to "6" to the opinion form. The
                // audit statuses go to showAuditContent, "99" to a dialog that closes the screen,
                // and any other status to read-only groups.
                when (mResponse.status) {
                    "1" -> {
                        // For tsKind "1" the branch depends on the kind and on whether a plate or
                        // preId is present. Other tsKinds go straight to the last-handler test.
                        if (mResponse.tsKind == "1") {
                            if (mResponse.kind == "2" && !mResponse.carNo.isNullOrEmpty()) {
                                //!车辆异议
                                if (mResponse.lastHanleUser == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                                    showFirstProcessingProcessing(
                                        mResponse,
                                        isComplaintPost = false,
                                        isRefuse = false,
                                        isOnlySubmit = true
                                    )
                                } else {
                                    showComplaintPostProcessing(
                                        mResponse,
                                        isEstimateEdit = true,
                                        isShowRefuse = true
                                    )
                                }
                            } else if (mResponse.kind == "2" || mResponse.kind == "1") {
                                // A car complaint without a plate gets the editable first-review
                                // form, so the car can still be chosen.
                                if (mResponse.kind == "2") {//!车但是无车
                                    showCarInfoFromAuction(
                                        mResponse
                                    )
                                } else
                                    if (mResponse.kind == "1" && !mResponse.preId.isNullOrEmpty()) {
                                        //!已经有业务卡号
                                        showComplaintPostProcessing(
                                            mResponse,
                                            isEstimateEdit = true,
                                            isShowRefuse = true
                                        )
                                    } else {
                                        //?个人异议
                                        showPersonalInfoFromAuction(
                                            mResponse
                                        )
                                    }
                            }
                        } else {
                            //!如果不是第一次初审，那么旧的状态与新的状态是不一样的
                            if (mResponse.lastHanleUser == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                                showFirstProcessingProcessing(
                                    mResponse,
                                    isComplaintPost = false,
                                    isRefuse = false,
                                    isOnlySubmit = true
                                )
                            } else {
                                showComplaintPostProcessing(
                                    mResponse,
                                    isEstimateEdit = true,
                                    isShowRefuse = true
                                )
                            }
                        }
                    }
                    "2" -> {
                        showEstimateProcessing(mResponse)
                    }
                    "3" -> {
                        // When the current first handler's status was rewritten, the form only
                        // offers submit. Otherwise it also offers refuse, and it uses the
                        // post-complaint layout when operType is 1.
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = true,
                                isOnlySubmit = true
                            )
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = mResponse.operType == 1,
                                isRefuse = true,
                                isOnlySubmit = false
                            )
                        }
                    }
                    "4" -> {
                        // For "4" and "5" the first handler gets submit only. Anyone else gets
                        // submit plus reject, with an opinion row for the reason.
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = true
                            )
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = mResponse.zjUserId == LoginResponse.userId
                            )
                        }

                    }
                    "5" -> {
                        if (mResponse.zjUserId == LoginResponse.userId && (mOldStatus != mResponse.status)) {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = true
                            )
                        } else {
                            showFirstProcessingProcessing(
                                mResponse,
                                isComplaintPost = false,
                                isRefuse = false,
                                isOnlySubmit = mResponse.zjUserId == LoginResponse.userId
                            )
                        }
                    }
                    "6" -> {
                        // "6" always uses the post-complaint layout with staff-loss and amount
                        // rows, and offers submit only.
                        showFirstProcessingProcessing(
                            mResponse,
                            isComplaintPost = true,
                            isRefuse = false,
                            isOnlySubmit = true
                        )
                    }
                    "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "51" -> {
                        // Every audit status shares one read-only view with pass and reject
                        // buttons.
                        showAuditContent(mResponse)
                    }
                    "99" -> {
                        val bankData = mResponse.data1 ?: ""
                        val memberId = mResponse.memberId ?: ""
                        val clientName = mResponse.clientName
                        // The message shows the member's data1, memberId and clientName, and
                        // dismissing it through its button closes the screen.
                        ZXDialogUtil.showInfoDialog(
                            this,
                            "账号出错",
                            "会员【${bankData}】ID【${memberId}】银行账号有误，请联系客服【${clientName ?: ""}】进行修改",
                            { dialog, _ ->
                                dialog.dismiss()
                                killMyself()
                            },
                            false
                        )
                    }
                    "30" -> {
                        // The appraiser stays editable only while none is assigned, and no refuse
                        // button is offered.
                        showComplaintPostProcessing(
                            mResponse,
                            isEstimateEdit = mResponse.estimateId.isNullOrEmpty(),
                            isShowRefuse = false
                        )
                    }
                    else -> {
                        // Statuses with no branch get the info groups only, with no bottom action.
                        showAuditStatusError(mResponse)
                    }
                }
            }
            else -> showDetail(mResponse)
        }
    }

    // This section builds the
    // content rows and the bottom actions for the add, car-add and auction-car-info views.
    private fun showAdd() {
        // Presets the kind and member type in mResponse to match the preselected rows, because the
        // reason picker reads mResponse.kind.
        mResponse.kind = "2"
        mResponse.memberType = "1"
        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                key = "kind",
                value = "2",
                valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, "2")
            ),
            DesignSpinnerBean(title = "投诉车牌号", key = "carNo", value = "", valueText = ""),
            DesignTitleTextBean(title = "拍卖类型".notModifyTitleSpan(), key = "carKind", value = ""),
            DesignTitleTextBean(title = "保留价".notModifyTitleSpan(), key = "originalPrice", value = ""),
            DesignTitleTextBean(title = "合手价".notModifyTitleSpan(), key = "totalMoney", value = ""),
            DesignTitleTextBean(title = "是否提车".notModifyTitleSpan(), key = "ztStatus", value = ""),
            DesignSpinnerBean(title = "投诉原因类型", key = "reasons", value = "", valueText = ""),
            DesignTitleEditMultiLineBean(
                title = "投诉原因详情",
                key = "data2",
                value = "",
                inputHint = "请对投诉内容进行说明，以便我们了解具体情况",
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                value = "",
                inputHint = "请输入您的诉求，以便我们快速为您处理",
                marginTop = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", marginTop = 5f),
            getDesignImageAdd("path", "100601"),
            *getEmptyImage("path", "100601", 1).toTypedArray(),
            DesignTitleBean(title = "相关视频", key = "videoUrl", marginTop = 5f),
            getDesignImageAdd(key = "videoUrl", systemType = "100603"),
            *getEmptyImage(key = "videoUrl", systemType = "100603", 1).toTypedArray(),
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = "1",
                valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT, "1"),
                marginTop = 5f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = ""),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = "",
                hint = getComplaintName(null)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = "",
                hint = getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
        )
        // Right action 1 submits through addData; no left action is set.
        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }


    /**
     * New car complaint built from init data. The kind and car rows are read-only text filled from
     * the response; the reason, text, media and complainant rows stay editable.
     */
    private fun showCarAdd(response: ComplaintV2Response) {
        addContent(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                key = "kind",
                value = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, response.kind).notModifyContentSpan(),
                isCanClick = false
            ),
            DesignTitleTextBean(
                title = "投诉车牌号".notModifyTitleSpan(),
                key = "carNo",
                value = response.carNo.notModifyContentSpan(),
                isCanClick = true
            ),
            DesignTitleTextBean(
                title = "拍卖类型".notModifyTitleSpan(),
                key = "carKind",
                value = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.AUCTION_TYPE_TEXT, response.carKind).notModifyContentSpan(),
            ),
            DesignTitleTextBean(
                title = "保留价".notModifyTitleSpan(),
                key = "originalPrice",
                value = response.originalPrice.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "totalMoney",
                value = response.totalMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "是否提车".notModifyTitleSpan(),
                key = "ztStatus",
                value = DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT, response.ztStatus).notModifyContentSpan()
            ),
            DesignSpinnerBean(
                title = "投诉原因类型",
                key = "reasons",
                value = "",
                valueText = "",
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉原因详情",
                key = "data2",
                value = "",
                inputHint = "请对投诉内容进行说明，以便我们了解具体情况",
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                value = "",
                inputHint = "请输入您的诉求，以便我们快速为您处理",
                marginTop = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", marginTop = 10f),
            getDesignImageAdd("path", "100601"),
            *getEmptyImage("path", "100601", 1).toTypedArray(),
            DesignTitleBean(title = "相关视频", key = "videoUrl", marginTop = 1f),
            getDesignImageAdd(key = "videoUrl", systemType = "100603"),
            *getEmptyImage(key = "videoUrl", systemType = "100603", 1).toTypedArray(),
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = "1",
                valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_CHOICE_TEXT, "1"),
                marginTop = 5f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = response.memberId, valueText = response.data1),
            DesignTitleEditBean(
                title = "投诉人姓名",
                key = "complaintName",
                value = response.complaintName,
                hint = getComplaintName(null)
            ),
            DesignTitleEditBean(
                title = "投诉人电话",
                key = "mobile",
                value = response.mobile,
                hint = getComplaintMobile(null),
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
        )
        // The same single submit action as the blank new-complaint form.
        bottomRightAction = 1
        showStatusContent()
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * First-review form for a car complaint. Existing images are shown as type-2 rows, followed by
     * an add slot and placeholders, and the video is handled the same way. Submit goes through
     * addData, and the refuse button through auditReceipts(5).
     */
    private fun showCarInfoFromAuction(response: ComplaintV2Response) {

        addContent(
            DesignSpinnerBean(
                title = "投诉类型",
                key = "kind",
                value = response.kind,
                valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, response.kind)
            ),
            DesignSpinnerBean(title = "投诉车牌号".notModifyTitleSpan(), key = "carNo", value = response.carId, valueText = response.carNo),
            DesignMultipleChoiceBean(
                title = "用户反馈是否提车",
                key = "isExtract",
                value = response.isExtract,
                isRequired = false,
                originalData = ComplaintReceipts.MEMBER_PICKING_CAR_TEXT
            ),
            DesignSpinnerBean(title = "投诉原因", key = "reasons", value = response.reasons, valueText = response.reasonsStr),
            DesignTitleEditMultiLineBean(
                title = "投诉补充",
                key = "data2",
                inputHint = "请输入补充说明，以便我们了解具体情况",
                value = response.data2,
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleEditMultiLineBean(
                title = "投诉诉求",
                key = "appeals",
                inputHint = "请输入您的诉求，以便我们快速为您处理",
                value = response.appeals,
                marginTop = 1f
            ),
            DesignTitleBean(title = "相关照片", key = "path", marginTop = 10f)
        )
        if (response.path.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(key = "path", systemType = "100601"),
                *getEmptyImage(key = "path", systemType = "100601", 1).toTypedArray()
            )
        } else {
            // Each comma-separated path becomes an image row, and the placeholder call gets the
            // image count plus one.
            val list = response.path.split(",")
            list.forEach {
                addContent(DesignImageBean(key = "path", imagePath = it, type = 2, systemType = "100601"))
            }
            addContent(
                getDesignImageAdd(key = "path", systemType = "100601"),
                *getEmptyImage(key = "path", systemType = "100601", list.size + 1).toTypedArray()
            )
        }
        addContent(DesignTitleBean(title = "相关视频", key = "videoUrl", marginTop = 1f))
        if (response.videoUrl.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(key = "videoUrl", systemType = "100603"),
                *getEmptyImage(key = "videoUrl", systemType = "100603", 1).toTypedArray()
            )
        } else {
            // With an existing video, no add slot is added next to it.
            addContent(
                DesignImageBean(key = "videoUrl", imagePath = response.videoUrl, type = 2, systemType = "100603"),
                *getEmptyImage(key = "videoUrl", systemType = "100603", 1).toTypedArray()
            )
        }
        addContent(
            DesignSpinnerBean(
                title = "投诉人类型",
                key = "memberType",
                value = response.memberType,
                valueText = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT, response.memberType),
                marginTop = 10f
            ),
            DesignSpinnerBean(title = "投诉人账号", key = "memberId", value = response.memberId, valueText = response.data1),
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
                inputType = InputType.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditMultiLineBean(title = "拒绝原因（拒绝必填）", key = "checkRemark")
        )
        // Right submits through addData and left refuses with state 5, which requires the
        // checkRemark text.
        bottomRightAction = 1
        bottomLeftAction = 5
        settingBottomAction(
            ReceiptsEditBottomConfig(3, R.string.string_refuse)
        )
        showStatusContent()
    }

    /**
     * Personal-complaint version of the first-review form, with a respondent row in place of the
     * car rows and no video block.
     */
    private fun showPersonalInfoFromAuction(response: ComplaintV2Response) {
        addContent(
            //投诉类型
            DesignSpinnerBean(
                "投诉类型",
                "kind",
                response.kind,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT,response.kind),
                isMust = true
            ),
            //被投诉人员
            DesignSpinnerBean(
                "被投诉人员",
                "respondent",
                response.preId,
                response.respondent,
                isMust = true
            ),
            //投诉原因
            DesignSpinnerBean(
                "投诉原因",
                "reasons",
                response.reasons,
                response.reasonsStr
            ),
            //投诉补充
            DesignTitleEditMultiLineBean(
                "投诉补充",
                "data2",
                response.data2,
                "请输入补充说明，以便我们了解具体情况",
                1f,
                true
            ),
            //投诉诉求
            DesignTitleEditMultiLineBean(
                "投诉诉求",
                "appeals",
                response.appeals,
                "请输入您的诉求，以便我们快速为您处理",
                1f
            ),
            //相关照片
            DesignTitleBean(
                "相关照片",
                "path", 10f
            )
        )
        if (response.path.isNullOrEmpty()) {
            addContent(
                getDesignImageAdd(
                    "path",
                    "100601"
                )
            )
            addContent(
                getEmptyImage(
                    "path",
                    "100601", 1
                )
            )
        } else {
            // Same image layout as the car version: one type-2 row per stored path, then an add
            // slot and a placeholder call with the count plus one.
            val mutableListOf = response.path.split(",")
            mutableListOf.forEach {
                addContent(
                    DesignImageBean(
                        "path",
                        it,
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
                    "100601", mutableListOf.size + 1
                )
            )
        }
        addContent(
            //投诉人类型
            DesignSpinnerBean(
                "投诉人类型",
                "memberType",
                response.memberType,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT,response.memberType), 10f
            ),
            //投诉人账号
            DesignSpinnerBean(
                "投诉人账号",
                "memberId",
                response.memberId,
                response.data1
            ),
            //投诉人员姓名、手机号
            DesignTitleEditBean(
                "投诉人姓名",
                "complaintName",
                response.complaintName, getComplaintName(response.memberType),
            ),
            DesignTitleEditBean(
                "投诉人电话",
                "mobile",
                response.mobile, getComplaintMobile(response.memberType), inputType = EditorInfo.TYPE_CLASS_NUMBER
            ),
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）", "checkRemark"
            )
        )
        //单据操作按钮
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

    /**
     * Builds the setup view: read-only info groups, the record group when handle records exist,
     * and a settings group. The car settings group has level, first handler and appraiser, while
     * the personal one only has the first handler. A checkRemark row follows. The right button
     * saves through saveProcessingResult, and a refuse button is added only when asked for.
     */
    private fun showComplaintPostProcessing(
        response: ComplaintV2Response,
        isEstimateEdit: Boolean,
        isShowRefuse: Boolean
    ) {
        //kind 为 "2" 时显示车辆相关分组
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉车辆信息", "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                // Car records come from getProcessingCarRecords, which adds the appraisal rows
                // ahead of each handle record.
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isFold = false,
                        foldData = getProcessingCarRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理设置", "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingCarSettings(response, isEstimateEdit)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isFold = false,
                        foldData = getProcessingPersonalRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理设置", "processingSettingGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingPersonalSettings()
                )
            )
        }
        // Added in both layouts, so a refuse from this view always has a remark row to read.
        addContent(
            DesignTitleEditMultiLineBean(
                "拒绝原因（拒绝必填）", "checkRemark"
            )
        )
        //单据操作按钮
        if (isShowRefuse) {
            // With refuse shown, left action 5 refuses and right action 2 saves the settings.
            bottomLeftAction = 5
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    R.string.string_refuse
                )
            )
        } else {
            bottomRightAction = 2
            settingBottomAction(ReceiptsEditBottomConfig(2))
        }
        showStatusContent()
    }

    /**
     * Appraisal form: read-only info groups, then the appraiser name, an editable amount, the
     * fault choice and its remark. The remark starts as required when the loaded fault is "1". The
     * form is saved through saveProcessingResult.
     */
    private fun showEstimateProcessing(response: ComplaintV2Response) {
        addContent(
            DesignTitleFoldBean(
                "投诉信息", "complaintInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉车辆信息", "complaintCarInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainCarInfo(response, false)
            ),
            DesignTitleFoldBean(
                "投诉人信息", "complaintPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainPersonInfo(response, false)
            ),
            DesignTitleFoldBean(
                "提交人信息", "submitPersonInfoGroup",
                bgColor = R.color.color_00FFFFFF,
                foldData = getComplainSubmitPersonInfo(response, false)
            ),
            //评估师
            DesignTitleTextBean(
                "评估师".notModifyTitleSpan(),
                "estimateName",
                response.estimateName.notModifyContentSpan(),
                10f
            ),
            //评估赔偿价
            DesignTitleEditBean(
                "评估赔偿价（元）",
                "estimateMoney",
                response.estimateMoney,
                inputType = 4
            ),
            //机构责任
            DesignSpinnerBean(
                "机构责任",
                "estimateFault",
                response.estimateFault,
                LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.IS_ESTIMATE_FAULT, response.estimateFault)
            ),
            //机构有责任时备注必填
            DesignTitleEditMultiLineBean(
                "备注",
                "estimateRemark",
                response.estimateRemark,
                marginTop = 1f,
                isMust = response.estimateFault == "1"
            )
        )
        //单据操作按钮
        bottomRightAction = 2
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }

    /**
     * Builds the opinion form. Car complaints always get the record group, since it carries the
     * appraisal rows; personal ones get it only when handle records exist. isComplaintPost chooses
     * the car layout with staff-loss and amount rows instead of the processResult choice.
     * isOnlySubmit shows only the save button; otherwise a remark row and a refuse or reject
     * button are added, as isRefuse says.
     */
    private fun showFirstProcessingProcessing(
        response: ComplaintV2Response,
        isComplaintPost: Boolean,
        isRefuse: Boolean,
        isOnlySubmit: Boolean
    ) {
        //kind 为 "2" 时显示车辆相关分组
        if (response.kind == "2") {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉车辆信息", "complaintCarInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainCarInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            // Added even with an empty handleList, because the appraisal rows are always part of
            // it.
            addContent(
                DesignTitleFoldBean(
                    "处理记录", "processingRecordGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getProcessingCarRecords(response, false)
                )
            )
            addContent(
                DesignTitleFoldBean(
                    "处理意见", "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getHandlingCarOpinions(response, isComplaintPost)
                )
            )
        } else {
            addContent(
                DesignTitleFoldBean(
                    "投诉信息", "complaintInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "投诉人信息", "complaintPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainPersonInfo(response, false)
                ),
                DesignTitleFoldBean(
                    "提交人信息", "submitPersonInfoGroup",
                    bgColor = R.color.color_00FFFFFF,
                    foldData = getComplainSubmitPersonInfo(response, false)
                )
            )
            //有处理记录时才显示
            if (!response.handleList.isNullOrEmpty()) {
                addContent(
                    DesignTitleFoldBean(
                        "处理记录", "processingRecordGroup",
                        bgColor = R.color.color_00FFFFFF,
                        isFold = false,
                        foldData = getProcessingPersonalRecords(response, false)
                    )
                )
            }
            addContent(
                DesignTitleFoldBean(
                    "处理意见", "processingOpinionsGroup",
                    bgColor = R.color.color_00FFFFFF,
                    isFold = false,
                    foldData = getHandlingPersonalOpinions(response)
                )
            )
        }
        //单据操作按钮
        if (isOnlySubmit) {
            // Submit-only mode adds no remark row, so no left action is needed.
            bottomRightAction = 2
            settingBottomAction(ReceiptsEditBottomConfig(2))
        } else {
            if (isRefuse) {
                addContent(
                    DesignTitleEditMultiLineBean(
                        "拒绝原因（拒绝必填）", "checkRemark"
                    )
                )
            } else {
                addContent(
                    DesignTitleEditMultiLineBean(
                        "审核意见(驳回必填)", "checkRemark"
                    )
                )
            }
            // The left action matches the remark row's label: 5 for refuse, 4 for reject. Either
            // one requires the remark.
            bottomLeftAction = if (isRefuse) 5 else 4
            bottomRightAction = 2
            settingBottomAction(
                ReceiptsEditBottomConfig(
                    3,
                    if (isRefuse) R.string.string_refuse else R.string.string_reject
                )
            )
        }
        showStatusContent()
    }

    companion object {
        //待审核操作
        private const val BottomActionReject = 3
        /**
         * Used only by showAuditContent. BottomActionPass (4) becomes the left action, which
         * auditReceipts treats as state 4, needing a remark and sent as result 2.
         * BottomActionReject (3) becomes the right action and the config type, and is sent as
         * result 1.
         */
        private const val BottomActionPass = 4

		/**
		 * Builds the launch intent. The extra names match those read in initData, and the defaults
		 * give a detail view (type 3) with receiptsKind "-99".
		 */
		fun newInstance(mActivity: FragmentActivity, receiptsId: String? = "", preId: String? = "", memberId: String? = "",
			receiptsKind: String = "-99", type: Int = 3): Intent {
			val intent = Intent(mActivity, ComplaintV3PersonalActivity::class.java)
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


    //审核单据
    private fun showAuditContent(response: ComplaintV2Response) {
        // Read-only audit view: the info groups and, for both kinds, the record group, followed by
        // the audit remark. Buttons labelled reject and pass sit on the left and right.
        when (response.kind) {
            "2" -> {//车辆投诉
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
                    ),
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


            }

            else -> {//人员投诉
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
                    ),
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
        }

        // The only editable row here; auditReceipts reads it by the checkRemark key.
        addContent(
            DesignTitleEditMultiLineBean(
                title = getAuditRemarkTitleSpan(),
                key = "checkRemark",
            ),

            )

        // Left runs auditReceipts(4), which needs the remark; right runs auditReceipts(3).
        bottomLeftAction = BottomActionPass
        bottomRightAction = BottomActionReject


        settingBottomAction(
            config = ReceiptsEditBottomConfig(
                type = BottomActionReject,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass,
            )
        )


        showStatusContent()
    }

    //显示审核状态 错误
    private fun showAuditStatusError(response: ComplaintV2Response) {
        // Shows only the read-only info groups and sets no bottom action, for mode-5 statuses that
        // have no branch of their own.
        when (response.kind) {
            "2" -> {//车辆投诉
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
                    ),
                )
            }

            else -> {//人员投诉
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
                    ),
                )
            }
        }

        showStatusContent()
    }

    //显示文档详情
    private fun showDetail(response: ComplaintV2Response) {
        // Full read-only view built with isCheck true, so values use the darker color. The first
        // three groups start unfolded, and car complaints also show payment images when payPicth
        // is set.
        when (response.kind) {
            "2" -> {//车辆投诉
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
                    ),
                )

                // The record group is left out entirely when there are no handle records.
                if (!response.handleList.isNullOrEmpty()) {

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

                // A null payPicth skips the whole section.
                val payImageList = response.payPicth?.split(",")
                if (!payImageList.isNullOrEmpty()) {
                    addContent(
                        DesignTitleBean(
                            title = "付款凭证",
                            key = "payPicth",
                            marginTop = 10f
                        )
                    )

                    payImageList.forEach { image ->
                        addContent(
                            DesignImageBean(
                                key = "payPicth",
                                imagePath = image,
                                type = 2,
                                systemType = "100604",
                                isEdit = false
                            )
                        )
                    }
                    // Uses the same key and systemType as the image rows above, with the count of
                    // split entries.
                    addContent(getEmptyImage("payPicth", "100604", payImageList.size))

                }

            }

            else -> {//人员投诉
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
                    ),
                )

                if (!response.handleList.isNullOrEmpty()) {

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
        }

        showStatusContent()
    }

    //获取投诉信息
    private fun getComplainInfo(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
        val complainInfo = ArrayList<DisplayableItem>()

        complainInfo.add(
            DesignTitleTextBean(
                title = "投诉来源".notModifyTitleSpan(),
                key = "tsKind",
                value = notModifyContentSpan(response.sourcesText, getTextColorRes(isCheck)),
            )
        )

        // The level row appears only in the read-only detail view.
        if (isCheck) {

            complainInfo.add(
                DesignTitleTextBean(
                    title = "投诉升级".notModifyTitleSpan(),
                    key = "compLevel",
                    value = notModifyContentSpan(response.compLevelText, getTextColorRes(isCheck)),
                )
            )
        }

        complainInfo.add(
            DesignTitleTextBean(
                title = "提交时间".notModifyTitleSpan(),
                key = "createTime",
                value = notModifyContentSpan(response.createTime, getTextColorRes(isCheck)),
            )
        )

        complainInfo.add(
            DesignTitleTextBean(
                title = "投诉类型".notModifyTitleSpan(),
                key = "kind",
                value = notModifyContentSpan(response.kindText, getTextColorRes(isCheck)),
            )
        )

        when (response.kind) {
            "2" -> {//车辆投诉


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉车牌号".notModifyTitleSpan(),
                        key = "carNo",
                        value = notModifyContentSpan(response.carNo, getTextColorRes(isCheck)),
                    )
                )

                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉原因".notModifyTitleSpan(),
                        key = "reasons",
                        value = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck)),
                    )

                )


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "会员反馈是否提车".notModifyTitleSpan(),
                        key = "isExtract",
                        value = notModifyContentSpan(response.extractText, getTextColorRes(isCheck)),
                    )
                )

                complainInfo.add(
                    DesignTitleTextBean(
                        title = "保全反馈是否提车".notModifyTitleSpan(),
                        key = "isSysTc",
                        value = notModifyContentSpan(response.sysTcText, getTextColorRes(isCheck)),
                    )
                )
            }

            else -> {//人员投诉
                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉人员".notModifyTitleSpan(),
                        key = "respondent",
                        value = notModifyContentSpan(response.respondent, getTextColorRes(isCheck)),
                    )
                )


                complainInfo.add(
                    DesignTitleTextBean(
                        title = "投诉原因".notModifyTitleSpan(),
                        key = "reasons",
                        value = notModifyContentSpan(response.reasonsStr, getTextColorRes(isCheck)),
                    )

                )
            }
        }

        complainInfo.add(

            DesignTitleTextBean(
                title = "投诉内容说明".notModifyTitleSpan(),
                key = "data2",
                value = notModifyContentSpan(response.data2, getTextColorRes(isCheck)),
            )
        )



        complainInfo.add(

            DesignTitleTextBean(
                title = "投诉诉求".notModifyTitleSpan(),
                key = "",
                value = notModifyContentSpan(response.appeals, getTextColorRes(isCheck)),
            )
        )

        complainInfo.add(

            DesignTitleBean(
                title = "相关照片",
                key = "path"

            )

        )

        // Each stored path becomes a read-only image row, followed by placeholders for the same
        // count.
        if (!response.path.isNullOrEmpty()) {
            val splitString = response.path.split(",")
            splitString.forEach {
                complainInfo.add(
                    DesignImageBean(
                        key = "path",
                        imagePath = it,
                        type = 2,
                        systemType = "100601",
                        isEdit = false
                    )
                )
            }

            complainInfo.addAll(getEmptyImage("path", "100601", splitString.size))
        }


        // Only car complaints get the video title, even when no video is stored.
        if (response.kind == "2") {//车辆投诉详情
            complainInfo.add(

                DesignTitleBean(
                    title = "相关视频",
                    key = "videoUrl", marginTop = 1f
                )
            )


            if (!response.videoUrl.isNullOrEmpty()) {
                complainInfo.add(
                    DesignImageBean(
                        key = "videoUrl", imagePath = response.videoUrl, type = 2, systemType = "100603",
                        isEdit = false
                    )
                )
                complainInfo.addAll(getEmptyImage("path", "100601", 1))
            }


        }

        return complainInfo
    }

		/**
		 * Read-only car rows. The plate row is a spinner keyed carNo-tender; onViewClick opens the
		 * tender list for response.preId when it is tapped.
		 */
		private fun getComplainCarInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignSpinnerBean(title = notModifyTitleSpan("车牌号"), key = "carNo-tender", value = response.preId, valueText = notModifyContentSpan(response.carNo, getTextColorRes(isOriginal)), isMust = false, hintText = "",))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("车辆ID"), key = "carIdSpinner", value = notModifyContentSpan(response.carId, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("车辆型号"), key = "brandNo", value = notModifyContentSpan(response.brandNo, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("所属区域"), key = "place", value = notModifyContentSpan(response.place, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("保险公司"), key = "comName", value = notModifyContentSpan(response.comName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("车主姓名"), key = "memberCarName", value = notModifyContentSpan(response.memberCarName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("车主电话"), key = "memberCarTele", value = notModifyContentSpan(response.memberCarTele, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("合手价"), key = "hsjStrs", value = notModifyContentSpan(response.hsjStrs, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("中标人姓名"), key = "bidUserName", value = notModifyContentSpan(response.bidUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("中标人电话"), key = "bidUserTele", value = notModifyContentSpan(response.bidUserTele, getTextColorRes(isOriginal)),))

				return list
		}

		/**
		 * Read-only complainant rows, all colored by isOriginal.
		 */
		private fun getComplainPersonInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("投诉人类型"), key = "memberType", value = notModifyContentSpan(response.memberTypeText, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("投诉人账号"), key = "data1", value = notModifyContentSpan(response.data1, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("投诉人姓名"), key = "complaintName", value = notModifyContentSpan(response.complaintName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("投诉人电话"), key = "mobile", value = notModifyContentSpan(response.mobile, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("保全人姓名"), key = "bqUserName", value = notModifyContentSpan(response.bqUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("客服姓名"), key = "clientName", value = notModifyContentSpan(response.clientName, getTextColorRes(isOriginal)),))

				return list
		}

		/**
		 * Read-only submitter name and phone.
		 */
		private fun getComplainSubmitPersonInfo(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("提交人姓名"), key = "createUserName", value = notModifyContentSpan(response.createUserName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("提交人电话"), key = "createUserTele", value = notModifyContentSpan(response.createUserTele, getTextColorRes(isOriginal)),))

				return list
		}

		/**
		 * Car record group. The four appraisal rows always come first, then one collapsible group
		 * per handle record, keyed processingRecordsGroup--index, with a bold header of time and
		 * user.
		 */
		private fun getProcessingCarRecords(response: ComplaintV2Response, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("评估师"), key = "estimateId", value = notModifyContentSpan(response.estimateName, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("评估赔偿价（元）"), key = "estimateMoney", value = notModifyContentSpan(response.estimateMoney, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("机构责任"), key = "estimateFault", value = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.IS_ESTIMATE_FAULT, response.estimateFault), getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("备注"), key = "estimateRemark", value = notModifyContentSpan(response.estimateRemark, getTextColorRes(isOriginal)),))

				response.handleList?.forEachIndexed { index, processingRecordsBean ->
						list.add(DesignTitleFoldBean(
								title = spannable("${processingRecordsBean.createTime ?: ""}    ${processingRecordsBean.sysUserName ?: ""}") {
										textAppearance(Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.text_default_size), ContextCompat.getColor(this@ComplaintV3PersonalActivity, R.color.color_333333))
								},
								key = "${"processingRecordsGroup"}--$index", arrowImage = R.drawable.icon_arrow_down_666666,
								foldData = getProcessingCarRecordsGroup(processingRecordsBean, isOriginal)
						))
				}

				return list
		}

		private fun getProcessingCarRecordsGroup(recordsBean: ComplaintV2ProcessingRecordsBean, isOriginal: Boolean): ArrayList<DisplayableItem> {
				val list: ArrayList<DisplayableItem> = ArrayList()
				// Follow-up row for a past record: flag 0, the record's rellId and user, and the
				// record id as value.
				list.add(DesignSpinnerBean(
						title = "跟进记录", key = "followUpRecords--${recordsBean.rellId ?: ""}--${recordsBean.sysUserId}--0", value = recordsBean.id, valueText = "@100000@", isMust = false,
				))

				list.add(DesignTitleTextBean(title = notModifyTitleSpan("车辆处理"), key = "old_disposeCar", value = notModifyContentSpan(recordsBean.disposeCarText, getTextColorRes(isOriginal)),))
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("现金赔偿（元）"), key = "old_cash", value = notModifyContentSpan(recordsBean.cash, getTextColorRes(isOriginal)),))

				// One read-only row per voucher, keyed voucherCheck--index.
				recordsBean.voucherList?.forEachIndexed { index, voucherBean ->
						list.add(DesignTitleTextBean(title = notModifyTitleSpan("代金券赔偿（元）"), key = "${"voucherCheck"}--$index", value = notModifyContentSpan(voucherBean.money, getTextColorRes(isOriginal)),))
				}

				// Staff-loss and amount rows appear only for records whose result is the first
				// COMPLAINT_PROGRESS_TEXT entry.
				if (recordsBean.processResult == (ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0] as DesignMultipleChoiceBean.MultipleChoiceData).id) {
						recordsBean.staffLossList?.forEachIndexed { index, staffLossBean ->
								list.add(DesignTitleTextBean(title = notModifyTitleSpan("责任划分"), key = "${"staffLossCheck"}--$index--sysUserName", value = notModifyContentSpan("${staffLossBean.userName ?: ""}(扣款金额：${staffLossBean.money ?: ""}元)", getTextColorRes(isOriginal)),))
						}
						// The total shown is recomputed from the three shares. Company "100",
						// staff "50" and owner null give 150; non-integer text counts as 0.
						val total = (recordsBean.companyLoss?.toIntOrNull() ?: 0) +
										(recordsBean.staffLoss?.toIntOrNull() ?: 0) +
										(recordsBean.ownerLoss?.toIntOrNull() ?: 0)
						list.add(DesignTitleTextBean(title = notModifyTitleSpan("总赔偿金额(元)"), key = "old_smoney", value = notModifyContentSpan(total.toString(), getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(title = notModifyTitleSpan("公司承担(元)"), key = "old_companyLoss", value = notModifyContentSpan(recordsBean.companyLoss, getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(title = notModifyTitleSpan("员工承担(元)"), key = "old_staffLoss", value = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isOriginal)),))
						list.add(DesignTitleTextBean(title = notModifyTitleSpan("车主承担(元)"), key = "old_ownerLoss", value = notModifyContentSpan(recordsBean.ownerLoss, getTextColorRes(isOriginal)),))
				}
				list.add(DesignTitleTextBean(title = notModifyTitleSpan("补充意见"), key = "old_remark", value = notModifyContentSpan(recordsBean.remark, getTextColorRes(isOriginal)),))
				list.add(DesignTitleBean(title = "相关照片", key = "old_picture"))
				// Pictures are split on commas and padded with placeholders for the same count.
				if (!recordsBean.picture.isNullOrEmpty()) {
						val pictures = recordsBean.picture!!.split(",")
						pictures.forEach { imagePath ->
								list.add(DesignImageBean(key = "old_picture", imagePath = imagePath, type = 2, systemType = "100602", isEdit = false,))
						}
						list.addAll(getEmptyImage("old_picture", "100602", pictures.size))
				}

				return list
		}

	/**
	 * 汽车部处理
	 */
	private fun getProcessingCarSettings(response: ComplaintV2Response, isEstimateEdit: Boolean): ArrayList<DisplayableItem> {
		// Car settings: level, first handler and appraiser, in that order.
		val bodyList = ArrayList<DisplayableItem>()

		// 投诉级别
		if (ComplaintReceipts.LEVEL_TEXT.containsKey(response.compLevel)) {
			// A known level is shown as stored; any other or missing level falls back to "1".
			bodyList.add(
				DesignSpinnerBean(
					"投诉级别", "compLevel", response.compLevel.toString(),
					LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, response.compLevel),
				)
			)
		} else {
			bodyList.add(
				DesignSpinnerBean(
					"投诉级别", "compLevel", "1",
					LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.LEVEL_TEXT, "1"),
				)
			)
		}

		// A tap on this row goes to onViewClickLambda7.
		bodyList.add(DesignSpinnerBean("第一处理人", "zjUserId", response.zjUserId, response.zjUserName))

		// The editable appraiser is a spinner. The read-only one keeps the id in tag for
		// saveProcessingResult.
		if (isEstimateEdit) {
			// 可编辑的评估师
			bodyList.add(DesignSpinnerBean("评估师", "estimateId", response.estimateId, response.estimateName, isMust = false))
		} else {
			// 评估师不可编辑
			bodyList.add(
				DesignTitleTextBean(title = notModifyTitleSpan("评估师"), key = "estimateId", value = notModifyContentSpan(response.estimateName), tag = response.estimateId)
			)
		}
		return bodyList
	}

	/**
	 * 汽车部意见
	 */
	private fun getHandlingCarOpinions(response: ComplaintV2Response, isComplaintPost: Boolean): ArrayList<DisplayableItem> {
		// Car opinion rows: a follow-up row with flag 1 for the current user, the vehicle handling
		// choice, cash and one voucher group. Then come either the staff-loss group with the four
		// amount rows or the processResult choice, which onViewClick uses to add and remove those
		// rows.
		val bodyList = ArrayList<DisplayableItem>()

		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (response.id ?: "") + "--" + LoginResponse.userId + "--1", value = "", valueText = "@100000@",
				isMust = false,
			)
		)

		// 汽车处理 复选框
		bodyList.add(DesignMultipleChoiceBean("车辆处理", "disposeCar", originalData = ComplaintReceipts.VEHICLE_HANDLING_TEXT))

		// 现金赔偿
		bodyList.add(DesignTitleEditBean("现金赔偿（元）", "cash", "", isMust = false, inputType = 4))

		// 代金券赔偿
		val addVoucher = System.currentTimeMillis()
		// The first voucher group uses the current time as its id.
		bodyList.add(
			DesignTitleEditBean(
				"代金券赔偿（元）",
				key = "voucherAdd" + "--" + addVoucher + "--money",
				value = "",
				isMust = false,
				inputType = 4
			)
		)
		// 代金券按钮
		bodyList.add(
			DesignFlowMultipleButtonBean(
				key = "voucherAdd" + "--" + addVoucher + "--flow", btnList = listOf(
					DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, btnKey = "btnAdd"),
				)
			)
		)

		if (isComplaintPost) {
			// 员工责任划分
			val addDiv = System.currentTimeMillis()
			bodyList.add(DesignSpinnerBean(
				"责任划分", key = "staffLossAdd" + "--" + addDiv + "--sysUserName", isMust = false
			))
			// 扣款
			bodyList.add(DesignTitleEditBean(
				"扣款（元）", key = "staffLossAdd" + "--" + addDiv + "--money",
				isMust = false,
				inputType = 4
			))
			// 责任划分按钮
			bodyList.add(
				DesignFlowMultipleButtonBean(
					key = "staffLossAdd" + "--" + addDiv + "--flow", btnList = listOf(
						DesignFlowMultipleButtonBean.MultipleButtonBean("新增", R.color.color_ff6600, btnKey = "btnAdd"),
					)
				)
			)
			// 总赔偿金额
			bodyList.add(DesignTitleEditBean("总赔偿金额（元）", "smoney", isMust = false, inputType = 4))
			// 公司承担
			bodyList.add(DesignTitleEditBean("公司承担（元）", "companyLoss", isMust = false, inputType = 4))
			// 员工承担
			bodyList.add(DesignTitleEditBean("员工承担（元）", "staffLoss", isMust = false, inputType = 4))
			// 车主承担
			bodyList.add(DesignTitleEditBean("车主承担（元）", "ownerLoss", isMust = false, inputType = 4))

		} else {
			// 投诉进度
			bodyList.add(DesignMultipleChoiceBean("投诉进度", "processResult", originalData = ComplaintReceipts.COMPLAINT_PROGRESS_TEXT))
		}
		// 补充意见
		bodyList.add(DesignTitleEditMultiLineBean("补充意见", "remark", "", inputHint = "请输入补充意见", marginTop = 1F, isMust = true))
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "picture"))
		// A new picture add slot and one placeholder; new uploads are read as type-1 picture rows
		// on save.
		bodyList.add(getDesignImageAdd("picture", "100602"))
		bodyList.addAll(getEmptyImage("picture", "100602", 1))
		return bodyList
	}

	/**
	 * 处理终端部投诉记录
	 */
	private fun getProcessingPersonalRecords(response: ComplaintV2Response, isCheck: Boolean): ArrayList<DisplayableItem> {
		// Personal record group: one collapsible group per handle record, with no appraisal rows
		// ahead of them.
		val bodyList = ArrayList<DisplayableItem>()
		response.handleList?.forEachIndexed { index, any ->
			// 投诉处理记录
			bodyList.add(
				DesignTitleFoldBean(
					title = spannable("${any.createTime ?: ""}    ${any.sysUserName ?: ""}") {
						textAppearance(Typeface.BOLD, resources.getDimensionPixelSize(R.dimen.text_default_size), ContextCompat.getColor(this@ComplaintV3PersonalActivity, R.color.color_333333))
					},
					key = "processingRecordsGroup--$index", arrowImage = R.drawable.icon_arrow_down_666666, foldData = getProcessingPersonalRecordsGroup(any, isCheck)
				)
			)
		}
		return bodyList
	}

	/**
	 * 处理终端部记录分组
	 */
	private fun getProcessingPersonalRecordsGroup(recordsBean: ComplaintV2ProcessingRecordsBean, isCheck: Boolean): ArrayList<DisplayableItem> {
		// A past personal record: follow-up row with flag 0, the deduction, the remark and
		// pictures.
		val bodyList = ArrayList<DisplayableItem>()
		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (recordsBean.rellId ?: "") + "--" + recordsBean.sysUserId + "--0", value = recordsBean.id,
				valueText = "@100000@",
				isMust = false,
			)
		)
		// 扣款
		bodyList.add(
			DesignTitleTextBean(
				title = notModifyTitleSpan("扣款（元）"), key = "old_money",
				value = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isCheck))
			)
		)
		// 补充意见
		bodyList.add(
			DesignTitleTextBean(
				title = notModifyTitleSpan("补充意见"), key = "old_remark",
				value = notModifyContentSpan(recordsBean.remark, getTextColorRes(isCheck))
			)
		)
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "old_picture"))
		if (!recordsBean.picture.isNullOrEmpty()) {
			val photoList = recordsBean.picture.split(",")
			photoList.forEach {
				bodyList.add(DesignImageBean("old_picture", it, type = 2, systemType = "100602", isEdit = false))
			}
			bodyList.addAll(getEmptyImage("old_picture", "100602", photoList.size))
		}
		return bodyList
	}

	/**
	 * 处理终端部设置
	 */
	private fun getProcessingPersonalSettings(): ArrayList<DisplayableItem> {
		// Personal settings hold only an empty first-handler picker.
		val bodyList = ArrayList<DisplayableItem>()

		// 第一处理人
		bodyList.add(DesignSpinnerBean("第一处理人", "zjUserId", ""))

		return bodyList
	}

	/**
	 * 处理终端部意见
	 */
	private fun getHandlingPersonalOpinions(response: ComplaintV2Response): ArrayList<DisplayableItem> {
		// Personal opinion rows: a follow-up row with flag 1, a deduction amount keyed downMoney,
		// a required remark and pictures.
		val bodyList = ArrayList<DisplayableItem>()

		// 跟进记录
		bodyList.add(
			DesignSpinnerBean(
				"跟进记录", "followUpRecords" + "--" + (response.id ?: "") + "--" + LoginResponse.userId + "--1", value = "", valueText = "@100000@",
				isMust = false,
			)
		)

		// 扣款
		bodyList.add(DesignTitleEditBean("扣款（元）", "downMoney", isMust = false, inputType = 4))
		// 补充意见
		bodyList.add(DesignTitleEditMultiLineBean("补充意见", "remark", "", inputHint = "请输入补充意见", marginTop = 1F, isMust = true))
		// 相关照片
		bodyList.add(DesignTitleBean("相关照片", "picture"))
		bodyList.add(getDesignImageAdd("picture", "100602"))
		bodyList.addAll(getEmptyImage("picture", "100602", 1))
		return bodyList
	}

	/**
	 * Hint for the name row by member type; null or an unknown type gives the generic hint.
	 */
	private fun getComplaintName(type: String?): String {
		return when (type) {
			"1" -> "请输入会员姓名"
			"2" -> "请输入员工姓名"
			"3" -> "请输入车主姓名"
			else -> "请输入投诉人的姓名"
		}
	}

	/**
	 * Same member-type mapping as getComplaintName, for the phone row.
	 */
	private fun getComplaintMobile(type: String?): String {
		return when (type) {
			"1" -> "请输入会员电话"
			"2" -> "请输入员工电话"
			"3" -> "请输入车主电话"
			else -> "请输入投诉人的电话"
		}
	}

	/**
	 * Values use the darker color when isCheck is true, as in the read-only detail view, and the
	 * lighter one otherwise.
	 */
	@ColorRes private fun getTextColorRes(isCheck: Boolean): Int {
		return if (isCheck) R.color.color_333333 else R.color.color_999999
	}
}
