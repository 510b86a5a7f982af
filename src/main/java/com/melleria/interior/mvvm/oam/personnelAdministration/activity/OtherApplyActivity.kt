/*
 * Builds the form for a general ("other") application in one of three modes chosen by the
 * actionType extra: 1 creates, 2 edits and any other value shows a read-only view. onLoadData asks
 * the view model for either the user's account info or an existing record, and the observers route
 * both results into showContent. showContent fills the department list and then calls the row
 * builder for the current mode. The right button walks the rows by key into an
 * OtherApplicantRequest and saves it, and the String observer closes the screen once that
 * succeeds.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.oam.mode.request.OtherApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.OtherApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.OtherApplicantAccountZip
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.OtherApplyViewModel
import com.melleria.interior.util.OtherApplyReceipts
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

class OtherApplyActivity : DesignReceiptsDocumentActivity<OtherApplyViewModel>() {

    companion object {
        /**
         * Extra key for the record id, read back in initData; the mode travels under the literal
         * "actionType".
         */
        private const val INTENT_ID = "receiptsId"

        /***
         * @param type 1 新建 2 编辑 3 查看
         */
        fun newInstance(
            mActivity: FragmentActivity,
            type: Int = 1,
            id: String? = ""
        ): Intent {
            val intent = Intent(mActivity, OtherApplyActivity::class.java)
            // Both keys must match the ones initData reads, or the screen falls back to create
            // mode with no id.
            intent.putPairs(
                "actionType" to type,
                INTENT_ID to id
            )
            return intent
        }
    }

    /**
     * Mode flag: 1 create, 2 edit, anything else read-only, as split in showContent.
     */
    private var mType = 1
    /**
     * Record id; it is overwritten in showContent from the response, and that id goes into the
     * save request and the success event.
     */
    private var mId: String? = ""

    /**
     * Department choices offered by the department dialog, filled from the account's deptList in
     * showContent.
     */
    private val mDeptList = arrayListOf<CommonRecycleDialogBean>()

    /**
     * lateinit: it is only assigned in showContent, so it must not be read before data arrives.
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse

    override fun getViewModel(): OtherApplyViewModel = OtherApplyViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData so that mType and mId are already set for
        // anything the base class does there; a missing mode falls back to create.
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Create mode only receives account info, so it is paired with an empty
        // OtherApplicantResponse to reuse the same showContent path.
        observe(LoginUserAccountInfoResponse::class.java, success = {
            showContent(OtherApplicantAccountZip(OtherApplicantResponse(), it.data as? LoginUserAccountInfoResponse ?: LoginUserAccountInfoResponse()))
        }, fail = {
            showStatusError(it.msg)
        })
        // Record-plus-account result used by edit and view; a result of the wrong type falls back
        // to empty objects rather than failing.
        observe(OtherApplicantAccountZip::class.java, success = {
            showContent(it.data as? OtherApplicantAccountZip ?: OtherApplicantAccountZip(OtherApplicantResponse(), LoginUserAccountInfoResponse()))
        }, fail = {
            showStatusError(it.msg ?: "")
        })
        // A String result is the save outcome: on success it posts mId under
        // "oaManagerReceiptsApplicant", clears the "上传中" dialog and closes the screen, and on
        // failure it keeps the form open.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("上传中")
        })
    }

    override fun onLoadData() {
        // Create mode needs only the current user's info; edit and view load the record by id,
        // using "" when none was passed.
        if (mType == 1) {
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId ?: "")
        }
    }

    override fun getTitleText(): String = getString(com.melleria.interior.R.string.string_other_apply_receipts)

    override fun onClickRightBtn() {
        // Stops before building the request if isCanSubmit reports the form incomplete.
        if (isCanSubmit().not()) return
        val request = OtherApplicantRequest()
        request.id = mId
        val contentList = contentList
        for (item in contentList) {
            if (item is DesignBaseBean) {
                // Rows are matched by key; keys with no branch here, such as "userName", are not
                // sent.
                when (item.key) {
                    "deptId" -> {
                        // A single department is shown as a fixed text row whose id sits in its
                        // tag and whose name is its text.
                        if (item is DesignTitleTextBean) {
                            request.deptId = item.tag.toString()
                            request.deptName = item.valueContent
                        } else if (item is DesignSpinnerBean) {
                            request.deptId = item.valueContent
                            request.deptName = item.valueTextContent
                        }
                    }
                    "time" -> {
                        request.createTime = item.valueContent
                    }
                    "applyItems" -> {
                        request.applyItems = item.valueContent
                    }
                    "money" -> {
                        request.money = item.valueContent
                    }
                    "appyReason" -> {
                        request.appyReason = item.valueContent
                    }
                }
            }
        }
        vm.save(request)
    }

    override fun onViewClick(position: Int) {
        val designBaseBean = contentList[position]
        if (designBaseBean is DesignBaseBean) {
            // Only the department and applied-item rows react to taps; the others do nothing here.
            when (designBaseBean.key) {
                "deptId" -> {
                    CommonRecycleDialog.newInstance(
                        "请选择部门", mDeptList
                    ).apply {
                        // The dialog returns a list: an empty one clears the spinner, otherwise
                        // only the first entry counts. For example, [(Sales, D1), (HR, D2)] stores
                        // id D1 and text Sales.
                        mItemsBack = {
                            if (it.isEmpty()) {
                                (designBaseBean as DesignSpinnerBean).value = ""
                                designBaseBean.valueText = ""
                            } else {
                                (designBaseBean as DesignSpinnerBean).value = it[0].id
                                designBaseBean.valueText = it[0].title
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "deptDialog")
                }
                "applyItems" -> {
                    // The applied-item choices come from OtherApplyReceipts.KIND_TEXT, and the
                    // picked id and name are written into the spinner row.
                    CommonSingleSelectDialog.newInstance("请选择申请事项", OtherApplyReceipts.KIND_TEXT).apply {
                        mSelectBack = {
                            (designBaseBean as DesignSpinnerBean).value = it.id
                            designBaseBean.valueText = it.name
                            notifyDataChanged(position)

                        }
                    }.show(supportFragmentManager, "applyItemsDialog")
                }
            }
        }
    }

    private fun showContent(zipResponse: OtherApplicantAccountZip) {
        mId = zipResponse.response.id
        mAccountInfoResponse = zipResponse.infoResponse
        // Each department becomes a dialog entry, with a null name or id turned into "". mDeptList
        // is appended to without being cleared.
        for (i in mAccountInfoResponse.deptList ?: arrayListOf()) {
            mDeptList.add(
                CommonRecycleDialogBean(
                    i.deptName ?: "", id = i.deptId ?: ""
                )
            )
        }
        // The row builder follows mType; values other than 1 and 2 fall to the read-only layout.
        when (mType) {
            1 -> {
                showAdd(zipResponse.infoResponse, zipResponse.response)
            }
            2 -> {
                showEdit(zipResponse.response)
            }
            else -> {
                showDetail(zipResponse.response)
            }
        }
        // The index -1 is passed after a whole set of rows has been added, not just one.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * New form: the applicant and date are fixed, with the date taken from the device's current
     * time, and the department row depends on how many departments the account has.
     */
    private fun showAdd(
        infoResponse: LoginUserAccountInfoResponse,
        response: OtherApplicantResponse
    ) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(infoResponse.userName)
            )
        )
        // A null or empty list gives a department row with blank text.
        if (!infoResponse.deptList.isNullOrEmpty()) {
            // With two or more departments the user must choose; with exactly one it is filled in
            // and the id is kept in the tag for submit.
            if (infoResponse.deptList.size > 1) {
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
                        notModifyContentSpan(infoResponse.deptList[0].deptName),
                        tag = infoResponse.deptList[0].deptId
                    )
                )
            }
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请部门"),
                    "deptId",
                    ""
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            )
        )
        showEditReceiptsInfo(response)
    }

    private fun showEdit(response: OtherApplicantResponse) {
        // Edit keeps the stored applicant and date but lets the department be changed again
        // through a spinner that starts at the saved id and name.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(response.applyUserName)
            ),
            DesignSpinnerBean(
                "申请部门",
                "deptId",
                response.deptId,
                response.deptName,
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                notModifyContentSpan(response.createTime)
            )
        )
        showEditReceiptsInfo(response)
    }

    /**
     * Editable rows shared by create and edit: applied item, estimated cost and reason. Their keys
     * are the ones onClickRightBtn reads back.
     */
    private fun showEditReceiptsInfo(response: OtherApplicantResponse) {
        addContent(
            DesignSpinnerBean(
                "申请事项",
                "applyItems",
                response.applyItems,
                response.applyItemsText
            ),
            DesignTitleEditBean(
                "预估费用",
                "money",
                response.money,
                inputType = 11
            ),
            DesignTitleEditVerticalBean(
                "事由",
                "appyReason",
                response.appyReason
            )
        )
        // Only create and edit set up the bottom action bar; showDetail leaves it out.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    private fun showDetail(response: OtherApplicantResponse) {
        // Every row here is a text row holding the stored values. The applied item shows its text
        // rather than its id, and the department row carries no tag.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                response.applyUserName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"),
                "deptId",
                response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                response.createTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请事项"),
                "applyItems",
                response.applyItemsText
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("预估费用"),
                "money",
                response.money
            ),
            DesignTitleTextVerticalBean(
                notModifyTitleSpan("事由"),
                "appyReason",
                response.appyReason
            )
        )
    }

}
