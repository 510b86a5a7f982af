package com.melleria.interior.mode.api

/**
 * 渠道业务接口（外）
 */
object ChannelBusinessApi {

    /** 获取车型品牌（树） */
    const val GET_BRAND_TREE = "/yzManageApp/quotation/getCarBrand"

    /** 获取二手车市场号 */
    const val GET_CAR_AREA = "/yz-houtai/car300/area/getTree"

    /** 获取二手车估值 */
    const val GET_SECOND_CAR_PRICE = "/yz-houtai/car300/price/getPrice"

    /** 获取报价列表 （线上） */
    const val OFFER_LIST = "/yzManageApp/insureTotalCar/getList"

    /** 获取车型毛利率维护 */
    const val GET_PROFIT_MARGIN_MAINTENANCE = "/yzManageApp/quotation/getProfitSpace"

    /** 获取平安保车报价单 */
    const val GET_PINGAN_OFFER_LIST = "/yzManageApp/quotation/getPaCarList"

    /** 获取平安保车成单列表 */
    const val GET_PINGAN_FINISH_LIST = "/yzManageApp/quotation/getPaCarEndList"

    /** 获取平安保险报价 */
    const val OFFER_PINGAN_OLD = "/yz-houtai/InsCarQuo/PingAn/baojiaSend"

    /** 获取平安保险报价(新) */
    const val OFFER_PINGAN_NEW = "/yz-houtai/InsCarQuo/PingAnNew/baojiaSend"

    /** 获取人保车报价 */
    const val GET_PEOPLE_INSURANCE_OFFER_LIST = "/yzManageApp/quotation/getRbList"

    /** 获取人保车成单详情 */
    const val GET_PEOPLE_INSURANCE_DETAIL = "/yzManageApp/quotation/getEndRbCar"

    /** 获取其他保险公司报价列表 */
    const val GET_OTHER_INSURANCE_OFFER_LIST = "/yzManageApp/quotation/getBcList"

    /** 获取人保车报价 */
    const val OFFER_PEOPLE_INSURANCE = "/yz-houtai/rb/car/sendPrice"

    /** 保存人保报价 */
    const val SAVE_PEOPLE_INSURANCE_OFFER = "/yz-houtai/rb/car/saveBj"

    /** 获取其他保险公司报价详情 */
    const val GET_OTHER_OFFER_LIST = "/yzManageApp/quotation/getUserPrice"

    /** 获取其他保险公司成单列表 */
    const val GET_OTHER_INSURANCE_FINISH_LIST = "/yzManageApp/quotation/getBcEndList"

    /** 平安车保存报价 */
    const val SAVE_PINGAN_OFFER = "/yz-houtai/business/safecom/saveFirstPrice"

    /** 保存其他保险报价 */
    const val SAVE_OTHER_INSURANCE_OFFER = "/yz-houtai/business/bc/saveBj"

    /** 获取其他保险公司成单详情 */
    const val GET_OTHER_INSURANCE_FINISH_DETAIL = "/yzManageApp/quotation/getBcEndCar"

    /** 获取平安车成单详情 */
    const val GET_PINGAN_FINISH_DETAIL = "/yzManageApp/quotation/getEndPacar"

    /** 获取人保险报价初始化 */
    const val PEOPLE_INSURANCE_OFFER_INIT = "/yzManageApp/quotation/addRbCarQuotation"

    /** 获取平安险报价初始化 */
    const val PINGAN_OFFER_INIT = "/yzManageApp/quotation/addPaCarQuotation"

    /** 获取其他保险公司报价初始化 */
    const val OTHER_INSURANCE_OFFER_INIT = "/yzManageApp/quotation/addBcCarQuotation"

}
