/*
 * Shows a travel expense reimbursement for approval as read-only rows built on the OA audit base
 * activity. onLoadData requests the record for mId through the view model. showContent casts the
 * result to TravelExpensesResponse and appends rows in order: applicant and trip details, the
 * amounts with a highlighted total, and payee bank details. Three attachment groups follow,
 * invoice images, electronic-invoice documents and receipt images, each parsed from one
 * comma-separated string and placed under its own title row. A vertical remark row comes last.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignDocumentBean
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditTravelExpensesViewModel
import com.melleria.interior.mvvm.oam.mode.response.TravelExpensesResponse
import com.melleria.interior.util.DocumentUtil

/**
 * 差旅费报销审批
 */
class AuditTravelExpensesActivity : OAAuditBaseActivity<AuditTravelExpensesViewModel>() {
    override fun getViewModel(): AuditTravelExpensesViewModel {
        return AuditTravelExpensesViewModel()
    }

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> {
        return TravelExpensesResponse::class.java
    }


    /**
     * The cast throws unless data is a non-null TravelExpensesResponse, the class returned by
     * getResponseBean.
     */
    override fun showContent(data: Any?) {
        val response = data as TravelExpensesResponse
        // The total row is the only row in this call not built with notModifyContentSpan. It shows
        // totalMoney followed by 元, coloured color_ff6600 through this activity's context. A null
        // total reads "0元", and "350.5" reads "350.5元".
        addContent(
            DesignTitleBean("申请人信息", "userNameInfo", 0f, false, R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("申请人"), "userName", notModifyContentSpan(response.applicantName)),
            DesignTitleTextBean(notModifyTitleSpan("申请部门"), "deptId", notModifyContentSpan(response.deptName)),
            DesignTitleTextBean(notModifyTitleSpan("申请日期"), "time", notModifyContentSpan(response.applicantTime)),
            DesignTitleTextBean(notModifyTitleSpan("事由"), "applyReason", notModifyContentSpan(response.applyReason)),
            DesignTitleTextBean(notModifyTitleSpan("起始日期"), "beginTime", notModifyContentSpan(response.beginTime)),
            DesignTitleTextBean(notModifyTitleSpan("结束日期"), "endTime", notModifyContentSpan(response.endTime)),
            DesignTitleTextBean(notModifyTitleSpan("住宿金额"), "roomMoney", notModifyContentSpan(response.roomMoney)),
            DesignTitleTextBean(notModifyTitleSpan("市内交通金额"), "trafficMoneyCity", notModifyContentSpan(response.trafficMoneyCity)),
            DesignTitleTextBean(notModifyTitleSpan("长途交通金额"), "trafficMoney", notModifyContentSpan(response.trafficMoney)),
            DesignTitleTextBean(notModifyTitleSpan("餐补"), "mealAllowance", notModifyContentSpan(response.mealAllowance)),

            DesignTitleTextBean(notModifyTitleSpan("合计"), "totalMoney", spannable {
                ((response.totalMoney ?: "0") + "元").color(ContextCompat.getColor(this@AuditTravelExpensesActivity, R.color.color_ff6600))
            }),
            DesignTitleBean("收款人信息", "payee", 0f, false, R.color.color_00FFFFFF),
            DesignTitleTextBean(notModifyTitleSpan("收款人"), "payer", notModifyContentSpan(response.payer)),
            DesignTitleTextBean(notModifyTitleSpan("收款账号"), "bankNo", notModifyContentSpan(response.bankNo)),
            DesignTitleTextBean(notModifyTitleSpan("开户行"), "bankName", notModifyContentSpan(response.bankName)),
            DesignTitleBean(notModifyTitleSpan("发票"), "invoiceUrl")
        )

        // A null or blank invoiceUrl adds no rows under the invoice title. Otherwise "x.jpg,y.jpg"
        // gives two image rows keyed "invoiceUrl", and getEmptyImage gets the count 2.
        if ((response.invoiceUrl.isNullOrBlank())) {
        } else {
            val split = response.invoiceUrl.split(",")
            for (s in split) {
                addContent(DesignImageBean("invoiceUrl", s, 0, 2, "100202", false))
            }
            addContent(getEmptyImage("invoiceUrl", "100202", split.size))
        }
        addContent(DesignTitleBean(notModifyTitleSpan("电子发票"), "pdfUrl"))

        // Only null is skipped here. Each comma-separated entry becomes a document row titled by
        // DocumentUtil.getFileName, and unlike the image groups, no getEmptyImage row follows.
        if (response.pdfUrl != null) {
            val split = response.pdfUrl.split(",")
            for (s in split) {
                addContent(DesignDocumentBean(DocumentUtil.getFileName(s), "pdfUrl", s, 0, 2, "100215", false))
            }
        }
        addContent(DesignTitleBean(notModifyTitleSpan("合同收据(转账记录等)"), "picture"))
        // Receipt images follow the same split-and-count steps as the invoice images, keyed
        // "picture".
        if ((response.picture.isNullOrBlank())) {
        } else {
            val split = response.picture.split(",")
            for (s in split) {
                addContent(DesignImageBean("picture", s, 0, 2, "100202", false))
            }
            addContent(getEmptyImage("picture", "100210", split.size))
        }

        // The remark is passed as the raw string rather than a span, and it is added last, below
        // every attachment group.
        addContent(DesignTitleTextVerticalBean(notModifyTitleSpan("备注"), "remark", response.remark, marginTop = 1f))

    }
}
