package com.melleria.interior.mode.userrights

/**
* 功能描述： 渠道业务端 报价相关权限
*/
object UserRightsButtonChannelBusinessOffer {
    /**  新增报价 */
    const val ADD = "600000001001001"

    /**  删除报价 */
    const val DETAIL = "600000001002001"

    /**  新增其他险 */
    const val OTHER_INSURANCE_ADD = "600000001003001"

    /**  修改其他险 */
    const val OTHER_INSURANCE_DETAIL = "600000001004001"

    /**  新增人保 */
    const val PEOPLE_INSURANCE_ADD = "600000001005001"

    /**  修改人保 */
    const val PEOPLE_INSURANCE_DETAIL = "600000001006001"

    /**  价格提交 */
    const val OFFER_DETAIL = "600000001007001"
}
