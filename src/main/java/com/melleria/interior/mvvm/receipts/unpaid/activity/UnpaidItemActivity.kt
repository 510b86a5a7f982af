/*
 * Runs a form screen for an unpaid-item receipt that can create a record, edit one, or show it
 * read-only, depending on the type extra. onLoadData asks the view model for either the reason
 * list or the receipt detail. The observed UnpaidDetailWithReasonZip reaches showContent, which
 * stores the response, fills mReasonList and builds the rows of the base class's contentList with
 * getChange (editable) or getDetail (read-only). Row clicks go through onViewClick, whose dialogs
 * write the choice back into the row bean and clear or refill dependent rows, and showCarType
 * rebuilds the auction and car rows when the business type changes. onClickRightBtn reads every
 * row by key into an UnpaidItemRequest, validates it in a fixed order and calls save or update;
 * the observed String result then posts an EventBus event and closes the screen.
 */
package com.melleria.interior.mvvm.receipts.unpaid.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.UnpaidItemRequest
import com.melleria.interior.mode.bean.response.UnpaidItemDetailResponse
import com.melleria.interior.mode.bean.zip.UnpaidDetailWithReasonZip
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonAuctionCarDialog
import com.melleria.interior.mvvm.common.dialog.CommonAuctionDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.receipts.unpaid.viewmodel.UnpaidItemViewModel
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.UnpaidItemReceipts

import org.simple.eventbus.EventBus

/**
 * Rows are found by their key string, not by position. Every handler looks a row up with
 * getItemIndex and checks the index against contentList.indices, because which rows exist depends
 * on the business type and on whether the edit or detail layout was built.
 */
class UnpaidItemActivity : DesignReceiptsActivity<UnpaidItemViewModel>() {
    /**
     * Set only in showContent. Because it is lateinit, reading it before the first successful load
     * throws UninitializedPropertyAccessException; onClickRightBtn reads it for id and
     * versionCode.
     */
    private lateinit var mResponse: UnpaidItemDetailResponse
    /**
     * Receipt id from the intent. It is passed to vm.getDetail and, after an edit is saved, posted
     * as the EventBus event so listeners can tell which receipt changed.
     */
    private var mReceiptsId: String? = ""
    private var mType = 1//1-新建  2-编辑  3-详情
    /**
     * Choices offered by the business-type dialog: a copy of RECEIPTS_CAR_TYPE_TEXT in the same
     * iteration order, minus the keys "-100" and "11". The read-only layout still labels values
     * through the full map.
     */
    private var mCarTypeText = LinkedHashMap<String, String>()
    /**
     * Mirrors the carType spinner's value. It is set from the response in showContent and from the
     * dialog in showCarType, and the carId click reads it to decide whether an auction must be
     * chosen first.
     */
    private var mChooseCarType = ""//当前选择的业务类型
    /**
     * One auction dialog instance serves the whole screen. Its mItemsBack is reassigned on every
     * auctionId click, so the callback always acts on the row that opened it.
     */
    private val mAuctionDialog = CommonAuctionDialog.newInstance()

    /**
     * Reason choices for the reason dialog. tag1 carries each reason's remark flag, which decides
     * whether the remark row becomes required.
     */
    private val mReasonList = arrayListOf<CommonRecycleDialogBean>()

    override fun getViewModel() = UnpaidItemViewModel()

    /**
     * mType falls back to 1 when the extra is missing. That routes onLoadData to the reason-list
     * call and onClickRightBtn to vm.save.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        super.initData(savedInstanceState)
        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT.forEach {
            if (it.key != "-100" && it.key != "11") mCarTypeText.put(it.key, it.value)
        }
    }

    /**
     * Two observers are keyed by payload class: UnpaidDetailWithReasonZip carries the loaded data,
     * and String carries the result of save or update.
     */
    override fun addSubscriptions() {
        // A null payload is replaced by an empty response and an empty reason list. This means
        // showContent runs on every success and mResponse is initialised after any successful
        // load.
        observe(UnpaidDetailWithReasonZip::class.java, success = {
            showContent(it.data ?: UnpaidDetailWithReasonZip(UnpaidItemDetailResponse(), listOf()))
        }, fail = {
            showStatusError(it.msg ?: "")
        })
        // On success, the EventBus event posted under the tag "unpaidItemChange" is "addReceipts"
        // for a new receipt and the receipt id for an edit. The loading dialog is dismissed before
        // killMyself closes the screen. On failure only the message is shown, and the form stays
        // open for another attempt.
        observe(String::class.java, loading = {
            showLoadingDialog("正在提交信息")
        }, success = {
            show("提交成功")
            EventBus.getDefault()
                .post(if (mType == 1) "addReceipts" else mReceiptsId, "unpaidItemChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        })
    }

    /**
     * mResponse and mChooseCarType are set before any row is built, because getChange, getDetail
     * and later clicks all read them.
     */
    private fun showContent(responseZip: UnpaidDetailWithReasonZip) {
        mResponse = responseZip.detailResponse
        //记录当前业务类型
        mChooseCarType = mResponse.carType ?: ""
        // Each reason code becomes a dialog bean: codeName is shown, codeNumber becomes the
        // submitted reason value, and remark goes into tag1. Nulls become empty strings, and
        // entries are appended to the existing list.
        responseZip.reasonList.forEach {
            mReasonList.add(
                CommonRecycleDialogBean(
                    content = it.codeName ?: "",
                    id = it.codeNumber ?: "",
                    tag1 = it.remark ?: "",
                )
            )
        }
        // Type 1 builds the editable form. Type 2 builds it only when status is "6", "4", "1",
        // "12" or "14"; any other status, including null, gets the read-only layout. Type 3 is
        // read-only, and any other mType adds no rows.
        when (mType) {
            1 -> getChange()
            2 -> {
                if (mResponse.status == "6" ||
                    mResponse.status == "4" ||
                    mResponse.status == "1" ||
                    mResponse.status == "12"
                ) getChange()
                else if (mResponse.status == "14") {
                    getChange()
                } else getDetail()
            }

            3 -> getDetail()
        }
        // Called with -1 once the whole list is built; showCarType makes the same call after
        // inserting rows.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Read-only layout. Every row is a DesignTitleTextBean with a notModifyTitleSpan title and
     * uses the same key as its editable counterpart. Which car rows appear depends on
     * mResponse.carType; an unlisted or null type shows only the business type, followed by the
     * shared rows.
     */
    private fun getDetail() {
        addContent(
            DesignTitleTextBean(
                title = "业务类型".notModifyTitleSpan(),
                key = "carType",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mResponse.carType
                )
            )
        )
        //根据当前的类型来动态选择
        when (mResponse.carType) {
            "1", "2", "6", "8", "9" -> {
                addContent(
                    DesignTitleTextBean(
                        title = "拍卖会".notModifyTitleSpan(),
                        key = "auctionId",
                        value = mResponse.auctionName,
                        marginTop = 10F
                    )
                )
                addContent(
                    DesignTitleTextBean(
                        title = "弃标车辆".notModifyTitleSpan(),
                        key = "carId",
                        value = mResponse.carNo
                    )
                )
            }

            "3", "4" -> {
                addContent(
                    DesignTitleTextBean(
                        title = "拍卖会".notModifyTitleSpan(),
                        key = "auctionId",
                        value = mResponse.auctionName,
                        marginTop = 10F
                    )
                )
                // The batch car label is "carId-brandNo", so carId "12" with brandNo "A7" gives
                // "12-A7". With an empty carId only the brand number shows, and a null brandNo
                // adds nothing.
                addContent(
                    DesignTitleTextBean(
                        title = "弃标车辆".notModifyTitleSpan(),
                        key = "carId",
                        value = (if (mResponse.carId.isNullOrEmpty()) "" else "${mResponse.carId}-") +
                                mResponse.brandNo.orEmpty()
                    )
                )
            }

            "5" -> {
                // Types "5" and "7" have no auction row, so the car row takes the 10F top margin
                // itself.
                addContent(
                    DesignTitleTextBean(
                        title = "弃标期车".notModifyTitleSpan(),
                        key = "carId",
                        value = mResponse.carNo,
                        marginTop = 10F
                    )
                )
            }

            "7" -> {
                addContent(
                    DesignTitleTextBean(
                        title = "弃标不可修复车".notModifyTitleSpan(),
                        key = "carId",
                        value = mResponse.carNo,
                        marginTop = 10F
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                title = "保全状态".notModifyTitleSpan(),
                key = "ztStatus",
                value = mResponse.zTStatusText
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "中标日期".notModifyTitleSpan(),
                key = "bidTime",
                value = mResponse.bidTime
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "弃标人".notModifyTitleSpan(),
                key = "memberName",
                value = mResponse.memberName
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "弃标原因".notModifyTitleSpan(),
                key = "reason",
                value = mResponse.reasonStr
            )
        )
        // Two rows are added in one call. The free-abandonment value is labelled through
        // FREE_ABANDONMENT_BID_TEXT by LocalDataAbnormalUtil.dataAbnormal, the same way the
        // business type is.
        addContent(
            DesignTitleTextBean(
                title = "使用无偿弃标权益".notModifyTitleSpan(),
                key = "isAbandon",
                value = LocalDataAbnormalUtil.dataAbnormal(
                    UnpaidItemReceipts.FREE_ABANDONMENT_BID_TEXT,
                    mResponse.isAbandon
                ), marginTop = 10F
            ),
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "totalMoney",
                value = mResponse.totalMoney,
                marginTop = 10F
            ),
        )
        // bcj and data2 show "0.0" when the response has no value, matching the editable form.
        addContent(
            DesignTitleTextBean(
                title = "补偿金(现金)".notModifyTitleSpan(),
                key = "bcj",
                value = mResponse.bcj ?: "0.0",
                marginTop = 10F
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "扣除金额(现金)".notModifyTitleSpan(),
                key = "data2",
                value = mResponse.data2 ?: "0.0",
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "优惠券数量".notModifyTitleSpan(),
                key = "num",
                value = mResponse.num,
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "优惠券面值".notModifyTitleSpan(),
                key = "point",
                value = mResponse.point,
            )
        )
        // The remark is passed through getHtmlToSpanned before display, in both layouts.
        addContent(
            DesignTitleTextBean(
                title = "备注:".notModifyTitleSpan(),
                key = "remark",
                value = mResponse.remark.getHtmlToSpanned()
            )
        )
        // Review-process rows from mResponse.checkRecord are appended after all fields.
        addReviewProcess(mResponse.checkRecord)
    }

    /**
     * Editable layout. Choices are DesignSpinnerBean rows that hold the submitted id in value and
     * the label in valueText, amounts are DesignTitleEditBean rows, and facts taken from the
     * chosen car stay DesignTitleTextBean rows wrapped in notModify spans. Row order matters,
     * because showCarType inserts new auction and car rows directly after the carType row.
     */
    private fun getChange() {
        addContent(
            DesignSpinnerBean(
                title = "业务类型",
                key = "carType",
                value = mResponse.carType,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,
                    mResponse.carType
                )
            )
        )
        //根据当前的类型来动态选择
        when (mResponse.carType) {
            "1", "2", "6", "8", "9" -> {
                addContent(
                    DesignSpinnerBean(
                        title = "拍卖会",
                        key = "auctionId",
                        value = mResponse.auctionId,
                        valueText = mResponse.auctionName,
                        marginTop = 10F
                    )
                )
                // The car row's tag keeps resultId. onClickRightBtn sends it as request.resultId,
                // and the car dialog overwrites it with the new selection.
                addContent(
                    DesignSpinnerBean(
                        title = "选择弃标车辆",
                        key = "carId",
                        value = mResponse.carId,
                        valueText = mResponse.carNo,
                        tag = mResponse.resultId
                    )
                )
            }

            "3", "4" -> {
                addContent(
                    DesignSpinnerBean(
                        title = "拍卖会",
                        key = "auctionId",
                        value = mResponse.auctionId,
                        valueText = mResponse.auctionName,
                        marginTop = 10F
                    )
                )
                // Uses the same "carId-brandNo" label as the read-only view; a car picked later
                // replaces it with the dialog's title.
                addContent(
                    DesignSpinnerBean(
                        title = "选择批售车辆",
                        key = "carId",
                        value = mResponse.carId,
                        valueText = (if (mResponse.carId.isNullOrEmpty()) "" else "${mResponse.carId}-") +
                                mResponse.brandNo.orEmpty(),
                        tag = mResponse.resultId
                    )
                )
            }

            "5" -> {
                addContent(
                    DesignSpinnerBean(
                        title = "选择期车",
                        key = "carId",
                        value = mResponse.carId,
                        valueText = mResponse.carNo,
                        tag = mResponse.resultId,
                        marginTop = 10F
                    )
                )
            }

            "7" -> {
                addContent(
                    DesignSpinnerBean(
                        title = "选择不可修复车",
                        key = "carId",
                        value = mResponse.carId,
                        valueText = mResponse.carNo,
                        tag = mResponse.resultId,
                        marginTop = 10F
                    )
                )
            }
        }
        addContent(
            DesignTitleTextBean(
                title = "保全状态".notModifyTitleSpan(),
                key = "ztStatus",
                value = mResponse.zTStatusText.notModifyTitleSpan()
            )
        )
        addContent(
            DesignTitleTextBean(
                title = "中标日期".notModifyTitleSpan(),
                key = "bidTime",
                value = mResponse.bidTime.notModifyContentSpan()
            )
        )
        // The member row's tag holds memberId. The car dialog refills value and tag together, and
        // clearing a car empties both.
        addContent(
            DesignTitleTextBean(
                title = "弃标人".notModifyTitleSpan(),
                key = "memberName",
                value = mResponse.memberName.notModifyContentSpan(),
                tag = mResponse.memberId
            )
        )
        // The submitted reason comes from value, which the reason dialog fills with a codeNumber
        // from mReasonList.
        addContent(
            DesignSpinnerBean(
                title = "弃标原因",
                key = "reason",
                value = mResponse.reason,
                valueText = mResponse.reasonStr
            )
        )
        addContent(
            DesignSpinnerBean(
                title = "使用无偿弃标权益",
                key = "isAbandon",
                value = mResponse.isAbandon,
                valueText = LocalDataAbnormalUtil.dataAbnormal(
                    UnpaidItemReceipts.FREE_ABANDONMENT_BID_TEXT,
                    mResponse.isAbandon
                ),
                marginTop = 10F
            ),
        )
        addContent(
            DesignTitleTextBean(
                title = "合手价".notModifyTitleSpan(),
                key = "totalMoney",
                value = mResponse.totalMoney.notModifyContentSpan(),
                marginTop = 10F
            ),
        )
        // bcj and data2 start at "0.0" when missing. Clicking either one while it holds text
        // resets the other to "0.0", and choosing a car resets bcj and sets data2 from the car's
        // coefficient.
        addContent(
            DesignTitleEditBean(
                title = "补偿金(现金)",
                key = "bcj",
                value = mResponse.bcj ?: "0.0",
                marginTop = 10F,
                isMust = false,
                isDelay = true,
                inputType = 3
            )
        )
        addContent(
            DesignTitleEditBean(
                title = "扣除金额(现金)",
                key = "data2",
                value = mResponse.data2 ?: "0.0",
                isDelay = true,
                inputType = 3
            )
        )
        // The coupon count is chosen from COUPON_NUMBER_LIST and the face value is typed. Submit
        // rejects the pair unless both are empty or both are filled.
        addContent(
            DesignSpinnerBean(
                title = "优惠券数量",
                key = "num",
                value = mResponse.num,
                valueText = mResponse.num,
                isMust = false
            ),
            DesignTitleEditBean(
                title = "优惠券面值",
                key = "point",
                value = mResponse.point,
                isMust = false,
                inputType = 4
            ),
        )
        addContent(
            DesignTitleEditMultiLineBean(
                title = "备注:",
                key = "remark",
                value = mResponse.remark.getHtmlToSpanned(),
                isMust = false
            ),
        )
        // Only the editable layout sets a bottom action; getDetail never calls
        // settingBottomAction.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Create mode loads only the reason list; edit and detail modes load the receipt by
     * mReceiptsId.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getReasonList("1", "0")
        } else vm.getDetail(mReceiptsId)
    }


    override fun getTitleText(): String = getString(R.string.string_unpaid_item_receipts)

    /**
     * Collects the form by key rather than position, so fields missing for the current business
     * type stay unset in the request. isCanSubmit runs first, and a false result stops here before
     * any value is read.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) return
        val request = UnpaidItemRequest()
        contentList.forEach {
            // Only DesignBaseBean rows carry keys; all other rows are skipped.
            if (it is DesignBaseBean)
                when (it.key) {
                    "carType" -> request.carType = it.valueContent
                    "carId" -> {
                        request.carId = it.valueContent
                        // The carId row is cast to DesignSpinnerBean to read its tag, which holds
                        // the resultId of the chosen car.
                        request.resultId = (it as DesignSpinnerBean).tag?.toString()
                    }

                    "auctionId" -> request.auctionId = it.valueContent
                    "reason" -> request.reason = it.valueContent
                    "isAbandon" -> request.isAbandon = it.valueContent
                    "bcj" -> request.bcj = it.valueContent
                    "data2" -> request.data2 = it.valueContent
                    "num" -> request.num = it.valueContent
                    "point" -> request.point = it.valueContent
                    "remark" -> request.remark = it.valueContent
                }
        }
        when {
            // Checks run in order, and only the first failing rule shows its message; an empty
            // reason combined with a negative bcj reports only the reason. Types "5" and "7" skip
            // the auction rule, matching the layouts that have no auction row.
            request.carType.isNullOrEmpty() -> {
                show("请选择业务类型")
            }

            request.carType != "5" && request.carType != "7" && request.auctionId.isNullOrEmpty() -> {
                show("请选择拍卖会")
            }

            request.carId.isNullOrEmpty() -> {
                show("请选择车辆或者批售包")
            }

            request.reason.isNullOrEmpty() -> {
                show("请选择弃标原因")
            }

            // isAbandon must be one of the keys of FREE_ABANDONMENT_BID_TEXT, so null or any other
            // value is rejected.
            !UnpaidItemReceipts.FREE_ABANDONMENT_BID_TEXT.containsKey(request.isAbandon) -> {
                show("请选择使用无偿弃标权益")
            }

            (request.bcj?.toDoubleOrNull() ?: 0.0) < 0.0 -> {
                // Amounts that do not parse count as 0.0 and pass. "-5" gives -5.0 and is
                // rejected, while "" or "abc" gives 0.0 and goes through; data2 below follows the
                // same rule.
                show("补偿金不能输入负数")
            }

            (request.data2?.toDoubleOrNull() ?: 0.0) < 0.0 -> {
                show("扣款金额不能输入负数")
            }

            // The coupon pair rule is split into two branches with the same message. num "2" with
            // an empty point fails here, and an empty num with point "10" fails in the next
            // branch.
            !request.num.isNullOrEmpty() && request.point.isNullOrEmpty() -> {
                show("优惠券数量和优惠券面值必须都为空或者都不为空")
            }

            request.num.isNullOrEmpty() && !request.point.isNullOrEmpty() -> {
                show("优惠券数量和优惠券面值必须都为空或者都不为空")
            }

            else -> {
                // id and versionCode are copied from the response stored by showContent, in create
                // mode as well as edit mode.
                request.id = mResponse.id
                request.versionCode = mResponse.versionCode
                // mType 1 saves and any other type updates; both report back through the String
                // observer.
                if (mType == 1) vm.save(request)
                else vm.update(request)
            }
        }
    }

    /**
     * Each row click opens a dialog whose callback writes back into the clicked row bean and
     * refreshes it with notifyDataChanged(position). The indices of dependent rows are looked up
     * inside the callbacks, when the dialog returns.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item !is DesignBaseBean) return

        when (item.key) {
            "carType" -> {
                // Offers mCarTypeText. The choice goes to showCarType together with the clicked
                // row's position, which is where the new rows are inserted.
                val singleSelectDialog = CommonSingleSelectDialog.newInstance(
                    "请选择业务类型",
                    mCarTypeText
                )
                singleSelectDialog.mSelectBack = {
                    showCarType(it, position)
                }
                singleSelectDialog.show(supportFragmentManager, "carTypeDialog")
            }

            "carId" -> {
                var auctionId: String? = null
                // Types "5" and "7" pick cars without an auction, so auctionId stays null. Every
                // other type needs the auction row's value first; a missing auction row gives ""
                // and shows the same prompt as an empty choice.
                if (mChooseCarType != "5" && mChooseCarType != "7") {
                    val auctionIndex = getItemIndex("auctionId")
                    auctionId = if (auctionIndex != -1) {
                        (contentList[auctionIndex] as DesignSpinnerBean).valueContent
                    } else ""
                    if (auctionId.isNullOrEmpty()) {
                        show("请先选择拍卖会")
                        return
                    }

                }
                // The car dialog receives the chosen auction and the business type held in
                // mChooseCarType.
                val dialog = CommonAuctionCarDialog.newInstance(auctionId, mChooseCarType)
                dialog.mItemsBack = { items ->
                    val memberIndex = getItemIndex("memberName")
                    val totalMoneyIndex = getItemIndex("totalMoney")
                    val ztStatusIndex = getItemIndex("ztStatus")
                    val bidTimeIndex = getItemIndex("bidTime")
                    val selectItem = contentList[position] as DesignSpinnerBean
                    if (items.isEmpty()) {
                        // An empty selection clears the car row, then the memberName, totalMoney,
                        // ztStatus and bidTime rows, each only if that row exists.
                        selectItem.value = ""
                        selectItem.valueText = ""
                        selectItem.tag = ""
                        notifyDataChanged(position)
                        if (memberIndex in contentList.indices) {
                            (contentList[memberIndex] as DesignTitleTextBean).value = ""
                            (contentList[memberIndex] as DesignTitleTextBean).tag = ""
                            notifyDataChanged(memberIndex)
                        }
                        if (totalMoneyIndex in contentList.indices) {
                            (contentList[totalMoneyIndex] as DesignTitleTextBean).value = ""
                            notifyDataChanged(totalMoneyIndex)
                        }
                        if (ztStatusIndex in contentList.indices) {
                            (contentList[ztStatusIndex] as DesignTitleTextBean).value = ""
                            notifyDataChanged(ztStatusIndex)
                        }
                        if (bidTimeIndex in contentList.indices) {
                            (contentList[bidTimeIndex] as DesignTitleTextBean).value = ""
                            (contentList[bidTimeIndex] as DesignTitleTextBean).tag = ""
                            notifyDataChanged(bidTimeIndex)
                        }
                    } else {
                        // Only the first selected car is used. Its carId is submitted, its
                        // dialogTitle is shown, and its resultId goes into tag for
                        // request.resultId.
                        selectItem.value = items[0].carId
                        selectItem.valueText = (items[0].dialogTitle)
                        selectItem.tag = (items[0].resultId)
                        notifyDataChanged(position)
                        // The dependent read-only rows are refilled from the same car and wrapped
                        // in notModifyContentSpan, like the rows getChange builds.
                        if (memberIndex in contentList.indices) {
                            (contentList[memberIndex] as DesignTitleTextBean).value =
                                items[0].memberName.notModifyContentSpan()
                            (contentList[memberIndex] as DesignTitleTextBean).tag = items[0].memberId
                            notifyDataChanged(memberIndex)
                        }
                        if (totalMoneyIndex in contentList.indices) {
                            (contentList[totalMoneyIndex] as DesignTitleTextBean).value =
                                items[0].totalMoney.notModifyContentSpan()
                            notifyDataChanged(totalMoneyIndex)
                        }
                        if (ztStatusIndex in contentList.indices) {
                            (contentList[ztStatusIndex] as DesignTitleTextBean).value =
                                items[0].zTStatusText.notModifyContentSpan()
                            notifyDataChanged(ztStatusIndex)
                        }
                        if (bidTimeIndex in contentList.indices) {
                            (contentList[bidTimeIndex] as DesignTitleTextBean).value =
                                items[0].bidTime.notModifyContentSpan()
                            notifyDataChanged(bidTimeIndex)
                        }
                    }
                    //扣除金额取所选车辆的系数，未选车辆时归零
                    val dataIndex = getItemIndex("data2")
                    if (dataIndex in contentList.indices) {
                        (contentList[dataIndex] as DesignTitleEditBean).value =
                            if (items.isEmpty()) "0.0" else items[0].coefficient
                        notifyDataChanged(dataIndex)
                    }
                    val bcjIndex = getItemIndex("bcj")
                    if (bcjIndex in contentList.indices) {
                        (contentList[bcjIndex] as DesignTitleEditBean).value = "0.0"
                        // bcj is reset to "0.0" on every car change, whether a car was picked or
                        // cleared, so after a car change only data2 carries a value.
                        notifyDataChanged(bcjIndex)
                    }
                }
                dialog.show(supportFragmentManager, "auctionCarDialog")
            }

            "auctionId" -> {
                // Choosing or clearing an auction invalidates the car. The car row's value and
                // label are emptied, along with the memberName, ztStatus, totalMoney and bidTime
                // rows. A non-empty choice takes the first item's id and name.
                mAuctionDialog.mItemsBack = { items ->
                    val selectItem = item as DesignSpinnerBean
                    if (items.isEmpty()) {
                        selectItem.value = ""
                        selectItem.valueText = ""
                        notifyDataChanged(position)
                    } else {
                        selectItem.value = items[0].id
                        selectItem.valueText = items[0].name
                        notifyDataChanged(position)
                    }
                    val carIndex = getItemIndex("carId")
                    val memberIndex = getItemIndex("memberName")
                    val totalMoneyIndex = getItemIndex("totalMoney")
                    val ztStatusIndex = getItemIndex("ztStatus")
                    val bidTimeIndex = getItemIndex("bidTime")
                    if (carIndex in contentList.indices) {
                        (contentList[carIndex] as DesignSpinnerBean).value = ""
                        (contentList[carIndex] as DesignSpinnerBean).valueText = ""
                        notifyDataChanged(carIndex)
                    }
                    if (memberIndex in contentList.indices) {
                        (contentList[memberIndex] as DesignTitleTextBean).value = ""
                        (contentList[memberIndex] as DesignTitleTextBean).tag = ""
                        notifyDataChanged(memberIndex)
                    }
                    if (ztStatusIndex in contentList.indices) {
                        (contentList[ztStatusIndex] as DesignTitleTextBean).value = ""
                        notifyDataChanged(ztStatusIndex)
                    }
                    if (totalMoneyIndex in contentList.indices) {
                        (contentList[totalMoneyIndex] as DesignTitleTextBean).value = ""
                        notifyDataChanged(totalMoneyIndex)
                    }
                    if (bidTimeIndex in contentList.indices) {
                        (contentList[bidTimeIndex] as DesignTitleTextBean).value = ""
                        notifyDataChanged(bidTimeIndex)
                    }
                }
                mAuctionDialog.show(supportFragmentManager, "auctionDialog")
            }

            "reason" -> {
                val dialog = CommonRecycleDialog.newInstance(
                    "请选择弃标原因",
                    mReasonList
                )
                dialog.mItemsBack = { items ->
                    //1-需要填写备注 0-不需要填写
                    val selectItem = item as DesignSpinnerBean
                    selectItem.value = items[0].id
                    selectItem.valueText = items[0].title
                    notifyDataChanged(position)
                    //获取备注的位置
                    val remarkIndex = getItemIndex("remark")
                    if (remarkIndex in contentList.indices) {
                        // Any tag1 other than "1" sets required to false. Switching from a reason
                        // that needed a remark to one that does not therefore lifts the
                        // requirement again.
                        val isRequired = items[0].tag1 == "1"
                        (contentList[remarkIndex] as DesignBaseBean).required = isRequired
                        notifyDataChanged(remarkIndex)
                    }
                }
                dialog.show(supportFragmentManager, "reasonDialog")
            }

            "isAbandon" -> {
                // The chosen entry's id is submitted and must be a key of
                // FREE_ABANDONMENT_BID_TEXT, the same map the dialog offers.
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择使用无偿弃标权益",
                    UnpaidItemReceipts.FREE_ABANDONMENT_BID_TEXT
                )
                dialog.mSelectBack = {
                    val selectItem = item as DesignSpinnerBean
                    selectItem.value = it.id
                    selectItem.valueText = it.name
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "isAbandonmentDialog")
            }

            "num" -> {
                // The coupon count's value and label both come from the chosen entry of
                // COUPON_NUMBER_LIST.
                val dialog = CommonSingleSelectDialog.newInstance(
                    "请选择优惠券数量",
                    UnpaidItemReceipts.COUPON_NUMBER_LIST
                )
                dialog.mSelectBack = {
                    val selectItem = item as DesignSpinnerBean
                    selectItem.value = it.id
                    selectItem.valueText = it.name
                    notifyDataChanged(position)

                }
                dialog.show(supportFragmentManager, "couponNumberDialog")
            }

            "bcj" -> {
                // bcj and data2 exclude each other. Clicking a bcj row that already holds text
                // resets data2 to "0.0", and the data2 branch below does the reverse; an empty row
                // leaves the other amount untouched.
                if (!item.value.isNullOrEmpty()){
                    val dataIndex = getItemIndex("data2")
                    if (dataIndex in contentList.indices) {
                        (contentList[dataIndex] as DesignTitleEditBean).value = "0.0"
                        notifyDataChanged(dataIndex)
                    }
                }
            }
            "data2" -> {
                if (!item.value.isNullOrEmpty()){
                    val bcjIndex = getItemIndex("bcj")
                    if (bcjIndex in contentList.indices) {
                        (contentList[bcjIndex] as DesignTitleEditBean).value = "0.0"
                        notifyDataChanged(bcjIndex)
                    }
                }
            }
        }
    }

    /**
     * 处理车辆类型的改变
     *
     * @param selectBean [CommonSingleSelectBean] 当前选择的车辆类型
     * @param carTypePosition 当前车辆类型选择框的位置索引
     */
    private fun showCarType(selectBean: CommonSingleSelectBean, carTypePosition: Int) {
        // 如果选择的类型与当前一致，则不做任何操作
        if (selectBean.id == mChooseCarType) return
        // The old auction and car rows are removed before new ones are inserted. This keeps each
        // key present at most once, so the getItemIndex lookups below find the right rows.
        removeItems()
        // 更新当前选择的车辆类型 ID
        mChooseCarType = if (selectBean.id.isNullOrEmpty()) "" else selectBean.id
        // 更新车辆类型选择框
        (contentList[carTypePosition] as DesignSpinnerBean).apply {
            value = mChooseCarType
            valueText = selectBean.name
        }
        // New rows go directly under the business-type row. With carType at index 0, types that
        // use an auction put it at 1 and the car row at 2, while "5" and "7" put only a car row at
        // 1. An id not listed here adds no rows, so there is no auction or car to choose.
        when (mChooseCarType) {
            "5" -> {
                addContent(
                    carTypePosition + 1,
                    DesignSpinnerBean(
                        title = "选择期车",
                        key = "carId",
                        value = "",
                        valueText = "",
                        tag = "",
                        marginTop = 10F
                    )
                )
            }

            "7" -> {
                addContent(
                    carTypePosition + 1,
                    DesignSpinnerBean(
                        title = "选择不可修复车",
                        key = "carId",
                        value = "",
                        valueText = "",
                        tag = "",
                        marginTop = 10F
                    )
                )
            }

            "3", "4" -> {
                addContent(
                    carTypePosition + 1,
                    DesignSpinnerBean(
                        title = "拍卖会",
                        key = "auctionId",
                        value = "",
                        valueText = "",
                        marginTop = 10F
                    )
                )
                addContent(
                    carTypePosition + 2,
                    DesignSpinnerBean(
                        title = "选择批售车辆",
                        key = "carId",
                        value = "",
                        valueText = "",
                        tag = "",

                        )
                )
            }

            "1", "2", "6", "8", "9" -> {
                addContent(
                    carTypePosition + 1,
                    DesignSpinnerBean(
                        title = "拍卖会",
                        key = "auctionId",
                        value = "",
                        valueText = "",
                        marginTop = 10F
                    )
                )
                addContent(
                    carTypePosition + 2,
                    DesignSpinnerBean(
                        title = "选择弃标车辆",
                        key = "carId",
                        value = "",
                        valueText = "",
                        tag = "",

                        )
                )
            }


        }
        // Values taken from the previous car are cleared while the rows stay in place. Only
        // bidTime is refreshed individually; the other rows are covered by the
        // notifyDataChanged(-1) call below.
        val memberIndex = getItemIndex("memberName")
        val totalMoneyIndex = getItemIndex("totalMoney")
        val ztStatusIndex = getItemIndex("ztStatus")
        val bidTimeIndex = getItemIndex("bidTime")
        if (memberIndex in contentList.indices) {
            (contentList[memberIndex] as DesignTitleTextBean).value = ""
            (contentList[memberIndex] as DesignTitleTextBean).tag = ""
        }
        if (ztStatusIndex in contentList.indices) {
            (contentList[ztStatusIndex] as DesignTitleTextBean).value = ""
        }
        if (totalMoneyIndex in contentList.indices) {
            (contentList[totalMoneyIndex] as DesignTitleTextBean).value = ""
        }
        if (bidTimeIndex in contentList.indices) {
            (contentList[bidTimeIndex] as DesignTitleTextBean).value = ""
            notifyDataChanged(bidTimeIndex)
        }
        notifyDataChanged(-1)
    }

    /**
     * 移除拍卖会和车辆选择项
     */
    private fun removeItems() {
        // Called by showCarType, before the rows for the new business type are inserted.
        removeItemsByKeys("auctionId", "carId")
    }

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_TYPE = "type"

        /**
         * Builds the launch intent only; the caller starts it. receiptsId defaults to "" and type
         * defaults to 1, and initData reads the extras back under the same keys.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            receiptsId: String? = "",
            type: Int = 1,
        ) = Intent(mActivity, UnpaidItemActivity::class.java).apply {
            putExtra(INTENT_RECEIPTS_ID, receiptsId)
            putExtra(INTENT_TYPE, type)
        }
    }
}
