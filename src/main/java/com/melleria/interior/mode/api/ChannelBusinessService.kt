/*
 * Wraps each backend call for the channel quotation screens (Ping An, "other insurance" and the 人保
 * channel, plus used-car area, brand and price lookups) as a function that builds an RxHttp
 * request, adds its parameters and returns a Flow. Every response is parsed by
 * BaseRxHttp.wrapResponseParse with a java Type taken from typeOf, so generic targets such as
 * List<SecondCarProvinceBean> keep their element type. Calls ending in toFlow emit the parsed body
 * as is. Calls using toAwait, map and asFlow reshape it first: they prepare list rows with
 * initData, flatten trees into picker lists, or build display rows. The object holds no state, so
 * calls are independent, and as Flows nothing is sent until the result is collected.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.OptionPickerBean
import com.melleria.interior.mode.bean.zip.ThreeStageLinkageZip
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.ChannelBusinessOtherOfferBean
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherOfferBean
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.SecondCarBrandTreeBean
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.SecondCarProvinceBean
import com.melleria.interior.mvvm.channelBusiness.mode.request.OtherInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.request.PeopleInsuranceOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.request.PingAnOfferRequest
import com.melleria.interior.mvvm.channelBusiness.mode.response.OfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceFinishListResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceOfferListResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.OtherInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceOfferListResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PeopleInsuranceOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnFinishListResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnFinishResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnOfferListResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.PingAnOfferResponse
import com.melleria.interior.mvvm.channelBusiness.mode.response.ProfitSpaceMaintenanceResponse
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleBrandBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleModelBean
import com.melleria.interior.mvvm.common.bean.CommonVehicleSeriesBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * typeOf(...).javaType is experimental stdlib API, and this single opt-in on the object covers the
 * parser built in every function below.
 */
@OptIn(ExperimentalStdlibApi::class)
object ChannelBusinessService {
    /**
     * 获取平安保险报价中数据列表
     */
    fun getPingAnOfferList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/quotation/getPaCarList")
        .addAll(arrayMap)
        .toAwait<PingAnOfferListResponse>(BaseRxHttp.wrapResponseParse(typeOf<PingAnOfferListResponse>().javaType))
        .map {
            // Each row gets initData() before the list is emitted, so collectors receive rows
            // already prepared. If rows is null the safe call skips the loop and the flow emits
            // null, which callers must handle.
            it.rows?.forEach { bean -> bean.initData() }
            // Only the rows list leaves this function; nothing else in PingAnOfferListResponse is
            // passed on to the collector.
            it.rows
        }
        .asFlow()

    /**
     * 平安保险报价初始化
     */
    fun initPingAnOffer(receiptsId: String?) = RxHttp.postForm("/yzManageApp/quotation/addPaCarQuotation")
        .add("id", receiptsId)
        .toFlow<PingAnOfferResponse>(BaseRxHttp.wrapResponseParse(typeOf<PingAnOfferResponse>().javaType))

    /**
     * 获取省市地区树
     */
    fun getCarArea() = RxHttp.postForm("/yz-houtai/car300/area/getTree")
        .toAwait<List<SecondCarProvinceBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<SecondCarProvinceBean>>().javaType))
        .map {
            // Three lists are built at province, city and county depth. They stay index-aligned,
            // so entry i of cityList and countyList belongs to entry i of provinceList.
            val provinceList = mutableListOf<OptionPickerBean>()
            val cityList = mutableListOf<MutableList<OptionPickerBean>>()
            val countyList = mutableListOf<MutableList<MutableList<OptionPickerBean>>>()
            // For example, two provinces where the first has three cities give provinceList of
            // size 2 and cityList [[3 pickers], [second province's cities]], and countyList also
            // has two entries.
            it.forEach { province ->
                provinceList.add(OptionPickerBean(province.name, province.id))
                val cities = mutableListOf<OptionPickerBean>()
                val counties = mutableListOf<MutableList<OptionPickerBean>>()
                // A province with null children still gets an empty cities list appended below, so
                // the index alignment is kept.
                province.children?.forEach { city ->
                    cities.add(OptionPickerBean(city.name, city.id))
                }
                cityList.add(cities)
                // One county list is appended per province in the same iteration, keeping
                // countyList the same length as provinceList. Nothing in this loop adds entries to
                // it.
                countyList.add(counties)
            }
            // The three aligned lists are packed together so a three-level linked picker can be
            // fed from a single emission.
            ThreeStageLinkageZip(provinceList, cityList, countyList)
        }
        .asFlow()

    /**
     * 车辆品牌树获取
     */
    fun getBrandTree(kind: String, reId: String) = RxHttp.postForm("/yzManageApp/quotation/getCarBrand")
        .add("kind", kind)
        .add("reId", reId)
        .toAwait<List<SecondCarBrandTreeBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<SecondCarBrandTreeBean>>().javaType))
        .map {
            // The list is typed to CommonBaseDialogBean so the brand, series and model beans built
            // below can share one result type.
            val dataList = mutableListOf<CommonBaseDialogBean>()
            // kind decides which bean wraps each item: "1" makes brands, "2" series and "3"
            // models. For example, kind "2" with four items yields four CommonVehicleSeriesBean
            // entries. Any other kind matches no branch and emits an empty list.
            when (kind) {
                "1" -> it.forEach { bean ->
                    dataList.add(CommonVehicleBrandBean(bean.id, bean.title, bean.price))
                }
                "2" -> it.forEach { bean ->
                    dataList.add(CommonVehicleSeriesBean(bean.id, bean.title, bean.price))
                }
                "3" -> it.forEach { bean ->
                    dataList.add(CommonVehicleModelBean(bean.id, bean.title, bean.price))
                }
            }
            dataList
        }
        .asFlow()

    /**
     * 获取二手车价格
     */
    fun getSecondCarPrice(arrayMap: ArrayMap<String, Any?>) = RxHttp.postForm("/yz-houtai/car300/price/getPrice")
        .addAll(arrayMap)
        .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 获取报价列表
     */
    fun getOfferList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/insureTotalCar/getList")
        .addAll(arrayMap)
        .toAwait<OfferResponse>(BaseRxHttp.wrapResponseParse(typeOf<OfferResponse>().javaType))
        .map {
            // Same preparation as the Ping An list, applied to OfferResponse rows; a null rows
            // field emits null.
            it.rows?.forEach { bean -> bean.initData() }
            it.rows
        }
        .asFlow()

    /**
     * 获取利润空间
     */
    fun getProfitSpaceMaintenance(arrayMap: ArrayMap<String, Any?>) = RxHttp.postInteriorParam("/yzManageApp/quotation/getProfitSpace")
        .addAll(arrayMap)
        .toFlow<ProfitSpaceMaintenanceResponse>(BaseRxHttp.wrapResponseParse(typeOf<ProfitSpaceMaintenanceResponse>().javaType))

    /**
     * 获取平安已完成数据列表
     */
    fun getPingAnFinishList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/quotation/getPaCarEndList")
        .addAll(arrayMap)
        .toAwait<PingAnFinishListResponse>(BaseRxHttp.wrapResponseParse(typeOf<PingAnFinishListResponse>().javaType))
        .map {
            // Finished Ping An rows are prepared the same way before only the rows list is
            // emitted.
            it.rows?.forEach { bean -> bean.initData() }
            it.rows
        }
        .asFlow()

    /**
     * 平安报价保存
     */
    fun savePingAnOffer(request: PingAnOfferRequest) = RxHttp.postInteriorParam("/yz-houtai/business/safecom/saveFirstPrice")
        .add("id", request.id)
        .add("quoteMoney", request.quoteMoney)
        .add("profit", request.profit)
        .add("upkeep", request.upkeep)
        .add("car300", request.car300)
        .add("zdmoney", request.zdmoney)
        .add("otherCharges", request.otherCharges)
        .add("finalFlag", request.finalFlag)
        .add("elvCarFlag", request.elvCarFlag)
        .add("isBussinessCar", request.isBussinessCar)
        .add("elvRemark", request.elvRemark)
        .add("nevFlag", request.nevFlag)
        .add("openDateTime", request.openDateTime)
        .add("repairPrice", request.repairPrice)
        .add("repairCost", request.repairCost)
        .add("accidentLevel1", request.accidentLevel1)
        .add("accidentLevel2", request.accidentLevel2)
        .add("accidentLevel3", request.accidentLevel3)
        .add("accidentLevel4", request.accidentLevel4)
        .add("systemPrice", request.systemPrice)
        .add("brandNew", request.brandNew)
        .add("brandNewId", request.brandNewId)
        .add("wxTimes", request.wxTimes)
        .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 平安保险报价
     */
    fun offerPingAn(enquiryNo: String?, quoteMoney: String?, isNew: Boolean) = (if (isNew) {
        // isNew chooses between the PingAnNew and PingAn send endpoints. The parentheses make the
        // following add calls apply to whichever builder the if expression returns.
        RxHttp.postForm("/yz-houtai/InsCarQuo/PingAnNew/baojiaSend")
    } else {
        RxHttp.postForm("/yz-houtai/InsCarQuo/PingAn/baojiaSend")
    }).add("actionno", enquiryNo)
        .add("bjmoney", quoteMoney)
        .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 获取平安已完成数据详情
     */
    fun getPingAnFinishDetail(id: String?) = RxHttp.postForm("/yzManageApp/quotation/getEndPacar")
        .add("id", id)
        .toFlow<PingAnFinishResponse>(BaseRxHttp.wrapResponseParse(typeOf<PingAnFinishResponse>().javaType))

    /**
     * 获取其他险种报价中数据列表
     */
    fun getOtherInsuranceOfferList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/quotation/getBcList")
        .addAll(arrayMap)
        .toAwait<OtherInsuranceOfferListResponse>(BaseRxHttp.wrapResponseParse(typeOf<OtherInsuranceOfferListResponse>().javaType))
        .map {
            // Rows of the other-insurance offer list are prepared before emission; a null rows
            // field emits null.
            it.rows?.forEach { bean -> bean.initData() }
            it.rows
        }
        .asFlow()

    /**
     * 获取其他险种竞价详情
     */
    fun getOtherOffer(receiptId: String?, kind: String, mOfferType: Int?): Flow<List<DisplayableItem>> = RxHttp.postInteriorParam("/yzManageApp/quotation/getUserPrice")
        .add("rellId", receiptId)
        .add("kind", kind)
        .add("bjType", if (mOfferType == 2) 7 else null)
        .toAwait<List<ChannelBusinessOtherOfferBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<ChannelBusinessOtherOfferBean>>().javaType))
        .map {
            // The raw bidder list is turned into label/value display rows. The layout depends on
            // mOfferType, which also decides whether bjType 7 is sent in the request.
            val dataList = mutableListOf<OtherOfferBean>()
            // When mOfferType is 2, every bidder produces a block of seven rows with grey #999999
            // labels. For example, three bidders give 21 rows, and an empty response gives an
            // empty list.
            if (mOfferType == 2) {
                it.forEach { bean ->
                    dataList.add(OtherOfferBean("报价人".spannable { color("#999999") }, bean.sysUserName ?: "", 5f))
                    dataList.add(OtherOfferBean("自动报价".spannable { color("#999999") }, bean.zdprice ?: ""))
                    dataList.add(OtherOfferBean("系统估价".spannable { color("#999999") }, bean.systemPrice ?: ""))
                    // Each missing accident level shows "--". For example, levels 1, null, 2, null
                    // produce "前方1级、后方--级、侧方2级、水淹--级".
                    val level1 = bean.accidentLevel1 ?: "--"
                    val level2 = bean.accidentLevel2 ?: "--"
                    val level3 = bean.accidentLevel3 ?: "--"
                    val level4 = bean.accidentLevel4 ?: "--"
                    dataList.add(OtherOfferBean("事故等级".spannable { color("#999999") },
                        "前方${level1}级、后方${level2}级、侧方${level3}级、水淹${level4}级"))
                    dataList.add(OtherOfferBean("修复车价".spannable { color("#999999") }, bean.repairPrice ?: ""))
                    dataList.add(OtherOfferBean("维修费用".spannable { color("#999999") }, bean.repairCost ?: ""))
                    dataList.add(OtherOfferBean("调整价".spannable { color("#999999") }, bean.otherCharges ?: ""))
                }
            } else {
                // In every other mode a grey header row comes first, then one dark row per bidder,
                // so an empty response still yields one row.
                dataList.add(OtherOfferBean("报价人".spannable { color("#999999") },
                    "报价金额".spannable { color("#999999") }))
                it.forEach { bean ->
                    dataList.add(OtherOfferBean(bean.sysUserName?.spannable { color("#333333") } ?: "".spannable { color("#333333") },
                        bean.zdprice?.spannable { color("#333333") } ?: "".spannable { color("#333333") }))
                }
            }
            // The MutableList<OtherOfferBean> satisfies the declared List<DisplayableItem> because
            // List is covariant and OtherOfferBean is used as a DisplayableItem here.
            dataList
        }
        .asFlow()

    /**
     * 其他险种报价初始化
     */
    fun otherInsuranceOfferInit(receiptId: String?) = RxHttp.postForm("/yzManageApp/quotation/addBcCarQuotation")
        .add("id", receiptId)
        .toFlow<OtherInsuranceOfferResponse>(BaseRxHttp.wrapResponseParse(typeOf<OtherInsuranceOfferResponse>().javaType))

    /**
     * 其他险种保存报价
     */
    fun saveOtherInsuranceOffer(request: OtherInsuranceOfferRequest) = RxHttp.postInteriorParam("/yz-houtai/business/bc/saveBj")
        .add("bcId", request.bcId)
        .add("money", request.money)
        .add("profit", request.profit)
        .add("upkeep", request.upkeep)
        .add("price300", request.price300)
        .add("zdprice", request.zdprice)
        .add("otherCharges", request.otherCharges)
        .add("finalFlag", request.finalFlag)
        .add("elvCarFlag", request.elvCarFlag)
        .add("isBussinessCar", request.isBussinessCar)
        .add("elvRemark", request.elvRemark)
        .add("nevFlag", request.nevFlag)
        .add("openDateTime", request.openDateTime)
        .add("repairPrice", request.repairPrice)
        .add("repairCost", request.repairCost)
        .add("accidentLevel1", request.accidentLevel1)
        .add("accidentLevel2", request.accidentLevel2)
        .add("accidentLevel3", request.accidentLevel3)
        .add("accidentLevel4", request.accidentLevel4)
        .add("systemPrice", request.systemPrice)
        .add("brandNew", request.brandNew)
        .add("brandNewId", request.brandNewId)
        .add("wxTimes", request.wxTimes)
        .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 获取其他险种完成列表
     */
    fun getOtherInsuranceFinishList(arrayMap: ArrayMap<String, Any>) = RxHttp.postInteriorParam("/yzManageApp/quotation/getBcEndList")
        .addAll(arrayMap)
        .toAwait<OtherInsuranceFinishListResponse>(BaseRxHttp.wrapResponseParse(typeOf<OtherInsuranceFinishListResponse>().javaType))
        .map {
            // Finished other-insurance rows are prepared with initData; a null rows field makes
            // the flow emit null.
            it.rows?.forEach { bean -> bean.initData() }
            it.rows
        }
        .asFlow()

    /**
     * 获取其他险种完成详情
     */
    fun getOtherInsuranceFinishDetail(receiptId: String?) = RxHttp.postForm("/yzManageApp/quotation/getBcEndCar")
        .add("id", receiptId)
        .toFlow<OtherInsuranceFinishResponse>(BaseRxHttp.wrapResponseParse(typeOf<OtherInsuranceFinishResponse>().javaType))

    /**
     * 人保 - 人保报价列表
     */
    fun getPeopleInsuranceOfferList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postInteriorParam("/yzManageApp/quotation/getRbList")
            .addAll(arrayMap)
            .add("tableType", 0)
            .toAwait<PeopleInsuranceOfferListResponse>(BaseRxHttp.wrapResponseParse(typeOf<PeopleInsuranceOfferListResponse>().javaType))
            .map {
                // tableType 0 is added after the caller's map entries. It selects the in-progress
                // side of the shared getRbList path, and each row is prepared before emission.
                it.rows?.forEach { bean -> bean.initData() }
                it.rows
            }
            .asFlow()

    /**
     * 人保 - 人保已完成数据列表
     */
    fun getPeopleInsuranceFinishList(arrayMap: ArrayMap<String, Any>) =
        RxHttp.postForm("/yzManageApp/quotation/getRbList")
            .addAll(arrayMap)
            .add("tableType", 1)
            .toAwait<PeopleInsuranceOfferListResponse>(BaseRxHttp.wrapResponseParse(typeOf<PeopleInsuranceOfferListResponse>().javaType))
            .map {
                // This call hits the same getRbList path and parses to the same
                // PeopleInsuranceOfferListResponse. It differs from the offer list only by
                // tableType 1 and by building the request with postForm instead of
                // postInteriorParam.
                it.rows?.forEach { bean -> bean.initData() }
                it.rows
            }
            .asFlow()

    /**
     * 获取人保报价详情
     */
    fun getPeopleInsuranceInit(id: String?) = RxHttp.postForm("/yzManageApp/quotation/addRbCarQuotation")
        .add("id", id)
        .toFlow<PeopleInsuranceOfferResponse>(BaseRxHttp.wrapResponseParse(typeOf<PeopleInsuranceOfferResponse>().javaType))

    /**
     * 获取人保已完成报价信息详情
     */
    fun getPeopleInsuranceFinishDetail(id: String?) = RxHttp.postForm("/yzManageApp/quotation/getEndRbCar")
        .add("id", id)
        .toFlow<PeopleInsuranceFinishResponse>(BaseRxHttp.wrapResponseParse(typeOf<PeopleInsuranceFinishResponse>().javaType))

    /**
     * 人保保险报价
     */
    fun offerPeopleInsurance(bbaNo: String?, money: String?) = RxHttp.postForm("/yz-houtai/rb/car/sendPrice")
        .add("bbaNo", bbaNo)
        .add("money", money)
        .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))

    /**
     * 人保保险报价保存
     */
    fun savePeopleInsuranceOffer(request: PeopleInsuranceOfferRequest) =
        RxHttp.postInteriorParam("/yz-houtai/rb/car/saveBj")
            .add("id", request.id)
            .add("sysUserId", request.sysUserId)
            .add("money", request.money)
            .add("enquiryNo", request.enquiryNo)
            .add("profit", request.profit)
            .add("upkeep", request.upkeep)
            .add("car300", request.car300)
            .add("zdprice", request.zdmoney)
            .add("otherCharges", request.otherCharges)
            .add("finalFlag", request.finalFlag)
            .add("elvCarFlag", request.elvCarFlag)
            .add("isBussinessCar", request.isBussinessCar)
            .add("remark", request.elvRemark)
            .add("nevFlag", request.nevFlag)
            .add("openDateTime", request.openDateTime)
            .add("repairPrice", request.repairPrice)
            .add("repairCost", request.repairCost)
            .add("accidentLevel1", request.accidentLevel1)
            .add("accidentLevel2", request.accidentLevel2)
            .add("accidentLevel3", request.accidentLevel3)
            .add("accidentLevel4", request.accidentLevel4)
            .add("systemPrice", request.systemPrice)
            .add("brandNew", request.brandNew)
            .add("brandNewId", request.brandNewId)
            .add("wxTimes", request.wxTimes)
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))
}
