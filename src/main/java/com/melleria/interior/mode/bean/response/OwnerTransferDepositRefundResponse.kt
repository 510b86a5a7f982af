package com.melleria.interior.mode.bean.response

/**  车主转定退款  OwnerTransferDepositRefundResponse */
data class OwnerTransferDepositRefundResponse(
    val billNo: String? = null, //			OUT_BILL_NO	车主转定单编号 [ ]
    val brandNo: String? = null, //			OUT_BRAND_NO	品牌编号 [ ]
    val carNo: String? = null, //			CAR_NO	车牌号 [ ]
    val rellId: String? = null, //			REL_ID	客户id [ 必填 ]
    val rellBillNo: String? = null,//			REL_BILL_NO	销售单编号 [ ]
    val carOwnerBankNo: String? = null,//			CAROWNER_BANKNO	车主银行卡号 [ 必填 ]
    val carOwnerMoney: String? = null, //			CAROWNER_MONEY	车主定金 [ ]
    val carOwnerName: String? = null, //			CAROWNER_NAME	车主姓名 [ ]
    val carOwnerBankName: String? = null,//			CAROWNER_BANKNAME	车主银行所属 [ ]
    val comBankName: String? = null, //			COM_BANKNAME	公村银行所属地 [ 必填 ]
    val comBankNo: String? = null, //			COM_BANKNO	公村银行卡号 [ 必填 ]
    val comName: String? = null, //			COM_NAME	公村户名 [ 必填 ]
    val comlinktele: String? = null, //			COMLINKTELE	公司联系电话 [ 必填 ]
    val comMoney: String? = null, //			COM_MONEY	公司费用 [ ]
    val id: String? = null, //			ID	退款ID [ ]
    val payOwnerKind: String? = null, //			PAYOWNER_KIND	付款方式 [ 0--对公转账; 1--现金支付; 2--对私转账 ]
    val preId: String? = null, //			PREID	预定id [ ]
    val remark: String? = null, //			REMARK	 [ ]
    val receComId: String? = null, //			RECECOM_ID	收款单位ID [ 必填 ]
    val receComName: String? = null, //			RECE_COM_NAME	收款单位名称 [ 车主收款账号开户行名称 ]
    val syck: String? = null, //			SYCK	市场协同员 [ ]
    val syyj: String? = null, //			SYYJ	是否申请车况 [ ]
    val downMoney: String? = null, //			DOWN_MONEY	销售首付款 [ ]
    val carType: String? = null, //			CAR_TYPE	车辆颜色编码（1黑 2白 3灰 4红 5银 6蓝 7粉 8紫 9金 C 橙） [ ]
    val procedures: String? = null, //标识：走了提示框就等于 1
    val status: String? = null,
    val versionCode: String? = null, //				版本控制码
    val isComplaints: String? = null, //				IS_COMPLAINTS	是否投诉车主 是为1否为0 字符串
    val isPicFlag: String? = null, //图纸（车况）
    val applyReason: String? = null, // 申请说明
    val overTimeReason: String? = null,//  超期原因
    val downMoneyRemark: String? = null,//  销售首付款备注
    val isManager: String? = null,// 1显示已批准/不批准/批准说明  2：显示已拒绝/不拒绝/反馈时间

    var versionControl: String? = null,
    val isSync: String? = null,//是否走了post提交保存接口

) {
    // Compares the raw string, so only "1" counts; null, blank, " 1" or "01" all return false, and
    // the default null never shows the toast.
    val isShowToast: Boolean get() {
        return procedures == "1"
    }
    // True only for isManager exactly "1", the approval case; "2", which the field comment maps to
    // the refusal view, gives false just like null or any other string, so callers need their own
    // check for "2".
    val isShowAuditImage: Boolean get() {
        return isManager == "1"
    }

}
