/*
 * Builds and submits a trailer outsourcing expense form inside the receipts document screen
 * inherited from DesignReceiptsDocumentActivity. The mode read from the launch intent decides what
 * onLoadData fetches: mode 1 asks the view model for the user's account info, and any other mode
 * asks for an existing record by id. Both results arrive through observers and become a
 * TrailerOutsourcingAccountZip, which showContent turns into rows. The rows are editable in add
 * and edit modes and read-only in detail mode. On submit, onClickRightBtn walks the rows by key to
 * fill a request, and the String observer handles the save result.
 */
package com.melleria.interior.mvvm.oam.financialCost.activity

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
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonRecycleDialog
import com.melleria.interior.mvvm.oam.financialCost.viewmodel.TrailerOutsourcingApplicantViewModel
import com.melleria.interior.mvvm.oam.mode.request.TrailerOutsourcingApplicantRequest
import com.melleria.interior.mvvm.oam.mode.response.TrailerOutsourcingApplicantResponse
import com.melleria.interior.mvvm.oam.mode.zip.TrailerOutsourcingAccountZip
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.util.ZXTimeUtil

class TrailerOutsourcingActivity : DesignReceiptsDocumentActivity<TrailerOutsourcingApplicantViewModel>() {

    /**
     * Screen mode: 1 builds a new form from account info, 2 edits a fetched record, and any other
     * value shows a read-only detail.
     */
    private var mType = 1
    private var mId: String? = ""
    private var mCarNo: String? = ""
    private var mBrandNo: String? = ""
    /**
     * Passed unchanged into the save request; in mode 2 it is replaced by the fetched record's
     * preId.
     */
    private var mPreId: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData runs, so anything the base class triggers from
        // there already sees the mode and ids set.
        mType = intent.getIntExtra("actionType", 1)
        mId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        mCarNo = intent.getStringExtra(INTENT_CAR_NO)
        mBrandNo = intent.getStringExtra(INTENT_BRAND_NO)
        mPreId = intent.getStringExtra(INTENT_PRE_ID)
        super.initData(savedInstanceState)
    }

    override fun getViewModel(): TrailerOutsourcingApplicantViewModel {
        return TrailerOutsourcingApplicantViewModel()
    }

    override fun addSubscriptions() {
        // Mode 1 result: the car and brand numbers passed in the intent seed an otherwise empty
        // response. A missing payload falls back to an empty account info, so showContent always
        // receives a complete zip.
        observe(LoginUserAccountInfoResponse::class.java, success = {
            showContent(
                TrailerOutsourcingAccountZip(
                    TrailerOutsourcingApplicantResponse(
                        brandNo = mBrandNo,
                        carNo = mCarNo
                    ), it.data ?: LoginUserAccountInfoResponse()
                )
            )
        }, fail = {
            showStatusError(it.msg)
        })
        // Result of the detail request; a null payload becomes a zip of two empty objects, so the
        // screen still renders instead of skipping.
        observe(TrailerOutsourcingAccountZip::class.java, success = {
            showContent(
                it.data ?: TrailerOutsourcingAccountZip(
                    TrailerOutsourcingApplicantResponse(),
                    LoginUserAccountInfoResponse()
                )
            )
        }, fail = { showStatusError(it.msg ?: "") })
        // Save result: on success a toast is shown, an event carrying the record id is posted, and
        // the screen closes. On failure only the message is shown and the loading dialog is
        // dismissed, which leaves the form open for another attempt.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus(mId ?: "", "oaManagerReceiptsApplicant")
            killMyself()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在提交")
        }, fail = {
            it.msg?.let { it1 -> show(it1) }
            dissLoadingDialog()
        })
    }

    /**
     * Assigned in showContent and read by onViewClick for its department list, so the dialog
     * depends on content having been shown first.
     */
    private lateinit var mAccountInfoResponse: LoginUserAccountInfoResponse

    override fun onLoadData() {
        // Mode 2 also falls into the else branch, so edit and detail both load the saved record; a
        // null id is sent as an empty string.
        when (mType) {
            1 -> {
                vm.getAccountInfo()
            }
            else -> {
                vm.getDetail(mId ?: "")
            }
        }
    }

    override fun getTitleText(): String {
        return getString(R.string.string_trailer_outsourcing_applicant)
    }

    override fun getImagesType(): MutableMap<String, Int> {
        return DocumentUtil.IMAGE_OA_TRAILER_OUTSOURCING_MAP
    }

    /**
     * Only the row keyed deptId reacts. It opens a single-choice list built from the account's
     * departments and writes the pick back into that row.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean && item.key == "deptId") {
            val list = arrayListOf<CommonRecycleDialogBean>()
            // A null department list leaves the dialog with no entries.
            mAccountInfoResponse.deptList?.let { its ->
                its.forEach {
                    list.add(
                        CommonRecycleDialogBean(
                            title = it.deptName ?: "",
                            id = it.deptId ?: ""
                        )
                    )
                }
            }
            CommonRecycleDialog.newInstance("请选择部门", list).apply {
                // An empty selection clears both the id and the label; otherwise the first
                // selected entry wins. notifyDataChanged(position) redraws only the changed row.
                this.mItemsBack = {
                    val bean = item as DesignSpinnerBean
                    if (it.isEmpty()) {
                        bean.value = ""
                        bean.valueText = ""
                    } else {
                        bean.value = it[0].id
                        bean.valueText = it[0].title
                    }
                    notifyDataChanged(position)
                }
            }.show(supportFragmentManager, "deptDialog")
        }
    }

    /**
     * Collects every row by its key into the request, checks that attachments are present, then
     * hands the request to the view model; the String observer reports the outcome.
     */
    override fun onClickRightBtn() {
        if (!isCanSubmit()) return
        val request = TrailerOutsourcingApplicantRequest()
        request.id = mId
        request.preId = mPreId
        var pictures = StringBuilder()
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "deptId" -> {
                        // The department row comes in two shapes. The fixed text row built in add
                        // mode keeps the id in tag and the name as its value, while the spinner
                        // keeps the id as its value and the name as its value text.
                        if (it is DesignTitleTextBean) {
                            request.deptId = it.tag.toString()
                            request.deptName = it.valueContent
                        } else if (it is DesignSpinnerBean) {
                            request.deptId = it.valueContent
                            request.deptName = it.valueTextContent
                        }
                    }
                    "money" -> request.money = it.valueContent
                    "carNo" -> request.carNo = it.valueContent
                    "brandNo" -> request.brandNo = it.valueContent
                    "remark" -> request.remark = it.valueContent
                    "picture" -> {
                        // Type 1 images are added to the request's files list one by one, and type
                        // 2 images are joined into a comma-separated string. Other types are
                        // ignored.
                        if (it is DesignImageBean) {
                            if (it.type == 1) {
                                request.files.add(it.valueContent ?: "")
                            } else if (it.type == 2) {
                                pictures.append(it.valueContent)
                                pictures.append(",")
                            }
                        }
                    }
                }
            }
        }
        // At least one image of either kind is required; otherwise a toast is shown and nothing is
        // sent.
        if (pictures.isBlank() && request.files.isEmpty()) {
            show("请选择图片")
            return
        }
        // Removes the trailing comma left by the loop: for entries a and b the builder holds
        // "a,b," and becomes "a,b". With only type 1 images the string stays empty.
        if (!pictures.isBlank()) {
            pictures = pictures.deleteCharAt(pictures.length - 1)
        }
        request.picture = pictures.toString()
        vm.save(request)
    }

    /**
     * Common render step for every mode; both data observers end here.
     */
    private fun showContent(zipResponse: TrailerOutsourcingAccountZip) {
        // mId takes whatever id the response carries, and that value is later used for the save
        // request and the success event.
        mId = zipResponse.response.id
        mAccountInfoResponse = zipResponse.infoResponse
        when (mType) {
            1 -> showAdd(zipResponse)
            2 -> {
                mPreId = zipResponse.response.preId
                showEdit(zipResponse)
            }
            else -> {
                showDetail(zipResponse.response)
            }
        }
        notifyDataChanged()
        showStatusContent()
    }

    private fun showAdd(zipResponse: TrailerOutsourcingAccountZip) {
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", notModifyContentSpan(
                zipResponse.infoResponse.userName
            ))
        )
        val deptList = zipResponse.infoResponse.deptList
        // The department row depends on how many departments the account has. None gives an empty
        // fixed row, and one gives a fixed row with its id stored in tag. More than one gives a
        // spinner, which the user fills through onViewClick.
        if (deptList.isNullOrEmpty()) {
            addContent(
                DesignTitleTextBean(notModifyTitleSpan("申请人部门"), "deptId", "")
            )
        } else if (deptList.size > 1) {
            addContent(DesignSpinnerBean("申请人部门", "deptId", "", ""))
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("申请人部门"),
                    "deptId",
                    notModifyContentSpan(deptList[0].deptName),
                    tag = deptList[0].deptId
                )
            )
        }
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", notModifyContentSpan(
                ZXTimeUtil.getCurrentTime()
            ))
        )
        // Add and edit share the vehicle, money, attachment and remark rows built here.
        showEditReceiptsInfo(zipResponse.response)
    }

    private fun showEdit(zipResponse: TrailerOutsourcingAccountZip) {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("申请人"),
                "userName",
                notModifyContentSpan(zipResponse.response.applicant)
            ),
            DesignSpinnerBean(
                "申请人部门",
                "deptId",
                zipResponse.response.deptId,
                zipResponse.response.deptName
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请日期"),
                "time",
                notModifyContentSpan(zipResponse.response.applicantTime)
            )
        )
        showEditReceiptsInfo(zipResponse.response)
    }

    /**
     * Vehicle numbers are shown read-only; only the money, the attachments and the remark are
     * editable.
     */
    private fun showEditReceiptsInfo(response: TrailerOutsourcingApplicantResponse) {
        addContent(
            DesignTitleBean("车辆信息", "carInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",
                notModifyContentSpan(response.carNo)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",
                notModifyContentSpan(response.brandNo)
            ),
            DesignTitleBean("费用", "moneyInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleEditBean("申请费用", "money", response.money, inputType = 3),
            DesignTitleBean("附件", "picture", 10f, true),
        )
        // A blank stored picture string gives only the add button and getEmptyImage with a count
        // of 1. A stored value such as "x,y" gives two type 2 image rows and a count of 3, which
        // is the number of images plus one.
        if (response.picture.isNullOrBlank()) {
            addContent(
                getDesignImageAdd("picture", "100201"),
                *getEmptyImage("picture", "100201", 1).toTypedArray()
            )
        } else {
            val pictures = response.picture!!.split(",")
            pictures.forEach {
                addContent(DesignImageBean("picture", it, type = 2, systemType = "100201"))
            }
            addContent(
                getDesignImageAdd("picture", "100201"),
                *getEmptyImage("picture", "100201", pictures.size + 1).toTypedArray()
            )
        }
        addContent(
            DesignTitleEditMultiLineBean("申请描述", "remark", response.remark, marginTop = 1f, isMust = true)
        )
        settingBottomAction(
            ReceiptsEditBottomConfig(2)
        )
    }

    /**
     * Read-only layout for modes other than 1 and 2: every value is a plain text row, and images
     * are added with isEdit set to false and no add button.
     */
    private fun showDetail(response: TrailerOutsourcingApplicantResponse) {
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", response.applicant),
            DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", response.deptName),
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", response.applicantTime),
            DesignTitleBean("车辆信息", "carInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", response.carNo),
            DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", response.brandNo),
            DesignTitleBean("费用", "moneyInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("申请费用"), "money", response.money),
            DesignTitleBean("附件", "picture", 10f),
        )
        if (!response.picture.isNullOrBlank()) {
            val pictures = response.picture!!.split(",")
            pictures.forEach {
                addContent(
                    DesignImageBean(
                        "picture",
                        it,
                        type = 2,
                        systemType = "100201",
                        isEdit = false
                    )
                )
            }
            // Here getEmptyImage receives the plain image count, without the extra one that edit
            // mode adds.
            addContent(
                getEmptyImage("picture", "100201", pictures.size)
            )
        }
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("申请描述"), "remark", response.remark, 1f)
        )
        notifyDataChanged()
        showStatusContent()
    }

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        private const val INTENT_CAR_NO = "carNo"

        private const val INTENT_BRAND_NO = "brandNo"

        private const val INTENT_PRE_ID = "preId"

        /**
         * Builds the launch intent; the defaults open mode 1 with empty ids, and the keys match
         * the ones initData reads back.
         */
        fun newInstance(
            mActivity: FragmentActivity,
            type: Int = 1,
            receiptsId: String? = "",
            carNo: String = "",
            brandNo: String = "",
            preId: String = ""
        ): Intent {
            return Intent(
                mActivity,
                TrailerOutsourcingActivity::class.java
            ).apply {
                putPairs(
                    "actionType" to type,
                    INTENT_RECEIPTS_ID to receiptsId,
                    INTENT_CAR_NO to carNo,
                    INTENT_BRAND_NO to brandNo,
                    INTENT_PRE_ID to preId,
                )
            }
        }
    }
}
