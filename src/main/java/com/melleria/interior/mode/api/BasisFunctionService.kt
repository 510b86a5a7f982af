/*
 * Sends form-encoded POST requests to a set of management endpoints through RxHttp and returns
 * each parsed result as a Kotlin Flow. BaseRxHttp.wrapResponseParse parses each response into the
 * type built from typeOf. Most methods wait for the parsed body, then reshape it in a map step by
 * adding label prefixes, building a highlighted span, or flattening beans into row items, and only
 * then turn it into a flow. carCostQuery passes the parsed list through unchanged with toFlow. The
 * methods share no state, so they can be called in any order.
 */
package com.melleria.interior.mode.api

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean
import com.melleria.interior.mvvm.basics.mode.recycle.CarCostQueryBean
import com.melleria.interior.mvvm.basics.mode.recycle.MaximumPriceQueryAdapterItem
import com.melleria.interior.mvvm.basics.mode.recycle.MaximumPriceQueryBean
import com.melleria.interior.mvvm.basics.mode.recycle.QuoteQueryBean
import com.melleria.interior.mvvm.basics.mode.recycle.UnpaidCarBean
import com.melleria.interior.mvvm.basics.mode.response.BreakRulesResponse
import com.melleria.interior.mvvm.basics.mode.response.DiscardBidCarResponse
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse
import com.zx.zxutils.ZXApp
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in is required because typeOf(...).javaType, used to build every parser below, is an
 * experimental standard-library API.
 */
@OptIn(ExperimentalStdlibApi::class)
object BasisFunctionService {

    /**
     * Sends four form fields, with quoteId sent under the key "id" rather than its own name.
     */
    fun getQuoteQueryDetail(carNo: String, enquiryNo: String, kind: String, quoteId: String): Flow<QuoteQueryDetailResponse> {
        return RxHttp.postForm("/yzManageApp/getCarBJMsgWTO")
            .add("carNo", carNo)
            .add("enquiryNo", enquiryNo)
            .add("kind", kind)
            .add("id", quoteId)
            .toAwait<QuoteQueryDetailResponse>(BaseRxHttp.wrapResponseParse(typeOf<QuoteQueryDetailResponse>().javaType))
            .map {
                // Writes the requested kind onto the parsed response object and returns that same
                // object, so code downstream sees the kind that was sent.
                it.kind = kind
                it
            }
            .asFlow()
    }

    /**
     * The entries of arrayMap are sent as extra form fields after enquiryNo and kind.
     */
    fun getQuoteQueryList(enquiryNo: String, kind: String, arrayMap: ArrayMap<String, Any>): Flow<List<QuoteQueryBean>> {
        return RxHttp.postForm("/yzManageApp/getPaCarByEnquiryNo")
            .add("enquiryNo", enquiryNo)
            .add("kind", kind)
            .addAll(arrayMap)
            .toAwait<List<QuoteQueryBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<QuoteQueryBean>>().javaType))
            .map { list ->
                for (bean in list) {
                    val text = "询价编号：${bean.enquiryNo ?: ""}"
                    val builder = SpannableStringBuilder(text)
                    // highlight the searched enquiry number inside the label
                    val index = text.indexOf(enquiryNo)
                    // indexOf returns -1 when the searched number is not in the label, for example
                    // when bean.enquiryNo is null and the label is only the prefix, and then no
                    // span is set. With the five-character prefix and a matching number of length
                    // 8, the span covers positions 5 to 13.
                    if (index >= 0) {
                        builder.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600)),
                            index,
                            index + enquiryNo.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The beans are changed in place, so these fields hold display text afterwards
                    // instead of raw values. A null field becomes the bare prefix.
                    bean.brandNo = "车型：${bean.brandNo ?: ""}"
                    bean.biddingUser = "中标人：${bean.biddingUser ?: ""}"
                    bean.enquiryNoText = builder
                    // carNoText is copied from carNo as it stands, with no label prefix.
                    bean.carNoText = bean.carNo
                    bean.comName = "保险公司：${bean.comName ?: ""}"
                    bean.kind = kind
                    // initData runs last, after every display field and kind have been assigned.
                    bean.initData()
                }
                list
            }
            .asFlow()
    }

    fun getUnpaidCarList(arrayMap: ArrayMap<String, Any>): Flow<List<UnpaidCarBean>> {
        return RxHttp.postForm("/yzManageApp/selectDiscardBidCar")
            .addAll(arrayMap)
            .toAwait<DiscardBidCarResponse>(BaseRxHttp.wrapResponseParse(typeOf<DiscardBidCarResponse>().javaType))
            .map {
                val list = ArrayList<UnpaidCarBean>()
                // When rows is null nothing is added, and the flow emits an empty list.
                it.rows?.forEach { bean ->
                    list.add(
                        UnpaidCarBean(
                            memName = bean.memName,
                            carNo = "弃标车辆:${bean.carNo}",
                            createTime = "弃标时间：${bean.createTime}",
                            auctionName = "拍卖会：${bean.auctionName}",
                            data2 = "金额：¥${bean.data2}",
                            remark = "备注：${bean.remark}"
                        )
                    )
                }
                list
            }
            .asFlow()
    }

    /**
     * Any of the four query fields can be null and is passed to add as it is.
     */
    fun breakRulesQuery(plateno: String?, frameno: String?, engineno: String?, type: String?): Flow<ArrayList<BreakRulesBean>> {
        return RxHttp.postForm("/yzManageApp/getCarViolation")
            .add("plateno", plateno)
            .add("frameno", frameno)
            .add("engineno", engineno)
            .add("type", type)
            .toAwait<List<BreakRulesResponse>>(BaseRxHttp.wrapResponseParse(typeOf<List<BreakRulesResponse>>().javaType))
            .map {
                val list = ArrayList<BreakRulesBean>()
                // Each response adds its bean property, so the output keeps the server's order
                // with one bean per response.
                for (bean in it) {
                    list.add(bean.bean)
                }
                list
            }
            .asFlow()
    }

    /**
     * No reshaping happens here; the parsed list is emitted exactly as it was parsed.
     */
    fun carCostQuery(inputText: String): Flow<List<CarCostQueryBean>> {
        return RxHttp.postForm("/yzManageApp/carReceiptsCount/getByCarNo")
            .add("carNo", inputText)
            .toFlow<List<CarCostQueryBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<CarCostQueryBean>>().javaType))
    }

    fun maximumPriceQuery(inputText: String): Flow<List<DisplayableItem>> {
        // pattern is a base value. The first row of each car gets 0.5 + 9.5 = 10.0 and the other
        // six rows get 0.5 + 0.5 = 1.0.
        val pattern = 0.5f
        return RxHttp.postForm("/yzManageApp/auctionCarResult/getMaxPriceByCarNo")
            .add("carNo", inputText)
            .toAwait<List<MaximumPriceQueryBean>>(BaseRxHttp.wrapResponseParse(typeOf<List<MaximumPriceQueryBean>>().javaType))
            .map {
                val list = ArrayList<DisplayableItem>()
                for (bean in it) {
                    // Each bean becomes seven label/content rows, so n beans give 7n items. A null
                    // field shows as empty content.
                    list.add(MaximumPriceQueryAdapterItem(ranks = "车辆ID", content = bean.carId?:"", pattern = pattern+9.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "车牌号", content = bean.carNo?:"", pattern = pattern+0.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "车辆型号", content = bean.brandNo?:"", pattern = pattern+0.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "保险公司", content = bean.comName?:"", pattern = pattern+0.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "车辆状态", content = bean.statusStr?:"", pattern = pattern+0.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "成交时间", content = bean.updateTime?:"", pattern = pattern+0.5f))
                    list.add(MaximumPriceQueryAdapterItem(ranks = "最高成交价", content = bean.maxPrice?:"", pattern = pattern+0.5f))
                }
                list
            }
            .asFlow()
    }
}
