/*
 * Shows one vehicle loss-reduction request as read-only rows for an audit screen. onLoadData
 * fetches the record for mId, getResponseBean names DerogatoryDrawingResponse, and showContent
 * casts the response to that class. Rows are grouped under two section headers: one for vehicle
 * and insurer details, and one for the reduction type, amount, reward and remark. An attachment
 * header is followed by one image row per comma-separated entry in picth and then one call to
 * getEmptyImage, all sharing the key "image".
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.oam.audit.base.OAAuditBaseActivity
import com.melleria.interior.mvvm.oam.audit.viewmodel.AuditDerogatoryDrawingViewModel
import com.melleria.interior.mvvm.oam.mode.response.DerogatoryDrawingResponse

class AuditDerogatoryDrawingActivity :
    OAAuditBaseActivity<AuditDerogatoryDrawingViewModel>() {

    override fun getViewModel(): AuditDerogatoryDrawingViewModel =
        AuditDerogatoryDrawingViewModel()

    override fun onLoadData() {
        vm.getDetail(mId)
    }

    override fun getResponseBean(): Class<*> = DerogatoryDrawingResponse::class.java

    override fun showContent(response: Any?) {
        // Throws ClassCastException if the response is null or of another type; after this line,
        // response is smart-cast for the field reads below.
        response as DerogatoryDrawingResponse
        addContent(
            DesignTitleTextBean(
                "申请人".notModifyTitleSpan(), "userName",
                response.applicant.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请部门".notModifyTitleSpan(), "deptId",
                response.deptName.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "申请时间".notModifyTitleSpan(), "time",
                response.applicantTime.notModifyContentSpan()
            ),
            DesignTitleBean(
                spannable {
                    // spannable's color() takes a resolved color int, so ContextCompat.getColor
                    // converts the resource id, using this activity as the context. The same color
                    // and background are used for the 减损信息 header below.
                    color("车辆信息", ContextCompat.getColor(this@AuditDerogatoryDrawingActivity, R.color.color_707070))
                }, "carInfo", bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                "车辆型号".notModifyTitleSpan(), "brandNo",
                response.brandNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "车牌号".notModifyTitleSpan(), "carNo",
                response.carNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "询价编号".notModifyTitleSpan(), "enquiryNo",
                response.enquiryNo.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "保险公司".notModifyTitleSpan(), "comName",
                response.comName.notModifyContentSpan()
            ),
            DesignTitleBean(
                spannable {
                    color("减损信息", ContextCompat.getColor(this@AuditDerogatoryDrawingActivity, R.color.color_707070))
                }, "derogatoryInfo", bgColor = R.color.color_00FFFFFF
            ),
            DesignTitleTextBean(
                "减损类型".notModifyTitleSpan(), "bsType",
                response.typeText.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "减损金额".notModifyTitleSpan(), "decreaseMoney",
                response.decreaseMoney.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "减损提奖".notModifyTitleSpan(), "reward",
                response.reward.notModifyContentSpan()
            ),
            DesignTitleTextBean(
                "备注".notModifyTitleSpan(), "remark",
                response.remark.notModifyContentSpan(), 10f
            ),
            DesignTitleBean(
                "上传附件（二询车辆需上传沟通截图）".notModifyTitleSpan(),
                "image", 10f
            )
        )

        // A null picth skips both the image rows and the empty slot, leaving the attachment header
        // on its own. For "a.jpg,b.jpg" the split gives two entries, so two image rows are added
        // and getEmptyImage receives 2. An empty string splits into one empty entry, which gives
        // one image row with an empty path and a count of 1.
        response.picth?.let {
            val list = it.split(",")
            for (s in list) {
                // Every image row is created with isEdit = false, plus the same key and systemType
                // that getEmptyImage receives after the loop.
                addContent(
                    DesignImageBean(
                        "image",
                        s,
                        type = 2,
                        systemType = "100209",
                        isEdit = false
                    )
                )
            }
            addContent(getEmptyImage("image", "100209", list.size))
        }
    }

}
