/*
 * Holds one insertion-ordered lookup from an activity's simple class name to a dotted class path.
 */
package com.melleria.interior.util

//首页面，前一个页面，转换获取
object DrawerEditHistoryUnit {

    val DRAWER_EDIT_HISTORY_MAP = linkedMapOf(
        "OwnerTransferDepositCollectionListActivity"
                to "mvvm.receipts.collection.activity.CarCashPledgeListActivity",
    )

}
