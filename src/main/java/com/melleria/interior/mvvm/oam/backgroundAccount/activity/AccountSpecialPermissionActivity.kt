/*
 * Builds a form screen for applying for special account permissions, in one of three modes set by
 * the launch intent: new, edit or read-only view. initData reads the mode and record id, and
 * onLoadData then requests either the logged-in user's account info or a saved record. The
 * observers in addSubscriptions pass either result to showContent, which fills contentList with
 * form rows suited to the mode. Clicking the department row opens a picker over the cached
 * department list. The right button gathers row values by key into a request and hands it to the
 * view model's save, whose String result closes the screen on success.
 */
package com.melleria.interior.mvvm.oam.backgroundAccount.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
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
import com.melleria.interior.mvvm.oam.backgroundAccount.viewmodel.AccountSpecialPermissionApplicantViewModel
import com.melleria.interior.mvvm.oam.mode.request.AccountSpecialPermissionApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.AccountSpecialPermissionApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.AccountSpecialPermissionAccountZip
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

//账号特殊权限申请表
class AccountSpecialPermissionActivity :
    DesignReceiptsDocumentActivity<AccountSpecialPermissionApplicantViewModel>() {
    /**
     * Mode flag: 1 means a new application, 2 means edit, and any other value shows a read-only
     * view. It stays 1 when the intent has no actionType extra.
     */
    private var mType = 1
    /**
     * Record id from the intent. showContent replaces it with the loaded response's id, and it is
     * sent back as request.id on save.
     */
    private var mId: String? = ""
    override fun getViewModel(): AccountSpecialPermissionApplicantViewModel = AccountSpecialPermissionApplicantViewModel()

    /**
     * Set only in showContent and read by the department picker in onViewClick.
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse
    override fun initData(savedInstanceState: Bundle?) {
        // Both fields are assigned before super.initData, so they are already set when the base
        // class's initialisation runs.
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_ID)
        super.initData(savedInstanceState)
    }


    override fun addSubscriptions() {
        // New-application path: the account info is paired with an empty applicant response, so
        // showContent always gets the same shape. Null data falls back to an empty info object.
        observe(LoginUserAccountInfoResponse::class.java, success = {
            showContent(AccountSpecialPermissionAccountZip(AccountSpecialPermissionApplicantResponse(),
                it.data ?: LoginUserAccountInfoResponse()))
        }, fail = {
            showStatusError(it.msg)
        })
        // Saved-record path: the view model delivers the pair already combined, and null data
        // falls back to two empty objects.
        observe(AccountSpecialPermissionAccountZip::class.java, success = {
            showContent(it.data ?: AccountSpecialPermissionAccountZip(
                AccountSpecialPermissionApplicantResponse(),
                LoginUserAccountInfoResponse()))
        }, fail = {
            showStatusError(it.msg)
        })
        // A String result is the save outcome. On success the record id, or an empty string if
        // null, is posted on the event bus under "oaManagerReceiptsApplicant" before the screen
        // closes.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mId ?: "", "oaManagerReceiptsApplicant")
            dissLoadingDialog()
            killMyself()
            dissLoadingDialog()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        })
    }


    override fun onLoadData() {
        // 1 = new application, otherwise load an existing one
        if (mType == 1) {
            // Only mode 1 starts from account info. Modes 2 and view both load the saved record by
            // id.
            vm.getAccountInfo()
        } else {
            vm.getDetail(mId ?: "")
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_account_special_permission_applicant)
    }

    override fun getImagesType(): Map<String, Int> {
        return DocumentUtil.IMAGE_OA_ACCOUNT_PERMISSION_MAP
    }

    override fun onViewClick(position: Int) {
        // Positions index contentList directly, so they must match the order in which rows were
        // added.
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "deptId" -> {
                    // Each department becomes a picker entry titled by its name and keyed by its
                    // id. Null names or ids become empty strings.
                    val deptDatas = ArrayList<CommonRecycleDialogBean>()
                    mAccountInfoResponse.deptList?.forEach {
                        deptDatas.add(CommonRecycleDialogBean(it.deptName ?: "",
                            "",
                            it.deptId ?: ""))
                    }
                    val dialog = CommonRecycleDialog.newInstance("请选择部门", deptDatas,)
                    // An empty selection clears the spinner, and otherwise only the first selected
                    // entry is used. Only the clicked row is then refreshed.
                    dialog.mItemsBack = {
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
                    dialog.show(supportFragmentManager, "deptDialog")

                }
            }
        }
    }


    override fun onClickRightBtn() {
        // Submission stops when the base class's isCanSubmit check fails.
        if (!isCanSubmit()) {
            return
        }
        val request = AccountSpecialPermissionApplicantRequest()
        val imageId = StringBuilder()
        // Rows are matched by key to request fields. Keys with no branch, such as "applicant", are
        // not sent.
        contentList.forEach { item ->
            if (item is DesignBaseBean) {
                when (item.key) {
                    "deptId" -> {
                        // In add mode a user with exactly one department gets a read-only text row
                        // that holds the id in tag. Otherwise the row is a spinner whose value is
                        // the id and whose valueText is the name.
                        if (item is DesignTitleTextBean) {
                            request.deptId = item.tag.toString()
                            request.deptName = item.valueContent
                        }
                        if (item is DesignSpinnerBean) {
                            request.deptId = item.valueContent
                            request.deptName = item.valueTextContent
                        }
                    }
                    "userName" -> {
                        request.userName = item.valueContent
                    }
                    "time" -> {
                        request.applicantTime = item.valueContent
                    }
                    "positionName" -> {
                        request.positionName = item.valueContent
                    }
                    "data1" -> {
                        request.data1 = item.valueContent
                    }
                    "image" -> {
                        if (item is DesignImageBean) {
                            // Type 2 images carry ids taken from picth and are joined with commas.
                            // Type 1 values are added to request.files one by one, with null
                            // stored as an empty string.
                            if (item.type == 2) {
                                imageId.append(item.valueContent).append(",")
                            } else if (item.type == 1) {
                                request.files.add(item.valueContent ?: "")
                            }
                        }
                    }
                    "reasons" -> {
                        request.reasons = item.valueContent
                    }
                }
            }
        }
        if (imageId.isNotBlank()) {
            // Removes the trailing comma: ids a and b build "a,b,", which becomes "a,b". With no
            // ids the builder stays empty and picth is sent as an empty string.
            imageId.deleteCharAt(imageId.length - 1)
        }
        request.picth = imageId.toString()
        request.id = mId
        vm.save(request)
    }

    private fun showContent(zipResponse: AccountSpecialPermissionAccountZip) {
        // From here on, save sends the id carried by the loaded response.
        mId = zipResponse.response.id
        mAccountInfoResponse = zipResponse.infoResponse
        // Same mode values as mType: 1 adds, 2 edits, and anything else shows the read-only
        // detail.
        when (mType) {
            1 -> {
                showAdd(zipResponse)
            }
            2 -> {
                showEdit(zipResponse)
            }
            else -> {
                showDetail(zipResponse.response)
            }
        }
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * Edit mode locks the applicant and the date. The department spinner is prefilled with the
     * saved id and name, and the position stays editable before the shared editable block is
     * added.
     */
    private fun showEdit(zipResponse: AccountSpecialPermissionAccountZip) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "applicant",
                notModifyContentSpan(zipResponse.response.applicant)
            ),
            DesignSpinnerBean("申请人部门",
                "deptId",
                zipResponse.response.deptId,
                zipResponse.response.deptName),

            DesignTitleEditBean("职位", "positionName", zipResponse.response.positionName),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                notModifyContentSpan(zipResponse.response.applicantTime)
            )
        )
        showEditReceiptsInfo(zipResponse.response)
    }

    /**
     * Read-only mode: every field is a plain text row, and images are added with isEdit false.
     */
    private fun showDetail(response: AccountSpecialPermissionApplicantResponse) {

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "applicant",
                response.applicant
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请部门"), "deptId",
                response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("职位"), "positionName",
                response.positionName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"), "time",
                response.applicantTime
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("用户名"), "userName",
                response.userName, 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请权限"), "data1",
                response.data1
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请原因"), "reasons",
                response.reasons
            ),
            DesignTitleBean(
                notModifyTitleSpan("附件"), "image"
            )

        )
        // Each comma-separated id in picth becomes a type 2 image, and the image count is passed
        // to getEmptyImage. For example, "x,y" adds two images and then calls getEmptyImage with
        // 2. With null picth no images are added.
        response.picth?.let {
            val pics = it.split(",")
            pics.forEach { pic ->
                addContent(DesignImageBean("image", pic, type = 2, systemType = "100207", isEdit = false))
            }
            addContent(getEmptyImage("image", "100207", pics.size))
        }

    }

    /**
     * Add mode takes the applicant name from the account info. The kind of department row depends
     * on how many departments the user has.
     */
    private fun showAdd(zipResponse: AccountSpecialPermissionAccountZip) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"), "applicant",
                notModifyContentSpan(zipResponse.infoResponse.userName)
            )
        )
        // No departments gives a blank read-only row with no tag. One gives a read-only name with
        // its id in tag, read back at submit. More than one gives an empty spinner that is filled
        // through the picker.
        if (zipResponse.infoResponse.deptList.isNullOrEmpty()) {
            addContent(DesignTitleTextBean(notModifyTitleSpan("申请人部门"), "deptId", ""))

        } else {
            if (zipResponse.infoResponse.deptList!!.size > 1) {
                addContent(DesignSpinnerBean("申请人部门",
                    "deptId",
                    "",
                    ""))
            } else {
                addContent(DesignTitleTextBean(
                    notModifyTitleSpan("申请人部门"),
                    "deptId",
                    notModifyContentSpan(zipResponse.infoResponse.deptList?.get(0)?.deptName),
                    tag = zipResponse.infoResponse.deptList?.get(0)?.deptId))
            }
        }


        addContent(
            DesignTitleEditBean("职位", "positionName", zipResponse.response.positionName),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                notModifyContentSpan(ZXTimeUtil.getCurrentTime())
            )
        )
        showEditReceiptsInfo(zipResponse.response)
    }

    /**
     * Shared by add and edit: editable user name, permission and reason rows, with the last two
     * marked isMust. An attachment header follows, then the images and the bottom bar.
     */
    private fun showEditReceiptsInfo(response: AccountSpecialPermissionApplicantResponse) {
        addContent(
            DesignTitleEditBean(
                "用户名",
                "userName",
                response.userName,
                marginTop = 10f,
            ),
            DesignTitleEditBean(
                "申请权限",
                "data1",
                response.data1,
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleEditBean(
                "申请原因",
                "reasons",
                response.reasons,
                marginTop = 1f,
                isMust = true
            ),
            DesignTitleBean(
                "附件",
                "image",
                10f,
            )
        )

        // The count passed to getEmptyImage includes the add button. With no pictures it is 1, and
        // with picth "a,b" two editable type 2 images are added and the count is 3.
        if (response.picth.isNullOrBlank()) {
            addContent(
                getDesignImageAdd("image", "100207"),
                *getEmptyImage("image", "100207", 1).toTypedArray()
            )
        } else {
            val pics = response.picth?.split(",")
            pics?.forEach { pic ->
                addContent(DesignImageBean("image", pic, type = 2, systemType = "100207"))
            }
            addContent(
                getDesignImageAdd("image", "100207"),
                *getEmptyImage("image", "100207", (pics?.size ?: 0) + 1).toTypedArray()
            )
        }
        // Only the editable modes configure the bottom action bar; showDetail never calls this
        // method.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * newInstance puts the mode under "actionType" and the id under INTENT_ID. The defaults open a
     * new application with an empty id.
     */
    companion object {
        private const val INTENT_ID = "receiptsId"

        /**
         * @param type 类型 1 = new application, 2 = edit, otherwise view
         */
        fun newInstance(
            mActivity: FragmentActivity,
            type: Int = 1,
            id: String? = ""
        ): Intent = Intent(mActivity,
            AccountSpecialPermissionActivity::class.java).apply { putPairs("actionType" to type,
            INTENT_ID to id) }
    }
}
