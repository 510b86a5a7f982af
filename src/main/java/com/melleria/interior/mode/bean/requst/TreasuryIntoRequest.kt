package com.melleria.interior.mode.bean.requst

//出入库提交上报请求数据
data class TreasuryIntoRequest (
    var id: String?="",
    var carNo: String?="",//车牌
    var brandNo: String?="",//品牌型号
    var vin: String?="",//车架号
    var carCode: String?="",//仓库编码
    var carTele: String?="",//拖车车牌
    var comId: String?="",//企业ID
    var keyNum: String?=null,//	数量
    var wdId: String?="",//仓库绑定id
    var orgId: String?="",//任务关系ID（入库时传）
    var picth: String?="",//车位/列
    var preId: String?="",//任务ID（出库时传）
    var sendCarId: String?="",//任务关系id（出库时传）
    var trailerCarNo: String?="",//拖车车架号（出库时传）
    var trailerTele: String?="",//拖车电话（出库时传）
    var remark: String?="",//备注
    var inType: String?=null,//车类型
    var inoutTime: String?=null,//进出场时间（入库：选择的时间）
    var orgCode: String?=null,//货物分类编码（入库）
    var files: ArrayList<String> =ArrayList()
)
