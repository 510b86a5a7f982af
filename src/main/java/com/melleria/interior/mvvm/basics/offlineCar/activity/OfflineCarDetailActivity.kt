/*
 * Shows an offline-car receipt as a form in one of three modes (edit, audit or read-only) and
 * sends the user's result back through OfflineCarDetailViewModel. Intent extras set mType and the
 * ids, and onLoadData asks the view model for the record with one of them. The OfflineCarResponse
 * observer passes the record to showContent, which stores it in mResponse and fills contentList
 * with rows that each carry a string key. onViewClick, submitData and auditReceipts later find
 * rows by those keys, so a key renamed in a show method must also be renamed where it is read.
 * Save and audit results come back on String observers told apart by flag; each shows a message,
 * posts an event and calls killMyself on success.
 */
package com.melleria.interior.mvvm.basics.offlineCar.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.mode.request.OfflineCarRequest
import com.melleria.interior.mvvm.basics.mode.response.OfflineCarResponse
import com.melleria.interior.mvvm.basics.offlineCar.viewModel.OfflineCarDetailViewModel
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse
import com.melleria.interior.util.OfflineCarManagerReceipts
import com.melleria.interior.util.postEventBus

/**
 * 线下车详情
 */
class OfflineCarDetailActivity :
    DesignReceiptsDocumentActivity<OfflineCarDetailViewModel>() {

    /**
     * Intent keys and result flags. The literal "actionType" key is not listed here, and
     * newInstance and initData must spell it the same way.
     */
    companion object {
        private const val INTENT_PRE_ID = "preId"
        private const val INTENT_RECEIPT_ID = "receiptId"
        /**
         * Flag that submitData passes to vm.save, so that its String result reaches the submit
         * observer rather than the audit ones.
         */
        private const val FLAG_SUBMIT = 99
        /**
         * FLAG_PASS and FLAG_REJECT hold the same numbers as the statuses that onClickRightBtn and
         * onClickLeftBtn pass to auditReceipts.
         */
        private const val FLAG_PASS = 1
        private const val FLAG_REJECT = 2

        /**
         * Builds the launch intent for this screen. type becomes mType, and preId or receiptId
         * picks the record, depending on whether type is 1.
         */
        fun newInstance(
            activity: FragmentActivity,
            preId: String?,
            receiptId: String?,
            type: Int
        ): Intent {
            val intent = Intent(activity, OfflineCarDetailActivity::class.java)
            intent.putPairs(
                INTENT_PRE_ID to preId,
                INTENT_RECEIPT_ID to receiptId,
                "actionType" to type
            )
            return intent
        }
    }

    /**
     * Mode of the screen. showContent draws 1 and 2 as the edit form, 5 as the audit view and any
     * other value as read-only. Only 1 loads by mPreId, and only 5 turns the right button into an
     * audit pass.
     */
    private var mType: Int = 1
    private var mPreId: String = ""
    private var mReceiptsId: String = ""
    /**
     * Set only in showContent. The carMoney click and submitData read it, so both depend on a
     * detail load having succeeded first.
     */
    private lateinit var mResponse: OfflineCarResponse

    override fun getViewModel(): OfflineCarDetailViewModel {
        return OfflineCarDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing actionType falls back to 1, which loads by preId. Missing ids become empty
        // strings.
        mType = intent.getIntExtra("actionType", 1)
        mPreId = intent.getStringExtra(INTENT_PRE_ID) ?: ""
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPT_ID) ?: ""
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {
        // A success with null data still draws the form from an empty OfflineCarResponse, whose
        // fields then show as blank or as 0.0 amounts.
        observe(OfflineCarResponse::class.java, success = {
            showContent(it.data ?: OfflineCarResponse())
        }, fail = {
            showStatusError(it.msg)
        })
        // Result of vm.save under FLAG_SUBMIT. On success it posts "receiptsChange" and closes the
        // screen. On failure it only shows the message and hides the dialog, so the form stays
        // open for another try.
        observe(String::class.java,
            FLAG_SUBMIT, success = {
                "提交成功".show()
                postEventBus("", "receiptsChange")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.show()
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("提交中")
            })
        // Audit pass result. Both audit observers post "receiptsAuditResult", so listeners cannot
        // tell a pass from a reject by the event name alone.
        observe(String::class.java,
            FLAG_PASS, success = {
                "审核通过".show()
                postEventBus("", "receiptsAuditResult")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.show()
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("通过中")
            })
        observe(String::class.java,
            FLAG_REJECT, success = {
                "驳回成功".show()
                postEventBus("", "receiptsAuditResult")
                dissLoadingDialog()
                killMyself()
            }, fail = {
                it.msg?.show()
                dissLoadingDialog()
            }, loading = {
                showLoadingDialog("驳回中")
            })
        // Result of vm.checkMemberId, started from the memberId row. On success it copies the
        // member's name into the buyer-name row, or an empty string if none came back.
        observe(MemberInfoResponse::class.java, success = {
            "校验成功".show()
            val index = getItemIndex("mcname")
            if (index >= 0 && index < contentList.size) {
                (contentList[index] as DesignTitleEditBean).value =
                    it.data?.name ?: ""
                notifyDataChanged(index)
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("买受人ID校验中")
        })
    }

    override fun onLoadData() {
        // Mode 1 starts a new record from mPreId. Every other mode, including the audit and
        // read-only ones, fetches an existing receipt by mReceiptsId.
        if (mType == 1) {
            vm.initDetail(mPreId)
        } else {
            vm.getDetail(mReceiptsId)
        }
    }

    override fun getTitleText(): String {
        return "线下车"
    }

    override fun onViewClick(position: Int) {
        // position indexes contentList directly, so it must come from the list currently on
        // screen. Rows that are not DesignBaseBean, and keys not listed below, are ignored.
        when (val item = contentList[position]) {
            is DesignBaseBean -> {
                when (item.key) {
                    "carMoney" -> {
                        val carPrice: String? = item.valueContent
                        // Text that isAllNum rejects, or that does not parse as a Double, counts
                        // as 0.0 in the profit-and-loss figure below.
                        val disposalPrice =
                            if (carPrice.isAllNum()) carPrice?.toDoubleOrNull() ?: 0.0 else 0.0
                        // The profit-and-loss row is recomputed from the typed price and the
                        // loaded amounts. For example, a price of "12000" with originalPrice
                        // 10000, assistfee 500 and xzPrice 300 gives 12000 - 10000 - 500 - 300 =
                        // 1200.0, shown as "1200.0".
                        val index = getItemIndex("profitLessAmount")
                        if (index >= 0 && index < contentList.size) {
                            (contentList[index] as DesignTitleTextBean).value =
                                getProfitLossAmount(
                                    disposalPrice,
                                    mResponse.originalPrice,
                                    mResponse.assistfee,
                                    mResponse.xzPrice
                                ).toString().notModifyContentSpan()
                            notifyDataChanged(index)
                        }
                    }
                    "kind" -> {
                        // Opens a single-choice dialog built from
                        // OfflineCarManagerReceipts.PROCESSING_TYPE_TEXT. The chosen id becomes
                        // the spinner's value (which submitData sends as kind), and its name
                        // becomes the shown text.
                        CommonSingleSelectDialog.newInstance(
                            "请选择处置方式",
                            OfflineCarManagerReceipts.PROCESSING_TYPE_TEXT
                        ).apply {
                            mSelectBack = { selected: CommonSingleSelectBean ->
                                (item as DesignSpinnerBean).let {
                                    it.value = selected.id
                                    it.valueText = selected.name
                                    notifyDataChanged(position)
                                    val commentIndex = getItemIndex("remark")
                                    // Choosing id "7" marks the remark row as required, and any
                                    // other choice clears the mark. showEdit sets the same rule on
                                    // first load through isMust = response.kind == "7".
                                    if (commentIndex >= 0 && commentIndex < contentList.size) {
                                        (contentList[commentIndex] as DesignBaseBean).required =
                                            selected.id == "7"
                                    }
                                }
                            }
                        }.show(supportFragmentManager, "kindDialog")
                    }
                    "memberId" -> {
                        val memberId = item.valueContent
                        // An empty or null buyer id sends no check, so tapping a blank field does
                        // nothing.
                        if (!memberId.isNullOrEmpty()) {
                            vm.checkMemberId(memberId)
                        }
                    }
                }
            }
        }
    }

    override fun onClickLeftBtn() {
        // The left button only appears as reject in the audit layout, so it always sends status 2.
        auditReceipts(2)
    }

    override fun onClickRightBtn() {
        // In mode 5 the right button is the audit pass. In every other mode it submits the form,
        // which needs mResponse to have been loaded.
        if (mType == 5) {
            auditReceipts(1)
        } else {
            submitData()
        }
    }

    //审核流程
    private fun auditReceipts(status: Int) {
        var remark: String? = ""
        // Walks every row and keeps the last checkRemark value found. Only showAudit adds that
        // row, so outside audit mode remark stays an empty string.
        contentList.forEach {
            when (it) {
                is DesignBaseBean -> {
                    when (it.key) {
                        //审核时的备注
                        "checkRemark" -> {
                            remark = it.valueContent
                        }
                    }
                }
            }
        }
        //驳回时
        if (status == 2) {
            // Rejecting needs a non-empty remark. Passing sends whatever is there, including an
            // empty string or null.
            if (remark.isNullOrEmpty()) {
                "请输入驳回意见".show()
                return
            }
        }
        // The same call serves pass and reject; only status differs.
        vm.audit(mReceiptsId, status, remark)
    }

    private fun submitData() {
        // When isCanSubmit returns false, submitData stops before building any request.
        if (!isCanSubmit()) {
            return
        }
        val request = OfflineCarRequest()

        // Fields that the edit form shows read-only are taken from the loaded record, not from the
        // rows, so the request carries them unchanged.
        request.id = mResponse.id
        request.carId = mResponse.carId
        request.assistfee = mResponse.assistfee
        request.carNo = mResponse.carNo
        request.brandNo = mResponse.brandNo
        request.vin = mResponse.vin
        request.originalPrice = mResponse.originalPrice
        request.comId = mResponse.comId
        request.comName = mResponse.comName
        request.userName = mResponse.userName
        request.countPM = mResponse.countPM
        request.preId = mResponse.preId

        val affixIds = mutableListOf<String>()

        // Editable values are gathered by row key. A key missing from contentList leaves that
        // request field at its default from OfflineCarRequest().
        contentList.forEach {
            when (it) {
                is DesignBaseBean -> {
                    when (it.key) {
                        "payMoney" -> {
                            request.payMoney = it.valueContent
                        }
                        "clDeptName" -> {
                            request.clDeptName = it.valueContent

                        }
                        "place" -> {
                            request.place = it.valueContent
                        }
                        "picth" -> {
                            // Only image rows under picth are read. Type 2 rows, which showEdit
                            // builds from the loaded picth string, go into affixIds, and type 1
                            // rows go into request.files. A null path is kept as an empty string
                            // in either list.
                            if (it is DesignImageBean) {
                                if (it.type == 2) {
                                    affixIds.add(it.imagePath ?: "")
                                } else if (it.type == 1) {
                                    request.files.add(it.imagePath ?: "")
                                }
                            }
                        }
                        "kind" -> {
                            request.kind = it.valueContent
                        }
                        "carMoney" -> {
                            request.carMoney = it.valueContent
                        }
                        "memberId" -> {
                            request.memberId = it.valueContent
                        }
                        "remark" -> {
                            request.remark = it.valueContent
                        }
                        "mctele" -> {
                            request.mctele = it.valueContent
                        }
                        "mcname" -> {
                            request.mcname = it.valueContent
                        }
                        "clname" -> {
                            request.clname = it.valueContent
                        }
                        "transferMon" -> {
                            request.transferMon = it.valueContent
                        }
                    }
                }
            }
        }
        // At least one image row of type 1 or 2 must exist. Otherwise a prompt is shown and
        // nothing is sent.
        if (request.files.isEmpty() && affixIds.isEmpty()) {
            "请添加图片".show()
            return
        }
        // Type 2 paths are joined back into one comma-separated string. For example, rows "a" and
        // "b" give "a,b", the same shape that showEdit splits on load.
        request.picth = affixIds.joinToString(",")
        // The result comes back on the FLAG_SUBMIT observer in addSubscriptions.
        vm.save(request, FLAG_SUBMIT)
    }

    private fun showContent(response: OfflineCarResponse) {
        // Stored before the rows are built so that later clicks and submitData read the record
        // that is on screen.
        mResponse = response
        when (mType) {
            1, 2 -> {//填写和重新编辑
                showEdit(response)
            }
            5 -> {//审核
                showAudit(response)
            }
            else -> {//查看
                showDetail(response)
            }
        }
        // The rows are added first and then refreshed together. After that the status view
        // switches to content.
        notifyDataChanged()
        showStatusContent()
    }

    private fun showEdit(response: OfflineCarResponse) {
        // Edit form: rows wrapped in notModifyTitleSpan/notModifyContentSpan are display-only, and
        // the Edit and Spinner rows take input. Amount fields turn null into "" before toString,
        // so a missing value shows as blank, not "null".
        addContent(
            DesignTitleBean("车辆信息", "carInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "标书ID".notModifyTitleSpan(),
                "carId",
                response.carId.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险公司".notModifyTitleSpan(),
                "comName",
                response.comName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保全人".notModifyTitleSpan(),
                "userName",
                response.userName.notModifyContentSpan()
            ),
            DesignTitleEditBean(
                "停放地",
                "place",
                response.place
            ),
            DesignTitleTextBean(
                "拍次".notModifyTitleSpan(),
                "countPM",
                (response.countPM ?: "").toString().notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "实际费用".notModifyTitleSpan(),
                "assistfee",
                (response.assistfee ?: "").toString().notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保留价(含修正价)".notModifyTitleSpan(),
                "originalPrice",
                getOriginalMoney(
                    response.originalPrice,
                    response.xzPrice
                ).toString().notModifyContentSpan()
            ),
            DesignTitleEditBean(
                title = "申请处置价",
                key = "carMoney",
                value = "${response.carMoney ?: ""}",
                inputType = 3,
                isMonitorInput = true
            ),
            DesignTitleTextBean(
                "盈亏金额".notModifyTitleSpan(),
                key = "profitLessAmount",
                value = getProfitLossAmount(
                    response.carMoney,
                    response.originalPrice,
                    response.assistfee,
                    response.xzPrice
                ).toString().notModifyContentSpan()
            ),
            DesignSpinnerBean(
                "处置方式",
                "kind",
                response.kind,
                response.kindText
            ),
            DesignTitleBean("经手人信息", "handlerInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleEditBean(
                "出售人部门",
                "clDeptName",
                response.clDeptName
            ),
            DesignTitleEditBean(
                "出售人姓名",
                "clname",
                response.clname
            ),
            DesignTitleBean("买受人信息", "purchaserInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleEditBean(
                title = "买受人ID",
                key = "memberId",
                value = response.memberId,
                isDelay = true
            ),
            DesignTitleEditBean(
                "买受人姓名",
                "mcname",
                response.mcname
            ),
            DesignTitleEditBean(
                "联系方式",
                "mctele",
                response.mctele,
                inputType = 2
            ),
            DesignTitleEditBean(
                "维修押金",
                "transferMon",
                "${response.transferMon ?: ""}",
                inputType = 3
            ),
            DesignTitleEditBean(
                "转账金额",
                "payMoney",
                "${response.payMoney ?: ""}",
                inputType = 3
            ),
            DesignTitleBean("上传图片", "picth", isRequired = true)
        )
        // Kotlin splits an empty string into one empty element, so empty parts are dropped and a
        // picth of "" or null yields no rows.
        val hasList = (response.picth?.split(",")?.filter { it.isNotEmpty() } ?: listOf())

        // Each stored image becomes an editable type 2 row. submitData later collects these into
        // affixIds.
        hasList.forEach {
            addContent(
                DesignImageBean(
                    "picth",
                    it,
                    type = 2,
                    systemType = "-1",
                    isEdit = true
                )
            )
        }
        // The add-image row comes after the existing images. getEmptyImage is given the image
        // count plus one, counting that add row.
        addContent(
            getDesignImageAdd(
                "picth",
                "-1"
            ),
            *getEmptyImage(
                "picth",
                "-1",
                hasList.size + 1
            ).toTypedArray(),
            DesignTitleEditMultiLineBean(
                "申请人说明及意见",
                "remark",
                response.remark,
                isMust = response.kind == "7"
            )
        )
        // Bottom bar type 2 is used for the edit form. Its right button submits through
        // onClickRightBtn.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 2
            )
        )
    }

    /**
     * Read-only view used for any mode other than 1, 2 and 5. Every row is a DesignTitleTextBean,
     * and unlike the audit view the values are passed as plain strings without
     * notModifyContentSpan. No bottom bar is set here.
     */
    private fun showDetail(response: OfflineCarResponse) {
        addContent(
            DesignTitleBean("车辆信息", "carInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "标书ID".notModifyTitleSpan(),
                "carId",
                response.carId
            ),
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo
            ),
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin
            ),
            DesignTitleTextBean(
                "保险公司".notModifyTitleSpan(),
                "comName",
                response.comName
            ),
            DesignTitleTextBean(
                "保全人".notModifyTitleSpan(),
                "userName",
                response.userName
            ),
            DesignTitleTextBean(
                "停放地".notModifyTitleSpan(),
                "place",
                response.place
            ),
            DesignTitleTextBean(
                "拍次".notModifyTitleSpan(),
                "carId",
                "${response.countPM ?: ""}"
            ),
            DesignTitleTextBean(
                "实际费用".notModifyTitleSpan(),
                "assistfee",
                "${response.assistfee ?: ""}"
            ),
            DesignTitleTextBean(
                "保留价(含修正价)".notModifyTitleSpan(),
                "originalPrice",
                getOriginalMoney(
                    response.originalPrice,
                    response.xzPrice
                ).toString()
            ),
            DesignTitleTextBean(
                "申请处置价".notModifyTitleSpan(),
                "carMoney",
                "${response.carMoney ?: ""}"
            ),
            DesignTitleTextBean(
                "盈亏金额".notModifyTitleSpan(),
                key = "profitLessAmount",
                value = getProfitLossAmount(
                    response.carMoney,
                    response.originalPrice,
                    response.assistfee,
                    response.xzPrice
                ).toString()
            ),
            DesignTitleTextBean(
                "处置方式".notModifyTitleSpan(),
                "kind",
                response.kindText
            ),
            DesignTitleBean("经手人信息", "handlerInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "出售人部门".notModifyTitleSpan(),
                "clDeptName",
                response.clDeptName
            ),
            DesignTitleTextBean(
                "出售人姓名".notModifyTitleSpan(),
                "clname",
                response.clname
            ),
            DesignTitleBean("买受人信息", "purchaserInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "买受人ID".notModifyTitleSpan(),
                "memberId",
                response.memberId
            ),
            DesignTitleTextBean(
                "买受人姓名".notModifyTitleSpan(),
                "mcname",
                response.mcname
            ),
            DesignTitleTextBean(
                "联系方式".notModifyTitleSpan(),
                "mctele",
                response.mctele
            ),
            DesignTitleTextBean(
                "维修押金".notModifyTitleSpan(),
                "transferMon",
                "${response.transferMon ?: ""}"
            ),
            DesignTitleTextBean(
                "转账金额".notModifyTitleSpan(),
                "payMoney",
                "${response.payMoney ?: ""}"
            ),
            DesignTitleBean("图片上传", "picth")
        )
        // Each comma-separated part of picth becomes a non-editable image row.
        val hasList = response.picth?.split(",") ?: listOf()
        hasList.forEach {
            addContent(
                DesignImageBean(
                    "picth",
                    it,
                    type = 2,
                    systemType = "-1",
                    isEdit = false
                )
            )
        }
        // getEmptyImage gets only the image count here, because this view has no add-image row.
        addContent(
            *getEmptyImage(
                "picth",
                "-1",
                hasList.size
            ).toTypedArray(),
            DesignTitleTextBean(
                "申请人说明及意见".notModifyTitleSpan(),
                "remark",
                response.remark
            )
        )
    }

    /**
     * Audit view (mode 5): the applicant's data is shown read-only in the same order as the edit
     * form. It is followed by an editable checkRemark row and reject/pass buttons.
     */
    private fun showAudit(response: OfflineCarResponse) {
        addContent(
            DesignTitleBean("车辆信息", "carInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "标书ID".notModifyTitleSpan(),
                "carId",
                response.carId.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(),
                "carNo",
                response.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(),
                "brandNo",
                response.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车架号".notModifyTitleSpan(),
                "vin",
                response.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险公司".notModifyTitleSpan(),
                "comName",
                response.comName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保全人".notModifyTitleSpan(),
                "userName",
                response.userName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "停放地".notModifyTitleSpan(),
                "place",
                response.place.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "拍次".notModifyTitleSpan(),
                "carId",
                "${response.countPM ?: ""}".notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "实际费用".notModifyTitleSpan(),
                "assistfee",
                "${response.assistfee ?: ""}".notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保留价(含修正价)".notModifyTitleSpan(),
                "originalPrice",
                getOriginalMoney(
                    response.originalPrice,
                    response.xzPrice
                ).toString().notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请处置价".notModifyTitleSpan(),
                "carMoney",
                "${response.carMoney ?: ""}".notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "盈亏金额".notModifyTitleSpan(),
                key = "profitLessAmount",
                value = getProfitLossAmount(
                    response.carMoney,
                    response.originalPrice,
                    response.assistfee,
                    response.xzPrice
                ).toString().notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "处置方式".notModifyTitleSpan(),
                "kind",
                response.kindText.notModifyContentSpan()
            ),
            DesignTitleBean("经手人信息", "handlerInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "出售人部门".notModifyTitleSpan(),
                "clDeptName",
                response.clDeptName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出售人姓名".notModifyTitleSpan(),
                "clname",
                response.clname.notModifyContentSpan()
            ),
            DesignTitleBean("买受人信息", "purchaserInfo", bgColor = R.color.color_00FFFFFF),
            DesignTitleTextBean(
                "买受人ID".notModifyTitleSpan(),
                "memberId",
                response.memberId.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "买受人姓名".notModifyTitleSpan(),
                "mcname",
                response.mcname.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "联系方式".notModifyTitleSpan(),
                "mctele",
                response.mctele.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "维修押金".notModifyTitleSpan(),
                "transferMon",
                "${response.transferMon ?: ""}".notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "转账金额".notModifyTitleSpan(),
                "payMoney",
                "${response.payMoney ?: ""}".notModifyContentSpan()
            ),
            DesignTitleBean("图片上传", "picth")
        )
        val hasList = response.picth?.split(",") ?: listOf()
        hasList.forEach {
            addContent(
                DesignImageBean(
                    "picth",
                    it,
                    type = 2,
                    systemType = "-1",
                    isEdit = false
                )
            )
        }
        // checkRemark always starts empty. auditReceipts reads it, and it must be filled in before
        // a reject.
        addContent(
            *getEmptyImage(
                "picth",
                "-1",
                hasList.size
            ).toTypedArray(),
            DesignTitleTextBean(
                title = "申请人说明及意见".notModifyTitleSpan(),
                key = "remark",
                value = response.remark.notModifyContentSpan()
            ),
            DesignTitleEditMultiLineBean(
                title = auditRemarkTitleSpan,
                key = "checkRemark",
                value = ""
            )
        )
        // Bottom bar type 3 labels the left button reject and the right button pass.
        // onClickLeftBtn and onClickRightBtn map them to statuses 2 and 1.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )
    }

    /**
     * 盈亏 = 处置价 - 保留价 - 实际费用 - 修正价
     */
    private fun getProfitLossAmount(
        disposalPrice: Double?,
        originalPrice: Double?,
        actualCost: Double?,
        xzPrice: Double?
    ): Double {
        // Every missing amount counts as zero. For example, with carMoney null, originalPrice
        // 8000, assistfee 200 and xzPrice null the result is 0 - 8000 - 200 - 0 = -8200.0.
        val price = disposalPrice ?: 0.0
        val o = originalPrice ?: 0.0
        val cost = actualCost ?: 0.0
        val mendPrice = xzPrice ?: 0.0
        return price - o - cost - mendPrice
    }

    //保留价(含修正价) = 保留价 + 修正价
    private fun getOriginalMoney(
        originalPrice: Double?,
        xzPrice: Double?
    ): Double {
        // Both parts default to zero when null. For example, originalPrice 10000 and xzPrice 300
        // give 10300.0, which the show methods display through toString as "10300.0".
        val o = originalPrice ?: 0.0
        val cost = xzPrice ?: 0.0
        return o + cost
    }

}
