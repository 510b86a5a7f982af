/*
 * Shows one auction-assistant document for review and lets the reviewer pass or reject it.
 * newInstance packs the document id and kind into the Intent, initData copies them into fields,
 * onLoadData asks the view model for the detail, and the AuctionAssistantResponse observer hands
 * the reply to showDetail. showDetail picks a layout from the kind and the response's
 * contractVersion. Each layout appends read-only rows, one editable remark row and image-upload
 * entries to contentList, sets the reject/pass bottom bar, then refreshes and shows the content.
 * The buttons call auditReceipts, which reads the remark back out of contentList and calls
 * vm.audit; the String observer for that status toasts, posts a refresh event and closes the page
 * on success.
 */
package com.melleria.interior.mvvm.basics.appletAssistant.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.ktx.putPairs
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.appletAssistant.viewModel.AuctionAssistantViewModel
import com.melleria.interior.mvvm.basics.mode.response.AuctionAssistantResponse
import com.melleria.interior.mvvm.common.activity.DesignReceiptsActivity
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil

import org.simple.eventbus.EventBus

/**
 * 拍卖助手单据审核页面
 */
class AuditAuctionAssistantActivity : DesignReceiptsActivity<AuctionAssistantViewModel>() {
    /**
     * Holds the Intent keys shared by newInstance and initData, plus the two audit status codes.
     * The keys must be identical on both sides, or initData falls back to empty strings.
     */
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"  //单据Id
        private const val INTENT_KIND = "kind"  //单据类型 1 签约；2 手续交接

        /**
         * Builds the launch Intent, storing both arguments as given under INTENT_RECEIPTS_ID and
         * INTENT_KIND; either may be null. initData reads them back, and kind must be "1" or "2"
         * for showDetail to draw a layout instead of the type error.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptsId: String?,
            kind: String?
        ): Intent = Intent(activity, AuditAuctionAssistantActivity::class.java).apply {
            putPairs(
                INTENT_RECEIPTS_ID to receiptsId,
                INTENT_KIND to kind,
            )
        }

        /**
         * Status sent to vm.audit when the reviewer passes, and also the tag of the String
         * observer that reports that result. The value 2 here and 3 below must match on both
         * sides, or the outcome reaches no handler.
         */
        private const val STATUS_PASS = 2
        /**
         * Reject code; auditReceipts demands a non-blank remark only when this is the status.
         */
        private const val STATUS_REJECT = 3
    }

    /**
     * Last detail given to showDetail, including the default-constructed response used when the
     * server sends no data.
     */
    private var mResponse: AuctionAssistantResponse? = null
    /**
     * Document id from the Intent; it is empty when the extra is missing and is sent unchanged to
     * both getDetail and audit.
     */
    private var mReceiptsId: String = ""
    /**
     * Document kind from the Intent. "1" selects the signing layouts and "2" the handover layouts
     * in showDetail, and the value is also forwarded as kind to vm.audit.
     */
    private var mKind: String = ""

    /**
     * Creates the AuctionAssistantViewModel this screen works with; vm.getDetail and vm.audit
     * below are called on it.
     */
    override fun getViewModel(): AuctionAssistantViewModel = AuctionAssistantViewModel()

    /**
     * Reads the Intent extras before delegating to the base initData. If the base class starts
     * loading there, onLoadData already sees the real id instead of the empty default.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, never null, so the later string comparisons and
        // the audit call need no null checks.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mKind = intent.getStringExtra(INTENT_KIND) ?: ""
        super.initData(savedInstanceState)
    }

    /**
     * Registers the three result handlers: the detail load and the two audit outcomes, told apart
     * by the status tag.
     */
    override fun addSubscriptions() {
        // A successful reply with null data is replaced by a default AuctionAssistantResponse, so
        // showDetail still runs and its kind and version branches choose between a layout and an
        // error state. A failed load shows the error state with the server message.
        observe(AuctionAssistantResponse::class.java, success = {
            showDetail(it.data ?: AuctionAssistantResponse())
        }, fail = {
            showStatusError(it.msg)
        })

        // Handles vm.audit with STATUS_PASS. On success it toasts and posts "refresh" under the
        // "receiptsAuditResult" tag for subscribers of that tag, then dismisses the loading dialog
        // and closes the page. On failure it shows the message if there is one, dismisses the
        // dialog and stays open so the reviewer can try again. The loading callback shows the
        // dialog that both branches dismiss.
        observe(String::class.java, STATUS_PASS, success = {
            "已经通过".show()
            EventBus.getDefault().post("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在通过")
        })

        // Same flow as the pass observer, but for STATUS_REJECT with its own texts. Both outcomes
        // post the identical refresh event, so a listener cannot tell pass from reject by the
        // event alone.
        observe(String::class.java, STATUS_REJECT, success = {
            "已经驳回".show()
            EventBus.getDefault().post("refresh", "receiptsAuditResult")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在驳回")
        })
    }

    /**
     * Requests the detail for mReceiptsId, even when it is empty. The answer arrives through the
     * AuctionAssistantResponse observer, not as a return value.
     */
    override fun onLoadData() {
        vm.getDetail(mReceiptsId)
    }

    /**
     * Starts with an empty title; showDetail sets the real one with settingTitleText once the kind
     * is known. An unknown kind leaves it empty.
     */
    override fun getTitleText(): String = ""

    /**********************************************    底部按钮   **********************************************/

    override fun onClickRightBtn() {
        // Every layout labels the right button string_pass, so this handler maps to STATUS_PASS.
        auditReceipts(STATUS_PASS)
    }

    override fun onClickLeftBtn() {
        // Every layout labels the left button string_reject, so this handler maps to
        // STATUS_REJECT.
        auditReceipts(STATUS_REJECT)
    }

    /**
     * Collects the reviewer's remark and sends the audit request. The result is handled by the
     * String observer registered with the same status value.
     */
    private fun auditReceipts(status: Int) {
        var reason = ""
        // Each layout in this class adds exactly one DesignTitleEditBean, the checkMsg remark row,
        // so this loop finds that row. If there were several, the last one would win, because each
        // match overwrites reason.
        contentList.forEach {
            // Matching by type rather than by key finds the remark row wherever it sits in the
            // list.
            if (it is DesignTitleEditBean) {
                // A row with a null valueContent counts as an empty remark. The stored remark was
                // given to the row only as its hint.
                reason = it.valueContent ?: ""
            }
        }

        // Only a rejection needs a reason. Rejecting with "" or "   " toasts 请输入驳回意见 and sends
        // nothing, while passing with the same input goes ahead with that remark.
        if (status == STATUS_REJECT && reason.isNullOrBlank()) {
            "请输入驳回意见".show()
            // Stops before vm.audit, so the page stays unchanged and the reviewer can type a
            // reason and tap again.
            return
        }

        // Sends the id, the remark, the status and mKind. Status is always STATUS_PASS or
        // STATUS_REJECT, because only the two button handlers call this method.
        vm.audit(
            id = mReceiptsId,
            checkRemark = reason,
            status = status,
            kind = mKind
        )
    }

    /**
     * Chooses the layout from two strings: mKind picks signing ("1") or handover ("2"), then
     * detail.contractVersion picks the version. For example, kind "2" with version "3" uses
     * showProcedureHandoverVersionTwo, while kind "1" with version "4" or a null version shows the
     * version error. Each branch either builds content or shows an error state, never both.
     */
    private fun showDetail(detail: AuctionAssistantResponse) {
        // Stored before branching, so it is kept even when the branch ends in an error.
        this.mResponse = detail
        when (mKind) {
            "1" -> {
                // The title is set before the version is checked, so it is applied even when the
                // version branch ends in the error state.
                settingTitleText("签署资料审核")
                // Signing has one layout for each of the versions "1", "2" and "3"; any other
                // value, including null, falls to the error branch.
                when (detail.contractVersion) {
                    "1" -> {
                        showSignatureInformationVersionOne(detail)
                    }

                    "2" -> {
                        showSignatureInformationVersionTwo(detail)
                    }

                    "3" -> {
                        showSignatureInformationVersionThree(detail)
                    }

                    else -> {
                        showStatusError("没有获取到相关单据的版本号")
                    }
                }
            }

            "2" -> {
                // As with signing, the title is applied before the version check.
                settingTitleText("手续交接审核")
                when (detail.contractVersion) {
                    "1" -> {
                        showProcedureHandoverVersionOne(detail)
                    }

                    "2", "3" -> {
                        // Handover versions 2 and 3 share one layout; only version 1 has its own.
                        showProcedureHandoverVersionTwo(detail)
                    }

                    else -> {
                        // Reached for any handover version outside "1" to "3", including null from
                        // a default-constructed response.
                        showStatusError("没有获取到相关单据的版本号")
                    }
                }
            }

            else -> {
                // Reached when mKind is anything but "1" or "2", including the empty string
                // initData stores for a missing extra. No title is set in this case.
                showStatusError("单据类型错误")
            }
        }

    }

    /**
     * 具体的详情展示
     */

    /**
     * 第一版：
     * 是否本人车辆：
     * 是否上牌：
     * 车辆所属：
     * 车主姓名：
     * 车主身份证号：
     * 车主联系电话：
     * 车辆识别码：
     * 抵押情况：
     * 查封情况：
     * 违章情况：
     * 交通事故处理情况：
     * 机动车信息查询结果：
     * 年检有效期：
     * 银行账户：
     * 银行支行：
     * 收款人：
     * 备注：
     * 审核意见：  填写
     * 银行卡照片：  相机
     * 其他手续：  相机
     * 完成按钮：枚举（驳回/通过）
     */
    private fun showSignatureInformationVersionOne(detail: AuctionAssistantResponse) {
        // Adds the whole version-one layout in one call, in display order. First come read-only
        // rows whose titles and values go through notModifyTitleSpan and notModifyContentSpan,
        // then the checkMsg remark row with detail.checkMsg as its hint, a heading, and the image
        // entries. Every row is shown regardless of isMyCar, isCarNo or carKind. The two real
        // uploads plus two DOCUMENT_EMPTY entries make four image entries, the count every layout
        // in this class ends with.
        addContent(
            DesignTitleTextBean(
                title = "是否本人车辆".notModifyTitleSpan(),
                key = "isMyCar",
                value = detail.isSelfCarText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "是否上牌".notModifyTitleSpan(),
                key = "isCarNo",
                value = detail.isCarNoText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆所属".notModifyTitleSpan(),
                key = "carKind",
                value = detail.carKindText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车主姓名".notModifyTitleSpan(),
                key = "carUserName",
                value = detail.carUserName.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "车主身份证号".notModifyTitleSpan(),
                key = "cardNo",
                value = detail.cardNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车主联系电话".notModifyTitleSpan(),
                key = "userTele",
                value = detail.userTele.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆识别码".notModifyTitleSpan(),
                key = "vin",
                value = detail.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "抵押情况".notModifyTitleSpan(),
                key = "isMortgage",
                value = detail.isMortgageText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "查封情况".notModifyTitleSpan(),
                key = "isCloseDown",
                value = detail.isCloseDownText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "违章情况".notModifyTitleSpan(),
                key = "isBreakRules",
                value = detail.isBreakRulesText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "交通事故处理情况".notModifyTitleSpan(),
                key = "isTrafficAccident",
                value = detail.isTrafficAccidentText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "机动车信息查询结果".notModifyTitleSpan(),
                key = "isCarInfo",
                value = detail.isCarInfoText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "年检有效期".notModifyTitleSpan(),
                key = "annualYear",
                value = detail.annualYear.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "银行账户".notModifyTitleSpan(),
                key = "bankCode",
                value = detail.bankCode.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "银行支行".notModifyTitleSpan(),
                key = "bank",
                value = detail.bank.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "收款人".notModifyTitleSpan(),
                key = "payee",
                value = detail.payee.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "备注".notModifyTitleSpan(),
                key = "msgRemark",
                value = detail.msgRemark.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = auditRemarkTitleSpan,
                key = "checkMsg",
                hint = detail.checkMsg,
                marginTop = 10f
            ),
            DesignTitleBean(
                title = "银行卡照片",
                key = "",
                marginTop = 10f,
                bgColor = R.color.color_ffffff
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_bank_card_image,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_other,
                titleId = R.string.string_other_formalities,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_OTHER_FORMALITIES_MAP
            ),
            DesignImageUploadBean(
                carType = "",
                icon = 0,
                titleId = 0,
                preId = "",
                editType = DocumentUtil.DOCUMENT_EMPTY,
                isCanSort = false,
                imageTypes = LinkedHashMap()
            ),
            DesignImageUploadBean(
                carType = "",
                icon = 0,
                titleId = 0,
                preId = "",
                editType = DocumentUtil.DOCUMENT_EMPTY,
                isCanSort = false,
                imageTypes = LinkedHashMap()
            )
        )

        // Reject on the left and pass on the right, matching onClickLeftBtn and onClickRightBtn.
        // All five layouts use this same configuration.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        // Called once, after every addContent; the page then switches to its content state. A
        // changed layout must keep these two calls last.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 第二版：
     * 是否车主本人签约：
     * 是否为未上牌新车：
     * 车辆所属：
     *
     * 本人签约：车主姓名、车主身份证号、车主联系电话
     * 非本人签约：委托人姓名、委托人身份证号、委托人联系电话
     *
     * 车辆识别码：
     * 抵押情况：
     * 查封情况：
     * 违章情况：
     * 车辆年检有效期止：
     * 交强险有效期止：
     * 收款人：
     * 收款银行：
     * 账号：
     * 审核意见：  填写
     * 图片上传：
     * 车主银行卡照片：  相机
     * 原件照片/车主身份证：  相机
     * 受托资料上传：  相机（非本人签约）
     *
     * 完成按钮：枚举（驳回/通过）
     */
    private fun showSignatureInformationVersionTwo(detail: AuctionAssistantResponse) {
        // Version two builds the list in steps, because some rows depend on flags. The first three
        // rows always appear, the person block changes its labels with isMyCar, the
        // annual-inspection row depends on isCarNo, and the last image entries depend on isMyCar
        // again. The order of the addContent calls is the display order.
        addContent(
            DesignTitleTextBean(
                title = "是否车主本人签约".notModifyTitleSpan(),
                key = "isMyCar",
                value = detail.isSelfCarText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "是否为未上牌新车".notModifyTitleSpan(),
                key = "isCarNo",
                value = detail.isCarNoText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆所属".notModifyTitleSpan(),
                key = "carKind",
                value = detail.carKindText.notModifyContentSpan()
            )
        )

        // Only "1" gets the owner labels; any other value, including null, gets the 委托人 labels.
        // Both branches read the same carUserName, cardNo and userTele fields, so only the titles
        // differ.
        if (detail.isMyCar == "1") {
            addContent(
                DesignTitleTextBean(
                    title = "车主姓名".notModifyTitleSpan(),
                    key = "carUserName",
                    value = detail.carUserName.notModifyContentSpan(),
                    marginTop = 10f
                ),
                DesignTitleTextBean(
                    title = "车主身份证号".notModifyTitleSpan(),
                    key = "cardNo",
                    value = detail.cardNo.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    title = "车主联系电话".notModifyTitleSpan(),
                    key = "userTele",
                    value = detail.userTele.notModifyContentSpan()
                )
            )
        } else {
            addContent(
                DesignTitleTextBean(
                    title = "委托人姓名".notModifyTitleSpan(),
                    key = "carUserName",
                    value = detail.carUserName.notModifyContentSpan(),
                    marginTop = 10f
                ),
                DesignTitleTextBean(
                    title = "委托人身份证号".notModifyTitleSpan(),
                    key = "cardNo",
                    value = detail.cardNo.notModifyContentSpan()
                ),
                DesignTitleTextBean(
                    title = "委托人联系电话".notModifyTitleSpan(),
                    key = "userTele",
                    value = detail.userTele.notModifyContentSpan()
                )
            )
        }

        // Identification and legal-status rows, always shown in this version.
        addContent(
            DesignTitleTextBean(
                title = "车辆识别码".notModifyTitleSpan(),
                key = "vin",
                value = detail.vin
            ),
            DesignTitleTextBean(
                title = "抵押情况".notModifyTitleSpan(),
                key = "isMortgage",
                value = detail.isMortgageText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "查封情况".notModifyTitleSpan(),
                key = "isCloseDown",
                value = detail.isCloseDownText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "违章情况".notModifyTitleSpan(),
                key = "isBreakRules",
                value = detail.isBreakRulesText.notModifyContentSpan()
            )
        )

        // The annual-inspection row appears only when isCarNo is "0". "1" or any other value omits
        // it, and the 交强险 row follows either way.
        if (detail.isCarNo == "0") {
            addContent(
                DesignTitleTextBean(
                    title = "车辆年检有效期止".notModifyTitleSpan(),
                    key = "annualYear",
                    value = detail.annualYear.notModifyContentSpan()
                )
            )
        }

        // The insurance, payee, bank, audit-remark rows and the first two photo entries are always
        // added. The remark row uses detail.checkMsg as its hint.
        addContent(
            DesignTitleTextBean(
                title = "交强险有效期止".notModifyTitleSpan(),
                key = "isInsTime",
                value = detail.isInsTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "收款人".notModifyTitleSpan(),
                key = "payee",
                value = detail.payee.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "收款银行".notModifyTitleSpan(),
                key = "bank",
                value = detail.bank.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "账号".notModifyTitleSpan(),
                key = "bankCode",
                value = detail.bankCode.notModifyContentSpan()
            ),
            DesignTitleEditBean(
                title = auditRemarkTitleSpan,
                key = "checkMsg",
                hint = detail.checkMsg,
                marginTop = 10f
            ),
            DesignTitleBean(
                title = "图片上传",
                key = "",
                marginTop = 10f,
                bgColor = R.color.color_ffffff
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_bank_card_image_update,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_owner_card_id,
                titleId = R.string.string_original_photo_owner_id_card,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_CARD_ID_MAP
            )
        )

        // This test is == "0" while the name rows above test == "1", so a value that is neither,
        // such as null, gets the 委托人 labels but no trustee upload. Either branch adds two entries,
        // which keeps the image section at four.
        if (detail.isMyCar == "0") {
            addContent(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_agent_information_upload,
                    titleId = R.string.string_photo_trustee_id_card,
                    preId = detail.preId ?: "",
                    editType = 102,
                    isCanSort = false,
                    imageTypes = DocumentUtil.IMAGE_APPLET_UPLOAD_CLIENT_INFORMATION_MAP
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        } else {
            addContent(
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        }

        // Same reject/pass bar as version one.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        // Refresh and reveal only after the last addContent.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 第三版：
     * 是否车主本人签约：
     * 是否为未上牌新车：
     * 车辆所属：
     *
     * 个人：车主姓名、车主身份证号码
     * 公司：公司名称
     *
     * 非本人签约：受托人姓名、受托人身份证号
     *
     * 联系电话：
     * 车辆识别码：
     * 抵押情况：
     * 查封情况：
     * 违章情况：
     * 车辆年检有效期止：
     * 交强险有效期止：
     * 收款人：
     * 收款银行：
     * 账号：
     * 审核意见：  填写
     * 图片上传：
     * 车主银行卡照片：  相机
     * 原件照片/车主身份证：  相机
     * 受托资料上传：  相机（非本人签约）
     *
     * 完成按钮：枚举（驳回/通过）
     */
    private fun showSignatureInformationVersionThree(detail: AuctionAssistantResponse) {
        // Version three keeps version two's opening rows but splits identity by carKind, and it
        // takes the trustee from separate entrust fields.
        addContent(
            DesignTitleTextBean(
                title = "是否车主本人签约".notModifyTitleSpan(),
                key = "isMyCar",
                value = detail.isSelfCarText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "是否为未上牌新车".notModifyTitleSpan(),
                key = "isCarNo",
                value = detail.isCarNoText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆所属".notModifyTitleSpan(),
                key = "carKind",
                value = detail.carKindText.notModifyContentSpan()
            )
        )

        // carKind "1" shows the owner name and ID number. "2" shows the same carUserName field
        // under a company-name title, with no ID row. Any other value, including null, adds no
        // identity rows at all.
        if (detail.carKind == "1") {
            addContent(
                DesignTitleTextBean(
                    title = "车主姓名",
                    key = "carUserName",
                    value = detail.carUserName
                ),
                DesignTitleTextBean(
                    title = "车主身份证号码",
                    key = "cardNo",
                    value = detail.cardNo
                )
            )
        } else if (detail.carKind == "2") {
            addContent(
                DesignTitleTextBean(
                    title = "公司名称",
                    key = "carUserName",
                    value = detail.carUserName
                )
            )
        }

        // Only isMyCar "0" adds the trustee rows, read from entrustUserName and entrustUserCard
        // rather than from the owner fields. Other values add nothing here.
        if (detail.isMyCar == "0") {
            addContent(
                DesignTitleTextBean(
                    title = "受托人姓名".notModifyTitleSpan(),
                    key = "entrustUserName",
                    value = detail.entrustUserName.notModifyContentSpan(),
                    marginTop = 10f
                ),
                DesignTitleTextBean(
                    title = "受托人身份证号".notModifyTitleSpan(),
                    key = "entrustUserCard",
                    value = detail.entrustUserCard.notModifyContentSpan()
                )
            )
        }

        // Phone, VIN and legal-status rows are always shown. The phone row's title names neither
        // owner nor trustee, since it follows whichever identity rows were added above.
        addContent(
            DesignTitleTextBean(
                title = "联系电话".notModifyTitleSpan(),
                key = "userTele",
                value = detail.userTele.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆识别码".notModifyTitleSpan(),
                key = "vin",
                value = detail.vin.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "抵押情况".notModifyTitleSpan(),
                key = "isMortgage",
                value = detail.isMortgageText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "查封情况".notModifyTitleSpan(),
                key = "isCloseDown",
                value = detail.isCloseDownText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "违章情况".notModifyTitleSpan(),
                key = "isBreakRules",
                value = detail.isBreakRulesText.notModifyContentSpan()
            )
        )

        // Same rule as version two: the annual-inspection row appears only when isCarNo is "0".
        if (detail.isCarNo == "0") {
            addContent(
                DesignTitleTextBean(
                    title = "车辆年检有效期止".notModifyTitleSpan(),
                    key = "annualYear",
                    value = detail.annualYear.notModifyContentSpan()
                )
            )
        }

        // The fixed tail is the same as in version two, ending with the bank-card and ID-card
        // uploads.
        addContent(
            DesignTitleTextBean(
                title = "交强险有效期止".notModifyTitleSpan(),
                key = "isInsTime",
                value = detail.isInsTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "收款人".notModifyTitleSpan(),
                key = "payee",
                value = detail.payee.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "收款银行".notModifyTitleSpan(),
                key = "bank",
                value = detail.bank.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "账号".notModifyTitleSpan(),
                key = "bankCode",
                value = detail.bankCode.notModifyContentSpan()
            ),
            DesignTitleEditBean(
                title = auditRemarkTitleSpan,
                key = "checkMsg",
                hint = detail.checkMsg,
                marginTop = 10f
            ),
            DesignTitleBean(
                title = "图片上传",
                key = "",
                marginTop = 10f,
                bgColor = R.color.color_ffffff
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_procedure,
                titleId = R.string.string_bank_card_image_update,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_BANK_CARD_MAP
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_owner_card_id,
                titleId = R.string.string_original_photo_owner_id_card,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_OWNER_CARD_ID_MAP
            )
        )

        // Same padding rule as version two. The trustee upload plus one empty entry, or two empty
        // entries, keep four image entries in total.
        if (detail.isMyCar == "0") {
            addContent(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_agent_information_upload,
                    titleId = R.string.string_photo_trustee_id_card,
                    preId = detail.preId ?: "",
                    editType = 102,
                    isCanSort = false,
                    imageTypes = DocumentUtil.IMAGE_APPLET_UPLOAD_CLIENT_INFORMATION_MAP
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        } else {
            addContent(
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        }

        // Same reject/pass bar as the other layouts.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        // Refresh and reveal only after every row has been added.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 手续交接第一版
     * 车辆登记证书：
     * 行车证：
     * 交强险保单：
     * 车牌数：
     * 钥匙数：
     * 车主/法人身份证复印件：
     * 代理人身份证复印件：
     * 授权委托书：
     * 购车发票：
     * 购置附加税(单)：
     * 营业执照复印件(加盖公章)：
     * 一次性赔付协议：
     * 车辆一致性证书：
     * 12123交管截图：
     * 省市区：
     * 详细地址：
     * 备注：
     * 审核意见：
     *
     * 手续照片：
     * 车辆登记证书：  相机
     * 个人手续：  相机
     * 其他手续费：  相机
     *
     */
    private fun showProcedureHandoverVersionOne(detail: AuctionAssistantResponse) {
        // Handover version one shows every checklist row unconditionally, followed by the address,
        // the handover remark and the audit remark row. The remark row keeps the key "checkMsg"
        // used by the signing layouts, but it takes its hint from detail.checkHandover rather than
        // detail.checkMsg. Three real photo entries plus one DOCUMENT_EMPTY entry make four.
        addContent(
            DesignTitleTextBean(
                title = "车辆登记证书".notModifyTitleSpan(),
                key = "isRegist",
                value = detail.isCertificateRegistrationText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "行车证".notModifyTitleSpan(),
                key = "isDriv",
                value = detail.drivingLicenseText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "交强险保单".notModifyTitleSpan(),
                key = "isDriv",
                value = detail.compulsoryInsuranceText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车牌数".notModifyTitleSpan(),
                key = "carNoNum",
                value = detail.carNoNum.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "钥匙数".notModifyTitleSpan(),
                key = "carKeyNum",
                value = detail.carKeyNum.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车主/法人身份证复印件",
                key = "isOwnerCard",
                value = detail.isOwnerCardText.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleTextBean(
                title = "代理人身份证复印件".notModifyTitleSpan(),
                key = "isAgentCard",
                value = detail.isAgentCardText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "授权委托书".notModifyTitleSpan(),
                key = "isPreBook",
                value = detail.isPreBookText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "购车发票".notModifyTitleSpan(),
                key = "isBuyBill",
                value = detail.isBuyBillText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "购置附加税(单)".notModifyTitleSpan(),
                key = "isAddBill",
                value = detail.isAddBillText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "营业执照复印件(加盖公章)".notModifyTitleSpan(),
                key = "isBusiness",
                value = detail.isBusinessText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "一次性赔付协议".notModifyTitleSpan(),
                key = "isOneCompensate",
                value = detail.isOneCompensateText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆一致性证书".notModifyTitleSpan(),
                key = "isUnityBook",
                value = detail.isUnityBookText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "12123交管截图".notModifyTitleSpan(),
                key = "isTrafficPicth",
                value = detail.isTrafficScreenshotText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "省市区".notModifyTitleSpan(),
                key = "place",
                value = detail.place.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "详细地址".notModifyTitleSpan(),
                key = "address",
                value = detail.address.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "备注".notModifyTitleSpan(),
                key = "handoverRemark",
                value = detail.handoverRemark.notModifyContentSpan(),
                marginTop = 10f
            ),
            DesignTitleEditBean(
                title = auditRemarkTitleSpan,
                key = "checkMsg",
                hint = detail.checkHandover,
                marginTop = 10f
            ),
            DesignTitleBean(
                title = "手续照片",
                key = "",
                marginTop = 10f,
                bgColor = R.color.color_ffffff
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_vehicle_certificate,
                titleId = R.string.string_vehicle_certificate,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_CAR_VEHICLE_CERTIFICATE_MAP
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_personal_formalities,
                titleId = R.string.string_personal_formalities,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_PERSONAL_FORMALITIES_MAP
            ),
            DesignImageUploadBean(
                carType = "1",
                icon = R.mipmap.icon_car_other,
                titleId = R.string.string_other_cost,
                preId = detail.preId ?: "",
                editType = 102,
                isCanSort = false,
                imageTypes = DocumentUtil.IMAGE_APPLET_OTHER_FORMALITIES_MAP
            ),
            DesignImageUploadBean(
                carType = "",
                icon = 0,
                titleId = 0,
                preId = "",
                editType = DocumentUtil.DOCUMENT_EMPTY,
                isCanSort = false,
                imageTypes = LinkedHashMap()
            )
        )

        // Same reject/pass bar as the signing layouts.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        // Refresh and reveal once the list is complete.
        notifyDataChanged(-1)
        showStatusContent()
    }

    /**
     * 手续交接第二版
     *
     * 上牌：
     * 车辆登记证书：
     * 行车证：
     * 交强险保单：
     * 车牌数：
     * 钥匙数：
     *
     * 未上牌：
     * 新车合格证：
     * 交强险保单：
     * 钥匙数：
     * 购车发票：
     * 购置附加税：
     *
     * 车辆停放地：
     * 车辆停放地详细地址：
     * 审核意见：  填写
     *
     * 图片上传：
     * 车辆信息：
     * 营业执照：
     *
     * 完成按钮：枚举（驳回/通过）
     */
    private fun showProcedureHandoverVersionTwo(detail: AuctionAssistantResponse) {
        // Checklist rows depend on isCarNo. "1" lists the new-car documents, and "0" lists the
        // registered-car documents. Any other value, including null, adds no checklist rows, so
        // the page starts at the parking location.
        when (detail.isCarNo) {
            "1" -> {
                // The first row reads isCertificateRegistrationText, the same field the registered
                // branch shows, here under the 新车合格证 title.
                addContent(
                    DesignTitleTextBean(
                        title = "新车合格证".notModifyTitleSpan(),
                        key = "isRegist",
                        value = detail.isCertificateRegistrationText.notModifyContentSpan(),
                        marginTop = 10f
                    ),
                    DesignTitleTextBean(
                        title = "交强险保单".notModifyTitleSpan(),
                        key = "isIns",
                        value = detail.compulsoryInsuranceText.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "钥匙数".notModifyTitleSpan(),
                        key = "carKeyNum",
                        value = detail.carKeyNum.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "购车发票".notModifyTitleSpan(),
                        key = "isBuyBill",
                        value = detail.isBuyBillText.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "购置附加税".notModifyTitleSpan(),
                        key = "isAddBill",
                        value = detail.isAddBillText.notModifyContentSpan()
                    )
                )
            }

            "0" -> {
                // Registered car: the registration certificate, driving licence, insurance, plate
                // count and key count, with the group starting after a 10f margin.
                addContent(
                    DesignTitleTextBean(
                        title = "车辆登记证书".notModifyTitleSpan(),
                        key = "isRegist",
                        value = detail.isCertificateRegistrationText.notModifyContentSpan(),
                        marginTop = 10f
                    ),
                    DesignTitleTextBean(
                        title = "行车证".notModifyTitleSpan(),
                        key = "isDriv",
                        value = detail.drivingLicenseText.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "交强险保单".notModifyTitleSpan(),
                        key = "isIns",
                        value = detail.compulsoryInsuranceText.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "车牌数".notModifyTitleSpan(),
                        key = "carNoNum",
                        value = detail.carNoNum.notModifyContentSpan()
                    ),
                    DesignTitleTextBean(
                        title = "钥匙数".notModifyTitleSpan(),
                        key = "carKeyNum",
                        value = detail.carKeyNum.notModifyContentSpan()
                    )
                )
            }
        }

        // The parking location, the address, the audit remark (hint from checkHandover, as in
        // version one) and the 图片上传 heading always follow. Unlike the other layouts, this heading
        // carries the key "imageUpload".
        addContent(
            DesignTitleTextBean(
                title = "车辆停放地".notModifyTitleSpan(),
                key = "place",
                value = detail.place.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                title = "车辆停放地详细地址".notModifyTitleSpan(),
                key = "address",
                value = detail.address.notModifyContentSpan()
            ),
            DesignTitleEditBean(
                title = auditRemarkTitleSpan,
                key = "checkMsg",
                hint = detail.checkHandover,
                marginTop = 10f
            ),
            DesignTitleBean(
                title = "图片上传",
                key = "imageUpload",
                marginTop = 10f,
                bgColor = R.color.color_ffffff
            )
        )

        // The vehicle-information photo types follow isCarNo. "1" uses the TWO map, and anything
        // else, including null, uses the ONE map; so a value that added no checklist rows above
        // still gets the ONE map here.
        if (detail.isCarNo == "1") {
            addContent(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_vehicle_certificate,
                    titleId = R.string.string_vehicle_information,
                    preId = detail.preId ?: "",
                    editType = 102,
                    isCanSort = false,
                    imageTypes = DocumentUtil.IMAGE_APPLET_VEHICLE_INFORMATION_TWO_MAP
                )
            )
        } else {
            addContent(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_vehicle_certificate,
                    titleId = R.string.string_vehicle_information,
                    preId = detail.preId ?: "",
                    editType = 102,
                    isCanSort = false,
                    imageTypes = DocumentUtil.IMAGE_APPLET_VEHICLE_INFORMATION_ONE_MAP
                )
            )
        }

        // carKind "2" adds the business-licence upload plus two empty entries; any other value
        // adds three empty entries. With the vehicle upload above, that always makes four image
        // entries, as in the other layouts.
        if (detail.carKind == "2") {
            addContent(
                DesignImageUploadBean(
                    carType = "1",
                    icon = R.mipmap.icon_car_other,
                    titleId = R.string.string_business_license,
                    preId = detail.preId ?: "",
                    editType = 102,
                    isCanSort = false,
                    imageTypes = DocumentUtil.IMAGE_APPLET_BUSINESS_LICENSE_MAP
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        } else {
            // 个人
            addContent(
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                ),
                DesignImageUploadBean(
                    carType = "",
                    icon = 0,
                    titleId = 0,
                    preId = "",
                    editType = DocumentUtil.DOCUMENT_EMPTY,
                    isCanSort = false,
                    imageTypes = LinkedHashMap()
                )
            )
        }

        // Same reject/pass bar as every other layout.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                type = 3,
                leftText = R.string.string_reject,
                rightText = R.string.string_pass
            )
        )

        // Refresh and reveal only after the last addContent, as the other layouts do.
        notifyDataChanged(-1)
        showStatusContent()
    }
}
