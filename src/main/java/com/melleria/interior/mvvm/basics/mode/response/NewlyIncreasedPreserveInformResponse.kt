package com.melleria.interior.mvvm.basics.mode.response

/**
 * 新添加保险信息通知   返回
 * @param customerServiceId 客服来源   列表返回的customerServiceId
 */
data class NewlyIncreasedPreserveInformResponse(
    val bcId: String?="",         // 车辆所在营业部
    val brandNo: String?="",
    val carNo: String?="",        // 车牌号
    val comId: String?="",
    val comLinkMan: String?="",   // 车辆联系人
    val comName: String?="",      // 企业名称
    val comlinktele: String?="",  // 车辆联系人电话
    val customerName: String?="",  // 客户姓名
    val customerServiceId: String?="",  // 客服来源
    val data1: String?="",
    val orgDeptId: String?="",  // 一级营业部
    val orgDeptName: String?="",   // 所属一级营业部
    val deptId: String?="",     // 二级营业部
    val deptName: String?="",  // 所属二级营业部
    val enquiryNo: String?="",
    val id: String?="",
    val modelNo: String?=null,
    val originalPrice: String?="",   // 原车价格
    val paId: String?="",
    val pcDate: String?="",        // 登记日期
    val place: String?="",       // 车辆所在地
    val pmfkPrice: String?="",     // 车辆市场价格
    val sscom: Int?=null,         // 0-交强险 1-车船 2-商业险
    val wtDate: String?="",
    val xzPrice: String?="",
    val zfstatus: String?=null,
    val elvCarFlag : Int?=null,  // 个性化车辆 0：否，1：是
    val elvBiddingUser : String? = "",  // 竞价人
    val isSet : Int? = null,  // 0：否，1：是（设置原车价售价、原车价）
    val inbranchOffice : String? = null,  //  所属大区
    val useCharacter : String? = null,  // 使用性质
    val sourceFlag : Int? = null,  // 原车数据来源，1-TPP 2-取折扣价格 3-人工录入
    val rellId : String? = null,  // 车易融客户id
    val bidFlag : String? = null,  // 标的归属方，1-TPP 2-银行合作方
    val picthList : List<String>?=null,
    val overTimeFlag : String? = "",  // 0：正常车辆，1：超期车辆，2：二巡车
    val carType : Int? = null,  // 业务类型, set by a new notice from the car list
) {
    /**
     * 是否需要设置原车价及原车售价
     */
    fun isSetOriginalPrice() : Boolean{
        // A null isSet means the flag was not sent and counts as not set. Only exactly 1 returns
        // true; 0 or any other value returns false.
        return isSet != null && isSet == IS_SET_YES
    }

    /**
     * 超期车、二巡车需要弹窗
     */
    val isShowDialog: Boolean get() {
        // Only "1" (overdue vehicle) and "2" (second-round vehicle) need the dialog. The default
        // "", null and "0" (normal vehicle) all return false.
        return overTimeFlag == "1" || overTimeFlag == "2"
    }

    val dialogContent: String get() {
        // These cases match isShowDialog, so every flag that shows a dialog gets text. Any other
        // flag returns "".
        return when(overTimeFlag){
            "1" -> "超期车辆，需要上传与评估师确认截图"
            "2" -> "二巡车，请确认询残日期为最新的数据"
            else -> ""
        }
    }

    companion object{
        /**
         * The isSet value meaning "yes"; the field comment gives 0 as "no".
         */
        const val IS_SET_YES = 1
    }

}
