package com.melleria.interior.util

/**
 * 员工信息筛选
 *
 */
object StaffInformationFiltrate {
    /**
     * TOTAL 全部
     */
    val TOTAL = "-100"

    /**
     * 婚姻状况："0" 未婚，"1" 已婚
     */
    val MARITAL_STATUS_FILTRATE = linkedMapOf<String,String>(TOTAL to "全部","0" to "未婚","1" to "已婚")

}
