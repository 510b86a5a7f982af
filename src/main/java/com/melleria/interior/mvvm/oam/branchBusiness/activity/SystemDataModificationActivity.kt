/*
 * Shows a system-data-modification application form in one of three modes, chosen by an integer in
 * the launching Intent: 1 builds a new form from the logged-in account, 2 builds an editable form
 * from a stored record, and any other value builds a read-only detail view. initData reads the
 * extras, onLoadData asks the view model for either account info or the stored record, and the
 * observers send either result through showContent, which appends rows to the base class's content
 * list. Department picking and submission both walk that list by row key. Submission gathers the
 * rows into a request and closes the screen once the save observer reports success.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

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
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.SystemDataModificationViewModel
import com.melleria.interior.mvvm.oam.mode.request.SystemDataModificationApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.SystemDataModificationApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.SystemDataModificationAccountZip
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 系统数据修改申请单
 */
class SystemDataModificationActivity :
    DesignReceiptsDocumentActivity<SystemDataModificationViewModel>() {

    companion object {
        /**
         * Key shared by newInstance and initData; the mode travels under the literal "actionType"
         * key, which is written the same way in both places.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * 跳转到申请单
         * @param type 类型 1=新增 2=编辑 其他=详情
         */
        fun newInstance(mActivity: FragmentActivity, id: String? = "", type: Int = 1): Intent {
            // The id defaults to an empty string, and onLoadData also turns a null id into an
            // empty string before requesting the record.
            return Intent(
                mActivity, SystemDataModificationActivity::class.java
            ).apply { putPairs(Pair("actionType", type), Pair(INTENT_RECEIPTS_ID, id)) }
        }
    }

    //申请表单ID
    private var mId: String? = ""
    /**
     * Mode code: 1 = add, 2 = edit, anything else = detail; it decides both the load call in
     * onLoadData and the builder used in showContent.
     */
    private var mType = 1
    /**
     * Assigned only in showContent from whichever load result arrives; onViewClick reads its
     * deptList to fill the department picker.
     */
    private lateinit var mInfoResponse: LoginUserAccountInfoResponse

    override fun getViewModel(): SystemDataModificationViewModel {
        return SystemDataModificationViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mType = intent.getIntExtra("actionType", 1)
        // The extras are read first so that mode and id are already set when the base
        // initialisation runs.
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // Add-mode result: the account info alone is paired with a freshly constructed applicant
        // response, and null data falls back to an empty account object so the form still builds.
        observe(LoginUserAccountInfoResponse::class.java,
            success = {
                showContent(SystemDataModificationAccountZip(SystemDataModificationApplicantResponse(), (it.data
                    ?: LoginUserAccountInfoResponse())))
            }, fail = {
                showStatusError(it.msg)
            })
        // Edit/detail result already arrives as a zip; null data is replaced by a zip of two fresh
        // objects rather than showing an error.
        observe(SystemDataModificationAccountZip::class.java,
            success = {
                showContent(it.data ?: SystemDataModificationAccountZip(
                    SystemDataModificationApplicantResponse(), LoginUserAccountInfoResponse()
                ))
            }, fail = {
                showStatusError(it.msg)
            })
        // The save call reports as String: success posts an event tagged
        // "oaManagerReceiptsApplicant", closes the dialog and finishes the activity, while failure
        // only shows the message and closes the dialog so the form stays open.
        observe(String::class.java, success = {
            "提交成功".show()
            postEventBus("", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })
    }

    override fun onLoadData() {
        // Modes 2 and above, and any other non-1 value, load the stored record by id; only mode 1
        // loads the account info.
        if (mType != 1){
            vm.getDetail(mId ?: "")
        }else{
            vm.getAccountInfo()
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_system_data_modification_applicant)
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_OA_SYSTEM_DATA_MODIFICATION_MAP
    }

    override fun onViewClick(position: Int) {
        // position indexes the same content list the rows were appended to, and only the row keyed
        // "deptId" reacts to clicks.
        val item = getContentList()[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    val items = arrayListOf<CommonRecycleDialogBean>()
                    // A null department list leaves items empty, so the dialog opens with nothing
                    // to choose.
                    val dept = mInfoResponse.deptList
                    dept?.forEach { info ->
                        items.add(CommonRecycleDialogBean(
                            title = info.deptName ?: "", id = info.deptId ?: ""
                        ))
                    }
                    CommonRecycleDialog.newInstance("请选择部门", items).apply {
                        // The row is handled as a spinner here: an empty selection clears both id
                        // and name, otherwise the first chosen entry supplies the id as value and
                        // the name as valueText, and only that row is redrawn.
                        mItemsBack = {
                            item as DesignSpinnerBean
                            if (it.isEmpty()) {
                                item.value = ""
                                item.valueText = ""
                            } else {
                                item.value = it[0].id
                                item.valueText = it[0].title
                            }
                            notifyDataChanged(position)
                        }
                    }.show(supportFragmentManager, "deptDialog")
                }
            }
        }
    }

    override fun onClickRightBtn() {
        // Nothing is built or sent unless the base-class submit check passes.
        if (!isCanSubmit()) return
        val bean = SystemDataModificationApplicantRequest()
        // In edit mode this is the stored record's id, because showContent overwrote mId; in add
        // mode it is whatever the fresh response carried.
        bean.id = mId
        val images = StringBuilder()
        getContentList().forEach {
            if (it !is DesignBaseBean) return@forEach
            when (it.key) {
                "deptId" -> {
                    // The department comes from different fields by row type: a fixed text row,
                    // built for a single department, holds the name as value and the id in tag,
                    // while a spinner holds the id as value and the name as text.
                    if (it is DesignTitleTextBean) {
                        bean.deptName = it.valueContent
                        bean.deptId = it.tag.toString()
                    } else if (it is DesignSpinnerBean) {
                        bean.deptId = it.valueContent
                        bean.deptName = it.valueTextContent
                    }
                }
                "time" -> {
                    bean.applicantTime = it.valueContent
                }
                "billType" -> {
                    bean.billType = it.valueContent
                }
                "reason" -> {
                    bean.reason = it.valueContent
                }
                "content" -> {
                    bean.content = it.valueContent
                }
                "image" -> {
                    // Image rows are split by type: uploaded addresses are joined into a comma
                    // list for picPath, and local files are queued in bean.files.
                    if (it !is DesignImageBean) return@forEach
                    // 2 = 已上传图片地址，1 = 本地文件
                    if (it.type == 2) {
                        images.append(it.valueContent).append(",")
                    }
                    if (it.type == 1) {
                        bean.files.add(it.valueContent ?: "")
                    }
                }
            }
        }
        // Drops the trailing separator, for example "a,b," becomes "a,b"; with no uploaded images
        // picPath is sent as an empty string.
        if (images.isNotBlank()) images.deleteCharAt(images.length - 1)
        bean.picPath = images.toString()
        vm.save(bean)
    }

    private fun showContent(zipResponse: SystemDataModificationAccountZip) {
        // mId is refreshed from the response so that a later save in edit mode carries the loaded
        // record's id.
        val applicantResponse = zipResponse.response
        mId = applicantResponse.id
        mInfoResponse = zipResponse.infoResponse
        when (mType) {
            1 -> {
                showAdd(zipResponse.infoResponse, applicantResponse)
            }
            2 -> {
                showEdit(applicantResponse)
            }
            else -> {
                showDetail(applicantResponse)
            }
        }
        // Runs once after all rows are appended, with -1 instead of a single row index.
        notifyDataChanged(-1)
        showStatusContent()
    }

    //展示详情数据
    private fun showDetail(response: SystemDataModificationApplicantResponse) {
        addContent(
            DesignTitleTextBean(
                title = "申请人".notModifyTitleSpan(),
                key = "userName",
                value = response.applicant,
            ),
            DesignTitleTextBean(
                title = "申请部门".notModifyTitleSpan(),
                key = "deptId",
                value = response.deptName,
            ),
            DesignTitleTextBean(
                title = "申请日期".notModifyTitleSpan(),
                key = "time",
                value = response.applicantTime,
            ),
            DesignTitleTextBean(
                title = "申请单据".notModifyTitleSpan(),
                key = "billType",
                value = response.billType,
                marginTop = 10f,
            ),
            DesignTitleTextBean(
                title = "申请事由".notModifyTitleSpan(),
                key = "reason",
                value = response.reason,
            ),
            DesignTitleTextBean(
                title = "修改内容".notModifyTitleSpan(),
                key = "content",
                value = response.content,
            ),
            DesignTitleBean(
                title = "附件".notModifyTitleSpan(),
                key = "image",
            )
        )
        // A null picPath adds no image rows and no filler; otherwise each comma-separated part
        // becomes a read-only uploaded image row.
        response.picPath?.let {
            val list = it.split(",")
            list.forEach { url ->
                addContent(
                    DesignImageBean(
                        "image",
                        url,
                        type = 2,
                        systemType = "100204",
                        isEdit = false
                    )
                )
            }
            // The filler gets the image row count, for example three URLs give size = 3, with no
            // upload tile counted in detail mode.
            addContent(getEmptyImage("image", systemType = "100204", size = list.size))
        }
    }

    //展示编辑数据
    private fun showEdit(response: SystemDataModificationApplicantResponse) {
        // In edit mode the applicant and date are fixed, but the department is always a spinner
        // preset with the stored id and name, so it can be re-picked from the account's department
        // list.
        addContent(
            DesignTitleTextBean(
                title = "申请人".notModifyTitleSpan(),
                key = "userName",
                value = response.applicant.notModifyContentSpan(),
            ),
            DesignSpinnerBean(
                "申请人部门",
                "deptId",
                response.deptId,
                response.deptName,
            ),
            DesignTitleTextBean(
                title = "申请日期".notModifyTitleSpan(),
                key = "time",
                value = response.applicantTime.notModifyContentSpan()
            )
        )
        showEditReceiptsInfo(response)
    }

    //展示新增数据
    private fun showAdd(
        infoResponse: LoginUserAccountInfoResponse,
        response: SystemDataModificationApplicantResponse
    ) {
        addContent(
            DesignTitleTextBean(
                title = "申请人".notModifyTitleSpan(),
                key = "userName",
                value = infoResponse.userName.notModifyContentSpan()
            )
        )
        //部门可能是多个，也可能是1个或者没有
        val list = infoResponse.deptList
        // No departments gives a blank read-only row, more than one gives an empty spinner that
        // must be picked through onViewClick, and exactly one gives a read-only row with its id
        // kept in tag for onClickRightBtn.
        if (list.isNullOrEmpty()) {
            addContent(
                DesignTitleTextBean(
                    title = "申请人部门".notModifyTitleSpan(),
                    key = "deptId",
                    value = ""
                )
            )
        } else {
            if (list.size > 1) {
                addContent(
                    DesignSpinnerBean(
                        "申请人部门",
                        "deptId",
                        "",
                        "",
                    )
                )
            } else {
                addContent(
                    DesignTitleTextBean(
                        title = "申请人部门".notModifyTitleSpan(),
                        key = "deptId",
                        value = list.first().deptName.notModifyContentSpan(),
                        tag = list.first().deptId,
                    )
                )
            }
        }
        // The date is the current time at the moment the form is built; it stays read-only and is
        // sent as applicantTime.
        addContent(
            DesignTitleTextBean(
                title = "申请日期".notModifyTitleSpan(),
                key = "time",
                value = ZXTimeUtil.getCurrentTime().notModifyContentSpan()
            )
        )
        showEditReceiptsInfo(response)
    }

    private fun showEditReceiptsInfo(response: SystemDataModificationApplicantResponse) {
        // Shared tail for add and edit: bill type, reason and content are editable, and reason and
        // content are marked required through isMust.
        addContent(
            DesignTitleEditBean(
                title = "申请单据",
                key = "billType",
                value = response.billType,
                marginTop = 10f,
            ),
            DesignTitleEditBean(
                title = "申请理由",
                key = "reason",
                value = response.reason,
                marginTop = 1f,
                isMust = true,
            ),
            DesignTitleEditBean(
                title = "修改内容",
                key = "content",
                value = response.content,
                marginTop = 1f,
                isMust = true,
            ),
            DesignTitleBean(
                "附件",
                "image",
                10f,
            ),
        )
        val picPath = response.picPath
        // Stored addresses become editable uploaded-image rows, followed by the upload tile; a
        // null or blank path gives only the tile.
        if (!picPath.isNullOrBlank()) {
            val list = picPath.split(",")
            list.forEach { url ->
                addContent(
                    DesignImageBean(
                        "image",
                        url,
                        type = 2,
                        systemType = "100204"
                    )
                )
            }
            addContent(
                getDesignImageAdd(
                    key = "image",
                    systemType = "100204"
                )
            )
            // The count includes the upload tile: two stored URLs give size = 3.
            addContent(getEmptyImage("image", systemType = "100204", size = list.size + 1))
        } else {
            addContent(
                getDesignImageAdd(
                    key = "image",
                    systemType = "100204"
                )
            )
            // With no stored images the filler counts just the upload tile, so size is 1.
            addContent(getEmptyImage("image", systemType = "100204", size = 1))
        }
        // Bottom actions are set only on this add/edit path; showDetail never calls this, so the
        // detail view gets no edit actions here.
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

}
