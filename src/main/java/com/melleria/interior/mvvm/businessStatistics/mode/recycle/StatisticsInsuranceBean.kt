/*
 * Describes a company by id and name, with nested children of the same type.
 */
package com.melleria.interior.mvvm.businessStatistics.mode.recycle

class StatisticsInsuranceBean(
    val comId:String?=null,
    val comName:String?=null,
    val childrens:MutableList<StatisticsInsuranceBean>?=null
) {


}
