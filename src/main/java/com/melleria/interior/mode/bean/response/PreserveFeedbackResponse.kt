/*
 * Holds one feedback record as nullable string fields plus a file list, and derives an
 * owner-collection intent and the pay flag's check and display text from it. Each derived value is
 * rebuilt from the current fields on every read, so changes to the var fields show at once.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.intent.OwnerCollectionInfoIntent

data class PreserveFeedbackResponse (
    var carCode:String?=null,//车牌号码
    var brandNo:String?=null,//车架号码
    var carNo:String?=null,//车辆编号(关联字段)
    var comLinkMan:String?=null,//联系人
    var comlinktele:String?=null,//联系电话
    var memberCarBankName:String?=null,//开户行名称
    var memberCarBankNo:String?=null,//银行帐号
    var memberCarName:String?=null,//户名
    var memberCarTele:String?=null, //户名电话
    var preId:String?=null,//自动编号
    var remark:String?=null,
    var skName:String?=null,
    var ztStatus:String?=null,
    var xzPrice:String?=null,
    var payObj:String?=null,
    var xzRemark:String?=null,
    var isOut:String?=null,
    var carMoneyObj:String?=null,
    var comName:String?=null,
    var comId:String?=null,
    var transferMon:String?=null,
    var inoutCode:String?=null,
    var carStorageId:String?=null,
    var carStorageName:String?=null,
    var violation:String?=null,
    var procedures:String?=null,
    var isEmptyBqTime:String?=null,
    var isPay: String?=null,
    var auctionIdeas: String?=null,
    var assistfee: String?=null,
    var picth: String?=null,//车架号后8位
    var files:ArrayList<String> = arrayListOf()
){

    /**
     * Builds a new intent on each access, passing eight fields by position, so their order must
     * match the intent's constructor.
     */
    val ownerCollection: OwnerCollectionInfoIntent get() {
        return OwnerCollectionInfoIntent(
            brandNo,
            carNo,
            memberCarName,
            memberCarTele,
            carMoneyObj,
            skName,
            memberCarBankNo,
            memberCarBankName
        )
    }

    /**
     * True only when isPay is exactly "1"; null, "0" or any other text gives false.
     */
    val isShowPayDialog get() = isPay == "1"

    /**
     * Uses the same "1" test, mapping anything else, null included, to 否, so it always agrees with
     * isShowPayDialog.
     */
    fun getIsPayText():String{
        return if (isPay == "1"){
            "是"
        }else{
            "否"
        }
    }

    /**
     * The same as getIsPayText(), for callers that read it as a property.
     */
    val isPayText: String get() = getIsPayText()
}
