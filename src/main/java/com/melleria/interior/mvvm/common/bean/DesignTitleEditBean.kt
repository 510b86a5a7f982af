/*
 * Describes one titled single-line input row. The constructor forwards title, key, value,
 * marginTop and isMust to DesignBaseBean. The other fields hold the hint, input kind, image
 * resource, length cap and a free tag. inputErrorNoteString checks the current value against the
 * kind chosen by inputType.
 */
package com.melleria.interior.mvvm.common.bean

import com.zx.zxutils.util.ZXRegexUtil

class DesignTitleEditBean(
    override var title: CharSequence?,
    override var key: String?,
    override var value: CharSequence? = null,
    hint: String? = "请输入",
    override var marginTop: Float = 1f,
    isMust: Boolean = true,
    var isMonitorInput: Boolean = false,
    var inputType: Int = INPUT_TYPE_TEXT,
    var rightImageRes: Int=0,
    var isDelay: Boolean = false,
    var inputMaxLength: Int = 99999,
    var tag:Any?=null
) : DesignBaseBean(title, key, value, marginTop, isMust) {

    /**
     * Kept as a mutable copy of the hint parameter, so the hint can be changed after construction.
     */
    var inputHint: String? = hint

    /**
     * isDelay, as DesignAdapter's text watchers read it.
     */
    val messageDelay: Boolean get() = isDelay

    /**
     * Recomputed on every read, and an empty string means there is no problem. A null value is
     * checked as an empty string, so it fails every kind that has a check.
     */
    val inputErrorNoteString:String get() {
        when(inputType){
            INPUT_TYPE_MOBILE_PHONE->{
                if(ZXRegexUtil.isMobileSimple(value?:"")){
                    return ""
                }
                return "请完善手机号码"
            }
            INPUT_TYPE_EMAIL->{
                if(ZXRegexUtil.isEmail(value?:"")){
                    return ""
                }
                return "请完善邮箱"
            }
            INPUT_TYPE_ID_CARD->{
                if(ZXRegexUtil.isIDCard18(value?:"")){
                    return ""
                }
                return "请完善身份证号码"
            }
            INPUT_TYPE_PHONE->{
                if(ZXRegexUtil.isTel(value?:"")){
                    return ""
                }
                return "请完善电话号码"
            }
            INPUT_TYPE_VIN->{
                // Requires exactly 17 ASCII letters or digits; a 16 or 18 character value, or one
                // containing a space, gets the note.
                if(ZXRegexUtil.isMatch("^[a-zA-Z0-9]{17}\$",value?:"")){
                    return ""
                }
                return "请完善车架号"
            }
            else ->{
                // Text, money, bank and number kinds get no check here.
                return ""
            }
        }
    }

    companion object {
        const val INPUT_TYPE_TEXT=1
        const val INPUT_TYPE_MOBILE_PHONE=2
        const val INPUT_TYPE_MONEY_MINUS=3
        const val INPUT_TYPE_INTEGER_MONEY=4
        const val INPUT_TYPE_BANK=5
        const val INPUT_TYPE_NUMBER=6
        const val INPUT_TYPE_PHONE=7
        const val INPUT_TYPE_ID_CARD=8
        const val INPUT_TYPE_VIN = 9
        const val INPUT_TYPE_EMAIL = 10
        const val INPUT_TYPE_MONEY = 11
    }
}
