package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.bean.DesignBaseBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerVerticalBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import kotlin.jvm.internal.Ref

// Selection callbacks used by respondViewClick. Each one writes the chosen value into
// the tender data and adjusts the edit list around it.
class AccidentTenderContentV3Helper : AccidentTenderContentParentHelper() {

    private fun onBidDocTypeSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        item: DisplayableItem,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        if (!selected.id.isNullOrBlank()) {
            // A choice equal to the stored value leaves the tender data untouched, but the
            // required flags below are still recomputed.
            if (selected.id != (item as DesignSpinnerBean).valueContent) {
                changeTenderData(position, selected.id, selected.name)
                response.bidDocType = selected.id
            }
        } else {
            // No selection falls back to the accident-car document type
            changeTenderData(position, "1", "事故车")
            response.bidDocType = "1"
        }
        // The caller's ref is updated here, so later handlers such as fuel type and history
        // accident read the new lot-type flag.
        isLotTypeCar.element = response.isLotTypeCar()
        for (contentItem in mEditHelper.contentList) {
            if (contentItem is DesignBaseBean) {
                // Only keys in ACCESSORY_NOT_REQUIRED follow the lot-type flag. Other items keep
                // their own isRequired.
                if (ACCESSORY_NOT_REQUIRED.contains(contentItem.key)) {
                    contentItem.isRequired = isLotTypeCar.element
                }
            }
        }
        mEditHelper.updateDataChanged()
    }

    private fun onFloodStateSelected(position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        // The name is stored as both value and text, so the comparison below is against the
        // display name.
        changeTenderData(position, selected.name, selected.name)
        // The flood level item is dropped on every selection and re-added only for the flooded
        // state, so there is at most one copy.
        mEditHelper.removeItemsByKeys("floodLevel")
        if (selected.name == "水淹") {
            mEditHelper.addContent(
                position + 1, DesignSpinnerBean(
                    "水淹级别",
                    "floodLevel",
                    response.floodLevel,
                    response.floodLevelText
                )
            )
            updateBrandNo()
        }
        mEditHelper.updateDataChanged()
    }

    private fun onBrandNoOptionSelected(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateBrandNo()
    }

    private fun onVehicleBrandSelected(item: DisplayableItem, position: Int, brands: List<CommonVehicleBrandBean>) {
        // Only the first brand is used. An empty result clears the spinner instead of keeping the
        // old brand.
        if (brands.isEmpty()) {
            (item as DesignSpinnerBean).value = ""
            item.valueText = ""
        } else {
            (item as DesignSpinnerBean).value = brands[0].id
            item.valueText = brands[0].title
        }
        mEditHelper.updateDataChanged(position)

        // A new brand clears the chosen series
        val indexOfSeriesIndex = mEditHelper.getItemIndex("seriesName")
        // The series item is optional in the list, so it is cleared only when its index is within
        // range.
        if (indexOfSeriesIndex in 0 until mEditHelper.contentList.size) {
            (mEditHelper.contentList[indexOfSeriesIndex] as DesignSpinnerBean).value = ""
            (mEditHelper.contentList[indexOfSeriesIndex] as DesignSpinnerBean).valueText = ""
            mEditHelper.updateDataChanged(indexOfSeriesIndex)
        }

        updateBrandNo()
    }

    private fun onVehicleSeriesSelected(item: DisplayableItem, position: Int, series: List<CommonVehicleSeriesBean>) {
        // Only the first series is used. An empty result clears the value and text.
        if (series.isEmpty()) {
            (item as DesignSpinnerBean).value = ""
            item.valueText = ""
        } else {
            (item as DesignSpinnerBean).value = series[0].id
            item.valueText = series[0].title
        }
        mEditHelper.updateDataChanged(position)
        updateBrandNo()
    }

    private fun onFuelTypeSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        changeTenderData(position, selected.id, selected.name)
        // The lot-type flag is read as last set by the document type handler.
        updatePageAfterFuelType(selected.id, response, isLotTypeCar.element)
        updateRemark()
    }

    private fun onRemarkOptionSelected6(position: Int, selected: CommonSingleSelectBean) {
        // Each handler that calls updateRemark does so after writing the value, so the remark is
        // rebuilt from the new selection.
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    /**
     * Free-text choices are stored as both id and display text.
     */
    private fun onTextOptionSelected7(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onOptionSelected8(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onRemarkOptionSelected9(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected10(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onScrapStateSelected(position: Int, response: ReceiptsTenderDetailResponse, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        // Removing first makes repeated selections idempotent: the two scrap items never appear
        // twice.
        mEditHelper.removeItemsByKeys("scrapDate", "scrapMileage")

        // Only these ids show the scrap date and mileage. Any other id, including "2", leaves them
        // removed.
        when (selected.id) {
            "1", "3", "4", "5", "6", "7", "8", "9", "10", "11" -> {
                // Inserting at position + 1 and position + 2 keeps date then mileage directly
                // under the scrap state spinner.
                mEditHelper.addContent(
                    position + 1,
                    DesignSpinnerBean(
                        "强制报废日期",
                        "scrapDate",
                        response.scrapDate,
                        response.scrapDate,
                        isRequired = false
                    )
                )
                mEditHelper.addContent(
                    position + 2,
                    DesignTitleEditBean(
                        "强制报废公里数",
                        "scrapMileage",
                        response.scrapMileage,
                        isRequired = false,
                        inputType = 6
                    )
                )
                mEditHelper.updateDataChanged()
            }
        }
        updateRemark()
    }

    private fun onRemarkTextOptionSelected12(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
        updateRemark()
    }

    private fun onTextOptionSelected13(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onTextOptionSelected14(position: Int, selected: String) {
        changeTenderData(position, selected, selected)
    }

    private fun onOptionSelected15(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected16(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected17(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onWarehouseSelected(position: Int, warehouses: List<WarehouseBean>) {
        // Only the first warehouse is used. An empty list writes empty id and name.
        if (warehouses.isEmpty()) {
            changeTenderData(position, "", "")
        } else {
            changeTenderData(position, warehouses[0].id, warehouses[0].name)
        }
    }

    private fun onRemarkOptionSelected19(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected20(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected21(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected22(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected23(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected24(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected25(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected26(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onOptionSelected27(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected28(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOptionSelected29(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onHistoryAccidentSelected(
        position: Int,
        response: ReceiptsTenderDetailResponse,
        isLotTypeCar: Ref.BooleanRef,
        selected: CommonSingleSelectBean
    ) {
        changeTenderData(position, selected.id, selected.name)
        // The description item is removed first, so switching away from "1" hides it and
        // reselecting "1" does not duplicate it.
        mEditHelper.removeItemsByKeys("historAccidentsDesc")
        if (selected.id == "1") {
            mEditHelper.addContent(
                position + 1,
                DesignSpinnerVerticalBean(
                    "历史事故描述",
                    "historAccidentsDesc",
                    response.historAccidentsDesc,
                    response.historAccidentsDesc,
                    isRequired = isLotTypeCar.element
                )
            )
        }
        updateRemark()
    }

    private fun onRemarkOptionSelected31(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onRemarkOptionSelected32(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
        updateRemark()
    }

    private fun onWxsxSelected(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)

        // Id "6" forces the wxsx item to "15". The index is range-checked because the item may be
        // absent from the list.
        if (selected.id == "6") {
            val indexOfWxsx = mEditHelper.getItemIndex("wxsx")
            if (indexOfWxsx in 0 until mEditHelper.contentList.size) {
                changeTenderData(indexOfWxsx, "15", "15")
            }
        } else {
            changeTenderData(mEditHelper.getItemIndex("wxsx"), "", "")
        }
        updateRemark()
    }

    private fun onOptionSelected34(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

    private fun onOperationTypeSelected(
        item: DisplayableItem,
        position: Int,
        response: ReceiptsTenderDetailResponse,
        selected: CommonSingleSelectBean
    ) {
        // Reselecting the current operation type returns early, so the price items already entered
        // are neither removed nor rebuilt.
        if (selected.id != (item as DesignSpinnerBean).valueContent) {
            changeTenderData(position, selected.id, selected.name)

            // Both item sets share these keys, so they are cleared before inserting. Switching
            // between type "3" and another type then leaves only one set after the spinner.
            mEditHelper.removeItemsByKeys(
                "carStusta",
                "cashDeposit",
                "auctionPrice",
                "currentPrice",
                "originalPrice",
                "reservePrice",
                "successPrice",
                "sfqc",
                "markUp",
                "comPlatformMoney",
                "xzPrice",
                "payObj"
            )

            // Type "3" uses the one-price item set
            if (selected.id == "3") {
                mEditHelper.addContent(position + 1, getOnePriceItems(response))
            } else {
                mEditHelper.addContent(position + 1, getNormalItems(response))
            }

            mEditHelper.updateDataChanged()
        }
    }

    private fun onOptionSelected36(position: Int, selected: CommonSingleSelectBean) {
        changeTenderData(position, selected.id, selected.name)
    }

}
