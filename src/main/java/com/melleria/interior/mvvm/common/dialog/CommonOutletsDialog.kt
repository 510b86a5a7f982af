/*
 * Fills in the outlet picker for CommonBaseDialog: newInstance stores carType and preId in the
 * arguments, initData copies them to fields before calling the base, and getData picks one of
 * three requests from them.
 */
package com.melleria.interior.mvvm.common.dialog

import android.os.Bundle
import com.melleria.interior.mvvm.common.bean.CommonComAddressBean
import com.melleria.interior.mvvm.common.viewmodel.CommonOutletsDialogViewModel

/**
 *@description 机构网点选择dialog
 */
class CommonOutletsDialog :CommonBaseDialog<CommonComAddressBean,CommonOutletsDialogViewModel>(){

    private var preId:String =""
    private var carType:String =""
    private var mTitle = "请选择机构网点"


    companion object {
        const val BUNDLE_PRE_ID = "preId"
        const val BUNDLE_CAR_TYPE = "carType"
        /**
         * A null carType or preId is stored as null and later read back as an empty string.
         */
        fun newInstance(carType:String? ="",preId:String? ="") = CommonOutletsDialog().apply {
            val bundle = Bundle()
            bundle.putString(BUNDLE_PRE_ID,preId)
            bundle.putString(BUNDLE_CAR_TYPE,carType)
            arguments = bundle
        }
    }

    override fun getViewModel(): CommonOutletsDialogViewModel {
        return CommonOutletsDialogViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        carType = arguments?.getString(BUNDLE_CAR_TYPE).orEmpty()
        preId = arguments?.getString(BUNDLE_PRE_ID).orEmpty()
        super.initData(savedInstanceState)
    }

    override fun getTitle(): String {
        return mTitle
    }

    override fun getData() {
        when{
            // Tried in order: empty carType with blank preId calls getAllComaddress; carType "2"
            // calls getSecondComAddress whatever preId is; anything else, e.g. empty carType with
            // preId "7", goes to getComAddress.
            carType.isEmpty() && preId.isBlank()->{
                //获取所有机构网点
                vm?.getAllComaddress()
            }
            carType == "2" ->{
                vm?.getSecondComAddress()
            }
            else ->{
                //按车辆类型和preId获取机构网点
                vm?.getComAddress(carType,preId)
            }

        }

    }

    override fun getNullData(): CommonComAddressBean {
        return  CommonComAddressBean()
    }
}
