package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.OfflineCarBean

/***
 * 待下线的车辆列表
 */
class OfflineCarListResponse(
        var total:Int? = 0,
        var rows:MutableList<OfflineCarBean> = mutableListOf()
)
