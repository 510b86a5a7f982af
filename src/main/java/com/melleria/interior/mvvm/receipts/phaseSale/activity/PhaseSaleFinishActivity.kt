/*
 * A screen for ending a phased car sale: it shows an application as a list of rows, lets the user
 * submit it, and lets an auditor pass or reject it. An action type from the launch intent decides
 * two things: whether init data is loaded by pre id or detail is loaded by receipts id, and which
 * layout showContent builds from that data and its status. The two bottom buttons go to submitData
 * or audit, which read the current values back from the content list by row key and send them to
 * the view model. The result observers close the screen after success and post a refresh event.
 * submitData reads mResponse, so it needs showContent to have run first.
 */
package com.melleria.interior.mvvm.receipts.phaseSale.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.PhaseSaleFinishDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.getAuditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.phaseSale.viewmodel.PhaseSaleFinishViewModel
import com.melleria.interior.util.postEventBus

class PhaseSaleFinishActivity : DesignReceiptsDocumentActivity<PhaseSaleFinishViewModel>() {

    companion object {
        /**
         * Intent extra keys. The action type uses the literal "actionType" in both newInstance and
         * initData.
         */
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_PRE_ID = "preId"

        /**
         * These values are the status sent to the server by audit and also the tag that sends each
         * audit result to its own observer.
         */
        private const val AUDIT_PASS = 2
        private const val AUDIT_REJECT = 3

        /**
         * The type defaults to 1, the init path keyed by preId. receiptsId defaults to empty,
         * which is what the init path uses.
         */
        fun newInstance(activity: FragmentActivity, preId: String?, receiptsId: String? = "", type: Int = 1): Intent {
            return Intent(activity, PhaseSaleFinishActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
                putExtra("actionType", type)
            }
        }
    }

    private var mPreId = ""

    private var mReceiptsId = ""

    /**
     * If no extra is given, the type stays 3. That is not 1, 2 or 5, so showContent falls through
     * to the read-only detail layout.
     */
    private var mType = 3

    /**
     * Set only in showContent; submitData reads carId from it.
     */
    private lateinit var mResponse: PhaseSaleFinishDetailResponse

    override fun getViewModel(): PhaseSaleFinishViewModel {
        return PhaseSaleFinishViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The extras are read before super.initData, so any base-class step run from there sees
        // these fields already set.
        mType = intent.getIntExtra("actionType", 3)
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // The untagged String observer handles the submit result. The trailing block shows the
        // submitting dialog, which both the success and the fail branch dismiss.
        observe<String>(success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }) {
            showLoadingDialog("提交中")
        }
        // A missing payload becomes an empty response, so a layout is still built. With a null
        // status, type 1 or 2 then shows the blank add form.
        observe<PhaseSaleFinishDetailResponse>(success = {
            showContent(it.data ?: PhaseSaleFinishDetailResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Audit results post "receiptsAuditResult" rather than the submit path's "receiptsChange",
        // so listeners can tell the two apart.
        observe<String>(AUDIT_PASS, success = {
            show("已经通过")
            postEventBus("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }) {
            showLoadingDialog("正在通过")
        }
        observe<String>(AUDIT_REJECT, success = {
            show("已经驳回")
            postEventBus("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg ->
                show(msg)
            }
            dissLoadingDialog()
        }) {
            showLoadingDialog("正在驳回")
        }
    }

    /**
     * Only type 1 loads init data by pre id; every other type loads the saved detail by receipts
     * id.
     */
    override fun onLoadData() {
        if (mType == 1)
            vm.phaseSaleFinishInit(mPreId)
        else
            vm.phaseSaleFinishDetail(mReceiptsId)
    }

    override fun getTitleText(): String {
        return if (mType == 1) "终止期车" else "期车终止"
    }

    /**
     * In type 5 (audit) the right button passes and the left button rejects. In every other type
     * the right button submits and the left button does nothing.
     */
    override fun onClickRightBtn() {
        if (mType == 5)
            audit(AUDIT_PASS)
        else
            submitData()
    }

    override fun onClickLeftBtn() {
        if (mType == 5)
            audit(AUDIT_REJECT)
    }

    /**
     * 提交申请单
     */
    private fun submitData() {
        // Each image key is collected in two shapes. Type 2 items, which the change layout builds
        // from the saved comma-separated paths, are joined into a string. Type 1 items go into a
        // list. Items of any other type are ignored. picPath fills policyPath and policyPathList,
        // and pgPicPath fills policyImg and policyImgList.
        val policyImg = StringBuilder()
        val policyPath = StringBuilder()
        val policyImgList = mutableListOf<String>()
        val policyPathList = mutableListOf<String>()
        var remark = ""
        // Only DesignBaseBean rows are read. If more than one row had the "remark" key, the last
        // one would win.
        getContentList().forEach { any ->
            if (any is DesignBaseBean) {
                when (any.key) {
                    "pgPicPath" -> {
                        if (any is DesignImageBean) {
                            if (any.type == 2) {
                                // Each value is followed by a comma. A null value still appends a
                                // lone comma, so the builder is no longer empty.
                                policyImg.append(any.valueContent ?: "").append(",")
                            } else if (any.type == 1) {
                                policyImgList.add(any.valueContent ?: "")
                            }
                        }
                    }
                    "picPath" -> {
                        if (any is DesignImageBean) {
                            if (any.type == 2) {
                                policyPath.append(any.valueContent ?: "").append(",")
                            } else if (any.type == 1) {
                                policyPathList.add(any.valueContent ?: "")
                            }
                        }
                    }
                    "remark" -> {
                        remark = any.valueContent ?: ""
                    }
                }
            }
        }
        // The checks run in order: insurance screenshot (picPath), then assessment screenshot
        // (pgPicPath), then reason. The first check that fails shows its message and stops the
        // submit.
        if (policyPath.isEmpty() && policyPathList.isEmpty()) {
            show("请添加保险公司截图")
            return
        }
        if (policyImg.isEmpty() && policyImgList.isEmpty()) {
            show("请添加评估部截图")
            return
        }
        // isBlank means a reason made only of spaces is rejected.
        if (remark.isBlank()) {
            show("请输入终止原因")
            return
        }
        // Drops the trailing comma, so "a,b," becomes "a,b". The guard keeps an empty builder from
        // indexing -1.
        if (policyPath.isNotEmpty())
            policyPath.deleteCharAt(policyPath.length - 1)
        if (policyImg.isNotEmpty())
            policyImg.deleteCharAt(policyImg.length - 1)
        // The picPath string and list are passed before the pgPicPath string and list, matching
        // the order of the view model's parameters.
        vm.phaseSaleFinish(
            mResponse.carId.orEmpty(),
            mReceiptsId,
            mPreId,
            remark,
            policyPath.toString(),
            policyImg.toString(),
            policyPathList,
            policyImgList
        )
    }

    /**
     * 审核
     */
    private fun audit(status: Int) {
        // The reason is read back from the row that showAudit adds under the "auditRemark" key.
        var auditRemark = ""
        getContentList().forEach { any ->
            if (any is DesignBaseBean) {
                when (any.key) {
                    "auditRemark" -> {
                        auditRemark = any.valueContent ?: ""
                    }
                }
            }
        }
        // Only a reject needs a reason; a pass may send an empty one. isEmpty is used here, so a
        // reason of spaces is accepted, unlike the blank check in submitData.
        if (status == AUDIT_REJECT && auditRemark.isEmpty()) {
            show("请输入驳回原因")
            return
        }
        vm.phaseSaleFinishAudit(
            mReceiptsId,
            status,
            auditRemark
        )
    }

    /**
     * Example: status "9" shows the add form for type 1 but the detail view for type 2. Status "3"
     * shows the change form for both types. Type 5 always shows the audit view. The list is
     * refreshed and the content state is shown only after the rows are added.
     */
    private fun showContent(response: PhaseSaleFinishDetailResponse) {
        mResponse = response
        when (mType) {
            1 -> {
                when (response.status) {
                    null, "", "0", "9" -> {
                        showAdd()
                    }
                    "3" -> {
                        showChange(response)
                    }
                    else -> {
                        showDetail(response)
                    }
                }
            }
            2 -> {
                when (response.status) {
                    null, "", "0" -> {
                        showAdd()
                    }
                    "3" -> {
                        showChange(response)
                    }
                    else -> {
                        showDetail(response)
                    }
                }
            }
            5 -> {
                showAudit(response)
            }
            else -> {
                showDetail(response)
            }
        }
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * 显示添加
     */
    private fun showAdd() {
        // Each image group is a required title, an add tile, and an empty filler given a count of
        // 1. Each key keeps its own system type code, and the same codes are used in the other
        // layouts.
        addContent(DesignTitleBean("保险公司截图", "picPath", isRequired = true))
        addContent(getDesignImageAdd("picPath", "101001"))
        addContent(getEmptyImage("picPath", "101001", 1))
        addContent(DesignTitleBean("评估部截图", "pgPicPath", isRequired = true))
        addContent(getDesignImageAdd("pgPicPath", "101002"))
        addContent(getEmptyImage("pgPicPath", "101002", 1))
        addContent(DesignTitleEditMultiLineBean("终止原因", "remark", "", marginTop = 1f, isMust = true))
        // Same bottom configuration as the change form, so both editable layouts get the same
        // submit action.
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 显示修改
     */
    private fun showChange(response: PhaseSaleFinishDetailResponse) {
        // Car info uses the default isEdit true, so every value is shown with the not-modifiable
        // style.
        showCarInfo(response)
        addContent(DesignTitleBean("保险公司截图", "picPath", isRequired = true))
        if (response.picPath.isNullOrBlank()) {
            addContent(getDesignImageAdd("picPath", "101001"))
            addContent(getEmptyImage("picPath", "101001", 1))
        } else {
            // Example: "a,b" gives two type 2 images, then the add tile, then a filler with count
            // 3. The +1 counts the add tile.
            val image = response.picPath.split(",")
            image.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001"))
            }
            addContent(getDesignImageAdd("picPath", "101001"))
            addContent(getEmptyImage("picPath", "101001", image.size + 1))
        }
        addContent(DesignTitleBean("评估部截图", "pgPicPath", isRequired = true))
        if (response.pgPicPath.isNullOrBlank()) {
            addContent(getDesignImageAdd("pgPicPath", "101002"))
            addContent(getEmptyImage("pgPicPath", "101002", 1))
        } else {
            val image = response.pgPicPath.split(",")
            image.forEach {
                addContent(DesignImageBean("pgPicPath", it, type = 2, systemType = "101002"))
            }
            addContent(getDesignImageAdd("pgPicPath", "101002"))
            addContent(getEmptyImage("pgPicPath", "101002", image.size + 1))
        }
        // The saved reason is converted from HTML and prefilled into the editable row that
        // submitData reads by the "remark" key.
        addContent(DesignTitleEditMultiLineBean("终止原因", "remark", response.remark.getHtmlToSpanned(), marginTop = 1f, isMust = true))
        settingBottomAction(ReceiptsEditBottomConfig(2))
    }

    /**
     * 显示详情
     */
    private fun showDetail(response: PhaseSaleFinishDetailResponse) {
        // Car info is shown without the value style. The images are read-only and there is no add
        // tile, so the filler count equals the image count. A blank path leaves only the title. No
        // bottom action is set.
        showCarInfo(response, false)
        addContent(DesignTitleBean("保险公司截图", "picPath"))
        if (!response.picPath.isNullOrBlank()) {
            val image = response.picPath.split(",")
            image.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001", isEdit = false))
            }
            addContent(getEmptyImage("picPath", "101001", image.size))
        }
        addContent(DesignTitleBean("评估部截图", "pgPicPath"))
        if (!response.pgPicPath.isNullOrBlank()) {
            val image = response.pgPicPath.split(",")
            image.forEach {
                addContent(DesignImageBean("pgPicPath", it, type = 2, systemType = "101002", isEdit = false))
            }
            addContent(getEmptyImage("pgPicPath", "101002", image.size))
        }
        addContent(DesignTitleTextBean("终止原因", "remark", response.remark.getHtmlToSpanned()))
    }

    /**
     * 显示审核
     */
    private fun showAudit(response: PhaseSaleFinishDetailResponse) {
        // Car info, images and reason are all shown read-only here. Only the audit remark can be
        // edited.
        showCarInfo(response)
        addContent(DesignTitleBean("保险公司截图".notModifyTitleSpan(), "picPath"))
        if (!response.picPath.isNullOrBlank()) {
            val image = response.picPath.split(",")
            image.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001", isEdit = false))
            }
            // A different filler is used here than in the other layouts; it is given only the
            // image count.
            addContent(getDesignImageUploadEmpty(image.size))
        }
        addContent(DesignTitleBean("评估部截图".notModifyTitleSpan(), "pgPicPath"))
        if (!response.pgPicPath.isNullOrBlank()) {
            val image = response.pgPicPath.split(",")
            image.forEach {
                addContent(DesignImageBean("pgPicPath", it, type = 2, systemType = "101002", isEdit = false))
            }
            addContent(getDesignImageUploadEmpty(image.size))
        }
        addContent(
            DesignTitleTextBean(
                "终止原因".notModifyTitleSpan(), "remark", response.remark.getHtmlToSpanned().notModifyContentSpan()
            )
        )
        // The key must match the one that audit() reads.
        addContent(DesignTitleEditMultiLineBean(getAuditRemarkTitleSpan(), "auditRemark"))
        // The labels are reject then pass. In type 5, onClickLeftBtn rejects and onClickRightBtn
        // passes.
        settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject, R.string.string_pass))
    }


    /**
     * Both branches add the same six rows with the same keys and styled titles. isEdit only
     * decides whether the values also get the not-modifiable style. The auction status row takes
     * carAuctionStatusText under the "ycarStatus" key.
     */
    private fun showCarInfo(response: PhaseSaleFinishDetailResponse, isEdit: Boolean = true) {
        if (isEdit) {
            addContent(
                DesignTitleTextBean(
                    "车辆ID".notModifyTitleSpan(), "carId", response.carId.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "车牌号".notModifyTitleSpan(), "carNo", response.carNo.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "所在地".notModifyTitleSpan(), "place", response.place.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "上拍状态".notModifyTitleSpan(), "ycarStatus", response.carAuctionStatusText.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    "截拍时间".notModifyTitleSpan(), "endTime", response.endTime.notModifyContentSpan()
                ),
                )
        } else {
            addContent(
                DesignTitleTextBean(
                    "车辆ID".notModifyTitleSpan(), "carId", response.carId
                ),
                DesignTitleTextBean(
                    "车牌号".notModifyTitleSpan(), "carNo", response.carNo
                ),
                DesignTitleTextBean(
                    "车辆型号".notModifyTitleSpan(), "brandNo", response.brandNo
                ),
                DesignTitleTextBean(
                    "所在地".notModifyTitleSpan(), "place", response.place
                ),
                DesignTitleTextBean(
                    "上拍状态".notModifyTitleSpan(), "ycarStatus", response.carAuctionStatusText
                ),
                DesignTitleTextBean(
                    "截拍时间".notModifyTitleSpan(), "endTime", response.endTime
                )
            )
        }
    }

}
