package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.CarMoneyPaymentReceipts
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

class AuditDetailActivity : AuditReceiptsBaseActivity() {

    /**
     * Appends the car-money advance rows in display order and ends with the image section. Returns
     * true only when payOwnerKind is one of the handled codes.
     */
    private fun showCarMoneyAdvances(response: ReceiptsAuditDetailResponse): Boolean {
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("支付对象"),
                "pay",notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT,
                    response.payOwnerKind
                ))
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("申请理由"),
                "applyReason", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    CarMoneyPaymentReceipts.APPLY_REASON_TEXT,
                    response.applyReason
                ))
            )
        )
        // The non-conformity reason only applies when the apply reason code is "2". For any other
        // code the row is left out entirely.
        if (response.applyReason == "2") {
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("不符合原因"),
                    "overTimeReason", notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                        CarMoneyPaymentReceipts.CAUSE_OF_NONCONFORMITY_TEXT,
                        response.overTimeReason
                    ))
                )
            )
        }

        // The reserve price row shows countOriginalPrice() rather than a raw field. The
        // revised-price row is built from plain strings, unlike the span-wrapped rows around it.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("车牌号"),
                "carNo",notModifyContentSpan(response.carNo),
                vpLeft = 10f
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车辆型号"),
                "brandNo",notModifyContentSpan(response.brandNo)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("原始保留价"),
                "originalPrice",notModifyContentSpan(response.originalPrice)
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("保留价",),
                "originalPrice",notModifyContentSpan(response.countOriginalPrice())
            ),
            DesignTitleTextBean(
                "修正价",
                "xzPrice",
                response.xzPrice
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("修正价支付对象"),
                "payObj",notModifyContentSpan(LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsManagerUtil.REVISED_RATE_TEXT,
                    response.payObj
                ))
            ),
            DesignTitleTextBean(
                notModifyTitleSpan("车主过户押金"),
                "ghMoney",notModifyContentSpan(response.ghMoney)
            )
        )

        // The three insurer rows (margin, residual pay object, premium remark) appear only when
        // isPingAn is set. Otherwise the list goes straight on to the pay-object specific rows.
        if (response.isPingAn) {//是否平安
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司过户保证金"),
                    "paMoney",notModifyContentSpan(response.paMoney)
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("保险公司残值款支付对象"),
                    "paObj",notModifyContentSpan(response.pingAnObject())
                ),
                DesignTitleTextBean(
                    notModifyTitleSpan("险企溢价备注"),
                    "paRemark",notModifyContentSpan(response.paRemark)
                )
            )
        }

        // Only the pay-object codes "1", "2", "4" and "6" are accepted, and "1" and "4" share the
        // same rows. Any other code shows an error and makes the method return false, but the rows
        // added above this point stay in the content list.
        when (response.payOwnerKind) {
            "1" -> {
                getOwnerAndMistake(response, false)

            }
            "2" -> {
                getInsurance(response, false)

            }
            "4" -> {
                getOwnerAndMistake(response, false)

            }
            "6" -> {
                getMistakeInsurance(response, false)

            }
            else -> {
                // No further rows or images are added after this, so callers should treat a false
                // result as a failed render.
                showStatusError("没有此支付对象，请联系后台人员")
                return false
            }
        }
        // The remark is converted from HTML before display, so markup in it is rendered rather
        // than shown as text.
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("特殊情况备注"),
                "remark", notModifyContentSpan(response.remark.getHtmlToSpanned())
            )
        )

        // Images must stay last so the upload section follows every text row.
        getCarMoneyAdvanceImages()
        return true
    }


    /**
     * Every image slot uses mPreId, or an empty string when it is null, as its URL. All slots use
     * fileType "1" and dg 102. They differ only in icon, label, map and trim flag.
     */
    private fun getCarMoneyAdvanceImages() {
        addContent(
            DesignTitleBean(
                getString(R.string.string_image_upload),
                "image"
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_appearance,
                textResource = R.string.string_appearance,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_APPEARANCE_MAP
            )
        )
        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_engine,
                textResource = R.string.string_engine,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_ENGINE_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_trim,
                textResource = R.string.string_trim,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_TRIM_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_trunk,
                textResource = R.string.string_trunk,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_TRUNK_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_underpan,
                textResource = R.string.string_vehicle_chassis,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_brvbar,
                textResource = R.string.string_this_accident_point,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_frame_number_nameplate,
                textResource = R.string.string_frame_number_and_nameplate,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_brvbar,
                textResource = R.string.string_historical_accident_point,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                fileType = "1",
                iconResource = R.mipmap.icon_car_keys,
                textResource = R.string.string_car_keys,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_CAR_KEYS_MAP
            )
        )

        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_vehicle_formalities_tender,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = true,
                map = DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )


        // This is the only slot with isTrim = false.
        addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_procedure,
                R.string.string_procedure,
                mUrl = mPreId ?: "",
                dg = 102,
                isTrim = false,
                map = DocumentUtil.IMAGE_PROCEDURE_CAR_ADVANCE_MAP
            )
        )

        // The trailing empty slot closes the image section. It must remain the last item added.
        addContent(
            getDesignImageUploadEmpty(11)
        )
    }


}
