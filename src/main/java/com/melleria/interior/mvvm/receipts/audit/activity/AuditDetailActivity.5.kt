package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Shows the audit detail of a receipt as a list of rows added with addContent.
 * showCarCashPledgeOne builds the car cash pledge layout from a ReceiptsAuditDetailResponse. Every
 * row has a key, such as "carNo" or "payMoney", so editable rows and read-only rows for the same
 * value share one key.
 */
class AuditDetailActivity : AuditReceiptsBaseActivity() {

    // Builds the car cash pledge rows; returns false for a missing or unknown business type.
    private fun showCarCashPledgeOne(bean: ReceiptsAuditDetailResponse): Boolean {
        //业务类型
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),
                "carType",
                notModifyContentSpan(
                    LocalDataAbnormalUtil.dataAbnormal(
                        ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, bean.carType
                    )
                )
            )
        )
        //处理类型
        when (bean.carType) {
            "1",
            "9",
            "5",
            "6",
            "7",
            "8" -> {
                //车牌号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"),
                        "carNo",
                        notModifyContentSpan(bean.carNo)
                    )
                )
                //车辆型号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
            }

            "2" -> {
                //车牌号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车牌号"),
                        "carNo",
                        notModifyContentSpan(bean.carNo)
                    )
                )
                //车辆型号
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("车辆型号"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
            }

            "3" -> {
                //批售包ID
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"),
                        "carId",
                        notModifyContentSpan(bean.carId)
                    )
                )
                //批售包名称
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
                //车辆数
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"),
                        "carCount",
                        bean.carCount.toString(),
                        notModifyContentSpan(bean.carCount.toString()),
                        isShowRedStar = false
                    )
                )
            }

            "4" -> {
                //批售包ID
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包ID"),
                        "carId",
                        notModifyContentSpan(bean.carId)
                    )
                )
                //批售包名称
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("批售包名称"),
                        "brandNo",
                        notModifyContentSpan(bean.brandNo)
                    )
                )
                //车辆数
                addContent(
                    DesignSpinnerBean(
                        notModifyTitleSpan("车辆数"),
                        "carCount",
                        bean.carCount.toString(),
                        notModifyContentSpan(bean.carCount.toString()),
                        isShowRedStar = false
                    )
                )
            }

            else -> {
                // Only car types "1", "2" and "5" to "9" (plate number and model rows) or "3" and
                // "4" (bulk package ID, name and car count rows) reach the rows below. A null or
                // any other car type ends here. The business type row has already been added
                // above, so the list is left holding that single row next to the error.
                showStatusError("没有此业务类型，请联系后台人员")
                // Returning false skips the insurer, amount, payee and image rows, so the caller
                // can tell that the layout is incomplete.
                return false
            }
        }
        //保险公司
        addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("保险公司"), "comName",
                notModifyContentSpan(bean.comName)
            )
        )
        // isCanEdit picks between two layouts. The editable one turns isCheck into a spinner and
        // lets the deduction and remark fields be typed into. The read-only one shows every amount
        // row as text whatever the value of isCheck.
        if (bean.isCanEdit) {
            //是否真实过户
            addContent(
                DesignSpinnerBean(
                    "是否真实过户", "isCheck", bean.isCheck,
                    LocalDataAbnormalUtil.dataAbnormalChoose(
                        ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                        bean.isCheck
                    ),
                    10f
                )
            )
            // There is no else branch. If isCheck is null or anything other than "0" or "1", no
            // amount rows are added and the list goes straight to the payee rows. With "0" only
            // the other deduction can be edited. With "1" only the overtime field can be edited.
            when (bean.isCheck) {
                "0" -> {
                    //应退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("应退金额"), "rellMoney",
                            notModifyContentSpan(bean.rellMoney?.toString()), 10f
                        )
                    )
                    //其他扣款
                    addContent(
                        DesignTitleEditBean(
                            "其他扣款", "downMoney", bean.downMoney?.toString(),
                            "请输入扣款金额", isShowRedStar = false, isNumber = true, inputType = 3
                        )
                    )
                    //实退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("实退金额"), "payMoney",
                            notModifyContentSpan(bean.payMoney)
                        )
                    )
                }

                "1" -> {
                    //应退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("应退金额"), "rellMoney",
                            notModifyContentSpan(bean.rellMoney?.toString()), 10f
                        )
                    )
                    // Both branches edit the same key "realityCutPayment". Only car type "1" also
                    // shows the expected overtime deduction and labels the field as an actual
                    // deduction. Every other type labels the same value as an overtime refund.
                    if (bean.carType == "1") {
                        //超时效应扣
                        addContent(
                            DesignTitleTextBean(
                                notModifyTitleSpan("超时效应扣"), "cutPayment",
                                notModifyContentSpan(bean.cutPayment?.toString())
                            )
                        )
                        //超时效实扣
                        addContent(
                            DesignTitleEditBean(
                                "超时效实扣", "realityCutPayment",
                                bean.realityCutPayment?.toString(),
                                "请输入扣款金额", isShowRedStar = false, isNumber = true, inputType = 3
                            )
                        )
                    } else {
                        //超时效退款
                        addContent(
                            DesignTitleEditBean(
                                "超时效退款", "realityCutPayment",
                                bean.realityCutPayment?.toString(),
                                "请输入扣款金额", isShowRedStar = false, isNumber = true, inputType = 3
                            )
                        )
                    }
                    //实退金额
                    addContent(
                        DesignTitleTextBean(
                            notModifyTitleSpan("实退金额"), "payMoney",
                            notModifyContentSpan(bean.payMoney)
                        )
                    )
                }
            }
            //收款人
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款人"), "ramark",
                    notModifyContentSpan(bean.ramark), 10f
                )
            )
            //收款人账户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款账户"), "bankNo",
                    notModifyContentSpan(bean.bankNo)
                )
            )
            //收款银行
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName",
                    notModifyContentSpan(bean.bankName)
                )
            )
            //特殊情况备注
            addContent(
                DesignTitleEditBean(
                    "特殊情况备注", "data3", getHtmlToSpanned(bean.data3),
                    "请输入", 10f, false
                )
            )
            //退款说明(展示给会员)
            addContent(
                DesignTitleEditBean(
                    "退款说明(展示给会员)", "userRemark", getHtmlToSpanned(bean.userRemark),
                    "请输入", 10f, false
                )
            )
        } else {
            //是否真实过户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("是否真实过户"), "isCheck",
                    notModifyContentSpan(
                        LocalDataAbnormalUtil.dataAbnormal(
                            ReceiptsManagerUtil.CAR_CASH_PLEDGE_REAL_TRANSFER_TEXT,
                            bean.isCheck
                        )
                    ),
                    10f
                )
            )
            //应退金额
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("应退金额"), "rellMoney",
                    notModifyContentSpan(bean.rellMoney?.toString()), 10f
                )
            )
            // In the read-only layout only the expected overtime deduction depends on car type
            // "1". The actual overtime deduction and the other deduction rows are shown for every
            // type, under the 超时效实扣 label, even where the editable layout labels that value 超时效退款.
            if (bean.carType == "1") {
                //超时效应扣
                addContent(
                    DesignTitleTextBean(
                        notModifyTitleSpan("超时效应扣"), "cutPayment",
                        notModifyContentSpan(bean.cutPayment?.toString())
                    )
                )
            }
            //超时效实扣
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("超时效实扣"), "realityCutPayment",
                    notModifyContentSpan(bean.realityCutPayment?.toString())
                )
            )
            //其它扣款
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("其它扣款"), "downMoney",
                    notModifyContentSpan(bean.downMoney?.toString())
                )
            )
            //实退金额
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("实退金额"), "payMoney",
                    notModifyContentSpan(bean.payMoney)
                )
            )
            //收款人
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款人"), "ramark",
                    notModifyContentSpan(bean.ramark), 10f
                )
            )
            //收款人账户
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款账户"), "bankNo",
                    notModifyContentSpan(bean.bankNo)
                )
            )
            //收款银行
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("收款银行"), "bankName",
                    notModifyContentSpan(bean.bankName)
                )
            )
            //特殊情况备注
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("特殊情况备注"), "data3",
                    notModifyContentSpan(getHtmlToSpanned(bean.data3)), 10f
                )
            )
            //退款说明(展示给会员)
            addContent(
                DesignTitleTextBean(
                    notModifyTitleSpan("退款说明(展示给会员)"), "userRemark",
                    notModifyContentSpan(getHtmlToSpanned(bean.userRemark))
                )
            )
        }
        // The image section comes after both layouts, so it is shown whether or not the receipt
        // can be edited. The header shows a red star.
        addContent(DesignTitleBean(getString(R.string.string_procedure), "image", isShowRedStar = true))
        // This first upload row passes the receipt id and starts with an empty LinkedHashMap. The
        // "other procedure" row below instead takes its map from
        // DocumentUtil.IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE. Both rows fall back to an empty string
        // when mPreId is null.
        addContent(
            DesignImageUploadBean(
                bean.carType, R.mipmap.icon_procedure, R.string.string_transfer_pick, mPreId ?: "", 104,
                false, LinkedHashMap<String, Int>(), bean.id, true
            )
        )
        //其它手续
        addContent(
            DesignImageUploadBean(
                bean.carType, R.mipmap.icon_procedure, R.string.string_other_procedure, mPreId ?: "", 102,
                false, DocumentUtil.IMAGE_AUDIT_SERVICE_OTHER_PROCEDURE
            )
        )
        addContent(getDesignImageUploadEmpty(2))
        // True is returned only once every row for a known car type has been added.
        return true
    }

}
