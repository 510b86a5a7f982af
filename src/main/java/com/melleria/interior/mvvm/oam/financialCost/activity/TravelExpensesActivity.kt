/*
 * Shows a travel-expense reimbursement form in one of three modes, chosen by the intent's
 * "actionType": new, edit, or a read-only detail view. onLoadData asks the view model for account
 * info in new mode and for the document detail otherwise. The observed results reach showContent,
 * which stores the department choices and fills contentList through showAdd, showEdit or
 * showDetail. Taps come back through onViewClick, which handles each row by its key.
 * onClickRightBtn reads every row by key into a TravelExpensesRequest, checks the total and the
 * invoices, and passes the request to vm.save, whose String result closes the screen.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.toBigDecimal
import com.melleria.basics.ktx.transitionMoney
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.TravelExpensesViewModel
import com.melleria.interior.mvvm.oam.mode.request.TravelExpensesRequest
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesResponse
import com.melleria.interior.mvvm.oam.mode.zip.TravelExpensesAccountZip
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil
import java.math.BigDecimal

/**
 * Form screen driven by mType and mId, both read from the launching intent; rows live in the base
 * class's contentList and are found again by their string keys.
 */
class TravelExpensesActivity : DesignReceiptsDocumentActivity<TravelExpensesViewModel>() {

    /**
     * Holds the account info from the most recent showContent call.
     */
    private var mAccountInfoResponse: LoginUserAccountInfoResponse? = null

    // 单据操作类型：1 新增，2 编辑，其他为详情
    private var mType = 3

    // 单据id
    private var mId = ""
    /**
     * Department options for the picker, appended in showContent from the account's deptList with
     * deptName as title and deptId as id, null fields becoming empty strings; nothing here clears
     * it.
     */
    private val mDeptList =
        ArrayList<CommonRecycleDialogBean>()

    /**
     * Both fields are set before super.initData, so any work the base class starts from there sees
     * the intent's mode and id instead of the defaults.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 3)
        // A missing id becomes an empty string, and onClickRightBtn sends this value as
        // request.id.
        mId = intent.getStringExtra(INTENT_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Answer to vm.getAccountInfo; an empty TravelExpensesResponse is paired with it so every
        // form field starts blank, and a null payload is replaced by an empty account object.
        observe(LoginUserAccountInfoResponse::class.java, success = {
            showContent(TravelExpensesResponse(), it.data ?: LoginUserAccountInfoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Answer to vm.getDetail, carrying the document and the account info together; either part
        // missing is swapped for an empty object, so showContent never receives null.
        observe(TravelExpensesAccountZip::class.java, success = {
            showContent(it.data?.response ?: TravelExpensesResponse(), it.data?.accountInfo ?: LoginUserAccountInfoResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Save result: on success it shows a toast, posts mId on the event bus under
        // "oaManagerReceiptsApplicant", hides the loading dialog and finishes; on failure it shows
        // the message if there is one and keeps the screen open so the user can submit again.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mId, "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.run { show(this) }
            dissLoadingDialog()
        }, loading =  {
            showLoadingDialog("正在提交")
        })
    }

    /**
     * Only new mode (1) skips the detail request; edit and detail modes both load the existing
     * document by mId.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId)
        }
    }

    override fun getTitleText(): String {
        return "差旅报销申请"
    }

    /**
     * Dispatches on the tapped row's key; rows that are not DesignBaseBean and keys not listed are
     * ignored.
     */
    override fun onViewClick(position: Int) {
        val bean = contentList[position]
        if (bean is DesignBaseBean) {
            when (bean.key) {
                // 住宿金额、市内交通金额、长途交通金额、餐补
                "roomMoney", "trafficMoneyCity",
                "trafficMoney", "mealAllowance" -> {
                    // Each amount starts at zero and is replaced only when its row exists, so a
                    // missing row adds nothing to the total.
                    var roomPrice = BigDecimal(0)
                    var caseTrafficMonetCity = BigDecimal(0)
                    var caseTrafficMoney = BigDecimal(0)
                    var mealAllowance = BigDecimal(0)
                    // The range check guards against getItemIndex returning an index outside
                    // contentList before the row is cast to an edit bean.
                    val roomPriceIndex = getItemIndex("roomMoney")
                    if (roomPriceIndex in 0 until contentList.size) {
                        roomPrice = toBigDecimal((contentList[roomPriceIndex] as DesignTitleEditBean).valueContent)
                    }
                    val trafficMonetCityIndex = getItemIndex("trafficMoneyCity")
                    if (trafficMonetCityIndex in 0 until contentList.size) {
                        caseTrafficMonetCity = toBigDecimal((contentList[trafficMonetCityIndex] as DesignTitleEditBean).valueContent)
                    }
                    val trafficMoneyIndex = getItemIndex("trafficMoney")
                    if (trafficMoneyIndex in 0 until contentList.size) {
                        caseTrafficMoney = toBigDecimal((contentList[trafficMoneyIndex] as DesignTitleEditBean).valueContent)
                    }
                    val mealAllowanceIndex = getItemIndex("mealAllowance")
                    if (mealAllowanceIndex in 0 until contentList.size) {
                        mealAllowance = toBigDecimal((contentList[mealAllowanceIndex] as DesignTitleEditBean).valueContent)
                    }
                    // Any change to one of the four amounts recomputes the total from all four
                    // current values rather than adjusting it by a difference.
                    val totalMoneyIndex = getItemIndex("totalMoney")
                    if (totalMoneyIndex in 0 until contentList.size) {
                        val totalMoneyBean = contentList[totalMoneyIndex] as DesignTitleTextBean
                        // For example, room 300, city 25.5, long-distance 120 and meal 50 add up
                        // to 495.5; BigDecimal keeps the decimal digits exactly.
                        val totalMoney = roomPrice.add(caseTrafficMoney)
                            .add(caseTrafficMonetCity).add(mealAllowance)
                        // The tag holds the plain number string that onClickRightBtn submits as
                        // totalMoney; value is only the coloured display text, such as "495.5元".
                        totalMoneyBean.tag = totalMoney.toString()
                        totalMoneyBean.value = spannable {
                            color("${totalMoney}元", ContextCompat.getColor(this@TravelExpensesActivity, R.color.color_ff6600), null)
                        }
                        // Refreshes only the total row instead of the whole list.
                        notifyDataChanged(totalMoneyIndex)
                    }
                }

                "beginTime" -> {
                    // 选择起始日期
                    val index = getItemIndex("endTime")
                    // A chosen end date such as "D" is passed on as "D 00:00:00" in the start
                    // dialog's third argument, and an empty one as ""; the endTime branch mirrors
                    // this, passing the start date as the second argument.
                    val endTime = (contentList[index] as DesignSpinnerBean).valueTextContent.let {
                        if (it.isNullOrEmpty()) "" else "$it 00:00:00"
                    }
                    val dateDialog = CommonDateDialog.getInstance("选择起始日期", "", endTime)
                    // The picked time goes into both value, which is submitted, and valueText,
                    // which is shown, and then the row is redrawn.
                    dateDialog.mCallBack = { time ->
                        (bean as DesignSpinnerBean).let {
                            it.value = time
                            it.valueText = time
                            notifyDataChanged(position)
                        }
                    }
                    dateDialog.show(supportFragmentManager, "beginTimeDialog")
                }

                "endTime" -> {
                    // 选择结束日期
                    val index = getItemIndex("beginTime")
                    val beginTime = (contentList[index] as DesignSpinnerBean).valueTextContent.let {
                        if (it.isNullOrEmpty()) "" else "$it 00:00:00"
                    }
                    val dateDialog = CommonDateDialog.getInstance("选择结束日期", beginTime, "")
                    dateDialog.mCallBack = { time ->
                        (bean as DesignSpinnerBean).let {
                            it.value = time
                            it.valueText = time
                            notifyDataChanged(position)
                        }
                    }
                    dateDialog.show(supportFragmentManager, "endTimeDialog")
                }

                // 开户行
                "bankName" -> {
                    // The picked branch's bankNumber becomes both the stored and the shown value
                    // of this row.
                    val bankDialog = CommonBankBranchDialog.newInstance()
                    bankDialog.mCallBack = { bank ->
                        (bean as DesignSpinnerBean).let {
                            it.value = bank.bankNumber
                            it.valueText = bank.bankNumber
                            notifyDataChanged(position)
                        }
                    }
                    bankDialog.show(supportFragmentManager, "bankName")
                }

                // 部门
                "deptId" -> {
                    val dialog = CommonRecycleDialog.newInstance("请选择部门", mDeptList)
                    // An empty selection clears the department; otherwise only the first selected
                    // item's id and title are kept.
                    dialog.mItemsBack = { items ->
                        if (items.isEmpty()) {
                            (bean as DesignSpinnerBean).let {
                                it.value = ""
                                it.valueText = ""
                            }
                        } else {
                            (bean as DesignSpinnerBean).let {
                                it.value = items[0].id
                                it.valueText = items[0].title
                            }
                        }
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "deptDialog")
                }

                else -> {

                }
            }
        }
    }

    /**
     * Runs only after the base class's isCanSubmit check passes. It fills the request from each
     * row's key, then checks the total and the invoices before saving.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) return
        val request = TravelExpensesRequest()
        // For a new document this is the empty string that initData gives when no id was passed.
        request.id = mId
        // These lists gather type 2 file entries, which are later joined into comma-separated
        // strings; type 1 entries go straight into the request's own file lists instead.
        val invoiceUrl = java.util.ArrayList<String>()
        val picture = java.util.ArrayList<String>()
        val pdfUrl = java.util.ArrayList<String>()
        contentList.forEach { element ->
            if (element is DesignBaseBean) {
                when(element.key) {
                    "applyReason" -> { // 事由
                        request.applyReason = element.valueContent
                    }

                    "deptId" -> { // 所属部门
                        // The department row is a fixed text bean (id kept in tag) when the
                        // account has one department or none, and a spinner (id in value, name in
                        // valueText) otherwise or when editing.
                        if (element is DesignTitleTextBean) {
                            request.deptId = element.tag.toString()
                            request.deptName = element.valueContent
                        } else if (element is DesignSpinnerBean) {
                            request.deptName = element.valueTextContent
                            request.deptId = element.valueContent
                        }
                    }

                    "applicantTime" -> { // 申请时间
                        request.applicantTime = element.valueContent
                    }

                    "beginTime" -> { // 起始日期
                        request.beginTime = element.valueContent
                    }

                    "endTime" -> { // 结束日期
                        request.endTime = element.valueContent
                    }

                    "roomMoney" -> { // 住宿金额
                        request.roomMoney = element.valueContent
                    }

                    "trafficMoneyCity" -> {
                        request.trafficMoneyCity = element.valueContent
                    }

                    "trafficMoney" -> {
                        request.trafficMoney = element.valueContent
                    }

                    "mealAllowance" -> {
                        request.mealAllowance = element.valueContent
                    }

                    "totalMoney" -> {
                        // Reads the tag rather than the displayed text, so the "元" suffix and
                        // colour span never reach the request; a tag that is not a String yields
                        // "".
                        request.totalMoney = (element as DesignTitleTextBean).tag as? String ?: ""
                    }

                    "payer" -> {
                        request.payer = element.valueContent
                    }

                    "bankNo" -> {
                        request.bankNo = element.valueContent
                    }

                    "bankName" -> {
                        request.bankName = element.valueContent
                    }

                    "remark" -> { // 备注
                        request.remark = element.valueContent
                    }

                    "picture" -> {
                        if (element is DesignImageBean) {
                            // Image entries whose type is neither 1 nor 2 are skipped.
                            when (element.type) {
                                1 -> {
                                    request.picFiles.add(element.valueContent ?: "")
                                }
                                2 -> {
                                    picture.add(element.valueContent ?: "")
                                }
                            }
                        }
                    }

                    "invoiceUrl" -> {
                        if (element is DesignImageBean) {
                            when (element.type) {
                                1 -> {
                                    request.invoiceFiles.add(element.valueContent ?: "")
                                }
                                2 -> {
                                    invoiceUrl.add(element.valueContent ?: "")
                                }
                            }
                        }
                    }

                    "pdfUrl" -> {
                        if (element is DesignDocumentBean) {
                            when (element.type) {
                                1 -> {
                                    request.pdfFiles.add(element.valueContent ?: "")
                                }
                                2 -> {
                                    pdfUrl.add(element.valueContent ?: "")
                                }
                            }
                        }
                    }
                }
            }

        }

        // Rejects a total of zero or less, including the empty total left when an edited document
        // had no stored total and no amount was changed.
        if (transitionMoney(request.totalMoney) <= 0.0) {
            show("住宿金额、市内交通金额、长途交通金额、餐补至少添加一项大于0的金额")
            return
        }

        // At least one invoice of either kind must exist; pictures and PDFs may be left empty.
        if (invoiceUrl.isEmpty() && request.invoiceFiles.isEmpty()) {
            show("请添加发票")
            return
        }
        // Joins paths with commas, for example ["a", "b"] becomes "a,b", and an empty list becomes
        // "".
        request.invoiceUrl = invoiceUrl.joinToString(",")
        request.picture = picture.joinToString(",")
        request.pdfUrl = pdfUrl.joinToString(",")

        // The outcome is delivered to the String observer registered in addSubscriptions.
        vm.save(request)
    }

    /**
     * Stores the account info, adds its departments to the picker list, then builds the rows for
     * the current mode. New mode takes the applicant header from the account info, while edit and
     * detail modes take it from the response.
     */
    private fun showContent(response: TravelExpensesResponse, accountInfoResponse: LoginUserAccountInfoResponse) {
        mAccountInfoResponse = accountInfoResponse
        accountInfoResponse.deptList?.forEach { element ->
            mDeptList.add(
                CommonRecycleDialogBean(
                    element.deptName ?: "",
                    id = element.deptId ?: ""
                )
            )
        }

        when(mType) {
            1 -> {
                showAdd(accountInfoResponse, response)
            }
            2 -> {
                showEdit(response)
            }
            else -> {
                showDetail(response)
            }
        }
    }

    /**
     * Builds the new-mode header from the logged-in account: the applicant name, a department row
     * whose shape depends on how many departments there are, and the current time as a fixed
     * application time. It then appends the shared editable section.
     */
    private fun showAdd(
        infoResponse: LoginUserAccountInfoResponse,
        response: TravelExpensesResponse
    ) {
        addContent(
            DesignTitleBean("申请人信息", "userNameInfo", bgColor = R.color.color_00FFFFFF)
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(infoResponse.userName)
            )
        )
        val deptList = infoResponse.deptList
        // With no departments the row is fixed and empty; with one it is fixed and holds the id in
        // its tag; with more than one it is a spinner that the user fills from mDeptList.
        if (deptList.isNullOrEmpty()) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请部门"),
                    "deptId",
                    ""
                )
            )
        } else {
            if (deptList.size > 1) {
                addContent(
                    DesignSpinnerBean(
                        "申请部门",
                        "deptId",
                        "",
                        ""
                    )
                )
            } else {
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("申请部门"),
                        "deptId",
                        notModifyContentSpan(deptList[0].deptName),
                        tag = deptList[0].deptId
                    )
                )
            }
        }
        // The application time is taken from the device clock when the form is built, not when it
        // is submitted.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请时间"),
                "applicantTime",
                notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            )
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Edit mode shows the stored applicant and time as fixed text but always offers the department
     * as a spinner, pre-filled with the saved id and name, before appending the shared editable
     * section.
     */
    private fun showEdit(response: TravelExpensesResponse) {
        addContent(
            DesignTitleBean("申请人信息", "userNameInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "applicantName",
                notModifyContentSpan(response.applicantName)
            ),
            DesignSpinnerBean(
                "申请部门",
                "deptId",
                response.deptId,
                response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请时间"),
                "applicantTime",
                notModifyContentSpan(response.applicantTime)
            ),
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Shared by new and edit modes: it appends the editable reason, dates, the four amount fields,
     * total, payee and attachment rows, then refreshes, sets the bottom actions and shows the
     * content. The four amount fields are created with isMonitorInput on, and the total row
     * carries the stored total in its tag, so a document saved before can be resubmitted without
     * retyping the amounts.
     */
    private fun showEditReceiptsInfo(response: TravelExpensesResponse) {
        addContent(
            DesignTitleEditBean(
                "事由",
                "applyReason",
                value = response.applyReason
            ),
            DesignSpinnerBean(
                "起始日期",
                "beginTime",
                valueText = response.beginTime,
                value = response.beginTime ?: ""
            ),
            DesignSpinnerBean(
                "结束日期",
                "endTime",
                valueText = response.endTime,
                value = response.endTime ?: ""
            ),
            DesignTitleEditBean(
                "住宿金额",
                "roomMoney",
                value = response.roomMoney,
                isMust = false,
                isMonitorInput = true,
                inputType = 11
            ),
            DesignTitleEditBean(
                "市内交通金额",
                "trafficMoneyCity",
                value = response.trafficMoneyCity,
                isMust = false,
                isMonitorInput = true,
                inputType = 11
            ),
            DesignTitleEditBean(
                "长途交通金额",
                "trafficMoney",
                value = response.trafficMoney,
                isMust = false,
                isMonitorInput = true,
                inputType = 11
            ),
            DesignTitleEditBean(
                "餐补",
                "mealAllowance",
                value = response.mealAllowance,
                isMust = false,
                isMonitorInput = true,
                inputType = 11
            ),
            DesignTitleTextBean(
                "合计",
                "totalMoney",
                value = spannable {
                    // Shows "0元" when the response has no total, while the tag stays null, so
                    // submitting reads "" until an amount is edited.
                    color("${response.totalMoney?: "0"}元", ContextCompat.getColor(this@TravelExpensesActivity, R.color.color_ff6600), null)
                },
                tag = response.totalMoney
            ),
            DesignTitleBean("收款人信息", "payee", bgColor = R.color.color_00FFFFFF),
            DesignTitleEditBean(
                "收款人",
                "payer",
                value = response.payer
            ),
            DesignTitleEditBean(
                "收款账号",
                "bankNo",
                value = response.bankNo,
                inputType = 5
            ),
            DesignSpinnerBean(
                "开户行",
                "bankName",
                valueText = response.bankName,
                value = response.bankName
            ),
            DesignTitleBean("发票", "invoiceUrl", isRequired = true),
        )
        // Each comma-separated invoice path becomes a type 2 image, followed by an add tile and an
        // empty-image entry. For three paths, getEmptyImage gets 4, the images plus the add tile;
        // for a null or blank string it gets 1.
        response.invoiceUrl?.run {
            if (this.isNotBlank()) {
                val invoice = this.split(",")
                invoice.forEach {
                    addContent(
                        DesignImageBean("invoiceUrl", imagePath = it, type = 2, systemType = "100212")
                    )
                }
                addContent(getDesignImageAdd("invoiceUrl", "100212"))
                addContent(getEmptyImage("invoiceUrl", "100212", invoice.size + 1))
            } else {
                addContent(getDesignImageAdd("invoiceUrl", "100212"))
                addContent(getEmptyImage("invoiceUrl", "100212", 1))
            }
        } ?: run {
            addContent(getDesignImageAdd("invoiceUrl", "100212"))
            addContent(getEmptyImage("invoiceUrl", "100212", 1))
        }
        addContent(
            DesignTitleBean("电子发票", "pdfUrl", isRequired = false)
        )

        // Unlike the images, the PDF add entry comes before the existing documents, and no
        // empty-image entry follows.
        response.pdfUrl?.run {
            if (this.isNotBlank()) {
                addContent(getDesignDocumentAdd("pdfUrl", "100215"))
                val pdf = this.split(",")
                pdf.forEach {
                    addContent(getDesignDocument("pdfUrl", it, "100215"))
                }
            } else {
                addContent(getDesignDocumentAdd("pdfUrl", "100215"))
            }
        } ?: run {
            addContent(getDesignDocumentAdd("pdfUrl", "100215"))
        }

        addContent(
            DesignTitleBean("合同收据(转账记录等)", "picture", isRequired = false)
        )

        // Same layout as the invoices: existing pictures, then the add tile, then an empty-image
        // entry counting pictures plus one.
        response.picture?.run {
            if (this.isNotBlank()) {
                val picture = this.split(",")
                picture.forEach {
                    addContent(DesignImageBean("picture", imagePath = it, type = 2, systemType = "100213"))
                }
                addContent(getDesignImageAdd("picture", "100213"))
                addContent(getEmptyImage("picture", "100213", picture.size + 1))
            } else {
                addContent(getDesignImageAdd("picture", "100213"))
                addContent(getEmptyImage("picture", "100213", 1))
            }
        } ?: run {
            addContent(getDesignImageAdd("picture", "100213"))
            addContent(getEmptyImage("picture", "100213", 1))
        }

        addContent(
            DesignTitleEditMultiLineVerticalBean(
                "备注",
                "remark",
                value = response.remark,
                marginTop = 1.0f
            )
        )
        // Passes -1 instead of a row index, unlike the single-row refreshes in onViewClick, after
        // every row has been added.
        notifyDataChanged(-1)
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
        showStatusContent()
    }

    /**
     * Read-only view. Every value is plain text and images and documents are created with editing
     * off. There are no add tiles, so the empty-image count equals the number of images; for
     * example, two invoices give 2 rather than 3.
     */
    private fun showDetail(response: TravelExpensesResponse) {
        addContent(
            DesignTitleBean("申请人信息", "userNameInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                response.applicantName,
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"),
                "deptId",
                response.deptName,
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                response.applicantTime,
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("事由"),
                "applyReason",
                response.applyReason
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("起始日期"),
                "beginTime",
                response.beginTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("结束日期"),
                "endTime",
                response.endTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("住宿金额"),
                "roomMoney",
                response.roomMoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("市内交通金额"),
                "trafficMoneyCity",
                response.trafficMoneyCity
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("长途交通金额"),
                "trafficMoney",
                response.trafficMoney
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("餐补"),
                "mealAllowance",
                response.mealAllowance
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("合计"),
                "totalMoney",
                value = spannable {
                    color("${response.totalMoney?: "0"}元", ContextCompat.getColor(this@TravelExpensesActivity, R.color.color_ff6600), null)
                },
            ),
            DesignTitleBean("收款人信息", "payee", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                notModifyTitleSpan("收款人"),
                "payer",
                response.payer
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("收款账号"),
                "bankNo",
                response.bankNo
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("开户行"),
                "bankName",
                response.bankName
            ),
            DesignTitleBean("发票", "invoiceUrl")
        )
        // Null or blank invoice data leaves only the section title, with no images and no
        // empty-image entry.
        response.invoiceUrl?.takeIf { it.isNotBlank() }?.run {
            val invoice = this.split(",")
            invoice.forEach {
                addContent(
                    DesignImageBean("invoiceUrl", imagePath = it, type = 2, systemType = "100212", isEdit = false)
                )
            }
            addContent(getEmptyImage("invoiceUrl", "100212", invoice.size))
        }
        addContent(
            DesignTitleBean("电子发票", "pdfUrl")
        )
        // Each comma-separated PDF path becomes a non-editable document row.
        response.pdfUrl?.run {
            val pdf = this.split(",")
            pdf.forEach {
                addContent(getDesignDocument("pdfUrl", it, "100215", false))
            }
        }

        addContent(
            DesignTitleBean("合同收据(转账记录等)", "picture")
        )
        // Pictures follow the same rule as invoices: nothing below the title when the string is
        // null or blank.
        response.picture?.takeIf { it.isNotBlank() }?.run {
            val picture = this.split(",")
            picture.forEach {
                addContent(DesignImageBean("picture", imagePath = it, type = 2, systemType = "100213", isEdit = false))
            }
            addContent(getEmptyImage("picture", "100213", picture.size))
        }

        addContent(
            DesignTitleTextVerticalBean(
                notModifyTitleSpan("备注"),
                "remark",
                response.remark,
                1.0f
            )
        )
        // Refreshes the whole list, then shows the content; unlike the edit section, no bottom
        // action is configured.
        notifyDataChanged(-1)
        showStatusContent()
    }

    companion object {
        private const val INTENT_ID = "receiptsId"
        /**
         * Builds the launch intent; type is stored under "actionType" and read into mType (1 new,
         * 2 edit, anything else detail), and id goes under INTENT_ID. Starting the activity is
         * left to the caller.
         */
        fun newInstance(
            activity: FragmentActivity,
            id: String?,
            type: Int
        ) : Intent {
            val intent = Intent(activity, TravelExpensesActivity::class.java)
            intent.putExtra(INTENT_ID, id)
            intent.putExtra("actionType", type)
            return intent
        }
    }

    /**
     * Returns a new TravelExpensesViewModel on every call.
     */
    override fun getViewModel(): TravelExpensesViewModel {
        return TravelExpensesViewModel()
    }

}
