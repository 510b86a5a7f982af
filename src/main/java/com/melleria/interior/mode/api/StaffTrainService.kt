/*
 * Wraps the staff training endpoints as Kotlin Flows that load the training list and a training's
 * detail, report a finished video, and submit quiz answers and evaluations. Each method builds an
 * RxHttp request, parses the reply with responseParser, and returns a Flow that sends the request
 * when it is collected. The methods share no state, so they can be called in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.PersonalTrainBean
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalEvaluateRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerAccessoryRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainListResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResponse
import java.io.File
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

/**
 * @des 个人中心的培训板块业务相关
 */

object StaffTrainService {

    // Parser that unwraps the common response envelope into T
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> responseParser(): Parser<T> =
        BaseRxHttp.wrapResponseParse(typeOf<T>().javaType)

    /**
     * The caller's map is sent as the request parameters unchanged. The list comes from the parsed
     * response's rows.
     */
    fun getTrainList(arrayMap: ArrayMap<String, Any>): Flow<List<PersonalTrainBean>> {
        return RxHttp.postInteriorParam("/personal/videoTrainRecord/videoTrainList")
            .addAll(arrayMap)
            .toAwait(responseParser<PersonalTrainListResponse>())
            .map {
                // initData runs on every row before the list is emitted, so collectors get beans
                // that are already prepared.
                it.rows?.forEach {
                    it.initData()
                }
                it.rows
            }
            .asFlow()
    }

    /**
     * The caller's parameters pass straight through, and the parsed detail response is emitted as
     * it is.
     */
    fun getTrainDetail(arrayMap: ArrayMap<String, Any>): Flow<PersonalTrainResponse> {
        return RxHttp.postInteriorParam("/personal/videoTrainRecord/getVideoTrainInfo")
            .addAll(arrayMap)
            .toFlow(responseParser<PersonalTrainResponse>())
    }

    /**
     * Sends the single videoId as a form field and emits the parsed string result.
     */
    fun watchVideoOver(videoId: String): Flow<String> {
        return RxHttp.postForm("/personal/myVideo/videoWatch")
            .add("videoId", videoId)
            .toFlow(responseParser<String>())
    }

    fun submitQuestion(
        answerList: List<PersonalQuestionAnswerRequest>,
        accessoryList: List<PersonalQuestionAnswerAccessoryRequest>,
    ): Flow<String> {
        // Only accessories with a non-empty filePath are uploaded. Each file gets a random UUID
        // name that keeps the text after the last dot, so "/x/photo.jpg" is sent as "<uuid>.jpg".
        val upFileList = mutableListOf<UpFile>()
        accessoryList.forEach { a ->
            if (a.filePath.isNullOrEmpty().not()) {
                val fileName = UUID.randomUUID().toString()
                val fileExtra = a.filePath.substring(a.filePath.lastIndexOf(".") + 1)
                upFileList.add(UpFile("file", File(a.filePath), "$fileName.$fileExtra"))

                // Every answer whose questionId matches this accessory's id is changed in place:
                // its userAnswer becomes the UUID without the extension, which ties the answer to
                // the uploaded file.
                answerList.forEach {
                    if (it.questionId == a.id) {
                        it.userAnswer = fileName
                    }
                }
            }
        }

        // Answers are flattened into indexed keys such as answerList[0].questionId, so the list
        // travels as plain form fields. Any? lets null fields be added.
        val arrayMap = ArrayMap<String, Any?>()
        answerList.forEachIndexed { index, it ->
            arrayMap["answerList[$index].videoId"] = it.videoId
            arrayMap["answerList[$index].questionId"] = it.questionId
            arrayMap["answerList[$index].userAnswer"] = it.userAnswer
            arrayMap["answerList[$index].kind"] = it.kind
            arrayMap["answerList[$index].sign"] = it.sign
            arrayMap["answerList[$index].userId"] = it.userId
        }

        // All uploaded files share the part name "file" and go in the same form as the answer
        // fields.
        return RxHttp.postForm("/personal/myVideo/exam")
            .addAll(arrayMap)
            .addFiles(upFileList)
            .toFlow(responseParser<String>())
    }

    fun submitEvaluate(requestList: List<PersonalEvaluateRequest>): Flow<String> {
        // Uses the same indexed flattening as submitQuestion: two requests produce
        // evaluateList[0].* and evaluateList[1].* fields.
        val arrayMap = ArrayMap<String, Any>()
        requestList.forEachIndexed { index, personalEvaluateRequest ->
            arrayMap["evaluateList[$index].userId"] = personalEvaluateRequest.userId
            arrayMap["evaluateList[$index].videoId"] = personalEvaluateRequest.videoId
            arrayMap["evaluateList[$index].evaluateId"] = personalEvaluateRequest.evaluateId
            arrayMap["evaluateList[$index].evaluateInfo"] = personalEvaluateRequest.evaluateInfo
        }
        return RxHttp.postForm("/personal/myVideo/videoEvaluate")
            .addAll(arrayMap)
            .toFlow(responseParser<String>())
    }

}
