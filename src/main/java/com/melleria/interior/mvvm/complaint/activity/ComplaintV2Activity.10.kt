package com.melleria.interior.mvvm.complaint.activity

import android.graphics.Typeface

import androidx.core.content.ContextCompat

import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ComplaintV2ProcessingRecordsBean
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mvvm.common.activity.DesignReceiptsDocumentActivity
import com.melleria.interior.mvvm.common.bean.DesignImageBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.complaint.viewmodel.ComplaintV2ViewModel
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * Turns a ComplaintV2Response into lists of DisplayableItem for the receipts document screen.
 * Every row uses notModify spans, so nothing built here is editable.
 */
class ComplaintV2Activity : DesignReceiptsDocumentActivity<ComplaintV2ViewModel>() {
    /**
     * Builds the vehicle section as read-only rows, in the order they are displayed. isCheck only
     * selects the content text colour.
     */
    private fun getComplainCarInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()
        // The spinner stores preId as its content but displays carNo. The selected value is the
        // vehicle ID, while the user sees the plate.
        list.add(
            DesignSpinnerBean(
                key = "carNo-tender",
                content = response.preId,
                title = notModifyTitleSpan("车牌号"),
                contentSpan = notModifyContentSpan(response.carNo, getTextColorRes(isCheck)),
                hint = "",
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "carIdSpinner",
                content = notModifyContentSpan(response.preId, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆ID"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "brandNo",
                content = notModifyContentSpan(response.brandNo, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆型号"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "place",
                content = notModifyContentSpan(response.place, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("所属区域"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "comName",
                content = notModifyContentSpan(response.comName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("保险公司"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "memberCarName",
                content = notModifyContentSpan(response.memberCarName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车主姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "memberCarTele",
                content = notModifyContentSpan(response.memberCarTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车主电话"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "hsjStrs",
                content = notModifyContentSpan(response.hsjStrs, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("合手价"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bidUserName",
                content = notModifyContentSpan(response.bidUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("中标人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bidUserTele",
                content = notModifyContentSpan(response.bidUserTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("中标人电话"),
            )
        )
        return list
    }

    /**
     * Builds the complainant section as read-only rows, in display order.
     */
    private fun getComplainPersonInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()
        list.add(
            DesignTitleTextBean(
                key = "memberType",
                content = notModifyContentSpan(response.memberTypeText, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人类型"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "data1",
                content = notModifyContentSpan(response.data1, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人账号"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "complaintName",
                content = notModifyContentSpan(response.complaintName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "mobile",
                content = notModifyContentSpan(response.mobile, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("投诉人电话"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "bqUserName",
                content = notModifyContentSpan(response.bqUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("保全人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "clientName",
                content = notModifyContentSpan(response.clientName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("客服姓名"),
            )
        )
        return list
    }

    /**
     * Builds the submitter section: name, then phone.
     */
    private fun getComplainSubmitPersonInfo(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()
        list.add(
            DesignTitleTextBean(
                key = "createUserName",
                content = notModifyContentSpan(response.createUserName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("提交人姓名"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "createUserTele",
                content = notModifyContentSpan(response.createUserTele, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("提交人电话"),
            )
        )
        return list
    }

    /**
     * Builds the estimate rows followed by one fold group per follow-up record. isCheck only
     * changes the text colour through getTextColorRes.
     */
    private fun getProcessingCarRecords(
        response: ComplaintV2Response,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()

        list.add(
            DesignTitleTextBean(
                key = "estimateId",
                content = notModifyContentSpan(response.estimateName, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("评估师"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "estimateMoney",
                content = notModifyContentSpan(response.estimateMoney, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("评估赔偿价（元）"),
            )
        )
        // estimateFault is not shown as received. It is passed with
        // ComplaintReceipts.IS_ESTIMATE_FAULT through LocalDataAbnormalUtil.dataAbnormal, and the
        // result is what is displayed.
        list.add(
            DesignTitleTextBean(
                key = "estimateFault",
                content = notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ComplaintReceipts.IS_ESTIMATE_FAULT,
                        response.estimateFault
                    ), getTextColorRes(isCheck)
                ),
                title = notModifyTitleSpan("机构责任"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "estimateRemark",
                content = notModifyContentSpan(response.estimateRemark, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("备注"),
            )
        )
        // Each handle record becomes one foldable group, built by getProcessingCarRecordsGroup. A
        // null handleList adds no groups. The index suffix keeps the group keys distinct.
        response.handleList?.forEachIndexed { index, handle ->
            list.add(
                DesignTitleFoldBean(
                    key = "processingRecordsGroup--$index",
                    content = spannable(handle.createTime.orEmpty() + "    " + handle.sysUserName.orEmpty()) {// 员工跟进记录
                        textAppearance(
                            textStyle = Typeface.BOLD,
                            textSize = resources.getDimensionPixelSize(R.dimen.text_default_size),
                            textColor = ContextCompat.getColor(this@ComplaintV2Activity, R.color.color_333333)
                        )
                    },
                    endIcon = R.drawable.icon_arrow_down_666666,
                    group = getProcessingCarRecordsGroup(handle, isCheck),
                )
            )
        }
        return list
    }

    /**
     * Builds the read-only rows of a single follow-up record. Rows are added in display order:
     * record header, disposal, cash, vouchers, optional loss split, remark, then pictures.
     */
    private fun getProcessingCarRecordsGroup(
        recordsBean: ComplaintV2ProcessingRecordsBean,
        isCheck: Boolean = false
    ): ArrayList<DisplayableItem> {
        val list = ArrayList<DisplayableItem>()

        // The key combines rellId, sysUserId and a trailing 0. A null rellId becomes empty, but a
        // null sysUserId is rendered by the string template as "null".
        list.add(
            DesignSpinnerBean(
                key = "followUpRecords--${recordsBean.rellId.orEmpty()}--${recordsBean.sysUserId}--0",
                content = recordsBean.id,
                title = "跟进记录",
                contentSpan = "@100000@"
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "old_disposeCar",
                content = notModifyContentSpan(recordsBean.disposeCarText, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("车辆处理"),
            )
        )
        list.add(
            DesignTitleTextBean(
                key = "old_cash",
                content = notModifyContentSpan(recordsBean.cash, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("现金赔偿（元）"),
            )
        )
        // Each voucher adds its own row. The index in the key keeps the rows for several vouchers
        // apart.
        recordsBean.voucherList?.forEachIndexed { index, voucherBean ->
            list.add(
                DesignTitleTextBean(
                    key = "voucherCheck--$index",
                    content = notModifyContentSpan(voucherBean.money, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("代金券赔偿（元）"),
                )
            )
        }

        // The per-staff split and the four loss rows appear only when processResult equals the id
        // of the first COMPLAINT_PROGRESS_TEXT entry. Any other result skips straight to the
        // remark row.
        if (recordsBean.processResult == ComplaintReceipts.COMPLAINT_PROGRESS_TEXT[0].id) {
            // One row per staff entry, shaped as "name(扣款金额：money元)". Null name or money become
            // empty text.
            recordsBean.staffLossList?.forEachIndexed { index, mapData ->
                list.add(
                    DesignTitleTextBean(
                        key = "staffLossCheck--$index--sysUserName",
                        content = notModifyContentSpan(
                            mapData.userName.orEmpty() + "(扣款金额：" + mapData.money.orEmpty() + "元)",
                            getTextColorRes(isCheck)
                        ),
                        title = notModifyTitleSpan("责任划分"),
                    )
                )
            }
            // Each share is parsed as a whole number. Null, blank or decimal strings such as
            // "12.5" count as 0 in this total, while the rows below show the raw strings. Example:
            // companyLoss "100", staffLoss "50" and ownerLoss null give a total of "150".
            val sCompanyLoss = recordsBean.companyLoss?.toIntOrNull() ?: 0
            val sStaffLoss = recordsBean.staffLoss?.toIntOrNull() ?: 0
            val sOwnerLoss = recordsBean.ownerLoss?.toIntOrNull() ?: 0
            list.add(
                DesignTitleTextBean(
                    key = "old_smoney",
                    content = notModifyContentSpan(
                        (sCompanyLoss + sStaffLoss + sOwnerLoss).toString(),
                        getTextColorRes(isCheck)
                    ),
                    title = notModifyTitleSpan("总赔偿金额(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_companyLoss",
                    content = notModifyContentSpan(recordsBean.companyLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("公司承担(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_staffLoss",
                    content = notModifyContentSpan(recordsBean.staffLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("员工承担(元)"),
                )
            )
            list.add(
                DesignTitleTextBean(
                    key = "old_ownerLoss",
                    content = notModifyContentSpan(recordsBean.ownerLoss, getTextColorRes(isCheck)),
                    title = notModifyTitleSpan("车主承担(元)"),
                )
            )
        }
        // The remark row is added whatever the processResult, after any loss rows.
        list.add(
            DesignTitleTextBean(
                key = "old_remark",
                content = notModifyContentSpan(recordsBean.remark, getTextColorRes(isCheck)),
                title = notModifyTitleSpan("补充意见"),
            )
        )
        list.add(
            DesignTitleBean(
                content = "相关照片",
                key = "old_picture",
            )
        )
        // The "相关照片" title is always added, but image items are added only when picture is
        // non-null and non-empty.
        if (recordsBean.picture.isNullOrEmpty().not()) {
            // Pictures arrive as one comma-separated string. A trailing comma gives an empty last
            // entry, which still becomes an image item and counts toward imageList.size.
            val imageList = recordsBean.picture.orEmpty().split(",")
            imageList.forEach {
                list.add(
                    DesignImageBean(
                        key = "old_picture",
                        content = it,
                        limit = 2,
                        dataType = "100602",
                        enable = false
                    )
                )
            }
            // The number of images actually added is passed as length, so getEmptyImage works from
            // the same count as the loop above.
            list.addAll(getEmptyImage("old_picture", "100602", length = imageList.size))
        }
        return list
    }

}
