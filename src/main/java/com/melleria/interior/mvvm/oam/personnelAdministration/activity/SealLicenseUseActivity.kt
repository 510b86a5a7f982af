/*
 * A form screen for a seal or licence use application that works in three modes: create, edit or
 * read-only view. initData reads the mode and record id from the intent, and onLoadData asks the
 * view model for either the account info or the saved detail. The observers turn either result
 * into a SealLicenseUseAccountZip, and showContent builds the rows for the current mode.
 * onViewClick fills spinner rows through dialogs, and onClickRightBtn walks every row by its key
 * to assemble and save a SealLicenseUseApplicantRequest. A String result from the view model marks
 * a successful save and closes the screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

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
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.mode.request.SealLicenseUseApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.SealLicenseUseApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.SealLicenseUseAccountZip
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.SealLicenseUseViewModel
import com.melleria.interior.util.DocumentType
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.SealLicenseUseApplicantReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

class SealLicenseUseActivity : DesignReceiptsDocumentActivity<SealLicenseUseViewModel>() {

    /**
     * Selects the mode in showContent: 1 builds the create form, 2 the edit form, and any other
     * value the read-only view. It defaults to 1 when the intent has no "actionType" extra.
     */
    private var mType = 1
    /**
     * Record id. It is first taken from the intent, then replaced in showContent by the loaded
     * response's id, and finally sent as the request id and the event bus payload.
     */
    private var mId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        // Both fields are set before super.initData runs, so anything reached from the inherited
        // initialisation already sees the intent's values.
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Create mode receives only account info, so it is wrapped with an empty applicant
        // response to give showContent one input shape. Null data falls back to an empty account.
        observe(LoginUserAccountInfoResponse::class.java, {
            showContent(SealLicenseUseAccountZip(SealLicenseUseApplicantResponse(), it.data ?: LoginUserAccountInfoResponse()))
        }, {
            showStatusError(it.msg)
        })

        // Edit and view modes get the combined zip. Null data becomes a pair of empty objects, so
        // the form still renders with blank fields.
        observe(SealLicenseUseAccountZip::class.java, {
            showContent(it.data ?: SealLicenseUseAccountZip(SealLicenseUseApplicantResponse(), LoginUserAccountInfoResponse()))
        }, {
            showStatusError(it.msg ?: "")
        })
        // The save result. On success it shows a toast, posts the record id with the
        // "oaManagerReceiptsApplicant" tag, dismisses the loading dialog and finishes. The third
        // callback shows the loading dialog, and both the success and error paths dismiss it.
        observe(String::class.java, {
            show("提交成功")
            postEventBus(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }, {
            showLoadingDialog("上传中")
        })

    }

    /**
     * Only mode 1 loads account info. Modes 2 and above load the detail by mId, using "" when mId
     * is null.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId ?: "")

        }
    }

    override fun getViewModel(): SealLicenseUseViewModel = SealLicenseUseViewModel()

    /**
     * Assigned only in showContent, so reading it before the first result arrives throws.
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse
    /**
     * Department choices offered by the "deptId" dialog in onViewClick. showContent fills them
     * from the account's department list.
     */
    private val mDeptList = arrayListOf<CommonRecycleDialogBean>()
    override fun getTitleText(): String = getString(R.string.string_seal_license_use_applicant)

    /**
     * File types accepted for the document rows.
     */
    override fun getDocumentTypes(): Array<DocumentType> = arrayOf(DocumentType.PDF, DocumentType.PPT, DocumentType.WORD, DocumentType.EXCEL)

    /**
     * Null department names or ids become "" in the dialog choices. After the mode-specific rows
     * are added, it refreshes the list with -1 instead of a row position and switches to the
     * content state.
     */
    private fun showContent(zipResponse: SealLicenseUseAccountZip) {
        mId = zipResponse.response.id
        this.mAccountInfoResponse = zipResponse.accountInfo
        mAccountInfoResponse.deptList?.let {
            it.forEach { dept ->
                this.mDeptList.add(CommonRecycleDialogBean(dept.deptName ?: "", id = dept.deptId ?: ""))
            }
        }
        when (mType) {
            1 -> {
                showAdd(zipResponse.accountInfo, zipResponse.response)
            }

            2 -> {
                showEdit(zipResponse.response)
            }

            else -> {
                showDetail(zipResponse.response)
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Create form: a read-only applicant name, a department row, the current time as the
     * application date, then the shared editable fields.
     */
    private fun showAdd(infoResponse: LoginUserAccountInfoResponse, response: SealLicenseUseApplicantResponse) {
        addContent(
            //姓名
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName", notModifyContentSpan(infoResponse.userName)
            )
        )
        // The department row depends on the account. No departments (null or empty) gives a
        // read-only blank row. Several give an empty spinner that the user must fill through
        // onViewClick. Exactly one gives a read-only row with that department's id in tag.
        infoResponse.deptList.let {
            if (it.isNullOrEmpty())
                addContent(
                    //部门
                    DesignTitleTextBean(
                        notModifyTitleSpan("申请部门"),
                        "deptId", ""
                    ),
                )
            else {
                // For example, two departments produce a spinner with value "" until one is chosen
                // in the dialog.
                if (it.size > 1) {
                    addContent(
                        //部门
                        DesignSpinnerBean(
                            "申请部门",
                            "deptId", "", ""
                        )
                    )
                } else {
                    // The id stored in tag is read back in onClickRightBtn as "${it.tag}", because
                    // this row type has no separate id value.
                    addContent(
                        //部门
                        DesignTitleTextBean(
                            notModifyTitleSpan("申请部门"),
                            "deptId", notModifyContentSpan(it[0].deptName),
                            tag = it[0].deptId
                        ),
                    )
                }
            }
        }
        // The application date is the device's current time at build. It is submitted under key
        // "time" as applicantTime.
        addContent(
            //日期
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time", notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            )
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Edit form: the applicant and date come read-only from the saved record. The department is a
     * spinner preset to the saved id and name and can be changed through the dialog.
     */
    private fun showEdit(response: SealLicenseUseApplicantResponse) {
        addContent(
            //姓名
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName", notModifyContentSpan(response.applicant)
            ),
            //部门
            DesignSpinnerBean(
                "申请部门",
                "deptId", response.deptId, response.deptName
            ),
            //日期
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time", notModifyContentSpan(response.applicantTime)
            )
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Rows shared by the create and edit forms. Their keys are the ones onClickRightBtn matches
     * when it builds the request.
     */
    private fun showEditReceiptsInfo(response: SealLicenseUseApplicantResponse) {
        addContent(
            //证件类型
            DesignSpinnerBean(
                "证件类型",
                "cardKind", response.cardKind, response.cardKindText, 10.0f
            ),
            //名称
            DesignTitleEditBean(
                "拟用章/执照名称", "cardName", response.cardName
            ),
            //事由
            DesignTitleEditBean(
                "事由",
                "applyReason", response.applyReason, marginTop = 1f, isMust = true
            ),
            //使用日期
            DesignSpinnerBean(
                "使用日期",
                "useTime", response.useTime ?: "", response.useTime
            ),
            //相关文件
            DesignTitleBean(
                "相关文件(doc、docx、xls、xlsx、pdf)", "docUrl", 1f
            )
        )
        // The document add row always comes first. Each comma-separated saved URL then adds a type
        // 2 row after it. For example, "a.pdf,b.doc" yields the add row plus two document rows,
        // while a null or empty value yields only the add row.
        response.docUrl?.let { urls ->
            if (urls.isEmpty()) {
                addContent(getDesignDocumentAdd("docUrl", "100211"))
            } else {
                addContent(getDesignDocumentAdd("docUrl", "100211"))
                urls.split(",").forEach {
                    addContent(DesignDocumentBean(DocumentUtil.getFileName(it), "docUrl", it, type = 2, systemType = "100211"))
                }
            }
        } ?: run {
            addContent(getDesignDocumentAdd("docUrl", "100211"))
        }

        //图片
        addContent(
            DesignTitleBean(
                "相关图片(png、jpg)", "picture", 1f
            )
        )
        // The picture rows come in a different order from the documents: saved images first, then
        // the add row, then getEmptyImage with the image count plus one. For example,
        // "x.png,y.jpg" gives two images, the add row and a count of 3. A blank or null value
        // gives the add row and a count of 1.
        response.picture?.let { url ->
            if (url.isBlank()) {
                //添加
                addContent(getDesignImageAdd("picture", "100205"))
                addContent(getEmptyImage("picture", "100205", 1))
            } else {
                //添加
                var size = 0
                url.split(",").let {
                    size = it.size
                    it.forEach { realUrl ->
                        addContent(DesignImageBean("picture", realUrl, type = 2, systemType = "100205"))
                    }
                }
                addContent(getDesignImageAdd("picture", "100205"))
                addContent(getEmptyImage("picture", "100205", size + 1))
            }

        } ?: run {
            addContent(getDesignImageAdd("picture", "100205"))
            addContent(getEmptyImage("picture", "100205", 1))
        }
        addContent(
            //备注
            DesignTitleEditVerticalBean(
                "备注",
                "remark", response.remark, marginTop = 1f, isMust = false
            )
        )
        settingBottomAction(ReceiptsEditBottomConfig(type = 2))
    }

    /**
     * Read-only view. The values are plain strings rather than notModify spans, and there are no
     * add rows.
     */
    private fun showDetail(response: SealLicenseUseApplicantResponse) {
        addContent(
            //姓名
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName", response.applicant
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"),
                "deptId", response.deptName
            ),
            //日期
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time", response.applicantTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("证件类型"),
                "cardKind", response.cardKindText, 10.0f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("拟用章/执照名称"),
                "cardName", response.cardName
            ),
            //事由
            DesignTitleTextBean(
                notModifyTitleSpan("事由"),
                "applyReason", response.applyReason
            ),
            //使用日期
            DesignTitleTextBean(
                notModifyTitleSpan("使用日期"),
                "useTime", response. useTime
            ),
            //相关文件
            DesignTitleBean(
                notModifyTitleSpan("相关文件(doc、docx、xls、xlsx、pdf)"),
                "docUrl", 1f
            )
        )
        // Document and image rows appear only for non-blank values and are built with isEdit =
        // false.
        response.docUrl?.takeIf { it.isNotBlank() }?.let { urls ->
            urls.split(",").forEach {
                addContent(DesignDocumentBean(DocumentUtil.getFileName(it), "docUrl", it, type = 2, systemType = "100211", isEdit = false))
            }
        }

        addContent(
            DesignTitleBean(
                notModifyTitleSpan("相关图片(png、jpg)"), "picture", 1f
            )
        )
        response.picture?.takeIf { it.isNotBlank() }?.let { url ->
            //添加
            var size = 0
            url.split(",").let {
                size = it.size
                it.forEach { realUrl ->
                    addContent(DesignImageBean("picture", realUrl, type = 2, systemType = "100205", isEdit = false))
                }
            }
            // The count is the image count alone, because no add row is placed before it here. Two
            // images pass 2.
            addContent(getEmptyImage("picture", "100205", size))
        }

        addContent(
            DesignTitleTextVerticalBean(
                notModifyTitleSpan("备注"), "remark", response.remark
            )
        )
    }

    /**
     * Only DesignBaseBean rows with key "deptId", "useTime" or "cardKind" open a dialog, and all
     * other keys do nothing. Each callback casts the clicked row to DesignSpinnerBean and
     * refreshes just that position.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position] as DisplayableItem
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    CommonRecycleDialog.newInstance("请选择部门", mDeptList).apply {
                        mItemsBack = {
                            (item as DesignSpinnerBean).apply {
                                // An empty selection clears both the stored id and the shown text.
                                if (it.isEmpty()) {
                                    this.value = ""
                                    this.valueText = ""
                                } else {
                                    // Only the first selected entry is used.
                                    this.value = (it[0] as CommonRecycleDialogBean).id
                                    this.valueText = (it[0] as CommonRecycleDialogBean).title
                                }
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "deptDialog")
                }

                "useTime" -> {
                    // The picked date string serves as both the stored value and the displayed
                    // text.
                    CommonDateDialog.getInstance("选择使用日期", "", "").apply {
                        mCallBack = {
                            (item as DesignSpinnerBean).apply {
                                this.value = it
                                this.valueText = it
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "endTimeDialog")
                }

                "cardKind" -> {
                    // The choice's id becomes the submitted value and its name the displayed text.
                    CommonSingleSelectDialog.newInstance("请选择证件类型", SealLicenseUseApplicantReceipts.KIND_TEXT).apply {
                        mSelectBack={
                            (item as DesignSpinnerBean).apply {
                                this.value = it.id
                                this.valueText = it.name
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "singleWheelDialog")
                }

            }
        }
    }

    /**
     * Nothing is built or sent unless isCanSubmit passes.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val requestApply = SealLicenseUseApplicantRequest()
        // In create mode this is the id of the empty response set in showContent.
        requestApply.id = mId
        val pictures = mutableListOf<String>()
        val docs = mutableListOf<String>()
        // Each row writes into the request field that matches its key. A key that appears on more
        // than one row keeps the value from the last matching row.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "cardKind" -> {
                        requestApply.cardKind = it.valueContent
                    }

                    "remark" -> {
                        requestApply.remark = it.valueContent
                    }

                    "applyReason" -> {
                        requestApply.applyReason = it.valueContent
                    }

                    "deptId" -> {
                        // The department row is a DesignTitleTextBean for a single read-only
                        // department and a DesignSpinnerBean otherwise, so both shapes are
                        // handled.
                        if (it is DesignTitleTextBean) {
                            requestApply.deptId = "${it.tag}"
                            requestApply.deptName = it.valueContent
                        }
                        if (it is DesignSpinnerBean) {
                            requestApply.deptId = it.valueContent
                            requestApply.deptName = it.valueTextContent
                        }
                    }

                    "useTime" -> {
                        requestApply.useTime = it.valueContent
                    }

                    "picture" -> {
                        // Type 2 images are the saved URLs added by showEditReceiptsInfo and are
                        // gathered for the joined picture string. Type 1 rows go into files
                        // instead.
                        if (it is DesignImageBean) {
                            if (it.type == 2)
                                pictures.add(it.valueContent ?: "")
                            if (it.type == 1)
                                requestApply.files.add(it.valueContent ?: "")
                        }
                    }

                    "docUrl" -> {
                        // Documents follow the same rule as pictures: type 2 URLs are joined into
                        // docUrl, and type 1 values go to docFiles.
                        if (it is DesignDocumentBean) {
                            if (it.type == 2)
                                docs.add(it.valueContent ?: "")
                            if (it.type == 1)
                                requestApply.docFiles.add(it.valueContent ?: "")
                        }
                    }

                    "time" -> {
                        requestApply.applicantTime = it.valueContent
                    }

                    "cardName" -> {
                        requestApply.cardName = it.valueContent
                    }

                }
            }
        }
        // Joining with "," reverses the split used when the form was built. An empty list gives
        // "".
        requestApply.picture = pictures.joinToString(",")
        requestApply.docUrl = docs.joinToString(",")
        vm.save(requestApply)
    }

    /**
     * The "actionType" key and INTENT_ID must match what initData reads.
     */
    companion object {
        private const val INTENT_ID = "receiptsId"
        /**
         * By default it opens the create form (type 1) with an empty id. Pass 2 for edit or
         * another value for the read-only view, together with the record id.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            return Intent(mActivity, SealLicenseUseActivity::class.java).apply { putPairs("actionType" to type, INTENT_ID to id) }
        }
    }
}
