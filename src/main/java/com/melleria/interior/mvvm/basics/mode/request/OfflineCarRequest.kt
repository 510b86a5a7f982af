/*
 * Holds the fields of an offline car record as one request object. Every property starts as null
 * except files, which starts as an empty list, so callers fill in only what they have.
 */
package com.melleria.interior.mvvm.basics.mode.request

/**
 * Being a data class, equality, hashCode and copy cover all constructor properties, files
 * included. files cannot be reassigned, but its list can still be added to.
 */
data class OfflineCarRequest(
    var id: String? = null,
    var comId: String? = null,
    var comName: String? = null,
    var place: String? = null,
    var carNo: String? = null,//车牌号
    var brandNo: String? = null,//车型
    var vin: String? = null,
    var assistfee: Double? = null,
    var originalPrice: Double? = null,//原价格
    var userName: String? = null,//本人姓名
    var countPM: Int? = null,//提前多久发送短信 比如3天 传3
    var deptName: String? = null,//购买部门如：西安新车
    var carMoney: String? = null,//车辆开票价
    var payMoney: String? = null,//实际收款
    var clDeptName: String? = null,//原车所属部门
    var clname: String? = null,//原车负责人
    var mcname: String? = null,//原车客户姓名
    var mctele: String? = null,//原车客户电话
    var kind: String? = null,//中古车品牌
    var transferMon: String? = null,//中古车过户费
    var preId: String? = null,//中古车犹豫期投诉 属于投诉id
    var memberId: String? = null,
    var carId: String? = null,
    var remark: String? = null,//备注
    var picth: String? = null,
    val files: ArrayList<String> = arrayListOf()
)
