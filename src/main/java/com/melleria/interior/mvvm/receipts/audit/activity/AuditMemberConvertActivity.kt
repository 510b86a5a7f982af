/*
 * Shows a read-only audit view of one member conversion bill and takes the reviewer's audit
 * remark. onLoadData posts the bill's identifiers and hands the resulting flow, along with the
 * response class, to the view model. The parsed MemberConvertDetailResponse reaches showContent,
 * which stores it and records its version code. It then adds the rows in display order, refreshes
 * them once, sets up the reject/pass bottom bar and switches to the content state. getResponseBean
 * supplies an empty instance of the same response type.
 */
package com.melleria.interior.mvvm.receipts.audit.activity

import android.graphics.drawable.Drawable
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.ReceiptsEditBottomConfig
import com.melleria.interior.mvvm.common.bean.auditRemarkTitleSpan
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.member.mode.response.MemberConvertDetailResponse
import com.melleria.interior.util.DrawableUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

class AuditMemberConvertActivity : AuditReceiptsBaseActivity() {
    /**
     * Set only in showContent, so reading it before a non-null response arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mResponse: MemberConvertDetailResponse

    override fun getResponseBean(): MemberConvertDetailResponse = MemberConvertDetailResponse()

    override fun showContent(response: Any?) {
        // A null response returns here, which leaves the view unchanged and mResponse unset.
        response ?: return
        // An unchecked cast: a response of any other type throws ClassCastException.
        mResponse = response as MemberConvertDetailResponse
        setVersionCode(mResponse.versionCode)
        // Rows show in the order they are added. The second argument of each bean is the row's key
        // string, separate from its visible title.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("会员姓名"),
                "memberName", notModifyContentSpan(mResponse.memberName)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("会员ID"),
                "memberId", notModifyContentSpan(mResponse.memberId)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("会员原等级"),
                "oldStatus", notModifyContentSpan(mResponse.oldStatusVal)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("会员新等级"),
                "newStatus", notModifyContentSpan(mResponse.newStatusVal)
            )
        )
        // Plain string equality, so the activity row appears only for newStatus "1" or "2". Any
        // other value, including null, skips it.
        if(mResponse.newStatus=="1"||mResponse.newStatus=="2"){
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("会员活动"),
                    "newActiveName",
                    notModifyContentSpan(mResponse.newActiveName)
                )
            )
        }
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("需冻结金额"),
                "money", notModifyContentSpan(mResponse.money)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("资金是否锁定"),
                "isSD", notModifyContentSpan(mResponse.sdText)
            )
        )
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("免会员过户押金台数"),
                "wxTaishu", notModifyContentSpan(mResponse.wxTaishu)
            )
        )
        // The remark is converted from HTML to styled text, and only this row passes the extra 10f
        // argument.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("变更原因"),
                "remark", notModifyContentSpan(mResponse.remark.getHtmlToSpanned()), 10f
            )
        )
        // The only editable row, keyed "receiptsAuditIdeaKey" and starting empty.
        addContent(
            DesignTitleEditMultiLineBean(
                auditRemarkTitleSpan,
                "receiptsAuditIdeaKey", ""
            )
        )
        // Called once after every row is added, rather than once per row.
        notifyDataChanged(-1)
        val drawable: Drawable = DrawableUtil.receiptsReject()
        val drawable2: Drawable = DrawableUtil.receiptsPass()
        // The argument order pairs the reject string with the reject drawable and the pass string
        // with the pass drawable.
        settingBottomAction(
            ReceiptsEditBottomConfig(
                3, R.string.string_reject,
                R.string.string_pass, drawable, drawable2
            )
        )
        showStatusContent()
    }

    /**
     * Needed because typeOf(...).javaType is experimental API in the standard library.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onLoadData() {
        // A null id or bill number is sent as an empty string. The response body is parsed through
        // wrapResponseParse, using the Java type that typeOf derives for
        // MemberConvertDetailResponse.
        vm.setFlowCollect(
            RxHttp.postInteriorParam("/yzManageApp/billCheck/getCarBill")
                .add("id", getMId() ?: "")
                .add("billNo", getMBillNo() ?: "")
                .add("billType", getMBillType())
                .add("dataType", getMDataType())
                .toFlow(
                    BaseRxHttp.wrapResponseParse<MemberConvertDetailResponse>(
                        typeOf<MemberConvertDetailResponse>().javaType
                    )
                ), MemberConvertDetailResponse::class.java
        )
    }
}
