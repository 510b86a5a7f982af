/*
 * Shows a complaint record for audit and sends the auditor's decision back through the view model.
 * The id comes from the launch intent, onLoadData asks for the detail, and the ComplainDataZip
 * observer hands it to showContent. showContent stores it in mResponse and builds one of three row
 * layouts into contentList: client complaint, personal complaint or car complaint. The two bottom
 * buttons read values back from contentList by row key, check them, and call vm.audit with a
 * status of 2, 3 or 4. Observers keyed by the matching flag show a toast, post a "complainRefresh"
 * event and close the screen.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplainResponse
import com.melleria.interior.mode.bean.response.ComplainTypeResponse
import com.melleria.interior.mode.bean.zip.ComplainDataZip
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.dialog.CommonPreservePersonalsDialog
import com.melleria.interior.mvvm.common.dialog.CommonSingleSelectDialog
import com.melleria.interior.mvvm.complaint.viewmodel.AuditComplaintDetailViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.postEventBus

/**
 * 审核投诉受理
 */
class AuditComplaintDetailActivity : DesignReceiptsDocumentActivity<AuditComplaintDetailViewModel>() {

    /**
     * Assigned only in showContent. The button handlers and the PASS observer's lambdas read it,
     * so they would throw UninitializedPropertyAccessException if they ran before the detail had
     * loaded.
     */
    private lateinit var mResponse: ComplainResponse

    /**
     * Filled from the intent in initData. Wherever it is passed on as a plain String, a null id
     * becomes "".
     */
    private var mReceiptsId: String? = ""

    /**
     * One dialog instance is kept for the whole screen. Its mItemsBack is replaced on every
     * "zjUserId" click, so the callback always writes into the row that was clicked last.
     */
    private val mPersonalsDialog = CommonPreservePersonalsDialog.newInstance()

    companion object {
        // Extra key shared by newInstance and initData.
        const val INTENT_RECEIPTS_ID = "receiptsId"
        // These flags equal the "status" values put in the audit map: 2 for pass or finish, 3 for
        // reject, 4 for hand-over. The observers below are registered with the same numbers.
        private const val PASS = 2
        private const val REJECT = 3
        private const val CARE_OF = 4

        // Builds the launch intent. A null receiptsId is stored as a null extra and later ends up
        // as "".
        fun newInstance(mActivity: FragmentActivity, receiptsId: String?): Intent {
            val intent = Intent(mActivity, AuditComplaintDetailActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    override fun getViewModel(): AuditComplaintDetailViewModel {
        return AuditComplaintDetailViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The id is stored before delegating to the base class, so later steps that read
        // mReceiptsId already see it.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID)
        super.initData(savedInstanceState)
    }

    override fun addSubscriptions() {

        // A missing detail becomes an empty ComplainResponse and missing types become an empty
        // list, so showContent always gets non-null arguments.
        observe(ComplainDataZip::class.java, success = {
            val data = it.data
            val detail = data?.detail ?: ComplainResponse()
            val types = data?.types ?: arrayListOf()
            showContent(detail, types)
        }, fail = {
            showStatusError(it.msg)
        })
        // Handles results sent with status 2. For a client complaint (tsKind "1" and status "1")
        // the same status means "finished", so both the loading text and the toast switch wording
        // on that same condition.
        observe(String::class.java, flag = PASS, success = {
            if (mResponse.tsKind == "1" && mResponse.status == "1") {
                "已经完结".show()
            } else {
                "已经通过".show()
            }
            postEventBus(mReceiptsId ?: "", "complainRefresh")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            if (mResponse.tsKind == "1" && mResponse.status == "1") {
                // Shown only for the client-complaint layout, where status 2 ends the complaint.
                showLoadingDialog("完结中")
            } else {
                showLoadingDialog("通过中")
            }
        })

        // Handles status 3, which only onClickLeftBtn sends, and only for personal or car
        // complaints.
        observe(String::class.java, flag = REJECT, success = {
            "已经驳回".show()
            postEventBus(mReceiptsId ?: "", "complainRefresh")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("驳回中")
        })

        // Handles status 4, which only the client branch of onClickRightBtn sends.
        observe(String::class.java, flag = CARE_OF, success = {
            "已经转交".show()
            postEventBus(mReceiptsId ?: "", "complainRefresh")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("转交中")
        })
    }

    override fun onLoadData() {
        // A missing id is requested as "".
        vm.getDetail(mReceiptsId ?: "")
    }

    override fun getTitleText(): String {
        return "意见建议详情"
    }

    /**
     * Image type table used by the base class for this document's pictures.
     */
    override fun getImagesType() = DocumentUtil.IMAGE_COMPLAIN_MAP

    /**
     * Starting bottom configuration. Each show* method replaces it with a type-3 configuration
     * once the detail rows exist.
     */
    override fun bottomActionSetting(): ReceiptsEditBottomConfig = ReceiptsEditBottomConfig(0)

    /**
     * Only rows keyed "kind" and "zjUserId" react to clicks. Both are added only by showClient as
     * DesignSpinnerBean, which is why the casts hold.
     */
    override fun onViewClick(position: Int) {
        val item = contentList[position]
        if (item is DesignBaseBean) {
            when (item.key) {
                "kind" -> {
                    // Choices come from ComplaintReceipts.KIND_TEXT. The selected id becomes the
                    // row value that the button handlers later read as kind.
                    val dialog = CommonSingleSelectDialog.newInstance("请选择投诉类型", ComplaintReceipts.KIND_TEXT)
                    dialog.mSelectBack = {
                        (item as DesignSpinnerBean).value = it.id
                        (item as DesignSpinnerBean).valueText = it.name
                        notifyDataChanged(position)
                    }
                    dialog.show(supportFragmentManager, "kindDialog")
                }
                "zjUserId" -> {
                    // An empty selection clears the hand-over person. Otherwise only the first
                    // selected person is kept.
                    mPersonalsDialog.mItemsBack = {
                        if (it.isEmpty()) {
                            (item as DesignSpinnerBean).value = ""
                            (item as DesignSpinnerBean).valueText = ""
                        } else {
                            (item as DesignSpinnerBean).value = it[0].userId
                            (item as DesignSpinnerBean).valueText = it[0].userName
                        }
                        notifyDataChanged(position)
                    }
                    mPersonalsDialog.show(supportFragmentManager, "personalDialog")
                }
            }
        }
    }

    /**
     * Collects values from the rows by key. kind starts as the server value and is overwritten
     * only if a "kind" row exists, which happens only in the client layout. zjUserId stays "" when
     * no such row exists. "clyj" carries the remark text.
     */
    override fun onClickRightBtn() {
        var kind: String? = mResponse.kind
        var remark: String? = ""
        var zjUserId: String? = ""
        var downMoney: String? = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "kind" -> kind = it.valueContent
                    "zjUserId" -> zjUserId = it.valueContent
                    "auditRemark" -> remark = it.valueContent
                    "downMoney" -> downMoney = it.valueContent
                }
            }
        }

        val map = ArrayMap<String, Any?>()
        map["kind"] = kind
        map["clyj"] = remark
        map["zjUserId"] = zjUserId
        map["id"] = mReceiptsId
        map["versionCode"] = mResponse.versionCode

        // Client complaint: hand it over (status 4). For example, if kind is "1" or nothing was
        // picked (the spinner starts as ""), the toast asks for the car complaint type and nothing
        // is sent.
        if (mResponse.tsKind == "1" && mResponse.status == "1") {
            // Hand-over requires kind "2". A hand-over person and a non-empty result note are also
            // required, in that order.
            if (kind != "2") {
                "请选择车辆投诉类型".show()
                return
            } else {
                if (zjUserId.isNullOrBlank()) {
                    "请选择转交人".show()
                    return
                }
                if (remark.isNullOrEmpty()) {
                    "请输入处理结果记录".show()
                    return
                }
                map["status"] = 4
                vm.audit(map)
                return
            }
        }

        // Personal deduction is required and sent only for car complaints (kind "2") whose server
        // record allows editing it. The editable row starts at "0", so this check only fails if
        // the user clears the field.
        if (kind == "2" && mResponse.isCanEditDownMoney) {
            if (downMoney.isNullOrEmpty()) {
                "请输入个人扣款".show()
                return
            } else {
                map["downMoney"] = downMoney
            }
        }

        // Non-client complaints are passed with status 2 once a remark is present.
        if (remark.isNullOrEmpty()) {
            "请输入审核意见".show()
            return
        }
        map["status"] = 2
        vm.audit(map)
    }

    /**
     * Mirrors onClickRightBtn, but it sends no zjUserId. For non-client complaints it sends reject
     * (status 3) instead of pass.
     */
    override fun onClickLeftBtn() {
        var kind: String? = mResponse.kind
        var downMoney: String? = ""
        var remark: String? = ""
        contentList.forEach {
            if (it is DesignBaseBean) {
                when (it.key) {
                    "kind" -> kind = it.valueContent
                    "downMoney" -> downMoney = it.valueContent
                    "auditRemark" -> remark = it.valueContent
                }
            }
        }


        val map = ArrayMap<String, Any?>()
        map["kind"] = kind
        map["clyj"] = remark
        map["id"] = mReceiptsId
        map["versionCode"] = mResponse.versionCode

        // Client complaint: finish it directly with status 2. This requires kind "1" and a
        // non-empty result note.
        if (mResponse.tsKind == "1" && mResponse.status == "1") {
            if ("1" != kind) {
                "请选择人员投诉类型".show()
                return
            } else {
                // The status is set before the remark check. If the check fails, the method
                // returns and the map is simply dropped.
                map["status"] = 2
                if (remark.isNullOrEmpty()) {
                    "请输入处理结果记录".show()
                    return
                } else {
                    vm.audit(map)
                    return
                }
            }
        }

        // Same deduction rule as in onClickRightBtn: required only for kind "2" with
        // isCanEditDownMoney.
        if (kind == "2" && mResponse.isCanEditDownMoney) {
            if (downMoney.isNullOrEmpty()) {
                "请输入个人扣款".show()
                return
            } else {
                map["downMoney"] = downMoney
            }
        }

        // Reject status. It is still subject to the remark check below.
        map["status"] = 3

        if (remark.isNullOrEmpty()) {
            "请输入审核意见".show()
            return
        }

        vm.audit(map)
    }

    /**
     * Rows are appended to contentList, then refreshed with notifyDataChanged(-1) and the content
     * state shown. The client check runs before the kind switch, so a client complaint always gets
     * the client layout, whatever its kind.
     */
    private fun showContent(response: ComplainResponse, complainTypes: List<ComplainTypeResponse>) {
        mResponse = response
        // Client complaint condition. The same test gates the PASS wording and both button
        // handlers.
        if (response.tsKind == "1" && response.status == "1") {
            showClient(response)
            notifyDataChanged(-1)
            showStatusContent()
            return
        }

        // kind "1" gives the personal layout and kind "2" the car layout. Any other value shows an
        // error and adds no rows, although mResponse is still set.
        when (response.kind) {
            "1" -> {
                showPersonalDetail(response)
                notifyDataChanged(-1)
                showStatusContent()
            }
            "2" -> {
                showCarDetail(response, complainTypes)
                notifyDataChanged(-1)
                showStatusContent()
            }
            else -> showStatusError("未知投诉类型")
        }
    }

    /**
     * 车辆投诉详情
     */
    private fun showCarDetail(response: ComplainResponse, complainTypes: List<ComplainTypeResponse>) {
        // Compensation is summed only from values that isAllNum accepts. Anything else counts as
        // 0. For example, pointMoney "200" and cash "50" give a total of 250, shown as "合计:250元".
        val pointMoney1 = response.pointMoney
        val pointMoney = if (pointMoney1.isAllNum()) {
            (pointMoney1?.toInt() ?: 0)
        } else 0
        val cash1 = response.cash
        val cash = if (cash1.isAllNum()) {
            (cash1?.toInt() ?: 0)
        } else 0
        val total = pointMoney + cash
        // 详情
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉来源"), "tsKind", notModifyContentSpan(response.sourcesText)),
                DesignTitleTextBean(notModifyTitleSpan("联系人"), "data1", notModifyContentSpan(response.data1)),
                DesignTitleTextBean(notModifyTitleSpan("联系电话"), "mobile", notModifyContentSpan(response.mobile)),
                DesignTitleTextBean(notModifyTitleSpan("车牌号"), "carNo", notModifyContentSpan(response.carNo)),
                DesignTitleTextBean(notModifyTitleSpan("车辆型号"), "brandNo", notModifyContentSpan(response.brandNo)),
                DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", notModifyContentSpan(response.comName)),
                DesignTitleTextBean(notModifyTitleSpan("机构名称"), "jgName", notModifyContentSpan(response.jgName)),
                DesignTitleTextBean(notModifyTitleSpan("机构负责人"), "jgUserName", notModifyContentSpan(response.jgUserName)),
                DesignTitleTextBean(notModifyTitleSpan("大区"), "areaName", notModifyContentSpan(response.areaName)),
                DesignTitleTextBean(notModifyTitleSpan("大区负责人"), "areaUserName", notModifyContentSpan(response.areaUserName)),
                DesignTitleTextBean(notModifyTitleSpan("车主姓名"), "memberCarName", notModifyContentSpan(response.memberCarName)),
                DesignTitleTextBean(notModifyTitleSpan("成本价"), "cbj", notModifyContentSpan(response.cbj)),
                DesignTitleTextBean(notModifyTitleSpan("第一次合手价"), "firstTotalMoney", notModifyContentSpan(response.firstTotalMoney)),
                DesignTitleTextBean(notModifyTitleSpan("最后一次合手价"), "lastTotalMoney", notModifyContentSpan(response.lastTotalMoney)),
                DesignTitleTextBean(notModifyTitleSpan("中标人"), "memberId", notModifyContentSpan(response.memberName)),
                DesignTitleTextBean(notModifyTitleSpan("中标价"), "hsj", notModifyContentSpan(response.hsj)),
                DesignTitleBean("投诉问题", "complainQuestion", 10f)
        )
        // Adds one read-only row per complaint type from the server, keyed "COMPLAIN_TYPE_KEY-"
        // plus codeId. Its text is element 1 of what getComplainKind returns for that type's arr.
        complainTypes.forEach {
            val complainKind = response.getComplainKind(it.arr)
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan(it.codeName), "COMPLAIN_TYPE_KEY-${it.codeId}", notModifyContentSpan(complainKind[1]))
            )
        }

        // 投诉日期及补偿金额
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉日期"), "sendTime", notModifyContentSpan(response.sendTime)),
                DesignTitleTextBean(notModifyTitleSpan("投诉截止日期"), "limitTime", notModifyContentSpan(response.limitTime)),
                DesignTitleTextBean(notModifyTitleSpan("代金券补偿金额"), "pointMoney", notModifyContentSpan(response.pointMoney), 10f),
                DesignTitleTextBean(notModifyTitleSpan("现金补偿金额"), "cash", notModifyContentSpan(response.cash)),
                DesignNoteBean("合计:" + total + "元", "total", Gravity.END)
        )
        // When editing is allowed, the "downMoney" row is an edit field that the button handlers
        // validate. Otherwise it is read-only text with the same key, so its current value is
        // still collected. In both cases an empty or null deduction is shown as "0".
        if (response.isCanEditDownMoney) {
            addContent(
                    DesignTitleEditBean("个人扣款", "downMoney", response?.downMoney?.takeIf { it.isNotEmpty() }
                            ?: "0", isMust = true, inputType = 4)
            )
        } else {
            addContent(
                    DesignTitleTextBean(notModifyTitleSpan("个人扣款"), "downMoney", notModifyContentSpan(response?.downMoney?.takeIf { it.isNotEmpty() } ?: "0"))
            )
        }
        // The validity and fault codes are turned into text through the ComplaintReceipts lookup
        // tables via LocalDataAbnormalUtil.
        addContent(DesignTitleTextBean(notModifyTitleSpan("投诉性质"), "isValid", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormalChoose(ComplaintReceipts.IS_VALID_TEXT, response.isValid)), 10f),
                DesignTitleTextBean(notModifyTitleSpan("责任划分"), "isFault", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormalChoose(ComplaintReceipts.IS_FAULT_TEXT, response.isFault))),
                DesignTitleTextBean(notModifyTitleSpan("收款银行"), "bankName", notModifyContentSpan(response.bankName)),
                DesignTitleTextBean(notModifyTitleSpan("收款账号"), "bankNo", notModifyContentSpan(response.bankNo)),
                DesignTitleTextBean(notModifyTitleSpan("收款姓名"), "payee", notModifyContentSpan(response.payee))
        )

        // 添加详情
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉内容"), "data2", notModifyContentSpan(response.data2.getHtmlToSpanned()), 10f),
                DesignTitleBean(notModifyTitleSpan("相关图片"), "path", 10f)
        )
        // 图片
        response.path?.apply {
            // path is a comma-separated list. Each piece becomes a read-only image row, then
            // getEmptyImage is given the count. For example, "a.jpg,b.jpg" adds two image rows and
            // then getEmptyImage("path", "100601", 2). A null or blank path adds no image rows.
            if (this.isNotBlank()) {
                val split = this.split(",")
                for (i in split) {
                    addContent(
                            DesignImageBean("path", i, type = 2, systemType = "100601", isEdit = false)
                    )
                }
                // Added after the real images and given their count.
                addContent(
                        getEmptyImage("path", "100601", split.size)
                )
            }
        }

        // 审核意见
        addContent(
                DesignTitleEditMultiLineBean("审核意见", "auditRemark", "", marginTop = 1f, isMust = true)
        )

        // 配置操作
        settingBottomAction(ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass,
                DrawableUtil.receiptsReject(),
                DrawableUtil.receiptsPass()
        ))

    }

    /**
     * 客户投诉
     */
    private fun showClient(response: ComplainResponse) {
        // 投诉来源
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉来源"), "tsKind", notModifyContentSpan(response.sourcesText)),
                DesignTitleTextBean(notModifyTitleSpan("联系人"), "data1", notModifyContentSpan(response.data1)),
                DesignTitleTextBean(notModifyTitleSpan("联系电话"), "mobile", notModifyContentSpan(response.mobile)),
                DesignTitleTextBean(notModifyTitleSpan("投诉日期"), "sendTime", notModifyContentSpan(response.sendTime)),
                DesignTitleTextBean(notModifyTitleSpan("投诉会员名称"), "memberName", notModifyContentSpan(response.memberName), 10f),
                DesignTitleTextBean(notModifyTitleSpan("投诉会员电话"), "memberTele", notModifyContentSpan(response.memberTele))
        )
        // 投诉内容
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉内容"), "data2", notModifyContentSpan(response.data2.getHtmlToSpanned()), 10f),
                DesignTitleBean(notModifyTitleSpan("相关图片"), "path", 10f, bgColor = R.color.color_ffffff)
        )
        // 图片
        response.path?.apply {
            // Same image handling as the car layout: one read-only row per comma-separated piece,
            // then getEmptyImage with the count.
            if (this.isNotBlank()) {
                val split = this.split(",")
                for (i in split) {
                    addContent(
                            DesignImageBean("path", i, type = 2, systemType = "100601", isEdit = false)
                    )
                }
                // Receives the number of image rows just added.
                addContent(
                        getEmptyImage("path", "100601", split.size)
                )
            }
        }
        // 投诉类型
        addContent(
                DesignSpinnerBean("投诉类型", "kind", "", "", 10f),
                DesignSpinnerBean("转交人员", "zjUserId", "", "", isMust = false),
                DesignTitleEditMultiLineBean("处理结果记录", "auditRemark", "", marginTop = 1f, isMust = true)
        )

        // 配置操作
        settingBottomAction(ReceiptsEditBottomConfig(
                3,
                R.string.string_processed,
                R.string.string_care_of,
                DrawableUtil.receiptsReject(),
                DrawableUtil.receiptsPass()
        ))

    }

    /**
     * 人员投诉详情
     */
    private fun showPersonalDetail(response: ComplainResponse) {

        // 详情
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("投诉来源"), "tsKind", notModifyContentSpan(response.sourcesText)),
                DesignTitleTextBean(notModifyTitleSpan("投诉日期"), "sendTime", notModifyContentSpan(response.sendTime)),
                DesignTitleTextBean(notModifyTitleSpan("处理截止日期"), "limitTime", notModifyContentSpan(response.limitTime)),
                DesignTitleTextBean(notModifyTitleSpan("投诉机构"), "comName", notModifyContentSpan(response.comName))
        )

        // 格式为 姓名/电话，无分隔符时整体作为姓名
        val comNT = response.comNT
        // Splits comNT into a name and a phone number. For example, "name/123" gives "name" and
        // "123", "a/b/c" keeps only "a" and "b", "abc/" gives an empty phone, and a null, empty or
        // slash-free value leaves the phone "".
        var comName = ""
        var comTele = ""
        if (comNT != null) {
            if (comNT.isNotEmpty()) {
                if (comNT.contains("/")) {
                    val split = comNT.split("/")
                    comName = split[0]
                    comTele = split[1]
                } else {
                    comName = comNT
                }
            }
        }
        // The parsed name and phone appear as read-only rows keyed "name" and "tele". No button
        // handler reads them.
        addContent(
                DesignTitleTextBean(notModifyTitleSpan("保险老师姓名"), "name", notModifyContentSpan(comName)),
                DesignTitleTextBean(notModifyTitleSpan("保险老师电话"), "tele", notModifyContentSpan(comTele)),
                DesignTitleTextBean(notModifyTitleSpan("公司机构"), "jgName", notModifyContentSpan(response.jgName)),
                DesignTitleTextBean(notModifyTitleSpan("损失金额"), "smoney", notModifyContentSpan(response.smoney)),
                DesignTitleTextBean(notModifyTitleSpan("联系人"), "data1", notModifyContentSpan(response.data1), 10f),
                DesignTitleTextBean(notModifyTitleSpan("联系电话"), "mobile", notModifyContentSpan(response.mobile)),
                DesignTitleTextBean(notModifyTitleSpan("投诉内容"), "data2", notModifyContentSpan(response.data2.getHtmlToSpanned()), 10f),
                DesignTitleBean(notModifyTitleSpan("相关图片"), "path", 10f)
        )
        // 图片
        response.path?.apply {
            // Same comma-separated image handling as the other two layouts.
            if (this.isNotBlank()) {
                val split = this.split(",")
                for (i in split) {
                    addContent(
                            DesignImageBean("path", i, type = 2, systemType = "100601", isEdit = false)
                    )
                }

                // Given the count of images added above.
                addContent(
                        getEmptyImage("path", "100601", split.size)
                )
            }

        }
        // 审核意见
        addContent(
                DesignTitleEditMultiLineBean("审核意见", "auditRemark", "", marginTop = 1f, isMust = true)
        )

        // 配置操作
        settingBottomAction(ReceiptsEditBottomConfig(
                3,
                R.string.string_reject,
                R.string.string_pass,
                DrawableUtil.receiptsReject(),
                DrawableUtil.receiptsPass()
        ))

    }
}
