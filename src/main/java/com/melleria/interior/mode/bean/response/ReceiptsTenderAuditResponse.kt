/*
 * Carries a receipt or tender audit result: an overall remark and state, plus the list of
 * individual audit records.
 */
package com.melleria.interior.mode.bean.response

/**
 * 回单&投标资料 审核记录
 */
data class ReceiptsTenderAuditResponse(

    val checkRemark:String?=null,

    val state:Int?=null,

    val record:List<Record>?
    ) {
     /**
      * One audit entry linking a reviewer and time to a related bill; every field is nullable with
      * a null default.
      */
     data class Record(
         val checkId:String?=null,
         //审核人
         val checkName:String?=null,
         //时间
         val createTiem:String?=null,
         val id:String?=null,
         //种类,1回单，2投标
         val kind:Int?=null,
         //关联单ID
         val rellId:String?=null,
         //关联单号(ID)
         val rellbillNo:String?=null,
         //处理备注
         val remark:String?=null

     )

}
