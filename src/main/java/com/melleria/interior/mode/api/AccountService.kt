/*
 * Builds the account and home-screen network calls as RxHttp requests, handing callers a Flow to
 * collect for the parsed result. Most methods send form fields or a Gson-serialized JSON body and
 * let RxHttp parse the reply straight into a response type. getChartData and createExclusiveQrCode
 * instead await the raw response, reshape it with map, and only then wrap it as a Flow.
 * getChartData picks one of three endpoints by its type argument and turns each reply into a
 * PreserveDataZip, which pairs a total count with a list of ChartBean rows. The object holds no
 * fields, so its methods share no state and need no call order.
 */
package com.melleria.interior.mode.api

import com.google.gson.Gson
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.exception.InteriorException
import com.melleria.interior.mode.bean.recycle.MainTabBean
import com.melleria.interior.mode.bean.requst.CarConnectRequest
import com.melleria.interior.mode.bean.response.BiddingCarEntrustResponse
import com.melleria.interior.mode.bean.response.HomeStatisticsRejectResponse
import com.melleria.interior.mode.bean.response.MyPreserveResponse
import com.melleria.interior.mode.bean.response.PingAnEntrustResponse
import com.melleria.interior.mode.bean.zip.PreserveDataZip
import com.melleria.interior.mvvm.account.mode.recycle.ChartBean
import com.melleria.interior.mvvm.account.mode.response.ExclusiveQrCodeResponse
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import com.melleria.interior.mvvm.account.mode.response.UserInfoResponse
import com.melleria.interior.util.CarUtil
import com.melleria.interior.util.ChartUtil
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.LocalDataAbnormalUtil
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/**
 * Description：账号信息相关的接口
 */
object AccountService {


    /**
     * 登录
     * @param account 账户
     * @param password 密码
     */
    fun login(account: String, password: String) = RxHttp.postForm("/auth/login")
        .add("userName", account)
        .add("password", password)
        .toFlow<LoginResponse>()

    /**
     * 获取用户信息
     */
    fun getUserInfo() = RxHttp.postForm("/yzManageApp/getUserInfo")
        .toFlow<UserInfoResponse>()

    /**
     * 修改密码
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     */
    fun changePwd(oldPwd: String, newPwd: String) = RxHttp.postForm("/yzManageApp/updatePassword")
        .add("old", oldPwd)
        .add("password", newPwd)
        .toFlow<String>()

    /**
     * 车辆交接
     * @param request 参数
     */
    fun carHandover(request: CarConnectRequest) = RxHttp.postJson("/yzManageApp/handover/carHandover")
        .addAll(Gson().toJson(request))
        .toFlow<String>()

    /**
     * 首页不同类型的数据报表
     * @param type 1车辆统计 2平安委托 3竞价车统计
     * @param start 开始时间
     * @param end 结束时间
     */
    fun getChartData(type: Int, start: String, end: String) = when (type) {
        // Type 1 builds eleven rows from fixed response fields. Each row carries the field's raw
        // value, its share of it.count from ChartUtil.getPercentage, a label looked up in
        // CarUtil.CAR_STATUS_TEXT through dataAbnormalStatus, the status code itself, and the
        // chart type. The codes used are 1 and 3 through 12.
        1 -> RxHttp.postForm("/yzManageApp/carCount/get")
            .add("endTime", end)
            .add("startTime", start)
            .toAwait<MyPreserveResponse>()
            .map {
                // The list is declared with DisplayableItem elements, the list type
                // PreserveDataZip receives. Rows keep the order they are added below.
                val arr: ArrayList<DisplayableItem> = arrayListOf()
                // A field value of 5 with a count of 20 reaches the helper as getPercentage(5,
                // 20). The same code string is passed both for the label lookup and as the row's
                // own code, so the two always agree.
                arr.add(
                    ChartBean(
                        it.bq,
                        ChartUtil.getPercentage(it.bq, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "1"),
                        "1",
                        type
                    )
                )
                // Unlike the neighbouring rows, this one uses code "3" rather than "2". No row in
                // this chart uses code "2".
                arr.add(
                    ChartBean(
                        it.bqsb,
                        ChartUtil.getPercentage(it.bqsb, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "3"),
                        "3",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.pm,
                        ChartUtil.getPercentage(it.pm, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "4"),
                        "4",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.lp,
                        ChartUtil.getPercentage(it.lp, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "5"),
                        "5",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.jk,
                        ChartUtil.getPercentage(it.jk, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "6"),
                        "6",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.dtc,
                        ChartUtil.getPercentage(it.dtc, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "7"),
                        "7",
                        type
                    )
                )
                // From here through the last row, the codes rise by one per row, from "8" to "12".
                arr.add(
                    ChartBean(
                        it.tcsb,
                        ChartUtil.getPercentage(it.tcsb, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "8"),
                        "8",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.dgh,
                        ChartUtil.getPercentage(it.dgh, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "9"),
                        "9",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.ghz,
                        ChartUtil.getPercentage(it.ghz, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "10"),
                        "10",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.ygh,
                        ChartUtil.getPercentage(it.ygh, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "11"),
                        "11",
                        type
                    )
                )
                // This is the final type 1 row, which takes code "12".
                arr.add(
                    ChartBean(
                        it.qb,
                        ChartUtil.getPercentage(it.qb, it.count),
                        LocalDataAbnormalUtil.dataAbnormalStatus(CarUtil.CAR_STATUS_TEXT, "12"),
                        "12",
                        type
                    )
                )
                // The total passed on is it.count as the server sent it, not a sum of the row
                // values.
                PreserveDataZip(it.count, arr)
            }
            .asFlow()
        // Type 2 rows come from the server's own list. The row count follows it.arr, and labels
        // are the names the server sends rather than local lookups.
        2 -> RxHttp.postForm("/yzManageApp/entrustCount/getByPingAn")
            .add("endTime", end)
            .add("startTime", start)
            .toAwait<PingAnEntrustResponse>()
            .map {
                val arr: ArrayList<DisplayableItem> = arrayListOf()
                // A null content still produces a row. The null is kept as the row value, while 0
                // is used for the percentage. Every row in this chart gets code "-1", and it.count
                // is used as the divisor without a default.
                it.arr.forEach { data ->
                    arr.add(
                        ChartBean(
                            data.content,
                            ChartUtil.getPercentage(data.content ?: 0, it.count),
                            data.name,
                            "-1",
                            type
                        )
                    )
                }
                // An empty it.arr gives an empty row list, with the total still set.
                PreserveDataZip(it.count, arr)
            }
            .asFlow()
        // Type 3 treats the total and every field as nullable. Each field and the total fall back
        // to 0 only inside the percentage call, while the raw value is kept as the row value.
        // Labels come from CarUtil.BIDDING_CAR_STATUS_TEXT through dataAbnormal, not
        // dataAbnormalStatus.
        3 -> RxHttp.postForm("/yzManageApp/bidCarCount/getList")
            .add("endTime", end)
            .add("startTime", start)
            .toAwait<BiddingCarEntrustResponse>()
            .map {
                val arr: ArrayList<DisplayableItem> = arrayListOf()
                // A null noFeedback with a null count reaches the helper as getPercentage(0, 0),
                // while the row still holds null.
                arr.add(
                    ChartBean(
                        it.noFeedback,
                        ChartUtil.getPercentage(it.noFeedback ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "0"),
                        "0",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.toWX,
                        ChartUtil.getPercentage(it.toWX ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "1"),
                        "1",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.refusal,
                        ChartUtil.getPercentage(it.refusal ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "2"),
                        "2",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.retention,
                        ChartUtil.getPercentage(it.retention ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "0"),
                        "0",
                        type
                    )
                )
                arr.add(
                    ChartBean(
                        it.other,
                        ChartUtil.getPercentage(it.other ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "0"),
                        "0",
                        type
                    )
                )
                // The row for followUp takes its label from code "3".
                arr.add(
                    ChartBean(
                        it.followUp,
                        ChartUtil.getPercentage(it.followUp ?: 0, it.count ?: 0),
                        LocalDataAbnormalUtil.dataAbnormal(CarUtil.BIDDING_CAR_STATUS_TEXT, "3"),
                        "3",
                        type
                    )
                )
                // This row's label is fixed text rather than a lookup, and it carries code "-1",
                // like the type 2 rows.
                arr.add(
                    ChartBean(
                        it.noEntrust,
                        ChartUtil.getPercentage(it.noEntrust ?: 0, it.count ?: 0),
                        "跟进失败",
                        "-1",
                        type
                    )
                )
                // The count here may be null, and it is passed on as is, unlike the 0 used inside
                // the percentage calls.
                PreserveDataZip(it.count, arr)
            }
            .asFlow()
        else -> throw InteriorException(261, "类型错误")
    }

    /**
     * 首页驳回统计
     */
    fun homeStatisticsReject() = RxHttp.postForm("/yzManageApp/indexCount/getList")
        .toFlow<HomeStatisticsRejectResponse>()

    /**
     * 生成专属二维码
     */
    fun createExclusiveQrCode(type: Int) = RxHttp.postForm("/yzManageApp/getQRCode")
        .toAwait<ExclusiveQrCodeResponse>()
        .map {
            // When url is null, the QR content becomes just "&type=" plus the number, for example
            // "&type=2". Otherwise the suffix is appended to the server's URL exactly as received.
            it.bitmap = DocumentUtil.createQrCode((it.url ?: "") + "&type=" + type)
            // The same response object is returned with its bitmap set, so the Flow emits the
            // server data together with the generated image.
            it
        }
        .asFlow()

    /**
     * 工作交接
     * @param oldUserId 交出方id
     * @param userId 接收方id
     */
    fun workHandover(oldUserId: String, userId: String) = RxHttp.postForm("/yzManageApp/handover/carContract")
        .add("oldUserId", oldUserId)
        .add("userId", userId)
        .toFlow<String>()

    /**
     * 获取主页面tab按钮数据
     */
    fun getMainTabList() = RxHttp.postForm("/yzManageApp/userMenus/getTabs")
        .toFlow<List<MainTabBean>>()
}
