/*
 * Builds, shows and submits one complaint record as a list of keyed row beans, using the list,
 * dialog and image helpers of DesignReceiptsDocumentActivity. Intent extras made by newInstance
 * are read in initData. onLoadData then either builds an empty personal form at once or asks the
 * view model for data, and the observers in addSubscriptions pass results to showContent or
 * updateCarDetail. showContent stores mResponse, mComplainTypes and mBidListBeans, then picks one
 * show* builder by mType, kind, status and isCanEdit. Row taps reach onViewClick, which opens a
 * dialog per row key and writes the choice back into that row; the right button reads the rows
 * into a ComplaintRequest for vm.save. mResponse is lateinit, so clicks, car updates and submits
 * must come after showContent has run.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.requst.ComplaintRequest
import com.melleria.interior.mode.bean.response.ComplainBidPersonalBean
import com.melleria.interior.mode.bean.response.ComplainResponse
import com.melleria.interior.mode.bean.response.ComplainTypeResponse
import com.melleria.interior.mode.bean.response.ComplaintCarDetailResponse
import com.melleria.interior.mode.bean.zip.ComplainDataZip
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateTimeDialog
import com.melleria.interior.mvvm.common.dialog.CommonInsuranceDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleMultiSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.GsonUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus
import com.melleria.interior.util.toJson
import com.zx.zxutils.util.ZXTimeUtil

/**
 * Every row built here carries a string key, and that key is the only link between the builders,
 * the click dispatch in onViewClick and the field mapping in submitData. Renaming a key in one
 * place and not the others silently drops that field.
 */
class ComplaintActivity : DesignReceiptsDocumentActivity<ComplaintViewModel>() {

    /**
     * Holds the intent extra names and the two kind values. The kind values are compared with both
     * mReceiptsKind and response.kind, and any other kind is shown read-only by showClient.
     */
    companion object {
        const val INTENT_RECEIPTS_ID = "receiptsId"
        const val INTENT_PRE_ID = "preId"
        const val INTENT_CAR_ID = "carId"
        const val INTENT_RECEIPTS_KIND = "receiptsKind"
        const val COMPLAIN_PERSONAL = "1"
        const val COMPLAIN_CAR = "2"
        /**
         * All id arguments default to "" and kind defaults to COMPLAIN_PERSONAL. type defaults to
         * 1, which onLoadData and showContent treat as a fresh form that ignores receiptsId.
         */
        fun newInstance(
            mActivity: FragmentActivity, receiptsId: String? = "", preId: String? = "",
            carId: String? = "", receiptsKind: String = COMPLAIN_PERSONAL, type: Int = 1
        ): Intent = Intent(mActivity, ComplaintActivity::class.java).apply {
            // The key "actionType" is written as a literal both here and in initData's getIntExtra
            // call, so the two must be changed together.
            putPairs(
                "actionType" to type,
                INTENT_RECEIPTS_ID to receiptsId,
                INTENT_PRE_ID to preId,
                INTENT_CAR_ID to carId,
                INTENT_RECEIPTS_KIND to receiptsKind
            )
        }
    }

    /**
     * Passed to vm.getDetail when mType is not 1, and sent with the "complainRefresh" event after
     * a save succeeds; null becomes "" in both places.
     */
    private var mReceiptsId: String? = ""
    /**
     * Used only when mType is 1 and the kind is not personal, as the first argument of
     * vm.getCarDetail.
     */
    private var mPreId: String? = ""
    private var mCarId: String? = ""
    /**
     * Chooses the form layout only when mType is 1; for the other modes showContent uses
     * response.kind instead.
     */
    private var mReceiptsKind = COMPLAIN_PERSONAL
    /**
     * Selects the mode in onLoadData and showContent: 1 builds a form for mReceiptsKind, 2 chooses
     * between edit and detail from the response, and any other value shows detail only.
     */
    private var mType: Int = 1

    /**
     * Filled by showContent with the complaint types from the loaded data. onViewClick reads it to
     * list the choices for rows keyed "COMPLAIN_TYPE_KEY-<codeId>".
     */
    private val mComplainTypes = arrayListOf<ComplainTypeResponse>()

    override fun getViewModel() = ComplaintViewModel()

    /**
     * getStringExtra gives null for a missing extra, so the id fields may be null afterwards. The
     * kind falls back to COMPLAIN_PERSONAL and the action type to 1. The fields are set before
     * super.initData runs, so any work the base class starts there already sees them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        mCarId = intent.getStringExtra(INTENT_CAR_ID)
        mReceiptsKind = intent.getStringExtra(INTENT_RECEIPTS_KIND) ?: COMPLAIN_PERSONAL
        mType = intent.getIntExtra("actionType", 1)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Handles the String result of vm.save. A failure shows the server message if there is one
        // and closes the loading dialog. A success shows "提交成功", posts the record id with the
        // "complainRefresh" tag, then closes the screen; the loading state shows "提交中".
        observe(String::class.java, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        }, success = {
            show("提交成功")
            postEventBus(mReceiptsId ?: "", "complainRefresh")
            dissLoadingDialog()
            killMyself()
        })
        // Handles the loaded record: a null detail becomes an empty ComplainResponse and null
        // types an empty list, so showContent always gets non-null input. A failure switches the
        // page to its error status with the message, not to a toast.
        observe(ComplainDataZip::class.java, success = {
            showContent(it.data?.detail ?: ComplainResponse(), it.data?.types ?: arrayListOf())
        }, fail = {
            showStatusError(it.msg)
        })
        // Handles a car lookup result. Success goes to updateCarDetail, which writes into
        // mResponse, so this observer depends on showContent having run first; a failure only
        // shows a toast and leaves the rows unchanged.
        observe(ComplaintCarDetailResponse::class.java, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在获取车辆信息")
        }, success = {
            updateCarDetail(it.data ?: ComplaintCarDetailResponse())
            dissLoadingDialog()
        })
    }

    /**
     * Three paths: mType 1 with the personal kind builds an empty form with no request; mType 1
     * with any other kind asks for car detail by preId and carId; any other mType loads the record
     * by mReceiptsId. Null ids are sent as "".
     */
    override fun onLoadData() {
        if (mType == 1) {
            if (mReceiptsKind == COMPLAIN_PERSONAL) {
                showContent(ComplainResponse(), arrayListOf())
            } else vm.getCarDetail(mPreId ?: "", mCarId ?: "")
        } else vm.getDetail(mReceiptsId ?: "")
    }

    override fun getTitleText(): String {
        return "投诉"
    }

    /**
     * The image type map for this screen comes from DocumentUtil and is handed to the base class
     * unchanged.
     */
    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_COMPLAIN_MAP
    }

    /**
     * Dispatches a tapped row by its key. Each named branch ends in return, so only keys not
     * listed fall through to the complaint-type multi-select at the end; rows that are not
     * DesignBaseBean are ignored.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "jgId" -> {
                    // mBranchOfficeDialog is one reused instance, so its callback is replaced on
                    // every tap to capture the current item and position. An empty selection
                    // clears the row's value and text; otherwise only the first selected entry is
                    // used.
                    mBranchOfficeDialog.mItemsBack = {
                        item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                        } else {
                            item.value = it[0].id
                            item.valueText = it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
                    return
                }
                "bcType" -> {
                    // Opens a single-choice dialog titled "请选择赔偿方式", filled from
                    // ComplaintReceipts.COMPENSATION_WAY_TEXT.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "请选择赔偿方式", ComplaintReceipts.COMPENSATION_WAY_TEXT
                    )
                    // Acts only when the choice differs from the row's current value, so picking
                    // the same option again keeps the bank rows as typed. Old bank rows are always
                    // removed first; for id "2" three rows are inserted directly below, prefilled
                    // from mResponse. For example, with this row at index 10 they land at 11, 12
                    // and 13. The whole list is refreshed because positions shift.
                    dialog.mSelectBack = {
                        if (item.value != it.id) {
                            (item as DesignSpinnerBean).value = it.id
                            item.valueText = it.name
                            removeItemsByKeys("bankName", "bankNo", "payee")
                            if (it.id == "2") {
                                addContent(position + 1, DesignSpinnerBean("收款银行", key = "bankName", value = mResponse.bankName, valueText = mResponse.bankName))
                                addContent(position + 2, DesignTitleEditBean("收款账号", key = "bankNo", value = mResponse.bankNo, inputType = 5))
                                addContent(position + 3, DesignTitleEditBean("收款姓名", key = "payee", value = mResponse.payee))
                            }
                            notifyDataChanged(-1)
                        }
                    }
                    dialog.show(supportFragmentManager, "bcTypeDialog")
                    return
                }
                "bankName" -> {
                    // The chosen entry's bankNumber is stored as both the value and the shown text
                    // of the row, and submitData later sends that value as request.bankName.
                    val dialog = CommonBankBranchDialog.newInstance()
                    dialog.mCallBack = {
                        (item as DesignSpinnerBean).value = it.bankNumber
                        item.valueText = it.bankNumber
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "bankDialog")
                    return
                }
                "carNo" -> {
                    // Uses the text currently in the car number row. Blank text sends no request;
                    // otherwise the lookup also passes mResponse.memberId ("" when null), and its
                    // result arrives in the ComplaintCarDetailResponse observer.
                    val text = item.valueContent
                    if (!text.isNullOrBlank()) {
                        vm.getCarDetailByCarNo(text, mResponse.memberId ?: "")
                    }
                    return
                }
                "isFault" -> {
                    // Choices come from ComplaintReceipts.IS_FAULT_TEXT. submitData accepts a car
                    // complaint only when the stored id is a key of that same map, so the two must
                    // stay in step.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "责任划分", ComplaintReceipts.IS_FAULT_TEXT
                    )
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "isFaultDialog")
                    return
                }
                "isValid" -> {
                    // Same pattern as isFault, using IS_VALID_TEXT, whose keys are also checked in
                    // submitData.
                    val dialog = CommonSingleSelectDialog.newInstance(
                        "投诉性质", ComplaintReceipts.IS_VALID_TEXT
                    )
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        item.valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "isValidDialog")
                    return
                }
                "limitTime" -> {
                    // The picked date text is stored unchanged as both value and shown text, and
                    // submitData sends that value as limitTime.
                    val dateTimeDialog = CommonDateTimeDialog.getInstance("请选择截止日期")
                    dateTimeDialog.mCallBack = {
                        (item as DesignSpinnerBean).value = it
                        item.valueText = it
                        notifyDataChanged(position)
                    }
                    dateTimeDialog.show(supportFragmentManager, "timeDialog")
                    return
                }
                "comId" -> {
                    // Reuses the single insuranceDialog with the same clear-or-take-first rule as
                    // the jgId branch; submitData sends the stored id as comId.
                    insuranceDialog.mItemsBack = {
                        item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                        } else {
                            item.value = it[0].id
                            item.valueText = it[0].name
                        }
                        notifyDataChanged(position)
                    }
                    insuranceDialog.show(supportFragmentManager, "insuranceDialog")
                    return
                }
                "pointMoney" -> {
                    // Recomputes the total note from this row and the cash row. Any text that
                    // fails isAllNum or toIntOrNull counts as 0. For example, pointMoney "30" with
                    // cash "abc" gives "合计:30元".
                    val cashValue = if (isAllNum(item.valueContent)) item.valueContent?.toIntOrNull()
                        ?: 0 else 0
                    val cashPosition = getItemIndex("cash")
                    val totalPosition = getItemIndex("total")
                    // The total changes only when both the cash row and the total note are
                    // present. The casts below match the row types that showCarEdit creates for
                    // these keys.
                    if (cashPosition in contentList.indices && totalPosition in contentList.indices) {
                        val bean = contentList[cashPosition] as DesignTitleEditBean
                        val note = contentList[totalPosition] as DesignNoteBean
                        val cashBean =
                            if (isAllNum(bean.valueContent)) bean.valueContent?.toIntOrNull() ?: 0 else 0
                        note.title = "合计:${cashValue + cashBean}元"
                        notifyDataChanged(totalPosition)
                    }
                    return
                }
                "cash" -> {
                    // Mirror of the pointMoney branch: this row gives the cash part and the
                    // pointMoney row gives the other part. For example, cash "15" with pointMoney
                    // "20" gives "合计:35元".
                    val cashValue = if (isAllNum(item.valueContent)) item.valueContent?.toIntOrNull()
                        ?: 0 else 0
                    val pointPosition = getItemIndex("pointMoney")
                    val totalPosition = getItemIndex("total")
                    if (pointPosition in contentList.indices && totalPosition in contentList.indices) {
                        val bean = contentList[pointPosition] as DesignTitleEditBean
                        val note = contentList[totalPosition] as DesignNoteBean
                        val pointBean =
                            if (isAllNum(bean.valueContent)) bean.valueContent?.toIntOrNull() ?: 0 else 0
                        note.title = "合计:${pointBean + cashValue}元"
                        notifyDataChanged(totalPosition)
                    }
                    return
                }
                "member" -> {
                    // The choices are mBidListBeans, which showContent builds from
                    // response.acrlist. Each choice carries its source entry as JSON in tag1.
                    val dialog = CommonRecycleDialog.newInstance("请选择中标人", mBidListBeans)
                    dialog.mItemsBack = {
                        item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                            // Clearing the bidder also empties the value of every row whose key is
                            // payee, bankName, bankNo, data1, mobile or hsj, wherever it sits in
                            // the list.
                            contentList.forEach { bean ->
                                if (bean is DesignBaseBean) {
                                    when (bean.key) {
                                        "payee" -> bean.value = ""
                                        "bankName" -> bean.value = ""
                                        "bankNo" -> bean.value = ""
                                        "data1" -> bean.value = ""
                                        "mobile" -> bean.value = ""
                                        "hsj" -> bean.value = ""
                                    }
                                }
                            }
                        } else {
                            // Parses tag1 back into the bid entry and copies it into rows by key:
                            // data1 gets memberName, mobile gets memberTele, and hsj gets
                            // totalMoney. The bankName row gets both value and text, and the whole
                            // list is then refreshed.
                            val temp: ComplainBidPersonalBean = GsonUtil.fromJson(it[0].tag1)
                            item.value = temp.memberId
                            item.valueText = temp.memberName
                            contentList.forEach { bean ->
                                if (bean is DesignBaseBean) {
                                    when (bean.key) {
                                        "payee" -> bean.value = temp.payee
                                        "bankName" -> {
                                            (bean as DesignSpinnerBean).value = temp.bankName
                                            bean.valueText = temp.bankName
                                        }
                                        "bankNo" -> bean.value = temp.bankNo
                                        "data1" -> bean.value = temp.memberName
                                        "mobile" -> bean.value = temp.memberTele
                                        "hsj" -> bean.value = temp.totalMoney
                                    }
                                }
                            }
                        }
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "bidDialog")
                    return
                }
            }
            // Reached only by keys that no branch above handled. The list of choices is built
            // fresh on each tap.
            val temp = ArrayList<CommonRecycleDialogBean>()
            val key = item.key
            // Complaint-type rows are keyed "COMPLAIN_TYPE_KEY-" plus a codeId by the builders.
            // Other keys that reach here open nothing.
            if (key != null && key.contains("COMPLAIN_TYPE_KEY-")) {
                var title = ""
                mComplainTypes.forEach {
                    // Each type whose codeId occurs in the key adds all of its arr children as
                    // choices. The dialog title takes the codeName of the last such type, and a
                    // null codeId is matched as "--".
                    if (key.contains(it.codeId ?: "--")) {
                        title = it.codeName ?: ""
                        it.arr.forEach { detail ->
                            temp.add(
                                CommonRecycleDialogBean(
                                    title = detail.codeName ?: "",
                                    id = detail.codeId ?: ""
                                )
                            )
                        }
                    }
                }
                // The dialog opens even when no type matched, in which case the title reads "请选择"
                // and the list is empty.
                val dialog =
                    CommonRecycleMultiSelectDialog.newInstance("请选择$title", temp)
                // Joins the selected ids with "," and the titles with "|", then drops the trailing
                // separator. For example, picks (a, X) and (b, Y) give the value "a,b" and the
                // text "X|Y"; an empty selection stores "" in both.
                dialog.mCallBack = {
                    val ids = StringBuffer()
                    val text = StringBuffer()
                    it.forEach { bean ->
                        ids.append(bean.id).append(",")
                        text.append(bean.title).append("|")

                    }
                    if (ids.isNotEmpty()) {
                        ids.deleteCharAt(ids.length - 1)
                    }
                    if (text.isNotEmpty()) {
                        text.deleteCharAt(text.length - 1)
                    }
                    (item as DesignSpinnerBean).value = ids.toString()
                    item.valueText = text.toString()
                    notifyDataChanged(position)
                }
                dialog.show(supportFragmentManager, "multiSelectDialog")
            }
        }
    }

    /**
     * A car complaint whose loaded status is "99" takes the narrow submit path, where only the
     * bank rows are read from the form. Every other record goes through the full validation in
     * submitData.
     */
    override fun onClickRightBtn() {
        if (mResponse.kind == COMPLAIN_CAR && mResponse.status == "99") {
            //车辆账号异常
            submitBecauseAccountError()
        } else {//其他的
            submitData()
        }
    }

    /**
     * Builds the request from mResponse identity fields plus the current row values. It then
     * validates in a fixed order, shows the first missing field as a toast and returns without
     * sending; vm.save is called only when every check passes.
     */
    private fun submitData() {
        val request = ComplaintRequest()
        request.id = mResponse.id
        request.carId = mResponse.carId
        request.preId = mResponse.preId
        request.tsKind = mResponse.tsKind
        request.kind = mResponse.kind
        // versionCode is passed back unchanged from the loaded response.
        request.versionCode = mResponse.versionCode
        val type_ids = StringBuffer()
        val images = StringBuffer()
        var name: String? = ""
        var tele: String? = ""
        run forEach@{
            contentList.forEach { bean ->
                if (bean is DesignBaseBean) {
                    // Maps each row key to one request field. Both "member" and "memberId" rows
                    // set memberId, the latter from the row tag; showCarEdit adds only one of the
                    // two, depending on tsKind.
                    when (bean.key) {
                        "member" -> request.memberId = bean.valueContent
                        "jgId" -> request.jgId = bean.valueContent
                        "bankName" -> request.bankName = bean.valueContent
                        "bankNo" -> request.bankNo = bean.valueContent
                        "payee" -> request.payee = bean.valueContent
                        "path" -> {
                            // Image rows of type 1 add their value to request.files. Type 2 rows,
                            // which the builders here create for existing paths, are joined into a
                            // comma list for request.path.
                            if (bean is DesignImageBean) {
                                if (bean.type == 1) {
                                    request.files.add(bean.valueContent ?: "")
                                } else if (bean.type == 2) {
                                    images.append(bean.imagePath).append(",")
                                }
                            }
                        }
                        "data1" -> request.data1 = bean.valueContent
                        "data2" -> request.data2 = bean.valueContent
                        "name" -> name = bean.valueContent
                        "smoney" -> request.smoney = bean.valueContent
                        "mobile" -> request.mobile = bean.valueContent
                        "comId" -> request.comId = bean.valueContent
                        "memberId" -> request.memberId = (bean as DesignTitleTextBean).tag?.toString() ?: ""
                        "pointMoney" -> request.pointMoney = bean.valueContent
                        "cash" -> request.cash = bean.valueContent
                        "downMoney" -> request.downMoney = bean.valueContent
                        "limitTime" -> request.limitTime = bean.valueContent
                        "isValid" -> request.isValid = bean.valueContent
                        "isFault" -> request.isFault = bean.valueContent
                        "tele" -> tele = bean.valueContent
                    }
                    // Every non-blank complaint-type row adds its id list plus ",". The trailing
                    // comma is removed, and tsType is set, only for the car kind.
                    val key = bean.key
                    if (key != null) {
                        if (key.contains("COMPLAIN_TYPE_KEY-")) {
                            if (!(bean as DesignSpinnerBean).valueContent.isNullOrBlank()) type_ids.append(
                                bean.valueContent
                            ).append(",")
                        }
                    }
                }
            }
        }
        // Kotlin's string template writes a null as "null". For example, name "A" and tele "123"
        // give "A/123", which the personal builders split back at "/". For the car kind this value
        // is later replaced by mResponse.comNT.
        request.comNT = "$name/$tele"
        // These three checks apply to every kind, in this order: contact, phone, content.
        if (request.data1.isNullOrBlank()) {
            show("请输入联系人")
            return
        }
        if (request.mobile.isNullOrBlank()) {
            show("请输入联系电话")
            return
        }
        if (request.data2.isNullOrBlank()) {
            show("请输入投诉内容")
            return
        }
        // Checks that apply only to the car kind, run in order, each stopping at the first missing
        // value.
        if (request.kind == COMPLAIN_CAR) {
            // A bidder is required only when tsKind is not "1". This matches showCarEdit, where
            // tsKind "1" shows a fixed memberId row and any other value shows the member spinner.
            if (mResponse.tsKind != "1" && request.memberId.isNullOrEmpty()) {
                show("请选择中标人")
                return
            }
            if (request.pointMoney.isNullOrEmpty()) {
                show("请输入代金券补偿金额")
                return
            }
            if (request.cash.isNullOrEmpty()) {
                show("请输入现金补偿金额")
                return
            }
            if (request.downMoney.isNullOrEmpty()) {
                show("请输入个人扣款金额")
                return
            }
            // An isValid or isFault that is unset, or not a key of its text map, blocks the
            // submit.
            if (!ComplaintReceipts.IS_VALID_TEXT.containsKey(request.isValid)) {
                show("请选择投诉性质")
                return
            }
            if (!ComplaintReceipts.IS_FAULT_TEXT.containsKey(request.isFault)) {
                show("请选择责任划分")
                return
            }
            // smoney is overwritten with the sum of the two parts, with any non-integer part
            // counting as 0. For example, pointMoney "20" and cash "15" give smoney "35".
            if (!request.pointMoney.isNullOrEmpty() || !request.cash.isNullOrEmpty()) {
                val pointMoney =
                    if (request.pointMoney.isNullOrEmpty()) 0 else request.pointMoney?.toIntOrNull()
                        ?: 0
                val cash = if (request.cash.isNullOrEmpty()) 0 else request.cash?.toIntOrNull() ?: 0
                request.smoney = (pointMoney + cash).toString()
            }
            // These fields come from mResponse, not from the rows, so comId, comNT and jgId read
            // from the form above are replaced. updateCarDetail is what brings a changed car into
            // mResponse for this step.
            request.carNo = mResponse.carNo
            request.brandNo = mResponse.brandNo
            request.comId = mResponse.comId
            request.comNT = mResponse.comNT
            request.jgId = mResponse.jgId
            request.jguserId = mResponse.jguserId
            request.areaId = mResponse.areaId
            request.areaUserId = mResponse.areaUserId
            request.cbj = mResponse.cbj
            request.hsj = mResponse.hsj
            request.memberCarName = mResponse.memberCarName
            if (type_ids.isNotEmpty()) {
                type_ids.deleteCharAt(type_ids.length - 1)
            }
            request.tsType = type_ids.toString()
        }
        // Applies to every kind: the trailing comma is dropped, and no type-2 images give an empty
        // path.
        if (images.isNotEmpty()) {
            images.deleteCharAt(images.length - 1)
        }
        request.path = images.toString()
        // The outcome arrives in the String observer set up in addSubscriptions.
        vm.save(request)
    }

    //因为账号异常，提交数据，只能改部分字段的值
    private fun submitBecauseAccountError() {
        // Sends the loaded record almost unchanged. This path has no validation and does not
        // recompute smoney or tsType; they are copied from mResponse.
        val request = ComplaintRequest()
        request.id = mResponse.id
        request.carId = mResponse.carId
        request.preId = mResponse.preId
        request.tsKind = mResponse.tsKind
        request.kind = mResponse.kind
        request.comNT = mResponse.comNT
        request.cash = mResponse.cash
        request.smoney = mResponse.smoney
        request.pointMoney = mResponse.pointMoney
        request.downMoney = mResponse.downMoney
        request.comId = mResponse.comId
        request.jgId = mResponse.jgId
        request.limitTime = mResponse.limitTime
        request.data1 = mResponse.data1
        request.mobile = mResponse.mobile
        request.isValid = mResponse.isValid
        request.isFault = mResponse.isFault
        request.data2 = mResponse.data2
        request.payee = mResponse.payee
        request.path = mResponse.path
        request.tsType = mResponse.tsType
        request.versionCode = mResponse.versionCode
        // Only the bank name and account are taken from the rows, matching
        // showCarEditBecauseAccountError, where these are the only editable rows.
        contentList.forEach { bean ->
            if (bean is DesignBaseBean) {
                when (bean.key) {
                    "bankName" -> request.bankName = bean.valueContent
                    "bankNo" -> request.bankNo = bean.valueContent
                }
            }
        }
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.comId = mResponse.comId
        request.comNT = mResponse.comNT
        request.jgId = mResponse.jgId
        request.jguserId = mResponse.jguserId
        request.areaId = mResponse.areaId
        request.areaUserId = mResponse.areaUserId
        request.memberId = mResponse.memberId
        request.cbj = mResponse.cbj
        request.hsj = mResponse.hsj
        request.memberCarName = mResponse.memberCarName
        vm.save(request)
    }

    /**
     * Set only by showContent. Reading it earlier, for example from a click, a submit or a car
     * lookup result, throws UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: ComplainResponse

    /**
     * Refreshes the shared state before building rows, because the builders and later clicks read
     * mComplainTypes, mResponse and mBidListBeans. The builders only append rows; the whole list
     * is refreshed at the end.
     */
    private fun showContent(response: ComplainResponse, complainTypes: List<ComplainTypeResponse>) {
        // Clearing first means a second call replaces the types instead of adding to them.
        mComplainTypes.clear()
        mComplainTypes.addAll(complainTypes)
        mResponse = response
        // One dialog entry per acrlist item: the title is memberName, the id is memberId (null
        // becomes ""), and tag1 holds the item as JSON for the member branch of onViewClick.
        mBidListBeans.clear()
        response.acrlist?.forEach {
            mBidListBeans.add(
                CommonRecycleDialogBean(
                    it.memberName ?: "", id = it.memberId ?: "", tag1 = it.toJson()
                )
            )
        }
        when (mType) {
            // For a fresh form the response is stamped with the intent kind, tsKind "2" and the
            // current time before building. With tsKind "2", showCarEdit shows the selectable
            // member spinner.
            1 -> {
                response.kind = mReceiptsKind
                response.tsKind = "2"
                response.sendTime = ZXTimeUtil.getCurrentTime()
                // A kind that is neither COMPLAIN_PERSONAL nor COMPLAIN_CAR is shown read-only by
                // showClient.
                when (mReceiptsKind) {
                    COMPLAIN_PERSONAL -> {
                        showPersonalEdit(response)
                    }
                    COMPLAIN_CAR -> {
                        showCarEdit(response, complainTypes)
                    }
                    else -> {//客户来源
                        showClient(response)
                    }
                }
            }
            // For a loaded record the layout follows response.kind; isCanEdit picks edit or detail
            // rows.
            2 -> {
                when (response.kind) {
                    COMPLAIN_PERSONAL -> {
                        if (response.isCanEdit) {
                            showPersonalEdit(response)
                        } else {
                            showPersonalDetail(response)
                        }
                    }
                    COMPLAIN_CAR -> {
                        // Status "99" is checked before isCanEdit, so such a car record always
                        // gets the account-error layout, and onClickRightBtn routes its submit to
                        // submitBecauseAccountError.
                        if (response.status == "99") {
                            showCarEditBecauseAccountError(response, complainTypes)
                        } else {
                            if (response.isCanEdit) {
                                showCarEdit(response, complainTypes)
                            } else {
                                showCarDetail(response, complainTypes)
                            }
                        }
                    }
                    else -> {//客户来源
                        showClient(response)
                    }
                }
            }
            else -> {
                when (response.kind) {
                    COMPLAIN_PERSONAL -> {
                        showPersonalDetail(response)
                    }
                    COMPLAIN_CAR -> {
                        showCarDetail(response, complainTypes)
                    }
                    else -> {//客户来源
                        showClient(response)
                    }
                }
            }
        }
        // -1 is passed to refresh the whole list, since the builders add many rows at once; the
        // content status is set only after the rows exist.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Shows every field read-only through the notModify spans, except the bank name spinner and
     * the account edit row. Those are exactly the fields submitBecauseAccountError reads back from
     * the form.
     */
    private fun showCarEditBecauseAccountError(
        response: ComplainResponse,
        complainTypes: List<ComplainTypeResponse>
    ) {
        // A value that fails isAllNum counts as 0. For example, pointMoney "20" and cash "15" give
        // the note "合计:35元", shown with both parts.
        val pointMoney =
            if (isAllNum(response.pointMoney)) response.pointMoney?.toInt() ?: 0 else 0
        val cash = if (isAllNum(response.cash)) response.cash?.toInt() ?: 0 else 0
        val total = pointMoney + cash
        addContent(

            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"),
                key = "tsKind",
                value = notModifyContentSpan(response.sourcesText)
            ),

            DesignTitleTextBean(notModifyTitleSpan("联系人"), key = "data1", value = notModifyContentSpan(response.data1)),

            DesignTitleTextBean(notModifyTitleSpan("联系电话"), key = "mobile", value = notModifyContentSpan(response.mobile)),

            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                key = "carNo",
                value = notModifyContentSpan(response.carNo)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("机构名称"),
                key = "jgName",
                value = notModifyContentSpan(response.jgName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("机构负责人"),
                key = "jgUserName",
                value = notModifyContentSpan(response.jgUserName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("大区"),
                key = "areaName",
                value = notModifyContentSpan(response.areaName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("大区负责人"),
                key = "areaUserName",
                value = notModifyContentSpan(response.areaUserName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主姓名"),
                key = "memberCarName",
                value = notModifyContentSpan(response.memberCarName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("成本价"),
                key = "cbj",
                value = notModifyContentSpan(response.cbj)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("首次上拍合手价"),
                key = "firstTotalMoney",
                value = notModifyContentSpan(response.firstTotalMoney)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("最后上拍合手价"),
                key = "lastTotalMoney",
                value = notModifyContentSpan(response.lastTotalMoney)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("中标人"),
                key = "memberId",
                value = notModifyContentSpan(response.memberName),
                tag = response.memberId
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("中标价"),
                key = "hsj",
                value = notModifyContentSpan(response.hsj)
            ),

            DesignTitleBean(title = notModifyTitleSpan("投诉问题"), key = "", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Adds one read-only row per complaint type. The text is element 1 of getComplainKind's
        // result, the same element showCarEdit uses as the spinner's shown text.
        complainTypes.forEach {
            val pair = response.getComplainKind(it.arr)
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan(it.codeName), key = "COMPLAIN_TYPE_KEY-" + it.codeId,
                    value = notModifyContentSpan(pair[1])
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉日期"),
                key = "sendTime",
                value = notModifyContentSpan(response.sendTime)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉截止日期"),
                key = "limitTime",
                value = notModifyContentSpan(response.limitTime)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("代金券补偿金额"),
                key = "pointMoney",
                value = notModifyContentSpan("$pointMoney"),
                marginTop = 10f
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("现金补偿金额"),
                key = "cash",
                value = notModifyContentSpan("$cash")
            ),

            DesignNoteBean(key = "total", title = "合计:${total}元", gravity = Gravity.END),

            DesignTitleTextBean(
                notModifyTitleSpan("个人扣款"),
                key = "downMoney",
                value = notModifyContentSpan(response.downMoney)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉性质"),
                key = "isValid",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        ComplaintReceipts.IS_VALID_TEXT, response.isValid
                    )
                ),
                marginTop = 10f
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("责任划分"),
                key = "isFault",
                value = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        ComplaintReceipts.IS_FAULT_TEXT, response.isFault
                    )
                )
            ),

            DesignSpinnerBean(
                "收款银行",
                key = "bankName",
                value = response.bankName,
                valueText = response.bankName,
                marginTop = 1f
            ),

            DesignTitleEditBean("收款账号", key = "bankNo", value = response.bankNo, hint = "请输入", inputType = 5),

            DesignTitleTextBean(
                notModifyTitleSpan("收款姓名"),
                key = "payee",
                value = notModifyContentSpan(response.payee)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉内容"),
                key = "data2",
                value = notModifyContentSpan(getHtmlToSpanned(response.data2)),
                marginTop = 10f
            ),

            DesignTitleBean(title = notModifyTitleSpan("相关图片"), key = "path", marginTop = 10f, bgColor = R.color.color_ffffff)
        )

        // Each comma-separated path becomes a type-2 image row, which submitData joins back into
        // request.path. The image count is passed to getEmptyImage, and with no images neither
        // kind of row is added.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getEmptyImage("path", "100601", list.size))
        }
        // Only the three edit builders set this bottom action; showCarDetail, showPersonalDetail
        // and showClient leave it unset.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * The same rows as the account-error layout, but the values are plain text without
     * notModifyContentSpan, the bank rows are read-only, and no bottom action is set.
     */
    private fun showCarDetail(response: ComplainResponse, complainTypes: List<ComplainTypeResponse>) {
        val pointMoney =
            if (isAllNum(response.pointMoney)) response.pointMoney?.toInt() ?: 0 else 0
        val cash = if (isAllNum(response.cash)) response.cash?.toInt() ?: 0 else 0
        val total = pointMoney + cash
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("投诉来源"), key = "tsKind", value = response.sourcesText),

            DesignTitleTextBean(notModifyTitleSpan("联系人"), key = "data1", value = response.data1),

            DesignTitleTextBean(notModifyTitleSpan("联系电话"), key = "mobile", value = response.mobile),

            DesignTitleTextBean(notModifyTitleSpan("车牌号"), key = "carNo", value = response.carNo),

            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = response.brandNo
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                key = "comName",
                value = response.comName
            ),
            DesignTitleTextBean(notModifyTitleSpan("机构名称"), key = "jgName", value = response.jgName),
            DesignTitleTextBean(
                notModifyTitleSpan("机构负责人"),
                key = "jgUserName",
                value = response.jgUserName
            ),

            DesignTitleTextBean(notModifyTitleSpan("大区"), key = "areaName", value = response.areaName),

            DesignTitleTextBean(
                notModifyTitleSpan("大区负责人"),
                key = "areaUserName",
                value = response.areaUserName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主姓名"),
                key = "memberCarName",
                value = response.memberCarName
            ),

            DesignTitleTextBean(notModifyTitleSpan("成本价"), key = "cbj", value = response.cbj),
            DesignTitleTextBean(
                notModifyTitleSpan("首次上拍合手价"),
                key = "firstTotalMoney",
                value = response.firstTotalMoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("最后上拍合手价"),
                key = "lastTotalMoney",
                value = response.lastTotalMoney
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("中标人"),
                key = "memberId",
                value = response.memberName
            ),

            DesignTitleTextBean(notModifyTitleSpan("中标价"), key = "hsj", value = response.hsj),

            DesignTitleBean(title = notModifyTitleSpan("投诉问题"), key = "", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Same per-type rows as the other car builders, showing element 1 of getComplainKind as
        // plain text.
        complainTypes.forEach {
            val pair = response.getComplainKind(it.arr)
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan(it.codeName), key = "COMPLAIN_TYPE_KEY-" + it.codeId,
                    value = pair[1]
                )
            )
        }
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("投诉日期"), key = "sendTime", value = response.sendTime),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉截止日期"),
                key = "limitTime",
                value = response.limitTime
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("代金券补偿金额"),
                key = "pointMoney",
                value = "$pointMoney",
                marginTop = 10f
            ),

            DesignTitleTextBean(notModifyTitleSpan("现金补偿金额"), key = "cash", value = "$cash"),

            DesignNoteBean(key = "total", title = "合计:${total}元", gravity = Gravity.END),

            DesignTitleTextBean(
                notModifyTitleSpan("个人扣款"),
                key = "downMoney",
                value = response.downMoney
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉性质"),
                key = "isValid",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ComplaintReceipts.IS_VALID_TEXT, response.isValid
                ),
                marginTop = 10f
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("责任划分"),
                key = "isFault",
                value = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ComplaintReceipts.IS_FAULT_TEXT, response.isFault
                )
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("收款银行"),
                key = "bankName",
                value = response.bankName
            ),

            DesignTitleTextBean(notModifyTitleSpan("收款账号"), key = "bankNo", value = response.bankNo),

            DesignTitleTextBean(notModifyTitleSpan("收款姓名"), key = "payee", value = response.payee),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉内容"),
                key = "data2",
                value = getHtmlToSpanned(response.data2),
                marginTop = 10f
            ),

            DesignTitleBean(title = notModifyTitleSpan("相关图片"), key = "path", marginTop = 10f, bgColor = R.color.color_ffffff)
        )

        // Existing images only, with getEmptyImage sized to their count; no add-image item is
        // offered here.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getEmptyImage("path", "100601", list.size))
        }
    }

    // Copies the car found by plate number into the response and the shown rows; bank rows are only filled when all are empty
    private fun updateCarDetail(response: ComplaintCarDetailResponse) {
        // mResponse is updated first because, for the car kind, submitData takes car, company, jg,
        // area, member, cbj and hsj fields from mResponse rather than from the rows. The source's
        // jgUserId is stored as jguserId.
        mResponse.preId = response.preId
        mResponse.carId = response.carId
        mResponse.carNo = response.carNo
        mResponse.brandNo = response.brandNo
        mResponse.comName = response.comName
        mResponse.comId = response.comId
        mResponse.jgId = response.jgId
        mResponse.jgName = response.jgName
        mResponse.jguserId = response.jgUserId
        mResponse.jgUserName = response.jgUserName
        mResponse.areaId = response.areaId
        mResponse.areaName = response.areaName
        mResponse.areaUserId = response.areaUserId
        mResponse.areaUserName = response.areaUserName
        mResponse.memberCarName = response.memberCarName
        mResponse.memberId = response.memberId
        mResponse.memberName = response.memberName
        mResponse.cbj = response.cbj
        mResponse.firstTotalMoney = response.firstTotalMoney
        mResponse.lastTotalMoney = response.lastTotalMoney
        mResponse.hsj = response.hsj
        mResponse.bankName = response.bankName
        mResponse.bankNo = response.bankNo
        mResponse.payee = response.payee
        // Updates the shown rows by key. Rows missing from the current layout are simply not
        // touched.
        contentList.forEach { bean ->
            if (bean is DesignBaseBean) {
                when (bean.key) {
                    "areaName" -> bean.value = response.areaName
                    "jgName" -> bean.value = response.jgName
                    "areaUserName" -> bean.value = response.areaUserName
                    "jgUserName" -> bean.value = response.jgUserName
                    "memberCarName" -> bean.value = response.memberCarName
                    "memberId" -> {
                        (bean as DesignTitleTextBean).value = response.memberName
                        // The tag holds the member id, which submitData reads for the "memberId"
                        // key.
                        bean.tag = response.memberId
                    }
                    "firstTotalMoney" -> bean.value = response.firstTotalMoney
                    "lastTotalMoney" -> bean.value = response.lastTotalMoney
                    "cbj" -> bean.value = response.cbj
                    "hsj" -> bean.value = response.hsj
                    "carNo" -> bean.value = response.carNo
                    "brandNo" -> bean.value = response.brandNo
                    "comName" -> bean.value = response.comName
                }
            }
        }
        // The bank rows take the lookup's values only when name, account and payee are all blank,
        // so bank details already typed are kept. When a bankName row exists, bankNo and payee
        // rows are expected to exist too.
        val bankNamePosition = getItemIndex("bankName")
        if (bankNamePosition in contentList.indices) {
            val bankNoPosition = getItemIndex("bankNo")
            val payeePosition = getItemIndex("payee")
            val bankNameBean = contentList[bankNamePosition] as DesignSpinnerBean
            val bankNoBean = contentList[bankNoPosition] as DesignBaseBean
            val payeeBean = contentList[payeePosition] as DesignBaseBean
            if (bankNameBean.valueContent.isNullOrBlank()
                && bankNoBean.valueContent.isNullOrBlank()
                && payeeBean.valueContent.isNullOrBlank()
            ) {
                bankNameBean.value = response.bankName
                bankNameBean.valueText = response.bankName
                bankNoBean.value = response.bankNo
                payeeBean.value = response.payee
            }
        }
        // The whole list is refreshed because rows at many positions may have changed.
        notifyDataChanged(-1)
    }

    /**
     * Editable car form with a fixed row order: contact fields, car number, read-only car fields,
     * bidder, one spinner per complaint type, the money and choice rows, bank rows, content and
     * images. The money rows are the ones whose changes onViewClick uses to recompute the total
     * note.
     */
    private fun showCarEdit(response: ComplainResponse, complainTypes: List<ComplainTypeResponse>) {
        val pointMoney =
            if (isAllNum(response.pointMoney)) response.pointMoney?.toInt() ?: 0 else 0
        val cash = if (isAllNum(response.cash)) response.cash?.toInt() ?: 0 else 0
        val total = pointMoney + cash
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"),
                key = "tsKind",
                value = notModifyContentSpan(response.sourcesText)
            ),

            DesignTitleEditBean("联系人", key = "data1", value = response.data1, hint = "请输入"),

            DesignTitleEditBean("联系电话", key = "mobile", value = response.mobile, hint = "请输入", inputType = 2)
        )
        // Only status "4" makes the car number an editable, monitored input, which feeds the carNo
        // lookup in onViewClick. Any other status shows it as fixed text.
        if (response.status == "4") {
            addContent(
                DesignTitleEditBean(
                    "车牌号",
                    key = "carNo",
                    value = response.carNo,
                    hint = "请输入",
                    isMonitorInput = true,
                    isDelay = true
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车牌号"),
                    key = "carNo",
                    value = notModifyContentSpan(response.carNo)
                )
            )
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                key = "brandNo",
                value = notModifyContentSpan(response.brandNo)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"),
                key = "comName",
                value = notModifyContentSpan(response.comName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("机构名称"),
                key = "jgName",
                value = notModifyContentSpan(response.jgName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("机构负责人"),
                key = "jgUserName",
                value = notModifyContentSpan(response.jgUserName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("大区"),
                key = "areaName",
                value = notModifyContentSpan(response.areaName)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("大区负责人"),
                key = "areaUserName",
                value = notModifyContentSpan(response.areaUserName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("车主姓名"),
                key = "memberCarName",
                value = notModifyContentSpan(response.memberCarName)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("成本价"),
                key = "cbj",
                value = notModifyContentSpan(response.cbj)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("第一次合手价"),
                key = "firstTotalMoney",
                value = notModifyContentSpan(response.firstTotalMoney)
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("最后一次合手价"),
                key = "lastTotalMoney",
                value = notModifyContentSpan(response.lastTotalMoney)
            )
        )

        // tsKind "1" fixes the bidder as a read-only "memberId" row with the id in its tag. Any
        // other tsKind gives a "member" spinner that the member branch of onViewClick fills.
        if (response.tsKind == "1") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("中标人"),
                    key = "memberId",
                    value = notModifyContentSpan(response.memberName),
                    tag = response.memberId
                ),

                DesignTitleTextBean(
                    notModifyTitleSpan("中标价"),
                    key = "hsj",
                    value = notModifyContentSpan(response.hsj)
                )
            )
        } else {
            addContent(
                DesignSpinnerBean(
                    "中标人",
                    key = "member",
                    value = response.memberId,
                    valueText = response.memberName
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("中标价"),
                    key = "hsj",
                    value = notModifyContentSpan(response.hsj)
                )
            )
        }

        addContent(
            DesignTitleBean(title = notModifyTitleSpan("投诉问题"), key = "", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Each type spinner starts with getComplainKind's element 0 as the value and element 1 as
        // the shown text. onViewClick replaces both with the joined ids and titles.
        complainTypes.forEach {
            val pair = response.getComplainKind(it.arr)
            addContent(
                DesignSpinnerBean(
                    it.codeName,
                    key = "COMPLAIN_TYPE_KEY-" + it.codeId,
                    value = pair[0],
                    valueText = pair[1]
                )
            )
        }

        // pointMoney and cash are shown as integers (0 when not numeric), and the total note
        // starts with their sum. downMoney starts as "0" when empty, so the required check in
        // submitData passes unless the user clears it.
        addContent(

            DesignSpinnerBean(
                "投诉截止日期",
                key = "limitTime",
                value = response.limitTime,
                valueText = response.limitTime,
                marginTop = 10f
            ),

            DesignTitleEditBean(
                "代金券补偿金额",
                key = "pointMoney",
                value = "$pointMoney",
                hint = "请输入",
                marginTop = 10f,
                isMust = true,
                isMonitorInput = true,
                inputType = 4
            ),

            DesignTitleEditBean(
                "现金补偿金额",
                key = "cash",
                value = "$cash",
                hint = "请输入",
                isMust = true,
                isMonitorInput = true,
                inputType = 4
            ),


            DesignNoteBean(key = "total", title = "合计:${total}元", gravity = Gravity.END),

            DesignTitleEditBean(
                "个人扣款",
                key = "downMoney",
                value = if (response.downMoney.isNullOrEmpty()) "0" else response.downMoney,
                hint = "请输入",
                isMust = true,
                inputType = 4
            ),

            DesignSpinnerBean(
                "投诉性质",
                key = "isValid",
                value = response.isValid,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ComplaintReceipts.IS_VALID_TEXT, response.isValid
                ),
                marginTop = 10f
            ),

            DesignSpinnerBean(
                "责任划分",
                key = "isFault",
                value = response.isFault,
                valueText = LocalDataAbnormalUtil.dataAbnormalChoose(
                    ComplaintReceipts.IS_FAULT_TEXT, response.isFault
                ),
                marginTop = 1f
            ),

            DesignSpinnerBean(
                "收款银行",
                key = "bankName",
                value = response.bankName,
                valueText = response.bankName,
                marginTop = 1f
            ),

            DesignTitleEditBean("收款账号", key = "bankNo", value = response.bankNo, hint = "请输入", inputType = 5),

            DesignTitleEditBean("收款姓名", key = "payee", value = response.payee, hint = "请输入"),

            DesignTitleEditBean("投诉内容", key = "data2", value = response.data2, hint = "请输入"),
            DesignTitleBean(title = "相关图片", key = "path", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Edit layouts add an add-image item after the existing images and count it in
        // getEmptyImage. For example, path "a,b" gives two images, the add item and a count of 3;
        // with no path the count is 1.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getDesignImageAdd("path", "100601"))
            addContent(getEmptyImage("path", "100601", list.size + 1))
        } else {
            addContent(getDesignImageAdd("path", "100601"))
            addContent(getEmptyImage("path", "100601", 1))
        }
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Rebuilt in showContent from response.acrlist and used only by the member dialog in
     * onViewClick.
     */
    private val mBidListBeans = arrayListOf<CommonRecycleDialogBean>()
    /**
     * Editable personal form. Its keys (smoney, comId, name, tele, jgId, limitTime, data1, mobile,
     * data2, path) are the ones submitData reads for this kind; only data1, mobile and data2 are
     * checked there.
     */
    private fun showPersonalEdit(response: ComplainResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"),
                key = "tsKind",
                value = notModifyContentSpan(response.sourcesText)
            ),

            DesignTitleEditBean(
                "损失金额", key = "smoney", value = response.smoney, hint = "请输入", inputType = 3
            ),

            DesignSpinnerBean("投诉机构", key = "comId", value = response.comId, valueText = response.comName)
        )
        // Splits comNT at "/" into name and phone. For example, "A/123" gives name "A" and phone
        // "123", and text with no "/" is taken entirely as the name. submitData writes the value
        // back in the same "name/phone" form.
        var name = ""
        var tele = ""
        if (!response.comNT.isNullOrEmpty()) {
            val list = response.comNT!!
            if (list.contains("/")) {
                list.split("/").let {
                    name = it[0]
                    tele = it[1]
                }
            } else {
                name = list
            }
        }
        // The "name" and "tele" rows are read back by submitData only to rebuild comNT; they have
        // no request fields of their own.
        addContent(
            DesignTitleEditBean(
                "保险老师名称",
                key = "name",
                value = name,
                hint = "请输入"
            ),

            DesignTitleEditBean(
                "保险老师电话",
                key = "tele",
                value = tele,
                hint = "请输入",
                inputType = 2
            ),

            DesignSpinnerBean(
                "公司机构",
                key = "jgId",
                value = response.jgId,
                valueText = response.jgName
            ),

            DesignSpinnerBean(
                "截止日期",
                key = "limitTime",
                value = response.limitTime,
                valueText = response.limitTime
            ),
            //联系人
            DesignTitleEditBean(
                "联系人", key = "data1", value = response.data1, hint = "请输入", marginTop = 10f, isMust = true
            ),

            DesignTitleEditBean("联系电话", key = "mobile", value = response.mobile, hint = "请输入", isMust = true, inputType = 2),

            DesignTitleEditBean(
                "投诉内容",
                key = "data2",
                value = getHtmlToSpanned(response.data2),
                isMust = true
            ),
            DesignTitleBean(title = notModifyTitleSpan("相关图片"), key = "path", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Same image handling as showCarEdit, with the add item counted in getEmptyImage.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getDesignImageAdd("path", "100601"))
            addContent(getEmptyImage("path", "100601", list.size + 1))
        } else {
            addContent(getDesignImageAdd("path", "100601"))
            addContent(getEmptyImage("path", "100601", 1))
        }
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * Read-only personal layout. The same comNT split fills the name and phone rows, and no bottom
     * action is set.
     */
    private fun showPersonalDetail(response: ComplainResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"),
                key = "tsKind",
                value = response.sourcesText
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉日期"),
                key = "sendTime",
                value = response.sendTime
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("处理截止日期"),
                key = "limitTime",
                value = response.limitTime
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉机构"),
                key = "comName",
                value = response.comName
            )
        )
        // Same "name/phone" split as in showPersonalEdit.
        var name = ""
        var tele = ""
        if (!response.comNT.isNullOrEmpty()) {
            val list = response.comNT!!
            if (list.contains("/")) {
                list.split("/").let {
                    name = it[0]
                    tele = it[1]
                }
            } else {
                name = list
            }
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保险老师姓名"),
                key = "name",
                value = name
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("保险老师电话"),
                key = "tele",
                value = tele
            ),

            DesignTitleTextBean(notModifyTitleSpan("公司机构"), key = "jgName", value = response.jgName),

            DesignTitleTextBean(
                notModifyTitleSpan("损失金额"),
                key = "smoney",
                value = response.smoney
            ),
            //联系人
            DesignTitleTextBean(
                notModifyTitleSpan("联系人"),
                key = "data1",
                value = response.data1,
                marginTop = 10f
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("联系电话"),
                key = "mobile",
                value = response.mobile
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉内容"),
                key = "data2",
                value = getHtmlToSpanned(response.data2),
                marginTop = 10f
            ),

            DesignTitleBean(title = notModifyTitleSpan("相关图片"), key = "", bgColor = R.color.color_ffffff)
        )
        // Existing images only, with getEmptyImage sized to their count.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getEmptyImage("path", "100601", list.size))
        }
    }

    /**
     * A single instance shared by all taps on the comId row; the comId branch replaces its
     * mItemsBack before each show.
     */
    private val insuranceDialog = CommonInsuranceDialog.getInstance()

    /**
     * A single instance shared by all taps on the jgId row, with its callback replaced on each tap
     * in the same way.
     */
    private val mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    /**
     * Read-only layout for any kind other than the two constants. It shows the member name and
     * phone from the response, and no bottom action is set.
     */
    private fun showClient(response: ComplainResponse) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("投诉来源"),
                key = "tsKind",
                value = response.sourcesText
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("联系人"),
                key = "data1",
                value = response.data1
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("联系电话"),
                key = "mobile",
                value = response.mobile
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉日期"),
                key = "sendTime",
                value = response.sendTime
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉会员名称"),
                key = "memberName",
                value = response.memberName,
                marginTop = 10f
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉会员电话"),
                key = "memberTele",
                value = response.memberTele
            ),

            DesignTitleTextBean(
                notModifyTitleSpan("投诉内容"),
                key = "data2",
                value = getHtmlToSpanned(response.data2),
                marginTop = 10f
            ),

            DesignTitleBean(title = notModifyTitleSpan("相关图片"), key = "path", marginTop = 10f, bgColor = R.color.color_ffffff)
        )
        // Existing images only, with getEmptyImage sized to their count.
        val images = response.path
        if (!images.isNullOrBlank()) {
            val list = images.split(",")
            list.forEach {
                addContent(DesignImageBean("path", it, type = 2, systemType = "100601"))
            }
            addContent(getEmptyImage("path", "100601", list.size))
        }
    }
}
