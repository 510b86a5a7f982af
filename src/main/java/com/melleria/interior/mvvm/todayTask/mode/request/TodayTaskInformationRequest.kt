package com.melleria.interior.mvvm.todayTask.mode.request

import java.util.ArrayList

/**
 *  指定任务的提交 (新增/编辑)
 * @param type 任务类型
 * @param title 标题
 * @param receiverType 接收人类别
 * @param receiverId  接收人id
 * @param orgiceId 下发人id
 * @param startTime 执行日期
 * @param expiryTime 完成日期
 * @param context 任务描述
 * @param picth 已上传图片地址, 逗号分隔
 * @param imgs 本地图片
 */
class TodayTaskInformationRequest(
    var id: String? = "",                          //指定任务id
    var type: String? = "",                        //任务类型
    var title: String? = "",                       //标题
    var receiverType: String? = null,              //接收人类别
    var receiverId: String? = "",                  //接收人id
    var orgiceId: String? = "",                    //下发人id
    var startTime: String? = "",                   //执行日期
    var expiryTime: String? = "",                  //完成日期
    var context: String? = "",                     //任务描述
    var picth: String? = "",                       //已上传图片
    var imgs: ArrayList<String> = ArrayList(),     //本地图片
)
