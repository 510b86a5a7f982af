package com.melleria.interior.mode.bean.action

/*
* 车辆列表action
* */
object CarListAction {

    /*
       * 上传
       * */
    const val ACTION_UPLOAD: Int = 0x100010


    /*
    * 详情
    * */
    const val ACTION_DETAIL: Int = 0x100001

    /*
    * 车辆编辑
    * */
    const val ACTION_CAR_EDIT: Int = 0x100014
}
