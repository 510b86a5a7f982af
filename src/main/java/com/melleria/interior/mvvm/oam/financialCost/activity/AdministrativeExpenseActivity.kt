/*
 * Builds the form for adding, editing or viewing one administrative expense claim as rows of
 * design beans in the list that DesignReceiptsDocumentActivity manages. initData reads the action
 * type and id from the intent, and onLoadData asks the view model for account info or for the
 * stored claim. The combined result comes back through addSubscriptions into showContent, which
 * fills the department and expense-category pick lists and then builds rows for add, edit or
 * detail. Row taps route by key to dialogs that write into spinner beans, and onClickRightBtn
 * walks the same rows by key to assemble and save a request.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonBankBranchDialog
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.AdministrativeExpenseViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.AdministrativeExpenseTypeBean
import com.melleria.interior.mvvm.oam.mode.request.AdministrativeExpenseRequest
import com.melleria.interior.mvvm.oam.mode.response.AdministrativeExpenseResponse
import com.melleria.interior.mvvm.oam.mode.zip.AdministrativeExpenseAccountZip
import com.zx.zxutils.util.ZXTimeUtil

import org.simple.eventbus.EventBus

/*
* 行政费用申请流程
* */
class AdministrativeExpenseActivity : DesignReceiptsDocumentActivity<AdministrativeExpenseViewModel>() {

    /**
     * Assigned only in showContent, before any read; lateinit means reading it before the load
     * result arrives throws.
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse

    // 1 新增, 2 编辑, 其他为详情
    private var mType = 1

    /**
     * Starts as the intent id, but showContent overwrites it with response.id; it is then sent as
     * request.id and posted on the event bus after a save.
     */
    private var mId: String? = ""

    /**
     * Department options for the deptId dialog, built from the account's department list;
     * showContent only appends to it.
     */
    private val mDeptList = ArrayList<CommonRecycleDialogBean>()

    /**
     * Expense-category options, each with the type's codeName as title and codeNumber as id, so a
     * chosen category stores the code.
     */
    private val mTypes = ArrayList<CommonRecycleDialogBean>()

    /**
     * A missing actionType defaults to 1 (add). The extras are read before super.initData, so
     * mType and mId already hold the intent values for anything the base class's initData calls.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): AdministrativeExpenseViewModel {
        return AdministrativeExpenseViewModel()
    }

    override fun addSubscriptions() {
        // The load result is observed by its class. Any null part of the zipped data is replaced
        // by an empty default, so showContent always gets non-null objects; a failure shows the
        // error status with the message or "".
        observe(AdministrativeExpenseAccountZip::class.java, success = { showContent(it.data?.accountInfo ?: LoginUserAccountInfoResponse(), it.data?.response ?: AdministrativeExpenseResponse(), it.data?.types ?: emptyList())}, fail = {
            showStatusError(it.msg ?: "")
        })
        // A String result belongs to the save started in onClickRightBtn. On success it posts mId
        // (or "") under the "oaManagerReceiptsApplicant" tag, hides the dialog and closes the
        // screen.
        observe(String::class.java, success = {
            show("提交成功")
            EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let {
                // On failure a message is toasted only when present, and the screen stays open so
                // the user can resubmit.
                show(it)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }

    override fun onLoadData() {
        // Only a new claim (type 1) skips the detail request and loads account info alone; edit
        // and detail both fetch by id, using "" when mId is null.
        if (mType == 1) {
            vm.getAccountInfo()
            return
        }
        vm.getDetail(mId ?: "")
    }

    override fun getTitleText(): String {
        return getString(R.string.string_administrative_expense_receipts)
    }

    /**
     * Only DesignBaseBean rows with one of these four keys react to taps; any other row is
     * ignored. Each callback writes into the tapped bean and refreshes just that position.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    val manageDialog = CommonRecycleDialog.newInstance("请选择部门", mDeptList)
                    manageDialog.setMItemsBack {
                        val bean = item as DesignSpinnerBean
                        // An empty selection clears both fields. Otherwise the first pick is used:
                        // picking {title "Sales", id "7"} gives value "7" and valueText "Sales",
                        // and onClickRightBtn later sends these as deptId and deptName.
                        bean.value = if (it.isEmpty()) "" else it[0].id
                        bean.valueText = if (it.isEmpty()) "" else it[0].title
                        notifyDataChanged(position)
                    }
                    manageDialog.show(supportFragmentManager, "deptDialog")
                }
                "manageName" -> {
                    // Same pattern as the department picker, but value becomes the category's
                    // codeNumber, which is submitted as request.manageName.
                    val manageDialog = CommonRecycleDialog.newInstance("请选择费用类目", mTypes)
                    manageDialog.setMItemsBack {
                        val bean = item as DesignSpinnerBean
                        bean.value = if (it.isEmpty()) "" else it[0].id
                        bean.valueText = if (it.isEmpty()) "" else it[0].title
                        notifyDataChanged(position)
                    }
                    manageDialog.show(supportFragmentManager, "managerNameDialog")
                }
                "payTime" -> {
                    val dateDialog = CommonDateDialog.getInstance("请选择付款日期")
                    dateDialog.setMCallBack {
                        val bean = item as DesignSpinnerBean
                        // The picked date string is both the stored value and the shown text, so
                        // request.payTime gets exactly what the user sees.
                        bean.value = it
                        bean.valueText = it
                        notifyDataChanged(position)
                    }
                    dateDialog.show(supportFragmentManager, "payTimeDialog")
                }
                "bankName" -> {
                    val bankDialog = CommonBankBranchDialog.newInstance()
                    bankDialog.setMCallBack {
                        val bean = item as DesignSpinnerBean
                        // The dialog result's bankNumber fills both value and text of the bankName
                        // row, and that value is submitted as request.bankName.
                        bean.value = it.bankNumber
                        bean.valueText = it.bankNumber
                        notifyDataChanged(position)
                    }
                    bankDialog.show(supportFragmentManager, "bankName")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Stops early when isCanSubmit reports the form incomplete; nothing is built or sent.
        if (!isCanSubmit()) return
        val request = AdministrativeExpenseRequest()
        request.id = mId
        val invoice = ArrayList<String>()
        val pdf = ArrayList<String>()
        val receipts = ArrayList<String>()
        // Each row is checked by key. The labelled run block turns return@invoice into a skip of
        // the current row only, working like continue inside forEach.
        contentList.forEach {
            run invoice@ {
                if (it is DesignBaseBean) {
                    when (it.key) {
                        "manageName" -> {
                            request.manageName = it.valueContent
                        }
                        "deptId" -> {
                            // The department row comes in two forms. A read-only text row keeps
                            // the id in its tag and the name as its value, while a spinner keeps
                            // the id in value and the name in valueText.
                            if (it is DesignTitleTextBean) {
                                request.deptId = it.tag.toString()
                                request.deptName = it.valueContent
                            } else if (it is DesignSpinnerBean) {
                                request.deptName = it.valueTextContent
                                request.deptId = it.valueContent
                            }
                        }
                        "payTime" -> {
                            request.payTime = it.valueContent
                        }
                        "payer" -> {
                            request.payer = it.valueContent
                        }
                        "bankNo" -> {
                            request.bankNo = it.valueContent
                        }
                        "bankName" -> {
                            request.bankName = it.valueContent
                        }
                        "invoiceUrl" -> {
                            // Image rows with type 2 (saved paths, as loaded in
                            // showEditReceiptsInfo) are collected for the comma-joined invoiceUrl.
                            // Type 1 goes to invoiceFiles, and any other type is dropped. A
                            // non-image row with this key, such as the section title, is skipped.
                            if (it !is DesignImageBean) return@invoice
                            if (it.type == 2) {
                                invoice.add(it.valueContent ?: "")
                            } else {
                                if (it.type == 1) {
                                    request.invoiceFiles.add(it.valueContent ?: "")
                                }
                            }
                        }
                        "picture" -> {
                            // Same type split as invoices: type 2 paths feed picture and type 1
                            // goes to request.files.
                            if (it !is DesignImageBean) return@invoice
                            if (it.type == 2) {
                                receipts.add(it.valueContent ?: "")
                            } else {
                                if (it.type == 1) {
                                    request.files.add(it.valueContent ?: "")
                                }
                            }
                        }
                        "pdfUrl" -> {
                            // PDF rows must be DesignDocumentBean; type 2 paths feed pdfUrl and
                            // type 1 goes to pdfFiles.
                            if (it !is DesignDocumentBean) return@invoice
                            if (it.type == 2) {
                                pdf.add(it.valueContent ?: "")
                            } else {
                                if (it.type == 1) {
                                    request.pdfFiles.add(it.valueContent ?: "")
                                }
                            }
                        }
                        "money" -> {
                            request.money = it.valueContent
                        }
                        "remark" -> {
                            request.remark = it.valueContent
                        }
                        "time" -> {
                            request.applicantTime = it.valueContent
                        }
                    }
                }
            }
        }
        // At least one invoice, saved or new, is required; otherwise a toast is shown and nothing
        // is saved.
        if (invoice.isEmpty() && request.invoiceFiles.isEmpty()) {
            show("请添加发票")
            return
        }
        // Joins with "," to match the split(",") used when loading: ["a.jpg","b.jpg"] becomes
        // "a.jpg,b.jpg", and an empty list becomes "".
        request.invoiceUrl = invoice.joinToString(",")
        request.picture = receipts.joinToString(",")
        request.pdfUrl = pdf.joinToString(",")
        // The result arrives through the String observer in addSubscriptions.
        vm.save(request)
    }


    private fun showContent(accountInfo: LoginUserAccountInfoResponse, response: AdministrativeExpenseResponse, types: List<AdministrativeExpenseTypeBean>) {
        mId = response.id
        mAccountInfoResponse = accountInfo
        mAccountInfoResponse.deptList?.forEach {
            mDeptList.add(CommonRecycleDialogBean(it.deptName ?: "", id = it.deptId ?: ""))
        }
        types.forEach {
            // Looks up the name of the saved category code so the rows can show it: if
            // response.manageName is "03" and a type has codeNumber "03", its codeName is copied.
            // If nothing matches, codeName keeps what the response carried.
            if (it.codeNumber == response.manageName) {
                response.codeName = it.codeName
            }
            mTypes.add(CommonRecycleDialogBean(it.codeName ?: "", id = it.codeNumber ?: ""))
        }
        // 1 builds the add form and 2 the edit form; any other value shows the read-only detail.
        when (mType) {
            1 -> {
                showAdd(accountInfo, response)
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
     * The applicant's name comes from the logged-in account and is shown read-only.
     */
    private fun showAdd(infoResponse: LoginUserAccountInfoResponse, response: AdministrativeExpenseResponse) { //展示添加页面
        addContent(DesignTitleBean("申请人信息",
                "userNameInfo",
                0f,
                false,
                R.color.color_00FFFFFF,
                null,
                null), DesignTitleTextBean(notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(infoResponse.userName),
                0f,
                false,
                false,
                null
        ))
        // The department row depends on how many departments the account has. None gives an empty
        // read-only row, more than one gives a spinner filled from mDeptList, and exactly one
        // gives a read-only row. That row passes the department id as its last argument, and
        // onClickRightBtn reads it back from the row's tag.
        if (infoResponse.deptList == null || infoResponse.deptList.isNullOrEmpty()) {
            addContent(DesignTitleTextBean(notModifyTitleSpan("申请部门"),
                    "deptId",
                    "",
                    0f,
                    false,
                    false,
                    null
            )
            )
        } else if ((infoResponse.deptList?.size ?: 0) > 1) { //多个部门时可选择
            addContent(DesignSpinnerBean(title = "申请部门", key = "deptId", value = "", valueText = ""))
        } else {
            addContent(DesignTitleTextBean(
                    notModifyTitleSpan("申请部门"),
                    "deptId",
                    notModifyContentSpan(infoResponse.deptList?.get(0)?.deptName),
                    0f,
                    false,
                    false,
                    infoResponse.deptList?.get(0)?.deptId
            )
            )
        }
        // The application time is the current time when the form is built; it is read-only and
        // submitted as applicantTime.
        addContent(
                DesignTitleTextBean(
                        notModifyTitleSpan("申请时间"),
                        "time",
                        notModifyContentSpan(ZXTimeUtil.getCurrentTime()),
                        0f,
                        false,
                        false,
                        null
                )
        )
        // Add and edit share the same editable payment, payee, attachment and remark rows.
        showEditReceiptsInfo(response)

    }

    /**
     * Applicant and time come from the stored claim and stay read-only. Unlike add, the department
     * is always a spinner preset to the saved id and name, whatever the department count.
     */
    private fun showEdit(response: AdministrativeExpenseResponse) {
        addContent(DesignTitleBean("申请人信息",
                "userNameInfo",
                0f,
                false,
                R.color.color_00FFFFFF,
                null,
                null), DesignTitleTextBean(notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(response.applicant),
                0f,
                false,
                false,
                null
        ),
                DesignSpinnerBean(title = "申请部门", key = "deptId", value = response.deptId, valueText = response.deptName),
                DesignTitleTextBean(
                        notModifyTitleSpan("申请时间"),
                        "time",
                        notModifyContentSpan(response.applicantTime),
                        0f,
                        false,
                        false,
                        null)
        )
        showEditReceiptsInfo(response)
    }

    //显示可编辑的付款、收款人及附件信息
    private fun showEditReceiptsInfo(response: AdministrativeExpenseResponse) {

        // The category spinner holds the code as value and the looked-up codeName as text. Of
        // these spinners only the payment date is marked not required (isMust = false), and the
        // invoice title is marked required, matching the invoice check in onClickRightBtn.
        addContent(
                DesignTitleBean("付款信息", "payment", 0f, false, R.color.color_00FFFFFF, null, null),
                DesignSpinnerBean(title = "费用类目", key = "manageName", value = response.manageName ?: "", valueText = response.codeName),
                DesignTitleEditBean(title = "申请金额", key = "money", value = response.money, inputType = 11),
                DesignSpinnerBean(title = "付款日期", key = "payTime", value = response.payTime, valueText = response.payTime, isMust = false),
                DesignTitleBean("收款人信息", "payee", 0f, false, R.color.color_00FFFFFF, null, null),
                DesignTitleEditBean(title = "收款人", key = "payer", value = response.payer),
                DesignTitleEditBean(title = "收款账号", key = "bankNo", value = response.bankNo, inputType = 5),
                DesignSpinnerBean(title = "开户行", key = "bankName", value = response.bankName, valueText = response.bankName),
                DesignTitleBean("发票", "invoiceUrl", isRequired = true)
        )
        // Each saved comma-separated path becomes a type 2 image row, followed by the add tile and
        // getEmptyImage. For example "a.jpg,b.jpg" gives two image rows, the add tile and
        // getEmptyImage(..., 3). A blank value gives only the tile and getEmptyImage(..., 1).
        val invoiceUrl = response.invoiceUrl
        if (!invoiceUrl.isNullOrBlank()) {
            val split = invoiceUrl.split(",")
            split.forEach {
                addContent(DesignImageBean(key = "invoiceUrl", imagePath = it, type = 2, systemType = "100202"))
            }
            addContent(getDesignImageAdd("invoiceUrl", "100202"))
            addContent(getEmptyImage("invoiceUrl", "100202", split.size + 1))
        } else {
            addContent(getDesignImageAdd("invoiceUrl", "100202"))
            addContent(getEmptyImage("invoiceUrl", "100202", 1))
        }
        addContent(DesignTitleBean("电子发票", "pdfUrl", isRequired = false))
        // Unlike the image sections, the PDF add tile is placed before the saved document rows.
        val pdfUrl = response.pdfUrl
        if (!pdfUrl.isNullOrBlank()) {
            addContent(getDesignDocumentAdd("pdfUrl", "100214"))
            pdfUrl.split(",").forEach {
                addContent(getDesignDocument("pdfUrl", it, "100214"))
            }
        } else {
            addContent(getDesignDocumentAdd("pdfUrl", "100214"))
        }

        addContent(DesignTitleBean("合同收据(转账记录等)", "picture", isRequired = false))
        // Same layout as the invoice section, keyed "picture" with its own system type.
        val picture = response.picture
        if (!picture.isNullOrBlank()) {
            val split = picture.split(",")
            split.forEach {
                addContent(DesignImageBean(key = "picture", imagePath = it, type = 2, systemType = "100210"))
            }
            addContent(getDesignImageAdd("picture", "100210"))
            addContent(getEmptyImage("picture", "100210", split.size + 1))
        } else {
            addContent(getDesignImageAdd("picture", "100210"))
            addContent(getEmptyImage("picture", "100210", 1))
        }
        addContent(
                DesignTitleEditMultiLineVerticalBean(title = "备注", key = "remark", value = response.remark, marginTop = 1f)
        )
        // A single refresh after every row has been added, then the edit bottom bar is configured
        // and the content status shown. Detail mode never calls settingBottomAction.
        notifyDataChanged(-1)
        settingBottomAction(ReceiptsEditBottomConfig(2))
        showStatusContent()
    }

    /**
     * Every row is read-only, and values are passed as plain strings rather than
     * notModifyContentSpan. Because the stored category code was replaced with codeName in
     * showContent, the category row shows the name.
     */
    private fun showDetail(response: AdministrativeExpenseResponse) {
        addContent(DesignTitleBean("申请人信息",
                "userNameInfo",
                0f,
                false,
                R.color.color_00FFFFFF,
                null,
                null),
                DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", response.applicant, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", response.deptName, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", response.applicantTime, 0f, false, false, null),
                DesignTitleBean("付款信息",
                        "payment",
                        0f,
                        false,
                        R.color.color_00FFFFFF,
                        null,
                        null),
                DesignTitleTextBean(notModifyTitleSpan("费用类目"), "manageName", response.codeName, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("申请金额"), "money", response.money, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("付款日期"), "payTime", response.payTime, 0f, false, false, null),
                DesignTitleBean("收款人信息",
                        "payee",
                        0f,
                        false,
                        R.color.color_00FFFFFF,
                        null,
                        null),
                DesignTitleTextBean(notModifyTitleSpan("收款人"), "payer", response.payer, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("收款账号"), "bankNo", response.bankNo, 0f, false, false, null),
                DesignTitleTextBean(notModifyTitleSpan("开户行"), "bankName", response.bankName, 0f, false, false, null),
                DesignTitleBean("发票", "invoiceUrl"),
        )
        // Images are added with isEdit = false and no add tile, so getEmptyImage gets split.size
        // with no +1: "a,b" gives two image rows and getEmptyImage(..., 2).
        response.invoiceUrl?.apply {
            if (isNotBlank()) {
                val split = split(",")
                split.forEach {
                    addContent(DesignImageBean(key = "invoiceUrl", imagePath = it, type = 2, systemType = "100202", isEdit = false))
                }
                addContent(getEmptyImage("invoiceUrl", "100202", split.size))
            }
        }
        addContent(DesignTitleBean("电子发票", "pdfUrl"))
        // Each comma-separated path becomes a document row with the edit flag set to false.
        response.pdfUrl?.apply {
            split(",").forEach {
                addContent(getDesignDocument("pdfUrl", it, "100214", false))
            }
        }
        addContent(DesignTitleBean("合同收据(转账记录等)", "picture"))
        // Same read-only layout as the invoice images, with no add tile.
        response.picture?.apply {
            if (isNotBlank()) {
                val split = split(",")
                split.forEach {
                    addContent(DesignImageBean(key = "picture", imagePath = it, type = 2, systemType = "100202", isEdit = false))
                }
                addContent(getEmptyImage("picture", "100210", split.size))
            }
        }
        // The remark is shown as a vertical read-only text row rather than the multi-line edit row
        // used in add and edit.
        addContent(
                DesignTitleTextVerticalBean(notModifyTitleSpan("备注"), "remark", response.remark, 1f),
        )
        notifyDataChanged(-1)
        showStatusContent()
    }

    companion object {

        /**
         * The extra key for the claim id, shared by newInstance and initData.
         */
        private const val INTENT_ID = "receiptsId"

        /**
         * Only builds the Intent; the caller must start it. The defaults (type 1, id "") open an
         * empty add form.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            val intent = Intent(mActivity, AdministrativeExpenseActivity::class.java)
            // These keys must match the ones initData reads, "actionType" and INTENT_ID.
            intent.putPairs("actionType" to type, INTENT_ID to id)
            return intent
        }

    }
}
