package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean

class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    private fun updatePageAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // Clears every row any fuel type can add, so switching fuel type again never leaves
        // duplicates or rows from the previous type. Any new key added below must also be listed
        // here.
        mEditHelper.removeItemsByKeys(
            "dismp", "motorPower", "engineNo", "chargingLine",
            "engine", "gearbox", "carBatteryLevel",
            "engineCard", "motorNumberDmage"
        )
        // Each step looks up its anchor row by key at call time, and every anchor is a row this
        // helper does not add. So a step is not affected by where earlier steps inserted their
        // rows.
        addMotorPowerWithDismpAfterFuelType(id, receiptsTenderDetailResponse)
        addEngineNoAfterFuelType(id, receiptsTenderDetailResponse)
        addChargingLineAfterFuelType(id, receiptsTenderDetailResponse)
        addEngineWithGearBoxAfterFuelType(id, receiptsTenderDetailResponse)
        addEngineCardAfterFuelType(id, receiptsTenderDetailResponse)
        addMotorNumberAfterFuelType(id, receiptsTenderDetailResponse)
        // Refreshes the list once, after all the inserts are done.
        mEditHelper.updateDataChanged()
    }

    /**
     * 燃料类型后:电机功率/排量
     */
    private fun addMotorPowerWithDismpAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        var brandNoIndex = mEditHelper.getItemIndex("brandNo")
        // If brandNo is not found, the index falls outside the list and nothing is inserted, with
        // no error.
        if (brandNoIndex in 0 until mEditHelper.contentList.size) {
            // "4" gets only motorPower, "3" gets dismp then motorPower, and any other id,
            // including an empty or unknown one, gets only dismp.
            val item = when (id) {
                "4" -> DesignTitleEditBean(
                    "电机功率",
                    "motorPower",
                    receiptsTenderDetailResponse.motorPower,
                    inputType = 6
                )

                "3" -> {
                    val dismpItem = DesignTitleEditBean(
                        "排量",
                        "dismp",
                        receiptsTenderDetailResponse.dismp
                    )

                    // For "3", dismp goes right after brandNo. Bumping the index then puts
                    // motorPower after dismp. For example, with brandNo at 5, dismp lands at 6 and
                    // motorPower at 7.
                    mEditHelper.addContent(brandNoIndex + 1, dismpItem)
                    brandNoIndex++
                    DesignTitleEditBean(
                        "电机功率",
                        "motorPower",
                        receiptsTenderDetailResponse.motorPower,
                        inputType = 6
                    )
                }

                else -> DesignTitleEditBean(
                    "排量",
                    "dismp",
                    receiptsTenderDetailResponse.dismp
                )
            }
            mEditHelper.addContent(brandNoIndex + 1, item)
        }
    }

    /**
     * 燃料类型后:发动机号
     */
    private fun addEngineNoAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // engineNo goes after vin for every id except "4".
        if (id == "4") {
            //为电动-不需要发动机号
            return
        }
        var needAddItemKey = "vin"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignTitleEditBean(
                title = "发动机号",
                content = receiptsTenderDetailResponse.engineNo,
                key = "engineNo"
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        }
    }

    /**
     * 燃料类型后:充电线
     */
    private fun addChargingLineAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // The charging line goes after carBattery only for "4" and "3".
        if (id != "4" && id != "3") {
            return
        }
        var needAddItemKey = "carBattery"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignSpinnerBean(
                "充电线",
                "chargingLine",
                receiptsTenderDetailResponse.chargingLine,
                receiptsTenderDetailResponse.chargingLineText,
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        }
    }

    private fun addEngineWithGearBoxAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // For "4", only the battery row is added. It goes after dismountRemark, or after
        // isDismount when dismountRemark is not in the list. If neither row is found, nothing is
        // added.
        if (id == "4") {
            //为电动-不需要发动机/变速箱/只需要电池
            var dismountRemarkKey = "dismountRemark"
            var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
            if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                val addItem = DesignSpinnerBean(
                    "电池损坏程度",
                    "carBatteryLevel",
                    receiptsTenderDetailResponse.carBatteryLevel,
                    receiptsTenderDetailResponse.carBatteryLevelText,
                )
                mEditHelper.addContent(dismountRemarkIndex + 1, addItem)
            } else {
                var isDismountKey = "isDismount"
                var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                    val addItem = DesignSpinnerBean(
                        "电池损坏程度",
                        "carBatteryLevel",
                        receiptsTenderDetailResponse.carBatteryLevel,
                        receiptsTenderDetailResponse.carBatteryLevelText
                    )
                    mEditHelper.addContent(isDismountIndex + 1, addItem)
                }
            }
        } else {
            // Any id other than "4" and "3" reaches the last branch and gets engine and gearbox
            // but no battery row.
            if (id == "3") {
                var dismountRemarkKey = "dismountRemark"
                var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
                if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                    val engineItem = DesignSpinnerBean(
                        "发动机损坏程度",
                        "engine",
                        receiptsTenderDetailResponse.engine,
                        receiptsTenderDetailResponse.engineText
                    )
                    // Inserting at +1, +2 and +3 keeps the order engine, gearbox, battery directly
                    // after the anchor. For example, with dismountRemark at 10, these rows land at
                    // 11, 12 and 13.
                    mEditHelper.addContent(dismountRemarkIndex + 1, engineItem)
                    val gearBoxItem = DesignSpinnerBean(
                        "变速箱损坏程度",
                        "gearbox",
                        receiptsTenderDetailResponse.gearbox,
                        receiptsTenderDetailResponse.gearBoxText
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 2, gearBoxItem)
                    val carBatteryItem = DesignSpinnerBean(
                        "电池损坏程度",
                        "carBatteryLevel",
                        receiptsTenderDetailResponse.carBatteryLevel,
                        receiptsTenderDetailResponse.carBatteryLevelText,
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 3, carBatteryItem)
                } else {
                    // The same three rows fall back to isDismount as the anchor when
                    // dismountRemark is absent.
                    var isDismountKey = "isDismount"
                    var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                    if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                        val engineItem = DesignSpinnerBean(
                            "发动机损坏程度",
                            "engine",
                            receiptsTenderDetailResponse.engine,
                            receiptsTenderDetailResponse.engineText
                        )
                        mEditHelper.addContent(isDismountIndex + 1, engineItem)
                        val gearBoxItem = DesignSpinnerBean(
                            "变速箱损坏程度",
                            "gearbox",
                            receiptsTenderDetailResponse.gearbox,
                            receiptsTenderDetailResponse.gearBoxText
                        )
                        mEditHelper.addContent(isDismountIndex + 2, gearBoxItem)
                        val carBatteryItem = DesignSpinnerBean(
                            "电池损坏程度",
                            "carBatteryLevel",
                            receiptsTenderDetailResponse.carBatteryLevel,
                            receiptsTenderDetailResponse.carBatteryLevelText,
                        )
                        mEditHelper.addContent(isDismountIndex + 3, carBatteryItem)
                    }
                }
            } else {
                //不为电动及混合动力-不需要电池
                var dismountRemarkKey = "dismountRemark"
                var dismountRemarkIndex = mEditHelper.getItemIndex(dismountRemarkKey)
                if (dismountRemarkIndex in 0 until mEditHelper.contentList.size) {
                    val engineItem = DesignSpinnerBean(
                        "发动机损坏程度",
                        "engine",
                        receiptsTenderDetailResponse.engine,
                        receiptsTenderDetailResponse.engineText
                    )
                    // Positions +1 and +2 keep engine before gearbox after the anchor.
                    mEditHelper.addContent(dismountRemarkIndex + 1, engineItem)
                    val gearBoxItem = DesignSpinnerBean(
                        "变速箱损坏程度",
                        "gearbox",
                        receiptsTenderDetailResponse.gearbox,
                        receiptsTenderDetailResponse.gearBoxText
                    )
                    mEditHelper.addContent(dismountRemarkIndex + 2, gearBoxItem)
                } else {
                    var isDismountKey = "isDismount"
                    var isDismountIndex = mEditHelper.getItemIndex(isDismountKey)
                    if (isDismountIndex in 0 until mEditHelper.contentList.size) {
                        val engineItem = DesignSpinnerBean(
                            "发动机损坏程度",
                            "engine",
                            receiptsTenderDetailResponse.engine,
                            receiptsTenderDetailResponse.engineText
                        )
                        mEditHelper.addContent(isDismountIndex + 1, engineItem)
                        val gearBoxItem = DesignSpinnerBean(
                            "变速箱损坏程度",
                            "gearbox",
                            receiptsTenderDetailResponse.gearbox,
                            receiptsTenderDetailResponse.gearBoxText
                        )
                        mEditHelper.addContent(isDismountIndex + 2, gearBoxItem)
                    }
                }
            }
        }
    }

    /**
     * 燃料类型后:发动机号损伤
     */
    private fun addEngineCardAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // engineCard is skipped only for "4". Its anchor is historAccidentsDesc, with
        // historAccidents as the fallback. If neither is found, no row is added.
        if (id == "4") {
            return
        }
        var needAddItemKey = "historAccidentsDesc"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            // The displayed text comes from engineNumText, not from a field named after
            // engineCard.
            val addItem = DesignSpinnerBean(
                "发动机号损伤",
                "engineCard",
                receiptsTenderDetailResponse.engineCard,
                receiptsTenderDetailResponse.engineNumText
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)
        } else {
            var needAddItemKey = "historAccidents"
            var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
            if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
                val addItem = DesignSpinnerBean(
                    "发动机号损伤",
                    "engineCard",
                    receiptsTenderDetailResponse.engineCard,
                    receiptsTenderDetailResponse.engineNumText
                )
                mEditHelper.addContent(needAddItemIndex + 1, addItem)
            }
        }
    }

    /**
     * 燃料类型后:电机号损伤
     */
    private fun addMotorNumberAfterFuelType(
        id: String,
        receiptsTenderDetailResponse: ReceiptsTenderDetailResponse
    ) {
        // motorNumberDmage is added after carSteel only for "4" and "3".
        if (id != "4" && id != "3") {
            return
        }
        var needAddItemKey = "carSteel"
        var needAddItemIndex = mEditHelper.getItemIndex(needAddItemKey)
        if (needAddItemIndex in 0 until mEditHelper.contentList.size) {
            val addItem = DesignSpinnerBean(
                "电机号损伤",
                "motorNumberDmage",
                receiptsTenderDetailResponse.motorNumberDmage,
                receiptsTenderDetailResponse.motorNumberDamageText,
            )
            mEditHelper.addContent(needAddItemIndex + 1, addItem)

        }
    }
}
