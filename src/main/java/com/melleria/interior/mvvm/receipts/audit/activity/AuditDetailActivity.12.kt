package com.melleria.interior.mvvm.receipts.audit.activity

import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.mode.bean.response.ReceiptsAuditDetailResponse

// Helpers that work out the total money and the deductible money from an audit detail response.
class AuditDetailActivity : AuditReceiptsBaseActivity() {

    private fun getTotalMoney(receiptsAuditDetail: ReceiptsAuditDetailResponse): Double {
        var basicMoney = 0.0
        var managementMoney = receiptsAuditDetail.managenmentCost?.toDouble() ?: 0.0
        var carTypeMoney = receiptsAuditDetail.carMoney?.toDouble() ?: 0.0
        var carMoney = receiptsAuditDetail.yj?.toDouble() ?: 0.0
        var comprehensivefeeMoney = receiptsAuditDetail.comprehensivefee?.toDouble() ?: 0.0
        var wxMoney = receiptsAuditDetail.wxMoney?.toDouble() ?: 0.0
        // Which parts count towards the total depends on the car type
        when (receiptsAuditDetail.carType) {
            "2" -> {
                basicMoney = carMoney
                managementMoney = 0.0
            }

            "4" -> {
                basicMoney = carMoney
                managementMoney = 0.0
            }

            "5" -> {
                // A missing or negative total manager money leaves the comprehensive fee at zero
                val totalMagerMoney = receiptsAuditDetail.totalMagerMoney
                if (totalMagerMoney == null || totalMagerMoney < 0) {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                } else {
                    basicMoney = carMoney
                    comprehensivefeeMoney = totalMagerMoney
                }
            }

            "6" -> {
                // Basic money stays at zero here, so yj is left out and only car money,
                // comprehensive fee-free parts and wx money remain.
                managementMoney = 0.0
                comprehensivefeeMoney = 0.0
            }

            "7" -> {
                val versionControl =
                    if (isAllNum(receiptsAuditDetail.versionControl)) {
                        receiptsAuditDetail.versionControl?.toIntOrNull() ?: 0
                    } else {
                        0
                    }
                // A missing or non-numeric version counts as 0, so it drops management money; from
                // version 3 on management money is kept.
                if (versionControl < 3) {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                    managementMoney = 0.0
                } else {
                    basicMoney = carMoney
                    comprehensivefeeMoney = 0.0
                }
            }

            "8", "9" -> {
                basicMoney = 0.0
                managementMoney = 0.0
                comprehensivefeeMoney = 0.0
            }

            else -> {
                basicMoney = carMoney
            }
        }
        // Missing fields count as 0. For example, type "2" with car money 100, yj 50,
        // comprehensive fee 20 and wx money 10 gives 100 + 50 + 0 + 20 + 10 = 180.
        return carTypeMoney + basicMoney + managementMoney + comprehensivefeeMoney + wxMoney
    }

    private fun initDeductMoney(receiptsAuditDetail: ReceiptsAuditDetailResponse): Double {
        // Down money is deducted only when the car is not marked new ("1").
        val systemMoney = if (receiptsAuditDetail.isNewCar != "1") {
            receiptsAuditDetail.downMoney
        } else null
        val downRate = systemMoney ?: 0.0
        val otherMoney = receiptsAuditDetail.voucher?.toDouble() ?: 0.0
        // Wx money is always part of the total but is deducted only when isMWX is "1".
        val wxMoney = if (receiptsAuditDetail.isMWX == "1") {
            receiptsAuditDetail.wxMoney ?: 0.0
        } else 0.0
        return downRate + otherMoney + wxMoney
    }

}
