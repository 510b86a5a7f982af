/*
 * Shows an audit screen for an unpaid-item (abandoned bid) receipt and lets the reviewer reject or
 * pass it. onLoadData posts the receipt identifiers as a form request and hands the resulting flow
 * to the view model. showContent takes the parsed detail response and adds read-only rows that
 * depend on the business type. It then adds an editable audit-opinion row, the review history and
 * the reject/pass bottom bar.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.UnpaidItemDetailResponse
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.UnpaidItemReceipts

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser

/**
 * 类描述 ： 未付物品审核单据
 */
class AuditUnpaidItemActivity : AuditReceiptsBaseActivity() {

    /**
     * Assigned only in showContent, so reading it before a non-null response arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse:UnpaidItemDetailResponse
    /**
     * Returns a new, empty detail object on every call.
     */
    override fun getResponseBean(): Any {
        return UnpaidItemDetailResponse()
    }

    override fun showContent(response: Any?) {
        // With a null response nothing is added, and neither the bottom bar nor the content status
        // is set; a response of another type fails at the cast below.
        if (null==response) return
        mResponse = response as UnpaidItemDetailResponse
        // 版本号
        setVersionCode(mResponse.versionCode)

        // The raw carType code is mapped to display text through the RECEIPTS_CAR_TYPE_TEXT table.
        addContent(DesignTitleTextBean(
            title = "业务类型",
            key = "carType",
            value = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, mResponse.carType))
        )

        // Only the listed carType codes add auction or vehicle rows; any other code, such as "7",
        // skips straight to the preservation-status row.
        when(mResponse.carType){
            "1","2","6","8","9"->{
            addContent(DesignTitleTextBean(
                title = notModifyTitleSpan("拍卖会"),
                key = "auctionId",
                value = notModifyContentSpan(mResponse.auctionName),
                marginTop = 10F)
             )

            addContent(DesignTitleTextBean(
                title = notModifyTitleSpan("弃标车辆"),
                key = "carId",
                value = notModifyContentSpan(mResponse.carNo))
            )
        }

            "3","4"->{
                addContent(DesignTitleTextBean(
                    title = notModifyTitleSpan("拍卖会"),
                    key = "auctionId",
                    value = notModifyContentSpan(mResponse.auctionName),
                    marginTop = 10F)
                )
                val carId = mResponse.carId
                // The car id gets a trailing dash only when present. For example, carId "12" with
                // brandNo "A88" gives "12-A88", a null carId gives "A88", and both null give an
                // empty value.
                val carIdStr = if (!carId.isNullOrEmpty()) "$carId-" else ""
                val brandNoStr = mResponse.brandNo ?: ""
                addContent(DesignTitleTextBean(
                    title = notModifyTitleSpan("弃标车辆"),
                    key = "carId",
                    value = notModifyContentSpan(carIdStr + brandNoStr))
                )
            }

            "5"->{
                // Type "5" has no auction row, so the vehicle row carries the 10F top margin that
                // separates the group.
                addContent(DesignTitleTextBean(
                    title = notModifyTitleSpan("弃标车辆"),
                    key = "carId",
                    value = notModifyContentSpan(mResponse.carNo),
                    marginTop = 10F)
                )
            }

        }

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("保全状态"),
            key = "ztStatus",
            value = notModifyContentSpan(mResponse.zTStatusText))
        )

        // The bid time is passed as a plain value, without the not-modify content styling used by
        // most rows.
        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("中标日期"),
            key = "bidTime",
            value = mResponse.bidTime)
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("弃标人"),
            key = "memberName",
            value = notModifyContentSpan(mResponse.memberName))
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("弃标原因"),
            key = "reason",
            value = mResponse.reasonStr)
        )

        // The isAbandon code is mapped to display text through FREE_ABANDONMENT_BID_TEXT before
        // styling.
        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("使用无偿弃标权益"),
            key = "isAbandon",
            value = notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(UnpaidItemReceipts.FREE_ABANDONMENT_BID_TEXT,mResponse.isAbandon)),
            marginTop = 10F)
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("合手价"),
            key = "totalMoney",
            value = notModifyContentSpan(mResponse.totalMoney))
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("补偿金(现金)"),
            key = "bcj",
            value = notModifyContentSpan(mResponse.bcj),
            marginTop = 10F)
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("扣除金额(现金)"),
            key = "data2",
            value = notModifyContentSpan(mResponse.data2))
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("优惠券数量"),
            key = "num",
            value = mResponse.num)
        )

        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("优惠券面值"),
            key = "point",
            value = mResponse.point)
        )

        // The remark is stored as HTML and is converted to a Spanned before display.
        addContent(DesignTitleTextBean(
            title = notModifyTitleSpan("备注:"),
            key = "remark",
            value = notModifyContentSpan(mResponse.remark.getHtmlToSpanned()))
        )

        // 审核意见
        addContent(DesignTitleEditMultiLineBean(
            title = auditRemarkTitleSpan,
            key = "receiptsAuditIdeaKey",
            value = ""))

        // 审核流程
        addReviewProcess(mResponse.checkRecord)

        // Called once after every row and the review process have been added, so the list
        // refreshes in a single pass before the bottom bar is configured.
        notifyDataChanged(-1)
        // 设置底部按钮,驳回/通过
        settingBottomAction(ReceiptsEditBottomConfig(
            type = 3,
            leftText = R.string.string_reject,
            rightText = R.string.string_pass,
            leftDrawable = DrawableUtil.receiptsReject(),
            rightDrawable = DrawableUtil.receiptsPass()
        ))
        // 显示内容
        showStatusContent()
    }

    /**
     * The opt-in is required because typeOf(...).javaType is experimental in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // A null id or bill number becomes an empty string, so the form field is still sent.
        val id = getMId() ?: ""
        val billNo = getMBillNo() ?: ""
        val dataType = getMDataType()
        val billType = getMBillType()
        // Posts a form with id, billNo, billType and dataType to the bill-check endpoint.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", id)
            .add("billNo", billNo)
            .add("billType", billType)
            .add("dataType", dataType)
        // The parser is built from the full reified Java type of the response, via
        // wrapResponseParse.
        val parser: Parser<UnpaidItemDetailResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<UnpaidItemDetailResponse>().javaType)
        // The request is not started here; the flow and the response class are passed to the view
        // model's setFlowCollect.
        vm.setFlowCollect(param.toFlow(parser), UnpaidItemDetailResponse::class.java)
    }
}
