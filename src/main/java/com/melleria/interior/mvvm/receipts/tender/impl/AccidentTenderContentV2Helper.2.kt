package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper

// Click-handler callbacks that update tender data and the related form rows when the
// user picks a value.
@Suppress("HasPlatformType")
class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {
    override fun respondViewClick(viewId: Int, itemContent: DisplayableItem, parentIndex: Int, extra: Any) {
        // The base handler runs first, and this class then adds handling for the tender-specific
        // view ids.
        super.respondViewClick(viewId, itemContent, parentIndex, extra)
        // Only CAR_BRAND_SELECT, CAR_SERIES_SELECT and BUSINESS_TYPE rely on this cast. They force
        // it with !!, so they throw if the clicked row is not a DesignSpinnerBean. The other
        // branches never touch it.
        val mEditBean = itemContent as? DesignSpinnerBean
        when(viewId){
            DesignReceiptsHelper.CAR_BRAND_SELECT -> extra.withArgs<List<CommonVehicleBrandBean>> { list ->
                mEditBean!!
                // An empty selection clears both the id and the text. Otherwise only the first
                // picked brand is kept.
                if (list.isEmpty()) {
                    mEditBean.value = ""
                    mEditBean.valueText = ""
                } else {
                    mEditBean.value = list[0].id
                    mEditBean.valueText = list[0].title
                }
                // Only the edited row is refreshed here, because no rows were added or removed.
                mEditHelper.updateDataChanged(parentIndex)
            }
            DesignReceiptsHelper.CAR_SERIES_SELECT -> extra.withArgs<List<CommonVehicleSeriesBean>> { list ->
                mEditBean!!
                if (list.isEmpty()) {
                    mEditBean.value = ""
                    mEditBean.valueText = ""
                } else {
                    mEditBean.value = list[0].id
                    mEditBean.valueText = list[0].title
                    // The brandNo row gets "brand-series", for example brand "A" and series "B"
                    // give "A-B". When the brand text contains "其他", only the series title is
                    // written, with no brand prefix.
                    var brandNo = mEditBean.valueTextContent ?: ""
                    val itemIndex = mEditHelper.getItemIndex("brandNo")
                    // getItemIndex can return an index outside the list, for example when no
                    // "brandNo" row is shown. In that case the combined name is skipped and only
                    // the series row is updated.
                    if (itemIndex in 0 until mEditHelper.getContentList().size) {
                        // This cast throws if the "brandNo" row is ever built as anything other
                        // than a DesignTitleEditBean.
                        val enBean = mEditHelper.getContentList()[itemIndex] as DesignTitleEditBean
                        if (brandNo.contains("其他")) {
                            enBean.value = list[0].title ?: ""
                        } else {
                            enBean.value = brandNo + "-" + (list[0].title ?: "")
                        }
                        mEditHelper.updateDataChanged(itemIndex)
                    }
                }
                mEditHelper.updateDataChanged(parentIndex)
            }
            DesignReceiptsHelper.FLOOD_TYPE_SELECT -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.name, bean.name)
                // Any existing flood-level row is removed before one may be inserted. Picking the
                // same type twice therefore never leaves two "floodLevel" rows.
                mEditHelper.removeItemsByKeys("floodLevel")
                if (bean.name == "水淹") {
                    // The level row goes directly below the flood-type row and is pre-filled from
                    // the loaded tender detail.
                    mEditHelper.addContent(
                        parentIndex + 1,
                        DesignSpinnerBean("水淹级别", "floodLevel", valueContent = receiptsTenderDetailResponse.floodLevel, valueText = receiptsTenderDetailResponse.floodLevelText)
                    )
                }
                // Rows may have been removed or inserted, so the whole list is refreshed, not just
                // parentIndex.
                mEditHelper.updateDataChanged()
            }
            DesignReceiptsHelper.CAR_STATE_SELECT -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.CAR_WILL_CHANGE_SELECT -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                // The page is adjusted for the new fuel type before the remark is rebuilt, so the
                // remark reflects the updated rows.
                updatePageAfterFuelType(bean.id,receiptsTenderDetailResponse)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_IS_SCRAP_SELECT -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                // Both scrap rows are removed first, so switching between ids never duplicates
                // them.
                mEditHelper.removeItemsByKeys("scrapDate", "scrapMileage")
                // Only these ids show the scrap rows. Any other id, such as "2", leaves them
                // removed.
                if(bean.id == "1" || bean.id == "3" || bean.id == "4" || bean.id == "5" || bean.id == "6" || bean.id == "7" || bean.id == "8" || bean.id == "9" || bean.id == "10") {
                    // The date row must be inserted before the mileage row so they land at
                    // parentIndex+1 and parentIndex+2 in that order.
                    mEditHelper.addContent(
                        parentIndex + 1,
                        DesignSpinnerBean("强制报废日期", "scrapDate", valueContent = receiptsTenderDetailResponse.scrapDate, valueText = receiptsTenderDetailResponse.scrapDate, isMust = false)
                    )
                    mEditHelper.addContent(
                        parentIndex + 2,
                        DesignTitleEditBean(
                            "强制报废公里数",
                            "scrapMileage",
                            value = receiptsTenderDetailResponse.scrapMileage,
                            isMust = false,
                            inputType = 6
                        )
                    )
                    mEditHelper.updateDataChanged()
                }
                updateRemark()
            }
            DesignReceiptsHelper.CAR_OIL_SELECT -> extra.withArgs<String> { bean ->
                changeTenderData(parentIndex, bean, bean)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_WATER_RECOVERY_SELECT -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_INSIDE_BACK_COLOR_SELECT -> extra.withArgs<String> { bean ->
                changeTenderData(parentIndex, bean, bean)
            }
            DesignReceiptsHelper.CAR_INSIDE_GRAY_SELECT  -> extra.withArgs<String> { bean ->
                changeTenderData(parentIndex, bean, bean)
            }
            DesignReceiptsHelper.CAR_MID_COVER_GRAY_SELECT  -> extra.withArgs<String> { bean ->
                changeTenderData(parentIndex, bean, bean)
            }
            DesignReceiptsHelper.CAR_HAS_SEAT_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.CAR_HAS_WINDOW_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.CAR_HAS_ENGINE_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_GEAR_BOX_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_METER_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_IS_DISMOUNT_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                mEditHelper.removeItemsByKeys("dismountRemark")
                // Only id "0" adds the free-text dismount description below this row.
                if(bean.id == "0") {
                    mEditHelper.addContent(parentIndex+1,DesignTitleEditBean("拆解状况描述","dismountRemark",receiptsTenderDetailResponse.dismountRemark,isMultiLine = true))
                }
                updateRemark()
            }

            DesignReceiptsHelper.CAR_HAS_OIL_SPILL_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.CAR_HAS_WATER_SPILL_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.CAR_HAS_GEAR_SPILL_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_BATTERY_SPILL_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_STEERING_DISTORTION_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_GEAR_DISTORTION_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_ENGINE_DISTORTION_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_INTERIOR_DISTORTION_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_EXTERIOR_DISTORTION_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_HAS_ACCIDENTS_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                mEditHelper.removeItemsByKeys("historAccidentsDesc")
                // Only id "1" adds the history-accident description below this row.
                if(bean.id == "1") {
                    mEditHelper.addContent(parentIndex+1,DesignTitleEditBean("历史事故描述","historAccidentsDesc",receiptsTenderDetailResponse.historAccidentsDesc,isMultiLine = true))
                }
                updateRemark()
            }
            DesignReceiptsHelper.CAR_MILEAGE_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_OIL_SELECT_1  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                updateRemark()
            }
            DesignReceiptsHelper.CAR_WXSX_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
                // Id "6" writes "15" into the "wxsx" row, and any other id clears that row.
                if(bean.id == "6") {
                    var itemIndex = mEditHelper.getItemIndex("wxsx")
                    // The "15" write happens only when a "wxsx" row exists at a valid position.
                    if(itemIndex in 0 until mEditHelper.getContentList().size) changeTenderData(itemIndex,"15","15")
                }else{
                    changeTenderData(mEditHelper.getItemIndex("wxsx"),"","")
                }
                updateRemark()
            }
            DesignReceiptsHelper.PAY_TYPE_SELECT  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
            DesignReceiptsHelper.BUSINESS_TYPE -> extra.withArgs<CommonSingleSelectBean> { bean ->
                mEditBean!!
                // Re-selecting the current business type does nothing, so the price rows and their
                // entered values are only rebuilt on a real change.
                if(bean.id != mEditBean.valueContent){
                    changeTenderData(parentIndex, bean.id, bean.name)
                    // Every price-related key is removed before either row set is inserted.
                    // Switching between one-price and normal types therefore starts from a clean
                    // block below this row.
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
                        "payObj")
                    // Id "3" selects the one-price item set, and every other id gets the normal
                    // set.
                    if(bean.id == "3"){//一口价
                        mEditHelper.addContent(parentIndex+1, getOnePriceItems(receiptsTenderDetailResponse))
                    }else{//非一口价
                        mEditHelper.addContent(parentIndex+1, getNormalItems(receiptsTenderDetailResponse))
                    }
                    mEditHelper.updateDataChanged()
                }
            }
            DesignReceiptsHelper.CAR_PAY_OBJ  -> extra.withArgs<CommonSingleSelectBean> { bean ->
                changeTenderData(parentIndex, bean.id, bean.name)
            }
        }
    }
}
