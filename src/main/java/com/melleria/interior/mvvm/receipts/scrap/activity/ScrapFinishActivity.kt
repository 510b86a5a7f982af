/*
 * Shows one scrap-finish receipt as a list of rows and submits, resubmits or audits it, depending
 * on the action type passed in the launching Intent. initData reads the extras first, and
 * onLoadData then asks the view model for init data (type 1) or for an existing receipt. The
 * detail observer hands the response to showContent, which stores it in mResponse, builds rows for
 * add, change, view or audit mode, and refreshes the list. The bottom buttons then gather values
 * from contentList by row key and call scrapFinish or scrapFinishAudit. The three String observers
 * post a refresh event and close the screen on success.
 */
package com.melleria.interior.mvvm.receipts.scrap.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ScrapFinishDetailResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.receipts.scrap.viewmodel.ScrapFinishViewModel
import com.melleria.interior.util.postEventBus

/**
 * 终止不可修复车
 */
class ScrapFinishActivity : DesignReceiptsDocumentActivity<ScrapFinishViewModel>() {

    /**
     * The Intent extra keys written by newInstance are read back in initData; the audit constants
     * are both the status sent to scrapFinishAudit and the tag on the matching String observers.
     */
    companion object {
        /**
         * Sent as the audit status when the right button is pressed in audit mode.
         */
        private const val AUDIT_PASS = 2
        /**
         * Sent as the audit status for the left button; audit() requires a non-empty reason only
         * for this value.
         */
        private const val AUDIT_REJECT = 3

        private const val INTENT_RECEIPTS_ID: String = "receiptsId"
        private const val INTENT_PRE_ID: String = "preId"

        /**
         * @param type 1 新增 2 变更，3 查看，5审核
         */
        fun newInstance(
            activity: FragmentActivity,
            preId: String?,
            receiptsId: String? = "",
            type: Int = 1
        ): Intent {
            // A null preId is stored as a null extra, and initData turns it into "" through
            // orEmpty.
            return Intent(activity, ScrapFinishActivity::class.java).apply {
                putExtra(INTENT_PRE_ID, preId)
                putExtra(INTENT_RECEIPTS_ID, receiptsId)
                // Written under a literal key rather than a constant, so initData must keep using
                // the same string.
                putExtra("actionType", type)
            }
        }
    }

    // 操作类型
    private var mType = 3

    /**
     * Empty when the extra was null or absent; it is sent as-is to scrapFinishInit and
     * scrapFinish.
     */
    private var mPreId = ""

    // 单据ID
    private var mReceiptsId = ""

    /**
     * Assigned only in showContent, so submitData reads carId from it only after a detail response
     * has been shown; before that, the access throws.
     */
    private lateinit var mResponse: ScrapFinishDetailResponse

    override fun getViewModel(): ScrapFinishViewModel {
        return ScrapFinishViewModel()
    }

    /**
     * Reads the extras before super.initData, so mType, mPreId and mReceiptsId are already set
     * when the base class goes on to load or build anything.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra defaults to 3, which showContent handles through its else branch as
        // view-only.
        mType = intent.getIntExtra("actionType", 3)
        mPreId = intent.getStringExtra(INTENT_PRE_ID).orEmpty()
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    /**
     * Three observers share String::class.java and differ only by the second argument: untagged
     * for submit, AUDIT_PASS and AUDIT_REJECT for the two audit outcomes.
     */
    override fun addSubscriptions() {
        // Submit result: on success it shows a toast, posts a refresh event and closes; on failure
        // it shows the server message if any and keeps the screen open for another try.
        observe(String::class.java, success = {
            show("提交成功")
            postEventBus("refresh", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let {msg->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("提交中")
        })

        // A null data payload is replaced by an empty response, so showContent still builds rows
        // (add rows for types 1 and 2, since the status is then empty).
        observe(ScrapFinishDetailResponse::class.java, success = {
            showContent(it.data ?: ScrapFinishDetailResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Same flow as submit, but with a different event tag for the refresh.
        observe(String::class.java, AUDIT_PASS, success = {
            show("已经通过")
            postEventBus("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let {msg->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在通过")
        })

        // Mirrors the pass observer; only the texts differ.
        observe(String::class.java, AUDIT_REJECT, success = {
            show("已经驳回")
            postEventBus("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let {msg->
                show(msg)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在驳回")
        })
    }

    /**
     * Type 1 loads by preId because no receipt exists yet; every other type loads the stored
     * receipt by mReceiptsId.
     */
    override fun onLoadData() {
        if (mType == 1) {
            vm.scrapFinishInit(mPreId)
        } else {
            vm.scrapFinishDetail(mReceiptsId)
        }
    }

    /**
     * Type 1 gets one title and every other type gets the second, audit and view included.
     */
    override fun getTitleText(): String {
        return if (mType == 1) {
            "终止不可修复车"
        } else {
            "不可修复车终止"
        }
    }

    /**
     * In audit mode the right button approves; in all other modes it submits, including view mode,
     * where the form has no editable fields.
     */
    override fun onClickRightBtn() {
        if (mType == 5) {
            audit(AUDIT_PASS)
        } else {
            submitData()
        }
    }

    /**
     * Does nothing outside audit mode.
     */
    override fun onClickLeftBtn() {
        if (mType == 5) {
            audit(AUDIT_REJECT)
        }
    }

    /**
     * Collects the reason and both screenshot groups from contentList by row key, validates them,
     * then calls scrapFinish.
     */
    private fun submitData() {
        var endReason: String? = ""
        val carImageUrlSb = StringBuilder()
        val guidePriceImageUrlSb = StringBuilder()

        val carImageUrlList = mutableListOf<String>()
        val guidePriceImageUrlList = mutableListOf<String>()

        // Image rows with type 2 go into a comma-separated string, and type 1 rows go into a list;
        // rows of other types are ignored for the checks below.
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "remark" -> { // 终止原因
                        endReason = it.valueContent
                    }
                    "picPath" -> { // 保险公司截图
                        if (it is DesignImageBean) {
                            if (it.type == 2) {
                                carImageUrlSb.append(it.valueContent.orEmpty())
                                    .append(",")
                            } else if (it.type == 1) {
                                carImageUrlList.add(it.valueContent.orEmpty())
                            }
                        }
                    }
                    "pgPicPath" -> { // 评估部截图
                        if (it is DesignImageBean) {
                            if (it.type == 2) {
                                guidePriceImageUrlSb.append(it.valueContent.orEmpty())
                                    .append(",")
                            } else if (it.type == 1) {
                                guidePriceImageUrlList.add(it.valueContent.orEmpty())
                            }
                        }
                    }
                }
            }
        }
        // Each screenshot group passes if either collection has an entry. The checks run in a
        // fixed order (insurance screenshot, assessment screenshot, reason), and only the first
        // failure is shown.
        if (carImageUrlSb.isEmpty() && carImageUrlList.isEmpty()) {
            show("请添加保险公司截图")
            return
        }

        if (guidePriceImageUrlSb.isEmpty() && guidePriceImageUrlList.isEmpty()) {
            show("请添加评估部截图")
            return
        }

        // Runs even for rows built with isMust = false in showChange, so a blank reason is always
        // refused here.
        if (endReason.isNullOrBlank()) {
            show("请输入终止原因")
            return
        }

        // Drops the trailing comma left by the append loop; for example, "a" and "b" build "a,b,"
        // and are sent as "a,b".
        if (carImageUrlSb.isNotEmpty()) {
            carImageUrlSb.deleteCharAt(carImageUrlSb.length - 1)
        }

        if (guidePriceImageUrlSb.isNotEmpty()) {
            guidePriceImageUrlSb.deleteCharAt(guidePriceImageUrlSb.length - 1)
        }

        // A null carId is sent as "".
        val carId = mResponse.carId.orEmpty()

        // endReason cannot be null here because the isNullOrBlank check above returned on null.
        vm.scrapFinish(
            carId,
            mReceiptsId,
            mPreId,
            endReason!!,
            carImageUrlSb.toString(),
            guidePriceImageUrlSb.toString(),
            carImageUrlList,
            guidePriceImageUrlList
        )
    }

    /**
     * Reads the auditRemark row; if several rows had that key, the last one would win.
     */
    private fun audit(status: Int) {
        var auditReason = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "auditRemark" -> { // 审核原因
                        auditReason = it.valueContent.orEmpty()
                    }
                }
            }
        }
        // Only rejection needs a reason, and only an empty one is refused; a reason of just spaces
        // passes because isEmpty is used, not isBlank.
        if (status == AUDIT_REJECT && auditReason.isEmpty()) {
            show("请输入驳回原因")
            return
        }
        vm.scrapFinishAudit(mReceiptsId, status, auditReason)
    }

    /**
     * Chooses the layout from mType and the response status. For example, status "9" shows the add
     * form for type 1 but the read-only detail for type 2, since type 2 has no "9" branch.
     */
    private fun showContent(response: ScrapFinishDetailResponse) {
        mResponse = response
        when(mType)
        {
            // For type 1, an empty status, "9" or "0" give a fresh form, "3" gives the editable
            // change form, and any other status is read-only.
            1 -> {
                val status = response.status
                if (status.isNullOrEmpty())
                {
                    showAdd()
                }
                else
                {
                    when(status)
                    {
                        "3" -> {
                            showChange(response)
                        }
                        "9" -> {
                            showAdd()
                        }
                        "0" -> {
                            showAdd()
                        }
                        else -> {
                            showDetail(response)
                        }
                    }
                }
            }
            // For type 2, an empty status or "0" gives a fresh form, "3" gives the change form,
            // and anything else is read-only.
            2 -> {
                val status = response.status
                if (status.isNullOrEmpty())
                {
                    showAdd()
                }
                else
                {
                    when(status)
                    {
                        "3" -> {
                            showChange(response)
                        }
                        "0" -> {
                            showAdd()
                        }
                        else -> {
                            showDetail(response)
                        }
                    }
                }
            }
            // 审核
            5 -> {
                showAudit(response)
            }
            // 查看
            else -> {
                showDetail(response)
            }
        }

        // All rows are added first and the list is refreshed once at the end, before the loading
        // state is switched to content.
        notifyDataChanged()
        showStatusContent()
    }

    /**
     * Fresh form with no car info; each screenshot group gets a title, an add entry and an
     * empty-image row with count 1.
     */
    private fun showAdd() {
        addContent(DesignTitleBean("保险公司截图", "picPath", isRequired = true))
        addContent(getDesignImageAdd("picPath", "101001"))
        addContent(getEmptyImage("picPath", "101001", 1))
        addContent(DesignTitleBean("评估部截图", "pgPicPath", isRequired = true))
        addContent(getDesignImageAdd("pgPicPath", "101002"))
        addContent(getEmptyImage("pgPicPath", "101002", 1))
        // The reason starts as "" and is marked required; submitData refuses it while it stays
        // blank.
        addContent(DesignTitleEditMultiLineBean("终止原因", "remark", "", marginTop = 1f, isMust = true))
        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * Editable form prefilled from the response, with the car info shown as not-modifiable spans.
     */
    private fun showChange(response: ScrapFinishDetailResponse) {
        showCarInfo(response)
        addContent(DesignTitleBean("保险公司截图", "picPath", isRequired = true))

        var count = 0
        if (!response.picPath.isNullOrBlank()) {
            // Each comma-separated part becomes its own image row, so "a,b" gives two rows and
            // getEmptyImage receives 3; an empty part such as the middle one in "a,,b" still
            // produces an image row.
            val paths = response.picPath!!.split(",")
            count = paths.size
            paths.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001"))
            }
            addContent(getDesignImageAdd("picPath", "101001"))
            addContent(getEmptyImage("picPath", "101001", count + 1))
        } else {
            addContent(getDesignImageAdd("picPath", "101001"))
            addContent(getEmptyImage("picPath", "101001", 1))
        }
        // Reset so the assessment group counts only its own images.
        count = 0
        addContent(DesignTitleBean("评估部截图", "pgPicPath", isRequired = true))
        if (!response.pgPicPath.isNullOrBlank()) {
            val paths = response.pgPicPath!!.split(",")
            count = paths.size
            paths.forEach {
                addContent(DesignImageBean("pgPicPath", it, type = 2, systemType = "101002"))
            }
            addContent(getDesignImageAdd("pgPicPath", "101002"))
            addContent(getEmptyImage("pgPicPath", "101002", count + 1))
        } else {
            addContent(getDesignImageAdd("pgPicPath", "101002"))
            addContent(getEmptyImage("pgPicPath", "101002", 1))
        }

        // Not marked required here, although submitData still refuses a blank reason.
        addContent(
            DesignTitleEditMultiLineBean(
                "终止原因",
                "remark",
                getHtmlToSpanned(response.remark),
                marginTop = 1f,
                isMust = false
            )
        )

        settingBottomAction(
            ReceiptsEditBottomConfig(
                2
            )
        )
    }

    /**
     * Read-only view: no add entries and no bottom action are set here, and a group with a blank
     * path shows only its title.
     */
    private fun showDetail(response: ScrapFinishDetailResponse) {
        showCarInfo(response, false)
        addContent(DesignTitleBean("保险公司截图", "picPath"))
        if (!response.picPath.isNullOrBlank()) {
            val paths = response.picPath!!.split(",")
            var count = paths.size
            paths.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001", isEdit = false))
            }
            // Unlike showChange, it passes the image count itself, not count + 1.
            addContent(
                getEmptyImage(
                    "picPath",
                    "101001",
                    count
                )
            )
        }
        addContent(DesignTitleBean("评估部截图", "pgPicPath"))
        if (!response.pgPicPath.isNullOrBlank()) {
            val paths = response.pgPicPath!!.split(",")
            var count = paths.size
            paths.forEach {
                addContent(DesignImageBean("pgPicPath", it, type = 2, systemType = "101002", isEdit = false))
            }
            // Same handling as the insurance group above, passing the plain count.
            addContent(getEmptyImage("pgPicPath", "101002", count))
        }

        addContent(
            DesignTitleTextBean(
                "终止原因",
                "remark",
                getHtmlToSpanned(response.remark)
            )
        )
    }

    /**
     * Shows the submitted data as not-modifiable spans, followed by an editable auditRemark row
     * that audit() reads.
     */
    private fun showAudit(response: ScrapFinishDetailResponse) {
        showCarInfo(response, true)
        addContent(DesignTitleBean(notModifyTitleSpan("保险公司截图"), "picPath"))
        if (!response.picPath.isNullOrBlank()) {
            val paths = response.picPath!!.split(",")
            var count = paths.size
            paths.forEach {
                addContent(DesignImageBean("picPath", it, type = 2, systemType = "101001", isEdit = false))
            }
            // Audit mode uses getDesignImageUploadEmpty with the count instead of getEmptyImage.
            addContent(getDesignImageUploadEmpty(count))
        }
        addContent(DesignTitleBean(notModifyTitleSpan("评估部截图"), "pgPicPath"))
        if (!response.pgPicPath.isNullOrBlank()) {
            val paths = response.pgPicPath!!.split(",")
            var count = paths.size
            paths.forEach {
                addContent(
                    DesignImageBean(
                        "pgPicPath",
                        it,
                        type = 2,
                        systemType = "101002",
                        isEdit = false
                    )
                )
            }
            addContent(getDesignImageUploadEmpty(count))
        }

        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("终止原因"),
                "remark",
                notModifyContentSpan(getHtmlToSpanned(response.remark))
            )
        )
        // The only editable row in audit mode; its key must stay "auditRemark" to match audit().
        addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "auditRemark"))
        // Audit mode sets both reject and pass labels, which back onClickLeftBtn and
        // onClickRightBtn.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass
            )
        )
    }

    /**
     * The default true wraps the values in notModifyContentSpan (used by the change and audit
     * forms); showDetail passes false and gets the raw strings.
     */
    private fun showCarInfo(
        response: ScrapFinishDetailResponse,
        isEdit: Boolean = true
    ) {
        // Both branches add the same six rows with the same keys; only the value formatting
        // differs.
        if (isEdit) {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆ID"),
                    "carId",
                    notModifyContentSpan(response.carId)
                ),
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
                DesignTitleTextBean(
                    notModifyTitleSpan("所在地"),
                    "place",
                    notModifyContentSpan(response.place)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("上拍状态"),
                    "ycarStatus",
                    notModifyContentSpan(response.carAuctionStatusText)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("截拍时间"),
                    "endTime",
                    notModifyContentSpan(response.endTime)
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆ID"),
                    "carId",
                    response.carId
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("车牌号"),
                    "carNo",
                    response.carNo
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("车辆型号"),
                    "brandNo",
                    response.brandNo
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("所在地"),
                    "place",
                    response.place
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("上拍状态"),
                    "ycarStatus",
                    response.carAuctionStatusText
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("截拍时间"),
                    "endTime",
                    response.endTime
                )
            )
        }
    }

}
