/*
 * Collects the endpoint paths for refunding owner-transfer deposits: list, two creation
 * initialisers (manual, or from a pre-record id), save, update, void, detail by id and a conflict
 * check. The check path lies under the bill route rather than under refundTransferDeposit like the
 * others.
 */
package com.melleria.interior.mode.api

object OwnerTransferDepositRefundApi {

    /**
     * 所有人转账保证金退回 列表
     * */
    const val RECEIPTS_TRANSFER_OWNERSHIP_LIST = "/yzManageApp/refundTransferDeposit/getList"

    /**
     * 所有人转账保证金退回 手动新建【初始化】
     * */
    const val RECEIPTS_TRANSFER_ADD_INIT = "/yzManageApp/refundTransferDeposit/add"

    /**
     * 所有人转账保证金退回 基于预记录新建【初始化】
     * */
    const val RECEIPTS_TRANSFER_ADD_INIT_BY_PREID = "/yzManageApp/refundTransferDeposit/addByPreId"

    /**
     * 所有人转账保证金退回 保存修改
     * */
    const val RECEIPTS_TRANSFER_SAVE = "/yzManageApp/refundTransferDeposit/save"

    /**
     * 所有人转账保证金退回 作废
     * */
    const val RECEIPTS_TRANSFER_CANCELLATION = "/yzManageApp/refundTransferDeposit/toVoidBill"

    /**
     * 所有人转账保证金退回 更新
     * */
    const val RECEIPTS_TRANSFER_UPDATE = "/yzManageApp/refundTransferDeposit/update"

    /**
     * 所有人转账保证金退回 详情
     * */
    const val RECEIPTS_TRANSFER_DETAIL = "/yzManageApp/refundTransferDeposit/getOneById"

    /**
     * 所有人转账保证金退回 业务校验
     * */
    const val RECEIPTS_TRANSFER_CHECK = "/yzManageApp/bill/checkConflict"
}
