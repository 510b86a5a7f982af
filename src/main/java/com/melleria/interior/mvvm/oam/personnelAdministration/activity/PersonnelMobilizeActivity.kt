/*
 * Builds a personnel-transfer form as a list of design beans and shows it either as editable
 * spinners and text fields or as read-only text rows. newInstance packs the action type and
 * receipt id into the Intent, and initData reads them back. onLoadData then either renders an
 * empty response or asks the view model for the detail, whose observer hands it to showContent.
 * Row clicks open selection dialogs that write an id into value and a label into valueText, and
 * changing an earlier field clears the later fields that depend on it. On submit the row values
 * are copied by key into a request and saved, and a successful save posts an event and closes the
 * screen.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.dialog.CommonBranchOfficeDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.common.dialog.CommonUserSeasonDepartmentDialog
import com.melleria.interior.mvvm.oam.mode.request.PersonnelMobilizeRequest
import com.melleria.interior.mvvm.oam.mode.response.PersonnelMobilizeResponse
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.PersonnelMobilizeViewModel
import com.melleria.interior.util.PersonnelMobilizeApplicantReceipts

import org.simple.eventbus.EventBus

/**
 * 人员调动申请单据的新增,编辑,查看.
 */
class PersonnelMobilizeActivity : DesignReceiptsActivity<PersonnelMobilizeViewModel>() {
    /**
     * The extra keys here must match those read in initData; "actionType" is written as a literal
     * in both places.
     */
    companion object {
        private const val INTENT_ID = "receiptsId"
        /**
         * The defaults give a new receipt: type 1 and an empty id.
         */
        fun newInstance(mActivity: FragmentActivity, type: Int = 1, id: String? = ""): Intent {
            val intent = Intent(mActivity, PersonnelMobilizeActivity::class.java)
            intent.putPairs("actionType" to type,
                INTENT_ID to id)
            return intent
        }
    }

    /**
     * 1 新增. 2 编辑(按单据状态). 其他 查看
     */
    private var mType = 1

    /**
     * Starts from the Intent extra and is replaced by response.id in showContent. It is later sent
     * as the request id and as the payload of the post-save event.
     */
    private var mId: String? = ""

    /**
     * One dialog instance serves both the "deptId" and "newOrg" rows. Each click reassigns
     * mItemsBack and mTitle before show, so the callback always belongs to the row clicked last.
     */
    private var mBranchOfficeDialog = CommonBranchOfficeDialog.getInstance()

    override fun getViewModel(): PersonnelMobilizeViewModel {
        return PersonnelMobilizeViewModel()
    }

    /**
     * The fields are set before super.initData so they already hold the Intent values when the
     * base class continues.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("actionType", 1)
        // getStringExtra can return null, which is why later uses fall back with ?: "".
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }

    /**
     * The two observers are told apart by payload class: PersonnelMobilizeResponse carries the
     * loaded detail and String carries the save result.
     */
    override fun addSubscriptions() {
        // A null data field falls back to an empty response, so a blank form is shown instead of
        // an error.
        observe(PersonnelMobilizeResponse::class.java,
            success = {
                showContent(it.data ?: PersonnelMobilizeResponse())
            }, fail = {
                showStatusError(it.msg)
            })
        // A message is shown on failure only when it is non-null. The loading dialog is dismissed
        // on both success and failure, and only success finishes the screen.
        observe(String::class.java,
            success = {
                show("提交成功")
                EventBus.getDefault().post(mId ?: "", "oaManagerReceiptsApplicant")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.let { it1 -> show(it1) }
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("提交中")
            })
    }

    /**
     * A new receipt (type 1) makes no request and renders an empty response directly; any other
     * type loads the detail by id.
     */
    override fun onLoadData() {
        if (mType == 1) {
            showContent(PersonnelMobilizeResponse())
        } else {
            vm.getDetail(mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_personnel_mobilize_applicant)
    }

    /**
     * Only DesignBaseBean rows react, dispatched by key. Each dialog callback casts the clicked
     * row to DesignSpinnerBean.
     */
    override fun onViewClick(position: Int) {
        val item: DisplayableItem = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    // An empty selection list means "cleared". Clearing the original organisation
                    // also cleans transferName, newOrg and handOver, because all three are chosen
                    // relative to it.
                    mBranchOfficeDialog.mItemsBack = {
                        item as DesignSpinnerBean
                        if (it.isEmpty()) {
                            item.value = ""
                            item.valueText = ""
                            for (it1 in getContentList()) {
                                if (it1 is DesignBaseBean) {
                                    if (it1.key == "transferName" || it1.key == "newOrg" || it1.key == "handOver") {
                                        it1.clean()
                                    }
                                }
                            }
                            notifyDataChanged()
                        } else {
                            // The dependent rows are reset only when the id changes. For example,
                            // if the current value is "A", picking A again changes nothing, while
                            // picking B sets B and cleans the three dependents.
                            if (item.value != (it[0] as CommonBranchOfficeBean).id) {
                                item.value = (it[0] as CommonBranchOfficeBean).id
                                item.valueText = (it[0] as CommonBranchOfficeBean).name
                                for (it1 in getContentList()) {
                                    if (it1 is DesignBaseBean) {
                                        if (it1.key == "transferName" || it1.key == "newOrg" || it1.key == "handOver") {
                                            it1.clean()
                                        }
                                    }
                                }
                                notifyDataChanged()
                            }
                        }
                    }
                    mBranchOfficeDialog.mTitle = "请选择原机构"
                    mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
                }
                "transferName" -> {
                    // The transferee can only be chosen after the original organisation, and the
                    // check reads that row through getItemIndex("deptId").
                    val index = getItemIndex("deptId")
                    val bean = getContentList()[index] as DesignSpinnerBean
                    if (bean.valueContent.isNullOrBlank()) {
                        show("请选择原机构")
                    }else{
                        // The first argument is empty here, whereas the handover dialog passes the
                        // transferee's id in that position.
                        val dialog = CommonUserSeasonDepartmentDialog.newInstance(
                                "", bean.valueContent ?: "")
                        dialog.mItemsBack = {
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                // Clearing the transferee resets newOrg and handOver but leaves
                                // deptId alone.
                                for (it1 in getContentList()) {
                                    if (it1 is DesignBaseBean) {
                                        if (it1.key == "newOrg" || it1.key == "handOver") {
                                            it1.clean()
                                        }
                                    }
                                }
                                item.value = ""
                                item.valueText = ""
                                notifyDataChanged()
                            } else {
                                // As with the organisation, dependents are cleaned only when a
                                // different userId is picked, and this happens before the new
                                // value is written.
                                if (item.value != (it[0] as CommonTransferableOfficerBean).userId) {
                                    for (it1 in getContentList()) {
                                        if (it1 is DesignBaseBean) {
                                            if (it1.key == "newOrg" || it1.key == "handOver") {
                                                it1.clean()
                                            }
                                        }
                                    }
                                    item.value = (it[0] as CommonTransferableOfficerBean).userId
                                    item.valueText = (it[0] as CommonTransferableOfficerBean).userName
                                    notifyDataChanged()
                                }
                            }
                        }
                        dialog.show(supportFragmentManager, "officerDialog")
                    }
                }
                "newOrg" -> {
                    val index = getItemIndex("deptId")
                    val bean = getContentList()[index] as DesignSpinnerBean
                    if (bean.valueContent.isNullOrBlank()) {
                        show("请选择原机构")
                    }else{
                        // This reuses the shared branch dialog. Picking the same id as the
                        // original organisation only shows a message and keeps the previous value.
                        mBranchOfficeDialog.mItemsBack = {
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                item.value = ""
                                item.valueText = ""
                                // Only this row is refreshed because no other row depends on
                                // newOrg.
                                notifyDataChanged(position)
                            } else {
                                if (bean.valueContent == (it[0] as CommonBranchOfficeBean).id) {
                                    show("新入机构不能是原机构")
                                }else{
                                    item.value = (it[0] as CommonBranchOfficeBean).id
                                    item.valueText = (it[0] as CommonBranchOfficeBean).name
                                    notifyDataChanged(position)
                                }
                            }
                        }
                        mBranchOfficeDialog.mTitle = "请选择新入机构"
                        mBranchOfficeDialog.show(supportFragmentManager, "branchOfficeDialog")
                    }
                }
                "handOver" -> {
                    val index = getItemIndex("deptId")
                    val bean = getContentList()[index] as DesignSpinnerBean
                    if (bean.valueContent.isNullOrBlank()) {
                        show("请选择原机构")
                    }else{
                        // The handover person needs both the original organisation and the
                        // transferee. The organisation is checked first, so its message wins when
                        // both are missing.
                        val index1 = getItemIndex("transferName")
                        val bean1 = getContentList()[index1] as DesignSpinnerBean
                        if (bean1.valueContent.isNullOrBlank()) {
                            show("请先选择调动人")
                        }else{
                            val dialog = CommonUserSeasonDepartmentDialog.newInstance(
                                    bean1.valueContent ?: "", bean.valueContent ?: "")
                            // Whatever is picked is written without comparison, and only this row
                            // is refreshed because nothing depends on handOver.
                            dialog.mItemsBack = {
                                item as DesignSpinnerBean
                                if (it.isEmpty()) {
                                    item.value = ""
                                    item.valueText = ""
                                } else {
                                    item.value = (it[0] as CommonTransferableOfficerBean).userId
                                    item.valueText =  (it[0] as CommonTransferableOfficerBean).userName
                                }
                                notifyDataChanged(position)
                            }
                            dialog.show(supportFragmentManager, "officerDialog")
                        }
                    }
                }
                "isNewManage" -> {
                    // The options come from PersonnelMobilizeApplicantReceipts.NEW_MANAGER_TEXT,
                    // and the chosen option's id and name become value and valueText.
                    val dialog = CommonSingleSelectDialog.newInstance(
                            "是否是新机构负责人",
                            PersonnelMobilizeApplicantReceipts.NEW_MANAGER_TEXT)
                    dialog.mSelectBack = {
                        item as DesignSpinnerBean
                        item.value = it.id
                        item.valueText = it.name
                        notifyDataChanged()
                    }
                    dialog.show(supportFragmentManager, "managerDialog")
                }
            }
        }
    }

    /**
     * Nothing is built unless isCanSubmit passes. Rows whose keys are not listed below are
     * skipped, and each listed key copies valueContent into the matching request field.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) {
            return
        }
        val request = PersonnelMobilizeRequest()
        request.id = mId
        for (it in getContentList()) {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "deptId" -> request.deptId = it.valueContent
                    "newOrg" -> request.newOrg = it.valueContent
                    "reason" -> request.reason = it.valueContent
                    "remark" -> request.remark = it.valueContent
                    "handOver" -> request.handOver = it.valueContent
                    "isNewManage" -> request.isNewManage = it.valueContent
                    "transferName" -> request.transferName = it.valueContent
                }
            }
        }
        // This repeats the newOrg dialog check for values that never went through it, such as
        // loaded ones. If both fields are null they also compare equal, and the same message is
        // shown.
        if (request.deptId == request.newOrg) {
            show("新入机构不能是原机构")
        }else {
            vm.save(request)
        }
    }

    /**
     * The status rule applies only to type 2. With type 2, statuses 7, 9, 5, 13, 3 and 11 are
     * editable and any other status is shown read-only; types other than 1 and 2 are always
     * read-only.
     */
    private fun showContent(response: PersonnelMobilizeResponse) {
        mId = response.id
        when (mType) {
            1 -> showEdit(response)
            2 -> {
                // 仅这些单据状态可编辑
                when (response.status) {
                    "7"
                        -> showEdit(response)
                    "9"
                        -> showEdit(response)
                    "5"
                        -> showEdit(response)
                    "13"
                        -> showEdit(response)
                    "3"
                        -> showEdit(response)
                    "11"
                        -> showEdit(response)
                    else -> showDetail(response)
                }
            }
            else -> showDetail(response)
        }
        // The list is refreshed and the content state shown only after one of the two builders has
        // added its rows.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * The keys given here are the ones onViewClick and onClickRightBtn match on, so renaming one
     * breaks both the dialogs and submission. Each spinner is given the stored id and its display
     * name. Only this mode sets a bottom action.
     */
    private fun showEdit(response: PersonnelMobilizeResponse) {
        addContent(
                DesignSpinnerBean("原机构", "deptId", response.deptId, response.orgName),
                DesignSpinnerBean("调动人", "transferName", response.transferName, response.userName),
                DesignSpinnerBean("新入机构", "newOrg", response.newOrg, response.newOrgName),
                DesignSpinnerBean("是否新机构负责人","isNewManage", response.isNewManage,
                        response.newManagerText),
                DesignSpinnerBean("交接人", "handOver", response.handOver, response.handOverName),
                DesignTitleEditBean("调动原因", "reason", response.reason.getHtmlToSpanned()),
                DesignTitleEditMultiLineBean("备注", "remark", response.remark.getHtmlToSpanned())
        )
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * The same keys are reused with read-only text rows that carry only display names, and each
     * title is passed through notModifyTitleSpan. No bottom action is set here, so this mode has
     * no submit.
     */
    private fun showDetail(response: PersonnelMobilizeResponse) {
        addContent(
                DesignTitleTextBean("原机构".notModifyTitleSpan(), "deptId", response.orgName),
                DesignTitleTextBean("调动人".notModifyTitleSpan(), "transferName", response.userName),
                DesignTitleTextBean("新入机构".notModifyTitleSpan(), "newOrg", response.newOrgName),
                DesignTitleTextBean("是否新机构负责人".notModifyTitleSpan(), "isNewManage", response.newManagerText),
                DesignTitleTextBean("交接人".notModifyTitleSpan(), "handOver", response.handOverName),
                DesignTitleTextBean("调动原因".notModifyTitleSpan(), "reason", response.reason.getHtmlToSpanned()),
                DesignTitleTextBean("备注".notModifyTitleSpan(), "remark", response.remark.getHtmlToSpanned(),
                        10F)
        )
    }


}
