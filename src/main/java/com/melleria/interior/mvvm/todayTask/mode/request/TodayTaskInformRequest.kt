package com.melleria.interior.mvvm.todayTask.mode.request

import java.util.ArrayList

/**
 *  今日代办的通知的提交
 * @param title 标题
 * @param orgiceType 来源类型
 * @param orgiceId 来源id
 * @param receiverType 推送人类型
 * @param receiverId  推送人id
 * @param expiryTime 到期时间
 * @param context 问题补充说明
 * @param filepath 附件地址
 * @param files 图片上传的图片名称
 * @param picth  产品类型
 * @param imgs 图片
 */
class TodayTaskInformRequest(
    var id: String? = "",                          //今日待办任务id
    var title: String? = "",                        //标题
    var orgiceType: String? = null,                //来源类型
    var orgiceId: String? = "",                    //来源id
    var receiverType: String? = null,          //发送人类型
    var receiverId: String? = "",                 //发送人id
    var expiryTime: String? = "",                //到期时间
    var context: String? = "",                    //任务描述
    var filepath: String? = "",                    //附件地址
    var files: ArrayList<String> = ArrayList(),    //附件名称
    var picth: String? = "",
    var imgs: ArrayList<String> = ArrayList(),        //问题参考
)
