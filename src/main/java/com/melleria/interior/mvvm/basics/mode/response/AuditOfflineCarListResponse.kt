package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.AuditOfflineCarBean

// 审核下线车数据
class AuditOfflineCarListResponse(
    var total: Int? = 0,
    var rows: List<AuditOfflineCarBean>? = ArrayList()
)
