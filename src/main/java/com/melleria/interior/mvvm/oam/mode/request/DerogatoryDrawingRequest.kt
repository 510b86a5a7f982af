package com.melleria.interior.mvvm.oam.mode.request

import java.util.ArrayList

/**
 * Plain class with no generated equals or copy; fields default to null, and files is fixed but
 * still mutable.
 */
class DerogatoryDrawingRequest(
    var id:String? = null,//申请人id
    var preId:String? = null,//项目id
    var deptId:String? = null,//部门id
    var deptName:String? = null,//部门
    var bsType:String? = null,//单据类型
    var decreaseMoney:String? = null,//被减绩效
    var applicantTime:String? = null,//申请时间
    var remark:String? = null,//备注
    var reward:String? = null,//奖惩事项
    var picth:String? = null,//绩点
    var fromType:String? = null,//项目来源
    val files:ArrayList<String?> = ArrayList()
)
