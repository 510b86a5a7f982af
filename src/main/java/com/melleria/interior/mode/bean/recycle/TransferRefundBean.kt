/*
 * A list item for one transfer refund record whose status string decides what the list shows:
 * which permission buttons are allowed, a status label and a label color. initUserRights filters
 * btnList into showBtnList and stores the result, so it has to be called again after status
 * changes; statusText and statusTextColor are worked out anew on every read.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TransferRefundStatus
import com.zx.zxutils.ZXApp

/**
 * Description:用户过户退款bean
 */
data class TransferRefundBean(
    val billNo: String? = null,//单据编号
    val brandNo: String? = null,//品牌编号
    val carCount: String? = null,//汽车数量
    val carNo: String? = null,//车牌号
    val carType: String? = null,//车种
    val createTime: String? = null,
    val createUserId: String? = null,//用户id
    val createUserName: String? = null,//用户名
    val id: String? = null,
    val payDate: String? = null,//付款日期
    val payType: String? = null,//付款类型
    val preId: String? = null,
    var status: String? = null,
   val updateTime: String? = null,//更新时间
    val btnList:List<UserRightsButtonList>?,
    var showBtnList:ArrayList<UserRightsButtonList>?=null
) : DisplayableItem {
    /**
     * 初始化设置权限按钮
     */
    fun initUserRights(){
        // Clearing the existing list instead of assigning a new one keeps any reference already
        // handed out up to date.
        if(showBtnList==null){
            showBtnList= arrayListOf()
        }else{
            showBtnList?.clear()
        }
        btnList?.forEach {
            // Buttons with any other number are dropped; for example, status "4" keeps
            // 200012002001, 200012002003 and 200012002004 but not 200012002002.
            when(it.buttonNo){
                "200012002001"->{
                   if(status!="5"&&status!="10"&&status!="11"){
                        showBtnList?.add(it)
                    }
                }
                "200012002002"->{
                    if(status!="4"&&status!="6"){
                        showBtnList?.add(it)
                    }
                }
                "200012002003"->{
                    if(status=="4"||status=="6"||status=="1"){
                        showBtnList?.add(it)
                    }
                }
                "200012002004"->{
                    // This button is kept in every status.
                    showBtnList?.add(it)
                }
            }
        }
    }

    val statusText: String get() {
       return LocalDataAbnormalUtil.dataAbnormalStatus(TransferRefundStatus.STATUS_TEXT,status)
    }

    /**
     * 获取status对应的文字颜色
     */
    val statusTextColor: Int get() {
        // A null or unlisted status falls to the else branch.
        return when(status){
            "3","5","21"->{
                ContextCompat.getColor(ZXApp.context,R.color.color_00c071)
            }
            "1"->{
                ContextCompat.getColor(ZXApp.context,R.color.color_666666)
            }
            else->{
                ContextCompat.getColor(ZXApp.context,R.color.color_ff3737)
            }
        }
    }
}
