package com.melleria.interior.mode.bean.requst

import java.util.ArrayList

/**
 * 新的投诉-投诉
 */
class ComplaintV2Request(

    var id: String? = null,//投诉id[修改时填写]

    var versionCode: String? = null,

    var version: String? = null,

    var tsKind: String? = null,

    var kind // 客户端
            : String? = null,
    var memberType // 0客户、1车主、2企业管理员、3企业员工
            : Int? = null,
    var memberId // 用户id
            : String? = null, var complaintName // 用户姓名
            : String? = null, var mobile // 用户手机号码
            : String? = null, var appeals // 投诉/投诉内容
            : String? = null, var reasons // 投诉原因
            : String? = null, var isExtract // 是否涉及拓客[0无涉及1有涉及2
            : String? = null,//不确定
    var clientId // 客户个推Id(企业员工id)
            : String? = null, var data1 // 备用数据字段1
            : String? = null, var data2 // 备用数据字段2
            : String? = null, var data3 // 备用数据字段3(非必填)
            : String? = null,
    var path: String? = null,
    var preId: String? = null,

    var carId // 涉及车牌id
            : String? = null, var carNo // 涉及车牌号
            : String? = null, var place // 园区id
            : String? = null, var comId // 企业id
            : String? = null, var comName // 企业名称  视频提交记录有
            : String? = null,

    var auctionResultId: String? = null,//竞拍记录id,必传

    var isValid: String? = null,//代价券Id必传

    var respondent: String? = null,//被投诉人



    var files: ArrayList<String> = arrayListOf(),//上传照片

    var video: String? = null,//视频时上传

    var videoUrl: String? = null,//视频地址
)
