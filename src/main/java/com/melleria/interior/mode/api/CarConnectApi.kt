/*
 * Collects the server paths for car transaction documents, one group per document: confirmation
 * sheet, mandate, pick-up contract, pick-up SMS notice, delivery contract and transfer procedure.
 * Each group has detail, send or save, and void paths, and some also have audit or view paths.
 */
package com.melleria.interior.mode.api

object CarConnectApi {

    //交易确认单
    /** 交易确认单 */
    const val TRANSACTION_CONFIRMATION_PREVIEW = "/yzManageApp/memberCarContract/getPreviewUrl"
    const val TRANSACTION_CONFIRMATION_SEND = "/yzManageApp/memberCarContract/send"
    /**
     * Detail, send and void share the memberCarContract path with the delivery contract group
     * below.
     */
    const val TRANSACTION_CONFIRMATION_DETAIL = "/yzManageApp/memberCarContract/getCarContract"
    const val TRANSACTION_CONFIRMATION_CANCEL = "/yzManageApp/memberCarContract/toVoid"

    //委托书
    /** 委托书 */
    const val MANDATE_DETAIL = "/yzManageApp/wtInfo/getByCarId"
    /**
     * The mandate is voided with toVoid, not deleted.
     */
    const val MANDATE_DELETE = "/yzManageApp/wtInfo/toVoid"
    /**
     * Audit uses the check action, as PROCEDURE_AUDIT does.
     */
    const val AUDIT_MANDATE = "/yzManageApp/wtInfo/check"


    //提车合同
    /** 提车合同 */
    const val PICK_UP_CONTRACT_DETAIL = "/yzManageApp/carHandover/initContact"
    const val PICK_UP_CONTRACT_SEND = "/yzManageApp/carHandover/sendContact"
    const val PICK_UP_CONTRACT_CANCEL = "/yzManageApp/carHandover/toVoid"

    /** 提车合同 - 查看 */
    const val PICK_UP_CONTRACT_CHECK = "/yzManageApp/carHandover/see"


    //杂费和提车费-提车短信通知
    /** 杂费和提车费-提车短信通知 */
    const val PICK_UP_NOTE_DETAIL = "/yzManageApp/carFeedback/tcFeedback"
    const val PICK_UP_NOTE_SAVE = "/yzManageApp/carFeedback/saveTcMsg"
    const val PICK_UP_NOTE_CANCEL = "/yzManageApp/carFeedback/toVoid"


    //过户合同-交车合同
    /** 过户合同-交车合同 */
    const val VEHICLE_DELIVERY_CONTRACT_DETAIL = "/yzManageApp/memberCarContract/tcFeedback"
    const val VEHICLE_DELIVERY_CONTRACT_SEND = "/yzManageApp/memberCarContract/saveTcMsg"
    /**
     * This void action is separate from the confirmation sheet's toVoid on the same controller.
     */
    const val VEHICLE_DELIVERY_CONTRACT_CANCEL = "/yzManageApp/memberCarContract/toVoidSuccessCar"


    //过户手续办理确认
    const val PROCEDURE_DETAIL = "/yzManageApp/successCar/getByCarId"
    /**
     * Procedure detail is looked up by car id, as the mandate detail is.
     */
    const val PROCEDURE_SAVE = "/yzManageApp/successCar/save"
    const val PROCEDURE_CANCEL = "/yzManageApp/successCar/toVoid"
    const val PROCEDURE_AUDIT = "/yzManageApp/successCar/check"


}
