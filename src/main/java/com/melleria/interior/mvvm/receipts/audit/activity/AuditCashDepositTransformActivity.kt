/*
 * Shows a cash-deposit transform bill for audit as read-only rows, followed by an empty remark box
 * and reject and pass actions. onLoadData posts the bill's id, billNo, billType and dataType,
 * parses the reply as CashDepositTransformResponse and passes the resulting flow to the view
 * model. getResponseBean supplies an empty instance of that same type, and showContent casts the
 * response it receives to it before building the screen.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.CashDepositTransformResponse

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.RxHttpFormParam
import rxhttp.wrapper.parse.Parser

class AuditCashDepositTransformActivity : AuditReceiptsBaseActivity() {
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // A null mId or mBillNo is replaced, so both fields are always sent; billType and dataType
        // are sent as they are.
        val param: RxHttpFormParam = RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
            .add("id", mId ?: "")
            .add("billNo", mBillNo ?: "")
            .add("billType", mBillType)
            .add("dataType", mDataType)
        // typeOf keeps the full Kotlin type for the wrapping parser, and turning it into a Java
        // type with javaType is why the method opts in to ExperimentalStdlibApi.
        val parser: Parser<CashDepositTransformResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<CashDepositTransformResponse>().javaType)
        vm.setFlowCollect(
            param.toFlow(parser),
            CashDepositTransformResponse::class.java
        )
    }

    override fun getResponseBean(): Any {
        return CashDepositTransformResponse()
    }

    override fun showContent(response: Any?) {
        // A null response, or one of any other type, throws here instead of being drawn.
        response as CashDepositTransformResponse
        setVersionCode("1")
        // The kind row displays kindText but carries the raw kind as its tag.
        addContent(
            DesignTitleTextBean(notModifyTitleSpan("会员ID"), "memberId", notModifyContentSpan(response.memberId)),
            DesignTitleTextBean(notModifyTitleSpan("会员名称"), "memberName", notModifyContentSpan(response.memberName)),
            DesignTitleTextBean(notModifyTitleSpan("类型"), "kind", notModifyContentSpan(response.kindText), marginTop = 10f, tag = response.kind),
            DesignTitleTextBean(notModifyTitleSpan("申请转换金额"), "money", notModifyContentSpan(response.money)),
            DesignTitleTextBean(
                notModifyTitleSpan("备注"), "remark", notModifyContentSpan(response.remark),
                marginTop = 10f
            )
        )
        // The remark box starts empty under the field key receiptsAuditIdeaKey, after all the
        // read-only rows.
        addContent(DesignTitleEditMultiLineBean(auditRemarkTitleSpan, "receiptsAuditIdeaKey", ""))
        settingBottomAction(ReceiptsEditBottomConfig(3, R.string.string_reject, R.string.string_pass))
        // The screen leaves its loading state only after every row and the bottom actions are in
        // place.
        showStatusContent()
    }

}
