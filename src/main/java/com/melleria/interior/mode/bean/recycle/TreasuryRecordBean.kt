/*
 * A list item for one treasury receipt operation whose operTypeText label is looked up in a
 * different table depending on status: status "1" uses INTO_TYPE_TEXT and status "2" uses
 * FLOODED_OUT_TYPE_TEXT.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TreasuryReceipts

/**
 * Description:国库收据操作记录列表bean
 * 根据状态获取文字 status TreasuryReceipts
 */
class TreasuryRecordBean(
    val createName:String?="",//操作人
    val operType:String?=null,//操作类型
    val status:String?=null,//状态 1:入库 2:出库
    val createTime:String?=""//操作时间

):DisplayableItem{
    val operTypeText: String get() {
        // A status other than "1" or "2", null included, yields an empty string and does no
        // lookup.
        return when(status){
            "1"->{LocalDataAbnormalUtil.dataAbnormal(
                TreasuryReceipts.INTO_TYPE_TEXT,this.operType)
            }
            "2"->{
                LocalDataAbnormalUtil.dataAbnormal(
                TreasuryReceipts.FLOODED_OUT_TYPE_TEXT,
               // 出库时操作类型"1"按"2"显示
               when(this.operType){
                   "1"->{"2"}
               else->{operType}
               }
                )
            }
            else->{""}
        }
    }
}
