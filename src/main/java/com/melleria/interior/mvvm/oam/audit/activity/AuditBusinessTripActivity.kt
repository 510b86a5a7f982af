/*
 * Shows one business trip request as read-only rows for an audit screen. onLoadData asks the view
 * model for the record identified by mId. getResponseBean names the class the response is expected
 * to have, and showContent casts the untyped response to that same class before building rows, so
 * these two overrides must name the same type. Each row pairs a title span, a string key and a
 * content span taken from one response field. A final note holds a fixed table of travel
 * allowances.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignNoteBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditBusinessTripViewModel
import com.melleria.interior.mvvm.oam.mode.response.BusinessTripResponse

/**
 * des:OA-差旅申请
 */
class AuditBusinessTripActivity :
    OAAuditBaseActivity<AuditBusinessTripViewModel>() {

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getViewModel(): AuditBusinessTripViewModel = AuditBusinessTripViewModel()

    override fun getResponseBean(): Class<*> = BusinessTripResponse::class.java

    override fun showContent(response: Any?) {
        // The unchecked cast throws ClassCastException if the response is null or of any other
        // type. Once the cast passes, Kotlin smart-casts response, so the field reads below
        // compile.
        response as BusinessTripResponse
        // Rows are passed in the order they appear on screen, each with its own string key; only
        // the note at the end is not built from a response field.
        addContent(
            DesignTitleTextBean(
                "申请人".notModifyTitleSpan(), "userName",
                response.applicantName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请部门".notModifyTitleSpan(), "deptId",
                response.deptName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请日期".notModifyTitleSpan(), "time",
                response.applicantTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "事由".notModifyTitleSpan(), "applyReason",
                response.applyReason.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "预估起始时间".notModifyTitleSpan(), "beginTime",
                response.beginTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "预估结束时间".notModifyTitleSpan(), "endTime",
                response.endTime.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出发地点".notModifyTitleSpan(), "startPoint",
                response.startPoint.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "返回地点".notModifyTitleSpan(), "endPoint",
                response.endPoint.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "出行方式".notModifyTitleSpan(), "travelType",
                response.travelTypeText.notModifyContentSpan()
            ),
            DesignNoteBean(
                spannable {
                    // The allowance rates are literal text, not response data, so changing a rate
                    // means editing these strings; each newline() puts the next rule on its own
                    // line.
                    text("差旅标准：")
                    newline()
                    text("1、住       宿：北、上、广、深180元/天，其他城市140元/天")
                    newline()
                    text("2、长途交通：火车二等座，飞机经济舱")
                    newline()
                    text("3、市内交通：60元/天")
                    newline()
                    text("4、餐       补：40元/天")
                    newline()
                    text("5、私车公用：0.7元/公里")
                }, "note", textColor = R.color.color_12151A
            )
        )
    }

}
