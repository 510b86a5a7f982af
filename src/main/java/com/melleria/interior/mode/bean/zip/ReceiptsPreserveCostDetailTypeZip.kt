package com.melleria.interior.mode.bean.zip

import com.melleria.interior.mode.bean.recycle.ReceiptsPreserveTypeBean
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse

/**
 * 功能模块说明：保存报修详情和保存可使用的类别列表的合并类
 */
class ReceiptsPreserveCostDetailTypeZip(
    val response: ReceiptsPreserveCostDetailResponse? = null,
    val typeList: List<ReceiptsPreserveTypeBean>? = null
)
