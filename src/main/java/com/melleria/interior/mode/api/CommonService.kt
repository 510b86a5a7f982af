/*
 * Wraps the app's backend endpoints as one stateless set of calls. Each call builds a form POST
 * (one uses postInteriorParam), adds its arguments as fields, and parses the response with
 * BaseRxHttp.wrapResponseParse for the exact generic type it expects. Most calls return a Flow
 * straight from toFlow. Calls that reshape data first await the parsed body, map it into dialog or
 * picker beans, and then expose it with asFlow. Three suspend calls return the awaited result
 * through awaitResult instead. The object holds no fields, so no state is shared and calls can be
 * made in any order.
 */
package com.melleria.interior.mode.api

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.AddressProvinceBean
import com.melleria.interior.mode.bean.recycle.OptionPickerBean
import com.melleria.interior.mode.bean.recycle.PendingBean
import com.melleria.interior.mode.bean.recycle.PreservePersonalOrgBean
import com.melleria.interior.mode.bean.recycle.PreserveUserBean
import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveTypeBean
import com.melleria.interior.mode.bean.recycle.ReceiptsStatusBean
import com.melleria.interior.mode.bean.recycle.WarehouseBean
import com.melleria.interior.mode.bean.response.AddressListResponse
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mode.bean.response.QRCodeCheckResponse
import com.melleria.interior.mode.bean.zip.ThreeStageLinkageZip
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mvvm.basics.mode.recycle.CarTypeBean
import com.melleria.interior.mvvm.common.bean.CommonActivityBean
import com.melleria.interior.mvvm.common.bean.CommonActivityBidCarResponse
import com.melleria.interior.mvvm.common.bean.CommonAvailableCouponBean
import com.melleria.interior.mvvm.common.bean.CommonBankBean
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.CommonComAddressBean
import com.melleria.interior.mvvm.common.bean.CommonEntrustingPartyBean
import com.melleria.interior.mvvm.common.bean.CommonHeadquartersBranchOfficeBean
import com.melleria.interior.mvvm.common.bean.CommonInsuranceBean
import com.melleria.interior.mvvm.common.bean.CommonMemberActivitiesBean
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean
import com.melleria.interior.mvvm.common.bean.CommonTowingCompanyBean
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.common.bean.CommonUserDeptBean
import com.melleria.interior.mvvm.common.bean.CommonWorkHandoverPersonalBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.SectionInstitutionStaffDialogBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientTitleBean

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import rxhttp.asFlow
import rxhttp.awaitResult
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in covers KType.javaType, which every call uses to turn a reified typeOf such as
 * List<CarTypeBean> into a java.lang.reflect.Type. A plain class literal would lose the list's
 * element type to erasure, and the parser could not build the element beans.
 */
@OptIn(ExperimentalStdlibApi::class)
object CommonService {

    /**
     * 删除图片
     * @param dataId 数据id
     * @param picPath 图片地址
     * @param type 类型
     * @return 协程流
     */
    fun deletePicture(dataId: String, picPath: String, type: String) = RxHttp.postForm("/yzManageApp/picture/delPicture")
        .add("dataId", dataId)
        .add("picPath", picPath)
        .add("type", type)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取所有保全人员
     * @return 协程流
     */
    fun getAllPreservePersonal() = RxHttp.postForm("/yzManageApp/getAllOrgUser")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    /**
     * 获取交接保全人员
     * @return 协程流
     */
    fun getPreservePersonals() = RxHttp.postForm("/yzManageApp/handover/getBQUser")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    /**
     * 银行名称列表
     * @return 协程流
     */
    fun getBankList() = RxHttp.postForm("/yzManageApp/bank/getBankList")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonBankBean>>(typeOf<List<CommonBankBean>>().javaType))

    /**
     * 支行名称列表
     * @param bankCode 银行编码
     * @param searchText 中文名称类型
     * @return 协程流
     */
    fun getBankSubBranchList(bankCode: String, searchText: String) = RxHttp.postForm("/yzManageApp/bank/getList")
        .add("bankCode", bankCode)
        .add("bankzhName", searchText)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonBankBean>>(typeOf<List<CommonBankBean>>().javaType))

    /**
     * 车辆品牌
     * @return 协程流
     */
    fun getCarTypeList() = RxHttp.postForm("/yzManageApp/getCarType")
        .toAwait(BaseRxHttp.wrapResponseParse<List<CarTypeBean>>(typeOf<List<CarTypeBean>>().javaType))
        .map { list ->
            val result = mutableListOf<CommonRecycleDialogBean>()
            // Builds one dialog row per car type, in server order; an empty server list gives an
            // empty dialog list.
            for (item in list) {
                // orEmpty turns a null name or id into an empty string, so a record missing either
                // field still yields a row, shown with blank text or a blank id.
                result.add(CommonRecycleDialogBean(item.name.orEmpty(), id = item.id.orEmpty()))
            }
            // The labelled return hands the list out of the map lambda; it becomes the single
            // value that asFlow emits.
            return@map result
        }
        .asFlow()

    /**
     * 根据人员id获取部门
     * @param preserveId 保全人员Id
     * @return 返回协程流
     */
    fun getPreservePersonalOrg(preserveId: String) = RxHttp.postForm("/yzManageApp/handover/getOrgListByUserId")
        .add("userId", preserveId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<PreservePersonalOrgBean>>(typeOf<List<PreservePersonalOrgBean>>().javaType))

    /**
     * 根据人员id和部门id获取具体人员
     * @param preserveId 人员id
     * @param orgId 部门id
     * @return 返回协程流
     */
    fun getPreservePersonalOrgPer(preserveId: String, orgId: String) = RxHttp.postForm("/yzManageApp/handover/getUserListByOrgId")
        .add("userId", preserveId)
        .add("orgId", orgId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    /**
     * 获取地址列表
     * @return 请求结果
     */
    suspend fun getAddressList() = RxHttp.postForm("/yzManageApp/getAddress")
        .toAwait(BaseRxHttp.wrapResponseParse<AddressListResponse>(typeOf<AddressListResponse>().javaType))
        .map { it.arr }
        .awaitResult()

    /**
     * 根据部门id获取人员
     * @param deptId 部门id
     * @param userId 用户id
     * @return 协程流
     */
    fun getUserSeasonDepartment(deptId: String, userId: String) = RxHttp.postForm("/yzManageApp/org/getUserByDeptId")
        .add("deptId", deptId)
        .add("userId", userId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    /**
     * 获取险种列表
     * @return 返回协程流
     */
    fun getInsuranceList() = RxHttp.postInteriorParam("/yzManageApp/insurance/getInsuranceDTO")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonInsuranceBean>>(typeOf<List<CommonInsuranceBean>>().javaType))

    /**
     * 获取保全类型列表
     * @param preId 业务id
     * @return 返回协程流
     */
    fun getPreserveTypeList(preId: String) = RxHttp.postForm("/yzManageApp/code/getBQPType")
        .add("preId", preId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<ReceiptsPreserveTypeBean>>(typeOf<List<ReceiptsPreserveTypeBean>>().javaType))

    /**
     * 获取所有保全人员
     * @return 请求结果
     */
    suspend fun getPreserveUserList() = RxHttp.postForm("/yzManageApp/userBank/getBQList")
        .toAwait(BaseRxHttp.wrapResponseParse<List<PreserveUserBean>>(typeOf<List<PreserveUserBean>>().javaType))
        .awaitResult()

    /**
     * 获取com地址
     * @return 返回协程流
     */
    fun getComAddressList(carType: String?, preId: String?) = RxHttp.postForm("/yzManageApp/feedback/getComadress")
        .add("preId", preId)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComAddressBean>>(typeOf<List<CommonComAddressBean>>().javaType))

    /**
     * 获取所有格点
     * @return 返回协程流
     */
    fun getLatticePointList() = RxHttp.postForm("/yzManageApp/getComadress")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComAddressBean>>(typeOf<List<CommonComAddressBean>>().javaType))

    /**
     * 获取所有二级收车点
     * @return 返回协程流
     */
    fun getSecondPointList() = RxHttp.postForm("/yzManageApp/getUserAddress")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComAddressBean>>(typeOf<List<CommonComAddressBean>>().javaType))

    /**
     * 获取全部分公司
     * @return 协程流
     */
    fun getBranchOffice() = RxHttp.postForm("/yzManageApp/org/getOrgByMap")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonBranchOfficeBean>>(typeOf<List<CommonBranchOfficeBean>>().javaType))

    /**
     * 获取委托方列表
     * @return 返回协程流
     */
    fun getWtList() = RxHttp.postForm("/yzManageApp/getWtList")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonEntrustingPartyBean>>(typeOf<List<CommonEntrustingPartyBean>>().javaType))

    /**
     * 获取订单终点地址
     * @param preId 业务id
     * @return 请求结果
     */
    suspend fun getDestinationAddress(preId: String?) = RxHttp.postForm("/yzManageApp/getCarAddress")
        .add("preId", preId)
        .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
        .awaitResult()

    /**
     * 地区信息
     * @return 协程流
     */
    fun getProvinceCityArea() = RxHttp.postForm("/api/common/area/getTree")
        .toFlow(BaseRxHttp.wrapResponseParse<List<AddressProvinceBean>>(typeOf<List<AddressProvinceBean>>().javaType))
        .map { its ->
            val provinceList = mutableListOf<OptionPickerBean>()
            // cityList and areaList run parallel to provinceList: cityList[i] holds the cities of
            // province i, and areaList[i][j] holds the areas of city j in that province, so a
            // three-column linked picker can read all three by the same indices.
            val cityList = mutableListOf<MutableList<OptionPickerBean>>()
            val areaList = mutableListOf<MutableList<MutableList<OptionPickerBean>>>()
            // A province with null children still gets an empty city list and an empty area list
            // appended below, which keeps every index aligned with provinceList.
            for (item in its) {
                // Only the display value is kept; every OptionPickerBean built here gets an empty
                // second argument, so no id reaches the picker.
                provinceList.add(OptionPickerBean(item.value, ""))
                val city = mutableListOf<OptionPickerBean>()
                val area = mutableListOf<MutableList<OptionPickerBean>>()
                // Example: province P with cities C1 (areas X, Y) and C2 (no areas) gives
                // provinceList [P], cityList [[C1, C2]] and areaList [[[X, Y], [""]]].
                item.children?.forEach { cityBean ->
                    city.add(OptionPickerBean(cityBean.value, ""))
                    // temp collects one city's areas and becomes one inner list of area.
                    val temp = mutableListOf<OptionPickerBean>()
                    // A city with null or empty children gets one blank entry, so its area column
                    // is never empty when the picker reads it.
                    if (cityBean.children.isNullOrEmpty()) {
                        temp.add(OptionPickerBean("", ""))
                    } else {
                        cityBean.children?.forEach { areaBean ->
                            temp.add(OptionPickerBean(areaBean.value, ""))
                        }
                    }
                    // Added once per city, in the same order as city, which keeps area[j] matched
                    // to city[j].
                    area.add(temp)
                }
                // Appended once per province even when empty, so cityList always has exactly as
                // many entries as provinceList.
                cityList.add(city)
                // Same rule as cityList: one entry per province, keeping areaList the same length
                // as provinceList.
                areaList.add(area)
            }
            // flowOn moves everything upstream, both the request and this tree walk, onto
            // Dispatchers.IO, while collection stays on the caller's context.
            return@map ThreeStageLinkageZip(provinceList, cityList, areaList)
        }.flowOn(Dispatchers.IO)

    /**
     * 获取用户权限
     * @param parentId 父级id
     * @return 返回协程流
     */
    fun getUserRightMenu(parentId: String) = RxHttp.postForm("/yzManageApp/getMenus")
        .add("parentId", parentId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<UserRightBean>>(typeOf<List<UserRightBean>>().javaType))

    /**
     * 保存权限
     * @param userRightIds 权限id
     * @return 返回协程流
     */
    fun saveCustomUserRightMenu(userRightIds: String) = RxHttp.postForm("/yzManageApp/userMenus/addCustomMenu")
        .add("menuIds", userRightIds)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取订单可用卡券
     * @param receiptId 单据id
     * @param carType 车辆类型
     * @param memberId 会员卡号
     * @param preId 业务id
     * @return 返回协程流
     */
    fun getDiscountCouponList(receiptId: String?, carType: String?, memberId: String?, preId: String?) = RxHttp.postForm("/yzManageApp/receipts/getPoints")
        .add("billId", receiptId)
        .add("carType", carType)
        .add("memberId", memberId)
        .add("preId", preId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonAvailableCouponBean>>(typeOf<List<CommonAvailableCouponBean>>().javaType))

    /**
     * 获取拖车公司列表
     * @return 返回协程流
     */
    fun getTowingCompanyList() = RxHttp.postForm("/yzManageApp/getSendCarOrg")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTowingCompanyBean>>(typeOf<List<CommonTowingCompanyBean>>().javaType))

    /**
     * 根据机构id获取车位列表
     * @param orgId 机构Id
     * @return 返回协程流
     */
    fun getWarehouseByOrgId(orgId: String) = RxHttp.postForm("/yzManageApp/carStorage/getListByOrgId")
        .add("orgId", orgId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<WarehouseBean>?>(typeOf<List<WarehouseBean>?>().javaType))

    /**
     * 根据当前用户获取车位
     * @return 返回协程流
     */
    fun getWarehouseByUser() = RxHttp.postForm("/yzManageApp/carStorage/getUserStorage")
        .toFlow(BaseRxHttp.wrapResponseParse<List<WarehouseBean>?>(typeOf<List<WarehouseBean>?>().javaType))

    /**
     * 验证设备号
     * @param code 设备号
     * @return 验证当前设备
     */
    fun checkQRCode(code: String) = RxHttp.postForm("/yzManageApp/qrCode/check")
        .add("carCode", code)
        .toFlow(BaseRxHttp.wrapResponseParse<QRCodeCheckResponse>(typeOf<QRCodeCheckResponse>().javaType))

    /**
     * 获取对应部门里的人员
     * @param type 人员类型
     * @return 返回协程流
     */
    fun getSectionInstitutionStaff(type: Int) = RxHttp.postForm("/yzManageApp/baseOrg/getBaseList")
        .add("type", type)
        .toAwait(BaseRxHttp.wrapResponseParse<List<SectionInstitutionBean>>(typeOf<List<SectionInstitutionBean>>().javaType))
        .map { list ->
            val result = mutableListOf<SectionInstitutionStaffDialogBean>()
            // Types 4, 5, 6 and 10 list people: each user of each department becomes one row, with
            // the department name as subheading and its id kept alongside. Every other type lists
            // the departments themselves. Example: D1 with users U1 and U2 gives rows U1 (D1) and
            // U2 (D1) for type 4, but a single row D1 for type 1.
            if (type == 4 || type == 5 || type == 6 || type == 10) {
                list.forEach {
                    // A department whose userList is null adds no rows in this branch, so a
                    // department without users does not appear in the dialog.
                    it.userList?.forEach { item ->
                        result.add(
                            SectionInstitutionStaffDialogBean(
                                title = item.title,
                                dialogId = item.userId,
                                dialogSubheading = it.deptName,
                                subheadIngId = it.deptId
                            )
                        )
                    }
                }
            } else {
                // Department rows carry no subheading, and the department id serves as the row id.
                list.forEach {
                    result.add(
                        SectionInstitutionStaffDialogBean(
                            title = it.deptName,
                            dialogId = it.deptId,
                        )
                    )
                }
            }
            // The flattened list is the single value emitted through asFlow.
            return@map result
        }
        .asFlow()

    /**
     * 分公司获取人员，片区获取机构值正常展示
     * @param type 类型
     * @return 返回协程流
     */
    fun getTodayTaskRecipient(type: Int) = RxHttp.postForm("/yzManageApp/baseOrg/getBaseList")
        .add("type", type)
        .toAwait(BaseRxHttp.wrapResponseParse<List<SectionInstitutionBean>>(typeOf<List<SectionInstitutionBean>>().javaType))
        .map {
            // Calls the same endpoint with the same type field as getSectionInstitutionStaff, but
            // builds a mixed list of header and content rows. Types 6 and 10 take the
            // per-department branch here, unlike there.
            val result = mutableListOf<DisplayableItem>()
            // For types 4 and 5, each department gives a title row followed by its users. Example:
            // D1 with U1 and D2 with a null userList give [title D1, U1, title D2], so a
            // department without users still shows its header.
            if (type == 4 || type == 5) {
                it.forEach { bean ->
                    result.add(
                        TodayTaskRecipientTitleBean(bean.deptName, bean.deptId)
                    )
                    // The third argument repeats the department id, tying each person row to the
                    // title row placed just before it.
                    bean.userList?.forEach { itm ->
                        result.add(
                            TodayTaskRecipientContentBean(itm.title, itm.userId, bean.deptId)
                        )
                    }
                }
            } else {
                // Other types give one content row per department, using deptId as both the row id
                // and the group id, and produce no title rows.
                it.forEach { bean ->
                    result.add(
                        TodayTaskRecipientContentBean(bean.deptName, bean.deptId, bean.deptId)
                    )
                }
            }
            // Typed as DisplayableItem so title and content rows can sit in one list in their
            // display order.
            return@map result
        }
        .asFlow()

    /**
     * 根据类型获取待处理列表
     * @param code 类型
     * @return 返回协程流
     */
    fun getDataByMenuNo(code: String) = RxHttp.postForm("/yzManageApp/toPage/getData")
        .add("code", code)
        .toAwait(BaseRxHttp.wrapResponseParse<List<PendingBean>>(typeOf<List<PendingBean>>().javaType))
        .asFlow()

    /**
     * 获取总分公司
     * @return 总分公司
     */
    fun getHeadquartersBranchOffice() = RxHttp.postForm("/system/dept/list")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonHeadquartersBranchOfficeBean>>(typeOf<List<CommonHeadquartersBranchOfficeBean>>().javaType))

    /**
     * 获取登录人账户信息
     * @return 返回协程流
     */
    fun getLoginAccountInfo() = RxHttp.postForm("/yzManageApp/baseOrg/getUserBaseMsg")
        .toFlow(BaseRxHttp.wrapResponseParse<LoginUserAccountInfoResponse>(typeOf<LoginUserAccountInfoResponse>().javaType))

    /**
     * 获取审批状态内容
     * @param kind 类型
     * @return 返回协程流
     */
    fun getOAReceiptsStatus(kind: String) = RxHttp.postForm("/yzManageApp/oa/getCheckStatus")
        .add("kind", kind)
        .toFlow(BaseRxHttp.wrapResponseParse<List<ReceiptsStatusBean>>(typeOf<List<ReceiptsStatusBean>>().javaType))

    /**
     * 获取所有活动
     * @param memberId 会员id
     * @param kind 类型
     * @return 返回协程流
     */
    fun getActivityList(memberId: String, kind: Int) = RxHttp.postForm("/yzManageApp/memberActive/getActiveList")
        .add("memberId", memberId)
        .add("kind", kind)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonActivityBean>>(typeOf<List<CommonActivityBean>>().javaType))

    /**
     * 根据会员id获取今日开盘和今日关盘信息
     * @param memberId 会员id
     * @return 返回协程流
     */
    fun getActivitiesByMemberId(memberId: String) = RxHttp.postForm("/yzManageApp/memberActive/getMemberActives")
        .add("memberId", memberId)
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonMemberActivitiesBean>>(typeOf<List<CommonMemberActivitiesBean>>().javaType))

    /**
     * 获取会员卡客户报名车辆
     * @param recordId 记录id
     * @param memberId 会员id
     * @param rellId 活动id
     * @return 返回协程流
     */
    fun getMemberBidCarList(recordId: String, memberId: String, rellId: String) = RxHttp.postForm("/yzManageApp/memberActive/getCarList")
        .add("recordId", recordId)
        .add("memberId", memberId)
        .add("rellId", rellId)
        .toFlow(BaseRxHttp.wrapResponseParse<CommonActivityBidCarResponse>(typeOf<CommonActivityBidCarResponse>().javaType))

    /**
     * 查询网销接口次数
     * @return 返回协程流
     */
    fun getSystemConfigWXTimes() = RxHttp.postForm("/yzManageApp/bidDoc/getWxList")
        .toAwait(BaseRxHttp.wrapResponseParse<List<String>>(typeOf<List<String>>().javaType))
        .map {
            // Each string from the server becomes a row whose title and id are both that string.
            // Duplicates and server order are kept, and an empty list gives no rows.
            val result = mutableListOf<CommonRecycleDialogBean>()
            it.forEach { times ->
                result.add(CommonRecycleDialogBean(title = times, id = times))
            }
            return@map result
        }
        .asFlow()

    /**
     * 获取工号交接人员类型
     * @return 返回协程流
     */
    fun getWorkHandoverPersonalList() = RxHttp.postForm("/yzManageApp/handover/getOrgUser")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonWorkHandoverPersonalBean>>(typeOf<List<CommonWorkHandoverPersonalBean>>().javaType))

    /**
     * 根据登录账户信息获取查询部门
     * @return 返回协程流
     */
    fun getUserDeptList() = RxHttp.postForm("/yzManageApp/getUserDeptList")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CommonUserDeptBean>>(typeOf<List<CommonUserDeptBean>>().javaType))
}
