package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean

/**
 * Rebuilds the rows in mEditHelper's list that depend on the selected fuel type. Each dynamic
 * group is placed directly after a fixed anchor row: fuelType, carBattery or carSteel.
 */
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    /**
     * 处理所有按燃料类型变化的动态字段
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun updatePageAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // 先移除所有可能的动态字段
        mEditHelper.removeItemsByKeys(
            "dismp", "motorPower", "engineNo", "chargingLine",
            "engine", "gearbox", "carBatteryLevel", "engineCard", "motorNumberDmage"
        )
        // 1. 发动机号 + 排量 / 电机功率
        addMotorPowerWithDismpAfterFuelType(id, response, isLotTypeCar)
        // 2. 充电线 + 发动机、变速箱、电池损坏程度
        addChargingLineAfterFuelType(id, response, isLotTypeCar)
        // 3. 发动机号损伤 + 电机号损伤
        addEngineCardAfterFuelType(id, response, isLotTypeCar)
        // One refresh covers all removals and inserts. The removal list above must name every key
        // the three add steps can insert. A key left off it would stay in the list and show up
        // twice after the fuel type changes again.
        mEditHelper.updateDataChanged()
    }

    /**
     * 发动机号 + 排量 / 电机功率 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addMotorPowerWithDismpAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // The anchor index is read only now, so a missing or moved fuelType row is detected at the
        // moment these rows are inserted.
        val fuelTypeIndex = mEditHelper.getItemIndex("fuelType")
        // When the fuelType row is absent, the index is negative and this group is skipped
        // silently. Its fields are left off the page while the other two groups still run.
        if (fuelTypeIndex < 0 || fuelTypeIndex >= mEditHelper.getContentList().size) return

        // Only "4" and "3" are handled separately. Any other id, including an empty or unknown
        // one, gets engineNo plus dismp.
        when (id) {
            "4" -> {
                // 发动机号 + 电机功率
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        type = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isDouble = isLotTypeCar
                    )
                )
                // Each row goes at anchor + n, so the rows appear in call order right below the
                // anchor. For example, fuelType at 5 puts engineNo at 6 and motorPower at 7.
                // Reordering the calls without changing the offsets would misplace rows.
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        type = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        digits = 6,
                        isDouble = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 发动机号 + 排量 + 电机功率
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        type = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        type = "排量",
                        key = "dismp",
                        value = response.dismp,
                        isDouble = isLotTypeCar
                    )
                )
                // For "3" both dismp and motorPower are shown, so motorPower moves down to offset
                // 3.
                mEditHelper.addContent(
                    fuelTypeIndex + 3,
                    DesignTitleEditBean(
                        type = "电机功率",
                        key = "motorPower",
                        value = response.motorPower,
                        digits = 6,
                        isDouble = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机号 + 排量
                mEditHelper.addContent(
                    fuelTypeIndex + 1,
                    DesignTitleEditBean(
                        type = "发动机号",
                        key = "engineNo",
                        value = response.engineNo,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    fuelTypeIndex + 2,
                    DesignTitleEditBean(
                        type = "排量",
                        key = "dismp",
                        value = response.dismp,
                        isDouble = isLotTypeCar
                    )
                )
            }
        }
    }

    /**
     * 充电线 + 发动机损坏 + 变速箱损坏 + 电池损坏 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addChargingLineAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        // The anchor is looked up only after the fuel-type rows were inserted. If those rows sit
        // above carBattery, the shift they cause is already counted here. An index taken before
        // step 1 would place these rows too high.
        val carBatteryIndex = mEditHelper.getItemIndex("carBattery")
        // This is the same guard as for fuelType. Without a carBattery row, no charging or damage
        // rows are added.
        if (carBatteryIndex < 0 || carBatteryIndex >= mEditHelper.getContentList().size) return

        // The fallback branch leaves out chargingLine and carBatteryLevel. Only "3" gets all four
        // rows.
        when (id) {
            "4" -> {
                // 充电线 + 电池损坏程度
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        type = "充电线",
                        key = "chargingLine",
                        value = response.chargingLine,
                        valueText = response.chargingLineText,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        type = "电池损坏程度",
                        key = "carBatteryLevel",
                        value = response.carBatteryLevel,
                        valueText = response.carBatteryLevelText,
                        isDouble = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 充电线 + 发动机损坏 + 变速箱损坏 + 电池损坏程度
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        type = "充电线",
                        key = "chargingLine",
                        value = response.chargingLine,
                        valueText = response.chargingLineText,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        type = "发动机损坏程度",
                        key = "engine",
                        value = response.engine,
                        valueText = response.engineText,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 3,
                    DesignSpinnerBean(
                        type = "变速箱损坏程度",
                        key = "gearbox",
                        value = response.gearbox,
                        valueText = response.gearBoxText,
                        isDouble = isLotTypeCar
                    )
                )
                // carBatteryLevel always comes last in its group, so its offset depends on how
                // many rows precede it: 2 for "4" and 4 for "3".
                mEditHelper.addContent(
                    carBatteryIndex + 4,
                    DesignSpinnerBean(
                        type = "电池损坏程度",
                        key = "carBatteryLevel",
                        value = response.carBatteryLevel,
                        valueText = response.carBatteryLevelText,
                        isDouble = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机损坏 + 变速箱损坏
                mEditHelper.addContent(
                    carBatteryIndex + 1,
                    DesignSpinnerBean(
                        type = "发动机损坏程度",
                        key = "engine",
                        value = response.engine,
                        valueText = response.engineText,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carBatteryIndex + 2,
                    DesignSpinnerBean(
                        type = "变速箱损坏程度",
                        key = "gearbox",
                        value = response.gearbox,
                        valueText = response.gearBoxText,
                        isDouble = isLotTypeCar
                    )
                )
            }
        }
    }

    /**
     * 发动机号损伤 + 电机号损伤 - 根据燃料类型动态显示
     * @param id 燃料类型ID
     * @param response 数据源
     */
    private fun addEngineCardAfterFuelType(
        id: String,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Boolean,
    ) {
        val carSteelIndex = mEditHelper.getItemIndex("carSteel")
        // Without a carSteel row, neither number-damage row is added.
        if (carSteelIndex < 0 || carSteelIndex >= mEditHelper.getContentList().size) return

        // Id "4" shows only motorNumberDmage, the fallback shows only engineCard, and "3" shows
        // both, with engineCard first.
        when (id) {
            "4" -> {
                // 电机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        type = "电机号损伤",
                        key = "motorNumberDmage",
                        value = response.motorNumberDmage,
                        valueText = response.motorNumberDamageText,
                        isDouble = isLotTypeCar
                    )
                )
            }

            "3" -> {
                // 发动机号损伤 + 电机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        type = "发动机号损伤",
                        key = "engineCard",
                        value = response.engineCard,
                        valueText = response.engineNumText,
                        isDouble = isLotTypeCar
                    )
                )
                mEditHelper.addContent(
                    carSteelIndex + 2,
                    DesignSpinnerBean(
                        type = "电机号损伤",
                        key = "motorNumberDmage",
                        value = response.motorNumberDmage,
                        valueText = response.motorNumberDamageText,
                        isDouble = isLotTypeCar
                    )
                )
            }

            else -> {
                // 发动机号损伤
                mEditHelper.addContent(
                    carSteelIndex + 1,
                    DesignSpinnerBean(
                        type = "发动机号损伤",
                        key = "engineCard",
                        value = response.engineCard,
                        valueText = response.engineNumText,
                        isDouble = isLotTypeCar
                    )
                )
            }
        }
    }

}
