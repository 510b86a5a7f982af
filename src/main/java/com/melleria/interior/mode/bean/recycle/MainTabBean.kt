/*
 * Describes one main tab by menu name, order and module number, with constants for two module
 * numbers.
 */
package com.melleria.interior.mode.bean.recycle

class MainTabBean(
        val menuName: String = "",//菜单名称
        val ord: String? = null,
        val menuNo: String = ""//模块编号
) {
        companion object {
                const val TAB_MEMBER_LIST = "300000001" //人员列表
                const val TAB_CAR_LIST = "9990000001" //车辆列表
        }
}
