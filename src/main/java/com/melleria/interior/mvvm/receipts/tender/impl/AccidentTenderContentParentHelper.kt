/*
 * Abstract base for the accident-car tender bid and audit flows that implements
 * AccidentTenderContentImpl around a shared DesignReceiptsHelper. Three builders turn a
 * ReceiptsTenderDetailResponse into row lists: one-price, normal, and a read-only director view.
 * They return new lists and leave placing them to the caller. getTenderImages writes an
 * image-upload section straight into the helper's content list. changeTenderData later edits a
 * spinner in that same list in place and asks the helper to redraw it.
 * chooseAccidentAfterRefreshUI has an empty default, and the remaining interface methods are left
 * to subclasses.
 */
package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignImageUploadBean
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleBean
import com.melleria.interior.mvvm.common.bean.DesignTitleEditBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.notModifyContentSpan
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.mvvm.common.impl.DesignReceiptsHelper
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.ZXApp

/**
 * 事故车标准出价资料流程和审核流程
 */
abstract class AccidentTenderContentParentHelper(val mEditHelper: DesignReceiptsHelper):AccidentTenderContentImpl {


    /**
     * 处理事故车一口价时的车辆数据
     */

    fun getOnePriceItems(response: ReceiptsTenderDetailResponse): MutableList<DisplayableItem> {
        // Builds a new list on each call and does not touch mEditHelper. Each second argument
        // matches the response property the row reads, for example "cashDeposit" with
        // response.cashDeposit.
        val mList= mutableListOf<DisplayableItem>()
        mList.add(DesignSpinnerBean("车辆进度", "carStusta",response.carStusta, response.carStatusText))
        mList.add(DesignTitleEditBean("保证金", "cashDeposit",response.cashDeposit, inputType = 4))
        mList.add(DesignTitleEditBean("起拍价","auctionPrice",response.auctionPrice, inputType = 4))
        mList.add(DesignTitleEditBean("加价幅度", "markUp",response.markUp, inputType = 4))
        mList.add(DesignTitleEditBean("当前价", "currentPrice",response.currentPrice, inputType = 4))
        mList.add(DesignTitleEditBean("原始保留价", "originalPrice",response.originalPrice, inputType = 4))
        mList.add(DesignTitleEditBean("可成交价", "reservePrice",response.reservePrice, inputType = 4))
        mList.add(DesignTitleEditBean("一口成交价", "successPrice",response.successPrice, inputType = 4))
        // The correction price and its payer row pass isMust = false, unlike the rows above. This
        // list spaces the correction row with marginTop 10f, where getNormalItems uses 5f.
        mList.add(DesignTitleEditBean("修正价","xzPrice",response.xzPrice,marginTop = 10f, isMust = false, inputType = 4))
        //修正价支付对象
        mList.add(DesignSpinnerBean("修正价支付对象", "payObj",response.payObj,response.zxPricePayObjText, isMust = false))
        // Read-only row: the phase-car value is wrapped in the not-modify spans instead of an edit
        // bean. Of the three lists, only the one-price list has this row.
        mList.add(DesignTitleTextBean(notModifyTitleSpan("是否期车"),"sfqc",notModifyContentSpan(response.isPhaseCar)))
        return mList
    }

    /**
     * 常规出价资料
     */
    fun getNormalItems(response: ReceiptsTenderDetailResponse): MutableList<DisplayableItem> {
        // Same rows as getOnePriceItems, except that it adds the insurance service fee
        // (comPlatformMoney), drops the success price and the phase-car row, and passes an extra
        // 1f to the vehicle progress spinner.
        val mList=mutableListOf<DisplayableItem>()
        mList.add(DesignSpinnerBean("车辆进度","carStusta",response.carStusta, response.carStatusText,1f))
        mList.add(DesignTitleEditBean("保证金", "cashDeposit",response.cashDeposit, inputType = 4))
        mList.add(DesignTitleEditBean("起拍价","auctionPrice",response.auctionPrice, inputType = 4))
        mList.add(DesignTitleEditBean("加价幅度", "markUp",response.markUp, inputType = 4))

        mList.add(DesignTitleEditBean("当前价", "currentPrice",response.currentPrice, inputType = 4))

        mList.add(DesignTitleEditBean("保险综合服务费","comPlatformMoney",response.comPlatformMoney, inputType = 4))

        mList.add(DesignTitleEditBean("原始保留价", "originalPrice",response.originalPrice, inputType = 4))
        mList.add(DesignTitleEditBean("可成交价", "reservePrice",response.reservePrice, inputType = 4))
        mList.add(DesignTitleEditBean("修正价","xzPrice",response.xzPrice,marginTop = 5f, isMust = false, inputType = 4))
        //修正价支付对象
        mList.add(DesignSpinnerBean("修正价支付对象","payObj",response.payObj,response.zxPricePayObjText, isMust = false))
        return mList
    }
    /**
     * Read-only variant: every row is a DesignTitleTextBean with not-modify spans. It omits the
     * deposit, mark-up, reserve and success prices.
     */
    fun getAgencyDirectorItems(response: ReceiptsTenderDetailResponse): MutableList<DisplayableItem> {


        val mList=mutableListOf<DisplayableItem>()
        // Shows carStatusText but keeps the raw carStusta value in tag, with null turned into an
        // empty string. The payer row below does the same with payObj.
        mList.add(DesignTitleTextBean(notModifyTitleSpan("车辆进度"),"carStusta",notModifyContentSpan(response.carStatusText),tag = response.carStusta?:""))
        mList.add(DesignTitleTextBean(notModifyTitleSpan("起拍价"),"auctionPrice",notModifyContentSpan(response.auctionPrice)))
        mList.add(DesignTitleTextBean(notModifyTitleSpan("当前价"),"currentPrice",notModifyContentSpan(response.currentPrice)))
        mList.add(DesignTitleTextBean(notModifyTitleSpan("原始保留价"),"originalPrice",notModifyContentSpan(response.originalPrice)))
        mList.add(DesignTitleTextBean(notModifyTitleSpan("修正价"),"xzPrice",notModifyContentSpan(response.xzPrice)))
        //修正价支付对象
        mList.add(DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"),"payObj",notModifyContentSpan(response.zxPricePayObjText),
            tag = response.payObj?:""))
        return mList
    }

    /**
     * Exact string match: carType "7" yields the scrapping-period title, and any other value,
     * including null, yields the repair-period title.
     */
    fun getWXTitle(carType:String?): String {
       return if(carType=="7"){
           "报废时效（天）"
       }else{
           "维修时效(天)"
       }
   }

    /**
     * Empty default; as an override it stays open, so subclasses can replace it.
     */
    override fun chooseAccidentAfterRefreshUI(accidentDesc: String) {
    }
    /**
     * 出价时不同类型的照片
     */
    fun getTenderImages(preId: String, showType: Int) {
        // Unlike the get*Items methods, this writes straight into mEditHelper's content in this
        // order: a section title, twelve upload rows, then an empty-upload item.
        mEditHelper.addContent(DesignTitleBean(ZXApp.getContext().getString(R.string.string_image_upload), "image"))
        // Every upload row passes "1", preId and showType unchanged; only the icon, label, boolean
        // and DocumentUtil map differ.
        mEditHelper.addContent(DesignImageUploadBean(
            "1",
            R.mipmap.icon_car_appearance, R.string.string_appearance, preId,
            showType, true, DocumentUtil.IMAGE_APPEARANCE_MAP
        ))
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_car_engine, R.string.string_engine, preId,
                showType, true, DocumentUtil.IMAGE_ENGINE_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_trim, R.string.string_trim, preId, showType, true,
                DocumentUtil.IMAGE_TRIM_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_car_trunk, R.string.string_trunk, preId,
                showType, true, DocumentUtil.IMAGE_TRUNK_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1",
                R.mipmap.icon_car_underpan, R.string.string_vehicle_chassis, preId, showType, true,
                DocumentUtil.IMAGE_VEHICLE_CHASSIS_MAP
            )
        )
        // The this-accident and historical-accident rows share the icon_car_brvbar icon and differ
        // only in label and map.
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_car_brvbar, R.string.string_this_accident_point, preId,
                showType, true, DocumentUtil.IMAGE_THIS_ACCIDENT_POINT_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_frame_number_nameplate, R.string.string_frame_number_and_nameplate, preId,
                showType, true, DocumentUtil.IMAGE_FRAME_NUMBER_NAMEPLATE_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_car_brvbar, R.string.string_historical_accident_point, preId,
                showType, true, DocumentUtil.IMAGE_HISTORICAL_ACCIDENT_POINT_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_car_keys, R.string.string_car_keys, preId,
                showType, true, DocumentUtil.IMAGE_CAR_KEYS_MAP
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_procedure, R.string.string_vehicle_formalities_tender, preId,
                showType, true, DocumentUtil.IMAGE_VEHICLE_FORMALITIES_TENDER_MAP
            )
        )
        // The last two upload rows pass false, where the ten before them pass true.
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_procedure, R.string.string_vehicle_formalities_inside, preId,
                showType, false, DocumentUtil.IMAGE_TENDER_VEHICLE_FORMALITIES_INSIDE
            )
        )
        mEditHelper.addContent(
            DesignImageUploadBean(
                "1", R.mipmap.icon_vehicle_video, R.string.string_car_video, preId,
                showType, false, DocumentUtil.IMAGE_VEHICLE_VIDEO_MAP
            )
        )
        // Closes the section with the helper's empty upload item, requested with 12.
        mEditHelper.addContent(mEditHelper.getDesignImageUploadEmpty(12))

    }
    /**
     * 更新指定位置下拉项的值并刷新UI
     */
    fun changeTenderData(position:Int,mValue:String?,mValueText:String?){
        // Precondition: position must index an existing item in the helper's content list, and
        // that item must be a DesignSpinnerBean, or the lookup or cast throws. Null value and text
        // are stored as given.
        val data=mEditHelper.getContentList()[position] as DesignSpinnerBean
        data.value = mValue
        data.valueText = mValueText
        // The bean is changed in place, so the helper is told which position changed in order to
        // redraw it.
        mEditHelper.updateDataChanged(position)
    }

}
