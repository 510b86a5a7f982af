package com.melleria.interior.mvvm.receipts.tender.impl

import com.melleria.basics.ktx.getHtmlToSpanned
import com.melleria.interior.mode.bean.response.ReceiptsTenderDetailResponse
import com.melleria.interior.mvvm.common.bean.DesignSpinnerBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean
import com.melleria.interior.mvvm.common.bean.notModifyTitleSpan
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Builds the read-only tender detail. Which rows appear depends only on string codes in the
 * response, so fields tied to a code the tender doesn't have are left out rather than shown blank.
 */
class AccidentTenderContentV2Helper : AccidentTenderContentParentHelper() {

    /**
     * Adds the read-only vehicle, damage, fee and remark rows of a tender to the edit helper.
     */
    override fun combinationCheckContent(response : ReceiptsTenderDetailResponse) {
        // The raw carType code is mapped through the RECEIPTS_CAR_TYPE_TEXT table via
        // dataAbnormal, not shown as-is.
        mEditHelper.addContent(
            DesignTitleTextBean(
                notModifyTitleSpan("业务类型"),"carType"
                ,LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT,response.carType)))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("询价编号"), "enquiryNo", response.enquiryNo))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保险公司"), "comName", response.comName))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("故障类型"),"modelNo",response.modelNo))
        // The flood-level row is added only on an exact match with "水淹". Null or any other fault
        // type skips it.
        if(response.modelNo == "水淹"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("水淹级别"), "floodLevel", response.floodLevelText))
        }
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车牌号"),"carNo",response.carNo,10f))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("燃料类型"),"fuelType",response.fuelTypeText))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆处置方式"),"handWay",response.disposalModeText))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆品牌"),"brandName",response.brandName,10f))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车系"),"seriesName",response.seriesName))
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆型号"),"brandNo",response.brandNo))

        // Rows depend on fuelType: "4" gets motor power only, "3" gets displacement then motor
        // power, and any other value, null included, gets displacement only.
        when(response.fuelType){
            "4" ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("电机功率"),"motorPower",response.motorPower))
            }
            "3" ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("排量"),"dismp",response.dismp))
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("电机功率"),"motorPower",response.motorPower))
            }
            else ->{
                mEditHelper.addContent(
                    DesignTitleTextBean(notModifyTitleSpan("排量"),"dismp",response.dismp))
            }
        }


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车架号"),"vin",response.vin))

        // The engine number is hidden only when fuelType is "4". Null or unknown fuel types still
        // show it.
        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机号"),"engineNo",response.engineNo))
        }


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("初次登记日期"),"firstTime",response.firstTime))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("年检截止日期"),"njDate",response.njDate))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("交强险截止日期"),"jqDate",response.jqDate))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆性质"),"natureCar",response.natureCarText))

        // Scrap date and mileage appear only for natureCar "1" or "3" through "10". "2", null and
        // any other string skip both rows. The match is exact, so "03" does not count.
        if(response.natureCar == "1" ||response.natureCar == "3" ||response.natureCar == "4"
            ||response.natureCar == "5" ||response.natureCar == "6" ||response.natureCar == "7"
            ||response.natureCar == "8" ||response.natureCar == "9" ||response.natureCar == "10"
        ){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("强制报废日期"),"scrapDate",response.scrapDate))
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("强制报废公里数"),"scrapMileage",response.scrapMileage))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆所有人"),"carOwner",response.carOwnerText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆状态"),"carLoan",response.isMortgageText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否有过户记录"),"transferName",response.transferNameText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否落户过租赁公司"),"haveLease",response.haveLeaseText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否手续齐全"),"procedures",response.proceduresTwoText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("是否有违章"),"peccancy",response.peccancyText))


        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车牌"),"carNoNum",response.carLicenseNumText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("钥匙"),"carKeyNum",response.carKeyNumText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("备胎"),"spareTire",response.spareTireText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("电瓶"),"carBattery",response.carBatteryText))

        // The charging-line row needs fuelType "3" or "4". The battery-damage and motor-number
        // rows below use the same two-value test, so keep all three in step.
        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("充电线"),"chargingLine",response.chargingLineText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆是否拆解"),"isDismount",response.isDismountText))

        // The dismount description is shown only when isDismount is exactly "0". Null or other
        // values hide it, while the yes/no text row above is always added.
        if(response.isDismount == "0"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("拆解状况描述"),"dismountRemark",response.dismountRemark))
        }

        // Engine and gearbox damage rows are hidden only when fuelType is "4", matching the
        // engine-number rule above.
        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机损坏程度"),"engine",response.engineText))

            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("变速箱损坏程度"),"gearbox",response.gearBoxText))
        }


        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("电池损坏程度"),"carBatteryLevel",response.carBatteryLevelText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("历史事故"),"historAccidents",response.historyAccidentText))

        // The accident description is shown only when historAccidents is exactly "1".
        if(response.historAccidents == "1"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("历史事故描述"),"historAccidentsDesc",response.historAccidentsDesc))
        }

        if(response.fuelType != "4"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("发动机号损伤"),"engineCard",response.engineNumText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车架号损伤"),"carSteel",response.carSteelNumDamageText))

        if(response.fuelType == "4" ||  response.fuelType == "3"){
            mEditHelper.addContent(
                DesignTitleTextBean(notModifyTitleSpan("电机号损伤"),"motorNumberDmage",response.motorNumberDamageText))
        }

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车况其他备注"),"otherAccidents",response.otherAccidents))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("拖车要求"), "trailerRequr",response.trailerRequrText,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("提车相关费用"), "trailerCost",response.trailerCostText))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("提车备注"), "trailerRemark",response.trailerRemark))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保险管理费"), "comMangerMoney",response.comMangerMoney,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("实际费用"), "assistfee",response.assistfee))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("会员过户押金"), "wxMoney",response.wxMoney))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车主过户押金"), "transferMon",response.transferMon))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆入库机构"), "carName",response.carName,10f))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("车辆停放地"), "place",response.place))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("详细地址"), "fullAddress",response.fullAddress))

        // This is the only row whose title is not fixed; getWXTitle picks it from carType.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan(getWXTitle(response.carType)), "wxsx",response.wxsx))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("保全人"), "memberName",response.memberName))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("原始保留价"), "originalPrice",response.originalPrice))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价"), "xzPrice",response.xzPrice))

        // payObj is mapped through REVISED_RATE_TEXT in the same way as carType, so it is not the
        // raw code.
        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("修正价支付对象"), "payObj", LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.REVISED_RATE_TEXT,response.payObj)))

        mEditHelper.addContent(
            DesignTitleTextBean(notModifyTitleSpan("特殊情况备注"), "userRemark",response.userRemark))

        // remark holds HTML, so it is converted to Spanned and shown in the vertical layout.
        mEditHelper.addContent(
            DesignTitleTextVerticalBean(notModifyTitleSpan("车辆摘要(注意事项)"),"remark",getHtmlToSpanned(response.remark))
        )

        //请求图片
        getTenderImages(response.preId ?: "",102)


        // This row comes after the image request and reads no response field. It uses
        // DesignSpinnerBean with an empty initial value, unlike the text rows above.
        mEditHelper.addContent(
            DesignSpinnerBean("车主(受托人)收款信息", "ownerCollection", "", "@100000@", 10f,false)
        )


    }


}
