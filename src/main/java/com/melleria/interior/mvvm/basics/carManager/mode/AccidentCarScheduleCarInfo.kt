package com.melleria.interior.mvvm.basics.carManager.mode

/**
 * 出车委托
 */
class AccidentCarScheduleCarInfo(
    val tjUserName: String? = null,//推荐人
    val modelNo: String? = null,//车型
    val tjTime: String? = null,//推荐时间
    val bsCheckTime: String? = null,//白色入库时间
    val assistfee: String? = null,//托车费
    val updateTime: String? = null,//返回时间
    val autionType: String? = null,//拍卖类型
    val baoquanTime: String? = null,//代办保全时间
    val bidStatus: String? = null,//询价状态
    val bqUserName: String? = null,//保全人员
    val carId: String? = null,//车辆唯一ID
    val carStorageName: String? = null,//车辆位置
    val createTime: String? = null,//创建时间
    val deptName: String? = null,//分公司
    val feedbackReason: String? = null,//报价失败原因
    val inOutType: String? = null,//是否外出车
    val originalPrice: String? = null,//原价
    val otherFees: String? = null,//其他费用
    val pmfkPrice: String? = null,//定损价
    val preId: String? = null,//询价ID
    val sendCarTime: String? = null,//出车时间
    val trailerTime: String? = null,//派托车时间
    val xzPrice: String? = null,//贤者推荐价
    val xzRemark: String? = null,//贤者推荐拍卖说明
    val ycarDays: String? = null,//预计出车天数
    val ztStatus: String? = null,//二次定价
    val sguoHuTime: String? = null,//扫过户时间
    val sourceFlag: String? = null,//流程跟踪来源
    val rellId: String? = null,//业务流程主键
    val carType: String? = null,//车辆类型
    val sendCarStatus: String? = null,//托车状态
    val sendCarId: String? = null,//托车ID
    val isGH: String? = null,//是否过户车
    val data3: String? = null,//能否出车
) {
    // the schedule reads the transfer flag as a call
    @JvmName("isGHValue")
    fun isGH() = isGH
}
