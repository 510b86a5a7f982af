/*
 * Holds one menu or function permission node; subList nests child nodes of the same type, forming
 * a tree that can be passed through a Parcel.
 */
package com.melleria.interior.mode.userrights

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so subList's children are
 * written and read recursively.
 */
@Parcelize
data class UserRightBean(
    val id: String? = "",
    val parentId: String? = "", //父ID
    val menuName: String? = "", //菜单名称
    val level: String? = "",    //菜单级别
    val ord: String? = "",      //顺序
    val status: String? = "",   //0：未启用，1：使用中
    val menuNo: String? = "",   //菜单编码
    val menuIcon: String? = "", //菜单图标
    val count: String? = "",
    val subList: ArrayList<UserRightBean>? = arrayListOf() //子菜单

) : Parcelable {

    /**
     * Both factories set only menuNo, menuName and level ("1" or "2"); every other field keeps its
     * empty default.
     */
    companion object {
        //一级菜单【菜单】
        fun getUserRightBeanMenu(menuNo: String, menuName: String = "") = UserRightBean(menuName = menuName, level = "1", menuNo = menuNo)
        //二级菜单【功能】
        fun getUserRightBeanFunction(menuNo: String, menuName: String = "") = UserRightBean(menuName = menuName, level = "2", menuNo = menuNo)

    }

}
