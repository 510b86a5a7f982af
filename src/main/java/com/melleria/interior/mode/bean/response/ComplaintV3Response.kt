package com.melleria.interior.mode.bean.response

import com.melleria.interior.mvvm.common.bean.DesignMultipleChoiceBean
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

// 投诉单 实体
class ComplaintV3Response(
    val brandNo: String? = null,
    val carNo: String? = null,
    val complaintName: String? = null,
    val createId: String? = null,
    val createUserName: String? = null,
    val createUserTele: String? = null,
    val createTime: String? = null,
    val data1: String? = null,
    val data2: String? = null,
    val appeals: String? = null,
    val id: String? = null,
    val isExtract: String? = null,
    val isSysTc: String? = null,
    val kind: String? = null,
    val memberCarName: String? = null,
    val memberCarTele: String? = null,
    val memberId: String? = null,
    val mobile: String? = null,
    val preId: String? = null,
    val carId: String? = null,
    val place: String? = null,
    val reasons: String? = null,
    val reasonsStr: String? = null,
    val respondent: String? = null,
    val status: String? = null,
    val tsKind: String? = null,
    val version: Int? = null,
    val versionCode: Int? = null,
    val clientId: String? = null,
    val clientName: String? = null,
    val comId: String? = null,
    val comName: String? = null,
    val memberType: String? = null,
    val path: String? = null,
    val hsjStrs: String? = null,
    val bidUserName: String? = null,
    val bidUserTele: String? = null,
    val bqUserName: String? = null,
    val disposeCar: String? = null,
    val smoney: String? = null,
    val cash: String? = null,
    val voucherList: List<ComplaintV3VoucherBean>? = null,
    val videoUrl: String? = null,
    val picture: String? = null,
    val orgRemark: String? = null,
    val orgPics: String? = null,
    val jgName: String? = null,
    val originalPrice: String? = null,
    val profit: String? = null,
) {
    // 投诉单的来源
    val sourcesText: String?
        get() = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SOURCE_TEXT, tsKind)

    // 投诉单的性质
    val kindText: String?
        get() = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, kind)

    // 会员取车
    val extractText: String?
        get() = DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.MEMBER_PICKING_CAR_TEXT, isExtract)

    // 保留取车
    val sysTcText: String?
        get() = DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.PRESERVE_PICKING_CAR_TEXT, isSysTc)

    // 会员类型
    val memberTypeText: String?
        get() = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SEARCH_PERSON_TYPE_SHOW_TEXT, memberType)

    // 处理车辆
    val disposeCarText: String?
        get() = DesignMultipleChoiceBean.getMultipleChoiceTextById(ComplaintReceipts.VEHICLE_HANDLING_TEXT, disposeCar)
}
