/*
 * Holds the relative endpoint paths used for staff training: listing and detailing training
 * records, marking a video as watched, and submitting an exam and an evaluation.
 */
package com.melleria.interior.mode.api

object StaffTrainApi {

    //我的培训列表
    const val GET_TRAIN_LIST = "/personal/videoTrainRecord/videoTrainList"

    //我的培训详情
    const val GET_TRAIN_DETAIL = "/personal/videoTrainRecord/getVideoTrainInfo"

    //完成观看视频
    const val WATCH_VIDEO_OVER = "/personal/myVideo/videoWatch"

    //提交考试
    const val SUBMIT_QUESTION = "/personal/myVideo/exam"

    //提交评价
    const val SUBMIT_EVALUATE = "/personal/myVideo/videoEvaluate"
}
