/*
 * Declares the button permission codes for the accident car list and gathers all but one of them
 * into a private array that isHaveAction searches. A caller passes a button code string and gets
 * true only if it equals an entry in that array. Adding a new button therefore means declaring its
 * constant and also listing it in USER_RIGHTS_ACTION. Codes are matched by exact string equality,
 * so each constant's value must stay distinct.
 */
package com.melleria.interior.mode.userrights

//事故车列表【按钮权限】
object UserRightsButtonAccidentCarList {
    // 保全
    const val CAR_LIST_ACTION_PRESERVE = "100001001"

    //报价
    const val CAR_LIST_ACTION_TENDER = "100001002"

    // 收款
    const val CAR_LIST_ACTION_CAR_PAYMENT = "100001003"

    // 支付
    const val CAR_LIST_ACTION_CAR_ADVANCES = "100001004"

    //提交费用
    const val CAR_LIST_ACTION_COST_APPLY = "100001005"

    // 提车
    const val CAR_LIST_ACTION_PICK = "100001006"

    //全款拍卖-上传
    const val CAR_LIST_ACTION_UPLOAD = "100001010"

    //移交洽车
    const val CAR_LIST_ACTION_CARE_OF = "100001011"

    // 保全投诉
    const val CAR_LIST_COMPLAIN = "100001025"

    // 申请保全延期
    const val MEMBER_POSTPONE = "100001052"

    // 马上完成
    const val CAR_LIST_CAR_FINISH = "100001026"

    // 交拍授权
    const val CAR_LIST_AGREE_SERVICE_PICTURE = "100001035"

    // 提交评估
    const val CAR_LIST_EVALUATION = "100001028"

    // 申请过户
    const val CAR_LIST_APPLY_TRANSFER = "100001029"

    // 问题签署
    const val CAR_LIST_SIGN_PROBLEM = "100001030"

    // 工行授权及查看--申请中
    const val CAR_LIST_APPLET_ACCREDIT = "100001027"

    // 工行授权及查看--已授权
    const val CAR_LIST_APPLET_ACCREDIT_INFO = "100001031"

    // 寄送合同
    const val CAR_LIST_APPLET_ACCREDIT_CONTRACT = "100001032"

    // 合同作废
    const val CAR_LIST_CONTRACT_CANCEL = "100001033"

    // 工行授权及查看--退回修改
    const val CAR_LIST_APPLET_ACCREDIT_EDIT = "100001034"

    // 申请溢价
    const val CAR_LIST_PREMIUM = "100001036"

    // 查看检测分析指导书
    const val CAR_LIST_MANDATE = "100001023"

    // 委托指示
    const val CAR_LIST_PROCEDURE = "100001024"

    // 投放提档
    const val CAR_LIST_VEHICLE_DISPATCHING = "100001022"

    // 请求保全修改
    const val CAR_LIST_PRESERVE_AMEND = "100001021"

    // 移交保全
    const val CAR_LIST_HAND_OVER_CAR = "100001020"

    //查看检测报告
    const val CAR_LIST_LEMON_CHECK = "100001040"

    //查看提车单
    const val CAR_LIST_PICK_UP_NOTE = "100001041"

    //拖车外包
    const val CAR_LIST_TRAILER_OUTSOURCING = "100001042"

    //上传库桶图片
    const val CAR_LIST_STORAGE_BARREL_IMAGES = "100001043"

    //减值出单
    const val CAR_LIST_DEROGATORY_DRAWING = "100001044"

    //提车合同
    const val CAR_LIST_PICK_UP_CONTRACT = "100001045"

    //修订价格
    const val CAR_LIST_REVISED_PRICE = "100001046"

    //过户人确认
    const val CAR_LIST_OWNER_CHANGE = "100001047"

    //车友24小时分享
    const val CAR_LIST_SHARE = "100001048"

    //提交成交确认
    const val CAR_LIST_TRANSACTION_CONFIRMATION = "100001049"

    //完成
    const val CAR_LIST_FINISH = "100001050"

    //撤销完成
    const val CAR_LIST_FINISH_CANCEL = "100001051"


    /**
     * Lists 40 codes. CAR_LIST_NEWLY_INCREASED_PRESERVE_INFORM and CAR_LIST_ADD_OFFLINE_CAR are
     * named here before their declarations below, which works because const values are inlined at
     * compile time rather than read during object initialization. The order of entries does not
     * change what isHaveAction returns.
     */
    private val USER_RIGHTS_ACTION = arrayOf(
        CAR_LIST_ACTION_PRESERVE,
        CAR_LIST_ACTION_TENDER,
        CAR_LIST_ACTION_CAR_PAYMENT,
        CAR_LIST_ACTION_CAR_ADVANCES,
        CAR_LIST_ACTION_COST_APPLY,
        CAR_LIST_ACTION_PICK,
        CAR_LIST_ACTION_UPLOAD,
        CAR_LIST_ACTION_CARE_OF,
        CAR_LIST_HAND_OVER_CAR,
        CAR_LIST_PRESERVE_AMEND,
        CAR_LIST_VEHICLE_DISPATCHING,
        CAR_LIST_MANDATE,
        CAR_LIST_PROCEDURE,
        CAR_LIST_COMPLAIN,
        CAR_LIST_CAR_FINISH,
        CAR_LIST_APPLET_ACCREDIT,
        CAR_LIST_EVALUATION,
        CAR_LIST_APPLY_TRANSFER,
        CAR_LIST_SIGN_PROBLEM,
        CAR_LIST_NEWLY_INCREASED_PRESERVE_INFORM,
        CAR_LIST_APPLET_ACCREDIT_INFO,
        CAR_LIST_APPLET_ACCREDIT_CONTRACT,
        CAR_LIST_CONTRACT_CANCEL,
        CAR_LIST_APPLET_ACCREDIT_EDIT,
        CAR_LIST_AGREE_SERVICE_PICTURE,
        CAR_LIST_LEMON_CHECK,
        CAR_LIST_PREMIUM,
        CAR_LIST_PICK_UP_NOTE,
        CAR_LIST_ADD_OFFLINE_CAR,
        CAR_LIST_TRAILER_OUTSOURCING,
        CAR_LIST_STORAGE_BARREL_IMAGES,
        CAR_LIST_DEROGATORY_DRAWING,
        CAR_LIST_PICK_UP_CONTRACT,
        CAR_LIST_REVISED_PRICE,
        CAR_LIST_OWNER_CHANGE,
        CAR_LIST_SHARE,
        CAR_LIST_TRANSACTION_CONFIRMATION,
        CAR_LIST_FINISH,
        CAR_LIST_FINISH_CANCEL,
        MEMBER_POSTPONE
    )

    /**
     * 是否拥有[buttonNo]权限
     */
    fun isHaveAction(buttonNo: String?): Boolean {
        // Array.contains scans the entries one by one with equals, so a null buttonNo matches
        // nothing and returns false. For example, "100001050" returns true and "100008001001"
        // returns false. The check only confirms that the code belongs to this list; it says
        // nothing about the current user.
        return USER_RIGHTS_ACTION.contains(buttonNo)
    }

    /**
     * This code is not in USER_RIGHTS_ACTION, so isHaveAction(NEWLY_INCREASED_PRESERVE_INFORM)
     * returns false. CAR_LIST_NEWLY_INCREASED_PRESERVE_INFORM, which differs only in its last
     * digit, returns true.
     */
    const val NEWLY_INCREASED_PRESERVE_INFORM = "100008001001"

    // 查看保全报告
    const val CAR_LIST_NEWLY_INCREASED_PRESERVE_INFORM = "100008001002"

    // 新增离线车
    const val CAR_LIST_ADD_OFFLINE_CAR = "100012003005"

}
